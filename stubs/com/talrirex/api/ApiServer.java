package com.talrirex.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/*
 * Stand-in for the TalriRex API server and its websocket ticker, which can't be had: a small working server (JDK
 * HttpServer + Java-WebSocket) on 127.0.0.1 that computes its answers from the data files in stubs/api-data/ (coins,
 * price histories, exchanges and pairs, news, currencies, ads, seed accounts) and from what the app sends it (accounts,
 * sessions, settings, watchlist, portfolio, alerts, reports). State lives in memory; the data files are never written.
 *
 *   ApiServer server = ApiServer.start(new File("stubs/api-data"));   // free ports on 127.0.0.1
 *   server.getBaseUrl()        -> "http://127.0.0.1:<port>/"
 *   server.getWebSocketUrl()   -> "ws://127.0.0.1:<port2>/ticker"  (the app appends "?array=pack", "&compress=1")
 *   server.updatePrice("BTC", 65000.0);   // new price point: ticker push, alerts filled, user_data pushes
 *   server.stop();
 *   Alone: java -cp <classes>:gson-2.10.1.jar:Java-WebSocket-1.5.7.jar:slf4j-api.jar com.talrirex.api.ApiServer
 *          [dataDir=stubs/api-data] [httpPort=0] [wsPort=0]        (prints both URLs, runs until killed)
 * Other Java members for tests and runs: issueCaptchaToken(), socialToken(provider, email), getMails(to),
 * setAdFreeUntil(email, ms), getReports(), getImpressions(adName).
 *
 * ===================================================== API =====================================================
 * CONVENTIONS
 *  - Every path below is relative to the base URL. Responses are JSON (UTF-8) unless noted. Errors: a non-2xx status
 *    with {"error": "<text>"} ({"message": "<text>"} for the password reset calls): 400 bad input, 401 not signed in
 *    or invalid sign-in token, 404 unknown thing, 405 wrong method, 500 server bug.
 *  - Request bodies: a JSON object (Content-Type: application/json) or form fields (application/x-www-form-urlencoded,
 *    flat values only; booleans as true/false/1/0). PUT /api/user/settings needs JSON (nested values).
 *  - Session: the "token" of a login response, sent back as "Authorization: Bearer <token>" (or Cookie
 *    "PHPSESSID=<token>", which login responses also set). Calls marked [auth] answer 401 without a valid session;
 *    [opt] calls use it when present.
 *  - Times: histories, candles, "created" and "time" are unix SECONDS; "time_*_at" and "ad_free_until" are unix MS;
 *    "*_at", "*date", "last_update" are "yyyy-MM-dd HH:mm:ss" UTC (ath_data dates "yyyy-MM-dd").
 *    The data files are a snapshot (see "snapshot" in them); every time in them is shifted so that the snapshot
 *    time is the server's start time (rounded down to 5 minutes): the last history point is "now".
 *  - Periods: 1H 1D 7D 30D 90D 180D 365D YTD 3Y 5Y ALL ATH (ALL = whole history, ATH = from the all-time high to now).
 *    Unknown period -> 400. Prices are USD. {id} of a coin = its symbol or its shortname (case-insensitive).
 *  - Coin object (models.Coin fields): symbol, display_symbol, name, shortname, image (icon URL on this server),
 *    last_price_usd, price_change_{1H,1D,7D,30D,90D,180D,365D,YTD,3Y,5Y,ATH}_percent (null where the history is
 *    shorter), volume_24_usd (sum of its pairs' volumes), display "true", supply (long), flags ("stable"|""),
 *    last_update, ico_end null, currency "USD", include_supply "true", created (s, first history point),
 *    created_date, last_market_cap_usd = market_cap_usd = price*supply, ath_usd (String), ath_date, ath_price_usd,
 *    ath_price_btc, ath_price_eth, volume_rank, market_cap_rank, stable (bool).
 *
 * COINS AND MARKET (no session needed)
 *  GET /api/coins?page=0&size=100&sort=last_market_cap_usd&order=desc&search=&symbols=BTC,ETH&min_volume=&pack=0
 *      -> {"page","size","total","data":[coin…]}. page from 0; size 1..500; sort = any coin field (nulls last);
 *      order asc|desc; search matches symbol/name/shortname; symbols = comma list (unknown ones are left out);
 *      min_volume drops coins below that 24h volume; pack=1 -> "data":{"columns":[field…],"data":[[value…]…]}.
 *  GET /api/coins/stable                  -> ["USDT","USDC",…]
 *  GET /api/coins/new?days=90&limit=20    -> [coin…] listed in the last `days`, newest first ("created")
 *  GET /api/coins/top?limit=10            -> ["BTC","ETH",…] by market cap
 *  GET /api/coins/{id}                    -> coin; 404 unknown
 *  GET /api/coins/{id}/history?period=7D&points=150[&start=yyyy-MM-dd]
 *      -> [[time, price]…]: the price at the period's start, the history points in it, the price now; at most
 *      `points` (2..5000) of them, those nearest to an even time grid. start overrides the period's start.
 *  GET /api/coins/{id}/candles?period=7D&count=25   (count 1..500)
 *      -> [{"time_start","time_end","price_open_usd","price_high_usd","price_low_usd","price_close_usd"}…]
 *      (models.CandlePoint fields): open/close = price at the bounds, high/low over the points inside.
 *  GET /api/graphs?period=7D&points=150[&symbols=BTC,ETH]  -> {"period","points","data":{"BTC":[[time,price]…],…}}
 *      (all coins when symbols is missing; period ATH gives each coin's ATH-to-now graph)
 *  GET /api/coins/{id}/details -> the JSON models.CoinDetails parses with Gson: the coin fields plus coin_name,
 *      slug, description (HTML), website, whitepaper, total_supply (String|null), platform (symbol|null),
 *      release_date (yyyy-MM-dd), ico_price (num|null), today_open, price_high_24_usd, price_low_24_usd,
 *      cycle_low_usd/cycle_high_usd (min/max of the last 4 years), ranges {"1H"…"ALL": {min,max}},
 *      initial_data {date, price_usd, price_btc, price_eth (Strings)}, initial_data_ico (same, only with an ICO
 *      price), trading_since, ath_data {ath_usd, ath_usd_date, ath_btc, ath_btc_date, ath_eth, ath_eth_date},
 *      social {twitter, reddit, explorer, explorer1, github, discord, telegram, medium, youtube: URLs, only those
 *      known; {} when none}, socials [{name,label,value}], exchanges {shortname: {name, shortname, root_name,
 *      volume_sum_usd, price_weighted_usd, last_update, trusted, promoted, premium}}, pairs [pair…] (see exchanges).
 *  GET /api/coins/{id}/prediction -> {movements:{SMA|EMA:{"3","5","10","20","21","50","100","200":{daily,weekly}}},
 *      supports_resisstances:{support_1..3, resistance_1..3} (pivot points of the last 30 days),
 *      oscilators:{data:[{name,value,sentiment "BUY"|"SELL"|"NEUTRAL"}]} (RSI, Stochastic, CCI, Momentum, MACD,
 *      Williams %R on daily closes), thirtyDayPrediction [[time, price, change%]] (30 days, damped 90-day log trend),
 *      predictionChart {"30D_5D":[[time, price]]} (next 5 days, 4-hourly), volatility (% std of daily returns,
 *      30 days), greenDays {green, all:30}, greedFear {value, value_classification} (BTC RSI 14)}; SMA/EMA values
 *      are null without enough history; 404 {"error":"not enough data"} under 31 days of history.
 *  GET /api/market             -> {total_market_cap, total_market_cap_24h_change_percent, total_volume,
 *      total_volume_24h_change_percent, btc_dominance (%), btc_dominance_24h_change_percent, coins, exchanges, time}
 *  GET /api/market/history?period=30D&points=150      -> [[time, total market cap, total volume]…] (even grid)
 *  GET /api/market/btc-history?period=30D&points=150  -> [[time, BTC market cap]…] (same grid; dominance = ratio)
 *
 * EXCHANGES
 *  GET /api/exchanges?search=&trusted=1&sort=volume_sum|shortname|name|pairs_num&order=desc&page=0&size=100
 *      -> {"page","size","total","data":[{shortname, name, website, volume_sum, share (% of all), pairs_num,
 *      last_update, trusted, promoted, premium, message, image}…]}
 *  GET /api/exchanges/{shortname} -> models.DetailsExchange: the above + id, details (HTML), fees, show,
 *      fiat_gateway, credit_card, margin_trading, decentralized, ios_app, android_app, desktop_app, launchpad, otc,
 *      socials [{id, name, label, value, talrirex_exchanges_id}], pairs [{exchange, name, shortname (the exchange),
 *      coin1, coin2, display_symbol1/2, name1/2, shortname1/2, value (coin1 in coin2), volume (coin1 units),
 *      volume_usd, value_usd, value_coin1_usd, value_coin2_usd, show, last_update, changed, fees, outlier,
 *      new_pair}]; 404 unknown.
 *
 * NEWS, CURRENCIES, ADS
 *  GET /api/news?filter=all&page=0&size=10 -> [news…] newest first (a JSON array, empty past the end). filter:
 *      containing "talrirex" -> TalriRex's own articles, "twitter" -> tweets, anything else -> all. News object
 *      (models.News): id, talrirex_coin_external_provider_slug and talrirex_coin_news_sources_name (the source),
 *      channel ("news"|"twitter"), url (an article page on this server: …/article/<id>/<slug>/ — "embed" may be
 *      appended), title, sentiment, date, show "1", changed, coins [symbols], promoted, milliseconds (date in ms),
 *      abstract_text (null for tweets and a few items).
 *  GET /api/coins/{id}/news?filter=&page=&size=  -> the same, only items tagged with that coin
 *  GET /api/news/featured -> [{id, slug, date, author, title, title_pic}] (models.FeaturedNews)
 *  GET /api/currencies    -> [{abbreviation, symbol, name, icon, crypto (bool), popular, ratio}] fiat then crypto;
 *      ratio = units per USD (crypto: 1/price)
 *  GET /api/fiat-ratios   -> [{symbol, ratio}] fiat units per USD (models.FiatRatio)
 *  GET /api/ads/{placement} [opt] placement coin_list|news|portfolio|footer|trade_now -> {name, label, text, link,
 *      url (= link), icon, image, color, source} (models.Ad), rotating through the placement's ads; 404 unknown
 *      placement; 404 {"error":"no ads for premium users"} when the session's ad_free_until is in the future.
 *  GET /api/coins/{id}/ad [opt]      -> {name, label, text, icon, link, color} (native ad line); 404 as above
 *  GET /api/coins/{id}/buttons [opt] -> [{name, data:{primary (bool), cta, url}}] ([] for premium users)
 *  POST /api/ads/{name}/impression [opt] -> {name, impressions}; 404 unknown ad name
 *  POST /api/review {first_open (ms), time_used (ms), last_review, last_review_done (ms)} -> {"ask": bool}:
 *      ask when never rated (last_review_done 0), last_review is not "feedback_click"/"review_click" and the app
 *      was first opened 3+ days ago.
 *  POST /api/reports [opt] [{url, category, action, label, time}…] (or {"reports":[…]}) -> {stored, total}; 400
 *      when it is no list or a row has neither url nor category.
 *  GET /api/ping [opt] -> {ok: true, time, user: email|null}
 *
 * ACCOUNTS
 *  GET /api/captcha -> {"token"}: a single-use captcha token (also handed out by the page GET /captcha.html, whose
 *      button calls AndroidFunction.getToken('<token>')). register and reset consume one; a missing, unknown or
 *      used token -> 400.
 *  POST /api/register {captcha, email, password, password_confirm, agree, subscribe} -> 200 {"message","email"};
 *      checked in this order: 400 captcha, 400 bad email/empty password, 422 agree false, 423 passwords differ,
 *      409 email taken. The account waits for confirmation: a mail (GET /admin/mail) links to base+"confirm/<hash>".
 *  POST /api/confirm {hash} -> the login response below (the confirmed account is signed in); 404 unknown hash.
 *      GET /confirm/<hash> (the mail link) confirms too and shows an HTML page.
 *  POST /api/login {email, password} -> {"token", "type":"email", "user": user}; 529 after 5 failed tries within
 *      15 minutes (for 15 minutes), 403 unknown email or wrong password, 423 not confirmed yet.
 *  POST /api/login/google|facebook|huawei {token} -> the same with type = the provider; 401 {"error": …} when the
 *      token is invalid. Tokens of the stand-in sign-in services (Google id token, Facebook access token, Huawei
 *      authorization code) are  provider + "." + base64url(email, no padding) + "." + the first 16 hex chars of
 *      sha256("talrirex-standin|" + provider + "|" + email);  POST /api/oauth/{provider}/token {email} hands one
 *      out. The account is that email's (created, already confirmed, when new).
 *  POST /api/logout [auth] -> {"ok": true} (the token stops working)
 *  POST /api/reset {captcha, email} -> {"message"}; 400 {"message"} captcha, 404 {"message"} unknown email. Mails
 *      a link base+"reset/<token>"; POST /api/reset/confirm {token, password, password_confirm} -> {"message"};
 *      404 unknown token, 400 empty password, 423 passwords differ.
 *  GET /api/user [auth] -> user: {email, type (the session's sign-in type), fullname, nickname, country,
 *      timezone_offset, platform, registration_date, ad_free_until (ms; 0 = none; set only by the server's data),
 *      user_hash (= sha256(type + email), what the ticker socket sends), settings}
 *      settings: {currency, watchlist ["BTC",…], portfolio {"BTC": 0.5,…}, portfolio_selected_change_range,
 *      show_portfolio_balance, language, home_settings {limit, change_selected, show_secondary_price,
 *      show_mobile_volume, only_watchlist, show_btc_price, hide_low_volume}, notifications {breaking_news, top_3,
 *      bitcoin_sudden, daily_recap}}
 *  PUT (or POST) /api/user/settings [auth] {any of the settings keys, nested ones partly} -> user. Types as above;
 *      currency must be one of /api/currencies, periods valid, portfolio amounts numbers >= 0, limit >= 1; any bad
 *      value -> 400 and nothing is saved; unknown keys (ad_free_until too) are ignored.
 *  POST /api/user/onesignal [auth] {player_id, utc_offset (minutes)} -> {"ok": true}; 400 empty player_id
 *  GET /api/alerts [auth] -> [{id, symbol, currency, amount, range "above"|"below", added_at, time_added_at,
 *      filled_at|null, time_filled_at|null, deleted false, current_price (USD now; at the fill for filled ones)}]
 *      active ones first. An alert fills when a price update reaches its amount (in its currency, fiat or BTC/ETH)
 *      from the side it was set on.
 *  POST /api/alerts [auth] {symbol, value, currency} -> alert; 404 unknown coin, 400 bad currency or value <= 0
 *  PUT (or POST) /api/alerts/{id} [auth] {symbol, value, currency} -> alert; 404 unknown id, 409 already filled
 *  DELETE /api/alerts/{id} [auth] -> {"deleted": id}; 404 unknown id
 *  Saving settings and adding, editing, deleting or filling alerts push {"action":"refresh","what":"user_data"} to
 *  the user's ticker sockets.
 *
 * TICKER (websocket at getWebSocketUrl(); query: array=pack -> packed rows, compress=1 -> zlib binary frames)
 *  server -> app: {"action":"refresh","what":"all_coins_ticker","data":[{coin, value, volume, currency, supply,
 *      price_change_*_percent}]}, packed: "data":{"columns":[coin, display, value, last_price_usd, volume_24_usd,
 *      supply, last_market_cap_usd, market_cap_usd, price_change_*_percent…, ath_price_usd, ath_date, last_update],
 *      "data":[[…]]}, sent for each price update; {"action":"refresh","what":"user_data"}.
 *  app -> server: {"type":"setUserHash","value":{"userHash": sha256(type + email)}} names the socket's user;
 *      {"type":"userDataChanged","value":{"userHash":…}} also relays user_data to the user's other sockets.
 *
 * ADMIN (for tests and runs) and PAGES
 *  POST /admin/price {symbol, price} -> coin (same as updatePrice); GET /admin/mail?to=<email> -> [{to, subject,
 *  link, time}]. Any GET path ending in .png/.jpg/.jpeg/.gif/.webp/.svg (e.g. en/resources/images/admin/coins/
 *  bitcoin.png) -> a generated 32x32 PNG icon. HTML pages: article/<id>/…, tweet/<id>, go/… (sponsor links),
 *  confirm/<hash>, reset/<token>, captcha.html.
 *
 * SEED ACCOUNTS (api-data/accounts.json): demo@talrirex.test / demo1234 (portfolio, watchlist, 3 alerts),
 * premium@talrirex.test / premium1234 (ad_free_until 2099), pending@talrirex.test / pending1234 (not confirmed,
 * confirm hash c0nf1rm-pending-0001).
 */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** an HTTP error answer: status and {key: message} */
    static final class ApiError extends RuntimeException {
        final int status;
        final String key;

        ApiError(int status, String message) {
            this(status, "error", message);
        }

        ApiError(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }
    }

    /** a parsed request */
    static final class Req {
        String method, cookie, token;
        String[] p;
        Map<String, String> q;
        JsonElement raw;
        JsonObject body;
        Accounts.User user;
        String type;
    }

    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService executor;
    private Ticker ticker;
    private String base, wsUrl;
    Market market;
    Accounts accounts;
    private final List<JsonObject> news = new ArrayList<>();
    private JsonObject ads;
    private JsonObject currencies;
    private final Map<String, Integer> adTurn = new HashMap<>(), impressions = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, byte[]> pngs = new HashMap<>();

    public static ApiServer start(File dataDir) throws IOException {
        return start(dataDir, 0, 0);
    }

    public static ApiServer start(File dataDir, int port, int wsPort) throws IOException {
        ApiServer s = new ApiServer();
        InetAddress lo = InetAddress.getLoopbackAddress();
        s.http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.load(dataDir);
        s.ticker = new Ticker(new InetSocketAddress(lo, wsPort), hash -> {
            synchronized (s.lock) {
                for (Accounts.User u : s.accounts.users.values()) {
                    Set<String> h = Accounts.hashes(u);
                    if (h.contains(hash)) return h;
                }
                return Collections.singleton(hash);
            }
        });
        s.ticker.start();
        try {
            if (!s.ticker.started.await(10, TimeUnit.SECONDS) || s.ticker.failure != null) throw new IOException("ticker did not start", s.ticker.failure);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        s.wsUrl = "ws://127.0.0.1:" + s.ticker.getPort() + "/ticker";
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(new File(args.length > 0 ? args[0] : "stubs/api-data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0, args.length > 2 ? Integer.parseInt(args[2]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("TalriRex API stand-in: " + s.getBaseUrl() + "  ticker: " + s.getWebSocketUrl());
        new CountDownLatch(1).await();
    }

    public String getBaseUrl() {
        return base;
    }

    public String getWebSocketUrl() {
        return wsUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            ticker.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject read(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void load(File dir) throws IOException {
        JsonObject coins = read(dir, "coins.json");
        long shift = now() / 300 * 300 - Market.parseTime(coins.get("snapshot").getAsString());
        market = new Market(coins, read(dir, "history.json"), read(dir, "exchanges.json"), shift, base);
        currencies = read(dir, "currencies.json");
        for (JsonElement e : currencies.getAsJsonArray("fiat")) {
            market.fiat.put(e.getAsJsonObject().get("abbreviation").getAsString(), e.getAsJsonObject().get("ratio").getAsDouble());
        }
        for (JsonElement e : currencies.getAsJsonArray("crypto")) market.crypto.add(e.getAsJsonObject().get("abbreviation").getAsString());
        for (JsonElement e : read(dir, "news.json").getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("time", Market.parseTime(n.get("date").getAsString()) + shift);
            news.add(n);
        }
        ads = read(dir, "ads.json");
        accounts = new Accounts(read(dir, "accounts.json"), market, base, now());
    }

    // ------------------------------------------------------------------ Java members for tests and runs

    /** a new price point for a coin (now): pushes it to the ticker, fills reached alerts and tells their users */
    public JsonObject updatePrice(String symbol, double price) {
        synchronized (lock) {
            Market.Coin c = market.coin(symbol);
            if (c == null) throw new ApiError(404, "unknown coin " + symbol);
            if (!(price > 0) || Double.isInfinite(price)) throw new ApiError(400, "the price must be above 0");
            long now = now();
            c.s.add(now, price);
            JsonObject row = market.coinRow(c, now);
            ticker.pushTicker(Collections.singletonList(row));
            for (Accounts.User u : accounts.fillAlerts(now)) pushUserData(u);
            return row;
        }
    }

    /** the premium expiry of an account (server-side data; no API call can set it) */
    public void setAdFreeUntil(String email, long untilMs) {
        synchronized (lock) {
            Accounts.User u = accounts.users.get(email.toLowerCase());
            if (u == null) throw new ApiError(404, "unknown account " + email);
            u.adFreeUntil = untilMs;
            pushUserData(u);
        }
    }

    /** tells the account's ticker sockets to reload its data */
    private void pushUserData(Accounts.User u) {
        ticker.pushUserData(Accounts.hashes(u), null);
    }

    public String issueCaptchaToken() {
        synchronized (lock) {
            String t = accounts.token();
            accounts.captchas.add(t);
            return t;
        }
    }

    public static String socialToken(String provider, String email) {
        return Accounts.socialToken(provider, email);
    }

    public List<JsonObject> getMails(String to) {
        synchronized (lock) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : accounts.mails) if (to == null || m.get("to").getAsString().equalsIgnoreCase(to)) l.add(m.deepCopy());
            return l;
        }
    }

    public List<JsonObject> getReports() {
        synchronized (lock) {
            return new ArrayList<>(reports);
        }
    }

    public int getImpressions(String adName) {
        synchronized (lock) {
            return impressions.getOrDefault(adName, 0);
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object res;
        Req r = new Req();
        try {
            parse(ex, r);
            synchronized (lock) {
                r.token = token(ex);
                String[] session = r.token == null ? null : accounts.sessions.get(r.token);
                if (session != null) {
                    r.user = accounts.users.get(session[0]);
                    r.type = session[1];
                }
                res = route(r);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject o = new JsonObject();
            o.addProperty(e.key, e.getMessage());
            res = o;
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException e) {
            status = 400;
            res = error("malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            res = error(String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (res instanceof byte[]) {
            bytes = (byte[]) res;
            type = "image/png";
        } else if (res instanceof String) {
            bytes = ((String) res).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = GSON.toJson((JsonElement) res).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + r.cookie + "; Path=/; HttpOnly");
        if (status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"talrirex\"");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7).trim();
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) if (c.trim().startsWith("PHPSESSID=")) return c.trim().substring(10);
        }
        return null;
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod().toUpperCase();
        List<String> parts = new ArrayList<>();
        for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) parts.add(URLDecoder.decode(s, "UTF-8"));
        r.p = parts.toArray(new String[0]);
        r.q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        r.body = new JsonObject();
        if (body.startsWith("{") || body.startsWith("[")) {
            r.raw = JsonParser.parseString(body);
            if (r.raw.isJsonObject()) r.body = r.raw.getAsJsonObject();
        } else {
            for (Map.Entry<String, String> e : query(body).entrySet()) r.body.addProperty(e.getKey(), e.getValue());
            r.raw = r.body;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    static boolean truthy(String s) {
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("on") || s.equalsIgnoreCase("yes"));
    }

    /** a body or data field as a string (null when missing, null or not a primitive) */
    static String s(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static boolean bool(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : truthy(e.getAsString()));
    }

    static double num(JsonObject b, String k) {
        return num(s(b, k), k);
    }

    /** a body field or query parameter `k` as a number (NaN when missing) */
    static double num(String v, String k) {
        try {
            return v == null ? Double.NaN : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "invalid number for " + k);
        }
    }

    private static int qi(Req r, String k, int def, int min, int max) {
        String v = r.q.get(k);
        try {
            int i = v == null || v.isEmpty() ? def : Integer.parseInt(v);
            if (i < min || i > max) throw new ApiError(400, k + " must be " + min + ".." + max);
            return i;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "invalid " + k);
        }
    }

    private static void method(Req r, String... allowed) {
        for (String m : allowed) if (r.method.equals(m)) return;
        throw new ApiError(405, r.method + " not allowed here");
    }

    private static Accounts.User auth(Req r) {
        if (r.user == null) throw new ApiError(401, "not signed in");
        return r.user;
    }

    private boolean adFree(Req r) {
        return r.user != null && r.user.adFreeUntil > System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ routes

    private Object route(Req r) throws IOException {
        String[] p = r.p;
        long now = now();
        if (p.length > 0 && p[0].equals("api")) return api(r, p, now);
        if (p.length > 1 && p[0].equals("admin")) {
            if (p[1].equals("price")) {
                method(r, "POST");
                return updatePrice(s(r.body, "symbol"), num(r.body, "price"));
            }
            if (p[1].equals("mail")) {
                JsonArray a = new JsonArray();
                for (JsonObject m : getMails(r.q.get("to"))) a.add(m);
                return a;
            }
        }
        if (p.length > 0 && p[p.length - 1].toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|svg)(:.*)?")) return png(String.join("/", p));
        return page(r, p);
    }

    private Object api(Req r, String[] p, long now) {
        String what = p.length > 1 ? p[1] : "";
        switch (what) {
            case "ping": {
                JsonObject o = new JsonObject();
                o.addProperty("ok", true);
                o.addProperty("time", now);
                o.addProperty("user", r.user == null ? null : r.user.email);
                return o;
            }
            case "coins":
                return coins(r, p, now);
            case "graphs": {
                method(r, "GET");
                String period = r.q.get("period");
                int points = qi(r, "points", 150, 2, 5000);
                JsonObject data = new JsonObject();
                for (Market.Coin c : symbols(r.q.get("symbols"))) {
                    data.add(c.symbol, Market.history(c.s, Market.periodStart(period, now, c.s), now, points));
                }
                JsonObject o = new JsonObject();
                o.addProperty("period", period);
                o.addProperty("points", points);
                o.add("data", data);
                return o;
            }
            case "market": {
                method(r, "GET");
                if (p.length == 2) return market.metadata(now);
                if (p[2].equals("history") || p[2].equals("btc-history")) {
                    return market.marketHistory(r.q.getOrDefault("period", ""), qi(r, "points", 150, 2, 5000), now, p[2].startsWith("btc"));
                }
                break;
            }
            case "exchanges":
                return exchanges(r, p);
            case "news": {
                method(r, "GET");
                if (p.length > 2 && p[2].equals("featured")) {
                    JsonArray a = new JsonArray();
                    for (JsonObject n : news) {
                        if (!n.get("featured").getAsBoolean()) continue;
                        JsonObject f = new JsonObject();
                        f.add("id", n.get("id"));
                        f.add("slug", n.get("slug"));
                        f.addProperty("date", Market.dateTime(n.get("time").getAsLong()));
                        f.add("author", n.get("source"));
                        f.add("title", n.get("title"));
                        f.addProperty("title_pic", base + "en/resources/images/admin/news_feed/" + n.get("id").getAsString() + ".jpg");
                        a.add(f);
                    }
                    return a;
                }
                return news(r, null);
            }
            case "currencies": {
                method(r, "GET");
                JsonArray a = new JsonArray();
                for (JsonElement e : currencies.getAsJsonArray("fiat")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("icon", base + "img/currencies/" + c.get("abbreviation").getAsString().toLowerCase() + ".png");
                    c.addProperty("crypto", false);
                    a.add(c);
                }
                for (JsonElement e : currencies.getAsJsonArray("crypto")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    Market.Coin coin = market.coin(c.get("abbreviation").getAsString());
                    c.addProperty("name", coin.name);
                    c.addProperty("icon", market.icon(coin));
                    c.addProperty("crypto", true);
                    c.add("ratio", Market.num(1 / coin.s.last()));
                    a.add(c);
                }
                return a;
            }
            case "fiat-ratios": {
                method(r, "GET");
                JsonArray a = new JsonArray();
                for (Map.Entry<String, Double> e : market.fiat.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("symbol", e.getKey());
                    o.addProperty("ratio", e.getValue());
                    a.add(o);
                }
                return a;
            }
            case "ads":
                return ads(r, p);
            case "review": {
                method(r, "POST");
                String last = s(r.body, "last_review");
                double first = num(r.body, "first_open"), done = num(r.body, "last_review_done");
                JsonObject o = new JsonObject();
                o.addProperty("ask", (Double.isNaN(done) || done == 0) && !"feedback_click".equals(last) && !"review_click".equals(last)
                        && first > 0 && System.currentTimeMillis() - first >= 3 * Market.DAY * 1000);
                return o;
            }
            case "reports": {
                method(r, "POST");
                JsonElement rows = r.raw != null && r.raw.isJsonObject() ? r.raw.getAsJsonObject().get("reports") : r.raw;
                if (rows == null || !rows.isJsonArray()) throw new ApiError(400, "a list of reports is required");
                List<JsonObject> add = new ArrayList<>();
                for (JsonElement e : rows.getAsJsonArray()) {
                    if (!e.isJsonObject() || (s(e.getAsJsonObject(), "url") == null && s(e.getAsJsonObject(), "category") == null)) {
                        throw new ApiError(400, "each report needs a url or a category");
                    }
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("user", r.user == null ? null : r.user.email);
                    add.add(o);
                }
                reports.addAll(add);
                JsonObject o = new JsonObject();
                o.addProperty("stored", add.size());
                o.addProperty("total", reports.size());
                return o;
            }
            case "captcha": {
                JsonObject o = new JsonObject();
                o.addProperty("token", issueCaptchaToken());
                return o;
            }
            case "oauth": {
                method(r, "POST");
                String email = s(r.body, "email");
                if (p.length < 4 || !Accounts.TYPES.contains(p[2]) || p[2].equals("email") || !Accounts.validEmail(email)) {
                    throw new ApiError(400, "POST /api/oauth/{google|facebook|huawei}/token with a valid email");
                }
                JsonObject o = new JsonObject();
                o.addProperty("token", Accounts.socialToken(p[2], email));
                return o;
            }
            case "register": {
                method(r, "POST");
                Accounts.User u = accounts.register(r.body, now);
                JsonObject o = new JsonObject();
                o.addProperty("message", "Please check your mailbox and confirm your email address");
                o.addProperty("email", u.email);
                return o;
            }
            case "confirm": {
                method(r, "POST");
                return signIn(r, accounts.confirm(s(r.body, "hash")), "email");
            }
            case "login": {
                method(r, "POST");
                if (p.length == 2) return signIn(r, accounts.login(s(r.body, "email"), s(r.body, "password"), now), "email");
                if (!Accounts.TYPES.contains(p[2]) || p[2].equals("email")) break;
                return signIn(r, accounts.socialLogin(p[2], s(r.body, "token"), now), p[2]);
            }
            case "logout": {
                method(r, "POST");
                auth(r);
                accounts.sessions.remove(r.token);
                JsonObject o = new JsonObject();
                o.addProperty("ok", true);
                return o;
            }
            case "reset": {
                method(r, "POST");
                JsonObject o = new JsonObject();
                if (p.length > 2 && p[2].equals("confirm")) {
                    accounts.resetConfirm(s(r.body, "token"), s(r.body, "password"), s(r.body, "password_confirm"));
                    o.addProperty("message", "Your password was changed");
                } else {
                    accounts.reset(s(r.body, "captcha"), s(r.body, "email"), now);
                    o.addProperty("message", "A recovery link was sent to " + s(r.body, "email").trim().toLowerCase());
                }
                return o;
            }
            case "user":
                return user(r, p);
            case "alerts":
                return alerts(r, p, now);
            default:
        }
        throw new ApiError(404, "no such endpoint: " + r.method + " /" + String.join("/", p));
    }

    private JsonObject signIn(Req r, Accounts.User u, String type) {
        JsonObject o = accounts.session(u, type);
        r.cookie = o.get("token").getAsString();
        return o;
    }

    private List<Market.Coin> symbols(String list) {
        List<Market.Coin> l = new ArrayList<>();
        if (list == null) return new ArrayList<>(market.coins.values());
        for (String s : list.split(",")) {
            Market.Coin c = market.coin(s.trim());
            if (c != null && !l.contains(c)) l.add(c);
        }
        return l;
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareToIgnoreCase(b.getAsString());
    }

    /** sorts rows by a field (nulls last whatever the order) and cuts one page: {"page","size","total","data"} */
    private static JsonObject paged(Req r, List<JsonObject> rows, String defSort, String defOrder) {
        String sort = r.q.getOrDefault("sort", defSort), order = r.q.getOrDefault("order", defOrder);
        if (!order.equals("asc") && !order.equals("desc")) throw new ApiError(400, "order must be asc or desc");
        if (!rows.isEmpty() && !rows.get(0).has(sort)) throw new ApiError(400, "unknown sort field " + sort);
        int dir = order.equals("asc") ? 1 : -1;
        rows.sort((x, y) -> {
            JsonElement a = x.get(sort), b = y.get(sort);
            if (a.isJsonNull() || b.isJsonNull()) return Boolean.compare(a.isJsonNull(), b.isJsonNull());
            return dir * compare(a, b);
        });
        int page = qi(r, "page", 0, 0, Integer.MAX_VALUE), size = qi(r, "size", 100, 1, 500);
        JsonArray data = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1L) * size); i++) data.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("total", rows.size());
        o.add("data", data);
        return o;
    }

    private Object coins(Req r, String[] p, long now) {
        method(r, "GET");
        if (p.length == 2) {
            List<JsonObject> rows = market.coinRows(now);
            String search = r.q.getOrDefault("search", "").trim().toLowerCase();
            List<Market.Coin> only = r.q.containsKey("symbols") ? symbols(r.q.get("symbols")) : null;
            double minVolume = num(r.q.get("min_volume"), "min_volume");
            rows.removeIf(o -> (only != null && !only.contains(market.coin(o.get("symbol").getAsString())))
                    || o.get("volume_24_usd").getAsDouble() < minVolume
                    || !(search.isEmpty() || (o.get("symbol").getAsString() + " " + o.get("name").getAsString() + " " + o.get("shortname").getAsString()).toLowerCase().contains(search)));
            JsonObject res = paged(r, rows, "last_market_cap_usd", "desc");
            if (truthy(r.q.get("pack"))) {
                JsonArray columns = new JsonArray(), data = new JsonArray();
                for (String k : rows.isEmpty() ? Collections.<String>emptySet() : rows.get(0).keySet()) columns.add(k);
                for (JsonElement e : res.getAsJsonArray("data")) {
                    JsonArray row = new JsonArray();
                    for (JsonElement k : columns) row.add(e.getAsJsonObject().get(k.getAsString()));
                    data.add(row);
                }
                JsonObject packed = new JsonObject();
                packed.add("columns", columns);
                packed.add("data", data);
                res.add("data", packed);
            }
            return res;
        }
        JsonArray list = new JsonArray();
        switch (p[2]) {
            case "stable":
                for (JsonObject o : market.coinRows(now)) if (o.get("stable").getAsBoolean()) list.add(o.get("symbol"));
                return list;
            case "top": {
                List<JsonObject> rows = market.coinRows(now);
                for (JsonObject o : rows.subList(0, Math.min(rows.size(), qi(r, "limit", 10, 1, 500)))) list.add(o.get("symbol"));
                return list;
            }
            case "new": {
                List<JsonObject> rows = market.coinRows(now);
                long since = now - qi(r, "days", 90, 1, 100000) * Market.DAY;
                rows.removeIf(o -> o.get("created").getAsLong() < since);
                rows.sort(Comparator.comparingLong(o -> -o.get("created").getAsLong()));
                for (JsonObject o : rows.subList(0, Math.min(rows.size(), qi(r, "limit", 20, 1, 500)))) list.add(o);
                return list;
            }
            default:
        }
        Market.Coin c = market.coin(p[2]);
        if (c == null) throw new ApiError(404, "unknown coin " + p[2]);
        if (p.length == 3) return market.coinRow(c, now);
        switch (p[3]) {
            case "history": {
                String start = r.q.get("start");
                long from;
                try {
                    from = start == null ? Market.periodStart(r.q.get("period"), now, c.s) : java.time.LocalDate.parse(start).toEpochDay() * Market.DAY;
                } catch (java.time.format.DateTimeParseException e) {
                    throw new ApiError(400, "start must be yyyy-MM-dd");
                }
                return Market.history(c.s, from, now, qi(r, "points", 150, 2, 5000));
            }
            case "candles":
                return Market.candles(c.s, Market.periodStart(r.q.get("period"), now, c.s), now, qi(r, "count", 25, 1, 500));
            case "details":
                return market.details(c, now);
            case "prediction": {
                JsonObject o = market.prediction(c, now);
                if (o == null) throw new ApiError(404, "not enough data");
                return o;
            }
            case "news":
                return news(r, c.symbol);
            case "ad": {
                if (adFree(r)) throw new ApiError(404, "no ads for premium users");
                for (JsonElement e : ads.getAsJsonArray("coin_native")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!forCoin(a, c)) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"name", "label", "text", "color"}) o.addProperty(k, fill(s(a, k), c));
                    o.addProperty("icon", abs(fill(s(a, "icon"), c)));
                    o.addProperty("link", abs(fill(s(a, "link"), c)));
                    return o;
                }
                throw new ApiError(404, "no ad for " + c.symbol);
            }
            case "buttons": {
                if (!adFree(r)) {
                    for (JsonElement e : ads.getAsJsonArray("coin_buttons")) {
                        JsonObject a = e.getAsJsonObject();
                        if (!forCoin(a, c)) continue;
                        JsonObject b = new JsonObject(), data = new JsonObject();
                        b.addProperty("name", s(a, "name"));
                        data.addProperty("primary", bool(a, "primary"));
                        data.addProperty("cta", fill(s(a, "cta"), c));
                        data.addProperty("url", abs(fill(s(a, "url"), c)));
                        b.add("data", data);
                        list.add(b);
                    }
                }
                return list;
            }
            default:
        }
        throw new ApiError(404, "no such endpoint");
    }

    private static boolean forCoin(JsonObject ad, Market.Coin c) {
        JsonArray coins = ad.getAsJsonArray("coins");
        return coins.contains(new JsonPrimitive("*")) || coins.contains(new JsonPrimitive(c.symbol));
    }

    /** fills {symbol}, {display_symbol}, {shortname}, {name} of an ad text */
    private static String fill(String s, Market.Coin c) {
        return s == null ? null : s.replace("{symbol}", c.symbol).replace("{display_symbol}", s(c.meta, "display_symbol"))
                .replace("{shortname}", c.shortname).replace("{name}", c.name);
    }

    /** a relative link of the data files as a URL on this server */
    private String abs(String s) {
        return s == null || s.contains("://") ? s : base + s;
    }

    private Object ads(Req r, String[] p) {
        if (p.length == 4 && p[3].equals("impression")) {
            method(r, "POST");
            for (Map.Entry<String, JsonElement> e : ads.entrySet()) {
                for (JsonElement a : e.getValue().getAsJsonArray()) {
                    if (p[2].equals(s(a.getAsJsonObject(), "name"))) {
                        impressions.merge(p[2], 1, Integer::sum);
                        JsonObject o = new JsonObject();
                        o.addProperty("name", p[2]);
                        o.addProperty("impressions", impressions.get(p[2]));
                        return o;
                    }
                }
            }
            throw new ApiError(404, "unknown ad " + p[2]);
        }
        method(r, "GET");
        if (p.length != 3 || !ads.has(p[2]) || p[2].equals("coin_native") || p[2].equals("coin_buttons")) throw new ApiError(404, "unknown ad placement");
        if (adFree(r)) throw new ApiError(404, "no ads for premium users");
        JsonArray list = ads.getAsJsonArray(p[2]);
        int turn = adTurn.merge(p[2], 1, Integer::sum) - 1;
        JsonObject a = list.get(turn % list.size()).getAsJsonObject(), o = new JsonObject();
        for (String k : new String[]{"name", "label", "text", "link", "icon", "image", "color", "source"}) {
            o.addProperty(k, k.equals("link") || k.equals("icon") || k.equals("image") ? abs(s(a, k)) : s(a, k));
        }
        o.add("url", o.get("link"));
        return o;
    }

    private JsonArray news(Req r, String symbol) {
        String f = r.q.getOrDefault("filter", "all").toLowerCase();
        int page = qi(r, "page", 0, 0, Integer.MAX_VALUE), size = qi(r, "size", 10, 1, 100);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : news) {
            if (symbol != null && !n.getAsJsonArray("coins").contains(new JsonPrimitive(symbol))) continue;
            if (f.contains("talrirex") && !n.get("source").getAsString().toLowerCase().contains("talrirex")) continue;
            if (f.equals("twitter") && !n.get("channel").getAsString().equals("twitter")) continue;
            l.add(n);
        }
        l.sort(Comparator.comparingLong(n -> -n.get("time").getAsLong()));
        JsonArray a = new JsonArray();
        for (int i = page * size; i < Math.min(l.size(), (page + 1L) * size); i++) a.add(newsJson(l.get(i)));
        return a;
    }

    private JsonObject newsJson(JsonObject n) {
        JsonObject o = new JsonObject();
        String date = Market.dateTime(n.get("time").getAsLong());
        o.add("id", n.get("id"));
        o.add("talrirex_coin_external_provider_slug", n.get("source"));
        o.add("talrirex_coin_news_sources_name", n.get("source"));
        o.add("channel", n.get("channel"));
        boolean tweet = n.get("channel").getAsString().equals("twitter");
        o.addProperty("url", base + (tweet ? "tweet/" + n.get("id").getAsString() : "article/" + n.get("id").getAsString() + "/" + n.get("slug").getAsString() + "/"));
        o.add("title", n.get("title"));
        o.add("sentiment", n.get("sentiment"));
        o.addProperty("date", date);
        o.addProperty("show", "1");
        o.addProperty("changed", date);
        o.add("coins", n.get("coins"));
        o.add("promoted", n.get("promoted"));
        o.addProperty("milliseconds", n.get("time").getAsLong() * 1000);
        o.add("abstract_text", n.get("abstract"));
        return o;
    }

    private JsonObject exchanges(Req r, String[] p) {
        method(r, "GET");
        if (p.length == 3) {
            Market.Exchange x = market.exchanges.get(p[2].toLowerCase());
            if (x == null) throw new ApiError(404, "unknown exchange " + p[2]);
            return market.exchangeDetails(x);
        }
        String search = r.q.getOrDefault("search", "").trim().toLowerCase();
        boolean trusted = truthy(r.q.get("trusted"));
        List<JsonObject> rows = new ArrayList<>();
        double total = market.totalVolume();
        String updated = market.lastUpdate();
        for (Market.Exchange x : market.exchanges.values()) {
            if (trusted && !x.trusted) continue;
            if (!search.isEmpty() && !(x.name + " " + x.shortname).toLowerCase().contains(search)) continue;
            rows.add(market.exchange(x, total, updated));
        }
        return paged(r, rows, "volume_sum", "desc");
    }

    private Object user(Req r, String[] p) {
        Accounts.User u = auth(r);
        if (p.length == 2) {
            method(r, "GET");
            return accounts.userJson(u, r.type);
        }
        if (p[2].equals("settings")) {
            method(r, "PUT", "POST");
            accounts.applySettings(u, r.body);
            pushUserData(u);
            return accounts.userJson(u, r.type);
        }
        if (p[2].equals("onesignal")) {
            method(r, "POST");
            String id = s(r.body, "player_id");
            if (id == null || id.trim().isEmpty()) throw new ApiError(400, "player_id is required");
            double offset = num(r.body, "utc_offset");
            u.utcOffset = Double.isNaN(offset) ? 0 : (int) offset;
            JsonObject o = new JsonObject();
            o.addProperty("ok", true);
            return o;
        }
        throw new ApiError(404, "no such endpoint");
    }

    private JsonElement alerts(Req r, String[] p, long now) {
        Accounts.User u = auth(r);
        if (p.length == 2 && r.method.equals("GET")) {
            List<Accounts.Alert> l = new ArrayList<>(u.alerts);
            l.sort(Comparator.comparing((Accounts.Alert a) -> a.filled != 0).thenComparingLong(a -> -(a.filled == 0 ? a.added : a.filled)));
            JsonArray a = new JsonArray();
            for (Accounts.Alert al : l) a.add(accounts.alertJson(al));
            return a;
        }
        JsonElement res;
        if (p.length == 2) {
            method(r, "POST");
            res = accounts.alertJson(accounts.addAlert(u, s(r.body, "symbol"), num(r.body, "value"), s(r.body, "currency"), now));
        } else {
            int id;
            try {
                id = Integer.parseInt(p[2]);
            } catch (NumberFormatException e) {
                throw new ApiError(404, "unknown alert " + p[2]);
            }
            Accounts.Alert a = accounts.alert(u, id);
            if (r.method.equals("DELETE")) {
                u.alerts.remove(a);
                JsonObject o = new JsonObject();
                o.addProperty("deleted", id);
                res = o;
            } else {
                method(r, "PUT", "POST");
                if (a.filled != 0) throw new ApiError(409, "the alert was already filled");
                accounts.setAlert(a, s(r.body, "symbol"), num(r.body, "value"), s(r.body, "currency"));
                res = accounts.alertJson(a);
            }
        }
        pushUserData(u);
        return res;
    }

    // ------------------------------------------------------------------ pages and images

    private Object page(Req r, String[] p) {
        String first = p.length > 0 ? p[0] : "";
        if (first.equals("captcha.html")) {
            String t = issueCaptchaToken();
            return html("Captcha", "<p><button onclick=\"AndroidFunction.getToken('" + t + "')\">I am not a robot</button></p>");
        }
        if (first.equals("confirm") && p.length == 2) {
            try {
                return html("Email confirmed", "<p>" + esc(accounts.confirm(p[1]).email) + " is confirmed. You can sign in in the app.</p>");
            } catch (ApiError e) {
                return html("Confirmation failed", "<p>" + esc(e.getMessage()) + "</p>");
            }
        }
        if (first.equals("reset") && p.length == 2) {
            return html("Reset your password", accounts.resets.containsKey(p[1]) ? "<p>Choose a new password in the app.</p>" : "<p>This link is no longer valid.</p>");
        }
        if ((first.equals("article") || first.equals("tweet")) && p.length > 1) {
            for (JsonObject n : news) {
                if (n.get("id").getAsString().equals(p[1])) {
                    String date = Market.dateTime(n.get("time").getAsLong());
                    return html(n.get("title").getAsString(), "<p>" + esc(n.get("source").getAsString()) + " – " + date + "</p><p>"
                            + esc(n.get("abstract").isJsonNull() ? n.get("title").getAsString() : n.get("abstract").getAsString()) + "</p>");
                }
            }
        }
        if (first.equals("go") && p.length > 1) return html("Sponsored link", "<p>Partner page: " + esc(String.join("/", p)) + "</p>");
        if (p.length == 0) return html("TalriRex API stand-in", "<p>See stubs/com/talrirex/api/ApiServer.java for the API.</p>");
        throw new ApiError(404, "not found: /" + String.join("/", p));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** a 32x32 RGBA PNG: a disc in a colour taken from the path */
    private byte[] png(String key) throws IOException {
        byte[] cached = pngs.get(key);
        if (cached != null) return cached;
        int rgb = key.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 32; y++) {
            raw.write(0);
            for (int x = 0; x < 32; x++) {
                boolean in = (x - 15.5) * (x - 15.5) + (y - 15.5) * (y - 15.5) < 240;
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
                raw.write(in ? 255 : 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 6, 0, 0, 0});
        chunk(out, "IDAT", zlib(raw.toByteArray()));
        chunk(out, "IEND", new byte[0]);
        pngs.put(key, out.toByteArray());
        return out.toByteArray();
    }

    /** zlib-compressed bytes (PNG image data, compressed ticker frames) */
    static byte[] zlib(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
            z.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
