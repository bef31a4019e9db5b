/*
 * Drives the Coins tab of MainActivity under Robolectric, using helpers from the MainScreenTest
 * base. It checks rendered rows against Coin records read from the app's Realm, the preferences,
 * the started intents and the test server's stored user. Each test starts the app, takes the
 * CoinsFragment at tab index 1 and reads its RecyclerView through list(). shown() snapshots the
 * rows the adapter reports, so the expected orders can be built with Comparators and compared with
 * what the list holds. Tests that change server-side settings sign in with an address made unique
 * by System.nanoTime, so each run starts with an empty watchlist and default settings. The ticker
 * test puts back the price it changes.
 */
package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.robinhood.spark.SparkView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.searchCoinList.SearchCoinListActivity;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// The Coins tab: ranked list, sorts, load more, period, temporary currency, watchlist
// filter, search, row menu, header, refresh and ads
@RunWith(RobolectricTestRunner.class)
public class CoinsTabTest extends MainScreenTest {

    /**
     * Needs the fragment's view to exist, so it is only called after tab() has returned the
     * fragment.
     */
    private static RecyclerView list(CoinsFragment coins) {
        return coins.getView().findViewById(R.id.recyclerView);
    }

    /**
     * The adapter's items are cut to getItemCount(), so only rows the adapter reports are
     * compared. They are copied into a new ArrayList so callers can sort the result without
     * reordering the adapter's own list.
     */
    private static List<Coin> shown(RecyclerView list) {
        return new ArrayList<>(((CoinsRealmAdapter) list.getAdapter()).getItems().subList(0, list.getAdapter().getItemCount()));
    }

    /**
     * The expected text is made by CurrencyConverter.convertValueToString from the coin's USD
     * price. Assertions therefore follow the converter's formatting instead of a fixed string.
     */
    private static String price(Coin coin, String currency) {
        return CurrencyConverter.convertValueToString(coin.getLast_price_usd(), currency);
    }

    @Test
    public void rankedListSortsLoadsMoreAndFollowsTheTicker() {
        // Set before startApp so the first page holds exactly ten rows. The count check and the
        // load-more button in row 9 both depend on this.
        prefs().setShow(10);
        MainActivity main = startApp();
        CoinsFragment coins = tab(main, 1);
        assertEquals("Coins", title(main));
        RecyclerView list = list(coins);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.textCoinNumber));
        assertEquals("BTC", text(first, R.id.textSymbol));
        assertEquals("Bitcoin", text(first, R.id.textName));
        assertEquals(price(coin("BTC"), "USD"), text(first, R.id.textPrice));
        assertEquals(CurrencyConverter.formatPercentage(coin("BTC").getPrice_change_1D_percent(), "1D"), text(first, R.id.textChangePercent));
        // The default order is market cap, descending: a copy sorted that way must equal the list
        // as shown.
        List<Coin> byCap = shown(list);
        byCap.sort(Comparator.comparing(Coin::getLast_market_cap_usd).reversed());
        assertEquals(byCap, shown(list));

        // sort by price, then again the other way; the coin-name header does nothing
        click(coins.getView().findViewById(R.id.layoutSortPrice));
        // The expected price order is built from every Coin in Realm, copied out with
        // copyFromRealm so sorting leaves the stored objects alone. The first click must put the
        // dearest coin of all at row 0, and the second click the cheapest.
        List<Coin> all = app().getRealmInterface().getRealm().copyFromRealm(app().getRealmInterface().getRealm().where(Coin.class).findAll());
        all.sort(Comparator.comparing(Coin::getLast_price_usd).reversed());
        assertEquals(all.get(0).getSymbol(), text(row(list, 0), R.id.textSymbol));
        click(coins.getView().findViewById(R.id.layoutSortPrice));
        assertEquals(all.get(all.size() - 1).getSymbol(), text(row(list, 0), R.id.textSymbol));
        click(coins.getView().findViewById(R.id.layoutSortChange));
        // Only the top symbol is compared, against a copy of the shown rows sorted by 1D change,
        // highest first.
        List<Coin> byChange = shown(list);
        byChange.sort(Comparator.comparing(Coin::getPrice_change_1D_percent).reversed());
        assertEquals(byChange.get(0).getSymbol(), shown(list).get(0).getSymbol());
        // Clicking the coin-name header must leave the change order's top row in place.
        click(coins.getView().findViewById(R.id.layoutSortCoin));
        assertEquals(byChange.get(0).getSymbol(), shown(list).get(0).getSymbol());
        // Market-cap order is restored, so row 9 holds the load-more button of the cap-ordered
        // page.
        click(coins.getView().findViewById(R.id.layoutSortMarketCap));

        // the last row loads more
        click(row(list, 9).findViewById(R.id.buttonLoadMore));
        // Load more stores Constants.LOAD_MORE_COUNT in the preferences. The list then reports as
        // many items as Realm holds coins.
        assertEquals((Integer) Constants.LOAD_MORE_COUNT, prefs().getLoadMore());
        assertEquals(all.size(), list.getAdapter().getItemCount());

        // a price tick repaints the visible rows (BNB: a coin no other test watches)
        Coin bnb = coin("BNB");
        // Searches the expanded list for BNB's row. If BNB is not shown, the loop runs past the
        // end and get() throws.
        int at = 0;
        while (!shown(list).get(at).getSymbol().equals("BNB")) at++;
        int bnbRow = at;
        row(list, bnbRow);
        // The app's private webSocketClient field is read by reflection and must exist and be open
        // before the server pushes a price. This way the update is sent while the app is
        // connected.
        waitFor("the ticker", () -> ReflectionHelpers.getField(app(), "webSocketClient") != null
                && ReflectionHelpers.<WebSocketClient>getField(app(), "webSocketClient").isOpen());
        try {
            // The wait needs two things. The row must match the price now stored for BNB, and that
            // price must format differently from the one captured in bnb. A row still showing the
            // old price cannot pass.
            server.updatePrice("BNB", bnb.getLast_price_usd() + 0.01);
            waitFor("the new BNB price", () -> text(row(list, bnbRow), R.id.textPrice).equals(price(coin("BNB"), "USD"))
                    && !price(bnb, "USD").equals(price(coin("BNB"), "USD")));
        } finally {
            // The finally block puts the server's BNB price back even when the wait fails.
            server.updatePrice("BNB", bnb.getLast_price_usd());
        }
    }

    @Test
    public void periodChipsAndTheTemporaryCurrency() throws Exception {
        // A fresh account, so the saved period is read from a user that had no earlier choice.
        signIn("coins-period-" + System.nanoTime() + "@talrirex.test", null);
        MainActivity main = startApp();
        CoinsFragment coins = tab(main, 1);
        RecyclerView list = list(coins);
        RecyclerView chips = coins.getView().findViewById(R.id.recyclerRange);

        // The chip at index 3 selects 7D. This moves the preference, the change column's label,
        // row 0's change figure and its sparkline.
        click(row(chips, 3));
        assertEquals("7D", prefs().getPeriod());
        assertEquals("7D CHG", text(coins.getView(), R.id.textSortChange));
        waitFor("the BTC 7D change", () -> text(row(list, 0), R.id.textChangePercent)
                .equals(CurrencyConverter.formatPercentage(coin("BTC").getPrice_change_7D_percent(), "7D")));
        // The sparkline counts as loaded once its adapter holds more than one point.
        waitFor("the 7D sparkline", () -> {
            SparkView chart = row(list, 0).findViewById(R.id.chartCoin);
            return chart.getAdapter() != null && chart.getAdapter().getCount() > 1;
        });
        // A checked JSONException cannot leave the lambda, so it is rethrown as an AssertionError.
        waitFor("the period saved", () -> {
            try {
                return serverUser().getJSONObject("settings").getJSONObject("home_settings").getString("change_selected").equals("7D");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // the currency chip cycles USD, BTC, ETH and back; prices follow
        assertEquals("USD", text(row(chips, 0), R.id.textRange));
        // With BTC as the currency, row 1 (ETH) is checked. With ETH as the currency, row 0 (BTC)
        // is checked.
        click(row(chips, 0));
        assertEquals("BTC", prefs().getCurrencyTemp());
        assertEquals("BTC", text(row(chips, 0), R.id.textRange));
        assertEquals(price(coin("ETH"), "BTC"), text(row(list, 1), R.id.textPrice));
        click(row(chips, 0));
        assertEquals("ETH", prefs().getCurrencyTemp());
        assertEquals(price(coin("BTC"), "ETH"), text(row(list, 0), R.id.textPrice));
        click(row(chips, 0));
        // After the third click the temporary currency is the empty string, and row 0 is priced in
        // USD again.
        assertEquals("", prefs().getCurrencyTemp());
        assertEquals(price(coin("BTC"), "USD"), text(row(list, 0), R.id.textPrice));
    }

    @Test
    public void watchlistFilterAndTheRowMenu() throws Exception {
        // No signIn call, so this part runs signed out.
        MainActivity main = startApp();
        CoinsFragment coins = tab(main, 1);
        RecyclerView list = list(coins);
        View star = coins.getView().findViewById(R.id.imageToggleStarredInMain);

        // signed out: the star and the menu's watchlist entry ask to sign in
        click(star);
        // The login screen must be opened with both the modal and askToLogin extras set to true.
        Intent login = started(main, LoginActivity.class);
        assertTrue(login.getBooleanExtra("modal", false) && login.getBooleanExtra("askToLogin", false));
        click(row(list, 0).findViewById(R.id.imageCoinMenu));
        click(withText(main.findViewById(R.id.layoutMenuThatSlidesIn), "Add to Watchlist"));
        started(main, LoginActivity.class);

        // The account is new, so turning on the starred-only filter leaves zero rows and shows the
        // empty-watchlist text.
        signIn("coins-watch-" + System.nanoTime() + "@talrirex.test", null);
        click(star);
        assertTrue(prefs().getOnlyStarred());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(coins.getView().findViewById(R.id.textEmptyWatchlist).isShown());
        click(star);
        assertTrue(list.getAdapter().getItemCount() > 1);

        // the row menu: watchlist, alert, portfolio, sponsored line
        click(row(list, 0).findViewById(R.id.imageCoinMenu));
        View menu = main.findViewById(R.id.layoutMenuThatSlidesIn);
        // BTC's ad is fetched from the server with the access token. The menu's sponsored line is
        // awaited by its text.
        JSONObject ad = new JSONObject(http("GET", "api/coins/BTC/ad", prefs().getAccessToken(), null));
        waitFor("the sponsored line", () -> find(menu, ad.optString("text")) != null);
        click(withText(menu, "Add to Watchlist"));
        assertTrue(row(list, 0).findViewById(R.id.imageFavorite).isShown());
        // An exact match on ["BTC"] holds only because the account started with an empty
        // watchlist.
        waitFor("the watchlist saved", () -> {
            try {
                return serverUser().getJSONObject("settings").getJSONArray("watchlist").toString().equals("[\"BTC\"]");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // With BTC starred, the filter shows exactly one row and hides the empty text.
        click(star);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(coins.getView().findViewById(R.id.textEmptyWatchlist).isShown());

        click(row(list, 0).findViewById(R.id.imageCoinMenu));
        click(withText(main.findViewById(R.id.layoutMenuThatSlidesIn), "Set Alert"));
        assertEquals("BTC", started(main, AddToAlertActivity.class).getStringExtra("symbol"));
        click(row(list, 0).findViewById(R.id.imageCoinMenu));
        click(withText(main.findViewById(R.id.layoutMenuThatSlidesIn), "Add to Portfolio"));
        // The portfolio screen is passed the shortname "bitcoin", not the symbol.
        assertEquals("bitcoin", started(main, AddToPortfolioActivity.class).getStringExtra("shortname"));

        click(row(list, 0).findViewById(R.id.imageCoinMenu));
        click(withText(main.findViewById(R.id.layoutMenuThatSlidesIn), "Converter"));
        started(main, ConverterActivity.class);
        // Opening the converter from the menu stores BTC and USD as its two sides.
        assertEquals("BTC", prefs().getConverterCoin1());
        assertEquals("USD", prefs().getConverterCoin2());

        click(row(list, 0).findViewById(R.id.layoutCoin));
        assertEquals("BTC", started(main, CoinActivity.class).getStringExtra("symbol"));

        // a sponsored line without a link opens nothing
        JSONObject noLink = new JSONObject(coin("BTC").getNativeAd());
        noLink.remove("link");
        app().getRealmInterface().getRealm().executeTransaction(r -> r.where(Coin.class).equalTo("symbol", "BTC").findFirst().setNativeAd(noLink.toString()));
        click(row(list, 0).findViewById(R.id.imageCoinMenu));
        click(withText(main.findViewById(R.id.layoutMenuThatSlidesIn), ad.optString("text")));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void searchHeaderRefreshAndAds() {
        MainActivity main = startApp();
        CoinsFragment coins = tab(main, 1);
        RecyclerView list = list(coins);

        // search opens the search screen; the currency it returns becomes the list's currency
        click(coins.getView().findViewById(R.id.edittextSearch));
        // The search screen is opened with the list's current currency. The ETH result is
        // delivered through receiveResult.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCoinListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("USD", search.getStringExtra("CURRENCY"));
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("CURRENCY", "ETH"));
        // Idling the main looper runs the work posted by the result before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("ETH", prefs().getCurrencyTemp());
        assertEquals("ETH", text(row(coins.getView().findViewById(R.id.recyclerRange), 0), R.id.textRange));
        assertEquals(price(coin("BTC"), "ETH"), text(row(list, 0), R.id.textPrice));

        // the market header opens the market overview
        click(row(coins.getView().findViewById(R.id.recyclerMarketInfo), 0));
        started(main, MarketActivity.class);

        // row 0 carries the coin-list ad until its ✕
        View first = row(list, 0);
        assertTrue(first.findViewById(R.id.layoutAd).isShown());
        // The label comes from the app's coin-list ad, the same source row 0 must show.
        assertEquals(app().getCoinListAd().getLabel(), text(first, R.id.textAdText));
        click(first.findViewById(R.id.imageAdClear));
        assertFalse(first.findViewById(R.id.layoutAd).isShown());

        // pull to refresh spins, reloads, and the closed ad stays away
        SwipeRefreshLayout swipe = coins.getView().findViewById(R.id.swipeContainer);
        // onRefresh is called directly instead of a swipe gesture. The spinner must be on at once
        // and off when the reload ends.
        coins.onRefresh();
        assertTrue(swipe.isRefreshing());
        waitFor("the refresh", () -> !swipe.isRefreshing());
        assertFalse(row(list, 0).findViewById(R.id.layoutAd).isShown());

        // dragging the list brings the sticky footer ad
        drag(list);
        View footer = coins.getView().findViewById(R.id.layoutFooter);
        waitFor("the footer ad", () -> footer.findViewById(R.id.layoutAd).isShown());
        assertEquals(app().getFooterAd().getLabel(), text(footer, R.id.textAdTitle));
    }
}
