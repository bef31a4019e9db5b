/*
 * Tests the market overview screen under Robolectric by comparing what it shows with the API
 * server's own data, which it fetches through Ui.api. openMarket opens the screen from the main
 * menu and waits for its three line charts to receive data. chart reads a chart's first data set,
 * or null while it is empty, so waits can poll it. The first test checks the headline totals, the
 * 7D range's percent change and a chart priced in bitcoin. The second compares the gainers, losers
 * and new-coin lists, read from their adapters by shown, with ranked, which asks the server for
 * the same sort order.
 */
package com.talrirex.coincodexapp.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Market overview: global charts, top gainers, losers and new coins
@RunWith(RobolectricTestRunner.class)
public class MarketTest extends AppTest {

    /**
     * Each call starts a new MarketActivity from the main screen, so a currency chosen just before
     * is picked up by the new screen. All three charts must be non-null before returning, because
     * their data arrives after the screen is created and an earlier read gives null.
     */
    private static MarketActivity openMarket(MainActivity main) {
        main.findViewById(R.id.layoutMenuButtonMarketOverview).performClick();
        MarketActivity market = next(main, MarketActivity.class);
        waitFor("the three charts", () -> chart(market, R.id.chartMarketCap) != null && chart(market, R.id.chartTotalVolume) != null
                && chart(market, R.id.chartBitcoinDominance) != null);
        return market;
    }

    /**
     * Returning null while the chart has no data lets waitFor poll this directly. Only data set 0
     * is read, and the tests treat it as the chart's whole series.
     */
    private static List<? extends Entry> chart(MarketActivity market, int id) {
        LineChart chart = market.findViewById(id);
        return chart.getData() == null ? null : chart.getData().getDataSetByIndex(0).getValues();
    }

    @Test
    public void globalChartsShowTheMarketAndFollowTheirRange() {
        MainActivity main = startApp();
        MarketActivity market = openMarket(main);
        // Each expected string is built from the endpoint's raw number with the CurrencyConverter
        // call the screen's text must match: volume passes false and dominance passes true as an
        // extra argument.
        JsonObject totals = Ui.api("api/market").getAsJsonObject();
        assertEquals(CurrencyConverter.convertValueToString(totals.get("total_market_cap").getAsDouble()), text(market, R.id.textAmountMarketCap));
        assertEquals("(" + CurrencyConverter.formatPercentage(totals.get("total_market_cap_24h_change_percent").getAsDouble(), 2) + ")", text(market, R.id.textPercentMarketCap));
        assertEquals(CurrencyConverter.convertValueToString(totals.get("total_volume").getAsDouble(), false), text(market, R.id.textAmountTotalVolume));
        assertEquals(CurrencyConverter.formatPercentage(totals.get("btc_dominance").getAsDouble(), 2, true), text(market, R.id.textAmountBitcoinDominance));

        // 7D market cap: its own chart, the % change from its first to its last point
        List<? extends Entry> day = chart(market, R.id.chartMarketCap);
        // Row 1 of the range chips is the 7D range, as the following check that the span exceeds
        // six days bears out.
        Ui.row(market.findViewById(R.id.recyclerRange_mc), 1).performClick();
        // The list is compared by reference, so the wait ends only when a reload has replaced the
        // day series with a new list.
        waitFor("the 7D chart", () -> chart(market, R.id.chartMarketCap) != day);
        List<? extends Entry> week = chart(market, R.id.chartMarketCap);
        // X values are in seconds: 6 * 86400 = 518400, so the first and last points must be more
        // than six days apart.
        assertTrue(week.get(week.size() - 1).getX() - week.get(0).getX() > 6 * 86400);
        // Percent change from the first to the last point. For example, first 2.0e12 and last
        // 2.1e12 give 0.1e12 / 2.0e12 * 100 = 5, shown as "(" plus formatPercentage(5, 2) plus
        // ")".
        double change = (week.get(week.size() - 1).getY() - week.get(0).getY()) / week.get(0).getY() * 100;
        assertEquals("(" + CurrencyConverter.formatPercentage(change, 2) + ")", text(market, R.id.textPercentMarketCap));

        // In bitcoins each point is converted at the bitcoin price of its own time: market cap in BTC times the BTC
        // dominance is the bitcoin supply, the same at the chart's start as at its end
        MainApplication.getInstance().getPreferenceInterface().setCurrency("BTC");
        MarketActivity inBtc = openMarket(main);
        // The actual text is passed as the failure message, so a wrong prefix shows what was
        // displayed.
        assertTrue(text(inBtc, R.id.textAmountMarketCap), text(inBtc, R.id.textAmountMarketCap).startsWith("Ƀ"));
        List<? extends Entry> cap = chart(inBtc, R.id.chartMarketCap), dominance = chart(inBtc, R.id.chartBitcoinDominance);
        double supply = Ui.api("api/coins/BTC").getAsJsonObject().get("supply").getAsDouble();
        for (Entry point : new Entry[]{cap.get(0), cap.get(cap.size() - 1)}) {
            // Finds the dominance point within one second of the cap point. get() throws when none
            // matches, which fails the test.
            Entry share = dominance.stream().filter(d -> Math.abs(d.getX() - point.getX()) < 1).findFirst().get();
            // The tolerance is 0.2% of the supply. For example, a supply of 19,500,000 allows the
            // product to be off by 39,000.
            assertEquals(supply, point.getY() * share.getY(), supply * 0.002);
        }
    }

    // The symbols the server ranks first for that order, those passing the test (20 at most)
    private static List<String> ranked(String field, String order, java.util.function.DoublePredicate test) {
        // Walks all 500 coins in the server's order. It skips null values and values that fail the
        // predicate, and stops adding once 20 symbols are kept. If only 12 coins have a positive
        // change, the gainers list has 12 entries.
        List<String> symbols = new ArrayList<>();
        for (JsonElement coin : Ui.api("api/coins?size=500&sort=" + field + "&order=" + order).getAsJsonObject().getAsJsonArray("data")) {
            JsonElement value = coin.getAsJsonObject().get(field);
            if (!value.isJsonNull() && test.test(value.getAsDouble()) && symbols.size() < 20) symbols.add(coin.getAsJsonObject().get("symbol").getAsString());
        }
        return symbols;
    }

    private static List<String> shown(MarketActivity market, int list) {
        List<String> symbols = new ArrayList<>();
        // The symbols keep the adapter's order, so comparing them with ranked checks both
        // membership and order.
        for (Coin coin : ((CoinsRealmAdapter) ((RecyclerView) market.findViewById(list)).getAdapter()).getItems()) symbols.add(coin.getSymbol());
        return symbols;
    }

    @Test
    public void gainersLosersAndNewCoins() {
        // A fresh account starts with an empty watchlist, so the add-then-remove below returns it
        // to that state.
        Ui.signInNew();
        MarketActivity market = openMarket(startApp());
        market.findViewById(R.id.layoutTopGainers).performClick();
        assertEquals(ranked("price_change_1D_percent", "desc", v -> v > 0), shown(market, R.id.recyclerTopGainers));
        // Row 2 of the gainers' range chips selects 7D, as the column header then reads "7D CHG".
        Ui.row(market.findViewById(R.id.recyclerRange_g), 2).performClick();
        assertEquals("7D CHG", text(market, R.id.textSortChangeG));
        assertEquals(ranked("price_change_7D_percent", "desc", v -> v > 0), shown(market, R.id.recyclerTopGainers));
        market.findViewById(R.id.layoutTopLosers).performClick();
        assertEquals(ranked("price_change_1D_percent", "asc", v -> v < 0), shown(market, R.id.recyclerTopLosers));
        // Tapping the first loser's coin area starts CoinActivity. Its intent must carry that
        // row's symbol as the "symbol" extra.
        Ui.row(market.findViewById(R.id.recyclerTopLosers), 0).findViewById(R.id.layoutCoin).performClick();
        Intent coin = shadowOf(market).getNextStartedActivity();
        assertEquals(CoinActivity.class.getName(), coin.getComponent().getClassName());
        assertEquals(shown(market, R.id.recyclerTopLosers).get(0), coin.getStringExtra("symbol"));

        // New coins, newest first; taking one off the watchlist remarketes this list (not the losers')
        market.findViewById(R.id.layoutTopNew).performClick();
        // The predicate accepts every value, so the expected list is the first 20 non-null entries
        // by creation time, newest first.
        assertEquals(ranked("created", "desc", v -> true), shown(market, R.id.recyclerTopNew));
        RecyclerView list = market.findViewById(R.id.recyclerTopNew);
        Ui.row(list, 0).findViewById(R.id.imageCoinMenu).performClick();
        Ui.tap(market.getWindow().getDecorView(), "Add to Watchlist");
        Ui.row(list, 0).findViewById(R.id.imageCoinMenu).performClick();
        Ui.tap(market.getWindow().getDecorView(), "Remove from Watchlist");
        // The refresh is detected as a new adapter object replacing the one in place after the
        // removal.
        RecyclerView.Adapter<?> before = list.getAdapter();
        waitFor("the new coins list refreshed", () -> list.getAdapter() != before);
    }
}
