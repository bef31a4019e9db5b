/*
 * Keeps a WebSocket connection to the server, sends user-hash messages over it, and applies the
 * ticker updates it receives to the stored Coin records. Text frames go to onMessage(String), and
 * binary frames are inflated and sent through that same handler. Each message is parsed as JSON
 * and routed on its "action" and "what" strings: a user-data refresh calls the web interface and
 * then broadcasts "refresh", while a coin ticker updates existing Coin objects inside one Realm
 * instance and then broadcasts "websocket" with the symbols it touched. setUserHash and
 * userDataChanged send a SHA-256 of the stored type and user; if the socket is not connected, they
 * ask the application for a new client and retry after five seconds. onError, and any close
 * started by the server, hand recovery to MainApplication, which builds a replacement client, so a
 * given instance is not reused after it fails.
 */
package com.talrirex.coincodexapp.utilities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;

import io.realm.Realm;

import java.net.URI;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the Java-WebSocket client, so every on* callback below runs on the library's
 * connection thread, not on the Android main thread, and each one reaches back into the
 * MainApplication singleton for preferences, Realm and broadcasts.
 */
@SuppressWarnings("ConstantConditions")
public class WebSocketCustomClient extends WebSocketClient {

    private Boolean skipCoinFromWebsocket = false;

    /**
     * Passes the protocol draft straight to the library; the one-argument constructor below uses
     * the library's default draft instead.
     */
    public WebSocketCustomClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    public WebSocketCustomClient(URI serverURI) {
        super(serverURI);
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes of the input as lowercase hex, two characters per
     * byte, so a successful result is always 64 characters long; any exception, including a null
     * input, is logged and gives null instead of a hash.
     */
    public String sha256(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Fixing the charset to UTF-8 keeps the hash from depending on the device's default
            // encoding, so the same type and user always give the same hex string.
            byte[] hash = digest.digest(string.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Java bytes are signed, so masking with 0xff maps them into 0..255 before
                // formatting; for example, byte -1 becomes 255 and prints as "ff", not as
                // "ffffffff".
                String hex = Integer.toHexString(0xff & hash[i]);
                // Integer.toHexString drops leading zeros, so a byte of 10 prints as "a"; the '0'
                // prefix makes it "0a" and keeps every byte at two characters.
                if(hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch(Exception ex) {
            ExtensionsKt.printStackTrace(ex);
            return null;
        }
    }

    /**
     * Builds {"type":"setUserHash","value":{"userHash":hash}} and sends it on this socket. If
     * sending fails because the socket is not open, it asks the application to create a client
     * and, when that callback fires, resends the same payload five seconds later; any other
     * failure is only logged.
     */
    public void setUserHash() {

        // Both log calls are gated by Constants.SHOW_LOGS, so when that flag is off the method
        // produces no log output at all.
        if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("onMessage", "setUserHash start"); }

        if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("setUserHash", "start"); }

        // The hash input is the type immediately followed by the user, with no separator, so type
        // "ab" with user "c" hashes the same string as type "a" with user "bc", namely "abc".
        String encoded = sha256(MainApplication.getInstance().getPreferenceInterface().getType() + MainApplication.getInstance().getPreferenceInterface().getUser());

        try {
            JSONObject object = new JSONObject();
            object.put("type", "setUserHash");

            JSONObject valueObject = new JSONObject();
            valueObject.put("userHash", encoded);

            object.put("value", valueObject);

            // The library's send throws WebsocketNotConnectedException when the connection is not
            // open, and the catch below relies on that exception type to choose between
            // reconnecting and logging.
            send(object.toString());

            if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("setUserHash", "end"); }

            if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("onMessage", "setUserHash end"); }

        } catch (final Exception e) {
            // Only the not-connected case leads to a reconnect; a JSONException from building the
            // payload, or any other failure, is logged and the message is dropped.
            if (e instanceof WebsocketNotConnectedException) {
                // The callback is handed to the application's client factory, and the retry below
                // is armed only when the application invokes handleMessage on it.
                MainApplication.getInstance().createWebSocketClient(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        (new Timer()).schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs once on a new Timer thread 5000 ms after the callback; it
                                // rebuilds the payload from the captured hash and sends it through
                                // this instance, ignoring any failure, so a second failure is
                                // neither logged nor retried.
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("type", "setUserHash");

                                    JSONObject valueObject = new JSONObject();
                                    valueObject.put("userHash", encoded);

                                    object.put("value", valueObject);

                                    send(object.toString());

                                    if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("setUserHash", "end"); }

                                    if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("onMessage", "setUserHash end"); }

                                } catch (Exception ignored) { }
                            }
                        }, 5000);

                        // Returning false reports the message as not handled to whoever calls this
                        // Handler.Callback; the retry has already been scheduled by then.
                        return false;
                    }
                });
            } else {
                ExtensionsKt.printStackTrace(e);
            }
        }
    }

    /**
     * Sends the same hash as setUserHash, but under the type "userDataChanged"; unlike
     * setUserHash, its start and end log lines are written whether or not SHOW_LOGS is set.
     */
    public void userDataChanged() {
        LogInterface.INSTANCE.writeLog("setUserDataChanged", "start");

        // Uses the same type-then-user concatenation as setUserHash, so both messages carry an
        // identical userHash for the same stored preferences.
        String encoded = sha256(MainApplication.getInstance().getPreferenceInterface().getType() + MainApplication.getInstance().getPreferenceInterface().getUser());

        try {
            JSONObject object = new JSONObject();
            object.put("type", "userDataChanged");

            JSONObject valueObject = new JSONObject();
            valueObject.put("userHash", encoded);

            object.put("value", valueObject);

            send(object.toString());

            LogInterface.INSTANCE.writeLog("setUserDataChanged", "end");
        } catch (final Exception e) {
            // Same recovery as setUserHash: a not-connected send triggers client creation and a
            // delayed retry, and every other failure is only logged.
            if (e instanceof WebsocketNotConnectedException) {
                MainApplication.getInstance().createWebSocketClient(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        (new Timer()).schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The retry sends through the client carried in msg.obj, cast to
                                // WebSocketCustomClient, not through this instance; a null obj or
                                // an object of another type causes an exception that the catch
                                // below logs, and the message is then lost.
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("type", "userDataChanged");

                                    JSONObject valueObject = new JSONObject();
                                    valueObject.put("userHash", encoded);

                                    object.put("value", valueObject);

                                    ((WebSocketCustomClient) msg.obj).send(object.toString());

                                    LogInterface.INSTANCE.writeLog("setUserDataChanged", "end");
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        }, 5000);

                        // As in setUserHash, the callback returns false once the timer is
                        // scheduled, and it does not wait for the retry.
                        return false;
                    }
                });
            } else {
                ExtensionsKt.printStackTrace(e);
            }
        }
    }

    /**
     * Entry point for every text frame, and for binary frames after inflation. Parses the JSON,
     * reads the required "action" and "what" strings, and handles only two combinations:
     * refresh/user_data and refresh/all_coins_ticker. Any other pair is parsed, counted and then
     * ignored.
     */
    @Override
    public void onMessage(String message) {
        try {

            JSONObject object;
            // columns and rows are filled only in the packed ticker format; columnsList turns each
            // column name into its position inside a row.
            JSONArray columns = null, rows = null;
            ArrayList<String> columnsList = new ArrayList<>();

            try {
                if (Constants.SHOW_LOGS) {
                    LogInterface.INSTANCE.writeLog("onMessageWebsocket", "message=" + message);
                }

                // A frame that is not valid JSON is handled as a broken connection, not as a
                // single bad message.
                object = new JSONObject(message);
            } catch (JSONException e) {
                ExtensionsKt.printStackTrace(e);
                // The compression preference is stored as false before the socket is closed, so
                // the value is already saved when onError asks the application to build the next
                // client.
                MainApplication.getInstance().getPreferenceInterface().setWsCompression(false);
                close();
                // A fresh Exception is passed only to reuse onError's close, random-URL and
                // reconnect sequence; the return then stops any further handling of the bad frame.
                onError(new Exception());
                return;
            }

            // getString throws if either key is missing, and that exception reaches the outermost
            // catch, which logs it and drops the whole message.
            String action = object.getString("action");
            String what = object.getString("what");

            if (Constants.LOG_CONSUMPTION) {
                // The byte count is the length of the decoded text in the default charset, keyed
                // like "websocket-refresh-all_coins_ticker"; for binary frames this is the size
                // after inflation, not the size received.
                MainApplication.getInstance().logByteConsumption("websocket-" + action + "-" + what, message.getBytes().length);
            }

            System.gc();

            // For a user-data refresh, no data is read from the frame; the web interface performs
            // the refresh, and only its success callback notifies the UI.
            if (action.equals("refresh") && what.equals("user_data")) {

                if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("onMessage", "what=" + what); }

                MainApplication.getInstance().getWebInterface().getRefresh(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        try {
                            if (Constants.SHOW_LOGS) { LogInterface.INSTANCE.writeLog("onMessage", "refresh"); }

                            // LocalBroadcastManager keeps the "refresh" intent inside this app's
                            // process, and the intent carries no extras.
                            Intent intent = new Intent("refresh");
                            LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(intent);
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    }
                }, new Handler.Callback() {
                    // The failure callback does nothing and returns false, so a failed refresh
                    // sends no broadcast and produces no log.
                    @Override
                    public boolean handleMessage(Message msg) {

                        return false;
                    }
                });
            }

            else if (action.equals("refresh") && what.equals("all_coins_ticker")) {

                // Ticker frames that arrive before the application reports that all coins are
                // loaded are dropped without a broadcast, because there are no stored coins to
                // update yet.
                if (!MainApplication.getInstance().isAllCoinsLoaded()) {
                    if (Constants.SHOW_LOGS) {
                        LogInterface.INSTANCE.writeLog("WEBSOCKET", "app not started yet");
                    }

                    return;
                }

                // The anonymous class only supplies the enclosing method's name, "onMessage", as a
                // tag for this Realm instance; the instance belongs to this connection thread and
                // is closed in the finally block below.
                Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {}.getClass().getEnclosingMethod().getName());

                // Collects the symbol of every coin whose update finished, and is broadcast after
                // the Realm is closed, even when it is empty.
                ArrayList<String> symbols = new ArrayList<>();

                try {
                    // A write transaction must be open before any setter is called on a managed
                    // Realm object, so it is started before either format is parsed.
                    realm.beginTransaction();

                    // The BTC and ETH coins are fetched once per frame and then passed to
                    // setupBtcAndEthChangePercent for every updated coin.
                    Coin coinBtc = MainApplication.getInstance().getCoinBtc();
                    Coin coinEth = MainApplication.getInstance().getCoinEth();

                    // The format is chosen from the configured WebSocket domain string, not from
                    // the frame: with "array=pack", data.columns holds field names and data.data
                    // holds rows of values in the same order; otherwise, data is an array of
                    // objects keyed by field name.
                    if (MainApplication.getInstance().getDomainWebSocket().contains("array=pack")) {
                        columns = object.getJSONObject("data").getJSONArray("columns");
                        rows = object.getJSONObject("data").getJSONArray("data");

                        // Save columns in a list
                        for (int i = 0; i < columns.length(); i++) {
                            // indexOf on this list gives each field's position in a row; for
                            // example, with columns ["coin","value","display"], the row
                            // ["ABC",1.5,"true"] gives value 1.5 at index 1. If a name appears
                            // twice, the first position wins.
                            columnsList.add(columns.getString(i));
                        }

                        for (int i = 0; i < rows.length(); i++) {
                            // When the application is not active, each row is skipped, but the
                            // loop still runs to the end, and the broadcast below is still sent.
                            if(MainApplication.getInstance().isActive()) {
                                int posDisplay = columnsList.indexOf("display");
                                // A row is skipped only when a "display" column exists and that
                                // row's cell is not the string "true"; with no display column,
                                // every row is processed. getString turns a JSON boolean true into
                                // "true", so both forms pass.
                                if(!(posDisplay != -1 && !rows.getJSONArray(i).getString(columnsList.indexOf("display")).equals("true"))) {
                                    // If there is no "coin" column, indexOf returns -1 and
                                    // getString throws; that is caught by the catch around both
                                    // formats, which ends the whole frame and leaves symbols with
                                    // only the coins already done.
                                    Coin coin = realm.where(Coin.class).equalTo("symbol", rows.getJSONArray(i).getString(columnsList.indexOf("coin"))).findFirst();

                                    // Only coins already stored are updated; a symbol with no
                                    // matching Coin is skipped, and no new records are created
                                    // here.
                                    if (coin != null) {

                                        try {
                                            // Re-opens the write transaction if none is active, so
                                            // the setters below never run outside a transaction.
                                            if (!realm.isInTransaction()) {
                                                realm.beginTransaction();
                                            }

                                            // Each field is copied only when its column exists and
                                            // the cell is not JSON null; otherwise the stored
                                            // value is kept. The "value" column feeds
                                            // last_price_usd first, so a later "last_price_usd"
                                            // column overwrites it; for example, value 2.0 and
                                            // last_price_usd 2.1 leave 2.1.
                                            if (columnsList.contains("value")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("value"))) {
                                                    coin.setLast_price_usd(rows.getJSONArray(i).getDouble(columnsList.indexOf("value")));
                                                }
                                            }

                                            if (columnsList.contains("currency")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("currency"))) {
                                                    coin.setCurrency(rows.getJSONArray(i).getString(columnsList.indexOf("currency")));
                                                }
                                            }

                                            if (columnsList.contains("shortname")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("shortname"))) {
                                                    coin.setShortname(rows.getJSONArray(i).getString(columnsList.indexOf("shortname")));
                                                }
                                            }

                                            if (columnsList.contains("name")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("name"))) {
                                                    coin.setName(rows.getJSONArray(i).getString(columnsList.indexOf("name")));
                                                }
                                            }

                                            if (columnsList.contains("display_symbol")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("display_symbol"))) {
                                                    coin.setDisplay_symbol(rows.getJSONArray(i).getString(columnsList.indexOf("display_symbol")));
                                                }
                                            }

                                            if (columnsList.contains("last_price_usd")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("last_price_usd"))) {
                                                    coin.setLast_price_usd(rows.getJSONArray(i).getDouble(columnsList.indexOf("last_price_usd")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_1H_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_1H_percent"))) {
                                                    coin.setPrice_change_1H_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_1H_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_1D_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_1D_percent"))) {
                                                    coin.setPrice_change_1D_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_1D_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_7D_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_7D_percent"))) {
                                                    coin.setPrice_change_7D_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_7D_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_30D_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_30D_percent"))) {
                                                    coin.setPrice_change_30D_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_30D_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_90D_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_90D_percent"))) {
                                                    coin.setPrice_change_90D_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_90D_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_180D_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_180D_percent"))) {
                                                    coin.setPrice_change_180D_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_180D_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_365D_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_365D_percent"))) {
                                                    coin.setPrice_change_365D_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_365D_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_3Y_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_3Y_percent"))) {
                                                    coin.setPrice_change_3Y_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_3Y_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_5Y_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_5Y_percent"))) {
                                                    coin.setPrice_change_5Y_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_5Y_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_YTD_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_YTD_percent"))) {
                                                    coin.setPrice_change_YTD_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_YTD_percent")));
                                                }
                                            }

                                            if (columnsList.contains("price_change_ATH_percent")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("price_change_ATH_percent"))) {
                                                    coin.setPrice_change_ATH_percent(rows.getJSONArray(i).getDouble(columnsList.indexOf("price_change_ATH_percent")));
                                                }
                                            }

                                            // "volume" goes into volume_24_usd here, but a
                                            // "volume_24_usd" column, applied just after,
                                            // overwrites it; the same "volume" cell is also copied
                                            // into the separate volume field further down.
                                            if (columnsList.contains("volume")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("volume"))) {
                                                    coin.setVolume_24_usd(rows.getJSONArray(i).getDouble(columnsList.indexOf("volume")));
                                                }
                                            }

                                            if (columnsList.contains("volume_24_usd")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("volume_24_usd"))) {
                                                    coin.setVolume_24_usd(rows.getJSONArray(i).getDouble(columnsList.indexOf("volume_24_usd")));
                                                }
                                            }

                                            if (columnsList.contains("display")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("display"))) {
                                                    coin.setDisplay(rows.getJSONArray(i).getString(columnsList.indexOf("display")));
                                                }
                                            }

                                            if (columnsList.contains("supply")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("supply"))) {
                                                    // getLong and getInt convert numeric cells to whole
                                                    // numbers, so a supply of 1.9 is stored as 1; a cell
                                                    // that is not a number throws, which is handled by
                                                    // the catch for this coin.
                                                    coin.setSupply(rows.getJSONArray(i).getLong(columnsList.indexOf("supply")));
                                                }
                                            }

                                            if (columnsList.contains("flags")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("flags"))) {
                                                    coin.setFlags(rows.getJSONArray(i).getString(columnsList.indexOf("flags")));
                                                }
                                            }

                                            if (columnsList.contains("last_update")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("last_update"))) {
                                                    coin.setLast_update(rows.getJSONArray(i).getString(columnsList.indexOf("last_update")));
                                                }
                                            }

                                            if (columnsList.contains("ico_end")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("ico_end"))) {
                                                    coin.setIco_end(rows.getJSONArray(i).getString(columnsList.indexOf("ico_end")));
                                                }
                                            }

                                            if (columnsList.contains("include_supply")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("include_supply"))) {
                                                    coin.setInclude_supply(rows.getJSONArray(i).getString(columnsList.indexOf("include_supply")));
                                                }
                                            }

                                            if (columnsList.contains("ath_date")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("ath_date"))) {
                                                    coin.setAth_date(rows.getJSONArray(i).getString(columnsList.indexOf("ath_date")));
                                                }
                                            }

                                            if (columnsList.contains("ath_price_usd")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("ath_price_usd"))) {
                                                    coin.setAth_price_usd(rows.getJSONArray(i).getDouble(columnsList.indexOf("ath_price_usd")));
                                                }
                                            }

                                            if (columnsList.contains("ath_price_eth")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("ath_price_eth"))) {
                                                    coin.setAth_price_eth(rows.getJSONArray(i).getDouble(columnsList.indexOf("ath_price_eth")));
                                                }
                                            }

                                            if (columnsList.contains("ath_price_btc")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("ath_price_btc"))) {
                                                    coin.setAth_price_btc(rows.getJSONArray(i).getDouble(columnsList.indexOf("ath_price_btc")));
                                                }
                                            }

                                            if (columnsList.contains("ath_usd")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("ath_usd"))) {
                                                    coin.setAth_usd(rows.getJSONArray(i).getString(columnsList.indexOf("ath_usd")));
                                                }
                                            }

                                            if (columnsList.contains("volume_rank")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("volume_rank"))) {
                                                    coin.setVolume_rank(rows.getJSONArray(i).getInt(columnsList.indexOf("volume_rank")));
                                                }
                                            }

                                            if (columnsList.contains("last_market_cap_usd")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("last_market_cap_usd"))) {
                                                    coin.setLast_market_cap_usd(rows.getJSONArray(i).getDouble(columnsList.indexOf("last_market_cap_usd")));
                                                }
                                            }

                                            if (columnsList.contains("market_cap_usd")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("market_cap_usd"))) {
                                                    coin.setMarket_cap_usd(rows.getJSONArray(i).getDouble(columnsList.indexOf("market_cap_usd")));
                                                }
                                            }

                                            if (columnsList.contains("market_cap_local")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("market_cap_local"))) {
                                                    coin.setMarket_cap_local(rows.getJSONArray(i).getDouble(columnsList.indexOf("market_cap_local")));
                                                }
                                            }

                                            // "value" is also kept in its own field, so one
                                            // "value" cell sets both value and, unless overwritten
                                            // above, last_price_usd.
                                            if (columnsList.contains("value")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("value"))) {
                                                    coin.setValue(rows.getJSONArray(i).getDouble(columnsList.indexOf("value")));
                                                }
                                            }

                                            if (columnsList.contains("volume")) {
                                                if (!rows.getJSONArray(i).isNull(columnsList.indexOf("volume"))) {
                                                    coin.setVolume(rows.getJSONArray(i).getDouble(columnsList.indexOf("volume")));
                                                }
                                            }

                                            // Fills the USD market cap only when none is stored
                                            // yet, using market_cap_usd first, then price times
                                            // supply, and otherwise 0; for example, with no
                                            // market_cap_usd, a price of 2.0 and a supply of 1000
                                            // give 2000.0.
                                            if (coin.getLast_market_cap_usd() == null) {
                                                if (coin.getMarket_cap_usd() != null) {
                                                    coin.setLast_market_cap_usd(coin.getMarket_cap_usd());
                                                } else if (coin.getLast_price_usd() != null && coin.getSupply() != null) {
                                                    coin.setLast_market_cap_usd(coin.getLast_price_usd() * coin.getSupply());
                                                } else if (coin.getMarket_cap_usd() != null) {
                                                    coin.setLast_market_cap_usd(coin.getMarket_cap_usd());
                                                } else {
                                                    coin.setLast_market_cap_usd((double) 0);
                                                }
                                            }

                                            // Fills the local market cap only when it is unset,
                                            // preferring the USD cap settled just above; for
                                            // example, a last cap of 2000.0 gives a local cap of
                                            // 2000.0. The price-times-supply and 0 branches follow
                                            // the same order as above.
                                            if (coin.getMarket_cap_local() == null) {
                                                if (coin.getLast_market_cap_usd() != null) {
                                                    coin.setMarket_cap_local(coin.getLast_market_cap_usd());
                                                } else if (coin.getLast_price_usd() != null && coin.getSupply() != null) {
                                                    coin.setMarket_cap_local(coin.getLast_price_usd() * coin.getSupply());
                                                } else if (coin.getMarket_cap_usd() != null) {
                                                    coin.setMarket_cap_local(coin.getMarket_cap_usd());
                                                } else {
                                                    coin.setMarket_cap_local((double) 0);
                                                }
                                            }
                                        } catch (Exception e) {
                                            // A failure while copying fields skips the rest of
                                            // this coin: setupBtcAndEthChangePercent is not called
                                            // and its symbol is not broadcast, but setters that
                                            // already ran stay in the open transaction.
                                            ExtensionsKt.printStackTrace(e);
                                            continue;
                                        }

                                        // Derives the coin's BTC- and ETH-relative changes from
                                        // the two reference coins fetched before the loop; this
                                        // runs only after all field copies and cap fallbacks have
                                        // succeeded.
                                        MainApplication.getInstance().setupBtcAndEthChangePercent(coin, coinBtc, coinEth);

                                        symbols.add(coin.getSymbol());
                                    }
                                }
                            }
                        }
                    } else {
                        // The unpacked format reads data as an array of objects, each naming its
                        // coin under "coin"; each item has its own try, so one bad item is logged
                        // and the rest still update.
                        for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                            try {
                                JSONObject obj = object.getJSONArray("data").getJSONObject(i);
                                String symbol = obj.getString("coin");

                                Coin coin = realm.where(Coin.class).equalTo("symbol", symbol).findFirst();

                                if (coin != null) {
                                    try {
                                        // has() is also true for an explicit JSON null, and
                                        // getDouble throws on null, so "value": null ends this
                                        // coin's update at this point; the coin is then left out
                                        // of symbols.
                                        if (obj.has("value")) {
                                            coin.setValue(obj.getDouble("value"));
                                        }

                                        if (obj.has("value")) {
                                            coin.setLast_price_usd(obj.getDouble("value"));
                                        }

                                        if (obj.has("volume")) {
                                            coin.setVolume(obj.getDouble("volume"));
                                        }

                                        if (obj.has("currency")) {
                                            coin.setCurrency(obj.getString("currency"));
                                        }

                                        // Unlike the percent fields below, supply has no null
                                        // check, so a null supply also ends this coin's update
                                        // here.
                                        if (obj.has("supply")) {
                                            coin.setSupply(obj.getLong("supply"));
                                        }

                                        // The percent fields are copied only when present and not
                                        // null; missing or null ones keep their stored values, the
                                        // same rule the packed format uses.
                                        if (obj.has("price_change_1H_percent")) {
                                            if (!obj.isNull("price_change_1H_percent")) {
                                                coin.setPrice_change_1H_percent(obj.getDouble("price_change_1H_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_1D_percent")) {
                                            if (!obj.isNull("price_change_1D_percent")) {
                                                coin.setPrice_change_1D_percent(obj.getDouble("price_change_1D_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_7D_percent")) {
                                            if (!obj.isNull("price_change_7D_percent")) {
                                                coin.setPrice_change_7D_percent(obj.getDouble("price_change_7D_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_30D_percent")) {
                                            if (!obj.isNull("price_change_30D_percent")) {
                                                coin.setPrice_change_30D_percent(obj.getDouble("price_change_30D_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_90D_percent")) {
                                            if (!obj.isNull("price_change_90D_percent")) {
                                                coin.setPrice_change_90D_percent(obj.getDouble("price_change_90D_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_180D_percent")) {
                                            if (!obj.isNull("price_change_180D_percent")) {
                                                coin.setPrice_change_180D_percent(obj.getDouble("price_change_180D_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_365D_percent")) {
                                            if (!obj.isNull("price_change_365D_percent")) {
                                                coin.setPrice_change_365D_percent(obj.getDouble("price_change_365D_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_3Y_percent")) {
                                            if (!obj.isNull("price_change_3Y_percent")) {
                                                coin.setPrice_change_3Y_percent(obj.getDouble("price_change_3Y_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_5Y_percent")) {
                                            if (!obj.isNull("price_change_5Y_percent")) {
                                                coin.setPrice_change_5Y_percent(obj.getDouble("price_change_5Y_percent"));
                                            }
                                        }

                                        if (obj.has("price_change_YTD_percent")) {
                                            if (!obj.isNull("price_change_YTD_percent")) {
                                                coin.setPrice_change_YTD_percent(obj.getDouble("price_change_YTD_percent"));
                                            }
                                        }

                                        // The same market-cap fallbacks as the packed format:
                                        // values are filled only when unset, first the USD cap and
                                        // then the local cap derived from it.
                                        if (coin.getLast_market_cap_usd() == null) {
                                            if (coin.getMarket_cap_usd() != null) {
                                                coin.setLast_market_cap_usd(coin.getMarket_cap_usd());
                                            } else if (coin.getLast_price_usd() != null && coin.getSupply() != null) {
                                                coin.setLast_market_cap_usd(coin.getLast_price_usd() * coin.getSupply());
                                            } else if (coin.getMarket_cap_usd() != null) {
                                                coin.setLast_market_cap_usd(coin.getMarket_cap_usd());
                                            } else {
                                                coin.setLast_market_cap_usd((double) 0);
                                            }
                                        }

                                        if (coin.getMarket_cap_local() == null) {
                                            if (coin.getLast_market_cap_usd() != null) {
                                                coin.setMarket_cap_local(coin.getLast_market_cap_usd());
                                            } else if (coin.getLast_price_usd() != null && coin.getSupply() != null) {
                                                coin.setMarket_cap_local(coin.getLast_price_usd() * coin.getSupply());
                                            } else if (coin.getMarket_cap_usd() != null) {
                                                coin.setMarket_cap_local(coin.getMarket_cap_usd());
                                            } else {
                                                coin.setMarket_cap_local((double) 0);
                                            }
                                        }

                                        MainApplication.getInstance().setupBtcAndEthChangePercent(coin, coinBtc, coinEth);
                                        symbols.add(coin.getSymbol());
                                    } catch (Exception e) {
                                        // The inner catch covers failures while updating one coin;
                                        // the outer catch below covers reading the item and
                                        // looking up the Coin, and both only log and move on to
                                        // the next item.
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches anything that escapes the format handling, such as a missing "data"
                    // key or a missing "coin" column; any coins already in symbols are still
                    // broadcast below.
                    ExtensionsKt.printStackTrace(e);
                } finally {
                    // Runs on success and on failure alike, so the Realm instance opened above is
                    // closed on every path; the early return for unloaded coins happens before a
                    // Realm is opened, so nothing is left open there either.
                    MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                }

                try {
                    // Sends the "websocket" broadcast with the symbols updated from this frame,
                    // even when the list is empty, so listeners can refresh just those coins.
                    Intent intent = new Intent("websocket");
                    intent.putStringArrayListExtra("symbols", symbols);
                    LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(intent);

                } catch (Exception error) {
                    ExtensionsKt.printStackTrace(error);
                }
            }

        } catch (Exception e) {
            // Final catch for the whole handler, for example when "action" or "what" is missing or
            // not a string; the frame is dropped and the connection stays open.
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Binary frames are passed through LzmaInflater.inflate, and the resulting string goes to the
     * text handler, so both frame types share one parsing path. ByteBuffer.array() returns the
     * whole backing array regardless of position and limit, and a buffer with no accessible array
     * throws; that exception is caught and logged.
     */
    @Override
    public void onMessage(ByteBuffer bytes) {
        try{
            LzmaInflater inflater = new LzmaInflater();
            String output = inflater.inflate(bytes.array());

            onMessage(output);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Nothing is sent when the connection opens; user-hash messages go out only when setUserHash
     * or userDataChanged is called.
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    /**
     * Only a close started by the server triggers a new client here. A close started by this side,
     * such as onError's own close() call, reports remote as false, so onError's reconnect does not
     * also create a second client from this method.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (remote) MainApplication.getInstance().createWebSocketClient();
    }

    /**
     * Recovery path for library errors, and for unparseable frames via onMessage: closes this
     * socket, asks the application to pick a random WebSocket URL, and then asks it to create a
     * new client. The URL is chosen first, so the new client uses it.
     */
    @Override
    public void onError(Exception ex) {

        System.err.println("an error occurred:" + ex);

        try {
            // Closing is attempted first; if logging a failed close throws in turn, the method
            // returns before reconnecting.
            close();
        } catch (Exception e) {
            try {
                ExtensionsKt.printStackTrace(e);
            } catch (Exception e1) {
                ExtensionsKt.printStackTrace(e1);
                return;
            }
        }

        try {
            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("Api url", "ALLCOINSCALL");
            }

            // The random URL is set before createWebSocketClient is called, which is the order
            // needed for the replacement client to see it; a failure in either call is only
            // logged, and no new client is created.
            MainApplication.getInstance().setRandomWebsocketUrl();

            MainApplication.getInstance().createWebSocketClient();
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }
}
