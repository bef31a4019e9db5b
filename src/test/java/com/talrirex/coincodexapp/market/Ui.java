package com.talrirex.coincodexapp.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

// What the tests of market, portfolio and alert screens share: reading and tapping the screen, the main screen's tabs, a new
// account signed in, the server's data
public final class Ui {

    /**
     * Counts the accounts made in this run; together with the clock it keeps two emails apart even
     * if nanoTime repeats.
     */
    private static int accounts;

    // The shown texts of a view tree, joined by " | "
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree. Texts come depth-first in tree order, each
        // followed by " | ", so a match on "| X |" finds only a whole text.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    // A row of a list, laid out on a tall screen
    public static View row(RecyclerView list, int position) {
        // Measures exactly 1080 by 5000 so that many rows are bound.
        // findViewHolderForAdapterPosition gives null for a row not laid out, so a position below
        // that height fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Taps the shown text (its nearest clickable ancestor)
    public static void tap(View root, String text) {
        View view = AppTest.find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    // Hands what a picker screen finished with back to the screen that started it
    public static void returnResult(Activity picker, Activity caller) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    // A new account of its own (Google sign-in), with an empty portfolio, watchlist and alert list
    public static String signInNew() {
        // The clock and the counter make every account new, so no test sees another test's
        // holdings or settings.
        String email = "h11-" + System.nanoTime() + "-" + (++accounts) + "@talrirex.test";
        AppTest.signIn(email, null);
        return email;
    }

    // Shows the main screen's tab at that position and returns its view
    public static View tab(MainActivity main, int tab) {
        main.viewPager.setCurrentItem(tab);
        // Gives the page time to be created before its registered fragment is read.
        AppTest.pause(500);
        return ((SmartFragmentStatePagerAdapter) main.viewPager.getAdapter()).getRegisteredFragment(tab).getView();
    }

    // GET from the API server (signed in as the app is, when it is)
    public static JsonElement api(String path) {
        try {
            String token = AppTest.prefs().getAccessToken();
            // An empty stored token means signed out, and the request then goes without one.
            return JsonParser.parseString(AppTest.http("GET", path, token.length() > 0 ? token : null, null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
