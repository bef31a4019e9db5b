/*
 * Creates a user account either by email, with a captcha step, or through Facebook or Google
 * sign-in. onCreate either forwards the request to RegisterHuaweiActivity or binds the views, sets
 * up both sign-in SDKs and wires the button handlers in setupListeners. On the email path, the
 * submit handler validates the fields, locks the inputs and shows a full-screen captcha WebView;
 * the page then calls getToken through the JavaScript bridge, which posts the registration and
 * opens a confirm-email screen on success. On the social paths, results come back through
 * onActivityResult or the Facebook callback into makeLogin, which posts the provider token and
 * ends in showInfoAndFinish. The modal flag and the captcha dialog field d are the state shared
 * across these steps.
 */
package com.talrirex.coincodexapp.activities.register;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.hideProgress;
import static com.github.razir.progressbutton.DrawableButtonExtensionsKt.showProgress;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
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
import com.github.razir.progressbutton.ProgressParams;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field bound below is filled by ButterKnife.bind in onCreate and is null until then, so
 * nothing may touch these views earlier in the lifecycle.
 */
public class RegisterActivity extends AppCompatPinCodeActivity {
    @BindView(R.id.loginFacebook)
    Button loginFacebook;
    @BindView(R.id.loginFacebookHide)
    LoginButton loginFacebookHide;
    @BindView(R.id.loginGoogle)
    Button loginGoogle;
    @BindView(R.id.registerEmail)
    Button registerEmail;
    @BindView(R.id.textTermsOfServiceLink)
    TextView textTermsOfServiceLink;
    @BindView(R.id.textAnd)
    TextView textAnd;
    @BindView(R.id.textPrivacyPolicyLink)
    TextView textPrivacyPolicyLink;
    @BindView(R.id.checkBoxSubscribe)
    CheckBox checkBoxSubscribe;
    @BindView(R.id.checkBoxAgree)
    CheckBox checkBoxAgree;
    @BindView(R.id.textIAgree)
    TextView textIAgree;
    @BindView(R.id.buttonAlreadyAMember)
    Button buttonAlreadyAMember;
    @BindView(R.id.editTextPassword)
    EditTextV2 editTextPassword;
    @BindView(R.id.editTextReenterPassword)
    EditTextV2 editTextReenterPassword;
    @BindView(R.id.editTextUsername)
    EditTextV2 editTextUsername;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.imageToolbarBack)
    ImageView imageToolbarBack;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.text_input_layout_username)
    TextInputLayout text_input_layout_username;
    @BindView(R.id.text_input_layout_password)
    TextInputLayout text_input_layout_password;
    @BindView(R.id.text_input_layout_reenter_password)
    TextInputLayout text_input_layout_reenter_password;
    /**
     * Holds the captcha dialog. It stays null until the first valid email submit. getToken
     * dismisses it, so the page may only call getToken after the dialog has been built.
     */
    Dialog d = null;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * The initial true is replaced in onCreate by the "modal" extra, which defaults to false. It
     * keeps its initial value only on the early forwarding path.
     */
    private Boolean modal = true;
    /**
     * Read from the "askToLogin" extra in onCreate. The forwarding path copies the raw extra
     * instead of using this field.
     */
    private Boolean askToLogin = false;
    /**
     * Request code that onActivityResult uses to tell the Google result apart. Every other request
     * code is handed to the Facebook callback manager.
     */
    private int GOOGLE_SIGN_IN = 1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are copied only when they are present, so the target activity still sees an
        // absent extra as absent rather than as false.
        if (MainApplication.getInstance().isBuildHuawei()){
            Intent intent = new Intent(RegisterActivity.this, RegisterHuaweiActivity.class);
            if (getIntent().hasExtra("modal")){
                intent.putExtra("modal", getIntent().getBooleanExtra("modal", false));
            }
            if (getIntent().hasExtra("askToLogin")){
                intent.putExtra("askToLogin", getIntent().getBooleanExtra("askToLogin", false));
            }
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.stay);
            // finish() runs the overridden finish below. Because modal still holds its initial
            // true at this point, the stay/fade_out transition is applied after the fade_in set
            // just above. The return stops the rest of setup from running on a finished activity.
            finish();
            return;
        }

        setContentView(R.layout.activity_register);
        // Binding must happen before any bound view is used, including the coordinator layout
        // handed to the base class on the next line.
        ButterKnife.bind(this);
        setCoordinatorLayout(coordinatorLayout);
        this.modal = getIntent().getBooleanExtra("modal", false);
        this.askToLogin = getIntent().getBooleanExtra("askToLogin", false);

        // The Google client has to exist before setupListeners, because the loginGoogle click
        // calls signInWithGoogle, which reads mGoogleSignInClient.
        setupGoogle();


        // Registering each field makes a long press call onCreateContextMenu with that field as v.
        // Its view id then becomes the menu item id that onContextItemSelected uses to find the
        // field again.
        registerForContextMenu(editTextUsername);
        editTextUsername.setTextIsSelectable(true);
        editTextUsername.setFocusableInTouchMode(true);
        registerForContextMenu(editTextPassword);
        editTextPassword.setTextIsSelectable(true);
        editTextPassword.setFocusableInTouchMode(true);
        registerForContextMenu(editTextReenterPassword);
        editTextReenterPassword.setTextIsSelectable(true);
        editTextReenterPassword.setFocusableInTouchMode(true);

        // setupFacebook creates callbackManager, which onActivityResult needs for every result
        // that is not the Google one.
        setupFacebook();

        // A live Facebook session is logged out so that the hidden login button always starts a
        // fresh login and yields a new token for makeLogin.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            LoginManager.getInstance().logOut();
        }

        // In modal use the toolbar shows a close icon instead of the back image. Both still just
        // call finish through layoutLeftButton.
        if (this.modal) {
            this.imageToolbarBack.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
        }
        setupListeners();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Adds a single paste item whose id is the pressed view's id, and only when the clipboard
        // holds non-empty text. For example, an empty clipboard produces no menu at all.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        //If there's nothing to paste, don't offer 'paste'
        if ((clipboard.getText() != null) &&
                (clipboard.getText().length() > 0)) {
            menu.add(0, v.getId(), 0, R.string.paste);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id is a view id set in onCreateContextMenu. The cast assumes the menu came from
        // one of the three registered EditTextV2 fields. setText replaces the whole field content
        // with the clipboard text; it does not insert at the cursor.
        Context context = findViewById(item.getItemId()).getContext();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ((EditTextV2) findViewById(item.getItemId())).setText(clipboard.getText());
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reports the screen name on every resume. Any failure is only logged, so onResume
            // always completes.
            MainApplication.getInstance().addReport(this.getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    @Override
    public void finish() {
        // This runs on every finish path, including the success flows, so a modal screen always
        // fades out over a stationary underlying screen.
        super.finish();
        if (this.modal) {
            overridePendingTransition(R.anim.stay, R.anim.fade_out);
        }
    }

    private void setupListeners() {

        // Android picks the first state set that matches. An unchecked box is tinted with the
        // less-important text color and a checked box with white. Both checkboxes share this one
        // list.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                },
                new int[]{
                        ContextCompat.getColor(this, R.color.colorV2textLessImportant),
                        ContextCompat.getColor(this, R.color.colorV2white)
                }
        );


        checkBoxSubscribe.setButtonTintList(colorStateList);
        checkBoxAgree.setButtonTintList(colorStateList);
        // Nothing reacts to the subscribe box while it changes. Its state is read only when
        // getToken posts the registration.
        checkBoxSubscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        checkBoxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box clears any error shown on it. Unchecking leaves the error state
                // unchanged.
                if (isChecked) {
                    checkBoxAgree.setError(null);
                }
            }
        });
        // The terms and privacy texts are underlined through their Paint. Tapping either one opens
        // a browser with an ACTION_VIEW intent.
        this.textTermsOfServiceLink.getPaint().setUnderlineText(true);
        this.textTermsOfServiceLink.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://talrirex.com/page/terms-of-service/"));
                startActivity(intent);
            }
        });
        this.textPrivacyPolicyLink.getPaint().setUnderlineText(true);
        this.textPrivacyPolicyLink.setOnClickListener(new android.view.View.OnClickListener()

        {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://talrirex.com/page/privacy-policy/"));
                startActivity(intent);
            }
        });

        // setSkipPin is called before control leaves for the external sign-in UI. A click on the
        // hidden LoginButton starts the Facebook flow, whose result arrives through the callback
        // registered in setupFacebook.
        this.loginFacebook.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view) {
                setSkipPin();
                loginFacebookHide.callOnClick();
            }
        });

        // Same order as the Facebook button: setSkipPin first, then the Google sign-in intent. Its
        // result comes back in onActivityResult under GOOGLE_SIGN_IN.
        this.loginGoogle.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view) {
                setSkipPin();
                signInWithGoogle();
            }
        });
        this.registerEmail.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view) {
                Drawable error = getResources().getDrawable(android.R.drawable.stat_notify_error);
                error.setTint(getResources().getColor(R.color.colorV2red));
                error.setBounds(0, 0, error.getIntrinsicWidth(), error.getIntrinsicHeight());
                // A single-space error marks the field in error style with no readable message.
                // The three field checks run one after another without stopping, so every empty or
                // invalid field is marked on the same tap.
                if (editTextReenterPassword.length() == 0) {
                    RegisterActivity.this.text_input_layout_reenter_password.setError(" ");
                } else {
                    RegisterActivity.this.text_input_layout_reenter_password.setError(null);
                }
                if (editTextPassword.length() == 0) {
                    RegisterActivity.this.text_input_layout_password.setError(" ");
                } else {
                    RegisterActivity.this.text_input_layout_password.setError(null);
                }
                // The username must be both non-empty and accepted by isEmailValid. Otherwise it
                // is marked, and that same condition sends control into the incomplete-fields
                // branch below.
                if (editTextUsername.length() == 0) {
                    RegisterActivity.this.text_input_layout_username.setError(" ");
                } else if (!MainApplication.getInstance().isEmailValid(editTextUsername.getText().toString())) {
                    RegisterActivity.this.text_input_layout_username.setError(" ");
                } else {
                    RegisterActivity.this.text_input_layout_username.setError(null);
                }

                // The mismatch test comes first. For example, "abc" against "abd" marks both
                // password fields and shows the snackbar even if the username is empty. Two empty
                // passwords are equal, so they fall through to the next branch instead.
                if (!editTextReenterPassword.getText().toString().equals(editTextPassword.getText().toString())) {
                    // Set error message for password field
                    RegisterActivity.this.text_input_layout_reenter_password.setError(" ");
                    RegisterActivity.this.text_input_layout_password.setError(" ");
                    showError(getString(R.string.passwords_do_not_match));
                    MainApplication.getInstance().vibrateDevice(true);
                } else if (editTextReenterPassword.length() == 0 || editTextPassword.length() == 0 || editTextUsername.length() == 0 ||
                        !MainApplication.getInstance().isEmailValid(editTextUsername.getText().toString())) {

                    // Fields are incomplete or the email is invalid. The agreement texts go back
                    // to grey and the device vibrates; the field markers set above are the only
                    // visible cue, with no snackbar.
                    RegisterActivity.this.checkBoxAgree.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textIAgree.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textAnd.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textPrivacyPolicyLink.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textTermsOfServiceLink.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    MainApplication.getInstance().vibrateDevice(true);
                } else if (!checkBoxAgree.isChecked()) {
                    // Every field is valid but the terms box is unchecked, so the whole agreement
                    // line turns red.
                    RegisterActivity.this.checkBoxAgree.setTextColor(getResources().getColor(R.color.colorV2red));
                    RegisterActivity.this.textIAgree.setTextColor(getResources().getColor(R.color.colorV2red));
                    RegisterActivity.this.textAnd.setTextColor(getResources().getColor(R.color.colorV2red));
                    RegisterActivity.this.textPrivacyPolicyLink.setTextColor(getResources().getColor(R.color.colorV2red));
                    RegisterActivity.this.textTermsOfServiceLink.setTextColor(getResources().getColor(R.color.colorV2red));

                    MainApplication.getInstance().vibrateDevice(true);
                } else {

                    // All checks passed. The agreement line is reset to grey before the button
                    // switches to its progress spinner.
                    RegisterActivity.this.checkBoxAgree.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textIAgree.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textAnd.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textPrivacyPolicyLink.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    RegisterActivity.this.textTermsOfServiceLink.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

                    showProgress(registerEmail, new Function1<ProgressParams, Unit>() {

                        @Override
                        public Unit invoke(ProgressParams progressParams) {
                            progressParams.setProgressColor(Color.WHITE);
                            progressParams.setGravity(2);
                            return Unit.INSTANCE;
                        }
                    });

                    // Every input and the submit button are locked, so the values sent later by
                    // getToken cannot change while the captcha and the request are in flight. They
                    // are unlocked by the close icon, by cancelling, or by either request
                    // callback.
                    editTextUsername.setEnabled(false);
                    editTextPassword.setEnabled(false);
                    editTextReenterPassword.setEnabled(false);
                    checkBoxAgree.setEnabled(false);
                    checkBoxSubscribe.setEnabled(false);
                    registerEmail.setEnabled(false);

                    // The dialog content is built in code: a vertical layout that right-aligns a
                    // close icon above a WebView filling the rest.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);

                    LinearLayout linear = new LinearLayout(RegisterActivity.this);
                    linear.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    linear.setGravity(Gravity.RIGHT);
                    linear.setOrientation(LinearLayout.VERTICAL);

                    ImageView closeImage = new ImageView(RegisterActivity.this);
                    closeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_x_black));
                    linear.addView(closeImage);

                    // The close icon is 16dp square with 6dp margins on all sides, converted to
                    // pixels for the current screen density.
                    LinearLayout.LayoutParams closeImageLayoutParams = new LinearLayout.LayoutParams(
                            MainApplication.convertDpToPixel(16, RegisterActivity.this),
                            MainApplication.convertDpToPixel(16, RegisterActivity.this));
                    closeImageLayoutParams.setMargins(MainApplication.convertDpToPixel(6, RegisterActivity.this), MainApplication.convertDpToPixel(6, RegisterActivity.this),
                            MainApplication.convertDpToPixel(6, RegisterActivity.this), MainApplication.convertDpToPixel(6, RegisterActivity.this));

                    closeImage.setLayoutParams(closeImageLayoutParams);

                    WebView WBView = new WebView(RegisterActivity.this);
                    WBView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    // The page needs JavaScript. It reaches this activity under the name
                    // "AndroidFunction", and only methods annotated with @JavascriptInterface,
                    // here getToken, can be called from it.
                    WBView.getSettings().setJavaScriptEnabled(true);
                    WBView.addJavascriptInterface(RegisterActivity.this, "AndroidFunction");
                    WBView.loadUrl("https://talrirex.com/apps/coincodexuser/captcha.html?v=2");
                    // Links to the registration site's own host over https stay inside the
                    // WebView. Any other http or https link opens externally, and a launch failure
                    // is only logged. Any other scheme, such as mailto, is dropped. Returning true
                    // in every case means the WebView never navigates on its own.
                    WBView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Uri uri = Uri.parse(url);
                            String scheme = uri.getScheme();
                            if ("https".equalsIgnoreCase(scheme) && "talrirex.com".equalsIgnoreCase(uri.getHost())) {
                                view.loadUrl(url);
                            } else if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                } catch (Exception e) {
                                    printStackTrace(e);
                                }
                            }
                            return true;
                        }
                    });
                    linear.addView(WBView);

                    // The dialog is stored in the field here so that getToken can dismiss it
                    // later.
                    d = builder.setView(linear).create();
                    // Cancelling the dialog with back or an outside tap is routed to the close
                    // icon's click, so the inputs are unlocked and the button label restored
                    // exactly as with the icon.
                    d.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
                        public void onCancel(android.content.DialogInterface dialog) {
                            closeImage.callOnClick();
                        }
                    });

                    // The dialog's current window attributes are copied so that only width and
                    // height change to full screen. They are applied after show().
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(d.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    d.show();
                    d.getWindow().setAttributes(lp);

                    // Closing without solving the captcha dismisses the dialog, unlocks all inputs
                    // and puts the register label back on the button.
                    closeImage.setOnClickListener(new android.view.View.OnClickListener() {
                        public void onClick(View v) {
                            d.dismiss();
                            editTextUsername.setEnabled(true);
                            editTextPassword.setEnabled(true);
                            editTextReenterPassword.setEnabled(true);
                            checkBoxAgree.setEnabled(true);
                            checkBoxSubscribe.setEnabled(true);
                            registerEmail.setEnabled(true);
                            hideProgress(registerEmail, R.string.register);
                        }
                    });
                }
            }

        });
        // The underline flag is ORed into the existing paint flags so that the other flags are
        // kept.
        buttonAlreadyAMember.setPaintFlags(buttonAlreadyAMember.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonAlreadyAMember.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In modal use this screen simply closes and reveals its caller. Otherwise
                // LoginActivity is opened as modal, with CLEAR_TOP and SINGLE_TOP so that an
                // existing instance in the task is brought forward rather than stacked. In that
                // case this activity is not finished.
                if (RegisterActivity.this.modal) {
                    RegisterActivity.this.finish();
                } else {
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("modal", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.stay);
                }
            }
        });
        // The soft keyboard is hidden first, and any failure there is only logged, so finish is
        // always reached.
        layoutLeftButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View viewClick) {
                try {
                    View view = RegisterActivity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) RegisterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    printStackTrace(e);
                }
                RegisterActivity.this.finish();
            }
        });


    }

    /**
     * Called by the captcha page, on the WebView's script thread rather than the main thread, so
     * all view work is posted with runOnUiThread. It returns true at once, before the request even
     * starts. It sends the captcha token, the three field texts and both checkbox states.
     */
    @JavascriptInterface
    public boolean getToken(String userResponseToken) {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        d.dismiss();
                        MainApplication.getInstance().getWebInterface().postEmailRegister(userResponseToken, editTextUsername.getText().toString(),
                                editTextPassword.getText().toString(), editTextReenterPassword.getText().toString(), checkBoxAgree.isChecked(), checkBoxSubscribe.isChecked(), new Handler.Callback() {
                                    // Success: the form is unlocked and the label restored, then a
                                    // confirm-email info screen is opened and this activity
                                    // finishes. Any exception on the way is logged, not shown to
                                    // the user.
                                    public boolean handleMessage(Message msg) {
                                        try {
                                            editTextUsername.setEnabled(true);
                                            editTextPassword.setEnabled(true);
                                            editTextReenterPassword.setEnabled(true);
                                            checkBoxAgree.setEnabled(true);
                                            checkBoxSubscribe.setEnabled(true);
                                            registerEmail.setEnabled(true);
                                            hideProgress(registerEmail, R.string.register);

                                            Intent intent = new Intent(RegisterActivity.this, CustomInfoActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("title", RegisterActivity.this.getString(R.string.confirm_email));
                                            intent.putExtra("button", RegisterActivity.this.getString(R.string.open_email_inbox_all_capital));
                                            intent.putExtra("subtitle", RegisterActivity.this.getString(R.string.please_check_your_mailbox_and_confirm_your_email_address));
                                            intent.putExtra("image", R.drawable.mail_blue);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.fade_in, R.anim.stay);
                                            RegisterActivity.this.finish();
                                        } catch (Exception e) {
                                            printStackTrace(e);
                                        }
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    // Failure: the form is unlocked first, then msg.what is read
                                    // as the server status. For example, 409 shows the
                                    // already-registered text, while an unlisted status such as
                                    // 500 shows the generic unknown-error string.
                                    public boolean handleMessage(Message msg) {
                                        editTextUsername.setEnabled(true);
                                        editTextPassword.setEnabled(true);
                                        editTextReenterPassword.setEnabled(true);
                                        checkBoxAgree.setEnabled(true);
                                        checkBoxSubscribe.setEnabled(true);
                                        registerEmail.setEnabled(true);
                                        hideProgress(registerEmail, R.string.register);

                                        MainApplication.getInstance().vibrateDevice(true);
                                        int status = msg.what;
                                        switch (status) {
                                            case 423:
                                                showError("password is not equal to password_confirm");// Password fields don't match
                                                break;
                                            case 422:
                                                showError("Please agree to privacy policy and terms of service");// Please agree with Terms of Service
                                                break;
                                            case 409:
                                                showError("Email is already registered");//Email is already registered
                                                break;
                                            default:
                                                showError(RegisterActivity.this.getString(R.string.unknown_error_all_capital));
                                                break;
                                        }
                                        return false;
                                    }
                                });
                    }
                });
        return true;
    }

    /**
     * requestIdToken with the server client id makes the returned account carry the ID token that
     * handleGoogleSignInResult passes to makeLogin. requestEmail adds the email address to that
     * account.
     */
    private void setupGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_sign_in_server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * The only read permission requested from Facebook.
     */
    private static final String EMAIL = "email";

    /**
     * Created in setupFacebook and still null before it runs. onActivityResult forwards non-Google
     * results to it.
     */
    private CallbackManager callbackManager;

    private void setupFacebook() {
        // The SDK is initialised before the callback manager is created, and the callback is
        // registered on the hidden button before any click can reach it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        loginFacebookHide.setReadPermissions(Arrays.asList(EMAIL));
        loginFacebookHide.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the access token string moves on. makeLogin takes the Facebook branch
                // because its google flag is false.
                makeLogin(true, false, false, loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {
                MainApplication.getInstance().vibrateDevice(true);
                if (Constants.SHOW_LOGS) {
                    LogInterface.INSTANCE.writeLog("FB LOGIN ERROR", exception.getMessage());
                }
                showError(getString(R.string.error_facebook_login) + exception.getMessage());
            }
        });
    }

    /**
     * Only the google and facebook flags choose a branch, and google is tested first. With both
     * false nothing happens. Each branch locks its own button behind a spinner until one of the
     * two callbacks runs.
     */
    private void makeLogin(Boolean facebook, Boolean google, Boolean email, String token) {
        if (google) {
            showProgress(loginGoogle, new Function1<ProgressParams, Unit>() {

                @Override
                public Unit invoke(ProgressParams progressParams) {
                    progressParams.setProgressColor(Color.WHITE);
                    progressParams.setGravity(2);
                    return Unit.INSTANCE;
                }
            });
            loginGoogle.setEnabled(false);
            // On success the button is restored, showInfoAndFinish stores the success message and
            // finishes, and finish runs a second time here. On failure, status 401 expects a
            // JSONObject in msg.obj with an "error" key; a missing key falls back to the generic
            // retry text.
            MainApplication.getInstance().getWebInterface().postGoogleLogin(token, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        RegisterActivity.this.loginGoogle.setEnabled(true);
                        hideProgress(RegisterActivity.this.loginGoogle, "Google");
                        showInfoAndFinish(RegisterActivity.this.getString(R.string.registration_successful));
                        finish();
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    RegisterActivity.this.loginGoogle.setEnabled(true);
                    hideProgress(RegisterActivity.this.loginGoogle, "Google");
                    int status = msg.what;
                    switch (status) {
                        case 401:
                            try {
                                JSONObject jsonObject = (JSONObject) msg.obj;
                                showError(jsonObject.getString("error"));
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
                }
            });

        } else if (facebook) {
            showProgress(loginFacebook, new Function1<ProgressParams, Unit>() {

                @Override
                public Unit invoke(ProgressParams progressParams) {
                    progressParams.setProgressColor(Color.WHITE);
                    progressParams.setGravity(2);
                    return Unit.INSTANCE;
                }
            });
            loginFacebook.setEnabled(false);
            // Same flow as the Google branch, applied to the Facebook button and the Facebook
            // login endpoint.
            MainApplication.getInstance().getWebInterface().postFacebookLogin(token, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        RegisterActivity.this.loginFacebook.setEnabled(true);
                        hideProgress(RegisterActivity.this.loginFacebook, "Facebook");
                        showInfoAndFinish(RegisterActivity.this.getString(R.string.registration_successful));
                        finish();
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    RegisterActivity.this.loginFacebook.setEnabled(true);
                    hideProgress(RegisterActivity.this.loginFacebook, "Facebook");
                    int status = msg.what;
                    switch (status) {
                        case 401:
                            try {
                                JSONObject jsonObject = (JSONObject) msg.obj;
                                showError(jsonObject.getString("error"));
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
                }
            });

        }
    }

    /**
     * The result comes back to onActivityResult tagged with GOOGLE_SIGN_IN.
     */
    private void signInWithGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code alone decides the route: the Google result goes to
        // handleGoogleSignInResult, and everything else goes to the Facebook callback manager.
        if (requestCode == GOOGLE_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        } else {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * getResult throws ApiException when sign-in failed. An account without an ID token returns
     * quietly, with no message and no request. The account details are logged only when SHOW_LOGS
     * is on.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            if (account.getIdToken() == null) {
                return;
            }

            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("API GOOGLE", account.getEmail() + "...");
            }
            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("API GOOGLE", account.getDisplayName() + "...");
            }
            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("API GOOGLE", account.getId() + "...");
            }

            makeLogin(false, true, false, account.getIdToken());
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            if(e.getStatusCode() != 12501) {
                Log.w("G_SIGNIN", "handleSignInResult:error", e);
                showError(getString(R.string.unknown_error_please_retry));
            }
        }
    }


    /**
     * The timezone offset is the raw offset in minutes, without daylight saving. For example,
     * UTC+2 gives 7200000 / 1000 / 60 = 120. The alerts fetch and the player-id registration run
     * asynchronously and the activity finishes without waiting for them. The registration's
     * callbacks store the current user on success and an empty string on failure. The message is
     * left on the application object for the next screen to show.
     */
    private void showInfoAndFinish(String snackbarMessage) {
        Calendar cal = new GregorianCalendar();
        int offset1 = cal.getTimeZone().getRawOffset() / 1000 / 60;
        // These preference flags are set before finishing so that whichever screen comes next sees
        // them.
        MainApplication.getInstance().getPreferenceInterface().setGoToList(Constants.GO_TO_LIST_AFTER_LOGIN);
        MainApplication.getInstance().getPreferenceInterface().setRefreshAfterLogin(true);
        MainApplication.getInstance().getWebInterface().getAlerts(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        MainApplication.getInstance().getWebInterface().setOnesignal(MainApplication.getInstance().getPreferenceInterface().getOnesignalPlayerId(), offset1, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                MainApplication.getInstance().getPreferenceInterface().setOnesignalUser(MainApplication.getInstance().getPreferenceInterface().getUser());
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                MainApplication.getInstance().getPreferenceInterface().setOnesignalUser("");
                return false;
            }
        });

        try {
            View view = RegisterActivity.this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) RegisterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            printStackTrace(e);
        }
        MainApplication.getInstance().setSnackbarMessage(snackbarMessage);
        finish();
    }

    /**
     * Shows a short top snackbar inside coordinatorLayout, with a red background and white text.
     * The layout params are read back as CoordinatorLayout params, which requires the snackbar
     * view to sit directly in that layout.
     */
    private void showError(String error) {
        TSnackbar snackbar = TSnackbar
                .make(coordinatorLayout, error, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));

        ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) params;
        snackbarView.setLayoutParams(p);

        snackbar.show();
    }
}
