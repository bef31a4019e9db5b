/*
 * Runs a keypad screen where the user picks a 4-digit passcode and types it a second time to
 * confirm it, either to turn the lock on or, with the boolean extra "change" set, to replace an
 * existing code. Each digit or backspace handler edits one of two strings and then calls
 * handleDigitClick, which redraws the four dots and decides the next step: switch to confirmation,
 * save, or reset after a mismatch. The flag prompt chooses which string the keys edit. The code is
 * saved only when both entries match, through the shared preference interface of MainApplication,
 * and then a confirmation screen opens.
 */
package com.talrirex.coincodexapp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.biometric.BiometricCallback;
import com.talrirex.coincodexapp.biometric.BiometricManager;

/**
 * Implements BiometricCallback so the activity can be passed to BiometricManager in
 * setupBiometric; every callback below has an empty body.
 */
public class PinCodeActivity extends AppCompatActivity implements BiometricCallback {

    @BindView(R.id.imageToolbarBackPin)
    ImageView imageToolbarBackPin;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.textViewPrompt)
    TextView textViewPrompt;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button4)
    Button button4;
    @BindView(R.id.button5)
    Button button5;
    @BindView(R.id.button6)
    Button button6;
    @BindView(R.id.button7)
    Button button7;
    @BindView(R.id.button8)
    Button button8;
    @BindView(R.id.button9)
    Button button9;
    @BindView(R.id.button0)
    Button button0;
    @BindView(R.id.imageViewLogo)
    ImageView imageViewLogo;
    @BindView(R.id.button0RFingerprint)
    ImageView button0RFingerprint;
    @BindView(R.id.button0R)
    Button button0R;
    @BindView(R.id.button0L)
    Button button0L;
    @BindView(R.id.imageView1Pin)
    ImageView imageView1;
    @BindView(R.id.imageView2Pin)
    ImageView imageView2;
    @BindView(R.id.imageView3Pin)
    ImageView imageView3;
    @BindView(R.id.imageView4Pin)
    ImageView imageView4;
    @BindView(R.id.textPasscodeTitle)
    TextView textTitle;
    /**
     * Digits of the first entry, kept as text; it stops growing once it has 4 digits, because
     * prompt then turns true.
     */
    String pinCode = "";
    /**
     * Digits of the confirmation entry; compared with pinCode only when both have length 4.
     */
    String pinCodeReenter = "";
    /**
     * True when the launching intent asked to change an existing code; it picks the titles and
     * what leaving the screen does to stored settings.
     */
    private Boolean changePin = false;
    /**
     * False while the first code is typed and true while it is confirmed; every digit and
     * backspace handler reads it to pick the string it edits.
     */
    Boolean prompt = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        ButterKnife.bind(this);
        // The OK button starts disabled, and each reset keeps it disabled; its listener only
        // vibrates, so progress depends only on digit count.
        buttonOk.setEnabled(false);
        setupListeners();
        button0RFingerprint.setVisibility(View.GONE);
        button0L.setVisibility(View.INVISIBLE);
        // This makes backspace visible, but the handleDigitClick call at the end of onCreate sees
        // an empty code and hides it again.
        button0R.setVisibility(View.VISIBLE);
        imageViewLogo.setVisibility(View.GONE);
        // Both checks must pass; a missing extra or a false value gives the "enable passcode"
        // texts.
        if (getIntent().hasExtra("change") && getIntent().getBooleanExtra("change", false)) {
            changePin = true;
            textTitle.setText(getString(R.string.change_passcode));
            textViewPrompt.setText(getString(R.string.please_choose_new_4_digit_code));
        } else {
            textTitle.setText(getString(R.string.enable_passcode));
            textViewPrompt.setText(getString(R.string.to_enable_the_passcode_please_choose_a_4_digit_code));
        }
        // Draws the empty state: four hollow dots and no backspace.
        handleDigitClick();
    }

    /**
     * Builds a biometric prompt with this activity as the callback and starts authentication;
     * onCreate does not call it.
     */
    private void setupBiometric() {
        new BiometricManager.BiometricBuilder(this)
                .setTitle(getString(R.string.biometric_title))
                .setSubtitle(getString(R.string.biometric_subtitle))
                .setDescription(getString(R.string.biometric_description))
                .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                .build()
                .authenticate(this);
    }

    private void setupListeners() {

        // In enable mode, closing from the toolbar turns the lock off and clears the stored code
        // so no half-set code remains; in change mode it only closes and leaves stored values
        // alone.
        imageToolbarBackPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!changePin) {
                    MainApplication.getInstance().getPreferenceInterface().setLockScreen(false);
                    MainApplication.getInstance().getPreferenceInterface().setPinCode("");
                }
                finish();
            }
        });
        // Backspace drops the last digit of whichever string is active, then redraws.
        button0R.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                // Deleting is allowed while the first entry has fewer than 4 digits, or while the
                // confirmation has at least one. For example, pinCode "12" becomes "1", but once
                // pinCode reaches "1234" backspace does nothing until confirmation begins.
                if ((!prompt && pinCode.length() != 4) || (prompt && pinCodeReenter.length() > 0)) {
                    if (prompt) {
                        if (pinCodeReenter.length() > 0) {
                            pinCodeReenter = pinCodeReenter.substring(0, pinCodeReenter.length() - 1);
                        }
                    } else {
                        if (pinCode.length() > 0) {
                            pinCode = pinCode.substring(0, pinCode.length() - 1);
                        }
                    }
                    handleDigitClick();
                }
            }
        });
        // Only gives haptic feedback; the code is checked automatically when the fourth digit is
        // typed.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
            }
        });
        // Each digit button works the same way: append its digit to the active string, then let
        // handleDigitClick redraw and check for a finished entry.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "0";
                } else {
                    pinCodeReenter = pinCodeReenter + "0";
                }
                handleDigitClick();
            }
        });
        // Same as the zero key, appending "1".
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "1";
                } else {
                    pinCodeReenter = pinCodeReenter + "1";
                }
                handleDigitClick();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "2";
                } else {
                    pinCodeReenter = pinCodeReenter + "2";
                }
                handleDigitClick();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "3";
                } else {
                    pinCodeReenter = pinCodeReenter + "3";
                }
                handleDigitClick();
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "4";
                } else {
                    pinCodeReenter = pinCodeReenter + "4";
                }
                handleDigitClick();
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "5";
                } else {
                    pinCodeReenter = pinCodeReenter + "5";
                }
                handleDigitClick();
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "6";
                } else {
                    pinCodeReenter = pinCodeReenter + "6";
                }
                handleDigitClick();
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "7";
                } else {
                    pinCodeReenter = pinCodeReenter + "7";
                }
                handleDigitClick();
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "8";
                } else {
                    pinCodeReenter = pinCodeReenter + "8";
                }
                handleDigitClick();
            }
        });
        // Same pattern for the last digit key, "9".
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                if (!prompt) {
                    pinCode = pinCode + "9";
                } else {
                    pinCodeReenter = pinCodeReenter + "9";
                }
                handleDigitClick();
            }
        });
        // Starts all four dots hollow before any digit is typed.
        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
    }

    /**
     * Picks the active string, draws one filled dot per digit typed, then checks whether a full
     * entry moves the flow on. Redrawing runs first, so the dots show the state before any switch
     * the last step makes.
     */
    private void handleDigitClick() {
        String reference;
        if (prompt) {
            reference = pinCodeReenter;
        } else {
            reference = pinCode;
        }
        // Both checks cover the same empty case; with no digits, backspace is hidden because there
        // is nothing to delete.
        if (reference.length() == 0 || reference.equals("")) {
            button0R.setVisibility(View.INVISIBLE);
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
        } else {
            if (reference.length() == 1) {
                button0R.setVisibility(View.VISIBLE);
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            } else if (reference.length() == 2) {
                button0R.setVisibility(View.VISIBLE);
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
                imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            } else if (reference.length() == 3) {
                button0R.setVisibility(View.VISIBLE);
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
                imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_full));
                imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            } else if (reference.length() == 4) {
                button0R.setVisibility(View.INVISIBLE);
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            } else {
                button0R.setVisibility(View.INVISIBLE);
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView3.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
                imageView4.setImageDrawable(getResources().getDrawable(R.drawable.circle_stroke));
            }
        }
        // Once pinCode has 4 digits and nothing is confirmed yet, switch to confirmation. This
        // also runs again when the confirmation is erased back to empty, and showPromptForReenter
        // just sets the same values again.
        if (pinCode.length() == 4 && pinCodeReenter.length() == 0) {
            showPromptForReenter();
        } else if (pinCode.length() == 4 && prompt && pinCodeReenter.length() == 4 && pinCode.equals(pinCodeReenter)) {
            showPromptForPinCodeSaving();
        } else if (pinCode.length() == 4 && prompt && pinCodeReenter.length() == 4 && !pinCode.equals(pinCodeReenter)) {
            showPromptForNewEnter();
        }
    }

    /**
     * Shows the success screen, then stores the new settings and closes this screen.
     */
    private void showPromptForPinCodeSaving() {
        Intent intent = new Intent(PinCodeActivity.this, CustomInfoActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the info screen on the back
        // stack instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (changePin) {
            intent.putExtra("title", getString(R.string.passcode_changed));
        } else {
            intent.putExtra("title", getString(R.string.passcode_enabled));
        }
        intent.putExtra("subtitle", getString(R.string.from_now_on_your_passcode_will_be_asked_everytime_you_open_talrirex));
        // The info screen receives a drawable resource id, not an image.
        intent.putExtra("image", R.drawable.fingerprint_blue);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.stay);
        // Turns the lock on and stores pinCode, which equals the confirmation at this point.
        MainApplication.getInstance().getPreferenceInterface().setLockScreen(true);
        MainApplication.getInstance().getPreferenceInterface().setPinCode(pinCode);
        // Resetting the last-paused time to 0 is the opposite of onBackPressed in change mode,
        // which stores the current time there.
        MainApplication.getInstance().getPreferenceInterface().setLastPaused(0L);
        finish();
    }

    /**
     * Handles a mismatch: clears both entries, goes back to the first step and shows an error
     * dialog.
     */
    private void showPromptForNewEnter() {
        prompt = false;
        pinCode = "";
        pinCodeReenter = "";
        buttonOk.setEnabled(false);
        button0.setEnabled(true);
        button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);
        button5.setEnabled(true);
        button6.setEnabled(true);
        button7.setEnabled(true);
        button8.setEnabled(true);
        button9.setEnabled(true);
        // Always shows the "enable" prompt text, even in change mode.
        textViewPrompt.setText(getString(R.string.to_enable_the_passcode_please_choose_a_4_digit_code));
        // Passes true here, while key presses pass false, so a mismatch gets a different
        // vibration.
        MainApplication.getInstance().vibrateDevice(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.wrong_passcode);
        builder.setMessage(R.string.your_passcode_dont_match);
        // The OK button has an empty handler; the dialog closes itself when it is pressed.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int i) {
            }
        });
        final AlertDialog alertDialog = builder.create();
        // Button colours can be set only after show(), because the dialog's buttons are created
        // then.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });
        alertDialog.show();
    }

    /**
     * Starts the confirmation step; pinCode is kept so the second entry can be compared with it.
     */
    private void showPromptForReenter() {
        prompt = true;
        buttonOk.setEnabled(false);
        button0.setEnabled(true);
        button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);
        button5.setEnabled(true);
        button6.setEnabled(true);
        button7.setEnabled(true);
        button8.setEnabled(true);
        button9.setEnabled(true);
        // The dots were already cleared by handleDigitClick when the fourth digit filled pinCode.
        textViewPrompt.setText(getString(R.string.please_confirm_your_4_digit_code));
    }

    /**
     * In enable mode, back turns the lock off and clears the code. In change mode the stored code
     * stays and the last-paused time is set to now.
     */
    @Override
    public void onBackPressed() {
        if (!changePin) {
            MainApplication.getInstance().getPreferenceInterface().setLockScreen(false);
            MainApplication.getInstance().getPreferenceInterface().setPinCode("");
        } else if (changePin) {
            MainApplication.getInstance().getPreferenceInterface().setLastPaused(System.currentTimeMillis());
        }
        finish();
    }

    /**
     * Biometric callbacks have empty bodies, so no result from setupBiometric changes the passcode
     * flow.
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
     * Even a successful biometric check does nothing here.
     */
    @Override
    public void onAuthenticationSuccessful() {

    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

    }
}
