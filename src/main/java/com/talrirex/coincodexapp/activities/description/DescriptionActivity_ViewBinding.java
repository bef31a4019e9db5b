/*
 * Sets DescriptionActivity's back button and web view fields from a root view (by default the
 * window's decor view) and clears both on unbind, which throws if it is called twice.
 */
package com.talrirex.coincodexapp.activities.description;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

import im.delight.android.webview.AdvancedWebView;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type raises an error that names the field.
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    DescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftButton = null;
    target.webView = null;
  }
}
