/*
 * Binds the global market charts layout, which has three LineChart views, three RecyclerViews and
 * nine TextViews. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up all fifteen children by id in a fixed order and throws a NullPointerException naming the
 * first absent one. Unlike the other bindings here, no public field aliases the root; it is
 * reachable only through getRoot().
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutMarketGlobalChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartBitcoinDominance;

  @NonNull
  public final LineChart chartMarketCap;

  @NonNull
  public final LineChart chartTotalVolume;

  @NonNull
  public final RecyclerView recyclerRangeBd;

  @NonNull
  public final RecyclerView recyclerRangeMc;

  @NonNull
  public final RecyclerView recyclerRangeV;

  @NonNull
  public final TextView textAmountBitcoinDominance;

  @NonNull
  public final TextView textAmountMarketCap;

  @NonNull
  public final TextView textAmountTotalVolume;

  @NonNull
  public final TextView textBitCoinDominance;

  @NonNull
  public final TextView textMarketCap;

  @NonNull
  public final TextView textPercentBitcoinDominance;

  @NonNull
  public final TextView textPercentMarketCap;

  @NonNull
  public final TextView textPercentTotalVolume;

  @NonNull
  public final TextView textTotalVolume;

  /**
   * The nine TextView parameters sit next to each other and share one type. A mismatch with the
   * order used in bind compiles silently and swaps which text view each field points at.
   */
  private LayoutMarketGlobalChartsBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartBitcoinDominance, @NonNull LineChart chartMarketCap,
      @NonNull LineChart chartTotalVolume, @NonNull RecyclerView recyclerRangeBd,
      @NonNull RecyclerView recyclerRangeMc, @NonNull RecyclerView recyclerRangeV,
      @NonNull TextView textAmountBitcoinDominance, @NonNull TextView textAmountMarketCap,
      @NonNull TextView textAmountTotalVolume, @NonNull TextView textBitCoinDominance,
      @NonNull TextView textMarketCap, @NonNull TextView textPercentBitcoinDominance,
      @NonNull TextView textPercentMarketCap, @NonNull TextView textPercentTotalVolume,
      @NonNull TextView textTotalVolume) {
    this.rootView = rootView;
    this.chartBitcoinDominance = chartBitcoinDominance;
    this.chartMarketCap = chartMarketCap;
    this.chartTotalVolume = chartTotalVolume;
    this.recyclerRangeBd = recyclerRangeBd;
    this.recyclerRangeMc = recyclerRangeMc;
    this.recyclerRangeV = recyclerRangeV;
    this.textAmountBitcoinDominance = textAmountBitcoinDominance;
    this.textAmountMarketCap = textAmountMarketCap;
    this.textAmountTotalVolume = textAmountTotalVolume;
    this.textBitCoinDominance = textBitCoinDominance;
    this.textMarketCap = textMarketCap;
    this.textPercentBitcoinDominance = textPercentBitcoinDominance;
    this.textPercentMarketCap = textPercentMarketCap;
    this.textPercentTotalVolume = textPercentTotalVolume;
    this.textTotalVolume = textTotalVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketGlobalChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketGlobalChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually afterwards. A non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_market_global_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketGlobalChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chartBitcoinDominance;
      LineChart chartBitcoinDominance = rootView.findViewById(id);
      if (chartBitcoinDominance == null) {
        break missingId;
      }

      id = R.id.chartMarketCap;
      LineChart chartMarketCap = rootView.findViewById(id);
      if (chartMarketCap == null) {
        break missingId;
      }

      id = R.id.chartTotalVolume;
      LineChart chartTotalVolume = rootView.findViewById(id);
      if (chartTotalVolume == null) {
        break missingId;
      }

      // The resource ids use underscores (recyclerRange_bd, _mc, _v), while the fields drop them.
      // Renaming an id in the layout must be matched here, or R.id will not compile.
      id = R.id.recyclerRange_bd;
      RecyclerView recyclerRangeBd = rootView.findViewById(id);
      if (recyclerRangeBd == null) {
        break missingId;
      }

      id = R.id.recyclerRange_mc;
      RecyclerView recyclerRangeMc = rootView.findViewById(id);
      if (recyclerRangeMc == null) {
        break missingId;
      }

      id = R.id.recyclerRange_v;
      RecyclerView recyclerRangeV = rootView.findViewById(id);
      if (recyclerRangeV == null) {
        break missingId;
      }

      id = R.id.textAmountBitcoinDominance;
      TextView textAmountBitcoinDominance = rootView.findViewById(id);
      if (textAmountBitcoinDominance == null) {
        break missingId;
      }

      id = R.id.textAmountMarketCap;
      TextView textAmountMarketCap = rootView.findViewById(id);
      if (textAmountMarketCap == null) {
        break missingId;
      }

      id = R.id.textAmountTotalVolume;
      TextView textAmountTotalVolume = rootView.findViewById(id);
      if (textAmountTotalVolume == null) {
        break missingId;
      }

      // This id spells BitCoin with a capital C, unlike textAmountBitcoinDominance and
      // textPercentBitcoinDominance. The field and the id must keep the same spelling.
      id = R.id.textBitCoinDominance;
      TextView textBitCoinDominance = rootView.findViewById(id);
      if (textBitCoinDominance == null) {
        break missingId;
      }

      id = R.id.textMarketCap;
      TextView textMarketCap = rootView.findViewById(id);
      if (textMarketCap == null) {
        break missingId;
      }

      id = R.id.textPercentBitcoinDominance;
      TextView textPercentBitcoinDominance = rootView.findViewById(id);
      if (textPercentBitcoinDominance == null) {
        break missingId;
      }

      id = R.id.textPercentMarketCap;
      TextView textPercentMarketCap = rootView.findViewById(id);
      if (textPercentMarketCap == null) {
        break missingId;
      }

      id = R.id.textPercentTotalVolume;
      TextView textPercentTotalVolume = rootView.findViewById(id);
      if (textPercentTotalVolume == null) {
        break missingId;
      }

      id = R.id.textTotalVolume;
      TextView textTotalVolume = rootView.findViewById(id);
      if (textTotalVolume == null) {
        break missingId;
      }

      return new LayoutMarketGlobalChartsBinding((LinearLayout) rootView, chartBitcoinDominance,
          chartMarketCap, chartTotalVolume, recyclerRangeBd, recyclerRangeMc, recyclerRangeV,
          textAmountBitcoinDominance, textAmountMarketCap, textAmountTotalVolume,
          textBitCoinDominance, textMarketCap, textPercentBitcoinDominance, textPercentMarketCap,
          textPercentTotalVolume, textTotalVolume);
    }
    // Example: if chartMarketCap is the only absent view, the break at its check leaves id as
    // R.id.chartMarketCap. The message then names that resource, even though chartBitcoinDominance
    // was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
