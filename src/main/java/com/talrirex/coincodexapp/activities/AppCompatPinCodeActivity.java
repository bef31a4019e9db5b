/*
 * Overlays a four-digit passcode lock on an activity's own screen whenever it resumes after being
 * paused long enough, and offers a fingerprint prompt as an alternative. onResume decides from the
 * stored lock flag and last-pause time whether to show the pin layout, or to hide it and report a
 * skip. onPause records the pause time unless backPressed is set. showPinCodeLayout wires the
 * keypad so that each key edits pinCode and calls handleDigitClick, which redraws four dots and
 * compares the entry with the stored code. A match, the OK button or biometric success all lead to
 * pinCodePassed, which starts the remove or change flow, reports through a one-shot
 * Handler.Callback, hides the overlay and resets the pause time. While resumed, it also listens
 * for local "internet" and "notification" broadcasts to show connectivity snackbars and alert
 * dialogs.
 */
package com.talrirex.coincodexapp.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidadvance.topsnackbar.TSnackbar;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.biometric.BiometricCallback;
import com.talrirex.coincodexapp.biometric.BiometricManager;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses need a layout with layoutPin and the keypad ids. If layoutPin is missing, onResume
 * shows a diagnostic toast. The snackbar anchor comes separately through setCoordinatorLayout.
 */
public class AppCompatPinCodeActivity extends AppCompatActivity implements BiometricCallback {

    /**
     * Rebuilt on every setupBiometric call. It is kept so that pinCodePassed(true) can cancel a
     * biometric dialog that is still open.
     */
    private BiometricManager biometricManager;
    private BiometricManager.BiometricBuilder biometricBuilder;
    /**
     * Digits entered so far. It is reset to empty when the layout is shown or hidden, after a
     * wrong OK press, and after four non-matching digits.
     */
    private String pinCode="";
    private TextView textTitle;
    private LinearLayout layoutPin;
    /**
     * Last connectivity state shown to the user. It starts true, so the first snackbar appears
     * only when the connection is found missing.
     */
    private Boolean hasInternet=true;
    private Button button0R;
    /**
     * Shares the bottom-right keypad slot with button0R. handleDigitClick shows exactly one of the
     * two depending on how many digits have been entered.
     */
    private ImageView button0RFirgerprint;
    /**
     * Both flags start false through the chained assignment. showPinCodeLayout sets at most one of
     * them from its title, and pinCodePassed reads them to choose the follow-up screen.
     */
    private Boolean removePin,changePin = removePin =false;
    private ImageView imageView1,imageView2,imageView3,imageView4;
    private ImageView imageToolbarBack;
    /**
     * Anchor for the TSnackbar in checkInternetAndAlert. It stays null until setCoordinatorLayout
     * is called.
     */
    private CoordinatorLayout coordinatorLayout;
    public void setCoordinatorLayout(CoordinatorLayout pCoordinatorLayout){
        this.coordinatorLayout=pCoordinatorLayout;
    }

    /**
     * An empty title matches neither the remove nor the change string, so this opens the plain
     * unlock mode.
     */
    public void showPinCodeLayout() {
        showPinCodeLayout("");
    }

    /**
     * Only makes the overlay visible. It does not reset pinCode, rebind the keypad or start the
     * biometric prompt.
     */
    public void preparePinCodeLayout()
    {
        layoutPin = findViewById(R.id.layoutPin);
        layoutPin.setVisibility(View.VISIBLE);
    }
    /**
     * Clears the entered digits as well as hiding the overlay, so the next display starts empty. A
     * failure, such as a layout without layoutPin, is only printed.
     */
    public void hidePinCodeLayout()
    {
        try {
            pinCode="";
            layoutPin = findViewById(R.id.layoutPin);
            layoutPin.setVisibility(View.GONE);
        }
        catch (Exception pEx)
        {
            pEx.printStackTrace();
        }
    }
    /**
     * The mode is chosen by comparing pTitle with the localized remove and change strings. Any
     * other title gives the plain unlock mode.
     */
    public void showPinCodeLayout(String pTitle)
    {
        try {
            pinCode="";
            layoutPin = findViewById(R.id.layoutPin);
            layoutPin.setVisibility(View.VISIBLE);
            // Both flags are reset first so that a mode from an earlier call cannot carry over
            // into a plain unlock.
            changePin = removePin = false;
            if (pTitle.equals(getString(R.string.remove_passcode)))
            {
                removePin = true;
                changePin = false;
            }
            else if (pTitle.equals(getString(R.string.change_passcode)))
            {
                changePin = true;
                removePin = false;
            }
            // In remove and change modes the logo is hidden, the prompt text is replaced and a
            // back arrow is wired to onBackPressed. When a callback is set, that back press
            // reports code 0 through handleCallback.
            if (removePin)
            {
                findViewById(R.id.imageViewLogo).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.textViewPrompt)).setText(R.string.to_remove_the_passcode_please_enter_your_4_digit_code);
                findViewById(R.id.imageToolbarBackPin).setVisibility(View.VISIBLE);
                findViewById(R.id.imageToolbarBackPin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
            else if(changePin)
            {
                findViewById(R.id.imageViewLogo).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.textViewPrompt)).setText(R.string.enter_your_current_passcode_to_continue);
                findViewById(R.id.imageToolbarBackPin).setVisibility(View.VISIBLE);
                findViewById(R.id.imageToolbarBackPin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
            else {
                // Plain unlock mode has no back arrow, so the user must pass the lock or leave
                // through system back.
                findViewById(R.id.imageToolbarBackPin).setVisibility(View.GONE);
            }
            Button buttonOk = findViewById(R.id.buttonOk);
            final Button button1,button2,button3,button4,button5,button6,button7,button8,button9,button0,button0L;

            button1 = findViewById(R.id.button1);
            button2 = findViewById(R.id.button2);
            button3 = findViewById(R.id.button3);
            button4 = findViewById(R.id.button4);
            button5 = findViewById(R.id.button5);
            button6 = findViewById(R.id.button6);
            button7 = findViewById(R.id.button7);
            button8 = findViewById(R.id.button8);
            button9 = findViewById(R.id.button9);
            button0 = findViewById(R.id.button0);
            button0L = findViewById(R.id.button0L);
            button0RFirgerprint = findViewById(R.id.button0RFingerprint);
            button0R = findViewById(R.id.button0R);

            textTitle= findViewById(R.id.textPasscodeTitle);
            textTitle.setText(pTitle);

            imageView1 = findViewById(R.id.imageView1Pin);
            imageView2 = findViewById(R.id.imageView2Pin);
            imageView3 = findViewById(R.id.imageView3Pin);
            imageView4 = findViewById(R.id.imageView4Pin);

            // Every dot starts hollow because pinCode was just cleared.
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));

            // Called with an empty pinCode to set the starting keypad state: backspace hidden,
            // fingerprint button shown and all dots hollow.
            handleDigitClick();

            // The empty listener makes the overlay clickable, so taps on its blank areas are
            // consumed instead of reaching the views underneath.
            layoutPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // OK compares the whole entry with the stored code. On a mismatch it vibrates, clears
            // pinCode and shows a "wrong pass code" dialog whose OK button does nothing else.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pinCode.equals(MainApplication.getInstance().getPreferenceInterface().getPinCode()))
                    {
                            pinCodePassed(false);
                    }
                    else
                    {
                        MainApplication.getInstance().vibrateDevice(true);
                        pinCode="";
                        AlertDialog.Builder builder = new AlertDialog.Builder(AppCompatPinCodeActivity.this);
                        builder.setMessage(R.string.wrong_pass_code);
                        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        final AlertDialog alertDialog=builder.create();
                        // The button colour is set in onShow because AlertDialog.getButton returns
                        // null until the dialog has been shown.
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                        .setTextColor(getResources().getColor(R.color.colorAccent));
                            }
                        });
                        alertDialog.show();
                    }

                }
            });
            // Each digit key gives a short vibration, appends its digit and lets handleDigitClick
            // redraw and check. For example, with stored code "1234", pressing 1, 2, 3 fills three
            // dots, and pressing 4 matches and calls pinCodePassed(false).
            button0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="0";
                    handleDigitClick();
                }
            });
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="1";
                    handleDigitClick();
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="2";
                    handleDigitClick();
                }
            });
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="3";
                    handleDigitClick();
                }
            });
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="4";
                    handleDigitClick();
                }
            });
            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="5";
                    handleDigitClick();
                }
            });
            button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="6";
                    handleDigitClick();
                }
            });
            button7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="7";
                    handleDigitClick();
                }
            });
            button8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="8";
                    handleDigitClick();
                }
            });
            button9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    pinCode+="9";
                    handleDigitClick();
                }
            });
            // Opens a new biometric prompt each time, using a freshly built manager.
            button0RFirgerprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainApplication.getInstance().vibrateDevice(false);
                    setupBiometric();
                }
            });
            // Backspace drops the last digit; on an empty entry it only redraws. Going back to
            // zero digits swaps the fingerprint button in again.
            button0R.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    if (pinCode.length() >0)
                    {
                        pinCode = pinCode.substring(0, pinCode.length() - 1);
                    }
                    handleDigitClick();
                }
            });
            // The forgot key only shows an information dialog. Its single button, labelled with
            // the cancel string, just dismisses it.
            button0L.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    MainApplication.getInstance().vibrateDevice(false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            AppCompatPinCodeActivity.this);
                    builder.setTitle(R.string.forgot_passcode);
                    builder.setMessage(R.string.you_need_to_reinstall_your_app_to_remove_your_passcode);
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    final AlertDialog alertDialog=builder.create();
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(getResources().getColor(R.color.colorAccent));
                        }
                    });
                    alertDialog.show();
                }
            });
            // The biometric prompt starts automatically every time the layout is shown.
            setupBiometric();
        } catch (Exception pEx)
        {
            ExtensionsKt.printStackTrace(pEx);
        }
    }
    /**
     * pSkipSetLastPaused is false for a real unlock (keypad, OK button or biometric success),
     * which clears the pause time. When it is true, the method instead cancels any biometric
     * dialog and backdates the pause time so the lock appears on the next resume.
     */
    public void pinCodePassed(Boolean pSkipSetLastPaused)
    {
        try {
            // Remove mode opens CustomInfoActivity with title, subtitle and image extras.
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance on the back stack instead of
            // stacking a new one.
            if (removePin) {
                Intent intent = new Intent(this,CustomInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("title",getString(R.string.passcode_disabled));
                intent.putExtra("subtitle",getString(R.string.from_now_on_your_passcode_will_not_be_asked));
                intent.putExtra("image",R.drawable.lock_blue);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.stay);
            }
            else if (changePin)
            {
                // Change mode sets the lock flag to true and opens PinCodeActivity with the
                // "change" extra set to true.
                MainApplication.getInstance().getPreferenceInterface().setLockScreen(true);
                Intent intent = new Intent(this, PinCodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("change", true);
                startActivity(intent);
                overridePendingTransition(R.anim.stay, R.anim.stay);
            }
            // The callback receives 1 in every mode, before the overlay is hidden.
            handleCallback(1);

            if (layoutPin != null)
            {
                if (changePin || removePin) {
                    //Hide the pinCode layout after 300 milliseconds when changing or removing the passcode
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //To avoid "Only the original thread that created a view hierarchy can touch its views"
                        AppCompatPinCodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    layoutPin.setVisibility(View.GONE);
                                } catch (Exception pEx) {
                                    ExtensionsKt.printStackTrace(pEx);
                                }
                            }
                        });
                    }
                }, 300);
            }
                else
                {
                    // Plain unlock mode hides the overlay immediately, with no delay.
                    layoutPin.setVisibility(View.GONE);
                }
            }
            if (!pSkipSetLastPaused) {
                // Storing 0 makes onResume's nonzero test fail, so the lock will not reappear
                // until the next onPause records a real time.
                MainApplication.getInstance().getPreferenceInterface().setLastPaused(0l);
            } else {
                try {
                    if (biometricManager!=null) {
                        biometricManager.cancelBiometricDialog();
                    }
                }
                catch (Exception pEx)
                {
                    ExtensionsKt.printStackTrace(pEx);
                }


                // Backdating by 5000 ms puts the pause time well beyond onResume's 1000 ms window.
                // Setting backPressed stops onPause from overwriting it, so the next resume with
                // the lock enabled shows the pin again, unless skipPin is set.
                MainApplication.getInstance().getPreferenceInterface().setLastPaused(System.currentTimeMillis() - 5000L);
                backPressed = true;
            }
            LogInterface.INSTANCE.writeLog("STATUSPIN", "OK BUTTON");
        }
        catch (Exception pEx)
        {
            ExtensionsKt.printStackTrace(pEx);
        }
    }

    /**
     * Maps a length of 0 to 4 onto that many filled dots; any other length draws like an empty
     * entry. It then compares the entry with the stored code after every key press, so the unlock
     * happens as soon as the entry equals it. For example, with stored "1234" and entry "1235",
     * all four dots fill, the comparison fails and the length-4 branch resets the entry.
     */
    private void handleDigitClick() {
        if (pinCode.length() == 0 || pinCode.equals("")) {
            button0R.setVisibility(View.GONE);
            button0RFirgerprint.setVisibility(View.VISIBLE);
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        } else if (pinCode.length() == 1) {
            button0R.setVisibility(View.VISIBLE);
            button0RFirgerprint.setVisibility(View.GONE);
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        } else if (pinCode.length() == 2) {
            button0R.setVisibility(View.VISIBLE);
            button0RFirgerprint.setVisibility(View.GONE);
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        } else if (pinCode.length() == 3) {
            button0R.setVisibility(View.VISIBLE);
            button0RFirgerprint.setVisibility(View.GONE);
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        } else if (pinCode.length() == 4) {
            button0R.setVisibility(View.VISIBLE);
            button0RFirgerprint.setVisibility(View.GONE);
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
        }
        else
        {
            button0R.setVisibility(View.GONE);
            button0RFirgerprint.setVisibility(View.VISIBLE);
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        }
        // A match counts as a full unlock, the same as the OK button or fingerprint.
        if (pinCode.equals(MainApplication.getInstance().getPreferenceInterface().getPinCode()))
        {
            pinCodePassed(false);
        }
        else
        {
            // Only a full four-digit mismatch resets the entry; shorter mismatches wait for more
            // digits.
            if (pinCode.length() == 4) {
                pinCode = "";
                // The recursive call sees an empty pinCode, so it redraws hollow dots and cannot
                // reach this branch again.
                handleDigitClick();
                Toast.makeText(this, getString(R.string.wrong_passcode_all_capital), Toast.LENGTH_SHORT).show();
                MainApplication.getInstance().vibrateDevice(true);
            }
        }
    }
    /**
     * Hides the overlay now and makes the next onResume skip the lock once. onResume clears
     * skipPin again in its unlocked branch.
     */
    public void setSkipPin()
    {
        skipPin=true;
        hidePinCodeLayout();
    }
    /**
     * When true, onPause does not record a pause time. It is set by a back press on a visible lock
     * and by pinCodePassed(true), and cleared at the start of each onResume.
     */
    boolean backPressed =false;
    public boolean skipPin=false;


    /**
     * A one-shot listener. handleCallback delivers one result code to it and then clears it.
     */
    Handler.Callback callback =null;
    public void setCallback(Handler.Callback pCallback)
    {
        this.callback =pCallback;
    }
    /**
     * With no callback and the lock visible, the default back action runs and backPressed is set,
     * so leaving this way records no pause time. With a callback set, the result 0 is reported and
     * the overlay hidden instead of the default back action. Otherwise only the default back
     * action runs.
     */
    @Override
    public void onBackPressed()
    {
        if (callback==null && layoutPin!=null && layoutPin.getVisibility()==View.VISIBLE)
        {
            super.onBackPressed();
            backPressed = true;
        }
        else
        {
            if (callback!=null) {
                handleCallback(0);
            }
            else {
                super.onBackPressed();
            }
        }
    }
    /**
     * Unregisters the two receivers that onResume registers, so they are active only while the
     * activity is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageInternetReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageNotificationReceiver);
        if (!backPressed) {
            // The recorded time is what onResume compares against to decide whether to lock.
            MainApplication.getInstance().getPreferenceInterface().setLastPaused(System.currentTimeMillis());
        }
    }
    /**
     * References are cleared before super.onDestroy so the application no longer points at an
     * activity being destroyed.
     */
    @Override
    protected void onDestroy(){
        clearReferences();
        super.onDestroy();
    }

    private void clearReferences() {
        // Only clears the current activity if it is still this one, so a newer activity that
        // registered itself is left in place.
        if (this.equals(MainApplication.getInstance().getCurrentActivity()))
            MainApplication.getInstance().setCurrentActivity(null);
    }
    @Override
    protected void onResume() {

        try {
            MainApplication.getInstance().setCurrentActivity(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageInternetReceiver, new IntentFilter("internet"));
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageNotificationReceiver, new IntentFilter("notification"));
            backPressed = false;
            // The lock is shown only when pins are not skipped, the lock is enabled, a pause time
            // is stored and it is more than 1000 ms old. For example, if paused at 10000 ms,
            // resuming at 10500 gives 10000 < 9500, which is false, so the overlay stays hidden.
            // Resuming at 12000 gives 10000 < 11000, which is true, so the lock shows.
            if (!skipPin && MainApplication.getInstance().getPreferenceInterface().getLockScreen() == true && (MainApplication.getInstance().getPreferenceInterface().getLastPaused() !=0l)
                    && (MainApplication.getInstance().getPreferenceInterface().getLastPaused() < System.currentTimeMillis() - 1000L)) {
                showPinCodeLayout();
            } else {
                // In the unlocked branch the skip is consumed, the pause time is cleared and the
                // callback receives 2.
                hidePinCodeLayout();
                skipPin = false;
                MainApplication.getInstance().getPreferenceInterface().setLastPaused(0L);
                handleCallback(2);
            }
            super.onResume();
            // A diagnostic toast appears when the subclass layout has no pin overlay.
            if (findViewById(R.id.layoutPin)==null)
            {
                Toast.makeText(this,"NO LAYOUT PASS CODE",Toast.LENGTH_LONG).show();
            }
            // Refreshes the connectivity snackbar, since a change may have happened while paused
            // and the receiver was unregistered.
            checkInternetAndAlert();
        }
        catch (Exception pEx)
        {
            ExtensionsKt.printStackTrace(pEx);
        }

    }
    /**
     * Re-runs the connectivity check whenever a local "internet" broadcast arrives.
     */
    private BroadcastReceiver mMessageInternetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                checkInternetAndAlert();
            }
            catch (Exception pEx)
            {
                ExtensionsKt.printStackTrace(pEx);
            }
        }
    };
    /**
     * Reacts only to changes in state, using hasInternet as the last shown state. Losing the
     * connection shows a red "no internet" snackbar and regaining it shows a green "connected"
     * one. Repeated reports of the same state show nothing.
     */
    private void checkInternetAndAlert() {
        try {
            if (MainApplication.getInstance().hasInternet() == false && hasInternet) {
                hasInternet = false;
                TSnackbar snackbar = TSnackbar.make(coordinatorLayout, getString(R.string.no_internet), TSnackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));

                ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
                params = (CoordinatorLayout.LayoutParams) params;
                snackbarView.setLayoutParams(params);
                snackbar.show();
            } else if (MainApplication.getInstance().hasInternet() == true && hasInternet == false) {
                hasInternet = true;
                TSnackbar snackbar = TSnackbar.make(coordinatorLayout, getString(R.string.connected), TSnackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(getResources().getColor(R.color.colorV2GreenSnackbar));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));

                ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
                params = (CoordinatorLayout.LayoutParams) params;
                snackbarView.setLayoutParams(params);
                snackbar.show();
            }
        }
        catch (Exception pEx)
        {
            ExtensionsKt.printStackTrace(pEx);
        }
    }
    /**
     * Shows each local "notification" broadcast as a dialog, taking the title and body from the
     * "title" and "alert" extras.
     */
    private BroadcastReceiver mMessageNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final AlertDialog alertDialog=new AlertDialog.Builder(AppCompatPinCodeActivity.this)
                        .setTitle(intent.getStringExtra("title"))
                        .setMessage(intent.getStringExtra("alert"))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).create();
                // As with the other dialogs, the accent colour is applied only once the dialog is
                // showing and its button exists.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                });
                alertDialog.show();
            }
            catch (Exception pEx)
            {
                ExtensionsKt.printStackTrace(pEx);
            }
        }
    };
    // 0 = back pressed, 1 = pin code passed, 2 = pin code skipped
    private void handleCallback(int pPinLockCallbackSkip)
    {
        // The result code travels as the Message obj, boxed as an Integer. The callback is cleared
        // after one delivery so a later result is not reported twice. For a back press (0), the
        // overlay is also hidden here.
        if (callback!=null)
        {
            Message message = new Message();
            message.obj=pPinLockCallbackSkip;
            callback.handleMessage(message);
            callback = null;
            if (pPinLockCallbackSkip==0)
            {
                layoutPin.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds a new manager with localized prompt texts and starts authentication with this
     * activity as the listener. Results arrive through the BiometricCallback methods below, and
     * any exception is only printed.
     */
    private void setupBiometric()
    {
        try {
            biometricBuilder = new BiometricManager.BiometricBuilder(AppCompatPinCodeActivity.this);
                biometricManager = biometricBuilder
                        .setTitle(getString(R.string.biometric_title))
                        .setSubtitle(getString(R.string.biometric_subtitle))
                        .setDescription(getString(R.string.biometric_description))
                        .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                        .build();
                biometricManager.authenticate(this);
        }
        catch (Exception pEx)
        {
            ExtensionsKt.printStackTrace(pEx);
        }
    }
    /**
     * Unsupported, unavailable, failed and cancelled biometric outcomes do nothing here, leaving
     * the keypad as the way to unlock.
     */
    @Override
    public void onSdkVersionNotSupported() {

    }

    @Override
    public void onBiometricAuthenticationNotSupported() {

    }

    @Override
    public void onBiometricAuthenticationNotAvailable() {

    }

    @Override
    public void onBiometricAuthenticationPermissionNotGranted() {

    }

    @Override
    public void onBiometricAuthenticationInternalError(String error) {

    }

    @Override
    public void onAuthenticationFailed() {

    }



    @Override
    public void onAuthenticationCancelled() {

    }

    /**
     * A successful biometric check is treated the same as a correct passcode, so it clears the
     * pause time and reports 1.
     */
    @Override
    public void onAuthenticationSuccessful() {
        pinCodePassed(false);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    /**
     * Errors and help messages from the biometric prompt are ignored, and the keypad stays active.
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

    }

}
