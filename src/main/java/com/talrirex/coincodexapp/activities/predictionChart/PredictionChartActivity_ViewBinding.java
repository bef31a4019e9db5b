/*
 * Looks up the prediction chart screen's toolbar views and line chart by id, stores them in the
 * activity's fields, and clears them again on unbind. One constructor searches the activity
 * window's decor view; the other takes any root view. Every lookup is required, so construction
 * fails if the layout lacks an id or holds a different view type under it.
 */
package com.talrirex.coincodexapp.activities.predictionChart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.LineChart;

public class PredictionChartActivity_ViewBinding implements Unbinder {
  private PredictionChartActivity target;

  /**
   * Uses the whole window as the search root, so it must run after the activity has set its
   * content view.
   */
  public PredictionChartActivity_ViewBinding(PredictionChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PredictionChartActivity_ViewBinding(PredictionChartActivity target, View source) {
    this.target = target;

    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageCoin = Utils.findRequiredViewAsType(source, R.id.imageCoin, "field 'imageCoin'", ImageView.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.textToolbarPrice = Utils.findRequiredViewAsType(source, R.id.textToolbarPrice, "field 'textToolbarPrice'", TextView.class);
    target.textChangePercent = Utils.findRequiredViewAsType(source, R.id.textChangePercent, "field 'textChangePercent'", TextView.class);
    target.chartCoin = Utils.findRequiredViewAsType(source, R.id.chartCoin, "field 'chartCoin'", LineChart.class);
  }

  @Override
  public void unbind() {
    PredictionChartActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftButton = null;
    target.imageCoin = null;
    target.textToolbarTitle = null;
    target.textToolbarPrice = null;
    target.textChangePercent = null;
    target.chartCoin = null;
  }
}
