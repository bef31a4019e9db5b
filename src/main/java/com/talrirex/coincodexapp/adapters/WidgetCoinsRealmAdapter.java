/*
 * Binds Coin objects from a Realm collection into search-style rows showing the name, the display
 * symbol in parentheses and an icon loaded with Glide. The superclass is built with auto-update
 * on, so changes to the managed collection notify the adapter. Binding and counting read this
 * class's own items field, which setItems can replace with any list. Unless search mode is on, the
 * row count is capped by the show-and-load-more preference. Every constructor casts the context to
 * Activity, so it must be an Activity.
 */
package com.talrirex.coincodexapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class WidgetCoinsRealmAdapter extends RealmRecyclerViewAdapter<Coin, WidgetCoinsRealmAdapter.TableViewHolder>
{
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        /**
         * Hash codes of the period and the symbol from the last bind, so other code can tell what
         * a recycled holder last showed.
         */
        public int coinSymbolHash = 0;
        public int coinPeriodHash = 0;

        public int coinSymbolHashGraph = 0;
        public int coinPeriodHashGraph = 0;

        protected RelativeLayout layoutCoin;
        protected ImageView imageCoin;
        protected TextView textSymbol, textName;

        public TableViewHolder(View v) {
            super(v);

            layoutCoin = v.findViewById(R.id.layoutCoin);
            imageCoin = v.findViewById(R.id.imageCoin);
            textSymbol = v.findViewById(R.id.textSymbol);
            textName = v.findViewById(R.id.textName);

            layoutCoin.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    private Context context;

    public String period;
    /**
     * Kept apart from the collection the superclass watches; binding and counting read only this
     * field.
     */
    private List<Coin> items;
    private Boolean inSearch = false;
    private Handler.Callback callback;
    private CoinsFragment coinsFragment = null;
    private Boolean isMainActivity = false;

    public List<Coin> getItems() {
        return this.items;
    }

    public WidgetCoinsRealmAdapter(CoinsFragment fragment, OrderedRealmCollection<Coin> originalItems, Context context, Handler.Callback myCallback) {
        super(originalItems, true);

        // Sets Glide's memory category for the whole Glide instance, not only this adapter. Only
        // this constructor does it.
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);

        this.coinsFragment = fragment;

        this.items = originalItems;

        this.context = context;

        this.callback = myCallback;

        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

        setHasStableIds(false);

        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        isMainActivity = ((Activity) context) instanceof MainActivity;
    }

    public WidgetCoinsRealmAdapter(OrderedRealmCollection<Coin> originalItems, Context context, Handler.Callback myCallback) {
        super(originalItems, true);

        this.items = originalItems;

        this.context = context;

        this.callback = myCallback;

        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

        setHasStableIds(false);

        isMainActivity = ((Activity) context) instanceof MainActivity;
    }

    public WidgetCoinsRealmAdapter(String period, OrderedRealmCollection<Coin> originalItems, Context context, Handler.Callback myCallback) {
        super(originalItems, true);

        this.items = originalItems;

        this.context = context;

        this.callback = myCallback;

        this.period = period;

        setHasStableIds(false);

        isMainActivity = ((Activity) context) instanceof MainActivity;
    }

    @Override
    public int getItemCount() {
        if(this.items == null) {
            return 0;
        } else if(!inSearch && this.items.size() > MainApplication.getInstance().getPreferenceInterface().getShowAndLoadMore()) {
            return MainApplication.getInstance().getPreferenceInterface().getShowAndLoadMore();
        } else {
            return this.items.size();
        }
    }

    /**
     * Swaps the list and rereads the period from preferences but sends no notify call, so visible
     * rows change only when they are bound again.
     */
    public void setItems(List<Coin> items) {
        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

        this.items = items;
    }

    /**
     * Same as the other setItems, but the caller supplies the period instead of the stored one.
     */
    public void setItems(String period, List<Coin> items) {
        this.period = period;

        this.items = items;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder vh, final int index) {
        try {
            try {
                // Any exception while binding, such as a null symbol, is printed and swallowed, so
                // a recycled row can keep parts of what it last showed.
                Coin item = items.get(index);

                vh.coinPeriodHash = period.hashCode();
                vh.coinSymbolHash = item.getSymbol().hashCode();

                vh.textSymbol.setText("(" + item.getDisplay_symbol() + ")");

                vh.textName.setText(item.getName());

                setCoinImage(vh, item);
            } catch (Exception ex) {
                ExtensionsKt.printStackTrace(ex);
            }
        } finally {

        }

        return;
    }

    private void setCoinImage(TableViewHolder vh, Coin item) {
        // Fills the item's shortname into the "[shortname]" placeholder of the asset URL template.
        String url = Constants.ASSET_URL;
        url = url.replace("[shortname]", item.getShortname());

        // Loading into the ImageView replaces any Glide request still pending on that recycled
        // view, so a row does not show a stale icon.
        Glide.with(context).load(url).into(vh.imageCoin);
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext())
                .inflate(R.layout.item_coin_widget_search, viewGroup, false);

        return new TableViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    private OnItemClickListener itemClickListener;

    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }

    /**
     * Takes effect on the next getItemCount call; nothing is notified here.
     */
    public void setInSearch(final Boolean inSearch) {
        this.inSearch = inSearch;
    }


}
