package com.talrirex.coincodexapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.activities.DummySplashActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.application.Foreground;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.WebSocketCustomClient;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

// Base of the tests that run the app: the API server stand-in on 127.0.0.1 (one per test JVM), the settings that point
// the app at it, and the app's start from its launcher as a user would; and what the tests share: signing in, reading and
// tapping the screen, what a screen started, the server's own view of an account.
public abstract class AppTest {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server per JVM: every test class's @BeforeClass comes here, and only the first one
        // starts it.
        if (server == null) {
            server = ApiServer.start(new File("stubs/api-data"));
        }
        // Set again for every class, always pointing at that one server.
        System.setProperty("talrirex.api.url", server.getBaseUrl());
        System.setProperty("talrirex.websocket.url", server.getWebSocketUrl());
        System.setProperty("talrirex.onesignal.app_id", "");
    }

    @Before
    public void registerForeground() {
        // Robolectric makes a new Application per test, as a new process would; Foreground keeps its first one in a static
        Application app = RuntimeEnvironment.getApplication();
        // Checked so that Foreground is never registered twice on the same Application, which
        // would double its callbacks.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        if (!callbacks.contains(Foreground.get())) {
            app.registerActivityLifecycleCallbacks(Foreground.get());
        }
        // and a new process starts in the background (the last test's activities were never paused)
        ReflectionHelpers.setField(Foreground.get(), "state", false);
        ReflectionHelpers.setField(Foreground.get(), "lastState", false);
    }

    // The ticker ends with the test, as with its process: a push still on its way is handled now, not in the next test
    @After
    public void closeTicker() throws InterruptedException {
        WebSocketCustomClient socket = socket();
        // closeBlocking returns only once the close is done, so nothing from this socket reaches
        // the next test.
        if (socket != null && socket.isOpen()) socket.closeBlocking();
    }

    // The app's ticker socket (MainApplication's own), or null
    public static WebSocketCustomClient socket() {
        return ReflectionHelpers.getField(app(), "webSocketClient");
    }

    // Runs the main looper, its clock going on with real time, until the condition holds (20 s at most)
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the clock. A condition that already holds passes
            // even past the deadline.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            // idleFor moves the looper's clock 10 ms and runs what is due. The sleep lets real
            // time and other threads keep pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // waitFor throws no checked exception, so an interrupt becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }

    // Runs the main looper for that long, its clock going on with real time
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        // This goes through waitFor's 20 s limit, so a pause of 20000 ms or more fails.
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }

    // The next activity that the given one started, built and shown
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type.getName())).setup().get();
    }

    // The activity (or action) this one started last, checked to be that class (or that action)
    public static Intent started(Activity from, String classOrAction) {
        // getNextStartedActivity takes the intent off the queue, so each started activity is read
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        // Explicit intents are matched by class name, implicit ones (no component) by action.
        assertEquals(classOrAction, intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        return intent;
    }

    // Launcher → splash (loads the data) → main screen
    public static MainActivity startApp() {
        Activity launcher = Robolectric.buildActivity(DummySplashActivity.class).setup().get();
        Activity splash = next(launcher, com.talrirex.coincodexapp.activities.splash.SplashActivity.class);
        waitFor("the splash screen to finish", splash::isFinishing);
        MainActivity main = next(splash, MainActivity.class);
        // Leaving the splash screen does not mean all coins are in. MissingCoinsFailed sets this
        // flag on failure too, so the wait ends either way.
        waitFor("all coins", () -> com.talrirex.coincodexapp.application.MainApplication.getInstance().isAllCoinsLoaded());
        // Then runs whatever is already posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static MainApplication app() {
        return MainApplication.getInstance();
    }

    public static PreferenceInterface prefs() {
        return app().getPreferenceInterface();
    }

    public static Coin coin(String symbol) {
        return app().getCoinsCopy(symbol);
    }

    // Signs in through WebInterface: with a password, or a new (or known) account of that e-mail by Google sign-in
    public static void signIn(String email, String password) {
        boolean[] done = {false};
        Handler.Callback callback = msg -> done[0] = true;
        // A failed sign-in throws, naming the message's what code.
        Handler.Callback failed = msg -> {
            throw new AssertionError("sign-in: " + msg.what);
        };
        if (password != null) {
            app().getWebInterface().postEmailLogin(email, password, callback, failed);
        } else {
            // The Google token comes from ApiServer for that e-mail, so no real account is
            // involved.
            app().getWebInterface().postGoogleLogin(ApiServer.socialToken("google", email), callback, failed);
        }
        waitFor("sign-in", () -> done[0]);
        // After sign-in the app keeps the e-mail as its user.
        assertEquals(email, prefs().getUser());
    }

    // A call to the API server (bearer token or null; body JSON or null)
    public static String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed call fails the test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // The signed-in user (with its settings) as the server keeps it (GET api/user with the app's session)
    public static JSONObject serverUser() {
        try {
            return new JSONObject(http("GET", "api/user", prefs().getAccessToken(), null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // One of the signed-in user's settings as the server holds it, e.g. setting("home_settings", "limit")
    public static String setting(String... path) {
        try {
            JSONObject object = serverUser().getJSONObject("settings");
            // setting("home_settings", "limit") walks settings → home_settings, then reads limit.
            // With no keys the index is -1 and the call fails.
            for (int i = 0; i < path.length - 1; i++) object = object.getJSONObject(path[i]);
            // String.valueOf turns a number into its text and JSONObject.NULL into "null".
            return String.valueOf(object.get(path[path.length - 1]));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns null when the screen has no such view. A view that is not a TextView fails the
        // cast.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    public static void click(View view) {
        // Clicks only a view a user could see, then runs what the click posted.
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The row's view, scrolled into sight and laid out
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only asks. The holder exists after a layout pass, which the looper
        // runs.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // The shown view with that text, or its nearest clickable parent
    public static View withText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no \"" + text + "\" shown", found);
        // The climb stops below root and never returns root itself as a parent.
        while (!found.isClickable() && found.getParent() instanceof View && found.getParent() != root) {
            found = (View) found.getParent();
        }
        return found;
    }

    // The shown text view with that text, or null
    public static View find(View view, String text) {
        // A hidden view's children are skipped too. The search is depth-first and the first match
        // wins.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
