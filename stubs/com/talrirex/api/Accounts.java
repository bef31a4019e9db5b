/*
 * Keeps accounts in memory, keyed by lowercased email, and hands out random hex tokens for
 * sessions (each mapped to an email and sign-in type) and for confirmation and reset links. A
 * captcha token must already be in captchas, and each one passes only once. Password login is
 * throttled per email: five failures within 900 seconds block further tries, and a success or a
 * password reset clears them. Accounts created by social sign-in have no password hash, so they
 * can only sign in that way. Settings are checked against DEFAULTS before they are merged. Alerts
 * share one id counter and fill only when fillAlerts is called.
 */
package com.talrirex.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the TalriRex API server (see ApiServer): accounts (seeded from api-data/accounts.json, then
 * what the app registers), passwords, confirmation and reset links, sessions, login throttling, the stand-in sign-in
 * tokens of Google/Facebook/Huawei, settings, alerts and the mail outbox. Kept in memory only.
 */
final class Accounts {
    static final List<String> TYPES = Arrays.asList("email", "google", "facebook", "huawei");
    static final List<String> PERIODS = Arrays.asList("1H", "1D", "7D", "30D", "90D", "180D", "365D", "YTD", "3Y", "5Y", "ALL", "ATH");
    static final JsonObject DEFAULTS = JsonParser.parseString("{\"currency\":\"USD\",\"watchlist\":[],\"portfolio\":{},"
            + "\"portfolio_selected_change_range\":\"1D\",\"show_portfolio_balance\":true,\"language\":\"en\","
            + "\"home_settings\":{\"limit\":100,\"change_selected\":\"1D\",\"show_secondary_price\":false,\"show_mobile_volume\":false,"
            + "\"only_watchlist\":false,\"show_btc_price\":false,\"hide_low_volume\":false},"
            + "\"notifications\":{\"breaking_news\":true,\"top_3\":true,\"bitcoin_sudden\":true,\"daily_recap\":true}}").getAsJsonObject();
    static final int MAX_FAILURES = 5;
    static final long FAILURE_WINDOW = 15 * 60;

    static final class Alert {
        int id;
        String symbol, currency, range;
        double amount, filledPrice;
        long added, filled;
    }

    static final class User {
        String email, fullname, salt, hash, confirmHash, registered;
        boolean confirmed, subscribe;
        long adFreeUntil;
        int utcOffset;
        JsonObject settings = DEFAULTS.deepCopy();
        final List<Alert> alerts = new ArrayList<>();
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String[]> sessions = new HashMap<>();
    final Map<String, String> resets = new HashMap<>();
    final Map<String, List<Long>> failures = new HashMap<>();
    final Set<String> captchas = new HashSet<>();
    final List<JsonObject> mails = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    final Market market;
    final String base;
    int nextAlertId = 1;

    Accounts(JsonObject json, Market market, String base, long now) {
        this.market = market;
        this.base = base;
        for (JsonElement e : json.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            User u = new User();
            u.email = a.get("email").getAsString().toLowerCase();
            u.fullname = ApiServer.s(a, "fullname");
            u.salt = a.get("salt").getAsString();
            u.hash = a.get("password_sha256").getAsString();
            u.confirmed = a.get("confirmed").getAsBoolean();
            u.confirmHash = ApiServer.s(a, "confirm_hash");
            u.registered = ApiServer.s(a, "registration_date");
            String adFree = ApiServer.s(a, "ad_free_until");
            u.adFreeUntil = adFree == null ? 0 : Market.parseTime(adFree) * 1000;
            if (a.has("settings")) applySettings(u, a.getAsJsonObject("settings"));
            if (a.has("alerts")) {
                for (JsonElement al : a.getAsJsonArray("alerts")) {
                    JsonObject o = al.getAsJsonObject();
                    addAlert(u, o.get("symbol").getAsString(), o.get("amount").getAsDouble(), o.get("currency").getAsString(), now - 3 * Market.DAY);
                }
            }
            users.put(u.email, u);
        }
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static boolean validEmail(String e) {
        return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** the websocket user hashes of an account: sha256(type + email) for each sign-in type (WebSocketCustomClient.setUserHash) */
    static Set<String> hashes(User u) {
        Set<String> s = new HashSet<>();
        for (String t : TYPES) s.add(sha256(t + u.email));
        return s;
    }

    /** the stand-in sign-in services' token: provider "." base64url(email) "." first 16 hex of sha256("talrirex-standin|" provider "|" email) */
    static String socialToken(String provider, String email) {
        return provider + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(email.getBytes(StandardCharsets.UTF_8)) + "."
                + sha256("talrirex-standin|" + provider + "|" + email).substring(0, 16);
    }

    void mail(String to, String subject, String link, long now) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("link", link);
        m.addProperty("time", now);
        mails.add(m);
    }

    void checkCaptcha(String token, String key) {
        if (token == null || !captchas.remove(token)) throw new ApiServer.ApiError(400, key, "Captcha check failed, please try again");
    }

    User register(JsonObject b, long now) {
        checkCaptcha(ApiServer.s(b, "captcha"), "error");
        String email = ApiServer.s(b, "email"), pw = ApiServer.s(b, "password");
        if (!validEmail(email) || pw == null || pw.isEmpty()) throw new ApiServer.ApiError(400, "A valid email and a password are required");
        if (!ApiServer.bool(b, "agree")) throw new ApiServer.ApiError(422, "Please agree to privacy policy and terms of service");
        if (!pw.equals(ApiServer.s(b, "password_confirm"))) throw new ApiServer.ApiError(423, "password is not equal to password_confirm");
        email = email.toLowerCase();
        if (users.containsKey(email)) throw new ApiServer.ApiError(409, "Email is already registered");
        User u = new User();
        u.email = email;
        u.salt = token().substring(0, 8);
        u.hash = sha256(u.salt + pw);
        u.confirmHash = token();
        u.registered = Market.dateTime(now);
        u.subscribe = ApiServer.bool(b, "subscribe");
        users.put(email, u);
        mail(email, "Confirm your TalriRex account", base + "confirm/" + u.confirmHash, now);
        return u;
    }

    User confirm(String hash) {
        for (User u : users.values()) {
            if (hash != null && hash.equals(u.confirmHash)) {
                u.confirmed = true;
                u.confirmHash = null;
                return u;
            }
        }
        throw new ApiServer.ApiError(404, "Unknown or already used confirmation link");
    }

    User login(String email, String password, long now) {
        email = email == null ? "" : email.trim().toLowerCase();
        List<Long> f = failures.computeIfAbsent(email, k -> new ArrayList<>());
        f.removeIf(t -> t < now - FAILURE_WINDOW);
        if (f.size() >= MAX_FAILURES) throw new ApiServer.ApiError(529, "Too many failed attempts, please try again later");
        User u = users.get(email);
        if (u == null || u.hash == null || password == null || !u.hash.equals(sha256(u.salt + password))) {
            f.add(now);
            throw new ApiServer.ApiError(403, "Wrong username or password");
        }
        if (!u.confirmed) throw new ApiServer.ApiError(423, "Please confirm your email");
        f.clear();
        return u;
    }

    /** Google id token / Facebook access token / Huawei authorization code of the stand-in sign-in services */
    User socialLogin(String provider, String token, long now) {
        String[] p = token == null ? new String[0] : token.split("\\.");
        String email = null;
        try {
            if (p.length == 3 && p[0].equals(provider)) email = new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
        }
        if (email == null || !validEmail(email) || !token.equals(socialToken(provider, email))) {
            throw new ApiServer.ApiError(401, "Invalid " + Character.toUpperCase(provider.charAt(0)) + provider.substring(1) + " sign-in, please try again");
        }
        User u = users.get(email.toLowerCase());
        if (u == null) {
            u = new User();
            u.email = email.toLowerCase();
            u.registered = Market.dateTime(now);
            users.put(u.email, u);
        }
        u.confirmed = true;
        u.confirmHash = null;
        return u;
    }

    JsonObject session(User u, String type) {
        String t = token();
        sessions.put(t, new String[]{u.email, type});
        JsonObject o = new JsonObject();
        o.addProperty("token", t);
        o.addProperty("type", type);
        o.add("user", userJson(u, type));
        return o;
    }

    void reset(String captcha, String email, long now) {
        checkCaptcha(captcha, "message");
        User u = email == null ? null : users.get(email.trim().toLowerCase());
        if (u == null) throw new ApiServer.ApiError(404, "message", "No account is registered with this email");
        String t = token();
        resets.put(t, u.email);
        mail(u.email, "Reset your TalriRex password", base + "reset/" + t, now);
    }

    void resetConfirm(String token, String pw, String pwConfirm) {
        String email = token == null ? null : resets.get(token);
        if (email == null) throw new ApiServer.ApiError(404, "message", "Unknown or already used reset link");
        if (pw == null || pw.isEmpty()) throw new ApiServer.ApiError(400, "message", "A password is required");
        if (!pw.equals(pwConfirm)) throw new ApiServer.ApiError(423, "message", "password is not equal to password_confirm");
        User u = users.get(resets.remove(token));
        u.salt = token().substring(0, 8);
        u.hash = sha256(u.salt + pw);
        u.confirmed = true;
        failures.remove(email);
    }

    JsonObject userJson(User u, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("email", u.email);
        o.addProperty("type", type);
        o.addProperty("fullname", u.fullname);
        o.add("nickname", JsonNull.INSTANCE);
        o.add("country", JsonNull.INSTANCE);
        o.addProperty("timezone_offset", String.valueOf(u.utcOffset));
        o.addProperty("platform", "android");
        o.addProperty("registration_date", u.registered);
        o.addProperty("ad_free_until", u.adFreeUntil);
        o.addProperty("subscribe", u.subscribe);
        o.addProperty("user_hash", sha256(type + u.email));
        o.add("settings", u.settings.deepCopy());
        return o;
    }

    /** checks every given key against the defaults' types and the allowed values, then merges; unknown keys are ignored */
    void applySettings(User u, JsonObject in) {
        JsonObject s = u.settings.deepCopy();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (!DEFAULTS.has(k)) continue;
            switch (k) {
                case "watchlist":
                    JsonArray w = new JsonArray();
                    for (JsonElement x : array(v, k)) {
                        if (!x.isJsonPrimitive() || x.getAsString().trim().isEmpty()) throw bad(k);
                        if (!w.contains(new JsonPrimitive(x.getAsString().trim().toUpperCase()))) w.add(x.getAsString().trim().toUpperCase());
                    }
                    s.add(k, w);
                    break;
                case "portfolio":
                    if (!v.isJsonObject()) throw bad(k);
                    JsonObject p = new JsonObject();
                    for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) {
                        if (!x.getValue().isJsonPrimitive() || !x.getValue().getAsJsonPrimitive().isNumber() || x.getValue().getAsDouble() < 0) throw bad(k);
                        p.add(x.getKey().toUpperCase(), x.getValue());
                    }
                    s.add(k, p);
                    break;
                case "home_settings":
                case "notifications":
                    if (!v.isJsonObject()) throw bad(k);
                    JsonObject target = s.getAsJsonObject(k);
                    for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) {
                        if (!DEFAULTS.getAsJsonObject(k).has(x.getKey())) continue;
                        check(k + "." + x.getKey(), DEFAULTS.getAsJsonObject(k).get(x.getKey()), x.getValue());
                        target.add(x.getKey(), x.getValue());
                    }
                    break;
                default:
                    check(k, DEFAULTS.get(k), v);
                    s.add(k, v);
            }
        }
        u.settings = s;
    }

    private void check(String k, JsonElement def, JsonElement v) {
        JsonPrimitive d = def.getAsJsonPrimitive();
        if (!v.isJsonPrimitive() || d.isBoolean() != v.getAsJsonPrimitive().isBoolean() || d.isNumber() != v.getAsJsonPrimitive().isNumber()) throw bad(k);
        if ((k.endsWith("change_range") || k.endsWith("change_selected")) && !PERIODS.contains(v.getAsString())) throw bad(k);
        if (k.equals("currency") && !market.fiat.containsKey(v.getAsString()) && !market.crypto.contains(v.getAsString())) throw bad(k);
        if (k.endsWith(".limit") && (v.getAsDouble() < 1 || v.getAsDouble() != Math.rint(v.getAsDouble()))) throw bad(k);
    }

    private static JsonArray array(JsonElement v, String k) {
        if (!v.isJsonArray()) throw bad(k);
        return v.getAsJsonArray();
    }

    private static ApiServer.ApiError bad(String k) {
        return new ApiServer.ApiError(400, "invalid value for " + k);
    }

    Alert addAlert(User u, String symbol, double amount, String currency, long now) {
        Alert a = new Alert();
        setAlert(a, symbol, amount, currency);
        a.id = nextAlertId++;
        a.added = now;
        u.alerts.add(a);
        return a;
    }

    /** the alert fires when the price (in its currency) reaches the amount from the side it stood at when set */
    void setAlert(Alert a, String symbol, double amount, String currency) {
        Market.Coin c = market.coin(symbol);
        if (c == null) throw new ApiServer.ApiError(404, "unknown coin " + symbol);
        double p = currency == null ? Double.NaN : market.priceIn(c.symbol, currency);
        if (Double.isNaN(p)) throw new ApiServer.ApiError(400, "unknown currency " + currency);
        if (!(amount > 0)) throw new ApiServer.ApiError(400, "the value must be above 0");
        a.symbol = c.symbol;
        a.currency = currency;
        a.amount = amount;
        a.range = amount >= p ? "above" : "below";
    }

    /** fills the alerts whose price was reached; returns the accounts that changed */
    Set<User> fillAlerts(long now) {
        Set<User> changed = new HashSet<>();
        for (User u : users.values()) {
            for (Alert a : u.alerts) {
                if (a.filled != 0) continue;
                double p = market.priceIn(a.symbol, a.currency);
                if (a.range.equals("above") ? p >= a.amount : p <= a.amount) {
                    a.filled = now;
                    a.filledPrice = market.price(a.symbol);
                    changed.add(u);
                }
            }
        }
        return changed;
    }

    Alert alert(User u, int id) {
        for (Alert a : u.alerts) if (a.id == id) return a;
        throw new ApiServer.ApiError(404, "unknown alert " + id);
    }

    JsonObject alertJson(Alert a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("symbol", a.symbol);
        o.addProperty("currency", a.currency);
        o.add("amount", Market.num(a.amount));
        o.addProperty("range", a.range);
        o.addProperty("added_at", Market.dateTime(a.added));
        o.addProperty("time_added_at", a.added * 1000);
        o.addProperty("filled_at", a.filled == 0 ? null : Market.dateTime(a.filled));
        o.addProperty("time_filled_at", a.filled == 0 ? null : a.filled * 1000);
        o.addProperty("deleted", false);
        o.add("current_price", Market.num(a.filled == 0 ? market.price(a.symbol) : a.filledPrice));
        return o;
    }
}
