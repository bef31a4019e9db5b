/*
 * Binds a list of Language entries into rows inflated from the currency-item layout. Each row
 * shows the language's icon and name, a check mark on the language that matches the stored
 * preference, and a "popular" heading above the first row outside search. The last row shows a
 * bottom spacer. setItems swaps the list and redraws every row. A tap on a row is passed to the
 * registered click listener with its adapter position.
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

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Language;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.TableViewHolder>
{
    /**
     * Looks up the row's child views once per inflated row, so binding can reuse them. The whole
     * row view is the click target.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        protected RelativeLayout layoutCoin;
        protected ImageView imageCoin, imageCheck;
        protected TextView textSymbol, textCoinDescription, textName;
        protected LinearLayout layoutCoinDescription, layoutMargin, layoutMarginBottom;

        public TableViewHolder(View v)
        {
            super(v);

            layoutCoin = v.findViewById(R.id.layoutCoin);
            imageCoin = v.findViewById(R.id.imageCoin);
            imageCheck = v.findViewById(R.id.imageCheck);
            textSymbol = v.findViewById(R.id.textSymbol);
            textCoinDescription = v.findViewById(R.id.textCoinDescription);
            textName = v.findViewById(R.id.textName);
            layoutCoinDescription = v.findViewById(R.id.layoutCoinDescription);
            layoutMargin = v.findViewById(R.id.layoutMargin);
            layoutMarginBottom = v.findViewById(R.id.layoutMarginBottom);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is still
                // pending, so the listener may receive -1.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    private Context context;
    /**
     * Holds the caller's list itself, not a copy, and getItems hands back that same reference.
     */
    private ArrayList<Language> items;
    public String period;
    private Boolean inSearch = false;
    /**
     * Turned on by setInSelect and never turned off here; while it is on, no check marks are
     * shown.
     */
    private Boolean inSelect = false;
    private String prefix;
    private Boolean isCrypto = false;
    private Handler.Callback callback;

    public List<Language> getItems() {
        return this.items;
    }

    public SelectLanguageAdapter(ArrayList<Language> originalItems, Context context, Handler.Callback myCallback)
    {
        this.items = originalItems;

        this.context = context;

        this.callback = myCallback;

        // Read once here, so a later change to the stored period does not reach this adapter.
        this.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

        setHasStableIds(false);
    }

    /**
     * Only stores the state and sends no notify call, so rows already on screen keep their check
     * marks until they are bound again.
     */
    public void setInSelect(String prefix)
    {
        this.prefix = prefix;

        inSelect = true;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with a null list.
        return (items== null) ? 0 : items.size();

    }

    /**
     * inSearch must not be null, because onBindViewHolder unboxes it with !inSearch.
     */
    public void setItems(ArrayList<Language> items, Boolean inSearch)
    {
        this.inSearch = inSearch;

        this.items = items;

        // A full refresh is needed because the heading and the bottom spacer depend on each row's
        // position in the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder vh, final int index) {
        Language item = items.get(index);

        Language previousItem = null;

        if(index!=0) {
            previousItem = items.get(index-1);
        }

        vh.layoutMargin.setVisibility(View.GONE);

        // For example, outside search only index 0 gets the "popular" heading; during search no
        // row has it. Both branches set visibility because recycled holders keep the state from
        // their last bind.
        if(!inSearch && index==0) {
            vh.textCoinDescription.setVisibility(View.VISIBLE);
            vh.layoutCoinDescription.setVisibility(View.VISIBLE);
            vh.textCoinDescription.setText(R.string.popular_all_capital);
        } else {
            vh.textCoinDescription.setVisibility(View.GONE);
            vh.layoutCoinDescription.setVisibility(View.GONE);
        }

        setCoinImage(vh,item);

        if(!inSelect) {
            // The stored language is read on every bind, so after a refresh the check moves to
            // whichever item's symbol now equals it.
            vh.imageCheck.setVisibility(item.getSymbol().equals(MainApplication.getInstance().getPreferenceInterface().getLanguage()) ? View.VISIBLE : View.GONE);
        } else {
            vh.imageCheck.setVisibility(View.GONE);
        }

        vh.textName.setText(item.getName());

        // With 5 items, only index 4 shows the bottom spacer; the else branch clears it on
        // recycled rows.
        if(index==items.size()-1) {
            vh.layoutMarginBottom.setVisibility(View.VISIBLE);
        } else {
            vh.layoutMarginBottom.setVisibility(View.GONE);
        }
    }


    private void setCoinImage(TableViewHolder vh, Language language) {
        vh.imageCoin.setImageDrawable(language.getIcon());
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext())
                .inflate(R.layout.item_select_currency, viewGroup, false);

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
}
