/*
 * Formats chart axis values as percentages: each value is treated as a fraction, so 0.05 becomes
 * 5.0 before it goes to the shared percentage formatter.
 */
package com.talrirex.coincodexapp.utilities;

import com.talrirex.coincodexapp.application.MainApplication;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class PercentAxisFormatter implements IAxisValueFormatter
{
    String currency_symbol = "";
    public PercentAxisFormatter() {

        String currency_code = MainApplication.getInstance().getPreferenceInterface().getCurrency();
        // Resolves the display symbol for the chosen currency code; when the code has no mapped
        // symbol, the code plus a space is used instead.
        currency_symbol = Constants.CURRENCY_SYMBOLS.get(currency_code);
        if(currency_symbol==null){
            currency_symbol = currency_code + " ";
        }
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        return CurrencyConverter.formatPercentage(Double.valueOf(value*100.0),3,true);
    }

}
