package com.talrirex.coincodexapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.huawei.hms.support.account.AccountAuthManager;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.DummySplashActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.splash.SplashActivity;
import com.talrirex.coincodexapp.application.MainApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

// What the account and security tests share: the way in from the app's start, the sign-in services' answers, and
// reading what the screen shows (fields, snackbar, dialog)
abstract class AccountsBase extends AppTest {

    static final String GOOGLE = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    static final String FACEBOOK = "com.facebook.FacebookActivity";

    static String newEmail(String name) {
        // nanoTime keeps each address new across the tests sharing the one server.
        return name + "-" + System.nanoTime() + "@talrirex.test";
    }

    // The next activity the given one started, built and shown, with its controller (to leave it and come back)
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type.getName())).setup();
    }

    // Launcher → splash → main screen, as AppTest.startApp, keeping the main screen's controller
    static ActivityController<MainActivity> startMain() {
        Activity splash = next(Robolectric.buildActivity(DummySplashActivity.class).setup().get(), SplashActivity.class);
        waitFor("the splash screen to finish", splash::isFinishing);
        ActivityController<MainActivity> main = open(splash, MainActivity.class);
        waitFor("all coins", () -> MainApplication.getInstance().isAllCoinsLoaded());
        return main;
    }

    // The user leaves the app (or the screen, for another app's screen) and comes back more than a second later
    static void leaveAndComeBack(ActivityController<?> screen) {
        screen.pause().stop();
        // Goes through pause, so the main looper's clock moves along with real time.
        pause(1100);
        screen.restart().resume();
    }

    // Back on the main screen from the one it started for a result (request code 0)
    static void backToMain(ActivityController<MainActivity> main, Activity from) {
        // The order matters: restart, then the result, then resume. Android delivers a result to a
        // stopped activity before onResume.
        main.restart();
        shadowOf(main.get()).callOnActivityResult(0, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        main.resume();
    }

    static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    static void digits(Activity a, String code) {
        // Digits 0–9 only: '7' - '0' is 7, so R.id.button7. Any other character falls outside
        // DIGITS.
        for (char digit : code.toCharArray()) click(a, DIGITS[digit - '0']);
    }

    static boolean locked(Activity a) {
        // Locked only while the PIN pad is VISIBLE. GONE and INVISIBLE both count as unlocked.
        return a.findViewById(R.id.layoutPin).getVisibility() == View.VISIBLE;
    }

    // Main screen, side menu "Sign in"
    static LoginActivity openLogin() {
        MainActivity main = startApp();
        click(main, R.id.buttonMenuLogin);
        return next(main, LoginActivity.class);
    }

    // A Huawei build: MainApplication.isBuildHuawei() looks for HMS Core (com.huawei.hwid)
    static void huaweiBuild() {
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(hms);
    }

    static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // Unlike AppTest.click, this checks no visibility and runs no looper.
        a.findViewById(id).performClick();
    }

    static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    static String snackbar(Activity a) {
        return text(a, R.id.snackbar_text);
    }

    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the latest one is dismissed. The text is the
        // AlertDialog's message view.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // The captcha page of the dialog shown (a WebView: under Robolectric it loads nothing)
    static WebView captcha() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), WebView.class);
    }

    // The captcha page's answer through the bridge the screen gave it, as the page's script calls it
    static void solveCaptcha(Activity screen, String url) throws Exception {
        // The page must be at the expected URL and its bridge must be the screen itself, before
        // any token is passed.
        assertEquals(url, shadowOf(captcha()).getLastLoadedUrl());
        Object bridge = shadowOf(captcha()).getJavascriptInterface("AndroidFunction");
        assertSame(screen, bridge);
        // getToken is called by reflection, as the page's script would, with a token issued by the
        // server.
        bridge.getClass().getMethod("getToken", String.class).invoke(bridge, server.issueCaptchaToken());
    }

    static <V extends View> V find(View view, Class<V> type) {
        // The view itself counts. The search is depth-first and the first match wins.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static void dialogOk() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    // The sign-in screen of an external service that the activity started for a result: its class or action
    static Intent signInIntent(Activity a, String screen) {
        ShadowActivity.IntentForResult[] found = {null};
        waitFor("the sign-in screen", () -> {
            // Drains every intent started for a result and keeps the last match. Every other one
            // is dropped from the queue.
            for (ShadowActivity.IntentForResult s; (s = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
                if (screen.equals(s.intent.getComponent() == null ? s.intent.getAction() : s.intent.getComponent().getClassName())) found[0] = s;
            }
            return found[0] != null;
        });
        return found[0].intent;
    }

    // What Google's sign-in screen returns: an account with an id token (GoogleSignInAccount.zab reads the account's
    // JSON form; the account has no public constructor), or a status such as 12501 (cancelled)
    static Intent googleAccount(String email, String idToken) throws Exception {
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(new JSONObject()
                .put("id", email).put("tokenId", idToken).put("email", email)
                .put("expirationTime", "9999999999").put("obfuscatedIdentifier", email).put("grantedScopes", new JSONArray())
                .toString()));
    }

    static Intent googleStatus(int code) {
        return new Intent().putExtra("googleSignInStatus", new Status(code));
    }

    // What FacebookActivity returns to the LoginButton's request: an access token with the permissions asked for
    static Intent facebookToken(Intent request, String email) {
        // The token is built from the request itself: its application id and the permissions asked
        // for.
        LoginClient.Request asked = request.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken(server.socialToken("facebook", email), asked.getApplicationId(), email,
                asked.getPermissions(), null, null, null, null, null, null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(asked, token));
    }

    // What the HUAWEI ID sign-in returns: an authorization code (or, without one, a cancelled status)
    static Intent huaweiCode(String email) {
        return new Intent().putExtra(AccountAuthManager.EXTRA_AUTHORIZATION_CODE, server.socialToken("huawei", email));
    }

    static void receive(Activity a, Intent started, Intent result) {
        // Always RESULT_OK. A cancel or error travels in the data, as googleStatus shows.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result);
    }
}
