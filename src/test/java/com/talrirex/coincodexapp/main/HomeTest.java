/*
 * Tests MainActivity's Home tab against the app's cached coins, metadata, ads and news, and
 * against account settings on the server. The first test builds an account from a settings JSON
 * with 0.5 BTC and 2 ETH, a 7D change range, a two-coin watchlist and a hidden balance. It then
 * recomputes the portfolio sum, change and profit the screen must show. The second test runs
 * signed out through the coin carousel filters, the quick buttons, the news rows and the refresh
 * spinner. The carousel helper exposes the carousel's displayed coins for its ordering checks.
 */
package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.alerts.AlertsActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.defaultScreen.DefaultScreenActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.HomeFragment;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.HomeCoinsRealmAdapter;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.FeaturedNews;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Home tab: market cards, portfolio summary, watchlist count, coin carousel, quick buttons,
// featured and latest news, pull to refresh
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends MainScreenTest {

    @Test
    public void marketCardsPortfolioSummaryAndWatchlist() throws Exception {
        // Setting show_portfolio_balance to false starts the sum hidden behind the eye icon, and
        // the 7D range selects the change figures checked below.
        newAccount("home", "{\"portfolio\":{\"BTC\":0.5,\"ETH\":2.0},\"portfolio_selected_change_range\":\"7D\","
                + "\"watchlist\":[\"BTC\",\"SOL\"],\"show_portfolio_balance\":false}");
        MainActivity main = startApp();
        HomeFragment home = tab(main, 0);
        View screen = home.getView();

        // market cards from the metadata; a tap opens the market overview
        RecyclerView cards = list(home, R.id.recyclerHomeMarketInfo);
        // Three cards built from metadata; card 0 shows the total market cap.
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("M. CAP", text(row(cards, 0), R.id.textTitle));
        assertEquals(CurrencyConverter.convertValueToString(app().getMetadataCopy().getTotal_market_cap(), true), text(row(cards, 0), R.id.textValue));
        tapRow(cards, 1, 0);
        started(main, MarketActivity.class);

        // the hidden portfolio shows the eye; the eye shows the sum, kept on the account
        assertTrue(screen.findViewById(R.id.imageHomeHiddenPortfolio).isShown());
        assertFalse(screen.findViewById(R.id.textHomePortfolioSum).isShown());
        // The eye reveals the sum and saves show_portfolio_balance as true on the account, which
        // the wait below checks.
        click(screen.findViewById(R.id.imageHomeHiddenPortfolio));
        assertEquals("2 assets", text(screen, R.id.textHomePortfolioAssetsNumber));
        Coin btc = coin("BTC"), eth = coin("ETH");
        // The sum is 0.5 × BTC + 2 × ETH; for example, BTC at 60000 and ETH at 3000 give 30000 +
        // 6000 = 36000.
        double value = btc.getLast_price_usd() * 0.5 + eth.getLast_price_usd() * 2;
        assertEquals(CurrencyConverter.formatAmountToString(value), text(screen, R.id.textHomePortfolioSum));
        // The change is the value-weighted mean of the 7D percentages: with the values above and
        // changes of 10% and −5%, (30000 × 10 + 6000 × −5) / 36000 = 7.5.
        double change = (btc.getLast_price_usd() * 0.5 * btc.getPrice_change_7D_percent() + eth.getLast_price_usd() * 2 * eth.getPrice_change_7D_percent()) / value;
        // Each profit term removes the 7D change from today's value, using value × (1 − 1 / (1 + p
        // / 100)); 30000 at 10% gives about 2727.27, and 6000 at −5% gives about −315.79.
        double profit = btc.getLast_price_usd() * 0.5 * (1 - 1 / (1 + btc.getPrice_change_7D_percent() / 100))
                + eth.getLast_price_usd() * 2 * (1 - 1 / (1 + eth.getPrice_change_7D_percent() / 100));
        assertEquals(CurrencyConverter.formatPercentage(change, 2) + " (" + CurrencyConverter.formatAmountToString(profit) + ")",
                text(screen, R.id.textHomePortfolioChange));
        waitFor("the shown balance saved", () -> setting("show_portfolio_balance").equals("true"));
        // Your assets switches the pager to page 2.
        click(screen.findViewById(R.id.layoutHomeYourAssets));
        assertEquals(2, main.viewPager.getCurrentItem());

        // the watchlist count; its tap lists only the watchlist
        tab(main, 0);
        // Two watchlist coins give "2 assets". The tap switches to page 1 with starred-only on,
        // and that page must list exactly those two rows.
        assertEquals("2 assets", text(screen, R.id.textHomeWatchlistAssetsNumber));
        click(screen.findViewById(R.id.layoutHomeWatchlist));
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(prefs().getOnlyStarred());
        waitFor("the watchlist rows", () -> list(tab(main, 1), R.id.recyclerView).getAdapter().getItemCount() == 2);
    }

    @Test
    public void coinCarouselQuickButtonsNewsAndRefresh() {
        MainActivity main = startApp();
        HomeFragment home = tab(main, 0);
        View screen = home.getView();

        // the watchlist asks a signed-out user to sign in
        assertEquals("0 assets", text(screen, R.id.textHomeWatchlistAssetsNumber));
        // A signed-out tap on the watchlist prompts for sign-in instead of filtering.
        click(screen.findViewById(R.id.layoutHomeWatchlist));
        assertTrue(started(main, LoginActivity.class).getBooleanExtra("askToLogin", false));

        // top 10 without stable coins, gainers, losers, new
        RecyclerView coins = list(home, R.id.recyclerHomeTopCoins);
        // The Top carousel shows ten coins, and none of them may appear in the app's stable coin
        // list.
        assertEquals(10, coins.getAdapter().getItemCount());
        assertEquals("Bitcoin", text(row(coins, 0), R.id.textName));
        assertEquals(CurrencyConverter.convertValueToString(coin("BTC").getLast_price_usd()), text(row(coins, 0), R.id.textPrice));
        for (Coin coin : carousel(coins)) assertFalse(coin.getSymbol(), app().getStableCoinList().contains(coin.getSymbol()));
        tapRow(coins, 0, R.id.layoutCoin);
        assertEquals("BTC", started(main, CoinActivity.class).getStringExtra("symbol"));
        // Gainers must all have a positive 1D change and be in non-increasing order of that
        // change.
        click(screen.findViewById(R.id.textHomeGainers));
        List<Coin> gainers = carousel(coins);
        assertTrue(gainers.size() > 0);
        for (int i = 0; i < gainers.size(); i++) {
            assertTrue(gainers.get(i).getPrice_change_1D_percent() > 0);
            if (i > 0) assertTrue(gainers.get(i).getPrice_change_1D_percent() <= gainers.get(i - 1).getPrice_change_1D_percent());
        }
        // From the gainers filter, see-all opens MarketActivity with tab "gainers"; from Top it
        // switches the pager to page 1, as checked below.
        click(screen.findViewById(R.id.textHomeTopSeeAll));
        assertEquals("gainers", started(main, MarketActivity.class).getStringExtra("tab"));
        click(screen.findViewById(R.id.textHomeLoosers));
        for (Coin coin : carousel(coins)) assertTrue(coin.getPrice_change_1D_percent() < 0);
        click(screen.findViewById(R.id.textHomeNew));
        List<Coin> fresh = carousel(coins);
        // New coins must be ordered by creation time, newest first.
        for (int i = 1; i < fresh.size(); i++) assertTrue(fresh.get(i).getCreated() <= fresh.get(i - 1).getCreated());
        click(screen.findViewById(R.id.textHomeTop));
        click(screen.findViewById(R.id.textHomeTopSeeAll));
        assertEquals(1, main.viewPager.getCurrentItem());
        tab(main, 0);

        // quick buttons
        click(screen.findViewById(R.id.layoutHomeButtonTradeNow));
        // Trade now opens an ACTION_VIEW intent on the trade-now ad's link.
        assertEquals(app().getTradeNowAd().getLink(), started(main, Intent.ACTION_VIEW).getDataString());
        click(screen.findViewById(R.id.layoutHomeButtonMarketOverview));
        started(main, MarketActivity.class);
        click(screen.findViewById(R.id.layoutHomeButtonConverter));
        started(main, ConverterActivity.class);
        assertEquals("BTC", prefs().getConverterCoin1());
        assertEquals("USD", prefs().getConverterCoin2());
        click(screen.findViewById(R.id.layoutHomeButtonPriceAlerts));
        started(main, AlertsActivity.class);
        click(screen.findViewById(R.id.layoutCustomizeSettings));
        started(main, DefaultScreenActivity.class);
        // Opening the customize screen marks the homepage info as closed and hides its layout.
        assertTrue(prefs().getCustomHomepageInfoClosed());
        assertFalse(screen.findViewById(R.id.layoutCustomizeSettings).isShown());

        // featured news and the latest five TalriRex articles open in the web screen
        RecyclerView featured = list(home, R.id.recyclerHomeFeaturedNews);
        FeaturedNews first = app().getFeaturedNewsArrayList().get(0);
        assertEquals(first.getTitle(), text(row(featured, 0), R.id.textTitle));
        tapRow(featured, 0, R.id.layoutNews);
        // The featured article's URL must end with its id and slug followed by /embed.
        assertTrue(started(main, WebActivity.class).getStringExtra("url").endsWith("/article/" + first.getId() + "/" + first.getSlug() + "/embed"));
        RecyclerView latest = list(home, R.id.recyclerHomeNews);
        List<News> talrirex = app().getNewsManaged("TalriRex", app().getRealmInterface().getRealm());
        // The latest list shows at most five articles, or fewer if the source has fewer.
        assertEquals(Math.min(5, talrirex.size()), latest.getAdapter().getItemCount());
        News article = talrirex.get(0);
        assertEquals(article.getTitle(), text(row(latest, 0), R.id.textTitle));
        tapRow(latest, 0, R.id.layoutNews);
        assertEquals(article.getUrl().replace("http://", "https://") + "embed", started(main, WebActivity.class).getStringExtra("url"));
        click(screen.findViewById(R.id.textHomeNewsSeeAll));
        // See all news switches the pager to page 3.
        assertEquals(3, main.viewPager.getCurrentItem());
        tab(main, 0);

        // pull to refresh only spins for a second
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        // Called directly; the spinner must be on at once and off later.
        home.onRefresh();
        assertTrue(swipe.isRefreshing());
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }

    private static List<Coin> carousel(RecyclerView coins) {
        // Returns a subList view over the adapter's first getItemCount items, not a copy, so it
        // reflects the state at the time it is read.
        HomeCoinsRealmAdapter adapter = (HomeCoinsRealmAdapter) coins.getAdapter();
        return adapter.getItems().subList(0, adapter.getItemCount());
    }
}
