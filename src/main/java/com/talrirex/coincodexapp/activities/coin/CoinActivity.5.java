package com.talrirex.coincodexapp.activities.coin;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.news.NewsActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.FilterAdapter;
import com.talrirex.coincodexapp.adapters.NewsCoinRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.InitialData;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CoinActivity extends AppCompatPinCodeActivity {
    
    @BindView(R.id.textReleaseDate)
    TextView textReleaseDate;
    private Coin coin;
    private CoinDetails coinDetails;
    
    @BindView(R.id.textIcoPrice)
    TextView textIcoPrice;
    @BindView(R.id.textLineVolumeRank)
    TextView textLineVolumeRank;
    @BindView(R.id.textRoiCurrency)
    TextView textRoiCurrency;
    @BindView(R.id.textRoiBtc)
    TextView textRoiBtc;
    @BindView(R.id.textRoiEth)
    TextView textRoiEth;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutGroupIcoAndRoi)
    LinearLayout layoutGroupIcoAndRoi;
    private String  tempCurrency = null;
    
    /////////
    // NEWS
    ///////////////
    private RealmResults<NewsCoin>   news;
    private LinearLayoutManager      managerNews;
    private LinearLayoutManager      managerFilterNews;
    private NewsCoinRealmAdapter     adapterNews;
    private FilterAdapter            adapterFilterNews;
    private ArrayList<String>        filterNews;
    @BindView(R.id.recyclerViewNews)
    RecyclerView recyclerViewNews;
    @BindView(R.id.recyclerFilterNews)
    RecyclerView recyclerFilterNews;
    private int lastPage;
    
    
    private void setupRoi(final Double pIcoPriceUsd, final String pReleaseDate) {
        InitialData resultIco = coinDetails.getInitial_data_ico();
        if (resultIco == null) {
            resultIco = coinDetails.getInitial_data();
        }
        if (textIcoPrice.getText().toString().equals("n/a")) {
            setupRoiNotAvailable();
        } else {
            if (resultIco != null && resultIco.getPrice_usd() != null) {
                try {
                    Double xForCurrency = (coin.getLast_price_usd() / Double.parseDouble(resultIco.getPrice_usd())) ;
                    Double xForBTC = (coin.getLast_price_usd() / MainApplication.getInstance().getCoinsCopy("BTC").getLast_price_usd() / Double.parseDouble(resultIco.getPrice_btc()));
                    Double xForETH = (coin.getLast_price_usd() / MainApplication.getInstance().getCoinsCopy("ETH").getLast_price_usd() / Double.parseDouble(resultIco.getPrice_eth()));
                    
                    if (xForCurrency == 0d && xForBTC == 0d && xForETH == 0d) {
                        setupRoiNotAvailable();
                    }
                    
                    String symbolOfMainCurrency = tempCurrency;
                    if (Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                        symbolOfMainCurrency = "USD";
                    }
        
                    textRoiCurrency.setText(CurrencyConverter.formatValue(xForCurrency, 2) + "x " + symbolOfMainCurrency);
                    if (xForCurrency >= 1d) {
                        textRoiCurrency.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                    } else {
                        textRoiCurrency.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                    }
                    textRoiCurrency.setVisibility(View.VISIBLE);
        
                    textRoiBtc.setText(CurrencyConverter.formatValue(xForBTC, 2) + "x BTC");
                    if (xForBTC >= 1d) {
                        textRoiBtc.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                    } else {
                        textRoiBtc.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                    }
                    textRoiBtc.setVisibility(View.VISIBLE);
        
                    textRoiEth.setText(CurrencyConverter.formatValue(xForETH, 2) + "x ETH");
                    if (xForETH >= 1d) {
                        textRoiEth.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                    } else {
                        textRoiEth.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                    }
                    textRoiEth.setVisibility(View.VISIBLE);
        
                    if (coin.getSymbol().equals("ETH")) {
                        textRoiEth.setVisibility(View.GONE);
                    }
                    
                    if (coin.getSymbol().equals("BTC")) {
                        textRoiBtc.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    textRoiEth.setVisibility(View.INVISIBLE);
                    textRoiCurrency.setVisibility(View.INVISIBLE);
                    textRoiBtc.setVisibility(View.INVISIBLE);
                    ExtensionsKt.printStackTrace(e);
                    setupRoiNotAvailable();
                }
            } else {
                setupRoiNotAvailable();
            }
        }
        progressBar.setVisibility(View.GONE);
    }
    
    private void setupRoiNotAvailable() {
        progressBar.setVisibility(View.GONE);
        textRoiEth.setVisibility(View.INVISIBLE);
        textRoiBtc.setVisibility(View.INVISIBLE);
        textRoiCurrency.setText("—");
        textRoiCurrency.setTextColor(getResources().getColor(R.color.colorV2white));
        textRoiCurrency.setVisibility(View.VISIBLE);
        textRoiCurrency.setTextColor(getResources().getColor(R.color.colorButtonText));
        layoutGroupIcoAndRoi.setVisibility(View.GONE);
    }
    
    private void getCoinDetails() {
        Double icoPrice = null;
        String releaseDate = null;
        
        // a failure while showing a fallback skips the remaining fields
        try {
            try {
                textIcoPrice.setBackground(null);
                InitialData initialData = coinDetails.getInitial_data_ico();
                if (initialData != null && initialData.getPrice_usd() != null) {
                    icoPrice = Double.parseDouble(initialData.getPrice_usd());
                    textIcoPrice.setText(CurrencyConverter.formatAmountToString(CurrencyConverter.convertValueToOtherCurrency(icoPrice, tempCurrency), false, false, false, 2, tempCurrency));
                } else {
                    if (coinDetails.getIco_price() != null) {
                        icoPrice = coinDetails.getIco_price();
                        textIcoPrice.setText(CurrencyConverter.formatAmountToString(CurrencyConverter.convertValueToOtherCurrency(icoPrice, tempCurrency), false, false, false, 2, tempCurrency));
                    } else {
                        textIcoPrice.setText("—");
                        textIcoPrice.setTextColor(getResources().getColor(R.color.colorV2white));
                    }
                }
            } catch (Exception e) {
                textIcoPrice.setText("—");
                textIcoPrice.setTextColor(getResources().getColor(R.color.colorV2white));
                ExtensionsKt.printStackTrace(e);
            }
            
            try {
                releaseDate = coinDetails.getRelease_date();
                textReleaseDate.setBackground(null);
                if (releaseDate != null && !releaseDate.equals("null")) {
                    textReleaseDate.setText(DateConverter.getFormattedDateFromString(releaseDate, "yyyy-MM-dd", "MMM d, yyyy"));
                } else {
                    releaseDate = null;
                    textReleaseDate.setText("—");
                    textReleaseDate.setTextColor(getResources().getColor(R.color.colorV2white));
                }
            } catch (Exception e) {
                textReleaseDate.setText("—");
                textReleaseDate.setTextColor(getResources().getColor(R.color.colorV2white));
                ExtensionsKt.printStackTrace(e);
            }
        
            try {
                textLineVolumeRank.setText(coinDetails.getVolume_rank() != null ? " (#" + coinDetails.getVolume_rank() + ")" : "");
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    
        setupRoi(icoPrice, releaseDate);
    }
    
    
    public void setupRecyclerNews() {
        if (adapterNews != null) {
            return;
        }
        
        news = MainApplication.getInstance().getNewsCoinManaged(adapterFilterNews.getFilter(), MainApplication.getInstance().getRealmInterface().getRealm());
        managerNews = new LinearLayoutManager(this);
        
        recyclerViewNews.setLayoutManager(managerNews);
        recyclerViewNews.setLongClickable(true);
        
        adapterNews = new NewsCoinRealmAdapter(news, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                return false;
            }
        });
        
        adapterNews.setOnItemClickListener(new NewsCoinRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                if (position < news.size()) {
                    NewsCoin newsCoin = news.get(position);
                    //if talrirex show embed
                    LogInterface.INSTANCE.writeLog("news", newsCoin.toString());
                    if (newsCoin.getTalrirex_coin_external_provider_slug() != null && newsCoin.getTalrirex_coin_external_provider_slug().toLowerCase().contains("talrirex")) {
                        Intent i = new Intent(CoinActivity.this, WebActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.putExtra("title", newsCoin.getTalrirex_coin_external_provider_slug());
                        i.putExtra("url", newsCoin.getUrl().replace("http://", "https://") + "embed");
                        startActivity(i);
                    } else if (newsCoin.getAbstract_text() != null && newsCoin.getAbstract_text().length() != 0) {
                        //if has abstract show news else show web
                        Intent i = new Intent(CoinActivity.this, NewsActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.putExtra("title", newsCoin.getTitle());
                        i.putExtra("author", newsCoin.getTalrirex_coin_external_provider_slug());
                        i.putExtra("about", newsCoin.getAbstract_text());
                        i.putExtra("url", newsCoin.getUrl());
                        i.putExtra("url_image", "https://media.example/en/resources/images/admin/news_feed/" + newsCoin.getId() + ".jpg");
                        Long timestamp = DateConverter.getLongFromString(newsCoin.getDate(), "yyyy-MM-dd HH:mm:ss");
                        if (timestamp != null) {
                            i.putExtra("date", (DateConverter.getTimeElapsed((int) (timestamp / 1000L), CoinActivity.this)));
                        } else {
                            i.putExtra("date", "");
                        }
                        startActivity(i);
                    } else {
                        Intent i = new Intent(CoinActivity.this, WebActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.putExtra("title", newsCoin.getTalrirex_coin_external_provider_slug());
                        i.putExtra("url", newsCoin.getUrl());
                        startActivity(i);
                    }
    
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_news_click");
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }
        });
        
        adapterNews.setOnItemLongClickListener(new NewsCoinRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final View view, final int position) {
            
            }
        });
        
        recyclerViewNews.setAdapter(adapterNews);
        recyclerViewNews.setItemAnimator(null); //disables animation
    }
    
    private void refreshAndSearchFilterNews() {
        try {
            ArrayList<String> list = new ArrayList<>();
            list.add(getString(R.string.all_all_capital));
            list.add("TalriRex");
            list.add("Twitter");
            int size = filterNews.size();
            
            if (list.size() > size) {
                filterNews = list;
                adapterFilterNews.setItems(filterNews);
                adapterFilterNews.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }
    
    public void setupRecyclerFilterNews() {
        filterNews = new ArrayList<>();
        filterNews.add(getString(R.string.all_all_capital));
        filterNews.add("TalriRex");
        filterNews.add("Twitter");
        
        managerFilterNews = new LinearLayoutManager(this);
        managerFilterNews.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFilterNews.setLayoutManager(managerFilterNews);
        recyclerFilterNews.setLongClickable(true);
        
        adapterFilterNews = new FilterAdapter(filterNews, "TalriRex", this, new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                LogInterface.INSTANCE.writeLog("FILTERNEWS", adapterFilterNews.getApiFilter() + " " + adapterFilterNews.getFilter());
                setupRecyclerNews();
                lastPage = 0;
                onRefreshNews();
                return false;
            }
        });
        
        adapterFilterNews.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                String newFilter = filterNews.get(position);
                adapterFilterNews.setFilter(newFilter);
                adapterFilterNews.notifyDataSetChanged();
            }
        });
        
        adapterFilterNews.setOnItemLongClickListener(new FilterAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final View view, final int position) {
            
            }
        });
        
        recyclerFilterNews.setAdapter(adapterFilterNews);
        recyclerFilterNews.setItemAnimator(null); //disables animation
    }
    
    
    /**
     * Refresh coin details and the graph as a first call
     */
    private void setupRefreshGraph(final boolean pSkip) {
        setupRefreshGraph(true, pSkip);
    }
    
    /**
     * Refresh coin details and the graph
     */
    private void setupRefreshGraph(final boolean pFirst, final boolean pSkip) {

        setupCoin();
        setupData();
        setupGraph(pFirst, pSkip);
    }
    
    private void setupCoin() {
        if (coin == null) {
            coin = MainApplication.getInstance().getCoinsCopy(getIntent().getStringExtra("symbol"));
        } else {
            coin = MainApplication.getInstance().getCoinsCopy(getIntent().getStringExtra("symbol"));
        }
        
        
        if (coin == null || coin.getSymbol() == null || coin.getDisplay_symbol() == null || coin.getLast_price_usd() == null) {
            ArrayList<String> array = new ArrayList<>();
            array.add(getIntent().getStringExtra("symbol"));
            MainApplication.getInstance().getWebInterface().getCoinsInArray(array, false, new Handler.Callback() {
                @Override
                public boolean handleMessage(final Message msg) {
                    MainApplication.getInstance().setAllCoinsLoaded(true);
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(final Message msg) {
                    return false;
                }
            });
            finish();
        }
    }
    
    
}
