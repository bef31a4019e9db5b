/*
 * Looks up the default-screen activity's toolbar, option rows, marker images and other views by
 * id, stores each in the activity's fields, and clears them on unbind. By default the lookups
 * search the window's decor view, so construction must come after the content view is set. Unbind
 * nulls the fields and may be called only once.
 */
package com.talrirex.coincodexapp.activities.defaultScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class DefaultScreenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the bindings as already released.
   */
  private DefaultScreenActivity target;

  public DefaultScreenActivity_ViewBinding(DefaultScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of a different class, throws at once with the field name in the
   * message. Once construction returns, every field below is non-null until unbind.
   */
  public DefaultScreenActivity_ViewBinding(DefaultScreenActivity target, View source) {
    this.target = target;

    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.layoutPortfolio = Utils.findRequiredViewAsType(source, R.id.layoutPortfolio, "field 'layoutPortfolio'", LinearLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layoutHome, "field 'layoutHome'", LinearLayout.class);
    target.layoutCoinList = Utils.findRequiredViewAsType(source, R.id.layoutCoinList, "field 'layoutCoinList'", LinearLayout.class);
    target.imagePortfolio = Utils.findRequiredViewAsType(source, R.id.imagePortfolio, "field 'imagePortfolio'", ImageView.class);
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.imageHome, "field 'imageHome'", ImageView.class);
    target.imageCoinList = Utils.findRequiredViewAsType(source, R.id.imageCoinList, "field 'imageCoinList'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutDivider = Utils.findRequiredViewAsType(source, R.id.layoutDivider, "field 'layoutDivider'", LinearLayout.class);
  }

  /**
   * Reads and clears the target before nulling the fields, so calling it a second time throws
   * IllegalStateException rather than touching the activity.
   */
  @Override
  public void unbind() {
    DefaultScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textToolbarTitle = null;
    target.toolbar = null;
    target.layoutLeftButton = null;
    target.layoutPortfolio = null;
    target.layoutHome = null;
    target.layoutCoinList = null;
    target.imagePortfolio = null;
    target.imageHome = null;
    target.imageCoinList = null;
    target.coordinatorLayout = null;
    target.layoutDivider = null;
  }
}
