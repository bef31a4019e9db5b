/*
 * Attaches the portfolio chart screen's views to fields of a PortfolioChartActivity, and later
 * clears them. A constructor finds each view by id under a root view and assigns it to the
 * matching field. unbind then sets every field, and the held target, to null. The binding must be
 * created after the activity's layout is in place. unbind can run only once per instance, because
 * a second call throws.
 */
package com.talrirex.coincodexapp.activities.portfolioChart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;

public class PortfolioChartActivity_ViewBinding implements Unbinder {
  private PortfolioChartActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every lookup fails.
   */
  public PortfolioChartActivity_ViewBinding(PortfolioChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, stops construction with
   * an exception carrying the quoted field description. Fields assigned before the failing line
   * keep their views.
   */
  public PortfolioChartActivity_ViewBinding(PortfolioChartActivity target, View source) {
    this.target = target;

    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.imageToolbarBack = Utils.findRequiredViewAsType(source, R.id.imageToolbarBack, "field 'imageToolbarBack'", ImageView.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageCoin = Utils.findRequiredViewAsType(source, R.id.imageCoin, "field 'imageCoin'", ImageView.class);
    // The line chart and the candlestick chart are both bound at once. Nothing here decides which
    // one is shown.
    target.chartCoin = Utils.findRequiredViewAsType(source, R.id.chartCoin, "field 'chartCoin'", LineChart.class);
    target.candleCoin = Utils.findRequiredViewAsType(source, R.id.candleCoin, "field 'candleCoin'", CandleStickChart.class);
    target.chartLoading = Utils.findRequiredViewAsType(source, R.id.chartLoading, "field 'chartLoading'", ProgressBar.class);
    target.imageChartCandle = Utils.findRequiredViewAsType(source, R.id.imageChartCandle, "field 'imageChartCandle'", ImageView.class);
    target.imageChartGraph = Utils.findRequiredViewAsType(source, R.id.imageChartGraph, "field 'imageChartGraph'", ImageView.class);
    target.textToolbarPrice = Utils.findRequiredViewAsType(source, R.id.textToolbarPrice, "field 'textToolbarPrice'", TextView.class);
    target.textChangePercent = Utils.findRequiredViewAsType(source, R.id.textChangePercent, "field 'textChangePercent'", TextView.class);
    // Ids textButton1 to textButton7 go to fields button1 to button7, each bound as a TextView.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.textButton1, "field 'button1'", TextView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.textButton2, "field 'button2'", TextView.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.textButton3, "field 'button3'", TextView.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.textButton4, "field 'button4'", TextView.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.textButton5, "field 'button5'", TextView.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.textButton6, "field 'button6'", TextView.class);
    target.button7 = Utils.findRequiredViewAsType(source, R.id.textButton7, "field 'button7'", TextView.class);
  }

  /**
   * target is set to null before the fields are cleared. A repeated call therefore stops at the
   * null check with IllegalStateException instead of touching the activity again.
   */
  @Override
  public void unbind() {
    PortfolioChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textToolbarTitle = null;
    target.imageToolbarBack = null;
    target.layoutLeftButton = null;
    target.imageCoin = null;
    target.chartCoin = null;
    target.candleCoin = null;
    target.chartLoading = null;
    target.imageChartCandle = null;
    target.imageChartGraph = null;
    target.textToolbarPrice = null;
    target.textChangePercent = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
  }
}
