/*
 * Runs a market screen with four tabs. One tab holds three global line charts: total market cap,
 * total volume, and bitcoin market cap as a share of total market cap. The other three are coin
 * lists for gainers, losers and new coins, read from Realm. onCreate binds the views, builds six
 * horizontal range-button strips and then calls setupUI, which paints the sort headers, shows the
 * selected tab and starts its load. A tap on a strip writes one period field and reloads only the
 * matching chart or list. Chart data arrives in MainApplication callbacks as JSON arrays of rows,
 * which setGraphPoints and setBitcoinDominance filter by period, turn into chart entries and
 * style. setToggles keeps every strip's selected button in step with the period fields, and the
 * shared touched flag lets chart gestures lock the scroll container.
 */
package com.talrirex.coincodexapp.activities.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.GraphPoint;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.models.Metadata;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.PercentAxisFormatter;
import com.talrirex.coincodexapp.views.CustomPercentMarkerView;
import com.talrirex.coincodexapp.views.CustomPriceMarkerView;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Holds the tab, period and sort state that the setup methods read and write. None of it is
 * static, so each new instance starts from the defaults set in the field declarations and in
 * onCreate.
 */
public class MarketActivity extends AppCompatPinCodeActivity {

    /**
     * Passed to the base class through setCoordinatorLayout right after ButterKnife binds the
     * views.
     */
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Acts as the back control: setupListeners makes a tap finish this activity.
     */
    @BindView(R.id.layoutLeftButton) LinearLayout layoutLeftButton;

    /**
     * Target of showSlidesInMenu, which passes its arguments through to this view unchanged.
     */
    @BindView(R.id.layoutMenuThatSlidesIn) SlideInMenuLayout layoutMenuThatSlidesIn;

    /**
     * Each chart has three header views: title, headline amount and bracketed percent. While a
     * finger is on a chart, its gesture listener sets all three to GONE and restores them to
     * VISIBLE when the gesture ends. setMarketCap, setTotalValue and setBitcoinDominance fill the
     * amount and percent views.
     */
    @BindView(R.id.textBitCoinDominance) TextView textBitCoinDominance;

    @BindView(R.id.textAmountBitcoinDominance) TextView textAmountBitcoinDominance;

    @BindView(R.id.textPercentBitcoinDominance) TextView textPercentBitcoinDominance;

    @BindView(R.id.textTotalVolume) TextView textTotalVolume;

    @BindView(R.id.textAmountTotalVolume) TextView textAmountTotalVolume;

    @BindView(R.id.textPercentTotalVolume) TextView textPercentTotalVolume;

    @BindView(R.id.textMarketCap) TextView textMarketCap;

    @BindView(R.id.textAmountMarketCap) TextView textAmountMarketCap;

    @BindView(R.id.textPercentMarketCap) TextView textPercentMarketCap;

    /**
     * Scrollable body of the global-charts tab. The chart gesture listeners turn its scrolling off
     * once a touch has lasted SCROLL_LOCK_DELAY milliseconds, and back on at gesture end.
     */
    @BindView(R.id.layoutViewGlobalCharts) LockableScrollView layoutViewGlobalCharts;

    @BindView(R.id.chartBitcoinDominance) LineChart chartBitcoinDominance;

    @BindView(R.id.chartTotalVolume) LineChart chartTotalVolume;

    @BindView(R.id.chartMarketCap) LineChart chartMarketCap;

    /**
     * The layoutView* containers are the four tab bodies. setupUI makes exactly one of them
     * VISIBLE and the rest GONE, so hidden tabs take no space.
     */
    @BindView(R.id.layoutViewTopGainers) LinearLayout layoutViewTopGainers;

    @BindView(R.id.recyclerTopGainers) RecyclerView recyclerTopGainers;

    @BindView(R.id.layoutViewTopLosers) LinearLayout layoutViewTopLosers;

    @BindView(R.id.recyclerTopLosers) RecyclerView recyclerTopLosers;

    @BindView(R.id.layoutViewTopNew) LinearLayout layoutViewTopNew;

    @BindView(R.id.recyclerTopNew) RecyclerView recyclerTopNew;

    /**
     * Tab buttons wired in setupListeners. Each tap stores a tab index in selectedTab and calls
     * setupUI.
     */
    @BindView(R.id.layoutTopGainers) LinearLayout layoutTopGainers;

    @BindView(R.id.layoutTopLosers) LinearLayout layoutTopLosers;

    @BindView(R.id.layoutTopNew) LinearLayout layoutTopNew;

    @BindView(R.id.layoutGlobalCharts) LinearLayout layoutGlobalCharts;

    /**
     * Under-line indicators for the four tabs. setupUI switches them between VISIBLE and
     * INVISIBLE, so hidden indicators keep their space and the tab row does not shift.
     */
    @BindView(R.id.lineTopGainers) LinearLayout lineTopGainers;

    @BindView(R.id.lineTopLosers) LinearLayout lineTopLosers;

    @BindView(R.id.lineTopNew) LinearLayout lineTopNew;

    @BindView(R.id.lineGlobalCharts) LinearLayout lineGlobalCharts;

    /**
     * Range strips, one per period field: G drives periodGainers, L periodLoosers, N periodNew, V
     * periodTotalVolume, Bd periodBitcoinDominance and Mc periodMarketCap.
     */
    @BindView(R.id.recyclerRange_g) RecyclerView recyclerRangeG;

    @BindView(R.id.recyclerRange_l) RecyclerView recyclerRangeL;

    @BindView(R.id.recyclerRange_n) RecyclerView recyclerRangeN;

    @BindView(R.id.recyclerRange_v) RecyclerView recyclerRangeV;

    @BindView(R.id.recyclerRange_bd) RecyclerView recyclerRangeBd;

    @BindView(R.id.recyclerRange_mc) RecyclerView recyclerRangeMc;

    /**
     * Sort header texts, containers and arrow images for the gainers list (suffix G), then losers
     * (L) and new coins (N). setupUI highlights at most one text and shows at most one arrow per
     * list, according to that list's sort field.
     */
    @BindView(R.id.textSortCoinG) TextView textSortCoinG;

    @BindView(R.id.textSortChangeG) TextView textSortChangeG;

    @BindView(R.id.textSortMarketCapG) TextView textSortMarketCapG;

    @BindView(R.id.textSortPriceG) TextView textSortPriceG;

    @BindView(R.id.layoutSortCoinG) LinearLayout layoutSortCoinG;

    @BindView(R.id.layoutSortChangeG) LinearLayout layoutSortChangeG;

    @BindView(R.id.layoutSortMarketCapG) LinearLayout layoutSortMarketCapG;

    @BindView(R.id.layoutSortPriceG) LinearLayout layoutSortPriceG;

    /**
     * The imageSortVolume* arrows are made visible both for the last_market_cap_usd and for the
     * volume_24_usd sort fields.
     */
    @BindView(R.id.imageSortCoinG) ImageView imageSortCoinG;

    @BindView(R.id.imageSortChangeG) ImageView imageSortChangeG;

    @BindView(R.id.imageSortVolumeG) ImageView imageSortVolumeG;

    @BindView(R.id.imageSortPriceG) ImageView imageSortPriceG;

    @BindView(R.id.textSortCoinL) TextView textSortCoinL;

    @BindView(R.id.textSortChangeL) TextView textSortChangeL;

    @BindView(R.id.textSortMarketCapL) TextView textSortMarketCapL;

    @BindView(R.id.textSortPriceL) TextView textSortPriceL;

    @BindView(R.id.layoutSortCoinL) LinearLayout layoutSortCoinL;

    @BindView(R.id.layoutSortChangeL) LinearLayout layoutSortChangeL;

    @BindView(R.id.layoutSortMarketCapL) LinearLayout layoutSortMarketCapL;

    @BindView(R.id.layoutSortPriceL) LinearLayout layoutSortPriceL;

    @BindView(R.id.imageSortCoinL) ImageView imageSortCoinL;

    @BindView(R.id.imageSortChangeL) ImageView imageSortChangeL;

    @BindView(R.id.imageSortVolumeL) ImageView imageSortVolumeL;

    @BindView(R.id.imageSortPriceL) ImageView imageSortPriceL;

    @BindView(R.id.textSortCoinN) TextView textSortCoinN;

    @BindView(R.id.textSortChangeN) TextView textSortChangeN;

    @BindView(R.id.textSortMarketCapN) TextView textSortMarketCapN;

    @BindView(R.id.textSortPriceN) TextView textSortPriceN;

    @BindView(R.id.layoutSortCoinN) LinearLayout layoutSortCoinN;

    @BindView(R.id.layoutSortChangeN) LinearLayout layoutSortChangeN;

    @BindView(R.id.layoutSortMarketCapN) LinearLayout layoutSortMarketCapN;

    @BindView(R.id.layoutSortPriceN) LinearLayout layoutSortPriceN;

    @BindView(R.id.imageSortCoinN) ImageView imageSortCoinN;

    @BindView(R.id.imageSortChangeN) ImageView imageSortChangeN;

    @BindView(R.id.imageSortVolumeN) ImageView imageSortVolumeN;

    @BindView(R.id.imageSortPriceN) ImageView imageSortPriceN;

    /**
     * Each list setup assigns a fresh LinearLayoutManager to this field. A fresh one is needed
     * because a LayoutManager can be attached to only one RecyclerView. The field therefore refers
     * to whichever list was set up most recently.
     */
    private LinearLayoutManager manager;

    /**
     * Realm query results backing the three list adapters. They are replaced on every refresh or
     * rebuild, and the item-click handlers index into the current value at click time.
     */
    private RealmResults<Coin> coinsGainers;

    private RealmResults<Coin> coinsLosers;

    private RealmResults<Coin> coinsNew;

    /**
     * One CoinsRealmAdapter per list. The gainers and losers adapters are reused by their refresh
     * methods, while the new-coins adapter is recreated each time its callback fires.
     */
    private CoinsRealmAdapter adapterGainers;

    private CoinsRealmAdapter adapterLosers;

    private CoinsRealmAdapter adapterNew;

    /**
     * Adapters for the six range strips. All six must exist before setToggles runs, because it
     * walks each one's items with no null checks.
     */
    private RangeAdapter rangeAdapterG;

    private RangeAdapter rangeAdapterL;

    private RangeAdapter rangeAdapterN;

    private RangeAdapter rangeAdapterV;

    private RangeAdapter rangeAdapterBd;

    private RangeAdapter rangeAdapterMc;

    /**
     * Gainers default to descending order and losers to ascending order on the same percent-change
     * field. New coins default to descending order on created.
     */
    private Sort sortDirectionG = Sort.DESCENDING;

    /**
     * The literal [period] token stays inside the string. setupUI compares against this exact
     * text, and the value is passed unchanged to the Realm query helpers.
     */
    private String sortFieldG = "price_change_[period]_percent";

    private Sort sortDirectionL = Sort.ASCENDING;

    private String sortFieldL = "price_change_[period]_percent";

    private Sort sortDirectionN = Sort.DESCENDING;

    private String sortFieldN = "created";

    /**
     * 0 is the global charts, 1 gainers, 2 losers and 3 new coins. Any other value makes setupUI
     * skip the tab switch and load nothing, though it still calls setToggles.
     */
    private Integer selectedTab = 0;

    /**
     * List periods start at "1D". Every value must equal a RangeButton code for setToggles to
     * select a button; an unmatched value leaves the whole strip unselected.
     */
    private String periodGainers = "1D";

    private String periodLoosers = "1D";

    private String periodNew = "1D";

    /**
     * These chart periods get no initializer. They are assigned in onCreate before the range
     * strips are built, because the strip builders call equals on them and would throw on null.
     */
    private String periodTotalVolume;

    private String periodMarketCap;

    private String periodBitcoinDominance;

    /**
     * Shared by all three chart gesture listeners: set true at gesture start, set false at gesture
     * end, and read by the delayed Timer task to decide whether to lock scrolling. A tap shorter
     * than SCROLL_LOCK_DELAY clears it before the task runs, so no lock happens.
     */
    private Boolean touched = false;

    /**
     * Order matters here: binding first, then the period defaults, then the six strips, then the
     * listeners, and setupUI last. setupUI ends in setToggles, which needs all six range adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_market);

        ButterKnife.bind(this);

        // Called immediately after ButterKnife.bind, because before binding the coordinatorLayout
        // field is still null.
        setCoordinatorLayout(coordinatorLayout);

        setSupportActionBar(toolbar);

        // The toolbar's up arrow is hidden; leaving the screen goes through layoutLeftButton
        // instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // All three chart ranges start at the 24-hour code. These assignments must stay above the
        // setupRangeToggles* calls.
        this.periodTotalVolume = "1D";
        this.periodMarketCap = "1D";
        this.periodBitcoinDominance = "1D";

        MainApplication.getInstance().getCurrencyCoin();

        // Building the strips in this order has no effect on the result; what counts is that all
        // six are built before setupUI calls setToggles.
        setupRangeTogglesMc();
        setupRangeTogglesBd();
        setupRangeTogglesV();
        setupRangeTogglesL();
        setupRangeTogglesG();
        setupRangeTogglesN();
        setupListeners();
        // The first pass always uses tab 0, so the three global chart loads start even when an
        // extra below picks another tab.
        setupUI();

        // A "tab" extra of gainers, losers or new selects tab 1, 2 or 3 and runs setupUI a second
        // time. For example, tab="losers" sets selectedTab to 2 and shows layoutViewTopLosers. Any
        // other value leaves the global charts showing.
        if (getIntent().hasExtra("tab")) {
            if (getIntent().getStringExtra("tab").equals("gainers")) {
                this.selectedTab = 1;
                setupUI();
            } else if (getIntent().getStringExtra("tab").equals("losers")) {
                this.selectedTab = 2;
                setupUI();
            } else if (getIntent().getStringExtra("tab").equals("new")) {
                this.selectedTab = 3;
                setupUI();
            }
        }
    }

    /**
     * Builds the total-volume range strip from ten RangeButtons, each given a label, a period code
     * and whether it matches periodTotalVolume. Some labels differ from their codes: "24H" is
     * "1D", "1M" is "30D" and "1Y" is "365D". Chart strips offer ALL but no 1H. A tap stores the
     * code, resyncs every strip, reloads the volume chart and logs an analytics event.
     */
    private void setupRangeTogglesV() {
        // A local manager, separate from the manager field, because each RecyclerView needs its
        // own LayoutManager instance.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRangeV.setLayoutManager(manager);
        recyclerRangeV.setLongClickable(true);

        final List<RangeButton> items = new ArrayList<>();
        items.add(new RangeButton("24H", "1D", this.periodTotalVolume.equals("1D")));
        items.add(new RangeButton("7D", "7D", this.periodTotalVolume.equals("7D")));
        items.add(new RangeButton("1M", "30D", this.periodTotalVolume.equals("30D")));
        items.add(new RangeButton("3M", "90D", this.periodTotalVolume.equals("90D")));
        items.add(new RangeButton("6M", "180D", this.periodTotalVolume.equals("180D")));
        items.add(new RangeButton("YTD", "YTD", this.periodTotalVolume.equals("YTD")));
        items.add(new RangeButton("1Y", "365D", this.periodTotalVolume.equals("365D")));
        items.add(new RangeButton("3Y", "3Y", this.periodTotalVolume.equals("3Y")));
        items.add(new RangeButton("5Y", "5Y", this.periodTotalVolume.equals("5Y")));
        items.add(new RangeButton(getString(R.string.all_all_capital), "ALL", this.periodTotalVolume.equals("ALL")));

        // The window width in pixels minus 20 dp goes to the adapter as its last argument.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20, this);

        // This callback does nothing and returns false, so any message the adapter sends through
        // it is ignored here.
        rangeAdapterV = new RangeAdapter(items, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        }, width);
        rangeAdapterV.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // The code is read from the captured list, so it always matches the row that was
                // tapped.
                periodTotalVolume = items.get(position).getRangeCode();
                // The strips are resynced before the reload starts, so the new choice is visible
                // while the chart is dimmed and loading.
                setToggles();
                setTotalValue();

                // If logging the analytics event fails, the exception is printed and swallowed so
                // the range change still completes.
                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                // Selects the tapped row and clears any other selected row. Only rows whose flag
                // changes are notified, so at most two rows rebind on a typical tap.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                        rangeAdapterV.notifyItemChanged(i);
                    } else {
                        if (items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            rangeAdapterV.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        recyclerRangeV.setAdapter(rangeAdapterV);
        // With no item animator, notifyItemChanged redraws a button in place without the default
        // change cross-fade.
        recyclerRangeV.setItemAnimator(null);
    }

    /**
     * Same structure as the volume strip, but it drives periodBitcoinDominance and a tap reloads
     * the dominance chart through setBitcoinDominance.
     */
    private void setupRangeTogglesBd() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRangeBd.setLayoutManager(manager);
        recyclerRangeBd.setLongClickable(true);

        final List<RangeButton> items = new ArrayList<>();
        items.add(new RangeButton("24H", "1D", this.periodBitcoinDominance.equals("1D")));
        items.add(new RangeButton("7D", "7D", this.periodBitcoinDominance.equals("7D")));
        items.add(new RangeButton("1M", "30D", this.periodBitcoinDominance.equals("30D")));
        items.add(new RangeButton("3M", "90D", this.periodBitcoinDominance.equals("90D")));
        items.add(new RangeButton("6M", "180D", this.periodBitcoinDominance.equals("180D")));
        items.add(new RangeButton("YTD", "YTD", this.periodBitcoinDominance.equals("YTD")));
        items.add(new RangeButton("1Y", "365D", this.periodBitcoinDominance.equals("365D")));
        items.add(new RangeButton("3Y", "3Y", this.periodBitcoinDominance.equals("3Y")));
        items.add(new RangeButton("5Y", "5Y", this.periodBitcoinDominance.equals("5Y")));
        items.add(new RangeButton(getString(R.string.all_all_capital), "ALL", this.periodBitcoinDominance.equals("ALL")));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20, this);

        rangeAdapterBd = new RangeAdapter(items, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        }, width);
        rangeAdapterBd.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                periodBitcoinDominance = items.get(position).getRangeCode();
                setToggles();
                // Starts a new pair of network callbacks for the chosen period; an earlier load
                // that finishes later can still draw over this chart.
                setBitcoinDominance();

                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                        rangeAdapterBd.notifyItemChanged(i);
                    } else {
                        if (items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            rangeAdapterBd.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        recyclerRangeBd.setAdapter(rangeAdapterBd);
        recyclerRangeBd.setItemAnimator(null);
    }

    /**
     * Same structure as the volume strip, but it drives periodMarketCap and a tap reloads the
     * market-cap chart through setMarketCap.
     */
    private void setupRangeTogglesMc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRangeMc.setLayoutManager(manager);
        recyclerRangeMc.setLongClickable(true);

        final List<RangeButton> items = new ArrayList<>();
        items.add(new RangeButton("24H", "1D", this.periodMarketCap.equals("1D")));
        items.add(new RangeButton("7D", "7D", this.periodMarketCap.equals("7D")));
        items.add(new RangeButton("1M", "30D", this.periodMarketCap.equals("30D")));
        items.add(new RangeButton("3M", "90D", this.periodMarketCap.equals("90D")));
        items.add(new RangeButton("6M", "180D", this.periodMarketCap.equals("180D")));
        items.add(new RangeButton("YTD", "YTD", this.periodMarketCap.equals("YTD")));
        items.add(new RangeButton("1Y", "365D", this.periodMarketCap.equals("365D")));
        items.add(new RangeButton("3Y", "3Y", this.periodMarketCap.equals("3Y")));
        items.add(new RangeButton("5Y", "5Y", this.periodMarketCap.equals("5Y")));
        items.add(new RangeButton(getString(R.string.all_all_capital), "ALL", this.periodMarketCap.equals("ALL")));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20, this);

        rangeAdapterMc = new RangeAdapter(items, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        }, width);
        rangeAdapterMc.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                periodMarketCap = items.get(position).getRangeCode();
                setToggles();
                // Reloads only the market-cap chart and its header views; the other two charts
                // keep their current ranges.
                setMarketCap();

                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                        rangeAdapterMc.notifyItemChanged(i);
                    } else {
                        if (items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            rangeAdapterMc.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        recyclerRangeMc.setAdapter(rangeAdapterMc);
        recyclerRangeMc.setItemAnimator(null);
    }

    /**
     * List strips offer ten ranges from 1H to 5Y and no ALL. A tap on this strip stores
     * periodLoosers and rebuilds the losers query and adapter.
     */
    private void setupRangeTogglesL() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRangeL.setLayoutManager(manager);
        recyclerRangeL.setLongClickable(true);

        final List<RangeButton> items = new ArrayList<>();
        items.add(new RangeButton("1H", "1H", this.periodLoosers.equals("1H")));
        items.add(new RangeButton("24H", "1D", this.periodLoosers.equals("1D")));
        items.add(new RangeButton("7D", "7D", this.periodLoosers.equals("7D")));
        items.add(new RangeButton("1M", "30D", this.periodLoosers.equals("30D")));
        items.add(new RangeButton("3M", "90D", this.periodLoosers.equals("90D")));
        items.add(new RangeButton("6M", "180D", this.periodLoosers.equals("180D")));
        items.add(new RangeButton("YTD", "YTD", this.periodLoosers.equals("YTD")));
        items.add(new RangeButton("1Y", "365D", this.periodLoosers.equals("365D")));
        items.add(new RangeButton("3Y", "3Y", this.periodLoosers.equals("3Y")));
        items.add(new RangeButton("5Y", "5Y", this.periodLoosers.equals("5Y")));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20, this);

        rangeAdapterL = new RangeAdapter(items, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        }, width);
        rangeAdapterL.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                periodLoosers = items.get(position).getRangeCode();
                setToggles();
                // setupTopLosers builds a new adapter and query from scratch instead of refreshing
                // the existing one.
                setupTopLosers();

                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                        rangeAdapterL.notifyItemChanged(i);
                    } else {
                        if (items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            rangeAdapterL.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        recyclerRangeL.setAdapter(rangeAdapterL);
        recyclerRangeL.setItemAnimator(null);
    }

    /**
     * Gainers strip: same ten list ranges, driving periodGainers and rebuilding the gainers list
     * on a tap.
     */
    private void setupRangeTogglesG() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRangeG.setLayoutManager(manager);
        recyclerRangeG.setLongClickable(true);

        final List<RangeButton> items = new ArrayList<>();
        items.add(new RangeButton("1H", "1H", this.periodGainers.equals("1H")));
        items.add(new RangeButton("24H", "1D", this.periodGainers.equals("1D")));
        items.add(new RangeButton("7D", "7D", this.periodGainers.equals("7D")));
        items.add(new RangeButton("1M", "30D", this.periodGainers.equals("30D")));
        items.add(new RangeButton("3M", "90D", this.periodGainers.equals("90D")));
        items.add(new RangeButton("6M", "180D", this.periodGainers.equals("180D")));
        items.add(new RangeButton("YTD", "YTD", this.periodGainers.equals("YTD")));
        items.add(new RangeButton("1Y", "365D", this.periodGainers.equals("365D")));
        items.add(new RangeButton("3Y", "3Y", this.periodGainers.equals("3Y")));
        items.add(new RangeButton("5Y", "5Y", this.periodGainers.equals("5Y")));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20, this);

        rangeAdapterG = new RangeAdapter(items, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        }, width);
        rangeAdapterG.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                periodGainers = items.get(position).getRangeCode();
                setToggles();
                // The new period feeds both the Realm query and the adapter's period argument in
                // setupRecyclerForGainers.
                setupTopGainers();

                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                        rangeAdapterG.notifyItemChanged(i);
                    } else {
                        if (items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            rangeAdapterG.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        recyclerRangeG.setAdapter(rangeAdapterG);
        recyclerRangeG.setItemAnimator(null);
    }

    /**
     * New-coins strip: same ten list ranges, driving periodNew and rebuilding the new-coins list
     * on a tap.
     */
    private void setupRangeTogglesN() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRangeN.setLayoutManager(manager);
        recyclerRangeN.setLongClickable(true);

        final List<RangeButton> items = new ArrayList<>();
        items.add(new RangeButton("1H", "1H", this.periodNew.equals("1H")));
        items.add(new RangeButton("24H", "1D", this.periodNew.equals("1D")));
        items.add(new RangeButton("7D", "7D", this.periodNew.equals("7D")));
        items.add(new RangeButton("1M", "30D", this.periodNew.equals("30D")));
        items.add(new RangeButton("3M", "90D", this.periodNew.equals("90D")));
        items.add(new RangeButton("6M", "180D", this.periodNew.equals("180D")));
        items.add(new RangeButton("YTD", "YTD", this.periodNew.equals("YTD")));
        items.add(new RangeButton("1Y", "365D", this.periodNew.equals("365D")));
        items.add(new RangeButton("3Y", "3Y", this.periodNew.equals("3Y")));
        items.add(new RangeButton("5Y", "5Y", this.periodNew.equals("5Y")));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20, this);

        rangeAdapterN = new RangeAdapter(items, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        }, width);
        rangeAdapterN.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                periodNew = items.get(position).getRangeCode();
                setToggles();
                // The new-coins query receives periodNew together with sortFieldN, which defaults
                // to created.
                setupTopNew();

                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                        rangeAdapterN.notifyItemChanged(i);
                    } else {
                        if (items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            rangeAdapterN.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        recyclerRangeN.setAdapter(rangeAdapterN);
        recyclerRangeN.setItemAnimator(null);
    }

    /**
     * Installs a gesture listener on each of the three charts, then starts all three data loads.
     * setupUI calls it every time tab 0 is shown, so the listeners are replaced and all data is
     * fetched again on each visit.
     */
    private void setupGlobalCharts() {
        chartTotalVolume.setOnChartGestureListener(new OnChartGestureListener() {
            // On touch-down the chart's header views are hidden and a delayed check is scheduled
            // that may lock the parent scroll view.
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                touched = true;

                // Each gesture start creates a new Timer, and with it a background thread. The
                // task fires once after SCROLL_LOCK_DELAY milliseconds.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer runs off the main thread, and views may only be changed on the
                        // main thread, so the check is posted back with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The lock applies only if no gesture end has cleared touched in
                                // the meantime. The try prints and swallows any exception from the
                                // view call.
                                try {
                                    if (touched) {
                                        layoutViewGlobalCharts.setScrollingEnabled(false);
                                    }
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        });
                    }
                }, Constants.SCROLL_LOCK_DELAY.intValue());

                // The three header views are set to GONE while the gesture is in progress.
                textTotalVolume.setVisibility(View.GONE);
                textAmountTotalVolume.setVisibility(View.GONE);
                textPercentTotalVolume.setVisibility(View.GONE);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Clearing touched before re-enabling scrolling means a Timer task that fires
                // later sees false and leaves scrolling alone.
                touched = false;
                layoutViewGlobalCharts.setScrollingEnabled(true);
                // Passing null clears any highlighted value, which removes the marker view.
                chartTotalVolume.highlightValues(null);

                // Restores the headers hidden at gesture start.
                textTotalVolume.setVisibility(View.VISIBLE);
                textAmountTotalVolume.setVisibility(View.VISIBLE);
                textPercentTotalVolume.setVisibility(View.VISIBLE);
            }

            // The remaining gesture callbacks are empty, so long presses, taps, flings, scaling
            // and translation add nothing beyond the chart's own handling.
            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // Mirrors the volume listener using the market-cap chart and header views. Because touched
        // is shared, ending a gesture on any chart clears the flag for all of them.
        chartMarketCap.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                touched = true;

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (touched) {
                                        layoutViewGlobalCharts.setScrollingEnabled(false);
                                    }
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        });
                    }
                }, Constants.SCROLL_LOCK_DELAY.intValue());

                textMarketCap.setVisibility(View.GONE);
                textAmountMarketCap.setVisibility(View.GONE);
                textPercentMarketCap.setVisibility(View.GONE);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                touched = false;
                layoutViewGlobalCharts.setScrollingEnabled(true);
                chartMarketCap.highlightValues(null);

                textMarketCap.setVisibility(View.VISIBLE);
                textAmountMarketCap.setVisibility(View.VISIBLE);
                textPercentMarketCap.setVisibility(View.VISIBLE);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // Mirrors the volume listener using the bitcoin-dominance chart and its header views.
        chartBitcoinDominance.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                touched = true;

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (touched) {
                                        layoutViewGlobalCharts.setScrollingEnabled(false);
                                    }
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        });
                    }
                }, Constants.SCROLL_LOCK_DELAY.intValue());

                textBitCoinDominance.setVisibility(View.GONE);
                textAmountBitcoinDominance.setVisibility(View.GONE);
                textPercentBitcoinDominance.setVisibility(View.GONE);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                touched = false;
                layoutViewGlobalCharts.setScrollingEnabled(true);
                chartBitcoinDominance.highlightValues(null);

                textBitCoinDominance.setVisibility(View.VISIBLE);
                textAmountBitcoinDominance.setVisibility(View.VISIBLE);
                textPercentBitcoinDominance.setVisibility(View.VISIBLE);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // The three loads are independent and can finish in any order; each updates only its own
        // chart and header views.
        setMarketCap();
        setTotalValue();
        setBitcoinDominance();
    }

    /**
     * Plots bitcoin market cap divided by total market cap over periodBitcoinDominance. The
     * total-market array is fetched first, and the bitcoin array is requested only inside that
     * callback, so both are available before any math. Each total point is paired with the nearest
     * bitcoin point in time. The header shows the relative change of the ratio and the last ratio
     * as a percentage.
     */
    private void setBitcoinDominance() {
        // Dims the chart right away. Only a successful plot further down undims it.
        showLoadingChart(chartBitcoinDominance, true);

        MainApplication.getInstance().getJsonArrayMarket(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                MainApplication.getInstance().getJsonArrayBtcMarket(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message2) {
                        try {
                            // Current Unix time in seconds. The longest lookback, 15 years, is
                            // 86400 × 365 × 15 = 473,040,000 seconds, which fits in an int.
                            Integer time = (int) (System.currentTimeMillis() / 1000);

                            // Maps each period code to a lookback. For example, "7D" gives time -
                            // 604,800 and "3Y" gives time - 94,608,000. An unmatched code leaves
                            // startTime at 0, so every row's time passes the comparison.
                            Integer startTime = 0;
                            if (periodBitcoinDominance.equals("1H")) {
                                startTime = time - (3600 * 1);
                            } else if (periodBitcoinDominance.equals("1D")) {
                                startTime = time - (86400 * 1);
                            } else if (periodBitcoinDominance.equals("7D")) {
                                startTime = time - (86400 * 7);
                            } else if (periodBitcoinDominance.equals("30D")) {
                                startTime = time - (86400 * 30);
                            } else if (periodBitcoinDominance.equals("90D")) {
                                startTime = time - (86400 * 90);
                            } else if (periodBitcoinDominance.equals("180D")) {
                                startTime = time - (86400 * 180);
                            } else if (periodBitcoinDominance.equals("365D")) {
                                startTime = time - (86400 * 365);
                            } else if (periodBitcoinDominance.equals("3Y")) {
                                startTime = time - (86400 * 365 * 3);
                            } else if (periodBitcoinDominance.equals("5Y")) {
                                startTime = time - (86400 * 365 * 5);
                            } else if (periodBitcoinDominance.equals("ALL")) {
                                startTime = time - (86400 * 365 * 15);
                            } else if (periodBitcoinDominance.equals("YTD")) {
                                // YTD steps back by the day of the year, taken from Calendar in
                                // the default time zone. On the tenth day of the year that is 10 ×
                                // 86,400 = 864,000 seconds.
                                Calendar c = Calendar.getInstance();
                                int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
                                startTime = time - (86400 * dayOfYear);
                            }

                            // Both message objects are cast directly to JSONArray. Anything else
                            // throws ClassCastException, which the outer catch prints, leaving the
                            // chart dimmed.
                            JSONArray marketCapArray = (JSONArray) message.obj;
                            JSONArray bitcoinMarketCapArray = (JSONArray) message2.obj;

                            ArrayList<GraphPoint> marketCapData = new ArrayList<>();
                            ArrayList<GraphPoint> bitcoinMarketCapData = new ArrayList<>();

                            // Each row is read as column 0, a long time, and column 1, a double
                            // value.
                            for (int i = 0; i < marketCapArray.length(); i++) {
                                Long point = marketCapArray.getJSONArray(i).getLong(0);
                                Double marketCap = marketCapArray.getJSONArray(i).getDouble(1);

                                // startTime filters rows only for 1H. For every other period all
                                // rows are kept, so the plotted window is whatever the fetch
                                // returned for that period code.
                                if (!periodBitcoinDominance.equals("1H") || startTime <= point) {
                                    GraphPoint obj = new GraphPoint();
                                    obj.setTime(point);
                                    obj.setPrice(marketCap);

                                    marketCapData.add(obj);
                                }
                            }

                            for (int i = 0; i < bitcoinMarketCapArray.length(); i++) {
                                Long point = bitcoinMarketCapArray.getJSONArray(i).getLong(0);
                                Double marketCap = bitcoinMarketCapArray.getJSONArray(i).getDouble(1);

                                if (!periodBitcoinDominance.equals("1H") || startTime <= point) {
                                    GraphPoint obj = new GraphPoint();
                                    obj.setTime(point);
                                    obj.setPrice(marketCap);

                                    bitcoinMarketCapData.add(obj);
                                }
                            }

                            // Builds one entry per total-market point. A failure on one point
                            // skips that point and leaves the rest intact.
                            List<Entry> priceEntries = new ArrayList<>();
                            for (GraphPoint m : marketCapData) {
                                try {
                                    Long timeBefore = m.getTime();
                                    Long currentTime = null;
                                    GraphPoint closestPoint = null;
                                    for (GraphPoint b : bitcoinMarketCapData) {
                                        // The search walks bitcoin points while the distance keeps
                                        // shrinking and stops at the first point that is no
                                        // closer. That gives the true nearest point only if
                                        // bitcoin times ascend. Example: total time 1000 against
                                        // bitcoin times 900, 990 and 1020 gives distances 100, 10
                                        // and 20; the loop stops at 1020 and keeps 990.
                                        if (currentTime != null && currentTime <= Math.abs(timeBefore - b.getTime())) {
                                            break;
                                        } else {
                                            currentTime = Math.abs(timeBefore - b.getTime());
                                            closestPoint = b;
                                        }
                                    }

                                    // The value is a fraction, not yet a percentage: bitcoin 400
                                    // over total 1000 gives 0.4. An empty bitcoin list leaves
                                    // closestPoint null, so the NullPointerException is caught and
                                    // that point is skipped. A total of 0 gives Infinity or NaN,
                                    // not an exception.
                                    Double percent = (closestPoint.getPrice() / m.getPrice());
                                    // The x value is time minus GRAPH_SUBSTRACT_AMOUNT, narrowed
                                    // to float. setGraphPoints applies the same shift to its
                                    // entries.
                                    float val = (float) (m.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT);
                                    priceEntries.add(new Entry(val, percent.floatValue()));
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }

                            // Relative change of the ratio across the plotted range, in percent. A
                            // first ratio of 0.40 and a last ratio of 0.42 give (0.42 - 0.40) /
                            // 0.40 × 100 = 5.0. A first ratio of 0 yields Infinity or NaN.
                            Double priceChangeFull = 0.0;
                            if (priceEntries.size() > 0) {
                                Double firstValue = (double) priceEntries.get(0).getY();
                                Double lastValue = (double) priceEntries.get(priceEntries.size() - 1).getY();

                                priceChangeFull = ((lastValue - firstValue) / firstValue) * 100;
                            }

                            // With no entries the method returns before any styling or undimming,
                            // so the chart keeps its previous data and stays dimmed.
                            if (priceEntries.size() == 0) {
                                return false;
                            }

                            LineDataSet set1 = new LineDataSet(priceEntries, null);

                            // Green for a flat or rising ratio, red for a falling one. NaN fails
                            // the comparison and gets red. The same test colours the percent text
                            // further down.
                            if (priceChangeFull >= 0.0) {
                                set1.setColor(getResources().getColor(R.color.colorChartGreenLine));
                                set1.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
                            } else {
                                set1.setColor(getResources().getColor(R.color.colorChartRedLine));
                                set1.setFillColor(getResources().getColor(R.color.colorChartRedLine));
                            }

                            set1.setLineWidth(1.5f);
                            set1.setDrawFilled(true);
                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);
                            set1.setFillFormatter(new DefaultFillFormatter());

                            // A one-element dataset array makes a LineData with a single line.
                            ILineDataSet[] iLineDataSets = new ILineDataSet[1];
                            iLineDataSets[0] = set1;

                            LineData data = new LineData(iLineDataSets);

                            // The X axis is turned off before being configured. The settings that
                            // follow stay on the axis object, but it is not drawn.
                            chartBitcoinDominance.getXAxis().setEnabled(false);

                            XAxis xAxis = chartBitcoinDominance.getXAxis();
                            xAxis.setAvoidFirstLastClipping(true);
                            xAxis.setCenterAxisLabels(false);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
                            xAxis.setGridColor(getResources().getColor(R.color.colorChartRedLine));

                            // Captures the current period in a local variable that the date
                            // formatter is built from.
                            final String period = periodBitcoinDominance;

                            xAxis.setValueFormatter(new DateAxisFormatter(period));

                            // Y labels sit inside the plot area and go through
                            // PercentAxisFormatter, because the values are ratios rather than
                            // money.
                            YAxis yAxis = chartBitcoinDominance.getAxisLeft();
                            yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                            yAxis.setValueFormatter(new PercentAxisFormatter());
                            // With the force flag, the axis uses exactly five evenly spaced
                            // labels.
                            yAxis.setLabelCount(5, true);

                            // Every period gets six X labels except "7D", which gets seven.
                            // Unmatched codes fall to the final else and also get six.
                            if (periodBitcoinDominance.equals("1H")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("1D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("7D")) {
                                xAxis.setLabelCount(7, true);
                            } else if (periodBitcoinDominance.equals("30D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("90D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("180D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("365D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("3Y")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("5Y")) {
                                xAxis.setLabelCount(6, true);
                            } else if (periodBitcoinDominance.equals("YTD")) {
                                xAxis.setLabelCount(6, true);
                            } else {
                                xAxis.setLabelCount(6, true);
                            }

                            // X grid lines are off, while the left axis keeps its grid in the
                            // border colour set below.
                            xAxis.setDrawGridLines(false);

                            // Only the left axis is used; the right axis is turned off entirely.
                            chartBitcoinDominance.getAxisRight().setEnabled(false);

                            chartBitcoinDominance.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                            chartBitcoinDominance.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                            chartBitcoinDominance.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                            chartBitcoinDominance.getAxisLeft().setXOffset(0f);
                            chartBitcoinDominance.getAxisLeft().setYOffset(-5f);

                            // Extra space, in dp, above the plotted line.
                            chartBitcoinDominance.setExtraTopOffset(75f);

                            chartBitcoinDominance.getLegend().setEnabled(false);

                            // The loading text is set again so that clearing the data later shows
                            // it instead of the library's default.
                            chartBitcoinDominance.setNoDataText(getString(R.string.loading_three_dots));

                            chartBitcoinDominance.getDescription().setText("");

                            // The undim animation starts before setData, so it runs while the new
                            // line is drawn.
                            showLoadingChart(chartBitcoinDominance, false);

                            // The marker receives the period and the chart; the null argument is
                            // passed through unchanged.
                            CustomPercentMarkerView mv = new CustomPercentMarkerView(
                                    MarketActivity.this,
                                    R.layout.tv_content,
                                    periodBitcoinDominance, null, chartBitcoinDominance);
                            chartBitcoinDominance.setMarker(mv);

                            chartBitcoinDominance.setPadding(0, 0, 0, 0);

                            // Dragging and touch stay on while scaling is off, so pinch gestures
                            // do not zoom this chart.
                            chartBitcoinDominance.setDragEnabled(true);
                            chartBitcoinDominance.setTouchEnabled(true);
                            chartBitcoinDominance.setScaleEnabled(false);

                            // setData replaces the previous dataset, and invalidate below triggers
                            // the redraw.
                            chartBitcoinDominance.setData(data);

                            // Both selection callbacks are empty; highlighting is left to the
                            // marker view.
                            chartBitcoinDominance.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                @Override
                                public void onValueSelected(Entry e, Highlight h) {
                                }

                                @Override
                                public void onNothingSelected() {
                                }
                            });

                            chartBitcoinDominance.invalidate();

                            // Percent colour follows the same sign test as the line colour.
                            if (priceChangeFull >= 0.0) {
                                textPercentBitcoinDominance.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                            } else {
                                textPercentBitcoinDominance.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                            }
                            textPercentBitcoinDominance.setText("(" + CurrencyConverter.formatPercentage(priceChangeFull, 2) + ")");

                            // The headline is the last ratio × 100, so 0.42 is displayed as 42
                            // with two decimals.
                            if (priceEntries.size() > 0) {
                                Double lastValue = (double) priceEntries.get(priceEntries.size() - 1).getY();

                                textAmountBitcoinDominance.setText(CurrencyConverter.formatPercentage(lastValue * 100, 2, true));
                            }

                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    }
                }, periodBitcoinDominance);

                return false;
            }
        }, periodBitcoinDominance);
    }

    /**
     * Plots total market cap over periodMarketCap from column 1 of the market array through
     * setGraphPoints. The header percent is the change over the plotted range, except for "1D",
     * where the metadata's 24-hour change replaces it. The headline amount is always the
     * metadata's total market cap, whatever the period.
     */
    private void setMarketCap() {
        showLoadingChart(chartMarketCap, true);

        MainApplication.getInstance().getJsonArrayMarket(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    // If the metadata copy is null, the first read of it throws. The catch prints
                    // the exception, and header views already updated before that read keep their
                    // new values.
                    Metadata metadata = MainApplication.getInstance().getMetadataCopy();

                    // false selects column 1 of each row. The chart is drawn inside setGraphPoints
                    // before the header is touched.
                    Double priceChangePercent = setGraphPoints(chartMarketCap, (JSONArray) message.obj, periodMarketCap, false);

                    // For 24 hours the header uses the metadata figure, not the value computed
                    // from the chart's points.
                    if (periodMarketCap.equals("1D")) {
                        priceChangePercent = metadata.getTotal_market_cap_24h_change_percent();
                    }

                    // If the metadata getter returns null, unboxing throws here and the catch
                    // leaves the colour and text unchanged.
                    if (priceChangePercent >= 0.0) {
                        textPercentMarketCap.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                    } else {
                        textPercentMarketCap.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                    }
                    textPercentMarketCap.setText("(" + CurrencyConverter.formatPercentage(priceChangePercent, 2) + ")");

                    // The amount comes from metadata, not from the chart's last point, so it does
                    // not change with the period.
                    textAmountMarketCap.setText(CurrencyConverter.convertValueToString((metadata.getTotal_market_cap())));

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                return false;
            }
        }, periodMarketCap);
    }

    /**
     * Plots total volume over periodTotalVolume. It uses the same market array as the market-cap
     * chart but reads column 2 of each row. For "1D" the header percent comes from the metadata's
     * 24-hour volume change. The headline shows the metadata's total volume, formatted with
     * convertValueToString's second argument set to false.
     */
    private void setTotalValue() {
        showLoadingChart(chartTotalVolume, true);

        MainApplication.getInstance().getJsonArrayMarket(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    Metadata metadata = MainApplication.getInstance().getMetadataCopy();

                    // true selects column 2, the volume column, of each row.
                    Double priceChangePercent = setGraphPoints(chartTotalVolume, (JSONArray) message.obj, periodTotalVolume, true);

                    if (periodTotalVolume.equals("1D")) {
                        priceChangePercent = metadata.getTotal_volume_24h_change_percent();
                    }

                    if (priceChangePercent >= 0.0) {
                        textPercentTotalVolume.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                    } else {
                        textPercentTotalVolume.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                    }
                    textPercentTotalVolume.setText("(" + CurrencyConverter.formatPercentage(priceChangePercent, 2) + ")");

                    // Unlike the market-cap headline, this call passes false as the second
                    // argument to convertValueToString.
                    textAmountTotalVolume.setText(CurrencyConverter.convertValueToString(metadata.getTotal_volume(), false));

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                return false;
            }
        }, periodTotalVolume);
    }

    /**
     * Tab switches and range taps both go through these wrappers. Each call rebuilds the query,
     * layout manager and adapter for its list.
     */
    private void setupTopGainers() {
        setupRecyclerForGainers();
    }

    private void setupTopLosers() {
        setupRecyclerForLosers();
    }

    private void setupTopNew() {
        setupRecyclerForNew();
    }

    /**
     * Brings all six range strips in line with their period fields: each button is selected
     * exactly when its code equals the field, and only rows whose flag changes are notified.
     * Example: after "7D" is tapped in the gainers strip, periodGainers is "7D", the "7D" row
     * turns on, the "24H" row turns off and no other row rebinds. It also rewrites the three list
     * change headers.
     */
    private void setToggles() {
        for (int j = 0; j < rangeAdapterL.getItems().size(); j++) {
            boolean currentVal = rangeAdapterL.getItems().get(j).getRangeCode().equals(periodLoosers);
            if (currentVal != rangeAdapterL.getItems().get(j).isSelected()) {
                rangeAdapterL.getItems().get(j).setSelected(currentVal);
                rangeAdapterL.notifyItemChanged(j);
            }
        }

        for (int j = 0; j < rangeAdapterG.getItems().size(); j++) {
            boolean currentVal = rangeAdapterG.getItems().get(j).getRangeCode().equals(periodGainers);
            if (currentVal != rangeAdapterG.getItems().get(j).isSelected()) {
                rangeAdapterG.getItems().get(j).setSelected(currentVal);
                rangeAdapterG.notifyItemChanged(j);
            }
        }

        for (int j = 0; j < rangeAdapterN.getItems().size(); j++) {
            boolean currentVal = rangeAdapterN.getItems().get(j).getRangeCode().equals(periodNew);
            if (currentVal != rangeAdapterN.getItems().get(j).isSelected()) {
                rangeAdapterN.getItems().get(j).setSelected(currentVal);
                rangeAdapterN.notifyItemChanged(j);
            }
        }

        // Each header is the period's display text from getStringPeriod, a space, and the chg
        // label.
        textSortChangeG.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod(periodGainers) + " " + getString(R.string.chg_all_capital));
        textSortChangeL.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod(periodLoosers) + " " + getString(R.string.chg_all_capital));
        textSortChangeN.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod(periodNew) + " " + getString(R.string.chg_all_capital));

        // Chart strips are synced the same way; their codes include ALL, which the list strips
        // lack.
        for (int j = 0; j < rangeAdapterV.getItems().size(); j++) {
            boolean currentVal = rangeAdapterV.getItems().get(j).getRangeCode().equals(periodTotalVolume);
            if (currentVal != rangeAdapterV.getItems().get(j).isSelected()) {
                rangeAdapterV.getItems().get(j).setSelected(currentVal);
                rangeAdapterV.notifyItemChanged(j);
            }
        }

        for (int j = 0; j < rangeAdapterBd.getItems().size(); j++) {
            boolean currentVal = rangeAdapterBd.getItems().get(j).getRangeCode().equals(periodBitcoinDominance);
            if (currentVal != rangeAdapterBd.getItems().get(j).isSelected()) {
                rangeAdapterBd.getItems().get(j).setSelected(currentVal);
                rangeAdapterBd.notifyItemChanged(j);
            }
        }

        for (int j = 0; j < rangeAdapterMc.getItems().size(); j++) {
            boolean currentVal = rangeAdapterMc.getItems().get(j).getRangeCode().equals(periodMarketCap);
            if (currentVal != rangeAdapterMc.getItems().get(j).isSelected()) {
                rangeAdapterMc.getItems().get(j).setSelected(currentVal);
                rangeAdapterMc.notifyItemChanged(j);
            }
        }
    }

    /**
     * Repaints the loading state and the sort headers of all three lists, then shows the selected
     * tab and starts its load, then resyncs the strips. It runs on every tab tap, so that tab's
     * data is fetched again even if it was already showing.
     */
    private void setupUI() {
        // Until data arrives, each chart shows the loading text in the less-important colour.
        chartBitcoinDominance.setNoDataTextColor(getResources().getColor(R.color.colorV2textLessImportant));
        chartBitcoinDominance.setNoDataText(getString(R.string.loading_three_dots));

        chartMarketCap.setNoDataTextColor(getResources().getColor(R.color.colorV2textLessImportant));
        chartMarketCap.setNoDataText(getString(R.string.loading_three_dots));

        chartTotalVolume.setNoDataTextColor(getResources().getColor(R.color.colorV2textLessImportant));
        chartTotalVolume.setNoDataText(getString(R.string.loading_three_dots));

        // The gainers sort field picks the highlighted header text and the visible arrow. Other
        // texts get the muted colour and other arrows are INVISIBLE, so the header widths do not
        // change. A field matching none of these branches leaves the previous colours and arrows
        // in place.
        if (sortFieldG.equals("symbol")) {
            textSortMarketCapG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinG.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortChangeG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinG.setVisibility(View.VISIBLE);
            imageSortChangeG.setVisibility(View.INVISIBLE);
            imageSortVolumeG.setVisibility(View.INVISIBLE);
            imageSortPriceG.setVisibility(View.INVISIBLE);
        } else if (sortFieldG.equals("price_change_[period]_percent")) {
            textSortMarketCapG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeG.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortPriceG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinG.setVisibility(View.INVISIBLE);
            imageSortChangeG.setVisibility(View.VISIBLE);
            imageSortVolumeG.setVisibility(View.INVISIBLE);
            imageSortPriceG.setVisibility(View.INVISIBLE);
        } else if (sortFieldG.equals("last_market_cap_usd")) {
            textSortMarketCapG.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortCoinG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinG.setVisibility(View.INVISIBLE);
            imageSortChangeG.setVisibility(View.INVISIBLE);
            imageSortVolumeG.setVisibility(View.VISIBLE);
            imageSortPriceG.setVisibility(View.INVISIBLE);
        } else if (sortFieldG.equals("volume_24_usd")) {
            textSortMarketCapG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinG.setVisibility(View.INVISIBLE);
            imageSortChangeG.setVisibility(View.INVISIBLE);
            imageSortVolumeG.setVisibility(View.VISIBLE);
            imageSortPriceG.setVisibility(View.INVISIBLE);
        } else if (sortFieldG.equals("last_price_usd")) {
            textSortMarketCapG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeG.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceG.setTextColor(getResources().getColor(R.color.colorButtonText));

            imageSortCoinG.setVisibility(View.INVISIBLE);
            imageSortChangeG.setVisibility(View.INVISIBLE);
            imageSortVolumeG.setVisibility(View.INVISIBLE);
            imageSortPriceG.setVisibility(View.VISIBLE);
        }

        // All four arrows get the same drawable, so whichever one is visible shows the direction:
        // down for DESCENDING, up for anything else.
        if (Sort.DESCENDING == this.sortDirectionG) {
            imageSortCoinG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortChangeG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolumeG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortPriceG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
        } else {
            imageSortCoinG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortChangeG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolumeG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortPriceG.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
        }

        // Sets the same text that setToggles writes again at the end of setupUI.
        textSortChangeG.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod(periodGainers) + " " + getString(R.string.chg_all_capital));

        // Losers headers follow the same mapping from sort field to highlight as gainers.
        if (sortFieldL.equals("symbol")) {
            textSortMarketCapL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinL.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortChangeL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinL.setVisibility(View.VISIBLE);
            imageSortChangeL.setVisibility(View.INVISIBLE);
            imageSortVolumeL.setVisibility(View.INVISIBLE);
            imageSortPriceL.setVisibility(View.INVISIBLE);
        } else if (sortFieldL.equals("price_change_[period]_percent")) {
            textSortMarketCapL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeL.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortPriceL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinL.setVisibility(View.INVISIBLE);
            imageSortChangeL.setVisibility(View.VISIBLE);
            imageSortVolumeL.setVisibility(View.INVISIBLE);
            imageSortPriceL.setVisibility(View.INVISIBLE);
        } else if (sortFieldL.equals("last_market_cap_usd")) {
            textSortMarketCapL.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortCoinL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinL.setVisibility(View.INVISIBLE);
            imageSortChangeL.setVisibility(View.INVISIBLE);
            imageSortVolumeL.setVisibility(View.VISIBLE);
            imageSortPriceL.setVisibility(View.INVISIBLE);
        } else if (sortFieldL.equals("volume_24_usd")) {
            textSortMarketCapL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinL.setVisibility(View.INVISIBLE);
            imageSortChangeL.setVisibility(View.INVISIBLE);
            imageSortVolumeL.setVisibility(View.VISIBLE);
            imageSortPriceL.setVisibility(View.INVISIBLE);
        } else if (sortFieldL.equals("last_price_usd")) {
            textSortMarketCapL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeL.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceL.setTextColor(getResources().getColor(R.color.colorButtonText));

            imageSortCoinL.setVisibility(View.INVISIBLE);
            imageSortChangeL.setVisibility(View.INVISIBLE);
            imageSortVolumeL.setVisibility(View.INVISIBLE);
            imageSortPriceL.setVisibility(View.VISIBLE);
        }

        if (Sort.DESCENDING == this.sortDirectionL) {
            imageSortCoinL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortChangeL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolumeL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortPriceL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
        } else {
            imageSortCoinL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortChangeL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolumeL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortPriceL.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
        }

        textSortChangeL.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod(periodLoosers) + " " + getString(R.string.chg_all_capital));

        // New coins add a created branch, the default, which mutes all four texts and hides every
        // arrow, because none of the four header columns stands for created.
        if (sortFieldN.equals("created")) {
            textSortMarketCapN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinN.setVisibility(View.INVISIBLE);
            imageSortChangeN.setVisibility(View.INVISIBLE);
            imageSortVolumeN.setVisibility(View.INVISIBLE);
            imageSortPriceN.setVisibility(View.INVISIBLE);
        } else if (sortFieldN.equals("symbol")) {
            textSortMarketCapN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinN.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortChangeN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinN.setVisibility(View.VISIBLE);
            imageSortChangeN.setVisibility(View.INVISIBLE);
            imageSortVolumeN.setVisibility(View.INVISIBLE);
            imageSortPriceN.setVisibility(View.INVISIBLE);
        } else if (sortFieldN.equals("price_change_[period]_percent")) {
            textSortMarketCapN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeN.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortPriceN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinN.setVisibility(View.INVISIBLE);
            imageSortChangeN.setVisibility(View.VISIBLE);
            imageSortVolumeN.setVisibility(View.INVISIBLE);
            imageSortPriceN.setVisibility(View.INVISIBLE);
        } else if (sortFieldN.equals("last_market_cap_usd")) {
            textSortMarketCapN.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortCoinN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinN.setVisibility(View.INVISIBLE);
            imageSortChangeN.setVisibility(View.INVISIBLE);
            imageSortVolumeN.setVisibility(View.VISIBLE);
            imageSortPriceN.setVisibility(View.INVISIBLE);
        } else if (sortFieldN.equals("volume_24_usd")) {
            textSortMarketCapN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoinN.setVisibility(View.INVISIBLE);
            imageSortChangeN.setVisibility(View.INVISIBLE);
            imageSortVolumeN.setVisibility(View.VISIBLE);
            imageSortPriceN.setVisibility(View.INVISIBLE);
        } else if (sortFieldN.equals("last_price_usd")) {
            textSortMarketCapN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoinN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChangeN.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPriceN.setTextColor(getResources().getColor(R.color.colorButtonText));

            imageSortCoinN.setVisibility(View.INVISIBLE);
            imageSortChangeN.setVisibility(View.INVISIBLE);
            imageSortVolumeN.setVisibility(View.INVISIBLE);
            imageSortPriceN.setVisibility(View.VISIBLE);
        }

        if (Sort.DESCENDING == this.sortDirectionL) {
            imageSortCoinN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortChangeN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolumeN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortPriceN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
        } else {
            imageSortCoinN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortChangeN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolumeN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortPriceN.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
        }

        textSortChangeN.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod(periodNew) + " " + getString(R.string.chg_all_capital));

        // Shows the chosen tab's indicator and body and starts its load: charts for 0, and a
        // rebuilt list for 1, 2 or 3.
        if (selectedTab == 0) {
            lineGlobalCharts.setVisibility(View.VISIBLE);
            lineTopGainers.setVisibility(View.INVISIBLE);
            lineTopLosers.setVisibility(View.INVISIBLE);
            lineTopNew.setVisibility(View.INVISIBLE);

            layoutViewGlobalCharts.setVisibility(View.VISIBLE);
            layoutViewTopGainers.setVisibility(View.GONE);
            layoutViewTopLosers.setVisibility(View.GONE);
            layoutViewTopNew.setVisibility(View.GONE);

            // Re-installs the chart gesture listeners and refetches all three charts.
            setupGlobalCharts();
        } else if (selectedTab == 1) {
            lineGlobalCharts.setVisibility(View.INVISIBLE);
            lineTopGainers.setVisibility(View.VISIBLE);
            lineTopLosers.setVisibility(View.INVISIBLE);
            lineTopNew.setVisibility(View.INVISIBLE);

            layoutViewGlobalCharts.setVisibility(View.GONE);
            layoutViewTopGainers.setVisibility(View.VISIBLE);
            layoutViewTopLosers.setVisibility(View.GONE);
            layoutViewTopNew.setVisibility(View.GONE);

            setupTopGainers();
        } else if (selectedTab == 2) {
            lineGlobalCharts.setVisibility(View.INVISIBLE);
            lineTopGainers.setVisibility(View.INVISIBLE);
            lineTopLosers.setVisibility(View.VISIBLE);
            lineTopNew.setVisibility(View.INVISIBLE);

            layoutViewGlobalCharts.setVisibility(View.GONE);
            layoutViewTopGainers.setVisibility(View.GONE);
            layoutViewTopLosers.setVisibility(View.VISIBLE);
            layoutViewTopNew.setVisibility(View.GONE);

            setupTopLosers();
        } else if (selectedTab == 3) {
            lineGlobalCharts.setVisibility(View.INVISIBLE);
            lineTopGainers.setVisibility(View.INVISIBLE);
            lineTopLosers.setVisibility(View.INVISIBLE);
            lineTopNew.setVisibility(View.VISIBLE);

            layoutViewGlobalCharts.setVisibility(View.GONE);
            layoutViewTopGainers.setVisibility(View.GONE);
            layoutViewTopLosers.setVisibility(View.GONE);
            layoutViewTopNew.setVisibility(View.VISIBLE);

            setupTopNew();
        }

        // Runs after the tab load has started, so the strips and change headers match the period
        // fields whichever tab is showing.
        setToggles();
    }

    /**
     * Wires the back button and the four tab buttons. A tab tap sets selectedTab and calls
     * setupUI, which reloads that tab even if it was already selected.
     */
    private void setupListeners() {
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends this activity without starting any other.
                finish();
            }
        });

        layoutGlobalCharts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 0;
                setupUI();
            }
        });

        layoutTopGainers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 1;
                setupUI();
            }
        });

        layoutTopLosers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 2;
                setupUI();
            }
        });

        layoutTopNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 3;
                setupUI();
            }
        });
    }

    /**
     * Fades a chart to half opacity when a load starts and back to full when it finishes, over 300
     * ms each way. fillAfter keeps the end value, so a chart stays dimmed until the matching false
     * call. A load that fails or returns early leaves it at 0.5. The animation affects only
     * drawing, not the view's alpha property.
     */
    private void showLoadingChart(LineChart chart, boolean show) {
        if (show) {
            AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.5F);
            alpha.setDuration(300);
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            chart.startAnimation(alpha);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(0.5F, 1.0F);
            alpha.setDuration(300);
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            chart.startAnimation(alpha);
        }
    }

    /**
     * Filters rows of chartCoin's array to the period window and computes the percent change
     * between the first and last kept raw values. It builds entries, dividing through a currency
     * graph when the user's currency is in COIN_CURRENCY_LIST, then runs every y value through
     * convertValueToOtherCurrency and styles the chart. It returns the percent, 0.0 when no
     * entries remain, and whatever dValue held when an exception was caught.
     */
    public double setGraphPoints(LineChart chartCoin, JSONArray array, String period, boolean isVolumeCharts) {
        Double dValue = 0.0;
        try {
            // Unix seconds, compared against the array's first column, so that column must be in
            // seconds as well.
            Integer time = (int) (System.currentTimeMillis() / 1000);

            // The same lookback table as setBitcoinDominance, but here it filters every period.
            // For example, "30D" gives time - 2,592,000 and "ALL" gives time - 473,040,000. An
            // unmatched code keeps startTime at 0 and therefore every row with a non-negative
            // time.
            Integer startTime = 0;
            if (period.equals("1H")) {
                startTime = time - (3600 * 1);
            } else if (period.equals("1D")) {
                startTime = time - (86400 * 1);
            } else if (period.equals("7D")) {
                startTime = time - (86400 * 7);
            } else if (period.equals("30D")) {
                startTime = time - (86400 * 30);
            } else if (period.equals("90D")) {
                startTime = time - (86400 * 90);
            } else if (period.equals("180D")) {
                startTime = time - (86400 * 180);
            } else if (period.equals("365D")) {
                startTime = time - (86400 * 365);
            } else if (period.equals("3Y")) {
                startTime = time - (86400 * 365 * 3);
            } else if (period.equals("5Y")) {
                startTime = time - (86400 * 365 * 5);
            } else if (period.equals("ALL")) {
                startTime = time - (86400 * 365 * 15);
            } else if (period.equals("YTD")) {
                Calendar c = Calendar.getInstance();
                int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
                startTime = time - (86400 * dayOfYear);
            }

            ArrayList<GraphPoint> graphPoints = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                Long point = array.getJSONArray(i).getLong(0);
                // The column is picked per chart: index 2 for volume charts, index 1 otherwise. A
                // row too short for the chosen index throws, and the outer catch stops the whole
                // method.
                Double price = array.getJSONArray(i).getDouble(isVolumeCharts ? 2 : 1);

                // The window is inclusive: a row exactly startTime seconds old is kept.
                if (startTime <= point) {
                    GraphPoint obj = new GraphPoint();
                    obj.setTime(point);
                    obj.setPrice(price);

                    graphPoints.add(obj);
                }
            }

            // Uses raw values before any conversion. Example: a first value of 100 and a last of
            // 80 give (80 - 100) / 100 × 100 = -20.0. A first value of 0 gives Infinity or NaN,
            // and NaN later picks the red colour.
            if (graphPoints.size() > 0) {
                Double firstValue = graphPoints.get(0).getPrice();
                Double lastValue = graphPoints.get(graphPoints.size() - 1).getPrice();

                dValue = ((lastValue - firstValue) / firstValue) * 100;
            }

            List<Entry> priceEntries = new ArrayList<>();

            // Two paths. For a currency outside COIN_CURRENCY_LIST the raw values are plotted. For
            // one inside it, each value is divided by the nearest point of that currency's graph
            // and multiplied by the coin's USD price.
            if (!Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                for (GraphPoint item : graphPoints) {
                    float val = item.getPrice().floatValue();
                    // Entry x is time minus GRAPH_SUBSTRACT_AMOUNT, computed as a long and
                    // narrowed to float by the Entry constructor.
                    priceEntries.add(new Entry(item.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT, val));
                }
            } else {
                // Read once, outside the loop. If it is null, the multiplication below throws for
                // every point; each failure is caught and that point is skipped.
                Coin coin = MainApplication.getInstance().getCurrencyCoin();

                List<Entry> currencyGraphPoints = new ArrayList<>();

                // Cache key built from the period and the literal 150, for example "OFF_DB_7D_150"
                // for "7D".
                final String usdVersion = "OFF_DB_" + period + "_" + String.valueOf(150);
                currencyGraphPoints = MainApplication.getInstance().getCurrencyGraph(usdVersion, period, MainApplication.getInstance().getPreferenceInterface().getCurrency());

                // Same nearest-point search as the dominance chart, comparing shifted times on
                // both sides. It gives the true nearest point only when the currency entries' x
                // values ascend and carry the same shift. The (long) cast drops any fractional
                // part of x.
                for (GraphPoint item : graphPoints) {
                    try {
                        Long timeBefore = item.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT;
                        Long currentTime = null;
                        Entry closestPoint = null;
                        for (Entry b : currencyGraphPoints) {
                            if (currentTime != null && currentTime <= Math.abs(timeBefore - (long) b.getX())) {
                                break;
                            } else {
                                currentTime = Math.abs(timeBefore - (long) b.getX());
                                closestPoint = b;
                            }
                        }

                        // Example: a value of 1000, a nearest currency y of 50 and a coin USD
                        // price of 2 give 1000 / 50 × 2 = 40. An empty currency list leaves
                        // closestPoint null, so the point is skipped.
                        Double result = (item.getPrice() / closestPoint.getY()) * coin.getLast_price_usd();
                        float val = result.floatValue();

                        priceEntries.add(new Entry(item.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT, val));
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }

            // Every entry from either path has its y replaced in place with the result of
            // convertValueToOtherCurrency.
            for (Entry item : priceEntries) {
                float val = item.getY();
                item.setY((float) CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(val)).doubleValue());
            }

            // The early return gives 0.0 even if dValue was computed, and it leaves the chart's
            // previous data in place, still dimmed.
            if (priceEntries.size() == 0) {
                return 0.0;
            }

            LineDataSet set1 = new LineDataSet(priceEntries, null);

            // The colour follows the sign of the raw change, so it is set before any conversion
            // could matter.
            if (dValue >= 0.0) {
                set1.setColor(getResources().getColor(R.color.colorChartGreenLine));
                set1.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
            } else {
                set1.setColor(getResources().getColor(R.color.colorChartRedLine));
                set1.setFillColor(getResources().getColor(R.color.colorChartRedLine));
            }

            set1.setLineWidth(1.5f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setFillFormatter(new DefaultFillFormatter());

            LineData data = new LineData(set1);

            // As with the dominance chart, the X axis is configured but not drawn.
            chartCoin.getXAxis().setEnabled(false);

            XAxis xAxis = chartCoin.getXAxis();

            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setCenterAxisLabels(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
            xAxis.setGridColor(getResources().getColor(R.color.colorChartRedLine));

            xAxis.setValueFormatter(new DateAxisFormatter(period));

            YAxis yAxis = chartCoin.getAxisLeft();
            yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            // Y labels are formatted for the user's preferred currency, the same currency that
            // selects the plotting path above.
            yAxis.setValueFormatter(new CurrencyAxisFormatter(MainApplication.getInstance().getPreferenceInterface().getCurrency()));
            yAxis.setLabelCount(5, true);

            // Seven X labels for "7D", six for every other code including unmatched ones.
            if (period.equals("1H")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("1D")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("7D")) {
                xAxis.setLabelCount(7, true);
            } else if (period.equals("30D")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("90D")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("180D")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("365D")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("3Y")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("5Y")) {
                xAxis.setLabelCount(6, true);
            } else if (period.equals("YTD")) {
                xAxis.setLabelCount(6, true);
            } else {
                xAxis.setLabelCount(6, true);
            }

            xAxis.setDrawGridLines(false);

            chartCoin.getAxisRight().setEnabled(false);

            chartCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
            chartCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
            chartCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            chartCoin.getAxisLeft().setXOffset(0f);
            chartCoin.getAxisLeft().setYOffset(-5f);

            chartCoin.setExtraTopOffset(75f);

            chartCoin.getLegend().setEnabled(false);

            chartCoin.setNoDataText(getString(R.string.loading_three_dots));

            chartCoin.getDescription().setText("");

            // Undims before the new data is set, matching the dominance chart's order.
            showLoadingChart(chartCoin, false);

            // The price marker receives the user's currency, the period and the chart; the null
            // argument is passed through unchanged.
            CustomPriceMarkerView mv = new CustomPriceMarkerView(
                    this,
                    MainApplication.getInstance().getPreferenceInterface().getCurrency(),
                    R.layout.tv_content,
                    period, null, chartCoin);
            chartCoin.setMarker(mv);

            chartCoin.setPadding(0, 0, 0, 0);

            // Dragging and touch are on and scaling is off, so pinch gestures do not zoom.
            chartCoin.setDragEnabled(true);
            chartCoin.setTouchEnabled(true);
            chartCoin.setScaleEnabled(false);

            chartCoin.setData(data);

            chartCoin.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                }

                @Override
                public void onNothingSelected() {
                }
            });

            chartCoin.invalidate();

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        return dValue;
    }

    /**
     * Reruns the gainers query with the current period, sort direction and field, then gives the
     * results to the existing adapter and redraws every row. The adapter's callback calls it. If
     * the adapter has not been created yet, the resulting exception is caught and printed.
     */
    public void refreshGainersList() {
        try {
            Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
            // The trailing 20 is passed through unchanged to getGainersManaged.
            coinsGainers = MainApplication.getInstance().getGainersManaged(periodGainers, realm, sortDirectionG, sortFieldG, 20);

            adapterGainers.setItems(periodGainers, coinsGainers);
            adapterGainers.notifyDataSetChanged();
            // Search mode is cleared after the redraw is requested; how the adapter uses the flag
            // is up to CoinsRealmAdapter.
            adapterGainers.setInSearch(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries gainers and attaches a new layout manager and a new adapter. The adapter's callback
     * calls refreshGainersList, and a click opens CoinActivity with the coin's symbol.
     * setupTopGainers calls it on each tab visit and range tap, replacing the previous adapter
     * every time.
     */
    public void setupRecyclerForGainers() {
        Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
        coinsGainers = MainApplication.getInstance().getGainersManaged(periodGainers, realm, sortDirectionG, sortFieldG, 20);

        manager = new LinearLayoutManager(this);

        recyclerTopGainers.setLayoutManager(manager);
        recyclerTopGainers.setLongClickable(true);

        // The callback refreshes in place through refreshGainersList rather than rebuilding the
        // whole list.
        adapterGainers = new CoinsRealmAdapter(periodGainers, coinsGainers, this, new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                refreshGainersList();
                return false;
            }
        });
        adapterGainers.setOnItemClickListener(new CoinsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, final int position) {
                Intent intent = new Intent(MarketActivity.this, CoinActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing CoinActivity in the task has the
                // activities above it cleared and receives this intent itself instead of a new
                // instance being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Reads coinsGainers at click time, so after a refresh the position indexes the
                // newest results.
                intent.putExtra("symbol", coinsGainers.get(position).getSymbol());
                startActivity(intent);

                try {
                    // The symbol is passed as both trailing analytics arguments.
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_click", coinsGainers.get(position).getSymbol(), coinsGainers.get(position).getSymbol());
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });
        // Long clicks are accepted but do nothing.
        adapterGainers.setOnItemLongClickListener(new CoinsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view1, final int position) {

            }
        });
        recyclerTopGainers.setAdapter(adapterGainers);
        recyclerTopGainers.setItemAnimator(null);
    }

    /**
     * Losers counterpart of refreshGainersList, using periodLoosers, sortDirectionL and
     * sortFieldL.
     */
    public void refreshLosersList() {
        try {
            Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
            coinsLosers = MainApplication.getInstance().getLosersManaged(periodLoosers, realm, sortDirectionL, sortFieldL, 20);

            adapterLosers.setItems(periodLoosers, coinsLosers);
            adapterLosers.notifyDataSetChanged();
            adapterLosers.setInSearch(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Losers counterpart of setupRecyclerForGainers. Its adapter callback refreshes in place
     * through refreshLosersList.
     */
    public void setupRecyclerForLosers() {
        Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
        coinsLosers = MainApplication.getInstance().getLosersManaged(periodLoosers, realm, sortDirectionL, sortFieldL, 20);

        manager = new LinearLayoutManager(this);

        recyclerTopLosers.setLayoutManager(manager);
        recyclerTopLosers.setLongClickable(true);

        adapterLosers = new CoinsRealmAdapter(periodLoosers, coinsLosers, this, new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                refreshLosersList();
                return false;
            }
        });
        adapterLosers.setOnItemClickListener(new CoinsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, final int position) {
                Intent intent = new Intent(MarketActivity.this, CoinActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The symbol comes from the current coinsLosers at click time, the same way the
                // gainers list does it.
                intent.putExtra("symbol", coinsLosers.get(position).getSymbol());
                startActivity(intent);

                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_click", coinsLosers.get(position).getSymbol(), coinsLosers.get(position).getSymbol());
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });
        adapterLosers.setOnItemLongClickListener(new CoinsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view1, final int position) {

            }
        });
        recyclerTopLosers.setAdapter(adapterLosers);
        recyclerTopLosers.setItemAnimator(null);
    }

    /**
     * New-coins counterpart of the gainers setup. Unlike the other two lists, its adapter callback
     * calls setupTopNew, which rebuilds the query, layout manager and adapter instead of
     * refreshing in place.
     */
    public void setupRecyclerForNew() {
        Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
        coinsNew = MainApplication.getInstance().getNewCoinsManaged(periodNew, realm, sortDirectionN, sortFieldN, 20);

        manager = new LinearLayoutManager(this);

        recyclerTopNew.setLayoutManager(manager);
        recyclerTopNew.setLongClickable(true);

        adapterNew = new CoinsRealmAdapter(periodNew, coinsNew, this, new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Each callback replaces adapterNew, so the adapter that sent the message is
                // detached from the RecyclerView.
                setupTopNew();
                return false;
            }
        });
        adapterNew.setOnItemClickListener(new CoinsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, final int position) {
                Intent intent = new Intent(MarketActivity.this, CoinActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The symbol comes from the current coinsNew results at click time.
                intent.putExtra("symbol", coinsNew.get(position).getSymbol());
                startActivity(intent);

                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_click", coinsNew.get(position).getSymbol(), coinsNew.get(position).getSymbol());
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });
        adapterNew.setOnItemLongClickListener(new CoinsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view1, final int position) {

            }
        });
        recyclerTopNew.setAdapter(adapterNew);
        recyclerTopNew.setItemAnimator(null);
    }

    /**
     * Public entry point for the slide-in menu. It passes all eleven arguments unchanged to
     * layoutMenuThatSlidesIn.setPropertiesAndShow and keeps no state of its own.
     */
    public void showSlidesInMenu(String menuSectionName,
                                 String menuSectionIcon,
                                 Drawable menuEndIcon,
                                 final Handler.Callback menuEndCallback,
                                 ArrayList<MenuButtonItem> menuItems,
                                 Integer menuBackgroundColor,
                                 Float menuBackgroundTransparency,
                                 Animation animationIn,
                                 Animation animationOut,
                                 final Boolean hideMenuOnClick,
                                 final String nativeAdSymbol) {
        layoutMenuThatSlidesIn.setPropertiesAndShow(menuSectionName, menuSectionIcon, menuEndIcon, menuEndCallback, menuItems, menuBackgroundColor, menuBackgroundTransparency, animationIn, animationOut, hideMenuOnClick, nativeAdSymbol);
    }

}
