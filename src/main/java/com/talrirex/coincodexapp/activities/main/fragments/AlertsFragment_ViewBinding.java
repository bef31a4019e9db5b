/*
 * Connects AlertsFragment's view fields to views in an inflated layout and later disconnects them.
 * The constructor looks up each of the 12 ids in the source view, checks its type and stores it in
 * the matching field. unbind nulls the same fields and its own reference, so it can succeed only
 * once per binding.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class AlertsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null marks the binding as already released.
   */
  private AlertsFragment target;

  public AlertsFragment_ViewBinding(AlertsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, and
    // the quoted field name goes into that error message; fields after a failing lookup stay
    // unassigned.
    target.layoutAlerts = Utils.findRequiredViewAsType(source, R.id.layoutAlerts, "field 'layoutAlerts'", LinearLayout.class);
    target.layoutNoAlerts = Utils.findRequiredViewAsType(source, R.id.layoutNoAlerts, "field 'layoutNoAlerts'", LinearLayout.class);
    target.buttonSetAlert = Utils.findRequiredViewAsType(source, R.id.buttonSetAlert, "field 'buttonSetAlert'", Button.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layoutFooter, "field 'layoutFooter'", RelativeLayout.class);
    target.imageAd = Utils.findRequiredViewAsType(source, R.id.imageAd, "field 'imageAd'", ImageView.class);
    target.textAdTitle = Utils.findRequiredViewAsType(source, R.id.textAdTitle, "field 'textAdTitle'", TextView.class);
    target.textAdAuthor = Utils.findRequiredViewAsType(source, R.id.textAdAuthor, "field 'textAdAuthor'", TextView.class);
    target.layoutAdClear = Utils.findRequiredViewAsType(source, R.id.layoutAdClear, "field 'layoutAdClear'", LinearLayout.class);
    target.recyclerPastAlerts = Utils.findRequiredViewAsType(source, R.id.recyclerPastAlerts, "field 'recyclerPastAlerts'", RecyclerView.class);
    target.layoutLineNoAlerts = Utils.findRequiredViewAsType(source, R.id.layoutLineNoAlerts, "field 'layoutLineNoAlerts'", LinearLayout.class);
    target.layoutPastAlerts = Utils.findRequiredViewAsType(source, R.id.layoutPastAlerts, "field 'layoutPastAlerts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlertsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAlerts = null;
    target.layoutNoAlerts = null;
    target.buttonSetAlert = null;
    target.layoutAd = null;
    target.layoutFooter = null;
    target.imageAd = null;
    target.textAdTitle = null;
    target.textAdAuthor = null;
    target.layoutAdClear = null;
    target.recyclerPastAlerts = null;
    target.layoutLineNoAlerts = null;
    target.layoutPastAlerts = null;
  }
}
