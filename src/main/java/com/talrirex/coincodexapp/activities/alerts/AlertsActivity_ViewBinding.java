/*
 * Looks up sixteen views of an AlertsActivity by resource id and stores each one in the matching
 * field of that activity, then clears them all again in unbind. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one searches any root view it is
 * given. Every lookup is required, so a missing id or a view of another class stops construction
 * with an exception whose text names the field. unbind may run once per instance, and after it the
 * activity's view fields are null, so no code on the activity may use them.
 */
package com.talrirex.coincodexapp.activities.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class AlertsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set by the constructor and nulled by unbind,
   * which uses that null to detect a second call.
   */
  private AlertsActivity target;

  public AlertsActivity_ViewBinding(AlertsActivity target) {
    // The decor view holds the content only after setContentView, so this constructor must run
    // after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AlertsActivity_ViewBinding(AlertsActivity target, View source) {
    this.target = target;

    // Each lookup passes the field description that appears in the error when the id is absent or
    // the view has an unexpected class. The cast to the class given as the last argument is
    // checked here.
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutLineNoAlerts = Utils.findRequiredViewAsType(source, R.id.layoutLineNoAlerts, "field 'layoutLineNoAlerts'", LinearLayout.class);
    target.layoutNoAlerts = Utils.findRequiredViewAsType(source, R.id.layoutNoAlerts, "field 'layoutNoAlerts'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutPastAlerts = Utils.findRequiredViewAsType(source, R.id.layoutPastAlerts, "field 'layoutPastAlerts'", LinearLayout.class);
    target.layoutAlerts = Utils.findRequiredViewAsType(source, R.id.layoutAlerts, "field 'layoutAlerts'", LinearLayout.class);
    target.buttonSetAlert = Utils.findRequiredViewAsType(source, R.id.buttonSetAlert, "field 'buttonSetAlert'", Button.class);
    target.recyclerPastAlerts = Utils.findRequiredViewAsType(source, R.id.recyclerPastAlerts, "field 'recyclerPastAlerts'", RecyclerView.class);
    target.layoutRightButton = Utils.findRequiredViewAsType(source, R.id.layoutRightButton, "field 'layoutRightButton'", LinearLayout.class);
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layoutFooter, "field 'layoutFooter'", RelativeLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.layoutAdClear = Utils.findRequiredViewAsType(source, R.id.layoutAdClear, "field 'layoutAdClear'", LinearLayout.class);
    target.imageAd = Utils.findRequiredViewAsType(source, R.id.imageAd, "field 'imageAd'", ImageView.class);
    target.textAdTitle = Utils.findRequiredViewAsType(source, R.id.textAdTitle, "field 'textAdTitle'", TextView.class);
    target.textAdAuthor = Utils.findRequiredViewAsType(source, R.id.textAdAuthor, "field 'textAdAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertsActivity target = this.target;
    // A second unbind throws instead of silently passing, because the first one already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so from here on the binding no
    // longer refers to the activity.
    this.target = null;

    target.layoutLeftButton = null;
    target.toolbar = null;
    target.layoutLineNoAlerts = null;
    target.layoutNoAlerts = null;
    target.coordinatorLayout = null;
    target.layoutPastAlerts = null;
    target.layoutAlerts = null;
    target.buttonSetAlert = null;
    target.recyclerPastAlerts = null;
    target.layoutRightButton = null;
    target.layoutFooter = null;
    target.layoutAd = null;
    target.layoutAdClear = null;
    target.imageAd = null;
    target.textAdTitle = null;
    target.textAdAuthor = null;
  }
}
