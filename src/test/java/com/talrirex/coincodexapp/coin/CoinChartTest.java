/*
 * Exercises the coin page's charts: choosing a period with the range chips, the touch marker,
 * switching between the line and candle charts, and opening the full-screen chart. Each test opens
 * a coin page with open and reads the chart through line, span and selected. It waits for new
 * chart data after each chip or button press before asserting. Spans are in seconds and are
 * checked against days of 86400 seconds with a 5% margin.
 */
package com.talrirex.coincodexapp.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.chart.ChartActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The coin page's chart: a range chip per period, the touch marker, line or candles, full screen;
// and the rules of the period shown (ATH and 90D open on 24H; the chart spans the period)
@RunWith(RobolectricTestRunner.class)
public class CoinChartTest extends CoinPageSteps {

    // A finger put on the chart (ACTION_DOWN), moved (ACTION_MOVE) or lifted (ACTION_UP)
    static void touch(Chart<?> chart, int action) {
        // The down time and event time are the same instant. The touch point is the chart's
        // horizontal middle, 10 pixels from the top, with no meta state.
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, action, chart.getWidth() / 2f, 10, 0));
    }

    @Test
    public void chartFollowsTheChosenRange() {
        // A stored period of ATH is set first, to check that the page still opens on 24H.
        prefs().setPeriod("ATH");
        CoinActivity page = open("ETH");
        Coin eth = coin("ETH");
        // ATH (and 90D) open on 24H
        assertEquals("1D", selected(page));
        assertEquals("24H change", text(page, R.id.textLastPeriod));
        waitFor("the 24H chart", () -> line(page) != null);
        // The 24H span must be within 5% of a day, which is 4320 seconds either way.
        assertEquals(86400, span(page), 86400 * 0.05);
        List<Entry> day = line(page);
        // The last point matches the current price to within 0.1%.
        assertEquals(eth.getLast_price_usd(), day.get(day.size() - 1).getY(), eth.getLast_price_usd() * 0.001);

        chip(page, "7D");
        assertEquals("7D", selected(page));
        assertEquals("7D change", text(page, R.id.textLastPeriod));
        assertEquals(CurrencyConverter.formatPercentage(eth.getPrice_change_7D_percent(), 2, false), text(page, R.id.textChangePercent));
        // Waiting for a span of more than six days keeps the test from reading the 24H chart that
        // is still on screen.
        waitFor("the 7D chart", () -> line(page) != null && span(page) > 86400 * 6);
        assertEquals(7 * 86400, span(page), 7 * 86400 * 0.05);
        // The line is green when the 7D change is zero or more and red when it is negative. The
        // last data set is the one checked.
        int color = page.getResources().getColor(eth.getPrice_change_7D_percent() >= 0 ? R.color.colorChartGreenLine : R.color.colorChartRedLine);
        LineChart chart = page.findViewById(R.id.chartCoin);
        assertEquals(color, (int) ((LineDataSet) chart.getData().getDataSetByIndex(chart.getData().getDataSetCount() - 1)).getColors().get(0));

        // the touch marker shows the price of the point under the finger
        touch(chart, MotionEvent.ACTION_DOWN);
        touch(chart, MotionEvent.ACTION_MOVE);
        // The first highlighted point is the one the move selected, and the marker shows its value
        // in USD.
        Highlight point = chart.getHighlighted()[0];
        assertEquals(CurrencyConverter.formatAmountToString((double) point.getY(), "USD"),
                ((TextView) chart.getMarker().findViewById(R.id.tvContent)).getText().toString());
        touch(chart, MotionEvent.ACTION_UP);

        // ALL: the change since the first known price
        chip(page, "ALL");
        assertEquals(app().getPeriodChange("ALL"), text(page, R.id.textLastPeriod));
        // More than a year of data shows that the full history has loaded.
        waitFor("the whole history", () -> line(page) != null && span(page) > 365 * 86400);
        double first = Double.parseDouble(app().getCoinDetails().getInitial_data().getPrice_usd());
        // ALL's change is measured from the first known price: going from 2 to 3000 gives (3000 -
        // 2) / 2 * 100 = 149900 percent.
        assertEquals(CurrencyConverter.formatPercentage((eth.getLast_price_usd() - first) / first * 100, 2, false), text(page, R.id.textChangePercent));
    }

    @Test
    public void candlesAndLineSwitchAndAreRemembered() {
        CoinActivity page = open("ETH");
        CandleStickChart candles = page.findViewById(R.id.candleCoin);
        click(page, R.id.imageChartCandle);
        // The chart type is saved in the preferences as soon as it is chosen.
        assertTrue(prefs().getGraphTypeCandle());
        assertEquals(View.VISIBLE, candles.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.chartCoin).getVisibility());
        waitFor("the candles", () -> candles.getData() != null);
        List<CandleEntry> entries = candles.getData().getDataSetByIndex(0).getValues();
        assertTrue(entries.size() > 1);
        double price = coin("ETH").getLast_price_usd();
        // The last candle closes at the current price within 0.1%.
        assertEquals(price, entries.get(entries.size() - 1).getClose(), price * 0.001);

        click(page, R.id.imageChartGraph);
        assertFalse(prefs().getGraphTypeCandle());
        assertEquals(View.VISIBLE, page.findViewById(R.id.chartCoin).getVisibility());
        assertEquals(View.GONE, candles.getVisibility());
    }

    @Test
    public void fullScreenChartKeepsTheRangeAndTheCurrency() {
        CoinActivity page = open("ETH");
        chip(page, "7D");
        click(page, R.id.imageChangeCurrency);
        Coin eth = coin("ETH"), btc = coin("BTC");
        // ETH's price in BTC is the ratio of the two USD prices: 3000 and 60000 give 0.05.
        double inBtc = eth.getLast_price_usd() / btc.getLast_price_usd();
        // the page's chart and its marker are in BTC too
        waitFor("the chart in BTC", () -> Math.abs(line(page).get(line(page).size() - 1).getY() - inBtc) < inBtc * 0.01);
        LineChart pageChart = page.findViewById(R.id.chartCoin);
        touch(pageChart, MotionEvent.ACTION_DOWN);
        touch(pageChart, MotionEvent.ACTION_MOVE);
        // The marker's values follow the chosen currency as well.
        assertEquals(CurrencyConverter.formatAmountToString((double) pageChart.getHighlighted()[0].getY(), "BTC"),
                ((TextView) pageChart.getMarker().findViewById(R.id.tvContent)).getText().toString());
        touch(pageChart, MotionEvent.ACTION_UP);
        click(page, R.id.imageFullscreenGraph);
        // The page only sends the intent, so the test builds the full-screen chart from the
        // captured intent, which carries the symbol and the 7D period.
        Intent intent = started(page, ChartActivity.class.getName());
        assertEquals("ETH", intent.getStringExtra("symbol"));
        assertEquals("7D", intent.getStringExtra("period"));
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertEquals("Ethereum", text(chart, R.id.textToolbarTitle));
        // The toolbar price uses the same ETH-to-BTC ratio.
        assertEquals(CurrencyConverter.formatAmountToString(eth.getLast_price_usd() / btc.getLast_price_usd(), "BTC"), text(chart, R.id.textToolbarPrice));
        assertEquals("7D", selected(chart));
        waitFor("the 7D chart", () -> line(chart) != null);
        assertEquals(7 * 86400, span(chart), 7 * 86400 * 0.05);
        List<Entry> week = line(chart);
        // The last point of the full-screen chart is also in BTC, within 1%.
        assertEquals(inBtc, week.get(week.size() - 1).getY(), inBtc * 0.01);

        chip(chart, "1M");
        // Waiting for a span of more than eight days makes sure the 7D data has been replaced
        // before the 1M span, 30 days within 5%, is checked.
        waitFor("the 1M chart", () -> span(chart) > 8 * 86400);
        assertEquals(30 * 86400, span(chart), 30 * 86400 * 0.05);
    }
}
