/*
 * Shows the four notification switches with their stored values and saves all four together
 * whenever any one of them changes. The starting setChecked calls run before the listener is
 * attached, so opening the screen neither saves anything nor stamps a change time.
 */
package com.talrirex.coincodexapp.activities.notifications;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivityNotificationsBinding;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

/**
 * Which push notifications the user gets: breaking news, top 3 coins, bitcoin price, daily recap.
 * Each change is kept in the preferences and sent to the server with the other settings.
 */
public class NotificationsActivity extends AppCompatPinCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationsBinding binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        PreferenceInterface preferences = MainApplication.getInstance().getPreferenceInterface();
        binding.switchBreakingNews.setChecked(preferences.getNotificationBreakingNews());
        binding.switchTop3Coins.setChecked(preferences.getNotificationTop3Coins());
        binding.switchBitcoin.setChecked(preferences.getNotificationBitcoin());
        binding.switchDailyRecap.setChecked(preferences.getNotificationDailyRecap());

        // The listener ignores which switch fired and writes the state of all four, plus the
        // current UTC time as yyyy-MM-dd HH:mm:ss, before saving. For example, turning off daily
        // recap stores the other three unchanged along with a fresh change time.
        CompoundButton.OnCheckedChangeListener save = (button, checked) -> {
            preferences.setNotificationBreakingNews(binding.switchBreakingNews.isChecked());
            preferences.setNotificationTop3Coins(binding.switchTop3Coins.isChecked());
            preferences.setNotificationBitcoin(binding.switchBitcoin.isChecked());
            preferences.setNotificationDailyRecap(binding.switchDailyRecap.isChecked());
            preferences.setNotificationLastChanged(DateConverter.getFormattedUtcDateFromLong(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            preferences.saveSettings();
        };
        binding.switchBreakingNews.setOnCheckedChangeListener(save);
        binding.switchTop3Coins.setOnCheckedChangeListener(save);
        binding.switchBitcoin.setOnCheckedChangeListener(save);
        binding.switchDailyRecap.setOnCheckedChangeListener(save);
        binding.layoutLeftButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reports the screen by its simple class name each time it comes to the front; a
            // failure is logged and does not stop the screen.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }
}
