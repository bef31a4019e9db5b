/*
 * Fills the notice screen from the launching intent and closes it from the close icon or the
 * button, with a fade-out. Each time the screen comes to the front, onResume reports it by its
 * class name and logs any failure.
 */
package com.talrirex.coincodexapp.activities.customInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivityCustomInfoBinding;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

/**
 * Full-screen notice (email to confirm, recovery link sent, passcode enabled/changed/disabled).
 * Extras: title, subtitle, image (drawable id) and the optional button, which opens the email inbox.
 */
public class CustomInfoActivity extends AppCompatPinCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomInfoBinding binding = ActivityCustomInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.textTitle.setText(getIntent().getStringExtra("title"));
        binding.textSubtitle.setText(getIntent().getStringExtra("subtitle"));
        // Without an image extra, the placeholder drawable is shown.
        binding.imageView.setImageResource(getIntent().getIntExtra("image", R.drawable.placeholder));

        String button = getIntent().getStringExtra("button");
        // The button is hidden when no button text was passed, so its click handler can only run
        // when a caller supplies one.
        binding.buttonOpen.setVisibility(button == null ? View.GONE : View.VISIBLE);
        binding.buttonOpen.setText(button);
        binding.buttonOpen.setOnClickListener(v -> {
            try {
                // The selector intent opens the device's email app; if that fails, the exception
                // is logged and the screen still closes.
                startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
            finish();
        });
        binding.imageClose.setOnClickListener(v -> finish());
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

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation: the screen below uses the stay animation while this
        // one fades out.
        overridePendingTransition(R.anim.stay, R.anim.fade_out);
    }
}
