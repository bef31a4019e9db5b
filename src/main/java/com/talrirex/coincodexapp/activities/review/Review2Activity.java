/*
 * Shows the follow-up screen for a user who answered no in the first review step, offering a
 * feedback form, a later option and a close icon. Each choice writes a last-review value through
 * the preference interface, sends a report and an analytics event, then finishes with a fade-out.
 * Only the close icon also stores a postponement time. Opening the screen itself sends the
 * "feedback" report.
 */
package com.talrirex.coincodexapp.activities.review;

import android.content.Intent;
import android.net.Uri;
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

public class Review2Activity extends AppCompatPinCodeActivity {

    @BindView(R.id.buttonFeedback)
    Button buttonFeedback;

    @BindView(R.id.buttonLater)
    Button buttonLater;

    @BindView(R.id.imageClose)
    ImageView imageClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review2);

        // Views must be bound before setupListeners dereferences them.
        ButterKnife.bind(this);

        setupListeners();

        // Opening is reported as "feedback", not "open". Errors are only logged, so creation
        // continues.
        try {
            MainApplication.getInstance().addReport("Review2Activity", "AppReview", "feedback", "");
            MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_feedback", null, 0);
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
        // Back stores "close" after the default handling, with no postponement time and no report.
        MainApplication.getInstance().getPreferenceInterface().setLastReview("close");
    }


    private void setupListeners() {

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // 30L forces long arithmetic; the 30-day span, 2,592,000,000 ms, exceeds the
                    // int range.
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("close");
                    // postpone the next review prompt by 30 days
                    MainApplication.getInstance().getPreferenceInterface().setTimeLastReview(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);

                    MainApplication.getInstance().addReport("Review2Activity", "AppReview", "close", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_close", null, 0);

                } catch (Exception e) {

                    ExtensionsKt.printStackTrace(e);
                }

                // Closing happens outside the try, so a failed write or report still ends the
                // screen.
                finish();

                overridePendingTransition(R.anim.stay, R.anim.fade_out);

            }
        });

        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Later records "remind_me" but writes no postponement time.
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("remind_me");

                    MainApplication.getInstance().addReport("Review2Activity", "AppReview", "remind", "");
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

                // Opens the feedback form URL through ACTION_VIEW, so an app that handles web
                // links displays it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://feedback.example/form"));

                startActivity(intent);

                try {

                    // The choice is recorded after the form is launched. The screen then finishes,
                    // so returning from the form does not show this prompt again.
                    MainApplication.getInstance().getPreferenceInterface().setLastReview("feedback_click");

                    MainApplication.getInstance().addReport("Review2Activity", "AppReview", "feedback_click", "");
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("AppReview_feedback_click", null, 0);

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                finish();

                overridePendingTransition(R.anim.stay, R.anim.fade_out);

            }
        });

    }

}
