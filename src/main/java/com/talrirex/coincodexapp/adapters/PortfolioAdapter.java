/*
 * Binds a portfolio list: position 0 is a header with sort controls, a strip of range buttons and
 * a chart of the summed value of all holdings, and each later position is one holding row with
 * price, change, profit or loss, an optional ad and an actions menu. Adapter and holders share
 * PortfolioFragment state such as graphPeriod, sortField, sortDirection, tempCurrency and percent.
 * Rows arrive through the constructor, refresh or updateList; the header builds its chart on a
 * background thread and applies it on the UI thread. Range and sort taps change that shared state,
 * then call setupUI and the fragment's refresh.
 */
package com.talrirex.coincodexapp.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler.Callback;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.PortfolioFragment;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.portfolioChart.PortfolioChartActivity;
import com.talrirex.coincodexapp.activities.searchCoinList.SearchCoinListActivity;
import com.talrirex.coincodexapp.activities.selectCoinToAdd.SelectCoinToAddActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.FiatRatio;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyAxisFormatter;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateAxisFormatter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.views.CustomLinearLayoutManager;
import com.talrirex.coincodexapp.views.CustomPriceMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static com.talrirex.coincodexapp.utilities.Constants.GRAPH_SUBSTRACT_AMOUNT;
import static com.talrirex.coincodexapp.utilities.Constants.SCROLL_LOCK_DELAY;
import static com.talrirex.coincodexapp.utilities.Constants.SHOW_LOGS;
import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;

/**
 * Positions are offset by one against items: position 0 is always the header and items[k] is shown
 * at position k+1, so every row index here is the adapter position minus one. The adapter also
 * keeps the range strip's scroll offset and last tapped range button across rebinds, and reports
 * scroll changes through callbackOffset.
 */
public class PortfolioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Must be an Activity: it is cast to Activity for runOnUiThread, getWindowManager and
     * overridePendingTransition, so a plain application context would throw a ClassCastException
     * in those paths.
     */
    private Context context;
    private PortfolioFragment portfolioFragment;
    private CustomLinearLayoutManager portfolioManager;
    private ArrayList<PortfolioItem> items;
    private Callback callbackOffset;
    private Integer lastSeenPeriodButtonOffset=0;
    /**
     * Index of the range button last tapped in the header strip; the strip scrolls to it when a
     * header is set up. It starts at 0 and refresh does not reset it, so it survives full rebinds
     * of the same adapter.
     */
    private Integer lastSeenPeriodButton=0;
    /**
     * Set true when the range strip is set up so that the next onScrolled callback is not added to
     * xOffset; every later callback accumulates its dx.
     */
    private boolean firstSetup=true;
    /**
     * Horizontal scroll of the range strip in pixels, accumulated from each dx and restored with
     * scrollToPositionWithOffset(0, -xOffset) whenever a header holder is built.
     */
    private int xOffset=0;
    /**
     * Range code such as "7D" or "30D", used for the row percentages and for the length of the
     * chart window; a range tap in the header overwrites it together with the fragment's
     * graphPeriod.
     */
    public String period;
    /**
     * When true, showLoadingChart does nothing, so a rebuild for an unchanged range does not fade
     * the chart; a range tap sets it back to false.
     */
    public boolean samePeriod=false;

    public ArrayList<PortfolioItem> getItems() {
        return items;
    }
    /**
     * Replaces every piece of state the constructor sets and calls notifyDataSetChanged, so every
     * row and the header are rebound. lastSeenPeriodButton and firstSetup are left as they are.
     * The list is kept by reference, so later changes to the caller's list show up on the next
     * bind.
     */
    public void refresh(ArrayList<PortfolioItem> items, Context context, PortfolioFragment portfolioFragment, String period, Callback callbackOffset, Integer xOffset, boolean samePeriod)
    {
        this.samePeriod=samePeriod;
        if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("OFFSET","SETUP PORTFOLIO ADAPTER " + xOffset + " last index=" + lastSeenPeriodButton);
        this.items=items;
        this.portfolioFragment=portfolioFragment;
        this.context=context;
        this.period=period;
        this.callbackOffset=callbackOffset;
        this.xOffset=xOffset;
        notifyDataSetChanged();
    }
    /**
     * Stores the same state as refresh but does not notify, since no observer is attached yet.
     * xOffset is the strip offset to restore; callbackOffset later receives the new offset in arg1
     * after each user scroll, which a caller can pass back in here.
     */
    public PortfolioAdapter(ArrayList<PortfolioItem> items, Context context, PortfolioFragment portfolioFragment, String period, Callback callbackOffset, Integer xOffset, boolean samePeriod)
    {
        this.samePeriod=samePeriod;
        if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("OFFSET","SETUP PORTFOLIO ADAPTER " + xOffset + " last index=" + lastSeenPeriodButton);

        this.items=items;
        this.portfolioFragment=portfolioFragment;
        this.context=context;
        this.period=period;
        this.callbackOffset=callbackOffset;
        this.xOffset=xOffset;
    }

    @Override
    public int getItemCount() {
        // A null list still yields one position so the header with its chart and sort controls
        // always shows; with 3 items the count is 4.
        if(items==null) return 1;
        return items.size()+1;
    }
    /**
     * Applies newList with per-position notifications. originalSize is the old row count, 0 when
     * items was null. Rows that exist in both lists get a change notification, extra rows are
     * inserted, surplus old rows are removed from the end backwards, and the header is notified
     * only when the count changed. Each notify call is wrapped so an exception from one does not
     * stop the rest.
     */
    public void updateList(DiffUtil.DiffResult diffResult, ArrayList<PortfolioItem> newList, String period)
    {
        int originalSize=getItemCount()-1;
        this.period=period;

        {
            // A shallow clone, so later adds or removes on newList do not change what the adapter
            // counts; the PortfolioItem objects themselves are shared.
            items = (ArrayList<PortfolioItem>) newList.clone();
            // Example: 2 old rows and 4 new ones give changes at positions 1 and 2 and inserts at
            // 3 and 4, all shifted by one for the header.
            for (int i = 0; i < items.size(); i++) {
                try {
                    if (i < originalSize) notifyItemChanged(i + 1);
                    else notifyItemInserted(i + 1);
                } catch (Exception e) {

                }
            }
            if (items.size() < originalSize) {
                // Removal runs from the highest index down so lower positions stay valid while
                // notifying. Example: 5 old rows and 3 new ones remove position 5 and then
                // position 4.
                for (int i = originalSize - 1; i >= items.size(); i--) {
                    try {
                        notifyItemRemoved(i + 1);
                    } catch (Exception e) {

                    }
                }
            }
            // The header position is notified only when the row count changed; with equal counts
            // it is left alone.
            if (items.size() != originalSize) {
                try {
                    notifyItemChanged(0);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolderGeneric, final int i)
    {

        // Binding the header only checks its type: header content is set in HeaderViewHolder's
        // constructor and redrawn by its own methods, not on each bind.
        if (i == 0)
        {
           try {
               final HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolderGeneric;
           }
           catch (Exception e)
           {
               printStackTrace(e);
           }
        }
        else
        {
            try {
                // finalI is the index into items; the click listeners created below capture it and
                // read items at click time, so they see whatever item sits at that index then.
                final int finalI = i - 1;
                final TableViewHolder viewHolder = (TableViewHolder) viewHolderGeneric;
                // The ad card shows only on the first row, only when an ad is loaded, and only if
                // more than 30 minutes (1000 * 60 * 30 = 1,800,000 ms) have passed since the user
                // last closed it; closing it keeps it hidden on every bind for the next 1,800,000
                // ms.
                if (finalI == 0 && MainApplication.getInstance().getPortfolioAd() != null && MainApplication.getInstance().getPreferenceInterface().getLastPortfolioAdClose() + 1000 * 60 * 30 < System.currentTimeMillis()) {
                    // The impression is recorded once: the stored flag is set before the report
                    // and web call, so later binds of the same row skip this block. It is also
                    // skipped unless isPageSame(2) holds.
                    if (!MainApplication.getInstance().getPreferenceInterface().getImpression("ANALYTICS_CATEGORY_AD_NATIVE_PORTFOLIO_LIST") && MainApplication.getInstance().isPageSame(2)) {
                        MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_PORTFOLIO_LIST", true);
                        MainApplication.getInstance().addReport("MainActivity", "NativeAdListPortfolio", "impression", MainApplication.getInstance().getPortfolioAd().getName());
                        MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getPortfolioAd());
                        try {
                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_impression", "row", 0);
                        } catch(Exception e){ printStackTrace(e); }
                    }
                    viewHolder.layoutAd.setVisibility(View.VISIBLE);
                    viewHolder.textAdNumber.setText(context.getString(R.string.ad_all_capital));
                    viewHolder.textAdText.setText(MainApplication.getInstance().getPortfolioAd().getLabel());

                    // Opens the ad URL in whatever app handles ACTION_VIEW, then sends the click
                    // analytics; analytics failures are caught so they cannot undo the navigation.
                    viewHolder.layoutAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainApplication.getInstance().getPortfolioAd().getUrl()));
                            context.startActivity(browserIntent);
                            try {
                                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_click", "row", 0);
                                if (MainApplication.getInstance().getPortfolioAd() != null)
                                    MainApplication.getInstance().addReport("MainActivity", "NativeAdListPortfolio", "click", MainApplication.getInstance().getPortfolioAd().getName());

                            }catch(Exception e) {
                                printStackTrace(e);
                            }
                        }
                    });

                    // Hides the card at once and stores the close time, which the 30-minute check
                    // above reads on the next bind.
                    viewHolder.imageAdClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewHolder.layoutAd.setVisibility(View.GONE);
                            MainApplication.getInstance().getPreferenceInterface().setLastPortfolioAdClose(System.currentTimeMillis());
                            try {
                                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_hide", "row", 0);
                                if(MainApplication.getInstance().getPortfolioAd()!=null) MainApplication.getInstance().addReport("MainActivity", "NativeAdListPortfolio", "hide", MainApplication.getInstance().getPortfolioAd().getName());
                            }catch(Exception e) { printStackTrace(e); }
                        }
                    });

                    Glide.with(context).load(MainApplication.getInstance().getPortfolioAd().getIcon()).into(viewHolder.imageAd);
                } else {
                    // A recycled holder may still show the card from an earlier bind, so it is
                    // hidden explicitly for every other row.
                    viewHolder.layoutAd.setVisibility(View.GONE);
                }

                // Only the last row shows the add-to-portfolio button and gets the extra bottom
                // margin; every other row hides the button.
                if(finalI==(items.size()-1)){
                    viewHolder.layoutAddToPortfolioFromList.setVisibility(View.VISIBLE);
                    viewHolder.buttonAddToPortfolioFromList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With an empty stored user the tap opens LoginActivity as a modal
                            // asking to log in instead of the coin picker.
                            if(MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
                                Intent loginIntent = new Intent(context, LoginActivity.class);
                                loginIntent.putExtra("modal", true);
                                loginIntent.putExtra("askToLogin", true);
                                context.startActivity(loginIntent);
                                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.stay);

                            }
                            else
                            {
                                Intent intent=new Intent(context, SelectCoinToAddActivity.class);
                                intent.putExtra("portfolio", true);
                                // SINGLE_TOP with CLEAR_TOP reuses an existing
                                // SelectCoinToAddActivity on the back stack instead of stacking
                                // another one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        }
                    });

                    final float scale = context.getResources().getDisplayMetrics().density;
                    RecyclerView.LayoutParams params=((RecyclerView.LayoutParams)viewHolder.layoutCard.getLayoutParams());
                    // Margins are given in dp and scaled by density, so the 90 dp bottom margin
                    // becomes 180 px at density 2.0.
                    params.setMargins((int) (scale * 0), (int) (scale * 0), (int) (scale * 0), (int) (scale * 90));
                    viewHolder.layoutCard.setLayoutParams(params);
                }
                else
                {
                    viewHolder.layoutAddToPortfolioFromList.setVisibility(View.GONE);

                    // Margins are reset to zero because a holder that was the last row before may
                    // be reused for another position.
                    final float scale = context.getResources().getDisplayMetrics().density;
                    RecyclerView.LayoutParams params=((RecyclerView.LayoutParams)viewHolder.layoutCard.getLayoutParams());
                    params.setMargins((int) (scale * 0), (int) (scale * 0), (int) (scale * 0), (int) (scale * 0));
                    viewHolder.layoutCard.setLayoutParams(params);
                }

                final Coin coin=items.get(finalI).getCoin();
                // Shows a 1-based rank: items index 0 reads "1".
                viewHolder.textNumber.setText(""+(finalI+1));
                viewHolder.textSymbol.setText(coin.getDisplay_symbol());

                Double value;
                {
                    // value keeps the amount from getLast_price_usd and feeds the totals below
                    // even when the text shows a converted price. When tempCurrency is the coin's
                    // own symbol, the price reads as 1.0 of that unit instead of a conversion.
                    value=coin.getLast_price_usd();
                    if(portfolioFragment.tempCurrency.equals(coin.getSymbol())) viewHolder.textPrice.setText(CurrencyConverter.formatAmountToString(1.0,portfolioFragment.tempCurrency));
                    else viewHolder.textPrice.setText(CurrencyConverter.convertValueToString(value, portfolioFragment.tempCurrency));
                }

                // A missing price counts as 0, so totalBalance, currentBalance and the profit or
                // loss all come out 0 instead of throwing on unboxing.
                if(value==null) value=0.0;
                Double totalBalance=value*items.get(finalI).getValue();

                setCoinImage(viewHolder, coin);

                // The quantity held is shown here only when the portfolio is visible; the hidden
                // case overwrites it with asterisks further down.
                if(MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) viewHolder.textVolume.setText(CurrencyConverter.formatAmountToString( items.get(finalI).getValue(),true,false,false,null, portfolioFragment.tempCurrency));
                else viewHolder.textVolume.setText("");

                Double percentage;
                {
                    // Percentage change of the coin over the adapter's period for tempCurrency;
                    // zero counts as positive and is shown green.
                    percentage=CurrencyConverter.getPercentage(coin, period, portfolioFragment.tempCurrency);
                }

                if(percentage<0) {  //negative percentage
                    viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));
                }
                else //positive percentage
                {
                    viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));
                }
                viewHolder.textChangePercent.setText(CurrencyConverter.formatPercentage(percentage,2));

                // Profit or loss is worked back from the current value and the period change.
                // Example: 2 units at 100 give currentBalance 200; with a 25% change
                // historyBalance is 200 / 1.25 = 160 and difference is 40, shown green. A -20%
                // change gives 200 / 0.8 = 250 and a difference of -50, shown red.
                Double currentBalance=items.get(finalI).getValue()*value;
                Double historyBalance=currentBalance/(1+(percentage/100));
                Double difference=currentBalance-historyBalance;
                // The difference is converted into tempCurrency before formatting, and the sign
                // after conversion picks the colour.
                Double differenceConverted= CurrencyConverter.convertValueToOtherCurrency(difference, portfolioFragment.tempCurrency);
                viewHolder.textLoss.setText(CurrencyConverter.formatAmountToString(differenceConverted, portfolioFragment.tempCurrency));


                if(differenceConverted<0)   viewHolder.textLoss.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));
                else viewHolder.textLoss.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));


                // When the portfolio is visible, holdings show the converted total, or the raw
                // quantity when tempCurrency is the coin itself, matching the 1.0 price shown
                // above.
                if(MainApplication.getInstance().getPreferenceInterface().getShowPortfolio())
                {
                    if(totalBalance!=null)
                    {
                        if(portfolioFragment.tempCurrency.equals(coin.getSymbol())) viewHolder.textHoldings.setText(CurrencyConverter.formatAmountToString(items.get(finalI).getValue(), portfolioFragment.tempCurrency));
                        else viewHolder.textHoldings.setText(CurrencyConverter.convertValueToString(totalBalance, portfolioFragment.tempCurrency));
                    }
                    else viewHolder.textHoldings.setText("");
                }
                else
                {
                    // Hidden mode masks holdings, quantity and profit or loss with asterisks and
                    // recolours them, overriding the values and colours set above.
                    viewHolder.textHoldings.setText("*****");
                    viewHolder.textHoldings.setTextColor(context.getResources().getColor(R.color.colorV2white));
                    viewHolder.textVolume.setText("*****");
                    viewHolder.textVolume.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    viewHolder.textLoss.setText("*****");
                    viewHolder.textLoss.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                }


                // Requests a native ad for coins that have none yet; both callbacks do nothing, so
                // nothing in this bind waits for or uses the answer.
                if(coin.getNativeAd()==null) {
                    MainApplication.getInstance().getWebInterface().getCoinNativeAd(coin.getSymbol(), new Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {

                            return false;
                        }
                    }, new Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {

                            return false;
                        }
                    });
                }

                // The menu is built fresh on each tap, so starred state and the stored user are
                // read at tap time. Options are added in this order: view coin, edit holdings, set
                // alert, add to watchlist when not starred, converter, share, remove from
                // watchlist when starred, remove from portfolio; exactly one of the two watchlist
                // entries appears.
                viewHolder.imageCoinMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ArrayList<MenuButtonItem> buttonsOptions = new ArrayList<>();

                        buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.ic_eye), context.getString(R.string.view_coin), new Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                Intent intent = new Intent(context, CoinActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("symbol", coin.getSymbol());
                                context.startActivity(intent);
                                return false;
                            }
                        }));

                        // Opens the holdings editor with the coin symbol and the quantity that
                        // items holds at finalI when the option is tapped.
                        buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.edit_holdings), context.getString(R.string.edit_holdings), new Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                Intent intent=new Intent(context, AddToPortfolioActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("symbol", coin.getSymbol());
                                intent.putExtra("quantity", items.get(finalI).getValue());
                                context.startActivity(intent);
                                return false;
                            }
                        }));

                        // Alerts need a logged-in user; without one the same modal login flow as
                        // the add button opens instead.
                        buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.set_alert), context.getString(R.string.set_alert), new Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                if(MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
                                    Intent loginIntent = new Intent(context, LoginActivity.class);
                                    loginIntent.putExtra("modal", true);
                                    loginIntent.putExtra("askToLogin", true);
                                    context.startActivity(loginIntent);
                                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.stay);

                                }
                                else
                                {
                                    Intent intent=new Intent(context, AddToAlertActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("symbol", coin.getSymbol());
                                    context.startActivity(intent);
                                }
                                return false;
                            }
                        }));

                        // Adding to the watchlist also requires a user; otherwise login opens and
                        // nothing is starred.
                        if(!MainApplication.getInstance().isCoinStarred(coin.getSymbol()))
                        {
                            buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.star_gray), context.getString(R.string.add_to_watchlist), new Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    if(MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
                                        Intent loginIntent = new Intent(context, LoginActivity.class);
                                        loginIntent.putExtra("modal", true);
                                        loginIntent.putExtra("askToLogin", true);
                                        context.startActivity(loginIntent);
                                        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.stay);
                                        return false;
                                    }
                                    if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR","ON 1");
                                    MainApplication.getInstance().setCoinStarred(coin.getSymbol(), true);
                                    if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR","ON 2");
                                    if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR","ON 3");
                                    try {
                                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_watchlist", coin.getSymbol(), coin.getSymbol());
                                    } catch(Exception e) { printStackTrace(e); }
                                    return false;
                                }
                            }));
                        }
                        buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.ic_calculator_gray), context.getString(R.string.converter), new Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                // If the user's main currency is this coin, the converter pair
                                // falls back to the coin against USD so both sides are not the
                                // same symbol.
                                if(MainApplication.getInstance().getPreferenceInterface().getCurrency().equals(coin.getSymbol())) {
                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");
                                } else {
                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(MainApplication.getInstance().getPreferenceInterface().getCurrency());
                                }

                                Intent intent = new Intent(context, ConverterActivity.class);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                                return false;
                            }
                        }));
                        // The share text is a link built from the coin's shortname. The share
                        // report is sent only when a portfolio ad is loaded, since that check
                        // guards the addReport call.
                        buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.ic_share_arrow_grey), context.getString(R.string.share_1of2) + coin.getName(), new Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                ShareCompat.IntentBuilder.from(portfolioFragment.getActivity())
                                        .setType("text/plain")
                                        .setChooserTitle("Share " + coin.getName())
                                        .setText("https://talrirex.com/crypto/" + coin.getShortname() + "/")
                                        .startChooser();
                                try {
                                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_share", "row", 0);
                                    if(MainApplication.getInstance().getPortfolioAd()!=null) MainApplication.getInstance().addReport("PortfolioActivity", "CoinShare", "click", coin.getSymbol());
                                } catch(Exception e) {printStackTrace(e);}
                                return false;
                            }
                        }));
                        if(MainApplication.getInstance().isCoinStarred(coin.getSymbol()))
                        {
                            buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.star_yellow), context.getString(R.string.remove_from_watchlist), new Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    if(MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
                                        Intent loginIntent = new Intent(context, LoginActivity.class);
                                        loginIntent.putExtra("modal", true);
                                        loginIntent.putExtra("askToLogin", true);
                                        context.startActivity(loginIntent);
                                        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.stay);
                                        return false;
                                    }
                                    if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR","OFF 1");
                                    MainApplication.getInstance().setCoinStarred(coin.getSymbol(), false);
                                    if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR","OFF 2");
                                    if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("TIME-STAR","OFF 3");
                                    return false;
                                }
                            }));
                        }

                        // Removal asks for confirmation first; the title names the coin read from
                        // items at finalI when the option is tapped.
                        buttonsOptions.add(new MenuButtonItem(context.getDrawable(R.drawable.remove_from_portfolio), context.getString(R.string.remove_from_portfolio), new Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(context.getString(R.string.remove) + " " + items.get(finalI).getCoin().getName() + " (" + items.get(finalI).getCoin().getDisplay_symbol() + ") " + context.getString(R.string.from_portfolio_2of2));
                                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Confirming removes the symbol from the user's settings
                                        // and saves them; the list itself is refreshed only when
                                        // the host is MainActivity, through
                                        // refreshPortfolioForCurrency, and the device vibrates
                                        // either way.
                                        MainApplication.getInstance().getUser_2().getSettings().removePortfolioItem(items.get(finalI).getSymbol());
                                        MainApplication.getInstance().getPreferenceInterface().saveSettings();
                                        try {
                                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_portfolio_delete", items.get(finalI).getSymbol(), items.get(finalI).getSymbol());
                                        } catch(Exception e) { printStackTrace(e); }
                                        if ((Activity) context instanceof MainActivity) {
                                            ((MainActivity) context).refreshPortfolioForCurrency();
                                        }
                                        MainApplication.getInstance().vibrateDevice(true);
                                    }
                                });
                                final AlertDialog alertDialog = builder.create();
                                // Button colours are set in the show listener because
                                // AlertDialog.getButton returns the buttons only once the dialog
                                // has been shown.
                                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
                                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
                                    }
                                });
                                alertDialog.show();
                                return false;
                            }
                        }));

                        // The menu is drawn by the hosting activity; only MainActivity,
                        // SearchCoinListActivity and MarketActivity are handled, and for any other
                        // host the tap builds the options but shows nothing.
                        if((Activity)context instanceof MainActivity) {
                            ((MainActivity) context).showSlidesInMenu(coin.getName(), Constants.ASSET_URL.replace("[shortname]", coin.getShortname()), context.getDrawable(R.drawable.close_menu_white), new Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    return false;
                                }
                            }, buttonsOptions, R.color.colorV2background, 0.4f, AnimationUtils.loadAnimation(context, R.anim.slide_in_up), AnimationUtils.loadAnimation(context, R.anim.slide_out_down), true, coin.getSymbol());
                        } else if((Activity)context instanceof SearchCoinListActivity) {
                            ((SearchCoinListActivity) context).showSlidesInMenu(coin.getName(), Constants.ASSET_URL.replace("[shortname]", coin.getShortname()), context.getDrawable(R.drawable.close_menu_white), new Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    return false;
                                }
                            }, buttonsOptions, R.color.colorV2background, 0.4f, AnimationUtils.loadAnimation(context, R.anim.slide_in_up), AnimationUtils.loadAnimation(context, R.anim.slide_out_down), true, coin.getSymbol());
                        } else if((Activity)context instanceof MarketActivity) {
                            ((MarketActivity) context).showSlidesInMenu(coin.getName(), Constants.ASSET_URL.replace("[shortname]", coin.getShortname()), context.getDrawable(R.drawable.close_menu_white), new Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    return false;
                                }
                            }, buttonsOptions, R.color.colorV2background, 0.4f, AnimationUtils.loadAnimation(context, R.anim.slide_in_up), AnimationUtils.loadAnimation(context, R.anim.slide_out_down), true, coin.getSymbol());
                        }
                    }
                });
            }
            catch(Exception e)
            {
                // Any exception while binding a row is printed and the row keeps whatever was set
                // up to that point.
                printStackTrace(e);
            }
        }
    }

    /**
     * Builds the coin icon URL by putting the coin's shortname into the ASSET_URL template and
     * lets Glide load it into the row.
     */
    private void setCoinImage(TableViewHolder viewHolder, Coin coin) {
        String image=Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
        Glide.with(context).load(image).into(viewHolder.imageCoin);
    }

    /**
     * viewType 0, which getItemViewType returns only for position 0, inflates the header layout;
     * every other type inflates a row. Constructing a header also starts a chart build.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        if (viewType == 0)
        {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_header_portfolio, viewGroup, false);
            return new HeaderViewHolder(v);
        }
        else
        {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_portfolio, viewGroup, false);
            return new TableViewHolder(v);
        }
    }

    /**
     * Index of the range button last tapped in the header strip, so an owner can store it; 0 until
     * a tap.
     */
    public Integer getLastSeenPeriodButton()
    {
        return lastSeenPeriodButton;
    }

    /**
     * Header holder that owns the range strip, the sort column headers and the portfolio chart.
     * Its constructor does all setup, and chart builds are guarded by inDraw, graphIsSetting and
     * graphShouldLoad so only one build starts at a time unless a range tap forces another.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        /**
         * True while a chart build is in progress; setupGraphData returns at once while it is set.
         * It is cleared when the UI-thread step ends, when a build is skipped, and by a range tap.
         */
        public Boolean inDraw=false;
        @BindView(R.id.layoutSortCoin)
        LinearLayout layoutSortCoin;
        @BindView(R.id.layoutSortQty)
        LinearLayout layoutSortQty;
        @BindView(R.id.layoutSortPrice)
        LinearLayout layoutSortPrice;
        @BindView(R.id.layoutSortChange)
        LinearLayout layoutSortChange;
        @BindView(R.id.layoutSortBalance)
        LinearLayout layoutSortBalance;
        @BindView(R.id.layoutSortPL)
        LinearLayout layoutSortPL;
        @BindView(R.id.textSortCoin)
        TextView textSortCoin;
        @BindView(R.id.textSortQty)
        TextView textSortQty;
        @BindView(R.id.textSortPrice)
        TextView textSortPrice;
        @BindView(R.id.textSortChange)
        TextView textSortChange;
        @BindView(R.id.textSortBalance)
        TextView textSortBalance;
        @BindView(R.id.imageSortLeft)
        ImageView imageSortLeft;
        @BindView(R.id.imageSortCenter)
        ImageView imageSortCenter;
        @BindView(R.id.imageSortRight)
        ImageView imageSortRight;
        @BindView(R.id.textSortPL)
        TextView textSortPL;

        @BindView(R.id.chartCoin)
        LineChart chartCoin;
        @BindView(R.id.imageHiddenChart)
        ImageView imageHiddenChart;
        @BindView(R.id.imageFullscreenGraph)
        ImageView imageFullscreenGraph;
        @BindView(R.id.layoutPortfolioChart)
        LinearLayout layoutPortfolioChart;

        @BindView(R.id.recyclerRange)
        RecyclerView recyclerRange;
        private RangeAdapter rangeAdapter;

        /**
         * graphIsSetting records that a build was started; once set, setupGraphData does nothing
         * more until graphShouldLoad asks for a reload, which the range tap does.
         */
        private Boolean graphIsSetting = false;
        public Boolean graphShouldLoad = false;
        private Long graphLastUpdate = null;
        /**
         * Shared between the chart gesture listener and its delayed timer task: the task applies
         * whatever value this has when it fires.
         */
        private Boolean canScroll = true;
        /**
         * Sum of the x values of the last drawn series; a new build with the same nonzero sum is
         * not redrawn.
         */
        private Float checksum=0.0f;
        /**
         * Per-symbol value series from the latest build, already multiplied by quantity and
         * converted, keyed by coin symbol.
         */
        private HashMap<String, List<Entry>> hashMapGraph=new HashMap<>();

        /**
         * Forwards a click to the adapter's itemClickListener with this holder's adapter position,
         * which is 0 for the header.
         */
        @Override
        public void onClick(View v)
        {
            if (itemClickListener != null) itemClickListener.onItemClick(v, getAdapterPosition());
        }

        public HeaderViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
            chartCoin.setNoDataText("Loading...");
            chartCoin.setNoDataTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
            chartCoin.getDescription().setText("");
            chartCoin.getDescription().setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
            // graphPeriod must be set before setupRangeToggles because each button's selected
            // state is read from it; the chart build then starts before setupUI styles the header.
            portfolioFragment.graphPeriod=period;
            setupRangeToggles();
            setupListeners();
            setupGraphData();
            setupUI();
        }

        /**
         * Builds the horizontal strip of nine range buttons, wires their taps to a chart rebuild,
         * restores the strip's scroll and starts reporting later scrolls through callbackOffset.
         */
        private void setupRangeToggles() {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerRange.setLayoutManager(manager);

            recyclerRange.setLongClickable(true);

            // This local list shadows the adapter's items field, so inside this method and its
            // listener items means the range buttons, not portfolio rows.
            final List<RangeButton> items = new ArrayList<>();

            // Each button has a label and a range code: "24H" maps to "1D", "1M" to "30D", "3M" to
            // "90D", "6M" to "180D" and "1Y" to "365D", while the rest use the same text for both.
            // The button whose code equals graphPeriod starts selected.
            items.add(new RangeButton("24H", "1D", portfolioFragment.graphPeriod.equals("1D")));
            items.add(new RangeButton("7D", "7D", portfolioFragment.graphPeriod.equals("7D")));
            items.add(new RangeButton("1M", "30D", portfolioFragment.graphPeriod.equals("30D")));
            items.add(new RangeButton("3M", "90D", portfolioFragment.graphPeriod.equals("90D")));
            items.add(new RangeButton("6M", "180D", portfolioFragment.graphPeriod.equals("180D")));
            items.add(new RangeButton("YTD", "YTD", portfolioFragment.graphPeriod.equals("YTD")));
            items.add(new RangeButton("1Y", "365D", portfolioFragment.graphPeriod.equals("365D")));
            items.add(new RangeButton("3Y", "3Y", portfolioFragment.graphPeriod.equals("3Y")));
            items.add(new RangeButton("5Y", "5Y", portfolioFragment.graphPeriod.equals("5Y")));


            // The screen width minus 20 dp (5 * 4), converted by convertDpToPixelNotCorrect, is
            // the width handed to RangeAdapter.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            rangeAdapter = new RangeAdapter(items, context, new Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    return false;
                }
            }, outMetrics.widthPixels - MainApplication.convertDpToPixelNotCorrect(5 * 4, context));
            rangeAdapter.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Stores the tapped index and clears samePeriod so the loading fade plays for
                    // the new range.
                    lastSeenPeriodButton = position;
                    samePeriod=false;
                    if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("OFFSET",xOffset + " last index=" + String.valueOf(lastSeenPeriodButton));
                    // Both the fragment's graphPeriod and the adapter's period take the new code,
                    // and the choice is written to preferences and saved.
                    portfolioFragment.graphPeriod = items.get(position).getRangeCode();
                    period=items.get(position).getRangeCode();
                    MainApplication.getInstance().getPreferenceInterface().setPeriodPortfolio(portfolioFragment.graphPeriod);
                    MainApplication.getInstance().getPreferenceInterface().saveSettings();
                    // Forcing graphShouldLoad and clearing graphIsSetting and inDraw lets
                    // setupGraphData start a new build even while an older one is still running;
                    // the older thread stops at its next checkIfIncorrectPeriod test because
                    // graphPeriod has changed.
                    graphShouldLoad = true;
                    graphIsSetting=false;
                    inDraw=false;
                    setupGraphData();
                    setupUI();
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                    } catch(Exception e) { printStackTrace(e); }

                    // Only buttons whose look changes are re-notified: the tapped one always, and
                    // any other that was selected before.
                    for (int i = 0; i < items.size(); i++) {
                        if (i == position) {
                            items.get(i).setSelected(true);
                            rangeAdapter.notifyItemChanged(i);
                        } else {
                            if (items.get(i).isSelected()) {
                                items.get(i).setSelected(false);
                                rangeAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            });
            // Item animations are off so selection changes redraw without animation, and the strip
            // first scrolls to the last tapped button.
            recyclerRange.setAdapter(rangeAdapter);
            recyclerRange.setItemAnimator(null);
            recyclerRange.scrollToPosition(lastSeenPeriodButton);

            if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("OFFSET","SETUP " + xOffset + " last index=" + String.valueOf(lastSeenPeriodButton));

            // firstSetup is set again so the scroll caused by the restore below is not counted
            // into xOffset.
            firstSetup=true;

            recyclerRange.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);

                    // The first callback after setup is skipped; after that every dx is added to
                    // xOffset and sent as arg1 of a new Message to callbackOffset. Example:
                    // xOffset 100 and a scroll of dx 40 sends 140.
                    if(firstSetup)
                    {
                        firstSetup=false;
                    }
                    else
                    {
                        xOffset = xOffset + dx;
                        Message msg = new Message();
                        msg.arg1 = xOffset;
                        callbackOffset.handleMessage(msg);
                        if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("OFFSET",xOffset + " last index=" + String.valueOf(lastSeenPeriodButton));
                    }
                }
            });
            // Restores the saved scroll by placing button 0 xOffset pixels left of the start; with
            // xOffset 140 the strip shows its content from 140 px in.
            manager.scrollToPositionWithOffset(0, -xOffset);
        }

        /**
         * Brings each button's selected flag in line with graphPeriod and notifies only the
         * buttons whose flag changed.
         */
        private void setToggles() {
            for (int i = 0; i < rangeAdapter.getItems().size(); i++) {
                Boolean value = (rangeAdapter.getItems().get(i).getRangeCode()).equals(portfolioFragment.graphPeriod);
                if (value != rangeAdapter.getItems().get(i).isSelected()) {
                    rangeAdapter.getItems().get(i).setSelected((value));
                    rangeAdapter.notifyItemChanged(i);
                }
            }
        }

        /**
         * Restyles the sort header for the fragment's sortField and sortDirection, relabels the
         * change column for the stored period, shows or hides the chart data, then lets the
         * fragment update. refreshAll(false, false) sits outside the try, so it runs even if
         * anything above throws.
         */
        private void setupUI()
        {
            try {
                setToggles();
                // The active column gets colorButtonText and all others the less important colour.
                // One arrow shows: the left for symbol and qty, the right for last_price_usd and
                // the change column, the centre for holdings and pl. An unknown sortField leaves
                // the previous styling untouched.
                if (portfolioFragment.sortField.equals("symbol")) {
                    textSortPrice.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortCoin.setTextColor(context.getResources().getColor(R.color.colorButtonText));
                    textSortQty.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortChange.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortBalance.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortPL.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    imageSortLeft.setVisibility(View.VISIBLE);
                    imageSortCenter.setVisibility(View.INVISIBLE);
                    imageSortRight.setVisibility(View.INVISIBLE);
                } else if (portfolioFragment.sortField.equals("qty")) {
                    textSortPrice.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortCoin.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortQty.setTextColor(context.getResources().getColor(R.color.colorButtonText));
                    textSortChange.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortBalance.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortPL.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    imageSortLeft.setVisibility(View.VISIBLE);
                    imageSortCenter.setVisibility(View.INVISIBLE);
                    imageSortRight.setVisibility(View.INVISIBLE);
                } else if (portfolioFragment.sortField.equals("last_price_usd")) {
                    textSortPrice.setTextColor(context.getResources().getColor(R.color.colorButtonText));
                    textSortCoin.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortQty.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortChange.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortBalance.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortPL.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    imageSortLeft.setVisibility(View.INVISIBLE);
                    imageSortCenter.setVisibility(View.INVISIBLE);
                    imageSortRight.setVisibility(View.VISIBLE);
                } else if (portfolioFragment.sortField.equals("price_change_[period]_percent")) {
                    textSortPrice.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortCoin.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortQty.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortChange.setTextColor(context.getResources().getColor(R.color.colorButtonText));
                    textSortBalance.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortPL.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    imageSortLeft.setVisibility(View.INVISIBLE);
                    imageSortCenter.setVisibility(View.INVISIBLE);
                    imageSortRight.setVisibility(View.VISIBLE);
                } else if (portfolioFragment.sortField.equals("holdings")) {
                    textSortPrice.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortCoin.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortQty.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortChange.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortBalance.setTextColor(context.getResources().getColor(R.color.colorButtonText));
                    textSortPL.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    imageSortLeft.setVisibility(View.INVISIBLE);
                    imageSortCenter.setVisibility(View.VISIBLE);
                    imageSortRight.setVisibility(View.INVISIBLE);
                } else if (portfolioFragment.sortField.equals("pl")) {
                    textSortPrice.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortCoin.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortQty.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortChange.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortBalance.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textSortPL.setTextColor(context.getResources().getColor(R.color.colorButtonText));
                    imageSortLeft.setVisibility(View.INVISIBLE);
                    imageSortCenter.setVisibility(View.VISIBLE);
                    imageSortRight.setVisibility(View.INVISIBLE);
                }

                // All three arrows get the same drawable, so whichever is visible matches the
                // direction: down for DESCENDING, up otherwise.
                if (Sort.DESCENDING == portfolioFragment.sortDirection) {
                    imageSortLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_long_down));
                    imageSortCenter.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_long_down));
                    imageSortRight.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_long_down));
                } else {
                    imageSortLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_long_up));
                    imageSortCenter.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_long_up));
                    imageSortRight.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_long_up));
                }

                // The change column reads as the stored portfolio period text followed by the chg
                // label.
                textSortChange.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriodPortfolio() + context.getString(R.string.chg_all_capital));

                // The visibility preference decides between the placeholder image and the live
                // chart, and the fragment's own totals follow through hideData or showData.
                if (!MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                    hideData();
                } else {
                    showData();
                }

                portfolioFragment.setupUI();
            }
            catch(Exception e)
            {
                printStackTrace(e);
            }

            portfolioFragment.refreshAll(false, false);
        }

        /**
         * Whatever hideIt is, this makes the chart visible and only writes the flag to the log; in
         * the hidden path hideData runs after it and hides the chart again.
         */
        private void hideChart(boolean hideIt)
        {
            chartCoin.setVisibility(View.VISIBLE);

            LogInterface.INSTANCE.writeLog("GRAPHHIDE", "hideIt:" +hideIt);
        }

        /**
         * Fades the chart to half opacity while loading and back to full afterwards, each over 300
         * ms; setFillAfter keeps the end opacity. Nothing happens while samePeriod is true.
         */
        private void showLoadingChart(final boolean showIt) {
            if(!samePeriod)
            {
                if (showIt) {
                    AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.5f);
                    fadeOut.setDuration(300);
                    fadeOut.setFillAfter(true);
                    chartCoin.startAnimation(fadeOut);
                } else {
                    AlphaAnimation fadeIn = new AlphaAnimation(0.5f, 1.0f);
                    fadeIn.setDuration(300);
                    fadeIn.setFillAfter(true);
                    chartCoin.startAnimation(fadeIn);
                }
            }
        }

        /**
         * True when the given series key no longer matches the current graphPeriod. Example: a
         * build started for 7D holds "price_change_7D_percent"; after a tap on 1M graphPeriod is
         * "30D", so the check is true and the old build stops.
         */
        private boolean checkIfIncorrectPeriod(String period)
        {
            return (!period.equals("price_change_"+portfolioFragment.graphPeriod+"_percent"));
        }

        /**
         * Starts a chart build unless one is running or already done. A background thread collects
         * each holding's series for graphPeriod, scales it by quantity and currency, resamples all
         * of them onto a grid of 48 equal steps across the period and sums them; the result is
         * applied to chartCoin on the UI thread. A range change during the build makes the thread
         * return early.
         */
        public void setupGraphData()
        {
            LogInterface.INSTANCE.writeLog("GRAPHPOINT","inDraw="+inDraw);
            if(inDraw) return;
            inDraw=true;
            try {
                // A build goes ahead the first time, when graphIsSetting is false, or when
                // graphShouldLoad asks for one; otherwise inDraw is released and the call returns.
                if (!graphIsSetting || graphShouldLoad) {
                    // The loading fade only plays when nothing is cached yet or a reload was asked
                    // for.
                    if (hashMapGraph.size() == 0 || graphShouldLoad) {
                        if (SHOW_LOGS) LogInterface.INSTANCE.writeLog("setupGraphData", "hashMapGraph.size()==0 || graphShouldLoad");
                        showLoadingChart(true);
                    }
                    graphShouldLoad = false;
                    graphIsSetting = true;

                    // For the ALL range the fragment's change text is cleared here and filled in
                    // again once the new series has been drawn.
                    if (portfolioFragment.graphPeriod.equals("ALL")) {
                        if (portfolioFragment != null && portfolioFragment.textChangePercent != null)
                            portfolioFragment.textChangePercent.setText("");
                    }
                } else {
                    if (SHOW_LOGS)
                        LogInterface.INSTANCE.writeLog("setupGraphData", "graphIsSetting && !graphShouldLoad");
                    inDraw=false;
                    return;
                }
            } catch(Exception e) { printStackTrace(e); }

            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        LogInterface.INSTANCE.writeLog("GGG", "start");
                        graphLastUpdate=System.currentTimeMillis();
                        // periodText is built from graphPeriod when the thread starts and compared
                        // with the current graphPeriod at each checkpoint, so a stale build can
                        // stop.
                        final String periodText="price_change_"+portfolioFragment.graphPeriod+"_percent";
                        HashMap<String, List<Entry>> list=new HashMap<>();
                        String currency = portfolioFragment.tempCurrency;
                        // The fiat ratio is fetched once for the whole build; a null ratio leaves
                        // values unconverted.
                        FiatRatio currentFiatRatio = MainApplication.getInstance().getCurrencyFiatRatio(currency);
                        // Walks the list the adapter's items field refers to when the thread
                        // reaches this loop.
                        for(PortfolioItem item : items)
                        {
                            Long currentTime=System.currentTimeMillis();
                            if(checkIfIncorrectPeriod(periodText))
                            {
                                return;
                            }
                            // Series come from the in-memory cache first, then from the local
                            // Realm database, and when both are empty a network fetch of all graph
                            // points is requested.
                            List<Entry> entries=MainApplication.getInstance().getCoinGraphEntryArray(portfolioFragment.graphPeriod, item.getSymbol(), portfolioFragment.tempCurrency);
                            if(entries==null || entries.size()==0)
                            {
                                // Realm instances belong to the thread that opened them, so this
                                // thread opens its own and closes it in finally; the tag passed is
                                // the enclosing method's name, read through an empty anonymous
                                // class.
                                Realm realmInThread = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {
                                }.getClass().getEnclosingMethod().getName());

                                try
                                {
                                    Coin coinRealm = realmInThread.where(Coin.class).equalTo("symbol", item.getSymbol()).findFirst();
                                    entries=coinRealm.getGraphDataSynchronously(realmInThread, portfolioFragment.graphPeriod);
                                } catch ( Exception e) { printStackTrace(e); } finally {
                                    MainApplication.getInstance().getRealmInterface().closeRealmInThread(realmInThread);
                                }
                            }
                            Long endTime=System.currentTimeMillis();
                            if(entries==null || entries.size()==0)
                            {
                                // The fetch is only triggered and its callbacks do nothing, so
                                // this build carries on with what it has: an empty series is kept
                                // as empty, and a null one throws in the scaling loop and is
                                // skipped by its catch.
                                MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, portfolioFragment.graphPeriod, new Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        return false;
                                    }
                                }, new Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        return false;
                                    }
                                });
                            }
                            endTime=System.currentTimeMillis();
                            try
                            {
                                // x values are stored shifted down by GRAPH_SUBSTRACT_AMOUNT, so
                                // the logs add it back before formatting a date; an empty series
                                // makes get(0) throw, which is caught here.
                                LogInterface.INSTANCE.writeLog("GRAPHPOINT0",item.getSymbol() + " " +entries.get(0).getX() + " " + DateConverter.getFormattedDateFromInteger((int)(entries.get(0).getX() + GRAPH_SUBSTRACT_AMOUNT)));
                                LogInterface.INSTANCE.writeLog("GRAPHPOINT1",item.getSymbol() + " " +entries.get(entries.size()-1).getX() + " " + DateConverter.getFormattedDateFromInteger((int)(entries.get(entries.size()-1).getX() + GRAPH_SUBSTRACT_AMOUNT)));
                            }
                            catch(Exception e)
                            {
                                printStackTrace(e);
                            }


                            try
                            {
                                // Each point's y is multiplied by the held quantity and converted.
                                // For a crypto display currency it is divided by that currency
                                // coin's last_price_usd: y 100, quantity 2 and a price of 50,000
                                // give 0.004. For fiat other than USD it is multiplied by the
                                // ratio: y 100, quantity 2, ratio 0.9 give 180. For USD, or with
                                // no ratio, only the quantity applies.
                                for(Entry entry: entries)
                                {
                                    if(Constants.CRYPTO_CURRENCY_LIST.contains(portfolioFragment.tempCurrency)) {
                                        entry.setY((float) (((entry.getY() * ((double) (item.getValue())))) / ((double) MainApplication.getInstance().getCurrencyCoin().getLast_price_usd())));
                                    } else {
                                        try {
                                            Double value = entry.getY() * ((double) (item.getValue()));
                                            if ("USD".equals(currency)) {
                                                entry.setY(value.floatValue());
                                            } else {
                                                if (currentFiatRatio != null) {
                                                    value = value * currentFiatRatio.getRatio();
                                                }
                                                entry.setY(value.floatValue());
                                            }
                                        } catch(Exception e) {}

                                    }
                                }

                                // The remove-then-put acts like a plain put: if two items share a
                                // symbol, only the later item's series is kept.
                                if(list.containsKey(item.getSymbol()))
                                {
                                    list.remove(item.getSymbol());
                                    list.put(item.getSymbol(), entries);
                                }
                                else list.put(item.getSymbol(), entries);
                            }
                            catch(Exception e)
                            {
                                printStackTrace(e);
                            }
                        }

                        // hashMapGraph is refilled only after every item was processed, and
                        // filling it stops as soon as the range changes.
                        hashMapGraph.clear();
                        for(java.util.Map.Entry item: list.entrySet())
                        {
                            if(checkIfIncorrectPeriod(periodText))
                            {
                                return;
                            }
                            hashMapGraph.put((String)item.getKey(), (List<Entry>)item.getValue());
                        }

                        final ArrayList<Entry> graphData = new ArrayList<>();

                        // The window is the chosen period ending now, both ends shifted by
                        // GRAPH_SUBSTRACT_AMOUNT like the stored x values, split into 48 steps;
                        // its length comes from the adapter's period, which a range tap sets to
                        // the same code as graphPeriod. For a period of 86,400 seconds the step is
                        // 1,800 and the dates run start, start + 1800, up to end, 49 points. The
                        // period must span at least 48 seconds so the step is positive.
                        Long graphNumData=48L;
                        final Long start=(System.currentTimeMillis()/1000L) - MainApplication.getInstance().getPreferenceInterface().getPeriodInSeconds(period) - GRAPH_SUBSTRACT_AMOUNT;
                        final Long end=(System.currentTimeMillis()/1000L) - GRAPH_SUBSTRACT_AMOUNT;
                        Long step=(end - start)/graphNumData;
                        final ArrayList<Entry> chart_data=new ArrayList<>();
                        final HashMap<String, Integer> hashMapIndex=new HashMap<>();

                        try {
                            LogInterface.INSTANCE.writeLog("GRAPHPOINT_start", "period="+ period + " " + DateConverter.getFormattedDateFromInteger((int)(start + GRAPH_SUBSTRACT_AMOUNT)));
                            LogInterface.INSTANCE.writeLog("GRAPHPOINT_end", DateConverter.getFormattedDateFromInteger((int)(end + GRAPH_SUBSTRACT_AMOUNT)));
                        } catch(Exception e) { printStackTrace(e); }

                        // For each grid date every series contributes the y of its last point
                        // strictly before that date, and the contributions are summed into one
                        // entry; a series with no earlier point adds 0.
                        for(Long date=start; date<=end; date+=(step))
                        {
                            Entry entry=new Entry();
                            entry.setX(date);
                            entry.setY(0f);
                            chart_data.add(entry);
                            for(java.util.Map.Entry item: hashMapGraph.entrySet())
                            {
                                int startatentry=0;
                                int endatentry=0;
                                float previous=0f;

                                // hashMapIndex remembers where each series' scan stopped at the
                                // previous date, so each series is walked forward once over the
                                // whole grid instead of from its start at every date; this depends
                                // on each series being sorted by x.
                                if(hashMapIndex.containsKey(item.getKey())) startatentry=hashMapIndex.get(item.getKey());
                                else startatentry=0;
                                endatentry=startatentry;

                                // endatentry keeps the index of the last point before this date
                                int index=startatentry;
                                while(true)
                                {
                                    if(((List<Entry>)item.getValue()).size()>index && ((Entry)((List<Entry>)item.getValue()).get(index)).getX()<(date))
                                    {
                                        previous=((Entry)((List<Entry>)item.getValue()).get(index)).getY();
                                        endatentry=index;
                                        index++;
                                    }
                                    else
                                    {
                                        break;
                                    }
                                }

                                // Special case for the first date only: if no point lies before
                                // start but the series' first point falls within the first step,
                                // that first y is used, so a series starting just after start is
                                // not drawn as 0 there. Example: start 1000, step 1800, a first
                                // point at 1500 is before 2800 and fills the first bucket.
                                if(previous==0f && date==start && ((List<Entry>)item.getValue()).size()>0 && ((Entry)((List<Entry>)item.getValue()).get(endatentry)).getX()<(date+step))
                                {
                                    previous=((Entry)((List<Entry>)item.getValue()).get(0)).getY();
                                }
                                // The next date resumes at the last point found here, which is
                                // still before that later date.
                                hashMapIndex.put((String) item.getKey(), endatentry);

                                chart_data.get(chart_data.size()-1).setX(date);
                                chart_data.get(chart_data.size()-1).setY(previous + chart_data.get(chart_data.size()-1).getY());
                            }
                        }

                        // The UI-thread step draws only after checking the checksum and the range
                        // once more, and releases inDraw whatever happens.
                        final String period_final=periodText;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean finished=false;
                                try {
                                    graphData.clear();
                                    for (Entry item : chart_data) {
                                        // Points before start are dropped; an empty result becomes
                                        // a single (0, 0) point so the chart still has data to
                                        // draw.
                                        if (item.getX() < start) continue;
                                        graphData.add(item);
                                    }
                                    if(graphData.size()==0) graphData.add(new Entry(0f, 0f));

                                    if(graphData.size()==0) graphData.add(new Entry(0f, 0f));
                                    // summary adds up the x values only, so it changes whenever
                                    // the grid dates change; an identical nonzero sum means the
                                    // same grid as the last drawing, and the redraw is skipped
                                    // with finished left false.
                                    Float summary=0.0f;
                                    for(Entry g:graphData)
                                    {
                                        summary=summary+g.getX();
                                    }

                                    if(!(summary==checksum && checksum!=0f) && graphData!=null && graphData.size()!=0)
                                    {
                                        LineDataSet lineDataSet;
                                        lineDataSet = new LineDataSet(graphData, null);
                                        if (portfolioFragment.graphPeriod.equals("ALL")) {
                                            // For ALL the change comes from the first and last
                                            // summed values: first 200 and last 250 give (250 -
                                            // 200) / 200 * 100 = 25%, labelled as net profit, with
                                            // the difference of 50 shown when the portfolio is
                                            // visible.
                                            portfolioFragment.percent = (Double.valueOf(graphData.get(graphData.size() - 1).getY()) - Double.valueOf(graphData.get(0).getY())) / Double.valueOf(graphData.get(0).getY()) * 100.0;
                                            if (portfolioFragment.percent < 0) {
                                                portfolioFragment.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));
                                            } else {
                                                portfolioFragment.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));
                                            }
                                            portfolioFragment.textChangePercent.setText(CurrencyConverter.formatPercentage(portfolioFragment.percent, 2));

                                            if (portfolioFragment.percent < 0) {
                                                portfolioFragment.textLineNetLossText.setText(MainApplication.getInstance().getPeriodRange(portfolioFragment.graphPeriod) + " NET LOSS");
                                                portfolioFragment.textLineNetLoss.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));
                                            } else {
                                                portfolioFragment.textLineNetLossText.setText(MainApplication.getInstance().getPeriodRange(portfolioFragment.graphPeriod) + " NET PROFIT");
                                                portfolioFragment.textLineNetLoss.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));
                                            }

                                            if (MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                                                portfolioFragment.textLineNetLoss.setText(CurrencyConverter.formatAmountToString(Double.valueOf(Double.valueOf(graphData.get(graphData.size() - 1).getY()) - Double.valueOf(graphData.get(0).getY())), portfolioFragment.tempCurrency));
                                            } else {
                                                portfolioFragment.textLineNetLoss.setTextColor(context.getResources().getColor(R.color.colorV2white));
                                            }
                                        }

                                        // Line and fill colour follow the sign of the fragment's
                                        // percent, which for ranges other than ALL is whatever
                                        // value the fragment already holds; zero counts as green.
                                        if (portfolioFragment.percent >= 0) {
                                            lineDataSet.setColor(context.getResources().getColor(R.color.colorChartGreenLine));
                                            lineDataSet.setFillColor(context.getResources().getColor(R.color.colorChartGreenLine));
                                        } else {
                                            lineDataSet.setColor(context.getResources().getColor(R.color.colorChartRedLine));
                                            lineDataSet.setFillColor(context.getResources().getColor(R.color.colorChartRedLine));
                                        }

                                        lineDataSet.setLineWidth(1.5f);
                                        lineDataSet.setDrawFilled(true);
                                        lineDataSet.setDrawCircles(false);
                                        lineDataSet.setDrawValues(false);
                                        lineDataSet.setFillFormatter(new DefaultFillFormatter());

                                        // The range is checked again right before the data is
                                        // applied, so a series built for an earlier range is never
                                        // put on the chart.
                                        if(!checkIfIncorrectPeriod(period_final)) {
                                            ILineDataSet iLineDataSet = lineDataSet;
                                            final LineData lineData = new LineData(iLineDataSet);

                                            // The x axis is configured but disabled, so its
                                            // formatter and label counts take effect only if it is
                                            // enabled again.
                                            chartCoin.getXAxis().setEnabled(false);
                                            final XAxis xAxis = chartCoin.getXAxis();
                                            xAxis.setAvoidFirstLastClipping(true);
                                            xAxis.setCenterAxisLabels(false);
                                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                            xAxis.setTextColor(context.getResources().getColor(R.color.colorButtonText));
                                            xAxis.setGridColor(context.getResources().getColor(R.color.colorChartRedLine));

                                            xAxis.setValueFormatter(new DateAxisFormatter(portfolioFragment.graphPeriod));
                                            final YAxis yAxis = chartCoin.getAxisLeft();
                                            yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                                            CurrencyAxisFormatter sa = new CurrencyAxisFormatter(portfolioFragment.tempCurrency);
                                            yAxis.setValueFormatter(sa);
                                            yAxis.setLabelCount(5, true);


                                            // Label counts are 7 for 7D, 5 for any code not
                                            // listed, and 6 for the rest; the true flag forces
                                            // exactly that many labels.
                                            if (portfolioFragment.graphPeriod.equals("1H")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("1D")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("7D")) {
                                                xAxis.setLabelCount(7, true);
                                            } else if (portfolioFragment.graphPeriod.equals("30D")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("90D")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("180D")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("365D")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("3Y")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("5Y")) {
                                                xAxis.setLabelCount(6, true);
                                            } else if (portfolioFragment.graphPeriod.equals("YTD")) {
                                                xAxis.setLabelCount(6, true);
                                            } else {
                                                xAxis.setLabelCount(5, true);
                                            }

                                            xAxis.setDrawGridLines(false);

                                            // Adds 48 dp of extra space above the plot and turns
                                            // off the right axis and the legend; the left axis
                                            // draws its labels inside the chart.
                                            chartCoin.setExtraTopOffset(48f);
                                            chartCoin.getAxisRight().setEnabled(false);
                                            chartCoin.getAxisLeft().setGridColor(context.getResources().getColor(R.color.colorV2borderColor));
                                            chartCoin.getAxisLeft().setAxisLineColor(context.getResources().getColor(R.color.colorV2borderColor));
                                            chartCoin.getAxisLeft().setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                                            chartCoin.getAxisLeft().setXOffset(0f);
                                            chartCoin.getAxisLeft().setYOffset(-5f);
                                            chartCoin.getLegend().setEnabled(false);
                                            chartCoin.setNoDataText("");
                                            chartCoin.getDescription().setText("");
                                            chartCoin.setPadding(0, 0, 0, 0);
                                            CustomPriceMarkerView mv = new CustomPriceMarkerView(context, portfolioFragment.tempCurrency, R.layout.tv_content, portfolioFragment.graphPeriod, null, chartCoin);
                                            chartCoin.setMarker(mv);

                                            // Dragging and touch are on so the marker can follow a
                                            // finger, while scaling is off.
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

                                                    // A chart gesture hides the fullscreen icon and
                                                    // marks the outer list as not scrollable, but the
                                                    // lock is applied only after SCROLL_LOCK_DELAY on
                                                    // the UI thread, using canScroll as it is then. If
                                                    // the gesture ends first, canScroll is already true
                                                    // again and the list never locks, so quick taps do
                                                    // not freeze scrolling.
                                                    imageFullscreenGraph.setVisibility(View.GONE);
                                                    canScroll = false;
                                                    Timer timer = new Timer();
                                                    TimerTask myTask = new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        portfolioFragment.manager.setScrollEnabled(canScroll);
                                                                    } catch (Exception e) {
                                                                        printStackTrace(e);
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    };
                                                    timer.schedule(myTask, SCROLL_LOCK_DELAY);
                                                }

                                                // Ending a gesture restores the icon, clears the
                                                // highlighted value and re-enables list scrolling at
                                                // once, which also undoes a lock set earlier by the
                                                // delayed task.
                                                @Override
                                                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                                                    imageFullscreenGraph.setVisibility(View.VISIBLE);
                                                    chartCoin.highlightValues(null);
                                                    canScroll = true;
                                                    portfolioFragment.manager.setScrollEnabled(canScroll);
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
                                            // The fragment's value text is refreshed from valueUsd
                                            // only after a successful draw.
                                            portfolioFragment.textBtcValue.setText(CurrencyConverter.convertValueToString(portfolioFragment.valueUsd, false, true));
                                            // Stores this drawing's x sum for the next comparison
                                            // and marks the pass as finished.
                                            checksum=summary;
                                            finished=true;
                                        }
                                    }
                                } catch(Exception e) { printStackTrace(e); finished=true; }
                                finally
                                {
                                    // inDraw is released in every outcome of the UI step,
                                    // including a skipped redraw.
                                    inDraw=false;
                                    // the chart state is only refreshed after a redraw or a failed one
                                    if(finished) {
                                        // With the portfolio hidden the totals are masked and
                                        // hideData runs after hideChart, so the chart ends up
                                        // gone; otherwise the fade is undone and the chart stays
                                        // visible.
                                        if(!MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                                            if (portfolioFragment != null && portfolioFragment.textLineNetLoss != null)
                                                portfolioFragment.textLineNetLoss.setText("*****");
                                            if (portfolioFragment != null && portfolioFragment.textBtcValue != null)
                                                portfolioFragment.textBtcValue.setText("*****");
                                            if (portfolioFragment != null && portfolioFragment.textLineNetLoss != null)
                                                portfolioFragment.textLineNetLoss.setTextColor(context.getResources().getColor(R.color.colorV2white));
                                            showLoadingChart(false);
                                            hideChart(true);
                                            hideData();
                                        }
                                        else
                                        {
                                            showLoadingChart(false);
                                            hideChart(false);
                                        }
                                    }
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Failures anywhere in the background build are logged when SHOW_LOGS is
                        // on and printed.
                        if(SHOW_LOGS) LogInterface.INSTANCE.writeLog("setupGraphData", "error");
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        }

        /**
         * Lets the fragment show its own totals first, then shows the live chart and fullscreen
         * icon and hides the placeholder image.
         */
        private void showData()
        {
            portfolioFragment.showData();

            imageHiddenChart.setVisibility(View.GONE);
            chartCoin.setVisibility(View.VISIBLE);
            imageFullscreenGraph.setVisibility(View.VISIBLE);
        }

        /**
         * Opposite of showData; clearAnimation drops a loading fade that setFillAfter would
         * otherwise keep applied to the hidden chart.
         */
        public void hideData()
        {
            portfolioFragment.hideData();

            imageHiddenChart.setVisibility(View.VISIBLE);
            chartCoin.clearAnimation();
            chartCoin.setVisibility(View.GONE);
            imageFullscreenGraph.setVisibility(View.GONE);
        }



        /**
         * Header click wiring: the fullscreen icon opens PortfolioChartActivity, and each sort
         * column toggles or selects the fragment's sort.
         */
        private void setupListeners()
        {
            imageFullscreenGraph.setOnClickListener(v -> context.startActivity(new Intent(context, PortfolioChartActivity.class)));
            // Tapping the active column flips the direction. Tapping another column selects it
            // with a default direction: ascending for symbol, descending for every other column.
            // Either way setupUI restyles the header before refreshAndSearchCoinsList reloads the
            // rows in the new order.
            layoutSortCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (portfolioFragment.sortField.equals("symbol")) {
                        if (Sort.DESCENDING == portfolioFragment.sortDirection) {
                            portfolioFragment.sortDirection = Sort.ASCENDING;
                        } else {
                            portfolioFragment.sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        portfolioFragment.sortDirection = Sort.ASCENDING;
                        portfolioFragment.sortField = "symbol";
                    }
                    setupUI();
                    portfolioFragment.refreshAndSearchCoinsList();
                }
            });

            // Quantity sort starts descending, so the largest holding comes first after the first
            // tap.
            layoutSortQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (portfolioFragment.sortField.equals("qty")) {
                        if (Sort.DESCENDING == portfolioFragment.sortDirection) {
                            portfolioFragment.sortDirection = Sort.ASCENDING;
                        } else {
                            portfolioFragment.sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        portfolioFragment.sortDirection = Sort.DESCENDING;
                        portfolioFragment.sortField = "qty";
                    }
                    setupUI();
                    portfolioFragment.refreshAndSearchCoinsList();
                }
            });

            layoutSortPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (portfolioFragment.sortField.equals("last_price_usd")) {
                        if (Sort.DESCENDING == portfolioFragment.sortDirection) {
                            portfolioFragment.sortDirection = Sort.ASCENDING;
                        } else {
                            portfolioFragment.sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        portfolioFragment.sortDirection = Sort.DESCENDING;
                        portfolioFragment.sortField = "last_price_usd";
                    }
                    setupUI();
                    portfolioFragment.refreshAndSearchCoinsList();
                }
            });

            layoutSortChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored field keeps the [period] placeholder as literal text; setupUI
                    // compares against the same literal.
                    if (portfolioFragment.sortField.equals("price_change_[period]_percent")) {
                        if (Sort.DESCENDING == portfolioFragment.sortDirection) {
                            portfolioFragment.sortDirection = Sort.ASCENDING;
                        } else {
                            portfolioFragment.sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        portfolioFragment.sortDirection = Sort.DESCENDING;
                        portfolioFragment.sortField = "price_change_[period]_percent";
                    }
                    setupUI();
                    portfolioFragment.refreshAndSearchCoinsList();
                }
            });

            layoutSortBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (portfolioFragment.sortField.equals("holdings")) {
                        if (Sort.DESCENDING == portfolioFragment.sortDirection) {
                            portfolioFragment.sortDirection = Sort.ASCENDING;
                        } else {
                            portfolioFragment.sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        portfolioFragment.sortDirection = Sort.DESCENDING;
                        portfolioFragment.sortField = "holdings";
                    }
                    setupUI();
                    portfolioFragment.refreshAndSearchCoinsList();
                }
            });

            layoutSortPL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (portfolioFragment.sortField.equals("pl")) {
                        if (Sort.DESCENDING == portfolioFragment.sortDirection) {
                            portfolioFragment.sortDirection = Sort.ASCENDING;
                        } else {
                            portfolioFragment.sortDirection = Sort.DESCENDING;
                        }
                    } else {
                        portfolioFragment.sortDirection = Sort.DESCENDING;
                        portfolioFragment.sortField = "pl";
                    }
                    setupUI();
                    portfolioFragment.refreshAndSearchCoinsList();
                }
            });

        }
    }

    /**
     * Row holder: views are found by id in the constructor rather than bound by ButterKnife, and
     * onBindViewHolder fills them and sets their per-row listeners.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        protected LinearLayout layoutAd;
        protected TextView textAdText;
        protected TextView textAdNumber;
        protected ImageView imageAd;
        protected ImageView imageAdClear;

        protected ImageView imageCoinMenu;

        protected LinearLayout layoutCard;
        protected LinearLayout layoutCoin;
        protected ImageView imageCoin;
        protected TextView textNumber;
        protected TextView textSymbol;
        protected TextView textPrice;
        protected TextView textChangePercent;
        protected TextView textVolume;
        protected TextView textLoss;
        protected TextView textHoldings;
        /**
         * Opens the row's actions menu by simulating a tap, so it works only after a bind has set
         * the menu listener.
         */
        public void openMenu()
        {
            imageCoinMenu.callOnClick();
        }

        protected LinearLayout layoutAddToPortfolioFromList;
        protected Button buttonAddToPortfolioFromList;

        public TableViewHolder(View itemView)
        {
            super(itemView);

            layoutAd=itemView.findViewById(R.id.layoutAd);
            textAdNumber=itemView.findViewById(R.id.textAdNumber);
            textAdText=itemView.findViewById(R.id.textAdText);
            imageAd=itemView.findViewById(R.id.imageAd);
            imageAdClear=itemView.findViewById(R.id.imageAdClear);

            imageCoinMenu=itemView.findViewById(R.id.imageCoinMenu);

            layoutCard=itemView.findViewById(R.id.layoutCard);
            layoutCoin=itemView.findViewById(R.id.layoutCoin);
            imageCoin=itemView.findViewById(R.id.imageCoin);
            textSymbol=itemView.findViewById(R.id.textSymbol);
            textHoldings=itemView.findViewById(R.id.textHoldings);
            textPrice=itemView.findViewById(R.id.textPrice);
            textChangePercent=itemView.findViewById(R.id.textChangePercent);
            textNumber=itemView.findViewById(R.id.textCoinNumber);
            textVolume=itemView.findViewById(R.id.textVolume);
            textLoss=itemView.findViewById(R.id.textLoss);

            layoutAddToPortfolioFromList=itemView.findViewById(R.id.layoutAddToPortfolioFromList);
            buttonAddToPortfolioFromList=itemView.findViewById(R.id.buttonAddToPortfolioFromList);

            // Only the coin area forwards clicks to itemClickListener; the menu icon, ad card and
            // add button get their own listeners during binding.
            layoutCoin.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {

            // The reported position includes the header, so row k of items arrives as k + 1;
            // RecyclerView.NO_POSITION (-1) is passed through unchanged if the holder is no longer
            // laid out.
            if (itemClickListener != null) itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position 0 is the header (type 0) and every other position is a row (type 1), matching
        // onCreateViewHolder.
        if(position == 0) return 0;
        return 1;
    }

    /**
     * Set by the owner; both holder types call it only when it is not null.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * Replaces any previous listener; holders read the field at click time, so a listener set
     * later still receives taps on rows already shown.
     */
    public void setOnItemClickListener(final PortfolioAdapter.OnItemClickListener mItemClickListener)
    {
        this.itemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    public void setOnItemLongClickListener(final PortfolioAdapter.OnItemLongClickListener mItemLongClickListener)
    {
        this.itemLongClickListener = mItemLongClickListener;
    }

    public interface OnItemLongClickListener
    {
        void onItemLongClick(View v, int pos);
    }

}
