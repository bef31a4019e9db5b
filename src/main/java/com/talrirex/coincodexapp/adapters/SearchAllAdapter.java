/*
 * Binds a list of search results into RecyclerView rows, each showing an icon, a title and a
 * subtitle, and groups the rows under section labels. The labels are not separate items. For each
 * row, onBindViewHolder compares its item with the one before it to decide whether the row shows a
 * "coins" or "exchanges" label above itself, so the list is expected to hold coin results first
 * and exchange results after them. setItems swaps in a new list and redraws every row. Each row's
 * clicks go to the listener set through setOnItemClickListener, along with the row's adapter
 * position.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.models.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single view type. The section label, top spacer and bottom spacer are part of every row's
 * layout and are shown or hidden per position.
 */
public class SearchAllAdapter extends RecyclerView.Adapter<SearchAllAdapter.TableViewHolder>
{

    /**
     * Held by reference, so changes made through getItems appear on the next bind. It may be null,
     * and getItemCount then reports zero rows.
     */
    private ArrayList<SearchItem> items;
    private Context context;
    private SearchAllAdapter.OnItemClickListener itemClickListener;
    private SearchAllAdapter.OnItemLongClickListener itemLongClickListener;
    private Handler.Callback callback;
    private Boolean inSearch = false;
    /**
     * Read once from preferences in the constructor, so a later change to that preference is not
     * seen by this adapter instance.
     */
    public String period;

    public SearchAllAdapter(ArrayList<SearchItem> items, Context context, Handler.Callback callback)
    {
        this.items = items;
        this.context = context;
        this.callback = callback;

        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        // Without stable IDs, the notifyDataSetChanged call in setItems makes RecyclerView rebind
        // each visible row from its position.
        setHasStableIds(false);
    }

    public List<SearchItem> getItems()
    {
        return items;
    }

    @Override
    public int getItemCount()
    {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    /**
     * Replaces the whole list and rebinds every row. A row's label depends on the item before it,
     * so neighbouring rows must be redrawn too.
     */
    public void setItems(ArrayList<SearchItem> items, Boolean inSearch)
    {
        this.inSearch = inSearch;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position)
    {
        // The previous item stays null for the first row, so only the two position-0 branches
        // below can apply there.
        SearchItem item = items.get(position);
        SearchItem previousItem = null;

        if (position != 0) {
            previousItem = items.get(position -1);
        }

        LogInterface.INSTANCE.writeLog("SEARCHH", item.getTitle() + " - " + item.getIconUrl());
        // Glide.with(context) ties the request to that context's lifecycle. Loading into a
        // recycled ImageView replaces any request still pending for the row's earlier item.
        Glide.with(context).load(item.getIconUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imageCoin);

        // Every branch sets all three label views because a recycled holder keeps the visibility
        // from its last item. For items [coin, coin, exchange], row 0 gets the coins label without
        // a spacer, row 1 gets nothing, and row 2 takes the third branch, showing the exchanges
        // label with the spacer.
        if (position == 0 && item.getCoin() != null) {
            viewHolder.layoutMargin.setVisibility(View.GONE);
            viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setText(context.getString(R.string.coins_all_capital));
        } else if (position == 0 && item.getExchange() != null) {
            viewHolder.layoutMargin.setVisibility(View.GONE);
            viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setText(R.string.exchanges_all_capital);
        } else if (previousItem != null && previousItem.getCoin() != null && item.getCoin() == null) {
            viewHolder.layoutMargin.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setText(R.string.exchanges_all_capital);
        } else {
            viewHolder.layoutMargin.setVisibility(View.GONE);
            viewHolder.textCoinDescription.setVisibility(View.GONE);
            viewHolder.layoutCoinDescription.setVisibility(View.GONE);
        }

        viewHolder.textName.setText(item.getTitle());
        viewHolder.textSymbol.setText(item.getSubtitle());

        // Only the last row shows the bottom spacer. Other rows hide it explicitly in case they
        // were the last row before being recycled.
        if (position == (items.size()-1)) {
            viewHolder.layoutMarginBottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutMarginBottom.setVisibility(View.GONE);
        }

        // The check mark in the row layout is hidden on every search row.
        viewHolder.imageCheck.setVisibility(View.GONE);

    }

    private void setCoinImage(TableViewHolder viewHolder, Currency coin) {

        String url = coin.getIcon();
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imageCoin);

    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed so
        // the row's layout params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_all, viewGroup, false);
        return new TableViewHolder(view);
    }

    public void setOnItemClickListener(final SearchAllAdapter.OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(final SearchAllAdapter.OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Looks up the row's child views once when the row is inflated, so binding only sets their
     * contents.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        protected RelativeLayout layoutCoin;
        protected ImageView imageCoin;
        protected ImageView imageCheck;
        protected TextView textSymbol;
        protected TextView textCoinDescription;
        protected TextView textName;
        protected LinearLayout layoutCoinDescription;
        protected LinearLayout layoutMargin;
        protected LinearLayout layoutMarginBottom;

        public TableViewHolder(View itemView)
        {
            super(itemView);
            this.layoutCoin = (RelativeLayout) itemView.findViewById(R.id.layoutCoin);
            this.imageCoin = itemView.findViewById(R.id.imageCoin);
            this.imageCheck = (ImageView) itemView.findViewById(R.id.imageCheck);
            this.textSymbol = itemView.findViewById(R.id.textSymbol);
            this.textCoinDescription = itemView.findViewById(R.id.textCoinDescription);
            this.textName = itemView.findViewById(R.id.textName);
            this.layoutCoinDescription = itemView.findViewById(R.id.layoutCoinDescription);
            this.layoutMargin = itemView.findViewById(R.id.layoutMargin);
            this.layoutMarginBottom = itemView.findViewById(R.id.layoutMarginBottom);

            // The whole row is the click target, not just the text or the icon.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the list is
            // changing, and the listener receives that value unchanged.
            if (itemClickListener != null) itemClickListener.onItemClick(view, getAdapterPosition());
        }

    }
}
