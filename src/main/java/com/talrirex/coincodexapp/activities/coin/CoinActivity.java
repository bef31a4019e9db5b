package com.talrirex.coincodexapp.activities.coin;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.CoinExhangesAdapter;
import com.talrirex.coincodexapp.adapters.FilterAdapter;
import com.talrirex.coincodexapp.adapters.NewsCoinRealmAdapter;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinActivity extends AppCompatPinCodeActivity {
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
    private Boolean progressBarWasShown;
    private JSONArray buttonsArray;
    private String titleOfButton;
    private ArrayList<CoinDetailsExchange> exchanges;
    private CoinExhangesAdapter adapterExchanges;
    private JSONObject jsonObjectNativeAd;

}
