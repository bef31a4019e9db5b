/*
 * Tests sign-up by e-mail through the captcha page, by Google or Facebook sign-in, and on the
 * Huawei build through HUAWEI ID. Each test reaches the register screen from the main screen's
 * sign-in button. It fills the form with form and reads failures with failedWith, which waits
 * until the form is enabled again after a request. E-mail sign-up only sends a confirmation mail
 * and leaves no user signed in. A social sign-up signs the new user in at once and records the
 * sign-in type.
 */
package com.talrirex.coincodexapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.support.account.AccountAuthManager;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.login.LoginHuaweiActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.register.RegisterActivity;
import com.talrirex.coincodexapp.activities.register.RegisterHuaweiActivity;
import com.talrirex.coincodexapp.application.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Registering from the sign-in screen's "Don't have an account" by e-mail (captcha page), Google, Facebook
// and, on the Huawei build, HUAWEI ID
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountsBase {

    /**
     * Goes from the main screen's sign-in button to the sign-in screen, then from its no-account
     * button to the register screen. Each step takes the activity that the previous one started.
     */
    static RegisterActivity openRegister(MainActivity main) {
        click(main, R.id.buttonMenuLogin);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.buttonDoNotHaveAccount);
        return next(login, RegisterActivity.class);
    }

    /**
     * Sets all three text fields and the terms checkbox together, so every attempt starts from a
     * known form rather than from whatever the last attempt left.
     */
    static void form(Activity register, String email, String password, String again, boolean agree) {
        fill(register, R.id.editTextUsername, email);
        fill(register, R.id.editTextPassword, password);
        fill(register, R.id.editTextReenterPassword, again);
        ((CheckBox) register.findViewById(R.id.checkBoxAgree)).setChecked(agree);
    }

    /**
     * The register button stays disabled while a request is pending. Once it is enabled again the
     * username field must be enabled too, and the snackbar then holds the server's refusal.
     */
    static String failedWith(Activity register) {
        waitFor("the answer", () -> enabled(register, R.id.registerEmail));
        assertTrue(enabled(register, R.id.editTextUsername));
        return snackbar(register);
    }

    @Test
    public void registerByEmail() throws Exception {
        RegisterActivity register = openRegister(startApp());
        click(register, R.id.registerEmail);
        // Submitting the empty form marks each of the three input layouts with a single-space
        // error.
        for (int layout : new int[]{R.id.text_input_layout_username, R.id.text_input_layout_password, R.id.text_input_layout_reenter_password}) {
            assertEquals(" ", ((TextInputLayout) register.findViewById(layout)).getError());
        }
        form(register, "new@talrirex.test", "secret1", "secret2", true);
        click(register, R.id.registerEmail);
        // Mismatched passwords are caught before any captcha opens, and a snackbar names the
        // mismatch.
        assertEquals(register.getString(R.string.passwords_do_not_match), snackbar(register));
        form(register, "new@talrirex.test", "secret1", "secret1", false);
        click(register, R.id.registerEmail);
        // With the terms unchecked, the agree label turns red, and the null captcha check shows
        // that nothing was sent.
        assertEquals(register.getColor(R.color.colorV2red), ((TextView) register.findViewById(R.id.textIAgree)).getCurrentTextColor());
        assertNull(captcha());

        // the captcha page closed with the back key gives the form back
        form(register, "demo@talrirex.test", "secret1", "secret1", true);
        click(register, R.id.registerEmail);
        // The latest dialog is the captcha page, and pressing back on it cancels the attempt.
        ShadowDialog.getLatestDialog().onBackPressed();
        waitFor("the form back", () -> enabled(register, R.id.registerEmail));

        // the server's refusals: the address is taken (409); the terms (422) and the second password (423) as it got them
        form(register, "demo@talrirex.test", "secret1", "secret1", true);
        click(register, R.id.registerEmail);
        // The fields stay locked while the captcha is open. The two cases below change the form in
        // this window, after the local checks have passed, so only the server can refuse them.
        assertFalse(enabled(register, R.id.editTextUsername));
        solveCaptcha(register, "https://talrirex.com/apps/coincodexuser/captcha.html?v=2");
        assertEquals("Email is already registered", failedWith(register));
        // A fresh address keeps the next attempts from hitting the address-taken refusal, so each
        // refusal below comes from the one field that was changed.
        String email = newEmail("register");
        form(register, email, "secret1", "secret1", true);
        click(register, R.id.registerEmail);
        ((CheckBox) register.findViewById(R.id.checkBoxAgree)).setChecked(false);
        solveCaptcha(register, "https://talrirex.com/apps/coincodexuser/captcha.html?v=2");
        assertEquals("Please agree to privacy policy and terms of service", failedWith(register));
        form(register, email, "secret1", "secret1", true);
        click(register, R.id.registerEmail);
        fill(register, R.id.editTextReenterPassword, "secret2");
        solveCaptcha(register, "https://talrirex.com/apps/coincodexuser/captcha.html?v=2");
        assertEquals("password is not equal to password_confirm", failedWith(register));

        form(register, email, "secret1", "secret1", true);
        click(register, R.id.registerEmail);
        solveCaptcha(register, "https://talrirex.com/apps/coincodexuser/captcha.html?v=2");
        waitFor("the registration", register::isFinishing);
        CustomInfoActivity info = next(register, CustomInfoActivity.class);
        assertEquals(register.getString(R.string.confirm_email), text(info, R.id.textTitle));
        // Exactly one mail reached the new address, which shows that the refused attempts with
        // that address sent none. No user is signed in yet.
        assertEquals(1, server.getMails(email).size());
        assertEquals("", prefs().getUser());
    }

    @Test
    public void registerWithGoogleOrFacebook() throws Exception {
        MainActivity main = startApp();
        RegisterActivity register = openRegister(main);
        click(register, R.id.loginGoogle);
        String email = newEmail("google-new");
        // The Google sign-in intent's result is delivered back with an account that carries a
        // token the test server issued for the new address.
        receive(register, signInIntent(register, GOOGLE), googleAccount(email, server.socialToken("google", email)));
        waitFor("the registration", register::isFinishing);
        // Unlike e-mail sign-up, this signs the new user in and leaves the success message on the
        // application.
        assertEquals(email, prefs().getUser());
        assertEquals(register.getString(R.string.registration_successful), MainApplication.getInstance().getSnackbarMessage());

        // A second register screen is opened from the same main screen for the Facebook path.
        RegisterActivity again = openRegister(main);
        click(again, R.id.loginFacebook);
        Intent facebook = signInIntent(again, FACEBOOK);
        String fbEmail = newEmail("facebook-new");
        // The Facebook result is built from the sign-in intent itself, and the recorded sign-in
        // type is facebook.
        receive(again, facebook, facebookToken(facebook, fbEmail));
        waitFor("the registration", again::isFinishing);
        assertEquals(fbEmail, prefs().getUser());
        assertEquals("facebook", prefs().getType());
    }

    @Test
    public void registerOnHuaweiBuild() throws Exception {
        // The Huawei build is switched on before startApp so the app runs in its Huawei form from
        // the start.
        huaweiBuild();
        MainActivity main = startApp();
        click(main, R.id.buttonMenuLogin);
        // On this build the plain sign-in screen hands over to the Huawei one.
        LoginHuaweiActivity login = next(next(main, LoginActivity.class), LoginHuaweiActivity.class);
        click(login, R.id.buttonDoNotHaveAccount);
        RegisterActivity forward = next(login, RegisterActivity.class);
        // The plain register screen only forwards: it finishes at once and opens the Huawei screen
        // with the modal extra set to true.
        assertTrue(forward.isFinishing());
        assertNull("the forwarding screen builds no screen of its own", forward.findViewById(R.id.loginGoogle));
        RegisterHuaweiActivity register = next(forward, RegisterHuaweiActivity.class);
        assertTrue(register.getIntent().getBooleanExtra("modal", false));

        form(register, "demo@talrirex.test", "secret1", "secret1", true);
        click(register, R.id.registerEmail);
        solveCaptcha(register, "https://talrirex.com/apps/coincodexuser/captcha.html?v=2");
        // The e-mail path matches the plain build, down to the same captcha page and the same
        // address-taken refusal.
        assertEquals("Email is already registered", failedWith(register));

        click(register, R.id.loginHuawei);
        String email = newEmail("huawei-new");
        // The HUAWEI ID result carries a code for the new address, and the user ends up signed in
        // with type huawei.
        receive(register, signInIntent(register, AccountAuthManager.ACTION_SIGN_IN), huaweiCode(email));
        waitFor("the registration", register::isFinishing);
        assertEquals(email, prefs().getUser());
        assertEquals("huawei", prefs().getType());
    }
}
