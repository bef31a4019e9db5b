/*
 * Shows one coin's price chart for a chosen range as a line chart or a candlestick chart, which
 * share the layout with only one visible at a time. onCreate reads the coin, range and currency
 * and fills the toolbar, then builds the range chips and calls setupGraph. Chip taps and the two
 * chart-type icons change period or showCandleStickGraph and call setupGraph again. Its data
 * callback hands the points to drawLine or drawCandles, which convert them into the display
 * currency, set the change label and style the axes through styleChart. period, currency and
 * showCandleStickGraph are read by all these steps, so they must be set before setupGraph runs.
 */
package com.talrirex.coincodexapp.activities.chart;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.CustomPriceMarkerView;
import com.github.mikephil.charting.charts.BarLineChartBase;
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

import java.util.ArrayList;
import java.util.List;

// The coin page's chart in full screen (extras symbol, period): line or candles, in the page's display currency
// (the temporary one, else the user's), with the range chips; drawn as the coin page's setupGraph draws it.
public class ChartActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.imageCoin)
    ImageView imageCoin;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;
    @BindView(R.id.textToolbarPrice)
    TextView textToolbarPrice;
    @BindView(R.id.textChangePercent)
    TextView textChangePercent;
    @BindView(R.id.chartCoin)
    LineChart chartCoin;
    @BindView(R.id.candleCoin)
    CandleStickChart candleCoin;
    @BindView(R.id.recyclerRange)
    RecyclerView recyclerRange;
    @BindView(R.id.imageChartGraph)
    ImageView imageChartGraph;
    @BindView(R.id.imageChartCandle)
    ImageView imageChartCandle;

    /**
     * Looked up by the symbol extra; onCreate finishes early when it is null, so every later
     * method can use it without a check.
     */
    private Coin coin;
    /**
     * Range code of the selected chip, taken from the second column of the ranges table (for
     * example "1D" for the 24H chip); chip taps change it, and data answers are checked against
     * it.
     */
    private String period;
    /**
     * Currency code for every conversion, axis label and marker in this screen.
     */
    private String currency;
    /**
     * True while candles are shown; it starts from the stored preference and setGraphType writes
     * it back.
     */
    private boolean showCandleStickGraph;
    /**
     * Chip models in display order; the index is the adapter position, and at most one is selected
     * at a time.
     */
    private List<RangeButton> items = new ArrayList<>();
    private RangeAdapter rangeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ButterKnife.bind(this);

        // A null coin ends the activity at once; without the return, the lines below would
        // dereference it.
        coin = MainApplication.getInstance().getCoinsCopy(getIntent().getStringExtra("symbol"));
        if (coin == null) {
            finish();
            return;
        }
        period = getIntent().getStringExtra("period");
        currency = MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp();
        // An empty temporary currency means none is set, so the user's stored currency is used.
        if (currency.equals("")) {
            currency = MainApplication.getInstance().getPreferenceInterface().getCurrency();
        }
        showCandleStickGraph = MainApplication.getInstance().getPreferenceInterface().getGraphTypeCandle();

        textToolbarTitle.setText(coin.getName());
        textToolbarPrice.setText(CurrencyConverter.convertValueToString(coin.getLast_price_usd(), currency));
        if (coin.getShortname() != null) {
            // The logo URL is built by putting the shortname into the ASSET_URL template; with no
            // shortname, the image view keeps whatever the layout gives it.
            Glide.with(this).load(Constants.ASSET_URL.replace("[shortname]", coin.getShortname())).into(imageCoin);
        }

        layoutLeftButton.setOnClickListener(v -> finish());
        // Each icon sets the chart type and redraws, and tapping the icon that is already active
        // still requests the data again.
        imageChartGraph.setOnClickListener(v -> setGraphType(false));
        imageChartCandle.setOnClickListener(v -> setGraphType(true));
        setupRangeToggles();
        setupGraph();
    }

    /**
     * Stores the chosen type so later screens start with it, then redraws the matching chart.
     */
    private void setGraphType(boolean candle) {
        showCandleStickGraph = candle;
        MainApplication.getInstance().getPreferenceInterface().setGraphTypeCandle(candle);
        setupGraph();
    }

    private void setupRangeToggles() {
        // Each pair is a chip label and the range code sent to the data calls; the chip whose code
        // equals the period extra starts selected, so "30D" selects 1M, and an unknown extra
        // selects none.
        String[][] ranges = {{"1H", "1H"}, {"24H", "1D"}, {"7D", "7D"}, {"1M", "30D"}, {"3M", "90D"}, {"6M", "180D"}, {"YTD", "YTD"},
                {"1Y", "365D"}, {"3Y", "3Y"}, {"5Y", "5Y"}, {getString(R.string.all_all_capital), "ALL"}, {"ATH", "ATH"}};
        for (String[] range : ranges) {
            items.add(new RangeButton(range[0], range[1], range[1].equals(period)));
        }
        recyclerRange.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The last argument is the screen width in pixels minus 20 dp converted to pixels.
        rangeAdapter = new RangeAdapter(items, this, null, getResources().getDisplayMetrics().widthPixels - MainApplication.convertDpToPixelNotCorrect(20, this));
        rangeAdapter.setOnItemClickListener((view, position) -> {
            period = items.get(position).getRangeCode();
            // Only chips whose selection really changes are flipped and notified, so one tap
            // refreshes the old chip and the new chip.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected() != (i == position)) {
                    items.get(i).setSelected(i == position);
                    rangeAdapter.notifyItemChanged(i);
                }
            }
            setupGraph();
        });
        recyclerRange.setAdapter(rangeAdapter);
        // With no item animator, notifyItemChanged swaps the rows without the default change
        // animation.
        recyclerRange.setItemAnimator(null);
    }

    // Asks for the points of the shown range; an answer for a range or type no longer shown is dropped.
    private void setupGraph() {
        // When the answer arrives, drawnPeriod is compared by value with the live period, and the
        // type is checked against the live field; for example, 7D candles that arrive after a
        // switch to the line chart are ignored.
        final String drawnPeriod = period;
        final boolean candles = showCandleStickGraph;
        chartCoin.setVisibility(candles ? View.GONE : View.VISIBLE);
        candleCoin.setVisibility(candles ? View.VISIBLE : View.GONE);
        imageChartGraph.setColorFilter(ContextCompat.getColor(this, candles ? R.color.colorV2textLessImportant : R.color.colorV2primaryColor), PorterDuff.Mode.SRC_IN);
        imageChartCandle.setColorFilter(ContextCompat.getColor(this, candles ? R.color.colorV2primaryColor : R.color.colorV2textLessImportant), PorterDuff.Mode.SRC_IN);
        // The label is set at once from the coin's stored percentage; ALL has none, so it shows
        // the null text until a draw method computes it from the points.
        setPercentage(period.equals("ALL") ? null : CurrencyConverter.getPercentage(coin, period, currency));
        (candles ? candleCoin : chartCoin).setNoDataText(getString(R.string.loading_three_dots));
        if (candles) {
            coin.getCandleBigData(period, msg -> {
                if (drawnPeriod.equals(period) && showCandleStickGraph) drawCandles((List<CandleEntry>) msg.obj);
                return false;
            }, currency);
        } else {
            MainApplication.getInstance().getJsonArrayGraph(period, coin.getSymbol(), coin.getMarket_cap_rank_number(), msg -> {
                if (drawnPeriod.equals(period) && !showCandleStickGraph) drawLine((List<Entry>) msg.obj);
                return false;
            }, currency);
        }
    }

    private void drawLine(List<Entry> entries) {
        try {
            // Each point's y is converted in place with the same call as convert(), before the
            // size check.
            for (Entry entry : entries) {
                entry.setY(CurrencyConverter.convertValueToOtherCurrency((double) entry.getY(), currency).floatValue());
            }
            // Zero or one point can't form a line, so the chart is cleared and shows the
            // not-available text instead.
            if (entries.size() <= 1) {
                chartCoin.setNoDataText(getString(R.string.chart_not_available));
                chartCoin.clear();
                return;
            }
            // The colour comes from showChange, which also updates the label; for ALL with a first
            // point of 100 and a last of 80, the change is -20%, so the line and its fill are red.
            int color = getResources().getColor(showChange(entries.get(0).getY(), entries.get(entries.size() - 1).getY()));
            LineDataSet lineDataSet = new LineDataSet(entries, null);
            lineDataSet.setColor(color);
            lineDataSet.setFillColor(color);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setFillFormatter(new DefaultFillFormatter());
            chartCoin.setData(new LineData(lineDataSet));
            styleChart(chartCoin, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void drawCandles(List<CandleEntry> entries) {
        try {
            if (entries.size() <= 1) {
                candleCoin.setNoDataText(getString(period.equals("1H") ? R.string._1h_chart_not_available : R.string.chart_not_available));
                candleCoin.clear();
                return;
            }
            // Candle x values become their index (0, 1, 2 …) so the candles sit evenly; each
            // original time minus GRAPH_SUBSTRACT_AMOUNT is kept in dates at the same index. For
            // example, the third candle gets x = 2, and its time is in dates.get(2).
            ArrayList<Float> dates = new ArrayList<>();
            for (CandleEntry entry : entries) {
                dates.add(entry.getX() - Constants.GRAPH_SUBSTRACT_AMOUNT);
                entry.setX(dates.size() - 1);
                // All five prices are converted into the display currency, y included.
                entry.setOpen(convert(entry.getOpen()));
                entry.setClose(convert(entry.getClose()));
                entry.setLow(convert(entry.getLow()));
                entry.setHigh(convert(entry.getHigh()));
                entry.setY(convert(entry.getY()));
            }
            // Called for its update of the percentage label; the candles take their colour from
            // their own direction, set below.
            showChange(entries.get(0).getClose(), entries.get(entries.size() - 1).getClose());
            CandleDataSet candleDataSet = new CandleDataSet(entries, null);
            candleDataSet.setShadowColorSameAsCandle(true);
            candleDataSet.setNeutralColor(getResources().getColor(R.color.colorAccent));
            candleDataSet.setDecreasingColor(getResources().getColor(R.color.colorChartRedLine));
            candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
            candleDataSet.setIncreasingColor(getResources().getColor(R.color.colorChartGreenLine));
            candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
            candleDataSet.setDrawValues(false);
            candleDataSet.setBarSpace(0.1f);
            candleCoin.setData(new CandleData(candleDataSet));
            styleChart(candleCoin, dates);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Converts one price from USD into the display currency and returns it as the float a chart
     * entry needs.
     */
    private float convert(float usd) {
        return CurrencyConverter.convertValueToOtherCurrency((double) usd, currency).floatValue();
    }

    // ALL has no stored change: it runs from the first to the last point. Returns the colour of the change.
    private int showChange(float first, float last) {
        // For ALL, the change is (last − first) / first × 100, so 50 to 75 gives 50%; other ranges
        // take the stored percentage, which may be null. A first value of 0 gives infinity or NaN
        // rather than an exception, because the division is done in double.
        Double percentage = period.equals("ALL") ? (last - first) / (double) first * 100 : CurrencyConverter.getPercentage(coin, period, currency);
        setPercentage(percentage);
        // && binds before ||, so the result is red for a negative change or for ATH whatever the
        // sign; it is green otherwise, including when the percentage is null.
        return percentage != null && percentage < 0 || period.equals("ATH") ? R.color.colorChartRedLine : R.color.colorChartGreenLine;
    }

    private void setPercentage(Double percentage) {
        textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
        // A null percentage is coloured green, the same as a rise.
        textChangePercent.setTextColor(getResources().getColor(percentage != null && percentage < 0 ? R.color.colorChartRedLine : R.color.colorChartGreenLine));
    }

    private void styleChart(BarLineChartBase<?> chart, ArrayList<Float> dates) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        // 7D gets seven forced x labels; every other range gets six.
        xAxis.setLabelCount(period.equals("7D") ? 7 : 6, true);
        xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
        // With dates, the formatter maps candle indices back to their times; without them, the
        // line's x values are used as they are.
        xAxis.setValueFormatter(dates == null ? new DateAxisFormatter(period) : new DateAxisFormatter(period, dates));
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setValueFormatter(new CurrencyAxisFormatter(currency));
        yAxis.setLabelCount(5, true);
        yAxis.setGridColor(getResources().getColor(R.color.colorV2borderColor));
        yAxis.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setText("");
        // Once data is set, the loading text is removed; setupGraph sets it again before the next
        // request.
        chart.setNoDataText("");
        // The marker gets the same dates list, so candle markers can show real times; for the line
        // chart the list is null.
        chart.setMarker(new CustomPriceMarkerView(this, currency, R.layout.tv_content, period, dates, chart));
        chart.setScaleEnabled(false);
        chart.invalidate();
    }
}
