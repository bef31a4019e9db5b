/*
 * Wraps the app's key-value preference storage in typed getters and setters for settings, session
 * data, timestamps, ad and notification state, and cached chart data. Every accessor builds a
 * fresh SharedPreferencesManager from the stored Context and reads or writes one key, so the only
 * state held here is that Context and all shared state lives in storage. Several getters
 * substitute defaults for empty or zero values. A few setters cascade: changing the user resets
 * session and display settings, changing the period starts a graph download through the
 * application's web interface, and setting a currency may replace the application's currency coin.
 * Period helpers turn period codes into display labels, hours and seconds.
 */
package com.talrirex.coincodexapp.interfaces;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.SharedPreferencesManager;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Each call goes straight to storage, so no value is cached in an instance of this class.
 */
public class PreferenceInterface {

    /**
     * These are the keys cleared by resetLastGraphDate. The stored names carry a "_150" suffix,
     * and the 1Y constant stores "365D", so editing these strings would make the reset write
     * different keys than before.
     */
    private static final String GRAPH_OFF_DB_1D = "GRAPH_OFF_DB_1D_150";
    private static final String GRAPH_OFF_DB_1H = "GRAPH_OFF_DB_1H_150";
    private static final String GRAPH_OFF_DB_7D = "GRAPH_OFF_DB_7D_150";
    private static final String GRAPH_OFF_DB_30D = "GRAPH_OFF_DB_30D_150";
    private static final String GRAPH_OFF_DB_YTD = "GRAPH_OFF_DB_YTD_150";
    private static final String GRAPH_OFF_DB_1Y = "GRAPH_OFF_DB_365D_150";
    private static final String GRAPH_OFF_DB_5Y = "GRAPH_OFF_DB_5Y_150";
    private static final String GRAPH_OFF_DB_ALL = "GRAPH_OFF_DB_ALL_150";
    private static final String GRAPH_OFF_DB_ATH = "GRAPH_OFF_DB_ATH_150";
    private static final String GRAPH_OFF_DB_90D = "GRAPH_OFF_DB_90D_150";
    private static final String GRAPH_OFF_DB_180D = "GRAPH_OFF_DB_180D_150";
    private static final String GRAPH_OFF_DB_3Y = "GRAPH_OFF_DB_3Y_150";
    /**
     * Prefix joined with a period code by setLastGraphDate, getLastGraphDate and isTimeToGetGraph;
     * for example, period "30D" gives the key "GRAPH_30D".
     */
    private static final String GRAPH_OFF_DB = "GRAPH_";
    /**
     * Prefix joined with a period code for the cached graph JSON; for example, "1D" gives
     * "GRAPH_POINTS_1D".
     */
    private static final String GRAPH_POINTS = "GRAPH_POINTS_";
    private static final String LAST_SYNC_ALL_COINS = "LAST_SYNC_ALL_COINS";
    private static final String LAST_SYNC_NEWS = "LAST_SYNC_NEWS";
    private static final String PERIOD_LAST_SELECT = "PERIOD_LAST_SELECT";
    private static final String PERIOD = "PERIOD";
    private static final String CURRENCY_LAST_SELECT = "CURRENCY_LAST_SELECT";
    private static final String CURRENCY_TEMP = "CURRENCY_TEMP";
    private static final String CURRENCY = "CURRENCY";
    private static final String PERIOD_PORTFOLIO = "PERIOD_PORTFOLIO";

    private static final String SHOW = "SHOW";
    private static final String LOAD_MORE = "LOAD_MORE";
    private static final String USER = "USER";
    private static final String PASSWORD = "PASSWORD";
    private static final String ONLY_STARRED = "ONLY_STARRED";
    private static final String STARRED = "STARRED";
    private static final String PHPSESSID = "PHPSESSID";
    private static final String COIN_CODEX_LOGGED_ID = "COIN_CODEX_LOGGED_ID";
    private static final String COOKIE = "COOKIE";
    private static final String PORTFOLIO_TAB = "PORTFOLIO_TAB";
    private static final String SHOW_PORTFOLIO = "SHOW_PORTFOLIO";
    private static final String LAST_VERSION = "LAST_VERSION";
    private static final String ONESIGNAL_USER = "ONESIGNAL_USER";
    private static final String ONESIGNAL_PLAYER_ID = "ONESIGNAL_PLAYER_ID";
    private static final String LAST_AD_CLOSE = "LAST_AD_CLOSE";
    private static final String LAST_NEWS_AD_CLOSE = "LAST_NEWS_AD_CLOSE";
    private static final String LAST_PORTFOLIO_AD_CLOSE = "LAST_PORTFOLIO_AD_CLOSE";
    private static final String LAST_FOOTER_AD_CLOSE = "LAST_FOOTER_AD_CLOSE";
    private static final String AD_FREE = "AD_FREE";
    private static final String LAST_PAUSED = "LAST_PAUSED";
    /**
     * The stored key names differ from the constant names ("LOCK_USED" and "LOCK"). Saved values
     * exist only under these strings, so renaming them would lose the saved lock flag and PIN.
     */
    private static final String LOCK_SCREEN = "LOCK_USED";
    private static final String PIN_CODE = "LOCK";
    private static final String GRAPH_TYPE_CANDLE = "GRAPH_TYPE_CANDLE";
    private static final String BTC_PRICE = "BTC_PRICE";
    private static final String VOLUME = "VOLUME";
    private static final String LOW_VOLUME = "LOW_VOLUME";
    private static final String TYPE = "TYPE";
    private static final String NOTIFICATION_BREAKING_NEWS = "NOTIFICATION_BREAKING_NEWS";
    private static final String NOTIFICATION_TOP_3_COINS = "NOTIFICATION_TOP_3_COINS";
    private static final String NOTIFICATION_BITCOIN = "NOTIFICATION_BITCOIN";
    private static final String NOTIFICATION_DAILY_RECAP = "NOTIFICATION_DAILY_RECAP";
    private static final String NOTIFICATION_LAST_CHANGED = "NOTIFICATION_LAST_CHANGED";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String USER_ID = "USER_ID";
    private static final String CONFIRM_SESSION = "CONFIRM_SESSION";
    private static final String TIME_USED = "TIME_USED";
    private static final String TIME_LAST_REVIEW = "TIME_LAST_REVIEW";
    private static final String TIME_LAST_REFRESH = "TIME_LAST_REFRESH";
    private static final String TIME_FIRST_OPEN = "TIME_FIRST_OPEN";
    private static final String LAST_REVIEW = "LAST_REVIEW";
    private static final String LAST_REVIEW_DONE = "LAST_REVIEW_DONE";
    private static final String HOME_PAGE = "HOME_PAGE";
    private static final String CUSTOM_HOMEPAGE_INFO_CLOSED = "CUSTOM_HOMEPAGE_INFO_CLOSED";
    private static final String CONVERTER_COIN_1 = "CONVERTER_COIN_1";
    private static final String CONVERTER_COIN_2 = "CONVERTER_COIN_2";
    private static final String WS_COMPRESSION = "WS_COMPRESSION";
    private static final String WIDGET_SYMBOL = "WIDGET_SYMBOL";
    private static final String WIDGET_SHORTNAME = "WIDGET_SHORTNAME";
    private static final String BITMAP_CHART_SYMBOL = "BITMAP_CHART_SYMBOL";
    private static final String TOP_COINS = "TOP_COINS";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    /**
     * Context used to build a new SharedPreferencesManager on every access; it is set once in the
     * constructor.
     */
    private Context context;

    private static final String REFRESH_AFTER_LOGOUT = "REFRESH_AFTER_LOGOUT";
    private static final String REFRESH_AFTER_LOGIN = "REFRESH_AFTER_LOGIN";
    private static final String GO_TO_LIST = "GO_TO_LIST";

    public PreferenceInterface(Context context) {
        this.context = context;
    }

    public void setLanguage(String language) {
        new SharedPreferencesManager(context).putString(LANGUAGE, language);
    }

    /**
     * When the stored string is empty, returns "en" instead, so an unset language still yields a
     * code.
     */
    public String getLanguage() {
        String text = new SharedPreferencesManager(context).getString(LANGUAGE);
        if (text.length()==0) {
            text="en";
        }
        return text;
    }
    public void setTopCoins(String topCoins) {
        new SharedPreferencesManager(context).putString(TOP_COINS, topCoins);
    }

    public String getTopCoins() {
        return new SharedPreferencesManager(context).getString(TOP_COINS);
    }

    /**
     * The symbol is appended to the key, so each symbol has its own entry; for example, "ETH" uses
     * "BITMAP_CHART_SYMBOLETH". A null symbol becomes the text "null" in the key.
     */
    public void setBitmapChartSymbol(String symbol, String bitmapChart) {
        new SharedPreferencesManager(context).putString(BITMAP_CHART_SYMBOL + symbol, bitmapChart);
    }

    public String getBitmapChartSymbol(String symbol) {
        return new SharedPreferencesManager(context).getString(BITMAP_CHART_SYMBOL + symbol);
    }

    /**
     * Keys are per widget id; for example, widget 42 maps to "WIDGET_SYMBOL42", so each widget
     * keeps its own coin.
     */
    public void setWidgetSymbol(Integer widgetId, String symbol) {
        new SharedPreferencesManager(context).putString(WIDGET_SYMBOL + widgetId, symbol);
    }

    /**
     * Returns "BTC" when the entry is empty and also when reading throws. A null read fails on
     * length() and lands in the catch as well, so callers get no exception and no empty symbol
     * from here.
     */
    public String getWidgetSymbol(Integer widgetId) {
        try {
            String symbol = new SharedPreferencesManager(context).getString(WIDGET_SYMBOL + widgetId);
            if (symbol.length() == 0) {
                symbol = "BTC";
            }
            return symbol;
        }catch(Exception e){
            e.printStackTrace();
            return "BTC";
        }
    }

    public void setWidgetShortname(Integer widgetId, String shortname) {
        new SharedPreferencesManager(context).putString(WIDGET_SHORTNAME + widgetId, shortname);
    }

    /**
     * Uses the same pattern as getWidgetSymbol, with "Bitcoin" as the fallback. Keep the two
     * defaults matching so a widget with no saved data shows a name that fits its symbol.
     */
    public String getWidgetShortname(Integer widgetId) {
        try {
            String shortname = new SharedPreferencesManager(context).getString(WIDGET_SHORTNAME + widgetId);
            if (shortname.length() == 0) {
                shortname = "Bitcoin";
            }
            return shortname;
        }catch(Exception e){
            e.printStackTrace();
            return "Bitcoin";
        }
    }

    /**
     * A plain flag stored under WS_COMPRESSION; nothing here acts on it.
     */
    public void setWsCompression(Boolean set) {
        new SharedPreferencesManager(context).putBoolean(WS_COMPRESSION, set);
    }

    public Boolean getWsCompression() {
        return new SharedPreferencesManager(context).getBoolean(WS_COMPRESSION);
    }

    public void setConverterCoin1(String sw) {
        new SharedPreferencesManager(context).putString(CONVERTER_COIN_1, sw);
    }

    public String getConverterCoin1() {
        return new SharedPreferencesManager(context).getString(CONVERTER_COIN_1);
    }

    public void setConverterCoin2(String sw) {
        new SharedPreferencesManager(context).putString(CONVERTER_COIN_2, sw);
    }

    public String getConverterCoin2() {
        return new SharedPreferencesManager(context).getString(CONVERTER_COIN_2);
    }

    public void setCustomHomepageInfoClosed(Boolean set) {
        new SharedPreferencesManager(context).putBoolean(CUSTOM_HOMEPAGE_INFO_CLOSED, set);
    }

    public Boolean getCustomHomepageInfoClosed() {
        return new SharedPreferencesManager(context).getBoolean(CUSTOM_HOMEPAGE_INFO_CLOSED);
    }

    /**
     * The caller supplies the full key, so it shares one storage namespace with the named
     * constants here. A key equal to one of them would overwrite that setting.
     */
    public void setImpression(String key, Boolean set) {
        new SharedPreferencesManager(context).putBoolean(key, set);
    }

    public Boolean getImpression(String key) {
        return new SharedPreferencesManager(context).getBoolean(key);
    }

    /**
     * Integer selection stored as given; no range is checked here.
     */
    public void setHomePage(Integer home) {
        new SharedPreferencesManager(context).putInteger(HOME_PAGE, home);
    }

    public Integer getHomePage() {
        return new SharedPreferencesManager(context).getInteger(HOME_PAGE);
    }

    /**
     * Logs the value through LogInterface on every call, not only when Constants.SHOW_LOGS is set,
     * and then stores it.
     */
    public void setTimeLastReviewDone(Long currentTimeTemp) {
        LogInterface.INSTANCE.writeLog("setTimeLastReviewDone", ""+currentTimeTemp);

        new SharedPreferencesManager(context).putLong(LAST_REVIEW_DONE, currentTimeTemp);
    }

    public Long getTimeLastReviewDone() {
        return new SharedPreferencesManager(context).getLong(LAST_REVIEW_DONE);
    }

    public void setLastReview(String hash) {
        new SharedPreferencesManager(context).putString(LAST_REVIEW, hash);
    }

    public String getLastReview() {
        return new SharedPreferencesManager(context).getString(LAST_REVIEW);
    }

    /**
     * Stores whatever millisecond value the caller passes; this class never sets it itself.
     */
    public void setTimeFirstOpen(Long currentTimeMillis) {
        new SharedPreferencesManager(context).putLong(TIME_FIRST_OPEN, currentTimeMillis);
    }

    public Long getTimeFirstOpen() {
        return new SharedPreferencesManager(context).getLong(TIME_FIRST_OPEN);
    }

    public void setTimeLastRefresh(Long currentTimeTemp) {
        new SharedPreferencesManager(context).putLong(TIME_LAST_REFRESH, currentTimeTemp);
    }

    public Long getTimeLastRefresh() {
        return new SharedPreferencesManager(context).getLong(TIME_LAST_REFRESH);
    }

    public void setTimeLastReview(Long currentTimeTemp) {
        new SharedPreferencesManager(context).putLong(TIME_LAST_REVIEW, currentTimeTemp);
    }

    public Long getTimeLastReview() {
        return new SharedPreferencesManager(context).getLong(TIME_LAST_REVIEW);
    }

    public void setTimeUsed(Long timeUsed) {
        new SharedPreferencesManager(context).putLong(TIME_USED, timeUsed);
    }

    public Long getTimeUsed() {
        return new SharedPreferencesManager(context).getLong(TIME_USED);
    }

    public void setConfirmSession(Boolean set) {
        new SharedPreferencesManager(context).putBoolean(CONFIRM_SESSION, set);
    }

    public Boolean getConfirmSession() {
        return new SharedPreferencesManager(context).getBoolean(CONFIRM_SESSION);
    }

    public void setDeviceId(Integer deviceId) {
        new SharedPreferencesManager(context).putInteger(DEVICE_ID, deviceId);
    }

    public Integer getDeviceId() {
        return new SharedPreferencesManager(context).getInteger(DEVICE_ID);
    }

    public void setUserId(Integer userId) {
        new SharedPreferencesManager(context).putInteger(USER_ID, userId);
    }

    public Integer getUserId() {
        return new SharedPreferencesManager(context).getInteger(USER_ID);
    }

    public void setNotificationLastChanged(String notificationLastChanged) {
        new SharedPreferencesManager(context).putString(NOTIFICATION_LAST_CHANGED, notificationLastChanged);
    }

    /**
     * When the stored string is empty, seeds the entry with the current time as a UTC "yyyy-MM-dd
     * HH:mm:ss" string before reading it back. The first call therefore both writes and returns
     * that timestamp, and later calls return the saved one.
     */
    public String getNotificationLastChanged() {
        // new Preference
        if (new SharedPreferencesManager(context).getString(NOTIFICATION_LAST_CHANGED).equals("")) {
            setNotificationLastChanged(DateConverter.getFormattedUtcDateFromLong(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
        return new SharedPreferencesManager(context).getString(NOTIFICATION_LAST_CHANGED);
    }

    /**
     * The four notification flags are stored negated: passing true writes false, and the getter
     * negates what it reads. Callers see the value they passed in, while the stored flag holds the
     * opposite. Any code reading these keys directly must invert them too.
     */
    public void setNotificationBreakingNews(Boolean notificationBreakingNews) {
        new SharedPreferencesManager(context).putBoolean(NOTIFICATION_BREAKING_NEWS, !notificationBreakingNews);
    }

    public Boolean getNotificationBreakingNews() {
        return !new SharedPreferencesManager(context).getBoolean(NOTIFICATION_BREAKING_NEWS);
    }

    public void setNotificationTop3Coins(Boolean notificationTop3Coins) {
        new SharedPreferencesManager(context).putBoolean(NOTIFICATION_TOP_3_COINS, !notificationTop3Coins);
    }

    public Boolean getNotificationTop3Coins() {
        return !new SharedPreferencesManager(context).getBoolean(NOTIFICATION_TOP_3_COINS);
    }

    public void setNotificationBitcoin(Boolean notificationBitcoin) {
        new SharedPreferencesManager(context).putBoolean(NOTIFICATION_BITCOIN, !notificationBitcoin);
    }

    public Boolean getNotificationBitcoin() {
        return !new SharedPreferencesManager(context).getBoolean(NOTIFICATION_BITCOIN);
    }

    public void setNotificationDailyRecap(Boolean notificationDailyRecap) {
        new SharedPreferencesManager(context).putBoolean(NOTIFICATION_DAILY_RECAP, !notificationDailyRecap);
    }

    public Boolean getNotificationDailyRecap() {
        return !new SharedPreferencesManager(context).getBoolean(NOTIFICATION_DAILY_RECAP);
    }

    public void setType(String s) {
        new SharedPreferencesManager(context).putString(TYPE, s);
    }

    public String getType() {
        return new SharedPreferencesManager(context).getString(TYPE);
    }
    public Boolean getGoToList() {
        return new SharedPreferencesManager(context).getBoolean(GO_TO_LIST);
    }
    public void setGoToList(Boolean sw) {
        new SharedPreferencesManager(context).putBoolean(GO_TO_LIST, sw);
    }

    public Boolean getRefreshAfterLogin() {
        return new SharedPreferencesManager(context).getBoolean(REFRESH_AFTER_LOGIN);
    }
    public void setRefreshAfterLogin(Boolean sw) {
        new SharedPreferencesManager(context).putBoolean(REFRESH_AFTER_LOGIN, sw);
    }

    public Boolean getRefreshAfterLogout() {
        return new SharedPreferencesManager(context).getBoolean(REFRESH_AFTER_LOGOUT);
    }
    public void setRefreshAfterLogout(Boolean sw) {
        new SharedPreferencesManager(context).putBoolean(REFRESH_AFTER_LOGOUT, sw);
    }
    /**
     * With no signed-in user, always returns false. Otherwise the account is ad free while the
     * current time is before the stored expiry; for example, an expiry 1000 ms ahead gives true,
     * and one 1000 ms in the past gives false.
     */
    public Boolean isAdFree() {
        if (getUser().equals("")) {
            return false;
        }
        // getAdFree repeats the empty-user check and returns 0 in that case, which would also make
        // this comparison false.
        if (System.currentTimeMillis() < getAdFree()) {
            return true;
        } else {
            return false;
        }

    }

    public void setAdFree(Long adFree) {
        new SharedPreferencesManager(context).putLong(AD_FREE, adFree);
    }

    /**
     * Returns 0 with no user, whatever is stored, so a saved expiry only counts while someone is
     * signed in.
     */
    public Long getAdFree() {
        if (getUser().equals("")) {
            return 0L;
        }
        return new SharedPreferencesManager(context).getLong(AD_FREE);
    }

    /**
     * The key is named LOW_VOLUME, while the methods speak of hiding; the stored boolean is
     * exactly what the caller passed.
     */
    public void setHideLowVolume(Boolean lowVolume) {
        new SharedPreferencesManager(context).putBoolean(LOW_VOLUME, lowVolume);
    }

    public Boolean getHideLowVolume() {
        return new SharedPreferencesManager(context).getBoolean(LOW_VOLUME);
    }

    public void setShowVolume(Boolean volume) {
        new SharedPreferencesManager(context).putBoolean(VOLUME, volume);
    }

    public Boolean getShowVolume() {
        return new SharedPreferencesManager(context).getBoolean(VOLUME);
    }

    public void setShowBtcPrice(Boolean volume) {
        new SharedPreferencesManager(context).putBoolean(BTC_PRICE, volume);
    }

    public Boolean getShowBtcPrice() {
        return new SharedPreferencesManager(context).getBoolean(BTC_PRICE);
    }

    public void setGraphTypeCandle(Boolean candle) {
        new SharedPreferencesManager(context).putBoolean(GRAPH_TYPE_CANDLE, candle);
    }

    public Boolean getGraphTypeCandle() {
        return new SharedPreferencesManager(context).getBoolean(GRAPH_TYPE_CANDLE);
    }

    public void setPinCode(String lock) {
        new SharedPreferencesManager(context).putString(PIN_CODE, lock);
    }

    public String getPinCode() {
        return new SharedPreferencesManager(context).getString(PIN_CODE);
    }

    public void setLockScreen(Boolean lock) {
        new SharedPreferencesManager(context).putBoolean(LOCK_SCREEN, lock);
    }

    public Boolean getLockScreen() {
        return new SharedPreferencesManager(context).getBoolean(LOCK_SCREEN);
    }

    public void setLastPaused(Long last) {
        new SharedPreferencesManager(context).putLong(LAST_PAUSED, last);
    }

    public Long getLastPaused() {
        return new SharedPreferencesManager(context).getLong(LAST_PAUSED);
    }

    public void setLastFooterAdClose(Long lastAdMob) {
        new SharedPreferencesManager(context).putLong(LAST_FOOTER_AD_CLOSE, lastAdMob);
    }

    /**
     * While isAdFree is true, returns the current time, so now minus this value is about zero;
     * otherwise returns the stored close time. The portfolio, news and general ad getters below
     * follow the same rule.
     */
    public Long getLastFooterAdClose() {
        if (isAdFree()) {
            return System.currentTimeMillis();
        } else {
            return new SharedPreferencesManager(context).getLong(LAST_FOOTER_AD_CLOSE);
        }
    }

    public void setLastPortfolioAdClose(Long lastAdMob) {
        new SharedPreferencesManager(context).putLong(LAST_PORTFOLIO_AD_CLOSE, lastAdMob);
    }

    public Long getLastPortfolioAdClose() {
        if (isAdFree()) {
            return System.currentTimeMillis();
        } else {
            return new SharedPreferencesManager(context).getLong(LAST_PORTFOLIO_AD_CLOSE);
        }
    }

    public void setLastNewsAdClose(Long lastAdMob) {
        new SharedPreferencesManager(context).putLong(LAST_NEWS_AD_CLOSE, lastAdMob);
    }

    public Long getLastNewsAdClose() {
        if (isAdFree()) {
            return System.currentTimeMillis();
        } else {
            return new SharedPreferencesManager(context).getLong(LAST_NEWS_AD_CLOSE);
        }
    }

    public void setLastAdClose(Long lastAdMob) {
        new SharedPreferencesManager(context).putLong(LAST_AD_CLOSE, lastAdMob);
    }

    public Long getLastAdClose() {
        if (isAdFree()) {
            return System.currentTimeMillis();
        } else {
            return new SharedPreferencesManager(context).getLong(LAST_AD_CLOSE);
        }
    }

    public void setOnesignalPlayerId(String onesignalPlayer) {
        new SharedPreferencesManager(context).putString(ONESIGNAL_PLAYER_ID, onesignalPlayer);
    }

    public String getOnesignalPlayerId() {
        return new SharedPreferencesManager(context).getString(ONESIGNAL_PLAYER_ID);
    }

    public void setOnesignalUser(String onesignalUser) {
        new SharedPreferencesManager(context).putString(ONESIGNAL_USER, onesignalUser);
    }

    public String getOnesignalUser() {
        return new SharedPreferencesManager(context).getString(ONESIGNAL_USER);
    }

    public void setLastVersion(Integer version) {
        new SharedPreferencesManager(context).putInteger(LAST_VERSION, version);
    }

    public Integer getLastVersion() {
        return new SharedPreferencesManager(context).getInteger(LAST_VERSION);
    }

    public void setShowPortfolio(Boolean sw) {
        new SharedPreferencesManager(context).putBoolean(SHOW_PORTFOLIO, sw);
    }

    public Boolean getShowPortfolio() {
        return new SharedPreferencesManager(context).getBoolean(SHOW_PORTFOLIO);
    }

    public void setPortfolioTab(Integer tab) {
        new SharedPreferencesManager(context).putInteger(PORTFOLIO_TAB, tab);
    }

    public Integer getPortfolioTab() {
        return new SharedPreferencesManager(context).getInteger(PORTFOLIO_TAB);
    }

    /**
     * setUser writes an empty cookie here whenever the signed-in user changes.
     */
    public void setCookie(String cookie) {
        new SharedPreferencesManager(context).putString(COOKIE, cookie);
    }

    public String getCookie() {
        return new SharedPreferencesManager(context).getString(COOKIE);
    }

    /**
     * setUser clears this with an empty string when the user changes.
     */
    public void setTalriRexLoggedId(String talriRexLoggedId) {
        new SharedPreferencesManager(context).putString(COIN_CODEX_LOGGED_ID, talriRexLoggedId);
    }

    public String getTalriRexLoggedId() {
        return new SharedPreferencesManager(context).getString(COIN_CODEX_LOGGED_ID);
    }

    /**
     * Logs only when Constants.SHOW_LOGS is set. setUser calls this with an empty string when the
     * user changes and the session is not confirmed.
     */
    public void setPhpSessId(String id) {
        if (Constants.SHOW_LOGS) {
            LogInterface.INSTANCE.writeLog("COOKIE", "setPhpSessId");
        }
        new SharedPreferencesManager(context).putString(PHPSESSID, id);
    }

    public String getPhpSessId() {
        return new SharedPreferencesManager(context).getString(PHPSESSID);
    }

    public void setOnlyStarred(Boolean starred) {
        new SharedPreferencesManager(context).putBoolean(ONLY_STARRED, starred);
    }

    public Boolean getOnlyStarred() {
        return new SharedPreferencesManager(context).getBoolean(ONLY_STARRED);
    }

    /**
     * Compares against the stored user before writing the new one; swapping that order would make
     * the comparison always equal and skip the reset. Both log lines use the label "getUser()":
     * the first shows the old user and the second the new one.
     */
    public void setUser(String user) {
        if (Constants.SHOW_LOGS) {
            LogInterface.INSTANCE.writeLog("COOKIE", "getUser() " + getUser());
        }
        if (Constants.SHOW_LOGS) {
            LogInterface.INSTANCE.writeLog("COOKIE", "getUser() " + user);
        }
        // On a change of user, clears the cookie and logged id, and also the session id unless
        // getConfirmSession is true. It then resets display settings to period "1D", no starred
        // coins, "USD", 100 rows and all coins shown. setPeriod("1D") may start a graph download,
        // and setCurrency may replace the application's currency coin, so this block can trigger
        // network and app-level work. Setting the same user again changes nothing.
        if (!getUser().equals(user)) {
            setPassword("");
            if (!getConfirmSession()) {
                setPhpSessId("");
            }
            setCookie("");
            setTalriRexLoggedId("");
            setPeriod("1D");
            setStarred( new HashSet<String>());
            setCurrency("USD");
            setShow(100);
            setOnlyStarred(false);
        }
        new SharedPreferencesManager(context).putString(USER, user);
    }

    /**
     * An empty result counts as no user in isAdFree and getAdFree.
     */
    public String getUser() {
        return new SharedPreferencesManager(context).getString(USER);
    }
    public void setPassword(String password) {
    }

    public void setLoadMore(Integer loadMore) {
        new SharedPreferencesManager(context).putInteger(LOAD_MORE, loadMore);
    }

    public Integer getLoadMore() {
        return new SharedPreferencesManager(context).getInteger(LOAD_MORE);
    }

    /**
     * Sum of the visible row count and the extra rows loaded; for example, a stored show of 0
     * (read as 100) plus a load more of 50 gives 150.
     */
    public Integer getShowAndLoadMore() {
        return getShow() + getLoadMore();
    }


    public void setShow(Integer showVal) {
        new SharedPreferencesManager(context).putInteger(SHOW, showVal);
    }

    /**
     * A stored 0 reads back as 100, so 0 cannot be kept as a row count; any other value is
     * returned as stored.
     */
    public Integer getShow() {
        int r = new SharedPreferencesManager(context).getInteger(SHOW);
        if (r == 0) {
            r = 100;
        }
        return r;
    }

    /**
     * When the code is in Constants.COIN_CURRENCY_LIST, first replaces the application's currency
     * coin with a copy from getCoinsCopy and then saves the code. Other codes are only logged and
     * saved.
     */
    public void setCurrencyTemp(String currencyTemp) {
        if (Constants.COIN_CURRENCY_LIST.contains(currencyTemp)) {
            MainApplication.getInstance().setCurrencyCoin(MainApplication.getInstance().getCoinsCopy(currencyTemp));
        }
        if (Constants.SHOW_LOGS) {
            LogInterface.INSTANCE.writeLog("currency", "=" + currencyTemp);
        }
        new SharedPreferencesManager(context).putString(CURRENCY_TEMP, currencyTemp);
    }

    public String getCurrencyTemp() {
        String text = new SharedPreferencesManager(context).getString(CURRENCY_TEMP);
        if (text.length() == 0) {
            text = "";
        }
        return text;
    }

    public void setCurrencyLastSelect(Long currencyLastSelect) {
        new SharedPreferencesManager(context).putLong(CURRENCY_LAST_SELECT, currencyLastSelect);
    }

    public Long getCurrencyLastSelect() {
        return new SharedPreferencesManager(context).getLong(CURRENCY_LAST_SELECT);
    }

    /**
     * Performs the same application update as setCurrencyTemp for codes in
     * Constants.COIN_CURRENCY_LIST, without the log line. setUser calls it with "USD".
     */
    public void setCurrency(String currency) {
        if (Constants.COIN_CURRENCY_LIST.contains(currency)) {
            MainApplication.getInstance().setCurrencyCoin(MainApplication.getInstance().getCoinsCopy(currency));
        }
        new SharedPreferencesManager(context).putString(CURRENCY, currency);
    }

    /**
     * An empty stored value reads as "USD", the same code setUser writes on a change of user.
     */
    public String getCurrency() {
        String text = new SharedPreferencesManager(context).getString(CURRENCY);
        if (text.length() == 0) {
            text = "USD";
        }
        return text;
    }
    public void setPeriodPortfolio(String period) {
        new SharedPreferencesManager(context).putString(PERIOD_PORTFOLIO, period);
    }

    /**
     * An empty stored value reads as "1D"; getStringPeriodPortfolio shows that case as "24H".
     */
    public String getPeriodPortfolio() {
        String text = new SharedPreferencesManager(context).getString(PERIOD_PORTFOLIO);
        if (text.length() == 0) {
            text = "1D";
        }
        return text;
    }

    public void setPeriodLastSelect(Long periodLastSelect) {
        new SharedPreferencesManager(context).putLong(PERIOD_LAST_SELECT, periodLastSelect);
    }

    public Long getPeriodLastSelect() {
        return new SharedPreferencesManager(context).getLong(PERIOD_LAST_SELECT);
    }

    /**
     * Overload with no callback; setUser uses it to reset the period.
     */
    public void setPeriod(String period) {
        setPeriod(period, null);
    }

    /**
     * Only a change of period does work. It resets load more to 0 through the application's
     * PreferenceInterface, saves the code, and requests graph points: "ATH" through
     * getAllAthGraphPoints and any other code through getAllGraphPoints with 1 as the first
     * argument. The caller's callback gets the messages sent to the first handler; those sent to
     * the second handler are dropped. Because getPeriod reads an empty entry as "1D", setting "1D"
     * with nothing stored counts as no change and starts no download. A null period throws on the
     * first equals.
     */
    public void setPeriod(String period, final Handler.Callback callback) {
        if (!period.equals(getPeriod())) {
            MainApplication.getInstance().getPreferenceInterface().setLoadMore(0);
            new SharedPreferencesManager(context).putString(PERIOD, period);
            if (period.equals("ATH")) {
                MainApplication.getInstance().getWebInterface().getAllAthGraphPoints(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        if (callback != null) {
                            callback.handleMessage(message);
                        }
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        return false;
                    }
                });
            } else {
                if (!period.equals("ATH")) {
                    MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, period, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            if (callback != null) {
                                callback.handleMessage(message);
                            }
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            return false;
                        }
                    });
                }
            }
        } else {
            // Same period as before: the value is rewritten and no graph is requested.
            new SharedPreferencesManager(context).putString(PERIOD, period);
        }
    }

    /**
     * An empty entry reads as "1D", which is also the value setPeriod compares against.
     */
    public String getPeriod() {
        String text = new SharedPreferencesManager(context).getString(PERIOD);
        if (text.length() == 0) {
            text = "1D";
        }
        return text;
    }

    /**
     * Reads the raw stored value rather than calling getPeriod, so an empty entry reaches the
     * empty-string branch and shows "24H", the label for getPeriod's "1D" default.
     */
    public String getStringPeriod() {
        return getStringPeriod(new SharedPreferencesManager(context).getString(PERIOD));
    }

    /**
     * Maps period codes to display labels: "1D" to "24H", "30D" to "1M", "90D" to "3M", "180D" to
     * "6M" and "365D" to "1Y". "1H", "3Y", "5Y", "YTD" and "ATH" keep their text, and any other
     * code, such as "7D" or "ALL", is returned unchanged. A null period throws.
     */
    public String getStringPeriod(String period) {
        if (period.length() == 0) {
            return "24H";
        } else if (period.equals("1H")) {
            return "1H";
        } else if (period.equals("1D")) {
            return "24H";
        } else if (period.equals("30D")) {
            return "1M";
        } else if (period.equals("90D")) {
            return "3M";
        } else if (period.equals("180D")) {
            return "6M";
        } else if (period.equals("365D")) {
            return "1Y";
        } else if (period.equals("3Y")) {
            return "3Y";
        } else if (period.equals("5Y")) {
            return "5Y";
        } else if (period.equals("YTD")) {
            return "YTD";
        } else if (period.equals("ATH")) {
            return "ATH";
        } else {
            return period;
        }
    }

    /**
     * Applies the same mapping as getStringPeriod to the portfolio period. A change to one table
     * needs the same change in the other to keep their labels in step.
     */
    public String getStringPeriodPortfolio() {
        String text = new SharedPreferencesManager(context).getString(PERIOD_PORTFOLIO);
        if (text.length() == 0) {
            return "24H";
        } else if (text.equals("1H")) {
            return "1H";
        } else if (text.equals("1D")) {
            return "24H";
        } else if (text.equals("30D")) {
            return "1M";
        } else if (text.equals("90D")) {
            return "3M";
        } else if (text.equals("180D")) {
            return "6M";
        } else if (text.equals("365D")) {
            return "1Y";
        } else if (text.equals("3Y")) {
            return "3Y";
        } else if (text.equals("5Y")) {
            return "5Y";
        } else if (text.equals("YTD")) {
            return "YTD";
        } else if (text.equals("ATH")) {
            return "ATH";
        } else {
            return text;
        }
    }

    /**
     * True when the last news sync is more than 8000 ms (8 s) old; for example, a sync at now −
     * 9000 ms gives true and one at now − 5000 ms gives false.
     */
    public Boolean isTimeToSyncNews() {
        if (new SharedPreferencesManager(context).getLong(LAST_SYNC_NEWS) < System.currentTimeMillis() - 8000) {
            return true;
        } else {
            return false;
        }
    }

    public void setLastSyncNews(Long time) {
        new SharedPreferencesManager(context).putLong(LAST_SYNC_NEWS, time);
    }

    /**
     * Applies the same check with a 20000 ms (20 s) window for the full coin list; a sync 25 s ago
     * gives true.
     */
    public Boolean isTimeToSyncAllCoins() {
        if (new SharedPreferencesManager(context).getLong(LAST_SYNC_ALL_COINS) < System.currentTimeMillis() - 20000) {
            return true;
        } else {
            return false;
        }
    }

    public void setLastSyncAllCoins(Long time) {
        new SharedPreferencesManager(context).putLong(LAST_SYNC_ALL_COINS, time);
    }

    public Long getLastSyncAllCoins() {
        return new SharedPreferencesManager(context).getLong(LAST_SYNC_ALL_COINS);
    }

    /**
     * setUser passes an empty HashSet here on a change of user.
     */
    public void setStarred(Set<String> set) {
        new SharedPreferencesManager(context).putSet(STARRED, set);
    }

    public Set<String> getStarred() {
        return new SharedPreferencesManager(context).getSet(STARRED);
    }

    public void setAccessToken(String accessToken) {
        new SharedPreferencesManager(context).putString(ACCESS_TOKEN, accessToken);
    }

    public String getAccessToken() {
        return new SharedPreferencesManager(context).getString(ACCESS_TOKEN);
    }

    /**
     * Posts settings only while the application reports itself active; otherwise nothing is sent.
     * Both result handlers return false without using the message, so nothing is done with either
     * reply.
     */
    public void saveSettings() {
        if (MainApplication.getInstance().isActive()) {
            MainApplication.getInstance().getWebInterface().postSaveSettings(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    return false;
                }
            });
        }
    }

    /**
     * Stores the raw JSON text per period; for example, "1D" writes "GRAPH_POINTS_1D". Parsing is
     * left to callers.
     */
    public void setLastGraphPoints(String jsonObject,String period) {
        new SharedPreferencesManager(context).putString(GRAPH_POINTS + period, jsonObject);
    }

    public String getLastGraphPoints(String period) {
        return new SharedPreferencesManager(context).getString(GRAPH_POINTS + period);
    }
    /**
     * Writes "GRAPH_" + period, the same key that isTimeToGetGraph and getLastGraphDate read.
     */
    public void setLastGraphDate(Long lastDate, String period) {
        new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB + period, lastDate);
    }
    /**
     * Sets each of the twelve GRAPH_OFF_DB_* constant keys to 0 in turn, covering every period
     * from 1H to ATH, including 7D and ALL.
     */
    public void resetLastGraphDate() {
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_1H, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_1D, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_7D, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_30D, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_90D, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_180D, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_1Y, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_3Y, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_5Y, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_YTD, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_ALL, 0L);
            new SharedPreferencesManager(context).putLong(GRAPH_OFF_DB_ATH, 0L);
    }
    public Long getLastGraphDate(String period) {
        return new SharedPreferencesManager(context).getLong(GRAPH_OFF_DB + period);
    }

    /**
     * True when the date stored under "GRAPH_" + period is 0 or more than 600000 ms (10 min) old.
     * For example, a fetch 11 minutes ago gives true and one 5 minutes ago gives false.
     */
    public Boolean isTimeToGetGraph(String period) {
        Long lastTime = new SharedPreferencesManager(context).getLong(GRAPH_OFF_DB + period);
        if (lastTime.equals(0L) || lastTime < (System.currentTimeMillis() - 600000)) {
            return true ;
        } else {
            return false;
        }
    }

    /**
     * Returns the hours covered by each period code. Fixed periods use 24-hour days and 365-day
     * years; for example, "3Y" gives 24 × 365 × 3 = 26280. Unknown codes, including "ATH", fall to
     * the 24-hour default.
     */
    public Long getPeriodInHours(String period) {
        switch(period){
            case "1H" :
                return 1L;
            case "1D" :
                return 24L;
            case "7D" :
                return 24L*7;
            case "30D" :
                return 24L*30;
            case "90D" :
                return 24L*90;
            case "180D" :
                return 24L*180;
            case "365D" :
                return 24L*365;
            case "3Y" :
                return 24L*365*3;
            case "5Y" :
                return 24L*365*5;
            case "ALL" :
                // For "ALL", calMin is the current moment with its year set to 2009, so the span
                // runs back to the same date and time in 2009. The millisecond difference is
                // divided by 3600000 with integer division.
                Calendar cal = Calendar.getInstance();
                Calendar calMin = Calendar.getInstance();
                calMin.set(Calendar.YEAR,2009);
                return (cal.getTimeInMillis() - calMin.getTimeInMillis())/ (60*60 * 1000);
            // For "YTD", the result is 24 × day of year minus (24 − hour + 1); for example, day 10
            // at 14:00 gives 240 − 11 = 229 hours.
            case "YTD" :
                Calendar calYTD = Calendar.getInstance();
                Long ytdDay = Long.valueOf( calYTD.get(Calendar.DAY_OF_YEAR)) ;
                Long ytdHour =  ( (24L-calYTD.get(Calendar.HOUR_OF_DAY)) +1L)  ;

                return (24*ytdDay)-(ytdHour );

            default:
                return 24L;
        }
    }

    /**
     * Second counterparts of getPeriodInHours, with the same cases and the same default; for
     * example, "5Y" gives 86400 × 365 × 5 = 157680000.
     */
    public Long getPeriodInSeconds(String period) {
        switch(period){
            case "1H" :
                return 60*60L;
            case "1D" :
                return 60*60*24L;
            case "7D" :
                return 60*60*24*7L;
            case "30D" :
                return 60*60*24*30L;
            case "90D" :
                return 60*60*24*90L;
            case "180D" :
                return 60*60*24*180L;
            case "365D" :
                return 60*60*24*365L;
            case "3Y" :
                return 60*60*24*365*3L;
            case "5Y" :
                return 60*60*24*365*5L;
            // "ALL" uses the same 2009 anchor as getPeriodInHours but divides by 1000 to get
            // seconds.
            case "ALL" :
                Calendar cal = Calendar.getInstance();
                Calendar calMin = Calendar.getInstance();
                calMin.set(Calendar.YEAR,2009);
                return (cal.getTimeInMillis() - calMin.getTimeInMillis())/ (1000);
            // "YTD" takes the hour count from the same formula and multiplies it by 3600; for
            // example, 229 hours give 824400 seconds.
            case "YTD" :
                Calendar calYTD = Calendar.getInstance();
                Long ytdDay = Long.valueOf( calYTD.get(Calendar.DAY_OF_YEAR)) ;
                Long ytdHour =  ( (24L-calYTD.get(Calendar.HOUR_OF_DAY)) +1L)  ;
                return ((24*ytdDay)-(ytdHour ))*60*60;

            default:
                return 60*60*24L;
        }
    }
}
