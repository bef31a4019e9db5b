/*
 * Builds a coin price section as a vertical layout holding either a static chart image or a live
 * 30-day line chart with a dashed prediction line after it. The data constructor adds the chart
 * and an expand button, then requests graph data from MainApplication and hands it a
 * Handler.Callback. The callback parses the response, filters and converts the points, colours the
 * line by percent change, and configures the axes, marker and gesture listener. The fields
 * responseIsDone and responseForPeriod are shared by the callback and a 3-second timer, which
 * repeats the request once if no usable data has arrived. The touched field is shared by the
 * chart's gesture start and end handlers, which lock and unlock the outer scroll view and
 * swipe-to-refresh.
 */
package com.talrirex.coincodexapp.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ImageViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.predictionChart.PredictionChartActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.GraphPoint;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Section view that lays its children out vertically with 10 dp top and bottom margins; all chart
 * state lives in the fields below and in the callback created by the data constructor.
 */
public class LineChartSectionView extends LinearLayout {

    /**
     * Set true only when the callback reaches drawing with a non-empty entry list; the retry timer
     * reads it to decide whether to request again.
     */
    private boolean responseIsDone = false;
    /**
     * Holds "30D" while a request is pending and is cleared once data is drawn; the retry timer
     * checks both this and responseIsDone.
     */
    private String responseForPeriod = "";
    /**
     * Flips to true on the first successful draw, so the loading-state call inside the callback
     * runs once per view.
     */
    private boolean graphDrawn = false;
    private Coin coin;
    /**
     * Prediction points supplied by the caller; the callback changes this list in place by
     * prepending a point and converting its values.
     */
    private ArrayList<Entry> dataPrediction;
    /**
     * Set at gesture start and cleared at gesture end; the delayed scroll lock acts only if it is
     * still true when its timer fires.
     */
    private Boolean touched = false;

    /**
     * Constructor that shows only the static chart illustration, with no coin, request or chart.
     */
    public LineChartSectionView(Context context) {
        super(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context),
                MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context));
        setLayoutParams(params);
        setOrientation(VERTICAL);
        invalidate();


        // The image is 200 dp tall with 70 dp padding on every side, so the drawable sits in a
        // small centred area of the full-width box.
        ImageView iv = new ImageView(context);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_chart_vector));
        iv.setPadding(MainApplication.convertDpToPixel(70, context),
                MainApplication.convertDpToPixel(70, context),
                MainApplication.convertDpToPixel(70, context),
                MainApplication.convertDpToPixel(70, context));
        LayoutParams paramsImage = new LayoutParams(LayoutParams.MATCH_PARENT,
                MainApplication.convertDpToPixel(200, context));
        params.setMargins(MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context),
                MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context));
        iv.setLayoutParams(paramsImage);
        addView(iv);
    }

    /**
     * Builds the chart, wires the expand button, starts the 30D request and schedules a single
     * re-request after 3 seconds; context must be an Activity because the timers and retry cast it
     * to call runOnUiThread.
     */
    public LineChartSectionView(Context context, Coin coin, ArrayList<Entry> dataPrediction, String tempCurrency, LockableScrollView layoutGeneral, SwipeRefreshLayout layoutSwipeToRefresh) {
        super(context);
        this.coin = coin;
        this.dataPrediction = dataPrediction;

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context),
                MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context));
        setLayoutParams(params);
        setOrientation(VERTICAL);
        invalidate();

        // Container that overlays the expand button on the chart; the chart is added first, so the
        // button is drawn on top of it.
        RelativeLayout layoutChart = new RelativeLayout(context);
        RelativeLayout.LayoutParams paramsLayoutChart = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsLayoutChart.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutChart.setLayoutParams(paramsLayoutChart);
        layoutChart.setGravity(Gravity.RIGHT);

        //BUTTON EXPAND
        ImageView buttonExpand = new ImageView(context);
        // Fixed 30 by 28 dp button with 15 dp margins, aligned to the right edge of the chart
        // container.
        RelativeLayout.LayoutParams paramsButtonExpand = new RelativeLayout.LayoutParams(
                MainApplication.convertDpToPixel(30, context),
                MainApplication.convertDpToPixel(28, context));
        paramsButtonExpand.setMargins(MainApplication.convertDpToPixel(15, context),
                MainApplication.convertDpToPixel(15, context),
                MainApplication.convertDpToPixel(15, context),
                MainApplication.convertDpToPixel(15, context));
        buttonExpand.setLayoutParams(paramsButtonExpand);
        // The rule is added after setLayoutParams but to the same params object, so the button
        // still aligns to the parent's right.
        paramsButtonExpand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        Drawable drawableExpand = getResources().getDrawable(R.drawable.ic_chart_fullscreen);
        buttonExpand.setImageDrawable(drawableExpand);
        buttonExpand.setBackground(getResources().getDrawable(R.drawable.button_toggle_first_and_last));
        buttonExpand.setPadding(MainApplication.convertDpToPixel(7, context),
                MainApplication.convertDpToPixel(7, context),
                MainApplication.convertDpToPixel(7, context),
                MainApplication.convertDpToPixel(7, context));
        ImageViewCompat.setImageTintList(buttonExpand,
                ColorStateList.valueOf(Color.parseColor("#596573")));

        // Declared final so the anonymous callback and the gesture listener can reach it.
        final LineChart chartCoin = new LineChart(context);
        // The chart is full width and 200 dp tall, the same height as the placeholder image in the
        // other constructor.
        LayoutParams paramsLine = new LayoutParams(LayoutParams.MATCH_PARENT,
                MainApplication.convertDpToPixel(200, context));
        params.setMargins(MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context),
                MainApplication.convertDpToPixel(0, context),
                MainApplication.convertDpToPixel(10, context));
        chartCoin.setLayoutParams(paramsLine);
        chartCoin.setNoDataTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
        layoutChart.setGravity(Gravity.CENTER);

        layoutChart.addView(chartCoin);
        layoutChart.addView(buttonExpand);
        addView(layoutChart);

        //expand button
        buttonExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full prediction chart screen with the coin symbol, the fixed 30D
                // period and the currency the chart is drawn in.
                Intent intent =new Intent(context, PredictionChartActivity.class);
                intent.putExtra("symbol", coin.getSymbol());
                intent.putExtra("period", "30D");
                intent.putExtra("tempCurrency", tempCurrency);
                context.startActivity(intent);
            }
        });

        // Never reassigned, so every finalFirstCall check in the callback is true and the retry
        // and loading branches always run.
        Boolean finalFirstCall = true;

        // Runs when getJsonArrayGraph delivers data; returning false in every path means the
        // handler does no further handling of the message.
        Handler.Callback drawLineChartCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (Constants.SHOW_LOGS) {
                    LogInterface.INSTANCE.writeLog("GRAPH", "getJsonArrayGraph end " + "30D");
                }
                if (Constants.SHOW_LOGS) {
                    LogInterface.INSTANCE.writeLog("GRAPH", "show period " + "30D");
                }

                //*** get coin data (for current period) ***//
                ArrayList<Entry> entryList = new ArrayList<>();
                // Epoch-second cutoff; points older than this are dropped. It stays 0 when msg.obj
                // is a prepared list, since that branch does no filtering.
                Integer periodFrom = 0;
                try {
                    //if entries are already prepared
                    if (msg.obj instanceof List) {
                        // Prepared entries skip period filtering and the same-symbol price
                        // replacement, but they still pass through the currency conversion below,
                        // which changes them in place.
                        entryList = (ArrayList<Entry>) msg.obj;
                    }

                    //if raw JSON is received
                    else if (msg.obj instanceof String) {
                        // Expects an array of pairs shaped [epochSeconds, price]; a malformed row
                        // throws JSONException, which the outer catch logs, leaving responseIsDone
                        // false so the 3-second check can re-request.
                        JSONArray jsonArray = new JSONArray(String.valueOf(msg.obj));
                        //calculating period from time
                        Integer unixNow = (int) (System.currentTimeMillis() / 1000L);
                        // The period literal is fixed at "30D", so only the 30D branch matches:
                        // now minus 30 × 86,400 = 2,592,000 seconds.
                        if ("30D".equals("1H")) {
                            periodFrom = unixNow - 3600;
                        } else if ("30D".equals("1D")) {
                            periodFrom = unixNow - 86400;
                        } else if ("30D".equals("7D")) {
                            periodFrom = unixNow - 3600 * 24 * 7;
                        } else if ("30D".equals("30D")) {
                            periodFrom = unixNow - 3600 * 24 * 30;
                        } else if ("30D".equals("90D")) {
                            periodFrom = unixNow - 3600 * 24 * 90;
                        } else if ("30D".equals("180D")) {
                            periodFrom = unixNow - 3600 * 24 * 180;
                        } else if ("30D".equals("365D")) {
                            periodFrom = unixNow - 3600 * 24 * 365;
                        } else if ("30D".equals("3Y")) {
                            periodFrom = unixNow - 3600 * 24 * 365 * 3;
                        } else if ("30D".equals("5Y")) {
                            periodFrom = unixNow - 3600 * 24 * 365 * 5;
                        } else if ("30D".equals("ALL")) {
                            periodFrom = unixNow - 3600 * 24 * 365 * 15;
                        } else if ("30D".equals("YTD")) {
                            Calendar calendarNow = Calendar.getInstance();
                            periodFrom = unixNow - calendarNow.get(Calendar.DAY_OF_YEAR) * 24 * 3600;
                        }
                        //point list
                        ArrayList<GraphPoint> graphPoints = new ArrayList<>();

                        // Index 0 of each pair is read as the epoch time and index 1 as the price,
                        // keeping the order of the array.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Long epochTime = jsonArray.getJSONArray(i).getLong(0);
                            Double price = jsonArray.getJSONArray(i).getDouble(1);
                            GraphPoint graphPoint = new GraphPoint();
                            graphPoint.setTime(epochTime);
                            graphPoint.setPrice(price);
                            graphPoints.add(graphPoint);
                        }

                        //filter the graph dots by the new loaded graph period
                        //calculating period from time
                        Integer unix = (int) (System.currentTimeMillis() / 1000L);
                        if ("30D".equals("1H")) {
                            periodFrom = unix - 3600;
                        } else if ("30D".equals("1D")) {
                            periodFrom = unix - 86400;
                        } else if ("30D".equals("7D")) {
                            periodFrom = unix - 3600 * 24 * 7;
                        } else if ("30D".equals("30D")) {
                            periodFrom = unix - 3600 * 24 * 30;
                        } else if ("30D".equals("90D")) {
                            periodFrom = unix - 3600 * 24 * 90;
                        } else if ("30D".equals("180D")) {
                            periodFrom = unix - 3600 * 24 * 180;
                        } else if ("30D".equals("365D")) {
                            periodFrom = unix - 3600 * 24 * 365;
                        } else if ("30D".equals("3Y")) {
                            periodFrom = unix - 3600 * 24 * 365 * 3;
                        } else if ("30D".equals("5Y")) {
                            periodFrom = unix - 3600 * 24 * 365 * 5;
                        } else if ("30D".equals("ALL")) {
                            periodFrom = unix - 3600 * 24 * 365 * 15;
                        } else if ("30D".equals("YTD")) {
                            Calendar calendarNow = Calendar.getInstance();
                            periodFrom = unix - calendarNow.get(Calendar.DAY_OF_YEAR) * 24 * 3600;
                        }

                        //prepare list
                        ArrayList<GraphPoint> graphPointPreferredList = new ArrayList<>();
                        //if received array is empty - use stored points from coin data
                        if (graphPoints.size() == 0) {
                            Coin coinItem = MainApplication.getInstance().getCoinsCopy(coin.getSymbol());
                            if (coinItem != null) {
                                graphPointPreferredList = coinItem.getGraphPoints("30D");
                            } else {
                                graphPointPreferredList = new ArrayList<>();
                            }
                        } else {
                            graphPointPreferredList = graphPoints;
                        }

                        //keep only the points within the period
                        for (GraphPoint graphItem : graphPointPreferredList) {
                            // Only points strictly older than the cutoff are skipped; a point
                            // exactly at periodFrom is kept.
                            if (periodFrom > graphItem.getTime()) {
                                    continue;
                            }
                            float value = graphItem.getPrice().floatValue();
                            // When the chart currency equals the coin's own symbol, every point is
                            // replaced by the coin's last USD price, so the series is flat before
                            // conversion.
                            if (tempCurrency.equals(coin.getSymbol()))
                                value = coin.getLast_price_usd().floatValue();
                            // The x value is the epoch time minus GRAPH_SUBSTRACT_AMOUNT, stored
                            // as a float in Entry; the y value is the price.
                            Entry entry = new Entry(graphItem.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT, value);
                            entryList.add(entry);
                        }
                    }

                    // Converts every y value from USD into tempCurrency by overwriting the entries
                    // in place; this covers both the prepared-list and the JSON paths.
                    for (Entry entry : entryList) {
                        Double value = CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(entry.getY()), tempCurrency);
                        entry.setY((float) value.doubleValue());
                    }

                    //if no data for set period - retry graph setup after a short delay
                    if (entryList.size() == 0) {
                        if (Constants.SHOW_LOGS) {
                            LogInterface.INSTANCE.writeLog("GRAPH", "no data to show period " + "30D");
                        }
                        if (finalFirstCall) {
                            // The delayed runnable hops onto the UI thread through the Activity
                            // and logs any exception instead of letting it escape the handler.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ((Activity) context).runOnUiThread(new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    setupGraph(false, false);
                                                } catch (Exception ex) {
                                                    ExtensionsKt.printStackTrace(ex);
                                                }
                                            }
                                        }));
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }
                            }, 500);
                        }
                        return false;
                    }



                    //*** setup and show data chart ***//
                    responseIsDone = true;
                    responseForPeriod = "";
                    getLowHighValuesForGraph(entryList);

                    if (finalFirstCall) {
                        showLoadingChart(false);
                    }

                    //make sure the list holds at least one point
                    if (entryList == null) {
                        entryList = new ArrayList<>();
                        entryList.add(new Entry(0, 0));
                    } else if (entryList.size() == 0) {
                        entryList.add(new Entry(0, 0));
                    }

                    //check to not populate chart with empty or single values
                    if (entryList == null || entryList.size() == 0) {
                        return false;
                    } else if (entryList.size() <= 1) {
                        chartCoin.setNoDataText(context.getString(R.string.chart_not_available));
                        chartCoin.clear();
                        return false;
                    }

                    // Main price series; the null label is fine because the legend is disabled
                    // below.
                    LineDataSet set1 = new LineDataSet(entryList, null);

                    //save the chart data
                    MainApplication.getInstance().setListData(entryList);

                    //Getting pecent change for selected period
                    Double percentage = getPercentage();
                    if (!"30D".equals("ALL") && tempCurrency.equals("BTC")) {
                        percentage = CurrencyConverter.getPercentage(coin, "30D", "BTC");
                    } else if (!"30D".equals("ALL") && tempCurrency.equals("ETH")){
                        percentage = CurrencyConverter.getPercentage(coin, "30D", "ETH");
                    }

                    // Green when the change is zero or positive, or when no percentage is
                    // available; red only for a negative value, e.g. -2.5 gives red. The ATH
                    // checks never match the fixed "30D".
                    if (percentage != null && percentage >= 0 && !"30D".equals("ATH")) {
                        set1.setColor(getResources().getColor(R.color.colorChartGreenLine));
                        set1.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
                    } else if (percentage == null && !"30D".equals("ATH")) {
                        set1.setColor(getResources().getColor(R.color.colorChartGreenLine));
                        set1.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
                    } else {
                        set1.setColor(getResources().getColor(R.color.colorChartRedLine));
                        set1.setFillColor(getResources().getColor(R.color.colorChartRedLine));
                    }

                    // Straight segments, filled under the line, with no point circles or value
                    // labels, so only the shape and fill are shown.
                    set1.setMode(LineDataSet.Mode.LINEAR);
                    set1.setLineWidth(1.5f);
                    set1.setDrawFilled(true);
                    set1.setDrawCircles(false);
                    set1.setDrawValues(false);
                    set1.setFillFormatter(new DefaultFillFormatter());

                    LineData lineData = new LineData();
                    lineData.addDataSet(set1);

                    //add prediction chart
                    dataPrediction.add(0, entryList.get(entryList.size() - 1));
                    for (Entry entry : dataPrediction.subList(1, dataPrediction.size())) {
                        Double value = CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(entry.getY()), tempCurrency);
                        entry.setY((float) value.doubleValue());
                    }

                    MainApplication.getInstance().setPredictionData(dataPrediction);

                    // Dashed grey series (5 px dash, 3 px gap) added as the second data set, so it
                    // draws after and over the price series.
                    LineDataSet predictionSet = new LineDataSet(dataPrediction, null);
                    predictionSet.setMode(LineDataSet.Mode.LINEAR);
                    predictionSet.setLineWidth(1.5f);
                    predictionSet.enableDashedLine(5f, 3f, 0f);
                    predictionSet.setDrawFilled(true);
                    predictionSet.setDrawCircles(false);
                    predictionSet.setDrawValues(false);
                    predictionSet.setFillFormatter(new DefaultFillFormatter());
                    predictionSet.setColor(getResources().getColor(R.color.gray));
                    predictionSet.setFillColor(getResources().getColor(R.color.dark_gray));
                    lineData.addDataSet(predictionSet);

                    // The X axis is turned off here, so the formatter and label counts set on it
                    // below do not show while it stays disabled.
                    chartCoin.getXAxis().setEnabled(false);

                    //preparing line chart view
                    XAxis xAxis = chartCoin.getXAxis();       //getting x axis
                    xAxis.setAvoidFirstLastClipping(true);
                    xAxis.setCenterAxisLabels(false);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
                    xAxis.setGridColor(getResources().getColor(R.color.colorChartRedLine));
                    // Labels would be formatted for the 30D period; the 30D branch below sets 6
                    // forced labels.
                    xAxis.setValueFormatter(new DateAxisFormatter("30D"));

                    YAxis yAxis = chartCoin.getAxisLeft();
                    // Y labels are drawn inside the plot area, formatted in the chart currency,
                    // and forced to exactly 5 evenly spaced values.
                    yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                    yAxis.setValueFormatter(new CurrencyAxisFormatter(tempCurrency));
                    yAxis.setLabelCount(5, true);

                    //set axis
                    if ("30D".equals("1H")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("1D")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("7D")) {
                        xAxis.setLabelCount(7, true);
                    } else if ("30D".equals("30D")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("90D")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("180D")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("365D")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("3Y")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("5Y")) {
                        xAxis.setLabelCount(6, true);
                    } else if ("30D".equals("YTD")) {
                        xAxis.setLabelCount(6, true);
                    } else {
                        xAxis.setLabelCount(5, true);
                    }


                    //disabling gridlines
                    xAxis.setDrawGridLines(false);
                    // Only the left axis is kept, with border-colour grid lines and muted label
                    // text pulled 5 units up.
                    chartCoin.getAxisRight().setEnabled(false);
                    chartCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                    chartCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                    chartCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    chartCoin.getAxisLeft().setXOffset(0f);
                    chartCoin.getAxisLeft().setYOffset(-5f);

                    //hiding legend
                    chartCoin.getLegend().setEnabled(false);
                    // Always true at this point, since lists with one or fewer entries returned
                    // earlier, so the no-data and description texts are blanked.
                    if (entryList != null && entryList.size() > 1) {
                        chartCoin.setNoDataText("");
                        chartCoin.getDescription().setText("");
                    }

                    if (!graphDrawn) {
                        showLoadingChart(false);
                        graphDrawn = true;
                    }

                    //Preparing marker view and passing it to the main chart view
                    CustomPriceMarkerView marker = new CustomPriceMarkerView(
                            context,
                            MainApplication.getInstance().getPreferenceInterface().getCurrency(),
                            R.layout.tv_content,
                            "30D",
                            null,
                            chartCoin
                    );

                    chartCoin.setMarker(marker);
                    // Adds 72 dp of space above the plot.
                    chartCoin.setExtraTopOffset(72f);

                    //enabling drag and touch, disabling pinch zoom
                    chartCoin.setDragEnabled(true);
                    chartCoin.setTouchEnabled(true);
                    chartCoin.setScaleEnabled(false);
                    // Data is set only after all styling, and invalidate at the end triggers the
                    // redraw.
                    chartCoin.setData(lineData);

                    chartCoin.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {

                        }

                        @Override
                        public void onNothingSelected() {
                        }
                    });

                    // Stops the page from scrolling while the user drags across the chart and
                    // restores it when the gesture ends.
                    chartCoin.setOnChartGestureListener(new OnChartGestureListener() {
                        @Override
                        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                            touched = true;
                            //disabling scrolling of main layout
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (touched) {
                                                    layoutGeneral.setScrollingEnabled(false);
                                                    layoutSwipeToRefresh.setEnabled(false);
                                                }
                                            } catch (Exception e) {
                                                ExtensionsKt.printStackTrace(e);
                                            }
                                        }
                                    });
                                }
                            }, Constants.SCROLL_LOCK_DELAY);
                        }

                        @Override
                        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                            // Clearing touched first cancels any pending lock, and removing the
                            // highlight hides the marker once the finger lifts.
                            touched = false;
                            //enabling back scrolling of main layout
                            layoutGeneral.setScrollingEnabled(true);
                            layoutSwipeToRefresh.setEnabled(true);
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

                    // Written without checking SHOW_LOGS, unlike the other graph logs.
                    LogInterface.INSTANCE.writeLog("chartCoin", "invalidate period=" + "30D" + " firstCall=" + String.valueOf(finalFirstCall));

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                return false;
            }
        };

        // The pending state is set before the request so that both the callback and the timer
        // below see it.
        responseIsDone = false;
        responseForPeriod = "30D";

        //request graph data
        if (Constants.SHOW_LOGS) {
            LogInterface.INSTANCE.writeLog("GRAPH", "getJsonArrayGraph start " + "30D");
        }
        // Requests the 30D series for this coin in tempCurrency; the callback accepts either a
        // prepared List of entries or a JSON string.
        MainApplication.getInstance().getJsonArrayGraph("30D", coin.getSymbol(), coin.getMarket_cap_rank_number(), drawLineChartCallback, tempCurrency);

        //Timer to check if the request eventually responded
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //if no response yet - repeat the request
                            if (responseForPeriod.equals("30D") && !responseIsDone) {
                                MainApplication.getInstance().getJsonArrayGraph("30D", coin.getSymbol(), coin.getMarket_cap_rank_number(),
                                        drawLineChartCallback, tempCurrency);
                            }
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                });
            }
        }, 3000);

        invalidate();
    }

    private void getLowHighValuesForGraph(ArrayList<Entry> entryList) {
    }

    private void setupGraph(boolean b, boolean b2) {
    }

    /**
     * USD percent change for the 30D period; it may be null, which the colour logic treats like a
     * non-negative change.
     */
    private Double getPercentage() {
        Double percentage = CurrencyConverter.getPercentage(coin, "30D", "USD");
        return percentage;
    }

    private void showLoadingChart(boolean b) {
    }
}
