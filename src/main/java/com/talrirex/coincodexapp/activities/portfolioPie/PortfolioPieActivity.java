/*
 * Shows the user's portfolio as a pie chart of current holding values. It also fills text lines
 * with the value range over a chosen period, the top and worst performer by percentage change, and
 * the most and least profitable holding by value-weighted change. onCreate reads the saved period
 * and builds the range toggles, and onResume calls showPie. showPie loads the items on the UI
 * thread, then a background thread ranks them and builds per-coin value series, and finally posts
 * back to the UI thread to draw the pie, sum the series and fill the text lines through
 * getLowHighValues. A toggle click saves the period to preferences and calls setupGraphData, which
 * reruns showPie; showPie rereads the period from preferences, so the saved value drives the
 * redraw.
 */
package com.talrirex.coincodexapp.activities.portfolioPie;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.RangeAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.GraphPoint;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.RealmReflectionUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife in onCreate, so no view field may be touched before bind runs.
 * The non-view fields below are rewritten on every showPie pass: the background thread writes them
 * and the UI thread reads them later.
 */
public class PortfolioPieActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;

    @BindView(R.id.pieChart)
    PieChart pieChart;

    @BindView(R.id.imageHiddenPie)
    ImageView imageHiddenPie;

    /**
     * Replaced on each showPie call with the user's items sorted by sortField. The background
     * loop, the pie builder and getLowHighValues all iterate this same list.
     */
    private ArrayList<PortfolioItem> portfolioItems = new ArrayList<>();
    private RangeAdapter rangeAdapter;

    /**
     * Passed to getPortfolioItems as a boolean that is true only for ASCENDING. With these
     * defaults the list is sorted by "holdings" in descending order, and neither field is
     * reassigned in this class.
     */
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "holdings";

    @BindView(R.id.recyclerRange)
    RecyclerView recyclerRange;

    @BindView(R.id.textLineRange)
    TextView textLineRange;

    @BindView(R.id.textLineRangeValue)
    TextView textLineRangeValue;

    @BindView(R.id.textLineRangeValueCurrent)
    TextView textLineRangeValueCurrent;

    @BindView(R.id.textLineTopPerformer)
    TextView textLineTopPerformer;

    @BindView(R.id.textLineTopPerformerValue)
    TextView textLineTopPerformerValue;

    @BindView(R.id.textLineTopPerformerValueCurrent)
    TextView textLineTopPerformerValueCurrent;

    @BindView(R.id.textLineWorstPerformer)
    TextView textLineWorstPerformer;

    @BindView(R.id.textLineWorstPerformerValue)
    TextView textLineWorstPerformerValue;

    @BindView(R.id.textLineWorstPerformerValueCurrent)
    TextView textLineWorstPerformerValueCurrent;

    @BindView(R.id.textLineMostProfitable)
    TextView textLineMostProfitable;

    @BindView(R.id.textLineMostProfitableValue)
    TextView textLineMostProfitableValue;

    @BindView(R.id.textLineMostProfitableValueCurrent)
    TextView textLineMostProfitableValueCurrent;

    @BindView(R.id.textLineLeastProfitable)
    TextView textLineLeastProfitable;

    @BindView(R.id.textLineLeastProfitableValue)
    TextView textLineLeastProfitableValue;

    @BindView(R.id.textLineLeastProfitableValueCurrent)
    TextView textLineLeastProfitableValueCurrent;

    /**
     * A range code such as "1D", "30D", "YTD" or "3Y". It is used as the key for cached graph data
     * and to build the reflected field name "price_change_<code>_percent".
     */
    private String graphPeriod;

    /**
     * Each item/percent pair is filled by the background loop in showPie. showPie nulls only the
     * item fields, and every comparison checks the item for null first, so a percent left over
     * from an earlier run is never compared.
     */
    private PortfolioItem topPerformer = null;
    private Double topPerformerPercent = null;

    /**
     * Chosen by change percent times amount held times USD price, not by percent alone. For
     * example, 10% on 2 coins at 500 scores 10000, while 40% on 100 coins at 1 scores 4000, so the
     * first one wins.
     */
    private PortfolioItem mostProfitable = null;
    private Double mostProfitablePercent = null;

    private PortfolioItem worstPerformer = null;
    private Double worstPerformerPercent = null;

    private PortfolioItem leastProfitable = null;
    private Double leastProfitablePercent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_pie);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        graphPeriod = MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio();

        setupRangeToggles();

        setupUI();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPie();
    }

    /**
     * Builds nine range buttons. Each takes a display label, a range code and an initial selected
     * flag. Several labels differ from their codes: 24H maps to 1D, 1M to 30D, 3M to 90D, 6M to
     * 180D and 1Y to 365D.
     */
    private void setupRangeToggles() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRange.setLayoutManager(layoutManager);
        recyclerRange.setLongClickable(true);

        List<RangeButton> rangeButtonList = new ArrayList<>();
        rangeButtonList.add(new RangeButton("24H","1D",graphPeriod.equals("1D")));
        rangeButtonList.add(new RangeButton("7D","7D",graphPeriod.equals("7D")));
        rangeButtonList.add(new RangeButton("1M","30D",graphPeriod.equals("30D")));
        rangeButtonList.add(new RangeButton("3M","90D",graphPeriod.equals("90D")));
        rangeButtonList.add(new RangeButton("6M","180D",graphPeriod.equals("180D")));
        rangeButtonList.add(new RangeButton("YTD","YTD",graphPeriod.equals("YTD")));
        rangeButtonList.add(new RangeButton("1Y","365D",graphPeriod.equals("365D")));
        rangeButtonList.add(new RangeButton("3Y","3Y",graphPeriod.equals("3Y")));
        rangeButtonList.add(new RangeButton("5Y","5Y",graphPeriod.equals("5Y")));

        Display mdisp = getWindowManager().getDefaultDisplay();
        DisplayMetrics mdispMetrics = new DisplayMetrics();
        mdisp.getMetrics(mdispMetrics);

        // The long-click callback handed to the adapter returns false and does nothing with the
        // message.
        Handler.Callback longClickHandler = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        };

        // The adapter gets the screen width in pixels minus 20 dp converted to pixels as the width
        // it has to work with.
        rangeAdapter =  new RangeAdapter(rangeButtonList, this, longClickHandler, mdispMetrics.widthPixels -  MainApplication.convertDpToPixelNotCorrect(20, this));

        rangeAdapter.setOnItemClickListener(new RangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The new period is saved and committed with saveSettings before setupGraphData
                // runs. showPie reads the period back from preferences, so without the save it
                // would redraw with the old range.
                graphPeriod = rangeButtonList.get(position).getRangeCode();
                setToggles();

                MainApplication.getInstance().getPreferenceInterface().setPeriodPortfolio(graphPeriod);
                MainApplication.getInstance().getPreferenceInterface().saveSettings();

                setupGraphData();

                try{
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }

                try{
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_chart_range");
                } catch (Exception e){
                    ExtensionsKt.printStackTrace(e);
                }

                // Marks the clicked button, clears any other selected one, and notifies only rows
                // whose state actually changes, so unchanged buttons are not rebound.
                for (int i = 0 ; i < rangeButtonList.size(); i++) {
                    if(i == position) {
                        rangeButtonList.get(i).setSelected(true);
                        rangeAdapter.notifyItemChanged(i);
                    }
                    else{
                        if(rangeButtonList.get(i).isSelected()){
                            rangeButtonList.get(i).setSelected(false);
                            rangeAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });

        recyclerRange.setAdapter(rangeAdapter);
        // Removing the item animator makes notifyItemChanged rebind rows immediately, without
        // RecyclerView's default change cross-fade.
        recyclerRange.setItemAnimator(null);
    }

    /**
     * Syncs every button's selected flag to graphPeriod by range code and notifies only rows whose
     * flag flips. If graphPeriod matches no code, every button ends up unselected.
     */
    private void setToggles(){
        for(int i = 0 ; i < rangeAdapter.getItems().size(); i++){
            boolean select = rangeAdapter.getItems().get(i).getRangeCode().equals(graphPeriod);
            if(select != rangeAdapter.getItems().get(i).isSelected()){
                rangeAdapter.getItems().get(i).setSelected(select);
                rangeAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Wraps setToggles so an exception is logged instead of aborting onCreate.
     */
    private void setupUI(){
        try{
            setToggles();
        }
        catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setupListeners(){
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The value text views are cleared first so the previous run's figures do not stay visible
     * while the background work runs. A failure anywhere in this setup is caught and logged at the
     * end of the method.
     */
    private void showPie(){
        try{
            textLineLeastProfitableValue.setText("");
            textLineLeastProfitableValueCurrent.setText("");

            textLineMostProfitableValue.setText("");
            textLineMostProfitableValueCurrent.setText("");

            textLineTopPerformerValue.setText("");
            textLineTopPerformerValueCurrent.setText("");

            textLineWorstPerformerValue.setText("");
            textLineWorstPerformerValueCurrent.setText("");

            textLineRangeValue.setText("");
            textLineRangeValueCurrent.setText("");

            // The second argument is true only when sortDirection is ASCENDING.
            portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems(sortField, sortDirection == Sort.ASCENDING);
            topPerformer = worstPerformer = mostProfitable = leastProfitable = null;
            // The period is reread here because both a toggle click and onResume come through this
            // method, and preferences hold the current choice.
            graphPeriod = MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio();

            // Reflection reads, synchronous Realm loads and rewriting of graph entries run off the
            // UI thread. Everything that touches views is posted back with runOnUiThread at the
            // end.
            Thread t = new Thread() {
                public void run() {
                    try {
                        HashMap<String, ArrayList<Entry>> graphTemp = new HashMap<>();

                        // For example, graphPeriod "7D" gives "price_change_7D_percent". That
                        // field is read from each coin through its getter by reflection.
                        String period_change_field = "price_change_" + graphPeriod + "_percent";

                        for (PortfolioItem portfolioItem : portfolioItems) {

                            Double changePercent = RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(portfolioItem.getCoin(), period_change_field);

                            // we have to reverse percentage change
                            // for conversion to the selected crypto currency
                            if(Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())){
                                // first we will get base price
                                Double priceTemp1 = portfolioItem.getCoin().getLast_price_usd() / (1.0 + changePercent / 100);

                                // now we need to derive percent change from selected ratio
                                Coin currencyValueCoin = MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrency());
                                // The same period change is read for the coin that stands for the
                                // selected crypto display currency.
                                Double percentInCorrectlyConvertedCurrency  = RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(currencyValueCoin, period_change_field);
                                // Undoes that currency coin's change the same way as for the held
                                // coin. For example, a current USD price of 2200 after a 10% rise
                                // gives a start price of 2000.
                                Double base_price_to_compare = currencyValueCoin.getLast_price_usd() / ( 1.0 + percentInCorrectlyConvertedCurrency / 100 );

                                // The start price of the held coin expressed in the display
                                // currency. For example, 100 / 2000 gives 0.05.
                                Double base_price = priceTemp1 / base_price_to_compare;

                                // Compares the current ratio with the start ratio. For example, if
                                // the coin went from 100 to 110 and the currency coin from 2000 to
                                // 2200, the ratio is 0.05 both times, so the change becomes 0%
                                // even though the USD change was 10%.
                                changePercent = ((portfolioItem.getCoin().getLast_price_usd() / currencyValueCoin.getLast_price_usd()) - base_price) / base_price * 100.0;
                            }

                            // The comparisons are strict, so on a tie the item that comes earlier
                            // in the sorted list keeps the title.
                            if(topPerformer == null || changePercent > topPerformerPercent) {
                                topPerformer = portfolioItem;
                                topPerformerPercent = changePercent;
                            }

                            if(worstPerformer == null || changePercent < worstPerformerPercent) {
                                worstPerformer = portfolioItem;
                                worstPerformerPercent = changePercent;
                            }

                            Double changePercentHistory = changePercent;

                            try{
                                // Ranks by change percent times amount times USD price. If
                                // evaluating this throws, the exception is logged and only this
                                // item is skipped for this ranking.
                                if(mostProfitable == null || changePercentHistory * portfolioItem.getValue() * portfolioItem.getCoin().getLast_price_usd() > mostProfitablePercent *  mostProfitable.getValue() * mostProfitable.getCoin().getLast_price_usd()) {
                                    mostProfitable = portfolioItem;
                                    mostProfitablePercent = changePercentHistory;
                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }

                            try{
                                if(leastProfitable == null || changePercentHistory * portfolioItem.getValue() * portfolioItem.getCoin().getLast_price_usd() < leastProfitablePercent * leastProfitable.getValue() * leastProfitable.getCoin().getLast_price_usd()) {
                                    leastProfitable = portfolioItem;
                                    leastProfitablePercent = changePercentHistory;
                                }
                            } catch (Exception e){
                                ExtensionsKt.printStackTrace(e);
                            }

                            // First tries the in-memory entries for this period and symbol, then
                            // falls back to a synchronous Realm load.
                            ArrayList<Entry> pointArray = (ArrayList) MainApplication.getInstance().getCoinGraphEntryArray(graphPeriod, portfolioItem.getSymbol());

                            if (pointArray == null || pointArray.size() == 0) {
                                // The name of the enclosing method, run, is obtained from an
                                // anonymous class and passed to getRealmInThread. The Realm is
                                // closed in finally even when the lookup fails, for example when
                                // findFirst finds no coin with this symbol and returns null.
                                Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object() {
                                }.getClass().getEnclosingMethod().getName());
                                try {
                                    pointArray = (ArrayList) realm.where(Coin.class).equalTo("symbol", portfolioItem.getSymbol()).findFirst().getGraphDataSynchronously(realm, graphPeriod);
                                } catch (Exception e){
                                    ExtensionsKt.printStackTrace(e);
                                } finally {
                                    MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                                }
                            }

                            if (pointArray == null || pointArray.size() == 0) {
                                // Still nothing, so getAllGraphPoints is called with 1 and the
                                // period. Both callbacks return false without reading the message,
                                // so this loop carries on with the empty or null array it already
                                // has.
                                MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, graphPeriod, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message message) {
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message message) {
                                        return false;
                                    }
                                });
                            }

                            try {
                                // A null array makes this loop throw. The catch below logs it, and
                                // this symbol is left out of graphTemp.
                                for(Entry entry : pointArray) {
                                    if(Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                                        // Turns each USD price point into the holding's value in
                                        // place. For a crypto display currency it computes price
                                        // times amount divided by that currency coin's USD price:
                                        // for example, 100 times 3 divided by 50000 gives 0.006.
                                        // Otherwise the price is converted with CurrencyConverter
                                        // and then multiplied by the amount.
                                        entry.setY((float) (entry.getY() * portfolioItem.getValue() / MainApplication.getInstance().getCurrencyCoin().getLast_price_usd()));
                                    } else {
                                        entry.setY((float) (CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(entry.getY())) * portfolioItem.getValue()));
                                    }
                                }

                                // Keyed by symbol, so if two items share a symbol, the later
                                // item's series replaces the earlier one.
                                if (graphTemp.containsKey(portfolioItem.getSymbol())) {
                                    graphTemp.remove(portfolioItem.getSymbol());
                                    graphTemp.put(portfolioItem.getSymbol(), pointArray);
                                } else {
                                    graphTemp.put(portfolioItem.getSymbol(), pointArray);
                                }

                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }

                        // Views may be touched only on the UI thread, so all chart and text work
                        // from here on is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    // assign values
                                    ArrayList<PieEntry> valuesObjects = new ArrayList<>();
                                    ArrayList<Integer> colorsObjects = new ArrayList<>();

                                    // The sum of the current holding values in the display
                                    // currency. An item that throws is logged and left out of the
                                    // total.
                                    Double totalAmount = 0.0;

                                    for(PortfolioItem item : portfolioItems) {
                                        try{
                                            totalAmount += CurrencyConverter.convertValueToOtherCurrency(item.getValue() * item.getCoin().getLast_price_usd());
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                    int i = 0;

                                    // Each slice's value is the holding's current value in the
                                    // display currency. Its label is the display symbol, a
                                    // newline, and the formatted amount, or "*****" when showing
                                    // the portfolio is switched off.
                                    for(PortfolioItem item : portfolioItems) {
                                        try {
                                            valuesObjects.add(new PieEntry(CurrencyConverter.convertValueToOtherCurrency(item.getValue() * item.getCoin().getLast_price_usd()).floatValue(), item.getCoin().getDisplay_symbol() + "\n" + (!MainApplication.getInstance().getPreferenceInterface().getShowPortfolio() ? "*****" : CurrencyConverter.convertValueToString(item.getValue() * item.getCoin().getLast_price_usd()))));
                                            // Colours are picked by position: the first slice gets
                                            // colorPie14, and so on through slice 19, with
                                            // colorPie19 after that. If the PieEntry line throws,
                                            // neither i nor a colour is added, so colours stay
                                            // aligned with slices.
                                            i++;
                                            switch (i) {
                                                case 1:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie14));
                                                    break;
                                                case 2:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie13));
                                                    break;
                                                case 3:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie6));
                                                    break;
                                                case 4:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie4));
                                                    break;
                                                case 5:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie15));
                                                    break;
                                                case 6:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie12));
                                                    break;
                                                case 7:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie17));
                                                    break;
                                                case 8:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie8));
                                                    break;
                                                case 9:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie19));
                                                    break;
                                                case 10:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie10));
                                                    break;
                                                case 11:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie1));
                                                    break;
                                                case 12:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie12));
                                                    break;
                                                case 13:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie3));
                                                    break;
                                                case 14:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie11));
                                                    break;
                                                case 15:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie5));
                                                    break;
                                                case 16:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie16));
                                                    break;
                                                case 17:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie7));
                                                    break;
                                                case 18:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie18));
                                                    break;
                                                case 19:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie9));
                                                    break;
                                                default:
                                                    colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie19));
                                            }
                                        } catch (Exception e){
                                            ExtensionsKt.printStackTrace(e);
                                        }
                                    }

                                    // Marks slices below 5.1% of the total. For example, with a
                                    // total of 1000 any slice under 51 is marked. The loop stops
                                    // above index 0, so the first slice in sort order is never
                                    // marked. Indexes are collected from the highest down.
                                    ArrayList<Integer> entriesToRemove = new ArrayList<>();
                                    for (int z = valuesObjects.size() - 1 ; z > 0; z--) {
                                        if(valuesObjects.get(z).getValue() < totalAmount / 100.0 * 5.1) {
                                            entriesToRemove.add(z);
                                        }
                                    }

                                    // Small slices are merged into one "Other" slice only when
                                    // there are at least two of them; a single small slice stays
                                    // on its own. Because the indexes are in descending order,
                                    // removing one does not shift the positions of those still to
                                    // be removed.
                                    if(entriesToRemove.size() > 1) {
                                        try{
                                            PieEntry entry = new PieEntry(0, getString(R.string.other_1of2));
                                            Double collectedAmount = 0.0;
                                            int y = 0;
                                            for (int z = 0; z < entriesToRemove.size(); z++) {
                                                y = entriesToRemove.get(z);
                                                entry.setY(entry.getValue() + valuesObjects.get(y).getValue());
                                                collectedAmount += valuesObjects.get(y).getValue();
                                                valuesObjects.remove(y);
                                                colorsObjects.remove(y);
                                            }

                                            // The merged slice's label carries the summed amount,
                                            // or "*****" when hidden. It is appended last with
                                            // colorPie19.
                                            entry.setLabel(getString(R.string.other_1of2) + (MainApplication.getInstance().getPreferenceInterface().getShowPortfolio() ? CurrencyConverter.convertValueToString(collectedAmount) : "*****"));
                                            valuesObjects.add(entry);
                                            colorsObjects.add(PortfolioPieActivity.this.getResources().getColor(R.color.colorPie19));
                                        } catch (Exception e){
                                            ExtensionsKt.printStackTrace(e);
                                        }
                                    }

                                    // With no items at all, the chart still gets one zero-value
                                    // slice with an empty label.
                                    if(valuesObjects.size() == 0)
                                        valuesObjects.add(new PieEntry(0,""));

                                    if(valuesObjects.size() == 0)
                                        return;

                                    // Each slice is shown as a percentage of the total through
                                    // PercentFormatter together with setUsePercentValues, placed
                                    // outside its slice.
                                    PieDataSet set = new PieDataSet(valuesObjects, "");
                                    set.setColors(colorsObjects);
                                    PieData data = new PieData(set);
                                    data.setValueFormatter(new PercentFormatter());
                                    data.setValueTextSize(15);
                                    data.setValueTextColor(PortfolioPieActivity.this.getResources().getColor(R.color.colorButtonText));

                                    set.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                                    set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                                    // A transparent value-line colour together with these lengths
                                    // places the labels outside the slices without any visible
                                    // leader lines.
                                    set.setValueLineColor(PortfolioPieActivity.this.getResources().getColor(android.R.color.transparent));
                                    set.setValueLinePart1OffsetPercentage(0f);
                                    set.setValueLinePart1Length(0.9f);
                                    set.setValueLinePart2Length(0.0f);

                                    pieChart.setEntryLabelTextSize(10);

                                    //create the description label
                                    Description desc = new Description();
                                    desc.setText("");

                                    //set the description
                                    pieChart.setUsePercentValues(true);
                                    pieChart.setDescription(desc);

                                    pieChart.setDrawCenterText(false);
                                    pieChart.setDrawHoleEnabled(false);
                                    pieChart.setDrawMarkers(false);
                                    pieChart.setUsePercentValues(true);
                                    // Tapping, rotating and highlighting are turned off, and the
                                    // 25-unit offsets on each side leave room for the outside
                                    // labels.
                                    pieChart.setClickable(false);
                                    pieChart.setRotationEnabled(false);
                                    pieChart.setHighlightPerTapEnabled(false);

                                    pieChart.getLegend().setEnabled(false);

                                    pieChart.setExtraTopOffset(25f);
                                    pieChart.setExtraBottomOffset(25f);
                                    pieChart.setExtraRightOffset(25f);
                                    pieChart.setExtraLeftOffset(25f);

                                    pieChart.setData(data);
                                    pieChart.invalidate();

                                    // Builds the portfolio total series. The first series met in
                                    // HashMap iteration order is copied last point first, and
                                    // those same Entry objects are then changed in place.
                                    ArrayList<Entry> dataPoints = new ArrayList<>();

                                    // then aggregate portfolio
                                    final HashMap<String, ArrayList<Entry>> hashMapCopy = new HashMap<>();

                                    hashMapCopy.clear();

                                    for(Map.Entry<String, ArrayList<Entry>> entry : graphTemp.entrySet()) {
                                        ArrayList<Entry> list = entry.getValue();
                                        hashMapCopy.put(entry.getKey(), list);
                                    }

                                    int matchCount = 0;

                                    // Later series are added by position counted from their own
                                    // last point, not by timestamp. For example, if the base
                                    // series has 5 points and another has 3, that series' last
                                    // three points are added to the first three entries. Points
                                    // beyond the base series' length are ignored.
                                    for (Map.Entry<String, ArrayList<Entry>> entry : hashMapCopy.entrySet()) {
                                        if(matchCount == 0) {
                                            List<Entry> graphPoints = entry.getValue();

                                            for(int k = graphPoints.size() - 1; k >=0; k--) {
                                                dataPoints.add(graphPoints.get(k));
                                            }

                                            matchCount = 1;
                                        } else {
                                            List<Entry> graphPoints = entry.getValue();

                                            int j = 0;

                                            for(int k = graphPoints.size() - 1; k >=0; k--) {
                                                if(dataPoints.size() > j)
                                                    dataPoints.get(j).setY(dataPoints.get(j).getY() + graphPoints.get(k).getY());

                                                j++;
                                            }
                                        }
                                    }

                                    // remove points that break the descending order of x
                                    ArrayList<Integer> idRemove = new ArrayList<>();

                                    // A point is dropped when its x is greater than the x of the
                                    // point just before it in the list. For x values 10, 9, 12, 8,
                                    // index 2 is dropped. The dropped point still becomes the
                                    // previous point for the next comparison.
                                    Entry previousEntry = null;

                                    int id = 0;

                                    for (Entry entry : dataPoints) {
                                        if(previousEntry != null &&  previousEntry.getX() < entry.getX())
                                            idRemove.add(id);

                                        id++;

                                        previousEntry = entry;
                                    }

                                    // Indexes are removed from the highest down so that earlier
                                    // removals do not shift later targets. The int cast picks
                                    // remove by index rather than remove by object.
                                    for(int k = idRemove.size() - 1; k >= 0; k--) {
                                        dataPoints.remove((int)idRemove.get(k));
                                    }

                                    // Fills the range line and the four performer lines from the
                                    // summed series and the fields ranked above.
                                    getLowHighValues(dataPoints);

                                    // This runs after getLowHighValues, so when showing the
                                    // portfolio is switched off, the "*****" masks overwrite the
                                    // figures it has just written.
                                    if(MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                                        imageHiddenPie.setVisibility(View.GONE);
                                        pieChart.setVisibility(View.VISIBLE);
                                    } else {
                                        imageHiddenPie.setVisibility(View.GONE);
                                        pieChart.setVisibility(View.VISIBLE);

                                        textLineRangeValue.setText("*****");
                                        textLineRangeValueCurrent.setText("");

                                        textLineTopPerformerValue.setText("*****");
                                        textLineTopPerformerValueCurrent.setText("");

                                        textLineWorstPerformerValue.setText("*****");
                                        textLineWorstPerformerValueCurrent.setText("");

                                        textLineMostProfitableValue.setText("*****");
                                        textLineMostProfitableValueCurrent.setText("");

                                        textLineLeastProfitableValue.setText("*****");
                                        textLineLeastProfitableValueCurrent.setText("");
                                    }
                                } catch (Exception e){
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A failure in the background pass is logged under the tag
                        // "setupGraphData" when SHOW_LOGS is on, and the chart is not updated.
                        if (Constants.SHOW_LOGS)
                            LogInterface.INSTANCE.writeLog("setupGraphData", "error");

                        e.printStackTrace();
                    }
                }
            };

            t.start();
        } catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Rescales a price series into the currency held in COIN_CURRENCY_LIST. Each y is divided by
     * the currency coin's price at the nearest time and multiplied by that coin's current USD
     * price; for example, 100 divided by 2000 times 2200 gives 110. Each x is shifted down by
     * GRAPH_SUBSTRACT_AMOUNT. Without a currency coin both factors are 1. Null or empty input
     * returns an empty list, and an exception midway returns the points built so far.
     */
    private List<Entry> getGraphDataForSingleCoin(ArrayList<Entry> graph_percent_array){
        List<Entry> pointArray = new ArrayList<>();

        try{
            if(graph_percent_array==null || graph_percent_array.size() == 0)
                return new ArrayList<>();

            Coin currencyValueCoin = null;

            if(Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()))
                currencyValueCoin = MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrency());

            for (Entry graphPoint : graph_percent_array) {
                Float xValue = graphPoint.getX();

                GraphPoint changePoint = null;

                if(currencyValueCoin != null) {
                    // walk the points while the time difference keeps shrinking
                    Float differenceMin = null;
                    // Walks the points while the time gap keeps shrinking and stops at the first
                    // gap that does not. For example, with times 10, 20, 30 and x = 24, the gaps
                    // are 14, 4 and 6, so it stops at 30 and keeps 20. The result is the nearest
                    // point only if the points are in time order.
                    for(GraphPoint currencyGraphPoint : currencyValueCoin.getGraphPoints(graphPeriod)) {
                        if(differenceMin != null && !(differenceMin > Math.abs(xValue - currencyGraphPoint.getTime())))
                            break;

                        differenceMin = Math.abs(xValue - currencyGraphPoint.getTime());
                        changePoint = currencyGraphPoint;
                    }
                }

                float yValue = graphPoint.getY() / ((changePoint != null) ? changePoint.getPrice().floatValue() : 1.0f) * (currencyValueCoin != null ? currencyValueCoin.getLast_price_usd().floatValue() : 1.0f);

                pointArray.add(new Entry(xValue - Constants.GRAPH_SUBSTRACT_AMOUNT, yValue));
            }
        } catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }

        return pointArray;
    }

    /**
     * Finds the lowest and highest y of the summed series. Both are multiplied by the currency
     * coin's USD price when the display currency is in COIN_CURRENCY_LIST, and by 1 otherwise. An
     * empty series leaves both null when they are passed to setRange.
     */
    private void getLowHighValues(ArrayList<Entry> pointArray){
        try{
            Double lowValue = null;
            Double topValue = null;

            Coin currencyValueCoin = null;

            if(Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()))
                currencyValueCoin = MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrency());

            for (Entry graphPoint : pointArray) {
                if(lowValue == null || lowValue > graphPoint.getY() * (Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()) ? currencyValueCoin.getLast_price_usd() : 1.0)) {
                    lowValue = graphPoint.getY() * (Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()) ? currencyValueCoin.getLast_price_usd() : 1.0);
                }

                if(topValue == null || topValue < graphPoint.getY() * (Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()) ? currencyValueCoin.getLast_price_usd() : 1.0)) {
                    topValue = (double) graphPoint.getY() * (Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()) ? currencyValueCoin.getLast_price_usd() : 1.0);
                }
            }

            Double amountBefore = 0.0;
            Double amountNow = 0.0;

            Double averageGraphPercent = 0.0;

            MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio();

            if(portfolioItems.size() > 0) {
                // amountNow sums each holding's current value in the display currency and becomes
                // the bracketed total on the range line. An item that throws is left out of the
                // sum.
                for(PortfolioItem portfolioItem : portfolioItems) {
                    try {
                        amountNow += CurrencyConverter.convertValueToOtherCurrency(portfolioItem.getCoin().getLast_price_usd() * portfolioItem.getValue());

                        List<GraphPoint> firstPoint = portfolioItem.getCoin().getGraphPoints(graphPeriod);

                        Double price = ((firstPoint != null && firstPoint.size() > 0) ? firstPoint.get(0).getPrice() : portfolioItem.getCoin().getLast_price_usd());

                        amountBefore += CurrencyConverter.convertValueToOtherCurrency(price * portfolioItem.getValue());
                    } catch (Exception e){
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }

            if(portfolioItems.size() > 0) {
                for(PortfolioItem portfolioItem : portfolioItems) {
                    try {
                        List<GraphPoint> firstPoint = portfolioItem.getCoin().getGraphPoints(graphPeriod);
                        Double price = ((firstPoint != null && firstPoint.size() > 0) ? firstPoint.get(0).getPrice() : portfolioItem.getCoin().getLast_price_usd());
                        Double amountOne =  CurrencyConverter.convertValueToOtherCurrency(price * portfolioItem.getValue());
                        Double percent = CurrencyConverter.getPercentage(portfolioItem.getCoin(), graphPeriod);
                        averageGraphPercent += percent * (amountOne / amountBefore);
                    } catch (Exception e){
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }

            // Each setter reads the fields ranked in showPie's background loop. With an empty
            // portfolio, topPerformer is null, so setTopPerformer throws, the catch below logs it,
            // and the remaining setters do not run, leaving their lines blank.
            setRange(lowValue, topValue, amountNow);
            setTopPerformer();
            setWorstPerformer();
            setMostProfitable();
            setLeastProfitable();
        } catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * The label is the period's range text followed by a string resource. For a crypto display
     * currency the bounds use convertValueToString; otherwise they use formatAmountToString. The
     * current total follows in parentheses.
     */
    private void setRange(Double lowValue, Double topValue, Double amountNow){
        textLineRange.setText(MainApplication.getInstance().getPeriodRange(graphPeriod) + getString(R.string.range_2of2));
        if(Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()))
            textLineRangeValue.setText(CurrencyConverter.convertValueToString(lowValue) + " — " + CurrencyConverter.convertValueToString(topValue));
        else
            textLineRangeValue.setText(CurrencyConverter.formatAmountToString(lowValue) + " — " + CurrencyConverter.formatAmountToString(topValue));
        textLineRangeValueCurrent.setText(" (" + CurrencyConverter.formatAmountToString(amountNow) + ")");
    }

    /**
     * The change is shown in red only when it is negative, and in green otherwise, including when
     * it is null.
     */
    private void setTopPerformer(){
        if(topPerformerPercent != null && topPerformerPercent < 0.0)
            textLineTopPerformerValueCurrent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
        else
            textLineTopPerformerValueCurrent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));

        textLineTopPerformerValue.setText(topPerformer.getCoin().getDisplay_symbol());
        textLineTopPerformerValueCurrent.setText(" (" + CurrencyConverter.formatPercentage(topPerformerPercent, 2) + ")");
    }

    /**
     * Same layout as setTopPerformer, applied to the item with the lowest change percent.
     */
    private void setWorstPerformer(){
        if(worstPerformerPercent != null && worstPerformerPercent < 0.0)
            textLineWorstPerformerValueCurrent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
        else
            textLineWorstPerformerValueCurrent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));

        textLineWorstPerformerValue.setText(worstPerformer.getCoin().getDisplay_symbol());
        textLineWorstPerformerValueCurrent.setText(" (" + CurrencyConverter.formatPercentage(worstPerformerPercent, 2) + ")");
    }

    /**
     * Turns the stored percent back into an absolute gain: the earlier value is amountNow / (1 + p
     * / 100). For example, a current value of 1100 with p = 10 gives 1000, so the difference is
     * 100 USD before conversion to the display currency.
     */
    private void setMostProfitable(){
        Double percent = mostProfitablePercent;

        Double amountNow = mostProfitable.getValue() * mostProfitable.getCoin().getLast_price_usd();
        Double amountBefore = amountNow / (1 + percent / 100);
        Double difference = CurrencyConverter.convertValueToOtherCurrency(amountNow - amountBefore);

        if(difference != null && difference < 0.0)
            textLineMostProfitableValueCurrent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
        else
            textLineMostProfitableValueCurrent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));

        textLineMostProfitableValue.setText(mostProfitable.getCoin().getDisplay_symbol());
        textLineMostProfitableValueCurrent.setText(" (" +  CurrencyConverter.formatAmountToString(difference) + ")");
    }

    /**
     * Mirrors setMostProfitable for the item with the lowest value-weighted change, colouring a
     * negative difference red.
     */
    private void setLeastProfitable(){
        Double percent = leastProfitablePercent;

        Double amountNow = leastProfitable.getValue() * leastProfitable.getCoin().getLast_price_usd();
        Double amountBefore = amountNow / (1 + percent / 100);
        Double difference = CurrencyConverter.convertValueToOtherCurrency(amountNow - amountBefore);

        if(difference != null && difference < 0.0)
            textLineLeastProfitableValueCurrent.setTextColor(getResources().getColor(R.color.colorChartRedLine));
        else
            textLineLeastProfitableValueCurrent.setTextColor(getResources().getColor(R.color.colorChartGreenLine));

        textLineLeastProfitableValue.setText(leastProfitable.getCoin().getDisplay_symbol());
        textLineLeastProfitableValueCurrent.setText(" (" +  CurrencyConverter.formatAmountToString(difference) + ")");
    }

    /**
     * The new thread only posts showPie back to the UI thread, so the redraw runs after the
     * current click handling has returned.
     */
    private void setupGraphData() {

        Thread t = new Thread() {
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPie();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        t.start();
    }
}
