/*
 * Tests the portfolio screens against the signed-in account's holdings on the API server. hold
 * writes holdings into the user's settings, saves them, and waits until the server's portfolio has
 * that many entries. coins then takes each holding's price, value and period percent change from
 * the app's cached coins. assertPie and assertChart recompute, from those numbers, the pie total,
 * the top and worst performers, the profit lines and the chart header, then compare them with the
 * screen. The pie can still show an earlier range's stats, so assertPieShows retries assertPie
 * through waitFor. The other tests drive the add, edit and delete screens and the coin and
 * currency pickers, and hand each picker's result back with Ui.returnResult.
 */
package com.talrirex.coincodexapp.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.textfield.TextInputLayout;
import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.portfolioChart.PortfolioChartActivity;
import com.talrirex.coincodexapp.activities.portfolioPie.PortfolioPieActivity;
import com.talrirex.coincodexapp.activities.searchCoinAndCurrencyAndReturn.SearchCoinAndCurrencyAndReturn;
import com.talrirex.coincodexapp.activities.searchCoinAndReturn.SearchCoinAndReturn;
import com.talrirex.coincodexapp.activities.selectCoinToAdd.SelectCoinToAddActivity;
import com.talrirex.coincodexapp.adapters.SelectCoinsAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.market.Ui;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.Setting;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.RealmReflectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Portfolio: pie and stats, value chart, add, edit and delete a holding, pick its coin and the
// investment currency; the sums and profit/loss rules they show
@RunWith(RobolectricTestRunner.class)
public class PortfolioTest extends AppTest {

    // The account's holdings on the server
    private static JsonObject portfolio() {
        // Ui.api sends the app's access token, so this is the current account's portfolio object,
        // mapping each symbol to its quantity.
        return Ui.api("api/user").getAsJsonObject().getAsJsonObject("settings").getAsJsonObject("portfolio");
    }

    // Holdings put in as the app does (the user's settings, saved to the account)
    private static Map<String, Double> hold(Object... symbolsAndQuantities) {
        // LinkedHashMap keeps the argument order, so coins and the checks below iterate holdings
        // in the order given.
        Map<String, Double> holdings = new LinkedHashMap<>();
        Setting settings = MainApplication.getInstance().getUser_2().getSettings();
        // Arguments alternate symbol and quantity, and i steps by two over each pair. An odd count
        // throws ArrayIndexOutOfBoundsException. The Number cast accepts ints such as 2500 as well
        // as doubles.
        for (int i = 0; i < symbolsAndQuantities.length; i += 2) {
            holdings.put((String) symbolsAndQuantities[i], ((Number) symbolsAndQuantities[i + 1]).doubleValue());
            settings.addPortfolioItem((String) symbolsAndQuantities[i], holdings.get(symbolsAndQuantities[i]));
        }
        // One save after all items are added sends them together.
        MainApplication.getInstance().getPreferenceInterface().saveSettings();
        // The wait compares counts only, which works on a fresh account whose server portfolio
        // starts empty. A symbol repeated in the arguments collapses to one map entry, as it does
        // on the server.
        waitFor("the holdings saved", () -> portfolio().size() == holdings.size());
        pause(300);
        return holdings;
    }

    // The holdings' coins as the app has them: symbol -> {price, value, % change in the period}
    private static Map<String, double[]> coins(Map<String, Double> holdings, String period) {
        Map<String, double[]> coins = new LinkedHashMap<>();
        for (Map.Entry<String, Double> holding : holdings.entrySet()) {
            // Expected values use the app's own cached prices rather than the server's, so they
            // match the numbers the screen calculated from.
            Coin coin = MainApplication.getInstance().getCoinsCopy(holding.getKey());
            // Index 0 is the price, 1 is the value (price times quantity) and 2 is the percent
            // change read by field name. For example, period "7D" reads price_change_7D_percent,
            // and 3.5 ETH at 2000 gives a value of 7000.
            coins.put(holding.getKey(), new double[]{coin.getLast_price_usd(), coin.getLast_price_usd() * holding.getValue(),
                    RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(coin, "price_change_" + period + "_percent")});
        }
        return coins;
    }

    // The Portfolio tab's row of that coin
    private static View holdingRow(MainActivity main, String symbol) {
        // The search starts at position 1 because row 0 is the header, which holds the
        // fullscreen-chart button used elsewhere in this class.
        RecyclerView list = Ui.tab(main, 2).findViewById(R.id.recyclerPortfolioList);
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = Ui.row(list, i);
            // Ui.texts ends every text with " | ", so a symbol surrounded by bars matches exactly:
            // "| ETH |" does not match "| ETHW |". The symbol must not be the row's first text, or
            // no bar comes before it.
            if (Ui.texts(row).contains("| " + symbol + " |")) return row;
        }
        throw new AssertionError("no " + symbol + " in the portfolio list");
    }

    // Pie slices add up to the holdings' value; top/worst by % change, most/least profitable by gain in the period
    private static void assertPie(PortfolioPieActivity pie, Map<String, Double> holdings, String period) {
        // Single-pass maxima and minima; on a tie the earlier holding is kept.
        Map<String, double[]> coins = coins(holdings, period);
        String top = null, worst = null, most = null, least = null;
        double total = 0;
        for (Map.Entry<String, double[]> coin : coins.entrySet()) {
            double[] c = coin.getValue();
            total += c[1];
            if (top == null || c[2] > coins.get(top)[2]) top = coin.getKey();
            if (worst == null || c[2] < coins.get(worst)[2]) worst = coin.getKey();
            // Ranks by percent times current value. For example, 1000 at 10% scores 10000, which
            // beats 5000 at -2% scoring -10000.
            if (most == null || c[2] * c[1] > coins.get(most)[2] * coins.get(most)[1]) most = coin.getKey();
            if (least == null || c[2] * c[1] < coins.get(least)[2] * coins.get(least)[1]) least = coin.getKey();
        }
        double slices = 0;
        for (PieEntry slice : ((PieChart) pie.findViewById(R.id.pieChart)).getData().getDataSetByIndex(0).getValues()) slices += slice.getValue();
        // The tolerance is relative, 1e-5 of the total, so float rounding in the pie slices
        // passes.
        assertEquals(total, slices, total * 1e-5);
        assertEquals(" (" + CurrencyConverter.formatAmountToString(total) + ")", text(pie, R.id.textLineRangeValueCurrent));
        assertEquals(top, text(pie, R.id.textLineTopPerformerValue));
        assertEquals(" (" + CurrencyConverter.formatPercentage(coins.get(top)[2], 2) + ")", text(pie, R.id.textLineTopPerformerValueCurrent));
        assertEquals(worst, text(pie, R.id.textLineWorstPerformerValue));
        assertEquals(" (" + CurrencyConverter.formatPercentage(coins.get(worst)[2], 2) + ")", text(pie, R.id.textLineWorstPerformerValueCurrent));
        for (String[] line : new String[][]{{most, "most"}, {least, "least"}}) {
            double[] c = coins.get(line[0]);
            // The value before the period is value / (1 + p / 100), and the gain is the
            // difference. For example, a value of 1100 at 10% was 1000, so the gain is 100.
            String gain = " (" + CurrencyConverter.formatAmountToString(c[1] - c[1] / (1 + c[2] / 100)) + ")";
            assertEquals(line[0], text(pie, line[1].equals("most") ? R.id.textLineMostProfitableValue : R.id.textLineLeastProfitableValue));
            assertEquals(gain, text(pie, line[1].equals("most") ? R.id.textLineMostProfitableValueCurrent : R.id.textLineLeastProfitableValueCurrent));
        }
    }

    // The pie's threads of an earlier range may answer after a later one's: wait for the range's own stats
    private static void assertPieShows(PortfolioPieActivity pie, Map<String, Double> holdings, String period) {
        // Catching AssertionError turns the full check into a yes or no, so waitFor keeps retrying
        // until every stat matches this period at once.
        waitFor("the pie of " + period, () -> {
            try {
                assertPie(pie, holdings, period);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
    }

    /**
     * The chip index selects the range: the test shows 6 gives 365D and 0 gives 1D. The wait
     * requires the value line to be filled in.
     */
    private static void showRange(PortfolioPieActivity pie, int chip) {
        Ui.row(pie.findViewById(R.id.recyclerRange), chip).performClick();
        pause(300);
        waitFor("the pie's stats", () -> text(pie, R.id.textLineRangeValueCurrent).length() > 0);
    }

    @Test
    public void pieAndStatsForEachRange() {
        Ui.signInNew();
        MainActivity main = startApp();
        Map<String, Double> holdings = hold("BTC", 0.42, "ETH", 3.5, "ADA", 2500, "LINK", 80);
        Ui.tab(main, 2);
        main.findViewById(R.id.layoutPieButton).performClick();
        PortfolioPieActivity pie = next(main, PortfolioPieActivity.class);
        waitFor("the pie", () -> text(pie, R.id.textLineRangeValueCurrent).length() > 0);
        // The first range shown is the portfolio period stored in the preferences.
        assertPieShows(pie, holdings, MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio());
        showRange(pie, 6);
        assertPieShows(pie, holdings, "365D");
        showRange(pie, 0);
        assertPieShows(pie, holdings, "1D");
        // Picking 1D on the pie is also saved to the account, under
        // portfolio_selected_change_range.
        assertEquals("1D", Ui.api("api/user").getAsJsonObject().getAsJsonObject("settings").get("portfolio_selected_change_range").getAsString());
    }

    // Header: the holdings' value and their value-weighted % change in the chart's range; the chart sums the holdings
    private static void assertChart(PortfolioChartActivity chart, Map<String, Double> holdings, String period, double rate) {
        // The total is needed as the weight's denominator, so it is summed in a first pass. For
        // example, 7000 at 4% and 3000 at -2% give 2.8 - 0.6 = 2.2%.
        double total = 0, change = 0;
        for (double[] c : coins(holdings, period).values()) total += c[1];
        for (double[] c : coins(holdings, period).values()) change += c[2] * c[1] / total;
        // rate converts from USD: 1 for dollars, the fiat ratio for euros.
        assertEquals(CurrencyConverter.formatAmountToString(total * rate), text(chart, R.id.textToolbarPrice));
        assertEquals(" (" + CurrencyConverter.formatPercentage(change, 2) + ")", text(chart, R.id.textChangePercent));
        List<? extends Entry> points = ((LineChart) chart.findViewById(R.id.chartCoin)).getData().getDataSetByIndex(0).getValues();
        // The chart's last point must lie within 1% of the converted total.
        assertEquals(total * rate, points.get(points.size() - 1).getY(), total * rate * 0.01);
    }

    @Test
    public void portfolioChartFromThePortfolioHeader() {
        signIn("demo@talrirex.test", "demo1234");
        MainActivity main = startApp();
        Map<String, Double> holdings = new LinkedHashMap<>();
        // Holdings are read back from the server, so the expected sums follow whatever that
        // account holds.
        for (Map.Entry<String, JsonElement> e : portfolio().entrySet()) holdings.put(e.getKey(), e.getValue().getAsDouble());
        // Row 0 of the portfolio list is the header, which holds the fullscreen-chart button.
        View header = Ui.row(Ui.tab(main, 2).findViewById(R.id.recyclerPortfolioList), 0);
        header.findViewById(R.id.imageFullscreenGraph).performClick();
        PortfolioChartActivity chart = next(main, PortfolioChartActivity.class);
        LineChart line = chart.findViewById(R.id.chartCoin);
        waitFor("the chart", () -> line.getData() != null);
        assertChart(chart, holdings, MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio(), 1);
        // Like the market test, a reload is seen as a new data object replacing this reference.
        Object before = line.getData();
        // textButton2 selects the range the following check expects as "1D".
        chart.findViewById(R.id.textButton2).performClick();
        waitFor("the 24H chart", () -> line.getData() != before);
        assertChart(chart, holdings, "1D", 1);

        // In euros: every value at the euro rate
        MainApplication.getInstance().getPreferenceInterface().setCurrency("EUR");
        // The chart is reopened from the same header view so the new screen reads the euro
        // preference.
        header.findViewById(R.id.imageFullscreenGraph).performClick();
        PortfolioChartActivity euro = next(main, PortfolioChartActivity.class);
        waitFor("the chart", () -> ((LineChart) euro.findViewById(R.id.chartCoin)).getData() != null);
        assertChart(euro, holdings, MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio(),
                MainApplication.getInstance().getCurrencyFiatRatio("EUR").getRatio());
    }

    @Test
    public void addHolding() {
        Ui.signInNew();
        MainActivity main = startApp();
        Ui.tab(main, 2);
        main.findViewById(R.id.layoutPlusButton).performClick();
        SelectCoinToAddActivity select = next(main, SelectCoinToAddActivity.class);
        Ui.tap(select.findViewById(R.id.recyclerView), "Ethereum");
        AddToPortfolioActivity add = next(select, AddToPortfolioActivity.class);
        add.findViewById(R.id.buttonAddToPortfolio).performClick();
        // Adding with an empty quantity sets the field's error to a single space, which must be
        // exactly " ".
        assertEquals(" ", ((TextInputLayout) add.findViewById(R.id.text_input_layout_value)).getError().toString());
        ((EditText) add.findViewById(R.id.editTextQuantity)).setText("2");
        // The holdings line shows "= " and then 2 times the ETH price. For example, a price of
        // 2000 shows convertValueToString(4000).
        assertEquals("= " + CurrencyConverter.convertValueToString(2 * MainApplication.getInstance().getCoinsCopy("ETH").getLast_price_usd()),
                text(add, R.id.textViewHoldings));
        add.findViewById(R.id.buttonAddToPortfolio).performClick();
        assertEquals("Ethereum has been added to your portfolio", MainApplication.getInstance().getSnackbarMessage());
        // The add screen ends with RESULT_OK, and passing that result to the select screen makes
        // it finish too.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Ui.returnResult(add, select);
        assertTrue(select.isFinishing());
        // Exact == on doubles holds because 2 is stored exactly.
        waitFor("the holding saved", () -> portfolio().has("ETH") && portfolio().get("ETH").getAsDouble() == 2);

        // The same coin a second time is refused
        main.findViewById(R.id.layoutPlusButton).performClick();
        SelectCoinToAddActivity again = next(main, SelectCoinToAddActivity.class);
        Ui.tap(again.findViewById(R.id.recyclerView), "Ethereum");
        AddToPortfolioActivity twice = next(again, AddToPortfolioActivity.class);
        ((EditText) twice.findViewById(R.id.editTextQuantity)).setText("1");
        twice.findViewById(R.id.buttonAddToPortfolio).performClick();
        // Adding the same coin again shows the refusal on screen, and the add screen stays open.
        assertTrue(Ui.texts(twice), Ui.texts(twice).contains("This coin is already present in your portfolio"));
        assertFalse(twice.isFinishing());
    }

    // The holding's row menu of the Portfolio tab opens it for editing
    private static AddToPortfolioActivity editHolding(MainActivity main, String symbol) {
        holdingRow(main, symbol).findViewById(R.id.imageCoinMenu).performClick();
        // The row menu opens a popup attached to the main window, so the tap searches from its
        // decor view.
        Ui.tap(main.getWindow().getDecorView(), "Edit Holdings");
        return next(main, AddToPortfolioActivity.class);
    }

    @Test
    public void editHolding() {
        Ui.signInNew();
        MainActivity main = startApp();
        hold("ETH", 2);
        AddToPortfolioActivity edit = editHolding(main, "ETH");
        // The quantity 2 given to hold shows as "2", and the button reads "Save" when editing an
        // existing holding.
        assertEquals("2", text(edit, R.id.editTextQuantity));
        assertEquals("Save", text(edit, R.id.buttonAddToPortfolio));
        ((EditText) edit.findViewById(R.id.editTextQuantity)).setText("3.5");
        edit.findViewById(R.id.buttonAddToPortfolio).performClick();
        assertEquals("Successfully updated", MainApplication.getInstance().getSnackbarMessage());
        waitFor("the holding saved", () -> portfolio().get("ETH").getAsDouble() == 3.5);
    }

    @Test
    public void deleteHolding() {
        Ui.signInNew();
        MainActivity main = startApp();
        // A second holding lets the wait confirm that only ETH was removed.
        hold("ETH", 2, "BTC", 1);
        AddToPortfolioActivity edit = editHolding(main, "ETH");
        edit.findViewById(R.id.imageToolbarDelete).performClick();
        assertEquals("Item deleted", MainApplication.getInstance().getSnackbarMessage());
        assertTrue(edit.isFinishing());
        waitFor("the holding deleted", () -> !portfolio().has("ETH") && portfolio().has("BTC"));
    }

    @Test
    public void pickTheCoinBySearchAndTheInvestmentCurrency() {
        signIn("demo@talrirex.test", "demo1234");
        MainActivity main = startApp();
        Ui.tab(main, 2);
        main.findViewById(R.id.layoutPlusButton).performClick();
        SelectCoinToAddActivity select = next(main, SelectCoinToAddActivity.class);
        List<String> starred = new ArrayList<>(MainApplication.getInstance().getStarredCoinsSymbols());
        // Starred symbols sorted in reverse string order must head the selection list, with BTC
        // right after them.
        starred.sort((a, b) -> b.compareTo(a));
        List<String> shown = new ArrayList<>();
        for (Coin coin : ((SelectCoinsAdapter) ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter()).getItems()) shown.add(coin.getSymbol());
        assertEquals(starred, shown.subList(0, starred.size()));
        assertEquals("BTC", shown.get(starred.size()));

        select.findViewById(R.id.edittextSearch).performClick();
        SearchCoinAndReturn search = next(select, SearchCoinAndReturn.class);
        ((EditText) search.findViewById(R.id.edittextSearch)).setText("cardano");
        // Results for "cardano" must put ADA first. Tapping it sets the result's "symbol" extra.
        Ui.row(search.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("ADA", shadowOf(search).getResultIntent().getStringExtra("symbol"));
        Ui.returnResult(search, select);
        AddToPortfolioActivity add = next(select, AddToPortfolioActivity.class);
        assertEquals("Cardano (ADA)", text(add, R.id.editTextName));

        add.findViewById(R.id.editTextInitialInvestment).performClick();
        SearchCoinAndCurrencyAndReturn currency = next(add, SearchCoinAndCurrencyAndReturn.class);
        ((EditText) currency.findViewById(R.id.edittextSearch)).setText("Euro");
        // Search results arrive after typing, so the list is polled until "Euro" appears.
        waitFor("Euro found", () -> Ui.texts(currency.findViewById(R.id.recyclerView)).contains("Euro"));
        Ui.tap(currency.findViewById(R.id.recyclerView), "Euro");
        Ui.returnResult(currency, add);
        assertEquals("Euro", text(add, R.id.editTextInitialInvestment));
    }
}
