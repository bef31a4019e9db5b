/*
 * Binds the views of a fragment's inflated layout to that fragment's fields, and later clears
 * them. The constructor looks up each view in the source view by its resource id, casts it to the
 * declared type and stores it on the target; unbind() then sets every one of those fields to null.
 * An instance serves one binding: it must be built after the layout is inflated and unbound at
 * most once, since a second unbind() throws.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.LockableScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind(), which marks this binding
   * as spent.
   */
  private HomeFragment target;

  /**
   * Every lookup is required: if an id is not found in source, or the view there is not of the
   * requested class, ButterKnife throws and names the field using the given description string, so
   * the layout must contain all of these ids.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each line reads the id from the generated R class and the class literal to cast to, so a
    // layout change that turns a view into another widget type fails here rather than later at
    // use.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockableScrollView.class);
    // Field names and ids need not match; recyclerMarketInfo is bound to recyclerHomeMarketInfo
    // and recyclerView to recyclerHomeTopCoins, while the error text always quotes the field name.
    target.recyclerMarketInfo = Utils.findRequiredViewAsType(source, R.id.recyclerHomeMarketInfo, "field 'recyclerMarketInfo'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerHomeTopCoins, "field 'recyclerView'", RecyclerView.class);
    target.progressHomeHiddenPortfolio = Utils.findRequiredViewAsType(source, R.id.progressHomeHiddenPortfolio, "field 'progressHomeHiddenPortfolio'", ProgressBar.class);
    target.textHomeTop = Utils.findRequiredViewAsType(source, R.id.textHomeTop, "field 'textHomeTop'", TextView.class);
    target.textHomeGainers = Utils.findRequiredViewAsType(source, R.id.textHomeGainers, "field 'textHomeGainers'", TextView.class);
    target.textHomeLoosers = Utils.findRequiredViewAsType(source, R.id.textHomeLoosers, "field 'textHomeLoosers'", TextView.class);
    target.textHomeNew = Utils.findRequiredViewAsType(source, R.id.textHomeNew, "field 'textHomeNew'", TextView.class);
    target.textHomePortfolio = Utils.findRequiredViewAsType(source, R.id.textHomePortfolio, "field 'textHomePortfolio'", TextView.class);
    target.textHomePortfolioAssetsNumber = Utils.findRequiredViewAsType(source, R.id.textHomePortfolioAssetsNumber, "field 'textHomePortfolioAssetsNumber'", TextView.class);
    target.textHomePortfolioSum = Utils.findRequiredViewAsType(source, R.id.textHomePortfolioSum, "field 'textHomePortfolioSum'", TextView.class);
    target.textHomePortfolioChange = Utils.findRequiredViewAsType(source, R.id.textHomePortfolioChange, "field 'textHomePortfolioChange'", TextView.class);
    target.textHomeWatchlistAssetsNumber = Utils.findRequiredViewAsType(source, R.id.textHomeWatchlistAssetsNumber, "field 'textHomeWatchlistAssetsNumber'", TextView.class);
    target.imageCloseCustomizeSettings = Utils.findRequiredViewAsType(source, R.id.imageCloseCustomizeSettings, "field 'imageCloseCustomizeSettings'", ImageView.class);
    target.layoutCustomizeSettings = Utils.findRequiredViewAsType(source, R.id.layoutCustomizeSettings, "field 'layoutCustomizeSettings'", LinearLayout.class);
    target.layoutHomeButtonPriceAlerts = Utils.findRequiredViewAsType(source, R.id.layoutHomeButtonPriceAlerts, "field 'layoutHomeButtonPriceAlerts'", LinearLayout.class);
    target.layoutHomeButtonConverter = Utils.findRequiredViewAsType(source, R.id.layoutHomeButtonConverter, "field 'layoutHomeButtonConverter'", LinearLayout.class);
    target.layoutHomeButtonMarketOverview = Utils.findRequiredViewAsType(source, R.id.layoutHomeButtonMarketOverview, "field 'layoutHomeButtonMarketOverview'", LinearLayout.class);
    target.layoutHomeButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.layoutHomeButtonTradeNow, "field 'layoutHomeButtonTradeNow'", LinearLayout.class);
    target.imageHomeButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.imageHomeButtonTradeNow, "field 'imageHomeButtonTradeNow'", ImageView.class);
    target.textHomeButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.textHomeButtonTradeNow, "field 'textHomeButtonTradeNow'", TextView.class);
    // Despite its name this field holds a RelativeLayout, so the layout's view with this id must
    // be that type or a subclass of it.
    target.colorHomeButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.colorHomeButtonTradeNow, "field 'colorHomeButtonTradeNow'", RelativeLayout.class);
    target.layoutHomeYourAssets = Utils.findRequiredViewAsType(source, R.id.layoutHomeYourAssets, "field 'layoutHomeYourAssets'", LinearLayout.class);
    target.layoutHomeWatchlist = Utils.findRequiredViewAsType(source, R.id.layoutHomeWatchlist, "field 'layoutHomeWatchlist'", LinearLayout.class);
    target.textHomeTopSeeAll = Utils.findRequiredViewAsType(source, R.id.textHomeTopSeeAll, "field 'textHomeTopSeeAll'", TextView.class);
    target.textHomeNewsSeeAll = Utils.findRequiredViewAsType(source, R.id.textHomeNewsSeeAll, "field 'textHomeNewsSeeAll'", TextView.class);
    target.buttonHomeSeeAllNews = Utils.findRequiredViewAsType(source, R.id.buttonHomeSeeAllNews, "field 'buttonHomeSeeAllNews'", Button.class);
    target.imageHomeHiddenPortfolio = Utils.findRequiredViewAsType(source, R.id.imageHomeHiddenPortfolio, "field 'imageHomeHiddenPortfolio'", ImageView.class);
    target.recyclerFeaturedNews = Utils.findRequiredViewAsType(source, R.id.recyclerHomeFeaturedNews, "field 'recyclerFeaturedNews'", RecyclerView.class);
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recyclerHomeNews, "field 'recyclerNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the field be cleared before the loop of nulling, so a
    // repeated call sees null and fails fast.
    HomeFragment target = this.target;
    // A second unbind(), or one after this already ran, raises this exception instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same set as the constructor bound them; a field added to one list
    // and not the other would leak or stay unset.
    target.swipeContainer = null;
    target.scrollView = null;
    target.recyclerMarketInfo = null;
    target.recyclerView = null;
    target.progressHomeHiddenPortfolio = null;
    target.textHomeTop = null;
    target.textHomeGainers = null;
    target.textHomeLoosers = null;
    target.textHomeNew = null;
    target.textHomePortfolio = null;
    target.textHomePortfolioAssetsNumber = null;
    target.textHomePortfolioSum = null;
    target.textHomePortfolioChange = null;
    target.textHomeWatchlistAssetsNumber = null;
    target.imageCloseCustomizeSettings = null;
    target.layoutCustomizeSettings = null;
    target.layoutHomeButtonPriceAlerts = null;
    target.layoutHomeButtonConverter = null;
    target.layoutHomeButtonMarketOverview = null;
    target.layoutHomeButtonTradeNow = null;
    target.imageHomeButtonTradeNow = null;
    target.textHomeButtonTradeNow = null;
    target.colorHomeButtonTradeNow = null;
    target.layoutHomeYourAssets = null;
    target.layoutHomeWatchlist = null;
    target.textHomeTopSeeAll = null;
    target.textHomeNewsSeeAll = null;
    target.buttonHomeSeeAllNews = null;
    target.imageHomeHiddenPortfolio = null;
    target.recyclerFeaturedNews = null;
    target.recyclerNews = null;
  }
}
