/*
 * Collects the views of the item_header_portfolio layout into typed final fields. These are one
 * line chart, four image views, fifteen nested linear layouts, a RecyclerView and six text views.
 * The inflate overloads produce the root and hand it to bind. bind runs twenty-seven id lookups in
 * alphabetical field order and passes the results positionally to the private constructor. The
 * first lookup that returns null stops the sequence, and the resource name of that id goes into a
 * NullPointerException. No binding is built unless every view was found.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ItemHeaderPortfolioBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the view to hand to a container or adapter; the remaining fields
   * are descendants found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LineChart from the MPAndroidChart library; bind's assignment cast requires the view under
   * this id to be that class or a subclass, otherwise it throws ClassCastException.
   */
  @NonNull
  public final LineChart chartCoin;

  @NonNull
  public final ImageView imageHiddenChart;

  @NonNull
  public final ImageView imageSortCenter;

  @NonNull
  public final ImageView imageSortLeft;

  @NonNull
  public final ImageView imageSortRight;

  @NonNull
  public final LinearLayout layoutAllHeader;

  @NonNull
  public final LinearLayout layoutChangePeriod;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout layoutChartAndPeriod;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutPortfolioChart;

  @NonNull
  public final LinearLayout layoutSortBalance;

  @NonNull
  public final LinearLayout layoutSortCenter;

  @NonNull
  public final LinearLayout layoutSortChange;

  @NonNull
  public final LinearLayout layoutSortCoin;

  @NonNull
  public final LinearLayout layoutSortLeft;

  @NonNull
  public final LinearLayout layoutSortPL;

  @NonNull
  public final LinearLayout layoutSortPrice;

  @NonNull
  public final LinearLayout layoutSortQty;

  @NonNull
  public final LinearLayout layoutSortRight;

  /**
   * Only located here; no adapter or layout manager is set on it in this class, so whoever uses
   * the binding has to configure it before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerRange;

  @NonNull
  public final TextView textSortBalance;

  @NonNull
  public final TextView textSortChange;

  @NonNull
  public final TextView textSortCoin;

  @NonNull
  public final TextView textSortPL;

  @NonNull
  public final TextView textSortPrice;

  @NonNull
  public final TextView textSortQty;

  /**
   * All twenty-seven views arrive positionally and many parameters share a type, so the order here
   * must match the single call in bind exactly. A swapped pair of LinearLayout or TextView
   * arguments would compile and quietly bind fields to the wrong views.
   */
  private ItemHeaderPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartCoin, @NonNull ImageView imageHiddenChart,
      @NonNull ImageView imageSortCenter, @NonNull ImageView imageSortLeft,
      @NonNull ImageView imageSortRight, @NonNull LinearLayout layoutAllHeader,
      @NonNull LinearLayout layoutChangePeriod, @NonNull LinearLayout layoutChart,
      @NonNull LinearLayout layoutChartAndPeriod, @NonNull LinearLayout layoutGeneral,
      @NonNull LinearLayout layoutPortfolioChart, @NonNull LinearLayout layoutSortBalance,
      @NonNull LinearLayout layoutSortCenter, @NonNull LinearLayout layoutSortChange,
      @NonNull LinearLayout layoutSortCoin, @NonNull LinearLayout layoutSortLeft,
      @NonNull LinearLayout layoutSortPL, @NonNull LinearLayout layoutSortPrice,
      @NonNull LinearLayout layoutSortQty, @NonNull LinearLayout layoutSortRight,
      @NonNull RecyclerView recyclerRange, @NonNull TextView textSortBalance,
      @NonNull TextView textSortChange, @NonNull TextView textSortCoin, @NonNull TextView textSortPL,
      @NonNull TextView textSortPrice, @NonNull TextView textSortQty) {
    this.rootView = rootView;
    this.chartCoin = chartCoin;
    this.imageHiddenChart = imageHiddenChart;
    this.imageSortCenter = imageSortCenter;
    this.imageSortLeft = imageSortLeft;
    this.imageSortRight = imageSortRight;
    this.layoutAllHeader = layoutAllHeader;
    this.layoutChangePeriod = layoutChangePeriod;
    this.layoutChart = layoutChart;
    this.layoutChartAndPeriod = layoutChartAndPeriod;
    this.layoutGeneral = layoutGeneral;
    this.layoutPortfolioChart = layoutPortfolioChart;
    this.layoutSortBalance = layoutSortBalance;
    this.layoutSortCenter = layoutSortCenter;
    this.layoutSortChange = layoutSortChange;
    this.layoutSortCoin = layoutSortCoin;
    this.layoutSortLeft = layoutSortLeft;
    this.layoutSortPL = layoutSortPL;
    this.layoutSortPrice = layoutSortPrice;
    this.layoutSortQty = layoutSortQty;
    this.layoutSortRight = layoutSortRight;
    this.recyclerRange = recyclerRange;
    this.textSortBalance = textSortBalance;
    this.textSortChange = textSortChange;
    this.textSortCoin = textSortCoin;
    this.textSortPL = textSortPL;
    this.textSortPrice = textSortPrice;
    this.textSortQty = textSortQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the root rather than the parent,
    // while the parent still shapes the root's layout params; attaching, when requested, is done
    // by addView below.
    View root = inflater.inflate(R.layout.item_header_portfolio, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so
    // callers asking to attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderPortfolioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, which also decides which id is
      // reported when several views are absent.
      id = R.id.chartCoin;
      LineChart chartCoin = rootView.findViewById(id);
      if (chartCoin == null) {
        break missingId;
      }

      id = R.id.imageHiddenChart;
      ImageView imageHiddenChart = rootView.findViewById(id);
      if (imageHiddenChart == null) {
        break missingId;
      }

      id = R.id.imageSortCenter;
      ImageView imageSortCenter = rootView.findViewById(id);
      if (imageSortCenter == null) {
        break missingId;
      }

      id = R.id.imageSortLeft;
      ImageView imageSortLeft = rootView.findViewById(id);
      if (imageSortLeft == null) {
        break missingId;
      }

      id = R.id.imageSortRight;
      ImageView imageSortRight = rootView.findViewById(id);
      if (imageSortRight == null) {
        break missingId;
      }

      id = R.id.layoutAllHeader;
      LinearLayout layoutAllHeader = rootView.findViewById(id);
      if (layoutAllHeader == null) {
        break missingId;
      }

      id = R.id.layoutChangePeriod;
      LinearLayout layoutChangePeriod = rootView.findViewById(id);
      if (layoutChangePeriod == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      LinearLayout layoutChart = rootView.findViewById(id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutChartAndPeriod;
      LinearLayout layoutChartAndPeriod = rootView.findViewById(id);
      if (layoutChartAndPeriod == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayout layoutGeneral = rootView.findViewById(id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layoutPortfolioChart;
      LinearLayout layoutPortfolioChart = rootView.findViewById(id);
      if (layoutPortfolioChart == null) {
        break missingId;
      }

      id = R.id.layoutSortBalance;
      LinearLayout layoutSortBalance = rootView.findViewById(id);
      if (layoutSortBalance == null) {
        break missingId;
      }

      id = R.id.layoutSortCenter;
      LinearLayout layoutSortCenter = rootView.findViewById(id);
      if (layoutSortCenter == null) {
        break missingId;
      }

      id = R.id.layoutSortChange;
      LinearLayout layoutSortChange = rootView.findViewById(id);
      if (layoutSortChange == null) {
        break missingId;
      }

      id = R.id.layoutSortCoin;
      LinearLayout layoutSortCoin = rootView.findViewById(id);
      if (layoutSortCoin == null) {
        break missingId;
      }

      id = R.id.layoutSortLeft;
      LinearLayout layoutSortLeft = rootView.findViewById(id);
      if (layoutSortLeft == null) {
        break missingId;
      }

      id = R.id.layoutSortPL;
      LinearLayout layoutSortPL = rootView.findViewById(id);
      if (layoutSortPL == null) {
        break missingId;
      }

      id = R.id.layoutSortPrice;
      LinearLayout layoutSortPrice = rootView.findViewById(id);
      if (layoutSortPrice == null) {
        break missingId;
      }

      id = R.id.layoutSortQty;
      LinearLayout layoutSortQty = rootView.findViewById(id);
      if (layoutSortQty == null) {
        break missingId;
      }

      id = R.id.layoutSortRight;
      LinearLayout layoutSortRight = rootView.findViewById(id);
      if (layoutSortRight == null) {
        break missingId;
      }

      id = R.id.recyclerRange;
      // Like every lookup here, this is resolved against the whole tree under rootView, so a
      // RecyclerView with this id nested at any depth satisfies it.
      RecyclerView recyclerRange = rootView.findViewById(id);
      if (recyclerRange == null) {
        break missingId;
      }

      id = R.id.textSortBalance;
      TextView textSortBalance = rootView.findViewById(id);
      if (textSortBalance == null) {
        break missingId;
      }

      id = R.id.textSortChange;
      TextView textSortChange = rootView.findViewById(id);
      if (textSortChange == null) {
        break missingId;
      }

      id = R.id.textSortCoin;
      TextView textSortCoin = rootView.findViewById(id);
      if (textSortCoin == null) {
        break missingId;
      }

      id = R.id.textSortPL;
      TextView textSortPL = rootView.findViewById(id);
      if (textSortPL == null) {
        break missingId;
      }

      id = R.id.textSortPrice;
      TextView textSortPrice = rootView.findViewById(id);
      if (textSortPrice == null) {
        break missingId;
      }

      // Last lookup of the sequence; if it succeeds, all twenty-seven fields are known to be
      // non-null and construction can proceed.
      id = R.id.textSortQty;
      TextView textSortQty = rootView.findViewById(id);
      if (textSortQty == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout passes every
      // lookup and then fails with ClassCastException instead of the missing-view exception.
      return new ItemHeaderPortfolioBinding((LinearLayout) rootView, chartCoin, imageHiddenChart,
          imageSortCenter, imageSortLeft, imageSortRight, layoutAllHeader, layoutChangePeriod,
          layoutChart, layoutChartAndPeriod, layoutGeneral, layoutPortfolioChart,
          layoutSortBalance, layoutSortCenter, layoutSortChange, layoutSortCoin, layoutSortLeft,
          layoutSortPL, layoutSortPrice, layoutSortQty, layoutSortRight, recyclerRange,
          textSortBalance, textSortChange, textSortCoin, textSortPL, textSortPrice, textSortQty);
    }
    // Example: if every view up to layoutSortPL resolves but layoutSortPrice is absent, the break
    // leaves id at R.id.layoutSortPrice and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
