/*
 * Wires the settings rows and keeps them in step with the stored preferences. onCreate sets up
 * each row once. The rows passed to open start a fixed Intent, and the review row opens the store
 * listing. The lock switch either turns the lock on and shows the passcode screen, or asks for the
 * passcode before turning the lock off. onResume calls setupUI, which rereads the preferences each
 * time the screen returns, so changes made in the screens opened from here appear on return. The
 * OK result is set up front, so the caller gets it however the screen is left.
 */
package com.talrirex.coincodexapp.activities.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.PinCodeActivity;
import com.talrirex.coincodexapp.activities.defaultScreen.DefaultScreenActivity;
import com.talrirex.coincodexapp.activities.goPremium.GoPremiumActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.notifications.NotificationsActivity;
import com.talrirex.coincodexapp.activities.profile.ProfileActivity;
import com.talrirex.coincodexapp.activities.register.RegisterActivity;
import com.talrirex.coincodexapp.activities.selectCurrency.SelectCurrencyActivity;
import com.talrirex.coincodexapp.activities.selectLanguage.SelectLanguageActivity;
import com.talrirex.coincodexapp.activities.trustedExchanges.TrustedExchangesActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivitySettingsBinding;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.models.Language;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

/**
 * The settings screen of the side menu: the rows of the Settings tab (SettingsFragment) plus the language.
 */
public class SettingsActivity extends AppCompatPinCodeActivity {

    /**
     * Indexed by the stored home page value in setupUI, so that value must stay between 0 and 2;
     * for example, 1 shows Coin List, and 3 would throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] HOME_PAGES = {"Home", "Coin List", "Portfolio"};
    /**
     * Set in onCreate and read later by the click handlers and by setupUI.
     */
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCoordinatorLayout(binding.coordinatorLayout);
        // MainActivity refreshes its tabs (currency, account) only when the result carries an Intent
        setResult(RESULT_OK, new Intent());

        binding.layoutLeftButton.setOnClickListener(v -> finish());
        // Each Intent is built once here and started again on every tap of its row.
        open(binding.layoutDefaultScreen, new Intent(this, DefaultScreenActivity.class));
        open(binding.layoutTrustedExchanges, new Intent(this, TrustedExchangesActivity.class));
        open(binding.layoutDefaultCurrency, new Intent(this, SelectCurrencyActivity.class));
        open(binding.layoutLanguage, new Intent(this, SelectLanguageActivity.class));
        // The logout row opens the profile screen, where the actual sign-out happens.
        open(binding.layoutLogout, new Intent(this, ProfileActivity.class));
        open(binding.layoutLogin, new Intent(this, LoginActivity.class));
        open(binding.layoutRegister, new Intent(this, RegisterActivity.class));
        open(binding.layoutNotifications, new Intent(this, NotificationsActivity.class));
        open(binding.layoutGoPremium, new Intent(this, GoPremiumActivity.class));
        // External pages are opened with ACTION_VIEW, so whichever installed app handles the
        // address shows them.
        open(binding.layoutTelegram, new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/exampleapp")));
        open(binding.layoutTwitter, new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApp")));
        open(binding.layoutFacebook, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleApp/")));
        // The privacy and terms rows hand the page title and address to WebActivity as the title
        // and url extras.
        open(binding.layoutPrivacyPolicy, new Intent(this, WebActivity.class)
                .putExtra("title", getString(R.string.privacy_policy)).putExtra("url", "https://app.example/page/privacy-policy/"));
        open(binding.layoutTermsAndConditions, new Intent(this, WebActivity.class)
                .putExtra("title", getString(R.string.terms_and_conditions)).putExtra("url", "https://app.example/page/terms-of-service/"));

        binding.layoutReview.setOnClickListener(v -> {
            try {
                // The market scheme needs a store app; without one, the catch shows a toast
                // instead of letting the activity crash.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.unable_to_find_market_app, Toast.LENGTH_LONG).show();
            }
        });

        binding.switchLockScreen.setOnClickListener(v -> {
            PreferenceInterface preferences = MainApplication.getInstance().getPreferenceInterface();
            // The switch has already toggled when its click listener runs, so checked here means
            // the user has just turned the lock on.
            if (binding.switchLockScreen.isChecked()) {
                // The flag is saved before the passcode screen opens; CLEAR_TOP with SINGLE_TOP
                // reuses a PinCodeActivity already on the stack instead of stacking another.
                preferences.setLockScreen(true);
                startActivity(new Intent(this, PinCodeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                // 0 = back pressed: the lock stays; otherwise the passcode was entered and the lock goes
                setCallback(msg -> {
                    if ((int) msg.obj == 0) {
                        // Re-checking the switch keeps it matching the lock flag, which was left
                        // unchanged.
                        binding.switchLockScreen.setChecked(true);
                    } else {
                        // Turning the lock off also clears the stored passcode.
                        preferences.setLockScreen(false);
                        preferences.setPinCode("");
                    }
                    // Runs on both outcomes, so the change-passcode row follows the switch's final
                    // state.
                    binding.layoutChangePasscode.setVisibility(binding.switchLockScreen.isChecked() ? View.VISIBLE : View.GONE);
                    return false;
                });
                showPinCodeLayout(getString(R.string.remove_passcode));
            }
        });
        binding.layoutChangePasscode.setOnClickListener(v -> {
            // The row does nothing while the lock is off, and its passcode result needs no
            // handling.
            if (binding.switchLockScreen.isChecked()) {
                setCallback(msg -> false);
                showPinCodeLayout(getString(R.string.change_passcode));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupUI();
        try {
            // A failed report is only logged.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void open(View row, Intent intent) {
        row.setOnClickListener(v -> startActivity(intent));
    }

    private void setupUI() {
        PreferenceInterface preferences = MainApplication.getInstance().getPreferenceInterface();
        // The switch and the passcode row are both driven from the saved lock flag, so an undone
        // toggle is corrected on the next resume.
        binding.switchLockScreen.setChecked(preferences.getLockScreen());
        binding.layoutChangePasscode.setVisibility(preferences.getLockScreen() ? View.VISIBLE : View.GONE);
        binding.textCurrencySymbol.setText(MainApplication.getInstance().getNameOfCurrency(preferences.getCurrency()));
        binding.textDefaultHomepage.setText(HOME_PAGES[preferences.getHomePage()]);
        // Scans the whole language list; if no symbol matches the saved language, the label keeps
        // its previous text.
        for (Language language : MainApplication.getInstance().getLanguages()) {
            if (language.getSymbol().equals(preferences.getLanguage())) binding.textDefaultLanguage.setText(language.getName());
        }

        // An empty stored user means signed out, so the login and register rows show and the
        // logout row hides; any other value gives the reverse.
        boolean signedIn = !preferences.getUser().equals("");
        binding.layoutLogout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        binding.layoutLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.layoutRegister.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.textCurrentUser.setText(preferences.getUser());
        // When ad-free, shows the stored ad-free time as dd/MM/yyyy after the active label;
        // otherwise the label is emptied.
        binding.textGoPremiumDate.setText(preferences.isAdFree()
                ? getString(R.string.active_1of2) + DateConverter.getFormattedDateFromLong(preferences.getAdFree(), "dd/MM/yyyy") : "");

        try {
            // The version name comes from this app's own package info; if the lookup fails, the
            // exception is only logged and the label stays unchanged.
            binding.textVersion.setText(getString(R.string.version_1of2) + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            ExtensionsKt.printStackTrace(e);
        }
    }
}
