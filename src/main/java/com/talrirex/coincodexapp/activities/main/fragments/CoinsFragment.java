/*
 * Shows the coin market list: a Realm-backed list of coins, a strip of market-wide figures, a row
 * of buttons that pick the quote currency and the price-change period, a header that collapses on
 * scroll, and a footer ad. The sort field, sort direction, watchlist flag and period are kept in
 * fields and shared by every path that rebuilds the list. Sort clicks, period changes,
 * pull-to-refresh, returning activities and local broadcasts all end the same way: setupUI redraws
 * the header from that state, then refreshAndSearchCoinsList re-queries MainApplication and hands
 * the results to the adapter. Views and the adapter are created in onCreateView and must exist
 * before onResume runs its first redraw. The three broadcast receivers are registered in onResume
 * and removed in onPause, so updates arrive only while the fragment is in the foreground.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.equalizerCoins.EqualizerCoinsActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.searchCoinList.SearchCoinListActivity;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.adapters.MarketInfoAdapter;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Ad;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.MarketInfoItem;
import com.talrirex.coincodexapp.models.Metadata;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The host activity must implement OnFragmentInteractionListener, or attaching throws. The
 * fragment registers itself as the SwipeRefreshLayout listener, so a pull gesture calls onRefresh.
 */
public class CoinsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_NAME = "name";
    private static final String ARG_INDEX = "index";
    /**
     * Request codes for started activities. onActivityResult reloads only for DEFAULT_CODE (0);
     * results that come back with SEARCH_CODE (1) do nothing here.
     */
    private static int DEFAULT_CODE = 0;
    private static int SEARCH_CODE = 1;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    private Unbinder unbinder;

    /**
     * When true, onResume returns the temporary quote currency to the default. When false, a
     * single resume skips that reset and sets the flag back to true, so the skip lasts one resume
     * only. It is public so other code can set it before the fragment resumes.
     */
    public Boolean resetCurrency = true;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The current query results. Each refresh replaces them, and the click handler and
     * setupVisibleItems read coins by position from this field.
     */
    private RealmResults<Coin> coins;
    private CoinsRealmAdapter adapter;
    private MarketInfoAdapter adapterMarketInfo;
    private RangeAdapter rangeAdapter;

    /**
     * Layout manager of the coin list. The websocket receiver and setupVisibleItems ask it for the
     * visible position range.
     */
    private LinearLayoutManager manager;
    private LinearLayoutManager managerMarketInfo;

    /**
     * Together with sortField, this is the sort handed to getCoinsManaged. The list starts by
     * market cap, descending. Sort clicks and setupUI change these two fields.
     */
    private Sort sortDirection = Sort.DESCENDING;
    /**
     * Holds one of the literal field strings compared in setupUI and the sort click handlers. The
     * string is passed to getCoinsManaged unchanged.
     */
    private String sortField = "last_market_cap_usd";
    private CoinsViewModel viewModel;
    /**
     * Mirrors the "only starred" preference. setupUI reloads it from preferences, and the star
     * button flips it and saves it back.
     */
    private Boolean showOnlyStarred = false;
    private Timer timerSearch = new Timer();
    /**
     * The selected range code, such as "1D" or "30D". It is read from preferences in onCreate,
     * onResume paths and onActivityResult, and it is set directly when a range button is tapped.
     */
    public String period;
    /**
     * Time of the last drag that tried to show the footer ad. Starting at 0 lets the first drag
     * try right away.
     */
    private Long lastDrag = 0L;
    /**
     * True while the user drags the list (scroll state 1) and false once it is idle (state 0). It
     * is public so other code can read it.
     */
    public Boolean isScrolling = false;

    /**
     * These fields are filled by ButterKnife in onCreateView and become null after unbind in
     * onDestroyView. Code that runs later from timers or broadcasts can therefore hit null views;
     * those paths catch the exception.
     */
    @BindView(R.id.layoutAllHeader)
    LinearLayout layoutAllHeader;
    @BindView(R.id.layoutHeader)
    LinearLayout layoutHeader;
    @BindView(R.id.textSortCoin)
    TextView textSortCoin;
    @BindView(R.id.textSortMarketCap)
    TextView textSortMarketCap;
    @BindView(R.id.textSortChange)
    TextView textSortChange;
    @BindView(R.id.textSortVolume)
    TextView textSortVolume;
    @BindView(R.id.textSortPrice)
    TextView textSortPrice;
    @BindView(R.id.textEmptyWatchlist)
    TextView textEmptyWatchlist;
    /**
     * Declared as a TextView and used as a button that opens the search screen. Its text still
     * filters every refreshAndSearchCoinsList query.
     */
    @BindView(R.id.edittextSearch)
    TextView edittextSearch;
    @BindView(R.id.textAdTitle)
    TextView textAdTitle;
    @BindView(R.id.textAdAuthor)
    TextView textAdAuthor;
    @BindView(R.id.imageSortCoin)
    ImageView imageSortCoin;
    @BindView(R.id.imageSortChange)
    ImageView imageSortChange;
    @BindView(R.id.imageSortVolume)
    ImageView imageSortVolume;
    @BindView(R.id.imageSortPrice)
    ImageView imageSortPrice;
    @BindView(R.id.imageAd)
    ImageView imageAd;
    @BindView(R.id.imageAdClear)
    ImageView imageAdClear;
    @BindView(R.id.imageToggleStarredInMain)
    ImageView imageStarred;
    @BindView(R.id.imageToggleSettingsInMain)
    ImageView imageToolbarEqualizer;
    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;
    @BindView(R.id.layoutAdClear)
    LinearLayout layoutAdClear;

    @BindView(R.id.layoutSortCoin)
    LinearLayout layoutSortCoin;
    @BindView(R.id.layoutSortMarketCap)
    LinearLayout layoutSortMarketCap;
    @BindView(R.id.layoutSortChange)
    LinearLayout layoutSortChange;
    @BindView(R.id.layoutSortVolume)
    LinearLayout layoutSortVolume;
    @BindView(R.id.layoutSortVolumeDivider)
    LinearLayout layoutSortVolumeDivider;
    @BindView(R.id.layoutSortPrice)
    LinearLayout layoutSortPrice;
    @BindView(R.id.layoutFooter)
    RelativeLayout layoutFooter;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerRange)
    RecyclerView recyclerRange;
    @BindView(R.id.recyclerMarketInfo)
    RecyclerView recyclerMarketInfo;

    /**
     * Fires when all coins have finished loading. It stops the refresh spinner that setupUI or
     * loadRecyclerViewData left running while the watchlist waited for coins. If the fragment is
     * detached, getActivity() is null and the outer catch absorbs the NullPointerException.
     */
    private BroadcastReceiver mMessageAllCoinsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intentReceiver) {
            try {
                if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("ALL_COINS", "all coins loaded");
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            swipeContainer.setRefreshing(false);
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                });
            } catch (Exception e1) {
                ExtensionsKt.printStackTrace(e1);
            }
        }
    };

    /**
     * Re-reads the period from preferences before redrawing, because it may have been changed
     * outside this fragment. Then it redraws the header and re-queries the list.
     */
    private BroadcastReceiver mMessageRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
                setupUI();
                refreshAndSearchCoinsList();
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    /**
     * A websocket update first re-queries the list. A timer fires after 1 ms on its own thread,
     * then posts back to the UI thread and rebinds every visible row so their prices update.
     * setupUI below runs synchronously, before that task.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                refreshAndSearchCoinsList();
                Timer waiter = new Timer();
                waiter.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // The timer thread can run after the fragment is detached, so a null
                            // activity skips the rebind.
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            int firstVisible = manager.findFirstVisibleItemPosition();
                                            int lastVisible = manager.findLastVisibleItemPosition();
                                            // The range includes both ends. Each row is rebound
                                            // inside its own try, so one failing position does not
                                            // stop the rows after it.
                                            for (int i = firstVisible; i <= lastVisible; i++) {
                                                try {
                                                    adapter.notifyItemChanged(i);
                                                } catch (Exception e) {
                                                    ExtensionsKt.printStackTrace(e);
                                                }
                                            }
                                        } catch (Exception e) {
                                            ExtensionsKt.printStackTrace(e);
                                        }
                                    }
                                });
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                }, 1);

                setupUI();
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    private final Observer<Coin> coinObserver = new Observer<Coin>() {

        @Override
        public void onChanged(final Coin coin) {
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CoinsFragment() {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object object);
    }

    /**
     * Clears the skip-single-graph flag that handlePeriodChange may have left set, and unregisters
     * the three receivers registered in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MainApplication.getInstance().setSkipSingleGraph(false);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageWebsocketReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageRefreshReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageAllCoinsReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listens for one layout pass and removes itself right away, so it measures the full
        // header once per resume. It stores the measured height as maxPositionHeader and pins it
        // as an explicit layout height so the shrink animators can change it. It also marks the
        // header as shown and lets shrinkHeader act, which it refuses to do until this has run.
        layoutAllHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The old removeGlobalOnLayoutListener name is needed below API 16 (Jelly Bean),
                // where the newer method does not exist.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    layoutAllHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    layoutAllHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                layoutAllHeader.getMeasuredWidth();
                int mHeight = layoutAllHeader.getMeasuredHeight();
                maxPositionHeader = mHeight;
                ViewGroup.LayoutParams layoutParams = layoutAllHeader.getLayoutParams();
                layoutParams.height = maxPositionHeader;
                layoutAllHeader.setLayoutParams(layoutParams);
                hiddenHeader = false;
                headerCanChange = true;
            }
        });

        //Reset temp currency
        if (resetCurrency) {
            // Returning to this screen drops any temporary quote currency picked from the first
            // range button, unless resetCurrency was cleared beforehand.
            changeTempCurrency(MainApplication.getInstance().getPreferenceInterface().getCurrency());
        } else {
            resetCurrency = true;
        }
        if (Constants.SHOW_LOGS){
            LogInterface.INSTANCE.writeLog("setupRangeToggles", "temp:" + MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp() + " default:" + MainApplication.getInstance().getPreferenceInterface().getCurrency());
        }
        // The toggle row is rebuilt on each resume so its first button shows the currency chosen
        // just above.
        setupRangeToggles();
        // A logged-out user is marked by an empty user string; the watchlist filter is turned off
        // for such a user.
        if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            MainApplication.getInstance().getPreferenceInterface().setOnlyStarred(false);
        }
        // setupUI must run first: it copies the starred preference into showOnlyStarred, and the
        // refresh that follows reads it.
        setupUI();
        refreshAndSearchCoinsList();
        // LocalBroadcastManager.getInstance returns a single process-wide instance, so registering
        // through the activity and unregistering through getContext() in onPause use the same
        // manager.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageWebsocketReceiver, new IntentFilter("websocket"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageRefreshReceiver, new IntentFilter("refresh"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageAllCoinsReceiver, new IntentFilter("all_coins"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Loads the saved period before any view exists, so setToggles and the sort label use it
        // on the first redraw.
        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        viewModel = ViewModelProviders.of(this).get(CoinsViewModel.class);
    }

    /**
     * Order matters here. Views are bound first, and setupRecyclerForCoins creates the adapter
     * that later refreshes, receivers and changeTempCurrency all use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coins, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupHeader();
        setupRecyclerForCoins();
        setupListeners();
        setupPullToRefresh();
        if (Constants.SHOW_LOGS){
            LogInterface.INSTANCE.writeLog("setupRangeToggles", "temp:" + MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp() + " default:" + MainApplication.getInstance().getPreferenceInterface().getCurrency());
        }
        setupRangeToggles();
        setupScrollListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Receivers are already unregistered in onPause. After this call the bound view fields are
        // cleared, and the fragment may be shown again through onCreateView.
        unbinder.unbind();
    }

    private void setupPullToRefresh() {
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    /**
     * On pull-to-refresh, reloads the list after a short delay and re-fetches the coin-list ad.
     * When the ad arrives, position 0 of the list is rebound; the failure callback does nothing.
     */
    @Override
    public void onRefresh() {
        loadRecyclerViewData();

        MainApplication.getInstance().getWebInterface().getCoinListAd(new Handler.Callback() {
                                                                          @Override
                                                                          public boolean handleMessage(Message msg) {
                                                                              try {
                                                                                  adapter.notifyItemChanged(0);
                                                                              } catch (Exception e) {
                                                                                  ExtensionsKt.printStackTrace(e);
                                                                              }
                                                                              return false;
                                                                          }
                                                                      }, new Handler.Callback() {
                                                                          @Override
                                                                          public boolean handleMessage(Message msg) {
                                                                              return false;
                                                                          }
                                                                      }
        );
    }

    /**
     * Shows the spinner right away, then waits 1000 ms on a background thread before re-querying
     * on the UI thread. For example, if showOnlyStarred is true, isAllCoinsLoaded is false and
     * isNotAllCoinsInWatchlist is true, none of the three conditions hold and the spinner stays on
     * until the all_coins broadcast clears it. A detached fragment makes getActivity() null; the
     * outer catch absorbs that.
     */
    private void loadRecyclerViewData() {
        swipeContainer.setRefreshing(true);
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                    getActivity().runOnUiThread(new Thread(new Runnable() {
                        public void run() {
                            try {
                                refreshAndSearchCoinsList();
                                if (!showOnlyStarred || MainApplication.getInstance().isAllCoinsLoaded() || !MainApplication.getInstance().isNotAllCoinsInWatchlist()) {
                                    swipeContainer.setRefreshing(false);
                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    }));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        mThread.start();
    }

    private void setupHeader() {
        setupRecyclerForMarketInfo();
    }

    /**
     * Marks the range button whose code equals period as selected and every other coded button as
     * unselected. The currency button has a null code and is skipped. Only buttons whose state
     * actually changes are rebound. For example, with period "7D", the 7D button becomes selected
     * and any previously selected button is cleared.
     */
    private void setToggles() {
        for (int a = 0; a < rangeAdapter.getItems().size(); a++) {
            if (((RangeButton) rangeAdapter.getItems().get(a)).getRangeCode() != null) {
                boolean selected;
                if (((RangeButton) rangeAdapter.getItems().get(a)).getRangeCode().equals(period)) {
                    selected = true;
                } else {
                    selected = false;
                }
                if (selected != ((RangeButton) rangeAdapter.getItems().get(a)).isSelected()) {
                    ((RangeButton) rangeAdapter.getItems().get(a)).setSelected(selected);
                    rangeAdapter.notifyItemChanged(a);
                }
            }
        }
    }

    /**
     * Redraws the watchlist star, column visibility, sort highlighting and the period label from
     * current state. Everything sits in one try, so an exception such as a null activity after
     * detach skips the remaining steps without an error.
     */
    public void setupUI() {
        try {
            setToggles();
            showOnlyStarred = MainApplication.getInstance().getPreferenceInterface().getOnlyStarred();
            if (showOnlyStarred) {
                imageStarred.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_yellow));
                // In watchlist mode, while coins are still loading and some watchlist coins are
                // missing, the spinner stays on until loading finishes.
                if (!MainApplication.getInstance().isAllCoinsLoaded() && MainApplication.getInstance().isNotAllCoinsInWatchlist()) {
                    swipeContainer.setRefreshing(true);
                }
            } else {
                imageStarred.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_gray_full));
            }
            layoutSortVolume.setVisibility((MainApplication.getInstance().getPreferenceInterface().getShowVolume()) ? View.VISIBLE : View.GONE);
            layoutSortVolumeDivider.setVisibility((MainApplication.getInstance().getPreferenceInterface().getShowVolume()) ? View.VISIBLE : View.GONE);
            // When the volume column is hidden, a volume sort falls back to market cap and keeps
            // the current direction.
            if ((!MainApplication.getInstance().getPreferenceInterface().getShowVolume()) && (sortField.equals("volume_24_usd"))) {
                sortField = "last_market_cap_usd";
            }

            // Highlights the label of the active sort column and shows its arrow, dimming the
            // other labels. A sortField that matches none of these strings changes nothing.
            if (sortField.equals("symbol")) {
                textSortMarketCap.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortCoin.setTextColor(getActivity().getResources().getColor(R.color.colorButtonText));
                textSortChange.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortVolume.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortPrice.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                imageSortCoin.setVisibility(View.VISIBLE);
                imageSortChange.setVisibility(View.GONE);
                imageSortVolume.setVisibility(View.GONE);
                imageSortPrice.setVisibility(View.GONE);
            } else if (sortField.equals("price_change_[period]_percent")) {
                textSortMarketCap.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortCoin.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortChange.setTextColor(getActivity().getResources().getColor(R.color.colorButtonText));
                textSortVolume.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortPrice.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                imageSortCoin.setVisibility(View.GONE);
                imageSortChange.setVisibility(View.VISIBLE);
                imageSortVolume.setVisibility(View.GONE);
                imageSortPrice.setVisibility(View.GONE);
            } else if (sortField.equals("last_market_cap_usd")) {
                textSortMarketCap.setTextColor(getActivity().getResources().getColor(R.color.colorButtonText));
                textSortCoin.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortChange.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortVolume.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortPrice.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                imageSortCoin.setVisibility(View.GONE);
                imageSortChange.setVisibility(View.GONE);
                imageSortVolume.setVisibility(View.VISIBLE);
                imageSortPrice.setVisibility(View.GONE);
            } else if (sortField.equals("volume_24_usd")) {
                textSortMarketCap.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortCoin.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortChange.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortVolume.setTextColor(getActivity().getResources().getColor(R.color.colorButtonText));
                textSortPrice.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                imageSortCoin.setVisibility(View.GONE);
                imageSortChange.setVisibility(View.GONE);
                imageSortVolume.setVisibility(View.VISIBLE);
                imageSortPrice.setVisibility(View.GONE);
            } else if (sortField.equals("last_price_usd")) {
                textSortMarketCap.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortCoin.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortChange.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortVolume.setTextColor(getActivity().getResources().getColor(R.color.colorV2textLessImportant));
                textSortPrice.setTextColor(getActivity().getResources().getColor(R.color.colorButtonText));
                imageSortCoin.setVisibility(View.GONE);
                imageSortChange.setVisibility(View.GONE);
                imageSortVolume.setVisibility(View.GONE);
                imageSortPrice.setVisibility(View.VISIBLE);
            }

            // All four arrows get the same drawable; only the one made visible above is seen.
            if (Sort.DESCENDING == sortDirection) {
                imageSortCoin.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_down));
                imageSortChange.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_down));
                imageSortVolume.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_down));
                imageSortPrice.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_down));
            } else {
                imageSortCoin.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_up));
                imageSortChange.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_up));
                imageSortVolume.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_up));
                imageSortPrice.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_long_up));
            }
            // The change column label includes the period name from preferences, so it must be
            // refreshed after each period change.
            textSortChange.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod() + " " + getString(R.string.chg_all_capital));
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Rebuilds the toggle row from scratch on every call, once in onCreateView and again on each
     * resume. Item 0 is the currency button, with a null range code. The other eleven pair a
     * display title with the stored range code and start selected when that code equals the saved
     * period.
     */
    public void setupRangeToggles() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRange.setLayoutManager(manager);
        recyclerRange.setLongClickable(true);
        List<RangeButton> items = new ArrayList<>();

        if (Constants.SHOW_LOGS){
            LogInterface.INSTANCE.writeLog("setupRangeToggles", "temp:" + MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp() + " default:" + MainApplication.getInstance().getPreferenceInterface().getCurrency());
        }
        // Falls back to the default currency when no temporary currency is set or when the stored
        // value is not in COIN_CURRENCY_LIST.
        if ((MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp().equals("")) || (!Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp())))
            items.add(new RangeButton(MainApplication.getInstance().getPreferenceInterface().getCurrency(), null, false));
        else
            items.add(new RangeButton(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp(), null, false));
        items.add(new RangeButton("1H", "1H", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1H")));
        // Titles and codes differ for some buttons: "24H" stores "1D", "1M" stores "30D", "3M"
        // "90D", "6M" "180D" and "1Y" "365D".
        items.add(new RangeButton("24H", "1D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1D")));
        items.add(new RangeButton("7D", "7D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("7D")));
        items.add(new RangeButton("1M", "30D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("30D")));
        items.add(new RangeButton("3M", "90D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("90D")));
        items.add(new RangeButton("6M", "180D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("180D")));
        items.add(new RangeButton("YTD", "YTD", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("YTD")));
        items.add(new RangeButton("1Y", "365D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("365D")));
        items.add(new RangeButton("3Y", "3Y", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("3Y")));
        items.add(new RangeButton("5Y", "5Y", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("5Y")));
        items.add(new RangeButton("ATH", "ATH", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ATH")));

        // The adapter receives the screen width in pixels minus 20 dp converted by
        // convertDpToPixelNotCorrect.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        rangeAdapter = new RangeAdapter(items, getContext(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        }, outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20, getContext()));
        rangeAdapter.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only the first button, which has no range code, cycles currencies. Every other
                // button sets the period.
                if ((items.get(position).getRangeCode() == null) && (position == 0)) {
                    MainApplication.getInstance().vibrateDevice(false);
                    // If the default currency is a cryptocurrency, taps cycle USD, BTC, ETH and
                    // back to USD, and any other title jumps to USD. Otherwise taps cycle the
                    // default, BTC, ETH and back to the default; for example, with default EUR:
                    // EUR, BTC, ETH, EUR. Each step updates the button and the temporary currency.
                    if (Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                        if (items.get(position).getRangeTitle().equals("USD")) {
                            items.get(position).setRangeTitle("BTC");
                            rangeAdapter.notifyItemChanged(position);
                            changeTempCurrency(items.get(position).getRangeTitle());
                        }
                        else if (items.get(position).getRangeTitle().equals("BTC")) {
                            items.get(position).setRangeTitle("ETH");
                            rangeAdapter.notifyItemChanged(position);
                            changeTempCurrency(items.get(position).getRangeTitle());
                        }
                        else {
                            items.get(position).setRangeTitle("USD");
                            rangeAdapter.notifyItemChanged(position);
                            changeTempCurrency(items.get(position).getRangeTitle());
                        }
                    } else {
                        if (items.get(position).getRangeTitle().equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                            items.get(position).setRangeTitle("BTC");
                            rangeAdapter.notifyItemChanged(position);
                            changeTempCurrency(items.get(position).getRangeTitle());
                        } else if (items.get(position).getRangeTitle().equals("BTC")) {
                            items.get(position).setRangeTitle("ETH");
                            rangeAdapter.notifyItemChanged(position);
                            changeTempCurrency(items.get(position).getRangeTitle());
                        } else {
                            items.get(position).setRangeTitle(MainApplication.getInstance().getPreferenceInterface().getCurrency());
                            rangeAdapter.notifyItemChanged(position);
                            changeTempCurrency(items.get(position).getRangeTitle());
                        }
                    }
                } else {
                    // Stores the tapped range code and runs the period change. It then selects
                    // only the tapped button, rebinding just the buttons whose state changed.
                    period = items.get(position).getRangeCode();
                    handlePeriodChange();
                    for (int a = 0; a < items.size(); a++) {
                        if (a == position) {
                            items.get(a).setSelected(true);
                            rangeAdapter.notifyItemChanged(a);
                        } else if (items.get(a).isSelected()) {
                            items.get(a).setSelected(false);
                            rangeAdapter.notifyItemChanged(a);
                        }
                    }
                }
            }
        });
        recyclerRange.setAdapter(rangeAdapter);
        // Turning off item animations stops rebound toggles from running change animations.
        recyclerRange.setItemAnimator(null);
    }

    /**
     * Picking the default currency clears the temporary currency to an empty string and sets the
     * temporary coin to null. Any other code is stored, and the temporary coin is set to whatever
     * getCoinsCopy returns for that code. The whole list is then rebound, so every row is redrawn
     * in the new currency.
     */
    public void changeTempCurrency(final String currency) {
        if (currency.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
            MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp("");
            MainApplication.getInstance().setCurrencyCoinTemp(null);
        }
        else {
            MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp(currency);
            MainApplication.getInstance().setCurrencyCoinTemp(MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp()));
        }
        adapter.notifyDataSetChanged();
    }

    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dragged) {
                super.onScrollStateChanged(recyclerView, dragged);
                // State 1 means the user started dragging. The footer ad is tried on a drag only
                // if more than 3,600,000 ms (one hour) have passed since the last try.
                if (((lastDrag + 3600000) < System.currentTimeMillis()) && (dragged == 1)) {
                    setStickyFooterAd();
                    lastDrag = System.currentTimeMillis();
                }
                // On idle (state 0), rows that came into view get their ads and charts loaded
                // through setupVisibleItems.
                if (dragged == 1)
                    isScrolling = true;
                else if (dragged == 0) {
                    isScrolling = false;
                    setupVisibleItems();
                }
            }
        });

        // Every sort column works the same way. Tapping the active column reverses the direction;
        // tapping another column switches to it in descending order. For example: market cap
        // descending, tap market cap gives ascending, then tap change gives change descending.
        // Then the header is redrawn and the list re-queried.
        layoutSortChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("price_change_[period]_percent")) {
                    if (Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "price_change_[period]_percent";
                }
                setupUI();
                refreshAndSearchCoinsList();
            }
        });
        layoutSortCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        layoutSortMarketCap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("last_market_cap_usd")) {
                    if (Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "last_market_cap_usd";
                }
                setupUI();
                refreshAndSearchCoinsList();
            }
        });
        layoutSortVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("volume_24_usd")) {
                    if (Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "volume_24_usd";
                }
                setupUI();
                refreshAndSearchCoinsList();
            }
        });
        layoutSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("last_price_usd")) {
                    if (Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "last_price_usd";
                }
                setupUI();
                refreshAndSearchCoinsList();
            }
        });
        imageToolbarEqualizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns with DEFAULT_CODE, so onActivityResult reloads the period and the list
                // afterwards.
                Intent intent = new Intent(CoinsFragment.this.getContext(), EqualizerCoinsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        imageStarred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().vibrateDevice(false);
                // A logged-out user (empty user string) gets the login screen as a modal instead
                // of a toggle.
                if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
                    Intent history = new Intent(CoinsFragment.this.getContext(), LoginActivity.class);
                    history.putExtra("modal", true);
                    history.putExtra("askToLogin", true);
                    startActivity(history);
                    CoinsFragment.this.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.stay);
                } else {
                    // Flips the watchlist filter, persists it, swaps the star icon, logs the event
                    // and re-queries the list.
                    showOnlyStarred = !showOnlyStarred;
                    MainApplication.getInstance().getPreferenceInterface().setOnlyStarred(showOnlyStarred);
                    MainApplication.getInstance().getPreferenceInterface().saveSettings();
                    if (showOnlyStarred) {
                        imageStarred.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_yellow));
                        try {
                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_watch_list", "show", "show");
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    } else {
                        imageStarred.setImageDrawable(getContext().getResources().getDrawable(R.drawable.star_gray_full));
                        try {
                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_watch_list", "hide", "hide");
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                    refreshAndSearchCoinsList();
                }
            }
        });
        edittextSearch.setClickable(true);
        edittextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(CoinsFragment.this.getContext(), SearchCoinListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Passes the effective currency, meaning the temporary one if set and
                    // otherwise the default, so search results use the same currency as the list.
                    intent.putExtra("CURRENCY", (MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp().equals("")) ? MainApplication.getInstance().getPreferenceInterface().getCurrency() : MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp());
                    startActivityForResult(intent, SEARCH_CODE);
                    CoinsFragment.this.getActivity().overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets skip-single-graph, which stays set until the setPeriod callback fires or onPause clears
     * it. It records when the period was chosen and saves it. The header and list are redrawn
     * immediately, and again when the callback fires.
     */
    private void handlePeriodChange() {
        MainApplication.getInstance().setSkipSingleGraph(true);
        MainApplication.getInstance().getPreferenceInterface().setPeriodLastSelect(System.currentTimeMillis());
        MainApplication.getInstance().getPreferenceInterface().setPeriod(period, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                MainApplication.getInstance().setSkipSingleGraph(false);
                setupUI();
                refreshAndSearchCoinsList();
                return false;
            }
        });
        MainApplication.getInstance().getPreferenceInterface().saveSettings();
        setupUI();
        refreshAndSearchCoinsList();
        // The timer runs on its own thread. After 2500 ms it posts back to the UI thread to load
        // charts and ads for the rows that are then visible, skipping this if the fragment is
        // detached.
        Timer waiter = new Timer();
        waiter.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                setupVisibleItems();
                            }
                        });
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        }, 2500);
        try {
            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * For each row on screen, it requests a native ad for coins that have none yet; both callbacks
     * ignore the result. It then fills in charts that are missing. Each row has its own try, so
     * one failure does not stop the loop.
     */
    private void setupVisibleItems() {
        try {
            int firstVisible = manager.findFirstVisibleItemPosition();
            int lastVisible = manager.findLastVisibleItemPosition();
            for (int i = firstVisible; i < lastVisible; i++) {
                try {
                    final Coin coin = coins.get(i);
                    if (coin.getNativeAd() == null) {
                        MainApplication.getInstance().getWebInterface().getCoinNativeAd(coin.getSymbol(), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        return false;
                                    }
                                }
                        );
                    }

                    // The holder is null for positions not currently laid out. A chart is built
                    // only when it is missing, hidden or has no x points, so charts that are
                    // already drawn are left alone.
                    CoinsRealmAdapter.TableViewHolder childHolder = (CoinsRealmAdapter.TableViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (childHolder != null) {
                        if ((childHolder.chartCoin == null) || (childHolder.chartCoin.getVisibility() != View.VISIBLE) || (childHolder.chartCoin.getXPoints() == null) || (childHolder.chartCoin.getXPoints().size() == 0)) {
                            String currencyForAdapter = (MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp().equals("")) ? MainApplication.getInstance().getPreferenceInterface().getCurrency() : MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp();
                            adapter.setupGraph(childHolder, coin, currencyForAdapter);
                        }
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Only DEFAULT_CODE results, from the equalizer and market screens, reload the period from
     * preferences and redraw. Any exception is swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
        super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == DEFAULT_CODE) {
                period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
                setupUI();
                refreshAndSearchCoinsList();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The one place the list query runs. It uses the current sort, the search text and the
     * watchlist flag, swaps the results into the adapter, flags search mode when the text is
     * non-empty and rebinds everything. The empty-watchlist message appears only in watchlist mode
     * with zero results. If called before the adapter exists, the exception is caught and printed.
     */
    public void refreshAndSearchCoinsList() {
        try {
            Long t1 = System.currentTimeMillis();
            coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, edittextSearch.getText().toString(), showOnlyStarred);
            adapter.setItems(coins);
            if (edittextSearch.getText().toString().length() != 0) {
                adapter.setInSearch(true);
            } else {
                adapter.setInSearch(false);
            }
            adapter.notifyDataSetChanged();
            if (showOnlyStarred && (coins.size() == 0)) {
                textEmptyWatchlist.setVisibility(View.VISIBLE);
            }
            else {
                textEmptyWatchlist.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaching to a host that does not implement OnFragmentInteractionListener throws a
     * RuntimeException, so the fragment cannot be attached.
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

    public void setTitle(String text) {
        // Needs the fragment to be attached; otherwise getActivity() is null.
        getActivity().setTitle(text);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Lets other code rebind position 0 of the coin list.
     */
    public void setupAd() {
        try {
            adapter.notifyItemChanged(0);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Starts with the same query refreshAndSearchCoinsList uses, but with an empty search string.
     * The adapter's callback triggers a full re-query. Clicking a row opens the coin screen for
     * the symbol at that position in the current results and logs the click; any exception here is
     * caught.
     */
    public void setupRecyclerForCoins() {
        coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, "", showOnlyStarred);
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);
        adapter = new CoinsRealmAdapter(this, coins, getContext(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                refreshAndSearchCoinsList();
                return false;
            }
        });
        adapter.setOnItemClickListener(new CoinsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                try {
                    Intent intent = new Intent(CoinsFragment.this.getContext(), CoinActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("symbol", coins.get(position).getSymbol());
                    startActivity(intent);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_click", coins.get(position).getSymbol(), coins.get(position).getSymbol());
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                } catch (Exception ex) {
                    ExtensionsKt.printStackTrace(ex);
                }
            }
        });
        adapter.setOnItemLongClickListener(new CoinsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Builds three tiles from the metadata copy: total market cap, BTC dominance and 24h volume.
     * Each tile shows a value and its 24h change in parentheses, green when the change is zero or
     * more and red when negative; for example, -0.4 is red and 0 is green. If anything throws,
     * such as null metadata, the adapter is never set and the strip stays empty.
     */
    public void setupRecyclerForMarketInfo() {
        try {
            ArrayList<MarketInfoItem> items = new ArrayList<>();
            final Metadata metadata = MainApplication.getInstance().getMetadataCopy();
            MarketInfoItem mii = new MarketInfoItem();
            mii.setTitle(getString(R.string.m_cap_short_all_capital));
            mii.setValue(CurrencyConverter.convertValueToString(metadata.getTotal_market_cap(), true));
            mii.setPercent("(" + CurrencyConverter.formatPercentage(metadata.getTotal_market_cap_24h_change_percent(), 1) + ")");
            mii.setColorResource((metadata.getTotal_market_cap_24h_change_percent() >= 0) ? getContext().getResources().getColor(R.color.colorChartGreenLine) : getContext().getResources().getColor(R.color.colorChartRedLine));
            items.add(mii);

            mii = new MarketInfoItem();
            mii.setTitle(getString(R.string.btc_dom_all_capital));
            // The plus sign that formatPercentage puts in front of the value is removed for the
            // dominance value only; the change in parentheses keeps its sign.
            mii.setValue(CurrencyConverter.formatPercentage(metadata.getBtc_dominance(), 2).replace("+", ""));
            mii.setPercent("(" + CurrencyConverter.formatPercentage(metadata.getBtc_dominance_24h_change_percent(), 1) + ")");
            mii.setColorResource((metadata.getBtc_dominance_24h_change_percent() >= 0) ? getContext().getResources().getColor(R.color.colorChartGreenLine) : getContext().getResources().getColor(R.color.colorChartRedLine));
            items.add(mii);

            mii = new MarketInfoItem();
            mii.setTitle(getString(R.string._24h_vol_all_capital));
            mii.setValue(CurrencyConverter.convertValueToString(metadata.getTotal_volume(), true));
            mii.setPercent("(" + CurrencyConverter.formatPercentage(metadata.getTotal_volume_24h_change_percent(), 1) + ")");
            mii.setColorResource((metadata.getTotal_volume_24h_change_percent() >= 0) ? getContext().getResources().getColor(R.color.colorChartGreenLine) : getContext().getResources().getColor(R.color.colorChartRedLine));
            items.add(mii);

            managerMarketInfo = new LinearLayoutManager(getContext());
            managerMarketInfo.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerMarketInfo.setLayoutManager(managerMarketInfo);
            recyclerMarketInfo.setLongClickable(true);
            adapterMarketInfo = new MarketInfoAdapter(items, getContext(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    refreshAndSearchCoinsList();
                    return false;
                }
            });
            adapterMarketInfo.setOnItemClickListener(new MarketInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    Intent intent = new Intent(CoinsFragment.this.getContext(), MarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Every tile opens the market screen with DEFAULT_CODE, so returning reloads
                    // the period and the list.
                    startActivityForResult(intent, DEFAULT_CODE);
                }
            });
            recyclerMarketInfo.setAdapter(adapterMarketInfo);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Works in two stages. If an hour has passed since the ad was last closed and no footer ad is
     * cached, it fetches one and calls itself again on success, which can reach the display
     * branch. Otherwise a cached ad is shown only once the hour has passed; within the hour the
     * footer is hidden. For example, closed at T: at T+30 min it stays hidden, at T+61 min it is
     * shown.
     */
    public void setStickyFooterAd() {
        try {
            if (((MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 3600000L) < System.currentTimeMillis()) && (MainApplication.getInstance().getFooterAd() == null)) {
                MainApplication.getInstance().getWebInterface().getFooterAd(new Handler.Callback() {
                                                                                @Override
                                                                                public boolean handleMessage(Message msg) {
                                                                                    setStickyFooterAd();
                                                                                    return false;
                                                                                }
                                                                            }, new Handler.Callback() {
                                                                                @Override
                                                                                public boolean handleMessage(Message msg) {
                                                                                    return false;
                                                                                }
                                                                            }
                );
            } else {
                final Ad footerAd = MainApplication.getInstance().getFooterAd();
                if (footerAd != null) {
                    if (((MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 3600000L) < System.currentTimeMillis())) {
                        // Reports an impression and notifies the web interface each time the
                        // footer is shown.
                        MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "impression", MainApplication.getInstance().getFooterAd().getName());
                        MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getFooterAd());
                        // Sets the alpha to 0 before making the footer visible so it fades in
                        // instead of appearing at once.
                        layoutFooter.setAlpha(0.f);
                        layoutFooter.animate().alpha(1.f);
                        layoutFooter.setVisibility(View.VISIBLE);
                        layoutAd.setVisibility(View.VISIBLE);
                        // A tap logs the click, hides the footer and records the close time, so
                        // the ad stays hidden for another hour. The browser opens even if the
                        // logging fails, because that code sits outside the try.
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
                                    ExtensionsKt.printStackTrace(e);
                                }
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainApplication.getInstance().getFooterAd().getUrl()));
                                getContext().startActivity(browserIntent);
                            }
                        });
                        // Closing hides the footer and records the time before any logging, so the
                        // hour-long suppression holds even if the logging throws.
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
                        textAdTitle.setText(footerAd.getLabel());
                        String imageUrl = footerAd.getImage();
                        // Loads the ad image with a centre crop and 4 dp rounded corners,
                        // converted to pixels with the same helper used for the toggle width.
                        Glide.with(getContext()).load(imageUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(MainApplication.convertDpToPixelNotCorrect(4, getContext()))))
                                .into(imageAd);
                    } else {
                        layoutFooter.setVisibility(View.GONE);
                        layoutAd.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * A second scroll listener. Each scroll delta goes to shrinkHeader whichever way the list
     * moves; the two branches differ only in their log tag. Once the header is hidden and the
     * first item is fully visible again, passing -maxPositionHeader pushes the position to its
     * minimum, so the header expands.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    LogInterface.INSTANCE.writeLog("SCROLLINDEX-UP", "dy:" + dy);
                    shrinkHeader(dy);
                } else {
                    LogInterface.INSTANCE.writeLog("SCROLLINDEX-DOWN", "dy:" + dy);
                    shrinkHeader(dy);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!tabChange && hiddenHeader) {
                    tabChange = false;
                    if (layoutManager != null  && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        shrinkHeader(-maxPositionHeader);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    // Collapses or expands the header with an animation as the list scrolls
    private void shrinkHeader(int dy) {
        // Refuses to act until the onResume layout listener has measured the header and set this
        // flag.
        if (!headerCanChange) return;

        // These are fallback measurements for when the values are still zero. maxPositionHeader
        // falls back to the inner header's height, while the onResume listener sets it from the
        // outer header.
        if (maxPositionHeader == 0) {
            maxPositionHeader = layoutHeader.getHeight();
        }

        if (allPositionHeader == 0) {
            allPositionHeader = layoutAllHeader.getHeight();
        }

        // Builds up scroll distance and clamps it to [minPositionHeader, maxPositionHeader]. Only
        // hitting a bound animates. For example, with max 200 and min 0: +150 gives 150 and
        // nothing happens; +80 gives 230, clamped to 200, so the header collapses; -250 gives -50,
        // clamped to 0, so it expands.
        currentPositionHeader += dy;

        if (currentPositionHeader > maxPositionHeader) {
            currentPositionHeader = maxPositionHeader;
        }

        if (currentPositionHeader < minPositionHeader) {
            currentPositionHeader = minPositionHeader;
        }

        if (currentPositionHeader == maxPositionHeader) {
            // The hiddenHeader check stops a new animation from starting on every scroll event
            // while the position sits at a bound.
            if (hiddenHeader) {
                return;
            }

            // Animates the outer header height from its full height down by maxPositionHeader over
            // 300 ms. When both values were taken from the same height, say 300, the header goes
            // from 300 to 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(allPositionHeader, allPositionHeader - maxPositionHeader);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = layoutAllHeader.getLayoutParams();
                        layoutParams.height = animatedValue;
                        layoutAllHeader.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
            hiddenHeader = true;
        } else if (currentPositionHeader == minPositionHeader) {
            if (!hiddenHeader) {
                return;
            }

            // Reverses the collapse, animating from the reduced height back to the full height.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(allPositionHeader - maxPositionHeader, allPositionHeader);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        // The animation can outlive the views, since unbind clears the field, so a
                        // null header is skipped.
                        if (layoutAllHeader != null) {
                            ViewGroup.LayoutParams layoutParams = layoutAllHeader.getLayoutParams();
                            layoutParams.height = animatedValue;
                            layoutAllHeader.setLayoutParams(layoutParams);
                        }
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
            hiddenHeader = false;
        }
    }

    /**
     * Accumulated scroll offset, kept between minPositionHeader and maxPositionHeader by
     * shrinkHeader.
     */
    private int currentPositionHeader = 0;
    /**
     * The distance the header collapses by; it is set when onResume's layout listener runs, or by
     * the fallback in shrinkHeader if it is still zero.
     */
    private int maxPositionHeader = 0;
    private int minPositionHeader = 0;
    /**
     * The full outer header height, measured on first use in shrinkHeader and then kept.
     */
    private int allPositionHeader = 0;
    /**
     * Whether the header is currently collapsed. The layout listener in onResume resets it to
     * false.
     */
    private boolean hiddenHeader = false;
    private boolean tabChange = false;
    /**
     * Stays false until the onResume layout listener has measured the header; until then
     * shrinkHeader does nothing.
     */
    private boolean headerCanChange = false;
}
