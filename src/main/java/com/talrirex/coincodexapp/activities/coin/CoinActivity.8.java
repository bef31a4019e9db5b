package com.talrirex.coincodexapp.activities.coin;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.RealmReflectionUtil;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class CoinActivity extends AppCompatPinCodeActivity {


    @BindView(R.id.buttonBuy)
    Button buttonBuy;

    @BindView(R.id.imageChartCandle)
    ImageView imageChartCandle;

    @BindView(R.id.imageChartGraph)
    ImageView imageChartGraph;


    @BindView(R.id.textSortPrice)
    TextView textSortPrice;
    @BindView(R.id.textSortCoin)
    TextView textSortCoin;
    @BindView(R.id.textSortVolume)
    TextView textSortVolume;

    @BindView(R.id.imageSortCoin)
    ImageView imageSortCoin;
    @BindView(R.id.imageSortPrice)
    ImageView imageSortPrice;
    @BindView(R.id.imageSortVolume)
    ImageView imageSortVolume;


    private String tempCurrency = null;
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "volume_24_usd";

    private String period;

    private int shownTab;
    private CoinDetails coinDetails;
    private Coin coin;


    private boolean showCandleStickGraph;
    private RangeAdapter rangeAdapter;
    private List<RangeButton> items;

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

}
