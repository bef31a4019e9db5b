package com.talrirex.coincodexapp.activities.defaultScreen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

/**
 * Allows the user to choose a default launch screen of the app
 * from a number of available screen.
 */
public class DefaultScreenActivity extends AppCompatPinCodeActivity {

    //region Bind Views
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.layoutPortfolio)
    LinearLayout layoutPortfolio;

    @BindView(R.id.layoutHome)
    LinearLayout layoutHome;

    @BindView(R.id.layoutCoinList)
    LinearLayout layoutCoinList;

    @BindView(R.id.imagePortfolio)
    ImageView imagePortfolio;

    @BindView(R.id.imageHome)
    ImageView imageHome;

    @BindView(R.id.imageCoinList)
    ImageView imageCoinList;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.layoutDivider)
    LinearLayout layoutDivider;
    //endregion

    //region Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up every bound id and
        // throws if one is missing.
        setContentView(R.layout.activity_default_screen);

        //Bind Views.
        ButterKnife.bind(this);

        //Support Actionbar.
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set just above, so the toolbar must be bound
        // and set first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //Listeners.
        setupListeners();

        //Setup UI.
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reporting is best effort. Any failure is only logged, so resuming the screen never fails
        // because of it.
        try {
            MainApplication.getInstance().addReport(this.getClass().getSimpleName(), null, null, null);
        } catch(Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }
    //endregion

    //region Other Methods

    /**
     * Sets up the UI for this activity.
     * Home page values: 0 = Home, 1 = CoinList, 2 = Portfolio.
     */
    private void setupUI() {

        try {
            // equals compares against boxed Integer values, so only a stored Integer 0, 1 or 2
            // changes the images. Any other value leaves them as they are. If getHomePage()
            // throws, the exception is caught below and the images also stay unchanged. Each
            // branch shows exactly one image.
            if (MainApplication.getInstance().getPreferenceInterface().getHomePage().equals(1)) {
                imageHome.setVisibility(View.GONE);
                imageCoinList.setVisibility(View.VISIBLE);
                imagePortfolio.setVisibility(View.GONE);
            } else if (MainApplication.getInstance().getPreferenceInterface().getHomePage().equals(0)) {
                imageHome.setVisibility(View.VISIBLE);
                imageCoinList.setVisibility(View.GONE);
                imagePortfolio.setVisibility(View.GONE);
            } else if (MainApplication.getInstance().getPreferenceInterface().getHomePage().equals(2)) {
                imageHome.setVisibility(View.GONE);
                imageCoinList.setVisibility(View.GONE);
                imagePortfolio.setVisibility(View.VISIBLE);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the listeners for this activity.
     */
    private void setupListeners() {

        //Set default launch screen as Home.
        layoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the choice and then redraws, so the checkmark moves to the chosen row at
                // once. The same step follows for values 1 and 2 below.
                MainApplication.getInstance().getPreferenceInterface().setHomePage(0);
                setupUI();
            }
        });

        //Set default launch screen as CoinList.
        layoutCoinList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().getPreferenceInterface().setHomePage(1);
                setupUI();
            }
        });

        //Set default launch screen as Portfolio.
        layoutPortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().getPreferenceInterface().setHomePage(2);
                setupUI();
            }
        });

        //Finish the activity and go back.
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result. The choice has already been saved on each
                // tap.
                finish();
            }
        });
    }

    /**
     * Sets the message to show in a Snackbar then finishes the activity.
     *
     * @param message {@link String}
     */
    private void showInfoAndFinish(final String message) {
        // The message is handed to the application before finishing, so it outlives this activity.
        MainApplication.getInstance().setSnackbarMessage(message);
        finish();
    }
    //endregion
}
