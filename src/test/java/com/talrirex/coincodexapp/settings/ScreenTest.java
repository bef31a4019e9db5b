package com.talrirex.coincodexapp.settings;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.settings.SettingsActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// What the settings-area tests share: sign-in, the side menu's Settings, rows of lists, the server's copy of the user
abstract class ScreenTest extends AppTest {

    static PreferenceInterface prefs() {
        return MainApplication.getInstance().getPreferenceInterface();
    }

    // A new account through the app's Google sign-in call (the server creates it); returns its email
    static String signInNew() {
        String email = "settings" + System.nanoTime() + "@talrirex.test";
        call(ok -> MainApplication.getInstance().getWebInterface().postGoogleLogin(ApiServer.socialToken("google", email), ok, m -> false));
        return email;
    }

    // Makes an app call and waits for its ok callback
    static void call(Consumer<Handler.Callback> request) {
        boolean[] done = {false};
        request.accept(m -> done[0] = true);
        waitFor("the call's answer", () -> done[0]);
    }

    static SettingsActivity openSettings(MainActivity main) {
        return settings(main).get();
    }

    // The side menu's Settings, with its controller (to leave and come back)
    static ActivityController<SettingsActivity> settings(MainActivity main) {
        main.findViewById(R.id.layoutMenuButtonSettings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    // Taps the view and builds the screen it started
    static <T extends Activity> T open(Activity from, int view, Class<T> type) {
        from.findViewById(view).performClick();
        return next(from, type);
    }

    // Taps the view; what it started: the screen's class name, or else the address it opened
    static String tap(Activity from, int view) {
        from.findViewById(view).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getDataString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Every row of the list, all laid out at once
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 50000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    // The texts a view shows, joined by '|'
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) texts.add(texts(row));
        return texts;
    }

    static void tapRow(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        fail(text + " is not in " + rowTexts(list));
    }

    // The signed-in user (with its settings) as the server keeps it
    static JSONObject serverUser() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "api/user").openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + prefs().getAccessToken());
            return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String serverSetting(String path) {
        try {
            JSONObject settings = serverUser().getJSONObject("settings");
            String[] keys = path.split("\\.");
            for (int i = 0; i < keys.length - 1; i++) settings = settings.getJSONObject(keys[i]);
            return settings.get(keys[keys.length - 1]).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
