/*
 * Sets each view field of ChartActivity from its id in the layout and clears those fields again.
 * The one-argument constructor searches the activity window's decor view, while the other searches
 * any root view it is given. unbind sets every field to null, and it may be called only once.
 */
package com.talrirex.coincodexapp.activities.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;

public class ChartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ChartActivity target;

  public ChartActivity_ViewBinding(ChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(ChartActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the given view type; if it doesn't, the quoted field
    // name goes into the error that is raised.
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageCoin = Utils.findRequiredViewAsType(source, R.id.imageCoin, "field 'imageCoin'", ImageView.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.textToolbarPrice = Utils.findRequiredViewAsType(source, R.id.textToolbarPrice, "field 'textToolbarPrice'", TextView.class);
    target.textChangePercent = Utils.findRequiredViewAsType(source, R.id.textChangePercent, "field 'textChangePercent'", TextView.class);
    target.chartCoin = Utils.findRequiredViewAsType(source, R.id.chartCoin, "field 'chartCoin'", LineChart.class);
    target.candleCoin = Utils.findRequiredViewAsType(source, R.id.candleCoin, "field 'candleCoin'", CandleStickChart.class);
    target.recyclerRange = Utils.findRequiredViewAsType(source, R.id.recyclerRange, "field 'recyclerRange'", RecyclerView.class);
    target.imageChartGraph = Utils.findRequiredViewAsType(source, R.id.imageChartGraph, "field 'imageChartGraph'", ImageView.class);
    target.imageChartCandle = Utils.findRequiredViewAsType(source, R.id.imageChartCandle, "field 'imageChartCandle'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftButton = null;
    target.imageCoin = null;
    target.textToolbarTitle = null;
    target.textToolbarPrice = null;
    target.textChangePercent = null;
    target.chartCoin = null;
    target.candleCoin = null;
    target.recyclerRange = null;
    target.imageChartGraph = null;
    target.imageChartCandle = null;
  }
}
