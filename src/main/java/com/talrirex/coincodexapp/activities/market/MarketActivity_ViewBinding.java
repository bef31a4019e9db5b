/*
 * Looks up every view the market screen needs by resource ID and stores each one in a matching
 * field of the MarketActivity target, then clears those fields again on request. A constructor
 * pairs a target with a root view to search, and the one-argument form uses the window's decor
 * view as that root. Each lookup is required, so a missing ID or a view of the wrong class stops
 * binding with an exception rather than leaving a null field. The only state kept is the reference
 * to the target. unbind sets that reference to null before clearing the fields, so it may run only
 * once per binding.
 */
package com.talrirex.coincodexapp.activities.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements Unbinder, the handle a caller keeps so it can release the bound views later through
 * unbind.
 */
public class MarketActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until the first unbind
   * and null afterwards, which is how a repeated unbind is detected.
   */
  private MarketActivity target;

  /**
   * Binds against the whole window by using its decor view as the search root. The activity's
   * content view must already be set, or the first required lookup, toolbar, fails.
   */
  public MarketActivity_ViewBinding(MarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search only under source, so any view outside that subtree fails to bind even if
   * it exists elsewhere in the window.
   */
  public MarketActivity_ViewBinding(MarketActivity target, View source) {
    // Kept only so unbind knows which activity's fields to clear; the lookups below write to the
    // parameter directly.
    this.target = target;

    // Each call finds the view with the given ID under source and casts it to the given class. The
    // quoted text names the field in the exception raised when the ID is absent or the view has
    // another class. Assignments run top to bottom, so one failure leaves every later field unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    // Typed as the custom SlideInMenuLayout, so the layout must declare that class, or a subclass
    // of it, at this ID.
    target.layoutMenuThatSlidesIn = Utils.findRequiredViewAsType(source, R.id.layoutMenuThatSlidesIn, "field 'layoutMenuThatSlidesIn'", SlideInMenuLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layoutGlobalCharts = Utils.findRequiredViewAsType(source, R.id.layoutGlobalCharts, "field 'layoutGlobalCharts'", LinearLayout.class);
    target.layoutTopGainers = Utils.findRequiredViewAsType(source, R.id.layoutTopGainers, "field 'layoutTopGainers'", LinearLayout.class);
    target.layoutTopLosers = Utils.findRequiredViewAsType(source, R.id.layoutTopLosers, "field 'layoutTopLosers'", LinearLayout.class);
    target.layoutTopNew = Utils.findRequiredViewAsType(source, R.id.layoutTopNew, "field 'layoutTopNew'", LinearLayout.class);
    // Unlike its three sibling containers, this one is bound as LockableScrollView rather than
    // LinearLayout. Changing the XML tag for this ID means changing the class here too.
    target.layoutViewGlobalCharts = Utils.findRequiredViewAsType(source, R.id.layoutViewGlobalCharts, "field 'layoutViewGlobalCharts'", LockableScrollView.class);
    target.layoutViewTopGainers = Utils.findRequiredViewAsType(source, R.id.layoutViewTopGainers, "field 'layoutViewTopGainers'", LinearLayout.class);
    target.layoutViewTopLosers = Utils.findRequiredViewAsType(source, R.id.layoutViewTopLosers, "field 'layoutViewTopLosers'", LinearLayout.class);
    target.layoutViewTopNew = Utils.findRequiredViewAsType(source, R.id.layoutViewTopNew, "field 'layoutViewTopNew'", LinearLayout.class);
    target.lineGlobalCharts = Utils.findRequiredViewAsType(source, R.id.lineGlobalCharts, "field 'lineGlobalCharts'", LinearLayout.class);
    target.lineTopGainers = Utils.findRequiredViewAsType(source, R.id.lineTopGainers, "field 'lineTopGainers'", LinearLayout.class);
    target.lineTopLosers = Utils.findRequiredViewAsType(source, R.id.lineTopLosers, "field 'lineTopLosers'", LinearLayout.class);
    target.lineTopNew = Utils.findRequiredViewAsType(source, R.id.lineTopNew, "field 'lineTopNew'", LinearLayout.class);
    // The three LineChart fields use the MPAndroidChart library class. An amount TextView and a
    // percent TextView are bound for each chart's subject just below.
    target.chartMarketCap = Utils.findRequiredViewAsType(source, R.id.chartMarketCap, "field 'chartMarketCap'", LineChart.class);
    target.chartBitcoinDominance = Utils.findRequiredViewAsType(source, R.id.chartBitcoinDominance, "field 'chartBitcoinDominance'", LineChart.class);
    target.chartTotalVolume = Utils.findRequiredViewAsType(source, R.id.chartTotalVolume, "field 'chartTotalVolume'", LineChart.class);
    target.textAmountMarketCap = Utils.findRequiredViewAsType(source, R.id.textAmountMarketCap, "field 'textAmountMarketCap'", TextView.class);
    target.textPercentMarketCap = Utils.findRequiredViewAsType(source, R.id.textPercentMarketCap, "field 'textPercentMarketCap'", TextView.class);
    target.textAmountBitcoinDominance = Utils.findRequiredViewAsType(source, R.id.textAmountBitcoinDominance, "field 'textAmountBitcoinDominance'", TextView.class);
    target.textPercentBitcoinDominance = Utils.findRequiredViewAsType(source, R.id.textPercentBitcoinDominance, "field 'textPercentBitcoinDominance'", TextView.class);
    target.textAmountTotalVolume = Utils.findRequiredViewAsType(source, R.id.textAmountTotalVolume, "field 'textAmountTotalVolume'", TextView.class);
    target.textPercentTotalVolume = Utils.findRequiredViewAsType(source, R.id.textPercentTotalVolume, "field 'textPercentTotalVolume'", TextView.class);
    // The G-suffixed sort controls come in groups keyed by name: change and coin bind layout,
    // image and text; price binds layout, text and image; market cap binds layout and text only;
    // volume binds an image only. The same groups repeat with suffixes L and N below.
    target.layoutSortChangeG = Utils.findRequiredViewAsType(source, R.id.layoutSortChangeG, "field 'layoutSortChangeG'", LinearLayout.class);
    target.imageSortChangeG = Utils.findRequiredViewAsType(source, R.id.imageSortChangeG, "field 'imageSortChangeG'", ImageView.class);
    target.textSortChangeG = Utils.findRequiredViewAsType(source, R.id.textSortChangeG, "field 'textSortChangeG'", TextView.class);
    target.layoutSortMarketCapG = Utils.findRequiredViewAsType(source, R.id.layoutSortMarketCapG, "field 'layoutSortMarketCapG'", LinearLayout.class);
    target.textSortMarketCapG = Utils.findRequiredViewAsType(source, R.id.textSortMarketCapG, "field 'textSortMarketCapG'", TextView.class);
    target.layoutSortPriceG = Utils.findRequiredViewAsType(source, R.id.layoutSortPriceG, "field 'layoutSortPriceG'", LinearLayout.class);
    target.textSortPriceG = Utils.findRequiredViewAsType(source, R.id.textSortPriceG, "field 'textSortPriceG'", TextView.class);
    target.imageSortPriceG = Utils.findRequiredViewAsType(source, R.id.imageSortPriceG, "field 'imageSortPriceG'", ImageView.class);
    target.imageSortVolumeG = Utils.findRequiredViewAsType(source, R.id.imageSortVolumeG, "field 'imageSortVolumeG'", ImageView.class);
    target.layoutSortCoinG = Utils.findRequiredViewAsType(source, R.id.layoutSortCoinG, "field 'layoutSortCoinG'", LinearLayout.class);
    target.imageSortCoinG = Utils.findRequiredViewAsType(source, R.id.imageSortCoinG, "field 'imageSortCoinG'", ImageView.class);
    target.textSortCoinG = Utils.findRequiredViewAsType(source, R.id.textSortCoinG, "field 'textSortCoinG'", TextView.class);
    // Resource IDs here use an underscore form such as recyclerRange_g, while the fields use camel
    // case. Renaming either side means editing the ID, the field and the quoted field name
    // together.
    target.recyclerRangeG = Utils.findRequiredViewAsType(source, R.id.recyclerRange_g, "field 'recyclerRangeG'", RecyclerView.class);
    target.recyclerRangeL = Utils.findRequiredViewAsType(source, R.id.recyclerRange_l, "field 'recyclerRangeL'", RecyclerView.class);
    target.recyclerRangeN = Utils.findRequiredViewAsType(source, R.id.recyclerRange_n, "field 'recyclerRangeN'", RecyclerView.class);
    target.recyclerRangeMc = Utils.findRequiredViewAsType(source, R.id.recyclerRange_mc, "field 'recyclerRangeMc'", RecyclerView.class);
    target.recyclerRangeV = Utils.findRequiredViewAsType(source, R.id.recyclerRange_v, "field 'recyclerRangeV'", RecyclerView.class);
    target.recyclerRangeBd = Utils.findRequiredViewAsType(source, R.id.recyclerRange_bd, "field 'recyclerRangeBd'", RecyclerView.class);
    // Mirrors the G block view for view with suffix L, including the same classes. unbind clears
    // the two blocks in the same order.
    target.layoutSortChangeL = Utils.findRequiredViewAsType(source, R.id.layoutSortChangeL, "field 'layoutSortChangeL'", LinearLayout.class);
    target.imageSortChangeL = Utils.findRequiredViewAsType(source, R.id.imageSortChangeL, "field 'imageSortChangeL'", ImageView.class);
    target.textSortChangeL = Utils.findRequiredViewAsType(source, R.id.textSortChangeL, "field 'textSortChangeL'", TextView.class);
    target.layoutSortMarketCapL = Utils.findRequiredViewAsType(source, R.id.layoutSortMarketCapL, "field 'layoutSortMarketCapL'", LinearLayout.class);
    target.textSortMarketCapL = Utils.findRequiredViewAsType(source, R.id.textSortMarketCapL, "field 'textSortMarketCapL'", TextView.class);
    target.layoutSortPriceL = Utils.findRequiredViewAsType(source, R.id.layoutSortPriceL, "field 'layoutSortPriceL'", LinearLayout.class);
    target.textSortPriceL = Utils.findRequiredViewAsType(source, R.id.textSortPriceL, "field 'textSortPriceL'", TextView.class);
    target.imageSortPriceL = Utils.findRequiredViewAsType(source, R.id.imageSortPriceL, "field 'imageSortPriceL'", ImageView.class);
    target.imageSortVolumeL = Utils.findRequiredViewAsType(source, R.id.imageSortVolumeL, "field 'imageSortVolumeL'", ImageView.class);
    target.layoutSortCoinL = Utils.findRequiredViewAsType(source, R.id.layoutSortCoinL, "field 'layoutSortCoinL'", LinearLayout.class);
    target.imageSortCoinL = Utils.findRequiredViewAsType(source, R.id.imageSortCoinL, "field 'imageSortCoinL'", ImageView.class);
    target.textSortCoinL = Utils.findRequiredViewAsType(source, R.id.textSortCoinL, "field 'textSortCoinL'", TextView.class);
    // Third copy of the sort views, suffix N, with the same classes as the G and L copies.
    target.layoutSortChangeN = Utils.findRequiredViewAsType(source, R.id.layoutSortChangeN, "field 'layoutSortChangeN'", LinearLayout.class);
    target.imageSortChangeN = Utils.findRequiredViewAsType(source, R.id.imageSortChangeN, "field 'imageSortChangeN'", ImageView.class);
    target.textSortChangeN = Utils.findRequiredViewAsType(source, R.id.textSortChangeN, "field 'textSortChangeN'", TextView.class);
    target.layoutSortMarketCapN = Utils.findRequiredViewAsType(source, R.id.layoutSortMarketCapN, "field 'layoutSortMarketCapN'", LinearLayout.class);
    target.textSortMarketCapN = Utils.findRequiredViewAsType(source, R.id.textSortMarketCapN, "field 'textSortMarketCapN'", TextView.class);
    target.layoutSortPriceN = Utils.findRequiredViewAsType(source, R.id.layoutSortPriceN, "field 'layoutSortPriceN'", LinearLayout.class);
    target.textSortPriceN = Utils.findRequiredViewAsType(source, R.id.textSortPriceN, "field 'textSortPriceN'", TextView.class);
    target.imageSortPriceN = Utils.findRequiredViewAsType(source, R.id.imageSortPriceN, "field 'imageSortPriceN'", ImageView.class);
    target.imageSortVolumeN = Utils.findRequiredViewAsType(source, R.id.imageSortVolumeN, "field 'imageSortVolumeN'", ImageView.class);
    target.layoutSortCoinN = Utils.findRequiredViewAsType(source, R.id.layoutSortCoinN, "field 'layoutSortCoinN'", LinearLayout.class);
    target.imageSortCoinN = Utils.findRequiredViewAsType(source, R.id.imageSortCoinN, "field 'imageSortCoinN'", ImageView.class);
    target.textSortCoinN = Utils.findRequiredViewAsType(source, R.id.textSortCoinN, "field 'textSortCoinN'", TextView.class);
    // textBitCoinDominance is a separate field and ID from textAmountBitcoinDominance above, so
    // the layout must provide both.
    target.textBitCoinDominance = Utils.findRequiredViewAsType(source, R.id.textBitCoinDominance, "field 'textBitCoinDominance'", TextView.class);
    target.textTotalVolume = Utils.findRequiredViewAsType(source, R.id.textTotalVolume, "field 'textTotalVolume'", TextView.class);
    target.textMarketCap = Utils.findRequiredViewAsType(source, R.id.textMarketCap, "field 'textMarketCap'", TextView.class);
    // Bound last. Only the references are stored here; no adapter or layout manager is attached to
    // these lists.
    target.recyclerTopGainers = Utils.findRequiredViewAsType(source, R.id.recyclerTopGainers, "field 'recyclerTopGainers'", RecyclerView.class);
    target.recyclerTopLosers = Utils.findRequiredViewAsType(source, R.id.recyclerTopLosers, "field 'recyclerTopLosers'", RecyclerView.class);
    target.recyclerTopNew = Utils.findRequiredViewAsType(source, R.id.recyclerTopNew, "field 'recyclerTopNew'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the check and the clearing below use the same
    // reference after the field itself is nulled.
    MarketActivity target = this.target;
    // A second unbind on the same object throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binding stops holding the activity and any later
    // unbind call fails the check above.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the activity drops its view
    // references. Activity code that reads these fields afterwards gets null. A field added to the
    // constructor needs a matching line here.
    target.toolbar = null;
    target.layoutLeftButton = null;
    target.layoutMenuThatSlidesIn = null;
    target.coordinatorLayout = null;
    target.layoutGlobalCharts = null;
    target.layoutTopGainers = null;
    target.layoutTopLosers = null;
    target.layoutTopNew = null;
    target.layoutViewGlobalCharts = null;
    target.layoutViewTopGainers = null;
    target.layoutViewTopLosers = null;
    target.layoutViewTopNew = null;
    target.lineGlobalCharts = null;
    target.lineTopGainers = null;
    target.lineTopLosers = null;
    target.lineTopNew = null;
    target.chartMarketCap = null;
    target.chartBitcoinDominance = null;
    target.chartTotalVolume = null;
    target.textAmountMarketCap = null;
    target.textPercentMarketCap = null;
    target.textAmountBitcoinDominance = null;
    target.textPercentBitcoinDominance = null;
    target.textAmountTotalVolume = null;
    target.textPercentTotalVolume = null;
    target.layoutSortChangeG = null;
    target.imageSortChangeG = null;
    target.textSortChangeG = null;
    target.layoutSortMarketCapG = null;
    target.textSortMarketCapG = null;
    target.layoutSortPriceG = null;
    target.textSortPriceG = null;
    target.imageSortPriceG = null;
    target.imageSortVolumeG = null;
    target.layoutSortCoinG = null;
    target.imageSortCoinG = null;
    target.textSortCoinG = null;
    target.recyclerRangeG = null;
    target.recyclerRangeL = null;
    target.recyclerRangeN = null;
    target.recyclerRangeMc = null;
    target.recyclerRangeV = null;
    target.recyclerRangeBd = null;
    target.layoutSortChangeL = null;
    target.imageSortChangeL = null;
    target.textSortChangeL = null;
    target.layoutSortMarketCapL = null;
    target.textSortMarketCapL = null;
    target.layoutSortPriceL = null;
    target.textSortPriceL = null;
    target.imageSortPriceL = null;
    target.imageSortVolumeL = null;
    target.layoutSortCoinL = null;
    target.imageSortCoinL = null;
    target.textSortCoinL = null;
    target.layoutSortChangeN = null;
    target.imageSortChangeN = null;
    target.textSortChangeN = null;
    target.layoutSortMarketCapN = null;
    target.textSortMarketCapN = null;
    target.layoutSortPriceN = null;
    target.textSortPriceN = null;
    target.imageSortPriceN = null;
    target.imageSortVolumeN = null;
    target.layoutSortCoinN = null;
    target.imageSortCoinN = null;
    target.textSortCoinN = null;
    target.textBitCoinDominance = null;
    target.textTotalVolume = null;
    target.textMarketCap = null;
    target.recyclerTopGainers = null;
    target.recyclerTopLosers = null;
    // Last of the cleared fields. After this the target holds none of the bound views, though
    // nothing here changes the views themselves.
    target.recyclerTopNew = null;
  }
}
