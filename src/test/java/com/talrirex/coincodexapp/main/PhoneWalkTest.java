/*
 * Walks the app on a 360 by 740 dp screen with native drawing and reaches every screen from the
 * main one by touch events alone. Unlike click, touch first asserts that each view has a size and
 * lies inside the window, then sends a down and an up at its centre through the activity, so a
 * view that is hidden, laid out off screen or covered makes the walk fail. The walk covers the
 * tabs, the search button, each drawer entry, the first coin's page with its section buttons, and
 * every trade button.
 */
package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.searchAll.SearchAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The app on a phone of 360 by 740 dp, drawn with native graphics, walked by touch from the start: the tabs, the toolbar,
// the side drawer's entries and a coin's page with its sections and trade buttons
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest extends MainScreenTest {

    @Test
    public void everyWayInFromTheStartHasASizeOnTheScreenAndTakesATouch() {
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = {"Home", "Coins", "Portfolio", "News", "Exchanges"};
        for (int i = 0; i < titles.length; i++) {
            touch(main, tabs.getTabAt(i).view);
            pause(200);
            assertEquals(titles[i], title(main));
        }
        // Back on Home, where the search button is shown.
        touch(main, tabs.getTabAt(0).view);
        touch(main, main.findViewById(R.id.layoutSearchAll));
        started(main, SearchAllActivity.class);

        for (Object[] entry : DRAWER_ENTRIES) {
            // The drawer opens by touch on the user button; frames lets its animation finish, so
            // the entry lies fully on screen before it is touched.
            touch(main, main.findViewById(R.id.layoutUserSettings));
            frames(main);
            touch(main, main.findViewById((Integer) entry[0]));
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) entry[1];
            started(main, type);
            frames(main);
        }

        touch(main, tabs.getTabAt(1).view);
        frames(main);
        // Touching the first coin row's layoutCoin opens that coin's page.
        touch(main, row(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.layoutCoin));
        CoinActivity page = next(main, CoinActivity.class);
        int[][] sections = {{R.id.layoutGoToNews, R.id.layoutNews}, {R.id.layoutGoToExchanges, R.id.layoutExchanges},
                {R.id.layoutGoToPredictions, R.id.layoutPredictions}, {R.id.layoutGoToGeneral, R.id.layoutGeneral}};
        // Each go-to button must bring its own section into view.
        for (int[] section : sections) {
            touch(page, page.findViewById(section[0]));
            assertTrue(page.findViewById(section[1]).isShown());
        }
        ViewGroup bar = page.findViewById(R.id.layoutButtonsBar);
        // The buttons bar is filled after the page loads, so its children are awaited.
        waitFor("the trade buttons", () -> bar.getChildCount() > 0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Only Button children are touched, and each must start a browser intent.
            if (bar.getChildAt(i) instanceof Button) {
                touch(page, bar.getChildAt(i));
                started(page, Intent.ACTION_VIEW);
            }
        }
    }

    // A finger taps the middle of the view, which must have a size and lie on the screen; what the tap does is checked by
    // the caller, so a view under another one fails there
    static void touch(Activity activity, View view) {
        View screen = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The failure message names the view by its resource entry name, or by toString when the
        // view has no id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " is off the screen: " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight(), at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight());
        // The centre is in window pixels: a view at 10,100 that is 200 by 50 is touched at
        // 110,125.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatched through the activity, so the event goes to whatever view lies at that point,
        // not necessarily this one.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
