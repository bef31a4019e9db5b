/*
 * Screen with a toolbar and a "learn more" row that opens a web page in an outside app, while its
 * back button simply finishes the activity. onCreate inflates the layout, binds the views,
 * installs the toolbar and then wires the click listeners. Each resume sends the screen's class
 * name to the application's report hook.
 */
package com.talrirex.coincodexapp.activities.trustedExchanges;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

public class TrustedExchangesActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;
    @BindView(R.id.layoutDivider)
    LinearLayout layoutDivider;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.layoutLearnMore)
    LinearLayout layoutLearnMore;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusted_exchanges);
        // Binding has to come after setContentView, since ButterKnife looks up the @BindView ids
        // in the inflated layout; before it every bound field is still null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The default up arrow stays hidden; going back is handled by the layoutLeftButton
        // listener instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        setupListeners();
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // An exception from reporting is logged and swallowed rather than breaking onResume.
            MainApplication.getInstance().addReport(getClass().getSimpleName(),null,null,null);
        }catch (Exception ex){
            ExtensionsKt.printStackTrace(ex);
        }
    }


    private void setupUI(){
    }

    private void setupListeners(){
       layoutLearnMore.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
             // ACTION_VIEW hands the page to whatever app handles web links instead of loading it
             // inside this screen.
             Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cryptoprices.example/page/trusted-exchanges/"));
             startActivity(browserIntent);
           }
       });

       layoutLeftButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
             finish();
           }
       });
    }

    private void showInfoAndFinish(String message){
        MainApplication.getInstance().setSnackbarMessage(message);
        finish();
    }
}
