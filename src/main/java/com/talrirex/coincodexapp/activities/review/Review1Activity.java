/*
 * Shows the first step of an in-app review prompt and routes the user by their answer. Yes opens
 * Review3Activity, no opens Review2Activity, and the close icon or the later button end the flow
 * here. Each choice that ends the flow writes a last-review value through the application's
 * preference interface, and most choices also send a report and an analytics event. ButterKnife
 * injects the views in onCreate, and this must happen before setupListeners touches the fields.
 */
package com.talrirex.coincodexapp.activities.review;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

/**
 * Each button path and the back press finish this screen, so it does not stay on the back stack
 * beneath the next review step.
 */
public class Review1Activity extends AppCompatPinCodeActivity {

    @BindView(R.id.buttonYes)
    Button buttonYes;

    @BindView(R.id.buttonNo)
    Button buttonNo;

    @BindView(R.id.buttonLater)
    Button buttonLater;

    @BindView(R.id.imageClose)
    ImageView imageClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review1);

        // Binding must come before setupListeners; until then the view fields are null, and
        // setting listeners on them would throw.
        ButterKnife.bind(this);

        setupListeners();

        // Reporting is wrapped in a try, so a failing report or analytics call is only logged and
        // screen creation still completes.
        try {

            MainApplication.getInstance().addReport("Review1Activity", "AppReview", "open", "");
            MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_open", null, 0);

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back records "close" after the default handling but, unlike the close icon, stores no
        // postponement time and sends no report.
        MainApplication.getInstance().getPreferenceInterface().setLastReview("close");
    }


    private void setupListeners() {

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // The 30L literal below keeps the product in long arithmetic: 30*24*60*60*1000
                    // is 2,592,000,000, which is above the int maximum of 2,147,483,647, so int
                    // math would overflow.
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("close");
                    // postpone the next review prompt by 30 days
                    MainApplication.getInstance().getPreferenceInterface().setTimeLastReview(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);

                    MainApplication.getInstance().addReport("Review1Activity", "AppReview", "close", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_close", null, 0);

                } catch (Exception e) {

                    ExtensionsKt.printStackTrace(e);
                }

                // finish runs outside the try, so the screen closes even if recording fails.
                // overridePendingTransition must follow it to replace the default exit animation
                // with a fade-out.
                finish();

                overridePendingTransition(R.anim.stay, R.anim.fade_out);

            }
        });

        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Later stores "remind_me" only; unlike the close icon, it writes no
                    // postponement time.
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("remind_me");

                    MainApplication.getInstance().addReport("Review1Activity", "AppReview", "remind", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_remind", null, 0);

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                finish();

                overridePendingTransition(R.anim.stay, R.anim.fade_out);

            }
        });

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Review1Activity.this, Review3Activity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing Review3Activity in the task and
                // clears anything above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);

                overridePendingTransition(R.anim.fade_in, R.anim.stay);

                try {
                    MainApplication.getInstance().addReport("Review1Activity", "AppReview", "rating", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_rating", null, 0);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                // Finishing after startActivity removes this step, so pressing back from the next
                // screen does not return here.
                finish();

            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No report is sent here because Review2Activity reports its own open event in
                // onCreate.
                Intent intent = new Intent(Review1Activity.this, Review2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);

                overridePendingTransition(R.anim.fade_in, R.anim.stay);

                finish();

            }
        });

    }

}
