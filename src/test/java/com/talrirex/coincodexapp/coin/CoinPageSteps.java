package com.talrirex.coincodexapp.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.google.android.material.tabs.TabLayout;
import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// What the coin page's tests share: the page opened from the Coins tab as a user taps a row, taps on texts and views,
// what the page started, and the server's own view of a coin or an account
abstract class CoinPageSteps extends AppTest {

    // the page open() opened, to pause and resume it
    static ActivityController<CoinActivity> controller;

    static MainApplication app() {
        return MainApplication.getInstance();
    }

    static PreferenceInterface prefs() {
        return app().getPreferenceInterface();
    }

    static Coin coin(String symbol) {
        return app().getCoinsCopy(symbol);
    }

    // Starts the app, taps the coin's row in the Coins tab and returns its page once its details are shown
    static CoinActivity open(String symbol) {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        int[] at = {-1};
        waitFor("the coin's row", () -> {
            RecyclerView list = coinsList(main);
            List<Coin> items = ((CoinsRealmAdapter) list.getAdapter()).getItems();
            for (int i = 0; at[0] < 0 && i < list.getAdapter().getItemCount(); i++) {
                if (items.get(i).getSymbol().equals(symbol)) at[0] = i;
            }
            list.scrollToPosition(Math.max(at[0], 0));
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        click(coinsList(main).findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.layoutCoin));
        controller = Robolectric.buildActivity(CoinActivity.class, started(main, CoinActivity.class.getName())).setup();
        CoinActivity page = controller.get();
        waitFor("the coin's details", () -> app().getCoinDetails() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static RecyclerView coinsList(MainActivity main) {
        CoinsFragment coins = (CoinsFragment) ((SmartFragmentStatePagerAdapter) main.viewPager.getAdapter()).getRegisteredFragment(1);
        return coins.getView().findViewById(R.id.recyclerView);
    }

    // The points of the page's line chart (its last data set)
    static List<Entry> line(Activity screen) {
        LineChart chart = screen.findViewById(R.id.chartCoin);
        if (chart.getData() == null) return null;
        return chart.getData().getDataSetByIndex(chart.getData().getDataSetCount() - 1).getValues();
    }

    // Seconds from the first to the last point of the line
    static float span(Activity screen) {
        List<Entry> line = line(screen);
        return line.get(line.size() - 1).getX() - line.get(0).getX();
    }

    // The range chip shown selected
    static String selected(Activity screen) {
        for (RangeButton button : ((RangeAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerRange)).getAdapter()).getItems()) {
            if (button.isSelected()) return button.getRangeCode();
        }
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

    // Signs in through WebInterface by Google sign-in as that e-mail's account
    static void signIn(String email) {
        boolean[] done = {false};
        Handler.Callback callback = msg -> done[0] = true;
        app().getWebInterface().postGoogleLogin(ApiServer.socialToken("google", email), callback, callback);
        waitFor("sign-in", () -> done[0]);
        assertEquals(email, prefs().getUser());
    }

    // A call to the API server (bearer token or null; body JSON or null)
    static String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // The coin's details as the server gives them
    static JSONObject details(String shortname) throws Exception {
        return new JSONObject(http("GET", "api/coins/" + shortname + "/details", null, null));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    // The row's view, scrolled into sight and laid out
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // The shown view with that text, or its nearest clickable parent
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

    // The activity (or action) this one started last, checked to be that class (or that action)
    static Intent started(Activity from, String classOrAction) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(classOrAction, intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        return intent;
    }
}
