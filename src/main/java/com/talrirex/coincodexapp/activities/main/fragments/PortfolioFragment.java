/*
 * Shows the signed-in user's crypto portfolio as a list with a summary header, a sticky footer ad
 * and pull-to-refresh. Data flows from the application's user settings into portfolioItems and the
 * PortfolioAdapter, and then into setupUI. setupUI totals the holdings in a display currency
 * (tempCurrency), weights each coin's period change by its share of that total, and works out the
 * net profit or loss. Refreshes come from onResume, the "refresh" and "websocket" local
 * broadcasts, an application callback, a one-shot "all_coins" broadcast and the swipe gesture. The
 * receivers and the callback are registered in onResume and removed again in onPause.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.selectCoinToAdd.SelectCoinToAddActivity;
import com.talrirex.coincodexapp.adapters.PortfolioAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Ad;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.User;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.views.CustomLinearLayoutManager;
import com.talrirex.coincodexapp.views.RecyclerViewDisabler;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.appbar.AppBarLayout;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;

/**
 * The hosting context must implement OnFragmentInteractionListener, or onAttach throws. As the
 * swipe container's refresh listener, onRefresh receives the pull-down gesture.
 */
public class PortfolioFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_NAME = "name";
    private static final String ARG_INDEX = "index";
    /**
     * Obtained in onCreate and scoped to this fragment's lifetime.
     */
    private PortfolioViewModel viewModel;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created once, in the branch of setupRecycler that builds the adapter for the first time, and
     * later used to scroll back to the top.
     */
    public CustomLinearLayoutManager manager;
    /**
     * Set to true by showDataPortfolio(true). setupGraphData reads it to decide whether a rebuild
     * may go ahead while graphIsSetting is set.
     */
    public Boolean graphShouldLoad = false;
    @BindView(R.id.main_content_portfolio)
    CoordinatorLayout main_content_portfolio;
    @BindView(R.id.layoutDataPortfolio)
    LinearLayout layoutDataPortfolio;
    @BindView(R.id.layoutEmptyPortfolio)
    LinearLayout layoutEmptyPortfolio;
    @BindView(R.id.layoutLoadingPortfolio)
    LinearLayout layoutLoadingPortfolio;
    @BindView(R.id.layoutHeaderPortfolio)
    LinearLayout layoutAllHeader;
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    @BindView(R.id.buttonAddHoldings)
    Button buttonAddToPortfolio;
    @BindView(R.id.appbarPortfolio)
    AppBarLayout appbarPortfolio;
    @BindView(R.id.toolbarPortfolio)
    Toolbar toolbarPortfolio;
    @BindView(R.id.recyclerPortfolioList)
    RecyclerView recyclerPortfolioList;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.textChangePercent)
    public TextView textChangePercent;
    @BindView(R.id.textLineNetLossText)
    public TextView textLineNetLossText;
    @BindView(R.id.textBtcValue)
    public TextView textBtcValue;
    @BindView(R.id.textLineNetLoss)
    public TextView textLineNetLoss;

    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;
    @BindView(R.id.layoutFooter)
    RelativeLayout layoutFooter;
    @BindView(R.id.textAdTitle)
    TextView textAdTitle;
    @BindView(R.id.textAdAuthor)
    TextView textAdAuthor;
    @BindView(R.id.imageAd)
    ImageView imageAd;
    @BindView(R.id.layoutAdClear)
    LinearLayout layoutAdClear;
    @BindView(R.id.textCurrentPrice)
    TextView textCurrentPrice;
    @BindView(R.id.textLastPeriod)
    TextView textLastPeriod;
    @BindView(R.id.textLineBtcValueText)
    TextView textLineBtcValueText;
    @BindView(R.id.imageChangeCurrency)
    ImageView imageChangeCurrency;

    /**
     * Starts as true, and resetCurrency copies this starting value.
     */
    private Boolean canScroll = true;
    /**
     * When true, onResume resets the display currency to the preferred one. When false, one resume
     * keeps the temporary currency, and onResume then sets the flag back to true.
     */
    public Boolean resetCurrency = canScroll;
    /**
     * The currency used for the header totals and the graph conversion. It is null until the first
     * onResume sets it, and the currency button cycles it.
     */
    public String tempCurrency = null;
    /**
     * Replaced by setupRecycler and showDataPortfolio. setupUI and the loss calculation iterate
     * over whatever list is held here at that moment.
     */
    private ArrayList<PortfolioItem> portfolioItems = new ArrayList<>();
    /**
     * A period key such as "1D", "7D", "YTD" or "ALL", read from preferences. The header branch,
     * the percentage lookups and the graph window all depend on it.
     */
    public String graphPeriod;
    /**
     * Total in tempCurrency, recomputed from zero on every setupUI call.
     */
    public Double value = 0.0;
    /**
     * Value-weighted period change of the whole portfolio, in percent. It stays 0 for the "ALL"
     * period.
     */
    public Double percent = 0.0;
    /**
     * The same total as value, kept in USD before any conversion.
     */
    public Double valueUsd = 0.0;
    /**
     * Checked together with graphShouldLoad at the start of setupGraphData.
     */
    private Boolean graphIsSetting = false;

    /**
     * Registered in onResume for the "refresh" action. It does a full refresh that rebuilds the
     * list from settings.
     */
    private BroadcastReceiver mMessageRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {   //Wyświetl kursy ostatnie
            try {
                refreshAll(true);
            } catch (Exception ex) {
                printStackTrace(ex);
            }
        }
    };

    /**
     * Refreshes without flagging the graph for reload.
     */
    public void refreshAll(Boolean reloadRecycler) {
        refreshAll(reloadRecycler, false);
    }
    /**
     * graphPeriod is read first because setupRecycler hands it to the adapter and setupUI branches
     * on it. setupRecycler runs before setupUI so the totals are summed over the list the adapter
     * now shows. Any exception, including the cast of the host to MainActivity, is only logged.
     */
    public void refreshAll(Boolean reloadRecycler, Boolean reloadGraph) {
        try {
            graphPeriod = MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio();
            setupRecycler(reloadRecycler);
            setupUI();
            showDataPortfolio(reloadGraph);
            ((MainActivity) getActivity()).setupPortfolioHeaderButtons();
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * Forwards the title to the hosting activity.
     */
    public void setTitle(String title) {
        getActivity().setTitle(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The temporary currency is reset here before refreshAll, because setupUI inside
        // refreshAll formats the totals in tempCurrency.
        if (resetCurrency) {
            tempCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();
            changeTempCurrency(MainApplication.getInstance().getPreferenceInterface().getCurrency());
        } else {
            resetCurrency = true;
        }
        // Passing true for the graph makes showDataPortfolio set graphShouldLoad.
        refreshAll(true, true);
        // The application calls this while the fragment is resumed, and onPause clears it again
        // with null.
        MainApplication.getInstance().setCallbackRefresh(callbackRefresh);
        // Each registration here has a matching unregister in onPause, so no receiver outlives the
        // resumed state.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageWebsocketReceiver,
                new IntentFilter("websocket"));
        try {
            // Redraws every row so the list reflects prices that changed while the fragment was
            // paused.
            if (recyclerPortfolioList.getAdapter() != null) {
                recyclerPortfolioList.getAdapter().notifyDataSetChanged();
            }
            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("PORTFOLIO", "RESUME");
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        }
        // Registered after the try block, so this runs even when the adapter refresh or the
        // logging throws.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageRefreshReceiver,
                new IntentFilter("refresh"));
    }

    /**
     * Refreshes the existing adapter in place (reloadRecycler false) instead of rereading the
     * list. It returns false, so the message counts as not handled.
     */
    private Handler.Callback callbackRefresh = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {   //Pobierz kursy ponownie
            refreshAll(false);
            return false;
        }
    };

    /**
     * Websocket price ticks update only the rows and the header totals. They do not reread the
     * period or switch between the empty and data layouts.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setupRecycler(false);
                setupUI();
            } catch (Exception ex) {
                printStackTrace(ex);
            }
        }
    };

    /**
     * Two passes are used. When the one-hour cool-down since the last close has run out and no
     * footer ad is held yet, the ad is requested and the success callback calls this method again.
     * Otherwise a held ad is shown if the cool-down has passed, or the footer is hidden if it has
     * not. While the cool-down is still running and no ad is held, nothing changes.
     */
    public void setStickyFooterAd() {
        try {
            // 60 * 1000 * 60 is 3,600,000 ms. For example, a close at time t lets the ad come back
            // only once the current time is past t + 3,600,000.
            if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 60 * 1000 * 60
                    < System.currentTimeMillis()
                    && MainApplication.getInstance().getFooterAd() == null) {

                MainApplication.getInstance().getWebInterface().getFooterAd(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Re-runs the whole check, so that when the application now holds a footer
                        // ad the else branch renders it.
                        setStickyFooterAd();
                        return false;
                    }
                }, new Handler.Callback() {
                    // The failure callback does nothing, so the footer keeps its current
                    // visibility.
                    @Override
                    public boolean handleMessage(Message msg) {

                        return false;
                    }
                });
            } else {
                Ad ad = MainApplication.getInstance().getFooterAd();
                if (ad != null) {
                    if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 60 * 1000 * 60 < System.currentTimeMillis()) {
                        // The impression is reported to analytics and to the web interface each
                        // time the ad is shown again.
                        MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "impression", MainApplication.getInstance().getFooterAd().getName());
                        MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getFooterAd());
                        // Setting alpha to 0 before the animation makes the footer fade in instead
                        // of popping up.
                        layoutFooter.setAlpha(0);
                        layoutFooter.animate().alpha(1);
                        layoutFooter.setVisibility(View.VISIBLE);
                        layoutAd.setVisibility(View.VISIBLE);
                        // A tap records the click, hides the footer and stores the close time,
                        // which restarts the one-hour cool-down. The browser launch sits outside
                        // the try, so it still runs if the reporting throws.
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
                                } catch (Exception ex) {
                                    printStackTrace(ex);
                                }

                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainApplication.getInstance().getFooterAd().getUrl()));
                                getContext().startActivity(browserIntent);
                            }
                        });
                        // Dismissing hides the footer and stores the close time before any
                        // analytics call, so the cool-down starts even if reporting fails.
                        layoutAdClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layoutFooter.setVisibility(View.GONE);
                                layoutAd.setVisibility(View.GONE);
                                MainApplication.getInstance().getPreferenceInterface().setLastFooterAdClose(System.currentTimeMillis());
                                try {
                                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_hide", "row", 0);
                                    if (MainApplication.getInstance().getPortfolioAd() != null) {
                                        MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "hide", MainApplication.getInstance().getFooterAd().getName());
                                    }
                                } catch (Exception ex) {
                                    printStackTrace(ex);
                                }
                            }
                        });

                        textAdTitle.setText(ad.getLabel());
                        String image = ad.getImage();
                        // Centre-crops the image and rounds its corners by 4 dp converted to
                        // pixels.
                        Glide.with(getContext()).load(image).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(MainApplication.convertDpToPixelNotCorrect(4, getContext())))).into(imageAd);
                    } else {
                        // The cool-down has not passed yet, so a held ad stays hidden.
                        layoutFooter.setVisibility(View.GONE);
                        layoutAd.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    @Override
    public void onPause() {
        // The "all_coins" receiver is not removed here. It removes itself after its first
        // delivery.
        super.onPause();
        MainApplication.getInstance().setCallbackRefresh(null);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageWebsocketReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageRefreshReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(PortfolioViewModel.class);
        // Read early so graphPeriod is set before any view code uses it.
        graphPeriod = MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio();
    }

    /**
     * Blanks the header fields until the first setupUI call fills them.
     */
    private void setupHeader() {
        textCurrentPrice.setText("");
        textChangePercent.setText("");
        textLastPeriod.setText("");
    }

    /**
     * The last header string drawn. It is compared with the next one to find which characters
     * changed, and hideData resets it to null.
     */
    private String oldValue = null;
    /**
     * The numeric value behind oldValue. It is always set together with oldValue and decides red
     * versus green.
     */
    private Double oldPrice = null;
    /**
     * Only one colour-reset timer is kept, so a newer change replaces the pending reset.
     */
    private Timer timerColoring = null;

    /**
     * Highlights the changed tail of the header value for 500 ms. If the portfolio is hidden, the
     * values are masked instead. A first value, or one whose length differs, is drawn plain. An
     * unchanged value leaves the text as it is. A same-length change is split at the first
     * differing character: the prefix keeps the header colour and the rest turns red if the price
     * fell, or green otherwise.
     */
    private void setValueWithChangesHandler(String value, Double price, TextView textView) {
        try {
            if (MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
            } else {
                hideData();
                return;
            }
            // oldPrice was stored with oldValue, so it is non-null whenever this comparison runs.
            if (oldValue != null && !oldValue.equals(value)) {
                int color = oldPrice > price ? getResources().getColor(R.color.colorV2red) : getResources().getColor(R.color.colorV2green);
                if (oldValue.length() == value.length()) {
                    String newString = "";
                    String anotherString = "";
                    // Example: old "$1,234.56" and new "$1,235.10" share "$1,23". The remaining
                    // "5.10" is coloured. Once one character differs, every later character goes
                    // to the coloured part even if it matches.
                    for (int i = 0; i < value.length(); i++) {
                        if (anotherString.isEmpty() && oldValue.substring(i, i + 1).equals(value.substring(i, i + 1))) {
                            newString += value.substring(i, i + 1);
                        } else {
                            anotherString += value.substring(i, i + 1);
                        }
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString firstSpan = new SpannableString(newString);
                    firstSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTextHeader)), 0, firstSpan.length(), 0);
                    builder.append(firstSpan);
                    SpannableString redSpannable = new SpannableString(anotherString);
                    redSpannable.setSpan(new ForegroundColorSpan(color), 0, redSpannable.length(), 0);
                    builder.append(redSpannable);
                    textView.setText(builder, TextView.BufferType.SPANNABLE);

                    // Cancelling the previous timer means a quick second change restarts the full
                    // 500 ms.
                    if (timerColoring != null) {
                        timerColoring.cancel();
                    }
                    timerColoring = new Timer();
                    timerColoring.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // The TimerTask runs on a background thread, so the view update is
                                // posted to the UI thread. The Thread object only serves as a
                                // Runnable here, and no new thread is started.
                                getActivity().runOnUiThread(new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            textView.setText(value);
                                        } catch (Exception ex) {
                                            printStackTrace(ex);
                                        }
                                    }
                                }));
                            } catch (Exception ex) {
                                printStackTrace(ex);
                            }
                        }
                    }, 500);
                } else {
                    // Lengths differ, so character positions do not line up. The new value is
                    // drawn without highlighting.
                    textView.setText(value);
                }
            } else if (oldValue == null) {
                textView.setText(value);
            }
            // Remembered only after drawing, so the next call compares against what is on screen
            // now.
            oldValue = value;
            oldPrice = price;
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    private void setupListeners() {
        // Cycles the display currency. With a crypto preferred currency the order is USD, BTC,
        // ETH, then USD again, and any other current value jumps to USD. With a fiat preferred
        // currency the order is that fiat, BTC, ETH, then back to the fiat.
        imageChangeCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().vibrateDevice(false);
                // The cycle depends on whether the preferred currency is in the crypto list, not
                // on the current tempCurrency.
                if (Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {   //Waluta kryptowaluta
                    if (tempCurrency.equals("USD")) {
                        tempCurrency = "BTC";
                        changeTempCurrency(tempCurrency);
                    } else {
                        if (tempCurrency.equals("BTC")) {
                            tempCurrency = "ETH";
                            changeTempCurrency(tempCurrency);
                        } else {
                            tempCurrency = "USD";
                            changeTempCurrency(tempCurrency);
                        }
                    }
                } else {    //Waluta fiat
                    // When the fiat cycle reaches ETH, the else branch returns to the preferred
                    // fiat currency. changeTempCurrency then clears the temporary setting.
                    if (tempCurrency.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                        tempCurrency = "BTC";
                        changeTempCurrency(tempCurrency);
                    } else {
                        if (tempCurrency.equals("BTC")) {
                            tempCurrency = "ETH";
                            changeTempCurrency(tempCurrency);
                        } else {
                            tempCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();
                            changeTempCurrency(tempCurrency);
                        }
                    }
                }
            }
        });

        // Checks the footer ad at most once an hour, on the start of a drag. lastDrag starts at 0,
        // so the first drag always qualifies.
        recyclerPortfolioList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (lastDrag + 60 * 1000 * 60 < System.currentTimeMillis() && (newState == RecyclerView.SCROLL_STATE_DRAGGING)) {
                    setStickyFooterAd();
                    lastDrag = System.currentTimeMillis();
                }
            }
        });

        // The empty-portfolio button goes through the same login check as any other add action.
        buttonAddToPortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewCoinToPortfolio();
            }
        });

    }

    /**
     * An empty user preference is treated as logged out. That case opens the login screen as a
     * modal that asks the user to sign in, with a fade-in transition. A logged-in user gets the
     * coin picker in portfolio mode, and CLEAR_TOP with SINGLE_TOP reuses an existing picker
     * instance instead of stacking a new one.
     */
    public void addNewCoinToPortfolio() {
        if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            Intent newIntent = new Intent(getContext(), LoginActivity.class);
            newIntent.putExtra("modal", true);
            newIntent.putExtra("askToLogin", true);
            startActivity(newIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.stay);
        } else {
            Intent intent = new Intent(getContext(), SelectCoinToAddActivity.class);
            intent.putExtra("portfolio", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Recomputes the header from portfolioItems in tempCurrency. Outside "ALL", a first pass sums
     * the value and a second pass weights each coin's change by its share of that sum, so the
     * second pass needs the final total. The "ALL" period only sums the value and sets percent to
     * 0. An empty list leaves the header text untouched, and only the shown or hidden state is
     * applied.
     */
    public void setupUI() {
        try {
            setToggles();
            // Reset on every call, because the loops below add into these fields.
            value = 0.0;
            valueUsd = 0.0;
            percent = 0.0;

            if (!graphPeriod.equals("ALL") && portfolioItems.size() > 0) {
                for (PortfolioItem portfolioItem : portfolioItems) {
                    try {
                        // Items missing a coin, a USD price or an amount are skipped in both
                        // passes, so the weights still add up to 1 over the counted items.
                        if (portfolioItem.getCoin() != null && portfolioItem.getCoin().getLast_price_usd() != null && portfolioItem.getValue() != null) {
                            Double valValue = CurrencyConverter.convertValueToOtherCurrency(portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue(), tempCurrency);
                            value += valValue;
                            valueUsd += portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue();
                        }
                    } catch (Exception ex) {
                        printStackTrace(ex);
                    }
                }
                percent = 0.0;
                for (PortfolioItem portfolioItem : portfolioItems) {
                    try {
                        if (portfolioItem.getCoin() != null && portfolioItem.getCoin().getLast_price_usd() != null && portfolioItem.getValue() != null) {
                            Double valValue = CurrencyConverter.convertValueToOtherCurrency(portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue(), tempCurrency);
                            Double percentage = CurrencyConverter.getPercentage(portfolioItem.getCoin(), graphPeriod, tempCurrency);
                            // Example: holdings worth 300 at +10% and 100 at -20% give value 400.
                            // The result is 10*0.75 + (-20)*0.25 = 2.5 percent.
                            percent += percentage * (valValue / value);
                        }
                    } catch (Exception ex) {
                        printStackTrace(ex);
                    }
                }

                // Must come after both loops, because it reads the value and percent just
                // computed.
                showTotalLoss();

                String valueStringPrice = CurrencyConverter.formatAmountToString(value, false, false, false, null, tempCurrency);
                setValueWithChangesHandler(valueStringPrice, value, textCurrentPrice);
                // A change of exactly 0 is drawn in the green colour.
                if (percent < 0.0) {
                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                } else {
                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                }
                textChangePercent.setText(CurrencyConverter.formatPercentage(percent, 2));

                // Each period key listed here is passed unchanged to getPeriodChange. Any other
                // key clears the label.
                if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("1H")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("1H"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("1D")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("1D"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("7D")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("7D"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("30D")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("30D"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("90D")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("90D"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("180D")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("180D"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("365D")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("365D"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("3Y")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("3Y"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("5Y")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("5Y"));
                } else if (MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("YTD")) {
                    textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("YTD"));
                } else {
                    textLastPeriod.setText("");
                }
            } else if (graphPeriod.equals("ALL") && portfolioItems.size() > 0) {
                for (PortfolioItem portfolioItem : portfolioItems) {
                    try {
                        Double valValue = CurrencyConverter.convertValueToOtherCurrency(portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue(), tempCurrency);
                        value += valValue;
                        valueUsd += portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue();
                    } catch (Exception ex) {
                        printStackTrace(ex);
                    }
                }

                String valueStringPrice = CurrencyConverter.formatAmountToString(value, false, false, false, null, tempCurrency);
                setValueWithChangesHandler(valueStringPrice, value, textCurrentPrice);
                percent = 0.0;
                // The "ALL" period shows no change label, and showTotalLoss is not called, so the
                // net line keeps its previous text.
                textLastPeriod.setText("");
            }
            // Applied last, so the hidden mask overrides whatever the branches above drew.
            if (!MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                hideData();
            } else {
                showData();
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * Only restores the visibility of the percent label. The values themselves come from setupUI.
     */
    public void showData() {
        textChangePercent.setVisibility(View.VISIBLE);
    }

    /**
     * Masks every figure in the header. Clearing oldValue makes the next visible value draw plain
     * instead of diffing against a masked string.
     */
    public void hideData() {
        try {
            oldValue = null;
            textCurrentPrice.setText(R.string.hidden);
            textLastPeriod.setText(R.string.your_portfolio_is_hidden);
            textChangePercent.setText("");
            textChangePercent.setVisibility(View.GONE);
            textBtcValue.setText("*****");
            textLineNetLoss.setText("*****");
            textLineNetLoss.setTextColor(getResources().getColor(R.color.colorV2white));
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * Refreshes the existing adapter in place without rebuilding the list.
     */
    public void refreshAndSearchCoinsList() {
        setupRecycler(false);
    }

    private void setToggles() {
    }

    /**
     * Header collapse state. The max and all heights are captured from the header's measured
     * height on first use, and currentPositionHeader is the accumulated scroll offset, clamped
     * between min and max.
     */
    private int maxPositionHeader = 0;
    private int minPositionHeader = 0;
    private int allPositionHeader = 0;
    private int currentPositionHeader = 0;
    /**
     * True while the header is collapsed, or collapsing.
     */
    private boolean hiddenHeader = false;
    /**
     * Blocks new header animations while one runs and for 600 ms after the timer starts.
     */
    private boolean hiddenHeaderAnim = false;
    private boolean tabChange = false;

    /**
     * Collapses the header once the accumulated scroll reaches positionToStart, and expands it
     * again when the scroll returns to the minimum. Example: with a 240 px header, dy 120 gives
     * 120, which is at least 100, so the header animates from 240 to 0 over 300 ms. If the header
     * has not been laid out, its height reads 0, and the capture repeats on the next call.
     */
    private void shrinkHeader(int dy) {
        if (maxPositionHeader == 0) maxPositionHeader = layoutAllHeader.getHeight();
        if (allPositionHeader == 0) allPositionHeader = layoutAllHeader.getHeight();

        currentPositionHeader += dy;

        if (currentPositionHeader > maxPositionHeader) currentPositionHeader = maxPositionHeader;
        if (currentPositionHeader < minPositionHeader) currentPositionHeader = minPositionHeader;

        // Scroll deltas still accumulate during an animation, but no new animation starts.
        if (hiddenHeaderAnim) return;

        if (currentPositionHeader >= positionToStart) {
            if (hiddenHeader || hiddenHeaderAnim) return;
            // allPositionHeader and maxPositionHeader come from the same height reading, so this
            // animates down to 0 unless either value was captured at a different time.
            ValueAnimator SlideAnimation = ValueAnimator.ofInt(allPositionHeader, allPositionHeader - maxPositionHeader);
            SlideAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = layoutAllHeader.getLayoutParams();
                    layoutParams.height = val;
                    layoutAllHeader.setLayoutParams(layoutParams);

                    // For the collapse, the animated value equals allPositionHeader on its start
                    // frame, so the 600 ms timer that releases the animation guard starts then.
                    if (allPositionHeader == val) {
                        hiddenHeader = true;
                        Timer timerHiddenAnim = new Timer();
                        timerHiddenAnim.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    hiddenHeaderAnim = false;
                                } catch (Exception ex) {
                                    printStackTrace(ex);
                                }
                            }
                        }, 600);
                    }
                }
            });
            SlideAnimation.setDuration(300);
            SlideAnimation.start();
            // The flags are set right after start, so scroll events arriving before the first
            // frame return early.
            hiddenHeader = true;
            hiddenHeaderAnim = true;
        } else if (currentPositionHeader == minPositionHeader && hiddenHeader && !hiddenHeaderAnim) {
            // Expands from the collapsed height back to the full captured height.
            ValueAnimator SlideAnimation = ValueAnimator.ofInt(allPositionHeader - maxPositionHeader, allPositionHeader);
            SlideAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = layoutAllHeader.getLayoutParams();
                    layoutParams.height = val;
                    layoutAllHeader.setLayoutParams(layoutParams);

                    // For the expansion, the end frame matches allPositionHeader, so the guard
                    // clears 600 ms after the animation finishes.
                    if (allPositionHeader == val) {
                        hiddenHeader = false;
                        Timer timerHiddenAnim = new Timer();
                        timerHiddenAnim.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    hiddenHeaderAnim = false;
                                } catch (Exception ex) {
                                    printStackTrace(ex);
                                }
                            }
                        }, 600);
                    }
                }
            });
            SlideAnimation.setDuration(300);
            SlideAnimation.start();
            hiddenHeader = false;
            hiddenHeaderAnim = true;
        }
    }

    /**
     * Sort order and field passed to every getPortfolioItems call. The default is holdings,
     * largest first.
     */
    public Sort sortDirection = Sort.DESCENDING;
    public String sortField = "holdings";


    /**
     * Redraws adapter position 1 when the list has items, which is where this fragment refreshes
     * its ad row.
     */
    public void setupAd() {
        try {
            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0)
                adapter.notifyItemChanged(1);
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * Returns early until the application has a user with settings. If the full coin list is still
     * loading while some portfolio coins are missing, it shows the spinner and waits for
     * "all_coins", which forces a rebuild. It then refreshes the existing adapter with a filtered
     * list, refreshes it with a freshly read list when forced, or builds the adapter on the first
     * call.
     */
    public void setupRecycler(Boolean forceRefresh) {
        try {
            if (MainApplication.getInstance().getUser_2() == null
                    || MainApplication.getInstance().getUser_2().getSettings() == null) {
                return;
            }
            if (!MainApplication.getInstance().isAllCoinsLoaded() && MainApplication.getInstance().isNotAllCoinsInPortfolio()) {
                swipeContainer.setRefreshing(true);
                // Registered every time this condition holds. The receiver unregisters itself when
                // the broadcast arrives.
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageAllCoinsReceiver, new IntentFilter("all_coins"));
            }
            if (adapter != null && !forceRefresh) {
                LogInterface.INSTANCE.writeLog("refresh");
                ArrayList<PortfolioItem> portfolioRestFiltered = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems(sortField, sortDirection == Sort.ASCENDING, Constants.SHOW_NULL_PORTFOLIO_COINS);
                // The callback stores the adapter's horizontal offset in xOffsetRange. That value
                // is passed back on the next refresh, so the offset survives reloads.
                adapter.refresh(portfolioRestFiltered, getContext(), this, graphPeriod, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        xOffsetRange = msg.arg1;

                        return false;
                    }
                }, xOffsetRange, adapter != null && adapter.period != null && graphPeriod != null && adapter.period.equals(graphPeriod));
                // Taken back from the adapter, so setupUI totals exactly the rows on screen.
                portfolioItems = adapter.getItems();
            } else {
                // A forced reload rereads the list with the two-argument call, without the
                // null-coin flag used in the in-place refresh.
                portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems(sortField, (sortDirection == Sort.ASCENDING));
                if (adapter != null) {
                    LogInterface.INSTANCE.writeLog("refresh");
                    adapter.refresh(portfolioItems, getContext(), this, graphPeriod, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            xOffsetRange = msg.arg1;
                            return false;
                        }
                    }, xOffsetRange, adapter != null && adapter.period != null && graphPeriod != null && adapter.period.equals(graphPeriod));
                } else {
                    // The layout manager is created together with the first adapter, so manager is
                    // non-null whenever adapter is.
                    manager = new CustomLinearLayoutManager(getContext());
                    recyclerPortfolioList.setLayoutManager(manager);
                    recyclerPortfolioList.setLongClickable(true);

                    LogInterface.INSTANCE.writeLog("refresh");
                    adapter = new PortfolioAdapter(portfolioItems, getContext(), this,
                            graphPeriod, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            xOffsetRange = msg.arg1;
                            return false;
                        }
                    }, xOffsetRange, adapter != null && adapter.period != null && graphPeriod != null && adapter.period.equals(graphPeriod));
                    adapter.setOnItemClickListener(new PortfolioAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            try {
                                // A tap opens the row menu only for table rows, and other holder
                                // types are ignored.
                                RecyclerView.ViewHolder viewHolder = recyclerPortfolioList.findViewHolderForAdapterPosition(position);
                                if (viewHolder instanceof PortfolioAdapter.TableViewHolder) {
                                    ((PortfolioAdapter.TableViewHolder) viewHolder).openMenu();
                                }
                            } catch (Exception ex) {
                                printStackTrace(ex);
                            }
                        }
                    });
                    adapter.setOnItemLongClickListener(new PortfolioAdapter.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });

                    recyclerPortfolioList.setAdapter(adapter);
                    // With no item animator, the frequent notifyItemChanged calls redraw rows
                    // without change animations.
                    recyclerPortfolioList.setItemAnimator(null);
                    // A new adapter always starts scrolled to the top.
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * The horizontal offset reported back by the adapter callbacks, and passed back into each
     * refresh.
     */
    public Integer xOffsetRange = 0;
    /**
     * Time in milliseconds of the last drag that triggered the footer-ad check.
     */
    private Long lastDrag = 0L;
    /**
     * Null until setupRecycler builds it. Several methods check for null before touching it.
     */
    private PortfolioAdapter adapter;

    /**
     * Fires once per registration. It rebuilds the list on the UI thread, stops the spinner, and
     * then unregisters itself.
     */
    private BroadcastReceiver mMessageAllCoinsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intentReceiver) {
            try {
                if (Constants.SHOW_LOGS) {
                    LogInterface.INSTANCE.writeLog("ALL_COINS", "all coins loaded");
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setupRecycler(true);
                            swipeContainer.setRefreshing(false);
                        } catch (Exception ex) {
                            printStackTrace(ex);
                        }
                    }
                });
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageAllCoinsReceiver);
            } catch (Exception ex) {
                printStackTrace(ex);
            }
        }
    };

    public void showDataPortfolio() {
        showDataPortfolio(false);
    }

    /**
     * Rereads portfolioItems from settings, falling back to an empty list when the user, the
     * settings or the portfolio is missing. It then shows either the data layout or the empty
     * layout, and the loading layout is hidden in both cases. setupGraph only raises
     * graphShouldLoad and never clears it.
     */
    public void showDataPortfolio(Boolean setupGraph) {
        try {
            portfolioItems = new ArrayList<>();
            User user = MainApplication.getInstance().getUser_2();
            if (user != null
                    && user.getSettings() != null
                    && user.getSettings().getPortfolio() != null) {
                portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems(sortField, (sortDirection == Sort.ASCENDING));
            }
            if (portfolioItems.size() == 0) {
                layoutDataPortfolio.setVisibility(View.GONE);
                layoutEmptyPortfolio.setVisibility(View.VISIBLE);
                layoutLoadingPortfolio.setVisibility(View.GONE);
            } else {
                layoutDataPortfolio.setVisibility(View.VISIBLE);
                layoutEmptyPortfolio.setVisibility(View.GONE);
                layoutLoadingPortfolio.setVisibility(View.GONE);
            }

            if (setupGraph) {
                graphShouldLoad = true;
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * Skips the rebuild when graphIsSetting is set and no reload was requested. Otherwise it
     * starts a thread whose only job is to post refreshAll(true, false) back to the UI thread.
     */
    private void setupGraphData() {
        if (graphIsSetting && !graphShouldLoad) {
            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("setupGraphData", "graphIsSetting && !graphShouldLoad");
            }
            return;
        }
        Thread graphSetupThread = new Thread() {
            @Override
            public void run() {
                try {
                    final String period;
                    period = graphPeriod;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                refreshAll(true, false);
                            } catch (Exception ex) {
                                printStackTrace(ex);
                            } finally {
                            }
                        }
                    });
                } catch (Exception e) {
                    if (Constants.SHOW_LOGS) {
                        LogInterface.INSTANCE.writeLog("setupGraphData", "error");
                    }
                    e.printStackTrace();
                }
            }
        };
        graphSetupThread.start();
    }

    /**
     * Builds the field key for the current period. For example, "7D" gives
     * "price_change_7D_percent", and the method returns true when the given key differs.
     */
    private boolean checkIfIncorrectPeriod(String periodOnObject) {
        String periodShown = "price_change_" + graphPeriod + "_percent";
        return !periodOnObject.equals(periodShown);
    }

    /**
     * Backs out each holding's value at the start of the period from its current value and percent
     * change, then sums the converted differences. Example: 110 USD now at +10% means 110 / 1.1 =
     * 100 before, a change of 10 USD. An item with a null amount or null price counts as 0 now, so
     * it adds 0.
     */
    private Double calculatePercentAndGetTotalLoss() {
        Double totalLoss = 0.0;
        for (PortfolioItem portfolioItem : portfolioItems) {
            Double percentage = CurrencyConverter.getPercentage(portfolioItem.getCoin(), graphPeriod, tempCurrency);
            Double coinCount = portfolioItem.getValue();
            Double lastPriceUsd = portfolioItem.getCoin().getLast_price_usd();
            Double itemUsdValueNow = ((coinCount != null && lastPriceUsd != null) ? (coinCount * lastPriceUsd) : 0.0);
            Double itemUsdValuePreviousPeriod = itemUsdValueNow / (1 + percentage / 100);
            Double itemUsdValueChange = itemUsdValueNow - itemUsdValuePreviousPeriod;
            Double itemValueChangeInCurrentCurrency = CurrencyConverter.convertValueToOtherCurrency(itemUsdValueChange, tempCurrency);
            totalLoss += itemValueChangeInCurrentCurrency;
        }
        return totalLoss;
    }

    /**
     * Chooses the amount shown on the net line. For a crypto display currency it is value *
     * percent / 100, for example 2 BTC at 5% gives 0.1. Otherwise it uses the per-item sum. The
     * "ALL" period leaves the line untouched.
     */
    private void showTotalLoss() {
        Double loss = 0.0;
        Double totalLoss = calculatePercentAndGetTotalLoss();
        if (Constants.CRYPTO_CURRENCY_LIST.contains(tempCurrency)) {
            loss = (value * percent.doubleValue() / 100);
        } else {
            loss = totalLoss;
        }
        if (!graphPeriod.equals("ALL")) {
            if (percent < 0.0) {
                textLineNetLossText.setText(MainApplication.getInstance().getPeriodRange(graphPeriod) + getString(R.string.net_loss_2of2));
                textLineNetLoss.setTextColor(getResources().getColor(R.color.colorChartRedLine));
            } else {
                textLineNetLossText.setText(MainApplication.getInstance().getPeriodRange(graphPeriod) + getString(R.string.net_profit_2of2));
                textLineNetLoss.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
            }
            // When hidden, only the colour is reset to white. The masked text comes from hideData.
            if (MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                textLineNetLoss.setText(CurrencyConverter.formatAmountToString(loss, false, false, false, null, tempCurrency));
            } else {
                textLineNetLoss.setTextColor(getResources().getColor(R.color.colorV2white));
            }
        }
    }

    /**
     * Re-expresses portfolio graph points in tempCurrency. Points before the period window are
     * dropped. When the currency has its own graph, each point is divided by the currency's value
     * at the nearest timestamp and multiplied by its latest USD price. The method returns an empty
     * list for null or empty input, and whatever it built so far if an exception is caught.
     */
    private List<Entry> getGraphDataForSingleCoin(ArrayList<Entry> portfolioValues) {
        List<Entry> currencyValues = new ArrayList<Entry>();
        try {
            // Window arithmetic is in seconds, shifted back by the configured offset before the
            // period length is subtracted.
            Integer currentDate = (int) (System.currentTimeMillis() / 1000) - Constants.GRAPH_SUBSTRACT_AMOUNT;
            Integer periodTimestamp = 0;
            if (graphPeriod.equals("1H")) {
                periodTimestamp = currentDate - 60 * 60;
            } else if (graphPeriod.equals("1D")) {
                periodTimestamp = currentDate - 60 * 60 * 24;
            } else if (graphPeriod.equals("7D")) {
                // Example: "7D" moves the window start back 604,800 seconds.
                periodTimestamp = currentDate - 60 * 60 * 24 * 7;
            } else if (graphPeriod.equals("30D")) {
                periodTimestamp = currentDate - 60 * 60 * 24 * 30;
            } else if (graphPeriod.equals("90D")) {
                periodTimestamp = currentDate - 60 * 60 * 24 * 90;
            } else if (graphPeriod.equals("180D")) {
                periodTimestamp = currentDate - 60 * 60 * 24 * 180;
            } else if (graphPeriod.equals("365D")) {
                periodTimestamp = currentDate - 60 * 60 * 24 * 365;
            } else if (graphPeriod.equals("3Y")) {
                periodTimestamp = currentDate - 60 * 60 * 24 * 365 * 3;
            } else if (graphPeriod.equals("5Y")) {
                periodTimestamp = currentDate - 60 * 60 * 24 * 365 * 5;
            } else if (graphPeriod.equals("ALL")) {
                // "ALL" uses a 15-year window, which is 473,040,000 seconds and still fits in an
                // int.
                periodTimestamp = currentDate - 60 * 60 * 24 * 365 * 15;
            } else if (graphPeriod.equals("YTD")) {
                Calendar calendar = Calendar.getInstance();
                int daysFromStartOfCurrentYear = calendar.get(Calendar.DAY_OF_YEAR);
                // "YTD" steps back the current day-of-year count in whole days. Any unlisted
                // period leaves periodTimestamp at 0, which keeps every point.
                periodTimestamp = currentDate - daysFromStartOfCurrentYear * 24 * 60 * 60;
            }
            if (portfolioValues == null || portfolioValues.size() == 0) {
                return new ArrayList<>();
            } else {
                List<Entry> currencyGraph = new ArrayList<>();
                Coin currencyCoin = null;
                // Without a currency graph the inner loop finds nothing, and each point keeps its
                // original y value.
                if (Constants.COIN_CURRENCY_LIST.contains(tempCurrency)) {
                    currencyCoin = MainApplication.getInstance().getCoinsCopy(tempCurrency);
                    Integer resolution = 150;
                    String cacheKey = "OFF_DB_" + graphPeriod + "_" + resolution;
                    currencyGraph = MainApplication.getInstance().getCurrencyGraph(cacheKey, graphPeriod, tempCurrency);
                }
                for (Entry checkPoint : portfolioValues) {
                    // Points older than the window start are left out of the result.
                    if (periodTimestamp > checkPoint.getX()) {
                        continue;
                    }
                    Float timestampCheckPoint = checkPoint.getX();
                    Entry itemWithClosestTimestamp = null;
                    Float differenceFromTimestampCheckPoint = null;
                    // the currency graph is ordered by time, so stop once the distance starts growing
                    for (Entry value : currencyGraph) {
                        if (differenceFromTimestampCheckPoint != null && differenceFromTimestampCheckPoint <= Math.abs(timestampCheckPoint - (long) value.getX())) {
                            break;
                        } else {
                            differenceFromTimestampCheckPoint = Math.abs(timestampCheckPoint - (long) value.getX());
                            itemWithClosestTimestamp = value;
                        }
                    }
                    Float yValue = checkPoint.getY();
                    if (itemWithClosestTimestamp != null) {
                        // Example: a portfolio point of 5000 against a currency point of 2500
                        // gives a ratio of 2, which is then multiplied by the currency coin's
                        // latest USD price.
                        yValue = (float) (checkPoint.getY() / itemWithClosestTimestamp.getY() * currencyCoin.getLast_price_usd());
                    }

                    Entry entry = new Entry(checkPoint.getX(), yValue);
                    currencyValues.add(entry);
                }
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        }
        return currencyValues;
    }

    public PortfolioFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the setup calls below, because each of them uses the bound
        // fields.
        View v = inflater.inflate(R.layout.fragment_portfolio, container, false);
        unbinder = ButterKnife.bind(this, v);

        setupListeners();
        setupHeader();
        // Decides between the empty and data layouts before the first resume fills in the figures.
        showDataPortfolio();
        setupPullToRefresh();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields no longer point at live views. Callbacks that touch
        // them are expected to have been removed in onPause.
        unbinder.unbind();
    }

    private Unbinder unbinder;

    /**
     * Makes this fragment the refresh listener and sets the spinner colours.
     */
    private void setupPullToRefresh() {
        try {
            swipeContainer.setOnRefreshListener(this);
            // Configure the refreshing colors
            swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }

    /**
     * Pull-to-refresh expands the header, reloads the list after a short delay and asks for a new
     * portfolio ad.
     */
    @Override
    public void onRefresh() {
        // Subtracting the full height clamps the scroll offset to the minimum, which triggers the
        // expand branch if the header is collapsed.
        shrinkHeader(-maxPositionHeader);
        loadRecyclerViewData();

        MainApplication.getInstance().getWebInterface().getPortfolioAd(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // On success, only the ad row at position 0 is redrawn.
                    adapter.notifyItemChanged(0);
                } catch (Exception ex) {
                    printStackTrace(ex);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    /**
     * Shows the spinner, redraws row 0, then waits 1000 ms on a background thread before running a
     * full refresh on the UI thread.
     */
    private void loadRecyclerViewData() {
        swipeContainer.setRefreshing(true);
        try {
            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0)
                adapter.notifyItemChanged(0);
        } catch (Exception ex) {
            printStackTrace(ex);
        }

        Thread recyclerRefreshThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                    getActivity().runOnUiThread(new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                refreshAll(true);
                                // The spinner stays on while coins are still loading and some are
                                // missing. The "all_coins" receiver registered in setupRecycler
                                // turns it off later.
                                if (MainApplication.getInstance().isAllCoinsLoaded() || !MainApplication.getInstance().isNotAllCoinsInPortfolio())
                                    swipeContainer.setRefreshing(false);
                            } catch (Exception ex) {
                                printStackTrace(ex);
                            }
                        }
                    }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerRefreshThread.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement the interaction callback.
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

    /**
     * Contract the hosting activity must implement, as checked in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object object);
    }

    /**
     * Accumulated scroll distance, in pixels, at which the header starts to collapse.
     */
    private int positionToStart = 100;

    /**
     * Choosing the preferred currency clears the temporary one, stored as an empty string and a
     * null coin. Any other choice stores its name and a copy of its coin. The header is then
     * recomputed, the header row's graph is told to redraw, and every row is rebound.
     */
    private void changeTempCurrency(String currencyName) {
        if (currencyName.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
            MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp("");
            MainApplication.getInstance().setCurrencyCoinTemp(null);
        } else {
            MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp(currencyName);
            MainApplication.getInstance().setCurrencyCoinTemp(MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp()));
        }

        setupUI();

        try {
            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0 && recyclerPortfolioList != null && recyclerPortfolioList.findViewHolderForAdapterPosition(0) != null) {
                ((PortfolioAdapter.HeaderViewHolder) recyclerPortfolioList.findViewHolderForAdapterPosition(0)).inDraw = false;
                ((PortfolioAdapter.HeaderViewHolder) recyclerPortfolioList.findViewHolderForAdapterPosition(0)).graphShouldLoad = true;
                ((PortfolioAdapter.HeaderViewHolder) recyclerPortfolioList.findViewHolderForAdapterPosition(0)).setupGraphData();
                // Notifies positions 0 through the item count, one more than the number of items,
                // so the header row at position 0 is covered as well as the items.
                for (int i = 0; i < adapter.getItems().size() + 1; i++) {
                    adapter.notifyItemChanged(i);
                }
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        }
    }
}
