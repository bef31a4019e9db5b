/*
 * Prefixes chart axis labels with a currency symbol chosen once in the constructor, joined to
 * amounts formatted by CurrencyConverter.
 */
package com.talrirex.coincodexapp.utilities;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * This will format decimal numbers to currency
 *
 */
public class CurrencyAxisFormatter implements IAxisValueFormatter {
	
	String currency_symbol = "";
	public CurrencyAxisFormatter(String toCurrency) {
		currency_symbol = Constants.CURRENCY_SYMBOLS.get(toCurrency);
		if (currency_symbol == null) {
			// Codes missing from CURRENCY_SYMBOLS, such as "CHF", become the prefix "CHF " with a
			// trailing space.
			currency_symbol = toCurrency +" ";
		}
	}

	@Override
	public String getFormattedValue(float v, AxisBase axisBase) {
		return currency_symbol + CurrencyConverter.formatAmountToString(Double.valueOf(v), true, false, false);
	}

}
