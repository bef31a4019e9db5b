/*
 * Draws a two-set line chart in one pass in onCreate and loads no data of its own: the coin's
 * history in the colour of its change, and the forecast as a grey dashed line. The coin is looked
 * up by the symbol extra and the toolbar is filled from it. Both point lists are then read from
 * MainApplication, and the axes, marker and gestures are set as for a single chart. Without a coin
 * the screen closes; without usable points it shows the not-available text.
 */
package com.talrirex.coincodexapp.activities.predictionChart;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.views.CustomPriceMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;

import java.util.ArrayList;

// The prediction tab's chart in full screen (extras symbol, period, tempCurrency): the price history and the dashed
// forecast that LineChartSectionView handed over through MainApplication, both already in tempCurrency.
public class PredictionChartActivity extends AppCompatPinCodeActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prediction_chart);
        ButterKnife.bind(this);
        // Wired first, so back still works on the early-return paths below.
        layoutLeftButton.setOnClickListener(v -> finish());

        Coin coin = MainApplication.getInstance().getCoinsCopy(getIntent().getStringExtra("symbol"));
        if (coin == null) {
            finish();
            return;
        }
        String period = getIntent().getStringExtra("period");
        // The currency comes only from the tempCurrency extra, with no fallback to the user's
        // stored currency.
        String currency = getIntent().getStringExtra("tempCurrency");
        textToolbarTitle.setText(coin.getName());
        // The toolbar price is the coin's USD price converted into that currency.
        textToolbarPrice.setText(CurrencyConverter.convertValueToString(coin.getLast_price_usd(), currency));
        if (coin.getShortname() != null) {
            Glide.with(this).load(Constants.ASSET_URL.replace("[shortname]", coin.getShortname())).into(imageCoin);
        }
        Double percentage = CurrencyConverter.getPercentage(coin, period, currency);
        // Red when the coin's stored change for the period is below zero, green otherwise
        // (including null); the history line below uses the same colour.
        int color = getResources().getColor(percentage != null && percentage < 0 ? R.color.colorChartRedLine : R.color.colorChartGreenLine);
        textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
        textChangePercent.setTextColor(color);

        ArrayList<Entry> history = MainApplication.getInstance().getListData();
        ArrayList<Entry> prediction = MainApplication.getInstance().getPredictionData();
        // With one point or fewer, or no forecast, the chart stays empty with the not-available
        // text, while the toolbar and percentage set above still show.
        if (history == null || history.size() <= 1 || prediction == null) {
            chartCoin.setNoDataText(getString(R.string.chart_not_available));
            return;
        }
        LineDataSet historySet = new LineDataSet(history, null);
        historySet.setColor(color);
        historySet.setFillColor(color);
        LineDataSet predictionSet = new LineDataSet(prediction, null);
        // Dashes 5 long with gaps of 3, from phase 0, set the forecast apart from the solid
        // history.
        predictionSet.enableDashedLine(5f, 3f, 0f);
        predictionSet.setColor(getResources().getColor(R.color.gray));
        predictionSet.setFillColor(getResources().getColor(R.color.dark_gray));
        // Both sets share this styling: straight segments, a fill under the line, and no point
        // circles or value labels.
        for (LineDataSet set : new LineDataSet[]{historySet, predictionSet}) {
            set.setMode(LineDataSet.Mode.LINEAR);
            set.setLineWidth(1.5f);
            set.setDrawFilled(true);
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setFillFormatter(new DefaultFillFormatter());
        }
        // History is added first and the forecast second, so the forecast is drawn over the
        // history where they overlap.
        chartCoin.setData(new LineData(historySet, predictionSet));

        XAxis xAxis = chartCoin.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(6, true);
        xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
        // No dates list is passed, unlike in the candle chart, so the formatter works on the x
        // values themselves.
        xAxis.setValueFormatter(new DateAxisFormatter(period));
        YAxis yAxis = chartCoin.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setValueFormatter(new CurrencyAxisFormatter(currency));
        yAxis.setLabelCount(5, true);
        yAxis.setGridColor(getResources().getColor(R.color.colorV2borderColor));
        yAxis.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
        chartCoin.getAxisRight().setEnabled(false);
        chartCoin.getLegend().setEnabled(false);
        chartCoin.getDescription().setText("");
        // The marker shows prices in the same currency, and with null dates it reads x as the line
        // chart does.
        chartCoin.setMarker(new CustomPriceMarkerView(this, currency, R.layout.tv_content, period, null, chartCoin));
        // Zoom is off, so the chart always shows the whole history and the whole forecast.
        chartCoin.setScaleEnabled(false);
        chartCoin.invalidate();
    }
}
