package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

// What the main screen's tests share: signing in, tapping tabs, rows and texts as a user would, the account on the server
abstract class MainScreenTest extends AppTest {

    static MainApplication app() {
        return MainApplication.getInstance();
    }

    static PreferenceInterface prefs() {
        return app().getPreferenceInterface();
    }

    // Signs in through WebInterface: with a password, or a new (or known) account of that e-mail by Google sign-in
    static void signIn(String email, String password) {
        boolean[] done = {false};
        Handler.Callback callback = msg -> done[0] = true;
        if (password != null) {
            app().getWebInterface().postEmailLogin(email, password, callback, callback);
        } else {
            app().getWebInterface().postGoogleLogin(ApiServer.socialToken("google", email), callback, callback);
        }
        waitFor("sign-in", () -> done[0]);
        assertEquals(email, prefs().getUser());
    }

    // Signs in a new account and gives it these settings on the server (JSON, or null); the splash loads them
    static String newAccount(String name, String settings) throws Exception {
        String email = name + "-" + System.nanoTime() + "@talrirex.test";
        signIn(email, null);
        if (settings != null) http("PUT", "api/user/settings", settings);
        return email;
    }

    // One of the signed-in user's settings as the server holds it, e.g. setting("home_settings", "limit")
    static String setting(String... path) {
        try {
            JSONObject object = serverUser().getJSONObject("settings");
            for (int i = 0; i < path.length - 1; i++) object = object.getJSONObject(path[i]);
            return String.valueOf(object.get(path[path.length - 1]));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // The screen goes away (another screen in front) and comes back
    static void pauseAndResume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The screen started for a result comes back with it, as after a back press when data is null
    static void comeBack(Activity activity, Intent started, int resultCode, Intent data) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        shadowOf(activity).receiveResult(started, resultCode, data);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The signed-in user as the server holds it (GET api/user with the app's session)
    static JSONObject serverUser() throws Exception {
        return new JSONObject(http("GET", "api/user", null));
    }

    // A call to the API server with the app's session; body JSON or null
    static String http(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + prefs().getAccessToken());
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // Taps the tab and returns its fragment
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).view.performClick();
        pause(200);
        return (T) ((SmartFragmentStatePagerAdapter) main.viewPager.getAdapter()).getRegisteredFragment(position);
    }

    // The side drawer, opened by the toolbar's user button
    static void openDrawer(MainActivity main) {
        click(main.findViewById(R.id.layoutUserSettings));
        frames(main);
    }

    // The screen is drawn for a while, as a device does: animations that run on drawing (the drawer's) play
    static void frames(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
            pause(20);
        }
    }

    static String title(MainActivity main) {
        return text(main.findViewById(R.id.textToolbarTitle));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static void click(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The row's view, scrolled into sight and laid out
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Taps a row (or the view of that id in it)
    static void tapRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        click(id == 0 ? row : row.findViewById(id));
    }

    // A finger drags the list up
    static void drag(View list) {
        long now = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2, y = list.getHeight() - 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y / 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    // The shown view with that text (its clickable parent when it has one)
    static View withText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no \"" + text + "\" shown", found);
        while (!found.isClickable() && found.getParent() instanceof View && found.getParent() != root) {
            found = (View) found.getParent();
        }
        return found;
    }

    static View find(View view, String text) {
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

    // The activity this one started last, checked to be of that class (null: a link for the browser)
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(type == null ? Intent.ACTION_VIEW : type.getName(), intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        return intent;
    }

    static Coin coin(String symbol) {
        return app().getCoinsCopy(symbol);
    }
}
