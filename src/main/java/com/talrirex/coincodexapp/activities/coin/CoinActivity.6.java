package com.talrirex.coincodexapp.activities.coin;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.ChartAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import java.util.Timer;
import java.util.TimerTask;

public class CoinActivity extends AppCompatPinCodeActivity {

    // Main header
    @BindView(R.id.imageCoin)
    ImageView imageCoin;
    @BindView(R.id.imageStarred)
    ImageView imageStarred;

    @BindView(R.id.imagePercentArrow)
    ImageView imagePercentArrow;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;
    @BindView(R.id.textCurrentPrice)
    TextView textCurrentPrice;
    @BindView(R.id.textChangePercent)
    TextView textChangePercent;

    @BindView(R.id.textBitcoinValue)
    TextView textBitcoinValue;
    @BindView(R.id.textBitcoinPercent)
    TextView textBitcoinPercent;
    @BindView(R.id.textEthereumValue)
    TextView textEthereumValue;
    @BindView(R.id.textEthereumPercent)
    TextView textEthereumPercent;
    @BindView(R.id.textLastPeriod)
    TextView textLastPeriod;

    // Lines
    @BindView(R.id.textLinePrice)
    TextView textLinePrice;

    @BindView(R.id.textLineMarketCap)
    TextView textLineMarketCap;
    @BindView(R.id.textLineMarketCapRank)
    TextView textLineMarketCapRank;
    @BindView(R.id.textLineVolume)
    TextView textLineVolume;
    @BindView(R.id.textLineCirculatingSupply)
    TextView textLineCirculatingSupply;

    private Coin coin;
    private String period;
    private String tempCurrency = null;
    private boolean graphDrawn;
    private boolean skip;
    private Boolean touched;
    private String oldValue;
    private Double oldPrice;
    private Timer timerColoring;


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
                        if (oldValue.substring(i, i + 1).equals(newValue.substring(i, i + 1))) {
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
}
