/*
 * Shows the user's price alerts in one list, with active alerts first and past alerts after them,
 * plus a sticky footer ad. onCreate binds views and attaches listeners once, and each onResume
 * rebuilds the list and adapter from MainApplication, registers a local "refresh" broadcast
 * receiver and shows any pending snackbar message; onPause unregisters that receiver. The adapter
 * reports edit and delete requests through a Handler callback: edits open the alert editor,
 * deletes flag the alert in Realm and rebuild the list. The footer ad is requested when the list
 * is dragged, at most once per hour, and hidden for an hour after the user closes or clicks it.
 */
package com.talrirex.coincodexapp.activities.alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.selectCoinToAdd.SelectCoinToAddActivity;
import com.talrirex.coincodexapp.adapters.CoinAlertAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Ad;
import com.talrirex.coincodexapp.models.CoinAlert;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.Realm;

import java.util.ArrayList;

public class AlertsActivity extends AppCompatPinCodeActivity  {
    private static final String ARG_NAME = "name";
    private static final String ARG_INDEX = "index";

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layoutLineNoAlerts)
    LinearLayout layoutLineNoAlerts;

    @BindView(R.id.layoutNoAlerts)
    LinearLayout layoutNoAlerts;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.layoutPastAlerts)
    LinearLayout layoutPastAlerts;

    @BindView(R.id.layoutAlerts)
    LinearLayout layoutAlerts;

    @BindView(R.id.buttonSetAlert)
    Button buttonSetAlert;

    @BindView(R.id.recyclerPastAlerts)
    RecyclerView recyclerPastAlerts;

    @BindView(R.id.layoutRightButton)
    LinearLayout layoutRightButton;

    @BindView(R.id.layoutFooter)
    RelativeLayout layoutFooter;

    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;

    @BindView(R.id.layoutAdClear)
    LinearLayout layoutAdClear;

    @BindView(R.id.imageAd)
    ImageView imageAd;

    @BindView(R.id.textAdTitle)
    TextView textAdTitle;

    @BindView(R.id.textAdAuthor)
    TextView textAdAuthor;

    private CoinAlertAdapter adapterPastAlerts;

    private LinearLayoutManager managerPastAlerts;

    /**
     * Private and never assigned, so it stays 0; it is the request code used when the login screen
     * is opened.
     */
    private static int DEFAULT_CODE;

    /**
     * After setupRecyclerAlerts, currentAlerts holds the active alerts followed by the past ones,
     * and this same list is what the adapter displays.
     */
    private ArrayList<CoinAlert> pastAlerts;
    private ArrayList<CoinAlert> currentAlerts;


    /**
     * Only registered between onResume and onPause, so refresh broadcasts sent while the screen is
     * hidden are not delivered here; exceptions are logged so a broadcast cannot crash the screen.
     */
    private BroadcastReceiver mMessageRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                setupUI();
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }

        }
    };

    /**
     * Time in milliseconds of the last drag that triggered the footer ad; starting at 0 means the
     * first drag always triggers it.
     */
    private Long lastDrag = Long.valueOf(0);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        // Must follow setContentView so the @BindView fields are filled before setupListeners uses
        // them.
        ButterKnife.bind(this);

        // Init Toolbar
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was just called with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Listeners are attached once per creation; the scroll listener stays on the recycler even
        // though its adapter is replaced on each resume.
        setupListeners();



    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void onResume() {

        MainApplication.getInstance().setCurrentActivity(this);

        // Paired with the unregister in onPause, so each resume adds exactly one registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageRefreshReceiver, new IntentFilter("refresh"));

        super.onResume();
        setupUI();
        // The list and adapter are rebuilt on every resume, so alerts added or edited in other
        // screens appear on return.
        setupRecyclerAlerts();
        checkSnackbarMessage();
    }

    private void checkSnackbarMessage() {
        try {
            // The message is cleared right after it is shown, so a message left by another screen
            // appears only once.
            if (MainApplication.getInstance().getSnackbarMessage() != null) {
                showSnackbar(false, MainApplication.getInstance().getSnackbarMessage());
                MainApplication.getInstance().setSnackbarMessage(null);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

    }

    /**
     * error true paints the bar with the red chart colour, false with the green one; any failure
     * is only printed.
     */
    public void showSnackbar(boolean error, String message) {
        try {
            TSnackbar snackbar = TSnackbar.make(this.coordinatorLayout, message, TSnackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(this.getResources().getColor(error ? R.color.colorChartRedLine : R.color.colorChartGreenLine));

            TextView textView = snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);

            textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));


            CoordinatorLayout.LayoutParams snackbarLP = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
            snackbarView.setLayoutParams(snackbarLP);

            snackbar.show();




        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageRefreshReceiver);
    }

    /**
     * Works in two passes. If the last close was more than an hour ago (60 * 60000 = 3,600,000 ms)
     * and no ad is cached, it requests one and returns. Otherwise a cached ad is shown if the hour
     * has passed, or the footer is hidden. Example: closed at 1,000,000 ms, now 4,000,000 ms;
     * 1,000,000 + 3,600,000 = 4,600,000 is not below 4,000,000, so the footer stays hidden.
     */
    public void setStickyFooterAd() {
        try {
            if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + (60 * 60000) < System.currentTimeMillis() && MainApplication.getInstance().getFooterAd() == null) {

                MainApplication.getInstance().getWebInterface().getFooterAd(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        // The success callback re-enters this method so the second pass can render
                        // the fetched ad.
                        setStickyFooterAd();

                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {


                        // Failure does nothing, so the footer keeps its current state until the
                        // next triggering drag.
                        return false;
                    }
                });
                return;
            }


            Ad ad = MainApplication.getInstance().getFooterAd();

            if (ad != null) {
                // The hour is checked again because an ad can already be cached while the close
                // window is still running.
                if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + (60 * 60000) < System.currentTimeMillis()) {

                    MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "impression", MainApplication.getInstance().getFooterAd().getName());
                    MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getFooterAd());

                    // Alpha is set to 0 before the animation so the footer fades in instead of
                    // appearing at once.
                    layoutFooter.setAlpha(0);
                    layoutFooter.animate().alpha(1);
                    layoutFooter.setVisibility(View.VISIBLE);
                    layoutAd.setVisibility(View.VISIBLE);

                    layoutAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_click", "row", 0);

                                if (MainApplication.getInstance().getFooterAd() != null) {
                                    MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "click", MainApplication.getInstance().getFooterAd().getName());
                                    layoutFooter.setVisibility(View.GONE);
                                    layoutAd.setVisibility(View.GONE);
                                    // Recording the click as a close hides the footer for the next
                                    // hour.
                                    MainApplication.getInstance().getPreferenceInterface().setLastFooterAdClose(System.currentTimeMillis());
                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }

                            // Opens the ad URL through an ACTION_VIEW intent, which the system
                            // routes to an app that can display it.
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(MainApplication.getInstance().getFooterAd().getUrl()));
                            startActivity(browse);
                        }
                    });

                    // Closing stores the current time first, so the footer stays hidden for an
                    // hour even if the reporting below throws.
                    layoutAdClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutFooter.setVisibility(View.GONE);
                            layoutAd.setVisibility(View.GONE);
                            MainApplication.getInstance().getPreferenceInterface().setLastFooterAdClose(System.currentTimeMillis());
                            try {

                                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_hide", "row", 0);

                                if (MainApplication.getInstance().getFooterAd() != null) {
                                    MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "hide", MainApplication.getInstance().getFooterAd().getName());

                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });

                    textAdTitle.setText(ad.getLabel());


                    String url = ad.getImage();

                    // The image is center-cropped and given rounded corners of 4 dp, converted to
                    // pixels.
                    Glide.with(this).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(MainApplication.getInstance().convertDpToPixelNotCorrect(4, this)))).into(imageAd);



                } else {
                    // Within the hour after a close, a cached ad is kept but not shown.
                    this.layoutFooter.setVisibility(View.GONE);
                    this.layoutAd.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Only tells the current adapter to redraw; it does not reread alerts from MainApplication,
     * which setupRecyclerAlerts does.
     */
    public void setupUI() {
        try {

            if (recyclerPastAlerts != null) {

                recyclerPastAlerts.getAdapter().notifyDataSetChanged();

            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setupListeners() {
        // The toolbar's right button and the set-alert button below both start a new alert, with
        // no alert id.
        layoutRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlert();
            }
        });

        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerPastAlerts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires only when a drag begins and the last trigger is over an hour old. Example:
                // lastDrag = 0 passes at once, then further drags are ignored for 3,600,000 ms.
                if (lastDrag + (60 * 60000) < System.currentTimeMillis() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    setStickyFooterAd();

                    lastDrag = System.currentTimeMillis();

                }
            }
        });

        buttonSetAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlert();
            }
        });
    }

    /**
     * With no id, a logged-in user is sent to coin selection for a new alert.
     */
    public void setAlert() {
        setAlert(null);
    }

    /**
     * Chooses one of three screens. If getUser() returns an empty string, the login screen opens
     * modally for a result. An id opens the editor for that alert. Otherwise coin selection opens
     * in alert mode.
     */
    public void setAlert(Integer id) {

        if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("modal", true);
            intent.putExtra("askToLogin", true);
            startActivityForResult(intent, DEFAULT_CODE);
            overridePendingTransition(R.anim.fade_in, R.anim.stay);
        } else if (id != null) {

            Intent intent = new Intent(this, AddToAlertActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing editor instance in the task instead of
            // stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("id", id);
            startActivity(intent);

        } else {

            Intent intent = new Intent(this, SelectCoinToAddActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("alert", true);
            startActivity(intent);
        }
    }

    /**
     * The no-alerts placeholder depends only on the active alerts, while the list and the
     * past-alerts section depend on the combined list. Example: 0 active and 2 past alerts shows
     * the placeholder together with a list of 2 rows.
     */
    public void setupRecyclerAlerts() {

        try {

            currentAlerts = MainApplication.getInstance().getCurrentAlerts();

            if (currentAlerts.size() > 0) {
                layoutNoAlerts.setVisibility(View.GONE);
            } else {
                layoutNoAlerts.setVisibility(View.VISIBLE);
            }

            pastAlerts = MainApplication.getInstance().getPastAlerts();

            // Past alerts are appended after the active ones, so positions in the adapter follow
            // that order.
            for (CoinAlert cc : pastAlerts) {
                currentAlerts.add(cc);
            }


            if (currentAlerts.size() > 0) {
                recyclerPastAlerts.setVisibility(View.VISIBLE);
                layoutLineNoAlerts.setVisibility(View.VISIBLE);
                layoutPastAlerts.setVisibility(View.VISIBLE);
            } else {
                recyclerPastAlerts.setVisibility(View.GONE);
                layoutLineNoAlerts.setVisibility(View.GONE);
                layoutPastAlerts.setVisibility(View.GONE);
            }

            // A fresh layout manager goes with the fresh adapter created on each call.
            managerPastAlerts = new LinearLayoutManager(this);

            recyclerPastAlerts.setLayoutManager(managerPastAlerts);
            recyclerPastAlerts.setLongClickable(true);

            adapterPastAlerts = new CoinAlertAdapter(currentAlerts, this, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // arg2: 1 = edit alert, 0 = delete alert; arg1 holds the alert id
                    if (message.arg2 == 1) {

                        try {
                            setAlert(message.arg1);
                        } catch (Exception e) {


                            ExtensionsKt.printStackTrace(e);
                        }
                    } else if (message.arg2 == 0)  {

                        // The Realm instance is fetched under the enclosing method's name, found
                        // through an empty anonymous class, here handleMessage.
                        Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object(){}.getClass().getEnclosingMethod().getName());

                        try {
                            realm.beginTransaction();

                            // The alert is looked up by the id carried in arg1, inside the
                            // transaction opened above.
                            CoinAlert alert = MainApplication.getInstance().getAlert(message.arg1, realm);

                            // Deletion only sets a flag on the stored alert; the row stays in
                            // Realm.
                            alert.setDeleted(true);

                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        } finally {
                            // The finally block closes the Realm even when the lookup or flag
                            // update throws.
                            MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                        }
                        // The list is reread after the deletion and combined the same way as in
                        // the setup above.
                        currentAlerts = MainApplication.getInstance().getCurrentAlerts();

                        if (currentAlerts.size() > 0) {
                            layoutNoAlerts.setVisibility(View.GONE);
                        } else {
                            layoutNoAlerts.setVisibility(View.VISIBLE);
                        }

                        pastAlerts = MainApplication.getInstance().getPastAlerts();

                        for (CoinAlert cc : pastAlerts) {
                            currentAlerts.add(cc);
                        }




                        if (currentAlerts.size() > 0) {
                            recyclerPastAlerts.setVisibility(View.VISIBLE);
                            layoutLineNoAlerts.setVisibility(View.VISIBLE);
                            layoutPastAlerts.setVisibility(View.VISIBLE);
                        } else {
                            recyclerPastAlerts.setVisibility(View.GONE);
                            layoutLineNoAlerts.setVisibility(View.GONE);
                            layoutPastAlerts.setVisibility(View.GONE);
                        }

                        // The existing adapter gets the new list instead of a new adapter, so the
                        // recycler keeps its layout manager.
                        adapterPastAlerts.updateList(currentAlerts);


                    }


                    return false;
                }
            });

            adapterPastAlerts.setOnItemClickListener(new CoinAlertAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {


                }
            });


            adapterPastAlerts.setOnItemLongClickListener(new CoinAlertAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {


                }
            });


            recyclerPastAlerts.setAdapter(adapterPastAlerts);
            // With no item animator, list updates are redrawn at once without change animations.
            recyclerPastAlerts.setItemAnimator(null);
        } catch (final Exception e) {


            // Any failure during setup is only logged, so the screen stays open with whatever
            // views were already configured.
            ExtensionsKt.printStackTrace(e);
        }
    }

}
