/*
 * Drives WebInterface requests, taken from the running application, against the test server and
 * checks what reaches the two callbacks. Every request goes through call, which hands it an ok and
 * a fail Handler.Callback. It idles the Robolectric main looper until one of them stores its
 * Message in an Answer, then asserts that the callback ran on the main thread. A failure's Message
 * carries the HTTP status in what and the parsed JSON body in obj. When the network is down, it
 * carries the request code in arg1 and the no-internet code in arg2. The tests also read back what
 * a successful call left in Realm and in the preference store.
 */
package com.talrirex.coincodexapp.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.utilities.Constants;

import java.net.URL;
import java.util.HashSet;
import java.util.function.BiConsumer;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// WebInterface against the API stand-in: the error contract, the no-network contract, paging, the login session
@RunWith(RobolectricTestRunner.class)
public class WebInterfaceTest extends AppTest {

    /**
     * Holds what one request handed its callback: the Message, whether it reached ok rather than
     * fail, and whether it ran on the main looper. call treats a non-null msg as the sign the
     * request is done.
     */
    private static final class Answer {
        Message msg;
        boolean ok;
        boolean onMainThread;
    }

    private static WebInterface web() {
        return MainApplication.getInstance().getWebInterface();
    }

    // Makes the call and idles the main looper until ok or fail ran (10 s at most)
    private static Answer call(BiConsumer<Handler.Callback, Handler.Callback> request) throws InterruptedException {
        Answer answer = new Answer();
        // Both callbacks write into the same Answer, and the boolean records which of the two ran.
        request.accept(msg -> answer(answer, msg, true), msg -> answer(answer, msg, false));
        // Idling the main looper runs any posted callbacks, and the short sleep gives other
        // threads time between idles. If neither callback runs within the 10 s deadline, the
        // assertNotNull below fails the test instead of letting it hang.
        long deadline = System.currentTimeMillis() + 10000;
        while (answer.msg == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", answer.msg);
        // Enforces the rule that callbacks are delivered on the main looper, whatever thread did
        // the request.
        assertTrue(answer.onMainThread);
        return answer;
    }

    private static boolean answer(Answer answer, Message msg, boolean ok) {
        answer.onMainThread = Looper.myLooper() == Looper.getMainLooper();
        answer.ok = ok;
        answer.msg = msg;
        // The return value is Handler.Callback's handled flag; the test records the message either
        // way.
        return false;
    }

    /**
     * Runs the request and requires that it ended in fail with the given HTTP status in msg.what.
     * The Answer is returned so a test can also inspect the error body in msg.obj.
     */
    private static Answer failure(BiConsumer<Handler.Callback, Handler.Callback> request, int status) throws InterruptedException {
        Answer answer = call(request);
        assertFalse(answer.ok);
        assertEquals(status, answer.msg.what);
        return answer;
    }

    @Test
    public void httpErrorsReachFailWithTheStatusAndTheJsonBody() throws Exception {
        // Logins put their error text under error in the parsed body, while the reset below puts
        // it under message.
        Answer login = failure((ok, fail) -> web().postEmailLogin("nobody@talrirex.test", "wrong", ok, fail), 403);
        assertEquals("Wrong username or password", ((JSONObject) login.msg.obj).getString("error"));
        failure((ok, fail) -> web().postEmailLogin("pending@talrirex.test", "pending1234", ok, fail), 423);
        Answer social = failure((ok, fail) -> web().postGoogleLogin("google.bad.token", ok, fail), 401);
        assertTrue(((JSONObject) social.msg.obj).getString("error").length() > 0);
        // The token is fetched outside the lambda and captured, whereas the register call below
        // fetches its own inside the lambda.
        String captcha = server.issueCaptchaToken();
        Answer reset = failure((ok, fail) -> web().postReset(captcha, "nobody@talrirex.test", ok, fail), 404);
        assertTrue(((JSONObject) reset.msg.obj).getString("message").length() > 0);
        failure((ok, fail) -> web().postEmailRegister(server.issueCaptchaToken(), "new@talrirex.test", "a", "b", true, false, ok, fail), 423);
        // Alerts need a stored session, so with none the call fails with 401. The empty user below
        // shows that none of the failed logins left a session behind.
        failure((ok, fail) -> web().getAlerts(ok, fail), 401);
        assertEquals("", MainApplication.getInstance().getPreferenceInterface().getUser());
    }

    @Test
    public void withoutANetworkFailCarriesTheRequestCode() throws Exception {
        // the server can't be reached: Volley's NoConnectionError
        System.setProperty("talrirex.api.url", "http://127.0.0.1:1/");
        // The request goes to port 1 on the loopback address, where no server listens, so it fails
        // before any HTTP status. The finally block restores the property so later requests reach
        // the server again.
        try {
            Answer refused = call((ok, fail) -> web().getNewsAd(ok, fail));
            assertFalse(refused.ok);
            // A no-network failure puts RESPONSE_NO_INTERNET in arg2 and the failing request's
            // code in arg1, so one fail handler can tell requests apart.
            assertEquals(Constants.RESPONSE_NO_INTERNET, refused.msg.arg2);
            assertEquals(Constants.RESPONSE_API_AD_NEWS, refused.msg.arg1);
        } finally {
            System.setProperty("talrirex.api.url", server.getBaseUrl());
        }
        // the device is offline
        shadowOf((ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With the active network info cleared, the device reports offline. Each row pairs the
        // expected arg1 with a selector for the request to make; getNews is expected to leave arg1
        // at 0.
        int[][] codes = {{Constants.RESPONSE_API_AD_COINS, 0}, {Constants.RESPONSE_API_METADATA, 1}, {Constants.RESPONSE_API_REFRESH, 2}, {0, 3}};
        for (int[] code : codes) {
            Answer offline = call((ok, fail) -> {
                if (code[1] == 0) web().getCoinListAd(ok, fail);
                if (code[1] == 1) web().getMetadata(true, ok, fail);
                if (code[1] == 2) web().getRefresh(ok, fail);
                if (code[1] == 3) web().getNews(null, 0, ok, fail);
            });
            assertFalse(offline.ok);
            assertEquals(Constants.RESPONSE_NO_INTERNET, offline.msg.arg2);
            assertEquals(code[0], offline.msg.arg1);
        }
    }

    @Test
    public void coinsAndNewsArriveInPages() throws Exception {
        // The Coin table is emptied first, so the count after paging measures only what this call
        // stored.
        Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
        realm.executeTransaction(r -> r.delete(Coin.class));
        Answer coins = call((ok, fail) -> web().getCoinsWithPaging(ok, fail));
        assertTrue(coins.ok);
        // The expected total is read straight from the coins endpoint with a one-item page. The
        // success Message must carry that same count in obj, and Realm must then hold that many
        // coins.
        int total = new JSONObject(new String(new URL(server.getBaseUrl() + "api/coins?size=1").openStream().readAllBytes())).getInt("total");
        assertEquals(total, coins.msg.obj);
        assertEquals(total, realm.where(Coin.class).count());
        // Top coins are kept as a semicolon-joined symbol list, which here must start with BTC and
        // then ETH.
        assertTrue(MainApplication.getInstance().getPreferenceInterface().getTopCoins().startsWith("BTC;ETH;"));

        HashSet<String> ids = new HashSet<>();
        int page = 0;
        JSONArray news;
        do {
            // The copy gives the lambda an effectively final page number while page keeps counting
            // up. Pages run from 0 until one comes back empty, capped at 20. Every id must be new
            // across pages and already saved in Realm by the time ok has run.
            int current = page++;
            Answer answer = call((ok, fail) -> web().getNews(null, current, ok, fail));
            assertTrue(answer.ok);
            news = (JSONArray) answer.msg.obj;
            for (int i = 0; i < news.length(); i++) {
                String id = news.getJSONObject(i).getString("id");
                assertTrue("repeated " + id, ids.add(id));
                assertNotNull(realm.where(News.class).equalTo("id", id).findFirst());
            }
        } while (news.length() > 0 && page < 20);
        // At least pages 0 and 1 held news, and the loop ended on an empty page rather than on the
        // cap.
        assertTrue(page > 2);
        assertEquals(0, news.length());
    }

    @Test
    public void loginStoresTheSessionAndSendsItAfterwards() throws Exception {
        // A successful email login stores the user, the login type, the token and the account's
        // settings: the portfolio period, the starred symbols, the portfolio and the ad-free flag.
        assertTrue(call((ok, fail) -> web().postEmailLogin("demo@talrirex.test", "demo1234", ok, fail)).ok);
        PreferenceInterface prefs = MainApplication.getInstance().getPreferenceInterface();
        assertEquals("demo@talrirex.test", prefs.getUser());
        assertEquals("email", prefs.getType());
        assertTrue(prefs.getAccessToken().length() > 0);
        assertEquals("7D", prefs.getPeriodPortfolio());
        assertTrue(prefs.getStarred().contains("SOL"));
        assertTrue(new JSONObject(MainApplication.getInstance().getUser_2().getSettings().getPortfolio()).has("ETH"));
        assertFalse(prefs.isAdFree());

        // With a session stored, the alerts call now succeeds. Each returned alert lands in either
        // the current list or the past list.
        Answer alerts = call((ok, fail) -> web().getAlerts(ok, fail));
        assertTrue(alerts.ok);
        assertEquals(((JSONArray) alerts.msg.obj).length(),
                MainApplication.getInstance().getCurrentAlerts().size() + MainApplication.getInstance().getPastAlerts().size());

        // Logging in as a second account replaces the session, and the ad-free flag now follows
        // that account.
        assertTrue(call((ok, fail) -> web().postEmailLogin("premium@talrirex.test", "premium1234", ok, fail)).ok);
        assertTrue(prefs.isAdFree());
    }
}
