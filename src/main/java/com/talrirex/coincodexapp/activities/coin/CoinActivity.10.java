package com.talrirex.coincodexapp.activities.coin;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.CoinExhangesAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import io.realm.Sort;

import java.util.ArrayList;

public class CoinActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.layoutMenuThatSlidesIn)
    SlideInMenuLayout layoutMenuThatSlidesIn;

    private String tempCurrency = null;

    private Coin coin;
    private CoinDetails coinDetails;

    private Boolean exchangesTrusted;

    @BindView(R.id.imageArrow24)
    ImageView imageArrow24;
    @BindView(R.id.layout24)
    LinearLayout layout24;
    @BindView(R.id.progressBar24HourRange)
    DoubleValueSeekBarView progressBar24HourRange;
    @BindView(R.id.text24RangeSpace)
    TextView text24RangeSpace;
    @BindView(R.id.textMin24Range)
    TextView textMin24Range;
    @BindView(R.id.textMax24Range)
    TextView textMax24Range;
    
    boolean firstTimeProgressBar;
    
    @BindView(R.id.imageArrow52)
    ImageView imageArrow52;
    @BindView(R.id.layout52)
    LinearLayout layout52;
    @BindView(R.id.progressBar52WeekRange)
    DoubleValueSeekBarView progressBar52WeekRange;
    @BindView(R.id.text52RangeSpace)
    TextView text52RangeSpace;
    @BindView(R.id.textMin52Range)
    TextView textMin52Range;
    @BindView(R.id.textMax52Range)
    TextView textMax52Range;
    
    @BindView(R.id.buttonBuy)
    Button buttonBuy;
    
    @BindView(R.id.lineGeneral)
    LinearLayout lineGeneral;
    @BindView(R.id.lineExhanges)
    LinearLayout lineExhanges;
    @BindView(R.id.linePredictions)
    LinearLayout linePredictions;
    @BindView(R.id.lineNews)
    LinearLayout lineNews;
    @BindView(R.id.layoutGeneral)
    LockableScrollView layoutGeneral;
    @BindView(R.id.layoutExchanges)
    LinearLayout layoutExchanges;
    @BindView(R.id.layoutPredictions)
    LinearLayout layoutPredictions;
    @BindView(R.id.layoutNews)
    LinearLayout layoutNews;


    private ArrayList<CoinDetailsExchange> exchanges;
    private CoinExhangesAdapter adapterExchanges;

    @BindView(R.id.edittextSearch)
    TextView edittextSearch;
   
    
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "volume_24_usd";

    
    private int shownTab;

    private boolean tabChange;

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
}
