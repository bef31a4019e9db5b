/*
 * Tests the six home-screen widgets by acting as the launcher: ids are bound and views shown
 * through the shadow AppWidgetManager, update broadcasts are handed to fresh provider instances,
 * and list widgets' factories are called on separate threads. The Host shadow applies partial
 * updates to the shown view and records data-changed notices for list widgets in a static set that
 * rendered drains one at a time. Expected texts are built from the stored coins when asserted, so
 * the widgets must agree with the store. Each link is resolved to DeeplinkActivity and must add
 * one Widget report, and clearing the active network must give the offline message.
 */
package com.talrirex.coincodexapp.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.DeeplinkActivity;
import com.talrirex.coincodexapp.activities.splash.SplashActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.Report;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

// The six home-screen widgets through the host's calls (Robolectric's AppWidgetManager; the list widgets' factories
// run as the launcher runs them, on a binder thread): the server's data, offline and signed-out views, their links
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.Host.class)
public class WidgetsTest extends AppTest {

    // The launcher's parts Robolectric leaves out: it hears notifyAppWidgetViewDataChanged for a list widget, and
    // applies a partial update to a widget that has had a full one
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        /**
         * Static because the shadow instance is made by Robolectric; ids stay until rendered
         * removes them, and the top-coins test clears the set before reading its factories.
         */
        static final Set<Integer> changed = new HashSet<>();

        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // getViewFor gives null for an id with no shown view, and the partial update is then
            // dropped.
            View widget = getViewFor(appWidgetId);
            // reapply changes the shown view in place, so views the tests hold see each update.
            if (widget != null) views.reapply(RuntimeEnvironment.getApplication(), widget);
        }

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int appWidgetId, int viewId) {
            // Only notices for the list view are recorded; others are ignored.
            if (viewId == R.id.stack_view) changed.add(appWidgetId);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the app's AppWidgetManager, through which widgets are bound, created and read.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void coinTickerIsConfiguredUpdatedRefreshedAndOpensTheCoin() {
        startApp();
        // Id 7 is bound to the single-coin provider first, as a launcher does before starting the
        // configure screen.
        host.bindAppWidgetId(7, new ComponentName(app, CoinAppWidget.class));
        WidgetSearchCoinListActivity configure = Robolectric.buildActivity(WidgetSearchCoinListActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, WidgetSearchCoinListActivity.class)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
        RecyclerView coins = configure.findViewById(R.id.recyclerView);
        // Measuring and laying out makes the RecyclerView create its rows, so child 1 exists to
        // click.
        coins.measure(0, 0);
        coins.layout(0, 0, 1000, 3000);
        coins.getChildAt(1).findViewById(R.id.layoutCoin).performClick(); // Ethereum, second by market cap
        // The configure screen finishes after the widget is drawn, so finishing is polled.
        waitFor("the configured widget", configure::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(7, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        View widget = host.getViewFor(7);
        assertEquals(coinTexts("ETH", "Ethereum|"), texts(widget));
        // A drawable on the graph image shows that the chart was drawn.
        assertNotNull(((ImageView) widget.findViewById(R.id.imageGraph)).getDrawable()); // the 1D sparkline

        // refresh: the stored price is stale, the button brings the server's
        setPrice("ETH", 1.0);
        // The refresh button runs while the stored price is set to 1.0.
        widget.findViewById(R.id.btnRefresh).performClick();
        // Idling the main looper runs the click's posted work, which shows the overlay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.layoutOverlay).getVisibility());
        waitFor("the refreshed widget", () -> widget.findViewById(R.id.layoutOverlay).getVisibility() == View.GONE);
        // coinTexts reads the stored price now, so matching means the widget shows what the
        // refresh stored.
        assertEquals(coinTexts("ETH", "Ethereum|"), texts(widget));

        // The logo opens the splash screen directly, without a widget link.
        widget.findViewById(R.id.imageLogo).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.layoutCoinWidget).performClick();
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://coinoverview/general/ethereum[widget]", "coinTicker");

        // A plain update broadcast redraws the configured widget.
        update(CoinAppWidget.class, 7);
        waitFor("the updated widget", () -> widget.findViewById(R.id.layoutOverlay).getVisibility() == View.GONE);
        assertEquals(coinTexts("ETH", "Ethereum|"), texts(widget));
        offline();
        update(CoinAppWidget.class, 7);
        // Offline, the update replaces the whole view with the no-connection texts.
        assertEquals("No internet connection|Check your internet connection|", texts(widget));
    }

    @Test
    public void portfolioChangeSignedOutSignedInAndOffline() {
        startApp();
        // The new id's view is shown at once with the signed-out texts.
        int id = host.createWidget(PortfolioAppWidget.class, R.layout.portfolio_app_widget);
        View widget = host.getViewFor(id);
        assertEquals("Sign in|Tap to sign in and get started|", texts(widget));
        widget.findViewById(R.id.layoutNoSigned).performClick();
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://portfolio/overview[widget]", "portfolio");

        signIn("demo@talrirex.test", "demo1234");
        // After sign-in, the update broadcast loads the portfolio behind the overlay.
        update(PortfolioAppWidget.class, id);
        waitFor("the portfolio", () -> widget.findViewById(R.id.layoutOverlay).getVisibility() == View.GONE);
        double total = 0;
        // The expected total is the sum of price times amount over holdings; for example 0.5 at
        // 60000 plus 2 at 3000 gives 36000.
        for (PortfolioItem item : MainApplication.getInstance().user.getSettings().getPortfolioItems("holdings", false, true)) {
            total += item.getCoin().getLast_price_usd() * item.getValue();
        }
        String shown = texts(widget);
        // The quoted total, then a signed change with two decimals such as +1.25%, each followed
        // by '|'; quoting makes the amount's punctuation literal.
        assertTrue(shown, shown.matches(java.util.regex.Pattern.quote(CurrencyConverter.formatAmountToString(total)) + "\\|[+-]\\d+\\.\\d\\d%\\|"));
        widget.findViewById(R.id.layoutPortfolioWidget).performClick();
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://portfolio/overview[widget]", "portfolio");

        offline();
        update(PortfolioAppWidget.class, id);
        assertEquals("No internet connection|Check your internet connection|", texts(widget));
    }

    @Test
    public void topCoinsAndTopCoinsTwoPerRowShowTheServersPricesAndGoOffline() throws Exception {
        startApp();
        // The BTC price is stale before the widgets exist; the expected rows read the stored price
        // when asserted.
        setPrice("BTC", 1.0);
        int id = host.createWidget(TopCoinsAppWidget.class, R.layout.top_coins_app_widget);
        int idDouble = host.createWidget(TopCoinsDoubleAppWidget.class, R.layout.top_coins_double_app_widget);
        // Clears notices left by earlier tests or by creation, so each rendered waits for a notice
        // sent after this point.
        Host.changed.clear();
        RemoteViewsService.RemoteViewsFactory top = factory(TopCoinsStackWidgetService.class, id);
        RemoteViewsService.RemoteViewsFactory pairs = factory(TopCoinsDoubleStackWidgetService.class, idDouble);
        // Each call waits for the widget's notice and then asks its factory again.
        rendered(id, top);
        rendered(idDouble, pairs);

        assertEquals(8, top.getCount()); // the top 10 without the two stable coins
        assertEquals(coinTexts("BTC", "BTC|Bitcoin|"), texts(row(top, 0).apply(app, null)));
        // The row is shown in the widget's list so its fill-in intent meets the list's template.
        clickRow(host.getViewFor(id), row(top, 0), R.id.layoutCoinWidget);
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://coinoverview/general/bitcoin[widget][topcoins]", "topCoins");

        assertEquals(3, pairs.getCount());
        // Each row holds two coins, showing name, change and then price, unlike the single-coin
        // order.
        assertEquals("BTC|Bitcoin|" + change("BTC") + price("BTC") + "ETH|Ethereum|" + change("ETH") + price("ETH"),
                texts(row(pairs, 0).apply(app, null)));
        // Clicking the second coin's area opens the second coin with the compact marker.
        clickRow(host.getViewFor(idDouble), row(pairs, 0), R.id.layoutCoin2Widget);
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://coinoverview/general/ethereum[widget][compact]", "topCoinsCompact");

        offline();
        // Offline, refreshed factories give no rows, so the list shows its empty view.
        onBinder(() -> { top.onDataSetChanged(); pairs.onDataSetChanged(); return null; });
        assertEquals(0, top.getCount() + pairs.getCount());
        assertEquals("No internet connection|Check your internet connection|", texts(emptyView(id)));
        // The empty view's link opens the coin list with the widget's markers.
        emptyView(id).performClick();
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://coinlist[widget]", "topCoins");
        assertEquals("No internet connection|Check your internet connection|", texts(emptyView(idDouble)));
        emptyView(idDouble).performClick();
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://coinlist[widget][compact]", "topCoinsCompact");
    }

    @Test
    public void watchlistAndPortfolioListSignedOutAndSignedIn() throws Exception {
        startApp();
        int id = host.createWidget(WatchlistAppWidget.class, R.layout.watchlist_app_widget);
        int idPortfolio = host.createWidget(PortfolioListAppWidget.class, R.layout.portfolio_list_app_widget);
        RemoteViewsService.RemoteViewsFactory watchlist = factory(WatchlistStackWidgetService.class, id);
        RemoteViewsService.RemoteViewsFactory portfolio = factory(PortfolioListStackWidgetService.class, idPortfolio);
        // Only the watchlist's first notice is awaited; the portfolio list's factory already
        // reports no rows.
        rendered(id, watchlist);
        assertEquals(0, watchlist.getCount() + portfolio.getCount());
        assertEquals("Sign in|Tap to sign in and get started|", texts(emptyView(id)));
        // Signed out, the portfolio list's empty view shows a loading text instead of a sign-in
        // prompt.
        assertEquals("Loading…|", texts(emptyView(idPortfolio)));
        emptyView(id).performClick();
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://coinlist[widget][watchlist]", "watchlist");

        signIn("demo@talrirex.test", "demo1234");
        update(WatchlistAppWidget.class, id);
        update(PortfolioListAppWidget.class, idPortfolio);
        rendered(id, watchlist); // the update: the stored coins
        // Each rendered consumes one notice, so the portfolio list waits twice: once for the
        // update and once for its download.
        rendered(idPortfolio, portfolio); // the update: it downloads its coins
        rendered(idPortfolio, portfolio); // the downloaded coins

        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < watchlist.getCount(); i++) rows.append(texts(row(watchlist, i).apply(app, null)));
        assertEquals(coinTexts("BTC", "BTC|Bitcoin|") + coinTexts("SOL", "SOL|Solana|") + coinTexts("DOT", "DOT|Polkadot|")
                + coinTexts("NOVA", "NOVA|Nova Protocol|"), rows.toString()); // by market cap
        clickRow(host.getViewFor(id), row(watchlist, 1), R.id.layoutCoinWidget);
        opens(shadowOf(app).getNextStartedActivity(), "talrirex://coinoverview/general/solana[widget][watchlist]", "watchlist");

        rows.setLength(0);
        for (int i = 0; i < portfolio.getCount(); i++) rows.append(texts(row(portfolio, i).apply(app, null)));
        // Four holdings; their order is not checked, only that each coin's texts appear.
        assertEquals(4, portfolio.getCount());
        for (String symbol : new String[]{"BTC", "ETH", "ADA", "LINK"}) {
            String name = MainApplication.getInstance().getCoin(symbol).getName() + "|";
            assertTrue(rows.toString(), rows.toString().contains(coinTexts(symbol, name)));
        }
        // A portfolio row links to the coin without a list marker and is reported as a coin ticker
        // click.
        clickRow(host.getViewFor(idPortfolio), row(portfolio, 0), R.id.layoutCoinWidget);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertTrue(link.getDataString(), link.getDataString().matches("talrirex://coinoverview/general/[a-z]+\\[widget]"));
        opens(link, link.getDataString(), "coinTicker");
    }

    // What a coin row shows: the given names, the stored price in the user's currency and the 1D change
    private static String coinTexts(String symbol, String names) {
        // Names, then price, then change: the single-coin row order.
        return names + price(symbol) + change(symbol);
    }

    private static String price(String symbol) {
        // Reads the stored coin on each call, so expectations follow price changes made earlier in
        // the test.
        return CurrencyConverter.convertValueToString(MainApplication.getInstance().getCoin(symbol).getLast_price_usd()) + "|";
    }

    private static String change(String symbol) {
        // The 1D change, formatted with two decimals.
        return CurrencyConverter.formatPercentage(CurrencyConverter.getPercentage(MainApplication.getInstance().getCoin(symbol), "1D"), 2) + "|";
    }

    // The shown texts, in order
    private static String texts(View view) {
        // Hidden views add nothing, so a replaced or hidden layout drops out of the texts.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Unlike ScreenTest.texts, an empty TextView still adds its separator, and a TextView's
        // children are not visited.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    // What the host shows when a list widget's factory has no rows
    private View emptyView(int id) {
        // The view the host shows when the factory has no rows.
        return ((ListView) host.getViewFor(id).findViewById(R.id.stack_view)).getEmptyView();
    }

    // A widget link goes to DeeplinkActivity, which reports the widget click
    private void opens(Intent link, String uri, String label) {
        assertEquals(uri, link.getDataString());
        // The package manager resolves the link as the launcher would, so the manifest must route
        // it to DeeplinkActivity.
        assertEquals(DeeplinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
        // Reports are counted before and after building the activity, so older reports with the
        // same label do not matter.
        long before = realm.where(Report.class).equalTo("category", "Widget").equalTo("label", label).count();
        Robolectric.buildActivity(DeeplinkActivity.class, link).setup();
        assertEquals(before + 1, realm.where(Report.class).equalTo("category", "Widget").equalTo("label", label).count());
    }

    private static void setPrice(String symbol, double price) {
        // Changes only the stored price, inside a Realm transaction.
        MainApplication.getInstance().getRealmInterface().getRealm().executeTransaction(
                r -> r.where(Coin.class).equalTo("symbol", symbol).findFirst().setLast_price_usd(price));
    }

    private void offline() {
        // A null active network is how the shadow reports being offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    // The host's update broadcast for one widget, delivered to its provider
    private void update(Class<? extends AppWidgetProvider> provider, int id) {
        // A new provider is made by reflection; AppWidgetProvider.onReceive turns the update
        // action into onUpdate for the given ids.
        ReflectionHelpers.callConstructor(provider).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
    }

    // The launcher binds the widget's RemoteViewsService and calls its factory from a binder thread
    private RemoteViewsService.RemoteViewsFactory factory(Class<? extends RemoteViewsService> service, int id) throws Exception {
        Intent intent = new Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The service is created as the system would create it, and its factory is taken for the
        // same intent.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent);
        // onCreate and the first data load run off the main thread, as the launcher calls them.
        onBinder(() -> { factory.onCreate(); factory.onDataSetChanged(); return null; });
        return factory;
    }

    // The host heard that a list widget's data changed: it asks the factory again
    private static void rendered(int id, RemoteViewsService.RemoteViewsFactory factory) throws Exception {
        // Set.remove is true only when the id was present, so the poll both waits for a notice and
        // consumes it.
        waitFor("the host told of new data", () -> Host.changed.remove(id));
        onBinder(() -> { factory.onDataSetChanged(); return null; });
    }

    // A row as RemoteViewsService hands it to the host
    private static RemoteViews row(RemoteViewsService.RemoteViewsFactory factory, int position) throws Exception {
        // The row is built on a separate thread, as the launcher asks for it.
        RemoteViews row = onBinder(() -> factory.getViewAt(position));
        // The row's fill-in click intent only takes effect when the RemoteViews is marked as a
        // collection child.
        row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        return row;
    }

    // (the main looper waits meanwhile: the factories' download callbacks would race their binder calls)
    private static <T> T onBinder(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // Waits up to 20 s; an exception in the call comes back wrapped in ExecutionException, and
        // a timeout throws.
        return task.get(20, TimeUnit.SECONDS);
    }

    // A row click: the host shows the row in the widget's list, whose PendingIntent template the row's intent fills in
    private void clickRow(View widget, RemoteViews row, int viewId) {
        ListView list = widget.findViewById(R.id.stack_view);
        // Applying the row with the list as parent lets its click merge with the list's template.
        View view = row.apply(app, list);
        // A one-row adapter makes the list hold exactly this row view.
        list.setAdapter(new ArrayAdapter<Object>(app, 0, new Object[]{view}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return view;
            }
        });
        // Layout attaches the row to the list so that its click reaches the list's handler.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        view.findViewById(viewId).performClick();
        // Idling the main looper delivers the started intent before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter is removed so the list goes back to its shown state.
        list.setAdapter(null);
    }
}
