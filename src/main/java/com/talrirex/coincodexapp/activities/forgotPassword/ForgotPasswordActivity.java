/*
 * Runs a password-recovery screen that checks the typed email, then opens a full-screen dialog
 * whose WebView loads a captcha page and exposes this activity to it as the JavaScript object
 * AndroidFunction. When the page calls getToken, the dialog is dismissed and postReset is sent
 * with the token and email. The first callback opens an info screen and finishes this activity.
 * The second shows either the server's message in a snackbar or a generic dialog. Field d is
 * shared between the recover-click listener and getToken, so the dialog must exist before the page
 * calls back. The button and email field stay disabled from the tap until the dialog is closed or
 * a callback runs.
 */
package com.talrirex.coincodexapp.activities.forgotPassword;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.hideProgress;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.showProgress;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatPinCodeActivity {

    /**
     * Besides being the page the WebView loads, this URL is the reference for isCaptchaOrigin,
     * which compares only scheme, host and port, so its path and query never affect matching.
     */
    private static final String CAPTCHA_URL = "https://app.example/apps/user/captcha.html?v=2";

    /**
     * Holds the captcha dialog: null until the first valid tap, replaced on each later one, and
     * dismissed by getToken.
     */
    Dialog d = null;

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.buttonRecover)
    Button buttonRecover;

    @BindView(R.id.editTextUsername)
    EditTextV2 editTextUsername;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.text_input_layout_username)
    TextInputLayout text_input_layout_username;

    AlertDialog.Builder alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding has to follow setContentView so the annotated fields resolve; setupListeners
        // then relies on all of them being set.
        ButterKnife.bind(this);
        setupListeners();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit goes through here, including the back button row and a successful reset, so
        // all use the same stay/fade-out transition.
        overridePendingTransition(R.anim.stay, R.anim.fade_out);
    }

    private void setupListeners() {
        buttonRecover.setOnClickListener(view -> {

            // An error of a single space turns the field into its error state without showing any
            // text; the same style is used for both validation failures.
            if (editTextUsername.length() == 0){
                text_input_layout_username.setError(" ");
                MainApplication.getInstance().vibrateDevice(true);
            } else {
                text_input_layout_username.setError(null);

                if (!MainApplication.getInstance().isEmailValid(editTextUsername.getText().toString())) {
                    text_input_layout_username.setError(" ");
                    MainApplication.getInstance().vibrateDevice(true);
                } else {

                    text_input_layout_username.setError(null);

                    // The spinner replaces the button label until hideProgress restores the
                    // recover_password_all_capital text, either from the close icon or from one of
                    // the postReset callbacks.
                    showProgress(buttonRecover, params -> {
                        params.setProgressColor(Color.WHITE);
                        params.setGravity(2);
                        return Unit.INSTANCE;
                    });

                    // Disabling both controls stops a second tap from opening another dialog while
                    // the captcha is pending.
                    buttonRecover.setEnabled(false);
                    editTextUsername.setEnabled(false);

                    alert = new AlertDialog.Builder(this);

                    LinearLayout linearLayout = new LinearLayout(this);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    linearLayout.setLayoutParams(params);
                    linearLayout.setGravity(Gravity.RIGHT);

                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    ImageView imageView = new ImageView(this);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_x_black));

                    linearLayout.addView(imageView);

                    // The close icon is 16dp square with a 6dp margin on every side, converted to
                    // pixels for the current screen density.
                    LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(MainApplication.convertDpToPixel(16, this), MainApplication.convertDpToPixel(16, this));
                    paramsIcon.setMargins(MainApplication.convertDpToPixel(6, this), MainApplication.convertDpToPixel(6, this), MainApplication.convertDpToPixel(6, this), MainApplication.convertDpToPixel(6, this));
                    imageView.setLayoutParams(paramsIcon);

                    WebView webView = new WebView(this);

                    webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    webView.getSettings().setJavaScriptEnabled(true);
                    // Public @JavascriptInterface methods of this activity, here getToken, become
                    // callable from the page's script as AndroidFunction.
                    webView.addJavascriptInterface(ForgotPasswordActivity.this, "AndroidFunction");
                    webView.loadUrl(CAPTCHA_URL);
                    // Links on the captcha page's scheme, host and port stay inside the WebView,
                    // while any other link is handed to an external ACTION_VIEW intent. A failure
                    // there, such as no app to open it, is logged. Returning true in both branches
                    // keeps the WebView from handling the navigation itself.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (isCaptchaOrigin(url)) {
                                view.loadUrl(url);
                            } else {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (Exception e) {
                                    printStackTrace(e);
                                }
                            }
                            return true;
                        }
                    });

                    linearLayout.addView(webView);

                    d = alert.setView(linearLayout).create();
                    // Back press or an outside tap cancels the dialog through the close icon's
                    // listener, so the controls are re-enabled and the progress hidden exactly as
                    // when X is tapped.
                    d.setOnCancelListener(dialogInterface -> imageView.callOnClick());

                    // The dialog window's current attributes are copied and only width and height
                    // are widened to fill the screen; they are applied once the dialog is showing.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                    layoutParams.copyFrom(d.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    d.show();
                    d.getWindow().setAttributes(layoutParams);

                    imageView.setOnClickListener(view1 -> {
                        d.dismiss();
                        buttonRecover.setEnabled(true);
                        editTextUsername.setEnabled(true);
                        hideProgress(buttonRecover, R.string.recover_password_all_capital);
                    });

                }
            }
        });

        // The keyboard is hidden before finishing, and any failure is logged so finish() still
        // runs.
        layoutLeftButton.setOnClickListener(viewClick -> {

            try{
                View viewTmp = getCurrentFocus();
                if (viewTmp != null){
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(viewTmp.getWindowToken(), 0);
                }
            } catch (Exception e){
                printStackTrace(e);
            }

            finish();
        });
    }

    private static boolean isCaptchaOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri captchaUri = Uri.parse(CAPTCHA_URL);
        return captchaUri.getScheme().equalsIgnoreCase(uri.getScheme() == null ? "" : uri.getScheme())
                && captchaUri.getHost().equalsIgnoreCase(uri.getHost() == null ? "" : uri.getHost())
                && captchaUri.getPort() == uri.getPort();
    }

    // Called by the captcha page with the solved captcha token
    @JavascriptInterface
    public boolean getToken(final String userResponseToken){

        // Calls from page script arrive on a WebView background thread, so the dialog and view
        // work is posted to the UI thread. The method itself returns at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The captcha dialog is closed before the reset request starts, so a new captcha
                // needs another tap on the button.
                d.dismiss();

                // The email is sent exactly as typed, together with the captcha token. The first
                // callback handles the path that leads to the info screen, and the second handles
                // every other reply.
                MainApplication.getInstance().getWebInterface().postReset(userResponseToken, editTextUsername.getText().toString(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        buttonRecover.setEnabled(true);
                        editTextUsername.setEnabled(true);
                        hideProgress(buttonRecover, R.string.recover_password_all_capital);
                        Intent i = new Intent(ForgotPasswordActivity.this, CustomInfoActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, an existing CustomInfoActivity in the
                        // task is reused and anything above it cleared. This activity then
                        // finishes itself.
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("title", getString(R.string.recovery_link));
                        i.putExtra("subtitle", getString(R.string.please_check_your_mailbox_for_password_recovery_link));
                        i.putExtra("image", R.drawable.mail_blue);
                        ForgotPasswordActivity.this.startActivity(i);
                        ForgotPasswordActivity.this.finish();
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        try{
                            buttonRecover.setEnabled(true);
                            editTextUsername.setEnabled(true);
                            hideProgress(buttonRecover, R.string.recover_password_all_capital);
                            MainApplication.getInstance().vibrateDevice(true);
                            // Only a JSONObject whose "message" key exists and is non-null gets
                            // the snackbar. A null obj, another type, or a missing or null message
                            // falls through to the generic dialog.
                            if (msg.obj != null && msg.obj instanceof JSONObject && !((JSONObject) msg.obj).isNull("message")){
                                text_input_layout_username.setError(" ");
                                try {
                                    // getString can throw JSONException; it is caught and logged,
                                    // leaving the field marked but no snackbar shown.
                                    final TSnackbar snackbar = TSnackbar.make(coordinatorLayout, ((JSONObject) msg.obj).getString("message"), TSnackbar.LENGTH_SHORT);

                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));

                                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));

                                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();

                                    snackbarView.setLayoutParams(params);

                                    snackbar.show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // This fallback dialog, with a single OK button that just cancels
                                // it, is shown when the reply carries no usable message.
                                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(ForgotPasswordActivity.this)
                                        .setTitle(R.string.password_reset)
                                        .setMessage(R.string.it_was_not_possible_to_reset_the_password_try_again)
                                        .setPositiveButton(getString(R.string.ok_all_capital), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        })
                                        .create();

                                // Button colours are set in onShow because the dialog's buttons
                                // are only available once it is showing.
                                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface arg0) {
                                        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                                    }
                                });

                                alertDialog.show();
                            }

                            MainApplication.getInstance().vibrateDevice(true);
                        } catch (Exception e){
                            printStackTrace(e);
                        }
                        return false;
                    }
                });
            }
        });

        // Always tells the page the token was accepted, independent of how the later reset request
        // turns out.
        return true;
    }
}
