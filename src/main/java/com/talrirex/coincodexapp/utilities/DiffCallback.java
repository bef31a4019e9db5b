/*
 * Compares an old and a new list of portfolio items for RecyclerView's DiffUtil, so that only rows
 * that changed are rebound. Items are matched by symbol. A matched pair counts as unchanged only
 * when four things are equal: the held value, the USD last price, that price after currency
 * conversion, and the price-change percent for the period currently chosen in preferences.
 */
package com.talrirex.coincodexapp.utilities;

import androidx.recyclerview.widget.DiffUtil;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.PortfolioItem;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback{

    List<PortfolioItem> oldItems;
    List<PortfolioItem> newItems;


    /**
     * The new list comes first and the old list second; passing them in the other order reverses
     * the direction of the diff.
     */
    public DiffCallback(List<PortfolioItem> newItems, List<PortfolioItem> oldItems) {

        this.newItems = newItems;
        this.oldItems = oldItems;

    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {


        Boolean isSame = false;

        // Builds the getter field name from the stored portfolio period; for example a period of
        // "7d" gives "price_change_7d_percent", which the reflection helper turns into a getter
        // name.
        String fieldPeriod = "price_change_"+ MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio() + "_percent";

        // Any exception in these comparisons, such as a null item, coin or price, leaves isSame
        // false, so the row is treated as changed and rebound.
        try{

            // If all the key values are equals we should not reload data
            if(oldItems.get(oldPosition).getValue().equals(newItems.get(newPosition).getValue()) &&
                    oldItems.get(oldPosition).getCoin().getLast_price_usd().equals(newItems.get(newPosition).getCoin().getLast_price_usd()) &&
                    CurrencyConverter.convertValueToOtherCurrency(oldItems.get(oldPosition).getCoin().getLast_price_usd()).equals(CurrencyConverter.convertValueToOtherCurrency(newItems.get(newPosition).getCoin().getLast_price_usd())) &&
                    RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(oldItems.get(oldPosition).getCoin(), fieldPeriod).equals(RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(newItems.get(newPosition).getCoin(), fieldPeriod))){

                isSame = true;

            }


        }catch(Exception e){}


        return isSame;
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {

        // Rows are identified by symbol alone; DiffUtil calls areContentsTheSame only for pairs
        // that pass this test.
        return oldItems.get(oldPosition).getSymbol().equals(newItems.get(newPosition).getSymbol());
    }







    private boolean areStringsTheSame(String s1, String s2){
        if (s1 == null && s2 == null) return true;    // both are null
        if(s1 == null || s2 ==  null) return false;   // one is null and the other is not
        // from here on: both are != null
        return s1.equals(s2);
    }


    /**
     * Defers to the base class, which returns null, so changed rows get a full rebind with no
     * partial payload.
     */
    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        return super.getChangePayload(oldPosition, newPosition);
    }
}
