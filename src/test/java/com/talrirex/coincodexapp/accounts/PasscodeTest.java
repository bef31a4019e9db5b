/*
 * The passcode is set either through the settings screen and PinCodeActivity or straight in
 * prefs() via passcode, then the lock layout (layoutPin) is checked on the main, settings and
 * sign-in screens. The lock is judged after leaveAndComeBack, which stops a screen and resumes it
 * more than a second later. Codes are typed by tapping the keypad buttons one digit at a time
 * through digits.
 */
package com.talrirex.coincodexapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.PinCodeActivity;
import com.talrirex.coincodexapp.activities.customInfo.CustomInfoActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

// The passcode of the side menu's settings (enable, change, remove), the lock when the user comes back to the app,
// biometric unlock, and no lock after another app's sign-in screen
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest extends AccountsBase {

    /**
     * The tap starts SettingsActivity from the given main screen's side menu, and next gives that
     * started screen.
     */
    static SettingsActivity openSettings(MainActivity main) {
        click(main, R.id.layoutMenuButtonSettings);
        return next(main, SettingsActivity.class);
    }

    // A passcode the user set before
    static void passcode(String code) {
        // Each test that calls this does so before any screen starts.
        prefs().setLockScreen(true);
        prefs().setPinCode(code);
    }

    @Test
    public void enablePasscodeAndLockOnResume() {
        ActivityController<MainActivity> main = startMain();
        SettingsActivity settings = openSettings(main.get());
        click(settings, R.id.switchLockScreen);
        PinCodeActivity pin = next(settings, PinCodeActivity.class);
        assertEquals(pin.getString(R.string.enable_passcode), text(pin, R.id.textPasscodeTitle));
        digits(pin, "1234");
        assertEquals(pin.getString(R.string.please_confirm_your_4_digit_code), text(pin, R.id.textViewPrompt));
        digits(pin, "1235");
        assertEquals(pin.getString(R.string.your_passcode_dont_match), dialog());
        dialogOk();
        // After the mismatch and OK, entry starts over, so "12341234" is a new code followed by
        // its confirmation; only the four digits are stored.
        digits(pin, "12341234");
        assertEquals(pin.getString(R.string.passcode_enabled), text(next(pin, CustomInfoActivity.class), R.id.textTitle));
        assertTrue(pin.isFinishing());
        assertTrue(prefs().getLockScreen());
        assertEquals("1234", prefs().getPinCode());

        // Being away 1.1 s shows the lock on the main screen itself; a wrong code keeps it and
        // shows a toast.
        leaveAndComeBack(main);
        assertTrue(locked(main.get()));
        digits(main.get(), "1111");
        assertEquals(pin.getString(R.string.wrong_passcode_all_capital), ShadowToast.getTextOfLatestToast());
        assertTrue(locked(main.get()));
        digits(main.get(), "1234");
        assertFalse(locked(main.get()));
        // A correct unlock resets the last paused time to 0.
        assertEquals(0L, (long) prefs().getLastPaused());
    }

    @Test
    public void changeAndRemovePasscode() {
        passcode("1234");
        SettingsActivity settings = openSettings(startApp());
        CompoundButton lockSwitch = settings.findViewById(R.id.switchLockScreen);
        assertTrue(lockSwitch.isChecked());
        click(settings, R.id.layoutChangePasscode);
        // Changing first asks for the current code on the settings screen's own lock layout, and
        // only then opens PinCodeActivity for the new one.
        assertTrue(locked(settings));
        assertEquals(settings.getString(R.string.change_passcode), text(settings, R.id.textPasscodeTitle));
        assertEquals(settings.getString(R.string.enter_your_current_passcode_to_continue), text(settings, R.id.textViewPrompt));
        digits(settings, "1234");
        PinCodeActivity pin = next(settings, PinCodeActivity.class);
        assertEquals(pin.getString(R.string.please_choose_new_4_digit_code), text(pin, R.id.textViewPrompt));
        digits(pin, "56785678");
        assertEquals(pin.getString(R.string.passcode_changed), text(next(pin, CustomInfoActivity.class), R.id.textTitle));
        assertEquals("5678", prefs().getPinCode());
        // The settings lock layout is hidden only after a while, hence the wait rather than a
        // direct check.
        waitFor("the passcode screen to go", () -> !locked(settings));

        // removing asks for the passcode; backing out keeps it
        click(settings, R.id.switchLockScreen);
        assertEquals(settings.getString(R.string.to_remove_the_passcode_please_enter_your_4_digit_code), text(settings, R.id.textViewPrompt));
        // Backing out of the removal prompt keeps the switch on, the lock hidden and the passcode
        // stored.
        settings.onBackPressed();
        assertTrue(lockSwitch.isChecked());
        assertFalse(locked(settings));
        assertTrue(prefs().getLockScreen());
        click(settings, R.id.switchLockScreen);
        digits(settings, "5678");
        assertEquals(settings.getString(R.string.passcode_disabled), text(next(settings, CustomInfoActivity.class), R.id.textTitle));
        assertFalse(prefs().getLockScreen());
        // Removal clears the stored code and hides the change option.
        assertEquals("", prefs().getPinCode());
        assertEquals(View.GONE, settings.findViewById(R.id.layoutChangePasscode).getVisibility());
    }

    @Test
    public void biometricUnlock() {
        passcode("1234");
        Application app = RuntimeEnvironment.getApplication();
        // The fingerprint feature, detected hardware, one enrolled fingerprint and the permission
        // are all set before the app starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        ActivityController<MainActivity> main = startMain();
        leaveAndComeBack(main);
        assertTrue(locked(main.get()));
        assertNotNull("the biometric prompt shows with the passcode screen", ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The main looper is run so that work posted from the success callback finishes before the
        // lock is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locked(main.get()));
    }

    @Test
    public void noLockAroundExternalSignIn() {
        passcode("1234");
        MainActivity main = startApp();
        click(main, R.id.buttonMenuLogin);
        // open keeps the controller, so the sign-in screen itself can be stopped and restarted.
        ActivityController<LoginActivity> login = open(main, LoginActivity.class);
        click(login.get(), R.id.loginGoogle);
        Intent google = signInIntent(login.get(), GOOGLE);
        // The screen is away longer than a second, as in leaveAndComeBack, but the Google result
        // arrives between restart and resume, as on return from another app's screen.
        login.pause().stop();
        pause(1100);
        login.restart();
        receive(login.get(), google, googleStatus(12501));
        login.resume();
        // Returning from the sign-in screen with a result does not lock, while a plain leave and
        // return afterwards does.
        assertFalse(locked(login.get()));

        leaveAndComeBack(login);
        assertTrue(locked(login.get()));
    }
}
