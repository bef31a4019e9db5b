package com.talrirex.coincodexapp.activities.coin;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.chart.ChartActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.description.DescriptionActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.news.NewsActivity;
import com.talrirex.coincodexapp.activities.searchCoinExchanges.SearchCoinExchangesActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.ChartAdapter;
import com.talrirex.coincodexapp.adapters.CoinExhangesAdapter;
import com.talrirex.coincodexapp.adapters.FilterAdapter;
import com.talrirex.coincodexapp.adapters.NewsCoinRealmAdapter;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.models.DetailsRow;
import com.talrirex.coincodexapp.models.DetailsSection;
import com.talrirex.coincodexapp.models.DetailsValue;
import com.talrirex.coincodexapp.models.GraphPoint;
import com.talrirex.coincodexapp.models.InitialData;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.models.Metadata;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.PredictionRow;
import com.talrirex.coincodexapp.models.PredictionSection;
import com.talrirex.coincodexapp.models.PredictionValue;
import com.talrirex.coincodexapp.models.ProgressBarSection;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.models.Social;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.RealmReflectionUtil;
import com.talrirex.coincodexapp.views.CustomPriceMarkerView;
import com.talrirex.coincodexapp.views.DetailsSectionView;
import com.talrirex.coincodexapp.views.LineChartSectionView;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.talrirex.coincodexapp.views.PredictionsSectionView;
import com.talrirex.coincodexapp.views.ProgressBarSectionView;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinActivity extends AppCompatPinCodeActivity {
    /**
     * This activity shows the details of a coin.
     */

    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.progressBar)                 ProgressBar progressBar;
    //==== RECYCLER VIEWS ===========
    @BindView(R.id.recyclerViewExchanges)      RecyclerView recyclerViewExchanges;
    @BindView(R.id.recyclerViewNews)           RecyclerView recyclerViewNews;
    @BindView(R.id.recyclerFilterNews)         RecyclerView recyclerFilterNews;
    @BindView(R.id.recyclerRange)         RecyclerView recyclerRange;

    // == SWIPE REFRESH ============
    @BindView(R.id.swipeContainerExchanges)           SwipeRefreshLayout swipeContainerExchanges;
    @BindView(R.id.swipeContainerPrediction)          SwipeRefreshLayout swipeContainerPrediction;
    @BindView(R.id.swipeContainerNews)                SwipeRefreshLayout swipeContainerNews;

    // =============== GENERAL VIEW ===================
    //====Line 1 =============================
    @BindView(R.id.layoutHeader)          LinearLayout layoutHeader;
    @BindView(R.id.textToolbarTitle)      TextView textToolbarTitle;
    @BindView(R.id.imageToolbarBack)      ImageView imageToolbarBack;
    @BindView(R.id.imageStarred)          ImageView imageStarred;
    @BindView(R.id.imageChangeCurrency)   ImageView imageChangeCurrency;
    @BindView(R.id.buttonBuy)             Button buttonBuy;
    @BindView(R.id.progressBar24HourRange)
    DoubleValueSeekBarView progressBar24HourRange;
    @BindView(R.id.textCurrentPrice)      TextView textCurrentPrice;
    @BindView(R.id.textMin24Range)        TextView textMin24Range;
    @BindView(R.id.textMax24Range)        TextView textMax24Range;
    @BindView(R.id.text24RangeSpace)      TextView text24RangeSpace;
    //==== Line 2 ============================
    @BindView(R.id.textChangePercent)          TextView textChangePercent;
    @BindView(R.id.imagePercentArrow)          ImageView imagePercentArrow;
    @BindView(R.id.progressBar52WeekRange)
    DoubleValueSeekBarView progressBar52WeekRange;
    @BindView(R.id.textLastPeriod)             TextView textLastPeriod;
    @BindView(R.id.textMin52Range)             TextView textMin52Range;
    @BindView(R.id.textMax52Range)             TextView textMax52Range;
    @BindView(R.id.text52RangeSpace)           TextView text52RangeSpace;
    @BindView(R.id.imageCoinHiddenMenu)        ImageView imageCoinHiddenMenu;
    //====== Line 3 ===========================
    @BindView(R.id.textLineMarketCap)          TextView textLineMarketCap;
    @BindView(R.id.textLineVolume)             TextView textLineVolume;
    @BindView(R.id.textLineAth)                TextView textLineAth;
    @BindView(R.id.textLineAthPercent)         TextView textLineAthPercent;
    //===== Line 4 ============================
    @BindView(R.id.textLineMarketCapRank)      TextView textLineMarketCapRank;
    @BindView(R.id.textLineVolumeText)         TextView textLineVolumeText;
    @BindView(R.id.textLineVolumeRank)         TextView textLineVolumeRank;
    @BindView(R.id.textLineAthDate)            TextView textLineAthDate;
    //===== Line 5 ===========================
    @BindView(R.id.layoutGroupIcoAndRoi)      LinearLayout layoutGroupIcoAndRoi;
    @BindView(R.id.imageCoin)                 ImageView imageCoin;
    @BindView(R.id.imageLineTradeOnNativeAd)  ImageView imageLineTradeOnNativeAd;
    @BindView(R.id.textIcoPrice)            TextView textIcoPrice;
    @BindView(R.id.textReleaseDate)      TextView textReleaseDate;
    @BindView(R.id.imageArrow24)         ImageView imageArrow24;
    @BindView(R.id.textRoiCurrency)      TextView textRoiCurrency;
    @BindView(R.id.imageArrow52)         ImageView imageArrow52;
    @BindView(R.id.textRoiBtc)           TextView textRoiBtc;
    @BindView(R.id.textRoiEth)           TextView textRoiEth;

    @BindView(R.id.textLineTradeOnNativeAd)  TextView textLineTradeOnNativeAd;
    //===== line 6 ==========================
    @BindView(R.id.textLineDominance)     TextView textLineDominance;
    @BindView(R.id.textBitcoinValue)      TextView textBitcoinValue;
    @BindView(R.id.textBitcoinPercent)    TextView textBitcoinPercent;
    @BindView(R.id.textEthereumValue)     TextView textEthereumValue;
    @BindView(R.id.textEthereumPercent)   TextView textEthereumPercent;
    //===== Line 7 ==========================
    @BindView(R.id.textLineSupplyPercent)     TextView textLineSupplyPercent;
    @BindView(R.id.textLineCirculatingSupply) TextView textLineCirculatingSupply;
    @BindView(R.id.textLineTotalSupply)       TextView textLineTotalSupply;
    //===== Line 8 ===========================
    @BindView(R.id.textLineCicleHigh)     TextView textLineCicleHigh;
    @BindView(R.id.textLineCicleLow)      TextView textLineCicleLow;
    //====== LINE 9 =================
    @BindView(R.id.textLinePrice)         TextView textLinePrice;
    @BindView(R.id.textLineExplorer)      TextView textLineExplorer;

    @BindView(R.id.textLinePlatform)            TextView textLinePlatform;
    @BindView(R.id.textUsefulLinks)   TextView textUsefulLinks;
    @BindView(R.id.layoutLeftButton)      LinearLayout layoutLeftButton;
    @BindView(R.id.layoutButtonsBar)      LinearLayout layoutButtons;
    //=== Hidden menu=========================
    //===== first =======================
    @BindView(R.id.layoutLineAddToPortfolio)     LinearLayout layoutLineAddToPortfolio;
    @BindView(R.id.layoutLineInstantBuy) LinearLayout layoutLineInstantBuy;
    @BindView(R.id.layoutLineSetAlert)          LinearLayout layoutLineSetAlert;
    @BindView(R.id.layoutLineConverter) LinearLayout layoutLineConverter;
    @BindView(R.id.layoutLineDownloadWallet)     LinearLayout layoutLineDownloadWallet;
    @BindView(R.id.layoutLineExplorer)      LinearLayout layoutLineExplorer;
    //==== second ========================
    @BindView(R.id.layoutLineWebsite)     LinearLayout layoutLineWebsite;
    @BindView(R.id.layoutLineWhitepaper)  LinearLayout layoutLineWhitepaper;
    @BindView(R.id.layoutLineGithub)      LinearLayout layoutLineGithub;
    //===== Third ========================
    @BindView(R.id.layoutLineReddit)      LinearLayout layoutLineReddit;
    @BindView(R.id.layoutLineTwitter)     LinearLayout layoutLineTwitter;
    @BindView(R.id.layoutLineFacebook)    LinearLayout layoutLineFacebook;
    @BindView(R.id.layoutLineMedium)      LinearLayout layoutLineMedium;
    @BindView(R.id.layoutLineYoutube)      LinearLayout layoutLineYoutube;
    @BindView(R.id.layoutLineInstagram)      LinearLayout layoutLineInstagram;
    //===== Fourth =======================
    @BindView(R.id.layoutLineTelegram)     LinearLayout layoutLineTelegram;
    @BindView(R.id.layoutLineDiscord)      LinearLayout layoutLineDiscord;
    //====== Lines ======================
    @BindView(R.id.layoutLineChat)         LinearLayout layoutLineChat;
    @BindView(R.id.layoutLineEmail)        LinearLayout layoutLineEmail;
    @BindView(R.id.layoutLineLinkedin)     LinearLayout layoutLineLinkedin;
    @BindView(R.id.layoutLineShare)        LinearLayout layoutLineShare;
    @BindView(R.id.layoutLineAbout)        LinearLayout layoutLineAbout;
    @BindView(R.id.textLineShare)          TextView textLineShare;

    @BindView(R.id.textLineAbout)          ExpandableTextView textLineAbout;

    //======= Native ad on hidden menu =======================
    @BindView(R.id.layoutLineTradeOnNativeAd)       LinearLayout layoutLineTradeOnNativeAd;

    // ============ Layout menu ===========
    @BindView(R.id.layoutGeneral)       LockableScrollView layoutGeneral;
    @BindView(R.id.lineGeneral)         LinearLayout lineGeneral;
    @BindView(R.id.layoutExchanges)         LinearLayout layoutExchanges;
    @BindView(R.id.lineExhanges)            LinearLayout lineExhanges;
    @BindView(R.id.layoutPredictionsScrollview)         LockableScrollView layoutPredictionsScrollview;
    @BindView(R.id.linePredictions)         LinearLayout linePredictions;
    @BindView(R.id.layoutNews)         LinearLayout layoutNews;
    @BindView(R.id.lineNews)         LinearLayout lineNews;



    // ============ Sliding menu ================
    @BindView(R.id.layoutMenuThatSlidesIn)  SlideInMenuLayout layoutMenuThatSlidesIn;

    @BindView(R.id.imageLoadingExchanges)  ImageView imageLoadingExchanges;
    // Value of chart with candles
    @BindView(R.id.candleCoin)   com.github.mikephil.charting.charts.CandleStickChart candleCoin;
    // Value of chart with lines
    @BindView(R.id.chartCoin)    com.github.mikephil.charting.charts.LineChart chartCoin;
    @BindView(R.id.imageChartGraph) ImageView imageChartGraph;
    @BindView(R.id.imageChartCandle) ImageView imageChartCandle;
    @BindView(R.id.imageFullscreenGraph) ImageView imageFullscreenGraph;

    ///====== PAGES MENU ==============================
    //=========Exchanges=================
    @BindView(R.id.imageToggleExchangesTrusted) ImageView imageToggleExchangesTrusted;

    // ==== HEADER OF EXPANDED TABLE TO EXCHANGES ========
    @BindView(R.id.layoutSortCoin)        LinearLayout layoutSortCoin;
    @BindView(R.id.textSortCoin)          TextView textSortCoin;
    @BindView(R.id.imageSortCoin)         ImageView imageSortCoin;
    @BindView(R.id.layoutSortPrice)       LinearLayout layoutSortPrice;
    @BindView(R.id.textSortPrice)         TextView textSortPrice;
    @BindView(R.id.imageSortPrice)        ImageView imageSortPrice;
    @BindView(R.id.layoutSortVolume)      LinearLayout layoutSortVolume;
    @BindView(R.id.textSortVolume)        TextView textSortVolume;
    @BindView(R.id.imageSortVolume)       ImageView imageSortVolume;
    //=========Predictions layout===============
    @BindView(R.id.layoutPredictions)               LinearLayout layoutPredictions;
    @BindView(R.id.layoutGoToExchanges)       RelativeLayout layoutGoToExchanges;
    @BindView(R.id.layoutGoToPredictions)     RelativeLayout layoutGoToPredictions;
    @BindView(R.id.layoutGoToNews)            RelativeLayout layoutGoToNews;
    @BindView(R.id.layoutGoToGeneral)            RelativeLayout layoutGoToGeneral;
    @BindView(R.id.textGoToExchanges)               TextView textGoToExchanges;
    @BindView(R.id.textGoToNews)                    TextView textGoToNews;
    @BindView(R.id.textGoToGeneral)                    TextView textGoToGeneral;
    @BindView(R.id.layoutPredictionsData)           LinearLayout layoutPredictionsData;


    //======== ALL TIME RANGE ================
    @BindView(R.id.text1HAllRange)                 TextView text1HAllRange;
    @BindView(R.id.text1HAllRangeBtc)                 TextView text1HAllRangeBtc;
    @BindView(R.id.text1HAllRangeEth)                 TextView text1HAllRangeEth;
    @BindView(R.id.text1HAllRangeUsdt)                 TextView text1HAllRangeUsdt;
    @BindView(R.id.text1DAllRange)                 TextView text1DAllRange;
    @BindView(R.id.text1DAllRangeBtc)                 TextView text1DAllRangeBtc;
    @BindView(R.id.text1DAllRangeEth)                 TextView text1DAllRangeEth;
    @BindView(R.id.text1DAllRangeUsdt)                 TextView text1DAllRangeUsdt;
    @BindView(R.id.text7DAllRange)                 TextView text7DAllRange;
    @BindView(R.id.text7DAllRangeBtc)                 TextView text7DAllRangeBtc;
    @BindView(R.id.text7DAllRangeEth)                 TextView text7DAllRangeEth;
    @BindView(R.id.text7DAllRangeUsdt)                 TextView text7DAllRangeUsdt;
    @BindView(R.id.text1MAllRange)                 TextView text1MAllRange;
    @BindView(R.id.text1MAllRangeBtc)                 TextView text1MAllRangeBtc;
    @BindView(R.id.text1MAllRangeEth)                 TextView text1MAllRangeEth;
    @BindView(R.id.text1MAllRangeUsdt)                 TextView text1MAllRangeUsdt;
    @BindView(R.id.text3MAllRange)                 TextView text3MAllRange;
    @BindView(R.id.text3MAllRangeBtc)                 TextView text3MAllRangeBtc;
    @BindView(R.id.text3MAllRangeEth)                 TextView text3MAllRangeEth;
    @BindView(R.id.text3MAllRangeUsdt)                 TextView text3MAllRangeUsdt;
    @BindView(R.id.text6MAllRange)                 TextView text6MAllRange;
    @BindView(R.id.text6MAllRangeBtc)                 TextView text6MAllRangeBtc;
    @BindView(R.id.text6MAllRangeEth)                 TextView text6MAllRangeEth;
    @BindView(R.id.text6MAllRangeUsdt)                 TextView text6MAllRangeUsdt;
    @BindView(R.id.textYTDAllRange)                 TextView textYTDAllRange;
    @BindView(R.id.textYTDAllRangeBtc)                 TextView textYTDAllRangeBtc;
    @BindView(R.id.textYTDAllRangeEth)                 TextView textYTDAllRangeEth;
    @BindView(R.id.textYTDAllRangeUsdt)                 TextView textYTDAllRangeUsdt;
    @BindView(R.id.text1YAllRange)                 TextView text1YAllRange;
    @BindView(R.id.text1YAllRangeBtc)                 TextView text1YAllRangeBtc;
    @BindView(R.id.text1YAllRangeEth)                 TextView text1YAllRangeEth;
    @BindView(R.id.text1YAllRangeUsdt)                 TextView text1YAllRangeUsdt;
    @BindView(R.id.text3YAllRange)                 TextView text3YAllRange;
    @BindView(R.id.text3YAllRangeBtc)                 TextView text3YAllRangeBtc;
    @BindView(R.id.text3YAllRangeEth)                 TextView text3YAllRangeEth;
    @BindView(R.id.text3YAllRangeUsdt)                 TextView text3YAllRangeUsdt;
    @BindView(R.id.text5YAllRange)                 TextView text5YAllRange;
    @BindView(R.id.text5YAllRangeBtc)                 TextView text5YAllRangeBtc;
    @BindView(R.id.text5YAllRangeEth)                 TextView text5YAllRangeEth;
    @BindView(R.id.text5YAllRangeUsdt)                 TextView text5YAllRangeUsdt;
    @BindView(R.id.textATHAllRange)                 TextView textATHAllRange;
    @BindView(R.id.textATHAllRangeBtc)                 TextView textATHAllRangeBtc;
    @BindView(R.id.textATHAllRangeEth)                 TextView textATHAllRangeEth;
    @BindView(R.id.textATHAllRangeUsdt)                 TextView textATHAllRangeUsdt;
    @BindView(R.id.textAllAllRange)                 TextView textAllAllRange;
    @BindView(R.id.textAllAllRangeBtc)                 TextView textAllAllRangeBtc;
    @BindView(R.id.textAllAllRangeEth)                 TextView textAllAllRangeEth;
    @BindView(R.id.textAllAllRangeUsdt)                 TextView textAllAllRangeUsdt;
    @BindView(R.id.textTitleAllRange)                 TextView textTitleAllRange;
    @BindView(R.id.textTitleAllRangeBtc)                 TextView textTitleAllRangeBtc;
    @BindView(R.id.textTitleAllRangeEth)                 TextView textTitleAllRangeEth;
    @BindView(R.id.textTitleAllRangeUsdt)                 TextView textTitleAllRangeUsdt;
    @BindView(R.id.imageTitleAllRange1)                 ImageView imageTitleAllRange1;
    @BindView(R.id.imageTitleAllRange1Btc)                 ImageView imageTitleAllRange1Btc;
    @BindView(R.id.imageTitleAllRange1Eth)                 ImageView imageTitleAllRange1Eth;
    @BindView(R.id.imageTitleAllRange1Usdt)                 ImageView imageTitleAllRange1Usdt;
    @BindView(R.id.imageTitleAllRange2)                 ImageView imageTitleAllRange2;
    @BindView(R.id.imageTitleAllRange2Btc)                 ImageView imageTitleAllRange2Btc;
    @BindView(R.id.imageTitleAllRange2Eth)                 ImageView imageTitleAllRange2Eth;
    @BindView(R.id.imageTitleAllRange2Usdt)                 ImageView imageTitleAllRange2Usdt;

    @BindView(R.id.layoutAllRangeSection)                 LinearLayout layoutAllRangeSection;
    @BindView(R.id.layoutAllHeader)                 LinearLayout layoutAllHeader;
    @BindView(R.id.layout1HAllRange)                 LinearLayout layout1HAllRange;
    @BindView(R.id.layout1DAllRange)                 LinearLayout layout1DAllRange;
    @BindView(R.id.layout7DAllRange)                 LinearLayout layout7DAllRange;
    @BindView(R.id.layout1MAllRange)                 LinearLayout layout1MAllRange;
    @BindView(R.id.layout3MAllRange)                 LinearLayout layout3MAllRange;
    @BindView(R.id.layout6MAllRange)                 LinearLayout layout6MAllRange;
    @BindView(R.id.layoutYTDAllRange)                 LinearLayout layoutYTDAllRange;
    @BindView(R.id.layout1YAllRange)                 LinearLayout layout1YAllRange;
    @BindView(R.id.layout3YAllRange)                 LinearLayout layout3YAllRange;
    @BindView(R.id.layout5YAllRange)                 LinearLayout layout5YAllRange;
    @BindView(R.id.layoutATHAllRange)                 LinearLayout layoutATHAllRange;
    @BindView(R.id.layoutAllAllRange)                 LinearLayout layoutAllAllRange;
    // ========== edittext search and adapter ==============
    private FilterAdapter adapterFilterNews;
    private RealmResults<NewsCoin> news;
    private ArrayList<String> filterNews;
    private RangeAdapter rangeAdapter;

    private static int DEFAULT_CODE;
    private Timer timerSearch = new Timer();
    private Coin coin;
    private CoinDetails coinDetails;
    private String tempCurrency = null;
    private String labelOfButton;
    private String period;
    private CoinViewModel viewModel;

    // === PREDICTIONS LAYOUT
    // == tendency 24hr
    @BindView(R.id.layout24)         LinearLayout layout24;
    // == tendency 52 weeks
    @BindView(R.id.layout52)         LinearLayout layout52;
    @BindView(R.id.edittextSearch) TextView edittextSearch; @BindView(R.id.layoutRangeSection) LinearLayout layoutRangeSection;

    private NewsCoinRealmAdapter adapterNews;
    private LinearLayoutManager managerNews,managerExchanges, managerFilterNews;

    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "volume_24_usd";

    private int shownTab;
    private Boolean progressBarWasShown = false;
    private JSONArray buttonsArray;
    private String titleOfButton;
    private ArrayList<CoinDetailsExchange> exchanges;
    private CoinExhangesAdapter adapterExchanges;
    private JSONObject jsonObjectNativeAd;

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

        // the last coin's news are wiped at once: a wipe 100 ms later could take this coin's first load, which nothing loads again
        new Runnable() {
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
        }.run();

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
            return;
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

    private void setupPredictions(Boolean refresh){
        if(!refresh) {
            layoutPredictionsData.removeAllViews();


            LineChartSectionView loader = new LineChartSectionView(CoinActivity.this);
            layoutPredictionsData.addView(loader);

            ArrayList<Integer> columnsWidth = new ArrayList<>();
            columnsWidth.add(30);columnsWidth.add(40);columnsWidth.add(30);

            ArrayList<DetailsValue> rowOne = new ArrayList<>();
            rowOne.add(new DetailsValue("CURRENT PRICE",getResources().getColor(R.color.colorV2textLessImportant),10,null, getResources().getColor(R.color.colorWhiteTransparent),14,null,getResources().getColor(R.color.colorWhiteTransparent),14));
            rowOne.add(new DetailsValue("PREDICTION",getResources().getColor(R.color.colorV2textLessImportant),10,null, getResources().getColor(R.color.colorWhiteTransparent),14,null,getResources().getColor(R.color.colorWhiteTransparent),14));
            rowOne.add(new DetailsValue("GREEN DAYS",getResources().getColor(R.color.colorV2textLessImportant),10,null, getResources().getColor(R.color.colorWhiteTransparent),14,null,getResources().getColor(R.color.colorWhiteTransparent),14));

            DetailsRow detailsRow = new DetailsRow(rowOne);

            ArrayList<DetailsValue> rowTwo = new ArrayList<>();
            rowTwo.add(new DetailsValue("SENTIMENT",getResources().getColor(R.color.colorV2textLessImportant),10,null, getResources().getColor(R.color.colorWhiteTransparent),14,null,getResources().getColor(R.color.colorWhiteTransparent),14));
            rowTwo.add(new DetailsValue("FEAR & GREED INDEX",getResources().getColor(R.color.colorV2textLessImportant),10,null, getResources().getColor(R.color.colorWhiteTransparent),14,null,getResources().getColor(R.color.colorWhiteTransparent),14));
            rowTwo.add(new DetailsValue("VOLATILITY",getResources().getColor(R.color.colorV2textLessImportant),10,null, getResources().getColor(R.color.colorWhiteTransparent),14,null,getResources().getColor(R.color.colorWhiteTransparent),14));

            DetailsRow detailsRowTwo = new DetailsRow(rowTwo);

            ArrayList<DetailsRow> detailsRows = new ArrayList<>();
            detailsRows.add(detailsRow);
            detailsRows.add(detailsRowTwo);

            DetailsSection detailsSection = new DetailsSection(null,columnsWidth,false,detailsRows);
            DetailsSectionView detailsLoaderSectionView = new DetailsSectionView(CoinActivity.this,detailsSection);
            layoutPredictionsData.addView(detailsLoaderSectionView);
        }

        MainApplication.getInstance().getWebInterface().getPrediction(coin.getShortname(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject response = (JSONObject)msg.obj;
                try {
                    Double sma3daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("3").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("3").getDouble("daily");
                    Double sma5daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("5").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("5").getDouble("daily");
                    Double sma10daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("10").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("10").getDouble("daily");
                    Double sma20daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("20").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("20").getDouble("daily");
                    Double sma21daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("21").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("21").getDouble("daily");
                    Double sma50daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("50").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("50").getDouble("daily");
                    Double sma100daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("100").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("100").getDouble("daily");
                    Double sma200daily = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("200").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("200").getDouble("daily");
                    Double ema3daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("3").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("3").getDouble("daily");
                    Double ema5daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("5").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("5").getDouble("daily");
                    Double ema10daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("10").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("10").getDouble("daily");
                    Double ema20daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("20").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("20").getDouble("daily");
                    Double ema21daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("21").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("21").getDouble("daily");
                    Double ema50daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("50").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("50").getDouble("daily");
                    Double ema100daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("100").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("100").getDouble("daily");
                    Double ema200daily = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("200").isNull("daily") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("200").getDouble("daily");
                    Double sma3weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("3").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("3").getDouble("weekly");
                    Double sma5weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("5").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("5").getDouble("weekly");
                    Double sma10weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("10").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("10").getDouble("weekly");
                    Double sma20weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("20").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("20").getDouble("weekly");
                    Double sma21weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("21").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("21").getDouble("weekly");
                    Double sma50weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("50").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("50").getDouble("weekly");
                    Double sma100weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("100").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("100").getDouble("weekly");
                    Double sma200weekly = response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("200").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("SMA").getJSONObject("200").getDouble("weekly");
                    Double ema3weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("3").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("3").getDouble("weekly");
                    Double ema5weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("5").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("5").getDouble("weekly");
                    Double ema10weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("10").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("10").getDouble("weekly");
                    Double ema20weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("20").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("20").getDouble("weekly");
                    Double ema21weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("21").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("21").getDouble("weekly");
                    Double ema50weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("50").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("50").getDouble("weekly");
                    Double ema100weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("100").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("100").getDouble("weekly");
                    Double ema200weekly = response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("200").isNull("weekly") ? null : response.getJSONObject("movements").getJSONObject("EMA").getJSONObject("200").getDouble("weekly");
                    Double support1 = response.getJSONObject("supports_resisstances").getDouble("support_1");
                    Double support2 = response.getJSONObject("supports_resisstances").getDouble("support_2");
                    Double support3 = response.getJSONObject("supports_resisstances").getDouble("support_3");
                    ArrayList<Double> oscillatorsValueArray = new ArrayList<>();
                    ArrayList<String> oscillatorsSentimentArray = new ArrayList<>();
                    ArrayList<String> oscillatorsNameArray = new ArrayList<>();
                    ArrayList<Long> forecastDate = new ArrayList<>();
                    ArrayList<Double> forecastPrice = new ArrayList<>();
                    ArrayList<Double> forecastChange = new ArrayList<>();
                    Double volatility = 0.0;
                    Integer greenDays = 0;
                    Integer allDays = 0;
                    String fearGreedName = "";
                    Integer positiveNumbers = 0;
                    Integer negativeNumbers = 0;

                    for(int i=0;i<response.getJSONObject("oscilators").getJSONArray("data").length();i++){
                        try {
                            oscillatorsValueArray.add(response.getJSONObject("oscilators").getJSONArray("data").getJSONObject(i).getDouble("value"));
                            oscillatorsSentimentArray.add(response.getJSONObject("oscilators").getJSONArray("data").getJSONObject(i).getString("sentiment"));
                            oscillatorsNameArray.add(response.getJSONObject("oscilators").getJSONArray("data").getJSONObject(i).getString("name"));
                            if (response.getJSONObject("oscilators").getJSONArray("data").getJSONObject(i).getString("sentiment").equals("BUY")) {
                                positiveNumbers++;
                            }
                            negativeNumbers++;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    Double resistance1 = response.getJSONObject("supports_resisstances").getDouble("resistance_1");
                    Double resistance2 = response.getJSONObject("supports_resisstances").getDouble("resistance_2");
                    Double resistance3 = response.getJSONObject("supports_resisstances").getDouble("resistance_3");

                    if(!response.isNull("thirtyDayPrediction")) {
                        for(int i=0;i<response.getJSONArray("thirtyDayPrediction").length();i++){
                            forecastDate.add(response.getJSONArray("thirtyDayPrediction").getJSONArray(i).getLong(0));
                            forecastPrice.add(response.getJSONArray("thirtyDayPrediction").getJSONArray(i).getDouble(1));
                            forecastChange.add(response.getJSONArray("thirtyDayPrediction").getJSONArray(i).getDouble(2));
                        }
                    }

                            volatility = response.isNull("volatility") ? 0 : response.getDouble("volatility");
                            greenDays = response.isNull("greenDays") ? 0 : response.getJSONObject("greenDays").getInt("green");
                            allDays = response.isNull("greenDays") ? 0 : response.getJSONObject("greenDays").getInt("all");
                            fearGreedName = response.getJSONObject("greedFear").getString("value_classification");

                    Double currentPrice = coin.getLast_price_usd();

                    /** CALCULATING SIGNALS**/

                    if(sma3daily!=null) {
                        negativeNumbers++;
                        if (sma3daily <= currentPrice) {positiveNumbers+=2;}
                    }
                    if(sma5daily!=null) {
                        negativeNumbers++;
                        if (sma5daily <= currentPrice) {positiveNumbers+=2;}
                    }
                    if(sma10daily!=null) {
                        negativeNumbers++;
                        if (sma10daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma20daily!=null) {
                        negativeNumbers++;
                        if (sma20daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma21daily!=null) {
                        negativeNumbers++;
                        if (sma21daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma50daily!=null) {
                        negativeNumbers++;
                        if (sma50daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma100daily!=null) {
                        negativeNumbers++;
                        if (sma100daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma200daily!=null) {
                        negativeNumbers++;
                        if (sma200daily <= currentPrice) {positiveNumbers++;}
                    }

                    if(ema3daily!=null) {
                        negativeNumbers++;
                        if (ema3daily <= currentPrice) {positiveNumbers+=2;}
                    }
                    if(ema5daily!=null) {
                        negativeNumbers++;
                        if (ema5daily <= currentPrice) {positiveNumbers+=2;}
                    }
                    if(ema10daily!=null) {
                        negativeNumbers++;
                        if (ema10daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema20daily!=null) {
                        negativeNumbers++;
                        if (ema20daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema21daily!=null) {
                        negativeNumbers++;
                        if (ema21daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema50daily!=null) {
                        negativeNumbers++;
                        if (ema50daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema100daily!=null) {
                        negativeNumbers++;
                        if (ema100daily <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema200daily!=null) {
                        negativeNumbers++;
                        if (ema200daily <= currentPrice) {positiveNumbers++;}
                    }

                    if(sma3weekly!=null) {
                        negativeNumbers++;
                        if (sma3weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma5weekly!=null) {
                        negativeNumbers++;
                        if (sma5weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma10weekly!=null) {
                        negativeNumbers++;
                        if (sma10weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma20weekly!=null) {
                        negativeNumbers++;
                        if (sma20weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma21weekly!=null) {
                        negativeNumbers++;
                        if (sma21weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma50weekly!=null) {
                        negativeNumbers++;
                        if (sma50weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma100weekly!=null) {
                        negativeNumbers++;
                        if (sma100weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(sma200weekly!=null) {
                        negativeNumbers++;
                        if (sma200weekly <= currentPrice) {positiveNumbers++;}
                    }

                    if(ema3weekly!=null) {
                        negativeNumbers++;
                        if (ema3weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema5weekly!=null) {
                        negativeNumbers++;
                        if (ema5weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema10weekly!=null) {
                        negativeNumbers++;
                        if (ema10weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema20weekly!=null) {
                        negativeNumbers++;
                        if (ema20weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema21weekly!=null) {
                        negativeNumbers++;
                        if (ema21weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema50weekly!=null) {
                        negativeNumbers++;
                        if (ema50weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema100weekly!=null) {
                        negativeNumbers++;
                        if (ema100weekly <= currentPrice) {positiveNumbers++;}
                    }
                    if(ema200weekly!=null) {
                        negativeNumbers++;
                        if (ema200weekly <= currentPrice) {positiveNumbers++;}
                    }

                    /** CALCULATING SENTIMENT **/

                    Double rate = (double)positiveNumbers/negativeNumbers;
                    String sentiment = rate < 0.5 ? "Bearish" : (rate < 0.75 ? "Neutral" : "Bullish");

                    JSONArray thirtyDayPredictionArray;
                    LineChartSectionView lineChartSectionView;
                    ProgressBarSectionView progressBarSectionView = null;
                    PredictionsSectionView dailySimpleMAView = null;
                    PredictionsSectionView dailyExponentialMAView = null;
                    PredictionsSectionView weeklySimpleMAView = null;
                    PredictionsSectionView weeklyExponentialMAView = null;
                    PredictionsSectionView supportLevelView = null;
                    PredictionsSectionView resistanceLevelView = null;
                    PredictionsSectionView forecastView = null;
                    PredictionsSectionView oscillatorsView = null;

                    try {
                        if(response.isNull("predictionChart")) thirtyDayPredictionArray = new JSONArray();
                        else thirtyDayPredictionArray = response.getJSONObject("predictionChart").getJSONArray("30D_5D");

                        ArrayList<Entry> entries = new ArrayList<>();
                        lastPrice = 0.0d;

                        for (int x = 0; x < thirtyDayPredictionArray.length(); x++) {
                            Long xValue = thirtyDayPredictionArray.getJSONArray(x).getLong(0);
                            Double yValue = thirtyDayPredictionArray.getJSONArray(x).getDouble(1);
                            lastPrice = yValue;
                            entries.add(new Entry((float) (xValue - Constants.GRAPH_SUBSTRACT_AMOUNT), yValue.floatValue()));
                        }

                        String currency = tempCurrency;

                        if(Constants.COIN_CURRENCY_LIST.contains(tempCurrency)){
                            currency= "USD";
                        }

                        Double lastPriceValue = lastPrice;
                        Double difPercent = ((lastPrice - currentPrice)/currentPrice)*100;

                        lineChartSectionView = new LineChartSectionView(CoinActivity.this,coin,entries,currency,layoutPredictionsScrollview,swipeContainerPrediction);

                        //ProgressBar
                        Integer percentage = (int)(rate*100);
                        percentage = percentage > 100 ? 100 : (percentage<0 ? 0 : percentage);

                        Integer positiveColor = getResources().getColor(R.color.colorChartGreenLine);
                        Integer negativeColor = getResources().getColor(R.color.colorChartRedLine);

                        String positiveText = "Bullish " + CurrencyConverter.formatPercentage((double) percentage, 0, true);
                        String negativeText = "Bearish " + CurrencyConverter.formatPercentage(100 - (double) percentage, 0, true);

                        ProgressBarSection progressBarSection = new ProgressBarSection("SENTIMENT",percentage,positiveColor,negativeColor,positiveText,negativeText);
                            progressBarSectionView = new ProgressBarSectionView(CoinActivity.this, progressBarSection);

                            /** CREATING VIEW FOR SENTIMENT **/

                            //Columns widths
                            ArrayList<Integer> columnsWidth = new ArrayList<>();
                            columnsWidth.add(30);
                            columnsWidth.add(40);
                            columnsWidth.add(30);

                            //Creating row one
                            ArrayList<DetailsValue> rowOne = new ArrayList<>();

                            //Current price
                            rowOne.add(new DetailsValue("CURRENT PRICE", getResources().getColor(R.color.colorV2textLessImportant), 10,
                                    CurrencyConverter.convertValueToString(currentPrice, currency), getResources().getColor(R.color.colorV2white), 14,
                                    "", getResources().getColor(R.color.colorV2white), 14));

                            //Prediction
                            rowOne.add(new DetailsValue("PREDICTION", getResources().getColor(R.color.colorV2textLessImportant), 10,
                                    CurrencyConverter.convertValueToString(lastPriceValue, currency), getResources().getColor(R.color.colorV2white), 14,
                                    "(" + CurrencyConverter.formatPercentage(difPercent, 2) + ")", difPercent >= 0 ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red), 14));

                            //Green days
                            rowOne.add(new DetailsValue("GREEN DAYS", getResources().getColor(R.color.colorV2textLessImportant), 10,
                                    greenDays + "/" + allDays, ((Double.valueOf(greenDays) / Double.valueOf(allDays)) < 0.45 ? getResources().getColor(R.color.colorV2red) :
                                    (((Double.valueOf(greenDays) / Double.valueOf(allDays))) > 0.55 ? getResources().getColor(R.color.colorV2green) :
                                            getResources().getColor(R.color.colorV2gold))), 14, "(" + CurrencyConverter.formatPercentage(((double) (greenDays) / Double.valueOf(allDays)) * 100, 2, true) + ")",
                                    (((Double.valueOf(greenDays) / Double.valueOf(allDays)) < 0.45) ? getResources().getColor(R.color.colorV2red) :
                                            (((Double.valueOf(greenDays) / Double.valueOf(allDays)) > 0.55) ? getResources().getColor(R.color.colorV2green) :
                                                    getResources().getColor(R.color.colorV2gold))), 14));

                            DetailsRow detailsRow = new DetailsRow(rowOne);

                            ArrayList<DetailsValue> rowTwo = new ArrayList<>();
                            rowTwo.add(new DetailsValue("SENTIMENT", getResources().getColor(R.color.colorV2textLessImportant), 10,
                                    sentiment, (sentiment.equals("Bearish") ? getResources().getColor(R.color.colorV2red) : (rate < 0.75 ? getResources().getColor(R.color.colorV2gold) :
                                    getResources().getColor(R.color.colorV2green))), 14, "", getResources().getColor(R.color.colorV2white), 14));
                            rowTwo.add(new DetailsValue("FEAR & GREED INDEX", getResources().getColor(R.color.colorV2textLessImportant), 10,
                                    fearGreedName, (fearGreedName.toUpperCase().equals("NEUTRAL") ? getResources().getColor(R.color.colorV2gold) :
                                    ((fearGreedName.toUpperCase().contains("FEAR") ? getResources().getColor(R.color.colorV2red) : getResources().getColor(R.color.colorV2green)))), 14, "", getResources().getColor(R.color.colorV2white), 14));

                            rowTwo.add(new DetailsValue("VOLATILITY", getResources().getColor(R.color.colorV2textLessImportant), 10,
                                    volatility == 0.0 ? "—" : CurrencyConverter.formatPercentage(volatility, 2, true), getResources().getColor(R.color.colorV2white), 14, "", getResources().getColor(R.color.colorV2white), 14));

                            DetailsRow detailsRowTwo = new DetailsRow(rowTwo);

                            ArrayList<DetailsRow> detailsRows = new ArrayList<>();
                            detailsRows.add(detailsRow);
                            detailsRows.add(detailsRowTwo);

                            DetailsSection detailsSection = new DetailsSection(null, columnsWidth, false, detailsRows);
                            detailsSectionView = new DetailsSectionView(CoinActivity.this, detailsSection);

                            //Simple moving average
                        try {
                            ArrayList<Integer> rowsHeightsSMA = new ArrayList<>();
                            rowsHeightsSMA.add(30);
                            rowsHeightsSMA.add(30);
                            rowsHeightsSMA.add(20);

                            ArrayList<String> headersSMA = new ArrayList<>();
                            headersSMA.add("PERIOD");
                            headersSMA.add("VALUE");
                            headersSMA.add("ACTION");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsSMA = new ArrayList<>();

                            if (sma3daily != null) {
                                ArrayList<PredictionValue> rowSMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 3", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma3daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma3daily <= currentPrice ? "BUY" : "SELL"), (sma3daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMA.add(period);
                                rowSMA.add(value);
                                rowSMA.add(decision);

                                predictionRowsSMA.add(new PredictionRow(rowSMA));
                            }

                            if (sma5daily != null) {
                                ArrayList<PredictionValue> rowSMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 5", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma5daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma5daily <= currentPrice ? "BUY" : "SELL"), (sma5daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMA.add(period);
                                rowSMA.add(value);
                                rowSMA.add(decision);

                                predictionRowsSMA.add(new PredictionRow(rowSMA));
                            }

                            if (sma10daily != null) {
                                ArrayList<PredictionValue> rowSMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 10", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma10daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma10daily <= currentPrice ? "BUY" : "SELL"), (sma10daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMA.add(period);
                                rowSMA.add(value);
                                rowSMA.add(decision);

                                predictionRowsSMA.add(new PredictionRow(rowSMA));
                            }

                            if (sma21daily != null) {
                                ArrayList<PredictionValue> rowSMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 21", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma21daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma21daily <= currentPrice ? "BUY" : "SELL"), (sma21daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMA.add(period);
                                rowSMA.add(value);
                                rowSMA.add(decision);

                                predictionRowsSMA.add(new PredictionRow(rowSMA));
                            }

                            if (sma50daily != null) {
                                ArrayList<PredictionValue> rowSMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 50", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma50daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma50daily <= currentPrice ? "BUY" : "SELL"), (sma50daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMA.add(period);
                                rowSMA.add(value);
                                rowSMA.add(decision);

                                predictionRowsSMA.add(new PredictionRow(rowSMA));
                            }

                            if (sma100daily != null) {
                                ArrayList<PredictionValue> rowSMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 100", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma100daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma100daily <= currentPrice ? "BUY" : "SELL"), (sma100daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMA.add(period);
                                rowSMA.add(value);
                                rowSMA.add(decision);

                                predictionRowsSMA.add(new PredictionRow(rowSMA));
                            }

                            if (sma200daily != null) {
                                ArrayList<PredictionValue> rowSMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 200", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma200daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma200daily <= currentPrice ? "BUY" : "SELL"), (sma200daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMA.add(period);
                                rowSMA.add(value);
                                rowSMA.add(decision);

                                predictionRowsSMA.add(new PredictionRow(rowSMA));
                            }

                            PredictionSection predictionSectionSMA = new PredictionSection("DAILY SIMPLE MOVING AVERAGE (SMA)", rowsHeightsSMA, headersSMA, predictionRowsSMA);
                            dailySimpleMAView = new PredictionsSectionView(CoinActivity.this, predictionSectionSMA);
                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            dailySimpleMAView = null;
                        }

                            //Exponential moving average
                        try{
                            ArrayList<Integer> rowsHeightsEMA = new ArrayList<>();
                            rowsHeightsEMA.add(30);
                            rowsHeightsEMA.add(30);
                            rowsHeightsEMA.add(20);

                            ArrayList<String> headersEMA = new ArrayList<>();
                            headersEMA.add("PERIOD");
                            headersEMA.add("VALUE");
                            headersEMA.add("ACTION");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsEMA = new ArrayList<>();

                            if (ema3daily != null) {
                                ArrayList<PredictionValue> rowEMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 3", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema3daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema3daily <= currentPrice ? "BUY" : "SELL"), (ema3daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMA.add(period);
                                rowEMA.add(value);
                                rowEMA.add(decision);

                                predictionRowsEMA.add(new PredictionRow(rowEMA));
                            }

                            if (ema5daily != null) {
                                ArrayList<PredictionValue> rowEMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 5", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema5daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema5daily <= currentPrice ? "BUY" : "SELL"), (ema5daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMA.add(period);
                                rowEMA.add(value);
                                rowEMA.add(decision);

                                predictionRowsEMA.add(new PredictionRow(rowEMA));
                            }

                            if (ema10daily != null) {
                                ArrayList<PredictionValue> rowEMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 10", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema10daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema10daily <= currentPrice ? "BUY" : "SELL"), (ema10daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMA.add(period);
                                rowEMA.add(value);
                                rowEMA.add(decision);

                                predictionRowsEMA.add(new PredictionRow(rowEMA));
                            }

                            if (ema21daily != null) {
                                ArrayList<PredictionValue> rowEMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 21", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema21daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema21daily <= currentPrice ? "BUY" : "SELL"), (ema21daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMA.add(period);
                                rowEMA.add(value);
                                rowEMA.add(decision);

                                predictionRowsEMA.add(new PredictionRow(rowEMA));
                            }

                            if (ema50daily != null) {
                                ArrayList<PredictionValue> rowEMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 50", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema50daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema50daily <= currentPrice ? "BUY" : "SELL"), (ema50daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMA.add(period);
                                rowEMA.add(value);
                                rowEMA.add(decision);

                                predictionRowsEMA.add(new PredictionRow(rowEMA));
                            }

                            if (ema100daily != null) {
                                ArrayList<PredictionValue> rowEMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 100", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema100daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema100daily <= currentPrice ? "BUY" : "SELL"), (ema100daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMA.add(period);
                                rowEMA.add(value);
                                rowEMA.add(decision);

                                predictionRowsEMA.add(new PredictionRow(rowEMA));
                            }

                            if (ema200daily != null) {
                                ArrayList<PredictionValue> rowEMA = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 200", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema200daily, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema200daily <= currentPrice ? "BUY" : "SELL"), (ema200daily <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMA.add(period);
                                rowEMA.add(value);
                                rowEMA.add(decision);

                                predictionRowsEMA.add(new PredictionRow(rowEMA));
                            }

                            PredictionSection predictionSectionEMA = new PredictionSection("DAILY EXPONENTIAL MOVING AVERAGE (EMA)", rowsHeightsEMA, headersEMA, predictionRowsEMA);
                            dailyExponentialMAView = new PredictionsSectionView(CoinActivity.this, predictionSectionEMA);

                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            dailyExponentialMAView = null;
                        }


                            //Simple moving average weekly
                        try{
                            ArrayList<Integer> rowsHeightsSMAW = new ArrayList<>();
                            rowsHeightsSMAW.add(30);
                            rowsHeightsSMAW.add(30);
                            rowsHeightsSMAW.add(20);

                            ArrayList<String> headersSMAW = new ArrayList<>();
                            headersSMAW.add("PERIOD");
                            headersSMAW.add("VALUE");
                            headersSMAW.add("ACTION");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsSMAW = new ArrayList<>();

                            if (sma3weekly != null) {
                                ArrayList<PredictionValue> rowSMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 3", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma3weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma3weekly <= currentPrice ? "BUY" : "SELL"), (sma3weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMAW.add(period);
                                rowSMAW.add(value);
                                rowSMAW.add(decision);

                                predictionRowsSMAW.add(new PredictionRow(rowSMAW));
                            }

                            if (sma5weekly != null) {
                                ArrayList<PredictionValue> rowSMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 5", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma5weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma5weekly <= currentPrice ? "BUY" : "SELL"), (sma5weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMAW.add(period);
                                rowSMAW.add(value);
                                rowSMAW.add(decision);

                                predictionRowsSMAW.add(new PredictionRow(rowSMAW));
                            }

                            if (sma10weekly != null) {
                                ArrayList<PredictionValue> rowSMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 10", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma10weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma10weekly <= currentPrice ? "BUY" : "SELL"), (sma10weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMAW.add(period);
                                rowSMAW.add(value);
                                rowSMAW.add(decision);

                                predictionRowsSMAW.add(new PredictionRow(rowSMAW));
                            }

                            if (sma21weekly != null) {
                                ArrayList<PredictionValue> rowSMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 21", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma21weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma21weekly <= currentPrice ? "BUY" : "SELL"), (sma21weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMAW.add(period);
                                rowSMAW.add(value);
                                rowSMAW.add(decision);

                                predictionRowsSMAW.add(new PredictionRow(rowSMAW));
                            }

                            if (sma50weekly != null) {
                                ArrayList<PredictionValue> rowSMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 50", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma50weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma50weekly <= currentPrice ? "BUY" : "SELL"), (sma50weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMAW.add(period);
                                rowSMAW.add(value);
                                rowSMAW.add(decision);

                                predictionRowsSMAW.add(new PredictionRow(rowSMAW));
                            }

                            if (sma100weekly != null) {
                                ArrayList<PredictionValue> rowSMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 100", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma100weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma100weekly <= currentPrice ? "BUY" : "SELL"), (sma100weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMAW.add(period);
                                rowSMAW.add(value);
                                rowSMAW.add(decision);

                                predictionRowsSMAW.add(new PredictionRow(rowSMAW));
                            }

                            if (sma200weekly != null) {
                                ArrayList<PredictionValue> rowSMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("SMA 200", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(sma200weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((sma200weekly <= currentPrice ? "BUY" : "SELL"), (sma200weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowSMAW.add(period);
                                rowSMAW.add(value);
                                rowSMAW.add(decision);

                                predictionRowsSMAW.add(new PredictionRow(rowSMAW));
                            }

                            PredictionSection predictionSectionSMAW = new PredictionSection("WEEKLY SIMPLE MOVING AVERAGE (SMA)", rowsHeightsSMAW, headersSMAW, predictionRowsSMAW);
                            weeklySimpleMAView = new PredictionsSectionView(CoinActivity.this, predictionSectionSMAW);

                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            weeklySimpleMAView = null;
                        }


                            //Exponential moving average weekly
                        try{
                            ArrayList<Integer> rowsHeightsEMAW = new ArrayList<>();
                            rowsHeightsEMAW.add(30);
                            rowsHeightsEMAW.add(30);
                            rowsHeightsEMAW.add(20);

                            ArrayList<String> headersEMAW = new ArrayList<>();
                            headersEMAW.add("PERIOD");
                            headersEMAW.add("VALUE");
                            headersEMAW.add("ACTION");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsEMAW = new ArrayList<>();

                            if (ema3weekly != null) {
                                ArrayList<PredictionValue> rowEMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 3", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema3weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema3weekly <= currentPrice ? "BUY" : "SELL"), (ema3weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMAW.add(period);
                                rowEMAW.add(value);
                                rowEMAW.add(decision);

                                predictionRowsEMAW.add(new PredictionRow(rowEMAW));
                            }

                            if (ema5weekly != null) {
                                ArrayList<PredictionValue> rowEMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 5", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema5weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema5weekly <= currentPrice ? "BUY" : "SELL"), (ema5weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMAW.add(period);
                                rowEMAW.add(value);
                                rowEMAW.add(decision);

                                predictionRowsEMAW.add(new PredictionRow(rowEMAW));
                            }

                            if (ema10weekly != null) {
                                ArrayList<PredictionValue> rowEMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 10", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema10weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema10weekly <= currentPrice ? "BUY" : "SELL"), (ema10weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMAW.add(period);
                                rowEMAW.add(value);
                                rowEMAW.add(decision);

                                predictionRowsEMAW.add(new PredictionRow(rowEMAW));
                            }

                            if (ema21weekly != null) {
                                ArrayList<PredictionValue> rowEMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 21", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema21weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema21weekly <= currentPrice ? "BUY" : "SELL"), (ema21weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMAW.add(period);
                                rowEMAW.add(value);
                                rowEMAW.add(decision);

                                predictionRowsEMAW.add(new PredictionRow(rowEMAW));
                            }

                            if (ema50weekly != null) {
                                ArrayList<PredictionValue> rowEMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 50", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema50weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema50weekly <= currentPrice ? "BUY" : "SELL"), (ema50weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMAW.add(period);
                                rowEMAW.add(value);
                                rowEMAW.add(decision);

                                predictionRowsEMAW.add(new PredictionRow(rowEMAW));
                            }

                            if (ema100weekly != null) {
                                ArrayList<PredictionValue> rowEMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 100", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema100weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema100weekly <= currentPrice ? "BUY" : "SELL"), (ema100weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMAW.add(period);
                                rowEMAW.add(value);
                                rowEMAW.add(decision);

                                predictionRowsEMAW.add(new PredictionRow(rowEMAW));
                            }

                            if (ema200weekly != null) {
                                ArrayList<PredictionValue> rowEMAW = new ArrayList<>();

                                PredictionValue period = new PredictionValue("EMA 200", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(ema200weekly, currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue decision = new PredictionValue((ema200weekly <= currentPrice ? "BUY" : "SELL"), (ema200weekly <= currentPrice ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red)), 14);

                                rowEMAW.add(period);
                                rowEMAW.add(value);
                                rowEMAW.add(decision);

                                predictionRowsEMAW.add(new PredictionRow(rowEMAW));
                            }

                            PredictionSection predictionSectionEMAW = new PredictionSection("WEEKLY EXPONENTIAL MOVING AVERAGE (EMA)", rowsHeightsEMAW, headersEMAW, predictionRowsEMAW);
                            weeklyExponentialMAView = new PredictionsSectionView(CoinActivity.this, predictionSectionEMAW);

                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            weeklyExponentialMAView = null;
                        }


                            //Oscillators
                        try{
                            ArrayList<Integer> rowsHeightsOscilators = new ArrayList<>();
                            rowsHeightsOscilators.add(50);
                            rowsHeightsOscilators.add(20);
                            rowsHeightsOscilators.add(25);

                            ArrayList<String> headersOscilators = new ArrayList<>();
                            headersOscilators.add("NAME");
                            headersOscilators.add("VALUE");
                            headersOscilators.add("ACTION");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsOscilators = new ArrayList<>();

                                for(int i=0;i<oscillatorsValueArray.size();i++){
                                    ArrayList<PredictionValue> rowOscilator = new ArrayList<>();

                                    PredictionValue period = new PredictionValue(oscillatorsNameArray.get(i), getResources().getColor(R.color.colorV2white), 14);
                                    PredictionValue value = new PredictionValue(CurrencyConverter.formatAmountToString(oscillatorsValueArray.get(i),true,false,false,null,tempCurrency), getResources().getColor(R.color.colorV2white), 14);
                                    PredictionValue decision = new PredictionValue(oscillatorsSentimentArray.get(i), (oscillatorsSentimentArray.get(i).equals("BUY") ? getResources().getColor(R.color.colorV2green) :
                                            (oscillatorsSentimentArray.get(i).equals("SELL") ? getResources().getColor(R.color.colorV2red) : getResources().getColor(R.color.colorV2gold))), 14);

                                    rowOscilator.add(period);
                                    rowOscilator.add(value);
                                    rowOscilator.add(decision);

                                    predictionRowsOscilators.add(new PredictionRow(rowOscilator));
                                }

                            PredictionSection predictionSectionOscilator = new PredictionSection("OSCILLATORS", rowsHeightsOscilators, headersOscilators, predictionRowsOscilators);
                            oscillatorsView = new PredictionsSectionView(CoinActivity.this, predictionSectionOscilator);

                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            oscillatorsView = null;
                        }


                            //Support levels
                        try{
                            ArrayList<Integer> rowsHeightsSupportLevels = new ArrayList<>();
                            rowsHeightsSupportLevels.add(10);
                            rowsHeightsSupportLevels.add(30);
                            rowsHeightsSupportLevels.add(20);

                            ArrayList<String> headersSupportLevels = new ArrayList<>();
                            headersSupportLevels.add("LEVEL");
                            headersSupportLevels.add("VALUE");
                            headersSupportLevels.add("STRENGTH");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsSupportLevels = new ArrayList<>();

                                ArrayList<PredictionValue> supportLevels = new ArrayList<>();

                                PredictionValue neutral = new PredictionValue("1", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue supp1 = new PredictionValue(CurrencyConverter.convertValueToString(support1,currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue notMatter1 = new PredictionValue("Moderate", getResources().getColor(R.color.colorV2green), 14);

                                supportLevels.add(neutral);
                                supportLevels.add(supp1);
                                supportLevels.add(notMatter1);

                                predictionRowsSupportLevels.add(new PredictionRow(supportLevels));

                                ArrayList<PredictionValue> supportLevels2 = new ArrayList<>();

                                PredictionValue neutral2 = new PredictionValue("2", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue supp2 = new PredictionValue(CurrencyConverter.convertValueToString(support2,currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue notMatter2 = new PredictionValue("Strong", getResources().getColor(R.color.colorV2green), 14);

                                supportLevels2.add(neutral2);
                                supportLevels2.add(supp2);
                                supportLevels2.add(notMatter2);

                                predictionRowsSupportLevels.add(new PredictionRow(supportLevels2));

                                ArrayList<PredictionValue> supportLevels3 = new ArrayList<>();

                                PredictionValue neutral3 = new PredictionValue("3", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue supp3 = new PredictionValue(CurrencyConverter.convertValueToString(support3,currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue notMatter3 = new PredictionValue("Very Strong", getResources().getColor(R.color.colorV2green), 14);

                                supportLevels3.add(neutral3);
                                supportLevels3.add(supp3);
                                supportLevels3.add(notMatter3);

                                predictionRowsSupportLevels.add(new PredictionRow(supportLevels3));

                            PredictionSection predictionSectionSupportLevels = new PredictionSection("SUPPORT LEVEL", rowsHeightsSupportLevels, headersSupportLevels, predictionRowsSupportLevels);
                            supportLevelView = new PredictionsSectionView(CoinActivity.this, predictionSectionSupportLevels);

                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            supportLevelView = null;
                        }


                            //Resistance levels
                        try{
                            ArrayList<Integer> rowsHeightsResistanceLevels = new ArrayList<>();
                            rowsHeightsResistanceLevels.add(10);
                            rowsHeightsResistanceLevels.add(30);
                            rowsHeightsResistanceLevels.add(20);

                            ArrayList<String> headersResistanceLevels = new ArrayList<>();
                            headersResistanceLevels.add("LEVEL");
                            headersResistanceLevels.add("VALUE");
                            headersResistanceLevels.add("STRENGTH");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsResistanceLevels = new ArrayList<>();

                                ArrayList<PredictionValue> resistanceLevels = new ArrayList<>();

                                PredictionValue neutral = new PredictionValue("1", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue supp1 = new PredictionValue(CurrencyConverter.convertValueToString(resistance1,currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue notMatter1 = new PredictionValue("Moderate", getResources().getColor(R.color.colorV2red), 14);

                                resistanceLevels.add(neutral);
                                resistanceLevels.add(supp1);
                                resistanceLevels.add(notMatter1);

                                predictionRowsResistanceLevels.add(new PredictionRow(resistanceLevels));

                                ArrayList<PredictionValue> resistanceLevels2 = new ArrayList<>();

                                PredictionValue neutral2 = new PredictionValue("2", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue supp2 = new PredictionValue(CurrencyConverter.convertValueToString(resistance2,currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue notMatter2 = new PredictionValue("Strong", getResources().getColor(R.color.colorV2red), 14);

                                resistanceLevels2.add(neutral2);
                                resistanceLevels2.add(supp2);
                                resistanceLevels2.add(notMatter2);

                                predictionRowsResistanceLevels.add(new PredictionRow(resistanceLevels2));

                                ArrayList<PredictionValue> resistanceLevels3 = new ArrayList<>();

                                PredictionValue neutral3 = new PredictionValue("3", getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue supp3 = new PredictionValue(CurrencyConverter.convertValueToString(resistance3,currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue notMatter3 = new PredictionValue("Very Strong", getResources().getColor(R.color.colorV2red), 14);

                                resistanceLevels3.add(neutral3);
                                resistanceLevels3.add(supp3);
                                resistanceLevels3.add(notMatter3);

                                predictionRowsResistanceLevels.add(new PredictionRow(resistanceLevels3));

                            PredictionSection predictionSectionResistanceLevels = new PredictionSection("RESISTANCE LEVEL", rowsHeightsResistanceLevels, headersResistanceLevels, predictionRowsResistanceLevels);
                            resistanceLevelView = new PredictionsSectionView(CoinActivity.this, predictionSectionResistanceLevels);

                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            resistanceLevelView = null;
                        }

                            //Forecast
                        try{
                            ArrayList<Integer> rowsHeightsForecast = new ArrayList<>();
                            rowsHeightsForecast.add(40);
                            rowsHeightsForecast.add(40);
                            rowsHeightsForecast.add(35);

                            ArrayList<String> headersForecast = new ArrayList<>();
                            headersForecast.add("DATE");
                            headersForecast.add("PRICE");
                            headersForecast.add("CHANGE");

                            //ROWS
                            ArrayList<PredictionRow> predictionRowsForecast = new ArrayList<>();



                            for (int i = 0; i < forecastPrice.size(); i++) {
                                ArrayList<PredictionValue> dateForecast = new ArrayList<>();

                                PredictionValue date = new PredictionValue(DateConverter.getFormattedDateFromLong(forecastDate.get(i) * 1000, "MMM dd, yyyy"), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue value = new PredictionValue(CurrencyConverter.convertValueToString(forecastPrice.get(i), currency), getResources().getColor(R.color.colorV2white), 14);
                                PredictionValue perc = new PredictionValue(CurrencyConverter.formatPercentage(forecastChange.get(i), 2), forecastChange.get(i) >= 0 ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red), 14);


                                dateForecast.add(date);
                                dateForecast.add(value);
                                dateForecast.add(perc);

                                predictionRowsForecast.add(new PredictionRow(dateForecast));
                            }

                            PredictionSection predictionSectionForecast = new PredictionSection("FORECAST FOR THE NEXT 30 DAYS", rowsHeightsForecast, headersForecast, predictionRowsForecast);
                            forecastView = new PredictionsSectionView(CoinActivity.this, predictionSectionForecast);

                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            forecastView = null;
                        }

                    }
                catch (Exception e){
                    if(refresh) swipeContainerPrediction.setRefreshing(false);
                    //NOT ENOUGH DATA, SHOW NOT ENOUGH DATA
                    TextView errorLabel = new TextView(CoinActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(MainApplication.convertDpToPixel(100, CoinActivity.this), MainApplication.convertDpToPixel(20, CoinActivity.this), MainApplication.convertDpToPixel(100, CoinActivity.this), MainApplication.convertDpToPixel(0, CoinActivity.this));
                    errorLabel.setLayoutParams(params);
                    errorLabel.setText(getResources().getString(R.string.there_s_currently_not_enough_data_to_make_price_prediction));
                    errorLabel.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    errorLabel.setTextSize(14);
                    errorLabel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                    layoutPredictionsData.removeAllViews();
                    layoutPredictionsData.addView(errorLabel);


                    e.printStackTrace();
                    return false;
                }

                        //Adding views
                        if(refresh) swipeContainerPrediction.setRefreshing(false);
                        layoutPredictionsData.removeAllViews();
                        layoutPredictionsData.addView(lineChartSectionView);
                        layoutPredictionsData.addView(detailsSectionView);
                        layoutPredictionsData.addView(progressBarSectionView);
                        layoutPredictionsData.addView(dailySimpleMAView);
                        layoutPredictionsData.addView(dailyExponentialMAView);
                        layoutPredictionsData.addView(weeklySimpleMAView);
                        layoutPredictionsData.addView(weeklyExponentialMAView);
                        layoutPredictionsData.addView(oscillatorsView);
                        layoutPredictionsData.addView(supportLevelView);
                        layoutPredictionsData.addView(resistanceLevelView);
                        layoutPredictionsData.addView(forecastView);

                        layoutPredictionsData.invalidate();

            }
            catch (Exception e){
                if(refresh) swipeContainerPrediction.setRefreshing(false);
                //NOT ENOUGH DATA, SHOW NOT ENOUGH DATA
                TextView errorLabel = new TextView(CoinActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(MainApplication.convertDpToPixel(100,CoinActivity.this),MainApplication.convertDpToPixel(20,CoinActivity.this),MainApplication.convertDpToPixel(100,CoinActivity.this),MainApplication.convertDpToPixel(0,CoinActivity.this));
                errorLabel.setLayoutParams(params);
                errorLabel.setText(getResources().getString(R.string.there_s_currently_not_enough_data_to_make_price_prediction));
                errorLabel.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                errorLabel.setTextSize(14);
                errorLabel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                layoutPredictionsData.removeAllViews();
                layoutPredictionsData.addView(errorLabel);


                e.printStackTrace();
            }

                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(refresh) swipeContainerPrediction.setRefreshing(false);
                //NOT ENOUGH DATA, SHOW NOT ENOUGH DATA
                TextView errorLabel = new TextView(CoinActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(MainApplication.convertDpToPixel(100,CoinActivity.this),MainApplication.convertDpToPixel(20,CoinActivity.this),MainApplication.convertDpToPixel(100,CoinActivity.this),MainApplication.convertDpToPixel(0,CoinActivity.this));
                errorLabel.setLayoutParams(params);
                errorLabel.setText(getResources().getString(R.string.there_s_currently_not_enough_data_to_make_price_prediction));
                errorLabel.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                errorLabel.setTextSize(14);
                errorLabel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                layoutPredictionsData.removeAllViews();
                layoutPredictionsData.addView(errorLabel);

                return false;
            }
        });
    }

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
                adapterNews = null;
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

    private void setupData() {
        try {
            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("push", coin.getSymbol() + " " + coin.getDisplay_symbol());
            }
            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("push", coin.toString());
            }

            textToolbarTitle.setText(coin.getName());

            if (coin.getShortname() != null) {
                String url = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                Glide.with(this).load(url).into(imageCoin);
            }

            if (!touched) {
                try {
                    setupHeaderValues();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            textLinePrice.setText(CurrencyConverter.convertValueToString(coin.getLast_price_usd(), tempCurrency));
            if (Constants.CRYPTO_CURRENCY_LIST.contains(tempCurrency) && coin.getSymbol().equals(tempCurrency)) {
                textLinePrice.setText(CurrencyConverter.formatAmountToString(1.0, tempCurrency));
            }

            if (MainApplication.getInstance().isCoinStarred(coin.getSymbol()))
                imageStarred.setImageDrawable(getResources().getDrawable(R.drawable.star_yellow));
            else
                imageStarred.setImageDrawable(getResources().getDrawable(R.drawable.star_gray_full));

            try {
                if (coin.getSupply() != null && coin.getLast_price_usd() != null && coin.getSupply() != 0 && coin.getLast_price_usd() != 0) {
                    textLineMarketCap.setText(CurrencyConverter.convertValueToString(coin.getSupply() * coin.getLast_price_usd(), tempCurrency));
                    textLineMarketCapRank.setText(coin.getMarket_cap_rank_number() != null ? (" (#" + coin.getMarket_cap_rank_number() + ")") : "");
                } else {
                    textLineMarketCap.setText("—");
                    textLineMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    textLineMarketCapRank.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (coin.getSupply() != null && coin.getSupply() != 0) {
                    textLineCirculatingSupply.setText(CurrencyConverter.formatAmountToString(
                            coin.getSupply().doubleValue(),
                            true,
                            false,
                            false,
                            null,
                            tempCurrency));
                } else {
                    textLineCirculatingSupply.setText("—");
                    textLineCirculatingSupply.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (coin.getVolume() != null && coin.getVolume() > 0) {
                textLineVolume.setText(CurrencyConverter.convertValueToString(coin.getVolume(), tempCurrency));
                textLineVolume.setTextColor(getResources().getColor(R.color.colorButtonText));
            } else if (coin.getVolume_24_usd() != null && coin.getVolume_24_usd() > 0) {
                textLineVolume.setText(CurrencyConverter.convertValueToString(coin.getVolume_24_usd(), tempCurrency));
                textLineVolume.setTextColor(getResources().getColor(R.color.colorButtonText));
            } else {
                textLineVolume.setText("—");
                textLineVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            }

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setupHeaderValues() {
        String currentPriceText = CurrencyConverter.convertValueToString(coin.getLast_price_usd(), tempCurrency);

        Double value = coin.getLast_price_usd();
        if (Constants.CRYPTO_CURRENCY_LIST.contains(tempCurrency) && coin.getSymbol().equals(tempCurrency)) {
            currentPriceText = CurrencyConverter.formatAmountToString(1.0, tempCurrency);
            value = 1.0;
        }

        setValueWithChangesHandler(currentPriceText, value, textCurrentPrice);

        Double primaryChange = getPercentage();
        // when BTC or ETH is the selected currency, the change is taken against that coin
        if (!period.equals("ALL") && tempCurrency.equals("BTC")) {
            primaryChange = CurrencyConverter.getPercentage(coin, period, "BTC");
        } else if (!period.equals("ALL") && tempCurrency.equals("ETH")) {
            primaryChange = CurrencyConverter.getPercentage(coin, period, "ETH");
        }
        try {
            if (primaryChange != null && primaryChange >= 0) {
                imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up_green));
                textChangePercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                textChangePercent.setText(CurrencyConverter.formatPercentage(primaryChange, 2, false));
            } else if (primaryChange != null) {
                imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_red));
                textChangePercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                textChangePercent.setText(CurrencyConverter.formatPercentage(primaryChange, 2, false));
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        try {
            if (!period.equals("ALL")) {
                if (coin.getSymbol().equals("BTC")) {
                    textBitcoinValue.setText(CurrencyConverter.formatAmountToString(1.0, "BTC"));
                } else {
                    textBitcoinValue.setText(CurrencyConverter.formatAmountToString(CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), "BTC"), "BTC"));
                }
                if (coin.getSymbol().equals("ETH")) {
                    textEthereumValue.setText(CurrencyConverter.formatAmountToString(1.0, "ETH"));
                } else {
                    textEthereumValue.setText(CurrencyConverter.formatAmountToString(CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), "ETH"), "ETH"));
                }

                Double rate = CurrencyConverter.getPercentage(coin, period, "ETH");
                if (rate != null && rate >= 0) {
                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                } else {
                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                }
                textEthereumPercent.setText(CurrencyConverter.formatPercentage(rate, 2));

                rate = CurrencyConverter.getPercentage(coin, period, "BTC");
                if (rate != null && rate >= 0) {
                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                } else {
                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                }
                textBitcoinPercent.setText(CurrencyConverter.formatPercentage(rate, 2));
            } else {
                if (coin.getSymbol().equals("BTC"))
                    textBitcoinValue.setText(CurrencyConverter.formatAmountToString(1.0, "BTC"));
                else
                    textBitcoinValue.setText(CurrencyConverter.formatAmountToString(CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), "BTC"), "BTC"));

                if (coin.getSymbol().equals("ETH"))
                    textEthereumValue.setText(CurrencyConverter.formatAmountToString(1.0, "ETH"));
                else
                    textEthereumValue.setText(CurrencyConverter.formatAmountToString(CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), "ETH"), "ETH"));
            }
        } catch (Exception e) {
            textBitcoinPercent.setText("");
            textEthereumPercent.setText("");
            textBitcoinValue.setText("");
            textEthereumValue.setText("");
            e.printStackTrace();
        }

        try {
            if (period.equals("1H")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("1H"));
            } else if (period.equals("1D")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("1D"));
            } else if (period.equals("7D")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("7D"));
            } else if (period.equals("30D")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("30D"));
            } else if (period.equals("90D")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("90D"));
            } else if (period.equals("180D")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("180D"));
            } else if (period.equals("365D")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("365D"));
            } else if (period.equals("3Y")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("3Y"));
            } else if (period.equals("5Y")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("5Y"));
            } else if (period.equals("YTD")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("YTD"));
            } else if (period.equals("ALL")) {
                textLastPeriod.setText(MainApplication.getInstance().getPeriodChange("ALL"));
            } else {
                textLastPeriod.setText("");
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void eraseGraph() {
        showLoadingChart(true);
        ChartAdapter adapter = new ChartAdapter(new float[]{}, 0);
        adapter.notifyDataSetChanged();
        graphDrawn = false;
        skip = true;
    }

    private void setValueWithChangesHandler(final String newValue, Double newPrice, final TextView textView) {
        try {
            if (oldValue != null && !oldValue.equals(newValue)) {

                int textColor;
                if (oldPrice > newPrice) {
                    textColor = getResources().getColor(R.color.colorV2red);
                } else {
                    textColor = getResources().getColor(R.color.colorV2green);
                }

                if (oldValue.length() == newValue.length()) {
                    String sameValue = "";
                    String differentValue = "";
                    for (int i = 0; i < newValue.length(); i++) {
                        if (differentValue.isEmpty() && oldValue.substring(i, i + 1).equals(newValue.substring(i, i + 1))) {
                            sameValue += newValue.substring(i, i + 1);
                        } else {
                            differentValue += newValue.substring(i, i + 1);
                        }
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    SpannableString greenSpannable = new SpannableString(sameValue);
                    greenSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTextHeader)), 0, greenSpannable.length(), 0);
                    builder.append(greenSpannable);

                    SpannableString redSpannable = new SpannableString(differentValue);
                    redSpannable.setSpan(new ForegroundColorSpan(textColor), 0, redSpannable.length(), 0);

                    builder.append(redSpannable);

                    textView.setText(builder, TextView.BufferType.SPANNABLE);

                    if (timerColoring != null) {
                        timerColoring.cancel();
                    }
                    timerColoring = new Timer();
                    timerColoring.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Thread(new Runnable() {
                                    @Override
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
                    }, 500);
                } else {
                    textView.setText(newValue);
                }
            } else if (oldValue == null) {
                textView.setText(newValue);
            }
            oldValue = newValue;
            oldPrice = newPrice;
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    // Draws either the candlestick or the line chart for the selected period and updates the percentage labels.
    private void setupGraph(boolean loading, boolean setupForChartView) {
        try {
            if (Constants.SHOW_LOGS)
                LogInterface.INSTANCE.writeLog("GRAPH", "show period " + period + " firstCall " + loading + " skip " + setupForChartView);
            if (setupForChartView) {
                return;
            }
            if (period.equals("ALL")) {
                textChangePercent.setText("");
            }
            if (showCandleStickGraph) {
                if (!period.equals("1H"))
                    candleCoin.setNoDataText(getString(R.string.loading_three_dots));
                coin.getCandleBigData(period, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        try {
                            ArrayList<CandleEntry> responses = (ArrayList<CandleEntry>) msg.obj;
                            ArrayList<Float> xForGraph = new ArrayList<>();

                            getLowHighValuesForCandles(responses);

                            if (responses.size() == 0) {
                                if (Constants.SHOW_LOGS)
                                    LogInterface.INSTANCE.writeLog("GRAPH", "no data to show period " + period);

                                // Hide loading screen for example 1h not available
                                if (period.equals("1H")) {
                                    candleCoin.setNoDataText(getString(R.string._1h_chart_not_available));
                                    candleCoin.setData(null);
                                    candleCoin.invalidate();
                                }
                                showLoadingChart(false);
                                return false;
                            }
                            int cont = 0;
                            for (CandleEntry response : responses) {

                                xForGraph.add(cont, response.getX() - Constants.GRAPH_SUBSTRACT_AMOUNT);

                                response.setClose((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getClose(), tempCurrency).doubleValue());
                                response.setOpen((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getOpen(), tempCurrency).doubleValue());
                                response.setLow((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getLow(), tempCurrency).doubleValue());
                                response.setHigh((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getHigh(), tempCurrency).doubleValue());

                                response.setX(cont);
                                response.setY((float) CurrencyConverter.convertValueToOtherCurrency((double) response.getY(), tempCurrency).doubleValue());
                                cont++;
                            }
                            if (loading)
                                showLoadingChart(false);

                            if (responses == null) {
                                responses = new ArrayList<>();
                                responses.add(new CandleEntry(0f, 0f, 0f, 0f, 0f));
                            } else {
                                if (responses.size() == 0) {
                                    responses.add(new CandleEntry(0f, 0f, 0f, 0f, 0f));
                                }
                            }

                            Double percentage = getPercentage();
                            if (!period.equals("ALL") && tempCurrency.equals("BTC")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "BTC");
                            } else if (!period.equals("ALL") && tempCurrency.equals("ETH")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "ETH");
                            }

                            if (period.equals("ALL")) {
                                try {
                                    percentage = ((coin.getLast_price_usd() - Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) / Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) * 100;
                                } catch (Exception e) {
                                    percentage = ((Double.valueOf(responses.get(responses.size() - 1).getClose()) - Double.valueOf(responses.get(0).getClose())) / Double.valueOf(responses.get(0).getClose())) * 100;
                                    ExtensionsKt.printStackTrace(e);
                                }
                                if (percentage != null && percentage >= 0) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up_green));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                } else if (percentage != null) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_red));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                }

                                Double ethPercentage = getAllPeriodPercentage("ETH", percentage);
                                if (ethPercentage != null && ethPercentage >= 0) {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textEthereumPercent.setText(CurrencyConverter.formatPercentage(ethPercentage, 2));

                                Double btcPercentage = getAllPeriodPercentage("BTC", percentage);
                                if (btcPercentage != null && btcPercentage >= 0) {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textBitcoinPercent.setText(CurrencyConverter.formatPercentage(btcPercentage, 2));


                            }

                            if (responses == null || responses.size() == 0) {
                                return false;
                            }

                            Integer total = responses.size();
                            CandleDataSet lineDataSet = new CandleDataSet(responses, null);
                            lineDataSet.setColor(getResources().getColor(R.color.colorAccent));
                            lineDataSet.setShadowColor(getResources().getColor(R.color.colorAccent));
                            lineDataSet.setDecreasingColor(getResources().getColor(R.color.colorChartRedLine));
                            lineDataSet.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                            lineDataSet.setIncreasingColor(getResources().getColor(R.color.colorChartGreenLine));
                            lineDataSet.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                            lineDataSet.setShadowColorSameAsCandle(true);
                            lineDataSet.setNeutralColor(getResources().getColor(R.color.colorAccent));
                            lineDataSet.setDrawValues(false);
                            lineDataSet.setBarSpace(0.1f);
                            CandleData lineData = new CandleData(lineDataSet);

                            candleCoin.getXAxis().setEnabled(false);

                            XAxis xAxis = candleCoin.getXAxis();
                            xAxis.setAvoidFirstLastClipping(true);
                            xAxis.setCenterAxisLabels(false);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
                            xAxis.setGridColor(getResources().getColor(R.color.colorChartRedLine));
                            xAxis.setValueFormatter(new DateAxisFormatter(period, xForGraph));

                            YAxis yAxis = candleCoin.getAxisLeft();
                            yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                            yAxis.setValueFormatter(new CurrencyAxisFormatter(tempCurrency));
                            yAxis.setLabelCount(5, true);

                            if (period.equals("1H")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("1D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("7D")) {
                                xAxis.setLabelCount(7, true);
                            } else if (period.equals("30D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("90D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("180D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("365D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("3Y")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("5Y")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("YTD")) {
                                xAxis.setLabelCount(6, true);
                            } else {
                                xAxis.setLabelCount(5, true);
                            }
                            xAxis.setDrawGridLines(false);
                            candleCoin.getAxisRight().setEnabled(false);
                            candleCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                            candleCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                            candleCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                            candleCoin.getAxisLeft().setXOffset(0f);
                            candleCoin.getAxisLeft().setYOffset(-5f);
                            candleCoin.getLegend().setEnabled(false);
                            candleCoin.setNoDataText("");
                            candleCoin.getDescription().setText("");

                            if (!graphDrawn) {
                                if (loading) {
                                    showLoadingChart(false);
                                }
                                graphDrawn = true;
                                skip = false;
                            }

                            CustomPriceMarkerView mv = new CustomPriceMarkerView(CoinActivity.this, tempCurrency, R.layout.tv_content, period, xForGraph, candleCoin);
                            candleCoin.setMarker(mv);
                            candleCoin.setExtraTopOffset(72f);

                            // enable / disable interactions with the chart
                            candleCoin.setDragEnabled(true);
                            candleCoin.setTouchEnabled(true);
                            candleCoin.setScaleEnabled(false);
                            candleCoin.setData(lineData);
                            candleCoin.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                @Override
                                public void onValueSelected(Entry e, Highlight h) {

                                }

                                @Override
                                public void onNothingSelected() {

                                }
                            });
                            candleCoin.setOnChartGestureListener(new OnChartGestureListener() {
                                @Override
                                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = true;
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if (touched) {
                                                            layoutGeneral.setScrollingEnabled(false);
                                                        }
                                                    } catch (Exception e) {
                                                        ExtensionsKt.printStackTrace(e);
                                                    }
                                                }
                                            });
                                        }
                                    }, Constants.SCROLL_LOCK_DELAY);
                                    imageChartGraph.setVisibility(View.GONE);
                                    imageChartCandle.setVisibility(View.GONE);
                                    imageFullscreenGraph.setVisibility(View.GONE);
                                }

                                @Override
                                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = false;
                                    layoutGeneral.setScrollingEnabled(true);
                                    setupHeaderValues();
                                    imageChartGraph.setVisibility(View.VISIBLE);
                                    imageChartCandle.setVisibility(View.VISIBLE);
                                    imageFullscreenGraph.setVisibility(View.VISIBLE);
                                    candleCoin.highlightValues(null);
                                }

                                @Override
                                public void onChartLongPressed(MotionEvent me) {

                                }

                                @Override
                                public void onChartDoubleTapped(MotionEvent me) {

                                }

                                @Override
                                public void onChartSingleTapped(MotionEvent me) {

                                }

                                @Override
                                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                                }

                                @Override
                                public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                                }

                                @Override
                                public void onChartTranslate(MotionEvent me, float dX, float dY) {

                                }
                            });
                            candleCoin.invalidate();

                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    }
                }, tempCurrency);

            } else {


                final Handler.Callback drawGraph = new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "getJsonArrayGraph end " + period);
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "show period " + period);
                        try {

                            ArrayList<Entry> entries = new ArrayList<>();

                            if (msg.obj instanceof List) {
                                entries = (ArrayList<Entry>) msg.obj;
                            } else if (msg.obj instanceof String) {
                                JSONArray jsonArray = new JSONArray(msg.obj.toString());
                                Integer unixTime = (int) (System.currentTimeMillis() / 1000L);
                                Integer timeStamp = 0;
                                if (period.equals("1H")) {
                                    timeStamp = unixTime - 3600;
                                } else if (period.equals("1D")) {
                                    timeStamp = unixTime - (3600 * 24);
                                } else if (period.equals("7D")) {
                                    timeStamp = unixTime - (3600 * 24 * 7);
                                } else if (period.equals("30D")) {
                                    timeStamp = unixTime - (3600 * 24 * 30);
                                } else if (period.equals("90D")) {
                                    timeStamp = unixTime - (3600 * 24 * 90);
                                } else if (period.equals("180D")) {
                                    timeStamp = unixTime - (3600 * 24 * 180);
                                } else if (period.equals("365D")) {
                                    timeStamp = unixTime - (3600 * 24 * 365);
                                } else if (period.equals("3Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 3);
                                } else if (period.equals("5Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 5);
                                } else if (period.equals("ALL")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 15);
                                } else if (period.equals("YTD")) {
                                    Calendar now = Calendar.getInstance();
                                    timeStamp = unixTime - (now.get(Calendar.DAY_OF_YEAR) * 24 * 60 * 60);
                                } else {
                                    timeStamp = 0;
                                }

                                ArrayList<GraphPoint> graphPointList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Long timestamp = jsonArray.getJSONArray(i).getLong(0);
                                    Double price = jsonArray.getJSONArray(i).getDouble(1);
                                    GraphPoint graphPoint = new GraphPoint();
                                    graphPoint.setTime(timestamp);
                                    graphPoint.setPrice(price);

                                    graphPointList.add(graphPoint);
                                }


                                unixTime = (int) (System.currentTimeMillis() / 1000L);
                                timeStamp = 0;
                                if (period.equals("1H")) {
                                    timeStamp = unixTime - 3600;
                                } else if (period.equals("1D")) {
                                    timeStamp = unixTime - (3600 * 24);
                                } else if (period.equals("7D")) {
                                    timeStamp = unixTime - (3600 * 24 * 7);
                                } else if (period.equals("30D")) {
                                    timeStamp = unixTime - (3600 * 24 * 30);
                                } else if (period.equals("90D")) {
                                    timeStamp = unixTime - (3600 * 24 * 90);
                                } else if (period.equals("180D")) {
                                    timeStamp = unixTime - (3600 * 24 * 180);
                                } else if (period.equals("365D")) {
                                    timeStamp = unixTime - (3600 * 24 * 365);
                                } else if (period.equals("3Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 3);
                                } else if (period.equals("5Y")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 5);
                                } else if (period.equals("ALL")) {
                                    timeStamp = unixTime - (3600 * 24 * 365 * 15);
                                } else if (period.equals("YTD")) {
                                    Calendar now = Calendar.getInstance();
                                    timeStamp = unixTime - (now.get(Calendar.DAY_OF_YEAR) * 24 * 60 * 60);
                                } else {
                                    timeStamp = 0;
                                }
                                ArrayList<GraphPoint> points = new ArrayList<>();
                                if (graphPointList.size() == 0) {
                                    Coin coinData = MainApplication.getInstance().getCoinsCopy(coin.getSymbol());
                                    if (coinData != null)
                                        graphPointList = coinData.getGraphPoints(period);
                                    else
                                        graphPointList = new ArrayList<>();
                                }

                                for (GraphPoint graphPoint : graphPointList) {
                                    if (timeStamp <= graphPoint.getTime()) {
                                        float newValue = graphPoint.getPrice().floatValue();
                                        if (tempCurrency.equals(coin.getSymbol())) {
                                            newValue = coin.getLast_price_usd().floatValue();
                                        }
                                        entries.add(new Entry(graphPoint.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT, newValue));
                                    }
                                }
                            }

                            for (Entry entry : entries) {
                                entry.setY((float) CurrencyConverter.convertValueToOtherCurrency((double) entry.getY(), tempCurrency).doubleValue());
                            }

                            if (entries.size() == 0) {
                                if (Constants.SHOW_LOGS)
                                    LogInterface.INSTANCE.writeLog("GRAPH", "no data to show period " + period);
                                // If it is the first call to the endpoint, wait 500 ms to try again
                                if (loading) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                CoinActivity.this.runOnUiThread(new Thread(new Runnable() {
                                                    public void run() {
                                                        try {
                                                            setupGraph(false, false);
                                                        } catch (Exception e) {
                                                            ExtensionsKt.printStackTrace(e);
                                                        }
                                                    }
                                                }));
                                            } catch (Exception e) {
                                                ExtensionsKt.printStackTrace(e);
                                            }
                                        }
                                    }, 500);
                                }
                                return false;
                            } else {
                                responseIsDone = true;
                                responseForPeriod = "";
                            }

                            getLowHighValuesForGraph(entries);

                            if (loading)
                                showLoadingChart(false);

                            if (entries == null) {
                                entries = new ArrayList<>();
                                entries.add(new Entry(0f, 0f));
                            } else {
                                if (entries.size() == 0) {
                                    entries.add(new Entry(0f, 0f));
                                }
                            }

                            if (entries == null || entries.size() == 0) {
                                return false;
                            }

                            // A single point can't be drawn as a line
                            if (entries.size() <= 1) {
                                chartCoin.setNoDataText(getString(R.string.chart_not_available));
                                chartCoin.clear();
                                return false;
                            }

                            LineDataSet lineDataSet = new LineDataSet(entries, null);

                            Double percentage = getPercentage();

                            if (!period.equals("ALL") && tempCurrency.equals("BTC")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "BTC");
                            } else if (!period.equals("ALL") && tempCurrency.equals("ETH")) {
                                percentage = CurrencyConverter.getPercentage(coin, period, "ETH");
                            }


                            if (period.equals("ALL")) {

                                try {
                                    percentage = ((coin.getLast_price_usd() - Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) / Double.parseDouble(coinDetails.getInitial_data().getPrice_usd())) * 100;
                                } catch (Exception e) {
                                    percentage = ((Double.valueOf(entries.get(entries.size() - 1).getY()) - Double.valueOf(entries.get(0).getY())) / Double.valueOf(entries.get(0).getY())) * 100;
                                    ExtensionsKt.printStackTrace(e);
                                }

                                if (Double.isInfinite(percentage)) {
                                    percentage = ((Double.valueOf(entries.get(entries.size() - 1).getY()) - Double.valueOf(entries.get(0).getY())) / Double.valueOf(entries.get(0).getY())) * 100;
                                }


                                if (percentage != null && percentage >= 0) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up_green));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                } else if (percentage != null) {
                                    imagePercentArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_red));
                                    textChangePercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, 2, false));
                                }


                                if (tempCurrency.equals("BTC")) {
                                    if (percentage != null && percentage >= 0) {
                                        textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    } else {
                                        textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    }
                                    textBitcoinPercent.setText(CurrencyConverter.formatPercentage(percentage, 2));
                                } else if (tempCurrency.equals("ETH")) {
                                    if (percentage != null && percentage >= 0) {
                                        textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                    } else {
                                        textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                    }
                                    textEthereumPercent.setText(CurrencyConverter.formatPercentage(percentage, 2));
                                }

                                Double ethPercentage = getAllPeriodPercentage("ETH", percentage);
                                if (ethPercentage != null && ethPercentage >= 0) {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textEthereumPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textEthereumPercent.setText(CurrencyConverter.formatPercentage(ethPercentage, 2));

                                Double btcPercentage = getAllPeriodPercentage("BTC", percentage);

                                if (btcPercentage != null && btcPercentage >= 0) {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));
                                } else {
                                    textBitcoinPercent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
                                }
                                textBitcoinPercent.setText(CurrencyConverter.formatPercentage(btcPercentage, 2));


                            }

                            if (percentage != null && percentage >= 0 && !period.equals("ATH")) {
                                lineDataSet.setColor(getResources().getColor(R.color.colorChartGreenLine));
                                lineDataSet.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
                            } else if (percentage == null && !period.equals("ATH")) {
                                lineDataSet.setColor(getResources().getColor(R.color.colorChartGreenLine));
                                lineDataSet.setFillColor(getResources().getColor(R.color.colorChartGreenLine));
                            } else {
                                lineDataSet.setColor(getResources().getColor(R.color.colorChartRedLine));
                                lineDataSet.setFillColor(getResources().getColor(R.color.colorChartRedLine));
                            }


                            if (period.equals("1H")) {
                                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                            } else {
                                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                            }
                            lineDataSet.setLineWidth(1.5f);
                            lineDataSet.setDrawFilled(true);
                            lineDataSet.setDrawCircles(false);
                            lineDataSet.setDrawValues(false);
                            lineDataSet.setFillFormatter(new DefaultFillFormatter());

                            LineData lineData = new LineData();

                            try {
                                Float x1 = entries.get(0).getX();
                                Float x2 = entries.get(1).getX();
                                Long hoursBeforeNow = MainApplication.getInstance().getPreferenceInterface().getPeriodInHours(period);
                                Long hoursAgo = System.currentTimeMillis() - (hoursBeforeNow * 3600000L);
                                DateConverter.getFormattedUtcDateFromLong(hoursAgo, "yyyy-MM-dd");

                                List<Entry> shadowEntries = new ArrayList<>();
                                Long since = (System.currentTimeMillis() / 1000L) - (hoursBeforeNow * 60 * 60) - Constants.GRAPH_SUBSTRACT_AMOUNT;
                                if (period.equals("ALL") && coinDetails.getTrading_since() != null) {
                                    since = DateConverter.getLongFromString(coinDetails.getTrading_since()) / 1000L - Constants.GRAPH_SUBSTRACT_AMOUNT;
                                }

                                Float diff = Math.abs(x1 - since);
                                if (period.equals("ALL") && coinDetails.getTrading_since() != null || !period.equals("ATH") && !period.equals("1H") && diff > (x2 - x1) * 2) {
                                    shadowEntries.add(new Entry(since, entries.get(0).getY()));
                                    shadowEntries.add(new Entry(entries.get(0).getX() - 1f, entries.get(0).getY()));

                                    LineDataSet lineDataSetShadow = new LineDataSet(shadowEntries, null);
                                    lineDataSetShadow.setLineWidth(0f);
                                    lineDataSetShadow.setDrawFilled(false);
                                    lineDataSetShadow.setDrawCircles(false);
                                    lineDataSetShadow.setDrawValues(false);
                                    lineDataSetShadow.setColor(getResources().getColor(android.R.color.transparent));
                                    lineDataSetShadow.setFillFormatter(new DefaultFillFormatter());
                                    lineData.addDataSet(lineDataSetShadow);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            lineData.addDataSet(lineDataSet);


                            chartCoin.getXAxis().setEnabled(false);

                            XAxis xAxis = chartCoin.getXAxis();
                            xAxis.setAvoidFirstLastClipping(true);
                            xAxis.setCenterAxisLabels(false);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setTextColor(getResources().getColor(R.color.colorButtonText));
                            xAxis.setGridColor(getResources().getColor(R.color.colorChartRedLine));
                            xAxis.setValueFormatter(new DateAxisFormatter(period));

                            YAxis yAxis = chartCoin.getAxisLeft();
                            yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                            yAxis.setValueFormatter(new CurrencyAxisFormatter(tempCurrency));

                            yAxis.setLabelCount(5, true);

                            if (period.equals("1H")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("1D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("7D")) {
                                xAxis.setLabelCount(7, true);
                            } else if (period.equals("30D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("90D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("180D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("365D")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("3Y")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("5Y")) {
                                xAxis.setLabelCount(6, true);
                            } else if (period.equals("YTD")) {
                                xAxis.setLabelCount(6, true);
                            } else {
                                xAxis.setLabelCount(5, true);
                            }
                            xAxis.setDrawGridLines(false);
                            chartCoin.getAxisRight().setEnabled(false);
                            chartCoin.getAxisLeft().setGridColor(getResources().getColor(R.color.colorV2borderColor));
                            chartCoin.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.colorV2borderColor));
                            chartCoin.getAxisLeft().setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                            chartCoin.getAxisLeft().setXOffset(0f);
                            chartCoin.getAxisLeft().setYOffset(-5f);
                            chartCoin.getLegend().setEnabled(false);
                            if (entries != null) {
                                if (entries.size() > 1) {
                                    chartCoin.setNoDataText("");
                                    chartCoin.getDescription().setText("");
                                }
                            }

                            if (!graphDrawn) {
                                showLoadingChart(false);
                                graphDrawn = true;
                                skip = false;
                            }

                            CustomPriceMarkerView mv = new CustomPriceMarkerView(CoinActivity.this, tempCurrency, R.layout.tv_content, period, null, chartCoin);
                            chartCoin.setMarker(mv);
                            chartCoin.setExtraTopOffset(72f);

                            // enable / disable interactions with the chart
                            chartCoin.setDragEnabled(true);
                            chartCoin.setTouchEnabled(true);
                            chartCoin.setScaleEnabled(false);
                            chartCoin.setData(lineData);
                            chartCoin.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                @Override
                                public void onValueSelected(Entry e, Highlight h) {

                                }

                                @Override
                                public void onNothingSelected() {

                                }
                            });

                            chartCoin.setOnChartGestureListener(new OnChartGestureListener() {
                                @Override
                                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = true;
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if (touched) {
                                                            layoutGeneral.setScrollingEnabled(false);
                                                        }
                                                    } catch (Exception e) {
                                                        ExtensionsKt.printStackTrace(e);
                                                    }
                                                }
                                            });
                                        }
                                    }, Constants.SCROLL_LOCK_DELAY);
                                    imageChartGraph.setVisibility(View.GONE);
                                    imageChartCandle.setVisibility(View.GONE);
                                    imageFullscreenGraph.setVisibility(View.GONE);
                                }

                                @Override
                                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                    touched = false;
                                    layoutGeneral.setScrollingEnabled(true);
                                    setupHeaderValues();
                                    imageChartGraph.setVisibility(View.VISIBLE);
                                    imageChartCandle.setVisibility(View.VISIBLE);
                                    imageFullscreenGraph.setVisibility(View.VISIBLE);

                                    chartCoin.highlightValues(null);
                                }

                                @Override
                                public void onChartLongPressed(MotionEvent me) {

                                }

                                @Override
                                public void onChartDoubleTapped(MotionEvent me) {

                                }

                                @Override
                                public void onChartSingleTapped(MotionEvent me) {

                                }

                                @Override
                                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                                }

                                @Override
                                public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                                }

                                @Override
                                public void onChartTranslate(MotionEvent me, float dX, float dY) {

                                }
                            });
                            chartCoin.invalidate();
                            LogInterface.INSTANCE.writeLog("chartCoin", "invalidate period=" + period + " firstCall=" + loading);

                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                        return false;
                    }
                };
                if (period.equals("ALL") && coinDetails.getTrading_since() != null) {
                    MainApplication.getInstance().getWebInterface().getBigGraphPoints(coin.getSymbol(), period, DateConverter.getFormattedDateFromLong(DateConverter.getLongFromString(coinDetails.getTrading_since()), "yyyy-MM-dd"), drawGraph, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            return false;
                        }
                    });
                } else {
                    responseIsDone = false;
                    responseForPeriod = period;

                    if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "getJsonArrayGraph start " + period);
                    MainApplication.getInstance().getJsonArrayGraph(period, coin.getSymbol(), coin.getMarket_cap_rank_number(), drawGraph, tempCurrency);

                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            CoinActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (responseForPeriod.equals(period) && !responseIsDone) {
                                            MainApplication.getInstance().getJsonArrayGraph(period, coin.getSymbol(), coin.getMarket_cap_rank_number(), drawGraph, tempCurrency);
                                        }
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    }, 3000);
                }


            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }


    }

    private Double getAllPeriodPercentage(String currency, Double percentage) {
        Coin coinCopiedInSelectedCurrency = MainApplication.getInstance().getCoinsCopy(currency);

        if (coin.getSymbol().equals(currency)) {
            return 0.0;
        } else if (Constants.COIN_CURRENCY_LIST.contains(currency)) {
            Double coinCopiedPriceInCurrencyBeforePeriod = coinCopiedInSelectedCurrency.getLast_price_usd();
            Double coinCopiedPriceInCurrencyAfterPeriod = RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(coinCopiedInSelectedCurrency, "price_change_" + period + "_percent");
            Double coinAsUsdPriceWithoutPriceChangeByPeriod = ((coinCopiedPriceInCurrencyBeforePeriod * 100) / ((coinCopiedPriceInCurrencyAfterPeriod) + 100d));
            Double coinPriceInUSDBeforePeriod = coin.getLast_price_usd();

            Double rangeCoinPrice;

            if (currency.equals("BTC")) {
                rangeCoinPrice = Double.parseDouble(coinDetails.getInitial_data().getPrice_btc());
            } else if (currency.equals("ETH")) {
                rangeCoinPrice = Double.parseDouble(coinDetails.getInitial_data().getPrice_eth());
            } else {
                rangeCoinPrice = (coinPriceInUSDBeforePeriod * 100d) / (percentage + 100);
            }

            Double convoluteRationLastDayToToday = rangeCoinPrice / coinAsUsdPriceWithoutPriceChangeByPeriod;
            Double coinPriceNowInTargetCurrency = coinPriceInUSDBeforePeriod / coinCopiedPriceInCurrencyBeforePeriod;

            Double valueCurrencyConvoluationToday = (convoluteRationLastDayToToday - coinPriceNowInTargetCurrency) / convoluteRationLastDayToToday * -1 * 100;

            return valueCurrencyConvoluationToday;
        }

        return percentage;
    }

    private Double getPercentage() {
        if (period.equals("ALL")) {
            return null;
        } else {
            return CurrencyConverter.getPercentage(coin, period, tempCurrency);
        }
    }

    private void getLowHighValuesForGraph(ArrayList<Entry> values) {
        try {
            Double min = null, max = null;
            if (coinDetails != null) {
                if (period.equals("1H") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange1H() != null) {
                    max = coinDetails.getRanges().getRange1H().getMax();
                    min = coinDetails.getRanges().getRange1H().getMin();
                } else if (period.equals("1D") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange1D() != null) {
                    max = coinDetails.getRanges().getRange1D().getMax();
                    min = coinDetails.getRanges().getRange1D().getMin();
                } else if (period.equals("7D") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange7D() != null) {
                    max = coinDetails.getRanges().getRange7D().getMax();
                    min = coinDetails.getRanges().getRange7D().getMin();
                } else if (period.equals("30D") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange30D() != null) {
                    max = coinDetails.getRanges().getRange30D().getMax();
                    min = coinDetails.getRanges().getRange30D().getMin();
                } else if (period.equals("90D") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange90D() != null) {
                    max = coinDetails.getRanges().getRange90D().getMax();
                    min = coinDetails.getRanges().getRange90D().getMin();
                } else if (period.equals("180D") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange180D() != null) {
                    max = coinDetails.getRanges().getRange180D().getMax();
                    min = coinDetails.getRanges().getRange180D().getMin();
                } else if (period.equals("365D") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange365D() != null) {
                    max = coinDetails.getRanges().getRange365D().getMax();
                    min = coinDetails.getRanges().getRange365D().getMin();
                } else if (period.equals("3Y") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange3Y() != null) {
                    max = coinDetails.getRanges().getRange3Y().getMax();
                    min = coinDetails.getRanges().getRange3Y().getMin();
                } else if (period.equals("5Y") && coinDetails.getRanges() != null && coinDetails.getRanges().getRange5Y() != null) {
                    max = coinDetails.getRanges().getRange5Y().getMax();
                    min = coinDetails.getRanges().getRange5Y().getMin();
                } else if (period.equals("YTD") && coinDetails.getRanges() != null && coinDetails.getRanges().getRangeYTD() != null) {
                    max = coinDetails.getRanges().getRangeYTD().getMax();
                    min = coinDetails.getRanges().getRangeYTD().getMin();
                } else if (period.equals("ALL") && coinDetails.getRanges() != null && coinDetails.getRanges().getRangeALL() != null) {
                    max = coinDetails.getRanges().getRangeALL().getMax();
                    min = coinDetails.getRanges().getRangeALL().getMin();
                }
            }

            if (values != null && (min == null || max == null)) {
                for (Entry value : values) {
                    if (min == null || min > value.getY()) {
                        min = (double) value.getY();
                    }
                    if (max == null || max < value.getY()) {
                        max = (double) value.getY();
                    }
                }
            }
        } catch (Exception ex) {
            ExtensionsKt.printStackTrace(ex);
        }
    }

    private void getLowHighValuesForCandles(ArrayList<CandleEntry> values) {
        try {
            Double min = null, max = null;
            for (CandleEntry value : values) {
                if (min == null || min > value.getY()) {
                    min = (double) value.getY();
                }
                if (max == null || max < value.getY()) {
                    max = (double) value.getY();
                }
            }
        } catch (Exception ex) {
            ExtensionsKt.printStackTrace(ex);
        }
    }

    private void setupUI() {
        try {
            if (shownTab == 0) { // Default : Hide
                buttonBuy.setVisibility(View.GONE);
            } else {
                buttonBuy.setVisibility(View.GONE);
            }

            if (showCandleStickGraph) {
                imageChartGraph.setColorFilter(ContextCompat.getColor(this, R.color.colorV2textLessImportant), PorterDuff.Mode.SRC_IN);
                imageChartCandle.setColorFilter(ContextCompat.getColor(this, R.color.colorV2primaryColor), PorterDuff.Mode.SRC_IN);
            } else {
                imageChartGraph.setColorFilter(ContextCompat.getColor(this, R.color.colorV2primaryColor), PorterDuff.Mode.SRC_IN);
                imageChartCandle.setColorFilter(ContextCompat.getColor(this, R.color.colorV2textLessImportant), PorterDuff.Mode.SRC_IN);
            }


            setToggles();


            //Show the current sort option
            if (sortField.equals("symbol")) {
                textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textSortCoin.setTextColor(getResources().getColor(R.color.colorButtonText));
                textSortVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

                imageSortCoin.setVisibility(View.VISIBLE);
                imageSortPrice.setVisibility(View.INVISIBLE);
                imageSortVolume.setVisibility(View.INVISIBLE);
            } else if (sortField.equals("volume_24_usd")) {
                textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textSortVolume.setTextColor(getResources().getColor(R.color.colorButtonText));

                imageSortCoin.setVisibility(View.INVISIBLE);
                imageSortPrice.setVisibility(View.INVISIBLE);
                imageSortVolume.setVisibility(View.VISIBLE);
            } else if (sortField.equals("last_price_usd")) {
                textSortPrice.setTextColor(getResources().getColor(R.color.colorButtonText));
                textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                textSortVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

                imageSortCoin.setVisibility(View.INVISIBLE);
                imageSortPrice.setVisibility(View.VISIBLE);
                imageSortVolume.setVisibility(View.INVISIBLE);
            }

            //Show the current sort direction
            if (Sort.DESCENDING == sortDirection) {
                imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
                imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
                imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            } else {
                imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
                imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
                imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            }
        } catch (Exception ex) {
            ExtensionsKt.printStackTrace(ex);
        }

    }

    private void updateRangeButtons() {
        try {

            if (this.coinDetails != null &&
                    this.coinDetails.getInitial_data() != null &&
                    this.coinDetails.getInitial_data().getDate() != null) {

                Long coinCreatedAt = DateConverter.getLongFromString(this.coinDetails.getInitial_data().getDate(), DateConverter.inputFormatDateAndTime) / 1000L;
                Long now = System.currentTimeMillis() / 1000L;

                // The coin age check is switched off, so every range stays enabled
                Boolean checkCoinAge = false;

                Boolean enable5Y = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("5Y")) ? false : true;
                Boolean enable3Y = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("3Y")) ? false : true;
                Boolean enable365D = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("365D")) ? false : true;
                Boolean enable180D = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("180D")) ? false : true;
                Boolean enable90D = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("90D")) ? false : true;
                Boolean enable30D = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("30D")) ? false : true;
                Boolean enable7D = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("7D")) ? false : true;
                Boolean enable1D = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("1D")) ? false : true;
                Boolean enable1H = checkCoinAge && coinCreatedAt > (now - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("1H")) ? false : true;


                this.items = new ArrayList<>();

                this.items.add(new RangeButton("1H", "1H", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1H"), enable1H));
                this.items.add(new RangeButton("24H", "1D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1D"), enable1D));
                this.items.add(new RangeButton("7D", "7D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("7D"), enable7D));
                this.items.add(new RangeButton("1M", "30D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("30D"), enable30D));
                this.items.add(new RangeButton("3M", "90D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("90D"), enable90D));
                this.items.add(new RangeButton("6M", "180D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("180D"), enable180D));
                this.items.add(new RangeButton("YTD", "YTD", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("YTD")));
                this.items.add(new RangeButton("1Y", "365D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("365D"), enable365D));
                this.items.add(new RangeButton("3Y", "3Y", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("3Y"), enable3Y));
                this.items.add(new RangeButton("5Y", "5Y", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("5Y"), enable5Y));
                this.items.add(new RangeButton(getString(R.string.all_all_capital), "ALL", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ALL")));
                this.items.add(new RangeButton("ATH", "ATH", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ATH")));

                rangeAdapter.setItems(this.items);
                rangeAdapter.notifyDataSetChanged();
                setToggles();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setRange(String currency, String period, Boolean enabled, LinearLayout linearLayoutView, TextView textView) {

        try {

            if (!enabled) {
                linearLayoutView.setVisibility(View.GONE);
            }

            textView.setText(CurrencyConverter.formatPercentage(CurrencyConverter.getPercentage(coin, period, currency), 2, true));
            textView.setTextColor(CurrencyConverter.getPercentage(coin, period, currency) >= 0 ? getResources().getColor(R.color.colorV2green) : getResources().getColor(R.color.colorV2red));
            textView.setBackground(null);
        } catch (Exception ex) {
            linearLayoutView.setVisibility(View.GONE);
        }
    }

    private void updateDetails(Boolean isPullToRefresh) {
        try {
            if (coinDetails != null && coin != null) {
                textLineAthPercent.setBackground(null);
                textLineAthDate.setBackground(null);
                textLineSupplyPercent.setBackground(null);
                textLineTotalSupply.setBackground(null);
                textLinePlatform.setBackground(null);
                textLineCicleLow.setBackground(null);
                textLineCicleHigh.setBackground(null);
                textLineDominance.setBackground(null);

                try {
                    if (Constants.COIN_CURRENCY_LIST.contains(tempCurrency)) {
                        textLineCicleLow.setText(CurrencyConverter.convertValueToString(coinDetails.getCycle_low_usd(), "USD"));
                        textLineCicleHigh.setText(CurrencyConverter.convertValueToString(coinDetails.getCycle_high_usd(), "USD"));
                    } else {
                        textLineCicleLow.setText(CurrencyConverter.convertValueToString(coinDetails.getCycle_low_usd(), tempCurrency));
                        textLineCicleHigh.setText(CurrencyConverter.convertValueToString(coinDetails.getCycle_high_usd(), tempCurrency));
                    }
                } catch (Exception exception) {
                    ExtensionsKt.printStackTrace(exception);
                }

                try {
                    Metadata md = MainApplication.getInstance().getMetadataCopy();
                    Double percent = (coin.getSupply() * coin.getLast_price_usd() / md.getTotal_market_cap()) * 100;
                    String dominance = CurrencyConverter.formatPercentage(percent, 2, true);
                    textLineDominance.setText(dominance);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                try {
                    Long timestampStart = (DateConverter.getLongFromString(coinDetails.getInitial_data().getDate(), DateConverter.inputFormatDateAndTime)) / 1000;
                    Long timestampNow = System.currentTimeMillis() / 1000;
                    // check for day interval buttons enable and visibility:

                    Boolean setVisibilityRange1H = true;
                    Boolean setVisibilityRange1D = true;
                    Boolean setVisibilityRange7D = true;
                    Boolean setVisibilityRange1M = true;
                    Boolean setVisibilityRange3M = true;
                    Boolean setVisibilityRange6M = true;
                    Boolean setVisibilityRangeYTD = true;
                    Boolean setVisibilityRange1Y = true;
                    Boolean setVisibilityRange3Y = true;
                    Boolean setVisibilityRange5Y = true;

                    if (setVisibilityRange1Y) {
                        setVisibilityRange1Y = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("365D");
                    }
                    if (setVisibilityRange3Y) {
                        setVisibilityRange3Y = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("3Y");
                    }
                    if (setVisibilityRange5Y) {
                        setVisibilityRange5Y = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("5Y");
                    }
                    if (setVisibilityRange6M) {
                        setVisibilityRange6M = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("180D");
                    }
                    if (setVisibilityRange3M) {
                        setVisibilityRange3M = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("90D");
                    }
                    if (setVisibilityRange1M) {
                        setVisibilityRange1M = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("30D");
                    }
                    if (setVisibilityRange7D) {
                        setVisibilityRange7D = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("7D");
                    }
                    if (setVisibilityRange1D) {
                        setVisibilityRange1D = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("1D");
                    }
                    if (setVisibilityRange1H) {
                        setVisibilityRange1H = timestampStart <= timestampNow - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds("1H");
                    }

                    layoutAllRangeSection.setVisibility(View.VISIBLE);

                    // private converter interfaces
                    try {
                        textTitleAllRange.setText(coin.getDisplay_symbol() + "/" + (tempCurrency.equals("BTC") || tempCurrency.equals("ETH") ? "USD" : tempCurrency));
                        for (Currency currency : MainApplication.getInstance().getCurrencies()) {
                            if (currency.getAbbreviation().equals(tempCurrency.equals("BTC") || tempCurrency.equals("ETH") ? "USD" : tempCurrency)) {
                                Glide.with(this).load(currency.getIcon()).transition(DrawableTransitionOptions.withCrossFade()).into(imageTitleAllRange2);
                                break;
                            }
                        }
                        String iconURL = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                        Glide.with(this).load(iconURL).into(imageTitleAllRange1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        textTitleAllRangeBtc.setText(coin.getDisplay_symbol() + "/" + "BTC");
                        for (Currency currency : MainApplication.getInstance().getCurrencies()) {
                            if (currency.getAbbreviation().equals("BTC")) {
                                Glide.with(this).load(currency.getIcon()).transition(DrawableTransitionOptions.withCrossFade()).into(imageTitleAllRange2Btc);
                                break;
                            }
                        }
                        String iconURL = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                        Glide.with(this).load(iconURL).into(imageTitleAllRange1Btc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        textTitleAllRangeEth.setText(coin.getDisplay_symbol() + "/" + "ETH");
                        for (Currency currency : MainApplication.getInstance().getCurrencies()) {
                            if (currency.getAbbreviation().equals("ETH")) {
                                Glide.with(this).load(currency.getIcon()).transition(DrawableTransitionOptions.withCrossFade()).into(imageTitleAllRange2Eth);
                                break;
                            }
                        }
                        String iconURL = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                        Glide.with(this).load(iconURL).into(imageTitleAllRange1Eth);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        textTitleAllRangeUsdt.setText(coin.getDisplay_symbol() + "/" + "USDT");
                        String iconURL2 = Constants.ASSET_URL.replace("[shortname]", "tether");
                        Glide.with(this).load(iconURL2).into(imageTitleAllRange2Usdt);
                        String iconURL = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                        Glide.with(this).load(iconURL).into(imageTitleAllRange1Usdt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    textTitleAllRange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tempCurrency.equals(coin.getSymbol())) {
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");
                            } else {
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(tempCurrency);
                            }
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tempCurrency.equals(coin.getSymbol())) {
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");
                            } else {
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(tempCurrency);
                            }
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tempCurrency.equals(coin.getSymbol())) {
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");
                            } else {
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(tempCurrency);
                            }
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    // BTC converter interfaces
                    textTitleAllRangeBtc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("BTC");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange1Btc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("BTC");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange2Btc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("BTC");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    // ETH converter interfaces
                    textTitleAllRangeEth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("ETH");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange1Eth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("ETH");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange2Eth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("ETH");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    // USDT converter interfaces
                    textTitleAllRangeUsdt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USDT");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange1Usdt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USDT");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    imageTitleAllRange2Usdt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USDT");
                            Intent intent = new Intent(CoinActivity.this, ConverterActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });

                    if (coin.getDisplay_symbol().equals("BTC")) {
                        textTitleAllRangeBtc.setVisibility(View.GONE);
                        imageTitleAllRange1Btc.setVisibility(View.GONE);
                        imageTitleAllRange2Btc.setVisibility(View.GONE);

                        text1HAllRangeBtc.setVisibility(View.GONE);
                        text1DAllRangeBtc.setVisibility(View.GONE);
                        text7DAllRangeBtc.setVisibility(View.GONE);
                        text1MAllRangeBtc.setVisibility(View.GONE);
                        text3MAllRangeBtc.setVisibility(View.GONE);
                        text6MAllRangeBtc.setVisibility(View.GONE);
                        textYTDAllRangeBtc.setVisibility(View.GONE);
                        text1YAllRangeBtc.setVisibility(View.GONE);
                        text3YAllRangeBtc.setVisibility(View.GONE);
                        text5YAllRangeBtc.setVisibility(View.GONE);
                        textAllAllRangeBtc.setVisibility(View.GONE);
                        textATHAllRangeBtc.setVisibility(View.GONE);

                    }

                    if (coin.getDisplay_symbol().equals("ETH")) {
                        textTitleAllRangeEth.setVisibility(View.GONE);
                        imageTitleAllRange1Eth.setVisibility(View.GONE);
                        imageTitleAllRange2Eth.setVisibility(View.GONE);

                        text1HAllRangeEth.setVisibility(View.GONE);
                        text1DAllRangeEth.setVisibility(View.GONE);
                        text7DAllRangeEth.setVisibility(View.GONE);
                        text1MAllRangeEth.setVisibility(View.GONE);
                        text3MAllRangeEth.setVisibility(View.GONE);
                        text6MAllRangeEth.setVisibility(View.GONE);
                        textYTDAllRangeEth.setVisibility(View.GONE);
                        text1YAllRangeEth.setVisibility(View.GONE);
                        text3YAllRangeEth.setVisibility(View.GONE);
                        text5YAllRangeEth.setVisibility(View.GONE);
                        textAllAllRangeEth.setVisibility(View.GONE);
                        textATHAllRangeEth.setVisibility(View.GONE);
                    }

                    if (coin.getDisplay_symbol().equals("USDT")) {
                        textTitleAllRangeUsdt.setVisibility(View.GONE);
                        imageTitleAllRange1Usdt.setVisibility(View.GONE);
                        imageTitleAllRange2Usdt.setVisibility(View.GONE);

                        text1HAllRangeUsdt.setVisibility(View.GONE);
                        text1DAllRangeUsdt.setVisibility(View.GONE);
                        text7DAllRangeUsdt.setVisibility(View.GONE);
                        text1MAllRangeUsdt.setVisibility(View.GONE);
                        text3MAllRangeUsdt.setVisibility(View.GONE);
                        text6MAllRangeUsdt.setVisibility(View.GONE);
                        textYTDAllRangeUsdt.setVisibility(View.GONE);
                        text1YAllRangeUsdt.setVisibility(View.GONE);
                        text3YAllRangeUsdt.setVisibility(View.GONE);
                        text5YAllRangeUsdt.setVisibility(View.GONE);
                        textAllAllRangeUsdt.setVisibility(View.GONE);
                        textATHAllRangeUsdt.setVisibility(View.GONE);
                    }

                    String tempCurrency2 = this.tempCurrency;
                    if (this.tempCurrency.equals("BTC") || this.tempCurrency.equals("ETH")) {
                        tempCurrency2 = "USD";
                    }

                    setRange(tempCurrency2, "1H", setVisibilityRange1H, layout1HAllRange, text1HAllRange);
                    setRange(tempCurrency2, "1D", setVisibilityRange1D, layout1DAllRange, text1DAllRange);
                    setRange(tempCurrency2, "7D", setVisibilityRange7D, layout7DAllRange, text7DAllRange);
                    setRange(tempCurrency2, "30D", setVisibilityRange1M, layout1MAllRange, text1MAllRange);
                    setRange(tempCurrency2, "90D", setVisibilityRange3M, layout3MAllRange, text3MAllRange);
                    setRange(tempCurrency2, "180D", setVisibilityRange6M, layout6MAllRange, text6MAllRange);
                    setRange(tempCurrency2, "YTD", setVisibilityRangeYTD, layoutYTDAllRange, textYTDAllRange);
                    setRange(tempCurrency2, "365D", setVisibilityRange1Y, layout1YAllRange, text1YAllRange);
                    setRange(tempCurrency2, "3Y", setVisibilityRange3Y, layout3YAllRange, text3YAllRange);
                    setRange(tempCurrency2, "5Y", setVisibilityRange5Y, layout5YAllRange, text5YAllRange);
                    setRange(tempCurrency2, "ALL", true, layoutAllAllRange, textAllAllRange);
                    setRange(tempCurrency2, "ATH", true, layoutATHAllRange, textATHAllRange);
                    // BTC
                    setRange("BTC", "1H", setVisibilityRange1H, layout1HAllRange, text1HAllRangeBtc);
                    setRange("BTC", "1D", setVisibilityRange1D, layout1DAllRange, text1DAllRangeBtc);
                    setRange("BTC", "7D", setVisibilityRange7D, layout7DAllRange, text7DAllRangeBtc);
                    setRange("BTC", "30D", setVisibilityRange1M, layout1MAllRange, text1MAllRangeBtc);
                    setRange("BTC", "90D", setVisibilityRange3M, layout3MAllRange, text3MAllRangeBtc);
                    setRange("BTC", "180D", setVisibilityRange6M, layout6MAllRange, text6MAllRangeBtc);
                    setRange("BTC", "YTD", setVisibilityRangeYTD, layoutYTDAllRange, textYTDAllRangeBtc);
                    setRange("BTC", "365D", setVisibilityRange1Y, layout1YAllRange, text1YAllRangeBtc);
                    setRange("BTC", "3Y", setVisibilityRange3Y, layout3YAllRange, text3YAllRangeBtc);
                    setRange("BTC", "5Y", setVisibilityRange5Y, layout5YAllRange, text5YAllRangeBtc);
                    setRange("BTC", "ALL", true, layoutAllAllRange, textAllAllRangeBtc);
                    setRange("BTC", "ATH", true, layoutATHAllRange, textATHAllRangeBtc);
                    // ETH
                    setRange("ETH", "1H", setVisibilityRange1H, layout1HAllRange, text1HAllRangeEth);
                    setRange("ETH", "1D", setVisibilityRange1D, layout1DAllRange, text1DAllRangeEth);
                    setRange("ETH", "7D", setVisibilityRange7D, layout7DAllRange, text7DAllRangeEth);
                    setRange("ETH", "30D", setVisibilityRange1M, layout1MAllRange, text1MAllRangeEth);
                    setRange("ETH", "90D", setVisibilityRange3M, layout3MAllRange, text3MAllRangeEth);
                    setRange("ETH", "180D", setVisibilityRange6M, layout6MAllRange, text6MAllRangeEth);
                    setRange("ETH", "YTD", setVisibilityRangeYTD, layoutYTDAllRange, textYTDAllRangeEth);
                    setRange("ETH", "365D", setVisibilityRange1Y, layout1YAllRange, text1YAllRangeEth);
                    setRange("ETH", "3Y", setVisibilityRange3Y, layout3YAllRange, text3YAllRangeEth);
                    setRange("ETH", "5Y", setVisibilityRange5Y, layout5YAllRange, text5YAllRangeEth);
                    setRange("ETH", "ALL", true, layoutAllAllRange, textAllAllRangeEth);
                    setRange("ETH", "ATH", true, layoutATHAllRange, textATHAllRangeEth);
                    // USDT
                    setRange("USD", "1H", setVisibilityRange1H, layout1HAllRange, text1HAllRangeUsdt);
                    setRange("USD", "1D", setVisibilityRange1D, layout1DAllRange, text1DAllRangeUsdt);
                    setRange("USD", "7D", setVisibilityRange7D, layout7DAllRange, text7DAllRangeUsdt);
                    setRange("USD", "30D", setVisibilityRange1M, layout1MAllRange, text1MAllRangeUsdt);
                    setRange("USD", "90D", setVisibilityRange3M, layout3MAllRange, text3MAllRangeUsdt);
                    setRange("USD", "180D", setVisibilityRange6M, layout6MAllRange, text6MAllRangeUsdt);
                    setRange("USD", "YTD", setVisibilityRangeYTD, layoutYTDAllRange, textYTDAllRangeUsdt);
                    setRange("USD", "365D", setVisibilityRange1Y, layout1YAllRange, text1YAllRangeUsdt);
                    setRange("USD", "3Y", setVisibilityRange3Y, layout3YAllRange, text3YAllRangeUsdt);
                    setRange("USD", "5Y", setVisibilityRange5Y, layout5YAllRange, text5YAllRangeUsdt);
                    setRange("USD", "ALL", true, layoutAllAllRange, textAllAllRangeUsdt);
                    setRange("USD", "ATH", true, layoutATHAllRange, textATHAllRangeUsdt);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                try {
                    String finalDate = "";
                    finalDate = coinDetails.getAth_data().getAth_usd_date();
                    if (tempCurrency.equals("ETH")) {
                        finalDate = coinDetails.getAth_data().getAth_eth_date();
                    } else if (tempCurrency.equals("BTC")) {
                        finalDate = coinDetails.getAth_data().getAth_btc_date();
                    }
                    if (finalDate != null && !finalDate.equals("null")) {
                        String atsDateF = DateConverter.getFormattedDateFromString(finalDate, "yyyy-MM-dd", "MMM d, yyyy");
                        textLineAthDate.setText(atsDateF);
                    } else {
                        textLineAthDate.setText("—");
                        textLineAthDate.setTextColor(getResources().getColor(R.color.colorV2white));
                    }
                } catch (Exception e) {
                    textLineAthDate.setText("—");
                    textLineAthDate.setTextColor(getResources().getColor(R.color.colorV2white));
                    ExtensionsKt.printStackTrace(e);
                }

                try {
                    if (coinDetails.getTotal_supply() != null && Double.valueOf(coinDetails.getTotal_supply()) != 0) {
                        if (Double.valueOf(coinDetails.getTotal_supply()) != 0) {
                            textLineTotalSupply.setText(CurrencyConverter.formatAmountToString(Double.valueOf(coinDetails.getTotal_supply()), true, false, false));
                        }
                    } else {
                        textLineTotalSupply.setText("—");
                        textLineTotalSupply.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    textLineTotalSupply.setText("—");
                    textLineTotalSupply.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                }

                try {
                    if (MainApplication.getInstance().getCoinsCopy(coinDetails.getPlatform()) != null) {
                        textLinePlatform.setText(MainApplication.getInstance().getCoinsCopy(coinDetails.getPlatform()).getName());
                    } else {
                        textLinePlatform.setText(coinDetails.getPlatform());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                setupProgressBar();

                textUsefulLinks.setVisibility(View.VISIBLE);

                try {
                    if (coinDetails.getTotal_supply() != null) {
                        Long supply = coin.getSupply();
                        Long supply_max = Long.parseLong(coinDetails.getTotal_supply());
                        Double percentage = (Double.valueOf(supply) / Double.valueOf(supply_max)) * 100;
                        textLineSupplyPercent.setText(" (" + CurrencyConverter.formatPercentage(percentage, 2, true) + ")");
                        textLineSupplyPercent.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                    } else {
                        textLineSupplyPercent.setText("");
                    }
                    getLowHighValuesForGraph(null);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                    textLineSupplyPercent.setText("");
                }

                imageLoadingExchanges.clearAnimation();
                imageLoadingExchanges.setVisibility(View.GONE);

                MainApplication.getInstance().getWebInterface().getCoinNews(false, adapterFilterNews != null ? adapterFilterNews.getApiFilter() : null, coin.getSymbol(), 0, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (adapterNews != null && !isPullToRefresh) {
                            adapterNews.notifyDataSetChanged();
                        }
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        return false;
                    }
                });

                if (!isPullToRefresh) {
                    setupRecyclerNews();
                    setupRecyclerExchange();
                }

                try {
                    Double supply_max = 0.0;
                    try {
                        supply_max = coinDetails.getAth_data().getAth_usd();
                        if (tempCurrency.equals("ETH")) {
                            supply_max = coinDetails.getAth_data().getAth_eth();
                        } else if (tempCurrency.equals("BTC")) {
                            supply_max = coinDetails.getAth_data().getAth_btc();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    if (supply_max > 0) {
                        textLineAth.setText(CurrencyConverter.convertValueToString(supply_max, tempCurrency));

                        Double percentage = 100.0 - ((coin.getLast_price_usd() / coinDetails.getAth_data().getAth_usd()) * 100);
                        percentage = percentage * (-1);

                        if (tempCurrency.equals("ETH")) {
                            textLineAth.setText(CurrencyConverter.formatAmountToString(supply_max, tempCurrency));
                            percentage = 100.0 - ((CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency) / supply_max) * 100);
                            percentage = percentage * (-1);
                        } else if (tempCurrency.equals("BTC")) {
                            textLineAth.setText(CurrencyConverter.formatAmountToString(supply_max, tempCurrency));
                            percentage = 100.0 - ((CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency) / supply_max) * 100);
                            percentage = percentage * (-1);
                        }
                        textLineAthPercent.setText(" (" + CurrencyConverter.formatPercentage(percentage, 2) + ")");
                        if (percentage > 0) {
                            textLineAthPercent.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                        } else {
                            textLineAthPercent.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                        }
                        if (Constants.CRYPTO_CURRENCY_LIST.contains(tempCurrency) && coin.getSymbol().equals(tempCurrency)) {
                            textLineAth.setText(CurrencyConverter.formatAmountToString(1.0, tempCurrency));
                            textLineAthPercent.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                            textLineAthPercent.setText(" (" + CurrencyConverter.formatPercentage(0.0, 2) + ")");

                        }
                    } else {
                        textLineAth.setText("—");
                        textLineAth.setTextColor(getResources().getColor(R.color.colorV2white));
                        textLineAthPercent.setText("");
                    }
                } catch (Exception e) {
                    textLineAth.setText("—");
                    textLineAth.setTextColor(getResources().getColor(R.color.colorV2white));
                    textLineAthPercent.setText("");
                    ExtensionsKt.printStackTrace(e);
                }

                try {
                    String finalAbout = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        finalAbout = coinDetails.getDescription().trim().replace("</p>", "</p><br/>");
                        // drop the trailing "<br/>" added after the last paragraph
                        if (finalAbout.endsWith("</p><br/>")) {
                            finalAbout = finalAbout.substring(0, finalAbout.length() - 5);
                        }
                        textLineAbout.setText(Html.fromHtml(finalAbout, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        finalAbout = coinDetails.getDescription();
                        textLineAbout.setText(Html.fromHtml(coinDetails.getDescription()));
                    }
                    String finalAbout1 = finalAbout;
                    textLineAbout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CoinActivity.this, DescriptionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("data", finalAbout1);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                        }
                    });
                    layoutLineAbout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    textLineAbout.setText("—");
                    textLineAbout.setTextColor(getResources().getColor(R.color.colorV2white));
                    layoutLineAbout.setVisibility(View.GONE);
                    ExtensionsKt.printStackTrace(e);
                }

                if (coinDetails.getWebsite() != null && coinDetails.getWebsite().length() > 0) {
                    layoutLineWebsite.setVisibility(View.VISIBLE);
                    layoutLineWebsite.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getWebsite()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineWebsite.setVisibility(View.GONE);
                }

                if (coinDetails.getWhitepaper() != null && coinDetails.getWhitepaper().length() > 0) {
                    layoutLineWhitepaper.setVisibility(View.VISIBLE);
                    layoutLineWhitepaper.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getWhitepaper()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineWhitepaper.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getExplorer() != null && coinDetails.getSocial().getExplorer().length() > 0) {
                    if (coinDetails.getSocial().getExplorer().length() > 1) {
                        textLineExplorer.setText(R.string.explorers);
                    }
                    layoutLineExplorer.setVisibility(View.VISIBLE);
                    layoutLineExplorer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                if (coinDetails.getSocial().getExplorer1() == null || coinDetails.getSocial().getExplorer1().equals("")) {
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getExplorer()));
                                    startActivity(i);
                                } else {
                                    final ArrayList<Social> socialsFiltered = new ArrayList<Social>();
                                    for (Social s : coinDetails.getSocials()) {
                                        if (s.getName().equals("explorer")) {
                                            socialsFiltered.add(s);
                                        }
                                    }
                                    ArrayList<MenuButtonItem> exchangesForMenuTemp = new ArrayList<MenuButtonItem>();

                                    for (Social ex : socialsFiltered) {
                                        exchangesForMenuTemp.add(new MenuButtonItem(getDrawable(R.drawable.search), ex.getLabel(), new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ex.getValue()));
                                                startActivity(i);
                                                return false;
                                            }
                                        }));
                                    }

                                    // show slides menu
                                    showSlidesInMenu(getString(R.string.explorers), null, getDrawable(R.drawable.close_menu_white), new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            return false;
                                        }
                                    }, exchangesForMenuTemp, R.color.colorV2background, 0.4f, AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_in_up), AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_out_down), true, null);
                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineExplorer.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getFacebook() != null && coinDetails.getSocial().getFacebook().length() > 0) {
                    layoutLineFacebook.setVisibility(View.VISIBLE);
                    layoutLineFacebook.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getFacebook()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineFacebook.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getTwitter() != null && coinDetails.getSocial().getTwitter().length() > 0) {
                    layoutLineTwitter.setVisibility(View.VISIBLE);
                    layoutLineTwitter.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getTwitter()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineTwitter.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getReddit() != null && coinDetails.getSocial().getReddit().length() > 0) {
                    layoutLineReddit.setVisibility(View.VISIBLE);
                    layoutLineReddit.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getReddit()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineReddit.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getGithub() != null && coinDetails.getSocial().getGithub().length() > 0) {
                    layoutLineGithub.setVisibility(View.VISIBLE);
                    layoutLineGithub.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getGithub()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineGithub.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getChat() != null && coinDetails.getSocial().getChat().length() > 0) {
                    layoutLineChat.setVisibility(View.VISIBLE);
                    layoutLineChat.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getChat()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineChat.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getMedium() != null && coinDetails.getSocial().getMedium().length() > 0) {
                    layoutLineMedium.setVisibility(View.VISIBLE);
                    layoutLineMedium.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getMedium()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineMedium.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getYoutube() != null && coinDetails.getSocial().getYoutube().length() > 0) {
                    layoutLineYoutube.setVisibility(View.VISIBLE);
                    layoutLineYoutube.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getYoutube()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineYoutube.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getEmail() != null && coinDetails.getSocial().getEmail().length() > 0) {
                    layoutLineEmail.setVisibility(View.VISIBLE);
                    layoutLineEmail.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", coinDetails.getSocial().getEmail(), null));
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                                startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_three_dots)));
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineEmail.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getTelegram() != null && coinDetails.getSocial().getTelegram().length() > 0) {
                    layoutLineTelegram.setVisibility(View.VISIBLE);
                    layoutLineTelegram.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getTelegram()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineTelegram.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getInstagram() != null && coinDetails.getSocial().getInstagram().length() > 0) {
                    layoutLineInstagram.setVisibility(View.VISIBLE);
                    layoutLineInstagram.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getInstagram()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineInstagram.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getLinkedin() != null && coinDetails.getSocial().getLinkedin().length() > 0) {
                    layoutLineLinkedin.setVisibility(View.VISIBLE);
                    layoutLineLinkedin.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getLinkedin()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineLinkedin.setVisibility(View.GONE);
                }
                if (coinDetails.getSocial() != null && coinDetails.getSocial().getDiscord() != null && coinDetails.getSocial().getDiscord().length() > 0) {
                    layoutLineDiscord.setVisibility(View.VISIBLE);
                    layoutLineDiscord.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(coinDetails.getSocial().getDiscord()));
                                startActivity(i);
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    });
                } else {
                    layoutLineDiscord.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setupProgressBar() {
        try {
            
            text24RangeSpace.setVisibility(View.GONE);
            text52RangeSpace.setVisibility(View.GONE);
            imageArrow24.setVisibility(View.VISIBLE);
            imageArrow52.setVisibility(View.VISIBLE);
            textMin24Range.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            textMax24Range.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            textMin52Range.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            textMax52Range.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            if (coin.getSymbol().equals(tempCurrency)){
                textMin24Range.setText(CurrencyConverter.formatAmountToString(1.0, tempCurrency));
                textMax24Range.setText(CurrencyConverter.formatAmountToString(1.0, tempCurrency));
                textMin52Range.setText(CurrencyConverter.formatAmountToString(1.0, tempCurrency));
                textMax52Range.setText(CurrencyConverter.formatAmountToString(1.0, tempCurrency));
                progressBar24HourRange.setMinValue(0);
                progressBar24HourRange.setMaxValue(100);
                progressBar24HourRange.setCurrentMinValue(0);
                progressBar24HourRange.setCurrentMaxValue(100);
                progressBar24HourRange.setEnabled(false);
                progressBar24HourRange.invalidate();

                progressBar52WeekRange.setMinValue(0);
                progressBar52WeekRange.setMaxValue(100);
                progressBar52WeekRange.setCurrentMinValue(0);
                progressBar52WeekRange.setCurrentMaxValue(100);
                progressBar52WeekRange.setEnabled(false);
                progressBar52WeekRange.invalidate();

                imageArrow24.setVisibility(View.GONE);
                imageArrow52.setVisibility(View.GONE);

            } else {
                textMin24Range.setText(CurrencyConverter.convertValueToString(coinDetails.getRanges().getRange1D().getMin(), tempCurrency));
                textMax24Range.setText(CurrencyConverter.convertValueToString(coinDetails.getRanges().getRange1D().getMax(), tempCurrency));
                textMin52Range.setText(CurrencyConverter.convertValueToString(coinDetails.getRanges().getRange365D().getMin(), tempCurrency));
                textMax52Range.setText(CurrencyConverter.convertValueToString(coinDetails.getRanges().getRange365D().getMax(), tempCurrency));
                
                   imageArrow24.setVisibility(View.VISIBLE);
                   imageArrow52.setVisibility(View.VISIBLE);
                   
                   
                   Double minToShowFor24hrProgressBar = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange1D().getMin(), tempCurrency);
                   Double maxToShowFor24hrProgressBar = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange1D().getMax(), tempCurrency);

                   Double minToShowFor24hrArrow = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange1H().getMin(), tempCurrency);
                   Double maxToShowFor24hrArrow = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange1H().getMax(), tempCurrency);
                   
                   if (coin.getLast_price_usd() < coinDetails.getRanges().getRange1D().getMin()){
                       minToShowFor24hrProgressBar = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }
                   if (coin.getLast_price_usd() < coinDetails.getRanges().getRange1H().getMin()){
                       minToShowFor24hrArrow = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }
                   if (coin.getLast_price_usd() > coinDetails.getRanges().getRange1D().getMax()){
                       maxToShowFor24hrProgressBar = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }
                   if (coin.getLast_price_usd() > coinDetails.getRanges().getRange1H().getMax()){
                       maxToShowFor24hrArrow = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }
                   
                   Double minFor24Percentage = minToShowFor24hrProgressBar;
                   Double maxFor24Percentage = maxToShowFor24hrProgressBar;

                   Integer _10 = 1;

                  // multiply small values by a power of ten until the minimum is above 1000
                  if (minFor24Percentage < 1000){
                       for (int i = 1; i < 10; i++){
                           _10 = _10 * 10;
                           if ((minToShowFor24hrProgressBar * _10) > 1000){
                               minFor24Percentage = minToShowFor24hrProgressBar * _10;
                               maxFor24Percentage = maxToShowFor24hrProgressBar * _10;

                               minToShowFor24hrArrow = minToShowFor24hrArrow  * _10;
                               maxToShowFor24hrArrow = maxToShowFor24hrArrow * _10;

                               break;
                           }
                       }
                   }
                   
                   
                   Double onePercentRange = (maxFor24Percentage - minFor24Percentage) / 100;
                   
                   
                   Double minPercentage = (minToShowFor24hrArrow - minFor24Percentage) / onePercentRange;
                   Double maxPercentage = (maxToShowFor24hrArrow - minFor24Percentage) / onePercentRange;
                   
                   
                   Double deltaProgressAndValue = 6.0;
                   
                   minPercentage = (minPercentage  - deltaProgressAndValue) < 0.0 ? 0.0 : minPercentage  - deltaProgressAndValue;
                   maxPercentage = (maxPercentage  + deltaProgressAndValue) > 100 ? 100.0 : maxPercentage  + deltaProgressAndValue;
                   
                   
                   progressBar24HourRange.setMinValue(0);
                   progressBar24HourRange.setMaxValue(100);
                   progressBar24HourRange.setCurrentMinValue(minPercentage.intValue());
                   progressBar24HourRange.setCurrentMaxValue(maxPercentage.intValue());

                   
                   
                   Integer hiddenPartWidthForPercentage = (layoutGeneral.getWidth() - MainApplication.convertDpToPixelNotCorrect(45, CoinActivity.this)) / 2;
                   Double coinLastPricePercentageConvertedDouble = (CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency) - minToShowFor24hrProgressBar) / onePercentRange * _10;
                   if (coinLastPricePercentageConvertedDouble > (Double.valueOf(hiddenPartWidthForPercentage) - deltaProgressAndValue)){
                       coinLastPricePercentageConvertedDouble = (Double.valueOf(hiddenPartWidthForPercentage) - deltaProgressAndValue);
                   }
                   if (coinLastPricePercentageConvertedDouble < 0){
                       coinLastPricePercentageConvertedDouble = 0.0;
                   }
                   Double coinLast24HourPricePosition = ((Double.valueOf(hiddenPartWidthForPercentage) / 100) * coinLastPricePercentageConvertedDouble);
                   if(coinLast24HourPricePosition > (Double.valueOf(hiddenPartWidthForPercentage) - MainApplication.convertDpToPixelNotCorrect(20, CoinActivity.this) * coinLastPricePercentageConvertedDouble / 100)){
                       coinLast24HourPricePosition = (Double.valueOf(hiddenPartWidthForPercentage) - MainApplication.convertDpToPixelNotCorrect(20, CoinActivity.this) * coinLastPricePercentageConvertedDouble / 100);
                   }
                   
                   ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imageArrow24.getLayoutParams());
                   marginLayoutParams.setMargins(coinLast24HourPricePosition.intValue(), marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                   
                   LinearLayout.LayoutParams layoutParamsForArrow24 = new LinearLayout.LayoutParams(marginLayoutParams);
                   imageArrow24.setLayoutParams(layoutParamsForArrow24);

                       progressBar24HourRange.setEnabled(false);


                   Double minToShowFor52WeekProgressBar = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange365D().getMin(), tempCurrency);
                   Double maxToShowFor52WeekProgressBar = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange365D().getMax(), tempCurrency);
                   Double minToShowFor52WeekArrow = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange1D().getMin(), tempCurrency);
                   Double maxToShowFor52WeekArrow = CurrencyConverter.convertValueToOtherCurrency(coinDetails.getRanges().getRange1D().getMax(), tempCurrency);

                   if (coin.getLast_price_usd() < coinDetails.getRanges().getRange365D().getMin()){
                       minToShowFor52WeekProgressBar = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }
                   if (coin.getLast_price_usd() < coinDetails.getRanges().getRange1D().getMin()){
                       minToShowFor52WeekArrow = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }
                   if (coin.getLast_price_usd() > coinDetails.getRanges().getRange365D().getMax()){
                       maxToShowFor52WeekProgressBar = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }
                   if (coin.getLast_price_usd() > coinDetails.getRanges().getRange1D().getMax()){
                       maxToShowFor52WeekArrow = CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency);
                   }

                   Double minFor52WeekPercentage = minToShowFor52WeekProgressBar;
                   Double maxFor52WeekPercentage = maxToShowFor52WeekProgressBar;

                   _10 = 1;

                   if (minToShowFor52WeekProgressBar < 1000){
                       for (int i = 1; i < 10; i++){
                           _10 = _10 * 10;
                           if ((minToShowFor52WeekProgressBar * _10) > 1000){
                               minFor52WeekPercentage = minToShowFor52WeekProgressBar * _10;
                               maxFor52WeekPercentage = maxToShowFor52WeekProgressBar * _10;

                               minToShowFor52WeekArrow = minToShowFor52WeekArrow  * _10;
                               maxToShowFor52WeekArrow = maxToShowFor52WeekArrow * _10;

                               break;
                           }
                       }
                   }

                   
                   Double onePercentRangeFor52WeekPercentage = (maxFor52WeekPercentage - minFor52WeekPercentage) / 100;


                   Double minPercentageFor52WeekPercentage = (minToShowFor52WeekArrow - minFor52WeekPercentage) / onePercentRangeFor52WeekPercentage;
                   Double maxPercentageFor52WeekPercentage = (maxToShowFor52WeekArrow - minFor52WeekPercentage) / onePercentRangeFor52WeekPercentage;


                   minPercentageFor52WeekPercentage = (minPercentageFor52WeekPercentage  - deltaProgressAndValue) < 0.0 ? 0.0 : minPercentageFor52WeekPercentage  - deltaProgressAndValue;
                   maxPercentageFor52WeekPercentage = (maxPercentageFor52WeekPercentage  + deltaProgressAndValue) > 100 ? 100.0 : maxPercentageFor52WeekPercentage  + deltaProgressAndValue;

                   
                   progressBar52WeekRange.setMinValue(0);
                   progressBar52WeekRange.setMaxValue(100);
                   progressBar52WeekRange.setCurrentMinValue(minPercentageFor52WeekPercentage.intValue());
                   progressBar52WeekRange.setCurrentMaxValue(maxPercentageFor52WeekPercentage.intValue());
                   

                   Double coinLastPricePercentageConvertedFor52WeekDouble = (CurrencyConverter.convertValueToOtherCurrency(coin.getLast_price_usd(), tempCurrency) - minToShowFor52WeekProgressBar) / onePercentRangeFor52WeekPercentage * _10;
                   if (coinLastPricePercentageConvertedFor52WeekDouble > (Double.valueOf(hiddenPartWidthForPercentage) - deltaProgressAndValue)){
                       coinLastPricePercentageConvertedFor52WeekDouble = (Double.valueOf(hiddenPartWidthForPercentage) - deltaProgressAndValue);
                   }
                   if (coinLastPricePercentageConvertedFor52WeekDouble < 0){
                       coinLastPricePercentageConvertedFor52WeekDouble = 0.0;
                   }
                   Double coinLast52WeekPricePosition = ((Double.valueOf(hiddenPartWidthForPercentage) / 100) * coinLastPricePercentageConvertedFor52WeekDouble);
                   if(coinLast52WeekPricePosition > (Double.valueOf(hiddenPartWidthForPercentage) - MainApplication.convertDpToPixelNotCorrect(20, CoinActivity.this) * coinLastPricePercentageConvertedFor52WeekDouble / 100)){
                       coinLast52WeekPricePosition = (Double.valueOf(hiddenPartWidthForPercentage) - MainApplication.convertDpToPixelNotCorrect(20, CoinActivity.this) * coinLastPricePercentageConvertedFor52WeekDouble / 100);
                   }
                   ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(imageArrow52.getLayoutParams());
                   marginLayoutParams2.setMargins(coinLast52WeekPricePosition.intValue() , marginLayoutParams2.topMargin, marginLayoutParams2.rightMargin, marginLayoutParams2.bottomMargin);
                   
                   LinearLayout.LayoutParams layoutParamsForArrow52 = new LinearLayout.LayoutParams(marginLayoutParams2);
                   imageArrow52.setLayoutParams(layoutParamsForArrow52);

                       progressBar52WeekRange.setEnabled(false);
                   progressBar52WeekRange.invalidate();
                   progressBar24HourRange.invalidate();
                   
               if (firstTimeProgressBar){
                   firstTimeProgressBar = false;
                   setupProgressBar();
               }

                layout24.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<MenuButtonItem> menuButtons = new ArrayList<>();
                        menuButtons.add(new MenuButtonItem(getDrawable(R.drawable.line_blue), getString(R.string.price_range_in_the_last_1_hour), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                return false;
                            }
                        }));
                        menuButtons.add(new MenuButtonItem(getDrawable(R.drawable.arrow_up_blue), getString(R.string.current_price), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                return false;
                            }
                        }));

                        showSlidesInMenu(getString(R.string._24_hour_range), null, getDrawable(R.drawable.close_menu_white), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                return false;
                            }
                        }, menuButtons, R.color.colorV2background, 0.4f, AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_in_up), AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_out_down), true, null);
                    }
                });
                   
                layout52.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<MenuButtonItem> menuButtons = new ArrayList<>();
                        menuButtons.add(new MenuButtonItem(getDrawable(R.drawable.line_blue), getString(R.string.price_range_in_the_last_24_hours), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                return false;
                            }
                        }));
                        menuButtons.add(new MenuButtonItem(getDrawable(R.drawable.arrow_up_blue), getString(R.string.current_price), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                return false;
                            }
                        }));

                        showSlidesInMenu(getString(R.string._52_week_range), null, getDrawable(R.drawable.close_menu_white), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                return false;
                            }
                        }, menuButtons, R.color.colorV2background, 0.4f, AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_in_up), AnimationUtils.loadAnimation(CoinActivity.this, R.anim.slide_out_down), true, null);
                    }
                });
            }

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setupTab() {
        tabChange = true;
        
        if (shownTab == 0){
            buttonBuy.setVisibility(View.GONE);
        }else{
            buttonBuy.setVisibility(View.GONE);
        }
        if (shownTab == 0) {
            shownTab = 0;
            lineGeneral.setVisibility(View.VISIBLE);
            lineNews.setVisibility(View.INVISIBLE);
            lineExhanges.setVisibility(View.INVISIBLE);
            linePredictions.setVisibility(View.INVISIBLE);
            layoutGeneral.setVisibility(View.VISIBLE);
            layoutNews.setVisibility(View.GONE);
            layoutExchanges.setVisibility(View.GONE);
            layoutPredictions.setVisibility(View.GONE);
        } else if (shownTab == 1) {
            shownTab = 1;
            lineGeneral.setVisibility(View.INVISIBLE);
            lineNews.setVisibility(View.VISIBLE);
            lineExhanges.setVisibility(View.INVISIBLE);
            linePredictions.setVisibility(View.INVISIBLE);
            layoutGeneral.setVisibility(View.GONE);
            layoutNews.setVisibility(View.VISIBLE);
            layoutExchanges.setVisibility(View.GONE);
            layoutPredictions.setVisibility(View.GONE);
        } else if (shownTab == 2) {
            shownTab = 2;
            lineGeneral.setVisibility(View.INVISIBLE);
            lineNews.setVisibility(View.INVISIBLE);
            lineExhanges.setVisibility(View.VISIBLE);
            linePredictions.setVisibility(View.INVISIBLE);
            layoutGeneral.setVisibility(View.GONE);
            layoutNews.setVisibility(View.GONE);
            layoutExchanges.setVisibility(View.VISIBLE);
            layoutPredictions.setVisibility(View.GONE);
        } else if (shownTab == 3) {
            shownTab = 3;
            lineGeneral.setVisibility(View.INVISIBLE);
            lineNews.setVisibility(View.INVISIBLE);
            lineExhanges.setVisibility(View.INVISIBLE);
            linePredictions.setVisibility(View.VISIBLE);
            layoutGeneral.setVisibility(View.GONE);
            layoutNews.setVisibility(View.GONE);
            layoutExchanges.setVisibility(View.GONE);
            layoutPredictions.setVisibility(View.VISIBLE);
        }
    }

    private void refreshAndSearchExchangeList() {
        try {
            exchanges = coinDetails.getExchanges_array(edittextSearch.getText().toString(), sortField, sortDirection, exchangesTrusted);
            adapterExchanges.updateList(exchanges);
            adapterExchanges.notifyDataSetChanged();
        }catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }
    }

    public void showSlidesInMenu(String headerText, String headerImageUrl, Drawable backButtonDrawable, Handler.Callback onBackClick, ArrayList<MenuButtonItem> menuButtons, Integer backgroundResourceColor, Float backgroundTransparencyDecimal, Animation showAnimation, Animation hideAnimation, Boolean closeOnTouchOutside, String adSymbol){
        layoutMenuThatSlidesIn.setPropertiesAndShow(headerText,
                headerImageUrl,
                backButtonDrawable,
                onBackClick,
                menuButtons,
                backgroundResourceColor,
                backgroundTransparencyDecimal,
                showAnimation,
                hideAnimation,
                closeOnTouchOutside,
                adSymbol);
    }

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

    private void shareCoin() {
        ShareCompat.IntentBuilder.from(CoinActivity.this).setType("text/plain").setChooserTitle(getString(R.string.share_1of2) + coin.getName()).setText("https://talrirex.com/crypto/" + coin.getShortname() + "/").startChooser();
        try {
            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_share", "row", 0);
            if (MainApplication.getInstance().getPortfolioAd() != null) {
                MainApplication.getInstance().addReport(CoinActivity.class.getSimpleName(), "CoinShare", "click", coin.getSymbol());
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void goToConverter() {
        if (tempCurrency.equals(coin.getSymbol())) {
            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");
        } else {
            MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
            MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(tempCurrency);
        }
        Intent i = new Intent(this, ConverterActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    private void setupRangeToggles() {

        if (rangeAdapter == null || coinDetails == null || coinDetails.getInitial_data() == null || coinDetails.getInitial_data().getDate() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerRange.setLayoutManager(layoutManager);
            recyclerRange.setLongClickable(true);
            items = new ArrayList<>();
            items.add(new RangeButton("1H", "1H", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1H")));
            items.add(new RangeButton("24H", "1D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1D")));
            items.add(new RangeButton("7D", "7D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("7D")));
            items.add(new RangeButton("1M", "30D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("30D")));
            items.add(new RangeButton("3M", "90D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("90D")));
            items.add(new RangeButton("6M", "180D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("180D")));
            items.add(new RangeButton("YTD", "YTD", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("YTD")));
            items.add(new RangeButton("1Y", "365D", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("365D")));
            items.add(new RangeButton("3Y", "3Y", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("3Y")));
            items.add(new RangeButton("5Y", "5Y", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("5Y")));
            items.add(new RangeButton(getString(R.string.all_all_capital), "ALL", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ALL")));
            items.add(new RangeButton("ATH", "ATH", MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ATH")));
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            rangeAdapter = new RangeAdapter(items, this, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return false;
                }
            },outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(20,this));

            rangeAdapter.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (!items.get(position).isEnabled()){
                        return ;
                    }
                    CoinActivity.this.period = items.get(position).getRangeCode();
                    setToggles();
                    setupData();
                    eraseGraph();
                    skip = true;
                    setupRefreshGraph(false);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                    for (int i = 0; i < items.size(); i++) {
                        if (i == position) {
                            items.get(i).setSelected(true);
                            rangeAdapter.notifyItemChanged(i);
                        } else if (items.get(i).isSelected()) {
                            items.get(i).setSelected(false);
                            rangeAdapter.notifyItemChanged(i);
                        }
                    }
                }
            });

            recyclerRange.setAdapter(rangeAdapter);
            setToggles();
            recyclerRange.setItemAnimator(null);
        } else {
            updateRangeButtons();
        }



    }

    private void setToggles() {
        for (int i = 0; i < rangeAdapter.getItems().size(); i++) {
            boolean status = rangeAdapter.getItems().get(i).getRangeCode().equals(this.period);
            if (status != rangeAdapter.getItems().get(i).isSelected()) {
                rangeAdapter.getItems().get(i).setSelected(status);
                rangeAdapter.notifyItemChanged(i);
            }

        }
    }

    private void goToSetAlert() {
        if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("modal", true);
            i.putExtra("askToLogin", true);
            startActivityForResult(i, CoinActivity.DEFAULT_CODE);
            overridePendingTransition(R.anim.fade_in, R.anim.stay);
        } else {
            Intent i = new Intent(this, AddToAlertActivity.class);
            i.putExtra("symbol", coin.getSymbol());
            startActivity(i);
        }

    }

    private void goToAddPortfolio() {
        if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("modal", true);
            i.putExtra("askToLogin", true);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.stay);
        } else {
            List<PortfolioItem> items = new ArrayList<>();
            if (MainApplication.getInstance().getUser_2() != null){
                if (MainApplication.getInstance().getUser_2().getSettings()!=null){
                    if (MainApplication.getInstance().getUser_2().getSettings().getPortfolio()!=null){
                        items = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems("symbol",true);
                    }
                }
            }

            for (PortfolioItem item : items) {
                if (coin.getSymbol().equals(item.getSymbol())) {
                    Intent i = new Intent(this, AddToPortfolioActivity.class);
                    i.putExtra("symbol", item.getSymbol());
                    i.putExtra("quantity", item.getValue());
                    startActivity(i);
                    return;
                }
            }
            Intent i = new Intent(this, AddToPortfolioActivity.class);
            i.putExtra("shortname", coin.getShortname());
            startActivity(i);
        }
    }

    private void goToTradeOnNativeAd() {

        Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {
        }.getClass().getEnclosingMethod().getName());

        try {

            LogInterface.INSTANCE.writeLog("NATIVEAD", jsonObjectNativeAd==null?"null":jsonObjectNativeAd.toString());

            if (jsonObjectNativeAd != null) {
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                try {
                    browserIntent.setData(Uri.parse((String) jsonObjectNativeAd.getString("link")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                startActivity(browserIntent);
                MainApplication.getInstance().addReport(CoinActivity.class.getSimpleName(), "NativeAdCoinDetails", "click", labelOfButton);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }finally {
            MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
        }
    }

    private void goToInstantBuy() {
        try {
            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_buy_coin", coin.getSymbol(), coin.getSymbol());
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        if (buttonsArray == null) {

            MainApplication.getInstance().getWebInterface().getButtonsForCoin(coin.getDisplay_symbol(),coin.getSymbol(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message json) {
                    try {
                        buttonsArray = (JSONArray) json.obj;
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Toast.makeText(CoinActivity.this, getString(R.string.unknown_error_all_capital), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageWebsocketReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        changeTempCurrency(tempCurrency);
        // Listen for "websocket" broadcasts while visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageWebsocketReceiver,
                new IntentFilter("websocket"));
        try {
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
        setupUI();
    }

    private void changeTempCurrency(String currency) {
        if (currency.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
            MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp("");
            MainApplication.getInstance().setCurrencyCoinTemp(null);
        } else {
            MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp(currency);
            MainApplication.getInstance().setCurrencyCoinTemp(MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp()));
        }
        setupRangeToggles();
        setupCoin();
        setupUI();
        setupData();
        updateDetails(false);
        setupRefreshGraph(false);

    }

    private void goToDownloadWallet() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
