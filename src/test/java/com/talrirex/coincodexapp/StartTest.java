/*
 * Starts the app and, for each of the first five pager tabs in turn, selects it, waits, and
 * collects the toolbar title plus every visible non-empty text of that tab's fragment into one
 * dump, which is printed and must mention Bitcoin.
 */
package com.talrirex.coincodexapp;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The app's start (README): launcher to main screen against the API server stand-in; prints what each tab shows
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void startsFromTheLauncherToTheMainScreen() {
        MainActivity main = startApp();
        StringBuilder screen = new StringBuilder();
        for (int tab = 0; tab < 5; tab++) {
            main.viewPager.setCurrentItem(tab);
            pause(500);
            screen.append("== ").append(((TextView) main.findViewById(R.id.textToolbarTitle)).getText()).append('\n');
            // Only the selected tab's fragment is walked, fetched from the adapter's registry by
            // the same index as the selected tab.
            texts(((SmartFragmentStatePagerAdapter) main.viewPager.getAdapter()).getRegisteredFragment(tab).getView(), screen);
        }
        System.out.println(screen);
        // The dump doubles as the failure message, so a failing run shows every tab's text.
        assertTrue(screen.toString(), screen.toString().contains("Bitcoin"));
    }

    /**
     * Depth-first walk: a view that is not shown ends the walk for its whole subtree, since
     * isShown also checks ancestors, and a TextView with empty text adds nothing.
     */
    static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
