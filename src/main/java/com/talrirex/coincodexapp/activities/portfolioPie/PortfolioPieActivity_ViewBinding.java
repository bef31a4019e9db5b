/*
 * Attaches the portfolio pie screen's views to fields of a PortfolioPieActivity, and later
 * releases them. A constructor finds each view by id under a root view and stores it in a field of
 * the activity. unbind clears those fields and drops its own reference to the activity. The
 * binding must be created after the activity's layout is in place. unbind can run only once,
 * because a second call throws IllegalStateException.
 */
package com.talrirex.coincodexapp.activities.portfolioPie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.github.mikephil.charting.charts.PieChart;

public class PortfolioPieActivity_ViewBinding implements Unbinder {
  private PortfolioPieActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set for
   * the ids to resolve.
   */
  public PortfolioPieActivity_ViewBinding(PortfolioPieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id, or a view that is not of the requested class, ends
   * construction with an exception that includes the quoted field description. Fields bound on
   * earlier lines stay assigned.
   */
  public PortfolioPieActivity_ViewBinding(PortfolioPieActivity target, View source) {
    this.target = target;

    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The PieChart class comes from the MPAndroidChart library, so the layout element with this id
    // must be that chart type.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageHiddenPie = Utils.findRequiredViewAsType(source, R.id.imageHiddenPie, "field 'imageHiddenPie'", ImageView.class);
    // Five summary rows follow, each with three TextViews: a label, a value and a current value.
    // The rows are range, top performer, least profitable, worst performer and most profitable.
    // Each field name matches its id exactly.
    target.textLineRange = Utils.findRequiredViewAsType(source, R.id.textLineRange, "field 'textLineRange'", TextView.class);
    target.textLineRangeValue = Utils.findRequiredViewAsType(source, R.id.textLineRangeValue, "field 'textLineRangeValue'", TextView.class);
    target.textLineRangeValueCurrent = Utils.findRequiredViewAsType(source, R.id.textLineRangeValueCurrent, "field 'textLineRangeValueCurrent'", TextView.class);
    target.textLineTopPerformer = Utils.findRequiredViewAsType(source, R.id.textLineTopPerformer, "field 'textLineTopPerformer'", TextView.class);
    target.textLineTopPerformerValue = Utils.findRequiredViewAsType(source, R.id.textLineTopPerformerValue, "field 'textLineTopPerformerValue'", TextView.class);
    target.textLineTopPerformerValueCurrent = Utils.findRequiredViewAsType(source, R.id.textLineTopPerformerValueCurrent, "field 'textLineTopPerformerValueCurrent'", TextView.class);
    target.textLineLeastProfitable = Utils.findRequiredViewAsType(source, R.id.textLineLeastProfitable, "field 'textLineLeastProfitable'", TextView.class);
    target.textLineLeastProfitableValue = Utils.findRequiredViewAsType(source, R.id.textLineLeastProfitableValue, "field 'textLineLeastProfitableValue'", TextView.class);
    target.textLineLeastProfitableValueCurrent = Utils.findRequiredViewAsType(source, R.id.textLineLeastProfitableValueCurrent, "field 'textLineLeastProfitableValueCurrent'", TextView.class);
    target.textLineWorstPerformer = Utils.findRequiredViewAsType(source, R.id.textLineWorstPerformer, "field 'textLineWorstPerformer'", TextView.class);
    target.textLineWorstPerformerValue = Utils.findRequiredViewAsType(source, R.id.textLineWorstPerformerValue, "field 'textLineWorstPerformerValue'", TextView.class);
    target.textLineWorstPerformerValueCurrent = Utils.findRequiredViewAsType(source, R.id.textLineWorstPerformerValueCurrent, "field 'textLineWorstPerformerValueCurrent'", TextView.class);
    target.textLineMostProfitable = Utils.findRequiredViewAsType(source, R.id.textLineMostProfitable, "field 'textLineMostProfitable'", TextView.class);
    target.textLineMostProfitableValue = Utils.findRequiredViewAsType(source, R.id.textLineMostProfitableValue, "field 'textLineMostProfitableValue'", TextView.class);
    target.textLineMostProfitableValueCurrent = Utils.findRequiredViewAsType(source, R.id.textLineMostProfitableValueCurrent, "field 'textLineMostProfitableValueCurrent'", TextView.class);
    // The RecyclerView is only found here. No adapter or layout manager is set in this class.
    target.recyclerRange = Utils.findRequiredViewAsType(source, R.id.recyclerRange, "field 'recyclerRange'", RecyclerView.class);
  }

  /**
   * Copying target to a local and setting the field to null first means a second call fails at the
   * check rather than touching the activity again. After this the activity holds no references to
   * these views.
   */
  @Override
  public void unbind() {
    PortfolioPieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, one line per field from the
    // constructor.
    target.textToolbarTitle = null;
    target.toolbar = null;
    target.pieChart = null;
    target.layoutLeftButton = null;
    target.imageHiddenPie = null;
    target.textLineRange = null;
    target.textLineRangeValue = null;
    target.textLineRangeValueCurrent = null;
    target.textLineTopPerformer = null;
    target.textLineTopPerformerValue = null;
    target.textLineTopPerformerValueCurrent = null;
    target.textLineLeastProfitable = null;
    target.textLineLeastProfitableValue = null;
    target.textLineLeastProfitableValueCurrent = null;
    target.textLineWorstPerformer = null;
    target.textLineWorstPerformerValue = null;
    target.textLineWorstPerformerValueCurrent = null;
    target.textLineMostProfitable = null;
    target.textLineMostProfitableValue = null;
    target.textLineMostProfitableValueCurrent = null;
    target.recyclerRange = null;
  }
}
