/*
 * Lists a coin's trading pairs as numbered rows, each showing the pair's symbols, a USD price and
 * a USD volume. Each row also shows the price in the quote coin and the base coin's logo. Both
 * coins are looked up in MainApplication by the ids stored in each CoinDetailsPair, and when a
 * lookup fails the symbol and native-price texts fall back to those raw ids. Clicking a row passes
 * its position to the registered OnItemClickListener.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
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
import com.talrirex.coincodexapp.models.CoinDetailsPair;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.ArrayList;

public class CoinExhangePairsAdapter extends RecyclerView.Adapter<CoinExhangePairsAdapter.TableViewHolder> {

    private Context context;
    private ArrayList<CoinDetailsPair> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public CoinExhangePairsAdapter(ArrayList<CoinDetailsPair> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ArrayList<CoinDetailsPair> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    /**
     * Keeps a shallow copy of the list but issues no change notification, so the rows reflect it
     * only after the adapter is notified.
     */
    public void updateList(ArrayList<CoinDetailsPair> coins) {
        this.items = (ArrayList<CoinDetailsPair>) coins.clone();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            final CoinDetailsPair pair = items.get(position);
            final Coin coin1 = MainApplication.getInstance().getCoinsCopy(pair.getCoin1());
            final Coin coin2 = MainApplication.getInstance().getCoinsCopy(pair.getCoin2());

            // The margin view appears only on the last row; with 5 pairs, only position 4 shows
            // it.
            if (position == (items.size() - 1))
                viewHolder.layoutMargin.setVisibility(View.VISIBLE);
            else
                viewHolder.layoutMargin.setVisibility(View.GONE);

            // If either coin lookup yields null, the concatenation throws and the raw coin ids
            // from the pair are shown instead.
            try {
                viewHolder.textSymbol.setText(coin1.getDisplay_symbol() + "/" + coin2.getDisplay_symbol());
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
                viewHolder.textSymbol.setText(pair.getCoin1() + "/" + pair.getCoin2());
            }

            // Both the price and the volume are USD figures formatted by CurrencyConverter,
            // independent of the coin lookups.
            viewHolder.textPrice.setText(CurrencyConverter.convertValueToString(pair.getValue_coin1_usd()));
            viewHolder.textVolume.setText(CurrencyConverter.convertValueToString(pair.getVolume_usd()));

            try {
                // The pair's value is labelled with the quote coin's display symbol, or with its
                // raw id when that coin was not found.
                viewHolder.textPriceNative.setText(CurrencyConverter.formatAmountToString(pair.getValue(), coin2.getDisplay_symbol()));
            } catch (Exception e) {
                viewHolder.textPriceNative.setText(CurrencyConverter.formatAmountToString(pair.getValue(), pair.getCoin2()));
                ExtensionsKt.printStackTrace(e);
            }

            // A null base coin makes setCoinImage throw, and the outer catch then skips the row
            // number, leaving the text from an earlier binding.
            setCoinImage(viewHolder, coin1);

            // The numbering is 1-based, so position 0 shows "1".
            viewHolder.textNumber.setText("" + (position + 1));
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

    }

    private void setCoinImage(final TableViewHolder viewHolder, Coin coin) {
        String imageURL = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
        // Glide cancels any earlier load on this ImageView, so a recycled row shows the logo of
        // its current pair.
        Glide.with(context).load(imageURL).into(viewHolder.imageExchangePair);
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_exchange_pair, viewGroup, false);

        final TableViewHolder viewHolder = new TableViewHolder(view);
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

        protected LinearLayout layoutCard;
        protected RelativeLayout layoutCoin;
        protected TextView textSymbol;
        protected TextView textPrice;
        protected TextView textPriceNative;
        protected TextView textVolume;
        protected TextView textNumber;
        protected ImageView imageExchangePair;
        protected LinearLayout layoutMargin;

        public TableViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            layoutCard = (LinearLayout) itemLayoutView.findViewById(R.id.layoutCard);
            layoutCoin = (RelativeLayout) itemLayoutView.findViewById(R.id.layoutCoin);
            textSymbol = (TextView) itemLayoutView.findViewById(R.id.textSymbol);
            textPrice = (TextView) itemLayoutView.findViewById(R.id.textPrice);
            textPriceNative = (TextView) itemLayoutView.findViewById(R.id.textPriceNative);
            textVolume = (TextView) itemLayoutView.findViewById(R.id.textVolume);
            textNumber = (TextView) itemLayoutView.findViewById(R.id.textNumber);
            imageExchangePair = (ImageView) itemLayoutView.findViewById(R.id.imageExchangePair);
            layoutMargin = (LinearLayout) itemLayoutView.findViewById(R.id.layoutMargin);

            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position can be RecyclerView.NO_POSITION while the adapter is updating, so a
                // listener may receive -1.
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
