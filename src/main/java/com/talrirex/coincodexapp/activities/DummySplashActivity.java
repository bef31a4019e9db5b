/*
 * Applies the splash theme, logs how many extras the launching intent carried (or null when there
 * are none), and then immediately starts SplashActivity and finishes. The new intent does not copy
 * this activity's extras.
 */
package com.talrirex.coincodexapp.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.splash.SplashActivity;
import com.talrirex.coincodexapp.interfaces.LogInterface;

public class DummySplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the layout is inflated with the splash theme.
        setTheme(R.style.splashScreenTheme);
        setContentView(R.layout.activity_dummy_splash);

        if (getIntent().getExtras() != null) {
            LogInterface.INSTANCE.writeLog("DummySplashActivity", getIntent().getExtras().size() + "");
        } else LogInterface.INSTANCE.writeLog("DummySplashActivity", null);


        Intent intent = new Intent(DummySplashActivity.this, SplashActivity.class);
        startActivity(intent);
        // Finishing here keeps this activity off the back stack, so pressing back from the splash
        // screen does not return to it.
        finish();
    }
}
