/*
 * Shows the user's price alerts in one list, with a sticky footer ad below it, inside a fragment
 * whose host activity must implement OnFragmentInteractionListener. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView. Every onResume re-reads current and
 * past alerts from MainApplication, appends the past ones after the current ones and rebuilds the
 * RecyclerView adapter. The adapter reports edit and delete requests through a Handler.Callback:
 * an edit goes to setAlert, and a delete marks the alert deleted in Realm and refreshes the list
 * in place. setAlert sends the user to login, the coin picker or the alert editor, and the footer
 * ad is checked on list drags at most once an hour.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.selectCoinToAdd.SelectCoinToAddActivity;
import com.talrirex.coincodexapp.adapters.CoinAlertAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Ad;
import com.talrirex.coincodexapp.models.CoinAlert;

import io.realm.Realm;

import java.util.ArrayList;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;

public class AlertsFragment extends Fragment {
    private static final String ARG_NAME = "name";
    private static final String ARG_INDEX = "index";
    /**
     * Request code for the login screen opened by setAlert; nothing in the class assigns it, so it
     * keeps Java's default of 0.
     */
    private static int DEFAULT_CODE;

    /**
     * The single list for all alerts: current alerts first, then past alerts appended after them.
     */
    @BindView(R.id.recyclerPastAlerts)
    RecyclerView recyclerPastAlerts;

    @BindView(R.id.buttonSetAlert)
    Button buttonSetAlert;

    @BindView(R.id.layoutAlerts)
    LinearLayout layoutAlerts;

    /**
     * Shown only when there are no current alerts, even if past alerts exist.
     */
    @BindView(R.id.layoutNoAlerts)
    LinearLayout layoutNoAlerts;

    /**
     * Shown or hidden together with recyclerPastAlerts and layoutPastAlerts, depending on whether
     * the combined list has at least one alert.
     */
    @BindView(R.id.layoutLineNoAlerts)
    LinearLayout layoutLineNoAlerts;

    @BindView(R.id.layoutPastAlerts)
    LinearLayout layoutPastAlerts;

    /**
     * layoutAd and layoutFooter are always shown or hidden together, both in setStickyFooterAd and
     * in its click handlers.
     */
    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;
    @BindView(R.id.layoutFooter)
    RelativeLayout layoutFooter;
    @BindView(R.id.imageAd)
    ImageView imageAd;
    @BindView(R.id.textAdTitle)
    TextView textAdTitle;
    @BindView(R.id.textAdAuthor)
    TextView textAdAuthor;
    /**
     * Close control for the footer ad; tapping it hides the ad and restarts the one-hour hidden
     * period.
     */
    @BindView(R.id.layoutAdClear)
    LinearLayout layoutAdClear;

    /**
     * Replaced on every setupRecyclerAlerts call, together with the adapter.
     */
    private LinearLayoutManager managerPastAlerts;
    private CoinAlertAdapter adapterPastAlerts;


    /**
     * List handed to the adapter; after each refresh it holds the current alerts followed by the
     * past alerts.
     */
    private ArrayList<CoinAlert> currentAlerts ;
    /**
     * Past alerts as last fetched; their entries are also appended to currentAlerts.
     */
    private ArrayList<CoinAlert> pastAlerts ;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;
    /**
     * Time in milliseconds of the last drag that re-checked the footer ad; starting at 0 makes the
     * first drag always run the check.
     */
    private Long lastDrag = 0L;

    public AlertsFragment() {
    }

    /**
     * getActivity() returns null while the fragment is detached, so this may only be called while
     * it is attached.
     */
    public void setTitle(String title) {
        getActivity().setTitle(title);

    }

    /**
     * Rebuilds the list from MainApplication each time the fragment comes back to the foreground;
     * the footer ad is not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupUI();
        setupRecyclerAlerts();
    }

    /**
     * Decides whether to fetch, show or hide the footer ad from the last close time stored in
     * preferences and the ad cached in MainApplication. If the hour has passed and no ad is
     * cached, it requests one. If an ad is cached, it shows it once the hour has passed and hides
     * it before then. If no ad is cached and the hour has not passed, nothing changes. Any
     * exception is printed and swallowed.
     */
    public void setStickyFooterAd() {
        try {
            // The footer ad stays hidden for an hour after it was closed
            if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 3600000 < System.currentTimeMillis() &&
                    (MainApplication.getInstance().getFooterAd() == null)) {


                // The success callback runs this method again, so the decision is redone with
                // whatever footer ad MainApplication holds after the request; the failure callback
                // does nothing and leaves the footer as it was.
                MainApplication.getInstance().getWebInterface().getFooterAd(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {

                        setStickyFooterAd();
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {

                        return false;
                    }
                });
            } else {
                Ad footerAd = MainApplication.getInstance().getFooterAd();
                if (footerAd != null) {
                    // The same one-hour test is needed again because this branch is also reached
                    // when an ad is cached before the hour is up. Example: closed at 1,000,000 ms,
                    // so the limit is 4,600,000. A call at 4,000,000 ms keeps the ad hidden, and a
                    // call at 5,000,000 ms shows it.
                    if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 3600000 < System.currentTimeMillis()) {

                        // An impression is reported every time this branch shows the ad, not once
                        // per ad.
                        MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "impression", MainApplication.getInstance().getFooterAd().getName());
                        MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getFooterAd());

                        // Starts fully transparent and animates to opaque, so the footer fades in.
                        layoutFooter.setAlpha(0);
                        layoutFooter.animate().alpha(1f);
                        layoutFooter.setVisibility(View.VISIBLE);
                        layoutAd.setVisibility(View.VISIBLE);
                        // A tap records the click, hides the footer and stores the close time so
                        // the ad stays away for an hour, then opens the ad URL with an ACTION_VIEW
                        // intent.
                        layoutAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_click", "row", 0);
                                    if (MainApplication.getInstance().getFooterAd() != null) {
                                        MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "click", MainApplication.getInstance().getFooterAd().getName());
                                        layoutFooter.setVisibility(View.GONE);
                                        layoutAd.setVisibility(View.GONE);

                                        MainApplication.getInstance().getPreferenceInterface().setLastFooterAdClose(System.currentTimeMillis());
                                    }
                                } catch (Exception e) {
                                    printStackTrace(e);
                                }
                                // Runs even when the reporting step above threw, so the link still
                                // opens.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(MainApplication.getInstance().getFooterAd().getUrl()));
                                getContext().startActivity(i);
                            }
                        });
                        // Closing hides the footer and stores the close time before any analytics
                        // call, so a failure in reporting cannot keep the ad visible.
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
                                    printStackTrace(e);
                                }
                            }
                        });

                        textAdTitle.setText(footerAd.getLabel());
                        // The image URL is loaded with Glide, center-cropped to fill the view,
                        // with corners of 4 dp converted to pixels.
                        String len = footerAd.getImage();

                        Glide.with(getContext()).load(len)
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(MainApplication.convertDpToPixelNotCorrect(4, getContext()))))
                                .into(imageAd);
                    } else {
                        // Ad cached but closed less than an hour ago: keep the footer hidden.
                        layoutFooter.setVisibility(View.GONE);
                        layoutAd.setVisibility(View.GONE);
                    }
                }

            }
        } catch (Exception e) {
            printStackTrace(e);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * The views must be bound before setupListeners runs, because it uses buttonSetAlert and
     * recyclerPastAlerts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alerts, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupListeners();

        return view;
    }

    /**
     * Unbinding sets every bound view field back to null, so no code may touch these views after
     * this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Wires the scroll listener that drives the footer ad check, and the button that starts a new
     * alert.
     */
    private void setupListeners() {
        recyclerPastAlerts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-check the footer ad at most once an hour when the user starts dragging
                if ((lastDrag + 3600000 < System.currentTimeMillis())) {
                    // Only the start of a drag counts; settling and idle states neither re-check
                    // the ad nor move lastDrag.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        setStickyFooterAd();
                        lastDrag = System.currentTimeMillis();
                    }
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
     * Starts a new alert; passing null routes to coin selection instead of the editor.
     */
    public void setAlert() {
        setAlert(null);
    }

    /**
     * Opens a login prompt when the stored user value is empty. Otherwise it opens the alert
     * editor for alertID, or the coin picker with the extra "alert" when alertID is null.
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity in the task
     * instead of stacking a new one.
     */
    public void setAlert(Integer alertID) {
        if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            Intent loginActivity = new Intent(getContext(), LoginActivity.class);
            loginActivity.putExtra("modal", true);
            loginActivity.putExtra("askToLogin", true);
            // Started for a result with DEFAULT_CODE, and the fade-in replaces the default
            // transition for this modal screen.
            startActivityForResult(loginActivity, DEFAULT_CODE);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.stay);

        } else {
            if (alertID != null) {
                Intent addToAlertActivity = new Intent(getContext(), AddToAlertActivity.class);
                addToAlertActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                addToAlertActivity.putExtra("id", alertID);
                startActivity(addToAlertActivity);
            } else {
                Intent selectCoinToAddActivity = new Intent(getContext(), SelectCoinToAddActivity.class);
                selectCoinToAddActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                selectCoinToAddActivity.putExtra("alert", true);

                startActivity(selectCoinToAddActivity);
            }

        }
    }

    /**
     * Fetches current alerts, appends past alerts, then installs a new layout manager and adapter.
     * The delete handler repeats the same fetch-and-combine steps. Any exception is printed, and
     * the views stay as far as the steps got.
     */
    public void setupRecyclerAlerts() {
        try {

            currentAlerts = MainApplication.getInstance().getCurrentAlerts();
            // This notice depends only on current alerts, because past alerts are added
            // afterwards.
            if (currentAlerts.size() > 0) {
                layoutNoAlerts.setVisibility(View.GONE);
            } else {
                layoutNoAlerts.setVisibility(View.VISIBLE);
            }
            pastAlerts = MainApplication.getInstance().getPastAlerts();

            // Past alerts are appended to the list object returned for current alerts, so that
            // list ends up holding both. Example: 2 current and 3 past alerts give 5 rows with the
            // notice hidden. 0 current and 3 past give 3 rows with the notice shown.
            for (CoinAlert coinAlert : pastAlerts) {
                currentAlerts.add(coinAlert);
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

            managerPastAlerts = new LinearLayoutManager(getContext());
            recyclerPastAlerts.setLayoutManager(managerPastAlerts);
            recyclerPastAlerts.setLongClickable(true);

            // The adapter reports row actions through this callback, which returns false in every
            // case.
            adapterPastAlerts = new CoinAlertAdapter(currentAlerts, this.getContext(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // arg2: 1 = edit alert, 0 = delete alert; arg1 holds the alert id
                    if (msg.arg2 == 1) {
                        try {
                            setAlert(msg.arg1);
                        } catch (Exception e) {
                            printStackTrace(e);
                        }
                    } else if (msg.arg2 == 0) {

                        // The Realm is requested with the enclosing method's name, handleMessage,
                        // which is read from an anonymous class declared inside it.
                        Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {
                        }.getClass().getEnclosingMethod().getName());
                        // The finally block runs even when marking the alert fails, so the Realm
                        // opened above is passed to closeRealmInThread on every path.
                        try {
                            realm.beginTransaction();
                            MainApplication.getInstance().getAlert(msg.arg1, realm).setDeleted(true);
                        } catch (Exception e) {
                            printStackTrace(e);
                        } finally {
                            MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                        }

                        // After a delete, the lists are re-read and combined exactly as in
                        // setupRecyclerAlerts, then pushed into the existing adapter rather than a
                        // new one.
                        currentAlerts = MainApplication.getInstance().getCurrentAlerts();
                        if (currentAlerts.size() > 0) {
                            layoutNoAlerts.setVisibility(View.GONE);
                        } else {
                            layoutNoAlerts.setVisibility(View.VISIBLE);
                        }

                        pastAlerts = MainApplication.getInstance().getPastAlerts();
                        for (CoinAlert coinAlert : pastAlerts) {
                            currentAlerts.add(coinAlert);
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
            // With no item animator, RecyclerView applies adapter changes to rows without
            // animating them.
            recyclerPastAlerts.setItemAnimator(null);
        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    /**
     * Fails with a RuntimeException when the host does not implement
     * OnFragmentInteractionListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void setupUI() {
    }

    /**
     * Callback the host activity must implement; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object item);
    }


}
