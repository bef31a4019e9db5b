/*
 * Shows a list of text filter choices, drawing the currently selected label in white and every
 * other label in a less prominent color. The selection is a label string: it starts from the
 * constructor argument and is changed by setFilter, which also invokes the stored Handler.Callback
 * with an empty Message so the owner can react. getApiFilter turns that label into the value used
 * for API requests. A tap only reports the adapter position to the listener from
 * setOnItemClickListener, so changing the selection is left to that listener.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.TableViewHolder> {

    private Context context;
    /**
     * The "ALL" default is always overwritten by the constructor's filterStartIndex.
     */
    private String filter = "ALL";

    public List<String> getItems() {
        return items;
    }

    private List<String> items;
    /**
     * setFilter calls this without a null check, so a non-null callback is required.
     */
    private final Handler.Callback callback;

    public FilterAdapter(List<String> items, String filterStartIndex, Context context, Handler.Callback handleMessage) {
        this.items = items;
        this.context = context;
        this.callback = handleMessage;
        this.filter = filterStartIndex;
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Matching is exact and case-sensitive: two fixed labels map to fixed API keys, and any other
     * label, including the default "ALL", returns the localized R.string.all text.
     */
    public String getApiFilter() {
        if (filter.equals("TalriRex")) {
            return "talrirex.com";
        } else if (filter.equals("Twitter")) {
            return "twitter";
        } else {
            return context.getString(R.string.all);
        }
    }

    public void setFilter(String filter) {
        this.filter = filter;
        // setFilter calls this with a new, empty Message; the row colors change only the next time
        // rows are bound.
        callback.handleMessage(new Message());
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            String item = items.get(position);

            // Both branches set a color because holders are recycled, so a holder that once showed
            // the selected label must be reset to the dimmer color.
            if (item.equals(filter)) {
                viewHolder.textTitle.setTextColor(context.getResources().getColor(R.color.colorV2white));
            } else {
                viewHolder.textTitle.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
            }
            viewHolder.textTitle.setText(item);
            // Forces the label and the row to redraw with the color and text just set.
            viewHolder.textTitle.invalidate();
            viewHolder.itemView.invalidate();
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_text, viewGroup, false);
        return new TableViewHolder(itemView);
    }

    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView textTitle;

        public TableViewHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.textTitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }
}
