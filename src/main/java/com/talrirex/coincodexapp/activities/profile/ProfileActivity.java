/*
 * Shows the signed-in user name, opens the password-reset screen and signs out. Sign-out disables
 * its row and posts a logout request. Whichever web callback fires, it clears the stored
 * credentials and the local user and alert records, returns an OK result with an Intent and
 * finishes. Each resume records a screen report and ignores any failure.
 */
package com.talrirex.coincodexapp.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.forgotPassword.ForgotPasswordActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivityProfileBinding;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.models.CoinAlert;
import com.talrirex.coincodexapp.models.User;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

/**
 * The signed-in account: shows who is signed in, changes the password (through the password-reset mail, the
 * only password change the API offers) and logs out.
 */
public class ProfileActivity extends AppCompatPinCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProfileBinding binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCoordinatorLayout(binding.coordinatorLayout);

        binding.textView3.setText(MainApplication.getInstance().getPreferenceInterface().getUser());
        binding.layoutLeftButton.setOnClickListener(v -> finish());
        binding.layoutChangePassword.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        binding.layoutLogout.setOnClickListener(v -> {
            // Disabling the row stops a second tap from posting another logout while the first is
            // still pending.
            binding.layoutLogout.setEnabled(false);
            // The server ends the session first (it needs the token); signed out here whatever it answers
            Handler.Callback signedOut = msg -> {
                logout();
                return false;
            };
            MainApplication.getInstance().getWebInterface().postLogout(signedOut, signedOut);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A failed report is only logged, so it never stops the screen from resuming.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void logout() {
        PreferenceInterface preferences = MainApplication.getInstance().getPreferenceInterface();
        // Empty strings mark the signed-out state; SettingsActivity treats an empty user as not
        // signed in and shows the login and register rows again.
        preferences.setUser("");
        preferences.setType("");
        preferences.setAccessToken("");
        preferences.setPhpSessId("");
        preferences.setRefreshAfterLogout(true);
        // Deletes every stored User and CoinAlert inside one Realm transaction, so the local
        // account data is removed together or not at all.
        MainApplication.getInstance().getRealmInterface().getRealm().executeTransaction(realm -> {
            realm.delete(User.class);
            realm.delete(CoinAlert.class);
        });
        MainApplication.getInstance().getUser_2();
        MainApplication.getInstance().setSnackbarMessage("Logout successful");
        // MainActivity refreshes its tabs only when the result carries an Intent
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
