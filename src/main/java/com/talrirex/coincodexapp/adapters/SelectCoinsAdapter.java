/*
 * Binds coins for a picker list whose first numberOfStarred entries are starred coins, followed by
 * all coins. onBindViewHolder puts a watchlist label above the first row when that coin is
 * starred. It puts an "all cryptocurrencies" label with a top spacer on the row at index
 * numberOfStarred. The caller must therefore order the list and pass the matching count through
 * the constructor or setItems. Icons come from an asset URL template filled with each coin's short
 * name, and row clicks reach the listener with the adapter position.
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
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class SelectCoinsAdapter extends RecyclerView.Adapter<SelectCoinsAdapter.TableViewHolder>
{

    private ArrayList<Coin> items;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Handler.Callback callback;
    public String period;
    /**
     * Index of the first non-starred coin, where the second section label goes. It must match the
     * list passed with it.
     */
    private int numberOfStarred = 0;

    public SelectCoinsAdapter(ArrayList<Coin> items, int numberOfStarred, Context context, Handler.Callback callback)
    {
        this.items = items;
        this.context = context;
        this.numberOfStarred = numberOfStarred;
        this.callback = callback;

        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        setHasStableIds(false);
    }

    public List<Coin> getItems()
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
     * List and count are updated together before the full rebind, since label placement uses both.
     */
    public void setItems(ArrayList<Coin> items, int numberOfStarred)
    {
        this.items = items;
        this.numberOfStarred = numberOfStarred;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position)
    {
        // Any exception while binding is caught and printed, and the row keeps whatever was set
        // before the failure. One example is a null short name reaching String.replace in
        // setCoinImage.
        try {
            Coin coin = items.get(position);

            // Row 0 always shows the label container. The text inside is visible only when
            // MainApplication reports the first coin as starred, which is checked live rather than
            // through numberOfStarred.
            if (position == 0) {
                viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
                viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
                viewHolder.layoutMargin.setVisibility(View.GONE);
                if (MainApplication.getInstance().isCoinStarred(coin.getSymbol())) {
                    viewHolder.textCoinDescription.setText(R.string.add_from_watchlist_all_capital);
                } else {
                    viewHolder.textCoinDescription.setVisibility(View.GONE);
                    viewHolder.textCoinDescription.setText(R.string.all_cryptocurrencies_all_capital);
                }

            } else {

                // With numberOfStarred 3, rows 0 to 2 are starred and row 3 opens the all-coins
                // section with the spacer. With 0, the first row is handled by the branch above,
                // so no second label appears anywhere.
                if (position == numberOfStarred) {
                    viewHolder.layoutMargin.setVisibility(View.VISIBLE);
                    viewHolder.textCoinDescription.setVisibility(View.VISIBLE);
                    viewHolder.layoutCoinDescription.setVisibility(View.VISIBLE);
                    viewHolder.textCoinDescription.setText(R.string.all_cryptocurrencies_all_capital);
                } else {
                    // All three views are reset because a recycled row may still show a label from
                    // its previous position.
                    viewHolder.layoutMargin.setVisibility(View.GONE);
                    viewHolder.textCoinDescription.setVisibility(View.GONE);
                    viewHolder.layoutCoinDescription.setVisibility(View.GONE);
                }

            }

            viewHolder.textSymbol.setText(coin.getDisplay_symbol());
            viewHolder.textName.setText(coin.getName());

            setCoinImage(viewHolder, coin);
            // Only the last row shows the bottom spacer. Every other row hides it again after
            // recycling.
            if (position == (items.size()-1)) {
                viewHolder.layoutMarginBottom.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutMarginBottom.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private void setCoinImage(TableViewHolder viewHolder, Coin coin) {

        // String.replace swaps every "[shortname]" in the template for the coin's short name.
        // Unlike the other icon loads, no cross-fade is applied.
        String url = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
        Glide.with(context).load(url).into(viewHolder.imageCoin);

    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_coin, viewGroup, false);
        return new TableViewHolder(view);
    }

    public void setOnItemClickListener(final SelectCoinsAdapter.OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(final SelectCoinsAdapter.OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Finds the row's child views once per inflated row so that binding only fills them in.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        protected RelativeLayout layoutCoin;
        protected ImageView imageCoin;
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
            // The position may be RecyclerView.NO_POSITION while the data is changing, and it is
            // passed to the listener unchanged.
            if (itemClickListener != null) itemClickListener.onItemClick(view, getAdapterPosition());
        }

    }
}
