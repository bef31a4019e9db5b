/*
 * Wraps the portfolio-chart layout, whose root is a RelativeLayout, and keeps a typed reference to
 * each view callers need: a candlestick chart and a line chart from MPAndroidChart, a progress
 * bar, toolbar parts, several LinearLayouts and a nested pin-code binding. Both inflate overloads
 * end in bind. bind finds every view by id once and passes them to the private constructor, so
 * callers never call findViewById themselves. bind either returns a binding with every field
 * filled or throws, so no field is ever left null.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityPortfolioChartBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as RelativeLayout, which bind ensures by casting the
   * root before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandleStickChart candleCoin;

  @NonNull
  public final LineChart chartCoin;

  @NonNull
  public final ProgressBar chartLoading;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutChangePeriod;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout layoutChartAndPeriod;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Held as a binding rather than a View, because bind passes the found layoutPin view to
   * ActivityPinCodeBinding.bind and stores the result.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textChangePercent;

  @NonNull
  public final TextView textToolbarPrice;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup succeeds. Arguments match by position and
   * several share a type, so swapping two LinearLayouts or TextViews would still compile but wire
   * fields to the wrong views.
   */
  private ActivityPortfolioChartBinding(@NonNull RelativeLayout rootView,
      @NonNull CandleStickChart candleCoin, @NonNull LineChart chartCoin,
      @NonNull ProgressBar chartLoading, @NonNull ImageView imageCoin,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutChangePeriod,
      @NonNull LinearLayout layoutChart, @NonNull LinearLayout layoutChartAndPeriod,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextView textChangePercent,
      @NonNull TextView textToolbarPrice, @NonNull TextView textToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.candleCoin = candleCoin;
    this.chartCoin = chartCoin;
    this.chartLoading = chartLoading;
    this.imageCoin = imageCoin;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutChangePeriod = layoutChangePeriod;
    this.layoutChart = layoutChart;
    this.layoutChartAndPeriod = layoutChartAndPeriod;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textChangePercent = textChangePercent;
    this.textToolbarPrice = textToolbarPrice;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortfolioChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortfolioChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater returns the parent rather than the
    // new root when told to attach; parent is still passed so it can supply layout params. A true
    // flag with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_portfolio_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortfolioChartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a jump target. Any failed lookup breaks out to the throw below, while
    // full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.candleCoin;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another class under this id throws ClassCastException here instead of giving the
      // missing-id message.
      CandleStickChart candleCoin = (CandleStickChart) rootView.findViewById(id);
      if (candleCoin == null) {
        break missingId;
      }

      id = R.id.chartCoin;
      LineChart chartCoin = (LineChart) rootView.findViewById(id);
      if (chartCoin == null) {
        break missingId;
      }

      id = R.id.chartLoading;
      ProgressBar chartLoading = (ProgressBar) rootView.findViewById(id);
      if (chartLoading == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = (ImageView) rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = (ImageView) rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutChangePeriod;
      LinearLayout layoutChangePeriod = (LinearLayout) rootView.findViewById(id);
      if (layoutChangePeriod == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      LinearLayout layoutChart = (LinearLayout) rootView.findViewById(id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutChartAndPeriod;
      LinearLayout layoutChartAndPeriod = (LinearLayout) rootView.findViewById(id);
      if (layoutChartAndPeriod == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = (LinearLayout) rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // Built only once the pin view is known to be non-null; anything thrown by
      // ActivityPinCodeBinding.bind comes from that call, not from the missing-id path.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = (LinearLayout) rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textChangePercent;
      TextView textChangePercent = (TextView) rootView.findViewById(id);
      if (textChangePercent == null) {
        break missingId;
      }

      id = R.id.textToolbarPrice;
      TextView textToolbarPrice = (TextView) rootView.findViewById(id);
      if (textToolbarPrice == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = (TextView) rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching here means all lookups found a view; the root cast requires the layout's top view
      // to be a RelativeLayout.
      return new ActivityPortfolioChartBinding((RelativeLayout) rootView, candleCoin, chartCoin,
          chartLoading, imageCoin, imageToolbarBack, layoutChangePeriod, layoutChart,
          layoutChartAndPeriod, layoutLeftButton, binding_layoutPin, layoutRightButton,
          textChangePercent, textToolbarPrice, textToolbarTitle, toolbar);
    }
    // Turns the id left by the last assignment into its package:id/name form. Lookups run in
    // alphabetical order of id, so if chartCoin and toolbar are both absent the message names
    // chartCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
