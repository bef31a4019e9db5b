/*
 * Lets the user create a price alert for a coin, or edit or delete an existing one, while showing
 * the coin's current price in a chosen currency and how far the entered target lies from it.
 * onCreate picks the mode from intent extras: a "symbol" extra loads that coin for a new alert,
 * and an "id" extra loads the stored alert for editing. A coin returned from request code 1 also
 * starts a new alert. The fields coin and currency are shared state, written by onCreate,
 * setupAlert and the three currency segments and read by setupAlert, which recomputes the header
 * and percentage on every text or currency change. Saving posts or edits the alert on the server,
 * refreshes the alert list and closes through showInfoAndFinish. Deleting asks the server to
 * delete the alert and marks the local record deleted without waiting for the reply.
 */
package com.talrirex.coincodexapp.activities.addToAlert;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinAlert;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.github.razir.progressbutton.ProgressParams;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * New versus edit mode is read from the intent each time through getIntent().hasExtra("id"), in
 * setupUI, in the save handler and in the delete flow.
 */
public class AddToAlertActivity extends AppCompatPinCodeActivity {

    // Butter knife
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar) Toolbar toolbar; // Toolbar
    /**
     * Made visible only when the intent carries an "id" extra; see setupUI.
     */
    @BindView(R.id.imageToolbarDelete) ImageView imageToolbarDelete; // Delete button on toolbar
    @BindView(R.id.textToolbarTitle) TextView textToolbarTitle; // TextView title on toolbar
    /**
     * Its click hides the soft keyboard and finishes without setting a result.
     */
    @BindView(R.id.layoutLeftButton) LinearLayout layoutLeftButton; // Close button on toolbar

    /**
     * imageClear's handler moves focus here so editValue loses focus and the keyboard can stay
     * closed.
     */
    @BindView(R.id.layoutToolbar) LinearLayout layoutToolbar; // Takes focus when the value is cleared

    /**
     * Visible only while editValue holds text; setupAlert switches it on and off.
     */
    @BindView(R.id.imageClear) ImageView imageClear; // Clear
    /**
     * The three buttons form the currency segment: button1 uses the preference currency (or an
     * alert's own currency in edit mode), button2 sets "BTC" and button3 sets "ETH".
     */
    @BindView(R.id.textButton1_tv) TextView button1;
    @BindView(R.id.textButton2_tv) TextView button2;
    @BindView(R.id.textButton3_tv) TextView button3;

    /**
     * While a save request is pending it shows a spinner and is disabled; every server callback of
     * the save flow re-enables it.
     */
    @BindView(R.id.buttonSet) Button buttonSet;
    /**
     * Holds the target price in the selected currency. Each text change triggers setupAlert, and
     * the text must parse as a double before it can be saved.
     */
    @BindView(R.id.editValue) EditTextV2 editValue;

    @BindView(R.id.imageCoin) ImageView imageCoin; // Coin details
    @BindView(R.id.textPrice) TextView textPrice;
    /**
     * Signed distance of the target from the current price: green with "+" when above, red with
     * "-" when at or below.
     */
    @BindView(R.id.textPercent) TextView textPercent;
    @BindView(R.id.textInfoAlert) TextView textInfoAlert; // Notice under percentage

    /**
     * setError(null) clears the field's error state, both on a valid save and when the
     * missing-coin check fails.
     */
    @BindView(R.id.text_input_layout_value) TextInputLayout text_input_layout_value; // Small red message when no value is set under text input

    // Coin to set the alert for
    private Coin coin;
    /**
     * Starts as the preference currency and is replaced by the alert's currency in edit mode. It
     * becomes "BTC" or "ETH" through button2 or button3 and is sent to the server on save.
     */
    private String currency; // Selected currency
    private boolean isEdit = false;

    /**
     * The order of steps matters: views must be bound before use, currency must be read before
     * setupUI compares it, and listeners are attached before setupAlert fills editValue.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_alert);
        // Must run before any @BindView field is touched; those fields stay null until bound.
        ButterKnife.bind(this);

        // Set coordinatorlayout for snackbars
        setCoordinatorLayout(coordinatorLayout);

        setSupportActionBar(toolbar);
        // The up arrow is turned off; layoutLeftButton serves as the close control.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Read before setupUI, which compares this value with "BTC" and "ETH" to pick the
        // highlighted segment.
        currency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

        // Listeners go on before setupAlert writes into editValue, so the TextWatcher already
        // fires during the initial fill in edit mode.
        setupListeners(); // Setup clicklisteners

        // Sets the title and the delete icon from the "id" extra; setupAlert runs this again on
        // every refresh.
        setupUI();

        // SYMBOL PASSED => NEW ALERT FOR THAT COIN
        // ALERT ID EXISTS => EDIT ALERT MODE
        if(getIntent().hasExtra("symbol")){
            String symbol = getIntent().getStringExtra("symbol");
            // If this yields null, setupAlert skips the coin details, and the save button later
            // reports that no coin is selected.
            coin = MainApplication.getInstance().getCoinsCopy(symbol); // Coin exists in the coins list
            // Populate right away the details if symbol is passed
            setupAlert();

            // Focus on editValue and show softkeyboard
            try{
                // postDelayed runs the focus and keyboard request 100 ms later on the UI thread,
                // after onCreate has returned.
                findViewById(R.id.editValue).postDelayed( new Runnable(){
                    @Override
                    public void run() {
                        editValue.requestFocus();
                        InputMethodManager inputMethodManager = ( InputMethodManager ) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(editValue, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);
            }catch (Exception e){
                // A failure here only loses the automatic focus; the form itself still works.
                ExtensionsKt.printStackTrace(e);
            }
        }else if(getIntent().hasExtra("id")){
            // hasExtra("id") was checked, so the -1 default is returned only if the extra holds
            // another type. The alert is read through the Realm returned by getRealm().
            CoinAlert coinAlert = MainApplication.getInstance().getAlert(getIntent().getIntExtra("id", -1), MainApplication.getInstance().getRealmInterface().getRealm());
            // Loads coin, currency and the amount from the stored alert, then refreshes the
            // display.
            setupAlert(coinAlert);
        }
    }

    // Set current activity visible to the API (screen tracker) every time activity is visible/opened/focused again
    @Override
    protected void onResume() {
        super.onResume();

        try{
            // getSimpleName gives the screen name "AddToAlertActivity". A reporting error is
            // logged and ignored so it cannot break onResume.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        }catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }
    }

    // Select coin activity from list of coins onResult return
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the coin picker; results for any other code are ignored here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // data is used without a null check, so a RESULT_OK reply must carry an Intent
                // with a "symbol" extra.
                String symbol = data.getStringExtra("symbol");
                // Replaces any coin chosen earlier; currency keeps whatever segment was selected.
                coin = MainApplication.getInstance().getCoinsCopy(symbol); // Coin exists in the coins list

                // Populate right away the details if symbol is passed
                setupAlert();

                // Focus on editValue and show softkeyboard
                try{
                    // Same delayed focus and keyboard request as in onCreate.
                    findViewById(R.id.editValue).postDelayed( new Runnable(){
                        @Override
                        public void run() {
                            editValue.requestFocus();
                            InputMethodManager inputMethodManager = ( InputMethodManager ) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(editValue, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }, 100);
                }catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }
            }

            // No coin was selected from list, close activity
            if(resultCode == RESULT_CANCELED){
                // Cancelling the picker leaves no coin, so the screen closes instead of showing an
                // empty form.
                finish();
            }
        }
    }

    /**
     * Sets the toolbar title and the segmented control (backgrounds and text colors) for the selected currency
     */
    private void setupUI() {
        // Edit mode is detected by the "id" extra alone, the same test used in onCreate and in the
        // save handler.
        if(getIntent().hasExtra("id")){
            imageToolbarDelete.setVisibility(View.VISIBLE);
            textToolbarTitle.setText(getString(R.string.edit_alert));
        }else{
            imageToolbarDelete.setVisibility(View.GONE);
            textToolbarTitle.setText(getString(R.string.set_alert));
        }

        // Example: with currency "BTC", button2 is drawn selected and dark-text, while button1
        // still shows the preference currency as its label.
        if(currency.equals("BTC")){
            // In the BTC and ETH branches button1's label comes from preferences again, because
            // currency no longer holds that value.
            button1.setText(MainApplication.getInstance().getPreferenceInterface().getCurrency());

            button1.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_first));
            button2.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_middle_selected));
            button3.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_last));

            button1.setTextColor(getResources().getColor(R.color.colorV2white));
            button2.setTextColor(getResources().getColor(R.color.colorV2background));
            button3.setTextColor(getResources().getColor(R.color.colorV2white));
        }else if(currency.equals("ETH")){
            button1.setText(MainApplication.getInstance().getPreferenceInterface().getCurrency());

            button1.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_first));
            button2.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_middle));
            button3.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_last_selected));

            button1.setTextColor(getResources().getColor(R.color.colorV2white));
            button2.setTextColor(getResources().getColor(R.color.colorV2white));
            button3.setTextColor(getResources().getColor(R.color.colorV2background));
        }else{
            // Any other currency, such as an alert's own fiat currency, becomes button1's label,
            // and button1 is drawn as the selected segment.
            button1.setText(currency);

            button1.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_first_selected));
            button2.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_middle));
            button3.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_last));

            button1.setTextColor(getResources().getColor(R.color.colorV2background));
            button2.setTextColor(getResources().getColor(R.color.colorV2white));
            button3.setTextColor(getResources().getColor(R.color.colorV2white));
        }
    }

    /**
     * Refreshes using the current coin and currency, with no stored alert to load.
     */
    private void setupAlert() {
        setupAlert(null);
    }

    /**
     * With coinAlert, first copies the coin, currency and amount from it; otherwise it works from
     * the fields as they stand and only clears textInfoAlert when coin is null. Any exception, for
     * example from text like "." or "-" that does not parse as a double, is logged and only clears
     * textPercent.
     */
    private void setupAlert(CoinAlert coinAlert) {
        try{
            // Runs before currency may be overwritten below. In edit mode the segment catches up
            // when editValue.setText fires the TextWatcher, whose setupAlert call redraws it with
            // the alert's currency.
            setupUI();
            // Cleared first so the notice is empty whenever no value is entered or the coin is
            // missing.
            textInfoAlert.setText("");

            if(coinAlert != null){
                // The coin comes from the alert's symbol and replaces any coin set earlier.
                coin = MainApplication.getInstance().getCoinsCopy(coinAlert.getSymbol());
                currency = coinAlert.getCurrency(); // Force currency for editing
                // getAmount() must be non-null. This setText fires the TextWatcher, which runs
                // setupAlert() again with the new coin and currency already in place.
                editValue.setText(coinAlert.getAmount().toString());

                // Every "[shortname]" placeholder in ASSET_URL is replaced with the coin's
                // shortname to form the icon URL that Glide loads.
                String url = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                // Load image
                Glide.with(this)
                        .load(url)
                        .into(imageCoin);

                // Set price
                Double price = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), currency);
                // The price is the coin's USD price converted into currency, so switching segments
                // changes both this text and the base of the percentage.
                textPrice.setText(CurrencyConverter.formatAmountToString(price, currency));

                // Set percentage
                if(editValue.getText().length() == 0){
                    textPercent.setText("");
                    imageClear.setVisibility(View.GONE);
                }else{
                    // Throws on text that is not a number; the catch at the end then only clears
                    // textPercent.
                    Double amount = Double.valueOf(editValue.getText().toString());

                    // Example: price 100 and amount 120 give (100 - 120/100*100) * -1 = 20, shown
                    // as "+" plus the formatted 20. Amount 80 gives 100 - 80 = 20, shown with "-".
                    // An amount equal to the price takes the else branch and reads as a 0 drop.
                    if(amount > price){
                        textPercent.setText("+" + CurrencyConverter.formatPercentage((100 - amount / price * 100) * -1, 2, true));
                        textPercent.setTextColor(getResources().getColor(R.color.colorV2green));
                        imageClear.setVisibility(View.VISIBLE);

                        // The notice tells the user which direction of price movement the alert
                        // watches.
                        textInfoAlert.setText(R.string.alert_will_be_triggered_above_your_value);
                    }else{
                        textPercent.setText("-" + CurrencyConverter.formatPercentage((100 - amount / price * 100), 2, true));
                        textPercent.setTextColor(getResources().getColor(R.color.colorV2red));
                        imageClear.setVisibility(View.VISIBLE);

                        textInfoAlert.setText(R.string.alert_will_be_triggered_below_your_value);
                    }
                }

            }else if(coin != null){
                // Same display as the alert branch, but coin, currency and the text are left
                // untouched. This path runs on every keystroke and segment change.
                String url = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                // Load image
                Glide.with(this)
                        .load(url)
                        .into(imageCoin);

                // Set price
                Double price = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), currency);
                textPrice.setText(CurrencyConverter.formatAmountToString(price, currency));

                // Set percentage
                if(editValue.getText().length() == 0){
                    textPercent.setText("");
                    imageClear.setVisibility(View.GONE);
                }else{
                    // Same parsing and sign rule as in the alert branch.
                    Double amount = Double.valueOf(editValue.getText().toString());

                    // With a price of 0, the double division yields Infinity, or NaN when the
                    // amount is also 0, rather than throwing.
                    if(amount > price){
                        textPercent.setText("+" + CurrencyConverter.formatPercentage((100 - amount / price * 100) * -1, 2, true));
                        textPercent.setTextColor(getResources().getColor(R.color.colorV2green));
                        imageClear.setVisibility(View.VISIBLE);

                        textInfoAlert.setText(R.string.alert_will_be_triggered_above_your_value);
                    }else{
                        textPercent.setText("-" + CurrencyConverter.formatPercentage((100 - amount / price * 100), 2, true));
                        textPercent.setTextColor(getResources().getColor(R.color.colorV2red));
                        imageClear.setVisibility(View.VISIBLE);

                        textInfoAlert.setText(R.string.alert_will_be_triggered_below_your_value);
                    }
                }
            }

        }catch (Exception e){
            // Only textPercent is reset. textPrice and the coin icon keep whatever values they had
            // before the failure.
            ExtensionsKt.printStackTrace(e);
            textPercent.setText("");
        }
    }

    /**
     * Wires the delete dialog, close, clear, text watcher, save and currency segment handlers. It
     * is called once from onCreate, before any view text is filled.
     */
    private void setupListeners() {
        imageToolbarDelete.setClickable(true); // Show dialog to delete alert
        imageToolbarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the Alert dialog
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddToAlertActivity.this);

                // Title of the popup
                builder.setTitle(R.string.delete_alert);

                // Negative "Cancel" button
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel only closes the dialog; nothing is deleted locally or on the
                        // server.
                        dialogInterface.dismiss();
                    }
                });

                // Positive "Ok" button
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // Confirming starts the server delete, then marks the local alert deleted
                    // right away. The two callbacks later either finish the screen or report an
                    // error.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Vibrate
                        MainApplication.getInstance().vibrateDevice(false);

                        // Show loading
                        final ProgressDialog dialog = ProgressDialog.show(AddToAlertActivity.this, "", getString(R.string.deleteing), true);

                        // Delete alert from server
                        MainApplication.getInstance().getWebInterface().deleteAlert(getIntent().getIntExtra("id", -1), new Handler.Callback() {
                            // Success callback: closes the progress dialog and finishes with
                            // RESULT_OK through showInfoAndFinish.
                            @Override
                            public boolean handleMessage(Message msg) {
                                try{
                                    dialog.dismiss();
                                    showInfoAndFinish(getString(R.string.alert_deleted));
                                }catch (Exception e){
                                    ExtensionsKt.printStackTrace(e);
                                }

                                // Returning false from a Handler.Callback reports the message as
                                // not handled, so the Handler's own handleMessage may still run.
                                return false;
                            }
                        }, new Handler.Callback() {
                            // Failure callback: the activity stays open so the user can retry, and
                            // the device vibrates as an error cue.
                            @Override
                            public boolean handleMessage(Message msg) {
                                try{
                                    dialog.dismiss();
                                    showError(getString(R.string.error_while_deleting_alert));
                                    MainApplication.getInstance().vibrateDevice(true);
                                }catch (Exception e){
                                    ExtensionsKt.printStackTrace(e);
                                }
                                return false;
                            }
                        });

                        // Mark as deleted in realm right away, without waiting for the server
                        Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {}.getClass().getEnclosingMethod().getName());
                        try{
                            realm.beginTransaction();
                            CoinAlert coinAlert = MainApplication.getInstance().getAlert(getIntent().getIntExtra("id", -1), realm);
                            coinAlert.setDeleted(true);
                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                        }finally {
                            // Closed in finally so the Realm is released even when the lookup or
                            // setDeleted throws.
                            MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                        }
                    }
                });

                final android.app.AlertDialog alertDialog = builder.create();
                // Button colours are applied in an OnShowListener because the dialog's buttons are
                // only available once it is shown.
                alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                });
                alertDialog.show();
            }
        });

        layoutLeftButton.setClickable(true); // Close activity
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not linger over the previous screen.
                try{
                    // Hide sofKeyboard if present
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }

                // No result is set, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        });

        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text already fires the TextWatcher. The explicit setupAlert then
                // also hides imageClear and blanks textPercent.
                editValue.setText("");
                setupAlert();

                // Hide keyboard
                try{
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }

                    // Focus moves to layoutToolbar so editValue does not take focus again and
                    // reopen the keyboard.
                    layoutToolbar.requestFocus();
                }catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });

        // Setup editText for changes by editing
        editValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {} // Do nothing

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Refreshes the header and percentage while the user types. setupAlert catches
                    // its own errors, so a half-typed number only blanks the percentage.
                    setupAlert(); // Refresh alert details
            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // Runs once the edit is applied, so the value setupAlert reads includes the
                    // latest change.
                    setupAlert(); // Update alert details
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Save and close alert (add alert or edit API)
        buttonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide sofKeyboard if present
                try{
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }

                // Validation order: a coin is required first, then a non-empty numeric value. Only
                // after both checks is a request sent, so the parseDouble calls below cannot fail.
                if(coin == null){
                    // No coin selected
                    text_input_layout_value.setError(null);

                    // The value field's error is cleared just above so only the snackbar explains
                    // the missing coin.
                    showError(getString(R.string.please_select_a_coin_from_the_list));
                    MainApplication.getInstance().vibrateDevice(true); // Vibrate
                }else if(editValue.getText().length() == 0 || !isNumber(editValue.getText().toString())){
                    // No valid value inserted
                    text_input_layout_value.setError(" ");
                    // The single-space error set just above marks the field red without showing
                    // message text.
                    MainApplication.getInstance().vibrateDevice(true); // Vibrate
                }else{
                    text_input_layout_value.setError(null);

                    // Show progress on buttonSet
                    DrawableButtonExtensionsKt.showProgress(buttonSet, new Function1<ProgressParams, Unit>() {
                        @Override
                        public Unit invoke(ProgressParams progressParams) {
                            // Shows a white spinner on buttonSet; hideProgress later restores the
                            // "set alert" label.
                            progressParams.setProgressColor(Color.WHITE);
                            progressParams.setGravity(2);
                            return Unit.INSTANCE;
                        }
                    });
                    // Disabled so repeated taps cannot send a second request while one is pending;
                    // each callback below enables it again.
                    buttonSet.setEnabled(false);

                    // Edit alert
                    if(getIntent().hasExtra("id")){
                        // Update server
                        MainApplication.getInstance().getWebInterface().editAlert(getIntent().getIntExtra("id", -1), coin.getSymbol(), Double.parseDouble(editValue.getText().toString()), currency, new Handler.Callback() {
                            // Edit accepted by the server: alerts are refreshed, then the screen
                            // finishes on success. A failed refresh shows an error and keeps the
                            // screen open.
                            @Override
                            public boolean handleMessage(Message msg) {
                                MainApplication.getInstance().getWebInterface().getAlerts(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        // The spinner is removed and the button enabled before
                                        // finishing, so the button is usable again if the finish
                                        // is delayed.
                                        buttonSet.setEnabled(true);
                                        DrawableButtonExtensionsKt.hideProgress(buttonSet, getString(R.string.set_alert_all_capital));

                                        showInfoAndFinish(getString(R.string.alert_saved));

                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        buttonSet.setEnabled(true);
                                        DrawableButtonExtensionsKt.hideProgress(buttonSet, getString(R.string.set_alert_all_capital));

                                        showError(getString(R.string.error_while_saving_alert));
                                        return false;
                                    }
                                });
                                return false;
                            }
                        }, new Handler.Callback() {
                            // Edit request failed: vibrate, restore the button and keep the form
                            // so the user can retry.
                            @Override
                            public boolean handleMessage(Message msg) {
                                MainApplication.getInstance().vibrateDevice(true); // Vibrate
                                buttonSet.setEnabled(true);
                                DrawableButtonExtensionsKt.hideProgress(buttonSet, getString(R.string.set_alert_all_capital));

                                showError(getString(R.string.error_while_saving_alert));

                                return false;
                            }
                        });
                    }else{
                        // Update server
                        MainApplication.getInstance().getWebInterface().postAlert(coin.getSymbol(), Double.parseDouble(editValue.getText().toString()), currency, new Handler.Callback() {
                            // New alert posted: unlike the edit path, a failed refresh still
                            // finishes with the saved message.
                            @Override
                            public boolean handleMessage(Message msg) {
                                MainApplication.getInstance().getWebInterface().getAlerts(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        buttonSet.setEnabled(true);
                                        DrawableButtonExtensionsKt.hideProgress(buttonSet, getString(R.string.set_alert_all_capital));

                                        showInfoAndFinish(getString(R.string.alert_saved));
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        buttonSet.setEnabled(true);
                                        DrawableButtonExtensionsKt.hideProgress(buttonSet, getString(R.string.set_alert_all_capital));

                                        showInfoAndFinish(getString(R.string.alert_saved)); // Alert was saved, only the refresh failed
                                        return false;
                                    }
                                });
                                return false;
                            }
                        }, new Handler.Callback() {
                            // Post request failed: same recovery as a failed edit, with the form
                            // kept for a retry.
                            @Override
                            public boolean handleMessage(Message msg) {
                                MainApplication.getInstance().vibrateDevice(true); // Vibrate
                                buttonSet.setEnabled(true);
                                DrawableButtonExtensionsKt.hideProgress(buttonSet, getString(R.string.set_alert_all_capital));

                                showError(getString(R.string.error_while_saving_alert));
                                return false;
                            }
                        });
                    }
                }
            }
        });

        // OnClick listeners for segmented control
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Segment 1: draws button1 as selected and switches back to the preference
                // currency.
                button1.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_first_selected));
                button2.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_middle));
                button3.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_last));

                button1.setTextColor(getResources().getColor(R.color.colorV2background));
                button2.setTextColor(getResources().getColor(R.color.colorV2white));
                button3.setTextColor(getResources().getColor(R.color.colorV2white));

                // Read from preferences rather than from button1's label, so in edit mode an
                // alert's own currency shown on button1 is replaced by the preference currency.
                currency = MainApplication.getInstance().getPreferenceInterface().getCurrency();
                setupAlert();

                try{
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                }catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button1.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_first));
                button2.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_middle_selected));
                button3.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_last));

                button1.setTextColor(getResources().getColor(R.color.colorV2white));
                button2.setTextColor(getResources().getColor(R.color.colorV2background));
                button3.setTextColor(getResources().getColor(R.color.colorV2white));

                // Fixes currency to BTC. setupAlert then converts the USD price into BTC and
                // recomputes the percentage for the unchanged entered value.
                currency = "BTC";
                setupAlert();

                try{
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                }catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button1.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_first));
                button2.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_middle));
                button3.setBackground(getResources().getDrawable(R.drawable.button_white_toggle_last_selected));

                button1.setTextColor(getResources().getColor(R.color.colorV2white));
                button2.setTextColor(getResources().getColor(R.color.colorV2white));
                button3.setTextColor(getResources().getColor(R.color.colorV2background));

                // Same as button2, but for ETH.
                currency = "ETH";
                setupAlert();

                try{
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                }catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });
    }

    /**
     * Accepts whatever Double.parseDouble accepts, for example " 12.5 " with surrounding spaces,
     * "1e3" or "NaN". It rejects "" and "12,5".
     */
    private boolean isNumber(String text) {
        try{
            Double.parseDouble(text);
            return true;
        }catch (NumberFormatException e){
            return false;
        }
    }

    private void showError(String text){
        // Shows a short red TSnackbar in coordinatorLayout with white message text.
        TSnackbar snackbar = TSnackbar.make(coordinatorLayout, text, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));
        // The message TextView is found by its snackbar_text id inside the snackbar's view so it
        // can be recoloured.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));
        //Set params
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)snackbarView.getLayoutParams();
        // The existing CoordinatorLayout parameters are set back unchanged.
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }

    // Log the analytics event, store the message for the snackbar and close the activity with a successful result
    private void showInfoAndFinish(String text) {
        // Firebase analytics
        try{
            if(coin != null){
                // The coin's symbol fills both extra parameters of the analytics event.
                MainApplication.getInstance().setFirebaseAnalyticsEvent( "cc_portfolio_add", coin.getSymbol(), coin.getSymbol());
            }else{
                MainApplication.getInstance().setFirebaseAnalyticsEvent( "cc_portfolio_edit", coin.getSymbol(), coin.getSymbol());
            }
        }catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }

        // The message is stored on MainApplication because this screen closes right after, so no
        // snackbar is shown here.
        MainApplication.getInstance().setSnackbarMessage(text);

        // Report success to the calling activity
        setResult(Activity.RESULT_OK, new Intent());
        // Finishing right after setResult delivers RESULT_OK with an empty Intent to the caller's
        // onActivityResult.
        finish(); // Close activity
    }
}
