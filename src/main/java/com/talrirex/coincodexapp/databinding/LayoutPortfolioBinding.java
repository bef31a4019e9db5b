/*
 * Gives the portfolio screen typed access to fifteen child views of layout_portfolio plus its root
 * LinearLayout: an AppBarLayout, a Toolbar, a CoordinatorLayout, a SwipeRefreshLayout, a
 * RecyclerView, header and footer layouts, an ImageView and several TextViews. Callers obtain it
 * through inflate, which builds the tree and delegates to bind, or call bind directly on an
 * existing tree. bind resolves each id once, in the order the fields are declared, so later code
 * can use the fields without further lookups or null checks.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarPortfolio;

  @NonNull
  public final ImageView imageChangeCurrency;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeaderPortfolio;

  /**
   * Bound from the id main_content_portfolio, whose spelling differs from this field name;
   * renaming that layout id means changing the lookup in bind.
   */
  @NonNull
  public final CoordinatorLayout mainContentPortfolio;

  @NonNull
  public final RecyclerView recyclerPortfolioList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textBtcValue;

  @NonNull
  public final TextView textChangePercent;

  @NonNull
  public final TextView textCurrentPrice;

  @NonNull
  public final TextView textLastPeriod;

  @NonNull
  public final TextView textLineBtcValueText;

  @NonNull
  public final TextView textLineNetLoss;

  @NonNull
  public final TextView textLineNetLossText;

  @NonNull
  public final Toolbar toolbarPortfolio;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling.
   */
  private LayoutPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarPortfolio, @NonNull ImageView imageChangeCurrency,
      @NonNull RelativeLayout layoutFooter, @NonNull LinearLayout layoutHeaderPortfolio,
      @NonNull CoordinatorLayout mainContentPortfolio, @NonNull RecyclerView recyclerPortfolioList,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textBtcValue,
      @NonNull TextView textChangePercent, @NonNull TextView textCurrentPrice,
      @NonNull TextView textLastPeriod, @NonNull TextView textLineBtcValueText,
      @NonNull TextView textLineNetLoss, @NonNull TextView textLineNetLossText,
      @NonNull Toolbar toolbarPortfolio) {
    this.rootView = rootView;
    this.appbarPortfolio = appbarPortfolio;
    this.imageChangeCurrency = imageChangeCurrency;
    this.layoutFooter = layoutFooter;
    this.layoutHeaderPortfolio = layoutHeaderPortfolio;
    this.mainContentPortfolio = mainContentPortfolio;
    this.recyclerPortfolioList = recyclerPortfolioList;
    this.swipeContainer = swipeContainer;
    this.textBtcValue = textBtcValue;
    this.textChangePercent = textChangePercent;
    this.textCurrentPrice = textCurrentPrice;
    this.textLastPeriod = textLastPeriod;
    this.textLineBtcValueText = textLineBtcValueText;
    this.textLineNetLoss = textLineNetLoss;
    this.textLineNetLossText = textLineNetLossText;
    this.toolbarPortfolio = toolbarPortfolio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; attachToRoot is false, so addView
    // below is the single place the root joins parent, and that call requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortfolioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before calling findViewById, so a break leaves id pointing at the view
    // that was not found, and views after it are never looked up; for example, if the first seven
    // views exist but textBtcValue does not, the block exits with id equal to R.id.textBtcValue.
    missingId: {
      id = R.id.appbarPortfolio;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth of the layout.
      AppBarLayout appbarPortfolio = rootView.findViewById(id);
      if (appbarPortfolio == null) {
        break missingId;
      }

      id = R.id.imageChangeCurrency;
      ImageView imageChangeCurrency = rootView.findViewById(id);
      if (imageChangeCurrency == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      RelativeLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeaderPortfolio;
      LinearLayout layoutHeaderPortfolio = rootView.findViewById(id);
      if (layoutHeaderPortfolio == null) {
        break missingId;
      }

      id = R.id.main_content_portfolio;
      CoordinatorLayout mainContentPortfolio = rootView.findViewById(id);
      if (mainContentPortfolio == null) {
        break missingId;
      }

      id = R.id.recyclerPortfolioList;
      RecyclerView recyclerPortfolioList = rootView.findViewById(id);
      if (recyclerPortfolioList == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textBtcValue;
      TextView textBtcValue = rootView.findViewById(id);
      if (textBtcValue == null) {
        break missingId;
      }

      id = R.id.textChangePercent;
      TextView textChangePercent = rootView.findViewById(id);
      if (textChangePercent == null) {
        break missingId;
      }

      id = R.id.textCurrentPrice;
      TextView textCurrentPrice = rootView.findViewById(id);
      if (textCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textLastPeriod;
      TextView textLastPeriod = rootView.findViewById(id);
      if (textLastPeriod == null) {
        break missingId;
      }

      id = R.id.textLineBtcValueText;
      TextView textLineBtcValueText = rootView.findViewById(id);
      if (textLineBtcValueText == null) {
        break missingId;
      }

      id = R.id.textLineNetLoss;
      TextView textLineNetLoss = rootView.findViewById(id);
      if (textLineNetLoss == null) {
        break missingId;
      }

      id = R.id.textLineNetLossText;
      TextView textLineNetLossText = rootView.findViewById(id);
      if (textLineNetLossText == null) {
        break missingId;
      }

      id = R.id.toolbarPortfolio;
      Toolbar toolbarPortfolio = rootView.findViewById(id);
      if (toolbarPortfolio == null) {
        break missingId;
      }

      // The cast happens only after all fifteen lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new LayoutPortfolioBinding((LinearLayout) rootView, appbarPortfolio,
          imageChangeCurrency, layoutFooter, layoutHeaderPortfolio, mainContentPortfolio,
          recyclerPortfolioList, swipeContainer, textBtcValue, textChangePercent, textCurrentPrice,
          textLastPeriod, textLineBtcValueText, textLineNetLoss, textLineNetLossText,
          toolbarPortfolio);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message ends in id/textBtcValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
