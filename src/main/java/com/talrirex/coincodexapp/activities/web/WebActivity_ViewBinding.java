/*
 * Fills WebActivity's view fields from a root view and clears them again on unbind. The
 * constructor looks up each id with findRequiredViewAsType and assigns it straight into the
 * activity's package-private fields, so those fields can't be private and this class must share
 * their package. unbind then nulls the same seven fields.
 */
package com.talrirex.coincodexapp.activities.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

import im.delight.android.webview.AdvancedWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup fails fast if the id is absent or the view has another type, and the quoted
    // field name is used in that error.
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageToolbarBack = Utils.findRequiredViewAsType(source, R.id.imageToolbarBack, "field 'imageToolbarBack'", ImageView.class);
    target.imageToolbarCopy = Utils.findRequiredViewAsType(source, R.id.imageToolbarCopy, "field 'imageToolbarCopy'", ImageView.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.imageLoading, "field 'imageLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is cleared before the fields, so a binding can be unbound only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textToolbarTitle = null;
    target.toolbar = null;
    target.imageToolbarBack = null;
    target.imageToolbarCopy = null;
    target.layoutLeftButton = null;
    target.webView = null;
    target.imageLoading = null;
  }
}
