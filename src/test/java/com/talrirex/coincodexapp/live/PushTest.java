/*
 * Calls the handlers that MainApplication registers with OneSignal, read from OneSignal's static
 * fields by reflection, using notifications built from JSON payloads. An opened push with a screen
 * sets a redirect that the main screen follows on start. An opened push with a message starts
 * AlertActivity. A push received in the foreground shows an AlertDialog, and an in-app message
 * click reaches InAppMessageClickHandler. The OneSignal objects are created with
 * ReflectionHelpers.callConstructor.
 */
package com.talrirex.coincodexapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.onesignal.OSInAppMessageAction;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationController;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AlertActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.utilities.InAppMessageClickHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

// Push messages through the handlers MainApplication registers with OneSignal (its servers can't run here)
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    // A notification as OneSignal builds it from a received message (additionalData goes in custom.a)
    static JSONObject payload(String title, String body, JSONObject data) throws Exception {
        // custom is stored as a JSON string, not a nested object, holding the notification id
        // under i and the data under a. The nanoTime suffix gives each notification its own id.
        return new JSONObject().put("title", title).put("alert", body)
                .put("custom", new JSONObject().put("i", "n-" + System.nanoTime()).put("a", data).toString());
    }

    static OSNotification notification(JSONObject payload) {
        return ReflectionHelpers.callConstructor(OSNotification.class, ClassParameter.from(JSONObject.class, payload));
    }

    static void opened(JSONObject data) throws Exception {
        // The action type Opened with a null action id stands for opening the notification itself
        // rather than one of its buttons.
        OneSignal.OSNotificationOpenedHandler handler = ReflectionHelpers.getStaticField(OneSignal.class, "notificationOpenedHandler");
        handler.notificationOpened(new OSNotificationOpenedResult(notification(payload("TalriRex", "Open me", data)),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
    }

    @Test
    public void pushesOpenTheirScreenDialogOrAlert() throws Exception {
        // opened before the app runs: the redirect waits for the main screen, which opens the coin's news tab
        opened(new JSONObject().put("screen", "coinOverview").put("tab", "news").put("id", "ethereum"));
        // The redirect was stored before startApp, so the main screen follows it once it starts.
        // The ethereum id on the news tab arrives at the coin screen as symbol ETH with tab news.
        MainActivity main = startApp();
        waitFor("the coin screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent coin = shadowOf(main).getNextStartedActivity();
        assertEquals("ETH news", coin.getStringExtra("symbol") + " " + coin.getStringExtra("tab"));

        // received while the app is on screen: a dialog over it
        JSONObject payload = payload("BTC alert", "Bitcoin is above $100,000", new JSONObject());
        OSNotification shown = notification(payload);
        // The arguments are passed in the order of the controller's constructor: context,
        // notification, payload, two flags and a time. The event then wraps the controller and
        // notification, so the foreground handler can be called directly.
        OSNotificationController controller = ReflectionHelpers.callConstructor(OSNotificationController.class,
                ClassParameter.from(Context.class, main), ClassParameter.from(OSNotification.class, shown),
                ClassParameter.from(JSONObject.class, payload), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, true), ClassParameter.from(Long.class, System.currentTimeMillis()));
        OSNotificationReceivedEvent event = ReflectionHelpers.callConstructor(OSNotificationReceivedEvent.class,
                ClassParameter.from(OSNotificationController.class, controller), ClassParameter.from(OSNotification.class, shown));
        ReflectionHelpers.<OneSignal.OSNotificationWillShowInForegroundHandler>getStaticField(OneSignal.class,
                "notificationWillShowInForegroundHandler").notificationWillShowInForeground(event);
        // The pause gives the dialog time to be shown before the latest AlertDialog is read.
        pause(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's title and message come from the payload's title and alert fields.
        assertEquals("BTC alert: Bitcoin is above $100,000", shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());

        // an in-app message click reaches the app's handler
        OneSignal.OSInAppMessageClickHandler inApp = ReflectionHelpers.getStaticField(OneSignal.class, "inAppMessageClickHandler");
        // The registered handler must be exactly InAppMessageClickHandler. A click is expected to
        // write exactly one log line under the OneSignalExample tag.
        assertEquals(InAppMessageClickHandler.class, inApp.getClass());
        inApp.inAppMessageClicked(ReflectionHelpers.callConstructor(OSInAppMessageAction.class,
                ClassParameter.from(JSONObject.class, new JSONObject().put("id", "promo").put("name", "premium"))));
        assertEquals(1, ShadowLog.getLogsForTag("OneSignalExample").size());

        // a push with a text opens AlertActivity showing it
        opened(new JSONObject().put("message", "Scheduled maintenance tonight"));
        // AlertActivity is started from the application, so its intent is read from the
        // application's shadow rather than an activity's. Building the activity from that intent
        // shows the push text in textView.
        Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, alert).setup().get();
        assertEquals("Scheduled maintenance tonight", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }
}
