/*
 * Checks deep-link handling end to end under Robolectric. open resolves a view intent through the
 * package manager, builds DeeplinkActivity from it and returns the single SplashActivity intent
 * that it starts. The parsing test reads the redirect the application stored (through redirect)
 * and counts widget click Report rows in Realm (through widgetReports). The routing test starts a
 * splash and a main screen, then uses route to pause the main screen, open a link and resume it,
 * so that the stored redirect is acted on and cleared.
 */
package com.talrirex.coincodexapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.DeeplinkActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.howToWidget.HowToWidgetActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.splash.SplashActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.PushNotificationRedirect;
import com.talrirex.coincodexapp.models.Report;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Deep links (DeeplinkActivity → SplashActivity → MainActivity.checkPushNotificationRedirect): the parsing rules per
// scheme and host, the widget click reports, email confirmation, and the route to each screen
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends AppTest {

    // Opens the link as the system would (the manifest sends it to DeeplinkActivity); returns the one splash screen it started
    static Intent open(String link) {
        // The browsable category matches the intent filters used for links followed from a
        // browser; resolution must land on DeeplinkActivity, or the manifest is not routing this
        // link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(link, DeeplinkActivity.class.getName(), target.activityInfo.name);
        // setup runs the activity through create, start and resume, so its link handling runs
        // before the started intents are read.
        Activity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get();
        Intent splash = shadowOf(deeplink).getNextStartedActivity();
        assertEquals(link, SplashActivity.class.getName(), splash.getComponent().getClassName());
        // getNextStartedActivity consumes each intent it returns, so a second non-null result
        // would mean two launches.
        assertNull(link + " started a second activity", shadowOf(deeplink).getNextStartedActivity());
        assertTrue(deeplink.isFinishing());
        return splash;
    }

    static String redirect() {
        PushNotificationRedirect r = MainApplication.getInstance().getPushNotificationRedirect();
        // Joins screen, tab and id with spaces, so a missing field prints as null (for example,
        // "coinList null null"); the result is null when no redirect is stored.
        return r == null ? null : r.getScreen() + " " + r.getTab() + " " + r.getId();
    }

    static int widgetReports(String label) {
        // Counts widget click reports; a null label counts all of them and any other value counts
        // only that label.
        io.realm.RealmQuery<Report> query = MainApplication.getInstance().getRealmInterface().getRealm().where(Report.class)
                .equalTo("url", "Desktop").equalTo("category", "Widget").equalTo("action", "click");
        return (label == null ? query : query.equalTo("label", label)).findAll().size();
    }

    @Test
    public void parsesEveryPathOfEachSchemeAndHost() {
        // Each row gives the link, the expected redirect string and the expected widget report
        // label, or null when no report should be written. A bare widget marker on a coin link
        // expects coinTicker and on a coin list expects topCoins; an added marker such as
        // watchlist or compact changes the label.
        String[][] links = {
                {"talrirex://coinoverview/general/bitcoin[widget]", "coinOverview general bitcoin", "coinTicker"},
                {"talrirex://coinoverview/general/ethereum[widget][watchlist]", "coinOverview general ethereum", "watchlist"},
                {"talrirex://coinoverview/general/solana[widget][topcoins]", "coinOverview general solana", "topCoins"},
                {"talrirex://coinlist[widget][compact]", "coinList null null", "topCoinsCompact"},
                {"talrirex://coinlist[widget][watchlist]", "coinList null null", "watchlist"},
                {"talrirex://coinlist[widget]", "coinList null null", "topCoins"},
                {"talrirex://portfolio/overview[widget]", "portfolio holdings null", "portfolio"},
                {"cryptoapp://coinoverview/news/bitcoin", "coinOverview news bitcoin", null},
                {"https://cryptosite.example/coinoverview/exchanges/bitcoin", "coinOverview exchanges bitcoin", null},
                {"https://www.cryptosite.example/exchanges/binance", "exchanges exchanges binance", null},
                {"https://app.cryptosite.example/exchange/kraken", "exchanges exchanges kraken", null},
                {"cryptoapp://exchanges", "exchanges exchanges null", null},
                {"cryptoapp://calculator/BTC/ETH", "calculator null BTC/ETH", null},
                {"cryptoapp://portfolio/holdings", "portfolio holdings null", null},
                {"https://cryptosite.example/portfolio/add/bitcoin", "portfolio add bitcoin", null},
                {"cryptoapp://newslist", "newsList null null", null},
                {"https://cryptosite.example/article/bitcoin-climbs/", "newsList null bitcoin-climbs", null},
                {"https://cryptosite.example/article/how-to-confirm-a-transfer/", "newsList null how-to-confirm-a-transfer", null},
                {"talrirex://article/bitcoin-climbs?lang=en", "newsList null bitcoin-climbs/embed/?lang=en", null},
                {"https://www.cryptosite.example/widgets", "widgets widgets null", null},
                // no known path: handed to Firebase Dynamic Links; without a FirebaseApp (as here) the app still opens
                {"https://cryptosite.example/", null, null},
        };
        for (String[] link : links) {
            // Cleared before each link so that an earlier link's redirect is not read as this
            // one's.
            MainApplication.getInstance().setPushNotificationRedirect(null);
            // Counts are taken before opening, so the checks look at the difference and do not
            // depend on reports left by earlier links.
            int all = widgetReports(null), same = widgetReports(link[2]);
            open(link[0]);
            assertEquals(link[0], link[1], redirect());
            // The total grows by exactly one for a widget link and stays the same otherwise; the
            // label-specific count must grow by one as well.
            assertEquals(link[0], all + (link[2] == null ? 0 : 1), widgetReports(null));
            if (link[2] != null) assertEquals(link[0], same + 1, widgetReports(link[2]));
        }

        // an email confirmation link starts the splash once, with the hash
        MainApplication.getInstance().setPushNotificationRedirect(null);
        // The confirmation hash is passed to the splash screen as the confirm_hash extra, and no
        // redirect is stored.
        assertEquals("c0nf1rm-pending-0001", open("https://cryptosite.example/confirm/c0nf1rm-pending-0001").getStringExtra("confirm_hash"));
        assertNull(redirect());
    }

    // A link starts the app on its screen; later links, opened while the main screen is away, open theirs on its return
    @Test
    public void linksOpenTheirScreens() {
        // The splash screen is built from the intent returned by open, as the system would start
        // it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, open("cryptoapp://newslist")).setup().get();
        waitFor("the splash screen to finish", splash::isFinishing);
        // The main screen is built from the intent the splash screen started; for the news list
        // link, the pager must open on page 3.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        assertEquals(3, controller.get().viewPager.getCurrentItem());
        waitFor("the news list", () -> {
            // getRegisteredFragment returns null until the pager has created page 3, so the wait
            // accepts a missing fragment, view, list or adapter until items appear.
            Fragment news = ((SmartFragmentStatePagerAdapter) controller.get().viewPager.getAdapter()).getRegisteredFragment(3);
            RecyclerView list = news == null || news.getView() == null ? null : news.getView().findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // Later routes need the coins and the binance exchange loaded to resolve their targets.
        waitFor("the coins and exchanges", () -> MainApplication.getInstance().isAllCoinsLoaded() && MainApplication.getInstance().getExchange("binance") != null);

        // Expected pages per route: exchanges 4, portfolio 2, news 3, converter 0.
        assertEquals(ExchangePairsActivity.class.getName(), route(controller, "https://cryptosite.example/exchanges/binance", 4).getComponent().getClassName());
        Intent add = route(controller, "cryptoapp://portfolio/add/bitcoin", 2);
        assertEquals(AddToPortfolioActivity.class.getName() + " bitcoin", add.getComponent().getClassName() + " " + add.getStringExtra("shortname"));
        String article = route(controller, "https://cryptosite.example/article/bitcoin-climbs/", 3).getStringExtra("url");
        assertTrue(article, article.endsWith("/article/bitcoin-climbs/embed"));
        assertEquals(ConverterActivity.class.getName(), route(controller, "cryptoapp://calculator/ETH/BTC", 0).getComponent().getClassName());
        // The calculator path's two symbols become the converter's first and second coins, in that
        // order.
        assertEquals("ETH BTC", MainApplication.getInstance().getPreferenceInterface().getConverterCoin1() + " "
                + MainApplication.getInstance().getPreferenceInterface().getConverterCoin2());
        // -1 skips the page check because this link opens a separate screen.
        assertEquals(HowToWidgetActivity.class.getName(), route(controller, "talrirex://widgets", -1).getComponent().getClassName());
        // The list and portfolio widget links only switch pages, so no activity is started.
        assertNull(route(controller, "talrirex://coinlist[widget]", 1));
        assertNull(route(controller, "talrirex://portfolio/overview[widget]", 2));

        // a coin widget tapped: the splash screen reloads the coins, and the new main screen opens the coin when they are in
        Activity again = Robolectric.buildActivity(SplashActivity.class, open("talrirex://coinoverview/general/bitcoin[widget]")).setup().get();
        waitFor("the splash screen to finish", again::isFinishing);
        // The new main screen comes from the intent the second splash screen started.
        MainActivity second = next(again, MainActivity.class);
        // peekNextStartedActivity leaves the intent in place, so next can still take it once the
        // coins have loaded.
        waitFor("the coin screen", () -> shadowOf(second).peekNextStartedActivity() != null);
        CoinActivity coin = next(second, CoinActivity.class);
        // The link's coin id bitcoin must arrive as symbol BTC with the general tab.
        assertEquals("BTC general", coin.getIntent().getStringExtra("symbol") + " " + coin.getIntent().getStringExtra("tab"));
    }

    // The link opened while the main screen is away; the screen it opens on return (or null), checking the tab unless -1
    static Intent route(ActivityController<MainActivity> main, String link, int tab) {
        // Pausing first means the main screen is in the background while the link is handled; the
        // null check after resume requires the stored redirect to have been consumed by then.
        main.pause();
        open(link);
        main.resume();
        if (tab >= 0) assertEquals(link, tab, main.get().viewPager.getCurrentItem());
        assertNull(MainApplication.getInstance().getPushNotificationRedirect());
        // Returns the activity the main screen started, or null when the link only switched pages.
        return shadowOf(main.get()).getNextStartedActivity();
    }
}
