/*
 * Holds app-wide settings, analytics event names, navigation keys and currency tables as static
 * fields. The final int and String fields are compile-time constants that javac copies into the
 * classes that use them, so changing one needs those classes recompiled. The non-final Boolean,
 * Integer, int and Class fields are read at run time, and any code may reassign them. The four
 * collections are filled by static blocks when the class is first initialized. Their final
 * modifier fixes only the reference, so callers can still add or remove entries.
 */
package com.talrirex.coincodexapp.utilities;

import com.talrirex.coincodexapp.activities.main.MainActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Constants {
    /**
     * These flags are non-final, so a change made at run time takes effect for any code that reads
     * them afterwards.
     */
    public static boolean SHOW_LOGS = true;
    public static boolean LOG_CONSUMPTION = false;
    public static boolean HYPERLOG = false;
    public static boolean SHOW_HTML_ERRORS = false;
    /**
     * Boxed Integer fields can be reassigned, even to null, and a null value throws
     * NullPointerException wherever it is unboxed into an int.
     */
    public static Integer SCROLL_LOCK_DELAY = 120;
    public static Integer DELAY_SEARCH = 700;
    public static Integer LOAD_MORE_COUNT = 25;
    public static Integer GRAPH_COUNT = 150;
    public static Integer GRAPH_COUNT_ALL = 2000;
    public static Integer GRAPH_COUNT_ATH = 75;
    public static Integer GRAPH_COUNT_ADDED = 30;

    public static Integer GRAPH_POINTS_SAMPLES = 8;
    /**
     * Copies GRAPH_COUNT's value, 150, once at class initialization, which works because
     * GRAPH_COUNT is declared earlier; later assignments to GRAPH_COUNT do not update this field.
     */
    public static Integer GRAPH_POINTS_SAMPLES_BIG = GRAPH_COUNT;
    public static Integer GRAPH_POINTS_SAMPLES_ATH = 100;
    /**
     * Likewise takes LOAD_MORE_COUNT's starting value, 25, and does not follow later changes to
     * it.
     */
    public static Integer CANDLES_POINTS_SAMPLES_BIG = LOAD_MORE_COUNT;
    public static Integer SMALL_GRAPH_SQUEEZ = 20;
    public static Integer GRAPH_SUBSTRACT_AMOUNT = 1500000000;
    
    /**
     * The literal [shortname] token stays as plain text inside this URL; nothing in this class
     * substitutes it.
     */
    public static String ASSET_URL = "https://talrirex.com/en/resources/images/admin/coins/[shortname].png:resizebox?128x128";

    /**
     * Response codes run from -1 to 4 with 0 not among them, and each value is distinct.
     */
    public static final int RESPONSE_NO_INTERNET = -1;
    public static final int RESPONSE_API_AD_NEWS = 1;
    public static final int RESPONSE_API_AD_COINS = 2;
    public static final int RESPONSE_API_METADATA = 3;
    public static final int RESPONSE_API_REFRESH = 4;

    /**
     * All but FIREBASE_ANALYTICS_EVENT_APP_FULL_OPEN start with cc_, and each is a compile-time
     * String whose text is inlined where it is used.
     */
    public static final String FIREBASE_ANALYTICS_EVENT_PORTFOLIO_ADD = "cc_portfolio_add";
    public static final String FIREBASE_ANALYTICS_EVENT_PORTFOLIO_EDIT = "cc_portfolio_edit";
    public static final String FIREBASE_ANALYTICS_EVENT_PORTFOLIO_DELETE = "cc_portfolio_delete";
    public static final String FIREBASE_ANALYTICS_EVENT_WATCHLIST_SHOW_HIDE = "cc_watch_list";
    public static final String FIREBASE_ANALYTICS_EVENT_WATCHLIST_ADD = "cc_coin_watchlist";
    public static final String FIREBASE_ANALYTICS_EVENT_CHART_RANGE = "cc_chart_range";
    public static final String FIREBASE_ANALYTICS_EVENT_CURRENCY = "cc_currency";
    public static final String FIREBASE_ANALYTICS_EVENT_NEWS = "cc_news_click";
    public static final String FIREBASE_ANALYTICS_EVENT_CURRENCY_BUTTON = "cc_currency_button";
    public static final String FIREBASE_ANALYTICS_EVENT_COIN_BUY = "cc_buy_coin";
    public static final String FIREBASE_ANALYTICS_EVENT_COIN_SHARE = "cc_coin_share";
    public static final String FIREBASE_ANALYTICS_EVENT_COIN_CLICK = "cc_coin_click";
    public static final String FIREBASE_ANALYTICS_EVENT_AD_CLICK = "cc_ad_click";
    public static final String FIREBASE_ANALYTICS_EVENT_AD_IMPRESSION = "cc_ad_impression";
    public static final String FIREBASE_ANALYTICS_EVENT_AD_HIDE = "cc_ad_hide";
    public static final String FIREBASE_ANALYTICS_EVENT_APP_FULL_OPEN = "app_full_open";
    
    /**
     * These action values match ANALYTICS_ACTION_CLICK, CLOSE and IMPRESSION letter for letter, so
     * an action string alone does not tell which group it came from.
     */
    public static final String FIREBASE_ANALYTICS_ACTION_CLICK = "click";
    public static final String FIREBASE_ANALYTICS_ACTION_CLOSE = "close";
    public static final String FIREBASE_ANALYTICS_ACTION_IMPRESSION = "impression";
    
    public static final String FIREBASE_ANALYTICS_CATEGORY_AD_COIN_LIST = "ad_coinList";
    public static final String FIREBASE_ANALYTICS_CATEGORY_AD_COIN_NEWS_LIST = "ad_coinNewsList";
    public static final String FIREBASE_ANALYTICS_CATEGORY_AD_NEWS_LIST = "ad_newsList";

    public static final String FIREBASE_ANALYTICS_VIEWS_PORTFOLIO = "portfolio";
    public static final String FIREBASE_ANALYTICS_VIEWS_SETTINGS = "settings";
    public static final String FIREBASE_ANALYTICS_VIEWS_COIN_PAGE = "coinPage";
    public static final String FIREBASE_ANALYTICS_VIEWS_COIN_LIST = "coinList";
    public static final String FIREBASE_ANALYTICS_VIEWS_DETAILS_TAB = "detailsTab";
    public static final String FIREBASE_ANALYTICS_VIEWS_NEWS_TAB = "newsTab";
    public static final String FIREBASE_ANALYTICS_VIEWS_EXCHANGES_TAB = "exchangesTab";

    public static final String FIREBASE_ANALYTICS_PARAM_SHOW = "show";
    public static final String FIREBASE_ANALYTICS_PARAM_HIDE = "hide";
    public static final String FIREBASE_ANALYTICS_PARAM_ADD = "add";
    public static final String FIREBASE_ANALYTICS_PARAM_EDIT = "edit";
    public static final String FIREBASE_ANALYTICS_PARAM_DELETE = "delete";
    public static final String FIREBASE_ANALYTICS_PARAM_PARENT_VIEW = "parent_view";
    public static final String FIREBASE_ANALYTICS_PARAM_RANGE = "range";
    public static final String FIREBASE_ANALYTICS_PARAM_SYMBOL = "symbol";
    public static final String FIREBASE_ANALYTICS_PARAM_TITLE = "title";
    public static final String FIREBASE_ANALYTICS_PARAM_ROW = "row";

    public static final String ANALYTICS_CATEGORY_NEWS_SHARE = "NewsShare";
    public static final String ANALYTICS_CATEGORY_COIN_SHARE = "CoinShare";
    public static final String ANALYTICS_CATEGORY_EXHANGE_DETAILS_OUT = "ExchangeDetailsExchangeOut";
    public static final String ANALYTICS_CATEGORY_WIDGET = "Widget";
    public static final String ANALYTICS_CATEGORY_REVIEW = "AppReview";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_NEWS_LIST = "NativeAdListNews";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_COIN_LIST = "NativeAdListCoins";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_NEWS_COIN_LIST = "NativeAdListCoinNews";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_PORTFOLIO_LIST = "NativeAdListPortfolio";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_OPTIONS = "NativeAdOptions";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_COIN_BUTTONS_TRADE = "NativeAdButtonsTrade";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_COIN_BUTTONS_BUY = "NativeAdButtonsBuy";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_COIN_BUTTONS_MARGIN = "NativeAdButtonsMargin";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_HOME_HOT_TRADE_NOW = "NativeAdHomeHotButton";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_COIN_DETAILS = "NativeAdCoinDetails";
    public static final String ANALYTICS_CATEGORY_AD_NATIVE_STICKY_FOOTER = "NativeAdStickyFooter";
    
    public static final String ANALYTICS_CATEGORY_APP_LOAD_TIME = "app_load_time";
    
    public static final String ANALYTICS_CATEGORY_COIN_TAB_GENERAL = "CoinTabGeneral";
    public static final String ANALYTICS_CATEGORY_COIN_TAB_MARKET = "CoinTabMarket";
    public static final String ANALYTICS_CATEGORY_COIN_TAB_NEWS = "CoinTabNews";
    public static final String ANALYTICS_CATEGORY_COIN_TAB_PREDICTION = "CoinTabPrediction";

    public static final String ANALYTICS_ACTION_CLICK = "click";
    public static final String ANALYTICS_ACTION_CLOSE = "close";
    public static final String ANALYTICS_ACTION_OPEN = "open";
    public static final String ANALYTICS_ACTION_IMPRESSION = "impression";
    /**
     * Same text as ANALYTICS_ACTION_IMPRESSION, so the two constants are equal and cannot be told
     * apart by value.
     */
    public static final String ANALYTICS_ACTION_IMPRESSION_ON_LIST = "impression";
    public static final String ANALYTICS_ACTION_RATING = "rating";
    public static final String ANALYTICS_ACTION_RATING_CLICK = "rating_click";
    public static final String ANALYTICS_ACTION_FEEDBACK_CLICK = "feedback_click";
    public static final String ANALYTICS_ACTION_HIDE = "hide";
    public static final String ANALYTICS_ACTION_REMIND = "remind";
    public static final String ANALYTICS_ACTION_FEEDBACK = "feedback";

    public static final String ANALYTICS_LABEL_PORTFOLIO = "portfolio";
    public static final String ANALYTICS_LABEL_COINTICKER = "coinTicker";
    public static final String ANALYTICS_LABEL_WATCHLIST = "watchlist";
    public static final String ANALYTICS_LABEL_TOPCOINS = "topCoins";
    public static final String ANALYTICS_LABEL_TOPCOINS_COMPACT = "topCoinsCompact";
    
    /**
     * These keys carry the talrirex_ prefix, unlike the other user property names below.
     */
    public static final String USER_PROPERTY_USER_ID = "talrirex_user_id";
    public static final String USER_PROPERTY_DEVICE_ID = "talrirex_device_id";

    public static final String USER_PROPERTY_ALERTS_EXPIRED = "alerts_expired";
    public static final String USER_PROPERTY_ALERTS_NUM = "alerts_num";
    public static final String USER_PROPERTY_ALERTS_ACTIVE = "alerts_active";
    public static final String USER_PROPERTY_ALERTS_ACTIVE_NUM = "alerts_active_num";
    public static final String USER_PROPERTY_PORTFOLIO = "portfolio";
    public static final String USER_PROPERTY_PORTFOLIO_NUM = "portfolio_num";
    public static final String USER_PROPERTY_WATCHLIST = "watchlist";
    public static final String USER_PROPERTY_WATCHLIST_NUM = "watchlist_num";

    public static final int SHOW_DEFAULT = 100;
    /**
     * PERIODIC_PING_SECONDS is 300, the same as SYNC_GRAPH_SEC's starting value, but the two are
     * separate fields.
     */
    public static final int PERIODIC_PING_SECONDS = 300;
    /**
     * PERIODIC_REPORT_SECONDS and PERIODIC_CLEAN_REALM_SECONDS are both 10 but independent, so
     * either can change alone.
     */
    public static final int PERIODIC_REPORT_SECONDS = 10;
    public static final int PERIODIC_CLEAN_REALM_SECONDS = 10;
    /**
     * MENU_NUM_ITEMS is 5, matching page indices 0 to 4 (PAGE_HOME to PAGE_EXCHANGES); PAGE_ALERTS
     * and PAGE_SETTINGS, at 5 and 6, lie past that count.
     */
    public static final int MENU_NUM_ITEMS = 5;
    public static final int PAGE_HOME = 0;
    public static final int PAGE_LIST = 1;
    public static final int PAGE_PORTFOLIO = 2;
    public static final int PAGE_NEWS = 3;
    public static final int PAGE_EXCHANGES = 4;
    public static final int PAGE_ALERTS = 5;
    public static final int PAGE_SETTINGS = 6;

    /**
     * Several redirect values repeat other constants' text, such as "portfolio" in
     * USER_PROPERTY_PORTFOLIO and "exchanges" in REDIRECT_TAB_EXCHANGES, so a bare string does not
     * reveal which group it belongs to.
     */
    public static final String REDIRECT_SCREEN_CALCULATOR = "calculator";
    public static final String REDIRECT_SCREEN_WIDGETS = "widgets";
    public static final String REDIRECT_SCREEN_WEB = "web";
    public static final String REDIRECT_SCREEN_COIN_OVERVIEW = "coinOverview";
    public static final String REDIRECT_SCREEN_PORTFOLIO = "portfolio";
    public static final String REDIRECT_SCREEN_EXCHANGES = "exchanges";
    public static final String REDIRECT_SCREEN_NEWSLIST = "newsList";
    public static final String REDIRECT_SCREEN_COINLIST = "coinList";

    /**
     * These values are the names of the ANALYTICS_CATEGORY_AD_NATIVE_* constants spelled out as
     * text, not those constants' values such as "NativeAdListNews".
     */
    public static final String PREFERENCE_NATIVE_NEWS_LIST = "ANALYTICS_CATEGORY_AD_NATIVE_NEWS_LIST";
    public static final String PREFERENCE_NATIVE_COIN_LIST = "ANALYTICS_CATEGORY_AD_NATIVE_COIN_LIST";
    public static final String PREFERENCE_NATIVE_PORTFOLIO_LIST = "ANALYTICS_CATEGORY_AD_NATIVE_PORTFOLIO_LIST";

    public static final String REDIRECT_TAB_GENERAL = "general";
    public static final String REDIRECT_TAB_PREDICTIONS = "predictions";
    public static final String REDIRECT_TAB_NEWS = "news";
    public static final String REDIRECT_TAB_EXCHANGES = "exchanges";
    public static final String REDIRECT_TAB_ADD = "add";
    public static final String REDIRECT_TAB_OVERVIEW = "overview";
    public static final String REDIRECT_TAB_HOLDINGS = "holdings";
    public static final String REDIRECT_TAB_WIDGETS = "widgets";
    public static final String REDIRECT_TAB_WEB = "web";
    /**
     * Filled with BTC and ETH by the first static block below; it holds the same entries as
     * CRYPTO_CURRENCY_LIST but is a separate set, so changing one leaves the other as it was.
     */
    public static final Set<String> COIN_CURRENCY_LIST = new HashSet<>();
    public static final String NOTIFICATION_BREAKING_NEWS = "breaking_news";
    public static final String NOTIFICATION_TOP_3_COINS = "top_3";
    public static final String NOTIFICATION_DAILY_RECAP = "daily_recap";
    public static final String NOTIFICATION_BITCOIN = "bitcoin_sudden";
    /**
     * Message texts whose names carry a status code; 423 has two, one for login and one for
     * registration.
     */
    public static final String HTTP_CODE_423_FOR_LOGIN = "Please confirm your email";
    public static final String HTTP_CODE_423_FOR_REGISTER = "password is not equal to password_confirm";
    public static final String HTTP_CODE_409 = "Email is already registered";
    public static final String HTTP_CODE_403 = "Wrong username or password";
    public static final String HTTP_CODE_422 = "Please agree to privacy policy and terms of service";
    /**
     * OK, NOK and SKIP take the distinct values 1, 0 and 2, so SKIP is neither the success value
     * nor the failure value.
     */
    public static final int PIN_LOCK_CALLBACK_OK = 1;
    public static final int PIN_LOCK_CALLBACK_NOK = 0;
    public static final int PIN_LOCK_CALLBACK_SKIP = 2;
    /**
     * ALERT_DELETE and ALERT_EDIT reuse 0 and 1, the same values as PIN_LOCK_CALLBACK_NOK and OK,
     * so only context tells them apart.
     */
    public static final int ALERT_DELETE = 0;
    public static final int ALERT_EDIT = 1;
    public static final int HOME_ITEMS_NUMBER = 10;
    public static final String ANONYMOUS_USER = "anonymous";
    /**
     * These sync intervals are plain non-final ints, so they can be changed at run time, unlike
     * the final periodic intervals above.
     */
    public static int SYNC_GRAPH_SEC = 300;
    public static int SYNC_TICKER_SEC = 3;
    /**
     * Final boolean literals are compile-time constants, so code guarded by them may be compiled
     * out, and flipping one needs its users recompiled.
     */
    public static final boolean SHOW_K = false;
    public static final boolean CRYPTO_PERCENTAGE_CALCULATION = true;
    public static final boolean REALM_LOG = false;

    public static final String PERIOD_ALL = "ALL";
    public static final String PERIOD_ATH = "ATH";
    public static final String PERIOD_1H = "1H";
    public static final String PERIOD_1D = "1D";
    public static final String PERIOD_7D = "7D";
    public static final String PERIOD_30D = "30D";
    public static final String PERIOD_90D = "90D";
    public static final String PERIOD_180D = "180D";
    public static final String PERIOD_365D = "365D";
    public static final String PERIOD_3Y = "3Y";
    public static final String PERIOD_5Y = "5Y";
    public static final String PERIOD_YTD = "YTD";

    /**
     * MAX_COINS is 23 times PAGE_SIZE and MIN_COINS is 5 times it; MAX_NUMBER_FOR_GRAPH_POINTS
     * equals GRAPH_COUNT's starting 150 but does not follow changes to it.
     */
    public static final int PAGE_SIZE = 100;
    public static final int MIN_COINS = 500;
    public static final int MAX_COINS = 2300;
    public static final int MAX_NUMBER_FOR_GRAPH_POINTS = 150;
    
    /**
     * Non-final, so it can be pointed at another activity class at run time; taking a class
     * literal does not initialize MainActivity when Constants loads.
     */
    public static Class<?> firstActivity = MainActivity.class;

    public static final String CURRENCY_USD = "USD";
    /**
     * Maps a currency code to its display symbol; USD, CAD and AUD all map to "$", and a code with
     * no entry yields null from get.
     */
    public static final Map<String, String> CURRENCY_SYMBOLS = new HashMap<>();
    public static final Set<String> CRYPTO_CURRENCY_LIST = new HashSet<>();
    public static final Set<String> POPULAR_CURRENCY_LIST = new HashSet<>();

    public static final boolean USE_PACKED_COINS = true;
    public static final boolean BACKUP_TO_ALL_COINS_UNPACKED = false;
    public static final boolean GET_ALL_COINS = true;

    public static final boolean WAIT_FOR_GRAPHS = false;
    public static final Boolean GO_TO_LIST_AFTER_LOGIN = false;
    /**
     * Boolean is not a compile-time constant type, so this field copies GO_TO_LIST_AFTER_LOGIN at
     * class initialization; that works because the field it copies is declared, and so set, first.
     */
    public static final Boolean SHOW_NULL_PORTFOLIO_COINS = Constants.GO_TO_LIST_AFTER_LOGIN;
    

    public static final String SORT_FIELD_COIN = "symbol";
    public static final String SORT_FIELD_SHORTNAME = "shortname";
    public static final String SORT_FIELD_PRICE = "last_price_usd";
    /**
     * Unlike the other sort fields, this text contains a literal [period] token that this class
     * never replaces.
     */
    public static final String SORT_FIELD_CHANGE = "price_change_[period]_percent";
    public static final String SORT_FIELD_VOLUME = "volume_24_usd";
    public static final String SORT_FIELD_VOLUME_SUM = "volume_sum";
    public static final String SORT_FIELD_MARKETCAP = "last_market_cap_usd";
    public static final String SORT_FIELD_HOLDINGS = "holdings";
    public static final String SORT_FIELD_QTY = "qty";
    public static final String SORT_FIELD_PROFIT_LOSS = "pl";
    public static final String SORT_FIELD_EXCHANGE_VOLUME = "volume";
    public static final String SORT_FIELD_CREATED = "created";

    static {
        // Static blocks run in source order after the field initializers above them, so each
        // collection already exists when it is filled.
        COIN_CURRENCY_LIST.add("BTC");
        COIN_CURRENCY_LIST.add("ETH");
    }

    static {
        // Each value is a single Unicode symbol; putting the same key twice would replace its
        // earlier symbol.
        CURRENCY_SYMBOLS.put("BTC", "Ƀ");
        CURRENCY_SYMBOLS.put("ETH", "Ξ");
        CURRENCY_SYMBOLS.put("USD", "$");
        CURRENCY_SYMBOLS.put("EUR", "€");
        CURRENCY_SYMBOLS.put("GBP", "£");
        CURRENCY_SYMBOLS.put("CAD", "$");
        CURRENCY_SYMBOLS.put("AUD", "$");
        CURRENCY_SYMBOLS.put("JPY", "¥");
        CURRENCY_SYMBOLS.put("KRW", "₩");
        CURRENCY_SYMBOLS.put("ZAR", "R");
    }

    static {
        // Repeats BTC and ETH from COIN_CURRENCY_LIST; adding a code already present leaves a
        // HashSet unchanged.
        CRYPTO_CURRENCY_LIST.add("BTC");
        CRYPTO_CURRENCY_LIST.add("ETH");
    }

    static {
        // A HashSet keeps no order, so iterating POPULAR_CURRENCY_LIST need not give GBP, EUR, USD
        // in the order they were added.
        POPULAR_CURRENCY_LIST.add("GBP");
        POPULAR_CURRENCY_LIST.add("EUR");
        POPULAR_CURRENCY_LIST.add("USD");
    }

}
