/*
 * Formats chart x-axis values as date labels, choosing a date pattern from the chart period in the
 * constructor. When a list of dates is given, the axis value is used as an index into it. The
 * resulting value is offset by GRAPH_SUBSTRACT_AMOUNT and rendered as seconds since the epoch
 * through DateConverter.
 */
package com.talrirex.coincodexapp.utilities;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class DateAxisFormatter implements IAxisValueFormatter{

    ArrayList<Float> dates = null;
    String period = "";
    String formatter = "";

    /**
     * Periods of a day or less show times, up to 90 days and YTD show month and day, longer spans
     * add the year, and unknown periods fall back to dd.MM.yyyy.
     */
    public DateAxisFormatter(String period, ArrayList<Float> float_dates){
        this.dates = float_dates;
        this.period = period;

        if(period.equals("1H")){
            formatter = "HH:mm";
        }
        else if(period.equals("1D")){
            formatter = "HH:mm";
        }
        else if(period.equals("7D")){
            formatter = "MMM d";
        }
        else if(period.equals("30D")){
            formatter = "MMM d";
        }
        else if(period.equals("90D")){
            formatter = "MMM d";
        }
        else if(period.equals("180D")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("365D")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("3Y")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("5Y")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("YTD")){
            formatter = "MMM d";
        }
        else if(period.equals("ATH")){
            formatter = "MMM d, yyyy";
        }
        else{
            formatter = "dd.MM.yyyy";
        }
    }

    /**
     * Same mapping except that YTD includes the year here.
     */
    public DateAxisFormatter(String period){
        this.period = period;

        if(period.equals("1H")){
            formatter = "HH:mm";
        }
        else if(period.equals("1D")){
            formatter = "HH:mm";
        }
        else if(period.equals("7D")){
            formatter = "MMM d";
        }
        else if(period.equals("30D")){
            formatter = "MMM d";
        }
        else if(period.equals("90D")){
            formatter = "MMM d";
        }
        else if(period.equals("180D")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("365D")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("3Y")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("5Y")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("YTD")){
            formatter = "MMM d, yyyy";
        }
        else if(period.equals("ATH")){
            formatter = "MMM d, yyyy";
        }
        else{
            formatter = "dd.MM.yyyy";
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        try {
            // An axis value below the list size is truncated to an index, e.g. 2.7 reads
            // dates.get(2); otherwise the value itself is treated as the date.
            if(dates != null && dates.size() > value){
                value = dates.get((int) value);
            }
        } catch (Exception e) {
            // On failure the stack trace is printed and the raw axis value is formatted.
            ExtensionsKt.printStackTrace(e);
        }

        // The float is truncated to int before the offset is added, and the sum is read as
        // seconds.
        return DateConverter.getFormattedDateFromInteger(((int)value + Constants.GRAPH_SUBSTRACT_AMOUNT), formatter);
    }

}
