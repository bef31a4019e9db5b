/*
 * Gives the main screen's tests shared helpers on top of AppTest: making a signed-in account,
 * driving the activity lifecycle, and tapping, dragging and reading views as a user would. The
 * lifecycle helpers pause, deliver a result or resume through the instrumentation and then idle
 * the main looper, so work the screen posted has run before the test asserts. The tab and drawer
 * helpers wait or draw frames after each click, because the pager and the drawer's animation
 * settle over time. DRAWER_ENTRIES pairs each drawer view id with the activity class it must
 * start, and subclasses loop over it, casting entry[0] to Integer and entry[1] to the class.
 */
package com.talrirex.coincodexapp.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.alerts.AlertsActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.howToWidget.HowToWidgetActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.selectCurrency.SelectCurrencyActivity;
import com.talrirex.coincodexapp.activities.settings.SettingsActivity;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

// What the main screen's tests share: a new account with its settings, tapping tabs, rows and texts as a user would
// (signing in, what a screen started and the account on the server are AppTest's)
abstract class MainScreenTest extends AppTest {

    // The side drawer's entries and the screen each one starts
    static final Object[][] DRAWER_ENTRIES = {{R.id.buttonMenuLogin, LoginActivity.class}, {R.id.layoutMenuButtonCurrency, SelectCurrencyActivity.class},
            {R.id.layoutMenuButtonSettings, SettingsActivity.class}, {R.id.layoutMenuButtonWidgets, HowToWidgetActivity.class},
            {R.id.layoutMenuButtonMarketOverview, MarketActivity.class}, {R.id.layoutMenuButtonConverter, ConverterActivity.class},
            {R.id.layoutMenuButtonPriceAlerts, AlertsActivity.class}};

    // Signs in a new account and gives it these settings on the server (JSON, or null); the splash loads them
    static String newAccount(String name, String settings) throws Exception {
        // The nanoTime suffix makes the address new on every run, so a test never signs in to an
        // account an earlier run left on the server.
        String email = name + "-" + System.nanoTime() + "@talrirex.test";
        signIn(email, null);
        // Settings go up only after signIn, because the PUT uses the access token that signIn left
        // in prefs; with null settings no request is sent.
        if (settings != null) http("PUT", "api/user/settings", prefs().getAccessToken(), settings);
        return email;
    }

    // The screen goes away (another screen in front) and comes back
    static void pauseAndResume(Activity activity) {
        // Resume follows pause directly; the final idle runs what onPause and onResume posted to
        // the main looper, so callers can assert right after.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The screen started for a result comes back with it, as after a back press when data is null
    static void comeBack(Activity activity, Intent started, int resultCode, Intent data) {
        // The order follows Android's: the result arrives while the activity is paused and before
        // onResume, so code in onResume already sees what the result changed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        shadowOf(activity).receiveResult(started, resultCode, data);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the tab and returns its fragment
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).view.performClick();
        // Waits 200 ms so the pager's switch after the click has run before the fragment is looked
        // up.
        pause(200);
        // The unchecked cast lets each caller name the fragment type; a wrong position fails with
        // a ClassCastException at the caller's assignment.
        return (T) ((SmartFragmentStatePagerAdapter) main.viewPager.getAdapter()).getRegisteredFragment(position);
    }

    // The side drawer, opened by the toolbar's user button
    static void openDrawer(MainActivity main) {
        // The click only starts the drawer opening; frames then draws so its animation plays and
        // the entries end up shown and tappable.
        click(main.findViewById(R.id.layoutUserSettings));
        frames(main);
    }

    // The screen is drawn for a while, as a device does: animations that run on drawing (the drawer's) play
    static void frames(Activity activity) {
        // The bitmap only gives draw a canvas and its pixels are never read; twenty draws 20 ms
        // apart give about 400 ms of frames.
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

    // Taps a row (or the view of that id in it)
    static void tapRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // An id of 0 taps the whole row; any other id taps that child view inside the row.
        click(id == 0 ? row : row.findViewById(id));
    }

    // A finger drags the list up
    static void drag(View list) {
        long now = SystemClock.uptimeMillis();
        // The drag starts 5 px above the list's bottom and ends halfway up: for a height of 805 it
        // goes from y 800 to y 400, in the list's coordinates.
        int x = list.getWidth() / 2, y = list.getHeight() - 5;
        // All three events share the down time now, with event times 50 ms apart, so they read as
        // one gesture; the final idle runs the scroll and whatever it posts.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y / 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Fragment fragment, int id) {
        // Needs the fragment's view to exist: before onCreateView or after onDestroyView getView
        // is null and this throws.
        return fragment.getView().findViewById(id);
    }

    // The activity this one started last, checked to be of that class (a link for the browser: started(main, Intent.ACTION_VIEW))
    static Intent started(Activity from, Class<? extends Activity> type) {
        // Matches by class name through AppTest's started(Activity, String), the same overload
        // that takes an intent action.
        return started(from, type.getName());
    }
}
