package com.talrirex.coincodexapp.activities.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import im.delight.android.webview.AdvancedWebView;

import java.util.Timer;
import java.util.TimerTask;

public class WebActivity extends AppCompatPinCodeActivity implements AdvancedWebView.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.imageToolbarBack)
    ImageView imageToolbarBack;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;
    @BindView(R.id.imageToolbarCopy)
    ImageView imageToolbarCopy;
    @BindView(R.id.webView)
    AdvancedWebView webView;
    @BindView(R.id.imageLoading)
    ImageView imageLoading;

    private Integer showCoins = 0;
    private String change = "";
    private boolean isSelectedText = false;
    private Double quantity = 1.0;
    private Coin coin;
    private String array[];
    private boolean isEdit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (getIntent().getStringExtra("url").contains("http://")){
            LogInterface.INSTANCE.writeLog("NEWSLOG", getIntent().getStringExtra("url"));
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.setData(Uri.parse(getIntent().getStringExtra("url")));
            startActivity(i);
            finish();
        }
        LogInterface.INSTANCE.writeLog("NEWSLOG", getIntent().getStringExtra("url"));
        setupListeners();
        setupUI();
    }


    @Override
    protected void onPause() {
        // Lifecycle is forwarded to AdvancedWebView: pause and destroy reach it before super,
        // resume after super.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

        try {
            MainApplication.getInstance().addReport(getClass().getSimpleName(),null,null,null);
        }catch (Exception ex){
            ExtensionsKt.printStackTrace(ex);
        }
    }

    private void setupUI(){
        // The fade animation keeps running on imageLoading until onPageFinished or onPageError
        // clears it.
        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out);
        imageLoading.startAnimation(animAlpha);

        textToolbarTitle.setText(getIntent().getStringExtra("title"));
        // Registers this activity for the AdvancedWebView.Listener callbacks, onPageFinished and
        // onPageError plus the empty ones below.
        webView.setListener(this, this);
        // Mixed content is disallowed, so a secure page can't pull in plain-http resources.
        webView.setMixedContentAllowed(false);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    LogInterface.INSTANCE.writeLog("URL", url);
                    if (url.contains("talrirex://")){
                        LogInterface.INSTANCE.writeLog("URL", url);
                        if (url.toString().contains("coinoverview/")){
                           url = url.replace("talrirex://","");
                           String activity = null;
                           String tab = null;
                           String coinName = null;
                            if (url.startsWith("coinoverview/general/")) {
                                // coinName is whatever follows the last slash, so
                                // coinoverview/general/eth gives eth, and any extra path segments
                                // before it are ignored.
                                coinName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                activity = "coinOverview";
                                tab = "general";
                            }else if (url.startsWith("coinoverview/news/")) {
                                coinName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                activity = "coinOverview";
                                tab = "news";
                            }else if (url.startsWith("coinoverview/exchanges/")){
                                coinName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                activity = "coinOverview";
                                tab = "exchanges";
                            }

                            // activity stays null for a coinoverview link with an unknown tab,
                            // such as coinoverview/charts/btc, which then goes to view.loadUrl
                            // instead.
                            if (activity!=null){
                                Intent overViewActivity = new Intent(WebActivity.this, CoinActivity.class);
                                // If a CoinActivity is already in this task it is reused and the
                                // activities above it, this one included, are closed; otherwise a
                                // new one starts on top.
                                overViewActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The short name from the link is looked up among the app's coins
                                // and CoinActivity receives that coin's symbol; any exception in
                                // this block falls to the catch below, which logs it and still
                                // returns true.
                                overViewActivity.putExtra("symbol",MainApplication.getInstance().getCoinsCopyByShortname(coinName).getSymbol());
                                overViewActivity.putExtra("tab",tab);
                                startActivity(overViewActivity);
                            }else view.loadUrl(url);

                        }else view.loadUrl(url);

                    }else {
                        view.loadUrl(url);
                    }
                    LogInterface.INSTANCE.writeLog("NEWSLOG", url);
                }catch (Exception ex){
                    ExtensionsKt.printStackTrace(ex);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private void setupListeners() {
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imageToolbarCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the original url extra, not the page currently shown, with every "/embed"
                // removed, so a path such as /embed/42 becomes /42.
                ShareCompat.IntentBuilder.from(WebActivity.this)
                        .setType("text/plain")
                        .setChooserTitle("Share news")
                        .setText(getIntent().getStringExtra("url").replace("/embed",""))
                        .startChooser();
                try {
                    //Firebase tracking event
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_share","row",0);
                    // The report is only sent while getPortfolioAd() is non-null; the analytics
                    // event above is sent either way.
                    if (MainApplication.getInstance().getPortfolioAd()!=null){
                        MainApplication.getInstance().addReport("WebActivity","NewsShare","click",getIntent().getStringExtra("title"));
                    }
                }catch (Exception ex){
                    ExtensionsKt.printStackTrace(ex);
                }
            }
        });

    }

    @Override
    public void onPageFinished(String url) {
        // A new Timer runs this task on its own background thread, so the view changes are posted
        // back with runOnUiThread; the 2000 ms delay keeps the loading image up for two more
        // seconds after the page finishes.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            imageLoading.clearAnimation();
                            imageLoading.setVisibility(View.GONE);
                        }catch (Exception exsdf){
                            ExtensionsKt.printStackTrace(exsdf);
                        }
                    }
                });
            }
        },2000);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Same delayed hide as onPageFinished, so a failed load doesn't leave the loading image
        // animating.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            imageLoading.clearAnimation();
                            imageLoading.setVisibility(View.GONE);
                        }catch (Exception exsdf){
                            ExtensionsKt.printStackTrace(exsdf);
                        }
                    }
                });
            }
        },2000);
    }

    /**
     * Left empty: the listener interface requires these callbacks, and this screen ignores page
     * starts, downloads and external page requests.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

}
