package com.talrirex.coincodexapp.activities.coin;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.adapters.CoinExhangesAdapter;
import com.talrirex.coincodexapp.adapters.FilterAdapter;
import com.talrirex.coincodexapp.adapters.NewsCoinRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.json.JSONArray;

public class CoinActivity extends AppCompatPinCodeActivity {
    private boolean tabChange;
    private RealmResults<NewsCoin> news;
    private NewsCoinRealmAdapter adapterNews;
    private CoinExhangesAdapter adapterExchanges;
    private int lastPage;
    private Coin coin;
    private Boolean exchangesTrusted;
    private ArrayList<CoinDetailsExchange> exchanges;
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "volume_24_usd";
    private LinearLayoutManager managerExchanges;
    private int currentPositionHeader;
    private int minPositionHeader;
    private int maxPositionHeader;
    private int allPositionHeader;
    private boolean showCandleStickGraph;
    private boolean hiddenHeader;
    @BindView(R.id.layoutGeneral)
    LockableScrollView layoutGeneral;
    private CoinDetails coinDetails;
    @BindView(R.id.recyclerViewNews)
    RecyclerView recyclerViewNews;
    @BindView(R.id.recyclerViewExchanges)
    RecyclerView recyclerViewExchanges;
    @BindView(R.id.chartCoin)
    LineChart chartCoin;
    @BindView(R.id.candleCoin)
    CandleStickChart candleCoin;
    @BindView(R.id.swipeContainerNews)
    SwipeRefreshLayout swipeContainerNews;
    @BindView(R.id.swipeContainerExchanges)
    SwipeRefreshLayout swipeContainerExchanges;
    @BindView(R.id.swipeContainerPrediction)
    SwipeRefreshLayout swipeContainerPrediction;
    @BindView(R.id.layoutHeader)
    LinearLayout layoutHeader;
    @BindView(R.id.layoutAllHeader)
    LinearLayout layoutAllHeader;

    private void setupScrollListener() {
        layoutGeneral.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            int lastScroll = 0;
            @Override
            public void onScrollChanged() {
                int scrollY = layoutGeneral.getScrollY();
                if (scrollY > lastScroll) {
                    int dy = scrollY - lastScroll;
                    shrinkHeader(dy);
                } else if (scrollY < lastScroll) {
                    int dy = (lastScroll - scrollY) * -1;
                    shrinkHeader(dy);
                }

                lastScroll = scrollY;
            }
        });
        recyclerViewNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // Scroll Down
                    LogInterface.INSTANCE.writeLog("SCROLLINDEX-UP","dy:"+dy);
                    shrinkHeader(dy);
                } else {
                    // Scroll Up
                    LogInterface.INSTANCE.writeLog("SCROLLINDEX-DOWN","dy:"+dy);
                    shrinkHeader(dy);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == news.size() -1) {
                        //bottom of list!
                        isLoading = true;
                        loadMore();
                    }
                }

                if(!tabChange && hiddenHeader) {
                    tabChange = false;
                    if(layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        shrinkHeader(-maxPositionHeader);
                    }
                }
            }
        });
        recyclerViewExchanges.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // Scroll Down
                    LogInterface.INSTANCE.writeLog("SCROLLINDEX-UP","dy:"+dy);
                    shrinkHeader(dy);
                } else {
                    // Scroll Up
                    LogInterface.INSTANCE.writeLog("SCROLLINDEX-DOWN","dy:"+dy);
                    shrinkHeader(dy);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(!tabChange && hiddenHeader) {
                    tabChange = false;
                    if(layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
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

    private void shrinkHeader(int dy) {
        if (maxPositionHeader == 0) {
            maxPositionHeader = layoutHeader.getHeight();
        }
        if (allPositionHeader == 0) {
            allPositionHeader = layoutAllHeader.getHeight();
        }
        currentPositionHeader+=dy;
        if(currentPositionHeader > maxPositionHeader) {
            currentPositionHeader = maxPositionHeader;
        }
        if(currentPositionHeader < minPositionHeader) {
            currentPositionHeader = minPositionHeader;
        }
        if(currentPositionHeader == maxPositionHeader) {
            if(hiddenHeader) {
                return;
            }
            ValueAnimator valueAnimator = ValueAnimator.ofInt(allPositionHeader, allPositionHeader - maxPositionHeader);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = layoutAllHeader.getLayoutParams();
                    layoutParams.height = value.intValue();
                    layoutAllHeader.setLayoutParams(layoutParams);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
            hiddenHeader = true;
        } else if(currentPositionHeader == minPositionHeader) {
            if(!hiddenHeader) {
                return;
            }
            ValueAnimator valueAnimator = ValueAnimator.ofInt(allPositionHeader - maxPositionHeader, allPositionHeader);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = layoutAllHeader.getLayoutParams();
                    layoutParams.height = value.intValue();
                    layoutAllHeader.setLayoutParams(layoutParams);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
            hiddenHeader = false;
        }
    }

    private FilterAdapter adapterFilterNews;

    public void refreshNewsList() {
        try {
            MainApplication.getInstance().getWebInterface().getCoinNews(true,adapterFilterNews != null ? adapterFilterNews.getApiFilter() : null, coin.getSymbol(),lastPage, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        adapterNews.notifyDataSetChanged();
                        refreshAndSearchFilterNews();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return false;
                }
            });
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    private boolean isLoading;

    private void loadMore() {
        swipeContainerNews.setRefreshing(true);
        lastPage++;
        MainApplication.getInstance().getWebInterface().getCoinNews(true,adapterFilterNews != null ? adapterFilterNews.getApiFilter() : null, coin.getSymbol(),lastPage, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // Keep fetching pages while they still return items and too few news match the filter
                    if(((JSONArray)msg.obj).length() > 0 && lastPage < 25 &&  MainApplication.getInstance().getNewsCoinManaged(adapterFilterNews.getFilter(), MainApplication.getInstance().getRealmInterface().getRealm()).size() < 6) {
                        loadMore();
                    } else {
                        isLoading = false;
                        adapterNews.notifyDataSetChanged();
                        swipeContainerNews.setRefreshing(false);
                    }
                } catch (Exception exc) {
                    isLoading = false;
                    ExtensionsKt.printStackTrace(exc);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    isLoading = false;
                    refreshNewsList();
                    swipeContainerNews.setRefreshing(false);
                } catch (Exception exc) {
                    isLoading = false;
                    ExtensionsKt.printStackTrace(exc);
                }
                return false;
            }
        });
    }

    private void setupPullToRefresh() {
        swipeContainerNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                onRefreshNews();
            }
        });
        swipeContainerNews.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        swipeContainerNews.post(new Runnable() {

            @Override
            public void run() {

            }
        });
        swipeContainerExchanges.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                onRefreshExchanges();
            }
        });
        swipeContainerExchanges.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        swipeContainerExchanges.post(new Runnable() {

            @Override
            public void run() {

            }
        });
        swipeContainerPrediction.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                setupPredictions(true);
            }
        });
        swipeContainerPrediction.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    private void onRefreshExchanges() {
        if(hiddenHeader) {
            shrinkHeader(-maxPositionHeader);
        }
        swipeContainerExchanges.setRefreshing(true);

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);

                    CoinActivity.this.runOnUiThread(new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                swipeContainerExchanges.setRefreshing(false);
                            } catch (Exception exc) {
                                ExtensionsKt.printStackTrace(exc);
                            }
                        }
                    }));

                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }.start();
    }

    private void onRefreshNews() {
        if(hiddenHeader) {
            shrinkHeader(-maxPositionHeader);
        }
        swipeContainerNews.setRefreshing(true);
        lastPage = 0;
        LogInterface.INSTANCE.writeLog("FILTERNEWS",adapterFilterNews.getApiFilter()+" "+adapterFilterNews.getFilter());
        MainApplication.getInstance().getWebInterface().getCoinNews(true,adapterFilterNews != null ? adapterFilterNews.getApiFilter() : null, coin.getSymbol(),0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    LogInterface.INSTANCE.writeLog("FILTERNEWS",adapterFilterNews.getApiFilter()+" "+adapterFilterNews.getFilter());
                    refreshNewsList();
                    swipeContainerNews.setRefreshing(false);
                    MainApplication.getInstance().getWebInterface().getNewsAd(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            try {
                                adapterNews.notifyDataSetChanged();
                            } catch (Exception exc) {
                                ExtensionsKt.printStackTrace(exc);
                            }
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            return false;
                        }
                    });
                } catch (Exception exc) {
                    ExtensionsKt.printStackTrace(exc);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    refreshNewsList();
                    swipeContainerNews.setRefreshing(false);
                } catch (Exception exc) {
                    ExtensionsKt.printStackTrace(exc);
                }
                return false;
            }
        });
    }

    private void showLoadingChart(boolean show) {
        if(showCandleStickGraph) {
            candleCoin.setVisibility(View.VISIBLE);
            chartCoin.clearAnimation();
            chartCoin.setVisibility(View.GONE);
        } else {
            chartCoin.setVisibility(View.VISIBLE);
            candleCoin.clearAnimation();
            candleCoin.setVisibility(View.GONE);
        }
        if(show) {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.5f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            if(showCandleStickGraph) {
                candleCoin.startAnimation(animation);
            } else {
                chartCoin.startAnimation(animation);
            }
        } else {
            AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            if(showCandleStickGraph) {
                candleCoin.startAnimation(animation);
            } else {
                chartCoin.startAnimation(animation);
            }
        }
    }

    public void setupRecyclerExchange() {
        if (coinDetails == null) {
            return;
        }
        exchanges = coinDetails.getExchanges_array("", sortField, sortDirection, exchangesTrusted);
        managerExchanges = new LinearLayoutManager(this);
        recyclerViewExchanges.setLayoutManager(managerExchanges);
        recyclerViewExchanges.setLongClickable(true);
        adapterExchanges = new CoinExhangesAdapter(exchanges, this);
        adapterExchanges.setOnItemClickListener(new CoinExhangesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    adapterExchanges.getItems().get(position).getShortname();
                    Intent intent = new Intent(CoinActivity.this, ExchangePairsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("name", adapterExchanges.getItems().get(position).getName());
                    intent.putExtra("shortname", adapterExchanges.getItems().get(position).getShortname());
                    intent.putExtra("url", "https://cryptosite.example/en/resources/images/admin/exchanges/" + adapterExchanges.getItems().get(position).getShortname() + ".png");

                    startActivity(intent);
                } catch (Exception exc) {
                    ExtensionsKt.printStackTrace(exc);
                }
            }
        });
        adapterExchanges.setOnItemLongClickListener(new CoinExhangesAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerViewExchanges.setAdapter(adapterExchanges);
        recyclerViewExchanges.setItemAnimator(null);
    }

}
