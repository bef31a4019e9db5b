package com.talrirex.coincodexapp.coin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.google.android.material.tabs.TabLayout;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// What the coin page's tests share: the page opened from the Coins tab as a user taps a row, its chart and range chips,
// and the server's own view of a coin (tapping texts, what the page started and signing in are AppTest's)
abstract class CoinPageSteps extends AppTest {

    // the page open() opened, to pause and resume it
    static ActivityController<CoinActivity> controller;

    // Starts the app, taps the coin's row in the Coins tab and returns its page once its details are shown
    static CoinActivity open(String symbol) {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        // A one-slot array, because the lambda can only capture effectively final locals; -1 means
        // not found yet.
        int[] at = {-1};
        waitFor("the coin's row", () -> {
            RecyclerView list = coinsList(main);
            List<Coin> items = ((CoinsRealmAdapter) list.getAdapter()).getItems();
            // The loop stops at the first row with the symbol.
            for (int i = 0; at[0] < 0 && i < list.getAdapter().getItemCount(); i++) {
                if (items.get(i).getSymbol().equals(symbol)) at[0] = i;
            }
            // Scrolls to the row (or to the top while it is unknown);
            // findViewHolderForAdapterPosition gives null for rows not laid out, so the wait
            // repeats until the row is on screen.
            list.scrollToPosition(Math.max(at[0], 0));
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        click(coinsList(main).findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.layoutCoin));
        // The tap only records an intent; the page is built from it and its controller is kept for
        // pause and resume.
        controller = Robolectric.buildActivity(CoinActivity.class, started(main, CoinActivity.class.getName())).setup();
        CoinActivity page = controller.get();
        waitFor("the coin's details", () -> app().getCoinDetails() != null);
        // Runs what the page posted to the main looper once the details arrived, so the assertions
        // see the filled views.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static RecyclerView coinsList(MainActivity main) {
        // Page 1 of the pager is the Coins tab, the same one tapped above.
        CoinsFragment coins = (CoinsFragment) ((SmartFragmentStatePagerAdapter) main.viewPager.getAdapter()).getRegisteredFragment(1);
        return coins.getView().findViewById(R.id.recyclerView);
    }

    // The points of the page's line chart (its last data set)
    static List<Entry> line(Activity screen) {
        LineChart chart = screen.findViewById(R.id.chartCoin);
        // Null until the chart has been given data; callers wait on this.
        if (chart.getData() == null) return null;
        return chart.getData().getDataSetByIndex(chart.getData().getDataSetCount() - 1).getValues();
    }

    // Seconds from the first to the last point of the line
    static float span(Activity screen) {
        List<Entry> line = line(screen);
        // Throws if the line is null or empty, so callers wait for line() first; assumes the
        // points are ordered by x.
        return line.get(line.size() - 1).getX() - line.get(0).getX();
    }

    // The range chip shown selected
    static String selected(Activity screen) {
        for (RangeButton button : ((RangeAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerRange)).getAdapter()).getItems()) {
            if (button.isSelected()) return button.getRangeCode();
        }
        // No chip selected.
        return null;
    }

    // Taps the range chip with that title
    static void chip(Activity screen, String title) {
        RecyclerView chips = screen.findViewById(R.id.recyclerRange);
        List<RangeButton> items = ((RangeAdapter) chips.getAdapter()).getItems();
        int position = 0;
        while (!items.get(position).getRangeTitle().equals(title)) position++;
        click(row(chips, position));
    }

    // The coin's details as the server gives them
    static JSONObject details(String shortname) throws Exception {
        // Takes the coin's shortname (such as "chainlink"), not its symbol.
        return new JSONObject(http("GET", "api/coins/" + shortname + "/details", null, null));
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }
}
