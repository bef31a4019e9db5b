/*
 * Binds currencies in a picker with two modes: choosing the app's display currency, or, after
 * setInSelect, choosing one side of the converter. Outside search, rows are grouped into popular,
 * crypto and other sections by comparing each currency's popular and crypto flags with those of
 * the previous one, so the list must be sorted in that order. Calling setItems with inSearch true
 * removes all section labels. A check mark marks the currency the preferences hold for the active
 * mode, read afresh at every bind. Row clicks are forwarded with the adapter position.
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
import com.talrirex.coincodexapp.models.Currency;

import java.util.ArrayList;
import java.util.List;

public class SelectCurrenciesAdapter extends RecyclerView.Adapter<SelectCurrenciesAdapter.TableViewHolder>
{

    private ArrayList<Currency> items;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Handler.Callback callback;
    /**
     * When true, onBindViewHolder shows no section labels.
     */
    private Boolean inSearch = false;
    /**
     * Set only by setInSelect and never reset in this class, so once set the adapter stays in
     * converter mode.
     */
    private Boolean inSelect = false;
    private Boolean isCrypto = false;
    public String period;
    /**
     * The converter slot, "1" or "2", that the check mark follows. Any other value shows no check
     * on any row.
     */
    private String prefix;

    public SelectCurrenciesAdapter(ArrayList<Currency> items, Context context, Handler.Callback callback)
    {
        this.items = items;
        this.context = context;
        this.callback = callback;

        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        setHasStableIds(false);
    }

    public List<Currency> getItems()
    {
        return items;
    }

    /**
     * Must be called before rows are bound in select mode, because onBindViewHolder then calls
     * prefix.equals and a null prefix would throw.
     */
    public void setInSelect(String prefix) {
        this.prefix = prefix;
        inSelect = true;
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
     * The flag and the list are replaced together and every row is rebound, because label
     * placement depends on both.
     */
    public void setItems(ArrayList<Currency> items, Boolean inSearch)
    {
        this.inSearch = inSearch;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position)
    {
        Currency currency = items.get(position);
        Currency previousCurrency = null;

        if (position != 0) {
            previousCurrency = items.get(position -1);
        }

        // For [A popular non-crypto, B popular non-crypto, C crypto, D crypto, E non-crypto], row
        // 0 gets the popular label. Row 2 gets the crypto label with the spacer, row 4 gets the
        // other-currencies label with the spacer, and rows 1 and 3 get none.
        if (!inSearch && position == 0) {
            viewHolder.layoutMargin.setVisibility(View.GONE);
            viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setText(R.string.popular_all_capital);
        } else if (!inSearch && previousCurrency != null && previousCurrency.getPopular() && !currency.getPopular() && !previousCurrency.getCrypto() && currency.getCrypto()) {
            viewHolder.layoutMargin.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setText(R.string.crypto_all_capital);
        } else if (!inSearch && previousCurrency != null && previousCurrency.getCrypto()  && !currency.getCrypto()) {
            viewHolder.layoutMargin.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
            viewHolder.textCoinDescription.setText(R.string.other_currencies_all_capital);
        } else {
            viewHolder.layoutMargin.setVisibility(View.GONE);
            viewHolder.textCoinDescription.setVisibility(View.GONE);
            viewHolder.layoutCoinDescription.setVisibility(View.GONE);
        }

        setCoinImage(viewHolder, currency);

        // Display-currency mode compares only the abbreviation with the stored currency
        // preference.
        if (!inSelect) {
            if (currency.getAbbreviation().equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                viewHolder.imageCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageCheck.setVisibility(View.GONE);
            }
        } else {
            // In converter mode, a match on either the symbol or the abbreviation against the
            // slot's stored value shows the check.
            if (prefix.equals("1")) {
                if (currency.getSymbol().equals(MainApplication.getInstance().getPreferenceInterface().getConverterCoin1())
                        || currency.getAbbreviation().equals(MainApplication.getInstance().getPreferenceInterface().getConverterCoin1())) {
                    viewHolder.imageCheck.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageCheck.setVisibility(View.GONE);
                }
            } else if (prefix.equals("2")) {
                if (currency.getSymbol().equals(MainApplication.getInstance().getPreferenceInterface().getConverterCoin2())
                        || currency.getAbbreviation().equals(MainApplication.getInstance().getPreferenceInterface().getConverterCoin2())) {
                    viewHolder.imageCheck.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageCheck.setVisibility(View.GONE);
                }
            } else {
                viewHolder.imageCheck.setVisibility(View.GONE);
            }
        }

        viewHolder.textName.setText(currency.getName());

        // Only the last row shows the bottom spacer. Others hide it again in case they were last
        // before being recycled.
        if (position == (items.size()-1)) {
            viewHolder.layoutMarginBottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutMarginBottom.setVisibility(View.GONE);
        }

    }

    private void setCoinImage(TableViewHolder viewHolder, Currency coin) {

        String url = coin.getIcon();
        // Cross-fades the icon from its URL into the recycled ImageView, replacing any load still
        // pending for the row's previous currency.
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imageCoin);

    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_currency, viewGroup, false);
        return new TableViewHolder(view);
    }

    public void setOnItemClickListener(final SelectCurrenciesAdapter.OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(final SelectCurrenciesAdapter.OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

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

        /**
         * Child views are looked up once per inflated row, so binding only sets their contents.
         */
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

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition may be RecyclerView.NO_POSITION during list changes, and the
            // listener receives that value as is.
            if (itemClickListener != null) itemClickListener.onItemClick(view, getAdapterPosition());
        }

    }
}
