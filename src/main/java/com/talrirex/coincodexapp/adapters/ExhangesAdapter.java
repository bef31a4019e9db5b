/*
 * Lists exchanges as numbered rows showing the name, summed volume, a trusted or not-trusted icon
 * and a logo that Glide loads from an address built out of the exchange shortname. The exchanges
 * sit in an ArrayList that the constructor takes by reference and updateList replaces with a
 * shallow clone, and binding reads each row by position from the current list. TableViewHolder
 * caches the row's views once, at inflation time. A tap anywhere on a row sends the adapter
 * position to the listener set through setOnItemClickListener.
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
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.ArrayList;

public class ExhangesAdapter extends RecyclerView.Adapter<ExhangesAdapter.TableViewHolder> {

    private Context context;

    public ArrayList<Exchange> getItems() {
        return items;
    }

    private ArrayList<Exchange> items;

    public ExhangesAdapter(ArrayList<Exchange> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return items == null ? 0 : items.size();
    }

    public void updateList(ArrayList<Exchange> items) {
        // Shallow clone: the list object belongs to the adapter, but the Exchange items are shared
        // with the caller; no notify call is made here.
        this.items = (ArrayList<Exchange>) items.clone();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        // Exceptions during binding are logged and swallowed, so one bad item leaves its row
        // partly filled rather than crashing the list.
        try {
            Exchange item = items.get(position);

            // Shows the 1-based rank, so position 4 reads "5".
            viewHolder.textNumber.setText((position + 1) + "");
            viewHolder.textSymbol.setText(item.getName());
            // Uses formatAmountToString, while the per-coin exchange rows use convertValueToString
            // for their USD figures.
            viewHolder.textVolume.setText(CurrencyConverter.formatAmountToString(item.getVolume_sum()));

            // A null trusted flag falls to the not-trusted icon; the null check is what keeps the
            // Boolean unboxing from throwing.
            if (item.getTrusted() != null && item.getTrusted()) {
                viewHolder.imageTrusted.setImageDrawable(context.getResources().getDrawable(R.drawable.trusted));
            } else {
                viewHolder.imageTrusted.setImageDrawable(context.getResources().getDrawable(R.drawable.not_trusted));
            }

            setExchangeImage(viewHolder, item);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setExchangeImage(TableViewHolder viewHolder, Exchange item) {
        // The logo address is a fixed prefix, the shortname and ".png"; Glide cancels any earlier
        // load on this recycled ImageView before starting the new one.
        String imageUrl = "https://media.example/en/resources/images/admin/exchanges/" + item.getShortname() + ".png";
        Glide.with(context).load(imageUrl).into(viewHolder.imageExchange);
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exchange, viewGroup, false);
        return new TableViewHolder(itemView);
    }

    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout layoutCard;
        protected RelativeLayout layoutCoin;
        protected ImageView imageExchange;
        protected ImageView imageTrusted;
        protected TextView textSymbol;
        protected TextView textNumber;
        protected TextView textVolume;


        public TableViewHolder(View itemView) {
            super(itemView);
            layoutCard = itemView.findViewById(R.id.layoutCard);
            layoutCoin = itemView.findViewById(R.id.layoutCoin);
            imageExchange = itemView.findViewById(R.id.imageExchange);
            imageTrusted = itemView.findViewById(R.id.imageTrusted);
            textSymbol = itemView.findViewById(R.id.textSymbol);
            textNumber = itemView.findViewById(R.id.textNumber);
            textVolume = itemView.findViewById(R.id.textVolume);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is looked up at tap time; a position of RecyclerView.NO_POSITION can
            // reach it while items are changing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Null until set, and taps are ignored while it is null.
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
