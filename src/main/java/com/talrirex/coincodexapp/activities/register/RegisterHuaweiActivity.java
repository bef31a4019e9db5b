/*
 * Registers a user in one of three ways and reports the outcome. For email, registerEmail checks
 * the form, then showCaptcha opens a full-screen dialog with a captcha page in a WebView. That
 * page calls getToken through a JavaScript bridge, and getToken sends the form and the captcha
 * token to postEmailRegister, opening an email-confirmation screen on success. Facebook and HUAWEI
 * ID both end in login(), which posts the returned token or authorization code and, on success,
 * runs showInfoAndFinish to set the post-login preferences and close. The binding, the captcha
 * dialog d and the modal flag are shared by these paths, and every error message goes through
 * showError as a red top snackbar.
 */
package com.talrirex.coincodexapp.activities.register;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.hideProgress;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.showProgress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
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

import com.androidadvance.topsnackbar.TSnackbar;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivityRegisterHuaweiBinding;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.utilities.Constants;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;

import java.util.Arrays;
import java.util.GregorianCalendar;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Registration on the Huawei build (RegisterActivity forwards here): by email through the captcha page, or by
 * Facebook, or by HUAWEI ID in place of Google.
 */
public class RegisterHuaweiActivity extends AppCompatPinCodeActivity {

    /**
     * This request code tells onActivityResult that a result came from the HUAWEI ID sign-in
     * screen. Every other result is handed to the Facebook callback manager.
     */
    private static final int HUAWEI_SIGN_IN = 8888;
    private ActivityRegisterHuaweiBinding binding;
    private CallbackManager callbackManager;
    /**
     * The captcha dialog. showCaptcha sets it and getToken dismisses it, so getToken relies on
     * showCaptcha having run first.
     */
    private Dialog d = null;
    /**
     * Read from the "modal" extra. When true, the back icon becomes a close icon, finish fades
     * out, and "already a member" simply closes this screen.
     */
    private boolean modal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterHuaweiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCoordinatorLayout(binding.coordinatorLayout);
        modal = getIntent().getBooleanExtra("modal", false);
        if (modal) {
            binding.imageToolbarBack.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
        }

        // The Facebook callback must be registered before the listeners, because the visible
        // Facebook button only forwards to the hidden SDK button.
        setupFacebook();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A still-valid Facebook token left from before is logged out, so the Facebook path starts
        // without a current session.
        if (accessToken != null && !accessToken.isExpired()) {
            LoginManager.getInstance().logOut();
        }
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (modal) {
            // The fade-out applies only when this screen was opened modally; otherwise the default
            // transition is used.
            overridePendingTransition(R.anim.stay, R.anim.fade_out);
        }
    }

    private void setupListeners() {
        binding.textTermsOfServiceLink.getPaint().setUnderlineText(true);
        binding.textTermsOfServiceLink.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://talrirex.com/page/terms-of-service/"))));
        binding.textPrivacyPolicyLink.getPaint().setUnderlineText(true);
        binding.textPrivacyPolicyLink.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://talrirex.com/page/privacy-policy/"))));

        binding.loginFacebook.setOnClickListener(v -> {
            setSkipPin();
            // The visible button only clicks the hidden SDK login button, whose callback
            // setupFacebook registered.
            binding.loginFacebookHide.callOnClick();
        });
        binding.loginHuawei.setOnClickListener(v -> {
            setSkipPin();
            // Requests the profile, the email and an authorization code. Only the code is passed
            // on to login, in onActivityResult.
            AccountAuthParams params = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                    .setProfile().setEmail().setAuthorizationCode().createParams();
            startActivityForResult(AccountAuthManager.getService(this, params).getSignInIntent(), HUAWEI_SIGN_IN);
        });
        binding.registerEmail.setOnClickListener(v -> registerEmail());

        binding.buttonAlreadyAMember.setPaintFlags(binding.buttonAlreadyAMember.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.buttonAlreadyAMember.setOnClickListener(v -> {
            if (modal) {
                finish();
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, a LoginActivity already in the task is reused and
                // the screens above it are removed. The extra makes it open as a modal.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("modal", true);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.stay);
            }
        });
        binding.layoutLeftButton.setOnClickListener(v -> {
            // The keyboard is hidden while this screen still has focus, so it is not left open
            // after finish.
            hideKeyboard();
            finish();
        });
    }

    private void registerEmail() {
        String email = binding.editTextUsername.getText().toString();
        boolean emailValid = MainApplication.getInstance().isEmailValid(email);
        // A single-space error flags a field without visible text. All three flags are set before
        // any branch runs, so each field shows its own state.
        binding.textInputLayoutReenterPassword.setError(binding.editTextReenterPassword.length() == 0 ? " " : null);
        binding.textInputLayoutPassword.setError(binding.editTextPassword.length() == 0 ? " " : null);
        binding.textInputLayoutUsername.setError(emailValid ? null : " ");

        // The branches are checked in order and the first match wins. Differing passwords flag
        // both password fields and show a snackbar. Otherwise, an empty password or an invalid
        // email shows only the field flags and resets the terms text. Otherwise, unagreed terms
        // turn the terms text red. Otherwise, the form is submitted. Two empty passwords are
        // equal, so they fall through to the second branch.
        if (!binding.editTextReenterPassword.getText().toString().equals(binding.editTextPassword.getText().toString())) {
            binding.textInputLayoutReenterPassword.setError(" ");
            binding.textInputLayoutPassword.setError(" ");
            showError(getString(R.string.passwords_do_not_match));
            MainApplication.getInstance().vibrateDevice(true);
        } else if (binding.editTextPassword.length() == 0 || !emailValid) {
            setTermsColor(R.color.colorV2textLessImportant);
            MainApplication.getInstance().vibrateDevice(true);
        } else if (!binding.checkBoxAgree.isChecked()) {
            setTermsColor(R.color.colorV2red);
            MainApplication.getInstance().vibrateDevice(true);
        } else {
            setTermsColor(R.color.colorV2textLessImportant);
            // The email button shows a white spinner while the captcha and the server call run.
            showProgress(binding.registerEmail, params -> {
                params.setProgressColor(Color.WHITE);
                params.setGravity(2);
                return Unit.INSTANCE;
            });
            // The form stays disabled until the captcha is closed or cancelled, or the server
            // answers.
            setFormEnabled(false);
            showCaptcha();
        }
    }

    // The captcha page calls getToken through the "AndroidFunction" bridge
    private void showCaptcha() {
        LinearLayout linear = new LinearLayout(this);
        linear.setGravity(Gravity.RIGHT);
        linear.setOrientation(LinearLayout.VERTICAL);

        // A 16 dp square close icon with 6 dp margins, pushed to the right edge by the layout's
        // gravity.
        ImageView closeImage = new ImageView(this);
        closeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_x_black));
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                MainApplication.convertDpToPixel(16, this), MainApplication.convertDpToPixel(16, this));
        int margin = MainApplication.convertDpToPixel(6, this);
        closeParams.setMargins(margin, margin, margin, margin);
        linear.addView(closeImage, closeParams);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to the page's script under the name AndroidFunction. Only methods
        // marked @JavascriptInterface, here getToken, can be called from the page.
        webView.addJavascriptInterface(this, "AndroidFunction");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("https".equalsIgnoreCase(uri.getScheme()) && "talrirex.com".equalsIgnoreCase(uri.getHost())) {
                    view.loadUrl(url);
                } else if ("https".equalsIgnoreCase(uri.getScheme()) || "http".equalsIgnoreCase(uri.getScheme())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        // startActivity throws when no app can handle the link; the exception is
                        // only printed.
                        printStackTrace(e);
                    }
                }
                // Returning true in every case keeps the WebView from navigating on its own; the
                // only loads are the explicit loadUrl calls.
                return true;
            }
        });
        webView.loadUrl("https://talrirex.com/apps/coincodexuser/captcha.html?v=2");
        linear.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Pressing back or tapping outside cancels the dialog and re-enables the form. dismiss()
        // does not fire this listener, so the close icon re-enables the form itself, and getToken
        // leaves it disabled until the server answers.
        d = new AlertDialog.Builder(this).setView(linear).setOnCancelListener(dialog -> setFormEnabled(true)).create();
        d.show();
        // The dialog is sized after show(), once its window exists, so the captcha fills the
        // screen.
        d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        closeImage.setOnClickListener(v -> {
            d.dismiss();
            setFormEnabled(true);
        });
    }

    @JavascriptInterface
    public boolean getToken(String userResponseToken) {
        runOnUiThread(() -> {
            d.dismiss();
            // Sends the captcha token with the email, both password entries and both checkbox
            // states, read when the posted work runs on the UI thread.
            MainApplication.getInstance().getWebInterface().postEmailRegister(userResponseToken, binding.editTextUsername.getText().toString(),
                    binding.editTextPassword.getText().toString(), binding.editTextReenterPassword.getText().toString(),
                    binding.checkBoxAgree.isChecked(), binding.checkBoxSubscribe.isChecked(), msg -> {
                        setFormEnabled(true);
                        // On success, a confirmation screen asks the user to check their mailbox,
                        // then this screen closes. showInfoAndFinish is not used on this path, so
                        // no login preferences are set.
                        Intent intent = new Intent(this, CustomInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("title", getString(R.string.confirm_email));
                        intent.putExtra("button", getString(R.string.open_email_inbox_all_capital));
                        intent.putExtra("subtitle", getString(R.string.please_check_your_mailbox_and_confirm_your_email_address));
                        intent.putExtra("image", R.drawable.mail_blue);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.stay);
                        finish();
                        return false;
                    }, msg -> {
                        setFormEnabled(true);
                        MainApplication.getInstance().vibrateDevice(true);
                        // msg.what is matched against 423, 422 and 409, each with its own message;
                        // any other value gives the generic error.
                        switch (msg.what) {
                            case 423:
                                showError("password is not equal to password_confirm");
                                break;
                            case 422:
                                showError("Please agree to privacy policy and terms of service");
                                break;
                            case 409:
                                showError("Email is already registered");
                                break;
                            default:
                                showError(getString(R.string.unknown_error_all_capital));
                                break;
                        }
                        return false;
                    });
        });
        return true;
    }

    /**
     * Turns all inputs and the email button on or off together. Only when enabling is the spinner
     * replaced by the register label again.
     */
    private void setFormEnabled(boolean enabled) {
        binding.editTextUsername.setEnabled(enabled);
        binding.editTextPassword.setEnabled(enabled);
        binding.editTextReenterPassword.setEnabled(enabled);
        binding.checkBoxAgree.setEnabled(enabled);
        binding.checkBoxSubscribe.setEnabled(enabled);
        binding.registerEmail.setEnabled(enabled);
        if (enabled) {
            hideProgress(binding.registerEmail, R.string.register);
        }
    }

    private void setTermsColor(int color) {
        // The agreement checkbox and the four parts of the terms sentence always share one color,
        // which is red when agreement is missing.
        for (TextView text : new TextView[]{binding.checkBoxAgree, binding.textIAgree, binding.textAnd, binding.textPrivacyPolicyLink, binding.textTermsOfServiceLink}) {
            text.setTextColor(getResources().getColor(color));
        }
    }

    private void setupFacebook() {
        // The SDK is initialised with the application context before its callback manager is
        // created and registered.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        binding.loginFacebookHide.setReadPermissions(Arrays.asList("email"));
        binding.loginFacebookHide.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The SDK access token goes to login. The label is what the visible button shows
                // again once the server answers.
                login(binding.loginFacebook, "Facebook", false, loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // Vibrates and shows the localized prefix followed by the SDK's message. The log
                // line is written only when SHOW_LOGS is set.
                MainApplication.getInstance().vibrateDevice(true);
                if (Constants.SHOW_LOGS) {
                    LogInterface.INSTANCE.writeLog("FB LOGIN ERROR", exception.getMessage());
                }
                showError(getString(R.string.error_facebook_login) + exception.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HUAWEI_SIGN_IN) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            // On success, the authorization code goes to login. On failure, nothing is shown to
            // the user, and the status code is only logged when SHOW_LOGS is set.
            if (authAccountTask.isSuccessful()) {
                login(binding.loginHuawei, getString(R.string.huawei), true, authAccountTask.getResult().getAuthorizationCode());
            } else if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("HUAWEILOGIN", "signIn get code failed: " + ((ApiException) authAccountTask.getException()).getStatusCode());
            }
        } else {
            // All other request codes go to the Facebook callback manager, which is how the hidden
            // button's callback gets its result.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Sign in with the HUAWEI ID authorization code or the Facebook token; the account is made when it is new
    private void login(Button button, String label, boolean huawei, String token) {
        // Same white spinner as the email button. Disabling the button stops a second tap from
        // starting another request while this one runs.
        showProgress(button, params -> {
            params.setProgressColor(Color.WHITE);
            params.setGravity(2);
            return Unit.INSTANCE;
        });
        button.setEnabled(false);
        // Both callbacks re-enable the button and restore its label before reacting to the result.
        Handler.Callback ok = msg -> {
            button.setEnabled(true);
            hideProgress(button, label);
            showInfoAndFinish(getString(R.string.registration_successful));
            return false;
        };
        Handler.Callback error = msg -> {
            button.setEnabled(true);
            hideProgress(button, label);
            String text = getString(R.string.unknown_error_please_retry);
            // Only a 401 has its text read: msg.obj is cast to a JSONObject and its "error" string
            // is shown. If that fails, the generic retry text stays.
            if (msg.what == 401) {
                try {
                    text = ((JSONObject) msg.obj).getString("error");
                } catch (Exception e) {
                    printStackTrace(e);
                }
            }
            showError(text);
            return false;
        };
        // The huawei flag picks the endpoint; both share the same success and error handling.
        if (huawei) {
            MainApplication.getInstance().getWebInterface().postHuaweiLogin(token, ok, error);
        } else {
            MainApplication.getInstance().getWebInterface().postFacebookLogin(token, ok, error);
        }
    }

    private void showInfoAndFinish(String snackbarMessage) {
        // The default time zone's raw offset in minutes: milliseconds / 1000 / 60. For example,
        // 3,600,000 ms for UTC+1 gives 60. The raw offset leaves out daylight saving.
        int offset = new GregorianCalendar().getTimeZone().getRawOffset() / 1000 / 60;
        MainApplication.getInstance().getPreferenceInterface().setGoToList(Constants.GO_TO_LIST_AFTER_LOGIN);
        MainApplication.getInstance().getPreferenceInterface().setRefreshAfterLogin(true);
        // Alerts are requested with callbacks that ignore both the result and any error.
        MainApplication.getInstance().getWebInterface().getAlerts(msg -> false, msg -> false);
        // Sends the stored player id with the offset. On success, the current user is stored as
        // that player's user; on failure, the stored value is cleared to "".
        MainApplication.getInstance().getWebInterface().setOnesignal(MainApplication.getInstance().getPreferenceInterface().getOnesignalPlayerId(), offset, msg -> {
            MainApplication.getInstance().getPreferenceInterface().setOnesignalUser(MainApplication.getInstance().getPreferenceInterface().getUser());
            return false;
        }, msg -> {
            MainApplication.getInstance().getPreferenceInterface().setOnesignalUser("");
            return false;
        });
        hideKeyboard();
        // The message is kept in MainApplication rather than shown here, since this screen
        // finishes right after.
        MainApplication.getInstance().setSnackbarMessage(snackbarMessage);
        finish();
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when some view holds focus; otherwise nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showError(String error) {
        // A short snackbar on the coordinator layout, restyled with a red background and white
        // text before it is shown.
        TSnackbar snackbar = TSnackbar.make(binding.coordinatorLayout, error, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));
        snackbar.show();
    }
}
