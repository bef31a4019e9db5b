/*
 * Drives the main activity's shell end to end against AppTest's server and app state. Each test
 * first sets preferences or server data, starts the app, then taps tabs and drawer entries and
 * checks titles, visible buttons and which activity was started. Background work is awaited with
 * waitFor rather than assumed finished, and lifecycle changes go through pauseAndResume or
 * comeBack, so what the screen does on resume is exercised. The offline test starts from the
 * launcher instead of startApp, to cover the splash path with no active network.
 */
package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.DummySplashActivity;
import com.talrirex.coincodexapp.activities.splash.SplashActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.activities.main.fragments.HomeFragment;
import com.talrirex.coincodexapp.activities.main.fragments.PortfolioFragment;
import com.talrirex.coincodexapp.activities.profile.ProfileActivity;
import com.talrirex.coincodexapp.activities.selectCurrency.SelectCurrencyActivity;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.models.JsonArrayGraph;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The main screen's shell: start tab, tabs, side drawer, currency change,
// messages from other screens, background loads, reset after logout, a start without a network
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends MainScreenTest {

    @Test
    public void opensOnTheChosenTabSwitchesTabsAndLoadsInTheBackground() {
        // Set before the start, so the screen opens on position 1 rather than the default tab.
        prefs().setHomePage(1);
        MainActivity main = startApp();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("Coins", title(main));

        // exchanges and every period's small graphs arrive behind the screen
        assertTrue(app().getExchanges("", "name", Sort.ASCENDING, false).size() > 0);
        // On the main thread the Realm stub shows a row written by another thread only once that
        // thread's commit has run on the main looper, hence polling instead of a single check.
        waitFor("the other periods' graphs", () -> app().getRealmInterface().getRealm().where(JsonArrayGraph.class)
                .equalTo("name", "OFF_DB_7D_150").findFirst() != null);

        // each tab sets the title and the toolbar's buttons
        tab(main, 0);
        assertEquals("Home", title(main));
        // Home shows the search button; Portfolio swaps it for the plus button, and News hides the
        // plus button again.
        assertTrue(main.findViewById(R.id.layoutSearchAll).isShown());
        PortfolioFragment portfolio = tab(main, 2);
        assertEquals("Portfolio", title(main));
        assertTrue(main.findViewById(R.id.layoutPlusButton).isShown());
        assertFalse(main.findViewById(R.id.layoutSearchAll).isShown());
        // A fresh, signed-out app has no holdings, so the empty state shows, and adding holdings
        // leads to the login screen first.
        assertTrue(portfolio.getView().findViewById(R.id.layoutEmptyPortfolio).isShown());
        click(portfolio.getView().findViewById(R.id.buttonAddHoldings));
        started(main, LoginActivity.class);
        tab(main, 3);
        assertEquals("News", title(main));
        assertFalse(main.findViewById(R.id.layoutPlusButton).isShown());
        tab(main, 4);
        assertEquals("Exchanges", title(main));
        // INVISIBLE rather than GONE: on Exchanges the right button keeps its space in the
        // toolbar.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layoutRightButton).getVisibility());
        // A load-more count left from earlier scrolling must be reset to 0 when the Coins tab is
        // selected again.
        prefs().setLoadMore(25);
        CoinsFragment coins = tab(main, 1);
        assertEquals("Coins", title(main));
        assertEquals((Integer) 0, prefs().getLoadMore());

        // after a logout the Coins tab takes the period again
        prefs().setPeriod("30D");
        // Both preferences are read when the screen resumes: the flag is consumed (false
        // afterwards) and Coins takes the saved period.
        prefs().setRefreshAfterLogout(true);
        pauseAndResume(main);
        assertFalse(prefs().getRefreshAfterLogout());
        assertEquals("30D", coins.period);
        RecyclerView chips = list(coins, R.id.recyclerRange);
        // Exactly the 30D chip must be selected; the chip's title is the failure message, so a
        // wrong chip is named.
        for (RangeButton chip : ((RangeAdapter) chips.getAdapter()).getItems()) {
            assertEquals(chip.getRangeTitle(), "30D".equals(chip.getRangeCode()), chip.isSelected());
        }
    }

    @Test
    public void startsWithoutANetwork() {
        // No active network from the first moment, so the splash must finish and hand over to the
        // main screen with no download.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity launcher = Robolectric.buildActivity(DummySplashActivity.class).setup().get();
        Activity splash = next(launcher, SplashActivity.class);
        waitFor("the splash screen to finish", splash::isFinishing);
        next(splash, MainActivity.class);
    }

    @Test
    public void sideDrawerEntriesAndMessagesFromOtherScreens() {
        MainActivity main = startApp();
        openDrawer(main);
        // A fresh app shows US Dollar and the login button; the user entry appears only when
        // signed in.
        assertEquals("US Dollar", text(main.findViewById(R.id.textMenuButtonCurrency)));
        assertTrue(main.findViewById(R.id.buttonMenuLogin).isShown());
        assertFalse(main.findViewById(R.id.layoutMenuButtonUser).isShown());

        for (Object[] entry : DRAWER_ENTRIES) {
            // The drawer is opened anew for every entry, so each tap starts from an open drawer
            // whatever the previous tap left.
            openDrawer(main);
            click(main.findViewById((Integer) entry[0]));
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) entry[1];
            started(main, type);
        }
        // Checked after the loop has tapped the converter entry: the converter's pair is BTC to
        // USD.
        assertEquals("BTC", prefs().getConverterCoin1());
        assertEquals("USD", prefs().getConverterCoin2());
        click(main.findViewById(R.id.layoutMenuButtonTradeNow));
        // Signed out, a trade-now ad exists, and its link must be the data of the browser intent.
        assertEquals(app().getTradeNowAd().getLink(), started(main, Intent.ACTION_VIEW).getDataString());

        // a message left by another screen shows when the main screen comes back, once
        app().setSnackbarMessage("Alert saved");
        // The message shows on resume and is then cleared in the app, so a second resume would not
        // show it again.
        pauseAndResume(main);
        assertEquals("Alert saved", text(main.findViewById(R.id.snackbar_text)));
        assertNull(app().getSnackbarMessage());
    }

    @Test
    public void signedInDrawerCurrencyChangeAndTradeNowWithoutAnAd() throws Exception {
        String email = newAccount("shell", "{\"portfolio\":{\"BTC\":0.5}}");
        http("POST", "api/alerts", prefs().getAccessToken(), "{\"symbol\":\"ETH\",\"value\":100000,\"currency\":\"USD\"}");
        // 86400000 ms is one day of ad-free time, which makes the account premium for this test.
        server.setAdFreeUntil(email, System.currentTimeMillis() + 86400000L);
        MainActivity main = startApp();
        // The alert posted above reaches the app only once startup has loaded it, so the count is
        // awaited.
        waitFor("the alerts", () -> app().getCurrentAlerts().size() == 1);

        openDrawer(main);
        assertEquals(email, text(main.findViewById(R.id.textMenuButtonUser)));
        assertFalse(main.findViewById(R.id.buttonMenuLogin).isShown());
        click(main.findViewById(R.id.layoutMenuButtonUser));
        started(main, ProfileActivity.class);

        // no trade-now ad for a premium user: the button opens Binance
        assertNull(app().getTradeNowAd());
        // For a premium account there is no ad, so the trade-now button falls back to a fixed
        // exchange address.
        openDrawer(main);
        click(main.findViewById(R.id.layoutMenuButtonTradeNow));
        assertEquals("https://www.binance.com", started(main, Intent.ACTION_VIEW).getDataString());

        // a new currency picked in the currency screen re-prices Home's coins and the portfolio
        openDrawer(main);
        click(main.findViewById(R.id.layoutMenuButtonCurrency));
        // The currency is changed in prefs while the picker is in front, and the result comes back
        // canceled with no data, as after a back press; the main screen must re-price from prefs
        // on resume.
        Intent pick = started(main, SelectCurrencyActivity.class);
        prefs().setCurrency("EUR");
        comeBack(main, pick, Activity.RESULT_CANCELED, null);
        HomeFragment home = tab(main, 0);
        // The expected text comes from the same converter, now set to EUR, so only the euro sign
        // is checked by hand.
        String euros = CurrencyConverter.convertValueToString(coin("BTC").getLast_price_usd());
        assertTrue(euros, euros.startsWith("€"));
        waitFor("Home's prices in euros", () -> euros.equals(text(row(list(home, R.id.recyclerHomeTopCoins), 0), R.id.textPrice)));
        PortfolioFragment portfolio = tab(main, 2);
        // The portfolio total is 0.5 BTC times the USD price converted to EUR, formatted with the
        // flags and the EUR code shown.
        assertEquals(CurrencyConverter.formatAmountToString(CurrencyConverter.convertValueToOtherCurrency(coin("BTC").getLast_price_usd() * 0.5),
                false, false, false, null, "EUR"), text(portfolio.getView(), R.id.textCurrentPrice));
    }
}
