/*
 * Shows the review step reached from a yes answer in Review1Activity, offering to rate the app in
 * a store app, to be reminded later, or to close. The rate button opens a market URI, shows a
 * toast if no app handles it, then stores the time the review was done along with "review_click".
 * Later and close store their own last-review values. Unlike the other two steps, opening this
 * screen sends no report.
 */
package com.talrirex.coincodexapp.activities.review;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

public class Review3Activity extends AppCompatPinCodeActivity {

    @BindView(R.id.buttonFeedback)
    Button buttonFeedback;

    @BindView(R.id.buttonLater)
    Button buttonLater;

    @BindView(R.id.imageClose)
    ImageView imageClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review3);

        // Binding must precede setupListeners, which uses the injected fields.
        ButterKnife.bind(this);

        setupListeners();

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back writes "close" after the default handling, with no postponement time and no report.
        MainApplication.getInstance().getPreferenceInterface().setLastReview("close");
    }


    private void setupListeners() {

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // 30L keeps the 30-day span of 2,592,000,000 ms in long arithmetic, since it
                    // is beyond the int maximum.
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("close");
                    // postpone the next review prompt by 30 days
                    MainApplication.getInstance().getPreferenceInterface().setTimeLastReview(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);

                    MainApplication.getInstance().addReport("Review3Activity", "AppReview", "close", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_close", null, 0);

                } catch (Exception e) {

                    ExtensionsKt.printStackTrace(e);
                }

                finish();

                overridePendingTransition(R.anim.stay, R.anim.fade_out);

            }
        });

        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Later stores "remind_me" and no postponement time.
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("remind_me");

                    MainApplication.getInstance().addReport("Review3Activity", "AppReview", "remind", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_remind", null, 0);

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                finish();

                overridePendingTransition(R.anim.stay, R.anim.fade_out);

            }
        });

        buttonFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Review3Activity.this, getString(R.string.unable_to_find_market_app_2of2), Toast.LENGTH_LONG).show();
                }

                try {

                    // These writes run whether or not the store app opened, so a failed launch is
                    // still recorded as a completed review.
                    MainApplication.getInstance().getPreferenceInterface().setTimeLastReviewDone(System.currentTimeMillis());
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("review_click");

                    MainApplication.getInstance().addReport("Review3Activity", "AppReview", "rating_click", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_rating_click", null, 0);

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }


                // finish with a fade-out closes the prompt after the store app has been launched
                // or the toast has been shown.
                finish();

                overridePendingTransition(R.anim.stay, R.anim.fade_out);

            }
        });

    }

}
