/*
 * Binds a list of MarketInfoItem rows, each a title, a value and a colored percentage, into a
 * RecyclerView, and reports row taps with their adapter position. Items are read by position on
 * every bind. setItems swaps the list without notifying RecyclerView, so the caller has to request
 * a refresh for the new items to appear.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.models.MarketInfoItem;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.List;

public class MarketInfoAdapter extends RecyclerView.Adapter<MarketInfoAdapter.TableViewHolder> {

    private List<MarketInfoItem> items;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Handler.Callback callback;

    public List<MarketInfoItem> getItems() {
        return items;
    }

    public MarketInfoAdapter(List<MarketInfoItem> datas, Context context, Handler.Callback callback) {
        this.items = datas;
        this.context = context;
        this.callback = callback;
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (items == null)
            return 0;
        return items.size();
    }

    public void setItems(List<MarketInfoItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, int position) {
        // Any exception during binding is logged and leaves whatever the row showed before.
        try {
            final MarketInfoItem item = items.get(position);
            viewHolder.textTitle.setText(item.getTitle());
            viewHolder.textValue.setText(item.getValue());
            viewHolder.textPercent.setText(item.getPercent());
            // The value goes straight to setTextColor, which expects a resolved ARGB color rather
            // than a resource id.
            viewHolder.textPercent.setTextColor(item.getColorResource());

        } catch (Exception ex) {
            ExtensionsKt.printStackTrace(ex);
        }
    }

    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView textTitle;
        protected TextView textValue;
        protected TextView textPercent;

        public TableViewHolder(View v) {
            super(v);
            textTitle = (TextView) v.findViewById(R.id.textTitle);
            textValue = (TextView) v.findViewById(R.id.textValue);
            textPercent = (TextView) v.findViewById(R.id.textPercent);
            // The whole row view is the click target.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public TableViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_market_info, viewGroup, false);
        return new TableViewHolder(view);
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
