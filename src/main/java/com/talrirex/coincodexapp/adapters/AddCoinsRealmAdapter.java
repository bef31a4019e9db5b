/*
 * Shows coins from a Realm collection as selectable rows, each with a symbol, a name and a logo
 * fetched with Glide. A list passed to setItems can replace that collection. The row count is
 * capped by the user's "show" preference, so only the first entries of a longer list appear. Row 0
 * carries a section heading whose text depends on whether that coin is starred. A click on a row
 * reaches the registered OnItemClickListener with the row's adapter position.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class AddCoinsRealmAdapter extends RealmRecyclerViewAdapter<Coin, AddCoinsRealmAdapter.TableViewHolder> {

    private Context context;
    private Handler.Callback callback;
    /**
     * The list that is actually bound and counted. It starts as the Realm collection given to the
     * constructor, but setItems can swap in any List, after which it no longer matches the
     * collection the base adapter watches.
     */
    private List<Coin> items;
    /**
     * Period preference, captured at construction and again on every setItems call.
     */
    public String period;
    private Boolean inSearch;
    /**
     * Index of the row that gets the "all cryptocurrencies" heading when that row is not row 0.
     */
    private int numberOfStarred = 0;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public AddCoinsRealmAdapter(OrderedRealmCollection<Coin> data, Context context, Handler.Callback callback) {
        // Passing true turns on the Realm adapter's auto-update, so it listens to the collection
        // and issues change notifications when the Realm data changes.
        super(data, true);

        items = data;
        this.context = context;
        numberOfStarred = 0;
        this.callback = callback;
        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        // Without stable ids, RecyclerView matches rows to items by position only.
        setHasStableIds(false);
        inSearch = false;

    }

    public List<Coin> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // The preference is reread on each call. For example, 250 coins with "show" at 100 give
        // 100 rows, 40 coins give 40 rows, and a null list gives 0.
        if (items == null)
            return 0;
        else {
            if (items.size() > MainApplication.getInstance().getPreferenceInterface().getShow())
                return MainApplication.getInstance().getPreferenceInterface().getShow();
            else
                return items.size();
        }
    }

    /**
     * Replaces the bound list and the search flag and rereads the period, but calls no notify
     * method, so the RecyclerView shows the new list only once something notifies it.
     */
    public void setItems(List<Coin> items, Boolean inSearch) {
        this.inSearch = inSearch;
        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            final Coin coin = items.get(position);
            if (position - 1 >= 0) {
                final Coin coinBefore = items.get(position - 1);

            }
            // Row 0 always shows a heading: the watchlist heading when its coin is starred,
            // otherwise the all-cryptocurrencies heading.
            if (position == 0) {
                viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
                viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
                if (MainApplication.getInstance().isCoinStarred(coin.getSymbol())) {
                    viewHolder.textCoinDescription.setText(R.string.add_from_watchlist_all_capital);
                } else
                    viewHolder.textCoinDescription.setText(R.string.all_cryptocurrencies_all_capital);
            } else if (position == numberOfStarred) {
                viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
                viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
                viewHolder.textCoinDescription.setText(R.string.all_cryptocurrencies_all_capital);
            } else {
                // The heading has to be hidden explicitly because a recycled view may still show
                // it from an earlier binding at row 0.
                viewHolder.textCoinDescription.setVisibility(View.GONE);
                viewHolder.layoutCoinDescription.setVisibility(View.GONE);
            }
            viewHolder.textSymbol.setText(coin.getDisplay_symbol());
            viewHolder.textName.setText(coin.getName());
            setCoinImage(viewHolder, coin);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

    }

    private void setCoinImage(final TableViewHolder viewHolder, Coin coin) {
        // The coin's shortname replaces the "[shortname]" placeholder in the asset URL template.
        String imageURL = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
        // Glide loads asynchronously and cancels an earlier request on the same ImageView, so a
        // recycled row does not end up with the previous coin's logo.
        Glide.with(context).load(imageURL).into(viewHolder.imageCoin);
    }

    @Override
    public AddCoinsRealmAdapter.TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_select_coin, viewGroup, false);

        final AddCoinsRealmAdapter.TableViewHolder viewHolder = new AddCoinsRealmAdapter.TableViewHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }

    // inner class to hold a reference to each item of RecyclerView
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected RelativeLayout layoutCoin;
        protected ImageView imageCoin;
        protected TextView textSymbol;
        protected TextView textCoinDescription;
        protected TextView textName;
        protected LinearLayout layoutCoinDescription;

        public TableViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            layoutCoin = (RelativeLayout) itemLayoutView.findViewById(R.id.layoutCoin);
            imageCoin = (ImageView) itemLayoutView.findViewById(R.id.imageCoin);
            textSymbol = (TextView) itemLayoutView.findViewById(R.id.textSymbol);
            textCoinDescription = (TextView) itemLayoutView.findViewById(R.id.textCoinDescription);
            textName = (TextView) itemLayoutView.findViewById(R.id.textName);
            layoutCoinDescription = (LinearLayout) itemLayoutView.findViewById(R.id.layoutCoinDescription);
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the row is being
            // removed or the data has changed before the next layout, so a listener may receive
            // -1.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    // allows clicks events to be caught
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    // allows clicks events to be caught
    public interface OnItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }

}
