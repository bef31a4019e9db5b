/*
 * Lists the user's price alerts, each with an optional section heading, a formatted target line
 * and an above/below icon tinted green or red. Every row shows the created date; a past alert adds
 * its fill date and the current price, while an active alert adds the current price and a fill
 * percentage. Headings assume that active alerts, those with no filled_at, come before past ones.
 * Tapping the right-hand area of an active alert reports its id to the Handler.Callback from the
 * constructor. On a past alert the same tap asks for confirmation, asks the web interface to
 * delete the alert, and reports the id once the delete call answers through its first callback.
 */
package com.talrirex.coincodexapp.adapters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.CoinAlert;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.ArrayList;

public class CoinAlertAdapter extends RecyclerView.Adapter<CoinAlertAdapter.TableViewHolder> {

    private Context context;
    /**
     * Receives row actions as Messages: arg1 holds the alert id, and arg2 is 1 for a tap on an
     * active alert or 0 once a past alert's delete call has answered through its first callback.
     */
    private Handler.Callback callback;
    private ArrayList<CoinAlert> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public CoinAlertAdapter(ArrayList<CoinAlert> items, Context context, Handler.Callback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    public ArrayList<CoinAlert> getItems() {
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
     * Binds a shallow copy of the given list, so later adds or removes on the caller's list leave
     * the rows alone until updateList runs again. Then every row is redrawn; the alert objects
     * themselves are still shared with the caller.
     */
    public void updateList(ArrayList<CoinAlert> coins) {
        this.items = (ArrayList<CoinAlert>) coins.clone();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            final CoinAlert alert = items.get(position);

            // A currency code missing from the symbol map falls back to the code plus a space, so
            // a code such as "XYZ" is shown as "XYZ " in front of the amount.
            String currencySymbol = Constants.CURRENCY_SYMBOLS.get(alert.getCurrency());
            if (currencySymbol == null)
                currencySymbol = alert.getCurrency() + " ";

            // Row 0 gets an "active" or "past" heading from its own alert. A later row gets "past"
            // only when it is the first filled alert after an unfilled one, so [active, active,
            // past, past] shows headings on rows 0 and 2 only.
            if (position == 0 && alert.getFilled_at() == null) {
                viewHolder.textPastAlerts.setText(R.string.active_alerts_all_capital);
                viewHolder.layoutPastAlerts.setVisibility(View.VISIBLE);
            } else if (position == 0 && alert.getFilled_at() != null) {
                viewHolder.textPastAlerts.setText(R.string.past_alerts_all_capital);
                viewHolder.layoutPastAlerts.setVisibility(View.VISIBLE);
            } else if (position != 0 && alert.getFilled_at() != null && items.get(position - 1).getFilled_at() == null) {
                viewHolder.textPastAlerts.setText(R.string.past_alerts_all_capital);
                viewHolder.layoutPastAlerts.setVisibility(View.VISIBLE);
            } else
                viewHolder.layoutPastAlerts.setVisibility(View.GONE);

            // The coin supplies the name and the logo. If the lookup yields null, coin.getName()
            // below throws, and the outer catch logs it, leaving the rest of the row as previously
            // bound.
            final Coin coin = MainApplication.getInstance().getCoinsCopy(alert.getSymbol());

            boolean isOneOfPopularLongSymbolCurrencies = currencySymbol.equals("\u0243") || currencySymbol.equals("\u039e");

            boolean isSmallAmountCoin = alert.getAmount() < 1;

            // The target gets 8 decimals for either of the two listed currency symbols, 6 when the
            // amount is below 1, and 2 otherwise. For example, a target of 0.05 in any other
            // currency gets 6 decimals, and 250 gets 2.
            int digitsToShow = 2;
            if (isOneOfPopularLongSymbolCurrencies) {
                digitsToShow = 8;
            } else if (isSmallAmountCoin) {
                digitsToShow = 6;
            }

            String finalBelowText = context.getString(R.string.below);
            // The range check ignores case, and any value other than "above" is shown as below.
            if (alert.getRange().toLowerCase().equals("above"))
                finalBelowText = context.getString(R.string.above);

            viewHolder.textBelowAbove.setText(coin.getName() + " " + finalBelowText + " " + currencySymbol + CurrencyConverter.formatValue(alert.getAmount(), digitsToShow, 2));

            if (alert.getRange().toLowerCase().equals("above")) {
                viewHolder.imageBelowAbove.setImageDrawable(context.getResources().getDrawable(R.drawable.alert_above));
                ImageViewCompat.setImageTintList(viewHolder.imageBelowAbove, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorV2green)));
            } else {
                viewHolder.imageBelowAbove.setImageDrawable(context.getResources().getDrawable(R.drawable.alert_below));
                ImageViewCompat.setImageTintList(viewHolder.imageBelowAbove, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorV2red)));
            }


            // The layout of the row follows getTime_filled_at, while the heading logic above
            // follows getFilled_at. Past alerts hide the action icon and show the fill date, then
            // the current price converted into the alert's currency.
            if (alert.getTime_filled_at() != null) {
                viewHolder.imageRemove.setVisibility(View.GONE);
                viewHolder.imageRemove.setImageDrawable(context.getDrawable(R.drawable.bin));
                viewHolder.textCreated.setText(context.getString(R.string.created_1of2) + DateConverter.getFormattedDateFromLong(alert.getTime_added_at(), "MMM d, yyyy"));
                viewHolder.textFilled.setText(context.getString(R.string.fill_date_1of2) + DateConverter.getFormattedDateFromLong(alert.getTime_filled_at(), "MMM d, yyyy"));

                Double value = CurrencyConverter.convertValueToOtherCurrency(alert.getCurrent_price(), alert.getCurrency());
                viewHolder.textCurrentPrice.setText(context.getString(R.string.current_price_1of2) + currencySymbol + CurrencyConverter.formatAmountToString(value, true));
            } else {
                // An active alert shows the edit icon and puts the converted current price in the
                // textFilled slot, leaving textCurrentPrice for the fill percentage.
                viewHolder.imageRemove.setVisibility(View.VISIBLE);
                viewHolder.imageRemove.setImageDrawable(context.getDrawable(R.drawable.edit_holdings));
                viewHolder.textCreated.setText(context.getString(R.string.created_1of2) + DateConverter.getFormattedDateFromLong(alert.getTime_added_at(), "MMM d, yyyy"));
                Double alertAmount = alert.getAmount();
                Double value = CurrencyConverter.convertValueToOtherCurrency(alert.getCurrent_price(), alert.getCurrency());
                viewHolder.textFilled.setText(context.getString(R.string.current_price_1of2) + currencySymbol + CurrencyConverter.formatAmountToString(value, true));

                // The fill percentage approaches 100 as the price nears the target from either
                // side. A target of 200 with a price of 150 gives 150/200*100 = 75; a target of
                // 100 with a price of 125 gives (100-125)/125*100+100 = 80; equal values give 100.
                // A null converted price throws when it is unboxed for this comparison.
                if (alertAmount > value) {
                    viewHolder.textCurrentPrice.setText(context.getString(R.string.fill_1of2) + CurrencyConverter.formatPercentage(value / alertAmount * 100, 2, true));
                } else {
                    viewHolder.textCurrentPrice.setText(context.getString(R.string.fill_1of2) + CurrencyConverter.formatPercentage((alertAmount - value) / value * 100 + 100, 2, true));
                }
            }


            setCoinImage(viewHolder, coin);

            // The listener is set on every bind so that it captures this row's alert; rebinding a
            // recycled view replaces it.
            viewHolder.layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alert.getTime_filled_at() == null) {
                        // An active alert opens no dialog: the callback gets the id with arg2 set
                        // to 1 and decides what happens next.
                        Message msg = new Message();
                        msg.arg1 = alert.getId();
                        msg.arg2 = 1;
                        callback.handleMessage(msg);
                    } else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.delete_alert_question);
                        builder.setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, final int whichButton) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        builder.setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int whichButton) {

                                        // A confirmed deletion vibrates, then keeps a progress
                                        // dialog up until either callback of the delete request
                                        // dismisses it.
                                        MainApplication.getInstance().vibrateDevice(true);

                                        final ProgressDialog progressDialog = ProgressDialog.show(context, "",
                                                context.getString(R.string.deleting), true);

                                        // DELETE ALERT
                                        MainApplication.getInstance().getWebInterface().deleteAlert(alert.getId(),
                                                new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(Message msg) {
                                                        // The first callback ignores the incoming message
                                                        // and forwards only the alert id, with arg2 set to
                                                        // 0, so the owner can drop the row.
                                                        progressDialog.dismiss();
                                                        Message deletedMessage = new Message();
                                                        deletedMessage.arg1 = alert.getId();
                                                        deletedMessage.arg2 = 0;
                                                        callback.handleMessage(deletedMessage);
                                                        return false;
                                                    }
                                                },
                                                new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(Message msg) {
                                                        // The second callback only dismisses the progress
                                                        // dialog, so nothing is reported and the row stays
                                                        // in the list.
                                                        progressDialog.dismiss();
                                                        return false;
                                                    }
                                                });
                                    }
                                }
                        );

                        final AlertDialog alertDialog = builder.create();
                        // The button colours are set in onShow because AlertDialog.getButton
                        // returns null until the dialog has been shown.
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
                            }
                        });

                        alertDialog.show();
                    }
                }
            });

        } catch (Exception e) {
            // Any exception while binding is logged, and the row keeps the views from its previous
            // binding.
            ExtensionsKt.printStackTrace(e);
        }

    }

    private void setCoinImage(final TableViewHolder viewHolder, Coin coin) {
        // The coin's shortname replaces the "[shortname]" placeholder in the asset URL template.
        String imageURL = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
        Glide.with(context).load(imageURL).into(viewHolder.imageCoin);

    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated without attaching it to the parent, because RecyclerView adds the
        // row view itself.
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_alert, viewGroup, false);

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

        protected LinearLayout layoutPastAlerts;
        protected LinearLayout layoutRight;
        protected TextView textPastAlerts;
        protected LinearLayout layoutCard;
        protected LinearLayout layoutCoin;
        protected TextView textBelowAbove;
        protected ImageView imageBelowAbove;
        protected ImageView imageRemove;
        protected ImageView imageCoin;
        protected TextView textCreated;
        protected TextView textFilled;
        protected TextView textCurrentPrice;

        public TableViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            layoutPastAlerts = (LinearLayout) itemLayoutView.findViewById(R.id.layoutPastAlerts);
            layoutRight = (LinearLayout) itemLayoutView.findViewById(R.id.layoutRight);
            textPastAlerts = (TextView) itemLayoutView.findViewById(R.id.textPastAlerts);
            layoutCard = (LinearLayout) itemLayoutView.findViewById(R.id.layoutCard);
            layoutCoin = (LinearLayout) itemLayoutView.findViewById(R.id.layoutCoin);
            textBelowAbove = (TextView) itemLayoutView.findViewById(R.id.textBelowAbove);
            imageBelowAbove = (ImageView) itemLayoutView.findViewById(R.id.imageBelowAbove);
            imageRemove = (ImageView) itemLayoutView.findViewById(R.id.imageRemove);
            imageCoin = (ImageView) itemLayoutView.findViewById(R.id.imageCoin);
            textCreated = (TextView) itemLayoutView.findViewById(R.id.textCreated);
            textFilled = (TextView) itemLayoutView.findViewById(R.id.textFilled);
            textCurrentPrice = (TextView) itemLayoutView.findViewById(R.id.textCurrentPrice);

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
