/*
 * Binds the portfolio pie layout, rooted in a RelativeLayout, to typed fields: a PieChart, a
 * RecyclerView, toolbar views, a nested pin-code binding, and five parallel rows suffixed
 * LeastProfitable, MostProfitable, Range, TopPerformer and WorstPerformer. Each row contributes
 * the same five views: a LinearLayout, an ImageView, and three TextViews (the bare textLine one,
 * its Value and its ValueCurrent). Code that fills one row can therefore be mirrored for the
 * others. Both inflate overloads delegate to bind, which resolves every id in a fixed order and
 * either returns a complete binding or throws on the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ActivityPortfolioPieBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, already typed as RelativeLayout because bind casts the
   * root before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First id checked in bind. If it is missing together with any later view, the error names
   * imageHiddenPie.
   */
  @NonNull
  public final ImageView imageHiddenPie;

  /**
   * First of the five per-row ImageViews; the row's LinearLayout and three TextViews carry the
   * same LeastProfitable suffix.
   */
  @NonNull
  public final ImageView imageLineLeastProfitable;

  @NonNull
  public final ImageView imageLineMostProfitable;

  @NonNull
  public final ImageView imageLineRange;

  @NonNull
  public final ImageView imageLineTopPerformer;

  @NonNull
  public final ImageView imageLineWorstPerformer;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutChangePeriod;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutLineLeastProfitable;

  @NonNull
  public final LinearLayout layoutLineMostProfitable;

  @NonNull
  public final LinearLayout layoutLineRange;

  @NonNull
  public final LinearLayout layoutLineTopPerformer;

  @NonNull
  public final LinearLayout layoutLineWorstPerformer;

  /**
   * A nested binding, not a View: bind passes the found layoutPin view to
   * ActivityPinCodeBinding.bind and keeps the result here.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  /**
   * MPAndroidChart pie view, checked right after layoutRightButton in the alphabetical lookup
   * order.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Bound as a bare RecyclerView; no adapter or layout manager is attached in this code.
   */
  @NonNull
  public final RecyclerView recyclerRange;

  @NonNull
  public final TextView textLineLeastProfitable;

  /**
   * Value and ValueCurrent are both plain TextViews and sit next to each other in the constructor,
   * so only argument position keeps them apart.
   */
  @NonNull
  public final TextView textLineLeastProfitableValue;

  @NonNull
  public final TextView textLineLeastProfitableValueCurrent;

  @NonNull
  public final TextView textLineMostProfitable;

  @NonNull
  public final TextView textLineMostProfitableValue;

  @NonNull
  public final TextView textLineMostProfitableValueCurrent;

  @NonNull
  public final TextView textLineRange;

  @NonNull
  public final TextView textLineRangeValue;

  @NonNull
  public final TextView textLineRangeValueCurrent;

  @NonNull
  public final TextView textLineTopPerformer;

  @NonNull
  public final TextView textLineTopPerformerValue;

  @NonNull
  public final TextView textLineTopPerformerValueCurrent;

  @NonNull
  public final TextView textLineWorstPerformer;

  @NonNull
  public final TextView textLineWorstPerformerValue;

  @NonNull
  public final TextView textLineWorstPerformerValueCurrent;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * Typed as the AppCompat Toolbar, so a framework android.widget.Toolbar under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all lookups succeed. Many arguments share a type; for example,
   * fifteen row TextViews in a row are positional. Reordering two of them still compiles but
   * silently swaps which view each field points at.
   */
  private ActivityPortfolioPieBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageHiddenPie, @NonNull ImageView imageLineLeastProfitable,
      @NonNull ImageView imageLineMostProfitable, @NonNull ImageView imageLineRange,
      @NonNull ImageView imageLineTopPerformer, @NonNull ImageView imageLineWorstPerformer,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutChangePeriod,
      @NonNull LinearLayout layoutLeftButton, @NonNull LinearLayout layoutLineLeastProfitable,
      @NonNull LinearLayout layoutLineMostProfitable, @NonNull LinearLayout layoutLineRange,
      @NonNull LinearLayout layoutLineTopPerformer, @NonNull LinearLayout layoutLineWorstPerformer,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutRightButton,
      @NonNull PieChart pieChart, @NonNull RecyclerView recyclerRange,
      @NonNull TextView textLineLeastProfitable, @NonNull TextView textLineLeastProfitableValue,
      @NonNull TextView textLineLeastProfitableValueCurrent,
      @NonNull TextView textLineMostProfitable, @NonNull TextView textLineMostProfitableValue,
      @NonNull TextView textLineMostProfitableValueCurrent, @NonNull TextView textLineRange,
      @NonNull TextView textLineRangeValue, @NonNull TextView textLineRangeValueCurrent,
      @NonNull TextView textLineTopPerformer, @NonNull TextView textLineTopPerformerValue,
      @NonNull TextView textLineTopPerformerValueCurrent,
      @NonNull TextView textLineWorstPerformer, @NonNull TextView textLineWorstPerformerValue,
      @NonNull TextView textLineWorstPerformerValueCurrent, @NonNull TextView textToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageHiddenPie = imageHiddenPie;
    this.imageLineLeastProfitable = imageLineLeastProfitable;
    this.imageLineMostProfitable = imageLineMostProfitable;
    this.imageLineRange = imageLineRange;
    this.imageLineTopPerformer = imageLineTopPerformer;
    this.imageLineWorstPerformer = imageLineWorstPerformer;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutChangePeriod = layoutChangePeriod;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutLineLeastProfitable = layoutLineLeastProfitable;
    this.layoutLineMostProfitable = layoutLineMostProfitable;
    this.layoutLineRange = layoutLineRange;
    this.layoutLineTopPerformer = layoutLineTopPerformer;
    this.layoutLineWorstPerformer = layoutLineWorstPerformer;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.pieChart = pieChart;
    this.recyclerRange = recyclerRange;
    this.textLineLeastProfitable = textLineLeastProfitable;
    this.textLineLeastProfitableValue = textLineLeastProfitableValue;
    this.textLineLeastProfitableValueCurrent = textLineLeastProfitableValueCurrent;
    this.textLineMostProfitable = textLineMostProfitable;
    this.textLineMostProfitableValue = textLineMostProfitableValue;
    this.textLineMostProfitableValueCurrent = textLineMostProfitableValueCurrent;
    this.textLineRange = textLineRange;
    this.textLineRangeValue = textLineRangeValue;
    this.textLineRangeValueCurrent = textLineRangeValueCurrent;
    this.textLineTopPerformer = textLineTopPerformer;
    this.textLineTopPerformerValue = textLineTopPerformerValue;
    this.textLineTopPerformerValueCurrent = textLineTopPerformerValueCurrent;
    this.textLineWorstPerformer = textLineWorstPerformer;
    this.textLineWorstPerformerValue = textLineWorstPerformerValue;
    this.textLineWorstPerformerValueCurrent = textLineWorstPerformerValueCurrent;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance bind received, so layout params and parent set during inflate stay
    // on it.
    return rootView;
  }

  @NonNull
  public static ActivityPortfolioPieBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortfolioPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, since LayoutInflater returns the parent
    // rather than the new root when told to attach. The parent is still passed so it can generate
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_portfolio_pie, parent, false);
    if (attachToParent) {
      // Attaching by hand means a true flag with a null parent throws here instead of inside the
      // inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortfolioPieBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a jump target. A failed lookup breaks to the throw after it, while
    // success returns from inside, so code past the block runs only on failure.
    missingId: {
      id = R.id.imageHiddenPie;
      // A null result casts without error, but a view of another class under this id throws
      // ClassCastException here, before the null check can produce the missing-id message.
      ImageView imageHiddenPie = (ImageView) rootView.findViewById(id);
      if (imageHiddenPie == null) {
        break missingId;
      }

      id = R.id.imageLineLeastProfitable;
      ImageView imageLineLeastProfitable = (ImageView) rootView.findViewById(id);
      if (imageLineLeastProfitable == null) {
        break missingId;
      }

      id = R.id.imageLineMostProfitable;
      ImageView imageLineMostProfitable = (ImageView) rootView.findViewById(id);
      if (imageLineMostProfitable == null) {
        break missingId;
      }

      id = R.id.imageLineRange;
      ImageView imageLineRange = (ImageView) rootView.findViewById(id);
      if (imageLineRange == null) {
        break missingId;
      }

      id = R.id.imageLineTopPerformer;
      ImageView imageLineTopPerformer = (ImageView) rootView.findViewById(id);
      if (imageLineTopPerformer == null) {
        break missingId;
      }

      id = R.id.imageLineWorstPerformer;
      ImageView imageLineWorstPerformer = (ImageView) rootView.findViewById(id);
      if (imageLineWorstPerformer == null) {
        break missingId;
      }

      // The chart binding also uses ids such as imageToolbarBack, layoutPin and toolbar.
      // findViewById searches only this rootView and its descendants, so the shared names do not
      // interfere.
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

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = (LinearLayout) rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutLineLeastProfitable;
      LinearLayout layoutLineLeastProfitable = (LinearLayout) rootView.findViewById(id);
      if (layoutLineLeastProfitable == null) {
        break missingId;
      }

      id = R.id.layoutLineMostProfitable;
      LinearLayout layoutLineMostProfitable = (LinearLayout) rootView.findViewById(id);
      if (layoutLineMostProfitable == null) {
        break missingId;
      }

      id = R.id.layoutLineRange;
      LinearLayout layoutLineRange = (LinearLayout) rootView.findViewById(id);
      if (layoutLineRange == null) {
        break missingId;
      }

      id = R.id.layoutLineTopPerformer;
      LinearLayout layoutLineTopPerformer = (LinearLayout) rootView.findViewById(id);
      if (layoutLineTopPerformer == null) {
        break missingId;
      }

      id = R.id.layoutLineWorstPerformer;
      LinearLayout layoutLineWorstPerformer = (LinearLayout) rootView.findViewById(id);
      if (layoutLineWorstPerformer == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Fetched as a plain View with no cast, so the pin layout's top view may be any class; only
      // its presence is checked here.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // Runs only after the null check. Anything thrown by the nested bind propagates from this
      // call rather than through the missing-id path.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = (LinearLayout) rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // Cast to MPAndroidChart's PieChart; another chart class under this id would fail the cast
      // rather than return null.
      PieChart pieChart = (PieChart) rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recyclerRange;
      // Comes after pieChart because lookup order is alphabetical by id, which fixes which id is
      // reported when several are absent.
      RecyclerView recyclerRange = (RecyclerView) rootView.findViewById(id);
      if (recyclerRange == null) {
        break missingId;
      }

      id = R.id.textLineLeastProfitable;
      // Start of fifteen row TextView lookups, three per row in LeastProfitable, MostProfitable,
      // Range, TopPerformer, WorstPerformer order. Any one missing stops the scan at its own id.
      TextView textLineLeastProfitable = (TextView) rootView.findViewById(id);
      if (textLineLeastProfitable == null) {
        break missingId;
      }

      id = R.id.textLineLeastProfitableValue;
      TextView textLineLeastProfitableValue = (TextView) rootView.findViewById(id);
      if (textLineLeastProfitableValue == null) {
        break missingId;
      }

      id = R.id.textLineLeastProfitableValueCurrent;
      // Although ValueCurrent views are adjacent to their Value views, each has its own id, so a
      // layout that defines only one of the pair fails here.
      TextView textLineLeastProfitableValueCurrent = (TextView) rootView.findViewById(id);
      if (textLineLeastProfitableValueCurrent == null) {
        break missingId;
      }

      id = R.id.textLineMostProfitable;
      TextView textLineMostProfitable = (TextView) rootView.findViewById(id);
      if (textLineMostProfitable == null) {
        break missingId;
      }

      id = R.id.textLineMostProfitableValue;
      TextView textLineMostProfitableValue = (TextView) rootView.findViewById(id);
      if (textLineMostProfitableValue == null) {
        break missingId;
      }

      id = R.id.textLineMostProfitableValueCurrent;
      TextView textLineMostProfitableValueCurrent = (TextView) rootView.findViewById(id);
      if (textLineMostProfitableValueCurrent == null) {
        break missingId;
      }

      id = R.id.textLineRange;
      TextView textLineRange = (TextView) rootView.findViewById(id);
      if (textLineRange == null) {
        break missingId;
      }

      id = R.id.textLineRangeValue;
      TextView textLineRangeValue = (TextView) rootView.findViewById(id);
      if (textLineRangeValue == null) {
        break missingId;
      }

      id = R.id.textLineRangeValueCurrent;
      TextView textLineRangeValueCurrent = (TextView) rootView.findViewById(id);
      if (textLineRangeValueCurrent == null) {
        break missingId;
      }

      id = R.id.textLineTopPerformer;
      TextView textLineTopPerformer = (TextView) rootView.findViewById(id);
      if (textLineTopPerformer == null) {
        break missingId;
      }

      id = R.id.textLineTopPerformerValue;
      TextView textLineTopPerformerValue = (TextView) rootView.findViewById(id);
      if (textLineTopPerformerValue == null) {
        break missingId;
      }

      id = R.id.textLineTopPerformerValueCurrent;
      TextView textLineTopPerformerValueCurrent = (TextView) rootView.findViewById(id);
      if (textLineTopPerformerValueCurrent == null) {
        break missingId;
      }

      id = R.id.textLineWorstPerformer;
      TextView textLineWorstPerformer = (TextView) rootView.findViewById(id);
      if (textLineWorstPerformer == null) {
        break missingId;
      }

      id = R.id.textLineWorstPerformerValue;
      TextView textLineWorstPerformerValue = (TextView) rootView.findViewById(id);
      if (textLineWorstPerformerValue == null) {
        break missingId;
      }

      id = R.id.textLineWorstPerformerValueCurrent;
      TextView textLineWorstPerformerValueCurrent = (TextView) rootView.findViewById(id);
      if (textLineWorstPerformerValueCurrent == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      // Unlike the chart layout, this one has no textToolbarPrice, so only the title text is
      // required.
      TextView textToolbarTitle = (TextView) rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup. A layout lacking only the toolbar still runs every earlier lookup, including
      // the nested pin binding, before failing here.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded if control reaches this line. The root cast requires the layout's
      // top view to be a RelativeLayout, otherwise a ClassCastException is thrown instead of a
      // binding.
      return new ActivityPortfolioPieBinding((RelativeLayout) rootView, imageHiddenPie,
          imageLineLeastProfitable, imageLineMostProfitable, imageLineRange, imageLineTopPerformer,
          imageLineWorstPerformer, imageToolbarBack, layoutChangePeriod, layoutLeftButton,
          layoutLineLeastProfitable, layoutLineMostProfitable, layoutLineRange,
          layoutLineTopPerformer, layoutLineWorstPerformer, binding_layoutPin, layoutRightButton,
          pieChart, recyclerRange, textLineLeastProfitable, textLineLeastProfitableValue,
          textLineLeastProfitableValueCurrent, textLineMostProfitable, textLineMostProfitableValue,
          textLineMostProfitableValueCurrent, textLineRange, textLineRangeValue,
          textLineRangeValueCurrent, textLineTopPerformer, textLineTopPerformerValue,
          textLineTopPerformerValueCurrent, textLineWorstPerformer, textLineWorstPerformerValue,
          textLineWorstPerformerValueCurrent, textToolbarTitle, toolbar);
    }
    // Converts the id from the last assignment into its package:id/name form. For example, if
    // pieChart and toolbar are both absent, id still holds R.id.pieChart because the scan stopped
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it. The message reads
    // like "Missing required view with ID: package:id/pieChart".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
