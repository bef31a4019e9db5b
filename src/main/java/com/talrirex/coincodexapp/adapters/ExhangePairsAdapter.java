/*
 * Lists an exchange's trading pairs as numbered rows: a "coin1/coin2" label, coin1's USD value,
 * the USD volume, the price in coin2 units and coin1's icon. The rows come from a RealmList.
 * updateList copies a plain ArrayList into a new RealmList, so the adapter does not keep the
 * caller's list. While binding a row, both coins are looked up through
 * MainApplication.getCoinsCopy; coin2 supplies the native-price symbol and coin1 supplies the
 * icon. A tap on a row reports the adapter position to the listener set through
 * setOnItemClickListener.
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
import com.talrirex.coincodexapp.models.DetailsPair;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.RealmList;

import java.util.ArrayList;

public class ExhangePairsAdapter extends RecyclerView.Adapter<ExhangePairsAdapter.TableViewHolder> {

    private Context context;

    public RealmList<DetailsPair> getItems() {
        return items;
    }

    private RealmList<DetailsPair> items;

    public ExhangePairsAdapter(RealmList<DetailsPair> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return items == null ? 0 : items.size();
    }

    public void updateList(ArrayList<DetailsPair> items) {
        // A RealmList built with the no-argument constructor is unmanaged, so addAll only keeps
        // references in memory; the argument must not be null. The RecyclerView is not notified
        // here.
        RealmList<DetailsPair> copy = new RealmList<>();
        copy.addAll(items);
        this.items = copy;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            DetailsPair item = items.get(position);

            // Both coins are resolved before any view is touched, and nothing is checked at this
            // point; problems with coin2 surface in the inner try, and problems with coin1 surface
            // in setCoinImage.
            Coin coin1 = MainApplication.getInstance().getCoinsCopy(item.getCoin1());
            Coin coin2 = MainApplication.getInstance().getCoinsCopy(item.getCoin2());
            viewHolder.textNumber.setText((position + 1) + "");
            // Joins the raw pair codes with a slash, so coin1 "BTC" and coin2 "ETH" show as
            // "BTC/ETH".
            viewHolder.textSymbol.setText(item.getCoin1() + "/" + item.getCoin2());
            viewHolder.textPrice.setText(CurrencyConverter.formatAmountToString(item.getValue_coin1_usd()));
            viewHolder.textVolume.setText(CurrencyConverter.formatAmountToString(item.getVolume_usd()));
            // The inner try keeps a failed coin2 display-symbol lookup from skipping the icon
            // below; the fallback formats the same value with the pair's raw coin2 code.
            try {
                viewHolder.textPriceNative.setText(CurrencyConverter.formatAmountToString(item.getValue(), coin2.getDisplay_symbol()));
            } catch (Exception e) {
                // Fall back to the raw pair symbol when the coin is unknown
                viewHolder.textPriceNative.setText(CurrencyConverter.formatAmountToString(item.getValue(), item.getCoin2()));
                ExtensionsKt.printStackTrace(e);
            }

            // Runs last, so if coin1 cannot be resolved the outer catch only costs the icon; the
            // number, label and prices are already set.
            setCoinImage(viewHolder, coin1);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setCoinImage(TableViewHolder viewHolder, Coin item) {
        // Constants.ASSET_URL is a template, and every "[shortname]" in it is replaced by coin1's
        // shortname before Glide loads the result into the row.
        String imageUrl = Constants.ASSET_URL.replace("[shortname]", item.getShortname());
        Glide.with(context).load(imageUrl).into(viewHolder.imageExchangePair);
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exchange_pair, viewGroup, false);
        return new TableViewHolder(itemView);
    }

    /**
     * An inner class, so a tap can reach the adapter's listener field.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout layoutCard;
        protected RelativeLayout layoutCoin;
        protected TextView textSymbol;
        protected TextView textPrice;
        protected TextView textNumber;
        protected TextView textPriceNative;
        protected TextView textVolume;
        protected ImageView imageExchangePair;


        public TableViewHolder(View itemView) {
            super(itemView);
            layoutCard = itemView.findViewById(R.id.layoutCard);
            layoutCoin = itemView.findViewById(R.id.layoutCoin);
            textSymbol = itemView.findViewById(R.id.textSymbol);
            textPrice = itemView.findViewById(R.id.textPrice);
            textNumber = itemView.findViewById(R.id.textNumber);
            textPriceNative = itemView.findViewById(R.id.textPriceNative);
            textVolume = itemView.findViewById(R.id.textVolume);
            imageExchangePair = itemView.findViewById(R.id.imageExchangePair);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is changing;
            // the listener receives that value unchanged.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called; while it is null, taps are ignored.
     */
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
