/*
 * Shows a horizontal row of range toggle buttons, each styled as selected, unselected or disabled,
 * and sizes the buttons to a width passed in. Binding reads each RangeButton's title and flags,
 * and entries whose range code is null show a divider. The layout choice and the button width are
 * decided in onCreateViewHolder from the whole list. Item clicks go to the listener with the
 * adapter position.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.models.RangeButton;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.List;

public class RangeAdapter extends RecyclerView.Adapter<RangeAdapter.TableViewHolder> {
    private List<RangeButton> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Context context;
    private Handler.Callback callback;
    /**
     * Total width in pixels shared among the buttons; it is unboxed when holders are created, so
     * it must be non-null by then.
     */
    private Integer width;
    /**
     * Once the list is longer than this, buttons no longer shrink to fit the full width.
     */
    private Integer maxNumberOfItemsVisible = 7;

    public List<RangeButton> getItems() {
        return items;
    }

    public RangeAdapter(List<RangeButton> data, Context context, Handler.Callback callback, Integer width) {
        this.items = data;
        this.context = context;
        this.width = width;
        this.callback = callback;
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Only swaps the list; the caller must notify the adapter for the view to refresh.
     */
    public void setItems(List<RangeButton> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            final RangeButton tt = items.get(position);
            viewHolder.textRange.setText(tt.getRangeTitle());
            // The selected state sets colors first; a disabled button then overrides both text
            // color and background, so disabled wins over selected.
            viewHolder.textRange.setTextColor(tt.isSelected() ? context.getResources().getColor(R.color.colorV2background) : context.getResources().getColor(R.color.colorV2textLessImportant));
            viewHolder.textRange.setBackground(tt.isSelected() ? context.getResources().getDrawable(R.drawable.button_toggle_selected) : context.getResources().getDrawable(R.drawable.button_toggle_not_selected));
            if (!tt.isEnabled()) {
                viewHolder.textRange.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                viewHolder.textRange.setBackground(context.getResources().getDrawable(R.drawable.button_toggle_disabled));
            }
            // A null range code marks an entry that shows the divider; other entries hide it so a
            // recycled holder does not keep it.
            if (items.get(position).getRangeCode() == null) {
                viewHolder.layoutDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutDivider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    @Override
    public RangeAdapter.TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        Integer itemWidth, screenWidth = width;
        // getItemViewType is not overridden, so viewType is always 0. The first item's range code
        // alone decides the layout for every holder, and the divider layout keeps the width from
        // its XML.
        if (items.get(0).getRangeCode() == null && viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_range_with_divider, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_range, parent, false);
            // Up to seven items share the width evenly, e.g. 1080 / 6 = 180 px. With more, each
            // button gets one seventh minus a fourteenth of that share: 1080/7 = 154, 154/2/7 =
            // 11, width 143, so about seven and a half buttons fit.
            if (items.size() <= maxNumberOfItemsVisible) {
                itemWidth = screenWidth / items.size();
            } else {
                itemWidth = (screenWidth / maxNumberOfItemsVisible) - (((screenWidth / maxNumberOfItemsVisible) / 2) / maxNumberOfItemsVisible);
            }
            // Inflating against the parent supplies layout params, which then take the computed
            // width.
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = itemWidth;
            v.setLayoutParams(lp);
        }
        return new TableViewHolder(v);
    }

    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView textRange;
        protected LinearLayout layoutRange, layoutDivider;

        public TableViewHolder(View v) {
            super(v);
            textRange = (TextView) v.findViewById(R.id.textRange);
            layoutRange = (LinearLayout) v.findViewById(R.id.layoutRange);
            layoutDivider = (LinearLayout) v.findViewById(R.id.layoutDivider);
            // The whole item view takes clicks, so the listener gets the adapter position of the
            // tapped button.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }

    //Interface for Listener while clicking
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
