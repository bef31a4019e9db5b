/*
 * Binds a list of per-coin exchange entries into numbered RecyclerView rows, each showing the
 * exchange name, weighted USD price, summed USD volume, a trusted or not-trusted icon and a logo
 * loaded by Glide. The constructor keeps the caller's ArrayList by reference, and updateList swaps
 * in a shallow clone; getItemCount and binding both read whichever list is current. Each row
 * layout is inflated once into a TableViewHolder that caches its child views. The holder forwards
 * a tap on the row to the listener set through setOnItemClickListener, passing the adapter
 * position.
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
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.ArrayList;

public class CoinExhangesAdapter extends RecyclerView.Adapter<CoinExhangesAdapter.TableViewHolder> {

    private Context context;

    public ArrayList<CoinDetailsExchange> getItems() {
        return items;
    }

    private ArrayList<CoinDetailsExchange> items;

    public CoinExhangesAdapter(ArrayList<CoinDetailsExchange> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data has
        // arrived.
        return items == null ? 0 : items.size();
    }

    public void updateList(ArrayList<CoinDetailsExchange> items) {
        // clone() is shallow: the adapter gets its own ArrayList, so later adds or removes on the
        // caller's list leave the row count alone, but the CoinDetailsExchange objects are shared.
        // Nothing here notifies the RecyclerView, so the caller has to request the redraw.
        this.items = (ArrayList<CoinDetailsExchange>) items.clone();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        // Any exception while binding is logged and swallowed, and the row then keeps whatever the
        // recycled holder showed before.
        try {
            CoinDetailsExchange item = items.get(position);

            // Row numbers are 1-based, so position 0 shows "1" and position 9 shows "10".
            viewHolder.textNumber.setText((position + 1) + "");
            viewHolder.textSymbol.setText(item.getName());
            viewHolder.textPrice.setText(CurrencyConverter.convertValueToString(item.getPrice_weighted_usd()));
            viewHolder.textVolume.setText(CurrencyConverter.convertValueToString(item.getVolume_sum_usd()));

            // getTrusted returns a boxed Boolean; checking for null first stops unboxing from
            // throwing, and a null value is shown as not trusted.
            if (item.getTrusted() != null && item.getTrusted()) {
                viewHolder.imageTrusted.setImageDrawable(context.getResources().getDrawable(R.drawable.trusted));
            } else {
                viewHolder.imageTrusted.setImageDrawable(context.getResources().getDrawable(R.drawable.not_trusted));
            }

            setExchangeImage(viewHolder, item);

            // Only the last row shows the bottom margin
            if (items.size() - 1 == position) {
                viewHolder.layoutMarginBottom.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so a holder that once showed the last row would keep its
                // margin unless it is hidden here.
                viewHolder.layoutMarginBottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setExchangeImage(TableViewHolder viewHolder, CoinDetailsExchange item) {
        // The logo address is a fixed prefix followed by the item's shortname and ".png"; Glide
        // loads it asynchronously and replaces any earlier request on the same recycled ImageView.
        String imageUrl = "https://media.example/en/resources/images/admin/exchanges/" + item.getShortname() + ".png";
        Glide.with(context).load(imageUrl).into(viewHolder.imageExchange);
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coin_exchange, viewGroup, false);
        return new TableViewHolder(itemView);
    }

    /**
     * An inner, non-static class, so onClick can read the adapter's itemClickListener field at tap
     * time.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout layoutCard;
        protected RelativeLayout layoutCoin;
        protected ImageView imageExchange;
        protected ImageView imageTrusted;
        protected TextView textSymbol;
        protected TextView textPrice;
        protected TextView textNumber;
        protected TextView textVolume;
        protected LinearLayout layoutMarginBottom;


        public TableViewHolder(View itemView) {
            super(itemView);
            layoutCard = itemView.findViewById(R.id.layoutCard);
            layoutCoin = itemView.findViewById(R.id.layoutCoin);
            imageExchange = itemView.findViewById(R.id.imageExchange);
            imageTrusted = itemView.findViewById(R.id.imageTrusted);
            textSymbol = itemView.findViewById(R.id.textSymbol);
            textPrice = itemView.findViewById(R.id.textPrice);
            textNumber = itemView.findViewById(R.id.textNumber);
            textVolume = itemView.findViewById(R.id.textVolume);
            layoutMarginBottom = itemView.findViewById(R.id.layoutMarginBottom);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read when the tap happens, so one set after binding still applies;
            // during adapter updates getAdapterPosition can return RecyclerView.NO_POSITION, and
            // that value is passed on as-is.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called; while it is null, row taps do nothing.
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
