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

import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// What the settings-area tests share: app calls awaited, the side menu's Settings, rows of lists (sign-in: Ui.signInNew;
// the server's copy of the user: AppTest)
abstract class ScreenTest extends AppTest {

    // Makes an app call and waits for its ok callback
    static void call(Consumer<Handler.Callback> request) {
        // A one-element array, because the callback lambda can only capture locals that are
        // effectively final. The callback returns true once the answer arrives.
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
        // The click only records the intent that would start Settings. It is built from that
        // intent, and setup() runs create, start and resume. Pausing and resuming the returned
        // controller reloads the screen.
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
        // An explicit intent gives the class name without its package, e.g.
        // "com.talrirex.coincodexapp.activities.web.WebActivity" → "WebActivity". An intent with
        // no component gives its data, such as a link. Nothing started gives null.
        return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getDataString();
    }

    // Every row of the list, all laid out at once
    static List<View> rows(RecyclerView list) {
        // 50000 px tall, so the RecyclerView binds every row instead of just a screenful. A list
        // taller than that would lose its last rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 50000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    // The texts a view shows, joined by '|'
    static String texts(View view) {
        // A hidden view adds nothing, and neither do its children. Empty TextViews add nothing
        // either, so a blank row gives "".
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
            // Matches on a substring and taps the first row that has it, so the text must tell the
            // wanted row from any row above it.
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        // The failure lists every row's texts.
        fail(text + " is not in " + rowTexts(list));
    }
}
