/*
 * Runs each remote call the app makes. A public method builds a path and hands a Job to call().
 * call() checks connectivity, runs the job on a daemon worker and posts the outcome to the main
 * looper. Jobs block on a Volley RequestFuture through send() and parse the text with org.json or
 * Gson. fill() and value() turn JSON into Realm models by reflection, and store() writes them. The
 * setter cache is static, so all instances and threads share it. Sign-in and refresh keep the
 * preferences, the User row and the session token in step, and every later request reads that
 * token back for its Authorization header.
 */
package com.talrirex.coincodexapp.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Ad;
import com.talrirex.coincodexapp.models.CandlePoint;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinAlert;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.models.DetailsExchange;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.models.FeaturedNews;
import com.talrirex.coincodexapp.models.FiatRatio;
import com.talrirex.coincodexapp.models.JsonArrayGraph;
import com.talrirex.coincodexapp.models.Metadata;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.models.User;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.ImageUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

// The app's HTTP client for the TalriRex API (paths relative to MainApplication.getApiUrl()). Each call runs on a
// worker thread: its requests go through Volley and are awaited there, the answer is parsed and stored (Realm,
// preferences, MainApplication's caches) on the worker, then ok or fail runs on the main thread.
// ok: msg.obj = what the caller reads. fail: msg.what = HTTP status and msg.obj = the error body as a JSONObject; without
// a network msg.arg2 = Constants.RESPONSE_NO_INTERNET and msg.arg1 = the request code (Constants.RESPONSE_API_*, else 0);
// a call whose answer gives nothing to show (no footer ad, no review to ask for) fails with what = 0.
public class WebInterface {

    /**
     * One Gson shared by all calls. It is used only for the flat models (Ad, Currency, FiatRatio,
     * FeaturedNews) parsed straight from the answer text; every other model goes through fill().
     */
    private static final Gson GSON = new Gson();
    /**
     * Setter lists keyed by model class. A concurrent map is used because several workers can fill
     * models at once; computeIfAbsent builds a class's list the first time that class is filled.
     */
    private static final Map<Class<?>, List<Method>> SETTERS = new ConcurrentHashMap<>();

    /**
     * The body of one API call, run on a worker. Whatever it throws is sorted by call() into an
     * HTTP failure, a no-network failure or a plain failure.
     */
    private interface Job {
        Object run() throws Exception;
    }

    /**
     * A write run inside store()'s open transaction. It receives the worker's own Realm, so the
     * managed objects it touches belong to that thread.
     */
    private interface RealmWork {
        void run(Realm realm) throws Exception;
    }

    /**
     * One Volley queue per WebInterface. Its answers complete RequestFutures, and the workers wait
     * on those futures.
     */
    private final RequestQueue queue;
    /**
     * Bound to the main looper, so callbacks and the loadMissingCoins post run on the UI thread
     * whichever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool makes a thread for each concurrent call and reuses idle ones. The threads are
     * daemons, so they never keep the process alive on their own.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "WebInterface");
        thread.setDaemon(true);
        return thread;
    });

    public WebInterface(Context context) {
        // Volley.newRequestQueue starts its own dispatcher threads, so every new WebInterface adds
        // another queue and its threads.
        queue = Volley.newRequestQueue(context);
    }

    /**
     * Looked up on every use instead of kept in a field, so it always reaches the application's
     * current PreferenceInterface.
     */
    private static PreferenceInterface prefs() {
        return MainApplication.getInstance().getPreferenceInterface();
    }

    // region plumbing

    // Runs job on a worker; its result goes to ok (null: fail with what = 0), its error to fail
    private void call(int requestCode, Handler.Callback ok, Handler.Callback fail, Job job) {
        // Checked before any thread starts. Offline, fail gets the no-internet message (still
        // posted to the main thread) and no request is queued.
        if (!MainApplication.getInstance().hasInternet()) {
            deliver(fail, noInternet(requestCode));
            return;
        }
        // The Message is built on the worker and handed on only through deliver(), so neither
        // callback ever runs on the worker.
        workers.execute(() -> {
            Message msg = new Message();
            try {
                // The job's result goes to ok as it is: a JSONObject, JSONArray, String, model or
                // Integer count, depending on the call.
                msg.obj = job.run();
                if (msg.obj != null) {
                    deliver(ok, msg);
                    return;
                }
                // A null result becomes an empty JSONObject, so fail handlers that cast obj never
                // see null; what stays 0.
                msg.obj = new JSONObject();
            } catch (Exception e) {
                // RequestFuture.get wraps Volley's error in an ExecutionException; unwrapping it
                // lets the checks below see the VolleyError itself.
                Throwable error = e instanceof ExecutionException ? e.getCause() : e;
                if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("API", "fail " + error);
                // Errors carrying an HTTP response are checked first. For example, a 404 from the
                // prediction call gives what = 404 and obj = the parsed error body.
                if (error instanceof VolleyError && ((VolleyError) error).networkResponse != null) {
                    msg.what = ((VolleyError) error).networkResponse.statusCode;
                    msg.obj = errorBody(((VolleyError) error).networkResponse.data);
                } else if (error instanceof NoConnectionError || error instanceof TimeoutError || error instanceof java.util.concurrent.TimeoutException) {
                    msg = noInternet(requestCode);
                } else {
                    ExtensionsKt.printStackTrace(error);
                    msg.obj = new JSONObject();
                }
            }
            deliver(fail, msg);
        });
    }

    /**
     * what stays 0 and obj stays null here, so a fail handler has to test arg2 before it reads
     * obj.
     */
    private static Message noInternet(int requestCode) {
        Message msg = new Message();
        msg.arg2 = Constants.RESPONSE_NO_INTERNET;
        msg.arg1 = requestCode;
        return msg;
    }

    /**
     * A body that is not a JSON object (an HTML page, an array, nothing) becomes an empty
     * JSONObject, so the fail obj is always a JSONObject for HTTP errors.
     */
    private static JSONObject errorBody(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * A null callback drops the result; adImpression passes null for both. Posting a Runnable
     * means the callback needs no Handler of its own.
     */
    private void deliver(Handler.Callback callback, Message msg) {
        if (callback != null) mainHandler.post(() -> callback.handleMessage(msg));
    }

    // One request through Volley, awaited on the calling (worker) thread; the session goes along as a bearer token
    private String send(int method, String path, Object body) throws Exception {
        // The future is both the success listener and the error listener. An answer completes
        // get(), and an error makes get() throw ExecutionException.
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = new StringRequest(method, MainApplication.getInstance().getApiUrl() + path, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Read when Volley builds the request's headers, so a token saved by signIn goes
                // with every request sent afterwards. An empty token sends no Authorization
                // header.
                String token = prefs().getAccessToken();
                if (token.length() > 0) headers.put("Authorization", "Bearer " + token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // JSONObject and JSONArray give their JSON text through toString(). A null body
                // (GET, DELETE, logout) sends no body at all.
                return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        // Volley's cache is off, so every call reaches the server. Throttling, such as
        // isTimeToGetGraph, has to happen before send().
        request.setShouldCache(false);
        // A 15-second socket timeout with zero retries, so Volley never sends a login, register or
        // alert POST twice. The backoff multiplier has no effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        // Linking the request lets a cancelled future cancel the queued request too.
        future.setRequest(request);
        queue.add(request);
        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("API", request.getUrl());
        // The 30-second bound covers queueing plus the 15-second request; past it, get throws
        // TimeoutException, which call() reports as no-internet. Waiting here on the main thread
        // would block Volley's delivery, which by default posts to the main looper.
        return future.get(30, TimeUnit.SECONDS);
    }

    private String get(String path) throws Exception {
        return send(Request.Method.GET, path, null);
    }

    private String post(String path, Object body) throws Exception {
        return send(Request.Method.POST, path, body);
    }

    /**
     * null is sent as an empty string, so a missing symbol gives a path like api/coins//details.
     * Form encoding turns a space into '+' and ',' into %2C.
     */
    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    // Writes in a transaction of the worker's own Realm (committed on close)
    private static void store(RealmWork work) throws Exception {
        // Each store() opens a Realm for the current worker and closes it after the work, so
        // objects read inside work are not used once it returns.
        Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread("WebInterface");
        try {
            // Realm accepts writes only inside a transaction, which is why every write in this
            // class goes through store().
            realm.beginTransaction();
            work.run(realm);
        } finally {
            // In finally, so the worker's Realm is closed even when work throws.
            MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
        }
    }

    // Sets the JSON's keys on a model through its setters ("price_change_1D_percent" -> setPrice_change_1D_percent);
    // nested models and RealmLists are built the same way, keys without a setter are left out
    private static <T> T fill(T model, JSONObject json) throws Exception {
        for (Method method : SETTERS.computeIfAbsent(model.getClass(), WebInterface::setters)) {
            String name = method.getName();
            // Drops "set" and lower-cases the next letter: setId reads key "id", setLastUpdate
            // reads "lastUpdate". A JSON key must match that spelling exactly to be set.
            String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
            Class<?> type = method.getParameterTypes()[0];
            // Skips keys the answer lacks, and JSON null for a primitive parameter, which could
            // not be passed. && binds tighter than ||. A null for an object parameter goes through
            // and clears that field.
            if (!json.has(key) || json.isNull(key) && type.isPrimitive()) continue;
            // The generic parameter type keeps the RealmList element type that getParameterTypes
            // loses.
            method.invoke(model, value(json.get(key), type, method.getGenericParameterTypes()[0]));
        }
        return model;
    }

    // A model's one-argument setters, looked up once per class (Coin alone has some 280 public methods)
    private static List<Method> setters(Class<?> type) {
        List<Method> setters = new ArrayList<>();
        for (Method method : type.getMethods()) {
            // getMethods includes inherited public methods, so setters from superclasses are tried
            // as well. The length check leaves out a method named just "set".
            if (method.getName().startsWith("set") && method.getName().length() >= 4 && method.getParameterTypes().length == 1) setters.add(method);
        }
        return setters;
    }

    private static Object value(Object value, Class<?> type, Type generic) throws Exception {
        // JSON null becomes Java null. This also covers null elements inside arrays.
        if (value == JSONObject.NULL) return null;
        // Numbers and booleans are converted through their text, e.g. 5 gives "5" and true gives
        // "true".
        String text = value.toString();
        if (type == String.class) return text;
        if (type == Double.class || type == double.class) return Double.valueOf(text);
        // Parsing through Double accepts "12.0" or "1.7E9" for whole-number fields; 12.9 becomes
        // 12 (the fraction is dropped).
        if (type == Long.class || type == long.class) return Double.valueOf(text).longValue();
        if (type == Integer.class || type == int.class) return Double.valueOf(text).intValue();
        // Only "true" and "1" are true; "1.0", "yes" and every other text are false.
        if (type == Boolean.class || type == boolean.class) return text.equals("true") || text.equals("1");
        // A nested model is created by its no-argument constructor and filled recursively. It
        // stays unmanaged until it is copied into Realm with its parent.
        if (RealmObject.class.isAssignableFrom(type)) return fill(type.getDeclaredConstructor().newInstance(), (JSONObject) value);
        // Any other parameter type is taken as a RealmList. Its element class comes from the
        // generic type, e.g. RealmList<CandlePoint> gives CandlePoint, and each element is
        // converted by value().
        Class<?> element = (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
        RealmList<Object> list = new RealmList<>();
        for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(value(((JSONArray) value).get(i), element, element));
        return list;
    }

    // Coins, plain [{…}] or packed {"columns":[…],"data":[[…]]}: new ones are added, stored ones get the answer's
    // fields only (their graphs, candles and native ad stay)
    private static JSONArray storeCoins(Object data) throws Exception {
        // A plain array is used as it is. A packed object starts from an empty array that the loop
        // below fills.
        JSONArray coins = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
        if (data instanceof JSONObject) {
            JSONArray columns = ((JSONObject) data).getJSONArray("columns");
            JSONArray rows = ((JSONObject) data).getJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject coin = new JSONObject();
                // Pairs each column name with the row's value at the same index: columns
                // ["symbol","price"] and row ["BTC",1.5] give {"symbol":"BTC","price":1.5}.
                for (int c = 0; c < columns.length(); c++) coin.put(columns.getString(c), rows.getJSONArray(i).get(c));
                coins.put(coin);
            }
        }
        store(realm -> {
            for (int i = 0; i < coins.length(); i++) {
                JSONObject json = coins.getJSONObject(i);
                // Matched by symbol. A coin without "symbol" makes getString throw, and the whole
                // store fails with it.
                Coin coin = realm.where(Coin.class).equalTo("symbol", json.getString("symbol")).findFirst();
                // A new coin is filled unmanaged and then copied in. A stored coin is filled in
                // place inside the transaction, so fields the answer leaves out keep their values.
                if (coin == null) realm.copyToRealm(fill(new Coin(), json));
                else fill(coin, json);
            }
        });
        // The unpacked array is returned so callers read the same plain shape whichever format the
        // server sent.
        return coins;
    }

    private static void storeRows(JSONArray rows, Class<? extends RealmObject> model) throws Exception {
        store(realm -> {
            // Unlike storeCoins, each row is replaced by a freshly filled object, so a field the
            // answer leaves out takes the model's default. The model needs a primary key for the
            // update.
            for (int i = 0; i < rows.length(); i++) realm.copyToRealmOrUpdate(fill(model.getDeclaredConstructor().newInstance(), rows.getJSONObject(i)));
        });
    }

    private static void storeGraphRow(String name, String data) throws Exception {
        // The graph text is kept raw; the timestamp records when this row was stored.
        JsonArrayGraph row = new JsonArrayGraph();
        row.setName(name);
        row.setJsonArrayData(data);
        row.setTimestamp(System.currentTimeMillis());
        store(realm -> realm.copyToRealmOrUpdate(row));
    }

    // endregion

    // region coins and graphs

    // The whole list, page by page (market cap order); the first page's ten also become the top coins of the widgets
    public void getCoinsWithPaging(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            // total starts at the cap and is replaced by the server's total after each page. The
            // loop stops once stored reaches min(total, MAX_COINS), e.g. a total of 250 in pages
            // of 100 stops after 100, 100 and 50.
            int total = Constants.MAX_COINS;
            int stored = 0;
            for (int page = 0; stored < Math.min(total, Constants.MAX_COINS); page++) {
                JSONObject answer = new JSONObject(get("api/coins?sort=last_market_cap_usd&order=desc&size=" + Constants.PAGE_SIZE
                        + "&page=" + page + "&pack=" + (Constants.USE_PACKED_COINS ? 1 : 0)));
                JSONArray coins = storeCoins(answer.get("data"));
                if (page == 0) {
                    StringBuilder top = new StringBuilder();
                    // Joins up to the first ten symbols with ';', e.g. "BTC;ETH;…"; a shorter
                    // first page gives fewer.
                    for (int i = 0; i < Math.min(10, coins.length()); i++) top.append(i > 0 ? ";" : "").append(coins.getJSONObject(i).getString("symbol"));
                    prefs().setTopCoins(top.toString());
                }
                total = answer.getInt("total");
                stored += coins.length();
                // An empty page ends the loop even when the server's total promises more.
                if (coins.length() == 0) break;
            }
            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("API", "coins stored " + stored);
            // Posted only after every page is stored. ok then receives the stored count as an
            // Integer.
            mainHandler.post(() -> MainApplication.getInstance().loadMissingCoins());
            return stored;
        });
    }

    // ok: {"data":[coin…]}; widget = true also draws each coin's 1D sparkline into its chart bitmap preference
    public void getCoinsInArray(List<String> symbols, boolean widget, Handler.Callback ok, Handler.Callback fail) {
        // Joined on the caller's thread, e.g. ["BTC","ETH"] gives "BTC,ETH". Changes to symbols
        // after this call are not seen.
        String list = android.text.TextUtils.join(",", symbols);
        call(0, ok, fail, () -> {
            JSONObject answer = new JSONObject(get("api/coins?size=500&symbols=" + encode(list)));
            // The coins are stored before the graphs are asked for, so a failing graph request
            // fails the call but leaves the coins stored.
            storeCoins(answer.getJSONArray("data"));
            if (widget) {
                JSONObject graphs = new JSONObject(get("api/graphs?period=1D&points=" + Constants.GRAPH_COUNT + "&symbols=" + encode(list))).getJSONObject("data");
                // Each key is a symbol, and each symbol's points become one bitmap preference.
                for (java.util.Iterator<String> it = graphs.keys(); it.hasNext(); ) {
                    String symbol = it.next();
                    prefs().setBitmapChartSymbol(symbol, ImageUtil.convert(sparkline(graphs.getJSONArray(symbol))));
                }
            }
            return answer;
        });
    }

    // A line over the price range, green when the price rose, red when it fell
    private static Bitmap sparkline(JSONArray points) throws Exception {
        // A fixed 300×100 image. Each point is [time, price], so index 1 is the price.
        int width = 300, height = 100, count = points.length();
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            min = Math.min(min, points.getJSONArray(i).getDouble(1));
            max = Math.max(max, points.getJSONArray(i).getDouble(1));
        }
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // Spreads x evenly over 0..299, e.g. 5 points fall at 0, 74.75, 149.5, 224.25 and 299.
            // Math.max(1, count − 1) keeps a single point at x = 0 instead of dividing by zero.
            float x = i * (width - 1f) / Math.max(1, count - 1);
            // Maps the price into 2..98 with y growing downward: the minimum lands at 98 and the
            // maximum at 2. The 1e-12 floor keeps a flat series finite, and every point then lands
            // at 98.
            float y = (float) ((height - 4) * (1 - (points.getJSONArray(i).getDouble(1) - min) / Math.max(max - min, 1e-12)) + 2);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        // Compares the last price with the first: a fall gives red, while a rise, an equal price
        // or a single point gives green.
        paint.setColor(count > 1 && points.getJSONArray(count - 1).getDouble(1) < points.getJSONArray(0).getDouble(1) ? MainApplication.getInstance().getResources().getColor(R.color.colorChartRedLine)
                : MainApplication.getInstance().getResources().getColor(R.color.colorChartGreenLine));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    private static String historyPath(String symbol, String period) throws Exception {
        return "api/coins/" + encode(symbol) + "/history?period=" + period + "&points=" + Constants.GRAPH_POINTS_SAMPLES_BIG;
    }

    // The coin's history for the period into its graph points ([[time, price]…]); a coin not stored yet keeps nothing
    private static JSONArray storeHistory(String symbol, String period, String history) throws Exception {
        store(realm -> {
            Coin coin = realm.where(Coin.class).equalTo("symbol", symbol).findFirst();
            // With no stored coin nothing is written, but the parsed history is still returned so
            // ok receives it.
            if (coin == null) return;
            coin.setGraphPoints(period, history);
            // Stamped in the same transaction as the points, so the stored points and their update
            // time change together.
            coin.setLast_graph_update(System.currentTimeMillis(), period);
        });
        return new JSONArray(history);
    }

    // ok: JSONArray [[time, price]…], also stored in the coin
    public void getBigGraphPoints(String symbol, String period, Handler.Callback ok, Handler.Callback fail) {
        // The history is stored before ok runs, so an ok handler can read it back from the coin.
        call(0, ok, fail, () -> storeHistory(symbol, period, get(historyPath(symbol, period))));
    }

    // From a start date (yyyy-MM-dd): ok: the JSON text [[time, price]…] (not stored)
    public void getBigGraphPoints(String symbol, String period, String startDate, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> get(historyPath(symbol, period) + "&start=" + encode(startDate)));
    }

    // For background threads only (it waits for the answer): stores the history and returns it ([] on failure)
    public JSONArray getBigGraphPointsSyncronously(String symbol, String period) {
        try {
            // Every error, HTTP ones included, ends as the empty array, so a caller cannot tell a
            // failure from an empty history.
            return storeHistory(symbol, period, get(historyPath(symbol, period)));
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
            return new JSONArray();
        }
    }

    // Candles of the period into the coin (candlePoints_<period>)
    public void getBigCandlePoints(String symbol, String period, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            JSONArray candles = new JSONArray(get("api/coins/" + encode(symbol) + "/candles?period=" + period + "&count=" + Constants.CANDLES_POINTS_SAMPLES_BIG));
            RealmList<CandlePoint> points = new RealmList<>();
            // The points are built unmanaged outside the transaction; assigning them to the
            // managed coin below copies them into Realm.
            for (int i = 0; i < candles.length(); i++) points.add(fill(new CandlePoint(), candles.getJSONObject(i)));
            store(realm -> {
                Coin coin = realm.where(Coin.class).equalTo("symbol", symbol).findFirst();
                if (coin == null) return;
                // The setter is found by name from the period: "1D" gives setCandlePoints_1D and
                // setLast_candle_update_1D. A period without such methods throws
                // NoSuchMethodException, and call() then fails with what = 0.
                Coin.class.getMethod("setCandlePoints_" + period, RealmList.class).invoke(coin, points);
                // Looked up with the boxed Long, so the setter has to take Long and not long.
                Coin.class.getMethod("setLast_candle_update_" + period, Long.class).invoke(coin, System.currentTimeMillis());
            });
            return candles;
        });
    }

    // Small graphs of all coins into the row "OFF_DB_<period>_150" ({"BTC": [[time, price]…], …}), at most every
    // 10 minutes (PreferenceInterface.isTimeToGetGraph)
    public void getAllGraphPoints(int page, String period, Handler.Callback ok, Handler.Callback fail) {
        // The row name is worked out on the caller's thread before the job starts.
        String name = MainApplication.graphKey(period);
        call(0, ok, fail, () -> {
            // When the row is not due, the name string goes to ok without a request, and the
            // handler reads the row already stored.
            if (!prefs().isTimeToGetGraph(name)) return name;
            JSONObject answer = new JSONObject(get("api/graphs?period=" + period + "&points=" + Constants.GRAPH_COUNT));
            storeGraphRow(name, answer.getJSONObject("data").toString());
            // Stamped only after the row is stored, so a failure before this point keeps the old
            // stamp and the next call tries again.
            prefs().setLastGraphDate(System.currentTimeMillis(), name);
            return answer;
        });
    }

    public void getAllAthGraphPoints(Handler.Callback ok, Handler.Callback fail) {
        // ATH graphs go through the same throttle and row naming as the other periods.
        getAllGraphPoints(1, Constants.PERIOD_ATH, ok, fail);
    }

    // Market history into the rows "MARKET_<period>" and "BTC_MARKET_<period>"
    public void getMarketGraph(String period, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            // Only the market history is returned to ok. The BTC history is stored only, and if
            // that second request fails, the first row is already stored.
            String market = get("api/market/history?period=" + period + "&points=" + Constants.GRAPH_COUNT);
            storeGraphRow("MARKET_" + period, market);
            storeGraphRow("BTC_MARKET_" + period, get("api/market/btc-history?period=" + period + "&points=" + Constants.GRAPH_COUNT));
            return market;
        });
    }

    public void getStableCoins(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            JSONArray answer = new JSONArray(get("api/coins/stable"));
            ArrayList<String> symbols = new ArrayList<>();
            // The answer is a plain array of symbol strings.
            for (int i = 0; i < answer.length(); i++) symbols.add(answer.getString(i));
            MainApplication.getInstance().setStableCoinList(symbols);
            return answer;
        });
    }

    // Coins listed in the last 90 days (their "created" orders the Home tab's new coins)
    public void getNewCoins(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> storeCoins(new JSONArray(get("api/coins/new?days=90&limit=20"))));
    }

    // The market numbers (Metadata row); full = true (app start) also currencies, fiat ratios and featured news
    public void getMetadata(boolean full, Handler.Callback ok, Handler.Callback fail) {
        call(Constants.RESPONSE_API_METADATA, ok, fail, () -> {
            JSONObject market = new JSONObject(get("api/market"));
            store(realm -> {
                // Deleting first leaves exactly one Metadata row.
                realm.delete(Metadata.class);
                realm.copyToRealm(fill(new Metadata(), market));
            });
            if (full) {
                // Gson maps fields by name. In full mode a failure in any of these three requests
                // fails the call after the metadata row is already stored.
                MainApplication.getInstance().setCurrencies(new ArrayList<>(Arrays.asList(GSON.fromJson(get("api/currencies"), Currency[].class))));
                FiatRatio[] ratios = GSON.fromJson(get("api/fiat-ratios"), FiatRatio[].class);
                store(realm -> realm.copyToRealmOrUpdate(Arrays.asList(ratios)));
                MainApplication.getInstance().setFeaturedNewsArrayList(new ArrayList<>(Arrays.asList(GSON.fromJson(get("api/news/featured"), FeaturedNews[].class))));
            }
            return market;
        });
    }

    // endregion

    // region news

    // ok: JSONArray of the page (empty past the end); apiFilter "…talrirex…", "twitter" or anything for all
    public void getNews(String apiFilter, int page, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            JSONArray news = new JSONArray(get("api/news?filter=" + encode(apiFilter) + "&page=" + page));
            storeRows(news, News.class);
            return news;
        });
    }

    // A coin's news into the NewsCoin rows (page 0 replaces the previous coin's); ok: JSONArray of the page.
    // flag (false only on the coin page's first silent load) changes nothing here
    public void getCoinNews(boolean flag, String apiFilter, String symbol, int page, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            JSONArray news = new JSONArray(get("api/coins/" + encode(symbol) + "/news?filter=" + encode(apiFilter) + "&page=" + page));
            // Page 0 clears every NewsCoin row before this coin's first page is stored; later
            // pages add to it or update it.
            if (page == 0) store(realm -> realm.delete(NewsCoin.class));
            storeRows(news, NewsCoin.class);
            return news;
        });
    }

    // endregion

    // region ads

    private void getAd(String placement, int requestCode, Handler.Callback ok, Handler.Callback fail, java.util.function.Consumer<Ad> cache) {
        call(requestCode, ok, fail, () -> {
            // A body of JSON null gives a null ad. The cache is then set to null and call() fails
            // with what = 0.
            Ad ad = GSON.fromJson(get("api/ads/" + placement), Ad.class);
            cache.accept(ad);
            return ad;
        });
    }

    public void getCoinListAd(Handler.Callback ok, Handler.Callback fail) {
        // The request code lets a no-network fail tell which ad was being loaded.
        getAd("coin_list", Constants.RESPONSE_API_AD_COINS, ok, fail, MainApplication.getInstance()::setCoinListAd);
    }

    public void getNewsAd(Handler.Callback ok, Handler.Callback fail) {
        getAd("news", Constants.RESPONSE_API_AD_NEWS, ok, fail, MainApplication.getInstance()::setNewsAd);
    }

    public void getPortfolioAd(Handler.Callback ok, Handler.Callback fail) {
        getAd("portfolio", 0, ok, fail, MainApplication.getInstance()::setPortfolioAd);
    }

    public void getTradeNowNativeAd(Handler.Callback ok, Handler.Callback fail) {
        getAd("trade_now", 0, ok, fail, MainApplication.getInstance()::setTradeNowAd);
    }

    // ok only when MainApplication.getFooterAd() is set afterwards (the callers ask again on ok)
    public void getFooterAd(Handler.Callback ok, Handler.Callback fail) {
        getAd("footer", 0, ok, fail, MainApplication.getInstance()::setFooterAd);
    }

    // ok: JSONObject {label, text, icon, link, color}, also kept in Coin.nativeAd
    public void getCoinNativeAd(String symbol, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            // The ad is stored as raw text and parsed only for the answer. Text that is not a JSON
            // object is still stored, but the call then fails.
            String ad = get("api/coins/" + encode(symbol) + "/ad");
            store(realm -> {
                Coin coin = realm.where(Coin.class).equalTo("symbol", symbol).findFirst();
                if (coin != null) coin.setNativeAd(ad);
            });
            return new JSONObject(ad);
        });
    }

    public void adImpression(Ad ad) {
        // Nothing is sent for a missing ad or name. Offline, the impression is dropped, since
        // call() reports to null callbacks.
        if (ad == null || ad.getName() == null) return;
        call(0, null, null, () -> post("api/ads/" + encode(ad.getName()) + "/impression", null));
    }

    // endregion

    // region coin page

    // ok: JSONObject (what CoinDetails parses)
    public void getCoinDetails(String shortname, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> new JSONObject(get("api/coins/" + encode(shortname) + "/details")));
    }

    // ok: JSONArray [{name, data: {primary, cta, url}}]
    public void getButtonsForCoin(String displaySymbol, String symbol, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> new JSONArray(get("api/coins/" + encode(symbol) + "/buttons")));
    }

    // ok: JSONObject {movements, supports_resisstances, oscilators, thirtyDayPrediction, …}; 404 under 31 days of history
    public void getPrediction(String shortname, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> new JSONObject(get("api/coins/" + encode(shortname) + "/prediction")));
    }

    // endregion

    // region exchanges and alerts

    public void getExchanges(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            // The exchanges come under "data" in the answer, up to 500 of them.
            JSONArray exchanges = new JSONObject(get("api/exchanges?size=500")).getJSONArray("data");
            storeRows(exchanges, Exchange.class);
            return exchanges;
        });
    }

    // ok: DetailsExchange with its pairs and socials (also kept in MainApplication's cache)
    public void getExchangeDetails(String shortname, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            // Filled reflectively with its nested lists. It stays unmanaged and is kept only in
            // MainApplication, not in Realm.
            DetailsExchange details = fill(new DetailsExchange(), new JSONObject(get("api/exchanges/" + encode(shortname))));
            MainApplication.getInstance().setDetailsExchange(details);
            return details;
        });
    }

    // The user's alerts replace the stored ones
    public void getAlerts(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            JSONArray alerts = new JSONArray(get("api/alerts"));
            // The delete and the store run as two separate transactions, so for a moment no alerts
            // are stored.
            store(realm -> realm.delete(CoinAlert.class));
            storeRows(alerts, CoinAlert.class);
            return alerts;
        });
    }

    private void saveAlert(int method, String path, String symbol, double value, String currency, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            // Sends {symbol, value, currency} with POST for a new alert or PUT for an edit. The
            // single answer is wrapped in an array so storeRows can store it.
            JSONArray alert = new JSONArray().put(new JSONObject(send(method, path, new JSONObject().put("symbol", symbol).put("value", value).put("currency", currency))));
            storeRows(alert, CoinAlert.class);
            return alert.getJSONObject(0);
        });
    }

    public void postAlert(String symbol, double value, String currency, Handler.Callback ok, Handler.Callback fail) {
        saveAlert(Request.Method.POST, "api/alerts", symbol, value, currency, ok, fail);
    }

    public void editAlert(int id, String symbol, double value, String currency, Handler.Callback ok, Handler.Callback fail) {
        saveAlert(Request.Method.PUT, "api/alerts/" + id, symbol, value, currency, ok, fail);
    }

    public void deleteAlert(int id, Handler.Callback ok, Handler.Callback fail) {
        // Only the server's alert is deleted here; the stored CoinAlert row stays until the next
        // getAlerts.
        call(0, ok, fail, () -> new JSONObject(send(Request.Method.DELETE, "api/alerts/" + id, null)));
    }

    // endregion

    // region account

    // A login answer {token, type, user}: the session, the user in Realm and its settings in the preferences
    private JSONObject signIn(String path, JSONObject body) throws Exception {
        JSONObject answer = new JSONObject(post(path, body));
        JSONObject user = answer.getJSONObject("user");
        prefs().setUser(user.getString("email"));
        prefs().setType(answer.getString("type"));
        // The same token is saved both as the access token and as the session id.
        prefs().setAccessToken(answer.getString("token"));
        prefs().setPhpSessId(answer.getString("token"));
        // The user row is written before the settings, so a settings key that is missing fails the
        // call with the user already stored.
        storeUser(user);
        copySettings(user.getJSONObject("settings"));
        return answer;
    }

    // The user (with settings and home settings) as the only User row; the premium expiry only ever comes from here
    private static void storeUser(JSONObject user) throws Exception {
        // optLong gives 0 when the answer has no ad_free_until.
        prefs().setAdFree(user.optLong("ad_free_until", 0));
        User model = fill(new User(), user);
        store(realm -> {
            // Deleting first keeps User to a single row.
            realm.delete(User.class);
            realm.copyToRealm(model);
        });
        MainApplication.getInstance().getUser_2();
    }

    // The account's settings into the preferences the screens read
    private static void copySettings(JSONObject settings) throws Exception {
        PreferenceInterface prefs = prefs();
        // getString, getBoolean and getInt throw on a missing key, so any absent setting fails the
        // whole call and leaves the earlier preferences set.
        prefs.setCurrency(settings.getString("currency"));
        HashSet<String> starred = new HashSet<>();
        // The watchlist array becomes a set, so duplicate symbols collapse into one.
        for (int i = 0; i < settings.getJSONArray("watchlist").length(); i++) starred.add(settings.getJSONArray("watchlist").getString(i));
        prefs.setStarred(starred);
        prefs.setPeriodPortfolio(settings.getString("portfolio_selected_change_range"));
        prefs.setShowPortfolio(settings.getBoolean("show_portfolio_balance"));
        prefs.setLanguage(settings.getString("language"));
        JSONObject home = settings.getJSONObject("home_settings");
        prefs.setShow(home.getInt("limit"));
        prefs.setPeriod(home.getString("change_selected"));
        prefs.setShowVolume(home.getBoolean("show_mobile_volume"));
        prefs.setOnlyStarred(home.getBoolean("only_watchlist"));
        prefs.setShowBtcPrice(home.getBoolean("show_btc_price"));
        prefs.setHideLowVolume(home.getBoolean("hide_low_volume"));
        JSONObject notifications = settings.getJSONObject("notifications");
        prefs.setNotificationBreakingNews(notifications.getBoolean(Constants.NOTIFICATION_BREAKING_NEWS));
        prefs.setNotificationTop3Coins(notifications.getBoolean(Constants.NOTIFICATION_TOP_3_COINS));
        prefs.setNotificationBitcoin(notifications.getBoolean(Constants.NOTIFICATION_BITCOIN));
        prefs.setNotificationDailyRecap(notifications.getBoolean(Constants.NOTIFICATION_DAILY_RECAP));
    }

    public void postEmailLogin(String email, String password, Handler.Callback ok, Handler.Callback fail) {
        // Each sign-in variant differs only in its path and body; signIn does the rest.
        call(0, ok, fail, () -> signIn("api/login", new JSONObject().put("email", email).put("password", password)));
    }

    public void postGoogleLogin(String idToken, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> signIn("api/login/google", new JSONObject().put("token", idToken)));
    }

    public void postFacebookLogin(String accessToken, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> signIn("api/login/facebook", new JSONObject().put("token", accessToken)));
    }

    public void postHuaweiLogin(String authorizationCode, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> signIn("api/login/huawei", new JSONObject().put("token", authorizationCode)));
    }

    // The link of the confirmation e-mail signs the account in
    public void postConfirm(String hash, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> signIn("api/confirm", new JSONObject().put("hash", hash)));
    }

    // The account waits for its e-mail confirmation: no session yet
    public void postEmailRegister(String captcha, String email, String password, String passwordConfirm, boolean agree, boolean subscribe,
                                  Handler.Callback ok, Handler.Callback fail) {
        // Nothing is stored and no token is saved: the answer goes to ok as it is.
        call(0, ok, fail, () -> new JSONObject(post("api/register", new JSONObject().put("captcha", captcha).put("email", email)
                .put("password", password).put("password_confirm", passwordConfirm).put("agree", agree).put("subscribe", subscribe))));
    }

    public void postReset(String captcha, String email, Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> new JSONObject(post("api/reset", new JSONObject().put("captcha", captcha).put("email", email))));
    }

    // Ends the session on the server (the caller clears it here)
    public void postLogout(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> new JSONObject(post("api/logout", null)));
    }

    // The signed-in user again: User row, settings into the preferences, premium expiry (signed out: ok at once)
    public void getRefresh(Handler.Callback ok, Handler.Callback fail) {
        call(Constants.RESPONSE_API_REFRESH, ok, fail, () -> {
            // Signed out: an empty JSONObject goes to ok without a request.
            if (prefs().getUser().length() == 0) return new JSONObject();
            JSONObject user = new JSONObject(get("api/user"));
            storeUser(user);
            copySettings(user.getJSONObject("settings"));
            return user;
        });
    }

    // The preferences' settings (and the stored portfolio) to the account (signed out: ok at once)
    public void postSaveSettings(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            PreferenceInterface prefs = prefs();
            if (prefs.getUser().length() == 0) return new JSONObject();
            JSONObject settings = new JSONObject()
                    .put("currency", prefs.getCurrency())
                    .put("watchlist", new JSONArray(prefs.getStarred()))
                    .put("portfolio_selected_change_range", prefs.getPeriodPortfolio())
                    .put("show_portfolio_balance", prefs.getShowPortfolio())
                    .put("language", prefs.getLanguage())
                    .put("home_settings", new JSONObject()
                            .put("limit", prefs.getShow())
                            .put("change_selected", prefs.getPeriod())
                            .put("show_mobile_volume", prefs.getShowVolume())
                            .put("only_watchlist", prefs.getOnlyStarred())
                            .put("show_btc_price", prefs.getShowBtcPrice())
                            .put("hide_low_volume", prefs.getHideLowVolume()))
                    .put("notifications", new JSONObject()
                            .put(Constants.NOTIFICATION_BREAKING_NEWS, prefs.getNotificationBreakingNews())
                            .put(Constants.NOTIFICATION_TOP_3_COINS, prefs.getNotificationTop3Coins())
                            .put(Constants.NOTIFICATION_BITCOIN, prefs.getNotificationBitcoin())
                            .put(Constants.NOTIFICATION_DAILY_RECAP, prefs.getNotificationDailyRecap()));
            User user = MainApplication.getInstance().getUser_2();
            if (user != null && user.getSettings() != null && user.getSettings().getPortfolio() != null) {
                // The stored portfolio text is parsed into an object; text that is not a JSON
                // object throws and fails the save.
                settings.put("portfolio", new JSONObject(user.getSettings().getPortfolio()));
            }
            JSONObject answer = new JSONObject(send(Request.Method.PUT, "api/user/settings", settings));
            // The answer is stored as the user, but copySettings is not run, so the preferences
            // stay as they were sent.
            storeUser(answer);
            return answer;
        });
    }

    public void setOnesignal(String playerId, int utcOffsetMinutes, Handler.Callback ok, Handler.Callback fail) {
        // The player id and the UTC offset in minutes register this device for pushes.
        call(0, ok, fail, () -> new JSONObject(post("api/user/onesignal", new JSONObject().put("player_id", playerId).put("utc_offset", utcOffsetMinutes))));
    }

    // ok only when the server says to ask for a review now
    public void getReview(Handler.Callback ok, Handler.Callback fail) {
        call(0, ok, fail, () -> {
            PreferenceInterface prefs = prefs();
            JSONObject answer = new JSONObject(post("api/review", new JSONObject().put("first_open", prefs.getTimeFirstOpen())
                    .put("time_used", prefs.getTimeUsed()).put("last_review", prefs.getLastReview()).put("last_review_done", prefs.getTimeLastReviewDone())));
            // "ask" false turns into null, which call() delivers to fail with what = 0.
            return answer.getBoolean("ask") ? answer : null;
        });
    }

    // Reports [{url, category, action, label, time}…] for the periodic upload
    public void postReports(JSONArray reports, Handler.Callback ok, Handler.Callback fail) {
        // The body is a JSON array, which send() writes through its toString().
        call(0, ok, fail, () -> new JSONObject(post("api/reports", reports)));
    }

    // endregion
}
