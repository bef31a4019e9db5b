/*
 * Builds the shared services in onCreate in a fixed order (instance, main handler and executors,
 * Realm and preference interfaces, WebInterface, then the user), then hooks foreground changes,
 * push, analytics, network changes and three periodic jobs. Reads through realm() open a
 * per-thread Realm and return detached copies or plain values, while the methods ending in Managed
 * return live results bound to the Realm the caller passes or to realmInterface.getRealm(). Graph
 * methods parse rows WebInterface stored, cache them by row timestamp, rescale them for a BTC or
 * ETH display currency and answer on the main thread through Handler callbacks. Websocket connects
 * and closes run one at a time on socketExecutor, driven by Foreground events and by ping, while
 * report upload and cleanup share the periodic thread.
 */
package com.talrirex.coincodexapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Patterns;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mikephil.charting.data.Entry;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AlertActivity;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.interfaces.RealmInterface;
import com.talrirex.coincodexapp.interfaces.WebInterface;
import com.talrirex.coincodexapp.models.Ad;
import com.talrirex.coincodexapp.models.ByteSizeLog;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinAlert;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.models.DetailsExchange;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.models.FeaturedNews;
import com.talrirex.coincodexapp.models.FiatRatio;
import com.talrirex.coincodexapp.models.JsonArrayGraph;
import com.talrirex.coincodexapp.models.Language;
import com.talrirex.coincodexapp.models.Metadata;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.models.PushNotificationRedirect;
import com.talrirex.coincodexapp.models.Report;
import com.talrirex.coincodexapp.models.User;
import com.talrirex.coincodexapp.utilities.ConnectionCheck;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.InAppMessageClickHandler;
import com.talrirex.coincodexapp.utilities.WebSocketCustomClient;
import com.talrirex.coincodexapp.views.CustomViewPager;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

// The Application: builds the app's interfaces, keeps what screens hand each other, answers the Realm-backed lists,
// copies and graphs, and runs the live ticker, push messages, connectivity watch and periodic jobs.
// Graph rows (JsonArrayGraph, written by WebInterface): "OFF_DB_<period>_150" = {"<symbol>": [[unixSeconds, priceUsd], ...]}
// for all coins; "MARKET_<period>" = [[unixSeconds, totalMarketCapUsd, totalVolumeUsd], ...]; "BTC_MARKET_<period>" =
// [[unixSeconds, btcMarketCapUsd], ...]; timestamp = time written (ms).
public class MainApplication extends Application {

    /**
     * When the hide-low-volume preference is on, coinsQuery drops coins whose 24-hour USD volume
     * is below this value; a coin with exactly 10000 is kept.
     */
    private static final double LOW_VOLUME_USD = 10000;
    /**
     * A market graph row younger than this many milliseconds (600000, ten minutes) is answered
     * from Realm without a request.
     */
    private static final long GRAPH_MAX_AGE = 600000L;
    /**
     * Period codes spliced into the Coin accessor names; this order only sets the row order of
     * CHANGE_METHODS.
     */
    private static final String[] CHANGE_PERIODS = {"1H", "1D", "7D", "30D", "90D", "180D", "365D", "3Y", "5Y", "YTD", "ATH"};
    // Per period of CHANGE_PERIODS: the coin's change getter and its BTC and ETH setters (looked up once: the ticker
    // sets these for every coin of every frame)
    private static final Method[][] CHANGE_METHODS = new Method[CHANGE_PERIODS.length][];

    static {
        // The reflection lookup runs once when the class loads; each row holds the getter at index
        // 0, the BTC setter at 1 and the ETH setter at 2, the layout setupBtcAndEthChangePercent
        // relies on.
        try {
            for (int i = 0; i < CHANGE_PERIODS.length; i++) {
                // For "7D" this names getPrice_change_7D_percent, setPrice_change_7D_percentBtc
                // and setPrice_change_7D_percentEth; the setters are looked up with a Double
                // parameter, so a setter taking a primitive double would not be found.
                String name = "Price_change_" + CHANGE_PERIODS[i] + "_percent";
                CHANGE_METHODS[i] = new Method[]{Coin.class.getMethod("get" + name),
                        Coin.class.getMethod("set" + name + "Btc", Double.class), Coin.class.getMethod("set" + name + "Eth", Double.class)};
            }
        } catch (NoSuchMethodException e) {
            // A missing accessor fails class initialisation, so the app stops the first time
            // MainApplication loads instead of failing later inside the ticker.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Language codes getLanguages offers, in this display order.
     */
    private static final String[] LANGUAGES = {"en", "de", "es", "fr", "it", "pt", "ru", "tr", "zh", "ja", "ko"};

    /**
     * Set first thing in onCreate; getInstance returns null before that, and NetworkWatch reads it
     * as its Context.
     */
    private static MainApplication instance;

    private RealmInterface realmInterface;
    private PreferenceInterface preferenceInterface;
    private WebInterface webInterface;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Main-thread handler that post uses, so every callback answer arrives on the UI thread.
     */
    private Handler mainHandler;
    /**
     * A single thread runs ping, uploadReports and cleanRealm, so these jobs never overlap one
     * another.
     */
    private ScheduledExecutorService periodic;
    /**
     * All websocket connect work runs here one task at a time, so a reconnect cannot interleave
     * with another connect or with a close queued by Foreground.
     */
    private ScheduledExecutorService socketExecutor;
    /**
     * Volatile because it is written on socketExecutor and read by ping on the periodic thread and
     * by onTerminate.
     */
    private volatile WebSocketCustomClient webSocketClient;
    /**
     * Picked by setRandomWebsocketUrl and kept until that runs again, so reconnects go back to the
     * same server.
     */
    private String domainWebSocket;

    /**
     * Set by the screen that owns the pager; isPageSame treats null as no page shown.
     */
    public CustomViewPager customViewPager;
    // The logged-in user (detached copy) as the Kotlin widgets read it (`.user`): android-all's Context has a hidden
    // getUser(), so this is a field, refreshed at start, by getUser_2() and whenever the app leaves the screen
    public volatile User user;
    private Activity currentActivity;
    /**
     * Volatile because WebInterface callbacks write it and setNotAllCoinsInPortfolio reads it from
     * other threads.
     */
    private volatile boolean allCoinsLoaded = false;
    /**
     * When true, getJsonArrayGraph answers straight from the all-coins row, with an empty list if
     * the coin is absent, and never starts a load.
     */
    private boolean skipSingleGraph = false;
    /**
     * Posted to the main thread after every ping run, whatever happened to the socket.
     */
    private Handler.Callback callbackRefresh;
    private String snackbarMessage;
    private PushNotificationRedirect pushNotificationRedirect;
    private CoinDetails coinDetails;
    /**
     * Details per exchange keyed by shortname; a later detail with the same shortname replaces the
     * earlier one.
     */
    private final HashMap<String, DetailsExchange> exchangeDetails = new HashMap<>();
    private Coin currencyCoin;
    /**
     * Wall-clock milliseconds of the last setCurrencyCoin; getCurrencyCoin compares it with the
     * ticker interval.
     */
    private long currencyCoinTime;
    private Coin currencyCoinTemp;
    /**
     * Chart entries one screen hands to another; nothing here reads or changes them.
     */
    private ArrayList<Entry> listData;
    private ArrayList<Entry> predictionData;

    private Ad coinListAd;
    private Ad newsAd;
    private Ad portfolioAd;
    private Ad footerAd;
    private Ad tradeNowAd;
    /**
     * Null until WebInterface supplies it, and while null coinsQuery skips the stable-coin filter
     * entirely.
     */
    private ArrayList<String> stableCoinList;
    private List<FeaturedNews> featuredNewsArrayList = new ArrayList<>();
    private ArrayList<Currency> currencies = new ArrayList<>();

    /**
     * Timestamp of the row each cached JSON in graphJson was parsed from, keyed by row name;
     * graphPoints is synchronized, which guards both maps.
     */
    private final HashMap<String, Long> graphStamp = new HashMap<>();
    private final HashMap<String, JSONObject> graphJson = new HashMap<>();
    /**
     * Per period, the callers waiting on an all-coins graph load; a present key means a load has
     * started and not yet ended.
     */
    private final HashMap<String, ArrayList<Runnable>> graphLoads = new HashMap<>();

    /**
     * Body of a realm() call; it may throw, and realm() turns any exception into a null result.
     */
    private interface RealmWork<T> {
        T run(Realm realm) throws Exception;
    }

    /**
     * Both events send the same "internet" broadcast without saying which one happened, so
     * receivers have to ask hasInternet.
     */
    private static class NetworkWatch extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            LocalBroadcastManager.getInstance(instance).sendBroadcast(new Intent("internet"));
        }

        @Override
        public void onLost(Network network) {
            LocalBroadcastManager.getInstance(instance).sendBroadcast(new Intent("internet"));
        }
    }

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, because NetworkWatch and code reached from the interfaces
        // below may call getInstance.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // Both executors make daemon threads, so they never keep the process alive on their own.
        periodic = Executors.newSingleThreadScheduledExecutor(MainApplication::daemon);
        socketExecutor = Executors.newSingleThreadScheduledExecutor(MainApplication::daemon);
        // With the API URL property set, the production host prefix in ASSET_URL is replaced by
        // that URL, so asset links point at the overridden host.
        if (System.getProperty("talrirex.api.url") != null) {
            Constants.ASSET_URL = Constants.ASSET_URL.replace("https://talrirex.com/", getApiUrl());
        }

        // RealmInterface and PreferenceInterface are built before WebInterface and before
        // getUser_2, which reads both.
        realmInterface = new RealmInterface(this);
        preferenceInterface = new PreferenceInterface(this);
        // the server asks for a review only some days after the first open (WebInterface.getReview sends it)
        if (preferenceInterface.getTimeFirstOpen() == 0) preferenceInterface.setTimeFirstOpen(System.currentTimeMillis());
        webInterface = new WebInterface(this);
        // Fills the user field before any screen can read it.
        getUser_2();

        Foreground.init(this);
        // Foreground sends msg.obj true on coming to screen, which opens the ticker, and false on
        // leaving, which queues the close on socketExecutor behind any pending connect and
        // refreshes the user.
        Foreground.get().setCallback(msg -> {
            if ((Boolean) msg.obj) {
                connectWebSocket(0, null);
            } else {
                socketExecutor.execute(this::closeWebSocket);
                getUser_2();
            }
            return false;
        });

        // The push SDK has its own try, so if it fails or is missing, the rest of startup still
        // runs.
        try {
            OneSignal.initWithContext(this);
            String oneSignalAppId = setting("talrirex.onesignal.app_id", R.string.onesignal_app_id);
            // The app id is passed only when the setting has text.
            if (oneSignalAppId.length() > 0) {
                OneSignal.setAppId(oneSignalAppId);
            }
            OneSignal.setInAppMessageClickHandler(new InAppMessageClickHandler());
            // Tapping a push hands its additional data to openPush.
            OneSignal.setNotificationOpenedHandler(result -> openPush(result.getNotification().getAdditionalData()));
            // A push that arrives while the app is open is rebroadcast as "notification" with
            // title and alert extras; completing the event with null tells OneSignal not to show
            // it itself.
            OneSignal.setNotificationWillShowInForegroundHandler(event -> {
                OSNotification notification = event.getNotification();
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("notification")
                        .putExtra("title", notification.getTitle())
                        .putExtra("alert", notification.getBody()));
                event.complete(null);
            });
        } catch (Throwable e) {
            ExtensionsKt.printStackTrace(e);
        }

        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Throwable e) {
            ExtensionsKt.printStackTrace(e);
        }

        // A default NetworkRequest matches any network, so every network gained or lost produces
        // an "internet" broadcast.
        try {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkWatch());
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        // Each job runs first one full period after start and then once every period; all three
        // share the single periodic thread.
        periodic.scheduleAtFixedRate(this::ping, Constants.PERIODIC_PING_SECONDS, Constants.PERIODIC_PING_SECONDS, TimeUnit.SECONDS);
        periodic.scheduleAtFixedRate(this::uploadReports, Constants.PERIODIC_REPORT_SECONDS, Constants.PERIODIC_REPORT_SECONDS, TimeUnit.SECONDS);
        periodic.scheduleAtFixedRate(this::cleanRealm, Constants.PERIODIC_CLEAN_REALM_SECONDS, Constants.PERIODIC_CLEAN_REALM_SECONDS, TimeUnit.SECONDS);
    }

    // Robolectric ends every test's Application with this: stop its jobs and ticker
    @Override
    public void onTerminate() {
        // shutdownNow cancels the scheduled jobs; closeWebSocket is then called directly because
        // socketExecutor takes no more tasks.
        periodic.shutdownNow();
        socketExecutor.shutdownNow();
        closeWebSocket();
        super.onTerminate();
    }

    /**
     * Daemon threads let the JVM exit, at the end of a test run for example, while these executors
     * still exist.
     */
    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "MainApplication");
        thread.setDaemon(true);
        return thread;
    }

    // region settings and interfaces

    // A Java system property overrides the string resource (production value)
    private String setting(String property, int resource) {
        // When the system property is set it wins; when it is not set the string resource is used.
        String value = System.getProperty(property);
        return value != null ? value : getString(resource);
    }

    public String getApiUrl() {
        return setting("talrirex.api.url", R.string.api_url);
    }

    public RealmInterface getRealmInterface() {
        return realmInterface;
    }

    public PreferenceInterface getPreferenceInterface() {
        return preferenceInterface;
    }

    public WebInterface getWebInterface() {
        return webInterface;
    }

    // endregion

    // region realm helpers

    // Runs work on a Realm of the calling thread (in a transaction when writing, committed on close)
    private <T> T realm(boolean write, RealmWork<T> work) {
        // The Realm belongs to the calling thread and is closed in finally whatever happens, so
        // the work must return a detached copy or a plain value, never a managed object.
        Realm realm = realmInterface.getRealmInThread("MainApplication");
        try {
            if (write) realm.beginTransaction();
            return work.run(realm);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
            return null;
        } finally {
            realmInterface.closeRealmInThread(realm);
        }
    }

    /**
     * The detached copy stays usable after the Realm closes; a null object stays null.
     */
    private static <E extends RealmObject> E copy(Realm realm, E object) {
        return object == null ? null : realm.copyFromRealm(object);
    }

    /**
     * The callback's boolean result is ignored, and the message is delivered exactly as given.
     */
    private void post(Handler.Callback callback, Message msg) {
        mainHandler.post(() -> callback.handleMessage(msg));
    }

    // endregion

    // region coins

    public Coin getCoinsCopy(String symbol) {
        // A null symbol returns null without opening a Realm; otherwise the first coin whose
        // symbol matches exactly is copied.
        if (symbol == null) return null;
        return realm(false, r -> copy(r, r.where(Coin.class).equalTo("symbol", symbol).findFirst()));
    }

    public Coin getCoinsCopyByShortname(String shortname) {
        if (shortname == null) return null;
        return realm(false, r -> copy(r, r.where(Coin.class).equalTo("shortname", shortname).findFirst()));
    }

    public Coin getCoin(String symbol) {
        return getCoinsCopy(symbol);
    }

    public Coin getCoinBtc() {
        return getCoinsCopy("BTC");
    }

    public Coin getCoinEth() {
        return getCoinsCopy("ETH");
    }

    // Change against BTC and ETH for every period: (1 + coin%) / (1 + base%) - 1
    public void setupBtcAndEthChangePercent(Coin coin, Coin btc, Coin eth) {
        // bases[0] pairs with setter 1 (BTC) and bases[1] with setter 2 (ETH), matching the
        // CHANGE_METHODS layout.
        Coin[] bases = {btc, eth};
        for (Method[] methods : CHANGE_METHODS) {
            try {
                // Example: a coin up 10 % while BTC is up 5 % gives (110 / 105 - 1) * 100 ≈ 4.76 %
                // against BTC. A period with no change on the coin is skipped, and a missing base
                // coin or base change leaves that setter uncalled, so its old value stays.
                Double change = (Double) methods[0].invoke(coin);
                if (change == null) continue;
                for (int i = 0; i < 2; i++) {
                    Double base = bases[i] == null ? null : (Double) methods[0].invoke(bases[i]);
                    if (base != null) methods[1 + i].invoke(coin, ((100 + change) / (100 + base) - 1) * 100);
                }
            } catch (Exception e) {
                // A reflection failure skips only this period; the remaining periods are still
                // set.
                ExtensionsKt.printStackTrace(e);
            }
        }
    }

    /**
     * Shared coin filters: search is a case-insensitive substring on name or symbol, onlyStarred
     * keeps the watchlist, and the volume and stable-coin filters follow preferences and
     * arguments; conditions join with AND.
     */
    private RealmQuery<Coin> coinsQuery(Realm realm, String search, Boolean onlyStarred, Boolean withoutStable) {
        RealmQuery<Coin> query = realm.where(Coin.class);
        if (search != null && search.length() > 0) {
            query.beginGroup().contains("name", search, Case.INSENSITIVE).or().contains("symbol", search, Case.INSENSITIVE).endGroup();
        }
        if (Boolean.TRUE.equals(onlyStarred)) {
            // The starred set is read from preferences each time the query is built.
            query.in("symbol", preferenceInterface.getStarred().toArray(new String[0]));
        }
        if (preferenceInterface.getHideLowVolume()) {
            query.greaterThanOrEqualTo("volume_24_usd", LOW_VOLUME_USD);
        }
        if (Boolean.TRUE.equals(withoutStable) && stableCoinList != null) {
            // One notEqualTo per stable symbol, joined with AND, so every listed symbol is
            // excluded.
            for (String symbol : stableCoinList) query.notEqualTo("symbol", symbol);
        }
        return query;
    }

    /**
     * Fills the "[period]" placeholder: "price_change_[period]_percent" with "7D" gives
     * "price_change_7D_percent", and a field without the placeholder passes through unchanged.
     */
    private String sortField(String field, String period) {
        return field.replace("[period]", period);
    }

    public RealmResults<Coin> getCoinsManaged(Sort sort, String field, String search, Boolean onlyStarred) {
        return getCoinsManaged(sort, field, search, onlyStarred, false);
    }

    // withoutStable: leave out the stable coins (Home's top 10)
    public RealmResults<Coin> getCoinsManaged(Sort sort, String field, String search, Boolean onlyStarred, Boolean withoutStable) {
        // The live results belong to realmInterface.getRealm() and must be read on that Realm's
        // thread.
        return getCoinsManaged(realmInterface.getRealm(), sort, field, search, onlyStarred, false, true, withoutStable, null, null);
    }

    // Search form: callback (main thread) gets msg.obj = ArrayList<String> of the matching symbols in sort order.
    // flag2 and flag3 are false and true at every caller; they change nothing here.
    public RealmResults<Coin> getCoinsManaged(Realm realm, Sort sort, String field, String search, Boolean onlyStarred,
                                              Boolean flag2, Boolean flag3, Boolean withoutStable, Object unused,
                                              Handler.Callback callback) {
        // The sort period comes from preferences, not from the caller.
        RealmResults<Coin> coins = coinsQuery(realm, search, onlyStarred, withoutStable)
                .sort(sortField(field, preferenceInterface.getPeriod()), sort).findAll();
        if (callback != null) {
            // Symbols are read from the live results on the calling thread, so only the finished
            // list crosses to the main thread.
            ArrayList<String> symbols = new ArrayList<>();
            for (Coin coin : coins) symbols.add(coin.getSymbol());
            Message msg = new Message();
            msg.obj = symbols;
            post(callback, msg);
        }
        return coins;
    }

    public RealmResults<Coin> getCoinsManaged(Realm realm, Sort sort, String field, ArrayList<String> symbols) {
        // A null list returns null; listed symbols that are not stored are absent from the
        // results.
        if (symbols == null) return null;
        return realm.where(Coin.class).in("symbol", symbols.toArray(new String[0]))
                .sort(sortField(field, preferenceInterface.getPeriod()), sort).findAll();
    }

    public RealmResults<Coin> getGainersManaged(String period, Realm realm, Sort sort, String field, int limit) {
        // The period picks both the filter field and the [period] in the sort field; a change of
        // exactly 0 or none counts as neither gainer nor loser, and at most limit coins are
        // returned.
        return coinsQuery(realm, null, false, false).greaterThan("price_change_" + period + "_percent", 0)
                .sort(sortField(field, period), sort).limit(limit).findAll();
    }

    public RealmResults<Coin> getLosersManaged(String period, Realm realm, Sort sort, String field, int limit) {
        return coinsQuery(realm, null, false, false).lessThan("price_change_" + period + "_percent", 0)
                .sort(sortField(field, period), sort).limit(limit).findAll();
    }

    public RealmResults<Coin> getNewCoinsManaged(String period, Realm realm, Sort sort, String field, int limit) {
        // A new coin is any coin with a created value; unlike gainers and losers, the search,
        // volume and stable filters are not applied, and period only fills the sort field.
        return realm.where(Coin.class).isNotNull("created").sort(sortField(field, period), sort).limit(limit).findAll();
    }

    public ArrayList<String> getStableCoinList() {
        return stableCoinList;
    }

    public void setStableCoinList(ArrayList<String> stableCoinList) {
        this.stableCoinList = stableCoinList;
    }

    public ArrayList<String> getStarredCoinsSymbols() {
        return new ArrayList<>(preferenceInterface.getStarred());
    }

    public boolean isCoinStarred(String symbol) {
        return preferenceInterface.getStarred().contains(symbol);
    }

    public void setCoinStarred(String symbol, boolean starred) {
        // Works on a copy, so the set PreferenceInterface returned is never changed in place;
        // adding a symbol already present or removing an absent one still saves an identical set.
        Set<String> symbols = new HashSet<>(preferenceInterface.getStarred());
        if (starred) symbols.add(symbol);
        else symbols.remove(symbol);
        preferenceInterface.setStarred(symbols);
        preferenceInterface.saveSettings();
    }

    // endregion

    // region loading state

    public boolean isAllCoinsLoaded() {
        return allCoinsLoaded;
    }

    public void setAllCoinsLoaded(boolean allCoinsLoaded) {
        this.allCoinsLoaded = allCoinsLoaded;
        // Only the change to true is broadcast, as "all_coins"; setting false sends nothing.
        if (allCoinsLoaded) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("all_coins"));
        }
    }

    // Called by WebInterface.getCoinsWithPaging once the whole list is stored: fetches the watchlist and portfolio
    // coins the list did not bring; either outcome marks all coins loaded
    public void loadMissingCoins() {
        // Watchlist and portfolio symbols are joined in a set, so a coin in both is requested
        // once.
        HashSet<String> symbols = new HashSet<>(preferenceInterface.getStarred());
        symbols.addAll(portfolioSymbols());
        ArrayList<String> missing = missingCoins(symbols);
        if (missing.isEmpty()) {
            setAllCoinsLoaded(true);
            return;
        }
        // One owner object is shared by the success and failure callbacks, so both outcomes end in
        // the same place.
        MissingCoinsLoad owner = new MissingCoinsLoad(this);
        webInterface.getCoinsInArray(missing, false, new MissingCoinsLoaded(owner), new MissingCoinsFailed(owner));
    }

    private Set<String> portfolioSymbols() {
        HashSet<String> symbols = new HashSet<>();
        // Calling getUser_2 here also refreshes the user field.
        User user = getUser_2();
        try {
            if (user != null && user.getSettings() != null && user.getSettings().getPortfolio() != null) {
                // The portfolio setting is a JSON object keyed by coin symbol; on a parse error
                // the result keeps whatever keys were added before it, normally none.
                Iterator<String> keys = new JSONObject(user.getSettings().getPortfolio()).keys();
                while (keys.hasNext()) symbols.add(keys.next());
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
        return symbols;
    }

    private ArrayList<String> missingCoins(Collection<String> symbols) {
        // One query per symbol inside a single Realm open; a failed read gives null, which becomes
        // an empty list, so a Realm error reads as nothing missing.
        ArrayList<String> missing = realm(false, r -> {
            ArrayList<String> list = new ArrayList<>();
            for (String symbol : symbols) {
                if (r.where(Coin.class).equalTo("symbol", symbol).findFirst() == null) list.add(symbol);
            }
            return list;
        });
        return missing == null ? new ArrayList<>() : missing;
    }

    public boolean isNotAllCoinsInPortfolio() {
        return !missingCoins(portfolioSymbols()).isEmpty();
    }

    // Setting.setPortfolio reports a portfolio with coins that are not stored: fetch them once the list is loaded
    public void setNotAllCoinsInPortfolio(boolean notAllCoinsInPortfolio) {
        // False is ignored. Before the full list is stored nothing happens here, because
        // loadMissingCoins runs at the end of that load and covers the portfolio as well.
        if (notAllCoinsInPortfolio && allCoinsLoaded) {
            loadMissingCoins();
        }
    }

    public boolean isNotAllCoinsInWatchlist() {
        return !missingCoins(preferenceInterface.getStarred()).isEmpty();
    }

    // endregion

    // region user, metadata, exchanges, alerts, news

    // Detached copy of the logged-in user, or null; it also refreshes the field user
    public User getUser_2() {
        // An empty stored user string means logged out and skips the Realm read; otherwise the
        // first User row is copied, and every call overwrites the field, with null too.
        user = preferenceInterface.getUser().length() == 0 ? null : realm(false, r -> copy(r, r.where(User.class).findFirst()));
        return user;
    }

    public Metadata getMetadataCopy() {
        return realm(false, r -> copy(r, r.where(Metadata.class).findFirst()));
    }

    public ArrayList<Exchange> getExchanges(String search, String sortField, Sort sort, Boolean trustedOnly) {
        // Search is a case-insensitive substring on name or shortname; trustedOnly keeps trusted
        // exchanges; sortField is a Realm field name used as given.
        ArrayList<Exchange> exchanges = realm(false, r -> {
            RealmQuery<Exchange> query = r.where(Exchange.class);
            if (search != null && search.length() > 0) {
                query.beginGroup().contains("name", search, Case.INSENSITIVE).or().contains("shortname", search, Case.INSENSITIVE).endGroup();
            }
            if (Boolean.TRUE.equals(trustedOnly)) query.equalTo("trusted", true);
            return new ArrayList<>(r.copyFromRealm(query.sort(sortField, sort).findAll()));
        });
        // A failed read gives an empty list instead of null.
        return exchanges == null ? new ArrayList<>() : exchanges;
    }

    public Exchange getExchange(String shortname) {
        // Null when no exchange has that shortname.
        return realm(false, r -> copy(r, r.where(Exchange.class).equalTo("shortname", shortname).findFirst()));
    }

    public DetailsExchange getExchangeDetails(String shortname) {
        return exchangeDetails.get(shortname);
    }

    public void setDetailsExchange(DetailsExchange detailsExchange) {
        exchangeDetails.put(detailsExchange.getShortname(), detailsExchange);
    }

    public CoinDetails getCoinDetails() {
        return coinDetails;
    }

    public void setCoinDetails(CoinDetails coinDetails) {
        this.coinDetails = coinDetails;
    }

    /**
     * Returns a managed object on the caller's Realm, valid only while that Realm is open and on
     * its thread.
     */
    public CoinAlert getAlert(int id, Realm realm) {
        return realm.where(CoinAlert.class).equalTo("id", id).findFirst();
    }

    public ArrayList<CoinAlert> getCurrentAlerts() {
        return alerts(false);
    }

    public ArrayList<CoinAlert> getPastAlerts() {
        return alerts(true);
    }

    // Detached, not deleted alerts, newest first; filled ones have filled_at
    private ArrayList<CoinAlert> alerts(boolean filled) {
        ArrayList<CoinAlert> alerts = new ArrayList<>();
        // Sorted in Realm by the time that fits the tab, then filtered in Java: a null deleted
        // flag counts as not deleted, and the filled_at test puts each alert in exactly one of the
        // two tabs.
        List<CoinAlert> all = realm(false, r -> r.copyFromRealm(r.where(CoinAlert.class)
                .sort(filled ? "time_filled_at" : "time_added_at", Sort.DESCENDING).findAll()));
        if (all != null) {
            for (CoinAlert alert : all) {
                if (!Boolean.TRUE.equals(alert.getDeleted()) && (alert.getFilled_at() != null) == filled) alerts.add(alert);
            }
        }
        return alerts;
    }

    // filter "TalriRex" or "Twitter": news whose source name contains it; anything else: all news
    private <E> RealmQuery<E> newsQuery(RealmQuery<E> query, String filter) {
        // Only these two exact strings filter; null or any other value returns all news.
        if ("TalriRex".equals(filter) || "Twitter".equals(filter)) {
            query.contains("talrirex_coin_news_sources_name", filter, Case.INSENSITIVE);
        }
        // Every news list comes newest first.
        return query.sort("milliseconds", Sort.DESCENDING);
    }

    public RealmResults<News> getNewsManaged(String filter, Realm realm) {
        return newsQuery(realm.where(News.class), filter).findAll();
    }

    // offset is 0 at the only caller
    public RealmResults<News> getNewsManaged(String filter, Realm realm, int offset, int limit) {
        // The limit is offset + limit counted from the newest, so rows always start at the top;
        // offset 0 and limit 20 give the 20 newest.
        return newsQuery(realm.where(News.class), filter).limit(offset + limit).findAll();
    }

    public RealmResults<NewsCoin> getNewsCoinManaged(String filter, Realm realm) {
        return newsQuery(realm.where(NewsCoin.class), filter).findAll();
    }

    public List<FeaturedNews> getFeaturedNewsArrayList() {
        return featuredNewsArrayList;
    }

    public void setFeaturedNewsArrayList(List<FeaturedNews> featuredNewsArrayList) {
        this.featuredNewsArrayList = featuredNewsArrayList;
    }

    // endregion

    // region currencies and languages

    // Fiat currencies and BTC/ETH, as WebInterface stored them
    public ArrayList<Currency> getCurrencies() {
        // A new list on each call, so callers can change it without touching the stored
        // currencies.
        return new ArrayList<>(currencies);
    }

    // withCoins: the fiat currencies, then every stored coin as a crypto currency with its ticker as symbol (by market cap)
    public ArrayList<Currency> getCurrencies(boolean withCoins) {
        ArrayList<Currency> list = getCurrencies();
        if (!withCoins) return list;
        // The stored crypto entries (BTC and ETH) are removed before the coins are added, so they
        // are not listed twice.
        list.removeIf(Currency::getCrypto);
        // The result of realm() is ignored because the list is filled in place; a failed read
        // leaves only the fiat entries.
        realm(false, r -> {
            for (Coin coin : r.where(Coin.class).sort("last_market_cap_usd", Sort.DESCENDING).findAll()) {
                // The icon fills the "[shortname]" placeholder of ASSET_URL; a coin without
                // shortname gets no icon.
                String icon = coin.getShortname() == null ? null : Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                list.add(new Currency(coin.getSymbol(), coin.getSymbol(), coin.getName(), icon, true, false));
            }
            return list;
        });
        return list;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public String getNameOfCurrency(String abbreviation) {
        // The first currency with that abbreviation wins, and an unknown abbreviation is returned
        // as its own name; abbreviation must not be null.
        for (Currency currency : currencies) {
            if (abbreviation.equals(currency.getAbbreviation())) return currency.getName();
        }
        return abbreviation;
    }

    public FiatRatio getCurrencyFiatRatio(String symbol) {
        // Detached copy, or null when no ratio is stored for the symbol.
        return realm(false, r -> copy(r, r.where(FiatRatio.class).equalTo("symbol", symbol).findFirst()));
    }

    // The coin of the display currency when it is BTC or ETH, read again when older than a ticker interval
    public Coin getCurrencyCoin() {
        String currency = preferenceInterface.getCurrency();
        // Read again when nothing is cached, the display currency changed, or the cache is older
        // than SYNC_TICKER_SEC seconds; for a currency outside COIN_CURRENCY_LIST the field is
        // returned as last set.
        if (Constants.COIN_CURRENCY_LIST.contains(currency) && (currencyCoin == null || !currency.equals(currencyCoin.getSymbol())
                || currencyCoinTime < System.currentTimeMillis() - Constants.SYNC_TICKER_SEC * 1000L)) {
            setCurrencyCoin(getCoinsCopy(currency));
        }
        return currencyCoin;
    }

    public void setCurrencyCoin(Coin currencyCoin) {
        this.currencyCoin = currencyCoin;
        // Any set counts as a fresh read, so a coin set from elsewhere is kept for a full
        // interval.
        currencyCoinTime = System.currentTimeMillis();
    }

    public void setCurrencyCoinTemp(Coin currencyCoinTemp) {
        this.currencyCoinTemp = currencyCoinTemp;
    }

    public ArrayList<Language> getLanguages() {
        ArrayList<Language> languages = new ArrayList<>();
        for (String code : LANGUAGES) {
            Locale locale = new Locale(code);
            // Each language is named in its own language, first letter upper-cased in that locale:
            // "de" gives "Deutsch", and "fr" gives "français", which becomes "Français".
            String name = locale.getDisplayLanguage(locale);
            languages.add(new Language(code, name.substring(0, 1).toUpperCase(locale) + name.substring(1), null));
        }
        return languages;
    }

    // endregion

    // region graphs

    public static String graphKey(String period) {
        // "7D" gives "OFF_DB_7D_150", the all-coins row WebInterface writes for that period.
        return "OFF_DB_" + period + "_150";
    }

    private JsonArrayGraph graphRow(String name) {
        return realm(false, r -> copy(r, r.where(JsonArrayGraph.class).equalTo("name", name).findFirst()));
    }

    // [[ts, price], ...] of one coin in a graph row, or null; a row is read and parsed again only when it was written
    // again (its timestamp)
    private synchronized JSONArray graphPoints(String name, String symbol) {
        // A missing row, a row without data or a JSON parse error (caught by realm()) gives null;
        // the parsed object is reused until the row's timestamp changes.
        JSONObject json = realm(false, r -> {
            JsonArrayGraph row = r.where(JsonArrayGraph.class).equalTo("name", name).findFirst();
            if (row == null) return null;
            if (!Objects.equals(row.getTimestamp(), graphStamp.get(name))) {
                if (row.getJsonArrayData() == null) return null;
                graphJson.put(name, new JSONObject(row.getJsonArrayData()));
                graphStamp.put(name, row.getTimestamp());
            }
            return graphJson.get(name);
        });
        // A coin absent from the row's object gives null.
        return json == null ? null : json.optJSONArray(symbol);
    }

    // Fresh entries: x = unix seconds - GRAPH_SUBSTRACT_AMOUNT, y = price in USD
    private static ArrayList<Entry> entries(JSONArray points) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < points.length(); i++) {
            JSONArray point = points.optJSONArray(i);
            // A point without time reads as 0 and one without price as NaN, following optLong and
            // optDouble.
            entries.add(new Entry(point.optLong(0) - Constants.GRAPH_SUBSTRACT_AMOUNT, (float) point.optDouble(1)));
        }
        return entries;
    }

    // Small graph of a coin from the all-coins row, or null. For a BTC/ETH currency each price is rescaled by that
    // coin's price at the time (price / currencyThen * currencyNow), so converting with today's rate gives the history.
    private ArrayList<Entry> smallGraph(String period, String symbol, String currency) {
        JSONArray points = graphPoints(graphKey(period), symbol);
        if (points == null) return null;
        ArrayList<Entry> entries = entries(points);
        // Rescaling applies only when the display currency is BTC or ETH and is not the coin
        // itself, so BTC shown in BTC keeps plain USD prices.
        if (currency != null && !currency.equals(symbol) && Constants.COIN_CURRENCY_LIST.contains(currency)) {
            List<Entry> currencyGraph = getCurrencyGraph(graphKey(period), period, currency);
            Coin currencyCoin = getCoinsCopy(currency);
            // Without the currency coin or its history, the entries are returned in plain USD.
            if (currencyCoin == null || currencyGraph.isEmpty()) return entries;
            // Example: the coin was 200 USD when BTC was 40000 and BTC is 50000 now, so y becomes
            // 200 / 40000 * 50000 = 250; dividing by today's 50000 gives 0.005 BTC, the BTC price
            // at that time.
            for (Entry entry : entries) {
                Entry then = currencyGraph.get(0);
                for (Entry point : currencyGraph) {
                    // Takes the currency point nearest in x, keeping the earlier one on a tie;
                    // each entry scans the whole currency graph.
                    if (Math.abs(point.getX() - entry.getX()) < Math.abs(then.getX() - entry.getX())) then = point;
                }
                entry.setY((float) (entry.getY() / then.getY() * currencyCoin.getLast_price_usd()));
            }
        }
        return entries;
    }

    public boolean hasJsonArrayGraph(Coin coin, String period) {
        // True if either the all-coins row or the coin's own graph points hold the coin.
        return graphPoints(graphKey(period), coin.getSymbol()) != null || coin.getGraphPointsJsonArray(period) != null;
    }

    // Answers on the main thread: obj = ArrayList<Entry> (y in USD), arg1 = symbol.hashCode(), arg2 = period.hashCode().
    // A coin missing from the all-coins row: ranks up to 150 wait for that row, others get their own history.
    public void getJsonArrayGraph(String period, String symbol, Integer marketCapRank, Handler.Callback callback, String currency) {
        ArrayList<Entry> entries = smallGraph(period, symbol, currency);
        Coin coin;
        // With skipSingleGraph set, the answer goes out at once even when entries is null, as an
        // empty list.
        if (entries != null || skipSingleGraph) {
            answerGraph(callback, entries, symbol, period);
        } else if (marketCapRank != null && marketCapRank <= Constants.MAX_NUMBER_FOR_GRAPH_POINTS) {
            // The retry passes a null rank, so after the load a coin still missing falls through
            // to its own history instead of waiting again.
            loadAllGraphs(period, () -> getJsonArrayGraph(period, symbol, null, callback, currency));
        } else if ((coin = getCoinsCopy(symbol)) != null) {
            // getGraphBigData answers the callback itself.
            coin.getGraphBigData(period, callback, currency);
        } else {
            // An unknown coin gets an empty list.
            answerGraph(callback, null, symbol, period);
        }
    }

    private void answerGraph(Handler.Callback callback, ArrayList<Entry> entries, String symbol, String period) {
        Message msg = new Message();
        msg.obj = entries == null ? new ArrayList<Entry>() : entries;
        // The hash codes let a receiver drop an answer meant for an earlier symbol or period;
        // symbol and period must not be null.
        msg.arg1 = symbol.hashCode();
        msg.arg2 = period.hashCode();
        post(callback, msg);
    }

    // One all-coins graph load per period at a time; everyone waiting runs when it ends
    private void loadAllGraphs(String period, Runnable then) {
        // Example: two rows ask for "7D" together; the first starts the load, the second only
        // joins the list, and both run again when the load ends.
        ArrayList<Runnable> waiting = graphLoads.get(period);
        if (waiting != null) {
            waiting.add(then);
            return;
        }
        waiting = new ArrayList<>();
        waiting.add(then);
        graphLoads.put(period, waiting);
        // One callback serves success and failure, so waiters always run; the entry is removed
        // first, so a waiter that misses again can start a new load.
        Handler.Callback done = msg -> {
            ArrayList<Runnable> runnables = graphLoads.remove(period);
            if (runnables != null) for (Runnable runnable : runnables) runnable.run();
            return false;
        };
        // ATH has its own request; every other period goes through getAllGraphPoints.
        if (period.equals(Constants.PERIOD_ATH)) {
            webInterface.getAllAthGraphPoints(done, done);
        } else {
            webInterface.getAllGraphPoints(1, period, done, done);
        }
    }

    public List<Entry> getCoinGraphEntryArray(String period, String symbol) {
        return getCoinGraphEntryArray(period, symbol, null);
    }

    // Fresh entries (callers scale them in place), or null when the all-coins row lacks the coin
    public List<Entry> getCoinGraphEntryArray(String period, String symbol, String currency) {
        return smallGraph(period, symbol, currency);
    }

    // Price history (USD) of a coin from the row named key, else from the coin's own graph points
    public List<Entry> getCurrencyGraph(String key, String period, String symbol) {
        try {
            // Any parse error gives an empty list instead of an exception.
            JSONArray points = graphPoints(key, symbol);
            if (points == null) {
                Coin coin = getCoinsCopy(symbol);
                String own = coin == null ? null : coin.getGraphPointsJsonArray(period);
                // An unknown coin, or one without points, parses "[]" and gives an empty list.
                points = new JSONArray(own == null ? "[]" : own);
            }
            return entries(points);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
            return new ArrayList<>();
        }
    }

    // obj = JSONArray [[ts, totalMarketCapUsd, totalVolumeUsd], ...]
    public void getJsonArrayMarket(Handler.Callback callback, String period) {
        marketGraph("MARKET_" + period, period, callback);
    }

    // obj = JSONArray [[ts, btcMarketCapUsd], ...]
    public void getJsonArrayBtcMarket(Handler.Callback callback, String period) {
        marketGraph("BTC_MARKET_" + period, period, callback);
    }

    private void marketGraph(String name, String period, Handler.Callback callback) {
        JsonArrayGraph row = graphRow(name);
        // A row without timestamp, or one older than GRAPH_MAX_AGE, is fetched again.
        if (row != null && row.getTimestamp() != null && row.getTimestamp() > System.currentTimeMillis() - GRAPH_MAX_AGE) {
            answerMarket(callback, row);
            return;
        }
        // Success and failure both answer from whatever row is stored afterwards, which may still
        // be the old one or none.
        Handler.Callback done = msg -> {
            answerMarket(callback, graphRow(name));
            return false;
        };
        webInterface.getMarketGraph(period, done, done);
    }

    private void answerMarket(Handler.Callback callback, JsonArrayGraph row) {
        Message msg = new Message();
        try {
            // A missing row, missing data or invalid JSON gives an empty array.
            msg.obj = new JSONArray(row == null || row.getJsonArrayData() == null ? "[]" : row.getJsonArrayData());
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
            msg.obj = new JSONArray();
        }
        post(callback, msg);
    }

    public void setSkipSingleGraph(boolean skipSingleGraph) {
        this.skipSingleGraph = skipSingleGraph;
    }

    // "24H change"
    public String getPeriodChange(String period) {
        return preferenceInterface.getStringPeriod(period) + " change";
    }

    // "24H", put before " NET LOSS" and the like
    public String getPeriodRange(String period) {
        return preferenceInterface.getStringPeriod(period);
    }

    public void setListData(ArrayList<Entry> listData) {
        this.listData = listData;
    }

    public ArrayList<Entry> getListData() {
        return listData;
    }

    public void setPredictionData(ArrayList<Entry> predictionData) {
        this.predictionData = predictionData;
    }

    public ArrayList<Entry> getPredictionData() {
        return predictionData;
    }

    // endregion

    // region state handed between screens

    public Ad getCoinListAd() {
        return coinListAd;
    }

    public void setCoinListAd(Ad coinListAd) {
        this.coinListAd = coinListAd;
    }

    public Ad getNewsAd() {
        return newsAd;
    }

    public void setNewsAd(Ad newsAd) {
        this.newsAd = newsAd;
    }

    public Ad getPortfolioAd() {
        return portfolioAd;
    }

    public void setPortfolioAd(Ad portfolioAd) {
        this.portfolioAd = portfolioAd;
    }

    public Ad getFooterAd() {
        return footerAd;
    }

    public void setFooterAd(Ad footerAd) {
        this.footerAd = footerAd;
    }

    public Ad getTradeNowAd() {
        return tradeNowAd;
    }

    public void setTradeNowAd(Ad tradeNowAd) {
        this.tradeNowAd = tradeNowAd;
    }

    public String getSnackbarMessage() {
        return snackbarMessage;
    }

    public void setSnackbarMessage(String snackbarMessage) {
        this.snackbarMessage = snackbarMessage;
    }

    public PushNotificationRedirect getPushNotificationRedirect() {
        return pushNotificationRedirect;
    }

    public void setPushNotificationRedirect(PushNotificationRedirect pushNotificationRedirect) {
        this.pushNotificationRedirect = pushNotificationRedirect;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public boolean isPageSame(int page) {
        // False when no pager is set.
        return customViewPager != null && customViewPager.getCurrentItem() == page;
    }

    public void setCallbackRefresh(Handler.Callback callbackRefresh) {
        this.callbackRefresh = callbackRefresh;
    }

    // A push opened: additionalData {screen, tab, id} becomes the redirect MainActivity follows; {message} (text or
    // HTML) is shown in AlertActivity
    private void openPush(JSONObject data) {
        // A push without additional data changes nothing.
        if (data == null) return;
        // The redirect is replaced only when "screen" is present; a missing tab or id becomes
        // null.
        if (data.has("screen")) {
            PushNotificationRedirect redirect = new PushNotificationRedirect();
            redirect.setScreen(data.optString("screen", null));
            redirect.setTab(data.optString("tab", null));
            redirect.setId(data.optString("id", null));
            pushNotificationRedirect = redirect;
        }
        // Message and redirect are independent, so one push can set both.
        String message = data.optString("message", "");
        if (message.length() > 0) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from the Application
            // context, outside any task.
            startActivity(new Intent(this, AlertActivity.class).putExtra("message", message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // endregion

    // region helpers

    public static int convertDpToPixel(int dp, Context context) {
        // Example: 16 dp at density 2.625 gives 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Integer density (160 dpi steps), as the older screens measure
    public static int convertDpToPixelNotCorrect(int dp, Context context) {
        // The integer division drops the fraction: at 420 dpi the factor is 2, so 16 dp gives 32
        // px where convertDpToPixel gives 42.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160);
    }

    // error: a long buzz; otherwise a short tick
    public void vibrateDevice(boolean error) {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // 300 ms for an error, 20 ms otherwise.
            long milliseconds = error ? 300 : 20;
            // VibrationEffect exists from API 26; older systems take the millisecond overload. A
            // missing vibrator service ends in the catch.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(milliseconds);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    public boolean isEmailValid(String email) {
        // Null gives false; the EMAIL_ADDRESS pattern must match the whole string.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // Huawei build: Huawei Mobile Services (HMS Core) are installed
    public boolean isBuildHuawei() {
        try {
            // Any installed version of the package counts.
            getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean hasInternet() {
        return ConnectionCheck.getInstance(this).isConnected();
    }

    public boolean isActive() {
        return Foreground.get().isActive();
    }

    // endregion

    // region reports and analytics

    public void addReport(String screen, String category, String action, String label) {
        // Written in one transaction; time is stored as whole unix seconds in an int, and uploaded
        // 0 queues the report for uploadReports.
        realm(true, r -> {
            Report report = new Report();
            report.setUrl(screen);
            report.setCategory(category);
            report.setAction(action);
            report.setLabel(label);
            report.setTime((int) (System.currentTimeMillis() / 1000));
            report.setUploaded(0);
            return r.copyToRealm(report);
        });
    }

    // Reports: uploaded 0 = waiting, 2 = being sent, 1 = sent (deleted by cleanRealm)
    private void uploadReports() {
        try {
            // Reading and marking 2 happen in one write transaction, so a later run cannot pick up
            // the same reports while this upload is still open.
            JSONArray reports = realm(true, r -> {
                JSONArray list = new JSONArray();
                for (Report report : r.where(Report.class).equalTo("uploaded", 0).findAll()) {
                    list.put(new JSONObject().put("url", report.getUrl()).put("category", report.getCategory())
                            .put("action", report.getAction()).put("label", report.getLabel()).put("time", report.getTime()));
                    report.setUploaded(2);
                }
                return list;
            });
            // With nothing waiting, or a failed read, no request is sent.
            if (reports == null || reports.length() == 0) return;
            // Success marks every report still at 2 as sent; failure puts them back to 0 for the
            // next run.
            webInterface.postReports(reports, msg -> markReports(1), msg -> markReports(0));
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Changes every report in state 2; returns false as a Handler.Callback result.
     */
    private boolean markReports(int uploaded) {
        realm(true, r -> {
            for (Report report : r.where(Report.class).equalTo("uploaded", 2).findAll()) report.setUploaded(uploaded);
            return null;
        });
        return false;
    }

    private void cleanRealm() {
        // Deleting only state 1 keeps waiting and in-flight reports.
        realm(true, r -> r.where(Report.class).equalTo("uploaded", 1).findAll().deleteAllFromRealm());
    }

    private Bundle analyticsParams(String symbol, String title) {
        Bundle params = new Bundle();
        params.putString(Constants.FIREBASE_ANALYTICS_PARAM_SYMBOL, symbol);
        params.putString(Constants.FIREBASE_ANALYTICS_PARAM_TITLE, title);
        return params;
    }

    private void logEvent(String name, Bundle params) {
        try {
            // If analytics failed to start in onCreate, the field is null and events are dropped.
            if (firebaseAnalytics != null) firebaseAnalytics.logEvent(name, params);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    public void setFirebaseAnalyticsEvent(String name) {
        logEvent(name, new Bundle());
    }

    public void setFirebaseAnalyticsEvent(String name, String symbol, String title) {
        logEvent(name, analyticsParams(symbol, title));
    }

    public void setFirebaseAnalyticsEvent(String name, String param, Integer value) {
        Bundle params = new Bundle();
        // With a null param the event is logged without parameters.
        if (param != null) params.putInt(param, value);
        logEvent(name, params);
    }

    public void setFirebaseAnalyticsEvent(String name, String symbol, String title, String param, String value) {
        Bundle params = analyticsParams(symbol, title);
        params.putString(param, value);
        logEvent(name, params);
    }

    public void logByteConsumption(String label, int bytes) {
        // The UTC date string is computed once, so a new row gets the same first and last date.
        String now = DateConverter.getFormattedUtcDateFromLong(System.currentTimeMillis(), DateConverter.inputFormatDateAndTime);
        realm(true, r -> {
            // One row per label: bytes add up across calls, the first date is set only when the
            // row is created and the last date on every call; 500 then 300 bytes leave 800.
            ByteSizeLog log = r.where(ByteSizeLog.class).equalTo("url", label).findFirst();
            if (log == null) {
                log = new ByteSizeLog();
                log.setUrl(label);
                log.setBytes(0L);
                log.setFirstDate(now);
                log = r.copyToRealm(log);
            }
            log.setBytes(log.getBytes() + bytes);
            log.setLastDate(now);
            return log;
        });
    }

    public List<ByteSizeLog> getByteConsumptionLogs() {
        // Largest consumers first; a failed read gives an empty list.
        List<ByteSizeLog> logs = realm(false, r -> r.copyFromRealm(r.where(ByteSizeLog.class).sort("bytes", Sort.DESCENDING).findAll()));
        return logs == null ? new ArrayList<>() : logs;
    }

    public void eraseByteConsumptionLogs() {
        realm(true, r -> r.where(ByteSizeLog.class).findAll().deleteAllFromRealm());
    }

    public String humanReadableByteCountBin(Long bytes) {
        double value = bytes;
        String[] units = {"B", "KiB", "MiB", "GiB", "TiB"};
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Divides by 1024 until under 1024 or at TiB: 500 gives "500 B", 1536 gives "1.5 KiB",
        // 1048576 gives "1.0 MiB"; Locale.US keeps the decimal point a dot.
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    // endregion

    // region websocket ticker and periodic jobs

    // The websocket URL setting may list several servers separated by commas
    public void setRandomWebsocketUrl() {
        String[] urls = setting("talrirex.websocket.url", R.string.websocket_url).split(",");
        // Each entry has an equal chance and surrounding spaces are trimmed; without a comma the
        // single URL is used.
        domainWebSocket = urls[new Random().nextInt(urls.length)].trim();
    }

    // compress=1 asks for zlib binary frames while PI.getWsCompression() (the client turns it off on a frame it can't read)
    public String getDomainWebSocket() {
        if (domainWebSocket == null) setRandomWebsocketUrl();
        String url = domainWebSocket;
        // A parameter goes after "?" when the URL has no query yet and after "&" otherwise, so
        // with both options on a plain URL ends in "?array=pack&compress=1".
        if (Constants.USE_PACKED_COINS) url += (url.contains("?") ? "&" : "?") + "array=pack";
        if (preferenceInterface.getWsCompression()) url += (url.contains("?") ? "&" : "?") + "compress=1";
        return url;
    }

    // Reconnect after an error: a new client after 5 s, while the app is on screen
    public void createWebSocketClient() {
        connectWebSocket(5, null);
    }

    // onConnected gets the new client as obj
    public void createWebSocketClient(Handler.Callback onConnected) {
        connectWebSocket(0, onConnected);
    }

    private void connectWebSocket(long delaySeconds, Handler.Callback onConnected) {
        socketExecutor.schedule(() -> {
            // Checked when the task runs, not when it is scheduled, so a delayed reconnect after
            // the app left the screen does nothing.
            if (!isActive()) return;
            try {
                // Any previous client is closed first, so only one ticker is open at a time.
                closeWebSocket();
                WebSocketCustomClient client = new WebSocketCustomClient(new URI(getDomainWebSocket()));
                client.setDaemon(true);
                // Published before the handshake, so ping and closeWebSocket can see it while the
                // connect is still waiting.
                webSocketClient = client;
                // Blocks socketExecutor for up to 10 seconds; a failed or timed-out connect is not
                // retried here, and ping brings it back later.
                if (client.connectBlocking(10, TimeUnit.SECONDS)) {
                    if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("WEBSOCKET", "connected " + getDomainWebSocket());
                    // A logged-in user's hash is sent on the new connection.
                    if (preferenceInterface.getUser().length() > 0) client.setUserHash();
                    // Posted to the main thread with what 0 and the client as obj.
                    if (onConnected != null) post(onConnected, Message.obtain(null, 0, client));
                }
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    private void closeWebSocket() {
        // Taking and clearing the field first means a second close finds null and does nothing.
        WebSocketCustomClient client = webSocketClient;
        webSocketClient = null;
        try {
            if (client != null) client.close();
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    // Keeps the ticker alive (or brings it back) and lets the portfolio screen refresh its rates
    private void ping() {
        try {
            WebSocketCustomClient client = webSocketClient;
            // An open client gets a ping; a closed or missing one is replaced, but only while the
            // app is on screen.
            if (client != null && client.isOpen()) {
                client.sendPing();
            } else if (isActive()) {
                connectWebSocket(0, null);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
        // Runs whether or not the socket work failed; reading the field once means a concurrent
        // setCallbackRefresh cannot change it between the check and the post.
        Handler.Callback refresh = callbackRefresh;
        if (refresh != null) post(refresh, new Message());
    }

    // endregion
}
