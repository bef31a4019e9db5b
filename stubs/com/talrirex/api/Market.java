package com.talrirex.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the TalriRex API server (see ApiServer): the market data read from api-data/coins.json,
 * history.json and exchanges.json, and everything computed from it (prices, % changes, market caps, ranks, ATH,
 * histories, candles, market totals, exchanges and pairs, predictions).
 */
final class Market {
    static final String[] CHANGES = {"1H", "1D", "7D", "30D", "90D", "180D", "365D", "YTD", "3Y", "5Y", "ATH"};
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
    static final long DAY = 86400;

    /** A price (or volume) series: times in unix seconds, ascending. */
    static final class Series {
        long[] t = new long[1024];
        double[] v = new double[1024];
        int n;

        void add(long time, double value) {
            if (n > 0 && time <= t[n - 1]) {
                v[n - 1] = value;
                return;
            }
            if (n == t.length) {
                t = java.util.Arrays.copyOf(t, n * 2);
                v = java.util.Arrays.copyOf(v, n * 2);
            }
            t[n] = time;
            v[n++] = value;
        }

        /** value at a time, linear between points; NaN before the first point, the last value after the last. */
        double at(long x) {
            if (n == 0 || x < t[0]) return Double.NaN;
            if (x >= t[n - 1]) return v[n - 1];
            int i = java.util.Arrays.binarySearch(t, 0, n, x);
            if (i >= 0) return v[i];
            i = -i - 1;
            return v[i - 1] + (v[i] - v[i - 1]) * (x - t[i - 1]) / (double) (t[i] - t[i - 1]);
        }

        double last() {
            return v[n - 1];
        }
    }

    static final class Coin {
        JsonObject meta;
        String symbol, shortname, name;
        long supply;
        boolean stable;
        double volume;
        final Series s = new Series();
    }

    static final class Pair {
        Coin c1, c2;
        double volumeUsd, spread;
    }

    static final class Exchange {
        JsonObject meta;
        String shortname, name;
        boolean trusted;
        double volume;
        final List<Pair> pairs = new ArrayList<>();
    }

    final Map<String, Coin> coins = new LinkedHashMap<>();
    final Map<String, Exchange> exchanges = new LinkedHashMap<>();
    final Series marketVolume = new Series();
    /** fiat units per USD (currencies.json) and the crypto currencies */
    final Map<String, Double> fiat = new LinkedHashMap<>();
    final Set<String> crypto = new LinkedHashSet<>();
    final String base;

    Market(JsonObject coinsJson, JsonObject history, JsonObject exchangesJson, long shift, String base) {
        this.base = base;
        long snap = parseTime(history.get("snapshot").getAsString()) + shift;
        JsonObject steps = history.getAsJsonObject("steps");
        for (JsonElement e : coinsJson.getAsJsonArray("coins")) {
            Coin c = new Coin();
            c.meta = e.getAsJsonObject();
            c.symbol = ApiServer.s(c.meta, "symbol");
            c.shortname = ApiServer.s(c.meta, "shortname");
            c.name = ApiServer.s(c.meta, "name");
            c.supply = c.meta.get("supply").getAsLong();
            c.stable = c.meta.get("stable").getAsBoolean();
            load(c.s, history.getAsJsonObject("coins").getAsJsonObject(c.symbol), steps, snap);
            coins.put(c.symbol, c);
        }
        load(marketVolume, history.getAsJsonObject("market").getAsJsonObject("volume"), steps, snap);
        for (JsonElement e : exchangesJson.getAsJsonArray("exchanges")) {
            Exchange x = new Exchange();
            x.meta = e.getAsJsonObject();
            x.shortname = ApiServer.s(x.meta, "shortname");
            x.name = ApiServer.s(x.meta, "name");
            x.trusted = x.meta.get("trusted").getAsBoolean();
            for (JsonElement pe : x.meta.getAsJsonArray("pairs")) {
                JsonArray a = pe.getAsJsonArray();
                Pair p = new Pair();
                p.c1 = coins.get(a.get(0).getAsString());
                p.c2 = coins.get(a.get(1).getAsString());
                p.volumeUsd = a.get(2).getAsDouble();
                p.spread = a.get(3).getAsDouble() / 10000;
                x.pairs.add(p);
                x.volume += p.volumeUsd;
                p.c1.volume += p.volumeUsd;
                p.c2.volume += p.volumeUsd;
            }
            exchanges.put(x.shortname, x);
        }
    }

    /** The chained series {w,d,h,m}: the finest ends at the snapshot, each coarser one ends one of its steps before the next. */
    private static void load(Series s, JsonObject o, JsonObject steps, long snap) {
        String[] keys = {"m", "h", "d", "w"};
        long[] first = new long[4];
        long next = Long.MIN_VALUE;
        for (int k = 0; k < 4; k++) {
            if (!o.has(keys[k])) continue;
            long step = steps.get(keys[k]).getAsLong();
            long last = next == Long.MIN_VALUE ? snap : next - step;
            first[k] = next = last - (o.getAsJsonArray(keys[k]).size() - 1) * step;
        }
        for (int k = 3; k >= 0; k--) {
            if (!o.has(keys[k])) continue;
            JsonArray a = o.getAsJsonArray(keys[k]);
            long step = steps.get(keys[k]).getAsLong();
            for (int i = 0; i < a.size(); i++) s.add(first[k] + i * step, a.get(i).getAsDouble());
        }
    }

    static long parseTime(String s) {
        return java.time.LocalDateTime.parse(s, DATE_TIME).toEpochSecond(ZoneOffset.UTC);
    }

    /** unix seconds as "yyyy-MM-dd HH:mm:ss" UTC */
    static String dateTime(long seconds) {
        return DATE_TIME.format(Instant.ofEpochSecond(seconds));
    }

    /** rounds to 8 significant digits; NaN and infinities become JSON null */
    static JsonElement num(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) return JsonNull.INSTANCE;
        return new com.google.gson.JsonPrimitive(new BigDecimal(v).round(new MathContext(8)).doubleValue());
    }

    Coin coin(String id) {
        if (id == null) return null;
        Coin c = coins.get(id.toUpperCase());
        if (c != null) return c;
        for (Coin x : coins.values()) if (x.shortname.equalsIgnoreCase(id)) return x;
        return null;
    }

    double price(String symbol) {
        Coin c = coins.get(symbol);
        return c == null ? Double.NaN : c.s.last();
    }

    /** a coin's price in a fiat or crypto currency; NaN for an unknown currency */
    double priceIn(String symbol, String currency) {
        if (fiat.containsKey(currency)) return price(symbol) * fiat.get(currency);
        return crypto.contains(currency) ? price(symbol) / price(currency) : Double.NaN;
    }

    String icon(Coin c) {
        return base + "en/resources/images/admin/coins/" + c.shortname + ".png";
    }

    /** start of a period ending now; ALL = the first point of the series, ATH = the time of the all-time high */
    static long periodStart(String period, long now, Series s) {
        switch (period == null ? "" : period) {
            case "1H": return now - 3600;
            case "1D": return now - DAY;
            case "7D": return now - 7 * DAY;
            case "30D": return now - 30 * DAY;
            case "90D": return now - 90 * DAY;
            case "180D": return now - 180 * DAY;
            case "365D": return now - 365 * DAY;
            case "3Y": return now - 3 * 365 * DAY;
            case "5Y": return now - 5 * 365 * DAY;
            case "YTD": return LocalDate.ofEpochDay(now / DAY).withDayOfYear(1).toEpochDay() * DAY;
            case "ALL": return s.t[0];
            case "ATH": return s.t[(int) ath(s, null)[2]];
            default: throw new ApiServer.ApiError(400, "unknown period " + period);
        }
    }

    /** {max value, its time, its index}; with a divisor series, the max of value/divisor */
    static double[] ath(Series s, Series divisor) {
        double best = Double.NaN;
        int at = 0;
        for (int i = 0; i < s.n; i++) {
            double v = divisor == null ? s.v[i] : s.v[i] / divisor.at(s.t[i]);
            if (!Double.isNaN(v) && (Double.isNaN(best) || v > best)) {
                best = v;
                at = i;
            }
        }
        return new double[]{best, s.t[at], at};
    }

    double change(Coin c, String period, long now) {
        if (period.equals("ATH")) return (c.s.last() / ath(c.s, null)[0] - 1) * 100;
        return (c.s.last() / c.s.at(periodStart(period, now, c.s)) - 1) * 100;
    }

    /** every coin as the API shows it, ranked by market cap */
    List<JsonObject> coinRows(long now) {
        List<Coin> list = new ArrayList<>(coins.values());
        Map<Coin, Integer> volRank = new HashMap<>();
        list.sort(Comparator.comparingDouble((Coin c) -> -c.volume));
        for (int i = 0; i < list.size(); i++) volRank.put(list.get(i), i + 1);
        list.sort(Comparator.comparingDouble((Coin c) -> -c.s.last() * c.supply));
        List<JsonObject> rows = new ArrayList<>();
        Series btc = coins.get("BTC").s, eth = coins.get("ETH").s;
        for (int i = 0; i < list.size(); i++) {
            Coin c = list.get(i);
            JsonObject o = new JsonObject();
            double p = c.s.last();
            o.addProperty("symbol", c.symbol);
            o.addProperty("display_symbol", ApiServer.s(c.meta, "display_symbol"));
            o.addProperty("name", c.name);
            o.addProperty("shortname", c.shortname);
            o.addProperty("image", icon(c));
            o.add("last_price_usd", num(p));
            for (String per : CHANGES) o.add("price_change_" + per + "_percent", num(change(c, per, now)));
            o.add("volume_24_usd", num(c.volume));
            o.addProperty("display", "true");
            o.addProperty("supply", c.supply);
            o.addProperty("flags", c.stable ? "stable" : "");
            o.addProperty("last_update", dateTime(c.s.t[c.s.n - 1]));
            o.add("ico_end", JsonNull.INSTANCE);
            o.addProperty("currency", "USD");
            o.addProperty("include_supply", "true");
            o.addProperty("created", c.s.t[0]);
            o.addProperty("created_date", dateTime(c.s.t[0]));
            o.add("last_market_cap_usd", num(p * c.supply));
            o.add("market_cap_usd", num(p * c.supply));
            double[] ath = ath(c.s, null);
            o.addProperty("ath_usd", String.valueOf(num(ath[0])));
            o.addProperty("ath_date", dateTime((long) ath[1]));
            o.add("ath_price_usd", num(ath[0]));
            o.add("ath_price_btc", num(ath(c.s, btc)[0]));
            o.add("ath_price_eth", num(ath(c.s, eth)[0]));
            o.addProperty("volume_rank", volRank.get(c));
            o.addProperty("market_cap_rank", i + 1);
            o.addProperty("stable", c.stable);
            rows.add(o);
        }
        return rows;
    }

    /** one coin's row; its ranks need all coins, so all rows are built */
    JsonObject coinRow(Coin c, long now) {
        JsonObject row = null;
        for (JsonObject r : coinRows(now)) if (r.get("symbol").getAsString().equals(c.symbol)) row = r;
        return row;
    }

    /** [[time, value]] of a series from start to now (the value at start, the points between, the value now), at most `points` of them, nearest to an even time grid.
     *  Points under a minute from either end are left out: the app's charts keep times as floats (32 s steps), and two
     *  points on one step end its nearest-point searches. */
    static JsonArray history(Series s, long start, long now, int points) {
        long[] ts = new long[s.n + 2];
        double[] vs = new double[s.n + 2];
        start = Math.min(Math.max(start, s.t[0]), now - 1);
        ts[0] = start;
        vs[0] = s.at(start);
        int n = 1;
        for (int i = 0; i < s.n; i++) {
            if (s.t[i] > start + 60 && s.t[i] < now - 60) {
                ts[n] = s.t[i];
                vs[n++] = s.v[i];
            }
        }
        ts[n] = now;
        vs[n++] = s.last();
        JsonArray out = new JsonArray();
        int j = 0, lastAdded = -1;
        for (int k = 0; k < Math.min(points, n); k++) {
            long g = points >= n ? ts[k] : start + (now - start) * k / (points - 1);
            while (j + 1 < n && Math.abs(ts[j + 1] - g) <= Math.abs(ts[j] - g)) j++;
            if (j == lastAdded) continue;
            lastAdded = j;
            JsonArray pt = new JsonArray();
            pt.add(ts[j]);
            pt.add(num(vs[j]));
            out.add(pt);
        }
        return out;
    }

    /** `count` candles from start to now; open/close = the price at the candle's bounds, high/low over those and the points inside */
    static JsonArray candles(Series s, long start, long now, int count) {
        start = Math.max(start, s.t[0]);
        JsonArray out = new JsonArray();
        double w = (now - start) / (double) count;
        for (int k = 0; k < count; k++) {
            long ts = start + (long) (k * w), te = k == count - 1 ? now : start + (long) ((k + 1) * w);
            double open = s.at(ts), close = s.at(te), hi = Math.max(open, close), lo = Math.min(open, close);
            for (int i = 0; i < s.n; i++) {
                if (s.t[i] > ts && s.t[i] < te) {
                    hi = Math.max(hi, s.v[i]);
                    lo = Math.min(lo, s.v[i]);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("time_start", ts);
            o.addProperty("time_end", te);
            o.add("price_open_usd", num(open));
            o.add("price_high_usd", num(hi));
            o.add("price_low_usd", num(lo));
            o.add("price_close_usd", num(close));
            out.add(o);
        }
        return out;
    }

    /** market cap summed over the coins that have a price at that time */
    double marketCap(long t, boolean btcOnly) {
        double sum = 0;
        for (Coin c : coins.values()) {
            if (btcOnly && !c.symbol.equals("BTC")) continue;
            double p = c.s.at(t);
            if (!Double.isNaN(p)) sum += p * c.supply;
        }
        return sum;
    }

    JsonObject metadata(long now) {
        double cap = marketCap(now, false), capAgo = marketCap(now - DAY, false), vol = totalVolume();
        double btc = marketCap(now, true), btcAgo = marketCap(now - DAY, true);
        JsonObject o = new JsonObject();
        o.add("total_market_cap", num(cap));
        o.add("total_market_cap_24h_change_percent", num((cap / capAgo - 1) * 100));
        o.add("total_volume", num(vol));
        o.add("total_volume_24h_change_percent", num((vol / marketVolume.at(now - DAY) - 1) * 100));
        o.add("btc_dominance", num(btc / cap * 100));
        o.add("btc_dominance_24h_change_percent", num((btc / cap) / (btcAgo / capAgo) * 100 - 100));
        o.addProperty("coins", coins.size());
        o.addProperty("exchanges", exchanges.size());
        o.addProperty("time", now);
        return o;
    }

    /** [[time, total market cap, total volume]] or, for btc, [[time, BTC market cap]] on an even time grid */
    JsonArray marketHistory(String period, int points, long now, boolean btc) {
        long start = Math.max(periodStart(period.equals("ATH") ? "ALL" : period, now, marketVolume), marketVolume.t[0]);
        JsonArray out = new JsonArray();
        for (int k = 0; k < points; k++) {
            long t = points == 1 ? now : start + (now - start) * k / (points - 1);
            JsonArray row = new JsonArray();
            row.add(t);
            row.add(num(marketCap(t, btc)));
            if (!btc) row.add(num(marketVolume.at(t)));
            out.add(row);
        }
        return out;
    }

    JsonObject exchange(Exchange x, double total, String updated) {
        JsonObject o = new JsonObject();
        o.addProperty("shortname", x.shortname);
        o.addProperty("name", x.name);
        o.addProperty("website", ApiServer.s(x.meta, "website"));
        o.add("volume_sum", num(x.volume));
        o.add("share", num(x.volume / total * 100));
        o.addProperty("pairs_num", x.pairs.size());
        o.addProperty("last_update", updated);
        o.addProperty("trusted", x.trusted);
        o.addProperty("promoted", false);
        o.addProperty("premium", false);
        o.add("message", JsonNull.INSTANCE);
        o.addProperty("image", base + "en/resources/images/admin/exchanges/" + x.shortname + ".png");
        return o;
    }

    String lastUpdate() {
        long t = 0;
        for (Coin c : coins.values()) t = Math.max(t, c.s.t[c.s.n - 1]);
        return dateTime(t);
    }

    double totalVolume() {
        double v = 0;
        for (Exchange x : exchanges.values()) v += x.volume;
        return v;
    }

    /** a pair with its live prices, in the shape of models.DetailsPair (+ CoinDetailsPair's names) */
    JsonObject pair(Exchange x, Pair p, String updated) {
        double v1 = p.c1.s.last() * (1 + p.spread), v2 = p.c2.s.last();
        JsonObject o = new JsonObject();
        o.addProperty("exchange", x.shortname);
        o.addProperty("name", x.name);
        o.addProperty("shortname", x.shortname);
        o.addProperty("coin1", p.c1.symbol);
        o.addProperty("coin2", p.c2.symbol);
        o.addProperty("display_symbol1", ApiServer.s(p.c1.meta, "display_symbol"));
        o.addProperty("display_symbol2", ApiServer.s(p.c2.meta, "display_symbol"));
        o.addProperty("name1", p.c1.name);
        o.addProperty("name2", p.c2.name);
        o.addProperty("shortname1", p.c1.shortname);
        o.addProperty("shortname2", p.c2.shortname);
        o.add("value", num(v1 / v2));
        o.add("volume", num(p.volumeUsd / v1));
        o.add("volume_usd", num(p.volumeUsd));
        o.add("value_usd", num(v1));
        o.add("value_coin1_usd", num(v1));
        o.add("value_coin2_usd", num(v2));
        o.addProperty("show", "1");
        o.addProperty("last_update", updated);
        o.addProperty("changed", updated);
        o.addProperty("fees", ApiServer.s(x.meta, "fees"));
        o.addProperty("outlier", false);
        o.addProperty("new_pair", false);
        return o;
    }

    /** models.DetailsExchange */
    JsonObject exchangeDetails(Exchange x) {
        String updated = lastUpdate();
        JsonObject o = exchange(x, totalVolume(), updated);
        o.addProperty("id", x.shortname);
        o.addProperty("details", ApiServer.s(x.meta, "details"));
        o.addProperty("fees", ApiServer.s(x.meta, "fees"));
        o.addProperty("show", "1");
        for (Map.Entry<String, JsonElement> f : x.meta.getAsJsonObject("features").entrySet()) o.add(f.getKey(), f.getValue());
        JsonArray socials = new JsonArray();
        int id = 1;
        for (JsonElement e : x.meta.getAsJsonArray("socials")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("id", String.valueOf(id++));
            s.addProperty("talrirex_exchanges_id", x.shortname);
            socials.add(s);
        }
        o.add("socials", socials);
        JsonArray pairs = new JsonArray();
        for (Pair p : x.pairs) pairs.add(pair(x, p, updated));
        o.add("pairs", pairs);
        return o;
    }

    /** the body models.CoinDetails parses with Gson (+ "exchanges" {shortname: CoinDetailsExchange} and "pairs") */
    JsonObject details(Coin c, long now) {
        JsonObject o = coinRow(c, now);
        o.addProperty("coin_name", c.name);
        o.addProperty("slug", c.shortname);
        for (String k : new String[]{"release_date", "website", "whitepaper", "description", "total_supply", "platform"}) o.add(k, c.meta.get(k));
        o.add("ico_price", c.meta.get("ico_price"));
        o.add("today_open", num(c.s.at(now / DAY * DAY)));
        Series day = new Series();
        for (int i = 0; i < c.s.n; i++) if (c.s.t[i] >= now - DAY) day.add(c.s.t[i], c.s.v[i]);
        day.add(now, c.s.last());
        o.add("price_high_24_usd", num(ath(day, null)[0]));
        o.add("price_low_24_usd", num(-ath(negate(day), null)[0]));
        Series cycle = new Series();
        for (int i = 0; i < c.s.n; i++) if (c.s.t[i] >= now - 4 * 365 * DAY) cycle.add(c.s.t[i], c.s.v[i]);
        o.add("cycle_high_usd", num(ath(cycle, null)[0]));
        o.add("cycle_low_usd", num(-ath(negate(cycle), null)[0]));
        JsonObject ranges = new JsonObject();
        for (String per : new String[]{"1H", "1D", "7D", "30D", "90D", "180D", "365D", "3Y", "5Y", "YTD", "ALL"}) {
            double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
            for (JsonElement e : history(c.s, periodStart(per, now, c.s), now, Integer.MAX_VALUE)) {
                double v = e.getAsJsonArray().get(1).getAsDouble();
                lo = Math.min(lo, v);
                hi = Math.max(hi, v);
            }
            JsonObject r = new JsonObject();
            r.add("min", num(lo));
            r.add("max", num(hi));
            ranges.add(per, r);
        }
        o.add("ranges", ranges);
        Series btc = coins.get("BTC").s, eth = coins.get("ETH").s;
        long t0 = c.s.t[0];
        o.add("initial_data", initial(dateTime(t0), c.s.v[0], btc.at(t0), eth.at(t0)));
        if (c.meta.get("ico_price").isJsonPrimitive()) {
            double ico = c.meta.get("ico_price").getAsDouble();
            o.add("initial_data_ico", initial(c.meta.get("release_date").getAsString() + " 00:00:00", ico, btc.at(t0), eth.at(t0)));
        }
        o.addProperty("trading_since", dateTime(t0));
        JsonObject athData = new JsonObject();
        double[] a = ath(c.s, null), ab = ath(c.s, btc), ae = ath(c.s, eth);
        athData.add("ath_usd", num(a[0]));
        athData.addProperty("ath_usd_date", DATE.format(Instant.ofEpochSecond((long) a[1])));
        athData.add("ath_btc", num(ab[0]));
        athData.addProperty("ath_btc_date", DATE.format(Instant.ofEpochSecond((long) ab[1])));
        athData.add("ath_eth", num(ae[0]));
        athData.addProperty("ath_eth_date", DATE.format(Instant.ofEpochSecond((long) ae[1])));
        o.add("ath_data", athData);
        JsonObject social = c.meta.getAsJsonObject("social");
        o.add("social", social);
        JsonArray socials = new JsonArray();
        for (Map.Entry<String, JsonElement> e : social.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("name", e.getKey().replaceAll("\\d+$", ""));
            s.addProperty("label", Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1));
            s.add("value", e.getValue());
            socials.add(s);
        }
        o.add("socials", socials);
        JsonObject exch = new JsonObject();
        JsonArray pairs = new JsonArray();
        String updated = lastUpdate();
        for (Exchange x : exchanges.values()) {
            double vol = 0, weighted = 0;
            for (Pair p : x.pairs) {
                if (p.c1 != c && p.c2 != c) continue;
                double price = p.c1 == c ? c.s.last() * (1 + p.spread) : c.s.last();
                vol += p.volumeUsd;
                weighted += price * p.volumeUsd;
                pairs.add(pair(x, p, updated));
            }
            if (vol == 0) continue;
            JsonObject e = new JsonObject();
            e.addProperty("name", x.name);
            e.addProperty("shortname", x.shortname);
            e.addProperty("root_name", x.name);
            e.add("volume_sum_usd", num(vol));
            e.add("price_weighted_usd", num(weighted / vol));
            e.addProperty("last_update", updated);
            e.addProperty("trusted", x.trusted);
            e.addProperty("promoted", false);
            e.addProperty("premium", false);
            exch.add(x.shortname, e);
        }
        o.add("exchanges", exch);
        o.add("pairs", pairs);
        return o;
    }

    private static Series negate(Series s) {
        Series r = new Series();
        for (int i = 0; i < s.n; i++) r.add(s.t[i], -s.v[i]);
        return r;
    }

    private static JsonObject initial(String date, double usd, double btc, double eth) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("price_usd", String.valueOf(num(usd)));
        o.addProperty("price_btc", String.valueOf(num(usd / btc)));
        o.addProperty("price_eth", String.valueOf(num(usd / eth)));
        return o;
    }

    /** closes every `step` seconds back from now, oldest first, as far as the series reaches */
    static double[] closes(Series s, long now, long step, int max) {
        List<Double> l = new ArrayList<>();
        for (long t = now; t >= s.t[0] && l.size() < max; t -= step) l.add(0, s.at(t));
        double[] r = new double[l.size()];
        for (int i = 0; i < r.length; i++) r[i] = l.get(i);
        return r;
    }

    static double sma(double[] c, int n) {
        if (c.length < n) return Double.NaN;
        double s = 0;
        for (int i = c.length - n; i < c.length; i++) s += c[i];
        return s / n;
    }

    static double ema(double[] c, int n) {
        if (c.length < n) return Double.NaN;
        double e = 0, k = 2.0 / (n + 1);
        for (int i = 0; i < n; i++) e += c[i] / n;
        for (int i = n; i < c.length; i++) e = c[i] * k + e * (1 - k);
        return e;
    }

    static double rsi(double[] c, int n) {
        double up = 0, down = 0;
        for (int i = c.length - n; i < c.length; i++) {
            double d = c[i] - c[i - 1];
            if (d > 0) up += d; else down -= d;
        }
        return down == 0 ? 100 : 100 - 100 / (1 + up / down);
    }

    static double[] hiLo(double[] c, int n) {
        double hi = -Double.MAX_VALUE, lo = Double.MAX_VALUE;
        for (int i = c.length - n; i < c.length; i++) {
            hi = Math.max(hi, c[i]);
            lo = Math.min(lo, c[i]);
        }
        return new double[]{hi, lo};
    }

    /** the prediction tab's body, from daily and weekly closes; null when there are fewer than 30 days of history */
    JsonObject prediction(Coin c, long now) {
        double[] d = closes(c.s, now, DAY, 420), w = closes(c.s, now, 7 * DAY, 210);
        if (d.length < 31) return null;
        JsonObject o = new JsonObject(), mov = new JsonObject();
        for (String kind : new String[]{"SMA", "EMA"}) {
            JsonObject m = new JsonObject();
            for (int n : new int[]{3, 5, 10, 20, 21, 50, 100, 200}) {
                JsonObject v = new JsonObject();
                v.add("daily", num(kind.equals("SMA") ? sma(d, n) : ema(d, n)));
                v.add("weekly", num(kind.equals("SMA") ? sma(w, n) : ema(w, n)));
                m.add(String.valueOf(n), v);
            }
            mov.add(kind, m);
        }
        o.add("movements", mov);
        double cur = c.s.last();
        double[] hl = hiLo(d, 30);
        double piv = (hl[0] + hl[1] + cur) / 3;
        JsonObject sr = new JsonObject();
        sr.add("support_1", num(2 * piv - hl[0]));
        sr.add("support_2", num(piv - (hl[0] - hl[1])));
        sr.add("support_3", num(hl[1] - 2 * (hl[0] - piv)));
        sr.add("resistance_1", num(2 * piv - hl[1]));
        sr.add("resistance_2", num(piv + (hl[0] - hl[1])));
        sr.add("resistance_3", num(hl[0] + 2 * (piv - hl[1])));
        o.add("supports_resisstances", sr);
        JsonArray osc = new JsonArray();
        double rsi = rsi(d, 14);
        double[] hl14 = hiLo(d, 14);
        double stoch = (cur - hl14[1]) / (hl14[0] - hl14[1]) * 100, wr = stoch - 100;
        double mean = sma(d, 20), dev = 0;
        for (int i = d.length - 20; i < d.length; i++) dev += Math.abs(d[i] - mean) / 20;
        double cci = (cur - mean) / (0.015 * dev), mom = cur - d[d.length - 11], macd = ema(d, 12) - ema(d, 26);
        osc.add(oscillator("RSI (14)", rsi, rsi < 30 ? "BUY" : rsi > 70 ? "SELL" : "NEUTRAL"));
        osc.add(oscillator("Stochastic %K (14)", stoch, stoch < 20 ? "BUY" : stoch > 80 ? "SELL" : "NEUTRAL"));
        osc.add(oscillator("Commodity Channel Index (20)", cci, cci < -100 ? "BUY" : cci > 100 ? "SELL" : "NEUTRAL"));
        osc.add(oscillator("Momentum (10)", mom, mom > 0 ? "BUY" : "SELL"));
        osc.add(oscillator("MACD (12, 26)", macd, macd > 0 ? "BUY" : "SELL"));
        osc.add(oscillator("Williams %R (14)", wr, wr < -80 ? "BUY" : wr > -20 ? "SELL" : "NEUTRAL"));
        JsonObject oscObj = new JsonObject();
        oscObj.add("data", osc);
        o.add("oscilators", oscObj);
        // trend: least squares of ln(close) over the last 90 days, halved (damped), projected forward
        int n = Math.min(90, d.length);
        double sx = 0, sy = 0, sxy = 0, sxx = 0;
        for (int i = 0; i < n; i++) {
            double y = Math.log(d[d.length - n + i]);
            sx += i;
            sy += y;
            sxy += i * y;
            sxx += (double) i * i;
        }
        double slope = (n * sxy - sx * sy) / (n * sxx - sx * sx) / 2;
        JsonArray thirty = new JsonArray(), chart = new JsonArray();
        long today = now / DAY * DAY;
        for (int k = 1; k <= 30; k++) {
            double p = cur * Math.exp(slope * ((today + k * DAY - now) / (double) DAY));
            JsonArray row = new JsonArray();
            row.add(today + k * DAY);
            row.add(num(p));
            row.add(num((p / cur - 1) * 100));
            thirty.add(row);
        }
        for (long t = now; t <= now + 5 * DAY; t += 4 * 3600) {
            JsonArray row = new JsonArray();
            row.add(t);
            row.add(num(cur * Math.exp(slope * ((t - now) / (double) DAY))));
            chart.add(row);
        }
        o.add("thirtyDayPrediction", thirty);
        JsonObject pc = new JsonObject();
        pc.add("30D_5D", chart);
        o.add("predictionChart", pc);
        double mr = 0, m2 = 0;
        int green = 0;
        for (int i = d.length - 30; i < d.length; i++) {
            double r = Math.log(d[i] / d[i - 1]);
            mr += r / 30;
            m2 += r * r / 30;
            if (d[i] > d[i - 1]) green++;
        }
        o.add("volatility", num(Math.sqrt(Math.max(0, m2 - mr * mr)) * 100));
        JsonObject gd = new JsonObject();
        gd.addProperty("green", green);
        gd.addProperty("all", 30);
        o.add("greenDays", gd);
        double fg = rsi(closes(coins.get("BTC").s, now, DAY, 15), 14);
        JsonObject gf = new JsonObject();
        gf.addProperty("value", Math.round(fg));
        gf.addProperty("value_classification", fg < 25 ? "Extreme Fear" : fg < 45 ? "Fear" : fg <= 55 ? "Neutral" : fg <= 75 ? "Greed" : "Extreme Greed");
        o.add("greedFear", gf);
        return o;
    }

    private static JsonObject oscillator(String name, double value, String sentiment) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("value", num(value));
        o.addProperty("sentiment", sentiment);
        return o;
    }
}
