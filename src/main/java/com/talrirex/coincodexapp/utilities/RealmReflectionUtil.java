package com.talrirex.coincodexapp.utilities;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Reads model fields by name by calling the matching "get" method through reflection.
 */
public class RealmReflectionUtil {



    /**
     * Lower-cases the whole string, then upper-cases the first letter after whitespace, '.' or an
     * apostrophe. Underscores do not start a new word, so "price_change_7d_percent" becomes
     * "Price_change_7d_percent".
     */
    private static String capitalizeString(String string) {
        char[] chars = string.toLowerCase().toCharArray();
        boolean found = false;
        for (int i = 0; i < chars.length; i++) {
            if (!found && Character.isLetter(chars[i])) {
                chars[i] = Character.toUpperCase(chars[i]);
                found = true;
            } else if (Character.isWhitespace(chars[i]) || chars[i]=='.' || chars[i]=='\'') { // You can add other chars here
                found = false;
            }
        }
        return String.valueOf(chars);
    }




    /**
     * Gets the field through some given field string name as it is transformed on the getter and does some parsing
     * to return a string
     * @param object the object to get the field from
     * @param some_field the field you want to extract from text
     * @return String field
     */
    public static  String getFieldThroughGetterAsStringTransform(Object object, String some_field){

        String return_value_string = "";



        try{
            // capitalizeString lower-cases everything, so the period tokens are upper-cased again
            // to match getter names. For example, "Price_change_7d_percent" becomes a call to
            // getPrice_change_7D_percent. Tokens are matched with their surrounding underscores,
            // so a token at the very start or end is left unchanged.
            some_field = capitalizeString(some_field);
            some_field = some_field.replace("_1h_","_1H_");
            some_field = some_field.replace("_1d_", "_1D_");

            some_field = some_field.replace("_7d_", "_7D_");
            some_field = some_field.replace("_30d_", "_30D_");

            some_field = some_field.replace("_90d_", "_90D_");
            some_field = some_field.replace("_180d_", "_180D_");

            some_field = some_field.replace("_365d_", "_365D_");
            some_field = some_field.replace("_3y_", "_3Y_");
            some_field = some_field.replace("_5y_", "_5Y_");
            some_field = some_field.replace("_ytd_", "_YTD_");
            some_field = some_field.replace("_ath_", "_ATH_");

            some_field = some_field.replace("_percentbtc", "_percentBtc");
            some_field = some_field.replace("_percenteth", "_percentEth");

            // A missing getter, a null object or a throwing getter all end in the catch, and "" is
            // returned. A null result also gives "".
            Object retval = object.getClass().getMethod("get" + some_field).invoke(object);

            if(retval!=null){
                return_value_string = retval.toString();
            }

        }catch(Exception e){

        }

        return return_value_string;
    }


    /**
     * Same name mapping as the string variant. It returns null when the getter is missing, its
     * value is null or unparseable, or anything throws.
     */
    public static  Double getFieldThroughGetterAsDoubleWithNullTransform(Object object, String some_field){

        Double return_value_double = null;


        try{
            some_field = capitalizeString(some_field);
            some_field = some_field.replace("_1h_","_1H_");
            some_field = some_field.replace("_1d_", "_1D_");

            some_field = some_field.replace("_7d_", "_7D_");
            some_field = some_field.replace("_30d_", "_30D_");

            some_field = some_field.replace("_90d_", "_90D_");
            some_field = some_field.replace("_180d_", "_180D_");

            some_field = some_field.replace("_365d_", "_365D_");
            some_field = some_field.replace("_3y_", "_3Y_");
            some_field = some_field.replace("_5y_", "_5Y_");
            some_field = some_field.replace("_ytd_", "_YTD_");
            some_field = some_field.replace("_ath_", "_ATH_");

            some_field = some_field.replace("_percentbtc", "_percentBtc");
            some_field = some_field.replace("_percenteth", "_percentEth");

            // The all-time change is computed from the cached "ALL" graph instead of being read
            // through a getter.
            if(some_field.toLowerCase().equals("price_change_all_percent")) {

                // The cast comes before the instanceof check, so a non-Coin object ends in the
                // catch and the method returns null.
                List<Entry> all_coin_graph_array = MainApplication.getInstance().getCoinGraphEntryArray("ALL", ((Coin) object).getSymbol());

                if (object instanceof Coin && all_coin_graph_array.size()>0) {

                    Double last_price = ((Coin) object).getLast_price_usd();
                    Double first_price = Double.valueOf(all_coin_graph_array.get(0).getY());
                    return_value_double = last_price / first_price;
                    // This is the percent change since the first graph point. For example, a first
                    // price of 50 and a last of 75 give 1.5, then (1 - 1.5) * -1 * 100 = 50.
                    return_value_double = (1 - return_value_double) *-1 *100;
                }  else {
                    // A Coin with no "ALL" graph points reports 0.0 rather than null.
                    return_value_double = 0.0;
                }
            } else {
                Object retval = object.getClass().getMethod("get" + some_field).invoke(object);


                // A null getter result throws here and is caught, which gives null.
                return_value_double = Double.parseDouble(retval.toString());
            }

        }catch(Exception e){

        }

        return return_value_double;
    }


    /**
     * Gets the field through some given field string name as it is transformed on the getter and does some parsing
     * to return a double
     * @param object the object to get the field from
     * @param some_field the field you want to extract from text
     * @return Double field
     */


    public static  Double getFieldThroughGetterAsDoubleTransform(Object object, String some_field){

        // The default is 0.0. A missing getter, a null or unparseable value, or any exception all
        // return 0.0 rather than null.
        Double return_value_double = 0.0;


        try{
            some_field = capitalizeString(some_field);
            some_field = some_field.replace("_1h_","_1H_");
            some_field = some_field.replace("_1d_", "_1D_");

            some_field = some_field.replace("_7d_", "_7D_");
            some_field = some_field.replace("_30d_", "_30D_");

            some_field = some_field.replace("_90d_", "_90D_");
            some_field = some_field.replace("_180d_", "_180D_");

            some_field = some_field.replace("_365d_", "_365D_");
            some_field = some_field.replace("_3y_", "_3Y_");
            some_field = some_field.replace("_5y_", "_5Y_");
            some_field = some_field.replace("_ytd_", "_YTD_");
            some_field = some_field.replace("_ath_", "_ATH_");

            some_field = some_field.replace("_percentbtc", "_percentBtc");
            some_field = some_field.replace("_percenteth", "_percentEth");

            if(some_field.toLowerCase().equals("price_change_all_percent")) {

               // A non-Coin object fails this cast and ends in the catch, which returns 0.0.
               List<Entry> all_coin_graph_array = MainApplication.getInstance().getCoinGraphEntryArray("ALL", ((Coin) object).getSymbol());

                if (object instanceof Coin && all_coin_graph_array.size()>0) {

                    Double last_price = ((Coin) object).getLast_price_usd();
                    Double first_price = Double.valueOf(all_coin_graph_array.get(0).getY());
                    return_value_double = last_price / first_price;
                    // For example, a first point of 50 and a last price of 75 give 50, meaning
                    // +50%.
                    return_value_double = (1 - return_value_double) *-1 *100;
                }  else {
                    return_value_double = 0.0;
                }
            } else {
                Object retval = object.getClass().getMethod("get" + some_field).invoke(object);

                if(retval!=null){

                    return_value_double = Double.parseDouble(retval.toString());
                }
            }

        }catch(Exception e){

        }

        return return_value_double;
    }


    /**
     * Returns true if a getter for the given field string name, as it is transformed on the getter,
     * exists on the object
     * @param object the object to check
     * @param some_field the field you want to extract from text
     * @return boolean field
     */


    public static  Boolean hasFieldThroughGetterAsStringTransform(Object object, String some_field){

        // Unlike the readers above, the period tokens are not upper-cased here. So
        // "price_change_7d_percent" looks for getPrice_change_7d_percent.
        try{
            some_field = capitalizeString(some_field);
            // The getter is actually invoked, so a getter that throws counts as absent.
            Object retval = object.getClass().getMethod("get" + some_field).invoke(object);

        }catch(Exception e){
            return false;
        }

        return true;
    }


}
