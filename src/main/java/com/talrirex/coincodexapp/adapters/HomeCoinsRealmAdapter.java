/*
 * Shows up to ten coins from a Realm collection as rows with an icon, a name, a price, the change
 * for the current period and a small sparkline. Binding fills the text at once and starts an
 * asynchronous graph request through MainApplication. When the row already shows a chart for the
 * same coin, the price goes through setValueWithChangesHandler, so changed digits flash red or
 * green for half a second. Each TableViewHolder keeps hashes of the symbol and period it is bound
 * to, and of the chart it last drew. The asynchronous callbacks compare against these hashes, so a
 * recycled row ignores results meant for another coin or period.
 */
package com.talrirex.coincodexapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.github.mikephil.charting.data.Entry;
import com.robinhood.spark.SparkView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Auto-update is on in the superclass, so changes in the Realm collection send adapter
 * notifications, while binding itself reads from the items field.
 */
public class HomeCoinsRealmAdapter extends RealmRecyclerViewAdapter<Coin, HomeCoinsRealmAdapter.TableViewHolder> {

    /**
     * The list that binding reads; it starts as the Realm collection given to the constructor and
     * is replaced by setItems.
     */
    private List<Coin> items;
    private Context context;
    private Boolean inSearch = false;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Handler.Callback callback;
    private Boolean isMainActivity = false;
    /**
     * Period key such as "ATH". It is read at bind time and again inside graph callbacks, so
     * changing it affects how later callbacks color and label rows.
     */
    public String period;
    private CoinsFragment coinsFragment = null;

    public List<Coin> getItems() {
        return items;
    }

    /**
     * The context must be an Activity: it is cast here and later used for runOnUiThread, so any
     * other Context throws ClassCastException.
     */
    public HomeCoinsRealmAdapter(String period, OrderedRealmCollection<Coin> datas, Context context, Handler.Callback callback) {
        super(datas, true);
        this.items = datas;
        this.context = context;
        this.callback = callback;
        this.period = period;
        // Stable ids are off, so RecyclerView matches rows by position only.
        setHasStableIds(false);
        Activity activity = (Activity) context;
        isMainActivity = activity instanceof MainActivity;
    }

    /**
     * Caps the list at ten rows: 25 coins give 10, 7 coins give 7, and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        if (items.size() < 10) {
            return items.size();
        }
        return 10;
    }

    /**
     * Replaces the period and the list without notifying RecyclerView, so the caller has to
     * request a refresh before rows rebind with the new values.
     */
    public void setItems(String period, List<Coin> items) {
        this.period = period;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, int position) {
        try {
            final Coin item = items.get(position);


            // Records what this holder now shows; the asynchronous graph and revert callbacks
            // check these hashes to detect that the row was recycled.
            viewHolder.coinPeriodHash = this.period.hashCode();
            viewHolder.coinSymbolHash = item.getSymbol().hashCode();


            viewHolder.textName.setText(item.getName());

            // The selected display currency, used below to show 1 for the coin that is itself the
            // currency.
            final String currency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

            setCoinImage(viewHolder, item);

            // A null percentage makes the text transparent; zero counts as a gain and turns green.
            Double changesPercent = CurrencyConverter.getPercentage(item, period);
            if (changesPercent == null)
                viewHolder.textChangePercent.setTextColor(context.getResources().getColor(android.R.color.transparent));
            else if (changesPercent >= 0) {
                viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));
            } else {
                viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));
            }

            viewHolder.textChangePercent.setText(CurrencyConverter.formatPercentage(changesPercent, period));

            // Hides the charts when the last drawn chart belongs to another coin or period, so a
            // recycled row doesn't show a stale sparkline before new data arrives.
            if (item.getSymbol().hashCode() != viewHolder.coinSymbolHashGraph ||
                    period.hashCode() != viewHolder.coinPeriodHashGraph) {
                viewHolder.chartCoinFill.setVisibility(View.INVISIBLE);
                viewHolder.chartCoin.setVisibility(View.INVISIBLE);
            }

            // A native ad request runs only when the coin has none and a fragment is set that is
            // not scrolling; both reply callbacks ignore the message.
            if (item.getNativeAd() == null) {
                if (coinsFragment != null && !coinsFragment.isScrolling) {
                    MainApplication.getInstance().getWebInterface().getCoinNativeAd(item.getSymbol(), new Handler.Callback() {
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
            }

            // A graph is requested for the first 30 positions, or beyond that only when
            // hasJsonArrayGraph reports data for this coin and period.
            if (position < 30 || MainApplication.getInstance().hasJsonArrayGraph(item, period)) {
                setupGraph(viewHolder, item);
            }

            // The same coin is already charted in this holder, so the price takes the
            // flash-on-change path, which compares against the previous value stored in the
            // holder.
            if (item.getSymbol().hashCode() == viewHolder.coinSymbolHashGraph) {


                String newValue = CurrencyConverter.convertValueToString(item.getLast_price_usd());
                Double newPrice = item.getLast_price_usd();

                // When the selected currency is a listed crypto and equals this coin, the price is
                // fixed at one unit of it.
                if (Constants.CRYPTO_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency()) &&
                        item.getSymbol().equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                    newValue = CurrencyConverter.formatAmountToString(1.0, MainApplication.getInstance().getPreferenceInterface().getCurrency());
                    newPrice = 1.0;
                }

                setValueWithChangesHandler(newValue, newPrice, viewHolder.textPrice, viewHolder);
            } else {
                // Different coin: the old value is cleared so the next flash comparison doesn't
                // use another coin's price.
                viewHolder.oldValue = null;
                if (currency.equals(item.getSymbol())) {
                    viewHolder.textPrice.setText(CurrencyConverter.formatAmountToString(1.0));
                } else {
                    viewHolder.textPrice.setText(CurrencyConverter.convertValueToString(item.getLast_price_usd()));
                }
            }

        } catch (Exception ex) {
            // Any failure leaves the row partly bound; the error is only logged.
            ExtensionsKt.printStackTrace(ex);
        }
    }


    /**
     * Requests the coin's price series for the current period and fills both sparklines in the
     * callback, whose arg1 and arg2 are compared with the holder's symbol and period hashes.
     */
    public void setupGraph(final TableViewHolder viewHolder, final Coin item) {
        MainApplication.getInstance().getJsonArrayGraph(this.period, item.getSymbol(), item.getMarket_cap_rank_number(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    // A mismatch means the holder was rebound to another coin or period while the
                    // request ran, so the result is dropped.
                    if (message.arg1 != viewHolder.coinSymbolHash || message.arg2 != viewHolder.coinPeriodHash) {
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", item.getSymbol() + " " + message.arg1 + "!=" + viewHolder.coinSymbolHash);
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", period + " " + message.arg2 + "!=" + viewHolder.coinPeriodHash);
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "######################################################");
                        return false;
                    }

                    // Marks which chart this holder shows; onBindViewHolder uses these to hide
                    // stale charts and to choose the price flash. An empty series below still
                    // counts as drawn.
                    viewHolder.coinSymbolHashGraph = item.getSymbol().hashCode();
                    viewHolder.coinPeriodHashGraph = period.hashCode();

                    ArrayList<Entry> list = (ArrayList<Entry>) message.obj;
                    if (list.size() == 0) {
                        viewHolder.chartCoinFill.setVisibility(View.INVISIBLE);
                        viewHolder.chartCoin.setVisibility(View.INVISIBLE);
                        if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPH", "list.size()" + "######################################################");
                        return false;
                    }

                    viewHolder.chartCoinFill.setVisibility(View.VISIBLE);
                    viewHolder.chartCoin.setVisibility(View.VISIBLE);

                    // Down-samples by taking every squeeze-th point; squeeze is at least 1, so
                    // short lists keep every point.
                    int squeeze = list.size() / Constants.SMALL_GRAPH_SQUEEZ;
                    if (squeeze == 0 || squeeze > list.size())
                        squeeze = 1;
                    // Example: with 7 points and squeeze 3, length is 2 and the loop samples
                    // indexes 0 and 3.
                    int length = list.size() / squeeze;

                    float[] dataArray = new float[length];
                    int j = 0;
                    for (int i = j; (i < list.size() && j != length); i += squeeze) {
                        // Each sampled Y value is converted into the selected currency before
                        // drawing.
                        dataArray[j++] = (float) CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(list.get(i).getY())).doubleValue();
                    }
                    // Overwrites the last slot with the newest point so the line ends on the
                    // latest price; in the 7-point example, slot 1 becomes index 6 instead of 3.
                    if (j + 1 != length) {
                        dataArray[length - 1] = (float) CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(list.get(list.size() - 1).getY())).doubleValue();
                    }

                    // Line colors follow the same sign rule as the percentage text: null is
                    // transparent, negative is red, zero or positive is green.
                    Double changesPercent = CurrencyConverter.getPercentage(item, period);
                    if (changesPercent == null) {
                        viewHolder.chartCoin.setLineColor(context.getResources().getColor(android.R.color.transparent));
                        viewHolder.chartCoinFill.setLineColor(context.getResources().getColor(android.R.color.transparent));
                    } else if (changesPercent < 0.0) {
                        viewHolder.chartCoin.setLineColor(context.getResources().getColor(R.color.colorChartRedLine));
                        viewHolder.chartCoinFill.setLineColor(context.getResources().getColor(R.color.colorChartRedFill));
                    } else {
                        viewHolder.chartCoin.setLineColor(context.getResources().getColor(R.color.colorChartGreenLine));
                        viewHolder.chartCoinFill.setLineColor(context.getResources().getColor(R.color.colorChartGreenFill));
                    }


                    // One adapter feeds both views, so the fill and the line trace the same
                    // points.
                    ChartAdapter adapter = new ChartAdapter(dataArray);
                    viewHolder.chartCoin.setAdapter(adapter);
                    viewHolder.chartCoinFill.setAdapter(adapter);

                    // For the ATH period, the percentage text is colored and set again here once
                    // the series has arrived.
                    if (period.equals("ATH")) {
                        if (changesPercent == null)
                            viewHolder.textChangePercent.setTextColor(context.getResources().getColor(android.R.color.transparent));
                        else if (changesPercent < 0.0) {
                            viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartRedLine));
                        } else {
                            viewHolder.textChangePercent.setTextColor(context.getResources().getColor(R.color.colorChartGreenLine));
                        }
                        viewHolder.textChangePercent.setText(CurrencyConverter.formatPercentage(changesPercent, period));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        }, null);
    }

    /**
     * Shows a new price text and highlights what changed since the last value shown in this
     * holder. If the old text differs and has the same length, the common prefix keeps the header
     * color and everything from the first differing character on turns red (price fell) or green.
     * For example, $1,234.50 to $1,236.10 keeps "$1,23" and colors "6.10" green. Different lengths
     * show plain text, and an unchanged value leaves the view untouched.
     */
    private void setValueWithChangesHandler(final String newValue, final Double newPrice, final TextView textView, final TableViewHolder viewHolder) {
        try {

            if (viewHolder.oldValue != null && !viewHolder.oldValue.equals(newValue)) {

                // Compares the numeric prices, not the strings, to pick the color.
                int color = viewHolder.oldPrice > newPrice ?
                        context.getResources().getColor(R.color.colorV2red) :
                        context.getResources().getColor(R.color.colorV2green);

                if (viewHolder.oldValue.length() == newValue.length()) {

                    String equalText = "";
                    String changeText = "";
                    for (int i = 0; i < newValue.length(); ++i) {
                        // Once changeText has a character, every later character goes to it even
                        // if it matches, so the split is always prefix versus the rest.
                        if (changeText.isEmpty() && viewHolder.oldValue.substring(i, i + 1).equals(newValue.substring(i, i + 1))) {
                            equalText += newValue.substring(i, i + 1);
                        }else{
                            changeText += newValue.substring(i, i + 1);
                        }
                    }

                    SpannableStringBuilder spannable = new SpannableStringBuilder();

                    SpannableString equalSpan = new SpannableString(equalText);
                    equalSpan.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.colorTextHeader)),
                            0, equalSpan.length(), 0);
                    spannable.append(equalSpan);

                    SpannableString changeSpan = new SpannableString(changeText);
                    changeSpan.setSpan(
                            new ForegroundColorSpan(color),
                            0, changeSpan.length(), 0);
                    spannable.append(changeSpan);

                    textView.setText(spannable, TextView.BufferType.SPANNABLE);

                    // Only one revert timer exists per holder: a newer change cancels the pending
                    // one.
                    if (viewHolder.timerColoring != null) {
                        viewHolder.timerColoring.cancel();
                    }
                    viewHolder.timerColoring = new Timer();
                    // Captured so the revert is skipped if the holder is rebound to another coin
                    // within the 500 ms.
                    final int symbolHash = viewHolder.coinSymbolHash;
                    viewHolder.timerColoring.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                ((Activity) context).runOnUiThread(new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            if (viewHolder.coinSymbolHash == symbolHash)
                                                textView.setText(newValue);
                                        } catch (Exception ex) {
                                            ExtensionsKt.printStackTrace(ex);
                                        }
                                    }
                                }));
                            } catch (Exception ex) {
                                ExtensionsKt.printStackTrace(ex);
                            }
                        }
                    }, 500);
                } else {
                    textView.setText(newValue);
                }
            } else if (viewHolder.oldValue == null) {
                textView.setText(newValue);
            }
            // Stored even when nothing was redrawn, so the next call compares against this value.
            viewHolder.oldValue = newValue;
            viewHolder.oldPrice = newPrice;
        } catch (Exception ex) {
            ExtensionsKt.printStackTrace(ex);
        }
    }

    /**
     * Builds the icon URL by substituting the coin's shortname into the ASSET_URL template and
     * lets Glide load it asynchronously into the row's image.
     */
    private void setCoinImage(TableViewHolder viewHolder, Coin item) {
        String imageUrl = Constants.ASSET_URL.replace("[shortname]", item.getShortname());
        Glide.with(context)
                .load(imageUrl)
                .into(viewHolder.imageCoin);
    }

    /**
     * Holds one row's views plus the state the asynchronous callbacks check: hashes for what the
     * row is bound to and what its chart shows, the last price text and number for the flash
     * effect, and the pending revert timer.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout layoutCoin;
        protected ImageView imageCoin;
        protected TextView textName;
        protected TextView textPrice;
        protected TextView textChangePercent;
        protected SparkView chartCoinFill;
        public SparkView chartCoin;
        public int coinSymbolHash = 0;
        public int coinPeriodHash = 0;
        /**
         * Set only when a graph result is accepted for this holder; they stay 0 until then.
         */
        public int coinSymbolHashGraph = 0;
        public int coinPeriodHashGraph = 0;

        private String oldValue = null;
        private Double oldPrice = null;
        private Timer timerColoring = null;


        public TableViewHolder(View v) {
            super(v);
            layoutCoin = (LinearLayout) v.findViewById(R.id.layoutCoin);
            imageCoin = (ImageView) v.findViewById(R.id.imageCoin);
            textName = (TextView) v.findViewById(R.id.textName);
            textPrice = (TextView) v.findViewById(R.id.textPrice);
            textChangePercent = (TextView) v.findViewById(R.id.textChangePercent);
            chartCoin = (SparkView) v.findViewById(R.id.chartCoin);
            chartCoinFill = (SparkView) v.findViewById(R.id.chartCoinFill);

            // The two sparklines are stacked over the same data: chartCoinFill uses a fill type
            // with no padding, and chartCoin draws the line.
            chartCoinFill.setFillType(2);
            chartCoinFill.setPadding(0, 0, 0, 0);
            chartCoinFill.setCornerRadius(0);

            chartCoin.setLineWidth(2);
            chartCoin.setPadding(0, 0, 0, 2);
            chartCoin.setCornerRadius(0);
            layoutCoin.setOnClickListener(this);
        }

        /**
         * Reports the adapter position, which can be RecyclerView.NO_POSITION while the row is
         * being removed or laid out again.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public HomeCoinsRealmAdapter.TableViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_coin, viewGroup, false);
        return new HomeCoinsRealmAdapter.TableViewHolder(view);
    }

    public Boolean getInSearch() {
        return inSearch;
    }

    public void setInSearch(Boolean val) {
        inSearch = val;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }
}
