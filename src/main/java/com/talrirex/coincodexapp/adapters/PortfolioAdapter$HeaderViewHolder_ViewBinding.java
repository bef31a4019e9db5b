/*
 * Connects the portfolio header holder's view fields to the views in its inflated layout and
 * releases them again. The constructor looks up each view by resource id and assigns it to the
 * matching field on the target. unbind clears the same fields and the stored target. Construction
 * must come first. unbind works only once: a second call finds no target and throws.
 */
package com.talrirex.coincodexapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.LineChart;

public class PortfolioAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private PortfolioAdapter.HeaderViewHolder target;

  public PortfolioAdapter$HeaderViewHolder_ViewBinding(PortfolioAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source; if it is absent or of
    // another type, the call fails with an error that uses the quoted field text.
    target.imageHiddenChart = Utils.findRequiredViewAsType(source, R.id.imageHiddenChart, "field 'imageHiddenChart'", ImageView.class);
    target.layoutSortCoin = Utils.findRequiredViewAsType(source, R.id.layoutSortCoin, "field 'layoutSortCoin'", LinearLayout.class);
    target.textSortCoin = Utils.findRequiredViewAsType(source, R.id.textSortCoin, "field 'textSortCoin'", TextView.class);
    target.layoutSortQty = Utils.findRequiredViewAsType(source, R.id.layoutSortQty, "field 'layoutSortQty'", LinearLayout.class);
    target.textSortQty = Utils.findRequiredViewAsType(source, R.id.textSortQty, "field 'textSortQty'", TextView.class);
    target.layoutSortBalance = Utils.findRequiredViewAsType(source, R.id.layoutSortBalance, "field 'layoutSortBalance'", LinearLayout.class);
    target.textSortBalance = Utils.findRequiredViewAsType(source, R.id.textSortBalance, "field 'textSortBalance'", TextView.class);
    target.layoutSortPL = Utils.findRequiredViewAsType(source, R.id.layoutSortPL, "field 'layoutSortPL'", LinearLayout.class);
    target.textSortPL = Utils.findRequiredViewAsType(source, R.id.textSortPL, "field 'textSortPL'", TextView.class);
    target.layoutSortPrice = Utils.findRequiredViewAsType(source, R.id.layoutSortPrice, "field 'layoutSortPrice'", LinearLayout.class);
    target.textSortPrice = Utils.findRequiredViewAsType(source, R.id.textSortPrice, "field 'textSortPrice'", TextView.class);
    target.layoutSortChange = Utils.findRequiredViewAsType(source, R.id.layoutSortChange, "field 'layoutSortChange'", LinearLayout.class);
    target.textSortChange = Utils.findRequiredViewAsType(source, R.id.textSortChange, "field 'textSortChange'", TextView.class);
    target.imageSortLeft = Utils.findRequiredViewAsType(source, R.id.imageSortLeft, "field 'imageSortLeft'", ImageView.class);
    target.imageSortCenter = Utils.findRequiredViewAsType(source, R.id.imageSortCenter, "field 'imageSortCenter'", ImageView.class);
    target.imageSortRight = Utils.findRequiredViewAsType(source, R.id.imageSortRight, "field 'imageSortRight'", ImageView.class);
    target.layoutPortfolioChart = Utils.findRequiredViewAsType(source, R.id.layoutPortfolioChart, "field 'layoutPortfolioChart'", LinearLayout.class);
    // The chart and the range list are bound the same way as the plain views; only the requested
    // class differs.
    target.chartCoin = Utils.findRequiredViewAsType(source, R.id.chartCoin, "field 'chartCoin'", LineChart.class);
    target.imageFullscreenGraph = Utils.findRequiredViewAsType(source, R.id.imageFullscreenGraph, "field 'imageFullscreenGraph'", ImageView.class);
    target.recyclerRange = Utils.findRequiredViewAsType(source, R.id.recyclerRange, "field 'recyclerRange'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PortfolioAdapter.HeaderViewHolder target = this.target;
    // Reading the target into a local and clearing the stored one before nulling the fields makes
    // a repeat call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the old layout's views, so those views
    // cannot be reached through the holder after unbinding.
    target.imageHiddenChart = null;
    target.layoutSortCoin = null;
    target.textSortCoin = null;
    target.layoutSortQty = null;
    target.textSortQty = null;
    target.layoutSortBalance = null;
    target.textSortBalance = null;
    target.layoutSortPL = null;
    target.textSortPL = null;
    target.layoutSortPrice = null;
    target.textSortPrice = null;
    target.layoutSortChange = null;
    target.textSortChange = null;
    target.imageSortLeft = null;
    target.imageSortCenter = null;
    target.imageSortRight = null;
    target.layoutPortfolioChart = null;
    target.chartCoin = null;
    target.imageFullscreenGraph = null;
    target.recyclerRange = null;
  }
}
