package com.talrirex.coincodexapp.activities.coin;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Toast;
import androidx.core.app.ShareCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinActivity extends AppCompatPinCodeActivity {

    private static int DEFAULT_CODE;

    @BindView(R.id.recyclerRange)
    RecyclerView recyclerRange;
    private RangeAdapter rangeAdapter;


    private String tempCurrency = null;

    private String period = null;
    private List<RangeButton> items;

    private CoinDetails coinDetails;

    private Coin coin;
    private BroadcastReceiver mMessageWebsocketReceiver;
    private boolean skip;
    private String labelOfButton;
    private JSONArray buttonsArray;
    private JSONObject jsonObjectNativeAd;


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
        changeTempCurrency(MainApplication.getInstance().getPreferenceInterface().getCurrency());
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
