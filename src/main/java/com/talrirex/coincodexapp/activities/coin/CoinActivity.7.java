package com.talrirex.coincodexapp.activities.coin;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.GraphPoint;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.CustomPriceMarkerView;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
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

public class CoinActivity extends AppCompatPinCodeActivity {


    private Coin coin;

    private String period;
    private CoinDetails coinDetails;

    @BindView(R.id.chartCoin)
    LineChart chartCoin;
    @BindView(R.id.candleCoin)
    CandleStickChart candleCoin;

    @BindView(R.id.imageChartGraph)
    ImageView imageChartGraph;
    @BindView(R.id.imageChartCandle)
    ImageView imageChartCandle;

    @BindView(R.id.textChangePercent)
    TextView textChangePercent;
    @BindView(R.id.textBitcoinPercent)
    TextView textBitcoinPercent;
    @BindView(R.id.textEthereumPercent)
    TextView textEthereumPercent;

    @BindView(R.id.imageFullscreenGraph)
    ImageView imageFullscreenGraph;
    @BindView(R.id.imagePercentArrow)
    ImageView imagePercentArrow;

    @BindView(R.id.layoutGeneral)
    LockableScrollView layoutGeneral;


    private boolean showCandleStickGraph;
    private boolean graphDrawn;
    private Boolean touched;
    private boolean responseIsDone;
    private String responseForPeriod;

    private String tempCurrency = null;

    // Draws either the candlestick or the line chart for the selected period and updates the percentage labels.
    private void setupGraph(boolean loading, boolean setupForChartView) {
        try {
            if (Constants.SHOW_LOGS)
                LogInterface.INSTANCE.writeLog("GRAPH", "show period " + period + " firstCall " + loading + " skip " + setupForChartView);
            if (setupForChartView) {
                return;
            }
            if (period.equals("ALL")) {
                textChangePercent.setText("");
            }
            if (showCandleStickGraph) {
                if (!period.equals("1H"))
                    candleCoin.setNoDataText(getString(R.string.loading_three_dots));
                coin.getCandleBigData(period, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        try {
                            ArrayList<CandleEntry> responses = (ArrayList<CandleEntry>) msg.obj;
                            ArrayList<Float> xForGraph = new ArrayList<>();

                            getLowHighValuesForCandles(responses);

                            if (responses.size() == 0) {
                                if (Constants.SHOW_LOGS)
                                    LogInterface.INSTANCE.writeLog("GRAPH", "no data to show period " + period);

                                // Hide loading screen for example 1h not available
                                if (period.equals("1H")) {
                                    candleCoin.setNoDataText(getString(R.string._1h_chart_not_available));
                                    candleCoin.setData(null);
                                    candleCoin.invalidate();
                                }
                                showLoadingChart(false);
                                return false;
                            }
                            int cont = 0;
                            for (CandleEntry response : responses) {

                                xForGraph.add(cont, response.getX() - Constants.GRAPH_SUBSTRACT_AMOUNT);

                                response.setClose((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getClose(), tempCurrency).doubleValue());
                                response.setOpen((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getOpen(), tempCurrency).doubleValue());
                                response.setLow((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getLow(), tempCurrency).doubleValue());
                                response.setHigh((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getHigh(), tempCurrency).doubleValue());

                                response.setX(cont);
                                response.setY((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getY(), tempCurrency).doubleValue());
                                cont++;
                            }
                            if (loading)
                                showLoadingChart(false);

                            if (responses == null) {
                                responses = new ArrayList<>();
                                responses.add(new CandleEntry(0f, 0f, 0f, 0f, 0f));
                            } else {
                                if (responses.size() == 0) {
                                    responses.add(new CandleEntry(0f, 0f, 0f, 0f, 0f));
                                }
                            }

                            Double percentage = getPercentage();
                            if (!period.equals("ALL") && tempCurrency.equals("BTC")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "BTC");
                            } else if (!period.equals("ALL") && tempCurrency.equals("ETH")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "ETH");
                            }

                            if (period.equals("ALL")) {
                                try {
                                    percentage = ((coin.getLast_price_usd() - Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) / Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) * 100;
                                } catch (Exception e) {
                                    percentage = ((Double.valueOf(responses.get(responses.size() - 1).getBodyRange()) - Double.valueOf(responses.get(0).getBodyRange())) / Double.valueOf(responses.get(0).getBodyRange())) * 100;
                                    ExtensionsKt.printStackTrace(e);
                                }
                                if (percentage != null && percentage >= 0) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up_green));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                } else if (percentage != null) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_red));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                }

                                Double ethPercentage = getAllPeriodPercentage("ETH", percentage);
                                if (ethPercentage != null && ethPercentage >= 0) {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textEthereumPercent.setText(CurrencyConverter.formatPercentage(ethPercentage, 2));

                                Double btcPercentage = getAllPeriodPercentage("BTC", percentage);
                                if (btcPercentage != null && btcPercentage >= 0) {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textBitcoinPercent.setText(CurrencyConverter.formatPercentage(btcPercentage, 2));


                            }

                            if (responses == null || responses.size() == 0) {
                                return false;
                            }

                            Integer total = responses.size();
                            CandleDataSet lineDataSet = new CandleDataSet(responses, null);
                            lineDataSet.setColor(getResources().getColor(R.color.colorAccent));
                            lineDataSet.setShadowColor(getResources().getColor(R.color.colorAccent));
                            lineDataSet.setDecreasingColor(getResources().getColor(R.color.colorChartRedLine));
                            lineDataSet.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                            lineDataSet.setIncreasingColor(getResources().getColor(R.color.colorChartGreenLine));
                            lineDataSet.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                            lineDataSet.setShadowColorSameAsCandle(true);
                            lineDataSet.setNeutralColor(getResources().getColor(R.color.colorAccent));
                            lineDataSet.setDrawValues(false);
                            lineDataSet.setBarSpace(0.1f);
                            CandleData lineData = new CandleData(lineDataSet);

                            candleCoin.getXAxis().setEnabled(false);

                            XAxis xAxis = candleCoin.getXAxis();
                            xAxis.setAvoidFirstLastClipping(true);
                            xAxis.setCenterAxisLabels(false);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
                            xAxis.setGridColor(getResources().getColor(R.color.colorChartRedLine));
                            xAxis.setValueFormatter(new DateAxisFormatter(period, xForGraph));

                            YAxis yAxis = candleCoin.getAxisLeft();
                            yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                            yAxis.setValueFormatter(new CurrencyAxisFormatter(tempCurrency));
                            yAxis.setLabelCount(5, true);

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
                                xAxis.setLabelCount(5, true);
                            }
                            xAxis.setDrawGridLines(false);
                            candleCoin.getAxisRight().setEnabled(false);
                            candleCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                            candleCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                            candleCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                            candleCoin.getAxisLeft().setXOffset(0f);
                            candleCoin.getAxisLeft().setYOffset(-5f);
                            candleCoin.getLegend().setEnabled(false);
                            candleCoin.setNoDataText("");
                            candleCoin.getDescription().setText("");

                            if (!graphDrawn) {
                                if (loading) {
                                    showLoadingChart(false);
                                }
                                graphDrawn = true;
                            }

                            CustomPriceMarkerView mv = new CustomPriceMarkerView(CoinActivity.this, MainApplication.getInstance().getPreferenceInterface().getCurrency(), R.layout.tv_content, period, xForGraph, candleCoin);
                            candleCoin.setMarker(mv);
                            candleCoin.setExtraTopOffset(72f);

                            // enable / disable interactions with the chart
                            candleCoin.setDragEnabled(true);
                            candleCoin.setTouchEnabled(true);
                            candleCoin.setScaleEnabled(false);
                            candleCoin.setData(lineData);
                            candleCoin.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                @Override
                                public void onValueSelected(Entry e, Highlight h) {

                                }

                                @Override
                                public void onNothingSelected() {

                                }
                            });
                            candleCoin.setOnChartGestureListener(new OnChartGestureListener() {
                                @Override
                                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = true;
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if (touched) {
                                                            layoutGeneral.setScrollingEnabled(false);
                                                        }
                                                    } catch (Exception e) {
                                                        ExtensionsKt.printStackTrace(e);
                                                    }
                                                }
                                            });
                                        }
                                    }, Constants.SCROLL_LOCK_DELAY);
                                    imageChartGraph.setVisibility(View.GONE);
                                    imageChartCandle.setVisibility(View.GONE);
                                    imageFullscreenGraph.setVisibility(View.GONE);
                                }

                                @Override
                                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = false;
                                    layoutGeneral.setScrollingEnabled(true);
                                    setupHeaderValues();
                                    imageChartGraph.setVisibility(View.VISIBLE);
                                    imageChartCandle.setVisibility(View.VISIBLE);
                                    imageFullscreenGraph.setVisibility(View.VISIBLE);
                                    candleCoin.highlightValues(null);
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
                            candleCoin.invalidate();

                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    }
                }, tempCurrency);

            } else {


                final Handler.Callback drawGraph = new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "getJsonArrayGraph end " + period);
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "show period " + period);
                        try {

                            ArrayList<Entry> entries = new ArrayList<>();

                            if (msg.obj instanceof List) {
                                entries = (ArrayList<Entry>) msg.obj;
                            } else if (msg.obj instanceof String) {
                                JSONArray jsonArray = new JSONArray(msg.obj.toString());
                                Integer unixTime = (int) (System.currentTimeMillis() / 1000L);
                                Integer timeStamp = 0;
                                if (period.equals("1H")) {
                                    timeStamp = unixTime - 3600;
                                } else if (period.equals("1D")) {
                                    timeStamp = unixTime - (3600 * 24);
                                } else if (period.equals("7D")) {
                                    timeStamp = unixTime - (3600 * 24 * 7);
                                } else if (period.equals("30D")) {
                                    timeStamp = unixTime - (3600 * 24 * 30);
                                } else if (period.equals("90D")) {
                                    timeStamp = unixTime - (3600 * 24 * 90);
                                } else if (period.equals("180D")) {
                                    timeStamp = unixTime - (3600 * 24 * 180);
                                } else if (period.equals("365D")) {
                                    timeStamp = unixTime - (3600 * 24 * 365);
                                } else if (period.equals("3Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 3);
                                } else if (period.equals("5Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 5);
                                } else if (period.equals("ALL")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 15);
                                } else if (period.equals("YTD")) {
                                    Calendar now = Calendar.getInstance();
                                    timeStamp = unixTime - (now.get(Calendar.DAY_OF_YEAR) * 24 * 60 * 60);
                                } else {
                                    timeStamp = 0;
                                }

                                ArrayList<GraphPoint> graphPointList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Long timestamp = jsonArray.getJSONArray(i).getLong(0);
                                    Double price = jsonArray.getJSONArray(i).getDouble(1);
                                    GraphPoint graphPoint = new GraphPoint();
                                    graphPoint.setTime(timestamp);
                                    graphPoint.setPrice(price);

                                    graphPointList.add(graphPoint);
                                }


                                unixTime = (int) (System.currentTimeMillis() / 1000L);
                                timeStamp = 0;
                                if (period.equals("1H")) {
                                    timeStamp = unixTime - 3600;
                                } else if (period.equals("1D")) {
                                    timeStamp = unixTime - (3600 * 24);
                                } else if (period.equals("7D")) {
                                    timeStamp = unixTime - (3600 * 24 * 7);
                                } else if (period.equals("30D")) {
                                    timeStamp = unixTime - (3600 * 24 * 30);
                                } else if (period.equals("90D")) {
                                    timeStamp = unixTime - (3600 * 24 * 90);
                                } else if (period.equals("180D")) {
                                    timeStamp = unixTime - (3600 * 24 * 180);
                                } else if (period.equals("365D")) {
                                    timeStamp = unixTime - (3600 * 24 * 365);
                                } else if (period.equals("3Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 3);
                                } else if (period.equals("5Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 5);
                                } else if (period.equals("ALL")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 15);
                                } else if (period.equals("YTD")) {
                                    Calendar now = Calendar.getInstance();
                                    timeStamp = unixTime - (now.get(Calendar.DAY_OF_YEAR) * 24 * 60 * 60);
                                } else {
                                    timeStamp = 0;
                                }
                                ArrayList<GraphPoint> points = new ArrayList<>();
                                if (graphPointList.size() == 0) {
                                    Coin coinData = MainApplication.getInstance().getCoinsCopy(coin.getSymbol());
                                    if (coinData != null)
                                        graphPointList = coinData.getGraphPoints(period);
                                    else
                                        graphPointList = new ArrayList<>();
                                }

                                for (GraphPoint graphPoint : graphPointList) {
                                    if (timeStamp <= graphPoint.getTime()) {
                                        float newValue = graphPoint.getPrice().floatValue();
                                        if (tempCurrency.equals(coin.getSymbol())) {
                                            newValue = coin.getLast_price_usd().floatValue();
                                        }
                                        entries.add(new Entry(graphPoint.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT, newValue));
                                    }
                                }
                            }

                            for (Entry entry : entries) {
                                entry.setY((float) CurrencyConverter.convertValueToOtherCurrency((double) entry.getY(), tempCurrency).doubleValue());
                            }

                            if (entries.size() == 0) {
                                if (Constants.SHOW_LOGS)
                                    LogInterface.INSTANCE.writeLog("GRAPH", "no data to show period " + period);
                                // If it is the first call to the endpoint, wait 500 ms to try again
                                if (loading) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                CoinActivity.this.runOnUiThread(new Thread(new Runnable() {
                                                    public void run() {
                                                        try {
                                                            setupGraph(false, false);
                                                        } catch (Exception e) {
                                                            ExtensionsKt.printStackTrace(e);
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
                            } else {
                                responseIsDone = true;
                                responseForPeriod = "";
                            }

                            getLowHighValuesForGraph(entries);

                            if (loading)
                                showLoadingChart(false);

                            if (entries == null) {
                                entries = new ArrayList<>();
                                entries.add(new Entry(0f, 0f));
                            } else {
                                if (entries.size() == 0) {
                                    entries.add(new Entry(0f, 0f));
                                }
                            }

                            if (entries == null || entries.size() == 0) {
                                return false;
                            }

                            // A single point can't be drawn as a line
                            if (entries.size() <= 1) {
                                chartCoin.setNoDataText(getString(R.string.chart_not_available));
                                chartCoin.clear();
                                return false;
                            }

                            LineDataSet lineDataSet = new LineDataSet(entries, null);

                            Double percentage = getPercentage();

                            if (!period.equals("ALL") && tempCurrency.equals("BTC")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "BTC");
                            } else if (!period.equals("ALL") && tempCurrency.equals("ETH")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "ETH");
                            }


                            if (period.equals("ALL")) {

                                try {
                                    percentage = ((coin.getLast_price_usd() - Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) / Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) * 100;
                                } catch (Exception e) {
                                    percentage = ((Double.valueOf(entries.get(entries.size() - 1).getY()) - Double.valueOf(entries.get(0).getY())) / Double.valueOf(entries.get(0).getY())) * 100;
                                    ExtensionsKt.printStackTrace(e);
                                }

                                if (Double.isInfinite(percentage)) {
                                    percentage = ((Double.valueOf(entries.get(entries.size() - 1).getY()) - Double.valueOf(entries.get(0).getY())) / Double.valueOf(entries.get(0).getY())) * 100;
                                }


                                if (percentage != null && percentage >= 0) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up_green));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                } else if (percentage != null) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_red));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                }


                                if (tempCurrency.equals("BTC")) {
                                    if (percentage != null && percentage >= 0) {
                                        textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    } else {
                                        textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    }
                                    textBitcoinPercent.setText(CurrencyConverter.formatPercentage(percentage, 2));
                                } else if (tempCurrency.equals("ETH")) {
                                    if (percentage != null && percentage >= 0) {
                                        textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    } else {
                                        textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    }
                                    textEthereumPercent.setText(CurrencyConverter.formatPercentage(percentage, 2));
                                }

                                Double ethPercentage = getAllPeriodPercentage("ETH", percentage);
                                if (ethPercentage != null && ethPercentage >= 0) {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textEthereumPercent.setText(CurrencyConverter.formatPercentage(ethPercentage, 2));

                                Double btcPercentage = getAllPeriodPercentage("BTC", percentage);

                                if (btcPercentage != null && btcPercentage >= 0) {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textBitcoinPercent.setText(CurrencyConverter.formatPercentage(btcPercentage, 2));


                            }

                            if (percentage != null && percentage >= 0 && !period.equals("ATH")) {
                                lineDataSet.setColor(getResources().getColor(R.color.colorChartGreenLine));
                                lineDataSet.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
                            } else if (percentage == null && !period.equals("ATH")) {
                                lineDataSet.setColor(getResources().getColor(R.color.colorChartGreenLine));
                                lineDataSet.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
                            } else {
                                lineDataSet.setColor(getResources().getColor(R.color.colorChartRedLine));
                                lineDataSet.setFillColor(getResources().getColor(R.color.colorChartRedLine));
                            }


                            if (period.equals("1H")) {
                                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                            } else {
                                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                            }
                            lineDataSet.setLineWidth(1.5f);
                            lineDataSet.setDrawFilled(true);
                            lineDataSet.setDrawCircles(false);
                            lineDataSet.setDrawValues(false);
                            lineDataSet.setFillFormatter(new DefaultFillFormatter());

                            LineData lineData = new LineData();

                            try {
                                Float x1 = entries.get(0).getX();
                                Float x2 = entries.get(1).getX();
                                Long hoursBeforeNow = MainApplication.getInstance().getPreferenceInterface().getPeriodInHours(period);
                                Long hoursAgo = System.currentTimeMillis() - (hoursBeforeNow * 3600000L);
                                DateConverter.getFormattedUtcDateFromLong(hoursAgo, "yyyy-MM-dd");

                                List<Entry> shadowEntries = new ArrayList<>();
                                Long since = (System.currentTimeMillis() / 1000L) - (hoursBeforeNow * 60 * 60) - Constants.GRAPH_SUBSTRACT_AMOUNT;
                                if (period.equals("ALL") && coinDetails.getTrading_since() != null) {
                                    since = DateConverter.getLongFromString(coinDetails.getTrading_since()) / 1000L - Constants.GRAPH_SUBSTRACT_AMOUNT;
                                }

                                Float diff = Math.abs(x1 - since);
                                if (period.equals("ALL") && coinDetails.getTrading_since() != null || !period.equals("ATH") && !period.equals("1H") && diff > (x2 - x1) * 2) {
                                    shadowEntries.add(new Entry(since, entries.get(0).getY()));
                                    shadowEntries.add(new Entry(entries.get(0).getX() - 1f, entries.get(0).getY()));

                                    LineDataSet lineDataSetShadow = new LineDataSet(shadowEntries, null);
                                    lineDataSetShadow.setLineWidth(0f);
                                    lineDataSetShadow.setDrawFilled(false);
                                    lineDataSetShadow.setDrawCircles(false);
                                    lineDataSetShadow.setDrawValues(false);
                                    lineDataSetShadow.setColor(getResources().getColor(android.R.color.transparent));
                                    lineDataSetShadow.setFillFormatter(new DefaultFillFormatter());
                                    lineData.addDataSet(lineDataSetShadow);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            lineData.addDataSet(lineDataSet);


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
                            yAxis.setValueFormatter(new CurrencyAxisFormatter(tempCurrency));

                            yAxis.setLabelCount(5, true);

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
                                xAxis.setLabelCount(5, true);
                            }
                            xAxis.setDrawGridLines(false);
                            chartCoin.getAxisRight().setEnabled(false);
                            chartCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                            chartCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                            chartCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                            chartCoin.getAxisLeft().setXOffset(0f);
                            chartCoin.getAxisLeft().setYOffset(-5f);
                            chartCoin.getLegend().setEnabled(false);
                            if (entries != null) {
                                if (entries.size() > 1) {
                                    chartCoin.setNoDataText("");
                                    chartCoin.getDescription().setText("");
                                }
                            }

                            if (!graphDrawn) {
                                showLoadingChart(false);
                                graphDrawn = true;
                            }

                            CustomPriceMarkerView mv = new CustomPriceMarkerView(CoinActivity.this, MainApplication.getInstance().getPreferenceInterface().getCurrency(), R.layout.tv_content, period, null, chartCoin);
                            chartCoin.setMarker(mv);
                            chartCoin.setExtraTopOffset(72f);

                            // enable / disable interactions with the chart
                            chartCoin.setDragEnabled(true);
                            chartCoin.setTouchEnabled(true);
                            chartCoin.setScaleEnabled(false);
                            chartCoin.setData(lineData);
                            chartCoin.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                @Override
                                public void onValueSelected(Entry e, Highlight h) {

                                }

                                @Override
                                public void onNothingSelected() {

                                }
                            });

                            chartCoin.setOnChartGestureListener(new OnChartGestureListener() {
                                @Override
                                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = true;
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if (touched) {
                                                            layoutGeneral.setScrollingEnabled(false);
                                                        }
                                                    } catch (Exception e) {
                                                        ExtensionsKt.printStackTrace(e);
                                                    }
                                                }
                                            });
                                        }
                                    }, Constants.SCROLL_LOCK_DELAY);
                                    imageChartGraph.setVisibility(View.GONE);
                                    imageChartCandle.setVisibility(View.GONE);
                                    imageFullscreenGraph.setVisibility(View.GONE);
                                }

                                @Override
                                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = false;
                                    layoutGeneral.setScrollingEnabled(true);
                                    setupHeaderValues();
                                    imageChartGraph.setVisibility(View.VISIBLE);
                                    imageChartCandle.setVisibility(View.VISIBLE);
                                    imageFullscreenGraph.setVisibility(View.VISIBLE);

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
                            LogInterface.INSTANCE.writeLog("chartCoin", "invalidate period=" + period + " firstCall=" + loading);

                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                        return false;
                    }
                };
                if (period.equals("ALL") && coinDetails.getTrading_since() != null) {
                    MainApplication.getInstance().getWebInterface().getBigGraphPoints(coin.getSymbol(), period, DateConverter.getFormattedDateFromLong(DateConverter.getLongFromString(coinDetails.getTrading_since()), "yyyy-MM-dd"), drawGraph, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            return false;
                        }
                    });
                } else {
                    responseIsDone = false;
                    responseForPeriod = period;

                    if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "getJsonArrayGraph start " + period);
                    MainApplication.getInstance().getJsonArrayGraph(period, coin.getSymbol(), coin.getMarket_cap_rank_number(), drawGraph, tempCurrency);

                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            CoinActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (responseForPeriod.equals(period) && !responseIsDone) {
                                            MainApplication.getInstance().getJsonArrayGraph(period, coin.getSymbol(), coin.getMarket_cap_rank_number(), drawGraph, tempCurrency);
                                        }
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    }, 3000);
                }


            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }


    }

}
