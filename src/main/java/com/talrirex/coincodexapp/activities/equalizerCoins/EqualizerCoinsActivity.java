package com.talrirex.coincodexapp.activities.equalizerCoins;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivityEqualizerCoinsBinding;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

/**
 * How the coin list shows: how many coins (Top 100 … All), the volume column, prices in BTC, low-volume coins hidden.
 * Started for result by the Coins tab, which re-reads these settings when it comes back.
 */
public class EqualizerCoinsActivity extends AppCompatPinCodeActivity {

    // Coins shown per row of the layout; "All" is more than the coins there are
    private static final int[] SHOW = {100, 200, 500, 1000, 2000, 100000};
    private ImageView[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEqualizerCoinsBinding binding = ActivityEqualizerCoinsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        PreferenceInterface preferences = MainApplication.getInstance().getPreferenceInterface();
        images = new ImageView[]{binding.imageShow1, binding.imageShow2, binding.imageShow3, binding.imageShow4, binding.imageShow5, binding.imageShow6};
        LinearLayout[] rows = {binding.layoutShow1, binding.layoutShow2, binding.layoutShow3, binding.layoutShow4, binding.layoutShow5, binding.layoutShow6};
        for (int i = 0; i < rows.length; i++) {
            int show = SHOW[i];
            rows[i].setOnClickListener(v -> {
                preferences.setShow(show);
                preferences.setLoadMore(0);
                preferences.saveSettings();
                setupUI();
            });
        }
        setupUI();
        binding.switchShowVolume.setChecked(preferences.getShowVolume());
        binding.switchShowBtcPrice.setChecked(preferences.getShowBtcPrice());
        binding.switchHideLowVolume.setChecked(preferences.getHideLowVolume());

        CompoundButton.OnCheckedChangeListener save = (button, checked) -> {
            preferences.setShowVolume(binding.switchShowVolume.isChecked());
            preferences.setShowBtcPrice(binding.switchShowBtcPrice.isChecked());
            preferences.setHideLowVolume(binding.switchHideLowVolume.isChecked());
            preferences.saveSettings();
        };
        binding.switchShowVolume.setOnCheckedChangeListener(save);
        binding.switchShowBtcPrice.setOnCheckedChangeListener(save);
        binding.switchHideLowVolume.setOnCheckedChangeListener(save);

        // Back to the defaults: top 100, no volume, no BTC price, low volume shown
        binding.imageButtonRevert.setOnClickListener(v -> {
            preferences.setShow(Constants.SHOW_DEFAULT);
            preferences.setLoadMore(0);
            binding.switchShowVolume.setChecked(false);
            binding.switchShowBtcPrice.setChecked(false);
            binding.switchHideLowVolume.setChecked(false);
            preferences.saveSettings();
            setupUI();
        });
        binding.layoutLeftButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    // The check mark on the row of the number of coins shown
    private void setupUI() {
        for (int i = 0; i < images.length; i++) {
            images[i].setVisibility(MainApplication.getInstance().getPreferenceInterface().getShow() == SHOW[i] ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
