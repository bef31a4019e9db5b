/*
 * Drives the account screens against the test server: a password reset from the sign-in screen,
 * then the profile screen reached from the side menu and its logout. Each test walks the
 * activities in order and takes each screen from the one before it with next. The logout test
 * checks that the local user, the stored User rows and the server session are all gone.
 */
package com.talrirex.coincodexapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.activities.forgotPassword.ForgotPasswordActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.profile.ProfileActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Resetting the password from the sign-in screen; the profile screen of the side menu and logging out
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountsBase {

    /**
     * Types the address into the username field and taps recover, so every attempt reuses the same
     * field and button on one screen.
     */
    static void recover(Activity forgot, String email) {
        fill(forgot, R.id.editTextUsername, email);
        click(forgot, R.id.buttonRecover);
    }

    @Test
    public void resetPassword() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.buttonForgotPassword);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        TextInputLayout field = forgot.findViewById(R.id.text_input_layout_username);
        recover(forgot, "");
        // An empty address, and below it one with no domain part, both leave a single-space error
        // on the layout, and neither opens a captcha.
        assertEquals(" ", field.getError());
        recover(forgot, "demo");
        assertEquals(" ", field.getError());
        assertNull(captcha());

        // its captcha page is on app.example, Register's on talrirex.com; both call the same bridge
        recover(forgot, "nobody@talrirex.test");
        // A well-formed address clears the error to null and disables the button while the captcha
        // round trip is pending.
        assertNull(field.getError());
        assertFalse(enabled(forgot, R.id.buttonRecover));
        solveCaptcha(forgot, "https://app.example/apps/user/captcha.html?v=2");
        // The button comes back enabled only when the server's answer arrives, so reading the
        // snackbar before this wait could find no message.
        waitFor("404", () -> enabled(forgot, R.id.buttonRecover));
        assertEquals("No account is registered with this email", snackbar(forgot));
        // The unknown address puts the error marker back on the field.
        assertEquals(" ", field.getError());

        recover(forgot, "demo@talrirex.test");
        solveCaptcha(forgot, "https://app.example/apps/user/captcha.html?v=2");
        // A successful request finishes the reset screen and opens an info screen titled with the
        // recovery-link string.
        waitFor("the reset mail", forgot::isFinishing);
        CustomInfoActivity info = next(forgot, CustomInfoActivity.class);
        assertEquals(forgot.getString(R.string.recovery_link), text(info, R.id.textTitle));
        // The mail list is turned into text so that the assertion message shows it when no reset
        // link is found.
        String mails = server.getMails("demo@talrirex.test").toString();
        assertTrue(mails, mails.contains("/reset/"));
    }

    @Test
    public void profileAndLogout() throws Exception {
        signIn("demo@talrirex.test", "demo1234");
        // The access token is saved before logout so the server can later be asked about that same
        // session.
        String session = prefs().getAccessToken();
        ActivityController<MainActivity> main = startMain();
        click(main.get(), R.id.layoutMenuButtonUser);
        // Pauses and stops the main screen as a covering activity would, and keeps its controller
        // so backToMain can return to it after the profile closes.
        main.pause().stop();
        ProfileActivity profile = next(main.get(), ProfileActivity.class);
        assertEquals("demo@talrirex.test", text(profile, R.id.textView3));
        click(profile, R.id.layoutChangePassword);
        // Change password reuses the reset screen, and the profile stays open for the logout
        // below.
        next(profile, ForgotPasswordActivity.class);

        click(profile, R.id.layoutLogout);
        waitFor("the logout", profile::isFinishing);
        assertEquals("", prefs().getUser());
        // Logout must empty the user preference and every stored User row.
        assertTrue(MainApplication.getInstance().getRealmInterface().getRealm().where(User.class).findAll().isEmpty());
        // Pinging with the saved token shows that the session was ended on the server, not only
        // forgotten locally.
        assertTrue("the server ended the session", http("GET", "api/ping", session, null).contains("\"user\":null"));

        backToMain(main, profile);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.buttonMenuLogin).getVisibility());
        // Back on the main screen, the sign-in button is visible again and the logout snackbar is
        // shown.
        assertEquals("Logout successful", snackbar(main.get()));
    }
}
