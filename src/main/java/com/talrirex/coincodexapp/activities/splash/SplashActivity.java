/*
 * Starts the first screen once SplashViewModel reports a successful load. When opened with a
 * confirm_hash extra, it first marks a confirm session in preferences, posts the hash, and loads
 * data after the reply; without the extra it loads at once.
 */
package com.talrirex.coincodexapp.activities.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.utilities.Constants;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        String confirmHash = getIntent().getStringExtra("confirm_hash");
        if (confirmHash == null) {
            loadData();
            return;
        }

        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("SplashActivity", "confirm " + confirmHash);
        // One callback serves both success and failure, so loading goes ahead even if the
        // confirmation fails.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                loadData();
                return false;
            }
        };
        MainApplication.getInstance().getPreferenceInterface().setConfirmSession(true);
        MainApplication.getInstance().getWebInterface().postConfirm(confirmHash, callback, callback);
    }

    private void loadData() {
        // SplashViewModel deletes the stored coins; MainActivity loads them again (a link opened meanwhile waits for it)
        MainApplication.getInstance().setAllCoinsLoaded(false);
        // ViewModelProviders ties the model to this activity, so a configuration change reuses the
        // same instance.
        SplashViewModel viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        viewModel.setContext(this);
        viewModel.getWebRequestSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A null or false value leaves the splash screen open; only true moves on, and
                // finish removes the splash from the back stack.
                if (success != null && success) {
                    startActivity(new Intent(SplashActivity.this, Constants.firstActivity));
                    finish();
                }
            }
        });
    }
}
