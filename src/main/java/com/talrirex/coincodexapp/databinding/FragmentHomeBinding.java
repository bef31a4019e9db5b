/*
 * Binds the views of the fragment_home layout to typed fields, so callers reach each child view
 * directly instead of searching for it again. A caller either inflates the layout through one of
 * the inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required ID in a fixed order under the given root. The first ID it
 * cannot find stops the lookups and raises a NullPointerException naming that resource. On success
 * the private constructor stores the root and every child reference in final fields, so a binding
 * never changes after it is built.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.LockableScrollView;

/**
 * Holds one reference per required child view plus the root, and satisfies the ViewBinding
 * contract through getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonHomeSeeAllNews;

  @NonNull
  public final RelativeLayout colorHomeButtonTradeNow;

  @NonNull
  public final ImageView imageCloseCustomizeSettings;

  @NonNull
  public final ImageView imageHomeButtonTradeNow;

  @NonNull
  public final ImageView imageHomeHiddenPortfolio;

  /**
   * Bound to R.id.imageView10, which bind looks up just before imageView9, so if both are missing
   * the error names imageView10.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout layoutCustomizeSettings;

  @NonNull
  public final LinearLayout layoutHomeButtonConverter;

  @NonNull
  public final LinearLayout layoutHomeButtonMarketOverview;

  @NonNull
  public final LinearLayout layoutHomeButtonPriceAlerts;

  @NonNull
  public final LinearLayout layoutHomeButtonTradeNow;

  @NonNull
  public final LinearLayout layoutHomeButtons;

  @NonNull
  public final LinearLayout layoutHomeFeaturedNews;

  @NonNull
  public final LinearLayout layoutHomeWatchlist;

  @NonNull
  public final LinearLayout layoutHomeYourAssets;

  @NonNull
  public final LinearLayout layoutMarketInfo;

  /**
   * Found under R.id.main_content, whose underscore spelling differs from this field name; the
   * news binding uses the same ID name for a CoordinatorLayout.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressHomeHiddenPortfolio;

  @NonNull
  public final RecyclerView recyclerHomeFeaturedNews;

  @NonNull
  public final RecyclerView recyclerHomeMarketInfo;

  @NonNull
  public final RecyclerView recyclerHomeNews;

  @NonNull
  public final RecyclerView recyclerHomeTopCoins;

  /**
   * Declared with the app's LockableScrollView type, so the layout must place that class, or a
   * subclass, under the scrollView ID.
   */
  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textHomeButtonTradeNow;

  @NonNull
  public final TextView textHomeTalrirexNews;

  @NonNull
  public final TextView textHomeGainers;

  @NonNull
  public final TextView textHomeLoosers;

  @NonNull
  public final TextView textHomeNew;

  @NonNull
  public final TextView textHomeNewsSeeAll;

  @NonNull
  public final TextView textHomePortfolio;

  @NonNull
  public final TextView textHomePortfolioAssetsNumber;

  @NonNull
  public final TextView textHomePortfolioChange;

  @NonNull
  public final TextView textHomePortfolioSum;

  @NonNull
  public final TextView textHomeTop;

  @NonNull
  public final TextView textHomeTopSeeAll;

  @NonNull
  public final TextView textHomeWatchlist;

  @NonNull
  public final TextView textHomeWatchlistAssetsNumber;

  @NonNull
  public final TextView textHomeYourAssets;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * does no null checks of its own, relying on bind to have rejected any missing view first. Many
   * neighbouring parameters share a type, so a swap in the argument list inside bind would still
   * compile but fill the wrong fields; keep both lists in the same order.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonHomeSeeAllNews, @NonNull RelativeLayout colorHomeButtonTradeNow,
      @NonNull ImageView imageCloseCustomizeSettings, @NonNull ImageView imageHomeButtonTradeNow,
      @NonNull ImageView imageHomeHiddenPortfolio, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9, @NonNull LinearLayout layoutCustomizeSettings,
      @NonNull LinearLayout layoutHomeButtonConverter,
      @NonNull LinearLayout layoutHomeButtonMarketOverview,
      @NonNull LinearLayout layoutHomeButtonPriceAlerts,
      @NonNull LinearLayout layoutHomeButtonTradeNow, @NonNull LinearLayout layoutHomeButtons,
      @NonNull LinearLayout layoutHomeFeaturedNews, @NonNull LinearLayout layoutHomeWatchlist,
      @NonNull LinearLayout layoutHomeYourAssets, @NonNull LinearLayout layoutMarketInfo,
      @NonNull LinearLayout mainContent, @NonNull ProgressBar progressHomeHiddenPortfolio,
      @NonNull RecyclerView recyclerHomeFeaturedNews,
      @NonNull RecyclerView recyclerHomeMarketInfo, @NonNull RecyclerView recyclerHomeNews,
      @NonNull RecyclerView recyclerHomeTopCoins, @NonNull LockableScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textHomeButtonTradeNow,
      @NonNull TextView textHomeTalrirexNews, @NonNull TextView textHomeGainers,
      @NonNull TextView textHomeLoosers, @NonNull TextView textHomeNew,
      @NonNull TextView textHomeNewsSeeAll, @NonNull TextView textHomePortfolio,
      @NonNull TextView textHomePortfolioAssetsNumber, @NonNull TextView textHomePortfolioChange,
      @NonNull TextView textHomePortfolioSum, @NonNull TextView textHomeTop,
      @NonNull TextView textHomeTopSeeAll, @NonNull TextView textHomeWatchlist,
      @NonNull TextView textHomeWatchlistAssetsNumber, @NonNull TextView textHomeYourAssets) {
    this.rootView = rootView;
    this.buttonHomeSeeAllNews = buttonHomeSeeAllNews;
    this.colorHomeButtonTradeNow = colorHomeButtonTradeNow;
    this.imageCloseCustomizeSettings = imageCloseCustomizeSettings;
    this.imageHomeButtonTradeNow = imageHomeButtonTradeNow;
    this.imageHomeHiddenPortfolio = imageHomeHiddenPortfolio;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.layoutCustomizeSettings = layoutCustomizeSettings;
    this.layoutHomeButtonConverter = layoutHomeButtonConverter;
    this.layoutHomeButtonMarketOverview = layoutHomeButtonMarketOverview;
    this.layoutHomeButtonPriceAlerts = layoutHomeButtonPriceAlerts;
    this.layoutHomeButtonTradeNow = layoutHomeButtonTradeNow;
    this.layoutHomeButtons = layoutHomeButtons;
    this.layoutHomeFeaturedNews = layoutHomeFeaturedNews;
    this.layoutHomeWatchlist = layoutHomeWatchlist;
    this.layoutHomeYourAssets = layoutHomeYourAssets;
    this.layoutMarketInfo = layoutMarketInfo;
    this.mainContent = mainContent;
    this.progressHomeHiddenPortfolio = progressHomeHiddenPortfolio;
    this.recyclerHomeFeaturedNews = recyclerHomeFeaturedNews;
    this.recyclerHomeMarketInfo = recyclerHomeMarketInfo;
    this.recyclerHomeNews = recyclerHomeNews;
    this.recyclerHomeTopCoins = recyclerHomeTopCoins;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
    this.textHomeButtonTradeNow = textHomeButtonTradeNow;
    this.textHomeTalrirexNews = textHomeTalrirexNews;
    this.textHomeGainers = textHomeGainers;
    this.textHomeLoosers = textHomeLoosers;
    this.textHomeNew = textHomeNew;
    this.textHomeNewsSeeAll = textHomeNewsSeeAll;
    this.textHomePortfolio = textHomePortfolio;
    this.textHomePortfolioAssetsNumber = textHomePortfolioAssetsNumber;
    this.textHomePortfolioChange = textHomePortfolioChange;
    this.textHomePortfolioSum = textHomePortfolioSum;
    this.textHomeTop = textHomeTop;
    this.textHomeTopSeeAll = textHomeTopSeeAll;
    this.textHomeWatchlist = textHomeWatchlist;
    this.textHomeWatchlistAssetsNumber = textHomeWatchlistAssetsNumber;
    this.textHomeYourAssets = textHomeYourAssets;
  }

  /**
   * Returns the LinearLayout captured in bind, which is the layout's own top view when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated with no parent to build its layout
   * parameters from, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   * When it is false, parent may be null and serves only to build the root's layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToRoot true, LayoutInflater would return the
    // parent rather than the inflated view, so attaching is done separately below, and the value
    // handed to bind is always the layout's top view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing ID, the root is
      // left attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by ID for each required view, and returns a fully
   * populated binding only if all of them are found. rootView must itself be a LinearLayout,
   * because the cast happens only when building the result, after every lookup has succeeded. A
   * root of another type gives a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id and then breaks out of this block on a null result,
    // so after the block id still holds the ID that failed. For example, if imageView9 is absent,
    // the six lookups before it succeed, the break leaves id equal to R.id.imageView9, and the
    // exception below names that resource.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: only the
      // first missing one in this sequence is named.
      id = R.id.buttonHomeSeeAllNews;
      // A view that is found under the ID but is of a different class than the declared local type
      // fails at this assignment with a ClassCastException, not through the break path.
      Button buttonHomeSeeAllNews = rootView.findViewById(id);
      if (buttonHomeSeeAllNews == null) {
        break missingId;
      }

      id = R.id.colorHomeButtonTradeNow;
      RelativeLayout colorHomeButtonTradeNow = rootView.findViewById(id);
      if (colorHomeButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.imageCloseCustomizeSettings;
      ImageView imageCloseCustomizeSettings = rootView.findViewById(id);
      if (imageCloseCustomizeSettings == null) {
        break missingId;
      }

      id = R.id.imageHomeButtonTradeNow;
      ImageView imageHomeButtonTradeNow = rootView.findViewById(id);
      if (imageHomeButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.imageHomeHiddenPortfolio;
      ImageView imageHomeHiddenPortfolio = rootView.findViewById(id);
      if (imageHomeHiddenPortfolio == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.layoutCustomizeSettings;
      LinearLayout layoutCustomizeSettings = rootView.findViewById(id);
      if (layoutCustomizeSettings == null) {
        break missingId;
      }

      id = R.id.layoutHomeButtonConverter;
      LinearLayout layoutHomeButtonConverter = rootView.findViewById(id);
      if (layoutHomeButtonConverter == null) {
        break missingId;
      }

      id = R.id.layoutHomeButtonMarketOverview;
      LinearLayout layoutHomeButtonMarketOverview = rootView.findViewById(id);
      if (layoutHomeButtonMarketOverview == null) {
        break missingId;
      }

      id = R.id.layoutHomeButtonPriceAlerts;
      LinearLayout layoutHomeButtonPriceAlerts = rootView.findViewById(id);
      if (layoutHomeButtonPriceAlerts == null) {
        break missingId;
      }

      id = R.id.layoutHomeButtonTradeNow;
      LinearLayout layoutHomeButtonTradeNow = rootView.findViewById(id);
      if (layoutHomeButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.layoutHomeButtons;
      LinearLayout layoutHomeButtons = rootView.findViewById(id);
      if (layoutHomeButtons == null) {
        break missingId;
      }

      id = R.id.layoutHomeFeaturedNews;
      LinearLayout layoutHomeFeaturedNews = rootView.findViewById(id);
      if (layoutHomeFeaturedNews == null) {
        break missingId;
      }

      id = R.id.layoutHomeWatchlist;
      LinearLayout layoutHomeWatchlist = rootView.findViewById(id);
      if (layoutHomeWatchlist == null) {
        break missingId;
      }

      id = R.id.layoutHomeYourAssets;
      LinearLayout layoutHomeYourAssets = rootView.findViewById(id);
      if (layoutHomeYourAssets == null) {
        break missingId;
      }

      id = R.id.layoutMarketInfo;
      LinearLayout layoutMarketInfo = rootView.findViewById(id);
      if (layoutMarketInfo == null) {
        break missingId;
      }

      // The ID spelling main_content differs from the field name mainContent, so a rename in the
      // layout has to be matched in this underscore form.
      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressHomeHiddenPortfolio;
      ProgressBar progressHomeHiddenPortfolio = rootView.findViewById(id);
      if (progressHomeHiddenPortfolio == null) {
        break missingId;
      }

      id = R.id.recyclerHomeFeaturedNews;
      RecyclerView recyclerHomeFeaturedNews = rootView.findViewById(id);
      if (recyclerHomeFeaturedNews == null) {
        break missingId;
      }

      id = R.id.recyclerHomeMarketInfo;
      RecyclerView recyclerHomeMarketInfo = rootView.findViewById(id);
      if (recyclerHomeMarketInfo == null) {
        break missingId;
      }

      id = R.id.recyclerHomeNews;
      RecyclerView recyclerHomeNews = rootView.findViewById(id);
      if (recyclerHomeNews == null) {
        break missingId;
      }

      id = R.id.recyclerHomeTopCoins;
      RecyclerView recyclerHomeTopCoins = rootView.findViewById(id);
      if (recyclerHomeTopCoins == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textHomeButtonTradeNow;
      TextView textHomeButtonTradeNow = rootView.findViewById(id);
      if (textHomeButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.textHomeTalrirexNews;
      TextView textHomeTalrirexNews = rootView.findViewById(id);
      if (textHomeTalrirexNews == null) {
        break missingId;
      }

      id = R.id.textHomeGainers;
      TextView textHomeGainers = rootView.findViewById(id);
      if (textHomeGainers == null) {
        break missingId;
      }

      id = R.id.textHomeLoosers;
      TextView textHomeLoosers = rootView.findViewById(id);
      if (textHomeLoosers == null) {
        break missingId;
      }

      id = R.id.textHomeNew;
      TextView textHomeNew = rootView.findViewById(id);
      if (textHomeNew == null) {
        break missingId;
      }

      id = R.id.textHomeNewsSeeAll;
      TextView textHomeNewsSeeAll = rootView.findViewById(id);
      if (textHomeNewsSeeAll == null) {
        break missingId;
      }

      id = R.id.textHomePortfolio;
      TextView textHomePortfolio = rootView.findViewById(id);
      if (textHomePortfolio == null) {
        break missingId;
      }

      id = R.id.textHomePortfolioAssetsNumber;
      TextView textHomePortfolioAssetsNumber = rootView.findViewById(id);
      if (textHomePortfolioAssetsNumber == null) {
        break missingId;
      }

      id = R.id.textHomePortfolioChange;
      TextView textHomePortfolioChange = rootView.findViewById(id);
      if (textHomePortfolioChange == null) {
        break missingId;
      }

      id = R.id.textHomePortfolioSum;
      TextView textHomePortfolioSum = rootView.findViewById(id);
      if (textHomePortfolioSum == null) {
        break missingId;
      }

      id = R.id.textHomeTop;
      TextView textHomeTop = rootView.findViewById(id);
      if (textHomeTop == null) {
        break missingId;
      }

      id = R.id.textHomeTopSeeAll;
      TextView textHomeTopSeeAll = rootView.findViewById(id);
      if (textHomeTopSeeAll == null) {
        break missingId;
      }

      id = R.id.textHomeWatchlist;
      TextView textHomeWatchlist = rootView.findViewById(id);
      if (textHomeWatchlist == null) {
        break missingId;
      }

      id = R.id.textHomeWatchlistAssetsNumber;
      TextView textHomeWatchlistAssetsNumber = rootView.findViewById(id);
      if (textHomeWatchlistAssetsNumber == null) {
        break missingId;
      }

      id = R.id.textHomeYourAssets;
      TextView textHomeYourAssets = rootView.findViewById(id);
      if (textHomeYourAssets == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast of the root to LinearLayout is the
      // last check before the constructor stores everything.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonHomeSeeAllNews,
          colorHomeButtonTradeNow, imageCloseCustomizeSettings, imageHomeButtonTradeNow,
          imageHomeHiddenPortfolio, imageView10, imageView9, layoutCustomizeSettings,
          layoutHomeButtonConverter, layoutHomeButtonMarketOverview, layoutHomeButtonPriceAlerts,
          layoutHomeButtonTradeNow, layoutHomeButtons, layoutHomeFeaturedNews, layoutHomeWatchlist,
          layoutHomeYourAssets, layoutMarketInfo, mainContent, progressHomeHiddenPortfolio,
          recyclerHomeFeaturedNews, recyclerHomeMarketInfo, recyclerHomeNews, recyclerHomeTopCoins,
          scrollView, swipeContainer, textHomeButtonTradeNow, textHomeTalrirexNews,
          textHomeGainers, textHomeLoosers, textHomeNew, textHomeNewsSeeAll, textHomePortfolio,
          textHomePortfolioAssetsNumber, textHomePortfolioChange, textHomePortfolioSum,
          textHomeTop, textHomeTopSeeAll, textHomeWatchlist, textHomeWatchlistAssetsNumber,
          textHomeYourAssets);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name in
    // package:type/entry form, so the message identifies the missing view instead of showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
