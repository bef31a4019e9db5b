/*
 * Tests the exchange screens and three search screens against the backend JSON read through
 * Ui.api. openExchange opens the top exchange of tab 4 and waits for its list; the first two tests
 * build their expectations from that exchange's API record, found by its shortname extra. Links
 * that leave the app are checked through the ACTION_VIEW intent the screen starts, read by opened.
 * Sort orders are checked by assertOrder, which compares the list shown with a copy sorted by the
 * expected comparator.
 */
package com.talrirex.coincodexapp.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.coinExchangePairs.CoinExchangePairsActivity;
import com.talrirex.coincodexapp.activities.description.DescriptionActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.searchCoinExchanges.SearchCoinExchangesActivity;
import com.talrirex.coincodexapp.activities.searchCoinList.SearchCoinListActivity;
import com.talrirex.coincodexapp.activities.searchExchangePairs.SearchExchangePairsActivity;
import com.talrirex.coincodexapp.activities.searchExchanges.SearchExchangesActivity;
import com.talrirex.coincodexapp.adapters.CoinExhangePairsAdapter;
import com.talrirex.coincodexapp.adapters.CoinExhangesAdapter;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.adapters.ExhangePairsAdapter;
import com.talrirex.coincodexapp.adapters.ExhangesAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.models.CoinDetailsPair;
import com.talrirex.coincodexapp.models.DetailsPair;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Exchanges and the search screens: exchanges, a coin's exchanges, the coin list
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest extends AppTest {

    // The first exchange of the Exchanges tab (largest volume), its details loaded
    private static ExchangePairsActivity openExchange(MainActivity main) {
        Ui.row(Ui.tab(main, 4).findViewById(R.id.recyclerViewExchanges), 0).performClick();
        ExchangePairsActivity exchange = next(main, ExchangePairsActivity.class);
        // The list's adapter is set only once the details arrive, so a non-null adapter is the
        // signal that the screen is ready.
        waitFor("the exchange's details", () -> ((RecyclerView) exchange.findViewById(R.id.recyclerView)).getAdapter() != null);
        return exchange;
    }

    private static String opened(android.app.Activity activity) {
        // Returns the data URI of the ACTION_VIEW intent started from the activity.
        return started(activity, Intent.ACTION_VIEW).getDataString();
    }

    /**
     * Maps each item to one string in order, so two columns are equal only with the same values in
     * the same order.
     */
    private static <T> List<String> column(List<T> items, Function<T, String> value) {
        List<String> values = new ArrayList<>();
        for (T item : items) values.add(value.apply(item));
        return values;
    }

    /**
     * Sorts a copy and compares it with the original, so the check passes only if the list is
     * already ordered. List.sort is stable, so ties keep their shown order and never fail the
     * check.
     */
    private static <T> void assertOrder(List<T> items, java.util.Comparator<T> order) {
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(order);
        assertEquals(sorted, items);
    }

    @Test
    public void exchangeOverview() {
        ExchangePairsActivity exchange = openExchange(startApp());
        String shortname = exchange.getIntent().getStringExtra("shortname");
        JsonObject data = Ui.api("api/exchanges/" + shortname).getAsJsonObject();
        String screen = Ui.texts(exchange);
        // The text dump must start with the exchange name, then " | ", then the total volume in
        // the default amount format.
        assertTrue(screen, screen.startsWith(data.get("name").getAsString() + " | " + CurrencyConverter.formatAmountToString(data.get("volume_sum").getAsDouble())));
        String[] flags = {"fiat_gateway", "credit_card", "margin_trading", "decentralized", "android_app", "ios_app", "desktop_app", "launchpad"};
        int[] labels = {R.string.fiat_gateway, R.string.credit_card_support, R.string.leverage_margin_trading, R.string.decentralized_exchange,
                R.string.android_app, R.string.ios_app, R.string.desktop_app, R.string.launchpad};
        for (int i = 0; i < flags.length; i++) {
            // Each label must appear as a whole cell exactly when its flag is true and be absent
            // when it is false; the flag name is the failure message.
            assertEquals(flags[i], data.get(flags[i]).getAsBoolean(), screen.contains("| " + exchange.getString(labels[i]) + " |"));
        }
        // The trust icon is identified by the drawable resource it was created from.
        assertEquals(data.get("trusted").getAsBoolean() ? R.drawable.trusted : R.drawable.not_trusted,
                shadowOf(((ImageView) exchange.findViewById(R.id.imageTrusted)).getDrawable()).getCreatedFromResId());

        exchange.findViewById(R.id.textLineAbout).performClick();
        // The About line opens the description screen, whose text must include the fees section.
        assertTrue(next(exchange, DescriptionActivity.class).getIntent().getStringExtra("data").contains("Trading fees"));
        Ui.tap(exchange.getWindow().getDecorView(), "Website");
        assertEquals(data.get("website").getAsString(), opened(exchange));
    }

    @Test
    public void exchangePairsSortFilterSearchAndVisit() {
        ExchangePairsActivity exchange = openExchange(startApp());
        String shortname = exchange.getIntent().getStringExtra("shortname");
        exchange.findViewById(R.id.layoutGoToExchanges).performClick();
        RecyclerView list = exchange.findViewById(R.id.recyclerView);
        // Pairs are first ordered by USD volume, highest first; the Pair header then sorts by base
        // coin ignoring case, and the Price header by value, highest first.
        assertOrder(((ExhangePairsAdapter) list.getAdapter()).getItems(), (a, b) -> Double.compare(b.getVolume_usd(), a.getVolume_usd()));
        Ui.tap(exchange.getWindow().getDecorView(), "Pair");
        assertOrder(((ExhangePairsAdapter) list.getAdapter()).getItems(), (a, b) -> a.getCoin1().compareToIgnoreCase(b.getCoin1()));
        Ui.tap(exchange.getWindow().getDecorView(), "Price");
        assertOrder(((ExhangePairsAdapter) list.getAdapter()).getItems(), (a, b) -> Double.compare(b.getValue(), a.getValue()));

        Spinner markets = exchange.findViewById(R.id.spinnerMarket);
        // Selects the ETH market by its label; if the label appeared more than once, the last
        // match would stay selected.
        for (int i = 0; i < markets.getCount(); i++) if (markets.getItemAtPosition(i).equals("ETH")) markets.setSelection(i);
        // A short pause lets the market selection apply before the items are read.
        pause(100);
        List<DetailsPair> eth = ((ExhangePairsAdapter) list.getAdapter()).getItems();
        assertFalse(eth.isEmpty());
        // Every pair left must have ETH on one side, and the pair is the failure message.
        for (DetailsPair pair : eth) assertTrue(pair.getCoin1() + "/" + pair.getCoin2(), pair.getCoin1().equals("ETH") || pair.getCoin2().equals("ETH"));
        Ui.row(list, 0).performClick();
        // A pair row opens a trade link built from the exchange shortname and the pair's two
        // symbols in order.
        assertEquals("https://talrirex.com/trade/" + shortname + "/" + eth.get(0).getCoin1() + "/" + eth.get(0).getCoin2(), opened(exchange));
        exchange.findViewById(R.id.buttonBuy).performClick();
        // The Buy button opens the exchange's website from its API record.
        assertEquals(Ui.api("api/exchanges/" + shortname).getAsJsonObject().get("website").getAsString(), opened(exchange));

        // Search the exchange's pairs by coin
        exchange.findViewById(R.id.edittextSearchExchanges).performClick();
        SearchExchangePairsActivity search = next(exchange, SearchExchangePairsActivity.class);
        ((EditText) search.findViewById(R.id.edittextSearch)).setText("solana");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // The items are read right after typing, with no wait, and every result must have SOL on
        // one side.
        List<DetailsPair> sol = ((ExhangePairsAdapter) found.getAdapter()).getItems();
        assertFalse(sol.isEmpty());
        for (DetailsPair pair : sol) assertTrue(pair.getCoin1() + "/" + pair.getCoin2(), pair.getCoin1().equals("SOL") || pair.getCoin2().equals("SOL"));
        Ui.row(found, 0).performClick();
        assertEquals("https://talrirex.com/trade/" + shortname + "/" + sol.get(0).getCoin1() + "/" + sol.get(0).getCoin2(), opened(search));
    }

    @Test
    public void searchExchanges() {
        MainActivity main = startApp();
        Ui.tab(main, 4).findViewById(R.id.edittextSearchExchanges).performClick();
        SearchExchangesActivity search = next(main, SearchExchangesActivity.class);
        ((EditText) search.findViewById(R.id.edittextSearch)).setText("kra");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        List<String> expected = new ArrayList<>();
        // Expected names come from the same query sent to the API, so both the order and the
        // content must match.
        for (JsonElement e : Ui.api("api/exchanges?search=kra").getAsJsonObject().getAsJsonArray("data")) expected.add(e.getAsJsonObject().get("name").getAsString());
        waitFor("the search's exchanges", () -> column(((ExhangesAdapter) list.getAdapter()).getItems(), e -> e.getName()).equals(expected));
        Ui.row(list, 0).performClick();
        // The first result must open the exchange screen with the expected shortname.
        assertEquals("kraken", next(search, ExchangePairsActivity.class).getIntent().getStringExtra("shortname"));
    }

    @Test
    public void searchCoinList() {
        MainActivity main = startApp();
        Ui.tab(main, 1).findViewById(R.id.edittextSearch).performClick();
        SearchCoinListActivity search = next(main, SearchCoinListActivity.class);
        ((EditText) search.findViewById(R.id.edittextSearch)).setText("sol");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The query must narrow the list to exactly one symbol, SOL.
        waitFor("Solana found", () -> column(((CoinsRealmAdapter) list.getAdapter()).getItems(), c -> c.getSymbol()).equals(List.of("SOL")));
        Ui.row(list, 0).findViewById(R.id.layoutCoin).performClick();
        // Only the symbol extra of the next started intent is checked.
        assertEquals("SOL", shadowOf(search).getNextStartedActivity().getStringExtra("symbol"));
    }

    @Test
    public void searchACoinsExchangesAndItsPairsThere() {
        MainActivity main = startApp();
        Ui.row(Ui.tab(main, 1).findViewById(R.id.recyclerView), 0).findViewById(R.id.layoutCoin).performClick();
        CoinActivity coin = next(main, CoinActivity.class);
        // The coin's details are held by the application and supply the expected pairs below, so
        // they must be loaded before going on.
        waitFor("the coin's details", () -> MainApplication.getInstance().getCoinDetails() != null);
        coin.findViewById(R.id.layoutGoToExchanges).performClick();
        coin.findViewById(R.id.edittextSearch).performClick();
        SearchCoinExchangesActivity search = next(coin, SearchCoinExchangesActivity.class);
        ((EditText) search.findViewById(R.id.edittextSearch)).setText("coinbase");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor("Coinbase found", () -> column(((CoinExhangesAdapter) list.getAdapter()).getItems(), CoinDetailsExchange::getShortname).equals(List.of("coinbase")));

        Ui.row(list, 0).performClick();
        CoinExchangePairsActivity pairs = next(search, CoinExchangePairsActivity.class);
        RecyclerView shown = pairs.findViewById(R.id.recyclerView);
        List<CoinDetailsPair> items = ((CoinExhangePairsAdapter) shown.getAdapter()).getItems();
        String symbol = MainApplication.getInstance().getCoinDetails().getSymbol();
        List<String> expected = new ArrayList<>();
        // Expected pairs are the coin's detail pairs that belong to the searched exchange
        // shortname.
        for (CoinDetailsPair pair : MainApplication.getInstance().getCoinDetails().getPairs()) {
            if (pair.getShortname().equals("coinbase")) expected.add(pair.getCoin1() + "/" + pair.getCoin2());
        }
        // Only the counts are compared here; order is checked next, by volume and then by price.
        assertEquals(expected.size(), items.size());
        assertOrder(items, (a, b) -> Double.compare(b.getVolume_usd(), a.getVolume_usd()));
        Ui.tap(pairs.getWindow().getDecorView(), "Price");
        // items is the list taken before the Price tap, so this check sees the new order only if
        // the adapter sorts that same list in place.
        assertOrder(items, (a, b) -> Double.compare(b.getValue_coin1_usd(), a.getValue_coin1_usd()));
        // Every pair shown must contain the opened coin's symbol on one side.
        for (CoinDetailsPair pair : items) assertTrue(pair.getCoin1().equals(symbol) || pair.getCoin2().equals(symbol));
        Ui.row(shown, 0).performClick();
        // The first row opens the trade link for the searched exchange and the first pair's
        // symbols.
        assertEquals("https://talrirex.com/trade/coinbase/" + items.get(0).getCoin1() + "/" + items.get(0).getCoin2(), opened(pairs));
        pairs.findViewById(R.id.buttonBuy).performClick();
        assertEquals(Ui.api("api/exchanges/coinbase").getAsJsonObject().get("website").getAsString(), opened(pairs));
    }
}
