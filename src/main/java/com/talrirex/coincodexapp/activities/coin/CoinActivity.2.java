package com.talrirex.coincodexapp.activities.coin;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.DetailsRow;
import com.talrirex.coincodexapp.models.DetailsValue;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.DetailsSectionView;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinActivity extends AppCompatPinCodeActivity {

    private String tempCurrency=null;
    private int shownTab = 0;

    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.chartCoin) LineChart chartCoin;
    @BindView(R.id.candleCoin) CandleStickChart candleCoin;
    @BindView(R.id.textRoiCurrency) TextView textRoiCurrency;
    @BindView(R.id.textRoiBtc) TextView textRoiBtc;
    @BindView(R.id.textRoiEth) TextView textRoiEth;

    private String period;
    private Coin coin;
    private CoinDetails coinDetails;
    private Boolean progressBarWasShown = false;

    @BindView(R.id.textLineTradeOnNativeAd) TextView textLineTradeOnNativeAd;
    @BindView(R.id.imageLineTradeOnNativeAd) ImageView imageLineTradeOnNativeAd;
    @BindView(R.id.imageLoadingExchanges) ImageView imageLoadingExchanges;

    @BindView(R.id.layoutButtonsBar) LinearLayout layoutButtons;

    private JSONObject jsonObjectNativeAd;
    private String titleOfButton;
    private String labelOfButton;
    private JSONArray buttonsArray = null;

    private CoinViewModel viewModel;
    private boolean graphDrawn = false;

    private boolean skip = false;

    private Double maxUpper = 0d;
    private Double minLower = 0d;

    private boolean showCandleStickGraph = false;

    private Boolean touched = false;

    private Boolean exchangesTrusted = false;

    private DetailsSectionView detailsSectionView = null;

    private Double lastPrice = 0d;

    private List<RangeButton> items = new ArrayList<>();

    private int lastPage = 0;

    private boolean isLoading = false;

    private int currentPositionHeader = 0;
    private int maxPositionHeader = 0;
    private int minPositionHeader = 0;
    private int allPositionHeader = 0;

    private boolean hiddenHeader = false;

    private boolean tabChange = false;

    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                if(intent.hasExtra("symbols")){
                    ArrayList<String> symbols = intent.getStringArrayListExtra("symbols");
                    if(symbols.contains(coin.getSymbol())){
                        setupCoin();
                        setupUI();
                        setupData();
                        updatePrediction();
                        updateDetails(true);
                        setupRefreshGraph(false, skip);
                    }
                }
            }catch (Exception e){
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    private String oldValue = null;

    private Double oldPrice = null;
    private Timer timerColoring = null;
    private boolean responseIsDone = false;
    private String responseForPeriod = "";
    boolean firstTimeProgressBar=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin);

        ButterKnife.bind(this);
        setCoordinatorLayout(coordinatorLayout);

        setupRecyclerFilterNews();

        showCandleStickGraph = MainApplication.getInstance().getPreferenceInterface().getGraphTypeCandle();
        chartCoin.setVisibility(View.VISIBLE);
        candleCoin.setVisibility(View.GONE);
        tempCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

        chartCoin.setNoDataText(getString(R.string.loading_three_dots));
        chartCoin.setNoDataTextColor(getResources().getColor(R.color.colorV2textLessImportant));
        chartCoin.getDescription().setText("");
        chartCoin.getDescription().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

        candleCoin.setNoDataText(getString(R.string.loading_three_dots));
        candleCoin.setNoDataTextColor(getResources().getColor(R.color.colorV2textLessImportant));
        candleCoin.getDescription().setText("");
        candleCoin.getDescription().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        if(period.equals("ATH")){
            period = "1D";
        }else if(period.equals("90D")){
            period = "1D";
        }

        textRoiBtc.setVisibility(View.GONE);
        textRoiCurrency.setVisibility(View.INVISIBLE);
        textRoiEth.setVisibility(View.GONE);
        imageLoadingExchanges.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out));

        (new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {
                }.getClass().getEnclosingMethod().getName());
                try {
                    RealmResults<NewsCoin> newsCoins = realm.where(NewsCoin.class).findAll();
                    if(newsCoins.size() > 0){
                        realm.beginTransaction();
                        newsCoins.deleteAllFromRealm();
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }finally {
                    MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                }
            }
        }, 100);

        setupRangeToggles();
        setupCoin();
        setupUI();
        setupData();
        setupListeners();
        setupPullToRefresh();
        setupScrollListener();

        viewModel = ViewModelProviders.of(this).get(CoinViewModel.class);
        setupRefreshGraph(false);

        if(coin == null){
            finish();
        }

        setupPredictions(false);


        String SYMBOL = coin == null ? null : coin.getSymbol();

        String DISPLAY_SYMBOL = coin == null ? null : coin.getDisplay_symbol();

        if(SYMBOL == null || DISPLAY_SYMBOL == null ){
            finish();
        }

        MainApplication.getInstance().getWebInterface().getButtonsForCoin(DISPLAY_SYMBOL, SYMBOL, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    buttonsArray = (JSONArray) message.obj;

                    for (int i = 0; i < buttonsArray.length(); i++) {
                        if (i != 0) {
                            LinearLayout space = new LinearLayout(CoinActivity.this);
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                            space.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                            layoutButtons.addView(space);
                        }
                        Button buttonTrade = new Button(CoinActivity.this);
                        buttonTrade.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

                        if(!buttonsArray.getJSONObject(i).getJSONObject("data").getBoolean("primary")){
                            buttonTrade.setBackground(getResources().getDrawable(R.drawable.button_not_primary));
                        }

                        buttonTrade.setText(buttonsArray.getJSONObject(i).getJSONObject("data").getString("cta"));
                        buttonTrade.setTextSize(14);

                        final String name = buttonsArray.getJSONObject(i).getString("name");

                        if (i == 2) {
                            MainApplication.getInstance().addReport("CoinActivity", "NativeAdButtonsBuy", "impression", name);
                        } else if (i == 0) {
                            MainApplication.getInstance().addReport("CoinActivity", "NativeAdButtonsTrade", "impression", name);
                        } else {
                            MainApplication.getInstance().addReport("CoinActivity", "NativeAdButtonsMargin", "impression", name);
                        }

                        final int finalI = i;
                        buttonTrade.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buttonsArray.getJSONObject(finalI).getJSONObject("data").getString("url"))));

                                    if (finalI == 2) {
                                        MainApplication.getInstance().addReport("CoinActivity", "NativeAdButtonsBuy", "click", name);
                                    } else if (finalI == 0) {
                                        MainApplication.getInstance().addReport("CoinActivity", "NativeAdButtonsTrade", "click", name);
                                    } else {
                                        MainApplication.getInstance().addReport("CoinActivity", "NativeAdButtonsMargin", "click", name);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        buttonTrade.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));

                        layoutButtons.addView(buttonTrade);
                    }
                }catch(Exception e){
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

        setupTab();

        String SHORTNAME = coin == null ? null : coin.getShortname();

        if(SHORTNAME == null){
            finish();
        }

        MainApplication.getInstance().getWebInterface().getCoinDetails(SHORTNAME, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try{
                    Gson gson = new Gson();
                    // an empty "social" array is turned into an object so Gson can map it
                    String replaced = ((JSONObject) message.obj).toString().replace("\"social\":[]", "\"social\":{}");

                    JSONObject exchanges = ((JSONObject) message.obj).getJSONObject("exchanges");

                    coinDetails = gson.fromJson(replaced, CoinDetails.class);
                    coinDetails.setExchanges_json(exchanges);

                    MainApplication.getInstance().setCoinDetails(coinDetails);

                    getCoinDetails();

                    updateDetails(false);

                    updateRangeButtons();
                }catch(Exception e){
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

        if(getIntent().hasExtra("tab")){
            if(getIntent().getStringExtra("tab").equals("general")){
                shownTab = 0;
            }else if(getIntent().getStringExtra("tab").equals("news")){
                shownTab = 1;
            }else if(getIntent().getStringExtra("tab").equals("exchanges")){
                shownTab = 2;
            }else if(getIntent().getStringExtra("tab").equals("predictions")){
                shownTab = 3;
            }
            setupTab();
        }

        if(jsonObjectNativeAd != null){
            try{
                titleOfButton = jsonObjectNativeAd.getString("text");
                labelOfButton = jsonObjectNativeAd.getString("label");

                if(jsonObjectNativeAd.has("color")){
                    textLineTradeOnNativeAd.setTextColor(Color.parseColor(jsonObjectNativeAd.getString("color")));
                }else if(jsonObjectNativeAd.has("xcolor")){
                    textLineTradeOnNativeAd.setTextColor(Color.parseColor(jsonObjectNativeAd.getString("xcolor")));
                }

                textLineTradeOnNativeAd.setText(titleOfButton);
                String iconUrl = jsonObjectNativeAd.getString("icon");

                if(iconUrl != null){
                    Glide
                            .with(CoinActivity.this)
                            .load(iconUrl)
                            .into(imageLineTradeOnNativeAd);
                }

                MainApplication.getInstance().addReport("CoinActivity", "NativeAdCoinDetails", "impression", labelOfButton);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            String SYMBOLATON = coin == null ? null : coin.getSymbol();

            if(SYMBOLATON == null){
                finish();
            }

            MainApplication.getInstance().getWebInterface().getCoinNativeAd(SYMBOLATON, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    try{
                        jsonObjectNativeAd = (JSONObject) message.obj;

                        titleOfButton = jsonObjectNativeAd.getString("text");
                        labelOfButton = jsonObjectNativeAd.getString("label");

                        if(jsonObjectNativeAd.has("color")){
                            textLineTradeOnNativeAd.setTextColor(Color.parseColor(jsonObjectNativeAd.getString("color")));
                        }else if(jsonObjectNativeAd.has("xcolor")){
                            textLineTradeOnNativeAd.setTextColor(Color.parseColor(jsonObjectNativeAd.getString("xcolor")));
                        }

                        textLineTradeOnNativeAd.setText(titleOfButton);
                        String iconUrl = jsonObjectNativeAd.getString("icon");

                        if(iconUrl != null){
                            Glide
                                    .with(CoinActivity.this)
                                    .load(iconUrl)
                                    .into(imageLineTradeOnNativeAd);
                        }

                        MainApplication.getInstance().addReport("CoinActivity", "NativeAdCoinDetails", "impression", labelOfButton);
                    }catch (Exception e){
                        e.printStackTrace();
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

    }

    private void updatePrediction(){
        try{
            if (detailsSectionView != null && detailsSectionView.getDetailsSection().getDetailsRows() != null && detailsSectionView.getDetailsSection().getDetailsRows().get(0) != null && detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(0) != null) {
                String cleanPrediction = CurrencyConverter.convertValueToString(coin.getLast_price_usd(), tempCurrency);
                detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(0).update(cleanPrediction, detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(0).getValueFontColor(), detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(0).getValueFontSize(), detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(0).getSubvalue(), detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(0).getSubvalueFontColor(), detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(0).getSubvalueFontSize());
                detailsSectionView.updateValue(0, 0, 0);

                Double priceChange = (lastPrice - coin.getLast_price_usd()) / coin.getLast_price_usd() * 100d;
                String cleanPrice = CurrencyConverter.convertValueToString(lastPrice, tempCurrency);

                detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(1).update(cleanPrice, detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(1).getValueFontColor(), detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(1).getValueFontSize(), "(" + CurrencyConverter.formatPercentage(priceChange, 2) + ")", priceChange >= 0 ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red), detailsSectionView.getDetailsSection().getDetailsRows().get(0).getDetailsValues().get(1).getSubvalueFontSize());
                detailsSectionView.updateValue(0, 1, 2);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
