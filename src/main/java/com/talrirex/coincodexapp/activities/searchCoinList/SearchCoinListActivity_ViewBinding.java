/*
 * Connects a SearchCoinListActivity to its layout by finding each required view by ID and storing
 * it in the matching activity field, then clears those fields again on unbind. The constructor
 * must run after the activity's content view is set, because every lookup is required. Unbind may
 * be called only once per binding.
 */
package com.talrirex.coincodexapp.activities.searchCoinList;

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

public class SearchCoinListActivity_ViewBinding implements Unbinder {
  private SearchCoinListActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * hierarchy can be found.
   */
  public SearchCoinListActivity_ViewBinding(SearchCoinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. The target is kept only so that unbind can reach it
   * later.
   */
  public SearchCoinListActivity_ViewBinding(SearchCoinListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class,
    // and the quoted field name goes into that error message. Lookups run in order, so a failure
    // leaves the fields assigned before it already set.
    target.layoutMenuThatSlidesIn = Utils.findRequiredViewAsType(source, R.id.layoutMenuThatSlidesIn, "field 'layoutMenuThatSlidesIn'", SlideInMenuLayout.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
    target.layoutSortChange = Utils.findRequiredViewAsType(source, R.id.layoutSortChange, "field 'layoutSortChange'", LinearLayout.class);
    target.imageSortChange = Utils.findRequiredViewAsType(source, R.id.imageSortChange, "field 'imageSortChange'", ImageView.class);
    target.textSortChange = Utils.findRequiredViewAsType(source, R.id.textSortChange, "field 'textSortChange'", TextView.class);
    target.layoutSortMarketCap = Utils.findRequiredViewAsType(source, R.id.layoutSortMarketCap, "field 'layoutSortMarketCap'", LinearLayout.class);
    target.textSortMarketCap = Utils.findRequiredViewAsType(source, R.id.textSortMarketCap, "field 'textSortMarketCap'", TextView.class);
    target.layoutSortPrice = Utils.findRequiredViewAsType(source, R.id.layoutSortPrice, "field 'layoutSortPrice'", LinearLayout.class);
    target.textSortPrice = Utils.findRequiredViewAsType(source, R.id.textSortPrice, "field 'textSortPrice'", TextView.class);
    target.imageSortPrice = Utils.findRequiredViewAsType(source, R.id.imageSortPrice, "field 'imageSortPrice'", ImageView.class);
    target.imageSortVolume = Utils.findRequiredViewAsType(source, R.id.imageSortVolume, "field 'imageSortVolume'", ImageView.class);
    target.layoutSortCoin = Utils.findRequiredViewAsType(source, R.id.layoutSortCoin, "field 'layoutSortCoin'", LinearLayout.class);
    target.imageSortCoin = Utils.findRequiredViewAsType(source, R.id.imageSortCoin, "field 'imageSortCoin'", ImageView.class);
    target.textSortCoin = Utils.findRequiredViewAsType(source, R.id.textSortCoin, "field 'textSortCoin'", TextView.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layoutNoResults, "field 'layoutNoResults'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCoinListActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are reset, so the binding no longer holds
    // the activity from this point on.
    this.target = null;

    // Nulling the view fields drops the activity's references to the bound views. Any later use of
    // these fields finds null.
    target.layoutMenuThatSlidesIn = null;
    target.layoutLeftButton = null;
    target.recyclerView = null;
    target.edittextSearch = null;
    target.layoutSortChange = null;
    target.imageSortChange = null;
    target.textSortChange = null;
    target.layoutSortMarketCap = null;
    target.textSortMarketCap = null;
    target.layoutSortPrice = null;
    target.textSortPrice = null;
    target.imageSortPrice = null;
    target.imageSortVolume = null;
    target.layoutSortCoin = null;
    target.imageSortCoin = null;
    target.textSortCoin = null;
    target.progressBarSearch = null;
    target.layoutNoResults = null;
  }
}
