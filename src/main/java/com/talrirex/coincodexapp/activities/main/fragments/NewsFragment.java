/*
 * Shows a news feed read from a Realm-backed store, with a horizontal filter bar, a horizontal
 * featured-news strip, pull-to-refresh, paging on scroll and a sticky footer ad. Network fetches
 * go through the app's web interface, and each callback re-queries the store with getNewsManaged
 * before handing the results to the adapter. onCreateView binds the views and then builds every
 * list; the filter adapter has to exist before any refresh, because onRefresh, loadMore and
 * refreshNewsList all read its filter. The fields news, lastPage and isLoading are shared by the
 * refresh, paging and scroll code, all of which run on the main thread through Handler callbacks.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.news.NewsActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.FeaturedNewsAdapter;
import com.talrirex.coincodexapp.adapters.FilterAdapter;
import com.talrirex.coincodexapp.adapters.NewsRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Ad;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.FeaturedNews;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;

public class NewsFragment  extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_INDEX = "index";
    private static final String ARG_NAME= "name";
    /**
     * Host activity listener. onAttach sets it and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    private NewsViewModel viewModel;
    /**
     * The current query result for the active filter. refreshNewsList replaces it, and the click
     * handler and scroll listener read it when they fire, so they always index into the latest
     * query rather than the one captured at setup.
     */
    private RealmResults<News> news;
    private NewsRealmAdapter adapter;
    private LinearLayoutManager manager;
    private FilterAdapter adapterFilterNews;
    private ArrayList<String> filterNews;
    private LinearLayoutManager managerFilterNews;
    private LinearLayoutManager managerFeatured;
    private FeaturedNewsAdapter featuredNewsAdapter;
    /**
     * Number of the last page requested. onRefresh resets it to 0 and fetches page 0. loadMore
     * increments it before each request, so the first scroll-triggered load asks for page 1.
     */
    public int lastPage = 0;
    /**
     * Any local broadcast with the action "websocket" redraws every row. Exceptions are logged, so
     * a broadcast that arrives at a bad moment cannot crash the fragment.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };
    /**
     * Stops the bottom-of-list scroll listener from starting a second loadMore chain. Every
     * terminal branch of the loadMore callbacks clears it again.
     */
    private boolean isLoading = false;
    /**
     * getActivity() returns null when the fragment is not attached, so this must only be called
     * while attached.
     */
    public void setTitle(String title){
        getActivity().setTitle(title);
    }
    /**
     * ButterKnife fills these fields from onCreateView until unbinder.unbind() runs in
     * onDestroyView.
     */
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerFeaturedNews)
    RecyclerView recyclerFeaturedNews;
    @BindView(R.id.recyclerFilterNews)
    RecyclerView recyclerFilterNews;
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
    @BindView(R.id.layoutFooter)
    RelativeLayout layoutFooter;
    private Unbinder unbinder;

    /**
     * Unregisters the receiver registered in onResume, so redraw broadcasts are only handled while
     * the fragment is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageWebsocketReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing true lets an empty stored result for the current filter start loadMore instead
        // of showing an empty list.
        refreshNewsList(true);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageWebsocketReceiver, new IntentFilter("websocket"));
    }

    /**
     * Two gates decide whether the ad shows: more than one hour (3,600,000 ms) since the user last
     * closed it, and an ad cached in the application. If the hour has passed but no ad is cached,
     * the method requests one and returns; the success callback calls this method again to render
     * it, and the failure callback does nothing. For example, after a close at time T, a call at T
     * plus 30 minutes hides the footer, while a call at T plus 61 minutes shows it again.
     */
    public void setStickyFooterAd() {
        try {
            if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 3600000L < System.currentTimeMillis()) {
                if (MainApplication.getInstance().getFooterAd() == null) {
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
                    // Returning here defers rendering to the success callback, which re-enters
                    // with the fetched ad in place.
                    return;
                }
            }
            final Ad mAd = MainApplication.getInstance().getFooterAd();
            if (mAd != null) {
                // The time check is repeated because execution also reaches this point when an ad
                // was already cached and the first block was skipped.
                if (MainApplication.getInstance().getPreferenceInterface().getLastFooterAdClose() + 3600000L < System.currentTimeMillis()) {
                    MainApplication.getInstance().addReport("MainActivity", "NativeAdStickyFooter", "impression", MainApplication.getInstance().getFooterAd().getName());
                    MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getFooterAd());
                    // Alpha starts at 0 and is animated to 1, so the footer fades in rather than
                    // popping up.
                    layoutFooter.setAlpha(0);
                    layoutFooter.animate().alpha(1);
                    layoutFooter.setVisibility(View.VISIBLE);
                    layoutAd.setVisibility(View.VISIBLE);
                    // A click reports analytics, hides the footer and stamps the close time, which
                    // restarts the one-hour gate. It then opens the ad's URL with ACTION_VIEW, so
                    // any app that handles the link may receive it.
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
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(MainApplication.getInstance().getFooterAd().getUrl()));
                            getContext().startActivity(i);

                        }
                    });
                    // Hiding the footer and stamping the close time happen before the try block,
                    // so the ad is dismissed even if the analytics calls throw.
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
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                    textAdTitle.setText(mAd.getLabel());
                    String url = mAd.getImage();
                    // Glide center-crops the ad image and rounds its corners with a radius of 4 dp
                    // converted to pixels.
                    Glide.with(getContext()).load(url).apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(MainApplication.convertDpToPixelNotCorrect(4, getContext()))))
                            .into(imageAd);
                } else {
                    // Reached when an ad is cached but the user closed it within the last hour.
                    layoutFooter.setVisibility(View.GONE);
                    layoutAd.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }
    /**
     * The fragment itself is the refresh listener, and the spinner cycles through the four listed
     * colors.
     */
    private void setupPullToRefresh() {
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        swipeContainer.post(new Runnable() {
            @Override public void run() {
            }
        } );
    }
    @Override
    public void onRefresh() {
        // The spinner is set explicitly because onRefresh is also called from the filter adapter's
        // callback, not only by a swipe.
        swipeContainer.setRefreshing(true);
        lastPage = 0;
        // Page 0 is fetched with the filter adapter's API filter, or null if the adapter is
        // absent. Both callbacks re-query the local store and stop the spinner, so a failed
        // request still shows whatever is already stored.
        MainApplication.getInstance().getWebInterface().getNews(adapterFilterNews != null ? adapterFilterNews.getApiFilter() : null, 0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    refreshNewsList();
                    swipeContainer.setRefreshing(false);
                }  catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    refreshNewsList();
                    swipeContainer.setRefreshing(false);
                }  catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                return false;
            }
        });
        // Fetches the news ad separately from the list. On success, only the first row is redrawn,
        // and a failure is ignored.
        MainApplication.getInstance().getWebInterface().getNewsAd(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    adapter.notifyItemChanged(0);
                }  catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        });
    }
    /**
     * Passes false, so an empty result never starts loadMore. The loadMore callbacks rely on this
     * to avoid starting a new fetch from their own refresh.
     */
    public void refreshNewsList() {
        this.refreshNewsList(false);
    }
    /**
     * Queries stored news for the current filter and collects each coin symbol that has no cached
     * copy or lacks a one-day percent change. Those symbols are fetched in one batch request. For
     * example, items tagged [A, B] and [B, C], with only A fully cached, give loadCoins = [B, C].
     * Then an empty result with fromRefresh set calls loadMore; otherwise the adapter gets the
     * results and the filter bar is checked.
     */
    public void refreshNewsList(Boolean fromRefresh) {
        try {
            // Requires adapterFilterNews to be set. If it is not, the exception is caught by the
            // outer catch and printed.
            news = MainApplication.getInstance().getNewsManaged(adapterFilterNews.getFilter(), MainApplication.getInstance().getRealmInterface().getRealm());
            ArrayList<String> loadCoins = new ArrayList<String>();
            // lets check if all coins in the news are loaded / downloaded
            for (News item: news) {
                if (item.getCoins() != null && item.getCoins().size() > 0) {
                    for (String coinSymbol: item.getCoins()) {
                        Coin coinCopy = MainApplication.getInstance().getCoinsCopy(coinSymbol);
                        // lets check if coin is already loaded, otherwise we will load it
                        if (coinCopy == null || coinCopy.getPrice_change_1D_percent() == null) {
                            // The contains check keeps each symbol in the batch only once, even
                            // when many items share it.
                            if (!loadCoins.contains(coinSymbol))
                                loadCoins.add(coinSymbol);
                        }
                    }
                }
            }
            if (loadCoins.size() > 0) {
                MainApplication.getInstance().getWebInterface().getCoinsInArray(loadCoins, false, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // Only the success path marks all coins as loaded; the failure path leaves
                        // that flag unchanged.
                        MainApplication.getInstance().setAllCoinsLoaded(true);
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        return false;
                    }
                });
            }
            if (news.size() == 0 && fromRefresh) {
                // nothing stored for this filter yet, fetch the next page
                loadMore();
            } else {
                adapter.setItems(news);
                adapter.notifyDataSetChanged();
                refreshAndSearchFilterNews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setupRecycler() {
        // The first query uses a null filter. setupRecyclerFilterNews must run next, because every
        // later refresh reads the filter adapter it creates.
        news = MainApplication.getInstance().getNewsManaged(null, MainApplication.getInstance().getRealmInterface().getRealm());
        setupRecyclerFilterNews();
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);
        adapter = new NewsRealmAdapter(news, getContext(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        });
        adapter.setOnItemClickListener(new NewsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or beyond news.size() are ignored, so a click cannot index past the
                // current results.
                if (position < news.size()) {
                    News selectedItem = news.get(position);
                    LogInterface.INSTANCE.writeLog("news", selectedItem.toString());
                    // Clicks are routed three ways. A source name containing this literal
                    // (case-insensitive) opens an embedded web page. An item with an empty
                    // abstract opens its plain URL. Anything else opens the in-app reader.
                    if (selectedItem.getTalrirex_coin_news_sources_name().toLowerCase().contains("talrirex")) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("title", selectedItem.getTalrirex_coin_news_sources_name());
                        // An http scheme becomes https, and "embed" is appended directly to the
                        // stored URL without adding a slash.
                        intent.putExtra("url", selectedItem.getUrl().replace("http://", "https://") + "embed");
                        startActivity(intent);
                    } else if (selectedItem.getAbstract_text() == null || selectedItem.getAbstract_text().length() == 0) {
                        // this is a news item that does not have valid data, just open it in webview
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("title", selectedItem.getTalrirex_coin_news_sources_name());
                        intent.putExtra("url", selectedItem.getUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), NewsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("title", selectedItem.getTitle());
                        intent.putExtra("author", selectedItem.getTalrirex_coin_news_sources_name());
                        intent.putExtra("about", selectedItem.getAbstract_text());
                        intent.putExtra("url", selectedItem.getUrl());
                        // The image URL is built from the item's id followed by ".jpg".
                        intent.putExtra("url_image", "https://talrirex.com/en/resources/images/admin/news_feed/" + selectedItem.getId() + ".jpg");
                        // The stored date string is parsed with this pattern into milliseconds,
                        // then divided by 1000 and cast to int before being formatted as elapsed
                        // time. For example, 1,700,000,000,000 ms becomes 1,700,000,000 s, which
                        // is below the int limit of 2,147,483,647. A date that fails to parse
                        // sends an empty string.
                        Long date = DateConverter.getLongFromString(selectedItem.getDate(), "yyyy-MM-dd HH:mm:ss");
                        if (date != null) {
                            intent.putExtra("date", DateConverter.getTimeElapsed((int) (date / 1000), getContext()));
                        } else {
                            intent.putExtra("date", "");
                        }
                        startActivity(intent);
                    }

                    // Analytics runs after navigation, and its errors are only logged, so a
                    // failure there cannot undo the click.
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_news_click");
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new NewsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        // A null item animator disables change animations, so the full redraws from
        // notifyDataSetChanged do not flicker.
        recyclerView.setItemAnimator(null);
    }
    /**
     * The adapter and the click handler both read the application's featured-news list, so
     * positions match only while that shared list is unchanged. A click opens the article's embed
     * page, with a path built from its id and slug.
     */
    public void setupFeaturedRecycler() {
        managerFeatured = new LinearLayoutManager(getContext());
        managerFeatured.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFeaturedNews.setLayoutManager(managerFeatured);
        recyclerFeaturedNews.setLongClickable(true);
        featuredNewsAdapter = new FeaturedNewsAdapter(MainApplication.getInstance().getFeaturedNewsArrayList(), getContext(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        });
        featuredNewsAdapter.setOnItemClickListener(new FeaturedNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < MainApplication.getInstance().getFeaturedNewsArrayList().size()) {
                    FeaturedNews selectedItem = MainApplication.getInstance().getFeaturedNewsArrayList().get(position);
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("title", "Talrirex News");
                    intent.putExtra("url", "https://talrirex.com/article/" + selectedItem.getId() + "/" + selectedItem.getSlug() + "/embed");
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
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerFeaturedNews.setAdapter(featuredNewsAdapter);
        recyclerFeaturedNews.setItemAnimator(null);
    }

    /**
     * Loading starts when the last fully visible row is the last stored item. For example, with 20
     * items, index 19 triggers loadMore. With an empty list, size minus 1 is -1, which equals
     * RecyclerView.NO_POSITION, so the check also passes when no row is fully visible.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    if ( layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == news.size() - 1) {
                        //bottom of list!
                        isLoading = true;
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * Builds the same two fixed entries used at setup and replaces the adapter's list only when
     * the new list is longer. Because setup already adds both entries, this changes nothing unless
     * filterNews holds fewer than two.
     */
    private void refreshAndSearchFilterNews() {
        try {
            ArrayList<String> newsArray = new ArrayList<String>();
            newsArray.add(getString(R.string.all_all_capital));
            newsArray.add("TalriRex");
            if (newsArray.size() > filterNews.size()) {
                filterNews = newsArray;
                adapterFilterNews.setItems(filterNews);
                adapterFilterNews.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * The filter bar always starts with exactly two entries. The callback passed to the adapter's
     * constructor resets paging and calls onRefresh, so refetching comes from that callback. The
     * item click only sets the filter and redraws the bar.
     */
    public void setupRecyclerFilterNews() {
        filterNews = new ArrayList<String>();
        filterNews.add(getString(R.string.all_all_capital));
        filterNews.add("TalriRex");
        managerFilterNews = new LinearLayoutManager(getContext());
        managerFilterNews.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFilterNews.setLayoutManager(managerFilterNews);
        recyclerFilterNews.setLongClickable(true);
        adapterFilterNews = new FilterAdapter(filterNews, "TalriRex", getContext(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                lastPage = 0;
                onRefresh();
                return false;
            }
        });
        adapterFilterNews.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String selectedItem = filterNews.get(position);
                adapterFilterNews.setFilter(selectedItem);
                adapterFilterNews.notifyDataSetChanged();
            }
        });
        adapterFilterNews.setOnItemLongClickListener(new FilterAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerFilterNews.setAdapter(adapterFilterNews);
        recyclerFilterNews.setItemAnimator(null);
    }


    /**
     * Pages are requested one at a time, each from the previous page's callback. A call with
     * lastPage above 50 returns at once. For example, at lastPage 50 the check passes, page 51 is
     * requested, and the next call stops.
     */
    public void loadMore() {
        if (lastPage > 50) {
            return;
        }
        swipeContainer.setRefreshing(true);
        lastPage++;
        MainApplication.getInstance().getWebInterface().getNews(adapterFilterNews != null ? adapterFilterNews.getApiFilter() : null, lastPage, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    JSONArray arr = (JSONArray)message.obj;
                    // A non-empty page below page 25 continues the chain while fewer than 6 items
                    // are stored for the current filter. For example, if pages 1 to 3 leave only 4
                    // items stored, page 4 is requested next. An empty page, or reaching page 25,
                    // ends the chain.
                    if (arr.length() > 0 && lastPage < 25) {
                        // while fewer than 6 news are stored for the current filter, fetch the next page
                        if (MainApplication.getInstance().getNewsManaged(adapterFilterNews.getFilter(), MainApplication.getInstance().getRealmInterface().getRealm()).size() < 6) {
                            loadMore();
                        } else {
                            // Each way the chain can end clears isLoading, re-queries the list and
                            // stops the spinner, so scrolling can trigger the next page.
                            isLoading = false;
                            refreshNewsList();
                            swipeContainer.setRefreshing(false);
                        }
                    } else {
                        isLoading = false;
                        refreshNewsList();
                        swipeContainer.setRefreshing(false);
                    }
                }  catch (Exception e) {
                    // If message.obj is not a JSONArray, the cast throws. Clearing isLoading here
                    // keeps later scrolls able to retry.
                    isLoading = false;
                    ExtensionsKt.printStackTrace(e);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    // A failed request ends the chain the same way a short page does, showing
                    // whatever is already stored.
                    isLoading = false;
                    refreshNewsList();
                    swipeContainer.setRefreshing(false);
                }  catch (Exception e) {
                    isLoading = false;
                    ExtensionsKt.printStackTrace(e);
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // ViewModelProviders scopes the view model to this fragment, so it survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_news, container, false);

        // Binding comes first because every setup call below reads the bound views. setupListeners
        // and setupScrollListener each add their own scroll listener to the same RecyclerView, and
        // both stay active.
        unbinder = ButterKnife.bind(this, rootView);
        setupListeners();
        setupRecycler();
        setupFeaturedRecycler();
        setupScrollListener();
        setupPullToRefresh();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here. Callbacks that arrive later and touch
        // views depend on their own try/catch blocks.
        unbinder.unbind();
    }

    /**
     * Starting at 0 means the first drag after the view is created always passes the hourly check.
     */
    private Long lastDrag = (long) 0;
    /**
     * This hourly drag gate is separate from the close-time gate inside setStickyFooterAd, and
     * both must pass for the ad to appear.
     */
    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // show the footer ad at most once per hour when the user starts dragging
                if (lastDrag + 3600000L < System.currentTimeMillis() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    setStickyFooterAd();
                    lastDrag = System.currentTimeMillis();
                }
            }
        });
    }
    /**
     * onAttach requires the host activity to implement this interface.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object position);
    }
    /**
     * Throws a RuntimeException that names the context if the host does not implement the
     * listener, so a missing implementation fails as soon as the fragment is attached.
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
}
