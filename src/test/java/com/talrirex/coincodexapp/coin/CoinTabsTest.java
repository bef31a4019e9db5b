/*
 * Drives the coin screen through Robolectric and checks its secondary tabs against the same server
 * responses the app reads. Each test opens a coin with open and switches tabs by clicking the tab
 * layouts. Small helpers (exchanges, titles, predictionChart) read back what the screen shows, and
 * the tests compare it with expectations built from http or details responses. Exchange order is
 * checked with sorted, which rebuilds the screen's rule of listing exchanges with the trusted flag
 * set first. Screens launched by clicks are checked through the intents started returns, and some
 * are then built directly from those intents.
 */
package com.talrirex.coincodexapp.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.news.NewsActivity;
import com.talrirex.coincodexapp.activities.predictionChart.PredictionChartActivity;
import com.talrirex.coincodexapp.activities.searchCoinExchanges.SearchCoinExchangesActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.CoinExhangesAdapter;
import com.talrirex.coincodexapp.adapters.NewsCoinRealmAdapter;
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.views.LineChartSectionView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The coin page's other tabs: exchanges (sort, trusted only, search, open), news (filters,
// paging, open), prediction (and its full-screen chart, and too little history), and opening on a given tab
@RunWith(RobolectricTestRunner.class)
public class CoinTabsTest extends CoinPageSteps {

    /**
     * Copies the adapter's items into a new list, so a list captured before later sort or filter
     * clicks keeps its contents and can serve as the base for later expectations.
     */
    static List<CoinDetailsExchange> exchanges(CoinActivity page) {
        return new ArrayList<>(((CoinExhangesAdapter) ((RecyclerView) page.findViewById(R.id.recyclerViewExchanges)).getAdapter()).getItems());
    }

    // Trusted exchanges first, then by the value the comparator gives
    static List<CoinDetailsExchange> sorted(List<CoinDetailsExchange> list, Comparator<CoinDetailsExchange> by) {
        // Sorts a copy so the caller's list keeps its order; the first key is the negated
        // getTrusted flag, and since false orders before true, flagged exchanges come first.
        // Example: flagged A with volume 5 and unflagged B with volume 9, under a reversed volume
        // comparator, give A then B.
        List<CoinDetailsExchange> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparing((CoinDetailsExchange e) -> !e.getTrusted()).thenComparing(by));
        return copy;
    }

    @Test
    public void exchangesSortFilterSearchAndOpen() throws Exception {
        CoinActivity page = open("ETH");
        // Switching to the exchanges tab must show its layout and hide the general one.
        click(page, R.id.layoutGoToExchanges);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutExchanges).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layoutGeneral).getVisibility());
        List<CoinDetailsExchange> shown = exchanges(page);
        // Before any filter, every exchange in the coin's details response is listed.
        assertEquals(details("ethereum").getJSONObject("exchanges").length(), shown.size());
        // The default order is by USD volume, highest first, within each flag group.
        assertEquals(sorted(shown, Comparator.comparing(CoinDetailsExchange::getVolume_sum_usd).reversed()), shown);

        // The first price click sorts descending and the second ascending; both expectations are
        // built from the captured list, so only the order is compared, not the contents.
        click(page, R.id.layoutSortPrice);
        assertEquals(sorted(shown, Comparator.comparing(CoinDetailsExchange::getPrice_weighted_usd).reversed()), exchanges(page));
        click(page, R.id.layoutSortPrice);
        assertEquals(sorted(shown, Comparator.comparing(CoinDetailsExchange::getPrice_weighted_usd)), exchanges(page));

        // The toggle keeps only flagged exchanges; the size check requires the ETH data to hold
        // both flagged and unflagged exchanges.
        click(page, R.id.imageToggleExchangesTrusted);
        List<CoinDetailsExchange> trusted = exchanges(page);
        assertTrue(trusted.size() > 0 && trusted.size() < shown.size());
        for (CoinDetailsExchange exchange : trusted) assertTrue(exchange.getTrusted());

        // The search field opens its own screen rather than filtering the list in place.
        click(page, R.id.edittextSearch);
        started(page, SearchCoinExchangesActivity.class.getName());
        // Row 0 of the filtered list is the first flagged exchange, so its shortname and name must
        // arrive as extras on the pairs screen.
        click(row(page.findViewById(R.id.recyclerViewExchanges), 0));
        Intent intent = started(page, ExchangePairsActivity.class.getName());
        assertEquals(trusted.get(0).getShortname(), intent.getStringExtra("shortname"));
        assertEquals(trusted.get(0).getName(), intent.getStringExtra("name"));
    }

    /**
     * Returns titles in the adapter's current order, so equality with served also checks ordering.
     */
    static List<String> titles(CoinActivity page) {
        List<String> titles = new ArrayList<>();
        for (NewsCoin news : ((NewsCoinRealmAdapter) ((RecyclerView) page.findViewById(R.id.recyclerViewNews)).getAdapter()).getItems()) {
            titles.add(news.getTitle());
        }
        return titles;
    }

    // The coin's news titles as the server lists them for that filter
    static List<String> served(String filter) throws Exception {
        // Requests the filtered news endpoint with the filter as a query parameter; the JSON
        // array's order is the order the list is expected to show.
        JSONArray news = new JSONArray(http("GET", "api/coins/ETH/news?filter=" + filter, null, null));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < news.length(); i++) titles.add(news.getJSONObject(i).getString("title"));
        return titles;
    }

    /**
     * Finds the chip by its visible label, so a changed label string breaks the lookup.
     */
    static void filter(CoinActivity page, String chip) {
        click(withText(page.findViewById(R.id.recyclerFilterNews), chip));
    }

    @Test
    public void newsFiltersPagesAndOpens() throws Exception {
        CoinActivity page = open("ETH");
        click(page, R.id.layoutGoToNews);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutNews).getVisibility());
        // Kept so the first wait can also require that the pull-to-refresh spinner has stopped.
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeContainerNews);
        // TalriRex's own first; fewer than 6, so the next page is asked for too: it is empty, the list stays
        List<String> own = served("talrirex.com");
        waitFor("TalriRex news", () -> titles(page).equals(own) && !swipe.isRefreshing());
        // The pause leaves time for the follow-up page to arrive, and the repeated assertion shows
        // it did not change the list.
        pause(300);
        assertEquals(own, titles(page));

        // Each chip replaces the list with that filter's served titles; the all chip is matched
        // through the string resource so it follows the localized label.
        filter(page, "Twitter");
        List<String> tweets = served("twitter");
        waitFor("tweets", () -> titles(page).equals(tweets));
        filter(page, page.getString(R.string.all_all_capital));
        List<String> all = served("all");
        waitFor("all news", () -> titles(page).equals(all));

        // a TalriRex article opens embedded, another with an abstract in the news screen, a tweet as a web page
        RecyclerView list = page.findViewById(R.id.recyclerViewNews);
        // Every item is clicked, so all three branches below run only if the served data contains
        // each kind of article.
        List<NewsCoin> items = ((NewsCoinRealmAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            NewsCoin news = items.get(i);
            click(row(list, i).findViewById(R.id.layoutNews));
            // The source name is compared with equals on the item's value, so an item without a
            // source name would throw here.
            if (news.getTalrirex_coin_news_sources_name().equals("TalriRex")) {
                assertEquals(news.getUrl().replace("http://", "https://") + "embed", started(page, WebActivity.class.getName()).getStringExtra("url"));
            } else if (news.getAbstract_text() != null) {
                Intent intent = started(page, NewsActivity.class.getName());
                assertEquals(news.getTitle(), intent.getStringExtra("title"));
                // Builds the news screen from the captured intent to check that the abstract and
                // the source name reach its text views.
                NewsActivity screen = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
                assertEquals(news.getAbstract_text(), text(screen, R.id.textAbout));
                assertEquals(news.getTalrirex_coin_news_sources_name(), text(screen, R.id.textAuthor));
            } else {
                // Any other article goes to the web screen with its URL unchanged.
                assertEquals(news.getUrl(), started(page, WebActivity.class.getName()).getStringExtra("url"));
            }
        }

        // a refresh's delete on a worker shows on the main thread only when its commit reaches the main looper
        Thread worker = new Thread(() -> {
            // The worker gets its own Realm through the app's interface, because a Realm instance
            // cannot be shared across threads.
            Realm realm = app().getRealmInterface().getRealmInThread("test");
            realm.beginTransaction();
            realm.delete(NewsCoin.class);
            app().getRealmInterface().closeRealmInThread(realm);
        });
        worker.start();
        worker.join();
        // Right after join, the list still shows every title because the change has not yet been
        // delivered on the main thread; idling the main looper delivers it and empties the list.
        assertEquals(all, titles(page));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), titles(page));
    }

    /**
     * Returns the first LineChartSectionView child whose own first child is a ViewGroup, passing
     * over other sections; it returns null while there is none, which the callers' waitFor polls.
     */
    static LineChartSectionView predictionChart(CoinActivity page) {
        ViewGroup data = page.findViewById(R.id.layoutPredictionsData);
        for (int i = 0; i < data.getChildCount(); i++) {
            if (data.getChildAt(i) instanceof LineChartSectionView && ((ViewGroup) data.getChildAt(i)).getChildAt(0) instanceof ViewGroup) {
                return (LineChartSectionView) data.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void predictionShowsTheForecastAndOpensItsChart() throws Exception {
        CoinActivity page = open("ETH");
        JSONObject served = new JSONObject(http("GET", "api/coins/ETH/prediction", null, null));
        // Each forecast entry holds the price at index 1, as the final entry's getDouble(1) is
        // read that way.
        JSONArray forecast = served.getJSONObject("predictionChart").getJSONArray("30D_5D");
        click(page, R.id.layoutGoToPredictions);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutPredictions).getVisibility());
        waitFor("the prediction", () -> predictionChart(page) != null);
        View data = page.findViewById(R.id.layoutPredictionsData);
        // Both the current price and the final forecast price must appear somewhere in the
        // section, formatted as USD.
        double price = coin("ETH").getLast_price_usd();
        assertNotNull(find(data, CurrencyConverter.convertValueToString(price, "USD")));
        assertNotNull(find(data, CurrencyConverter.convertValueToString(forecast.getJSONArray(forecast.length() - 1).getDouble(1), "USD")));

        // Waits until the app holds list data, the 30-day history according to the wait label,
        // before opening the full chart.
        waitFor("the 30-day history", () -> app().getListData() != null);
        // The second child of the section's first child is the control that opens the full-screen
        // chart; the first child is the chart itself.
        click(((ViewGroup) predictionChart(page).getChildAt(0)).getChildAt(1));
        Intent intent = started(page, PredictionChartActivity.class.getName());
        assertEquals("30D", intent.getStringExtra("period"));
        PredictionChartActivity chart = Robolectric.buildActivity(PredictionChartActivity.class, intent).setup().get();
        assertEquals("Ethereum", text(chart, R.id.textToolbarTitle));
        LineChart line = chart.findViewById(R.id.chartCoin);
        // Two data sets are drawn: the history and the forecast.
        assertEquals(2, line.getData().getDataSetCount());
        // the forecast starts from the last point of the history
        assertEquals(forecast.length() + 1, line.getData().getDataSetByIndex(1).getValues().size());

        // in euros too, at the last price converted once
        prefs().setCurrency("EUR");
        // A fresh screen is opened after the currency change so that it reads EUR from the
        // preferences.
        CoinActivity euro = open("ETH");
        click(euro, R.id.layoutGoToPredictions);
        waitFor("the prediction in euros", () -> predictionChart(euro) != null);
        LineChart drawn = (LineChart) ((ViewGroup) predictionChart(euro).getChildAt(0)).getChildAt(0);
        waitFor("its chart", () -> drawn.getData() != null);
        List<Entry> history = app().getCoinGraphEntryArray("30D", "ETH");
        // The expected start of the forecast is the last history Y, widened to double and
        // converted to EUR once; the tolerance is relative, so a value of 2000 allows a difference
        // of 0.002.
        double last = CurrencyConverter.convertValueToOtherCurrency((double) history.get(history.size() - 1).getY(), "EUR");
        assertEquals(last, drawn.getData().getDataSetByIndex(1).getValues().get(0).getY(), last * 1e-6);
    }

    @Test
    public void predictionNeedsAMonthOfHistory() {
        CoinActivity page = open("ORBT");
        click(page, R.id.layoutGoToPredictions);
        View data = page.findViewById(R.id.layoutPredictionsData);
        // Passes only once the not-enough-data message appears in the predictions section for this
        // coin.
        waitFor("the refusal", () -> find(data, page.getString(R.string.there_s_currently_not_enough_data_to_make_price_prediction)) != null);
    }

    @Test
    public void opensOnTheTabItIsAskedFor() {
        MainActivity main = startApp();
        // Each row pairs a tab's content layout with its underline view, in the same order as
        // names.
        int[][] tabs = {{R.id.layoutNews, R.id.lineNews}, {R.id.layoutExchanges, R.id.lineExhanges}, {R.id.layoutPredictions, R.id.linePredictions}};
        String[] names = {"news", "exchanges", "predictions"};
        for (int i = 0; i < names.length; i++) {
            // The tab extra names the section to open; the screen must show it, hide the general
            // layout and stay open.
            CoinActivity page = Robolectric.buildActivity(CoinActivity.class,
                    new Intent(main, CoinActivity.class).putExtra("symbol", "BTC").putExtra("tab", names[i])).setup().get();
            assertEquals(names[i], View.VISIBLE, page.findViewById(tabs[i][0]).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(tabs[i][1]).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.layoutGeneral).getVisibility());
            assertFalse(page.isFinishing());
        }
    }
}
