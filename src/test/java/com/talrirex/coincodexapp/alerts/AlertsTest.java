/*
 * Checks the price-alert screens against the test server. It covers the list against the server's
 * alerts, adding an alert through coin selection, editing, deleting filled and active alerts, the
 * editor's value checks, and the screen a pushed alert opens. setAlert puts alerts in place
 * through the app's own web client and reloads the app's stored list. serverAlerts reads back what
 * the server holds, so each screen action is checked on both sides. Tests that add alerts start
 * from a fresh account from Ui.signInNew, so no earlier alerts change the counts.
 */
package com.talrirex.coincodexapp.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AlertActivity;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.alerts.AlertsActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.selectCoinToAdd.SelectCoinToAddActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.market.Ui;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// Price alerts: list, add, edit, delete, the pushed alert message; the alert value rules
@RunWith(RobolectricTestRunner.class)
public class AlertsTest extends AppTest {

    /**
     * Opens the list from the side menu's price-alerts entry and returns the activity that entry
     * started.
     */
    private static AlertsActivity openAlerts(MainActivity main) {
        main.findViewById(R.id.layoutMenuButtonPriceAlerts).performClick();
        return next(main, AlertsActivity.class);
    }

    // The row of the alert list that names that coin
    private static View alertRow(AlertsActivity alerts, String name) {
        // Scans every adapter position in order, headers included, and returns the first row whose
        // texts contain the name followed by a space. A missing alert fails with an AssertionError
        // that names the coin.
        RecyclerView list = alerts.findViewById(R.id.recyclerPastAlerts);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Ui.texts(Ui.row(list, i)).contains(name + " ")) return Ui.row(list, i);
        }
        throw new AssertionError("no " + name + " alert");
    }

    private static JsonArray serverAlerts() {
        // Reads the signed-in user's alerts straight from the API rather than through the app.
        return Ui.api("api/alerts").getAsJsonArray();
    }

    // An alert set through the app's client, the stored list refreshed
    private static void setAlert(String symbol, double value, String currency) {
        // A one-element array lets the callback lambdas set the flag, because a captured local
        // cannot be reassigned.
        boolean[] done = {false};
        MainApplication.getInstance().getWebInterface().postAlert(symbol, value, currency,
                m -> { MainApplication.getInstance().getWebInterface().getAlerts(m2 -> done[0] = true, m2 -> false); return false; }, m -> false);
        waitFor("the alert set", () -> done[0]);
    }

    private static void confirm() {
        // Taps the positive button of the most recent alert dialog, which is the confirmation that
        // both delete paths show.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listAlerts() {
        signIn("demo@talrirex.test", "demo1234");
        AlertsActivity alerts = openAlerts(startApp());
        RecyclerView list = alerts.findViewById(R.id.recyclerPastAlerts);
        JsonArray expected = serverAlerts();
        // The adapter holds as many items as the server has alerts, and the first item reads
        // ACTIVE ALERTS.
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        assertTrue(Ui.texts(Ui.row(list, 0)).startsWith("ACTIVE ALERTS"));
        for (JsonElement e : expected) {
            JsonObject alert = e.getAsJsonObject();
            // Rows are found by the coin's display name, looked up from the alert's symbol.
            String name = MainApplication.getInstance().getCoinsCopy(alert.get("symbol").getAsString()).getName();
            String row = Ui.texts(alertRow(alerts, name));
            assertTrue(row, row.contains(name + " " + alert.get("range").getAsString() + " "));
            // Fill: how near the price is to the alert's value, in the alert's currency
            double amount = alert.get("amount").getAsDouble();
            double now = CurrencyConverter.convertValueToOtherCurrency(alert.get("current_price").getAsDouble(), alert.get("currency").getAsString());
            // Below the target, fill is the price as a share of the target: a target of 100 with
            // the price at 80 gives 80. At or above the target, fill drops by the overshoot
            // relative to the price: a target of 80 with the price at 100 gives (80 - 100) / 100 *
            // 100 + 100 = 80.
            double fill = amount > now ? now / amount * 100 : (amount - now) / now * 100 + 100;
            assertTrue(row, row.contains("Fill: " + CurrencyConverter.formatPercentage(fill, 2, true)));
        }
    }

    @Test
    public void addAlert() {
        Ui.signInNew();
        MainActivity main = startApp();
        AlertsActivity alerts = openAlerts(main);
        // A fresh account shows the empty-state text.
        assertTrue(Ui.texts(alerts).contains("No price alerts yet"));
        alerts.findViewById(R.id.layoutRightButton).performClick();
        SelectCoinToAddActivity select = next(alerts, SelectCoinToAddActivity.class);
        Ui.tap(select.findViewById(R.id.recyclerView), "Ethereum");
        AddToAlertActivity add = next(select, AddToAlertActivity.class);
        assertEquals("Set Alert", text(add, R.id.textToolbarTitle));
        // After this button the current price is shown in BTC, worked out from the coin's USD
        // price.
        add.findViewById(R.id.textButton2_tv).performClick();
        double inBtc = CurrencyConverter.convertValueToOtherCurrency(MainApplication.getInstance().getCoinsCopy("ETH").getLast_price_usd(), "BTC");
        assertEquals(CurrencyConverter.formatAmountToString(inBtc, "BTC"), text(add, R.id.textPrice));
        ((EditText) add.findViewById(R.id.editValue)).setText("0.05");
        add.findViewById(R.id.buttonSet).performClick();
        waitFor("the alert saved", () -> add.isFinishing());
        assertEquals("Alert saved", MainApplication.getInstance().getSnackbarMessage());
        // Returning the editor's result to the coin picker closes the picker as well.
        Ui.returnResult(add, select);
        assertTrue(select.isFinishing());
        JsonObject saved = serverAlerts().get(0).getAsJsonObject();
        // The saved alert carries the coin, the amount as a double and the chosen currency.
        assertEquals("ETH 0.05 BTC", saved.get("symbol").getAsString() + " " + saved.get("amount").getAsDouble() + " " + saved.get("currency").getAsString());

        AlertsActivity again = openAlerts(main);
        assertTrue(Ui.texts(again).contains("Alert saved"));
        // The reopened list shows the saved message. The row reads above when 0.05 exceeds ETH's
        // price in BTC and below otherwise.
        assertTrue(Ui.texts(alertRow(again, "Ethereum")).contains("Ethereum " + (0.05 > inBtc ? "above" : "below") + " Ƀ0.05"));
    }

    @Test
    public void editAlert() {
        Ui.signInNew();
        MainActivity main = startApp();
        setAlert("BTC", 150000, "USD");
        AlertsActivity alerts = openAlerts(main);
        alertRow(alerts, "Bitcoin").findViewById(R.id.layoutRight).performClick();
        AddToAlertActivity edit = next(alerts, AddToAlertActivity.class);
        assertEquals("Edit Alert", text(edit, R.id.textToolbarTitle));
        // The editor is filled with the stored amount as a double, hence the trailing .0.
        assertEquals("150000.0", text(edit, R.id.editValue));
        ((EditText) edit.findViewById(R.id.editValue)).setText("160000");
        edit.findViewById(R.id.buttonSet).performClick();
        waitFor("the alert saved", () -> edit.isFinishing());
        // Saving an edit changes the existing alert rather than adding a second one.
        assertEquals(1, serverAlerts().size());
        assertEquals(160000, serverAlerts().get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
        // The list shows the USD amount with a dollar sign, digit grouping and two decimals.
        assertTrue(Ui.texts(alertRow(openAlerts(main), "Bitcoin")).contains("$160,000.00"));
    }

    @Test
    public void deleteAlerts() {
        Ui.signInNew();
        MainActivity main = startApp();
        double orbit = MainApplication.getInstance().getCoinsCopy("ORBT").getLast_price_usd();
        setAlert("ETH", 99999, "USD");
        // The alert at half the price is crossed by dropping the price to a third. For example, at
        // a price of 3 the alert sits at 1.5 and the price falls to 1.
        setAlert("ORBT", orbit / 2, "USD");
        try {
            server.updatePrice("ORBT", orbit / 3);
        } finally {
            // The price is restored in finally, so the lowered price never outlasts this step,
            // even if the update throws.
            server.updatePrice("ORBT", orbit);
        }
        setAlert("ETH", 88888, "USD");
        AlertsActivity alerts = openAlerts(main);
        // The crossed alert is listed under a past-alerts section.
        assertTrue(Ui.texts(alerts.findViewById(R.id.recyclerPastAlerts)).contains("PAST ALERTS"));

        // A filled alert goes from the list itself
        alertRow(alerts, "Orbit Chain").findViewById(R.id.layoutRight).performClick();
        confirm();
        waitFor("the filled alert deleted", () -> !Ui.texts(alerts.findViewById(R.id.recyclerPastAlerts)).contains("Orbit Chain"));
        // Deleting from the list removes the filled alert on the server and leaves the two ETH
        // alerts.
        assertEquals(2, serverAlerts().size());

        // An active one from its edit screen
        alertRow(alerts, "Ethereum").findViewById(R.id.layoutRight).performClick();
        AddToAlertActivity edit = next(alerts, AddToAlertActivity.class);
        edit.findViewById(R.id.imageToolbarDelete).performClick();
        confirm();
        waitFor("the alert deleted", () -> edit.isFinishing());
        // The editor's delete, once confirmed, closes the editor and leaves the delete message on
        // the application.
        assertEquals("Alert deleted", MainApplication.getInstance().getSnackbarMessage());
        assertEquals(1, serverAlerts().size());
        // The app's own current-alert list also drops the alert, matching the single alert left on
        // the server.
        assertEquals(1, MainApplication.getInstance().getCurrentAlerts().size());
    }

    @Test
    public void alertValueRules() {
        Ui.signInNew();
        startApp();
        AddToAlertActivity add = Robolectric.buildActivity(AddToAlertActivity.class, new Intent().putExtra("symbol", "BTC")).setup().get();
        double price = MainApplication.getInstance().getCoinsCopy("BTC").getLast_price_usd();
        add.findViewById(R.id.buttonSet).performClick();
        // An empty value is refused on the screen with a single-space error before any request is
        // made.
        assertEquals(" ", ((TextInputLayout) add.findViewById(R.id.text_input_layout_value)).getError().toString());
        // a lone decimal point is no value either
        ((EditText) add.findViewById(R.id.editValue)).setText(".");
        add.findViewById(R.id.buttonSet).performClick();
        assertEquals(" ", ((TextInputLayout) add.findViewById(R.id.text_input_layout_value)).getError().toString());

        ((EditText) add.findViewById(R.id.editValue)).setText(String.valueOf(price * 1.25));
        // The percent label compares the typed value with the price as it changes. A value of 1.25
        // times the price shows plus the formatted 25, with the above-your-value line. A value of
        // 0.9 times shows minus 10, with the below-your-value line.
        assertEquals("+" + CurrencyConverter.formatPercentage(25.0, 2, true), text(add, R.id.textPercent));
        assertEquals(add.getString(R.string.alert_will_be_triggered_above_your_value), text(add, R.id.textInfoAlert));
        ((EditText) add.findViewById(R.id.editValue)).setText(String.valueOf(price * 0.9));
        assertEquals("-" + CurrencyConverter.formatPercentage(10.0, 2, true), text(add, R.id.textPercent));
        assertEquals(add.getString(R.string.alert_will_be_triggered_below_your_value), text(add, R.id.textInfoAlert));

        // The server refuses a value of 0: the screen says so and stays
        ((EditText) add.findViewById(R.id.editValue)).setText("0");
        add.findViewById(R.id.buttonSet).performClick();
        waitFor("the refusal", () -> Ui.texts(add).contains("Error while saving alert"));
        // The refusal leaves the editor open and the server with no alerts.
        assertFalse(add.isFinishing());
        assertEquals(0, serverAlerts().size());
    }

    // The screen a pushed alert opens (the push's route to it: live/PushTest): text or an HTML page, closed by a tap
    @Test
    public void pushedAlertMessage() {
        String[] messages = {"Bitcoin is above $100,000", "<!doctype html><html><body><b>ETH</b> below $3,000</body></html>"};
        for (String message : messages) {
            // The activity is built directly with the message extra, without any push.
            AlertActivity alert = Robolectric.buildActivity(AlertActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AlertActivity.class).putExtra("message", message)).setup().get();
            TextView text = alert.findViewById(R.id.textView);
            WebView web = alert.findViewById(R.id.webView);
            // The plain message must show in the text view and the HTML one in the web view, with
            // the other view hidden.
            View shown = message.equals(messages[0]) ? text : web;
            assertEquals(View.GONE, (shown == text ? web : text).getVisibility());
            // The web view's content is read from the last loadDataWithBaseURL call that the
            // Robolectric shadow recorded.
            assertEquals(message, shown == text ? text.getText().toString() : shadowOf(web).getLastLoadDataWithBaseURL().data);
            shown.performClick();
            // A tap on whichever view is shown finishes the screen.
            assertTrue(alert.isFinishing());
        }
    }
}
