/*
 * Binds a Realm-backed list of coins to RecyclerView rows, each showing rank, symbol, name, price
 * in the chosen currency, an optional second price, market cap, optional volume, the change for
 * the current period, a sparkline and a watchlist star. Outside search the number of rows is
 * capped by a stored preference, and in MainActivity the last capped row carries a load-more
 * button that raises a preference and pings the host callback. Sparkline data arrives
 * asynchronously from MainApplication. Each holder stores symbol and period hashes so that a
 * result arriving for a recycled row can be told apart from the current one. Row 0 in MainActivity
 * can show a native ad, and each row's menu icon opens a slide-in action menu on the hosting
 * activity.
 */
package com.talrirex.coincodexapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.searchCoinList.SearchCoinListActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.User;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.github.mikephil.charting.data.Entry;
import com.robinhood.spark.SparkView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto-update flag passed to the Realm base class lets it react to changes in the managed
 * collection. Binding and counting, however, go through the items field, which setItems can swap
 * for a plain list.
 */
public class CoinsRealmAdapter extends RealmRecyclerViewAdapter<Coin, CoinsRealmAdapter.TableViewHolder> {

    /**
     * Host-supplied hook, called with an empty Message after load-more is tapped and 200 ms after
     * a coin is removed from the watchlist. It may be null, and every call site checks for that.
     */
    private Handler.Callback callback;

    /**
     * The list that getItemCount and onBindViewHolder read. It starts as the Realm collection and
     * can be replaced by setItems.
     */
    private List<Coin> items;

    /**
     * Period key used to compute and format the change percentage and to request graph data. Its
     * hashCode is stamped on holders to match asynchronous graph results to the row that asked for
     * them.
     */
    public String period;
    public List<Coin> getItems() {
        return items;
    }

    /**
     * Must be an Activity: constructors, menu actions and the share builder all cast it to
     * Activity, and the casts throw for any other Context.
     */
    private Context context;
    /**
     * Set only by the fragment constructor. While it is null, onBindViewHolder never requests
     * per-coin native ads.
     */
    private CoinsFragment coinsFragment = null;


    /**
     * Reads the period from stored preferences. isMainActivity becomes true only when the context
     * is a MainActivity, which enables the load-more button and the row-0 ad.
     */
    public CoinsRealmAdapter(OrderedRealmCollection<Coin> data, Context context, Handler.Callback callback) {
        // Passing true turns on the base adapter's automatic refresh when the managed collection
        // changes.
        super(data, true);
        this.items = data;
        this.context = context;
        this.callback = callback;
        // Taken from preferences once, here. Later changes to the stored period reach this adapter
        // only through setItems(List) or by assigning the public period field.
        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        setHasStableIds(false);

        // The field initialiser for isMainActivity runs after super() and before this statement,
        // so this assignment is the one that sticks.
        if ((Activity)context instanceof MainActivity) {

            this.isMainActivity = true;

        }

    }

    /**
     * Same as the first constructor, except the caller supplies the period instead of it being
     * read from preferences.
     */
    public CoinsRealmAdapter(String period, OrderedRealmCollection<Coin> data, Context context, Handler.Callback callback) {
        super(data, true);
        this.items = data;
        this.context = context;
        this.callback = callback;
        this.period = period;
        setHasStableIds(false);

        if ((Activity)context instanceof MainActivity) {

            this.isMainActivity = true;

        }

    }



    /**
     * Constructor for the coin list fragment. Keeping the fragment lets onBindViewHolder check its
     * isScrolling flag before requesting per-coin native ads.
     */
    public CoinsRealmAdapter(final CoinsFragment coinsFragment,OrderedRealmCollection<Coin> data, Context context, Handler.Callback callback) {
        super(data, true);
        // Lowers Glide's memory budget for the shared Glide instance, so it affects every image
        // load in the process, not just this list.
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
        this.coinsFragment = coinsFragment;
        this.items = data;
        this.context = context;
        this.callback = callback;
        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        setHasStableIds(false);

        if ((Activity)context instanceof MainActivity) {

            this.isMainActivity = true;

        }

    }

    /**
     * Returns 0 for a null list. Outside search the count is capped at the stored
     * show-and-load-more value, so 500 coins with a cap of 100 yield 100 rows. In search the full
     * size is used, and a list shorter than the cap shows every item.
     */
    @Override
    public int getItemCount() {

        if (items == null) {

            return 0;

        }

        else if (!inSearch && items.size() > MainApplication.getInstance().getPreferenceInterface().getShowAndLoadMore()) {

            return MainApplication.getInstance().getPreferenceInterface().getShowAndLoadMore();

        }

        else {

            return items.size();

        }

    }

    /**
     * Swaps the list and rereads the period from preferences. It does not notify the adapter, so
     * callers must trigger a refresh themselves.
     */
    public void setItems(List<Coin> items) {

        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        this.items = items;

    }

    /**
     * Swaps the list and sets an explicit period. Like the other overload, it leaves notifying the
     * adapter to the caller.
     */
    public void setItems(String period, List<Coin> items) {

        this.period = period;
        this.items = items;

    }

    /**
     * Toggled by setInSearch. While true, the row cap, the load-more button and the row-0 ad are
     * all skipped.
     */
    private Boolean inSearch = false;
    private Boolean isMainActivity = false;

    /**
     * Fills a recycled holder. Each visibility is first reset, then narrowed by case, because a
     * holder can carry state from another coin. The whole body is guarded so that one bad coin
     * only logs an error. The finally block always settles the placeholder and chart visibility
     * from whatever the change text ended up as.
     */
    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {

            final Coin coin = items.get(position);

            // Records which coin and period this holder now shows. setupGraph's callback compares
            // its message arguments against these, and the finally block compares them with the
            // hashes of the last drawn chart.
            viewHolder.coinPeriodHash = period.hashCode();
            viewHolder.coinSymbolHash = coin.getSymbol().hashCode();

            // Rank shown is the 1-based list position, not a field of the coin.
            viewHolder.textNumber.setText(String.valueOf(position + 1));
            viewHolder.textSymbol.setText(coin.getDisplay_symbol());
            viewHolder.textName.setText(coin.getName());


            // True only on the row whose 1-based position equals the cap. For example, with a cap
            // of 100 that is position 99, the last row getItemCount exposes outside search.
            Boolean showLoadMore = false;

            if (MainApplication.getInstance().getPreferenceInterface().getShowAndLoadMore().equals(position + 1)) {

                showLoadMore = true;

            }

            // Resets all three optional areas to visible before the branches below hide what does
            // not apply. Without this reset, a recycled holder would keep its previous state.
            viewHolder.layoutLoadMore.setVisibility(View.VISIBLE);
            viewHolder.layoutMarginBottom.setVisibility(View.VISIBLE);
            viewHolder.layoutAd.setVisibility(View.VISIBLE);

            // Load-more appears only on the cap row, only in MainActivity, and only outside
            // search. In that case the bottom margin is hidden so the button takes its place.
            if ((showLoadMore && isMainActivity) && !inSearch) {

                viewHolder.buttonLoadMore.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Raises the stored load-more count by LOAD_MORE_COUNT, then lets
                                // the host react through the callback. The adapter does not itself
                                // re-query or change the cap here.
                                MainApplication.getInstance().getPreferenceInterface().setLoadMore(MainApplication.getInstance().getPreferenceInterface().getLoadMore() + Constants.LOAD_MORE_COUNT);
                                if (callback != null) {

                                    callback.handleMessage(new Message());

                                }

                            }
                        }
                );
                // The load-more layout stays visible from the reset above.
                viewHolder.layoutMarginBottom.setVisibility(View.GONE);
            }
            else {

                // Outside MainActivity, the cap row or the final item keeps its bottom margin and
                // loses only the load-more area. Every other row in either kind of host loses
                // both.
                if ((showLoadMore || items.size() - 1 == position) && !isMainActivity) {

                    viewHolder.layoutLoadMore.setVisibility(View.GONE);

                } else {

                    viewHolder.layoutLoadMore.setVisibility(View.GONE);
                    viewHolder.layoutMarginBottom.setVisibility(View.GONE);

                }

            }


            // Row 0 shows the coin-list ad only in MainActivity, outside search, when an ad is
            // loaded, and when more than 1,800,000 ms (30 minutes) have passed since the user last
            // closed it. For example, an ad closed at time T reappears on binds after T + 1800000.
            if (position == 0 && (isMainActivity && !inSearch) && MainApplication.getInstance().getCoinListAd() != null && MainApplication.getInstance().getPreferenceInterface().getLastAdClose() + 1800000L < System.currentTimeMillis()) {

                viewHolder.textAdNumber.setText(context.getString(R.string.ad_all_capital));

                viewHolder.textAdText.setText(MainApplication.getInstance().getCoinListAd().getLabel());
                viewHolder.layoutAd.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {

                                    // Opens the ad URL with an ACTION_VIEW intent. It is wrapped
                                    // in try/catch so a missing handler or a null ad only logs.
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainApplication.getInstance().getCoinListAd().getUrl()));
                                    context.startActivity(myIntent);

                                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_click", "row", 0);

                                    if (MainApplication.getInstance().getCoinListAd() != null) {

                                        MainApplication.getInstance().addReport("MainActivity", "NativeAdListCoins", "click", MainApplication.getInstance().getCoinListAd().getName());

                                    }

                                }
                                catch (Exception ex) {

                                    ExtensionsKt.printStackTrace(ex);

                                }

                            }
                        }
                );

                // Closing hides the ad on this holder and stores the close time. That timestamp
                // starts the 30-minute window checked when rows are bound.
                viewHolder.imageAdClear.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewHolder.layoutAd.setVisibility(View.GONE);
                        MainApplication.getInstance().getPreferenceInterface().setLastAdClose(System.currentTimeMillis());

                        try {

                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_hide", "row", 0);

                            if (MainApplication.getInstance().getCoinListAd() != null) {

                                MainApplication.getInstance().addReport("MainActivity", "NativeAdListCoins", "hide", MainApplication.getInstance().getCoinListAd().getName());

                            }

                        } catch (Exception ex) {

                            ExtensionsKt.printStackTrace(ex);

                        }

                    }
                }
                );

                // Loads the ad icon from the ad object read again here. The null check at the top
                // of the condition is what guards this access.
                Glide.with(context).load(MainApplication.getInstance().getCoinListAd().getIcon()).into(viewHolder.imageAd);

                try {

                    // The impression is counted once, as long as the stored flag for this ad
                    // category is unset and isPageSame(1) holds. Setting the flag first keeps
                    // later binds of row 0 from reporting again.
                    if (!MainApplication.getInstance().getPreferenceInterface().getImpression("ANALYTICS_CATEGORY_AD_NATIVE_COIN_LIST") && MainApplication.getInstance().isPageSame(1)) {

                        MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_COIN_LIST", true);

                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_impression", "row", 0);

                        if (MainApplication.getInstance().getCoinListAd() != null) {

                            MainApplication.getInstance().addReport("MainActivity", "NativeAdListCoins", "impression", MainApplication.getInstance().getCoinListAd().getName());
                            MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getCoinListAd());

                        }

                    }

                } catch (Exception e) {

                    ExtensionsKt.printStackTrace(e);

                }

            }
            else {

                // Every non-ad case, including rows other than 0, hides the ad area that the reset
                // above made visible.
                viewHolder.layoutAd.setVisibility(View.GONE);

            }

            // A non-empty temporary currency overrides the stored currency. The chosen value is
            // used for price, market cap, volume, the percentage and the graph request.
            String currency = "";

            if (MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp().equals("")) {

                currency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

            }
            else {

                currency = MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp();


            }


            // When the display currency is the coin itself, the price is shown as exactly 1 of
            // that currency instead of being converted from USD.
            if (currency.equals(coin.getSymbol())) {

                viewHolder.textPrice.setText(CurrencyConverter.formatAmountToString(1D, currency));

            }
            else {

                viewHolder.textPrice.setText(CurrencyConverter.convertValueToString(coin.getLast_price_usd(), currency));

            }

            // Second price line, controlled by a preference. With BTC as display currency it shows
            // USD. With the stored currency it uses the BTC-flagged formatter, and the BTC coin
            // shows a fixed 1. With a temporary currency that differs from the stored one, it
            // falls back to the stored currency.
            if (MainApplication.getInstance().getPreferenceInterface().getShowBtcPrice()) {

                viewHolder.textPriceBTC.setVisibility(View.VISIBLE);

                if (currency.equals("BTC")) {

                    viewHolder.textPriceBTC.setText(CurrencyConverter.convertValueToString(coin.getLast_price_usd(), "USD"));

                }

                else if (currency.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {

                    if (coin.getSymbol().equals("BTC")) {

                        // BTC priced in BTC is a constant 1, so it is formatted directly with a
                        // prefix character instead of converting the USD price.
                        viewHolder.textPriceBTC.setText("\u0243" + CurrencyConverter.formatAmountToString(1D, true));

                    }

                    else {

                        viewHolder.textPriceBTC.setText(CurrencyConverter.convertValueToString(coin.getLast_price_usd(), false, true));

                    }

                }
                else {

                    viewHolder.textPriceBTC.setText(CurrencyConverter.convertValueToString(coin.getLast_price_usd(), MainApplication.getInstance().getPreferenceInterface().getCurrency()));

                }

            }
            else {

                viewHolder.textPriceBTC.setVisibility(View.GONE);

            }

            // A null or zero market cap shows a dash in a dimmer colour. The colour is set in both
            // branches because recycled holders keep the previous colour.
            if (coin.getLast_market_cap_usd() != null && !coin.getLast_market_cap_usd().equals(0D)) {

                viewHolder.textCap.setText(CurrencyConverter.convertValueToString(coin.getLast_market_cap_usd(), currency));
                viewHolder.textCap.setTextColor(context.getResources().getColor(R.color.colorV2white));

            }

            else {

                viewHolder.textCap.setText("—");
                viewHolder.textCap.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));

            }

            setCoinImage(viewHolder, coin);

            // May be null when no change is available. Null makes the text transparent, zero or
            // positive is green, negative is red.
            final Double percentage  = CurrencyConverter.getPercentage(coin, period, currency);

            if (percentage == null) {

                viewHolder.textChangePercent.setTextColor(context.getResources().getColor(android.R.color.transparent));

            }

            else if (percentage >= 0D) {

                viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));

            }
            else {

                viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));

            }

            // The finally block compares this formatted text with the n_a string to decide whether
            // to show the placeholder and hide the charts.
            viewHolder.textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, period));

            // Volume line, controlled by a preference. As with market cap, a null or zero 24h
            // volume shows a dash.
            if (MainApplication.getInstance().getPreferenceInterface().getShowVolume()) {

                viewHolder.textVolume.setVisibility(View.VISIBLE);

                if (coin.getVolume_24_usd() != null && !coin.getVolume_24_usd().equals(0D)) {

                    viewHolder.textVolume.setText(CurrencyConverter.convertValueToString(coin.getVolume_24_usd(),  currency));

                }

                else {

                    viewHolder.textVolume.setText("—");

                }

            }
            else {

                viewHolder.textVolume.setVisibility(View.GONE);

            }

            setStarredButton(viewHolder, coin);


            // If the last chart drawn on this holder was for another coin or period, both
            // sparklines are hidden until a matching result arrives. This avoids showing a
            // recycled row's old chart.
            if (coin.getSymbol().hashCode() != viewHolder.coinSymbolHashGraph || period.hashCode() != viewHolder.coinPeriodHashGraph) {

                viewHolder.chartCoinFill.setVisibility(View.GONE);
                viewHolder.chartCoin.setVisibility(View.GONE);

            }

            // A per-coin native ad is requested only when the coin has none, the adapter belongs
            // to a fragment, and that fragment is not scrolling. Both callbacks return false
            // without acting on the result here.
            if (coin.getNativeAd() == null && coinsFragment != null && !coinsFragment.isScrolling) {

                MainApplication.getInstance().getWebInterface().getCoinNativeAd(coin.getSymbol(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        return false;
                    }
                },  new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {


                        return false;
                    }
                });

            }

            // Graph data is requested for the first 30 rows, and for any later row only when
            // hasJsonArrayGraph reports true for this coin and period.
            if (position < 30 || MainApplication.getInstance().hasJsonArrayGraph(coin, period)) {

                setupGraph(viewHolder, coin, currency);

            }

        }
        catch (Exception e) {

            ExtensionsKt.printStackTrace(e);

        }

        finally {

            // With an unavailable change, the text gets a placeholder background and the charts
            // are hidden. Otherwise the charts show only when the drawn hashes equal the bound
            // hashes, so a row whose graph has not loaded stays chartless.
            if (viewHolder.textChangePercent.getText().toString().equals(context.getString(R.string.n_a))) {

                viewHolder.textChangePercent.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_placeholder));
                viewHolder.chartCoinFill.setVisibility(View.GONE);
                viewHolder.chartCoin.setVisibility(View.GONE);

            } else {

                viewHolder.textChangePercent.setBackground(null);
                if (viewHolder.coinSymbolHashGraph == viewHolder.coinSymbolHash && viewHolder.coinPeriodHashGraph == viewHolder.coinPeriodHash) {
                    viewHolder.chartCoinFill.setVisibility(View.VISIBLE);
                    viewHolder.chartCoin.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    /**
     * Asks MainApplication for the entries of this coin's graph in the current period and
     * currency, then draws them into both sparklines when the callback fires. It can be called for
     * a holder that is later rebound, so the callback checks the holder's current hashes before
     * touching the views.
     */
    public void setupGraph(final TableViewHolder viewHolder, final Coin coin, String currency) {

        MainApplication.getInstance().getJsonArrayGraph(period, coin.getSymbol(), coin.getMarket_cap_rank_number(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        try {

                            // arg1 and arg2 must equal this holder's current symbol and period
                            // hashes. Otherwise the result belongs to an earlier binding and is
                            // dropped, and only the finally block runs.
                            if (msg.arg1 != viewHolder.coinSymbolHash || msg.arg2 != viewHolder.coinPeriodHash) {

                                return false;

                            }

                            // Marks the chart as drawn for this coin and period. onBindViewHolder
                            // compares these values to decide whether the sparklines may be shown.
                            viewHolder.coinSymbolHashGraph = coin.getSymbol().hashCode();
                            viewHolder.coinPeriodHashGraph = period.hashCode();

                            // The callback carries the entries as msg.obj, and this cast assumes
                            // an ArrayList of chart Entry.
                            final ArrayList<Entry> entries = (ArrayList<Entry>) msg.obj;
                            // An empty series hides both sparklines. The finally block below may
                            // show them again if the change text is not n_a.
                            if (entries.size() == 0) {

                                viewHolder.chartCoinFill.setVisibility(View.GONE);
                                viewHolder.chartCoin.setVisibility(View.GONE);

                            }

                            else {

                                viewHolder.chartCoinFill.setVisibility(View.VISIBLE);
                                viewHolder.chartCoin.setVisibility(View.VISIBLE);

                                // Downsample the entries for the small chart
                                int size = entries.size();
                                // Step between kept points. It stays 1 when the series is shorter
                                // than SMALL_GRAPH_SQUEEZ, because the integer division gives 0
                                // and every point is kept.
                                int diff = 1;

                                // For example, with 200 entries and a constant of 50, 200 / 50 =
                                // 4, so diff becomes 4. The second test holds for any diff this
                                // division can produce.
                                if (size / Constants.SMALL_GRAPH_SQUEEZ != 0 && size / Constants.SMALL_GRAPH_SQUEEZ <= entries.size()) {

                                    diff = size / Constants.SMALL_GRAPH_SQUEEZ;

                                }

                                // Number of kept points. With 200 entries and diff 4 this is 50.
                                // Because diff is at most the size, at least one slot exists.
                                final int size2 = entries.size() / diff;

                                float[] entries_float = new float[(int) size2];

                                int count = 0;

                                // Takes every diff-th entry, converted into the display currency,
                                // until size2 slots are filled. With diff 4 that is indexes 0, 4,
                                // …, 196.
                                for (int i = 0; i < entries.size(); i += diff) {
                                    if (count == size2) {

                                        break;

                                    }
                                    entries_float[count] = (float) CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(entries.get(i).getY())).doubleValue();
                                    count += 1;

                                }

                                // count always reaches size2 in the loop above, so this test
                                // always passes. The last slot is then replaced by the final
                                // entry, for example index 199 instead of 196, so the line ends on
                                // the newest value.
                                if (count + 1 != size2) {

                                    entries_float[(int) size2 - 1] = (float) CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(entries.get(entries.size() - 1).getY())).doubleValue();

                                }

                                // Recomputed here rather than passed in, so the colour reflects
                                // the state at the time the callback runs.
                                Double percentage = CurrencyConverter.getPercentage(coin, period, currency);

                                // Colour choice: transparent when unknown, red when negative
                                // unless the coin is the display currency itself, green otherwise.
                                if (percentage == null) {

                                    viewHolder.chartCoin.setLineColor(context.getResources().getColor(android.R.color.transparent));
                                    viewHolder.chartCoinFill.setLineColor(context.getResources().getColor(android.R.color.transparent));

                                } else if (percentage < 0D && !(coin.getSymbol().equals(currency))) {

                                    viewHolder.chartCoin.setLineColor(context.getResources().getColor(R.color.colorChartRedLine));
                                    viewHolder.chartCoinFill.setLineColor(context.getResources().getColor(R.color.colorChartRedFill));

                                } else {

                                    viewHolder.chartCoin.setLineColor(context.getResources().getColor(R.color.colorChartGreenLine));
                                    viewHolder.chartCoinFill.setLineColor(context.getResources().getColor(R.color.colorChartGreenFill));

                                }

                                // One adapter feeds both views, the outline line and the filled
                                // area, so they always plot the same points.
                                final ChartAdapter adapter = new ChartAdapter(entries_float);
                                viewHolder.chartCoin.setAdapter(adapter);
                                viewHolder.chartCoinFill.setAdapter(adapter);

                                // For the ATH period the change text and colour are set again
                                // after the graph arrives, repeating the logic used in
                                // onBindViewHolder.
                                if (period.equals("ATH")) {

                                    if (percentage == null) {

                                        viewHolder.textChangePercent.setTextColor(context.getResources().getColor(android.R.color.transparent));

                                    } else if (percentage < 0D) {

                                        viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));

                                    } else {

                                        viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));

                                    }

                                    viewHolder.textChangePercent.setText(CurrencyConverter.formatPercentage(percentage, period));

                                }

                            }

                        }
                        catch (Exception e) {

                            e.printStackTrace();

                        }

                        finally {

                            // Runs on every path, including the early return for a mismatched
                            // result and any exception. It shows both charts whenever the change
                            // text is not n_a.
                            try {

                                if (viewHolder.textChangePercent.getText().toString().equals(context.getString(R.string.n_a))) {

                                    viewHolder.textChangePercent.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_placeholder));
                                    viewHolder.chartCoinFill.setVisibility(View.GONE);
                                    viewHolder.chartCoin.setVisibility(View.GONE);

                                } else {

                                    viewHolder.textChangePercent.setBackground(null);
                                    viewHolder.chartCoinFill.setVisibility(View.VISIBLE);
                                    viewHolder.chartCoin.setVisibility(View.VISIBLE);

                                }

                            } catch (Exception e) {

                                ExtensionsKt.printStackTrace(e);

                            }

                        }

                        // The return value is not used by any code shown here. Every path returns
                        // false.
                        return false;

                    }
                },
                currency);

    }

    /**
     * Builds the icon URL by substituting the coin's shortname into the [shortname] placeholder of
     * ASSET_URL, and loads it through Glide into the row icon.
     */
    private void setCoinImage(TableViewHolder viewHolder, Coin coin) {

        final String iconUrl = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
        Glide.with(context).load(iconUrl).into(viewHolder.imageCoin);

    }

    /**
     * Sets the star icon from the current watchlist state, and wires the row's menu icon to build
     * an action list when tapped. The list is built at tap time, so it reflects the watchlist
     * state at that moment.
     */
    private void setStarredButton(final TableViewHolder viewHolder, final Coin coin) {

        if (MainApplication.getInstance().isCoinStarred(coin.getSymbol())) {

            viewHolder.imageFavorite.setVisibility(View.VISIBLE);

        }

        else {

            viewHolder.imageFavorite.setVisibility(View.GONE);

        }

        // Each tap creates a new button list and asks whichever of the three supported activities
        // hosts the adapter to show it. In any other host the list is built but not displayed.
        viewHolder.imageCoinMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ArrayList<MenuButtonItem> buttons = new ArrayList<>();

                        // Exactly one of the add or remove entries is offered, depending on
                        // whether the coin is starred when the menu opens.
                        if (!MainApplication.getInstance().isCoinStarred(coin.getSymbol())) {

                            buttons.add(
                                    new MenuButtonItem(
                                            context.getDrawable(R.drawable.star_gray),
                                            context.getString(R.string.add_to_watchlist),
                                            new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {

                                                    // Watchlist, alert and portfolio actions require a
                                                    // signed-in user. An empty stored user opens
                                                    // LoginActivity as a modal with askToLogin, and the
                                                    // action stops there.
                                                    if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {

                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("modal", true);
                                                        intent.putExtra("askToLogin", true);
                                                        context.startActivity(intent);
                                                        ((Activity)context).overridePendingTransition(R.anim.fade_in,R.anim.stay);

                                                        return false;

                                                    }

                                                    // Stores the star and updates this holder's icon at
                                                    // once. The list itself is not refreshed here.
                                                    MainApplication.getInstance().setCoinStarred(coin.getSymbol(), true);
                                                    viewHolder.imageFavorite.setVisibility(View.VISIBLE);

                                                    try {

                                                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_watchlist", coin.getSymbol(), coin.getSymbol());

                                                    } catch (Exception ex) {

                                                        ExtensionsKt.printStackTrace(ex);

                                                    }

                                                    return false;

                                                }
                                            }
                                    )
                            );

                        }

                        if (MainApplication.getInstance().isCoinStarred(coin.getSymbol())) {

                            buttons.add(
                                    new MenuButtonItem(
                                            context.getDrawable(R.drawable.star_yellow),
                                            context.getString(R.string.remove_from_watchlist),
                                            new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {

                                                    if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {

                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("modal", true);
                                                        intent.putExtra("askToLogin", true);
                                                        context.startActivity(intent);
                                                        ((Activity)context).overridePendingTransition(R.anim.fade_in,R.anim.stay);

                                                        return false;

                                                    }

                                                    MainApplication.getInstance().setCoinStarred(coin.getSymbol(), false);
                                                    viewHolder.imageFavorite.setVisibility(View.GONE);

                                                    // After removal the host is pinged 200 ms later
                                                    // through a main-looper-less Handler created on the
                                                    // tapping thread. This lets, for example, a
                                                    // watchlist view drop the row.
                                                    if (callback != null) {

                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                callback.handleMessage(new Message());

                                                            }
                                                        }, 200L);

                                                    }

                                                    return false;

                                                }
                                            }
                                    )
                            );

                        }

                        buttons.add(
                                new MenuButtonItem(
                                        context.getDrawable(R.drawable.set_alert),
                                        context.getString(R.string.set_alert),
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {

                                                if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {

                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    intent.putExtra("modal", true);
                                                    intent.putExtra("askToLogin", true);
                                                    context.startActivity(intent);
                                                    ((Activity)context).overridePendingTransition(R.anim.fade_in,R.anim.stay);

                                                    return false;

                                                }

                                                // Opens alert creation with the coin's symbol as the
                                                // only extra.
                                                Intent intent = new Intent(context, AddToAlertActivity.class);
                                                intent.putExtra("symbol", coin.getSymbol());
                                                context.startActivity(intent);


                                                return false;

                                            }
                                        }
                                )
                        );

                        buttons.add(
                                new MenuButtonItem(
                                        context.getDrawable(R.drawable.add_to_portfolio),
                                        context.getString(R.string.add_to_portfolio),
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {

                                                if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {

                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    intent.putExtra("modal", true);
                                                    intent.putExtra("askToLogin", true);
                                                    context.startActivity(intent);
                                                    ((Activity)context).overridePendingTransition(R.anim.fade_in,R.anim.stay);

                                                    return false;

                                                }

                                                // Starts empty, so a user without settings or a
                                                // portfolio goes straight to the new-entry path
                                                // below.
                                                List<PortfolioItem> portfolios = new ArrayList<>();
                                                User userData = MainApplication.getInstance().getUser_2();

                                                if (userData != null && userData.getSettings() != null && userData.getSettings().getPortfolio() != null) {

                                                    portfolios = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems("symbol", true);

                                                }

                                                // If the coin is already in the portfolio, the
                                                // editor opens with its symbol and stored quantity.
                                                // The first match wins and returns.
                                                for (PortfolioItem item : portfolios) {
                                                    if (coin.getSymbol().equals(item.getSymbol())) {

                                                        Intent intent = new Intent(context, AddToPortfolioActivity.class);

                                                        intent.putExtra("symbol", item.getSymbol());
                                                        intent.putExtra("quantity", item.getValue());
                                                        context.startActivity(intent);
                                                        return false;

                                                    }

                                                }

                                                // No existing entry: the editor opens with the
                                                // coin's shortname instead of its symbol.
                                                Intent intent = new Intent(context, AddToPortfolioActivity.class);

                                                intent.putExtra("shortname", coin.getShortname());
                                                context.startActivity(intent);

                                                return false;

                                            }
                                        }
                                )
                        );

                        buttons.add(
                                new MenuButtonItem(
                                        context.getDrawable(R.drawable.ic_calculator_gray),
                                        context.getString(R.string.converter),
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {

                                                // Sets up the converter pair. When the stored
                                                // currency is this coin, the second side becomes USD
                                                // so the pair is not coin-to-itself. For example,
                                                // with the stored currency ETH and the coin ETH, the
                                                // pair is ETH/USD.
                                                if (MainApplication.getInstance().getPreferenceInterface().getCurrency().equals(coin.getSymbol())) {

                                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");

                                                }

                                                else {

                                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin.getSymbol());
                                                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(MainApplication.getInstance().getPreferenceInterface().getCurrency());

                                                }

                                                Intent intent = new Intent(context, ConverterActivity.class);
                                                context.startActivity(intent);
                                                ((Activity)context).overridePendingTransition(R.anim.slide_in_up,R.anim.stay);

                                                return false;

                                            }
                                        }
                                )
                        );

                        buttons.add(
                                new MenuButtonItem(
                                        context.getDrawable(R.drawable.ic_share_arrow_grey),
                                        context.getString(R.string.share_1of2) + coin.getName(),
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {

                                                // Opens the system share chooser with plain text
                                                // built from the coin's shortname. The chooser title
                                                // and button label both start with the share_1of2
                                                // string followed by the coin name.
                                                ShareCompat.IntentBuilder
                                                        .from((Activity)context)
                                                        .setType("text/plain")
                                                        .setChooserTitle(context.getString(R.string.share_1of2) + coin.getName())
                                                        .setText("https://crypto-site.example/crypto/" + coin.getShortname() + "/")
                                                        .startChooser();

                                                try {

                                                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_share", "row", 0);

                                                    // The share report is sent only when a portfolio ad
                                                    // is loaded. The analytics event above is sent
                                                    // regardless.
                                                    if (MainApplication.getInstance().getPortfolioAd() != null) {

                                                        MainApplication.getInstance().addReport("CoinActivity", "CoinShare", "click", coin.getSymbol());

                                                    }

                                                }
                                                catch (Exception ex) {

                                                    ExtensionsKt.printStackTrace(ex);

                                                }

                                                return false;

                                            }
                                        }
                                )
                        );

                        // The same call is repeated for each host type because showSlidesInMenu is
                        // declared separately on each of these activities. The close callback does
                        // nothing.
                        if ((Activity)context instanceof MainActivity) {

                            ((MainActivity)context).showSlidesInMenu(coin.getName(), Constants.ASSET_URL.replace("[shortname]", coin.getShortname()), context.getDrawable(R.drawable.close_menu_white),  new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {

                                    return false;

                                }
                            }, buttons, R.color.colorV2background, 0.4f,       AnimationUtils.loadAnimation(context, R.anim.slide_in_up),
                                    AnimationUtils.loadAnimation(context, R.anim.slide_out_down), true,
                                    coin.getSymbol());

                        }

                        else if ((Activity)context instanceof SearchCoinListActivity) {

                            ((SearchCoinListActivity)context).showSlidesInMenu(coin.getName(), Constants.ASSET_URL.replace("[shortname]", coin.getShortname()), context.getDrawable(R.drawable.close_menu_white),  new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {

                                    return false;

                                }
                            }, buttons, R.color.colorV2background, 0.4f,      AnimationUtils.loadAnimation(context, R.anim.slide_in_up),
                                    AnimationUtils.loadAnimation(context, R.anim.slide_out_down), true,
                                    coin.getSymbol());

                        }

                        else if ((Activity)context instanceof MarketActivity) {

                            ((MarketActivity)context).showSlidesInMenu(coin.getName(), Constants.ASSET_URL.replace("[shortname]", coin.getShortname()), context.getDrawable(R.drawable.close_menu_white),  new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {

                                    return false;

                                }
                            }, buttons, R.color.colorV2background, 0.4f,      AnimationUtils.loadAnimation(context, R.anim.slide_in_up),
                                    AnimationUtils.loadAnimation(context, R.anim.slide_out_down), true,
                                    coin.getSymbol());

                        }

                    }
                }
        );
    }

    /**
     * Every row uses the single item_coin layout, so viewType is ignored.
     */
    @Override
    public CoinsRealmAdapter.TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin,
                parent, false);

        return new TableViewHolder(v);

    }

    /**
     * Receives taps on a row's coin area with the holder's adapter position. It may be null, in
     * which case taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Changes the row cap and the ad or load-more gating used on the next binds. It does not
     * refresh rows already on screen.
     */
    public void setInSearch(Boolean inSearch) {

        this.inSearch = inSearch;

    }

    /**
     * Caches the row's views and carries two pairs of hashes. One pair is what is bound now, the
     * other what the sparkline last drew. Both start at 0, so a fresh holder hides its charts
     * until a graph result matches.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Set on every bind from the coin symbol and period, then compared with msg.arg1 and
         * msg.arg2 in setupGraph's callback.
         */
        public int coinSymbolHash = 0;
        public int coinPeriodHash = 0;

        /**
         * Set only when a graph result is accepted. Equality with the bound pair is what allows
         * the charts to be shown in onBindViewHolder.
         */
        public int coinSymbolHashGraph = 0;
        public int coinPeriodHashGraph = 0;

        protected Button buttonLoadMore;
        protected LinearLayout layoutLoadMore;

        protected LinearLayout layoutMarginBottom;
        protected LinearLayout layoutAd;

        protected TextView textAdNumber;
        protected TextView textAdText;
        protected ImageView imageAd;
        protected ImageView imageAdClear;

        protected LinearLayout layoutCoin;
        protected ImageView imageCoin;
        protected ImageView imageCoinMenu;
        protected ImageView imageFavorite;

        protected TextView textSymbol;
        protected TextView textName;
        protected TextView textCap;
        protected TextView textPrice;
        protected TextView textPriceBTC;
        protected TextView textChangePercent;
        protected TextView textNumber;
        protected TextView textVolume;

        public SparkView chartCoin;
        protected SparkView chartCoinFill;

        /**
         * Looks up every child view once, and gives the two sparklines fixed styling. The fill
         * view uses fill type 2 with no padding; the line view is 2 px wide with a 2 px bottom
         * padding.
         */
        public TableViewHolder(View itemView) {
            super(itemView);

            buttonLoadMore = (Button)itemView.findViewById(R.id.buttonLoadMore);
            layoutLoadMore = (LinearLayout)itemView.findViewById(R.id.layoutLoadMore);

            layoutMarginBottom = (LinearLayout)itemView.findViewById(R.id.layoutMarginBottom);
            layoutAd = (LinearLayout)itemView.findViewById(R.id.layoutAd);

            textAdNumber = (TextView)itemView.findViewById(R.id.textAdNumber);
            textAdText = (TextView)itemView.findViewById(R.id.textAdText);

            imageAd = (ImageView)itemView.findViewById(R.id.imageAd);
            imageAdClear = (ImageView)itemView.findViewById(R.id.imageAdClear);

            layoutCoin = (LinearLayout)itemView.findViewById(R.id.layoutCoin);

            imageCoin = (ImageView)itemView.findViewById(R.id.imageCoin);
            imageCoinMenu = (ImageView)itemView.findViewById(R.id.imageCoinMenu);
            imageFavorite = (ImageView)itemView.findViewById(R.id.imageFavorite);

            textSymbol = (TextView)itemView.findViewById(R.id.textSymbol);
            textName = (TextView)itemView.findViewById(R.id.textName);

            textCap = (TextView)itemView.findViewById(R.id.textCap);
            textPrice = (TextView)itemView.findViewById(R.id.textPrice);
            textPriceBTC = (TextView)itemView.findViewById(R.id.textPriceBTC);
            textChangePercent = (TextView)itemView.findViewById(R.id.textChangePercent);
            textNumber = (TextView)itemView.findViewById(R.id.textCoinNumber);
            textVolume = (TextView)itemView.findViewById(R.id.textVolume);

            chartCoin = (SparkView)itemView.findViewById(R.id.chartCoin);
            chartCoinFill = (SparkView)itemView.findViewById(R.id.chartCoinFill);
            chartCoinFill.setFillType(2);
            chartCoinFill.setPadding(0, 0, 0, 0);
            chartCoinFill.setCornerRadius(0f);

            chartCoin.setLineWidth(2f);
            chartCoin.setPadding(0, 0, 0, 2);
            chartCoin.setCornerRadius(0f);

            // Only the coin area forwards taps. The menu icon, ad and load-more button have their
            // own listeners set during binding.
            layoutCoin.setOnClickListener(this);

        }

        /**
         * getAdapterPosition may be NO_POSITION while the holder is being rebound, and that value
         * is passed to the listener unchanged.
         */
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {

                itemClickListener.onItemClick(view, getAdapterPosition());

            }

        }
    }

    /**
     * Tap callback for a row's coin area. The position is the adapter position at tap time, which
     * can differ from the rank shown when the list changes.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    private OnItemLongClickListener itemLongClickListener;

    /**
     * Long-press callback contract with the same view and position arguments as
     * OnItemClickListener.
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(View view, int position);

    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }

}
