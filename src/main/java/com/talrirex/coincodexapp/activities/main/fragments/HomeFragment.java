/*
 * Builds the home tab: a market summary strip, a horizontal coin list that switches between top,
 * gainers, losers and new coins, a portfolio total with its period change, a watchlist count,
 * featured and regular news, shortcut buttons and a sponsored button. onCreateView binds the views
 * and sets up the header, listeners, coin list and ad once. onResume rebuilds the portfolio,
 * watchlist and both news lists, then listens for "websocket" broadcasts until onPause. If
 * portfolio coins are not loaded yet, setupPortfolio waits for a one-shot "all_coins" broadcast
 * instead. Data comes from the MainApplication singleton and its Realm queries.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.alerts.AlertsActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.defaultScreen.DefaultScreenActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.news.NewsActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.FeaturedNewsAdapter;
import com.talrirex.coincodexapp.adapters.HomeCoinsRealmAdapter;
import com.talrirex.coincodexapp.adapters.MarketInfoAdapter;
import com.talrirex.coincodexapp.adapters.NewsRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.FeaturedNews;
import com.talrirex.coincodexapp.models.MarketInfoItem;
import com.talrirex.coincodexapp.models.Metadata;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.RealmReflectionUtil;
import com.talrirex.coincodexapp.views.CustomLinearLayoutManager;
import com.talrirex.coincodexapp.views.LockableScrollView;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnRefreshListener so the swipe container calls onRefresh; setupPullToRefresh attaches
 * this listener again on every resume.
 */
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_NAME = "name";
    private static final String ARG_INDEX = "index";
    public Boolean resetCurrency = true;
    /**
     * Private and never assigned in this class, so it keeps Java's default of 0, and every
     * startActivityForResult call here passes 0 as the request code.
     */
    private static int DEFAULT_CODE;
    private AlertsFragment.OnFragmentInteractionListener mListener;
    private Unbinder unbinder;
    /**
     * Horizontal coin list. Its layout manager, scroll arbitration with the outer scroll view, and
     * adapter are all set in setupRecyclerForCoins.
     */
    @BindView(R.id.recyclerHomeTopCoins)
    RecyclerView recyclerView;

    /**
     * Vertical news list that shows at most five items and does not scroll itself;
     * setupNewsRecycler rebuilds it.
     */
    @BindView(R.id.recyclerHomeNews)
    RecyclerView recyclerNews;

    /**
     * Holds the three market summary cards built by setupRecyclerForMarketInfo: market cap, BTC
     * dominance and 24h volume.
     */
    @BindView(R.id.recyclerHomeMarketInfo)
    RecyclerView recyclerMarketInfo;

    /**
     * Horizontal featured news strip fed from the shared featured list in MainApplication;
     * setupFeaturedRecycler rebuilds it on each resume.
     */
    @BindView(R.id.recyclerHomeFeaturedNews)
    RecyclerView recyclerFeaturedNews;

    // image
    @BindView(R.id.imageHomeButtonTradeNow)
    ImageView imageHomeButtonTradeNow;
    // texts
    @BindView(R.id.textHomeButtonTradeNow)
    TextView textHomeButtonTradeNow;
    // colored background for ad
    @BindView(R.id.colorHomeButtonTradeNow)
    RelativeLayout colorHomeButtonTradeNow;
    /**
     * Shows the portfolio item count; setupPortfolio writes either a string resource suffix or a
     * literal " assets" suffix, depending on whether the list is empty.
     */
    @BindView(R.id.textHomePortfolioAssetsNumber)
    TextView textHomePortfolioAssetsNumber;
    @BindView(R.id.textHomeWatchlistAssetsNumber)
    TextView textHomeWatchlistAssetsNumber;
    /**
     * Portfolio total in the selected currency. It is written through setValueWithChangesHandler
     * so the digits that changed flash red or green for half a second.
     */
    @BindView(R.id.textHomePortfolioSum)
    TextView textHomePortfolioSum;
    /**
     * Portfolio period change. setupPortfolio colours it red for a negative percent and green
     * otherwise, and showTotalLoss may replace its text with percent plus amount.
     */
    @BindView(R.id.textHomePortfolioChange)
    TextView textHomePortfolioChange;
    /**
     * Closing the customize banner stores a preference, and onCreateView reads it to keep the
     * banner hidden on later view creations.
     */
    @BindView(R.id.imageCloseCustomizeSettings)
    ImageView imageCloseCustomizeSettings;
    // swipe to refresh
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    /**
     * Its scrolling is switched off while the coin list is being dragged or is settling, so a
     * horizontal swipe does not also scroll the page.
     */
    @BindView(R.id.scrollView)
    LockableScrollView scrollView;
    @BindView(R.id.layoutHomeButtonMarketOverview)
    LinearLayout layoutHomeButtonMarketOverview;
    @BindView(R.id.layoutHomeButtonConverter)
    LinearLayout layoutHomeButtonConverter;
    @BindView(R.id.layoutHomeButtonPriceAlerts)
    LinearLayout layoutHomeButtonPriceAlerts;
    @BindView(R.id.layoutCustomizeSettings)
    LinearLayout layoutCustomizeSettings;

    @BindView(R.id.buttonHomeSeeAllNews)
    Button buttonHomeSeeAllNews;

    /**
     * Covers the portfolio figures when the user is logged in and has not chosen to show the
     * portfolio; tapping it reveals them and persists the choice.
     */
    @BindView(R.id.imageHomeHiddenPortfolio)
    ImageView imageHomeHiddenPortfolio;
    /**
     * Made visible while setupPortfolio waits for all coins to load, and hidden again by the
     * "all_coins" receiver.
     */
    @BindView(R.id.progressHomeHiddenPortfolio)
    ProgressBar progressHomeHiddenPortfolio;

    /**
     * The four tab labels (top, gainers, losers, new); the selected one turns white and the other
     * three get the less-important text colour.
     */
    @BindView(R.id.textHomeTop)
    TextView textHomeTop;
    @BindView(R.id.textHomeGainers)
    TextView textHomeGainers;
    @BindView(R.id.textHomeLoosers)
    TextView textHomeLoosers;
    @BindView(R.id.textHomeNew)
    TextView textHomeNew;
    /**
     * Schedules the return of the portfolio sum to plain text 500 ms after a highlighted change.
     * It is cancelled and replaced on every new change, so only the latest restore runs.
     */
    private Timer timerColoring;

    @BindView(R.id.textHomePortfolio)
    TextView textHomePortfolio;
    @BindView(R.id.textHomeTopSeeAll)
    TextView textHomeTopSeeAll;
    @BindView(R.id.textHomeNewsSeeAll)
    TextView textHomeNewsSeeAll;
    @BindView(R.id.layoutHomeYourAssets)
    LinearLayout layoutHomeYourAssets;
    @BindView(R.id.layoutHomeWatchlist)
    LinearLayout layoutHomeWatchlist;
    // ads
    @BindView(R.id.layoutHomeButtonTradeNow)
    LinearLayout layoutHomeButtonTradeNow;
    /**
     * Weighted average period change of the portfolio in percent, recomputed by setupPortfolio and
     * read by showTotalLoss.
     */
    public Double percent = 0D;
    /**
     * Portfolio total converted to the selected currency. It is the divisor for each item's weight
     * in setupPortfolio and the base of the crypto-currency change amount in showTotalLoss.
     */
    public Double value = 0D;
    /**
     * Portfolio total in USD before conversion, summed in the same loop as value.
     */
    public Double valueUsd = 0D;


    private MarketInfoAdapter adapterMarketInfo;
    private LinearLayoutManager managerMarketInfo;

    /**
     * Live Realm results for the first five news items. The click handler indexes into this same
     * object, so a position is checked against its current size first.
     */
    private RealmResults<News> news;
    private NewsRealmAdapter adapterNews;
    private CustomLinearLayoutManager managerNews;

    private LinearLayoutManager managerFeatured;
    private FeaturedNewsAdapter featuredNewsAdapter;

    private HomeViewModel viewModel;
    private CustomLinearLayoutManager manager;
    private RealmResults<Coin> coins;
    private HomeCoinsRealmAdapter adapter;

    /**
     * True while the coin list is dragging or settling. It drives whether the outer scroll view
     * and the swipe refresh are enabled.
     */
    private boolean topCoinsScrolling = false;
    /**
     * Period passed to the coin adapter and to the gainers, losers and new-coin queries. Nothing
     * in this class changes it from "1D".
     */
    private String period = "1D";
    private Sort sortDirection = Sort.DESCENDING;
    /**
     * Sort for the top tab. setupPortfolio also uses it to sort portfolio items, passing false for
     * ascending because the direction is DESCENDING.
     */
    private String sortField = "last_market_cap_usd";
    private Sort sortDirectionL = Sort.ASCENDING;
    /**
     * The "[period]" placeholder is kept literally in this string and handed as-is to the losers
     * and gainers query methods, together with the period value.
     */
    private String sortFieldL = "price_change_[period]_percent";
    private Sort sortDirectionG = Sort.DESCENDING;
    private String sortFieldG = "price_change_[period]_percent";
    private Sort sortDirectionN = Sort.DESCENDING;
    /**
     * New coins are sorted by creation field, newest first, with a limit of 10 in
     * refreshAndSearchCoinsList.
     */
    private String sortFieldN = "created";

    /**
     * Exactly one of these four flags is true at a time. Each tab click handler sets all four
     * together, and top is selected initially.
     */
    private boolean topCoins = true;
    private boolean gainersCoins = false;
    private boolean losersCoins = false;
    private boolean newCoins = false;

    /**
     * showTotalLoss compares this with "ALL" and leaves the change text untouched in that case.
     * The percentages themselves use the period stored in preferences, not this field.
     */
    public String portfolioPeriod = "1D";
    /**
     * Replaced on each setupPortfolio call and reused by calculatePercentAndGetTotalLoss, so
     * showTotalLoss must run after setupPortfolio has filled it.
     */
    private ArrayList<PortfolioItem> portfolioItems = new ArrayList<>();
    /**
     * One-shot receiver for the "all_coins" broadcast, registered by setupPortfolio only when it
     * has to wait for coin data.
     */
    private BroadcastReceiver mMessageAllCoinsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                if (Constants.SHOW_LOGS)
                    LogInterface.INSTANCE.writeLog("ALL_COINS", "all coins loaded");
                // Posts the UI work through the activity. If the fragment is detached,
                // getActivity() returns null and the outer catch swallows the failure, skipping
                // both the update and the unregistering.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Hides the waiting spinner before setupPortfolio runs again; with all
                            // coins now loaded, setupPortfolio takes its normal path instead of
                            // re-registering.
                            progressHomeHiddenPortfolio.setVisibility(View.GONE);
                            setupPortfolio();
                            setupNewsRecycler();
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                });
                // Unregisters itself after the first delivery. A later setupPortfolio that still
                // finds coins missing registers it again.
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageAllCoinsReceiver);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public HomeFragment() {

    }

    /**
     * Sets the title on the hosting activity, so it fails with an exception if the fragment is not
     * attached.
     */
    public void setTitle(String text) {
        getActivity().setTitle(text);
    }

    /**
     * Registered in onResume and unregistered in onPause, so websocket pushes refresh the
     * portfolio and watchlist only while the fragment is resumed. The news adapter is redrawn
     * without re-querying, inside its own try.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                setupPortfolio();
                setupWatchlist();
                try {
                    adapterNews.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration at the end of onResume. The "all_coins" receiver is not
        // touched here and stays registered until it fires.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageWebsocketReceiver);
    }

    /**
     * Each resume re-attaches the refresh listener and rebuilds all four data sections before
     * registering for websocket updates, so the first push already finds the news adapter in
     * place.
     */
    @Override
    public void onResume() {
        super.onResume();

        setupPullToRefresh();
        updateScreenHome();

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                mMessageWebsocketReceiver, new IntentFilter("websocket"));
    }

    /**
     * Sets this fragment as the refresh listener and gives the spinner four colours that it cycles
     * through.
     */
    private void setupPullToRefresh() {

        // Setup the Listener
        swipeContainer.setOnRefreshListener(this);

        swipeContainer.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    /**
     * Reloads no data itself. It shows the refresh spinner, a background thread sleeps 1000 ms,
     * and then the spinner is hidden on the UI thread.
     */
    private void loadRecyclerViewData() {
        swipeContainer.setRefreshing(true);
        Thread thread = new Thread() {
            public void run() {
                try {
                    sleep(1000);
                    // The Thread object is only used as a Runnable. runOnUiThread calls its run on
                    // the UI thread and never starts it, and a null activity after detaching lands
                    // in the outer catch.
                    getActivity().runOnUiThread(new Thread(new Runnable() {
                        public void run() {
                            try {
                                swipeContainer.setRefreshing(false);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh only triggers the timed spinner; fresh data arrives through the
        // websocket receiver and onResume.
        loadRecyclerViewData();
    }

    /**
     * Rebuilds portfolio, watchlist, featured news and news in that order. setupPortfolio may
     * return early while coins load, and the other three still run.
     */
    public void updateScreenHome() {
        setupPortfolio();
        setupWatchlist();
        setupFeaturedRecycler();
        setupNewsRecycler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // The view model is scoped to this fragment, so it survives configuration changes together
        // with it.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Keeps the Unbinder so onDestroyView can release the bound views. Every setup call below
        // needs these bindings, so binding must come first.
        unbinder = ButterKnife.bind(this, view);
        if (MainApplication.getInstance().getPreferenceInterface().getCustomHomepageInfoClosed()) {
            layoutCustomizeSettings.setVisibility(View.GONE);
        }
        // setupRecyclerForCoins touches swipeContainer, recyclerView and scrollView, so it must
        // run after the bind. The portfolio and news are filled later, in onResume.
        setupHeader();
        setupListeners();
        setupRecyclerForCoins();
        setupAd();
        return view;
    }


    /**
     * Runs only when an ad and its link exist. Color.parseColor throws IllegalArgumentException on
     * a colour string it cannot parse; that is caught, leaving the icon unloaded and no impression
     * reported.
     */
    private void setupAd() {
        if ((MainApplication.getInstance().getTradeNowAd() != null) && (MainApplication.getInstance().getTradeNowAd().getLink() != null)) {
            try {
                textHomeButtonTradeNow.setText(MainApplication.getInstance().getTradeNowAd().getText());

                // rounding, color
                Drawable buttonDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.rounded_corners_yellow);
                // Wrapping lets setTint work through the compat path on all supported API levels.
                buttonDrawable = DrawableCompat.wrap(buttonDrawable);
                DrawableCompat.setTint(buttonDrawable, Color.parseColor(MainApplication.getInstance().getTradeNowAd().getColor()));
                colorHomeButtonTradeNow.setBackground(buttonDrawable);

                // image
                Glide.with(this)
                        .load(MainApplication.getInstance().getTradeNowAd().getIcon())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.ic_binance)
                                .error(R.drawable.ic_binance)
                                .priority(Priority.HIGH)
                        )
                        .into(imageHomeButtonTradeNow);
                // A white colour filter is applied over whatever image Glide loads, including the
                // placeholder and the error image.
                imageHomeButtonTradeNow.setColorFilter(Color.argb(255, 255, 255, 255));

                // report
                MainApplication.getInstance().addReport("MainActivity", "NativeAdHomeHotButton", "impression",
                        MainApplication.getInstance().getTradeNowAd().getName());
                MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getTradeNowAd());

            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    }

    /**
     * Queries five news items starting at offset 0 from the Realm and attaches a new adapter and a
     * non-scrolling layout manager each time, so the outer scroll view handles all scrolling.
     */
    public void setupNewsRecycler() {
        news = MainApplication.getInstance().getNewsManaged("TalriRex", MainApplication.getInstance().getRealmInterface().getRealm(), 0, 5);

        managerNews = new CustomLinearLayoutManager(getContext());
        managerNews.setScrollEnabled(false);
        recyclerNews.setLayoutManager(managerNews);
        recyclerNews.setLongClickable(true);
        adapterNews = new NewsRealmAdapter(news, 5, getContext(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        // set click listener
        adapterNews.setOnItemClickListener(new NewsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The live Realm results can shrink after the click was dispatched, so positions
                // beyond the current size are ignored.
                if (position < news.size()) {
                    News news_item = news.get(position);
                    LogInterface.INSTANCE.writeLog("news", news_item.toString());
                    // Chooses among three targets: a source name containing "talrirex" in any case
                    // opens an embedded web page, an empty or null abstract opens the plain URL in
                    // a web view, and otherwise the native news screen shows the abstract.
                    if (news_item.getTalrirex_coin_news_sources_name().toLowerCase().contains("talrirex")) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("title", news_item.getTalrirex_coin_news_sources_name());
                        intent.putExtra("url", news_item.getUrl().replace("http://", "https://") + "embed");
                        startActivity(intent);
                    } else if ((news_item.getAbstract_text() == null) || (news_item.getAbstract_text().length() == 0)) {
                        // no abstract
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("title", news_item.getTalrirex_coin_news_sources_name());
                        intent.putExtra("url", news_item.getUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), NewsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("title", news_item.getTitle());
                        intent.putExtra("author", news_item.getTalrirex_coin_news_sources_name());
                        intent.putExtra("about", news_item.getAbstract_text());
                        intent.putExtra("url", news_item.getUrl());
                        // The image URL is assembled from a fixed prefix, the item id and ".jpg".
                        intent.putExtra("url_image", "https://" + "news.example/en/resources/images/admin/news_feed/" + news_item.getId() + ".jpg");
                        // The stored date is parsed with this pattern into milliseconds and
                        // divided by 1000 for the seconds-based getTimeElapsed. A null parse
                        // result sends an empty date string instead.
                        Long dateLong = DateConverter.getLongFromString(news_item.getDate(), "yyyy-MM-dd HH:mm:ss");
                        if (dateLong != null) {
                            intent.putExtra("date", DateConverter.getTimeElapsed((int) (dateLong / 1000), getContext()));
                        } else {
                            intent.putExtra("date", "");
                        }
                        startActivity(intent);
                    }

                    try {
                        // Analytics is sent after navigation and in its own try, so a failure here
                        // cannot stop the screen from opening.
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_news_click");
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }
        });
        adapterNews.setOnItemLongClickListener(new NewsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
            }
        });
        recyclerNews.setAdapter(adapterNews);
        //To disable blinking (remove semi transparent background on selected element) use
        recyclerNews.setItemAnimator(null);
    }

    /**
     * Builds a horizontal list over the shared featured list from MainApplication. The click
     * handler reads that list again, so it sees the current contents rather than a copy taken
     * here.
     */
    public void setupFeaturedRecycler() {
        managerFeatured = new LinearLayoutManager(getContext());
        managerFeatured.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFeaturedNews.setLayoutManager(managerFeatured);
        recyclerFeaturedNews.setLongClickable(true);
        featuredNewsAdapter = new FeaturedNewsAdapter(MainApplication.getInstance().getFeaturedNewsArrayList(), getContext(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        // set click listener
        featuredNewsAdapter.setOnItemClickListener(new FeaturedNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions that no longer fit the shared list are ignored.
                if (position < MainApplication.getInstance().getFeaturedNewsArrayList().size()) {
                    FeaturedNews news_item = MainApplication.getInstance().getFeaturedNewsArrayList().get(position);
                    // internal article
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("title", "Market News");
                    // The article URL is built from the item's id and slug followed by "/embed".
                    intent.putExtra("url", "https://" + "news.example/article/" + news_item.getId() + "/" + news_item.getSlug() + "/embed");
                    startActivity(intent);

                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_news_click");
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }
        });
        featuredNewsAdapter.setOnItemLongClickListener(new FeaturedNewsAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
            }
        });
        recyclerFeaturedNews.setAdapter(featuredNewsAdapter);
        //To disable blinking (remove semi transparent background on selected element) use
        recyclerFeaturedNews.setItemAnimator(null);
    }

    /**
     * The count is the size of the starred collection in preferences, followed by a literal "
     * assets".
     */
    private void setupWatchlist() {
        // watchlist counts
        textHomeWatchlistAssetsNumber.setText(MainApplication.getInstance().getPreferenceInterface().getStarred().size() + " assets");
    }

    /**
     * Computes the portfolio total and its weighted change, shows or hides the figures depending
     * on login and preference, and highlights changed digits. It may instead defer everything to
     * the "all_coins" receiver.
     */
    private void setupPortfolio() {
        // Waits only when all coins are not loaded and the portfolio also references coins that
        // are missing. The spinner is shown, the one-shot receiver is registered and nothing else
        // is updated.
        if ((MainApplication.getInstance().isAllCoinsLoaded() == false) &&
                (MainApplication.getInstance().isNotAllCoinsInPortfolio())) {
            // need to load some.. and all coins not loaded, than wait till it happens
            progressHomeHiddenPortfolio.setVisibility(View.VISIBLE);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    mMessageAllCoinsReceiver, new IntentFilter("all_coins"));
            return;
        }

        try {
            // Figures are visible when the show-portfolio preference is on or no user is logged in
            // (empty user string); otherwise the eye image replaces them.
            if (MainApplication.getInstance().getPreferenceInterface().getShowPortfolio() ||
                    MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
                imageHomeHiddenPortfolio.setVisibility(View.GONE);
                textHomePortfolioChange.setVisibility(View.VISIBLE);
                textHomePortfolioSum.setVisibility(View.VISIBLE);
            } else {
                imageHomeHiddenPortfolio.setVisibility(View.VISIBLE);
                textHomePortfolioChange.setVisibility(View.GONE);
                textHomePortfolioSum.setVisibility(View.GONE);
            }

            try {
                // A null user_2 gives an empty list, and so does any exception while reading
                // settings, which sends the method to the empty-portfolio branch.
                if (MainApplication.getInstance().getUser_2() != null) {
                    portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems(sortField, sortDirection == Sort.ASCENDING);
                } else {
                    portfolioItems = new ArrayList<>();
                }
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
                portfolioItems = new ArrayList<>();
            }

            // Totals are reset first so every call recomputes from scratch instead of adding to
            // the previous run.
            value = 0D;
            valueUsd = 0D;
            percent = 0D;
            if (portfolioItems.size() > 0) {
                for (PortfolioItem portfolioItem : portfolioItems) {
                    // Items without a coin, price or amount are skipped in both loops, but they
                    // still count in the asset number shown below.
                    if ((portfolioItem.getCoin() != null)
                            && (portfolioItem.getCoin().getLast_price_usd() != null)
                            && (portfolioItem.getValue() != null)) {
                        try {
                            // value collects the converted total in the selected currency and
                            // valueUsd the raw USD total. A failed conversion skips that item for
                            // both.
                            value += CurrencyConverter.convertValueToOtherCurrency((portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue()),
                                    MainApplication.getInstance().getPreferenceInterface().getCurrency());
                            valueUsd += (portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue());
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                }
                // The second pass weights each coin's period change by its share of the converted
                // total. For example, holdings worth 300 and 100 with +10% and -2% give 0.75*10 +
                // 0.25*(-2) = 7.0%.
                percent = 0.0;
                for (PortfolioItem portfolioItem : portfolioItems) {
                    if ((portfolioItem.getCoin() != null)
                            && (portfolioItem.getCoin().getLast_price_usd() != null)
                            && (portfolioItem.getValue() != null)) {
                        try {
                            // This local value shadows the field; this.value below is the total
                            // from the first pass.
                            Double value = CurrencyConverter.convertValueToOtherCurrency((portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue()),
                                    MainApplication.getInstance().getPreferenceInterface().getCurrency());
                            // The period comes from the portfolio period preference, not from the
                            // portfolioPeriod field.
                            Double percent_coin = CurrencyConverter.getPercentage(portfolioItem.getCoin(), MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio(), MainApplication.getInstance().getPreferenceInterface().getCurrency());
                            Double weight = value / this.value;
                            percent += (percent_coin * weight);
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                }


                textHomePortfolioAssetsNumber.setText(portfolioItems.size() + " " + getString(R.string.assets_2of2));
                // Here value is the field again, the converted total. Its formatted string is
                // compared with the last one shown to decide which digits flash.
                setValueWithChangesHandler(CurrencyConverter.formatAmountToString(value), value, textHomePortfolioSum);

                // The colour is set now, and showTotalLoss may set text and colour again unless
                // portfolioPeriod is "ALL".
                if (percent < 0) {
                    textHomePortfolioChange.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                } else {
                    textHomePortfolioChange.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                }
                textHomePortfolioChange.setText(CurrencyConverter.formatPercentage(percent, 2));
                // Must follow both loops, since it reads the finished value and percent fields and
                // the refreshed portfolioItems.
                showTotalLoss();
            } else {
                // With an empty portfolio both figures are cleared. oldValue is left as it was, so
                // the next non-empty total is compared against the last value shown.
                textHomePortfolioChange.setText("");
                textHomePortfolioSum.setText("");
                textHomePortfolioAssetsNumber.setText(portfolioItems.size() + " assets");
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * The last formatted total and its numeric value, used only by setValueWithChangesHandler to
     * find changed digits and pick the flash colour.
     */
    private String oldValue = null;
    private Double oldPrice = null;

    /**
     * Writes newValue into textView, flashing the part that changed since the previous call. It
     * stays plain on the first call, unchanged when the string is equal, and replaced directly
     * when the lengths differ.
     */
    private void setValueWithChangesHandler(final String newValue, final Double newPrice, final TextView textView) {
        try {
            // An identical string leaves the text as it is, but oldValue and oldPrice are still
            // stored below.
            if ((oldValue != null) && !oldValue.equals(newValue)) {
                final int changed;
                // A lower new price uses red; a higher or equal price with a different string uses
                // green.
                if (oldPrice > newPrice) {
                    changed = getResources().getColor(R.color.colorV2red);
                } else {
                    changed = getResources().getColor(R.color.colorV2green);
                }

                // With equal lengths, the text is split at the first differing character. For
                // example, "1,234.56" to "1,239.10" keeps "1,23" in the header colour and colours
                // "9.10".
                if (oldValue.length() == newValue.length()) {
                    // we can analyze
                    String valUnchanged = "";
                    String valChanged = "";
                    for (int i = 0; i < newValue.length(); i++) {
                        // Once valChanged has any character, every later character goes into it,
                        // even those that match the old string.
                        if (valChanged.isEmpty() && oldValue.substring(i, i + 1).equals(newValue.substring(i, i + 1))) {
                            valUnchanged += newValue.substring(i, i + 1);

                        } else {
                            valChanged += newValue.substring(i, i + 1);
                        }
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString strUnchanged = new SpannableString(valUnchanged);
                    strUnchanged.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTextHeader)), 0, strUnchanged.length(), 0);
                    builder.append(strUnchanged);
                    SpannableString strChanged = new SpannableString(valChanged);
                    strChanged.setSpan(new ForegroundColorSpan(changed), 0, strChanged.length(), 0);
                    builder.append(strChanged);
                    textView.setText(builder, TextView.BufferType.SPANNABLE);

                    // Cancels any pending restore from an earlier change, so a fast series of
                    // updates ends with the latest plain text.
                    if (timerColoring != null) {
                        timerColoring.cancel();
                    }
                    timerColoring = new Timer();
                    timerColoring.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // The TimerTask runs on the timer's thread, so the text is
                                        // reset on the UI thread; a null activity after detaching
                                        // is caught.
                                        getActivity().runOnUiThread(new Thread(new Runnable() {
                                            public void run() {
                                                try {
                                                    textView.setText(newValue);
                                                } catch (Exception e) {
                                                    ExtensionsKt.printStackTrace(e);
                                                }
                                            }
                                        }));
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }
                            },
                            500);
                } else {
                    // Strings of different lengths cannot be aligned character by character, so
                    // the new value is shown without highlighting.
                    textView.setText(newValue);
                }
            } else if (oldValue == null) {
                textView.setText(newValue);
            }

            // Stored on every call, including unchanged ones, so the next comparison is always
            // against the latest input.
            oldValue = newValue;
            oldPrice = newPrice;
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Returns the summed period change amount. For each item, the change percent p is read through
     * a reflected getter named "price_change_<period>_percent", the start value is
     * current/(1+p/100), and the difference is converted and added. Example: 110 USD at +10% gives
     * a start of 100 and a change of 10.
     */
    private Double calculatePercentAndGetTotalLoss() {

        Double base = Double.valueOf(0.0);

        for (PortfolioItem item : portfolioItems) {
            Double percentValue = RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(item.getCoin(), "price_change_" + MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio() + "_percent");

            Double amount = item.getValue();
            Double btcPrice = item.getCoin().getLast_price_usd();

            Double totalAmount = Double.valueOf(0.0);
            // A missing amount or price makes the item's current value 0, so it adds nothing to
            // the sum.
            totalAmount = (amount != null && btcPrice != null)
                    ? (amount * btcPrice)
                    : totalAmount;

            Double percent = (1.0 + percentValue / 100);
            Double baseValue = totalAmount / percent;

            // Converted with the one-argument overload, unlike setupPortfolio, which passes the
            // preferred currency explicitly.
            Double loss = CurrencyConverter.convertValueToOtherCurrency(totalAmount - baseValue);
            base += loss;
        }

        return base;
    }

    /**
     * Appends the change amount to the percent text. For currencies in CRYPTO_CURRENCY_LIST the
     * amount is instead value*percent/100; for example, 2.0 at 5% gives 0.1.
     */
    private void showTotalLoss() {
        Double base = calculatePercentAndGetTotalLoss();

        // for crypto currencies the change is based on the total portfolio value and percent
        if (Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
            base = ((value * percent) / 100.0);
        }

        // With portfolioPeriod "ALL", the percent-only text and colour from setupPortfolio remain.
        if (!portfolioPeriod.equals("ALL")) {
            if (percent < 0) {
                textHomePortfolioChange.setText(CurrencyConverter.formatPercentage(percent, 2) + " (" + CurrencyConverter.formatAmountToString(base) + ")");
                textHomePortfolioChange.setTextColor(getResources().getColor(R.color.colorChartRedLine));
            } else {
                textHomePortfolioChange.setText(CurrencyConverter.formatPercentage(percent, 2) + " (" + CurrencyConverter.formatAmountToString(base) + ")");
                textHomePortfolioChange.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
            }
        }
    }

    private void setupListeners() {
        // Reveals the figures, persists the choice with saveSettings, and recomputes the portfolio
        // so the now-visible fields get values.
        imageHomeHiddenPortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageHomeHiddenPortfolio.setVisibility(View.GONE);
                MainApplication.getInstance().getPreferenceInterface().setShowPortfolio(true);
                MainApplication.getInstance().getPreferenceInterface().saveSettings();
                setupPortfolio();
            }
        });
        // Both news "see all" controls switch the MainActivity pager to page 3 and invalidate it.
        buttonHomeSeeAllNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).viewPager.setCurrentItem(3);
                ((MainActivity) getActivity()).viewPager.invalidate();
            }
        });
        textHomeNewsSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).viewPager.setCurrentItem(3);
                ((MainActivity) getActivity()).viewPager.invalidate();
            }
        });
        // The assets block switches the pager to page 2.
        layoutHomeYourAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).viewPager.setCurrentItem(2);
                ((MainActivity) getActivity()).viewPager.invalidate();
            }
        });
        layoutHomeWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no logged-in user (empty string), a modal login screen opens with a fade.
                // Otherwise the only-starred preference is set before switching to page 1.
                if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("modal", true);
                    intent.putExtra("askToLogin", true);
                    startActivity(intent);
                    getActivity().overridePendingTransition( R.anim.fade_in, R.anim.stay );
                } else {
                    MainApplication.getInstance().getPreferenceInterface().setOnlyStarred(true);
                    ((MainActivity) getActivity()).viewPager.setCurrentItem(1);
                    ((MainActivity) getActivity()).viewPager.invalidate();
                }
            }
        });
        textHomeTopSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top tab goes to pager page 1 with only-starred cleared. The other tabs open
                // MarketActivity with a "tab" extra naming the matching list.
                if (topCoins) {
                    MainApplication.getInstance().getPreferenceInterface().setOnlyStarred(false);
                    ((MainActivity) getActivity()).viewPager.setCurrentItem(1);
                    ((MainActivity) getActivity()).viewPager.invalidate();
                } else {
                    Intent intent = new Intent(getContext(), MarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (gainersCoins) {
                        intent.putExtra("tab", "gainers");
                    } else if (losersCoins) {
                        intent.putExtra("tab", "losers");
                    } else if (newCoins) {
                        intent.putExtra("tab", "new");
                    }
                    startActivityForResult(intent, DEFAULT_CODE);
                }
            }
        });
        layoutHomeButtonTradeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With an ad link, the click is reported and the link is opened in a viewer
                    // app. Without one, a fixed fallback URL is opened, and the click is still
                    // reported if an ad object exists.
                    if ((MainApplication.getInstance().getTradeNowAd() != null) && (MainApplication.getInstance().getTradeNowAd().getLink() != null)) {
                        // report
                        MainApplication.getInstance().addReport("MainActivity", "NativeAdHomeHotButton", "click",
                                MainApplication.getInstance().getTradeNowAd().getLabel());

                        String link = MainApplication.getInstance().getTradeNowAd().getLink();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        startActivity(intent);
                    } else {
                        // report
                        if (MainApplication.getInstance().getTradeNowAd() != null) {
                            MainApplication.getInstance().addReport("MainActivity", "NativeAdHomeHotButton", "click",
                                    MainApplication.getInstance().getTradeNowAd().getLabel());
                        }

                        // just open binance landing
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.binance.com"));
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });
        layoutHomeButtonMarketOverview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MarketActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        layoutHomeButtonConverter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BTC or ETH as the display currency pairs it with USD; any other currency is
                // paired as BTC to that currency. For example, EUR gives BTC/EUR.
                if ((MainApplication.getInstance().getPreferenceInterface().getCurrency().equals("BTC")) ||
                        (MainApplication.getInstance().getPreferenceInterface().getCurrency().equals("ETH"))) {
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(MainApplication.getInstance().getPreferenceInterface().getCurrency());
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");
                } else {
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1("BTC");
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(MainApplication.getInstance().getPreferenceInterface().getCurrency());
                }
                Intent intent = new Intent(getContext(), ConverterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);
                // start transition
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
            }
        });
        layoutHomeButtonPriceAlerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AlertsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        imageCloseCustomizeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is set here; unlike the portfolio toggle, saveSettings is not
                // called.
                MainApplication.getInstance().getPreferenceInterface().setCustomHomepageInfoClosed(true);
                layoutCustomizeSettings.setVisibility(View.GONE);
            }
        });
        layoutCustomizeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner and also opens the default-screen settings screen.
                MainApplication.getInstance().getPreferenceInterface().setCustomHomepageInfoClosed(true);
                layoutCustomizeSettings.setVisibility(View.GONE);
                // open settings
                Intent intent = new Intent(getContext(), DefaultScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        // Each tab handler follows the same steps: highlight its label, set all four flags, scroll
        // the list back to the start, then re-query through refreshAndSearchCoinsList.
        textHomeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textHomeTop.setTextColor(getResources().getColor(R.color.colorV2white));
                textHomeGainers.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeLoosers.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeNew.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                topCoins = true;
                gainersCoins = false;
                losersCoins = false;
                newCoins = false;
                recyclerView.scrollToPosition(0);
                refreshAndSearchCoinsList();
            }
        });
        textHomeGainers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textHomeGainers.setTextColor(getResources().getColor(R.color.colorV2white));
                textHomeTop.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeLoosers.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeNew.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                gainersCoins = true;
                topCoins = false;
                losersCoins = false;
                newCoins = false;
                recyclerView.scrollToPosition(0);
                refreshAndSearchCoinsList();
            }
        });
        textHomeLoosers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textHomeLoosers.setTextColor(getResources().getColor(R.color.colorV2white));
                textHomeGainers.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeTop.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeNew.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                losersCoins = true;
                gainersCoins = false;
                topCoins = false;
                newCoins = false;
                recyclerView.scrollToPosition(0);
                refreshAndSearchCoinsList();
            }
        });

        textHomeNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textHomeLoosers.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeGainers.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeTop.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textHomeNew.setTextColor(getResources().getColor(R.color.colorV2white));
                losersCoins = false;
                gainersCoins = false;
                topCoins = false;
                newCoins = true;
                recyclerView.scrollToPosition(0);
                refreshAndSearchCoinsList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }

    private void setupHeader() {
        setupRecyclerForMarketInfo();
    }

    /**
     * Builds three cards from a metadata copy, colouring each green when its 24h change is zero or
     * above and red otherwise. BTC dominance has any "+" removed. An exception, such as a null
     * metadata, leaves the list without an adapter.
     */
    public void setupRecyclerForMarketInfo() {
        try {
            ArrayList<MarketInfoItem> list = new ArrayList<>();
            Metadata metadata = MainApplication.getInstance().getMetadataCopy();

            MarketInfoItem marketInfoItem = new MarketInfoItem();
            marketInfoItem.setTitle(getString(R.string.m_cap_short_all_capital));
            marketInfoItem.setValue(CurrencyConverter.convertValueToString(metadata.getTotal_market_cap(), true));
            marketInfoItem.setPercent("(" + CurrencyConverter.formatPercentage(metadata.getTotal_market_cap_24h_change_percent(), 1) + ")");
            marketInfoItem.setColorResource(metadata.getTotal_market_cap_24h_change_percent() >= 0D ? getContext().getResources().getColor(R.color.colorChartGreenLine) : getContext().getResources().getColor(R.color.colorChartRedLine));
            list.add(marketInfoItem);

            MarketInfoItem marketInfoItem2 = new MarketInfoItem();
            marketInfoItem2.setTitle(getString(R.string.btc_dom_all_capital));
            marketInfoItem2.setValue(CurrencyConverter.formatPercentage(metadata.getBtc_dominance(), 2).replace("+", ""));
            marketInfoItem2.setPercent("(" + CurrencyConverter.formatPercentage(metadata.getBtc_dominance_24h_change_percent(), 1) + ")");
            marketInfoItem2.setColorResource(metadata.getBtc_dominance_24h_change_percent() >= 0D ? getContext().getResources().getColor(R.color.colorChartGreenLine) : getContext().getResources().getColor(R.color.colorChartRedLine));
            list.add(marketInfoItem2);

            MarketInfoItem marketInfoItem3 = new MarketInfoItem();
            marketInfoItem3.setTitle(getString(R.string._24h_vol_all_capital));
            marketInfoItem3.setValue(CurrencyConverter.convertValueToString(metadata.getTotal_volume(), true));
            marketInfoItem3.setPercent("(" + CurrencyConverter.formatPercentage(metadata.getTotal_volume_24h_change_percent(), 1) + ")");
            marketInfoItem3.setColorResource(metadata.getTotal_volume_24h_change_percent() >= 0D ? getContext().getResources().getColor(R.color.colorChartGreenLine) : getContext().getResources().getColor(R.color.colorChartRedLine));
            list.add(marketInfoItem3);

            managerMarketInfo = new LinearLayoutManager(getContext());
            managerMarketInfo.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerMarketInfo.setLayoutManager(managerMarketInfo);
            recyclerMarketInfo.setLongClickable(true);

            adapterMarketInfo = new MarketInfoAdapter(list, getContext(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return false;
                }
            });
            // set click listener
            adapterMarketInfo.setOnItemClickListener(new MarketInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent(getContext(), MarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, DEFAULT_CODE);
                }
            });
            recyclerMarketInfo.setAdapter(adapterMarketInfo);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Notifies every position one by one, so each visible row rebinds with its current Realm data.
     */
    public void forceRefreshCoinList() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (Constants.SHOW_LOGS)
                LogInterface.INSTANCE.writeLog("forceRefreshCoinList", "i=" + i);
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * Re-queries for the selected tab: top uses an empty search string, while gainers, losers and
     * new are limited to 10 results. If no flag were set, coins would keep its previous results.
     */
    public void refreshAndSearchCoinsList() {
        try {
            if (topCoins) {
                coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, "", false, true);
            } else if (gainersCoins) {
                coins = MainApplication.getInstance().getGainersManaged(period, MainApplication.getInstance().getRealmInterface().getRealm(), sortDirectionG, sortFieldG, 10);
            } else if (losersCoins) {
                coins = MainApplication.getInstance().getLosersManaged(period, MainApplication.getInstance().getRealmInterface().getRealm(), sortDirectionL, sortFieldL, 10);
            } else if (newCoins) {
                coins = MainApplication.getInstance().getNewCoinsManaged(period, MainApplication.getInstance().getRealmInterface().getRealm(), sortDirectionN, sortFieldN, 10);
            }

            // The adapter gets the new results and the period, followed by a full redraw.
            adapter.setItems(period, coins);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first query covers top, gainers and losers only. newCoins is false at that point, so the
     * new-coins list is first fetched by its tab handler.
     */
    public void setupRecyclerForCoins() {
        // get assets
        if (topCoins) {
            coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, "", false, true);
        } else if (gainersCoins) {
            coins = MainApplication.getInstance().getGainersManaged(period, MainApplication.getInstance().getRealmInterface().getRealm(), sortDirectionG, sortFieldG, 10);
        } else if (losersCoins) {
            coins = MainApplication.getInstance().getLosersManaged(period, MainApplication.getInstance().getRealmInterface().getRealm(), sortDirectionL, sortFieldL, 10);
        }

        // ----------------       Coins ---------------------

        // Set the Layout Managers
        swipeContainer.setNestedScrollingEnabled(false);
        // A custom linear manager in horizontal orientation, so the coins scroll sideways inside
        // the vertical page.
        manager = new CustomLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            // Scrollview and recycler scrolling arbitration
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list is dragging or settling, the outer scroll view and the swipe
                // refresh are disabled, so a sideways swipe neither scrolls the page nor starts a
                // refresh; idle re-enables both.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        topCoinsScrolling = false;
                        scrollView.setScrollingEnabled(!topCoinsScrolling);
                        swipeContainer.setEnabled(!topCoinsScrolling);
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        topCoinsScrolling = true;
                        scrollView.setScrollingEnabled(!topCoinsScrolling);
                        swipeContainer.setEnabled(!topCoinsScrolling);
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        topCoinsScrolling = true;
                        scrollView.setScrollingEnabled(!topCoinsScrolling);
                        swipeContainer.setEnabled(!topCoinsScrolling);
                        break;
                }
            }
        });
        // Set the adapter
        adapter = new HomeCoinsRealmAdapter(period, coins, getContext(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A message from the adapter re-runs the query for the current tab. Returning
                // false tells the Handler that the message was not fully handled.
                refreshAndSearchCoinsList();
                return false;
            }
        });
        // set click listener
        adapter.setOnItemClickListener(new HomeCoinsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    // Reads the symbol from the current results. An out-of-range position throws
                    // and is caught, so nothing opens; analytics gets the symbol twice.
                    Intent intent = new Intent(getContext(), CoinActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("symbol", coins.get(position).getSymbol());
                    startActivity(intent);

                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_click", coins.get(position).getSymbol(), coins.get(position).getSymbol());
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });
        adapter.setOnItemLongClickListener(new HomeCoinsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        //To disable blinking (remove semi transparent background on selected element) use
        recyclerView.setItemAnimator(null);
    }

}
