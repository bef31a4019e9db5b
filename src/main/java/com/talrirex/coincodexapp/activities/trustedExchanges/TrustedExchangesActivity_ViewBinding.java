/*
 * Binds the toolbar, its back button row and title, a divider, the root CoordinatorLayout and the
 * learn-more row of TrustedExchangesActivity to its fields, and nulls all six on unbind. Each
 * lookup is required, so construction throws an IllegalStateException naming the field if the
 * layout misses one of these ids or holds another view type under it.
 */
package com.talrirex.coincodexapp.activities.trustedExchanges;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class TrustedExchangesActivity_ViewBinding implements Unbinder {
  private TrustedExchangesActivity target;

  /**
   * Searches the window's decor view, which holds the content only after setContentView.
   */
  public TrustedExchangesActivity_ViewBinding(TrustedExchangesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrustedExchangesActivity_ViewBinding(TrustedExchangesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.layoutDivider = Utils.findRequiredViewAsType(source, R.id.layoutDivider, "field 'layoutDivider'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutLearnMore = Utils.findRequiredViewAsType(source, R.id.layoutLearnMore, "field 'layoutLearnMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrustedExchangesActivity target = this.target;
    // The target is checked and cleared before the fields, so a second unbind throws rather than
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutLeftButton = null;
    target.textToolbarTitle = null;
    target.layoutDivider = null;
    target.coordinatorLayout = null;
    target.layoutLearnMore = null;
  }
}
