package com.talrirex.coincodexapp.activities.coin;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.DetailsRow;
import com.talrirex.coincodexapp.models.DetailsSection;
import com.talrirex.coincodexapp.models.DetailsValue;
import com.talrirex.coincodexapp.models.PredictionRow;
import com.talrirex.coincodexapp.models.PredictionSection;
import com.talrirex.coincodexapp.models.PredictionValue;
import com.talrirex.coincodexapp.models.ProgressBarSection;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.DetailsSectionView;
import com.talrirex.coincodexapp.views.LineChartSectionView;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.talrirex.coincodexapp.views.PredictionsSectionView;
import com.talrirex.coincodexapp.views.ProgressBarSectionView;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinActivity extends AppCompatPinCodeActivity {
    private DetailsSectionView detailsSectionView;
    private Double lastPrice;
    private String tempCurrency = null;
    private Coin coin;

    @BindView(R.id.swipeContainerPrediction)
    SwipeRefreshLayout swipeContainerPrediction;
    @BindView(R.id.layoutPredictionsScrollview)
    LockableScrollView layoutPredictionsScrollview;

    @BindView(R.id.layoutPredictionsData)
    LinearLayout layoutPredictionsData;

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
}
