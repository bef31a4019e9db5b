/*
 * Each test reaches the sign-in screen from the side menu, gives it typed input or a result made
 * by the AccountsBase helpers, and checks what the screen shows and what prefs() keeps as the user
 * and sign-in type. External sign-in results are delivered with receive against the very intent
 * that signInIntent found, as if the other app had answered that request. The Huawei build test
 * goes through LoginActivity, which only forwards to LoginHuaweiActivity, and checks the same
 * rules there.
 */
package com.talrirex.coincodexapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.support.account.AccountAuthManager;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.login.LoginHuaweiActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Signing in from the side menu with e-mail and password, Google, Facebook and HUAWEI ID (Huawei build)
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountsBase {

    /**
     * Both fields are overwritten on each call, so earlier input never carries over to the next
     * try.
     */
    static void login(LoginActivity login, String email, String password) {
        fill(login, R.id.editTextUsername, email);
        fill(login, R.id.editTextPassword, password);
        click(login, R.id.loginEmail);
    }

    /**
     * The asserts below expect a refused field to carry an error of a single space and an accepted
     * one to have no error at all.
     */
    static CharSequence error(LoginActivity login, int layout) {
        return ((TextInputLayout) login.findViewById(layout)).getError();
    }

    @Test
    public void emailLogin() {
        ActivityController<MainActivity> main = startMain();
        click(main.get(), R.id.buttonMenuLogin);
        // The main screen is stopped as it would be under the started sign-in screen, so
        // backToMain can later restart it and hand it the result.
        main.pause().stop();
        LoginActivity login = next(main.get(), LoginActivity.class);
        login(login, "", "");
        assertEquals(" ", error(login, R.id.text_input_layout_username));
        assertEquals(" ", error(login, R.id.text_input_layout_password));
        // "demo" is still refused as a username while "demo1234" passes as a password; the
        // username field stays enabled, so no request went out.
        login(login, "demo", "demo1234");
        assertEquals(" ", error(login, R.id.text_input_layout_username));
        assertNull(error(login, R.id.text_input_layout_password));
        assertTrue(enabled(login, R.id.editTextUsername));

        login(login, "demo@talrirex.test", "wrong");
        // A well-formed request disables the fields at once, before the server's 403 arrives as a
        // dialog.
        assertFalse(enabled(login, R.id.editTextUsername));
        waitFor("403", () -> dialog() != null);
        assertEquals(login.getString(R.string.wrong_username_or_password), dialog());
        dialogOk();
        assertTrue(enabled(login, R.id.editTextUsername) && enabled(login, R.id.editTextPassword));

        // 423: the e-mail is not confirmed yet; the fields stay usable
        login(login, "pending@talrirex.test", "pending1234");
        // 423 opens CustomInfoActivity rather than a dialog, so the wait is on a started activity.
        waitFor("423", () -> shadowOf(login).peekNextStartedActivity() != null);
        CustomInfoActivity info = next(login, CustomInfoActivity.class);
        assertEquals(login.getString(R.string.confirm_email), text(info, R.id.textTitle));
        assertEquals(login.getString(R.string.open_email_inbox_all_capital), text(info, R.id.buttonOpen));
        assertTrue(enabled(login, R.id.editTextUsername) && enabled(login, R.id.editTextPassword));

        // 529: the server stops answering an address after five failed tries
        String stranger = newEmail("stranger");
        // Five wrong passwords each get a 403 dialog that must be dismissed before the next try;
        // the sixth, guess5, gets the 529 snackbar. A fresh address from newEmail keeps failures
        // from other runs out of the count.
        for (int i = 0; i < 5; i++) {
            login(login, stranger, "guess" + i);
            waitFor("403 " + i, () -> dialog() != null);
            dialogOk();
        }
        login(login, stranger, "guess5");
        waitFor("529", () -> snackbar(login) != null);
        assertEquals(login.getString(R.string.too_many_failed_attempts_please_try_again_later), snackbar(login));
        assertTrue(enabled(login, R.id.editTextUsername));

        // The right password finishes the screen, and prefs() then holds the address with type
        // "email".
        login(login, "demo@talrirex.test", "demo1234");
        waitFor("the login", login::isFinishing);
        assertEquals("demo@talrirex.test", prefs().getUser());
        assertEquals("email", prefs().getType());
        // The success snackbar and the user in the menu appear on the main screen only once
        // backToMain delivers the sign-in screen's result.
        backToMain(main, login);
        assertEquals(login.getString(R.string.login_succesful), snackbar(main.get()));
        assertEquals("demo@talrirex.test", text(main.get(), R.id.textMenuButtonUser));
    }

    @Test
    public void googleLogin() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.loginGoogle);
        assertTrue(login.skipPin);
        Intent signIn = signInIntent(login, GOOGLE);
        // The same started intent is answered twice: first with status 12501, which must leave no
        // snackbar after 300 ms, then with an account.
        receive(login, signIn, googleStatus(12501));
        pause(300);
        assertNull(snackbar(login));

        // the server checks the id token; an account it can't verify is refused with its 401 message
        receive(login, signIn, googleAccount("forged@talrirex.test", "google.forged"));
        waitFor("401", () -> snackbar(login) != null);
        assertEquals("Invalid Google sign-in, please try again", snackbar(login));

        // The id token is one the server issues for this fresh address, so it is accepted, unlike
        // google.forged above.
        String email = newEmail("google");
        click(login, R.id.loginGoogle);
        receive(login, signInIntent(login, GOOGLE), googleAccount(email, server.socialToken("google", email)));
        waitFor("the login", login::isFinishing);
        assertEquals(email, prefs().getUser());
        assertEquals("google", prefs().getType());
    }

    @Test
    public void facebookLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.loginFacebook);
        Intent signIn = signInIntent(login, FACEBOOK);
        String email = newEmail("facebook");
        // facebookToken reads the request's own bundle, so the token carries the app id and
        // permissions the LoginButton asked for.
        receive(login, signIn, facebookToken(signIn, email));
        waitFor("the login", login::isFinishing);
        assertEquals(email, prefs().getUser());
        assertEquals("facebook", prefs().getType());
    }

    @Test
    public void huaweiBuildLogin() {
        // huaweiBuild runs before startApp, since the package it installs is what
        // MainApplication.isBuildHuawei looks for.
        huaweiBuild();
        MainActivity main = startApp();
        click(main, R.id.buttonMenuLogin);
        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(login.isFinishing());
        assertNull("the forwarding screen builds no screen of its own", login.findViewById(R.id.loginGoogle));
        LoginHuaweiActivity huawei = next(login, LoginHuaweiActivity.class);

        // 423 leaves the fields usable here too
        fill(huawei, R.id.editTextUsername, "pending@talrirex.test");
        fill(huawei, R.id.editTextPassword, "pending1234");
        click(huawei, R.id.loginEmail);
        waitFor("423", () -> shadowOf(huawei).peekNextStartedActivity() != null);
        assertTrue(enabled(huawei, R.id.editTextUsername) && enabled(huawei, R.id.editTextPassword));

        click(huawei, R.id.loginHuawei);
        Intent signIn = signInIntent(huawei, AccountAuthManager.ACTION_SIGN_IN);
        // A result without an authorization code leaves the saved user empty.
        receive(huawei, signIn, new Intent());
        pause(300);
        assertEquals("", prefs().getUser());
        String email = newEmail("huawei");
        receive(huawei, signIn, huaweiCode(email));
        waitFor("the login", huawei::isFinishing);
        assertEquals(email, prefs().getUser());
        assertEquals("huawei", prefs().getType());

        // Facebook on the Huawei build
        click(main, R.id.buttonMenuLogin);
        // Nothing was handed back to main, which is still the running screen, and its menu
        // forwards through LoginActivity once more.
        LoginHuaweiActivity again = next(next(main, LoginActivity.class), LoginHuaweiActivity.class);
        click(again, R.id.loginFacebook);
        Intent facebook = signInIntent(again, FACEBOOK);
        String fbEmail = newEmail("facebook-huawei");
        receive(again, facebook, facebookToken(facebook, fbEmail));
        // Right after the token arrives, only the Facebook button is disabled while the server
        // request runs.
        assertFalse("the Facebook button waits for the server", enabled(again, R.id.loginFacebook));
        assertTrue(enabled(again, R.id.loginHuawei));
        waitFor("the login", again::isFinishing);
        assertEquals(fbEmail, prefs().getUser());
        assertEquals("facebook", prefs().getType());
    }
}
