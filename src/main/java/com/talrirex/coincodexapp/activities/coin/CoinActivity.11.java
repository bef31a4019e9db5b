package com.talrirex.coincodexapp.activities.coin;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.chart.ChartActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.searchCoinExchanges.SearchCoinExchangesActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CoinActivity extends AppCompatPinCodeActivity {

    /**
     * This activity shows the details of a coin.
     */

    @BindView(R.id.imageChangeCurrency)
    ImageView imageChangeCurrency;
    @BindView(R.id.imageToggleExchangesTrusted)
    ImageView imageToggleExchangesTrusted;
    @BindView(R.id.edittextSearch)
    TextView edittextSearch;
    @BindView(R.id.layoutLineAddToPortfolio)
    LinearLayout layoutLineAddToPortfolio;
    @BindView(R.id.layoutLineSetAlert)
    LinearLayout layoutLineSetAlert;
    @BindView(R.id.layoutLineConverter)
    LinearLayout layoutLineConverter;
    @BindView(R.id.layoutLineShare)
    LinearLayout layoutLineShare;
    @BindView(R.id.layoutSortCoin)
    LinearLayout layoutSortCoin;
    @BindView(R.id.layoutSortPrice)
    LinearLayout layoutSortPrice;
    @BindView(R.id.layoutSortVolume)
    LinearLayout layoutSortVolume;
    @BindView(R.id.textLineShare)
    TextView textLineShare;
    @BindView(R.id.imageCoinHiddenMenu)
    ImageView imageCoinHiddenMenu;
    @BindView(R.id.imageFullscreenGraph)
    ImageView imageFullscreenGraph;
    @BindView(R.id.imageChartGraph)
    ImageView imageChartGraph;
    @BindView(R.id.imageChartCandle)
    ImageView imageChartCandle;
    @BindView(R.id.textLineAbout)
    ExpandableTextView textLineAbout;
    @BindView(R.id.buttonBuy)
    Button buttonBuy;
    @BindView(R.id.layoutLineInstantBuy)
    LinearLayout layoutLineInstantBuy;
    @BindView(R.id.layoutLineDownloadWallet)
    LinearLayout layoutLineDownloadWallet;
    @BindView(R.id.layoutLineTradeOnNativeAd)
    LinearLayout layoutLineTradeOnNativeAd;
    @BindView(R.id.layoutGoToGeneral)
    RelativeLayout layoutGoToGeneral;
    @BindView(R.id.layoutGoToNews)
    RelativeLayout layoutGoToNews;
    @BindView(R.id.layoutGoToExchanges)
    RelativeLayout layoutGoToExchanges;
    @BindView(R.id.layoutGoToPredictions)
    RelativeLayout layoutGoToPredictions;
    @BindView(R.id.lineGeneral)
    LinearLayout lineGeneral;
    @BindView(R.id.lineNews)
    LinearLayout lineNews;
    @BindView(R.id.lineExhanges)
    LinearLayout lineExhanges;
    @BindView(R.id.linePredictions)
    LinearLayout linePredictions;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.imageStarred)
    ImageView imageStarred;

    private Boolean exchangesTrusted;

    private Coin coin;
    private String period;
    private String tempCurrency = null;
    private boolean showCandleStickGraph;
    private Timer timerSearch = new Timer();
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "volume_24_usd";
    private int shownTab;
    private boolean skip;

    private void setupListeners() {
        try {
            imageChangeCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainApplication.getInstance().vibrateDevice(false);
                    if (Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                        if (tempCurrency.equals("USD")) {
                            tempCurrency = "BTC";
                            changeTempCurrency(tempCurrency);
                        } else if (tempCurrency.equals("BTC")) {
                            tempCurrency = "ETH";
                            changeTempCurrency(tempCurrency);
                        } else {
                            tempCurrency = "USD";
                            changeTempCurrency(tempCurrency);
                        }
                    } else {
                        if (tempCurrency.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                            tempCurrency = "BTC";
                            changeTempCurrency(tempCurrency);
                        } else if (tempCurrency.equals("BTC")) {
                            tempCurrency = "ETH";
                            changeTempCurrency(tempCurrency);
                        } else {
                            tempCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();
                            changeTempCurrency(tempCurrency);
                        }
                    }
                }
            });

            imageToggleExchangesTrusted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainApplication.getInstance().vibrateDevice(false);
                    if (exchangesTrusted) {
                        exchangesTrusted = !exchangesTrusted;
                        imageToggleExchangesTrusted.setImageDrawable(getResources().getDrawable(R.drawable.not_trusted));
                    } else {
                        exchangesTrusted = !exchangesTrusted;
                        imageToggleExchangesTrusted.setImageDrawable(getResources().getDrawable(R.drawable.trusted));
                    }
                    setupRecyclerExchange();
                }
            });

            edittextSearch.setClickable(true);
            edittextSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = new Intent(CoinActivity.this, SearchCoinExchangesActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            layoutLineInstantBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToInstantBuy();
                }
            });

            layoutLineTradeOnNativeAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTradeOnNativeAd();
                }
            });

            layoutLineDownloadWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDownloadWallet();
                }
            });

            layoutLineConverter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToConverter();
                }
            });

            layoutLineAddToPortfolio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToAddPortfolio();
                }
            });

            layoutLineSetAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSetAlert();
                }
            });

            layoutLineShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareCoin();
                }
            });

            textLineShare.setText("Share " + coin.getName());


            imageCoinHiddenMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<MenuButtonItem> slideItems = new ArrayList<MenuButtonItem>();
                    slideItems.add(new MenuButtonItem(getDrawable(R.drawable.add_to_portfolio), getString(R.string.add_to_portfolio), new Handler.Callback()
                    {
                        @Override
                        public boolean handleMessage(Message message)
                        {
                            goToAddPortfolio();
                            return false;
                        }
                    }));
                    slideItems.add(new MenuButtonItem(getDrawable(R.drawable.set_alert), getString(R.string.set_alert), new Handler.Callback()
                    {
                        @Override
                        public boolean handleMessage(Message message)
                        {
                            if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")){
                                Intent intent = new Intent(CoinActivity.this, LoginActivity.class);
                                intent.putExtra("modal",true);
                                intent.putExtra("askToLogin",true);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.stay);
                            } else {
                                goToSetAlert();
                            }
                            return false;
                        }
                    }));
                    slideItems.add(new MenuButtonItem(getDrawable(R.drawable.ic_calculator_gray), getString(R.string.converter), new Handler.Callback()
                    {
                        @Override
                        public boolean handleMessage(Message message)
                        {
                            goToConverter();
                            return false;
                        }
                    }));
                    slideItems.add(new MenuButtonItem(getDrawable(R.drawable.ic_share_arrow_grey), getString(R.string.share_1of2) + coin.getName(), new Handler.Callback()
                    {
                        @Override
                        public boolean handleMessage(Message message)
                        {
                            shareCoin();
                            return false;
                        }
                    }));
                    showSlidesInMenu(getString(R.string.options), null, getDrawable(R.drawable.close_menu_white), new Handler.Callback()
                    {
                        @Override
                        public boolean handleMessage(Message message)
                        {
                            return false;
                        }
                    }, slideItems, R.color.colorV2background,
                            0.4f,
                            AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_in_up),
                            AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_out_down), true, coin.getSymbol());
                }
            });

            imageFullscreenGraph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CoinActivity.this, ChartActivity.class);
                    intent.putExtra("symbol",getIntent().getStringExtra("symbol"));
                    intent.putExtra("period",period);
                    startActivity(intent);
                }
            });

            imageChartGraph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCandleStickGraph = false;
                    MainApplication.getInstance().getPreferenceInterface().setGraphTypeCandle(showCandleStickGraph);
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    if (showCandleStickGraph){
                        imageChartGraph.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2textLessImportant), android.graphics.PorterDuff.Mode.SRC_IN);
                        imageChartCandle.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2primaryColor), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else {
                        imageChartGraph.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2primaryColor), android.graphics.PorterDuff.Mode.SRC_IN);
                        imageChartCandle.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2textLessImportant), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                }
            });

            imageChartCandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCandleStickGraph = true;
                    MainApplication.getInstance().getPreferenceInterface().setGraphTypeCandle(showCandleStickGraph);
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    if (showCandleStickGraph){
                        imageChartGraph.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2textLessImportant), android.graphics.PorterDuff.Mode.SRC_IN);
                        imageChartCandle.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2primaryColor), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else {
                        imageChartGraph.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2primaryColor), android.graphics.PorterDuff.Mode.SRC_IN);
                        imageChartCandle.setColorFilter(ContextCompat.getColor(CoinActivity.this, R.color.colorV2textLessImportant), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                }
            });

            textLineAbout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textLineAbout.toggle();
                }
            });

            edittextSearch.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        try {
                            final Drawable drawableRight = edittextSearch.getCompoundDrawables()[2];
                            if (drawableRight != null && event.getRawX() >= edittextSearch.getRight() - drawableRight.getBounds().width()) {
                                if (edittextSearch.getText().toString().length() > 0) {
                                    edittextSearch.setText("");
                                    try {
                                        View view = CoinActivity.this.getCurrentFocus();
                                        if (view != null) {
                                            view.clearFocus();
                                            InputMethodManager imm = (InputMethodManager) CoinActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                        }
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                            try {
                                View view = CoinActivity.this.getCurrentFocus();
                                if (view != null) {
                                    view.clearFocus();
                                }
                            } catch (Exception e2) {
                                ExtensionsKt.printStackTrace(e2);
                            }
                        }
                    }
                    return false;
                }
            });

            edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        refreshAndSearchExchangeList();
                        try {
                            View view = CoinActivity.this.getCurrentFocus();
                            if (view != null) {
                                view.clearFocus();
                                InputMethodManager imm = (InputMethodManager) CoinActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                        handled = true;
                    }
                    return handled;
                }
            });

            edittextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    try {
                        String string = s.toString();
                        if (string.equals("")) {
                            edittextSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, 0, 0);
                        } else {
                            edittextSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, R.drawable.clear, 0);
                        }
                        timerSearch.cancel();
                        timerSearch = new Timer();
                        timerSearch.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    runOnUiThread(new Thread(new Runnable() {
                                        public void run() {
                                            refreshAndSearchExchangeList();
                                        }
                                    }));
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        }, Constants.DELAY_SEARCH.intValue());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            layoutSortCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            layoutSortPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortField.equals("last_price_usd")) {
                        if (Sort.DESCENDING == sortDirection) {
                            sortDirection = Sort.ASCENDING;
                        } else {
                            sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        sortDirection = Sort.DESCENDING;
                        sortField = "last_price_usd";
                    }
                    setupUI();
                    refreshAndSearchExchangeList();
                }
            });

            layoutSortVolume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sortField.equals("volume_24_usd")) {
                        if (Sort.DESCENDING == sortDirection) {
                            sortDirection = Sort.ASCENDING;
                        } else {
                            sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        sortDirection = Sort.DESCENDING;
                        sortField = "volume_24_usd";
                    }
                    setupUI();
                    refreshAndSearchExchangeList();
                }
            });

            layoutGoToGeneral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shownTab != 0) {
                        shownTab = 0;
                        lineGeneral.setVisibility(View.VISIBLE);
                        lineNews.setVisibility(View.INVISIBLE);
                        lineExhanges.setVisibility(View.INVISIBLE);
                        linePredictions.setVisibility(View.INVISIBLE);
                        try {
                            MainApplication.getInstance().addReport("CoinActivity", "CoinTabGeneral", "click", coin.getSymbol());
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                    setupTab();
                }
            });

            layoutGoToNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainApplication.getInstance().getNewsAd() != null) {
                        MainApplication.getInstance().addReport("CoinActivity", "NativeAdListCoinNews", "impression", MainApplication.getInstance().getNewsAd().getName());
                        MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getNewsAd());
                        try {
                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_impression", "row", Integer.valueOf(0));
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                    if (shownTab != 1) {
                        shownTab = 1;
                        lineGeneral.setVisibility(View.INVISIBLE);
                        lineNews.setVisibility(View.VISIBLE);
                        lineExhanges.setVisibility(View.INVISIBLE);
                        linePredictions.setVisibility(View.INVISIBLE);
                        try {
                            MainApplication.getInstance().addReport("CoinActivity", "CoinTabNews", "click", coin.getSymbol());
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                    setupTab();
                }
            });

            layoutGoToExchanges.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shownTab != 2) {
                        shownTab = 2;
                        lineGeneral.setVisibility(View.INVISIBLE);
                        lineNews.setVisibility(View.INVISIBLE);
                        lineExhanges.setVisibility(View.VISIBLE);
                        linePredictions.setVisibility(View.INVISIBLE);
                        try {
                            MainApplication.getInstance().addReport("CoinActivity", "CoinTabMarket", "click", coin.getSymbol());
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                    setupTab();
                }
            });

            layoutGoToPredictions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shownTab != 3) {
                        shownTab = 3;
                        lineGeneral.setVisibility(View.INVISIBLE);
                        lineNews.setVisibility(View.INVISIBLE);
                        lineExhanges.setVisibility(View.INVISIBLE);
                        linePredictions.setVisibility(View.VISIBLE);
                        try {
                            MainApplication.getInstance().addReport("CoinActivity", "CoinTabPrediction", "click", coin.getSymbol());
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                    setupTab();
                }
            });

            imageStarred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")){
                        Intent intent = new Intent(CoinActivity.this, LoginActivity.class);
                        intent.putExtra("modal",true);
                        intent.putExtra("askToLogin",true);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.stay);
                    } else {
                        if (MainApplication.getInstance().isCoinStarred(coin.getSymbol())) {
                            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR", "OFF 1");
                            MainApplication.getInstance().setCoinStarred(coin.getSymbol(), false);
                            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR", "OFF 2");
                            imageStarred.setImageDrawable(getResources().getDrawable(R.drawable.star_gray_full));
                            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR", "OFF 3");
                            try {
                                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_watchlist", coin.getSymbol(), coin.getSymbol());
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        } else {
                            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR", "ON 1");
                            MainApplication.getInstance().setCoinStarred(coin.getSymbol(), true);
                            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR", "ON 2");
                            imageStarred.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
                            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR", "ON 3");
                            try {
                                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_watchlist", coin.getSymbol(), coin.getSymbol());
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    }
                }
            });

            layoutLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            buttonBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToInstantBuy();
                }
            });

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

}
