/*
 * Shows a premium-subscription screen whose wording depends on whether stored preferences mark the
 * user ad-free. onCreate sets the layout, binds the five view fields, then wires click handlers
 * and fills the texts. Binding must come after setContentView and before the setup calls, since
 * both setup methods read the bound fields. The close icon ends the activity, while the trial
 * button and the learn-more text both open the same web page.
 */
package com.talrirex.coincodexapp.activities.goPremium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.utilities.DateConverter;

public class GoPremiumActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.textGoPremium) TextView textGoPremium;
    @BindView(R.id.textGetPremium) TextView textGetPremium;
    @BindView(R.id.textLearnMore) TextView textLearnMore;
    @BindView(R.id.buttonTryForFree) Button buttonTryForFree;
    @BindView(R.id.imageClose) ImageView imageClose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_premium);
        ButterKnife.bind(this);

        setupListeners();
        setupData();
    }

    /**
     * Picks one of two states from the ad-free flag. Without it, the screen invites a purchase and
     * shows the trial button. With it, the heading reports an active subscription, appends the
     * stored ad-free value formatted as "MMM dd, yyyy" plus a full stop, and hides the button with
     * GONE so it takes no layout space.
     */
    private void setupData() {
        if (!MainApplication.getInstance().getPreferenceInterface().isAdFree()) {
            textGoPremium.setText(R.string.go_premium);
            textGetPremium.setText(R.string.get_talrirex_premium);
            buttonTryForFree.setVisibility(View.VISIBLE);
        } else {
            textGoPremium.setText(R.string.premium_active);
            textGetPremium.setText(getString(R.string.your_oremium_talrirex_subscription_is_active)
                    + DateConverter.getFormattedDateFromLong(MainApplication.getInstance().getPreferenceInterface().getAdFree(), "MMM dd, yyyy") + ".");
            buttonTryForFree.setVisibility(View.GONE);
        }
        // The renewal notice is split over two string resources; they are joined and parsed as
        // HTML together, so markup in either part is rendered rather than shown as raw tags.
        String subscriptionbText = getString(R.string.this_subscription_automatically_renews_1of2);
        String learnMoreText = getString(R.string.learn_more_2of2);
        textLearnMore.setText(Html.fromHtml(subscriptionbText + learnMoreText));
    }

    private void setupListeners() {
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        buttonTryForFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose an app that can open the link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cryptoapp.example/"));
                startActivity(browserIntent);
            }
        });

        textLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cryptoapp.example/"));
                startActivity(browserIntent);
            }
        });

    }
}
