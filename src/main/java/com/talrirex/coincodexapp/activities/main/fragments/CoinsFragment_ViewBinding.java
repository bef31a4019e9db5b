/*
 * Binds 32 view fields of CoinsFragment to views in an inflated layout and releases them again.
 * The constructor resolves each id in the source view, checks its type and assigns it to a field
 * of the target. unbind clears the target reference and nulls every one of those fields, so the
 * fragment's views are null afterwards. A binding can be released only once.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class CoinsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private CoinsFragment target;

  /**
   * source must be the root of a layout that contains every id below. A missing id or a view of
   * another type throws with the field name in the message, and the fields after it stay
   * unassigned.
   */
  public CoinsFragment_ViewBinding(CoinsFragment target, View source) {
    this.target = target;

    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", LinearLayout.class);
    target.layoutAllHeader = Utils.findRequiredViewAsType(source, R.id.layoutAllHeader, "field 'layoutAllHeader'", LinearLayout.class);
    target.textEmptyWatchlist = Utils.findRequiredViewAsType(source, R.id.textEmptyWatchlist, "field 'textEmptyWatchlist'", TextView.class);
    // Bound as a SwipeRefreshLayout, so the view with this id must be one or a subclass of it.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerMarketInfo = Utils.findRequiredViewAsType(source, R.id.recyclerMarketInfo, "field 'recyclerMarketInfo'", RecyclerView.class);
    // edittextSearch is typed as TextView here, so any TextView, including an EditText, passes the
    // type check.
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", TextView.class);
    // Field names and ids differ for this view and the next: imageStarred reads
    // imageToggleStarredInMain, and imageToolbarEqualizer reads imageToggleSettingsInMain.
    target.imageStarred = Utils.findRequiredViewAsType(source, R.id.imageToggleStarredInMain, "field 'imageStarred'", ImageView.class);
    target.imageToolbarEqualizer = Utils.findRequiredViewAsType(source, R.id.imageToggleSettingsInMain, "field 'imageToolbarEqualizer'", ImageView.class);
    // Sort header views: change, price and coin each bind a layout, an image and a text. Market
    // cap binds only a layout and a text, and volume also binds a divider layout.
    target.layoutSortChange = Utils.findRequiredViewAsType(source, R.id.layoutSortChange, "field 'layoutSortChange'", LinearLayout.class);
    target.imageSortChange = Utils.findRequiredViewAsType(source, R.id.imageSortChange, "field 'imageSortChange'", ImageView.class);
    target.textSortChange = Utils.findRequiredViewAsType(source, R.id.textSortChange, "field 'textSortChange'", TextView.class);
    target.layoutSortMarketCap = Utils.findRequiredViewAsType(source, R.id.layoutSortMarketCap, "field 'layoutSortMarketCap'", LinearLayout.class);
    target.textSortMarketCap = Utils.findRequiredViewAsType(source, R.id.textSortMarketCap, "field 'textSortMarketCap'", TextView.class);
    target.layoutSortPrice = Utils.findRequiredViewAsType(source, R.id.layoutSortPrice, "field 'layoutSortPrice'", LinearLayout.class);
    target.textSortPrice = Utils.findRequiredViewAsType(source, R.id.textSortPrice, "field 'textSortPrice'", TextView.class);
    target.imageSortPrice = Utils.findRequiredViewAsType(source, R.id.imageSortPrice, "field 'imageSortPrice'", ImageView.class);
    target.layoutSortVolume = Utils.findRequiredViewAsType(source, R.id.layoutSortVolume, "field 'layoutSortVolume'", LinearLayout.class);
    target.layoutSortVolumeDivider = Utils.findRequiredViewAsType(source, R.id.layoutSortVolumeDivider, "field 'layoutSortVolumeDivider'", LinearLayout.class);
    target.imageSortVolume = Utils.findRequiredViewAsType(source, R.id.imageSortVolume, "field 'imageSortVolume'", ImageView.class);
    target.textSortVolume = Utils.findRequiredViewAsType(source, R.id.textSortVolume, "field 'textSortVolume'", TextView.class);
    target.layoutSortCoin = Utils.findRequiredViewAsType(source, R.id.layoutSortCoin, "field 'layoutSortCoin'", LinearLayout.class);
    target.imageSortCoin = Utils.findRequiredViewAsType(source, R.id.imageSortCoin, "field 'imageSortCoin'", ImageView.class);
    target.textSortCoin = Utils.findRequiredViewAsType(source, R.id.textSortCoin, "field 'textSortCoin'", TextView.class);
    // The footer ad views use the same ids that AlertsFragment binds, plus imageAdClear, which
    // only this binding reads.
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layoutFooter, "field 'layoutFooter'", RelativeLayout.class);
    target.imageAd = Utils.findRequiredViewAsType(source, R.id.imageAd, "field 'imageAd'", ImageView.class);
    target.textAdTitle = Utils.findRequiredViewAsType(source, R.id.textAdTitle, "field 'textAdTitle'", TextView.class);
    target.textAdAuthor = Utils.findRequiredViewAsType(source, R.id.textAdAuthor, "field 'textAdAuthor'", TextView.class);
    target.imageAdClear = Utils.findRequiredViewAsType(source, R.id.imageAdClear, "field 'imageAdClear'", ImageView.class);
    target.layoutAdClear = Utils.findRequiredViewAsType(source, R.id.layoutAdClear, "field 'layoutAdClear'", LinearLayout.class);
    target.recyclerRange = Utils.findRequiredViewAsType(source, R.id.recyclerRange, "field 'recyclerRange'", RecyclerView.class);
  }

  /**
   * Nulls every field the constructor set, after clearing target so that a repeated call is
   * rejected.
   */
  @Override
  public void unbind() {
    CoinsFragment target = this.target;
    // Thrown on a second unbind, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeader = null;
    target.layoutAllHeader = null;
    target.textEmptyWatchlist = null;
    target.swipeContainer = null;
    target.recyclerView = null;
    target.recyclerMarketInfo = null;
    target.edittextSearch = null;
    target.imageStarred = null;
    target.imageToolbarEqualizer = null;
    target.layoutSortChange = null;
    target.imageSortChange = null;
    target.textSortChange = null;
    target.layoutSortMarketCap = null;
    target.textSortMarketCap = null;
    target.layoutSortPrice = null;
    target.textSortPrice = null;
    target.imageSortPrice = null;
    target.layoutSortVolume = null;
    target.layoutSortVolumeDivider = null;
    target.imageSortVolume = null;
    target.textSortVolume = null;
    target.layoutSortCoin = null;
    target.imageSortCoin = null;
    target.textSortCoin = null;
    target.layoutAd = null;
    target.layoutFooter = null;
    target.imageAd = null;
    target.textAdTitle = null;
    target.textAdAuthor = null;
    target.imageAdClear = null;
    target.layoutAdClear = null;
    target.recyclerRange = null;
  }
}
