/*
 * Shows the combined value of the user's portfolio over a selectable period as a line chart, with
 * a header giving the current total and a value-weighted percentage change. Each period button
 * stores a period code, restyles the toggles, refreshes the header, blanks the chart and starts a
 * rebuild. setupGraphData runs on a worker thread: it loads each holding's price series from the
 * application cache or from Realm, turns each price into a holding value in the display currency,
 * rescales it in getGraphDataForSingleCoin, and then on the UI thread adds the series together
 * aligned from their newest points and draws the chart. The period, the
 * graphIsSetting/graphShouldLoad pair that gates rebuilds, and the touched flag that holds back
 * header updates during a chart gesture are shared by the buttons, the worker, the chart listeners
 * and a "websocket" broadcast receiver that is registered only while the activity is resumed.
 */
package com.talrirex.coincodexapp.activities.portfolioChart;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.ChartAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.GraphPoint;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.views.CustomPriceMarkerView;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Header text views, the period toggle buttons and both chart views are bound by ButterKnife in
 * onCreate, so none of these fields may be touched before ButterKnife.bind runs.
 */
public class PortfolioChartActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;
    @BindView(R.id.textToolbarPrice)
    TextView textToolbarPrice;
    @BindView(R.id.textChangePercent)
    TextView textChangePercent;
    @BindView(R.id.imageToolbarBack)
    ImageView imageToolbarBack;
    @BindView(R.id.chartLoading)
    ProgressBar chartLoading;
    @BindView(R.id.chartCoin)
    LineChart chartCoin;
    @BindView(R.id.candleCoin)
    CandleStickChart candleCoin;
    @BindView(R.id.textButton1)
    TextView button1;
    @BindView(R.id.textButton2)
    TextView button2;
    @BindView(R.id.textButton3)
    TextView button3;
    @BindView(R.id.textButton4)
    TextView button4;
    @BindView(R.id.textButton5)
    TextView button5;
    @BindView(R.id.textButton6)
    TextView button6;
    @BindView(R.id.textButton7)
    TextView button7;
    @BindView(R.id.imageCoin)
    ImageView imageCoin;
    @BindView(R.id.imageChartCandle)
    ImageView imageChartCandle;
    @BindView(R.id.imageChartGraph)
    ImageView imageChartGraph;


    /**
     * Period code for the chart and the header percentages; the buttons set one of "1H", "1D",
     * "7D", "30D", "365D", "YTD" or "ALL", and the first value comes from the stored portfolio
     * period preference.
     */
    private String period;
    /**
     * Cleared by eraseGraph and set after the first draw, so the fade-in animation plays once per
     * new period and not on every refresh.
     */
    private boolean graphDrawn = false;
    /**
     * Passed to setupRefreshGraph by the broadcast receiver; once a period button or eraseGraph
     * sets it to true, later broadcasts refresh only the header and do not rebuild the chart.
     */
    private boolean skip = false;
    /**
     * True from the start of a chart gesture until its end, and while it is true setupData leaves
     * the header values as they are.
     */
    private Boolean touched = false;
    private boolean showCandleStickGraph = false;
    /**
     * Value-weighted percentage change worked out by setupHeaderValues; its sign also picks the
     * green or red color of the chart line.
     */
    Double percent = 0.0;
    /**
     * With graphShouldLoad, decides whether setupGraphData may start a new worker: true with
     * graphShouldLoad false makes it return at once.
     */
    private Boolean graphIsSetting = false;
    /**
     * When true, setupGraphData starts a rebuild even if graphIsSetting is set, and shows the
     * loading spinner first; setupGraphData resets it to false before starting the worker.
     */
    public Boolean graphShouldLoad = false;
    /**
     * Symbol-keyed series after getGraphDataForSingleCoin, filled on the worker thread and read on
     * the UI thread to build the summed line.
     */
    private HashMap<String, List<Entry>> hashMapGraph = new HashMap<>();
    /**
     * Time in milliseconds at which the latest worker started.
     */
    private Long graphLastUpdate = null;
    private PortfolioChartViewModel viewModel;


    /**
     * The order of steps matters: views must be bound before any of them is shown or hidden, and
     * portfolioItems must be loaded before setupData, because the header values are worked out
     * from that list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_chart);
        ButterKnife.bind(this);

        viewModel = ViewModelProviders.of(this).get(PortfolioChartViewModel.class);
        showCandleStickGraph = MainApplication.getInstance().getPreferenceInterface().getGraphTypeCandle();

        chartLoading.setVisibility(View.VISIBLE);
        chartCoin.setVisibility(View.GONE);
        candleCoin.setVisibility(View.GONE);

        period = MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio();

        // Holdings come sorted by "symbol"; the same call is repeated when the "ALL" period is
        // drawn, to refresh the list.
        portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems("symbol", true);

        setupUI();
        setupData();
        setupListeners();
        // Passing false sets graphShouldLoad, so the first chart build starts even though
        // graphIsSetting could block it.
        setupRefreshGraph(false);
    }

    /**
     * Every period button follows the same steps with its own code; the whole setup sits in one
     * try, so an exception while wiring one listener stops the listeners after it from being set.
     */
    private void setupListeners() {
        try {
            layoutLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The steps run in this order because setToggles, the header percentages in setupData
            // and the rebuild all read the new period value set first.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    period = "1H";
                    setToggles();
                    setupData();
                    eraseGraph();
                    // Setting skip here means broadcasts that arrive later keep this chart and
                    // only refresh the header.
                    skip = true;
                    // false forces a rebuild even while an older worker is running; that older
                    // worker's result is thrown away, because its captured period no longer
                    // matches.
                    setupRefreshGraph(false);
                    // The analytics event has its own try, so a failure there does not undo the
                    // chart refresh above.
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    period = "1D";
                    setToggles();
                    setupData();
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    period = "7D";
                    setToggles();
                    setupData();
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    period = "30D";
                    setToggles();
                    setupData();
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    period = "365D";
                    setToggles();
                    setupData();
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
            button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    period = "YTD";
                    setToggles();
                    setupData();
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
            // This button selects the full-history period; drawing that period also reloads the
            // portfolio list and the header when it finishes.
            button7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    period = "ALL";
                    setToggles();
                    setupData();
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });

        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * Rebuilds the chart off the main thread and hands the drawing to the UI thread. Both threads
     * compare a captured copy of the period with the current one, so a result for a period the
     * user has left is dropped instead of drawn.
     */
    private void setupGraphData() {
        // A build counts as in progress or suppressed unless graphShouldLoad asks for a new one;
        // for example setupRefreshGraph(true) sets graphIsSetting true and graphShouldLoad false,
        // so this returns.
        if (graphIsSetting && !graphShouldLoad) {
            return;
        }
        // The spinner is shown only when nothing has been built yet or when a reload was asked
        // for, so routine refreshes keep the current chart on screen.
        if (hashMapGraph.size() == 0 || graphShouldLoad) {
            chartLoading.setVisibility(View.VISIBLE);
            chartCoin.setVisibility(View.GONE);
        }
        graphShouldLoad = false;
        graphIsSetting = true;
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    graphLastUpdate = System.currentTimeMillis();
                    // Captured once so that every item in this pass is loaded for the same period,
                    // and so that it can be compared with the field afterwards.
                    String currentPeriod = period;
                    HashMap<String, ArrayList<Entry>> hashMap = new HashMap<>();
                    for (final PortfolioItem item : portfolioItems) {
                        // The application cache is tried first; a null result falls back to
                        // reading the coin from Realm on this worker thread.
                        ArrayList<Entry> list = (ArrayList<Entry>) MainApplication.getInstance().getCoinGraphEntryArray(currentPeriod, item.getSymbol());
                        if (list==null){
                            // The Realm is opened for this thread and tagged with the enclosing
                            // method's name, found through the anonymous class's enclosing method;
                            // the finally block closes it even if the lookup fails.
                            Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {}.getClass().getEnclosingMethod().getName());
                            try {
                                Coin localCoin = realm.where(Coin.class).equalTo("symbol", item.getSymbol()).findFirst();
                                // If the coin is not found or the read throws, list stays null;
                                // the block below then throws and its catch skips this holding, so
                                // it adds nothing to the total.
                                list = (ArrayList<Entry>) localCoin.getGraphDataSynchronously(realm, currentPeriod);
                            } catch (Exception e) {
                                printStackTrace(e);
                            } finally {
                                MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                            }
                        }
                        try {
                            if (Constants.SHOW_LOGS)
                                LogInterface.INSTANCE.writeLog("#########", item.getSymbol() + " " + (list.get(list.size() - 1).getY() * item.getValue() + " " + CurrencyConverter.convertValueToOtherCurrency((double) list.get(list.size() - 1).getY()) * item.getValue()));
                            // Each point becomes the holding's value in the display currency: for
                            // example a price of 2.0 that converts to 1.8, held at an amount of
                            // 10, gives 18.
                            for (Entry entry : list) {
                                entry.setY((float) (CurrencyConverter.convertValueToOtherCurrency((double) entry.getY()) * item.getValue()));
                            }
                            ArrayList<Entry> listNew = list;
                            // With duplicate symbols the later holding's series replaces the
                            // earlier one, so each symbol has at most one series.
                            if (hashMap.containsKey(item.getSymbol())) {
                                hashMap.remove(item.getSymbol());
                                hashMap.put(item.getSymbol(), listNew);
                            } else {
                                hashMap.put(item.getSymbol(), listNew);
                            }
                        } catch (Exception e) {
                            printStackTrace(e);
                        }

                    }
                    // If the period changed while the series were loading, this pass stops before
                    // touching hashMapGraph or the chart.
                    if (!currentPeriod.equals(period)) {
                        return;
                    }
                    hashMapGraph.clear();
                    for (Map.Entry<String, ArrayList<Entry>> entry : hashMap.entrySet()) {
                        ArrayList<Entry> localPrices = entry.getValue();
                        // Each series is shifted in time and, when the display currency is a coin,
                        // rescaled into that coin before it is stored.
                        final List<Entry> coinPriceFiltered = getGraphDataForSingleCoin(localPrices);
                        hashMapGraph.put(entry.getKey(), coinPriceFiltered);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checked again here because the period can change between posting
                                // this Runnable and running it.
                                if (!currentPeriod.equals(period)) {
                                    return;
                                }
                                // Sums the series point by point, aligned from the newest point
                                // backward. For example A=[a0,a1,a2,a3] first and B=[b0,b1,b2]
                                // next gives [a3,a2+b2,a1+b1,a0+b0] before the reverse and
                                // [a0+b0,a1+b1,a2+b2,a3] after it.
                                ArrayList<Entry> lastPriceLocalCoin = new ArrayList<>();
                                boolean isFirst = true;
                                // The length of the result comes from whichever series the HashMap
                                // yields first; points of later series beyond that length are
                                // skipped by the size check.
                                for (Map.Entry<String, List<Entry>> entry : hashMapGraph.entrySet()) {
                                    if (isFirst) {
                                        isFirst = false;
                                        List<Entry> localPrices = entry.getValue();
                                        for (int a = localPrices.size() - 1; a >= 0; a--) {
                                            lastPriceLocalCoin.add(localPrices.get(a));
                                        }
                                    } else {
                                        List<Entry> localPrices = entry.getValue();
                                        int b = 0;
                                        for (int a = localPrices.size() - 1; a >= 0; a--) {
                                            if (lastPriceLocalCoin.size() > b) {
                                                lastPriceLocalCoin.get(b).setY(lastPriceLocalCoin.get(b).getY() + localPrices.get(a).getY());
                                            }
                                            b++;
                                        }
                                    }
                                }
                                // Restores oldest-to-newest order, so the x values rise along the
                                // line.
                                Collections.reverse(lastPriceLocalCoin);

                                // With no usable holdings the chart still gets one point at the
                                // origin and shows a flat chart instead of no data.
                                if (lastPriceLocalCoin.size() == 0) {
                                    lastPriceLocalCoin.add(new Entry(0.0f, 0.0f));
                                }


                                if (lastPriceLocalCoin != null && lastPriceLocalCoin.size() != 0) {
                                    LineDataSet set1 = new LineDataSet(lastPriceLocalCoin, null);
                                    // For the full-history period the holdings are read again and
                                    // the header recomputed before percent is used for the color
                                    // just below.
                                    if (period.equals("ALL")) {
                                        portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems("symbol", true);
                                        setupHeaderValues();
                                        LogInterface.INSTANCE.writeLog("periodall", "all!!!!!!");
                                    }
                                    // A zero change counts as a gain and is drawn in green.
                                    if (percent >= 0) {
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

                                    chartCoin.getXAxis().setEnabled(false);
                                    XAxis xAxis = chartCoin.getXAxis();
                                    xAxis.setAvoidFirstLastClipping(true);
                                    xAxis.setCenterAxisLabels(false);
                                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                    xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
                                    xAxis.setGridColor(getResources().getColor(R.color.colorChartRedLine));
                                    // Axis labels are formatted for the current period, and the
                                    // left axis shows amounts in the display currency stored in
                                    // preferences.
                                    xAxis.setValueFormatter(new DateAxisFormatter(period));

                                    YAxis yAxis = chartCoin.getAxisLeft();
                                    yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                                    yAxis.setValueFormatter(new CurrencyAxisFormatter(MainApplication.getInstance().getPreferenceInterface().getCurrency()));
                                    yAxis.setLabelCount(5, true);

                                    // Label counts by period, forced to exact spacing; any period
                                    // code not listed here gets five labels.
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
                                    } else if (period.equals("YTD")) {
                                        xAxis.setLabelCount(6, true);
                                    } else {
                                        xAxis.setLabelCount(5, true);
                                    }
                                    xAxis.setDrawGridLines(false);
                                    chartCoin.setExtraTopOffset(48);
                                    chartCoin.getAxisRight().setEnabled(false);
                                    chartCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                                    chartCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                                    chartCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                                    chartCoin.getAxisLeft().setXOffset(0);
                                    chartCoin.getAxisLeft().setYOffset(-5);
                                    chartCoin.getLegend().setEnabled(false);
                                    chartCoin.setNoDataText("");
                                    chartCoin.getDescription().setText("");
                                    chartCoin.getAxisRight().setEnabled(false);
                                    chartCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                                    chartCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                                    chartCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                                    chartCoin.getAxisLeft().setXOffset(0);
                                    chartCoin.getAxisLeft().setYOffset(-5);
                                    chartCoin.getLegend().setEnabled(false);
                                    chartCoin.setNoDataText("");
                                    chartCoin.getDescription().setText("");

                                    // Fades the chart in over 300 ms on the first draw after
                                    // eraseGraph, and not on later refreshes for the same period.
                                    if (!graphDrawn) {
                                        AlphaAnimation loadChartInAnimation = new AlphaAnimation(0, 1);
                                        loadChartInAnimation.setDuration(300);
                                        chartCoin.startAnimation(loadChartInAnimation);
                                        graphDrawn = true;
                                    }
                                    // The marker is given the period and display currency so that
                                    // the values it shows match the axes.
                                    CustomPriceMarkerView mv = new CustomPriceMarkerView(PortfolioChartActivity.this, MainApplication.getInstance().getPreferenceInterface().getCurrency(), R.layout.tv_content, period, null, chartCoin);
                                    chartCoin.setMarker(mv);
                                    chartCoin.setPadding(0, 0, 0, 0);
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
                                    // A drag sets touched so that incoming broadcasts do not
                                    // overwrite the header during the gesture; when the gesture
                                    // ends the header is restored and the highlight removed.
                                    chartCoin.setOnChartGestureListener(new OnChartGestureListener() {
                                        @Override
                                        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                            touched = true;
                                        }

                                        @Override
                                        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                            touched = false;
                                            setupHeaderValues();
                                            chartCoin.highlightValues(null);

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

                                    chartCoin.invalidate();
                                }
                            } catch (Exception e) {
                                printStackTrace(e);
                            } finally {
                                // Runs in finally so that a drawing failure still leaves the
                                // period buttons enabled.
                                button1.setEnabled(true);
                                button2.setEnabled(true);
                                button3.setEnabled(true);
                                button4.setEnabled(true);
                                button5.setEnabled(true);
                                button6.setEnabled(true);
                            }
                            // The shown-portfolio preference decides whether the finished chart
                            // becomes visible; the spinner is hidden either way.
                            if (!MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                                chartLoading.setVisibility(View.GONE);
                                chartCoin.setVisibility(View.GONE);
                            } else {
                                chartLoading.setVisibility(View.GONE);
                                chartCoin.setVisibility(View.VISIBLE);
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        t.start();

    }

    /**
     * Maps raw holding values to chart points: x is shifted by GRAPH_SUBSTRACT_AMOUNT, and when
     * the display currency is in COIN_CURRENCY_LIST, y is divided by that coin's price at the
     * nearest time and multiplied by its latest USD price. For example y=200, a nearest price of
     * 50 and a latest price of 40 give 160; for other currencies both factors are 1 and y is
     * unchanged. A null or empty input gives an empty list, and an exception returns the points
     * built so far.
     */
    private List<Entry> getGraphDataForSingleCoin(ArrayList<Entry> localPrices) {
        List<Entry> coinPriceFiltered = new ArrayList<>();
        try {
            if (localPrices == null || localPrices.size() == 0) {
                return new ArrayList<>();
            }
            Float timeFloat;
            Coin coinToCalculate = null;
            // The coin used for rescaling is looked up once per call, not once per point.
            if (Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                coinToCalculate = MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrency());
            }
            for (Entry entry : localPrices) {
                timeFloat = entry.getX();
                GraphPoint latestPoint = null;
                if (coinToCalculate != null) {
                    // nearest point in time; stops as soon as the distance stops shrinking
                    Float closestDistance = null;
                    for (GraphPoint graphPoint : coinToCalculate.getGraphPoints(period)) {
                        // For example, with point times 10, 20 and 30 and a target of 22 the
                        // distances are 12, 2 and then 8, so the loop stops at 30 and keeps the
                        // point at 20.
                        float distance = Math.abs(timeFloat - graphPoint.getTime());
                        if (closestDistance == null || closestDistance > distance) {
                            closestDistance = distance;
                            latestPoint = graphPoint;
                        } else {
                            break;
                        }
                    }
                }

                // If no nearest point is found, for example when the coin has no points for this
                // period, the divisor falls back to 1.
                coinPriceFiltered.add(new Entry(entry.getX() - Constants.GRAPH_SUBSTRACT_AMOUNT, ((entry.getY()) / (latestPoint != null ? latestPoint.getPrice().floatValue() : 1f)) * (coinToCalculate != null ? coinToCalculate.getLast_price_usd().floatValue() : 1f)));
            }

        } catch (Exception e) {
            printStackTrace(e);
        }
        return coinPriceFiltered;
    }

    /**
     * Gives the button that matches the current period the selected text color and background and
     * resets the others; a period code that matches none of the seven strings leaves every button
     * unselected.
     */
    private void setToggles() {
        button1.setTextColor(getResources().getColor(period.equals("1H") ? R.color.colorV2background : R.color.colorV2textLessImportant));
        button2.setTextColor(getResources().getColor(period.equals("1D") ? R.color.colorV2background : R.color.colorV2textLessImportant));
        button3.setTextColor(getResources().getColor(period.equals("7D") ? R.color.colorV2background : R.color.colorV2textLessImportant));
        button4.setTextColor(getResources().getColor(period.equals("30D") ? R.color.colorV2background : R.color.colorV2textLessImportant));
        button5.setTextColor(getResources().getColor(period.equals("365D") ? R.color.colorV2background : R.color.colorV2textLessImportant));
        button6.setTextColor(getResources().getColor(period.equals("YTD") ? R.color.colorV2background : R.color.colorV2textLessImportant));
        button7.setTextColor(getResources().getColor(period.equals("ALL") ? R.color.colorV2background : R.color.colorV2textLessImportant));

        button1.setBackground(getResources().getDrawable(period.equals("1H") ? R.drawable.button_toggle_rounded_selected : R.drawable.button_toggle_rounded));
        button2.setBackground(getResources().getDrawable(period.equals("1D") ? R.drawable.button_toggle_rounded_selected : R.drawable.button_toggle_rounded));
        button3.setBackground(getResources().getDrawable(period.equals("7D") ? R.drawable.button_toggle_rounded_selected : R.drawable.button_toggle_rounded));
        button4.setBackground(getResources().getDrawable(period.equals("30D") ? R.drawable.button_toggle_rounded_selected : R.drawable.button_toggle_rounded));
        button5.setBackground(getResources().getDrawable(period.equals("365D") ? R.drawable.button_toggle_rounded_selected : R.drawable.button_toggle_rounded));
        button6.setBackground(getResources().getDrawable(period.equals("YTD") ? R.drawable.button_toggle_rounded_selected : R.drawable.button_toggle_rounded));
        button7.setBackground(getResources().getDrawable(period.equals("ALL") ? R.drawable.button_toggle_rounded_selected : R.drawable.button_toggle_rounded));

    }

    /**
     * Failures while styling the toggles are caught and logged, so onCreate, onResume and the
     * receiver carry on.
     */
    private void setupUI() {
        try {
            setToggles();
        } catch (Exception e) {
            printStackTrace(e);
        }


    }

    /**
     * Puts the screen into its loading state for a new period: spinner shown, both charts hidden,
     * next draw marked for the fade-in, and later broadcasts kept from rebuilding the chart.
     */
    private void eraseGraph() {
        chartLoading.setVisibility(View.VISIBLE);
        chartCoin.setVisibility(View.GONE);
        candleCoin.setVisibility(View.GONE);
        new ChartAdapter(new float[0], 0f).notifyDataSetChanged();
        graphDrawn = false;
        skip = true;
    }

    /**
     * Holdings sorted by symbol, loaded in onCreate and reloaded when the full-history chart is
     * drawn; the header totals and the chart series both come from this list.
     */
    private ArrayList<PortfolioItem> portfolioItems = new ArrayList<>();

    /**
     * Total = sum of each holding's latest USD price times its amount, converted to the display
     * currency. Percent = each coin's change for the period weighted by its share of that total;
     * for example 300 at +10% and 100 at -20% give 10*0.75 + (-20)*0.25 = 2.5.
     */
    private void setupHeaderValues() {
        Double totalPrice = 0d;
        percent = 0d;
        String toggle = MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio();
        // The total has to be complete before the second loop, because each weight divides by it;
        // a holding that throws is left out of the total and of the percent.
        if (portfolioItems.size() > 0) {
            for (PortfolioItem item : portfolioItems) {
                try {
                    Double coinPrice = CurrencyConverter.convertValueToOtherCurrency(item.getCoin().getLast_price_usd() * item.getValue());
                    totalPrice = totalPrice + coinPrice;
                } catch (Exception e) {
                    printStackTrace(e);
                }
            }
        }
        if (portfolioItems.size() > 0) {
            for (PortfolioItem item : portfolioItems) {
                try {
                    Double coinPrice = CurrencyConverter.convertValueToOtherCurrency(item.getCoin().getLast_price_usd() * item.getValue());
                    Double per = CurrencyConverter.getPercentage(item.getCoin(), period) * (coinPrice / totalPrice);
                    percent = (percent + per);
                } catch (Exception e) {
                    printStackTrace(e);
                }
            }
        }
        // Negative changes are shown in red, and zero or positive ones in green, matching the
        // chart line colors.
        textToolbarPrice.setText(CurrencyConverter.formatAmountToString(totalPrice));
        if (percent < 0) {
            textChangePercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
        } else {
            textChangePercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
        }
        textChangePercent.setText(" (" + CurrencyConverter.formatPercentage(percent, 2) + ")");
    }

    /**
     * skipGraph true blocks the rebuild unless one was already asked for, and false forces it, as
     * traced in setupGraphData; the header is refreshed in both cases.
     */
    private void setupRefreshGraph(final boolean skipGraph) {
        graphIsSetting = skipGraph;
        graphShouldLoad = !skipGraph;

        setupData();
        setupGraphData();
    }


    /**
     * Clears the toolbar title and recomputes the header, but only while no chart gesture is
     * running; a gesture's end recomputes the header on its own.
     */
    private void setupData() {
        try {
            textToolbarTitle.setText("");
            if (!touched) {
                setupHeaderValues();
            }

        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    /**
     * Each "websocket" broadcast restyles the toggles and refreshes the header, and it rebuilds
     * the chart only while skip is still false, that is before any period change in this session.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setupUI();
                setupData();
                setupRefreshGraph(skip);
            } catch (Exception ex) {
                printStackTrace(ex);
            }
        }
    };

    /**
     * Unregistered on pause so that broadcasts do not update views while the activity is not in
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageWebsocketReceiver);
    }

    /**
     * Re-registers the receiver that onPause removed, and reapplies the toggle styling for the
     * current period.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen report is wrapped in its own try so that a failure there does not block
            // the receiver registration below.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            printStackTrace(e);
        }
        setupUI();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageWebsocketReceiver, new IntentFilter("websocket"));
    }

}
