/*
 * Runs a sign-in screen with three routes: HUAWEI ID authorization, Facebook login through a
 * hidden SDK button, and email and password entry. onCreate reads the "modal" and "askToLogin"
 * extras, binds the views and sets up the Facebook callback and the click listeners. Every route
 * ends in makeLogin, which disables its button, shows a spinner and posts the credential through
 * the application's web interface. Results from the HUAWEI sign-in page and the Facebook SDK both
 * come back through onActivityResult and are told apart by request code. A successful reply goes
 * to showInfoAndFinish, which stores post-login preferences, starts follow-up requests and closes
 * the screen; failures appear as a red snackbar or a dialog.
 */
package com.talrirex.coincodexapp.activities.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.talrirex.coincodexapp.activities.forgotPassword.ForgotPasswordActivity;
import com.talrirex.coincodexapp.activities.register.RegisterActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import java.util.Arrays;
import java.util.GregorianCalendar;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the PIN-code base activity: the parent's setSkipPin is called before each external
 * sign-in flow, and onCreate passes it the root coordinator layout.
 */
public class LoginHuaweiActivity extends AppCompatPinCodeActivity
{
    /**
     * Created in setupFacebook. onActivityResult gives it every result whose request code is not
     * the HUAWEI one, so the LoginButton callback can fire.
     */
    private CallbackManager callbackManager;
    private static final String EMAIL = "email";
    /**
     * The initializer is replaced in onCreate by the "modal" extra, which defaults to false. When
     * true, the toolbar shows a close icon, finish plays a fade-out, and the no-account button may
     * just close the screen.
     */
    private Boolean modal = true;
    /**
     * Comes from the "askToLogin" extra. It decides whether the please-login text stays visible,
     * and it lets the no-account button open registration even on a modal launch.
     */
    private Boolean askToLogin = false;
    /**
     * Both are rebuilt on every HUAWEI button press in signInWithHuawei.
     */
    private AccountAuthParams mAuthParam;
    private AccountAuthService mAuthManager;

    @BindView(R.id.layoutLeftButton) LinearLayout layoutLeftButton;
    @BindView(R.id.imageToolbarBack) ImageView imageToolbarBack;

    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    /**
     * Hidden Facebook SDK button. The visible loginFacebook button forwards its clicks here, so
     * the SDK runs the login while the styled button stays in the layout.
     */
    @BindView(R.id.loginFacebookHide) LoginButton loginFacebookHide;
    @BindView(R.id.loginFacebook) Button loginFacebook;
    @BindView(R.id.loginHuawei) Button loginHuawei;
    @BindView(R.id.loginEmail) Button loginEmail;
    @BindView(R.id.buttonForgotPassword) Button buttonForgotPassword;
    @BindView(R.id.buttonDoNotHaveAccount) Button buttonDoNotHaveAccount;
    /**
     * Both fields are registered for the context menu in onCreate, and the paste handler finds
     * them again by view id.
     */
    @BindView(R.id.editTextUsername) EditTextV2 editTextUsername;
    @BindView(R.id.editTextPassword) EditTextV2 editTextPassword;
    @BindView(R.id.text_input_layout_password)TextInputLayout text_input_layout_password;
    @BindView(R.id.text_input_layout_username)TextInputLayout text_input_layout_username;
    @BindView(R.id.textPleaseLogin)TextView textPleaseLogin;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_huawei);
        // Must follow setContentView so the @BindView fields resolve; every later view access
        // depends on this binding.
        ButterKnife.bind(this);
        super.setCoordinatorLayout(coordinatorLayout);

        // Both extras default to false when absent, so a plain launch is non-modal and hides the
        // please-login text.
        modal = getIntent().getBooleanExtra("modal", false);
        askToLogin = getIntent().getBooleanExtra("askToLogin", false);

        // Registering a field makes a long-press call onCreateContextMenu with that field as v,
        // and its id becomes the id of the Paste item.
        registerForContextMenu(editTextUsername);
        editTextUsername.setTextIsSelectable(true);
        editTextUsername.setFocusableInTouchMode(true);
        registerForContextMenu(editTextPassword);
        editTextPassword.setTextIsSelectable(true);
        editTextPassword.setFocusableInTouchMode(true);

        // Modal launches swap the back arrow for a close icon, to match the fade-out exit in
        // finish.
        if (modal) imageToolbarBack.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel));

        //ASK TO LOGIN
        if (!askToLogin) textPleaseLogin.setVisibility(View.GONE);

        // Must run here because onActivityResult later passes results to callbackManager, which
        // this call creates.
        setupFacebook();
        setupListeners();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Adds the single Paste item only when the clipboard holds non-empty text; with an empty
        // clipboard the menu stays empty. The item id is the long-pressed view's id, so the
        // selection handler can find the target field.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); // gets a handle to the clipboard service.
        if (clipboard.getText() != null && clipboard.getText().length() > 0) {
            menu.add(0, v.getId(),0,"Paste");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The item id is the view id set in onCreateContextMenu, so findViewById gets back the
        // long-pressed field and its text is replaced with the clipboard text. The EditTextV2 cast
        // matches the two fields registered in onCreate, and returning true marks the selection as
        // handled.
        View mView = findViewById(item.getItemId());
        Context mContext = mView.getContext();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //gets a handle to the clipboard service.
        ((EditTextV2) findViewById(item.getItemId())).setText(clipboard.getText());

        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        try {
            // Adds a report entry named after this class each time the screen resumes. Failures
            // are only logged, so resuming goes on.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    @Override
    public void finish()
    {
        // Runs for every close, including after a successful login. The transition override comes
        // after super.finish so it replaces the default exit animation.
        super.finish();

        if (modal) overridePendingTransition(R.anim.stay, R.anim.fade_out);
    }

    private void setupListeners()
    {
        loginHuawei.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each external route calls the parent's setSkipPin before it leaves for another
                // screen.
                LoginHuaweiActivity.super.setSkipPin();
                signInWithHuawei();
            }
        });

        loginFacebook.setOnClickListener(v -> {
            LoginHuaweiActivity.super.setSkipPin();
            // Clicking the hidden SDK button starts the Facebook flow. Its result returns through
            // onActivityResult to callbackManager.
            loginFacebookHide.callOnClick();
        });


        loginEmail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The email route passes no token, because makeLogin reads the two fields itself.
                makeLogin(false, false, true, null);
            }
        });

        buttonForgotPassword.getPaint().setUnderlineText(true);
        buttonForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(LoginHuaweiActivity.this, ForgotPasswordActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing ForgotPasswordActivity on
                // the back stack instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.stay);
            }
        });

        buttonDoNotHaveAccount.setPaintFlags(buttonDoNotHaveAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonDoNotHaveAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Opens registration as a modal screen when this screen is non-modal or was asked
                // to prompt for login. In the other case, a modal launch without that prompt, it
                // simply closes this screen.
                if (!modal || askToLogin)
                {
                    Intent intent = new Intent(LoginHuaweiActivity.this, RegisterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("modal", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.stay);
                }
                else
                {
                    finish();
                }
            }
        });

        layoutLeftButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View viewClick)
            {
                try {
                    // Hides the keyboard for the focused view before closing. Any failure is
                    // logged and finish still runs.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                finish();
            }
        });
    }

    private void setupFacebook()
    {
        // The SDK is initialized before the button and the callback manager are used. The hidden
        // button asks only for the email read permission.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        loginFacebookHide.setReadPermissions(Arrays.asList(EMAIL));

        loginFacebookHide.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The SDK access token string goes to the server through the Facebook branch of
                // makeLogin.
                makeLogin(true, false, false, loginResult.getAccessToken().getToken());
            }

            // A cancelled Facebook login does nothing and leaves the screen unchanged.
            @Override
            public void onCancel()
            {
            }

            @Override
            public void onError(FacebookException exception)
            {
                // Vibrates, logs the message only when SHOW_LOGS is set, and shows the localized
                // prefix followed by the SDK's message.
                MainApplication.getInstance().vibrateDevice(true);
                if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("FB LOGIN ERROR", exception.getMessage());
                showError(getString(R.string.error_facebook_login) + exception.getMessage());
            }
        });
    }

    /**
     * Asks for the profile, the email and an authorization code on top of the default parameters.
     * Only the authorization code is later sent to the server.
     */
    private void signInWithHuawei() {
        // Configure authorization parameters and initialize the HUAWEI ID sign-in authorization service.
        mAuthParam = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setProfile()
                .setEmail()
                .setAuthorizationCode()
                .createParams();
        // A new service is made for each attempt. The request code 8888 is the one
        // onActivityResult checks to recognize this result.
        mAuthManager = AccountAuthManager.getService(LoginHuaweiActivity.this, mAuthParam);
        // Start the HUAWEI ID sign-in authorization page.
        startActivityForResult(mAuthManager.getSignInIntent(), 8888);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the request code, result code and intent of every result, whether or not SHOW_LOGS
        // is set.
        LogInterface.INSTANCE.writeLog("RESULTCODE", requestCode+" "+resultCode+" "+String.valueOf(data));
        // 8888 matches the request code used in signInWithHuawei. Every other request code goes to
        // the Facebook callback manager.
        if (requestCode == 8888)
        {
            // Turns the returned intent into a task. On success only the authorization code is
            // passed on. On failure the ApiException status code is logged and no message is shown
            // to the user.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, and the user's ID information and authorization code are obtained.
                AuthAccount authAccount = authAccountTask.getResult();
                Log.i("HUAWEILOGIN", "signIn get code success.");
                Log.i("HUAWEILOGIN", "ServerAuthCode received.");
                handleHuaweiSignInResult(authAccount.getAuthorizationCode());
            } else {
                // The sign-in failed.
                Log.i("HUAWEILOGIN", "signIn get code failed: " + ((ApiException)authAccountTask.getException()).getStatusCode());

            }
        }
        else {

            // Lets the Facebook SDK deliver its LoginResult to the callback registered in
            // setupFacebook.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);

        }
    }


    /**
     * Wraps the HUAWEI branch so that an exception thrown while starting the request becomes a
     * generic retry message instead of reaching the caller.
     */
    private void handleHuaweiSignInResult(String resultCode)
    {
        try {
            makeLogin(false,true,false,resultCode);
        } catch (Exception e) {
            showError(getString(R.string.unknown_error_please_retry));
        }
    }

    /**
     * The flags are checked in order, HUAWEI first and then Facebook; anything else falls through
     * to the email branch, so makeLogin(false, false, false, x) also means email. token is the
     * HUAWEI authorization code or the Facebook access token and is ignored for email. Each branch
     * keeps its button disabled and spinning until either the success callback or the failure
     * callback restores it.
     */
    private void makeLogin(Boolean byFacebook, Boolean byHuawei, Boolean byEmail, String token)
    {
        if (byHuawei)
        {
            //Show we are working...
            DrawableButtonExtensionsKt.showProgress(loginHuawei, progressParams -> {
                progressParams.setProgressColor(Color.WHITE);
                progressParams.setGravity(2);
                return Unit.INSTANCE;
            });

            loginHuawei.setEnabled(false);

            // The first lambda handles success and the second handles failure. Both re-enable the
            // button first, so the user can retry.
            MainApplication.getInstance().getWebInterface().postHuaweiLogin(token, msg -> {
                        loginHuawei.setEnabled(true);
                        DrawableButtonExtensionsKt.hideProgress(loginHuawei, getResources().getString(R.string.huawei));

                        try {
                            // Exceptions from showInfoAndFinish are only logged, which leaves the
                            // screen open with the button enabled again.
                            showInfoAndFinish(getString(R.string.login_succesful));
                        } catch (Exception e)
                        {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    },

                    msg -> {

                        loginHuawei.setEnabled(true);
                        DrawableButtonExtensionsKt.hideProgress(loginHuawei, getResources().getString(R.string.huawei));
                        MainApplication.getInstance().vibrateDevice(true);

                        //Any other error.
                        if (msg.what != 401)
                        {
                            showError(getString(R.string.unknown_error_please_retry));
                        }
                        else
                        {
                            try
                            {
                                JSONObject object = (JSONObject) msg.obj;
                                showError(object.getString("error"));
                            }
                            catch (JSONException e)
                            {
                                ExtensionsKt.printStackTrace(e);
                                showError(getString(R.string.unknown_error_please_retry));
                            }
                        }

                        return false;
                    });
        }
        else if (byFacebook)
        {
            //Show we are working...
            DrawableButtonExtensionsKt.showProgress(loginFacebook, progressParams -> {
                progressParams.setProgressColor(Color.WHITE);
                progressParams.setGravity(2);
                return Unit.INSTANCE;
            });

            loginFacebook.setEnabled(false);

            // Same flow as the HUAWEI branch, except that the label given back to hideProgress is
            // the literal "Facebook" rather than a string resource.
            MainApplication.getInstance().getWebInterface().postFacebookLogin(token, msg -> {
                        loginFacebook.setEnabled(true);
                        DrawableButtonExtensionsKt.hideProgress(loginFacebook, "Facebook");

                        try {
                            showInfoAndFinish(getString(R.string.login_succesful));
                        } catch (Exception e)
                        {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    },

                    msg -> {

                        loginFacebook.setEnabled(true);
                        DrawableButtonExtensionsKt.hideProgress(loginFacebook, "Facebook");
                        MainApplication.getInstance().vibrateDevice(true);

                        //Any other error.
                        if (msg.what != 401)
                        {
                            showError(getString(R.string.unknown_error_please_retry));
                        }
                        else
                        {
                            try
                            {
                                JSONObject object = (JSONObject) msg.obj;
                                showError(object.getString("error"));
                            }
                            catch (JSONException e)
                            {
                                ExtensionsKt.printStackTrace(e);
                                showError(getString(R.string.unknown_error_please_retry));
                            }
                        }

                        return false;
                    });
        }
        else //IF BY EMAIL
        {
            // Both fields are checked before any return, so every empty field is marked at once.
            // The single-space error puts the layout in its error state with no visible wording.
            if (editTextPassword.length() == 0) text_input_layout_password.setError(" "); else text_input_layout_password.setError(null);
            if (editTextUsername.length() == 0) text_input_layout_username.setError(" "); else text_input_layout_username.setError(null);

            // For example, with the username filled and the password empty, the password layout is
            // marked, the username error is cleared, the device vibrates and nothing is sent.
            if ((editTextPassword.length() == 0) || (editTextUsername.length() == 0))
            {
                MainApplication.getInstance().vibrateDevice(true);
                return;
            }

            // A non-empty username must also pass isEmailValid. If it fails, it is marked again
            // and no request is made.
            if (!MainApplication.getInstance().isEmailValid(editTextUsername.getText().toString()))
            {
                MainApplication.getInstance().vibrateDevice(true);
                text_input_layout_username.setError(" ");
                return;
            }
            else
            {
                text_input_layout_username.setError(null);
            }

            // The fields and the button stay disabled while the request runs, so the submitted
            // values cannot change; each callback enables them again.
            editTextUsername.setEnabled(false);
            editTextPassword.setEnabled(false);

            //Show we are working...
            DrawableButtonExtensionsKt.showProgress(loginEmail, progressParams -> {
                progressParams.setProgressColor(Color.WHITE);
                progressParams.setGravity(2);
                return Unit.INSTANCE;
            });

            loginEmail.setEnabled(false);

            // Username and password are read from the fields at submit time and sent as strings.
            MainApplication.getInstance().getWebInterface().postEmailLogin(editTextUsername.getText().toString(), editTextPassword.getText().toString(), msg -> {
                        try
                        {
                            editTextUsername.setEnabled(true);
                            editTextPassword.setEnabled(true);
                            loginEmail.setEnabled(true);
                            // Here hideProgress takes the label's resource id instead of a string.
                            DrawableButtonExtensionsKt.hideProgress(loginEmail, R.string.login);

                            showInfoAndFinish(getString(R.string.login_succesful));
                        }
                        catch (Exception e)
                        {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    },

                    msg -> {
                        try
                        {
                            editTextUsername.setEnabled(true);
                            editTextPassword.setEnabled(true);

                            loginEmail.setEnabled(true);
                            DrawableButtonExtensionsKt.hideProgress(loginEmail, R.string.login);

                            // Codes not listed fall to the generic retry snackbar. Only 403 and
                            // 423 avoid a snackbar.
                            switch (msg.what)
                            {
                                case 403: //Wrong username or password
                                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginHuaweiActivity.this);
                                    builder.setMessage(R.string.wrong_username_or_password);
                                    builder.setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) (dialog, which) -> {
                                        editTextUsername.setEnabled(true);
                                        editTextPassword.setEnabled(true);
                                        loginEmail.setEnabled(true);
                                    });
                                    AlertDialog alertDialog = builder.create();
                                    // The positive button can only be reached once the dialog is
                                    // shown, so the accent color is set in the show listener.
                                    alertDialog.setOnShowListener(dialog -> {
                                        Button buttonOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                        buttonOk.setTextColor(getResources().getColor(R.color.colorAccent));
                                    });
                                    alertDialog.show();
                                    MainApplication.getInstance().vibrateDevice(true);
                                    break;
                                case 423: //Email not confirmed yet, go to info
                                    // The info screen gets its title, button text, subtitle and
                                    // image through extras. This login screen stays open beneath
                                    // it.
                                    Intent intent = new Intent(LoginHuaweiActivity.this, CustomInfoActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("title", getString(R.string.confirm_email));
                                    intent.putExtra("button", getString(R.string.open_email_inbox_all_capital));
                                    intent.putExtra("subtitle", getString(R.string.please_check_your_mailbox_and_confirm_your_email_address));
                                    intent.putExtra("image", R.drawable.mail_blue);
                                    startActivity(intent);

                                    break;
                                case 529: //Too many failed login attempts
                                    showError(getString(R.string.too_many_failed_attempts_please_try_again_later));
                                    MainApplication.getInstance().vibrateDevice(true);

                                    editTextUsername.setEnabled(true);
                                    editTextPassword.setEnabled(true);
                                    loginEmail.setEnabled(true);
                                    break;
                                default:
                                    showError(getString(R.string.unknown_error_please_retry));
                                    MainApplication.getInstance().vibrateDevice(true);
                                    break;
                            }
                        }
                        catch (Exception e)
                        {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    });
        }
    }


    private void showInfoAndFinish(String message)
    {
        // The raw offset ignores daylight saving. For example, a UTC+1 zone gives 3600000 ms /
        // 1000 / 60 = 60 minutes, and a UTC-5 zone gives -300.
        java.util.TimeZone timeZone = new GregorianCalendar().getTimeZone();
        int mGMToffset = (int) timeZone.getRawOffset() / 1000 / 60; //Raw offset from milliseconds to minutes

        // Stores the post-login list target and a refresh flag in preferences before the screen
        // closes.
        MainApplication.getInstance().getPreferenceInterface().setGoToList(Constants.GO_TO_LIST_AFTER_LOGIN);
        MainApplication.getInstance().getPreferenceInterface().setRefreshAfterLogin(true);
        // Alerts are requested with callbacks that ignore the reply, so this screen does not wait
        // for them.
        MainApplication.getInstance().getWebInterface().getAlerts(msg -> false, msg2 -> false);


        // Sends the stored Onesignal player id with the offset in minutes. On success the current
        // user is saved as the Onesignal user; on failure that value is set to an empty string.
        MainApplication.getInstance().getWebInterface().setOnesignal(MainApplication.getInstance().getPreferenceInterface().getOnesignalPlayerId(), mGMToffset, msg -> {
            MainApplication.getInstance().getPreferenceInterface().setOnesignalUser(MainApplication.getInstance().getPreferenceInterface().getUser());
            return false;
        }, msg2 -> {
            MainApplication.getInstance().getPreferenceInterface().setOnesignalUser("");
            return false;
        });

        //Dismiss the keyboard before leaving
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }



        // The success message is given to the application object rather than shown here, because
        // finish follows at once.
        MainApplication.getInstance().setSnackbarMessage(message);
        finish();
    }

    /**
     * Shows a short top snackbar in red with white text inside the bound coordinator layout, so
     * the view binding must already have run.
     */
    private void showError(String message)
    {
        TSnackbar snackbar = TSnackbar.make(coordinatorLayout, message, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }
}
