/*
 * Turns USD amounts into the user's chosen currency and renders amounts and percentage changes as
 * display strings. The convert methods read the preferred currency from the application's
 * preferences. They then look up a fiat ratio or a coin's USD price and either divide (crypto
 * targets), pass the value through (USD) or multiply (fiat targets); a null from any step is
 * returned as null. The convertValueToString methods chain a conversion into formatAmountToString
 * and map null to "n/a". getPercentage rebases a coin's USD percentage change onto a crypto
 * currency, and the formatPercentage methods add sign, decimals and a percent sign.
 */
package com.talrirex.coincodexapp.utilities;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.FiatRatio;

import java.text.DecimalFormat;

public class CurrencyConverter {

	// region format

	public static String formatValue(Double value, Integer decimals) {
		return formatValue(value, decimals, null);
	}

	/**
	 * Builds a DecimalFormat pattern with decimalsLock forced digits and the rest optional; with a
	 * null lock every decimal is forced. Example: decimals 4, lock 2 gives "#,###,##0.00##", so
	 * 1234.5 prints "1,234.50" and 1234.56789 prints "1,234.5679". Zero decimals gives no fraction
	 * part.
	 */
	public static String formatValue(Double value, Integer decimals, Integer decimalsLock) {
		String s = "";
		for(int i = 0; i < decimals; i++) {
			if(i == 0) {
				s += ".";
			}
			if(decimalsLock == null) {
				s += "0";
			}
			else {
				if(i < decimalsLock) {
					s += "0";
				}
				else {
					s += "#";
				}
			}
		}
		DecimalFormat dfBtc = new DecimalFormat("#,###,##0" + s);
		double formatted = (double) value;
		if(formatted > 0) {
		}
		return dfBtc.format(value) + "";
	}

	// endregion format

	// region convert

	public static Double convertValueToOtherCurrency(Double valueInUsd) {
		return convertValueToOtherCurrency(valueInUsd, false);
	}

	public static Double convertValueToOtherCurrency(Double valueInUsd, Boolean forceFiat) {
		return convertValueToOtherCurrency(valueInUsd, forceFiat, false);
	}

	/**
	 * Expects an amount in USD. forceFiat swaps a crypto preference for USD, and forceBTCTarget
	 * overrides both to BTC, so BTC wins when both are set.
	 */
	public static Double convertValueToOtherCurrency(Double valueInUsd, Boolean forceFiat, Boolean forceBTCTarget) {

		if(valueInUsd == null) {
			return null;
		}

		String userCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

		if(forceFiat && Constants.COIN_CURRENCY_LIST.contains(userCurrency)) {
			userCurrency = "USD";
		}

		if(forceBTCTarget) {
			userCurrency = "BTC";
		}

		// current currency
		FiatRatio currency;
		// The ratio is looked up before the target is classified, so a lookup that throws yields
		// null even for USD or crypto targets.
		try {
			currency = MainApplication.getInstance().getCurrencyFiatRatio(userCurrency);
		}
		catch(Exception e) {
			return null;
		}

		// current coin
		Coin coinLKA;
		if(forceBTCTarget) {
			coinLKA = MainApplication.getInstance().getCoinsCopy("BTC");
		}
		else {
			coinLKA =
					MainApplication.getInstance().getCurrencyCoin();
		}

		// convert
		if(Constants.COIN_CURRENCY_LIST.contains(userCurrency) && !forceFiat &&
				coinLKA != null) {
			// Crypto target with a known coin, taken only when forceFiat is false: divide by the
			// coin's USD price, e.g. 100 USD at a BTC price of 50,000 gives 0.002.
			return valueInUsd / coinLKA.getLast_price_usd();
		}
		else if("USD".equals(userCurrency)) {
			return valueInUsd;
		}
		else {
			if(currency == null) {
				if(Constants.SHOW_LOGS) {
					LogInterface.INSTANCE.writeLog("currency null", userCurrency);
				}
				return null;
			}
			if(currency.getRatio() == null) {
				if(Constants.SHOW_LOGS) {
					LogInterface.INSTANCE.writeLog("getRatio null", userCurrency);
				}
				return null;

			}
			// Fiat target: multiply by the ratio, e.g. 100 USD at ratio 0.9 gives 90.
			return valueInUsd * currency.getRatio();
		}
	}

	/**
	 * Same branching as the flag variant but for an explicit target; the coin is looked up by the
	 * target symbol rather than the user's currency coin.
	 */
	public static Double convertValueToOtherCurrency(Double valueInUsd, String toCurrency) {

		if(valueInUsd == null) {
			return null;
		}

		String userCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

		// current currency
		FiatRatio currency;
		try {
			currency = MainApplication.getInstance().getCurrencyFiatRatio(toCurrency);
		}
		catch(Exception e) {
			return null;
		}

		// current coin
		Coin coinLKA =
				MainApplication.getInstance().getCoinsCopy(toCurrency);

		// convert
		if(Constants.COIN_CURRENCY_LIST.contains(toCurrency) && coinLKA != null) {
			return valueInUsd / coinLKA.getLast_price_usd();
		}
		else if("USD".equals(toCurrency)) {
			return valueInUsd;
		}
		else {
			if(currency == null) {
				if(Constants.SHOW_LOGS) {
					LogInterface.INSTANCE.writeLog("currency null", toCurrency);
				}
				return null;
			}
			if(currency.getRatio() == null) {
				if(Constants.SHOW_LOGS) {
					LogInterface.INSTANCE.writeLog("getRatio null", toCurrency);
				}
				return null;

			}
			return valueInUsd * currency.getRatio();
		}
	}

	/**
	 * Converts with the stored preference and formats with default options; a null conversion
	 * becomes "n/a".
	 */
	public static String convertValueToString(Double value, Integer decimals) {
		Double convertedValue = convertValueToOtherCurrency(value);
		if(convertedValue == null) {
			return "n/a";
		}
		else {
			return formatAmountToString(convertedValue);
		}
	}

	public static String convertValueToString(Double value, String currencySymbol) {
		Double convertedValue = convertValueToOtherCurrency(value, currencySymbol);
		if(convertedValue == null) {
			return "n/a";
		}
		else {
			return formatAmountToString(convertedValue, currencySymbol);
		}
	}

	public static String convertValueToString(Double value) {
		Double convertedValue = convertValueToOtherCurrency(value);
		if(convertedValue == null) {
			return "n/a";
		}
		else {
			return formatAmountToString(convertedValue);
		}
	}

	public static String convertValueToString(Double value, Boolean forceFiatCurrency) {
		Double convertedValue = convertValueToOtherCurrency(value, forceFiatCurrency);
		if(convertedValue == null) {
			return "n/a";
		}
		else {
			// The same forceFiat flag goes to the formatter so the symbol and decimal rules match
			// the USD value the conversion produced.
			return formatAmountToString(convertedValue, false, forceFiatCurrency, false);
		}
	}

	public static String convertValueToString(Double value, Boolean forceFiatCurrency, Boolean forceBtcCurrency) {
		Double convertedValue = convertValueToOtherCurrency(value, forceFiatCurrency, forceBtcCurrency);
		if(convertedValue == null) {
			return "n/a";
		}
		else {
			return formatAmountToString(convertedValue, false, forceFiatCurrency, forceBtcCurrency);
		}
	}

	// endregion convert

	// region percentage

	public static String formatPercentage(Double value, Integer decimals) {
		return formatPercentage(value, decimals, false);
	}

	/**
	 * Values of 1000 or more drop all decimals, so 1234.56 prints "+1,235%". A positive infinite
	 * value would format as "+∞%" and is returned as an empty string instead.
	 */
	public static String formatPercentage(Double value, Integer decimals, Boolean omitPlus) {

		if(value == null) {
			return "";
		}
		else if(value >= 1000) {
			decimals = 0;
		}
		String s = "";
		for(int i = 0; i < decimals; i++) {
			if(i == 0) {
				s += ".";
			}
			s += "0";
		}
		DecimalFormat df = new DecimalFormat("#,###,##0" + s);
		String plus = "";
		if(value >= 0 && !omitPlus) {
			plus = "+";
		}

		if((plus + df.format(value) + "%").equals("+∞%")) {
			return "";
		}

		return plus + df.format(value) + "%";
	}

	public static Double getPercentage(Coin coinCurrent, String lastLtString) {
		return getPercentage(coinCurrent, lastLtString,
				(MainApplication.getInstance().getPreferenceInterface().getCurrency())
		);
	}


	/**
	 * Period p reads the field price_change_p_percent through its getter; that USD-based change is
	 * the starting point for every case.
	 */
	public static Double getPercentage(Coin coinCurrent, String lastLtString,
	                                   String currencySymbol) {

		Double percentage = null;

		try {
			String fieldAsString = "price_change_" + lastLtString + "_percent";
			percentage =
					RealmReflectionUtil.getFieldThroughGetterAsDoubleWithNullTransform(coinCurrent,
							fieldAsString);

			if(percentage == null) {
				return null;
			}

			// A coin measured against itself has no relative change.
			if(coinCurrent.getSymbol().equals(currencySymbol)) {
				return 0d;
			}


			// Fiat targets skip this block and return the USD-based change unchanged.
			if(Constants.COIN_CURRENCY_LIST.contains(currencySymbol)) {

				if(currencySymbol.equals("BTC") || currencySymbol.equals("ETH")) {

					// BTC and ETH first try a precomputed field with a Btc or Eth suffix and fall
					// back to the computation below when it is null.
					if(currencySymbol.equals("BTC")) {
						Double percent =
								RealmReflectionUtil.getFieldThroughGetterAsDoubleWithNullTransform(
										coinCurrent,
										fieldAsString + "Btc");
						if(percent != null) {
							return percent;
						}
					}
					if(currencySymbol.equals("ETH")) {
						Double percent =
								RealmReflectionUtil.getFieldThroughGetterAsDoubleWithNullTransform(
										coinCurrent,
										fieldAsString + "Eth");
						if(percent != null) {
							return percent;
						}
					}
				}

				Coin coinToCompare = MainApplication.getInstance().getCoinsCopy(currencySymbol);

				// Recovers the compare coin's price at the start of the period: past = current *
				// 100 / (change + 100), e.g. price 55 with +10% gives 50.
				final double toBtcDay1 = (coinToCompare.getLast_price_usd() * 100) /
						(RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(
								coinToCompare, fieldAsString) + 100);

				// Past price ratio of the two coins, e.g. a coin at 120 with +20% (past price 100)
				// over 50 gives 2.
				final double toBtcDay2 =
						((coinCurrent.getLast_price_usd() * 100) / (percentage + 100)) / toBtcDay1;


				// Current ratio, e.g. 120 / 55 ≈ 2.1818.
				final double btcxtoBtc1 = coinCurrent.getLast_price_usd() / coinToCompare
						.getLast_price_usd();

				final double btcxtoBtc2 = toBtcDay2 - btcxtoBtc1;

				// Equals current ratio / past ratio - 1: (2 - 2.1818) / 2 * -1 ≈ 0.0909, returned
				// as about 9.09%.
				final double btcXToBtcXPercent = (btcxtoBtc2 / toBtcDay2) * -1;

				return btcXToBtcXPercent * 100;

			}
		}
		catch(Exception e) {
		}
		// Reached for fiat targets and when any step above throws; returns the USD-based change as
		// read.
		return percentage;
	}

	/**
	 * Two decimals, or none at 1000 or more; a "+" is prefixed for non-negative values, while
	 * DecimalFormat writes the minus itself.
	 */
	public static String formatPercentage(Double percentage, String lastLtString) {

		DecimalFormat df = new DecimalFormat("0.00");

		if(percentage == null) {
			return "n/a";
		}

		if(percentage >= 1000) {
			df = new DecimalFormat("0");
		}

		if(percentage == null) {
			return "n/a";
		}

		// treat tiny values as zero
		if(Math.abs(percentage) < 0.001) {
			// Zeroing keeps tiny negatives such as -0.0004 from printing as "-0.00%"; they print
			// "+0.00%".
			percentage = 0D;
		}

		return (percentage < 0 ? "" : "+") + df.format(percentage) + "%";
	}

	public static String formatPercentage(Coin coinCurrent, String lastLtString) {
		return formatPercentage(getPercentage(coinCurrent, lastLtString), lastLtString);
	}

	// endregion percentage

	// region converter helper

	public static String formatAmountToString(Double d) {
		return formatAmountToString(d, false, false, false);
	}

	public static String formatAmountToString(Double d, boolean isForCsv) {
		return formatAmountToString(d, isForCsv, false, false);
	}

	public static String formatAmountToString(Double d, boolean isForCsv, boolean forceFiat,
	                                          boolean forceBTC) {
		return formatAmountToString(d, isForCsv, forceFiat, forceBTC, null);
	}

	public static String formatAmountToString(Double d, boolean isForCsv, boolean forceFiat,
	                                          boolean forceBTC, Integer fixedDecimals) {
		return formatAmountToString(d, isForCsv, forceFiat, forceBTC, fixedDecimals, null);
	}

	/**
	 * Picks a scale, a decimal count and a symbol, then formats. The currency comes from forceBTC
	 * first, then the explicit argument, then the stored preference.
	 */
	public static String formatAmountToString(Double d, boolean isForCsv, boolean forceFiat,
	                                          boolean forceBTC, Integer fixedDecimals, String currency) {

		if(d == null) {
			return "n/a";
		}

		Double dDiv;
		String suffix;
		Integer decimals;
		Boolean extraSmallBtc;
		String currencyLocal = "";

		if(forceBTC) {
			currencyLocal = "BTC";
		}
		else if(currency == null) {
			currencyLocal =
					MainApplication.getInstance().getPreferenceInterface().getCurrency();
		}
		else {
			currencyLocal = currency;
		}

		extraSmallBtc = false;
		Boolean isFiat = true;
		if(forceFiat) {
			isFiat = true;
		}
		else {
			// Fiat means anything outside CRYPTO_CURRENCY_LIST, or anything at all when forceFiat
			// is set.
			isFiat = !Constants.CRYPTO_CURRENCY_LIST.contains(currencyLocal);
		}

		// billions
		if(Math.abs(d) >= 1000000000) {
			// Amounts of a billion or more are divided down with a B suffix, a million or more
			// with M; smaller amounts stay unscaled.
			dDiv = d / 1000000000;
			suffix = "B";
		}
		// millions
		else if(Math.abs(d) >= 1000000) {
			dDiv = d / 1000000;
			suffix = "M";
		}
		else if(Math.abs(d) >= 1000) {
			dDiv = d;
			suffix = "";
		}
		else {
			dDiv = d;
			suffix = "";
		}

		// Decimal rules apply in order, each later one overriding: 2 by default, 6 below 1, 0 when
		// the scaled value exceeds 999, 8 for unscaled BTC below 1, 9 for nonzero amounts below
		// 0.000001 (fiat) or 0.00000001 (crypto), 2 again for zero, then fixedDecimals if given.
		// Example: 2,500,000,000 gives 2.5 with B and 2 decimals, "2.50B"; 1,500 stays unscaled
		// with 0 decimals, "1,500"; 0.5 BTC gets 8, "0.50000000".
		decimals = 2;

		// if small amount
		if(Math.abs(d) < 1) {
			decimals = 6;
		}

		// Trillions Billions Millions overwrite for decimals display
		if(Math.abs(dDiv) > 999) {
			decimals = 0;
		}


		if(currencyLocal.equals("BTC") && suffix.equals("")) {
			if(Math.abs(dDiv) < 1) {
				decimals = 8;

			}
		}

		if((isFiat && Math.abs(d) < 0.000001 && d != 0)) {
			extraSmallBtc = true;
		}

		if((!isFiat && Math.abs(d) < 0.00000001 && d != 0)) {
			extraSmallBtc = true;
		}

		if((d == 0)) {
			decimals = 2;
		}


		if(extraSmallBtc) {
			decimals = 9;
		}

		// decide for user currency symbol or convert to fiat
		if(Constants.COIN_CURRENCY_LIST.contains(currencyLocal) && forceFiat) {
			currencyLocal = "USD";
		}

		String currencySymbol = Constants.CURRENCY_SYMBOLS.get(currencyLocal);

		// Currencies without a known symbol get their code and a space as prefix.
		if(currencySymbol == null) {
			currencySymbol = currencyLocal + " ";
		}


		// precise decimals override
		if(fixedDecimals != null) {
			decimals = fixedDecimals;
		}


		// decimal format
		String s = "";
		for(int i = 0; i < decimals; i++) {
			if(i == 0) {
				s += ".";
			}
			s += "0";
		}
		DecimalFormat dfBtc = new DecimalFormat("#,###,##0" + s);

		// build result
		String result;
		String dSign = "";
		// The sign is removed and written before the symbol, so the output reads minus, symbol,
		// digits rather than symbol, minus, digits.
		if(dDiv < 0) {
			dSign = "-";
			dDiv = dDiv * -1;
		}

		// CSV output omits the symbol but keeps the sign, grouping separators and suffix.
		result = dSign + ((isForCsv) ? ("") : (currencySymbol)) + "" + dfBtc.format(dDiv) + suffix;

		// return
		return result;
	}

	/**
	 * Same rules as the main overload for an explicit currency, without the CSV, forceFiat,
	 * forceBTC and fixed-decimal options.
	 */
	public static String formatAmountToString(Double d, String currency) {

		if(d == null) {
			return "n/a";
		}

		Double dDiv;
		String suffix;
		Integer decimals;
		Boolean extraSmallBtc;
		String currencyLocal = "";

		currencyLocal = currency;

		extraSmallBtc = false;
		Boolean isFiat = true;
		isFiat = !Constants.CRYPTO_CURRENCY_LIST.contains(currencyLocal);

		// billions
		if(Math.abs(d) >= 1000000000) {
			dDiv = d / 1000000000;
			suffix = "B";
		}
		// millions
		else if(Math.abs(d) >= 1000000) {
			dDiv = d / 1000000;
			suffix = "M";
		}
		else if(Math.abs(d) >= 1000) {
			dDiv = d;
			suffix = "";
		}
		else {
			dDiv = d;
			suffix = "";
		}

		decimals = 2;

		// if small amount
		if(Math.abs(d) < 1) {
			decimals = 6;
		}

		// Trillions Billions Millions overwrite for decimals display
		if(Math.abs(dDiv) > 999) {
			decimals = 0;
		}


		if(currencyLocal.equals("BTC") && suffix.equals("")) {
			if(Math.abs(dDiv) < 1) {
				decimals = 8;
			}
		}

		if((isFiat && Math.abs(d) < 0.000001 && d != 0)) {
			extraSmallBtc = true;
		}

		if((!isFiat && Math.abs(d) < 0.00000001 && d != 0)) {
			extraSmallBtc = true;
		}

		if((d == 0)) {
			decimals = 2;
		}


		if(extraSmallBtc) {
			decimals = 9;
		}

		// currency symbol
		String currencySymbol = Constants.CURRENCY_SYMBOLS.get(currencyLocal);

		if(currencySymbol == null) {
			currencySymbol = currencyLocal + " ";
		}


		// decimal format
		String s = "";
		for(int i = 0; i < decimals; i++) {
			if(i == 0) {
				s += ".";
			}
			s += "0";
		}
		DecimalFormat dfBtc = new DecimalFormat("#,###,##0" + s);

		// build result
		String result;
		String dSign = "";
		if(dDiv < 0) {
			dSign = "-";
			dDiv = dDiv * -1;
		}

		result = dSign + currencySymbol + "" + dfBtc.format(dDiv) + suffix;

		// return
		return result;
	}

	// endregion converter helper

}
