/*
 * Signs a user in by email and password, by Facebook or by Google, and closes itself once the
 * server accepts the login. onCreate either hands off to LoginHuaweiActivity on Huawei builds, or
 * binds the layout, reads the modal and askToLogin extras, and prepares both SDK clients and the
 * button listeners. Each sign-in path ends in makeLogin. It disables the pressed button behind a
 * progress spinner, posts the credential or provider token through the application's web
 * interface, and routes the reply to showInfoAndFinish on success or to showError, a dialog or
 * another screen on failure. Google results arrive in onActivityResult under the GOOGLE_SIGN_IN
 * request code, and every other result is handed to the Facebook CallbackManager.
 */
package com.talrirex.coincodexapp.activities.login;

import static com.talrirex.coincodexapp.utilities.Constants.SHOW_LOGS;
import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.hideProgress;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.showProgress;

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
import com.talrirex.coincodexapp.views.EditTextV2;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatPinCodeActivity {

    //Declarations

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Shows the system close icon instead of its layout image when the screen is opened as modal.
     */
    @BindView(R.id.imageToolbarBack)
    ImageView imageToolbarBack;
    /**
     * The whole left toolbar area is the back target: it hides the keyboard and then finishes.
     */
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.buttonForgotPassword)
    Button buttonForgotPassword;
    @BindView(R.id.buttonDoNotHaveAccount)
    Button buttonDoNotHaveAccount;

    @BindView(R.id.editTextUsername)
    EditTextV2 editTextUsername;
    @BindView(R.id.editTextPassword)
    EditTextV2 editTextPassword;
    @BindView(R.id.loginEmail)
    Button loginEmail;
    @BindView(R.id.loginFacebook)
    Button loginFacebook;
    /**
     * Hidden Facebook LoginButton that the visible loginFacebook button clicks in code, so the
     * Facebook SDK runs the login and reports through callbackManager.
     */
    @BindView(R.id.loginFacebookHide)
    LoginButton loginFacebookHide;
    @BindView(R.id.loginGoogle)
    Button loginGoogle;

    /**
     * Built once in setupGoogle, which runs in onCreate before any listener is attached, so
     * signInWithGoogle can rely on it.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Defaults to true and is only overwritten from the intent after the Huawei check, so on the
     * Huawei hand-off path finish() still sees true and adds its stay/fade-out transition.
     */
    private Boolean modal = true;
    /**
     * When true, textPleaseLogin stays visible, and the no-account button opens registration even
     * in modal mode.
     */
    private Boolean askToLogin = false;

    //Request code for Google sign-in
    private int GOOGLE_SIGN_IN = 1234;

    //Facebook variables
    private CallbackManager callbackManager;
    /**
     * The only read permission requested from Facebook, passed to the hidden LoginButton in
     * setupFacebook.
     */
    private static final String EMAIL = "email";
    /**
     * Hidden in onCreate unless askToLogin is true.
     */
    @BindView(R.id.textPleaseLogin)
    TextView textPleaseLogin;

    /**
     * These wrappers carry the error mark that email login sets on an empty or invalid field.
     */
    @BindView(R.id.text_input_layout_username)
    TextInputLayout text_input_layout_username;
    @BindView(R.id.text_input_layout_password)
    TextInputLayout text_input_layout_password;

    //Override functions

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Huawei builds go to LoginHuaweiActivity instead. Only extras that are actually present
        // are copied, so that screen sees the same defaults it would get from an intent without
        // them.
        if(MainApplication.getInstance().isBuildHuawei()){
            Intent intentLogin = new Intent(this, LoginHuaweiActivity.class);
            if(getIntent().hasExtra("modal")){
                intentLogin.putExtra("modal", getIntent().getBooleanExtra("modal",false));
            }
            if(getIntent().hasExtra("askToLogin")){
                intentLogin.putExtra("askToLogin", getIntent().getBooleanExtra("askToLogin",false));
            }
            startActivity(intentLogin);
            overridePendingTransition(R.anim.fade_in, R.anim.stay);
            finish();
            // Returning here keeps the rest of onCreate, which needs the layout and the bound
            // views, from running after the hand-off.
            return;
        }

        setContentView(R.layout.activity_login);
        // Binding must come before every use of the @BindView fields below, including
        // setCoordinatorLayout and the listeners.
        ButterKnife.bind(this);
        setCoordinatorLayout(coordinatorLayout);

        // A missing extra yields false for both flags, replacing the field defaults.
        modal = getIntent().getBooleanExtra("modal", false);
        askToLogin = getIntent().getBooleanExtra("askToLogin", false);

        setupGoogle();

        //Edit texts
        registerForContextMenu(editTextUsername);
        // Each field is registered for a context menu, so onCreateContextMenu can offer a Paste
        // item for it.
        editTextUsername.setTextIsSelectable(true);
        editTextUsername.setFocusableInTouchMode(true);

        registerForContextMenu(editTextPassword);
        editTextPassword.setTextIsSelectable(true);
        editTextPassword.setFocusableInTouchMode(true);

        // setupFacebook also creates callbackManager, which onActivityResult calls for every
        // non-Google result.
        setupFacebook();

        // A still-valid Facebook session from an earlier login is logged out, so the Facebook
        // button runs a fresh login that returns a new token for the server.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            LoginManager.getInstance().logOut();
        }

        if (modal){
            imageToolbarBack.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
        }

        if (!askToLogin){
            textPleaseLogin.setVisibility(View.GONE);
        }

        setupListeners();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // No Paste item is added when the clipboard holds no text or an empty one.
        if(clipboard.getText()!=null){

            if (clipboard.getText().length() > 0) {

                // The item id is set to the id of the pressed field, which lets
                // onContextItemSelected find that field again.
                menu.add(0,v.getId(),0,"Paste");
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        findViewById(item.getItemId()).getContext();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Because the item id equals the id of the field that opened the menu, this lookup returns
        // that EditTextV2. Its whole text is replaced by the clipboard text rather than inserted
        // at the cursor.
        EditTextV2 et = findViewById(item.getItemId());
        et.setText(clipboard.getText());

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        try{
            // Records a visit under the simple class name, here LoginActivity. Any failure is only
            // logged, so it cannot stop the screen from resuming.
            MainApplication.getInstance().addReport(this.getClass().getSimpleName(), null, null, null);
        }catch(Exception e){ printStackTrace(e); }

    }

    @Override
    public void finish() {
        super.finish();

        // Modal screens leave with a fade-out while the screen below stays. Setting the transition
        // right after super.finish() applies it to this exit.
        if (modal)
            overridePendingTransition(R.anim.stay, R.anim.fade_out);
    }

    private void setupListeners(){

        loginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The base class's setSkipPin is called before the Facebook or Google sign-in
                // screen opens; the email button does not call it.
                LoginActivity.super.setSkipPin();
                // The click starts the Facebook SDK login. Its result comes back through
                // onActivityResult to callbackManager and then to the callback registered in
                // setupFacebook.
                loginFacebookHide.callOnClick();
            }
        });

        loginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.super.setSkipPin();
                signInWithGoogle();
            }
        });

        loginEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments are (facebook, google, email, token). Email login reads the
                // credentials from the fields, so no token is passed.
                makeLogin(false,false, true, null);
            }
        });

        buttonForgotPassword.getPaint().setUnderlineText(true);
        buttonForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intentForgotPassword = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing ForgotPasswordActivity in the task
                // instead of stacking a second one.
                intentForgotPassword.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentForgotPassword);
                overridePendingTransition(R.anim.fade_in, R.anim.stay);

            }
        });


        buttonDoNotHaveAccount.setPaintFlags(buttonDoNotHaveAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonDoNotHaveAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A modal opened without askToLogin simply closes. Otherwise registration opens as
                // a modal on top of this screen.
                if(modal && !askToLogin){
                    finish();
                }else{
                    Intent intentRegister = new Intent(LoginActivity.this, RegisterActivity.class);
                    intentRegister.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intentRegister.putExtra("modal", true);
                    startActivity(intentRegister);
                    overridePendingTransition(R.anim.fade_in, R.anim.stay);
                }

            }
        });

        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewClick) {
                try{
                    // The keyboard is hidden before finishing. Errors here are only logged, so
                    // finish() still runs.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }catch(Exception e){ printStackTrace(e); }

                finish();
            }
        });

    }

    //region GOOGLE

    private void setupGoogle(){

        // Requesting an ID token for the server client id is what makes account.getIdToken()
        // available in handleGoogleSignInResult. That token, not the account id, is what the
        // server receives.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_sign_in_server_client_id))
            .requestEmail()
            .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    //endregion

    //region FACEBOOK

    private void setupFacebook(){

        FacebookSdk.sdkInitialize(getApplicationContext());
        // callbackManager links the hidden LoginButton to the callback below. onActivityResult
        // must forward results to it, or none of the three callback methods runs.
        callbackManager = CallbackManager.Factory.create();
        loginFacebookHide.setReadPermissions(Arrays.asList(EMAIL));
        loginFacebookHide.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {

                // The Facebook access token string is the only credential sent to the server.
                makeLogin(true,false, false, loginResult.getAccessToken().getToken());

            }

            // A cancelled Facebook login leaves the screen unchanged, with no message and no
            // vibration.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {

                MainApplication.getInstance().vibrateDevice(true);
                if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("FB LOGIN ERROR", exception.getMessage());
                // The SDK's exception message is appended directly to the localized error prefix.
                showError(getString(R.string.error_facebook_login) + exception.getMessage());

            }
        });

    }

    //endregion

    //region GOOGLE

    private void signInWithGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result returns to onActivityResult with requestCode GOOGLE_SIGN_IN, which routes it
        // to handleGoogleSignInResult.
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == GOOGLE_SIGN_IN) {
            // ApiException is handled inside handleGoogleSignInResult. Any other exception thrown
            // while reading the result vibrates the device and shows the generic Google error.
            try {
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                LogInterface.INSTANCE.writeLog("GOOGLELOGIN",task.toString());
                handleGoogleSignInResult(task);
            }catch(Exception e){
                MainApplication.getInstance().vibrateDevice(true);
                printStackTrace(e);
                showError(getString(R.string.error_google_login));
            }
        }else{
            // Every other request code goes to the Facebook callbackManager, which delivers a
            // login result to the callback from setupFacebook.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {

        try {
            // getResult rethrows a sign-in failure as ApiException, so the code below runs only
            // for a signed-in account.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            // Without an ID token there is nothing to send to the server, so the method returns
            // with no message. No button has been disabled at this point, so nothing needs
            // restoring.
            if (account.getIdToken() == null){
                return;
            }
            if (SHOW_LOGS) LogInterface.INSTANCE.writeLog("API GOOGLE", account.getEmail() + "...");
            if (SHOW_LOGS) LogInterface.INSTANCE.writeLog("API GOOGLE", account.getDisplayName() + "...");
            if (SHOW_LOGS) LogInterface.INSTANCE.writeLog("API GOOGLE", account.getId() + "...");


            makeLogin(false,true, false, account.getIdToken());

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.

            if(e.getStatusCode()!=12501){ //User cancelled
                // Any other status code is logged with its exception and shown as the generic
                // retry error; the status compared above gets no message at all.
                Log.w("G_SIGNIN", "handleSignInResult:error", e);
                showError(getString(R.string.unknown_error_please_retry));
            }


        }
    }


    //endregion



    //region USE LOGIN

    private void makeLogin(Boolean facebook, Boolean google, Boolean email, String token){

        // Exactly one branch runs, checked in the order google, facebook, email. A call with both
        // google and facebook true takes the Google branch.
        if (google){

            // The button shows a white spinner and is disabled, so a second tap cannot post
            // another login while this one is pending.
            showProgress(loginGoogle, (params) -> {
                params.setProgressColor(Color.WHITE);
                params.setGravity(2);
                return Unit.INSTANCE;
            });
            loginGoogle.setEnabled(false);

            // postGoogleLogin takes a success callback and an error callback, each returning
            // false. Both callbacks first re-enable the button and restore its "Google" label.
            MainApplication.getInstance().getWebInterface().postGoogleLogin(token,
                    (message) -> {
                        loginGoogle.setEnabled(true);
                        hideProgress(loginGoogle,"Google");
                        try{

                            showInfoAndFinish(getString(R.string.login_succesful));

                        }catch(Exception e){ printStackTrace(e); }

                        return false;
                    },
                    (message) -> {
                        loginGoogle.setEnabled(true);
                        hideProgress(loginGoogle,"Google");
                        MainApplication.getInstance().vibrateDevice(true);
                        switch (message.what){
                            // A 401 reply carries a JSONObject in message.obj, and its "error"
                            // string is shown as is. If that key is missing, getString throws and
                            // the generic retry message appears instead.
                            case 401:

                                try {
                                    showError(((JSONObject)message.obj).getString("error"));
                                } catch (JSONException e) {
                                    printStackTrace(e);
                                    showError(getString(R.string.unknown_error_please_retry));
                                }

                                break;
                            default:

                                showError(getString(R.string.unknown_error_please_retry));

                                break;
                        }
                        return false;
                    });

        }else if (facebook){

            showProgress(loginFacebook, (params) -> {
                params.setProgressColor(Color.WHITE);
                params.setGravity(2);
                return Unit.INSTANCE;
            });
            loginFacebook.setEnabled(false);

            // Same flow as the Google branch, but it posts the Facebook access token and restores
            // the "Facebook" label.
            MainApplication.getInstance().getWebInterface().postFacebookLogin(token,
                    (message) -> {
                        loginFacebook.setEnabled(true);
                        hideProgress(loginFacebook,"Facebook");
                        try{

                            showInfoAndFinish(getString(R.string.login_succesful));
                        }catch(Exception e){ printStackTrace(e); }

                        return false;
                    },
                    (message) -> {
                        loginFacebook.setEnabled(true);
                        hideProgress(loginFacebook,"Facebook");
                        MainApplication.getInstance().vibrateDevice(true);
                        switch (message.what){
                            case 401:

                                try {
                                    showError(((JSONObject)message.obj).getString("error"));
                                } catch (JSONException e) {
                                    printStackTrace(e);
                                    showError(getString(R.string.unknown_error_please_retry));
                                }


                                break;
                            default:
                                showError(getString(R.string.unknown_error_please_retry));
                                break;
                        }
                        return false;
                    });


        }else{

            // Both fields are checked before any return, so each field's error mark is set or
            // cleared in this pass. The single space is a non-empty error, which switches the
            // layout to its error state without readable text.
            if(editTextPassword.length() == 0)
                text_input_layout_password.setError(" ");
            else
                text_input_layout_password.setError(null);

            if(editTextUsername.length() == 0)
                text_input_layout_username.setError(" ");
            else
                text_input_layout_username.setError(null);

            // With either field empty, the login stops here after a vibration and nothing is sent.
            if(editTextPassword.length() == 0 || editTextUsername.length() == 0){

                MainApplication.getInstance().vibrateDevice(true);
                return;
            }

            // The username must pass isEmailValid; if it fails, the username field gets the error
            // mark again and no request is made.
            if (!MainApplication.getInstance().isEmailValid(editTextUsername.getText().toString())){
                MainApplication.getInstance().vibrateDevice(true);

                text_input_layout_username.setError(" ");
                return;
            }else{
                text_input_layout_username.setError(null);
            }

            // Both fields and the button stay disabled until one of the callbacks below re-enables
            // them.
            editTextUsername.setEnabled(false);
            editTextPassword.setEnabled(false);

            showProgress(loginEmail, (params) -> {
                params.setProgressColor(Color.WHITE);
                params.setGravity(2);
                return Unit.INSTANCE;
            });
            loginEmail.setEnabled(false);

            MainApplication.getInstance().getWebInterface().postEmailLogin(editTextUsername.getText().toString(), editTextPassword.getText().toString(),
                    (message) -> {
                        // The whole success path sits in one try. If restoring the views throws,
                        // the error is logged and showInfoAndFinish is not reached.
                        try {
                            editTextUsername.setEnabled(true);
                            editTextPassword.setEnabled(true);
                            loginEmail.setEnabled(true);
                            hideProgress(loginEmail, R.string.login);

                            showInfoAndFinish(getString(R.string.login_succesful));

                        } catch (Exception e) {
                            printStackTrace(e);
                        }
                        return false;
                    },
                    (message) -> {
                        try {
                            // The views are re-enabled before the status is checked, so every
                            // error case leaves the form usable.
                            editTextUsername.setEnabled(true);
                            editTextPassword.setEnabled(true);
                            loginEmail.setEnabled(true);
                            hideProgress(loginEmail, R.string.login);

                            switch (message.what) {
                                // 403 opens a wrong-username-or-password dialog, with an OK button
                                // in the accent colour, and then vibrates.
                                case 403:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                                    builder.setMessage(R.string.wrong_username_or_password);
                                    builder.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            editTextUsername.setEnabled(true);
                                            editTextPassword.setEnabled(true);
                                            loginEmail.setEnabled(true);

                                        }
                                    });
                                    final AlertDialog alertDialog = builder.create();
                                    // getButton returns the button only after the dialog is shown,
                                    // so its colour is set in the show listener.
                                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(DialogInterface dialog) {
                                            Button amount = (alertDialog).getButton(DialogInterface.BUTTON_POSITIVE);
                                            amount.setTextColor(getResources().getColor(R.color.colorAccent));
                                        }
                                    });
                                    alertDialog.show();

                                    MainApplication.getInstance().vibrateDevice(true);

                                    break;
                                // 423 opens CustomInfoActivity asking the user to confirm their
                                // email address. The login screen stays open underneath, and
                                // nothing vibrates.
                                case 423:
                                    Intent intentConfirmEmail = new Intent(LoginActivity.this, CustomInfoActivity.class);
                                    intentConfirmEmail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intentConfirmEmail.putExtra("title",  getString(R.string.confirm_email));
                                    intentConfirmEmail.putExtra("button",getString(R.string.open_email_inbox_all_capital));
                                    intentConfirmEmail.putExtra("subtitle", getString(R.string.please_check_your_mailbox_and_confirm_your_email_address));
                                    intentConfirmEmail.putExtra("image", R.drawable.mail_blue);
                                    startActivity(intentConfirmEmail);
                                    break;
                                // 529 shows the too-many-attempts message in the red snackbar and
                                // vibrates.
                                case 529:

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

                        } catch (Exception e) {
                            printStackTrace(e);
                        }
                        return false;
                    });

        }

    }

    /**
     * Shared end of every successful login. It sets the go-to-list and refresh-after-login
     * preferences, sends an alerts request whose callbacks ignore the result, and registers the
     * OneSignal player id together with the device's UTC offset. The stored OneSignal user becomes
     * the current user on success and an empty string on failure. finish() is called right after
     * these calls, without waiting for their callbacks, and the success message is first handed to
     * MainApplication through setSnackbarMessage.
     */
    private void showInfoAndFinish(String message){

        TimeZone tz = new GregorianCalendar().getTimeZone();

        // Converts the raw offset from milliseconds to minutes, ignoring daylight saving. For
        // UTC+2, 7,200,000 ms becomes 7,200 s and then 120 minutes; west of UTC the value is
        // negative, e.g. -300 for UTC-5.
        int timezone = (tz.getRawOffset() / 1000) / 60; //Offset UTC

        MainApplication.getInstance().getPreferenceInterface().setGoToList(Constants.GO_TO_LIST_AFTER_LOGIN);
        MainApplication.getInstance().getPreferenceInterface().setRefreshAfterLogin(true);

        MainApplication.getInstance().getWebInterface().getAlerts((message1)->{ return false; },(message1)->{ return false; });
        MainApplication.getInstance().getWebInterface().setOnesignal(MainApplication.getInstance().getPreferenceInterface().getOnesignalPlayerId(), timezone,
                (message4)->{
                    // The current user is recorded as the OneSignal user only after the server
                    // accepts the registration.
                    MainApplication.getInstance().getPreferenceInterface().setOnesignalUser(MainApplication.getInstance().getPreferenceInterface().getUser());
                    return false;
                },
                (message4)->{
                    MainApplication.getInstance().getPreferenceInterface().setOnesignalUser("");
                    return false;
                });

        // The keyboard is hidden before finishing. A failure here is only logged, so the message
        // is still stored and the screen still closes.
        try{ View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch(Exception e){ printStackTrace(e); }

        MainApplication.getInstance().setSnackbarMessage(message);

        // Goes through the overridden finish(), so a modal login also gets its fade-out transition
        // here.
        finish();

    }

    /**
     * Shows the message in a short TSnackbar anchored to coordinatorLayout, with a red background
     * and white text. It needs the bound coordinatorLayout, which exists only after onCreate has
     * passed the Huawei check and bound the views.
     */
    private void showError(String message){
        TSnackbar snackbar = TSnackbar
                .make(coordinatorLayout, message, TSnackbar.LENGTH_SHORT);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));
        CoordinatorLayout.LayoutParams params =(CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        snackbarView.setLayoutParams(params);

        snackbar.show();
    }

    //endregion
}
