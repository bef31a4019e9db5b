/*
 * Tests the Portfolio tab at index 2 on an account made by newAccount from HOLDINGS. Expected
 * totals are recomputed by value() from the same Coin records and CurrencyConverter methods. Saved
 * account settings are read back from the server through setting(). Row 0 of the list is a header
 * holding the chart, the period chips and the sort controls. Holdings start at row 1, so three
 * holdings give four items.
 */
package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.PortfolioFragment;
import com.talrirex.coincodexapp.activities.portfolioPie.PortfolioPieActivity;
import com.talrirex.coincodexapp.activities.selectCoinToAdd.SelectCoinToAddActivity;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The Portfolio tab and its toolbar buttons: value, change, chart, periods, sort, currency
// cycle, add holding, per-holding menu, refresh and ad
@RunWith(RobolectricTestRunner.class)
public class PortfolioTabTest extends MainScreenTest {

    /**
     * Quantities must match the table in value(). Changing one without the other breaks every
     * total.
     */
    private static final String HOLDINGS = "{\"portfolio\":{\"BTC\":0.5,\"ETH\":2.0,\"SOL\":10.0},\"portfolio_selected_change_range\":\"7D\"}";

    /**
     * value(null) returns the holdings' summed USD worth. value(period) returns the worth-weighted
     * mean of each coin's change. Example: worths 100 and 300 with changes 10 and 2 give (1000 +
     * 600) / 400 = 4.
     */
    private static double value(String period) {
        double value = 0, change = 0;
        for (String[] holding : new String[][]{{"BTC", "0.5"}, {"ETH", "2.0"}, {"SOL", "10.0"}}) {
            Coin coin = coin(holding[0]);
            double worth = coin.getLast_price_usd() * Double.parseDouble(holding[1]);
            value += worth;
            if (period != null) change += worth * CurrencyConverter.getPercentage(coin, period, "USD");
        }
        return period == null ? value : change / value;
    }

    @Test
    public void valueChangeChartPeriodsSortAndCurrencyCycle() throws Exception {
        newAccount("portfolio", HOLDINGS);
        MainActivity main = startApp();
        PortfolioFragment portfolio = tab(main, 2);
        assertEquals("Portfolio", title(main));
        View screen = portfolio.getView();
        // The header total uses formatAmountToString in USD. The change uses formatPercentage with
        // 2, computed for the account's saved 7D period.
        assertEquals(CurrencyConverter.formatAmountToString(value(null), false, false, false, null, "USD"), text(screen, R.id.textCurrentPrice));
        assertEquals(CurrencyConverter.formatPercentage(value("7D"), 2), text(screen, R.id.textChangePercent));
        assertEquals("7D change", text(screen, R.id.textLastPeriod));

        // holdings by value, and the header chart summed from their histories
        RecyclerView list = list(portfolio, R.id.recyclerPortfolioList);
        // Row 1 being BTC assumes the server's prices make the half BTC the largest holding.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("BTC", text(row(list, 1), R.id.textSymbol));
        assertEquals(CurrencyConverter.convertValueToString(coin("BTC").getLast_price_usd() * 0.5, "USD"), text(row(list, 1), R.id.textHoldings));
        LineChart chart = row(list, 0).findViewById(R.id.chartCoin);
        waitFor("the portfolio chart", () -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getValues().size() > 1);

        // another chart period is kept on the account
        Object before = chart.getData();
        tapRow(row(list, 0).findViewById(R.id.recyclerRange), 2, 0);
        assertEquals("30D", prefs().getPeriodPortfolio());
        waitFor("the 1M chart", () -> chart.getData() != before);
        // Chip index 2 stores 30D locally and on the account.
        waitFor("the period saved", () -> setting("portfolio_selected_change_range").equals("30D"));
        // a period picked while another one's chart still loads is the one drawn
        Object month = chart.getData();
        RecyclerView range = row(list, 0).findViewById(R.id.recyclerRange);
        View threeMonths = row(range, 3), sixMonths = row(range, 4);
        threeMonths.performClick();
        sixMonths.performClick();
        waitFor("the 6M chart", () -> chart.getData() != month);
        List<Entry> points = chart.getData().getDataSetByIndex(0).getValues();
        assertTrue(points.get(points.size() - 1).getX() - points.get(0).getX() > 170 * 86400);

        // sort by coin
        click(row(list, 0).findViewById(R.id.layoutSortCoin));
        assertEquals("BTC", text(row(list, 1), R.id.textSymbol));
        assertEquals("ETH", text(row(list, 2), R.id.textSymbol));
        assertEquals("SOL", text(row(list, 3), R.id.textSymbol));
        click(row(list, 0).findViewById(R.id.layoutSortCoin));
        assertEquals("SOL", text(row(list, 1), R.id.textSymbol));

        // the currency button cycles USD, BTC, ETH
        click(screen.findViewById(R.id.imageChangeCurrency));
        assertEquals(CurrencyConverter.formatAmountToString(value(null) / coin("BTC").getLast_price_usd(), false, false, false, null, "BTC"),
                text(screen, R.id.textCurrentPrice));
        click(screen.findViewById(R.id.imageChangeCurrency));
        assertEquals(CurrencyConverter.formatAmountToString(value(null) / coin("ETH").getLast_price_usd(), false, false, false, null, "ETH"),
                text(screen, R.id.textCurrentPrice));
        click(screen.findViewById(R.id.imageChangeCurrency));
        assertEquals(CurrencyConverter.formatAmountToString(value(null), false, false, false, null, "USD"), text(screen, R.id.textCurrentPrice));
    }

    @Test
    public void toolbarButtonsHoldingMenuAddAndRefresh() throws Exception {
        newAccount("holdings", HOLDINGS);
        MainActivity main = startApp();
        PortfolioFragment portfolio = tab(main, 2);
        View screen = portfolio.getView();
        RecyclerView list = list(portfolio, R.id.recyclerPortfolioList);

        // hide and unhide, kept on the account
        click(main.findViewById(R.id.layoutHideButton));
        assertFalse(prefs().getShowPortfolio());
        assertEquals("Hidden", text(screen, R.id.textCurrentPrice));
        assertEquals("*****", text(row(list, 1), R.id.textHoldings));
        waitFor("hidden saved", () -> setting("show_portfolio_balance").equals("false"));
        click(main.findViewById(R.id.layoutUnhideButton));
        assertTrue(prefs().getShowPortfolio());
        assertEquals(CurrencyConverter.formatAmountToString(value(null), false, false, false, null, "USD"), text(screen, R.id.textCurrentPrice));
        waitFor("shown saved", () -> setting("show_portfolio_balance").equals("true"));
        click(main.findViewById(R.id.layoutPieButton));
        started(main, PortfolioPieActivity.class);
        click(main.findViewById(R.id.layoutPlusButton));
        assertTrue(started(main, SelectCoinToAddActivity.class).getBooleanExtra("portfolio", false));
        // Tapping the add button in row 3 opens the coin picker, like the toolbar plus, with the
        // portfolio extra set.
        tapRow(list, 3, R.id.buttonAddToPortfolioFromList);
        assertTrue(started(main, SelectCoinToAddActivity.class).getBooleanExtra("portfolio", false));

        // the first holding carries the portfolio ad
        assertEquals(app().getPortfolioAd().getLabel(), text(row(list, 1), R.id.textAdText));

        // a holding's menu: view, edit, remove
        tapRow(list, 1, R.id.layoutCoin);
        View menu = main.findViewById(R.id.layoutMenuThatSlidesIn);
        click(withText(menu, "View Coin"));
        assertEquals("BTC", started(main, CoinActivity.class).getStringExtra("symbol"));
        tapRow(list, 1, R.id.layoutCoin);
        click(withText(menu, "Edit Holdings"));
        Intent edit = started(main, AddToPortfolioActivity.class);
        assertEquals("BTC", edit.getStringExtra("symbol"));
        assertEquals(0.5, edit.getDoubleExtra("quantity", 0), 0);
        tapRow(list, 1, R.id.layoutCoin);
        click(withText(menu, "Remove from Portfolio"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("two holdings left", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("ETH", text(row(list, 1), R.id.textSymbol));
        waitFor("the removal saved", () -> !setting("portfolio").contains("BTC"));

        // pull to refresh
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        // After the refresh the list still holds three items, so the removed holding does not
        // return.
        portfolio.onRefresh();
        assertTrue(swipe.isRefreshing());
        waitFor("the refresh", () -> !swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
