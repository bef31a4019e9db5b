/*
 * Exercises the app's websocket price ticker under Robolectric. Each test starts the main screen
 * and waits for an open client socket, then pushes price changes through the test server's
 * updatePrice. It then checks the stored coin prices, the local broadcasts and the repainted
 * views. The helpers openSocket, listen, got and price are shared by both tests, and listen has to
 * be registered before the server acts so that no broadcast is missed. Each test puts the changed
 * coin's price back in a finally block, so later tests start from the original value.
 */
package com.talrirex.coincodexapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.WebSocketCustomClient;

import java.util.ArrayList;

import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// The live ticker: MainApplication's websocket to the server stand-in while the app is on screen
@RunWith(RobolectricTestRunner.class)
public class TickerTest extends AppTest {

    /**
     * Waits until socket() is non-null and open, then calls socket() again; the caller gets
     * whatever client socket() returns at that moment.
     */
    static WebSocketCustomClient openSocket() {
        waitFor("the ticker socket", () -> socket() != null && socket().isOpen());
        return socket();
    }

    // The local broadcasts of these actions, as they arrive
    static ArrayList<Intent> listen(String... actions) {
        // The list starts empty and is filled later by onReceive, so callers see intents appended
        // after this method has returned; nothing ever clears it.
        ArrayList<Intent> got = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        // The receiver is never unregistered, so it keeps collecting for the rest of the test.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);
        return got;
    }

    /**
     * Matches when any collected intent has the action, and either the symbol is null or the
     * intent's "symbols" list contains it. For example, got(b, "websocket", "LTC") turns true once
     * a websocket intent lists LTC. Pass a symbol only for actions whose intents carry "symbols".
     */
    static boolean got(ArrayList<Intent> broadcasts, String action, String symbol) {
        for (Intent intent : broadcasts) {
            if (intent.getAction().equals(action) && (symbol == null || intent.getStringArrayListExtra("symbols").contains(symbol))) return true;
        }
        return false;
    }

    /**
     * Compares doubles exactly; callers build the expected value with the same expression they
     * sent, such as before + 1, so the two match bit for bit.
     */
    static boolean price(String symbol, double price) {
        return app().getCoinsCopy(symbol).getLast_price_usd() == price;
    }

    @Test
    public void plainFramesUpdatePricesUserDataReloadsAndADropReconnects() throws Exception {
        // nanoTime makes the email unique per run, so the account starts with empty settings.
        String email = "ticker-" + System.nanoTime() + "@talrirex.test";
        String token = ApiServer.socialToken("google", email);
        signIn(email, null);
        MainActivity main = startApp();
        // The default socket URI must not mention compression; the URI is also the assertion
        // message, so a failure shows it.
        assertTrue(openSocket().getURI().toString(), !openSocket().getURI().toString().contains("compress"));
        // Registered before any server-side change, so the refresh and websocket broadcasts caused
        // below are captured.
        ArrayList<Intent> broadcasts = listen("websocket", "refresh");

        // the same user adds LTC to the portfolio on another phone (another session of the account): the app reloads the user
        String other = new JSONObject(http("POST", "api/login/google", null, new JSONObject().put("token", token).toString())).getString("token");
        // The second login with the same token gives another session token. Saving a 2 LTC
        // portfolio with it changes the account away from this app, and the test then expects a
        // refresh broadcast and a reloaded user that holds LTC.
        http("POST", "api/user/settings", other, new JSONObject().put("portfolio", new JSONObject().put("LTC", 2)).toString());
        waitFor("the refresh broadcast", () -> got(broadcasts, "refresh", null));
        assertTrue(app().getUser_2().getSettings().getPortfolio().contains("LTC"));

        // a new LTC price: stored, broadcast, and Home's portfolio total repaints with it
        double before = app().getCoinsCopy("LTC").getLast_price_usd();
        // The finally block restores LTC even when one of the waits fails.
        try {
            server.updatePrice("LTC", before + 1);
            waitFor("the new LTC price", () -> price("LTC", before + 1) && got(broadcasts, "websocket", "LTC"));
            TextView sum = main.findViewById(R.id.textHomePortfolioSum);
            // With 2 LTC held, the expected total is 2 × the new price; for example, a before of
            // 70 gives 2 × 71 = 142, formatted by formatAmountToString.
            waitFor("Home's portfolio total", () -> sum.getText().toString().equals(CurrencyConverter.formatAmountToString(2 * (before + 1))));

            // the server drops the socket: the app connects again and gets the next price
            WebSocketCustomClient dropped = socket();
            ((WebSocketServer) ReflectionHelpers.getField(server, "ticker")).getConnections().forEach(c -> c.close());
            // The dropped client is kept so that the condition requires a different, open object;
            // socket() still returning the closed client fails it.
            waitFor("a new socket", () -> socket() != dropped && socket() != null && socket().isOpen());
            // A price arriving after the reconnect shows that the new socket receives ticks.
            server.updatePrice("LTC", before + 2);
            waitFor("the next LTC price", () -> price("LTC", before + 2));
        } finally {
            server.updatePrice("LTC", before);
        }
    }

    @Test
    public void compressedFramesUpdatePrices() {
        // Compression is switched on before startApp, so the first socket already opens with
        // compress=1.
        app().getPreferenceInterface().setWsCompression(true);
        startApp();
        assertTrue(openSocket().getURI().toString(), openSocket().getURI().getQuery().contains("compress=1"));
        double before = app().getCoinsCopy("XLM").getLast_price_usd();
        try {
            // A 1% rise; for example, a before of 0.10 gives 0.101, and the check compares it
            // exactly using the same expression.
            server.updatePrice("XLM", before * 1.01);
            waitFor("the new XLM price", () -> price("XLM", before * 1.01));
            // The preference must still be on after compressed frames have been handled.
            assertEquals(true, app().getPreferenceInterface().getWsCompression());
        } finally {
            server.updatePrice("XLM", before);
        }
    }
}
