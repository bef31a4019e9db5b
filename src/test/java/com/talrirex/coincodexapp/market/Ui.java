package com.talrirex.coincodexapp.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.application.MainApplication;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// What the tests of market, portfolio and alert screens share: reading and tapping the screen, signing in, the server's data
public final class Ui {

    private static int accounts;

    // The shown texts of a view tree, joined by " | "
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Taps the shown text (its nearest clickable ancestor)
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Hands what a picker screen finished with back to the screen that started it
    public static void returnResult(Activity picker, Activity caller) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static void signIn(String email, String password) {
        boolean[] done = {false};
        MainApplication.getInstance().getWebInterface().postEmailLogin(email, password, m -> done[0] = true, m -> {
            throw new AssertionError("sign-in: " + m.what);
        });
        AppTest.waitFor("the sign-in", () -> done[0]);
    }

    // A new account of its own (Google sign-in), with an empty portfolio, watchlist and alert list
    public static String signInNew() {
        String email = "h11-" + System.nanoTime() + "-" + (++accounts) + "@talrirex.test";
        boolean[] done = {false};
        MainApplication.getInstance().getWebInterface().postGoogleLogin(ApiServer.socialToken("google", email), m -> done[0] = true, m -> {
            throw new AssertionError("sign-in: " + m.what);
        });
        AppTest.waitFor("the sign-in", () -> done[0]);
        return email;
    }

    // GET from the API server (signed in as the app is, when it is)
    public static JsonElement api(String path) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(System.getProperty("talrirex.api.url") + path).openConnection();
            String token = MainApplication.getInstance().getPreferenceInterface().getAccessToken();
            if (token.length() > 0) connection.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
