package com.talrirex.coincodexapp.activities.coin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.description.DescriptionActivity;
import com.talrirex.coincodexapp.adapters.FilterAdapter;
import com.talrirex.coincodexapp.adapters.NewsCoinRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.models.Metadata;
import com.talrirex.coincodexapp.models.Social;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.ArrayList;

public class CoinActivity extends AppCompatPinCodeActivity {

    private FilterAdapter adapterFilterNews;
    private NewsCoinRealmAdapter adapterNews;
    private Coin coin;
    private CoinDetails coinDetails;
    // view elements:
    @BindView(R.id.imageLoadingExchanges)
    ImageView imageLoadingExchanges;
    @BindView(R.id.imageTitleAllRange1)
    ImageView imageTitleAllRange1;
    @BindView(R.id.imageTitleAllRange1Btc)
    ImageView imageTitleAllRange1Btc;
    @BindView(R.id.imageTitleAllRange1Eth)
    ImageView imageTitleAllRange1Eth;
    @BindView(R.id.imageTitleAllRange1Usdt)
    ImageView imageTitleAllRange1Usdt;
    @BindView(R.id.imageTitleAllRange2)
    ImageView imageTitleAllRange2;
    @BindView(R.id.imageTitleAllRange2Btc)
    ImageView imageTitleAllRange2Btc;
    @BindView(R.id.imageTitleAllRange2Eth)
    ImageView imageTitleAllRange2Eth;
    @BindView(R.id.imageTitleAllRange2Usdt)
    ImageView imageTitleAllRange2Usdt;
    @BindView(R.id.layout1DAllRange)
    LinearLayout layout1DAllRange;
    @BindView(R.id.layout1HAllRange)
    LinearLayout layout1HAllRange;
    @BindView(R.id.layout1MAllRange)
    LinearLayout layout1MAllRange;
    @BindView(R.id.layout1YAllRange)
    LinearLayout layout1YAllRange;
    @BindView(R.id.layout3MAllRange)
    LinearLayout layout3MAllRange;
    @BindView(R.id.layout3YAllRange)
    LinearLayout layout3YAllRange;
    @BindView(R.id.layout5YAllRange)
    LinearLayout layout5YAllRange;
    @BindView(R.id.layout6MAllRange)
    LinearLayout layout6MAllRange;
    @BindView(R.id.layout7DAllRange)
    LinearLayout layout7DAllRange;
    @BindView(R.id.layoutATHAllRange)
    LinearLayout layoutATHAllRange;
    @BindView(R.id.layoutAllAllRange)
    LinearLayout layoutAllAllRange;
    @BindView(R.id.layoutAllRangeSection)
    LinearLayout layoutAllRangeSection;
    @BindView(R.id.layoutLineAbout)
    LinearLayout layoutLineAbout;
    @BindView(R.id.layoutLineChat)
    LinearLayout layoutLineChat;
    @BindView(R.id.layoutLineDiscord)
    LinearLayout layoutLineDiscord;
    @BindView(R.id.layoutLineEmail)
    LinearLayout layoutLineEmail;
    @BindView(R.id.layoutLineExplorer)
    LinearLayout layoutLineExplorer;
    @BindView(R.id.layoutLineFacebook)
    LinearLayout layoutLineFacebook;
    @BindView(R.id.layoutLineGithub)
    LinearLayout layoutLineGithub;
    @BindView(R.id.layoutLineInstagram)
    LinearLayout layoutLineInstagram;
    @BindView(R.id.layoutLineLinkedin)
    LinearLayout layoutLineLinkedin;
    @BindView(R.id.layoutLineMedium)
    LinearLayout layoutLineMedium;
    @BindView(R.id.layoutLineReddit)
    LinearLayout layoutLineReddit;
    @BindView(R.id.layoutLineTelegram)
    LinearLayout layoutLineTelegram;
    @BindView(R.id.layoutLineTwitter)
    LinearLayout layoutLineTwitter;
    @BindView(R.id.layoutLineWebsite)
    LinearLayout layoutLineWebsite;
    @BindView(R.id.layoutLineWhitepaper)
    LinearLayout layoutLineWhitepaper;
    @BindView(R.id.layoutLineYoutube)
    LinearLayout layoutLineYoutube;
    @BindView(R.id.layoutYTDAllRange)
    LinearLayout layoutYTDAllRange;
    @BindView(R.id.text1DAllRange)
    TextView text1DAllRange;
    @BindView(R.id.text1DAllRangeBtc)
    TextView text1DAllRangeBtc;
    @BindView(R.id.text1DAllRangeEth)
    TextView text1DAllRangeEth;
    @BindView(R.id.text1DAllRangeUsdt)
    TextView text1DAllRangeUsdt;
    @BindView(R.id.text1HAllRange)
    TextView text1HAllRange;
    @BindView(R.id.text1HAllRangeBtc)
    TextView text1HAllRangeBtc;
    @BindView(R.id.text1HAllRangeEth)
    TextView text1HAllRangeEth;
    @BindView(R.id.text1HAllRangeUsdt)
    TextView text1HAllRangeUsdt;
    @BindView(R.id.text1MAllRange)
    TextView text1MAllRange;
    @BindView(R.id.text1MAllRangeBtc)
    TextView text1MAllRangeBtc;
    @BindView(R.id.text1MAllRangeEth)
    TextView text1MAllRangeEth;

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
                        textLineCicleLow.setText(CurrencyConverter.convertValueToString(coinDetails.getCycle_low_usd()));
                        textLineCicleHigh.setText(CurrencyConverter.convertValueToString(coinDetails.getCycle_high_usd()));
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
                        textTitleAllRange.setText(coin.getDisplay_symbol() + "/" + tempCurrency);
                        for (Currency currency : MainApplication.getInstance().getCurrencies()) {
                            if (currency.getAbbreviation().equals(tempCurrency)) {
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
                        textLineAth.setText(CurrencyConverter.convertValueToString(supply_max));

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
}
