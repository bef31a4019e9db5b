/*
 * Binds the views of the activity_prediction_chart layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up twelve required ids in a fixed order, wraps the layoutPin subtree in its
 * own pin-code binding, and only then constructs an instance. getRoot hands back the same
 * RelativeLayout that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityPredictionChartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chartCoin;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final RelativeLayout layoutChartAndPeriod;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Typed as a nested binding rather than a View: bind finds the view under R.id.layoutPin and
   * wraps it, so the pin screen's own children are reached through this object.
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
   * Private, so an instance comes only from bind, after every lookup in it has returned a non-null
   * view.
   */
  private ActivityPredictionChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartCoin, @NonNull ImageView imageCoin,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutChart,
      @NonNull RelativeLayout layoutChartAndPeriod, @NonNull LinearLayout layoutLeftButton,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutRightButton,
      @NonNull TextView textChangePercent, @NonNull TextView textToolbarPrice,
      @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chartCoin = chartCoin;
    this.imageCoin = imageCoin;
    this.imageToolbarBack = imageToolbarBack;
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
  public static ActivityPredictionChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached anywhere nor given layout params from a
    // container; the caller must attach getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPredictionChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with false, inflate returns the layout's own root
    // rather than parent, and bind needs that root; parent still supplies layout params. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prediction_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPredictionChartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chartCoin;
      // findViewById is generic, so a view with this id but of another class fails here with a
      // ClassCastException, not with the missing-view exception below.
      LineChart chartCoin = rootView.findViewById(id);
      if (chartCoin == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      LinearLayout layoutChart = rootView.findViewById(id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutChartAndPeriod;
      RelativeLayout layoutChartAndPeriod = rootView.findViewById(id);
      if (layoutChartAndPeriod == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // Only the outer view's presence is checked here; the nested bind performs its own lookups
      // inside that subtree.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textChangePercent;
      TextView textChangePercent = rootView.findViewById(id);
      if (textChangePercent == null) {
        break missingId;
      }

      id = R.id.textToolbarPrice;
      TextView textToolbarPrice = rootView.findViewById(id);
      if (textToolbarPrice == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout, which holds only when
      // the layout's top element is one.
      return new ActivityPredictionChartBinding((RelativeLayout) rootView, chartCoin, imageCoin,
          imageToolbarBack, layoutChart, layoutChartAndPeriod, layoutLeftButton, binding_layoutPin,
          layoutRightButton, textChangePercent, textToolbarPrice, textToolbarTitle, toolbar);
    }
    // Example: if chartCoin is found but imageCoin is not, id still holds R.id.imageCoin.
    // getResourceName turns it into a name of the form package:id/imageCoin, which makes the
    // failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
