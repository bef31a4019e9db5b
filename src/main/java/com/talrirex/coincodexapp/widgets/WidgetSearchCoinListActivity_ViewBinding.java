/*
 * Connects the view fields of WidgetSearchCoinListActivity to its layout. The constructor looks up
 * each view by id under a root view and writes it into the activity's field, and unbind writes
 * null back to every one of them. The activity is kept as target between the two calls, so binding
 * comes first and unbind may run only once. The fields cover the search box, the result list, the
 * slide-in menu, the no-results layout, the progress bar and the sort headers.
 */
package com.talrirex.coincodexapp.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

public class WidgetSearchCoinListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; that null is how a second unbind is detected.
   */
  private WidgetSearchCoinListActivity target;

  public WidgetSearchCoinListActivity_ViewBinding(WidgetSearchCoinListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WidgetSearchCoinListActivity_ViewBinding(WidgetSearchCoinListActivity target, View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class. The
    // quoted text names the field in the exception thrown when the id is missing or the view has
    // another type.
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.layoutMenuThatSlidesIn = Utils.findRequiredViewAsType(source, R.id.layoutMenuThatSlidesIn, "field 'layoutMenuThatSlidesIn'", SlideInMenuLayout.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layoutNoResults, "field 'layoutNoResults'", LinearLayout.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.layoutSortChange = Utils.findRequiredViewAsType(source, R.id.layoutSortChange, "field 'layoutSortChange'", LinearLayout.class);
    target.textSortChange = Utils.findRequiredViewAsType(source, R.id.textSortChange, "field 'textSortChange'", TextView.class);
    target.imageSortChange = Utils.findRequiredViewAsType(source, R.id.imageSortChange, "field 'imageSortChange'", ImageView.class);
    target.layoutSortPrice = Utils.findRequiredViewAsType(source, R.id.layoutSortPrice, "field 'layoutSortPrice'", LinearLayout.class);
    target.textSortPrice = Utils.findRequiredViewAsType(source, R.id.textSortPrice, "field 'textSortPrice'", TextView.class);
    target.imageSortPrice = Utils.findRequiredViewAsType(source, R.id.imageSortPrice, "field 'imageSortPrice'", ImageView.class);
    target.layoutSortMarketCap = Utils.findRequiredViewAsType(source, R.id.layoutSortMarketCap, "field 'layoutSortMarketCap'", LinearLayout.class);
    target.textSortMarketCap = Utils.findRequiredViewAsType(source, R.id.textSortMarketCap, "field 'textSortMarketCap'", TextView.class);
    target.imageSortVolume = Utils.findRequiredViewAsType(source, R.id.imageSortVolume, "field 'imageSortVolume'", ImageView.class);
    target.layoutSortCoin = Utils.findRequiredViewAsType(source, R.id.layoutSortCoin, "field 'layoutSortCoin'", LinearLayout.class);
    target.textSortCoin = Utils.findRequiredViewAsType(source, R.id.textSortCoin, "field 'textSortCoin'", TextView.class);
    target.imageSortCoin = Utils.findRequiredViewAsType(source, R.id.imageSortCoin, "field 'imageSortCoin'", ImageView.class);
  }

  @Override
  public void unbind() {
    WidgetSearchCoinListActivity target = this.target;
    // A second call to unbind ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 18 fields bound in the constructor are reset in the same order, so the activity holds no
    // views after unbind.
    target.edittextSearch = null;
    target.recyclerView = null;
    target.layoutLeftButton = null;
    target.layoutMenuThatSlidesIn = null;
    target.layoutNoResults = null;
    target.progressBarSearch = null;
    target.layoutSortChange = null;
    target.textSortChange = null;
    target.imageSortChange = null;
    target.layoutSortPrice = null;
    target.textSortPrice = null;
    target.imageSortPrice = null;
    target.layoutSortMarketCap = null;
    target.textSortMarketCap = null;
    target.imageSortVolume = null;
    target.layoutSortCoin = null;
    target.textSortCoin = null;
    target.imageSortCoin = null;
  }
}
