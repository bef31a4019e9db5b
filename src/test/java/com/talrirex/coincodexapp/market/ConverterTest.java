/*
 * Tests the converter screen: keypad entry, deleting, swapping sides, choosing a side through the
 * search screen, live price updates, and the rate between two coins or fiat currencies. Expected
 * numbers are derived from coin USD prices held by the application and fiat ratios read from the
 * server's fiat-ratios endpoint. They are then formatted with CurrencyConverter, so the screen
 * text must match exactly.
 */
package com.talrirex.coincodexapp.market;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.searchCoinAndCurrencyAndReturn.SearchCoinAndCurrencyAndReturn;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.PreferenceInterface;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Converter and its conversion rule
@RunWith(RobolectricTestRunner.class)
public class ConverterTest extends AppTest {

    private static double price(String symbol) {
        return MainApplication.getInstance().getCoinsCopy(symbol).getLast_price_usd();
    }

    // Fiat units per US dollar, as the server gives them
    private static double ratio(String symbol) {
        // Scans the ratio array linearly; an unknown symbol fails the test with the symbol as the
        // message instead of returning a default.
        for (JsonElement ratio : Ui.api("api/fiat-ratios").getAsJsonArray()) {
            if (ratio.getAsJsonObject().get("symbol").getAsString().equals(symbol)) return ratio.getAsJsonObject().get("ratio").getAsDouble();
        }
        throw new AssertionError(symbol);
    }

    private static void keys(ConverterActivity converter, int... buttons) {
        for (int button : buttons) converter.findViewById(button).performClick();
    }

    // BTC to USD: 2, the decimal separator and 5 typed (shown as given), the 5 deleted, then the sides swapped
    private static void typeDeleteAndSwap(ConverterActivity converter, String typed) {
        double btc = price("BTC");
        keys(converter, R.id.buttonConverter2, R.id.buttonConverterDecimal, R.id.buttonConverter5);
        assertEquals(typed, text(converter, R.id.textValue1));
        // A fiat target uses formatValue with 2 and 2. For example, with BTC at 40000 the 2.5
        // typed gives 100000.
        assertEquals(CurrencyConverter.formatValue(2.5 * btc, 2, 2), text(converter, R.id.textValue2));
        keys(converter, R.id.buttonConverterDelete);
        assertEquals(CurrencyConverter.formatValue(2 * btc, 2, 2), text(converter, R.id.textValue2));
        converter.findViewById(R.id.layoutInvert).performClick();
        // After the swap the input is USD and the target is BTC, so the value is divided by the
        // price and shown with 6 decimals.
        assertEquals(CurrencyConverter.formatValue(2 / btc, 6, 2), text(converter, R.id.textValue2));
    }

    // Picks a side's coin or currency by searching its name
    private static void pick(ConverterActivity converter, int side, String name) {
        // Opens the search screen for the tapped side, types the name, waits for a row with
        // exactly that text, taps it and passes the result back to the converter.
        converter.findViewById(side).performClick();
        SearchCoinAndCurrencyAndReturn search = next(converter, SearchCoinAndCurrencyAndReturn.class);
        ((EditText) search.findViewById(R.id.edittextSearch)).setText(name);
        // Matching "| name |" in the text dump requires the name as a whole cell, not as a prefix
        // of a longer one.
        waitFor(name + " found", () -> Ui.texts(search).contains("| " + name + " |"));
        Ui.tap(search.findViewById(R.id.recyclerView), name);
        Ui.returnResult(search, converter);
    }

    @Test
    public void convertWithKeypadPickSwapAndLivePrices() {
        MainActivity main = startApp();
        main.findViewById(R.id.layoutMenuButtonConverter).performClick();
        ConverterActivity converter = next(main, ConverterActivity.class);
        double btc = price("BTC");
        assertEquals("BTC", text(converter, R.id.textCoin1));
        assertEquals("USD", text(converter, R.id.textCoin2));
        // The default pair is BTC to USD, and before any input the result shows the worth of one
        // BTC.
        assertEquals(CurrencyConverter.formatValue(btc, 2, 2), text(converter, R.id.textValue2));

        typeDeleteAndSwap(converter, "2.5");
        assertEquals("USD", text(converter, R.id.textCoin1));

        // Ethereum, also a display currency, is listed once as its coin and converts at its price
        pick(converter, R.id.layoutCoin2, "Ethereum");
        // The pick is read back from preferences, which is what carries it over to the next visit.
        assertEquals("ETH", MainApplication.getInstance().getPreferenceInterface().getConverterCoin2());
        assertEquals(CurrencyConverter.formatValue(2 / price("ETH"), 6, 2), text(converter, R.id.textValue2));

        // The second side becomes a coin picked by search (and stays for the next visit); its price changes live
        pick(converter, R.id.layoutCoin2, "Orbit Chain");
        assertEquals("ORBT", MainApplication.getInstance().getPreferenceInterface().getConverterCoin2());
        double orbit = price("ORBT");
        assertEquals(CurrencyConverter.formatValue(2 / orbit, 6, 2), text(converter, R.id.textValue2));
        try {
            // Doubling the price halves what 2 USD buys: 2 / (2p) = 1 / p. With p = 0.5 the result
            // goes from 4 to 2. The finally block restores the server price whether or not the
            // wait succeeds.
            server.updatePrice("ORBT", orbit * 2);
            waitFor("the new price", () -> text(converter, R.id.textValue2).equals(CurrencyConverter.formatValue(1 / orbit, 6, 2)));
        } finally {
            server.updatePrice("ORBT", orbit);
        }
    }

    // A device whose decimal separator is the comma (and the dot groups digits): typing, deleting and swapping
    @Test
    @Config(qualifiers = "de-rDE")
    public void decimalCommaOfTheDevice() {
        startApp();
        // Builds the converter directly under a German locale, where the typed decimal appears as
        // a comma.
        typeDeleteAndSwap(Robolectric.buildActivity(ConverterActivity.class).setup().get(), "2,5");
    }

    @Test
    public void conversionRule() {
        startApp();
        PreferenceInterface prefs = MainApplication.getInstance().getPreferenceInterface();
        String[][] pairs = {{"BTC", "EUR"}, {"EUR", "BTC"}, {"EUR", "GBP"}, {"ETH", "BTC"}, {"ETH", "ETH"}};
        // One unit of the first symbol in the second: coin to fiat multiplies the USD price by the
        // fiat ratio, fiat to coin is the inverse, fiat to fiat divides the ratios, coin to coin
        // divides the prices, and a symbol to itself is 1. For example, BTC at 40000 with an EUR
        // ratio of 0.9 gives 36000.
        double[] rates = {price("BTC") * ratio("EUR"), 1 / (ratio("EUR") * price("BTC")), ratio("GBP") / ratio("EUR"),
                price("ETH") / price("BTC"), 1};
        for (int i = 0; i < pairs.length; i++) {
            prefs.setConverterCoin1(pairs[i][0]);
            prefs.setConverterCoin2(pairs[i][1]);
            // A new activity for each pair reads both sides from the preferences set just above.
            ConverterActivity converter = Robolectric.buildActivity(ConverterActivity.class).setup().get();
            assertEquals(CurrencyConverter.formatAmountToString(1.0, pairs[i][0]) + " = " + CurrencyConverter.formatAmountToString(rates[i], pairs[i][1]),
                    text(converter, R.id.textConverterValueOfBoth));
            keys(converter, R.id.buttonConverter3);
            // Any three-letter symbol other than BTC and ETH counts as fiat, so the ETH/ETH case
            // is treated as a coin.
            boolean fiat = pairs[i][1].length() == 3 && !pairs[i][1].equals("BTC") && !pairs[i][1].equals("ETH");
            // Fiat results above 1 get 2 decimals and everything else gets 6. For example, 3 EUR
            // at a GBP rate of 0.85 gives 2.55 with 2 decimals, while 3 EUR in BTC is tiny and
            // gets 6.
            assertEquals(CurrencyConverter.formatValue(3 * rates[i], fiat && 3 * rates[i] > 1 ? 2 : 6, 2), text(converter, R.id.textValue2));
        }
    }
}
