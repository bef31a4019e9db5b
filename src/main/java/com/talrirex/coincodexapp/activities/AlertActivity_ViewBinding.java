/*
 * Assigns AlertActivity's text view and web view fields from a view hierarchy and clears them
 * again on unbind; the one-argument constructor uses the activity window's decor view as that
 * hierarchy.
 */
package com.talrirex.coincodexapp.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class AlertActivity_ViewBinding implements Unbinder {
  private AlertActivity target;

  public AlertActivity_ViewBinding(AlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertActivity_ViewBinding(AlertActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is absent or the view is not of the given type,
    // and the quoted field name is used in that message.
    target.alertTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'alertTextView'", TextView.class);
    target.alertWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'alertWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AlertActivity target = this.target;
    // Unbind works only once, because target is nulled before the fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTextView = null;
    target.alertWebView = null;
  }
}
