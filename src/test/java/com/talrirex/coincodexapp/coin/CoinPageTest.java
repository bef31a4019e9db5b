/*
 * Drives the coin page through Robolectric as a user would and checks each shown text against
 * values worked out independently from the stored coins, the server's JSON answers and the same
 * formatting helpers the page uses, so what is checked is the numbers and which formatter and
 * arguments are chosen. Most tests open a page with open(symbol), read views by id, click them,
 * then check the intent that followed or the preference that changed. Live updates come through
 * the ticker and are awaited with waitFor; the test that pushes a price puts the old one back in a
 * finally block. The sign-in tests each use a new address built from System.nanoTime, so each
 * starts from an account with no watchlist or holdings of its own.
 */
package com.talrirex.coincodexapp.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.description.DescriptionActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

// The coin page's header and General tab: header, live price, display currency,
// details, range table and its explanations, description, links, star, share, options, holding, alert, converter,
// sponsored lines, the two dead rows; and the rules under them (conversions, relative changes, low/high values)
@RunWith(RobolectricTestRunner.class)
public class CoinPageTest extends CoinPageSteps {

    // Change of a coin against another one over the same period, from both changes in USD
    static double against(double change, double otherChange) {
        // both changes are percents over the same period, so each price moved by the factor 1 +
        // change/100 and the coin's price in the other coin moved by their quotient; e.g. change
        // 10 against other 5 gives (110/105 − 1)·100 ≈ 4.76, not 5, and equal changes give 0
        return ((100 + change) / (100 + otherChange) - 1) * 100;
    }

    /**
     * the resource id the ImageView's current drawable was created from, read through
     * Robolectric's shadow, so a test can compare it with an R.drawable id instead of comparing
     * images
     */
    static int drawable(CoinActivity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensFromTheCoinsTabWithItsHeader() {
        // the header shows USD and the 24H change by default, plus a BTC line and an ETH line
        // under the price
        CoinActivity page = open("ETH");
        Coin eth = coin("ETH"), btc = coin("BTC");
        assertEquals("Ethereum", text(page, R.id.textToolbarTitle));
        assertEquals(CurrencyConverter.convertValueToString(eth.getLast_price_usd(), "USD"), text(page, R.id.textCurrentPrice));
        assertEquals(CurrencyConverter.formatPercentage(eth.getPrice_change_1D_percent(), 2, false), text(page, R.id.textChangePercent));
        assertEquals("24H change", text(page, R.id.textLastPeriod));
        // the BTC line is the ratio of the two USD prices, e.g. 3000 / 60000 = 0.05 BTC
        assertEquals(CurrencyConverter.formatAmountToString(eth.getLast_price_usd() / btc.getLast_price_usd(), "BTC"), text(page, R.id.textBitcoinValue));
        // unlike the header change above, this percentage uses the two-argument formatPercentage,
        // so a change in that formatting shows here
        assertEquals(CurrencyConverter.formatPercentage(against(eth.getPrice_change_1D_percent(), btc.getPrice_change_1D_percent()), 2),
                text(page, R.id.textBitcoinPercent));
        // on Ethereum's own page the ETH line is exactly one
        assertEquals(CurrencyConverter.formatAmountToString(1.0, "ETH"), text(page, R.id.textEthereumValue));
        // a gray star: the coin is not starred when the page opens
        assertEquals(R.drawable.star_gray_full, drawable(page, R.id.imageStarred));
    }

    @Test
    public void aCoinNotStoredYetIsFetchedAndThePageCloses() {
        MainActivity main = startApp();
        // ORBT is removed from the local Realm inside a transaction, so the page starts with no
        // stored coin for that symbol
        Realm realm = app().getRealmInterface().getRealm();
        realm.beginTransaction();
        realm.where(Coin.class).equalTo("symbol", "ORBT").findAll().deleteAllFromRealm();
        realm.commitTransaction();
        // started straight from an intent with the symbol extra, since the list has no row left to
        // tap for a deleted coin
        CoinActivity page = Robolectric.buildActivity(CoinActivity.class, new Intent(main, CoinActivity.class).putExtra("symbol", "ORBT")).setup().get();
        // with no stored coin the page is already finishing right after setup
        assertTrue(page.isFinishing());
        // yet the coin is fetched and stored afterwards; waitFor polls until it is found
        waitFor("the coin fetched", () -> coin("ORBT") != null);
    }

    /**
     * reads the TextView's current text and hands it to the overload below
     */
    static boolean coloured(CoinActivity page, int id, int color) {
        return coloured(page, ((TextView) page.findViewById(id)).getText(), color);
    }

    /**
     * true only for a Spanned text carrying at least one ForegroundColorSpan of exactly that
     * colour; a plain String always gives false, which is how the tests tell a highlighted price
     * from the plain one
     */
    static boolean coloured(CoinActivity page, CharSequence shown, int color) {
        if (!(shown instanceof Spanned)) return false;
        for (ForegroundColorSpan span : ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class)) {
            // the colour resource is resolved through the page's resources, so the comparison is
            // between ARGB values, not resource ids
            if (span.getForegroundColor() == page.getResources().getColor(color)) return true;
        }
        return false;
    }

    /**
     * the first colour of the chart's last data set, the same set line() reads points from; it
     * throws if the chart has no data yet
     */
    static int lineColor(CoinActivity page) {
        LineChart chart = page.findViewById(R.id.chartCoin);
        return ((LineDataSet) chart.getData().getDataSetByIndex(chart.getData().getDataSetCount() - 1)).getColors().get(0);
    }

    @Test
    public void livePriceFromTheTickerRepaintsTheHeaderAndTheChart() {
        CoinActivity page = open("ADA");
        // the user has picked another range first
        chip(page, "7D");
        // the 7D chart has loaded once its points span more than six days in seconds (6 × 86400 =
        // 518400)
        waitFor("the 7D chart", () -> line(page) != null && span(page) > 6 * 86400);
        Coin ada = coin("ADA");
        // before is kept so the finally block can put the price back
        double before = ada.getLast_price_usd(), change = ada.getPrice_change_7D_percent();
        // a price that turns the 7-day change the other way
        double price = before / (1 + change / 100) * (change < 0 ? 1.05 : 0.95);
        String now = CurrencyConverter.convertValueToString(price, "USD");
        // the line colour expected after the update: green when the old change was negative, since
        // the new price is above the start of the range
        int color = page.getResources().getColor(change < 0 ? R.color.colorChartGreenLine : R.color.colorChartRedLine);
        // the chart must not already be in that colour, so the later wait for it proves it was
        // drawn again
        assertNotEquals(color, lineColor(page));
        // the new price reaches the page through the app's websocket, read by reflection from its
        // field, so nothing is sent until that client is open
        waitFor("the ticker", () -> ReflectionHelpers.getField(app(), "webSocketClient") != null
                && ReflectionHelpers.<WebSocketClient>getField(app(), "webSocketClient").isOpen());
        // the changed digits show in green (up) or red (down) for half a second, caught as they are set (a busy
        // machine may run the colouring and its end in one turn of the looper)
        int digits = change < 0 ? R.color.colorV2green : R.color.colorV2red;
        // one-element arrays and a list let the anonymous watcher record what it sees for the test
        // thread to read
        boolean[] colouredShown = {false};
        List<String> colouredTexts = new ArrayList<>();
        ((TextView) page.findViewById(R.id.textCurrentPrice)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // |= keeps the flag set once any text carried the expected colour, even if the
                // plain text has replaced it before the test thread polls
                colouredShown[0] |= coloured(page, text, digits);
                // every highlighted text is recorded in order, so the first one after the second
                // update can be found by its index
                if (coloured(page, text, R.color.colorV2green) || coloured(page, text, R.color.colorV2red)) colouredTexts.add(text.toString());
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        try {
            server.updatePrice("ADA", price);
            waitFor("the new price coloured", () -> colouredShown[0]);
            // both the header and the Price line show the new USD price
            assertEquals(now, text(page, R.id.textCurrentPrice));
            assertEquals(now, text(page, R.id.textLinePrice));
            // the highlight ends by itself; this waits until the header shows no span of that
            // colour
            waitFor("the plain new price", () -> !coloured(page, R.id.textCurrentPrice, digits));
            // compared with the stored coin read again after the update, not with the 7D change
            // read before it
            assertEquals(CurrencyConverter.formatPercentage(coin("ADA").getPrice_change_7D_percent(), 2, false), text(page, R.id.textChangePercent));
            // the chart is drawn again: its colour follows the new change
            waitFor("the chart in the new colour", () -> lineColor(page) == color);
            // a change inside the digits shows them in their places: the changed part runs from the first changed digit on
            char last = now.charAt(now.length() - 1), digit = '0';
            while (digit == last || digit == now.charAt(now.length() - 2)) digit++;
            String inside = now.substring(0, now.length() - 2) + digit + last;
            // index the next highlighted text will take in the list
            int shown = colouredTexts.size();
            // every character but digits and dots is stripped, so the shown text parses back to a
            // number
            server.updatePrice("ADA", Double.parseDouble(inside.replaceAll("[^0-9.]", "")));
            waitFor("the price changed inside", () -> colouredTexts.size() > shown);
            // the first highlighted text after this update must be the whole new price, the digits
            // staying in their places
            assertEquals(inside, colouredTexts.get(shown));
        } finally {
            // the server's ADA price goes back to the one the test started with, even when an
            // assertion fails
            server.updatePrice("ADA", before);
        }
    }

    @Test
    public void displayCurrencyCyclesThroughBtcAndEth() {
        CoinActivity page = open("ETH");
        Coin eth = coin("ETH"), btc = coin("BTC");
        // each tap on the currency icon moves the page's temporary currency one step: BTC, then
        // ETH, then back to the user's own
        click(page, R.id.imageChangeCurrency);
        assertEquals("BTC", prefs().getCurrencyTemp());
        String inBtc = CurrencyConverter.formatAmountToString(eth.getLast_price_usd() / btc.getLast_price_usd(), "BTC");
        assertEquals(inBtc, text(page, R.id.textCurrentPrice));
        assertEquals(inBtc, text(page, R.id.textLinePrice));
        // shown in BTC, the change is the one relative to BTC
        assertEquals(CurrencyConverter.formatPercentage(against(eth.getPrice_change_1D_percent(), btc.getPrice_change_1D_percent()), 2, false),
                text(page, R.id.textChangePercent));
        // the range table's first title stays ETH/USD while the header shows BTC
        assertEquals("ETH/USD", text(page, R.id.textTitleAllRange));
        // leaving the page and coming back keeps the page's currency
        controller.pause().resume();
        assertEquals("BTC", prefs().getCurrencyTemp());
        assertEquals(inBtc, text(page, R.id.textCurrentPrice));

        click(page, R.id.imageChangeCurrency);
        assertEquals("ETH", prefs().getCurrencyTemp());
        // Ethereum shown in ETH is exactly one
        assertEquals(CurrencyConverter.formatAmountToString(1.0, "ETH"), text(page, R.id.textCurrentPrice));
        click(page, R.id.imageChangeCurrency);
        assertEquals("", prefs().getCurrencyTemp());
        // the third tap brings back the USD price
        assertEquals(CurrencyConverter.convertValueToString(eth.getLast_price_usd(), "USD"), text(page, R.id.textCurrentPrice));
    }

    @Test
    public void generalTabShowsTheDetailsAndTheRangeBars() throws Exception {
        CoinActivity page = open("LINK");
        Coin link = coin("LINK");
        // the server's details are asked for by shortname, not by symbol
        JSONObject details = details("chainlink");
        double total = Double.parseDouble(details.getString("total_supply"));
        assertEquals(CurrencyConverter.formatAmountToString(total, true, false, false), text(page, R.id.textLineTotalSupply));
        // circulating supply as a share of the total, e.g. 500 of 1000 gives 50.00%, shown in
        // brackets after a space
        assertEquals(" (" + CurrencyConverter.formatPercentage(link.getSupply() / total * 100, 2, true) + ")", text(page, R.id.textLineSupplyPercent));
        assertEquals("Ethereum", text(page, R.id.textLinePlatform));
        // a literal expected ICO price of 0.11 USD, formatted with two decimals
        assertEquals(CurrencyConverter.formatAmountToString(0.11, false, false, false, 2, "USD"), text(page, R.id.textIcoPrice));
        assertEquals(DateConverter.getFormattedDateFromString(details.getString("release_date"), "yyyy-MM-dd", "MMM d, yyyy"), text(page, R.id.textReleaseDate));
        JSONObject initial = details.getJSONObject("initial_data_ico");
        // return as a multiple of the ICO price, e.g. 15 / 0.11 ≈ 136.36, shown as that value
        // followed by "x USD"
        assertEquals(CurrencyConverter.formatValue(link.getLast_price_usd() / initial.getDouble("price_usd"), 2) + "x USD", text(page, R.id.textRoiCurrency));
        JSONObject ath = details.getJSONObject("ath_data");
        assertEquals(CurrencyConverter.convertValueToString(ath.getDouble("ath_usd"), "USD"), text(page, R.id.textLineAth));
        // distance from the all-time high: price 20 against a high of 50 gives 40 − 100 = −60.00%
        assertEquals(" (" + CurrencyConverter.formatPercentage(link.getLast_price_usd() / ath.getDouble("ath_usd") * 100 - 100, 2) + ")",
                text(page, R.id.textLineAthPercent));
        assertEquals(DateConverter.getFormattedDateFromString(ath.getString("ath_usd_date"), "yyyy-MM-dd", "MMM d, yyyy"), text(page, R.id.textLineAthDate));
        assertEquals(CurrencyConverter.convertValueToString(details.getDouble("cycle_low_usd"), "USD"), text(page, R.id.textLineCicleLow));
        assertEquals(CurrencyConverter.convertValueToString(details.getDouble("cycle_high_usd"), "USD"), text(page, R.id.textLineCicleHigh));
        // dominance: market cap (supply × price) as a percent of the app's total market cap
        assertEquals(CurrencyConverter.formatPercentage(link.getSupply() * link.getLast_price_usd() / app().getMetadataCopy().getTotal_market_cap() * 100, 2, true),
                text(page, R.id.textLineDominance));
        // 24-hour and 52-week range: low and high of the 1D and 365D ranges
        JSONObject ranges = details.getJSONObject("ranges");
        // 24-hour range from the 1D low and high, then the 52-week range from the 365D ones
        assertEquals(CurrencyConverter.convertValueToString(ranges.getJSONObject("1D").getDouble("min"), "USD"), text(page, R.id.textMin24Range));
        assertEquals(CurrencyConverter.convertValueToString(ranges.getJSONObject("1D").getDouble("max"), "USD"), text(page, R.id.textMax24Range));
        assertEquals(CurrencyConverter.convertValueToString(ranges.getJSONObject("365D").getDouble("min"), "USD"), text(page, R.id.textMin52Range));
        assertEquals(CurrencyConverter.convertValueToString(ranges.getJSONObject("365D").getDouble("max"), "USD"), text(page, R.id.textMax52Range));
    }

    @Test
    public void rangeTableShowsEachPeriodAgainstUsdBtcAndUsdtAndOpensTheConverter() {
        CoinActivity page = open("ETH");
        Coin eth = coin("ETH"), btc = coin("BTC");
        // on Ethereum's page the second column compares with BTC and the ETH column's title is
        // gone
        assertEquals("ETH/BTC", text(page, R.id.textTitleAllRangeBtc));
        assertEquals(View.GONE, page.findViewById(R.id.textTitleAllRangeEth).getVisibility());
        // rows are the 1D, 7D and 1Y periods; columns are USD, BTC and USDT, in the same order as
        // changes below
        int[][] cells = {{R.id.text1DAllRange, R.id.text1DAllRangeBtc, R.id.text1DAllRangeUsdt},
                {R.id.text7DAllRange, R.id.text7DAllRangeBtc, R.id.text7DAllRangeUsdt},
                {R.id.text1YAllRange, R.id.text1YAllRangeBtc, R.id.text1YAllRangeUsdt}};
        double[][] changes = {{eth.getPrice_change_1D_percent(), btc.getPrice_change_1D_percent()},
                {eth.getPrice_change_7D_percent(), btc.getPrice_change_7D_percent()},
                {eth.getPrice_change_365D_percent(), btc.getPrice_change_365D_percent()}};
        for (int i = 0; i < cells.length; i++) {
            // the USDT column shows the same text as the USD one
            String usd = CurrencyConverter.formatPercentage(changes[i][0], 2, true);
            assertEquals(usd, text(page, cells[i][0]));
            assertEquals(usd, text(page, cells[i][2]));
            // the BTC column is the change relative to BTC over the same period
            assertEquals(CurrencyConverter.formatPercentage(against(changes[i][0], changes[i][1]), 2, true), text(page, cells[i][1]));
            // USD cells are green for a change of zero or more and red below zero
            assertEquals(page.getResources().getColor(changes[i][0] >= 0 ? R.color.colorV2green : R.color.colorV2red),
                    ((TextView) page.findViewById(cells[i][0])).getCurrentTextColor());
        }
        // tapping the ETH/BTC title opens the converter on that pair
        click(page, R.id.textTitleAllRangeBtc);
        started(page, ConverterActivity.class.getName());
        assertEquals("ETH", prefs().getConverterCoin1());
        assertEquals("BTC", prefs().getConverterCoin2());
    }

    @Test
    public void rangeBarsExplainThemselves() {
        CoinActivity page = open("BTC");
        View menu = page.findViewById(R.id.layoutMenuThatSlidesIn);
        // tapping a range bar opens the slide-in menu with that range's title and texts
        click(page, R.id.layout24);
        assertNotNull(find(menu, page.getString(R.string._24_hour_range)));
        assertNotNull(find(menu, page.getString(R.string.price_range_in_the_last_1_hour)));
        assertNotNull(find(menu, page.getString(R.string.current_price)));
        // the same menu is then filled for the 52-week bar
        click(page, R.id.layout52);
        assertNotNull(find(menu, page.getString(R.string._52_week_range)));
        assertNotNull(find(menu, page.getString(R.string.price_range_in_the_last_24_hours)));
    }

    @Test
    public void aboutOpensTheWholeDescription() throws Exception {
        CoinActivity page = open("BTC");
        String html = details("bitcoin").getString("description");
        // the About line shows the start of the description as text
        assertTrue(text(page, R.id.textLineAbout).startsWith("Bitcoin is the first decentralized"));
        click(page, R.id.textLineAbout);
        Intent intent = started(page, DescriptionActivity.class.getName());
        // the whole HTML description travels in the data extra
        assertEquals(html, intent.getStringExtra("data"));
        DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        // and the description screen loads it into its WebView as data with a base URL
        assertEquals(html, shadowOf((android.webkit.WebView) description.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void usefulLinksOpenInTheBrowser() throws Exception {
        CoinActivity page = open("BTC");
        JSONObject details = details("bitcoin");
        click(page, R.id.layoutLineWebsite);
        // the website row opens a view intent on the server's website address
        assertEquals(details.getString("website"), started(page, Intent.ACTION_VIEW).getDataString());
        click(page, R.id.layoutLineTwitter);
        assertEquals(details.getJSONObject("social").getString("twitter"), started(page, Intent.ACTION_VIEW).getDataString());
        // no Facebook link for this coin, so its row is hidden
        assertEquals(View.GONE, page.findViewById(R.id.layoutLineFacebook).getVisibility());
        // two explorers: a menu of them
        click(page, R.id.layoutLineExplorer);
        JSONArray socials = details.getJSONArray("socials");
        JSONObject explorer = null;
        // the last social entry named explorer is used; its label is what the menu shows for it
        for (int i = 0; i < socials.length(); i++) {
            if (socials.getJSONObject(i).getString("name").equals("explorer")) explorer = socials.getJSONObject(i);
        }
        click(withText(page.findViewById(R.id.layoutMenuThatSlidesIn), explorer.getString("label")));
        assertEquals(explorer.getString("value"), started(page, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void starAsksToSignInThenKeepsTheWatchlist() throws Exception {
        CoinActivity page = open("DOGE");
        click(page, R.id.imageStarred);
        // signed out, the star opens the login screen with askToLogin set
        Intent login = started(page, "com.talrirex.coincodexapp.activities.login.LoginActivity");
        assertTrue(login.getBooleanExtra("askToLogin", false));
        signIn("star-" + System.nanoTime() + "@talrirex.test", null);
        click(page, R.id.imageStarred);
        // the star turns yellow at once, before the server has saved anything
        assertEquals(R.drawable.star_yellow, drawable(page, R.id.imageStarred));
        // the watchlist is read back from the server as JSON text, where the symbol appears in
        // quotes
        waitFor("the watchlist saved", () -> watchlist().contains("\"DOGE\""));
        click(page, R.id.imageStarred);
        assertEquals(R.drawable.star_gray_full, drawable(page, R.id.imageStarred));
        // after the second tap the app no longer counts the coin as starred
        assertFalse(app().isCoinStarred("DOGE"));
        waitFor("the watchlist saved", () -> !watchlist().contains("\"DOGE\""));
    }

    /**
     * the signed-in user's watchlist from the server as JSON text; a checked exception becomes an
     * AssertionError, so it can be called inside the lambdas given to waitFor
     */
    static String watchlist() {
        try {
            return new JSONObject(http("GET", "api/user", prefs().getAccessToken(), null)).getJSONObject("settings").getJSONArray("watchlist").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shareSendsTheCoinsAddress() {
        CoinActivity page = open("BTC");
        assertEquals("Share Bitcoin", text(page, R.id.textLineShare));
        click(page, R.id.layoutLineShare);
        // the share goes through a chooser, which wraps the share intent as EXTRA_INTENT
        Intent chooser = started(page, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://talrirex.com/crypto/bitcoin/", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void optionsMenuOffersTheCoinsActionsAndItsAd() throws Exception {
        CoinActivity page = open("BTC");
        // the ad text is asked of the server directly, to look for it in the menu
        String ad = new JSONObject(http("GET", "api/coins/BTC/ad", null, null)).getString("text");
        click(page, R.id.imageCoinHiddenMenu);
        View menu = page.findViewById(R.id.layoutMenuThatSlidesIn);
        for (String item : new String[]{"Options", "Add to Portfolio", "Set Alert", "Converter", "Share Bitcoin"}) {
            assertNotNull(item, find(menu, item));
        }
        // the ad line shows up later than the fixed items, so it is waited for
        waitFor("the ad line", () -> find(menu, ad) != null);
        click(withText(menu, "Converter"));
        started(page, ConverterActivity.class.getName());
        // the menu is opened again before choosing the share item
        click(page, R.id.imageCoinHiddenMenu);
        click(withText(menu, "Share Bitcoin"));
        started(page, Intent.ACTION_CHOOSER);
    }

    // An account of its own with these holdings, signed in
    static void signInHolding(String portfolio) throws Exception {
        // a new account each time: a login with a social token for a new address, a settings
        // update with the portfolio JSON, then the app signs in with that address
        String email = "holder-" + System.nanoTime() + "@talrirex.test";
        String token = new JSONObject(http("POST", "api/login/google", null,
                new JSONObject().put("token", ApiServer.socialToken("google", email)).toString())).getString("token");
        // portfolio is raw JSON put straight into the body, e.g. {"BTC":1}
        http("PUT", "api/user/settings", token, "{\"portfolio\":" + portfolio + "}");
        signIn(email, null);
    }

    @Test
    public void addToPortfolioAddsOrEditsTheHolding() throws Exception {
        CoinActivity page = open("ETH");
        click(page, R.id.layoutLineAddToPortfolio);
        // signed out, the line first opens the login screen
        started(page, "com.talrirex.coincodexapp.activities.login.LoginActivity");
        // holding only BTC: the line opens the add screen with the shortname and no quantity extra
        signInHolding("{\"BTC\":1}");
        click(page, R.id.layoutLineAddToPortfolio);
        Intent add = started(page, "com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity");
        assertEquals("ethereum", add.getStringExtra("shortname"));
        assertFalse(add.hasExtra("quantity"));
        // holding 2.5 ETH: the same line opens the screen with the symbol and the held quantity,
        // compared exactly
        signInHolding("{\"ETH\":2.5}");
        click(page, R.id.layoutLineAddToPortfolio);
        Intent edit = started(page, "com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity");
        assertEquals("ETH", edit.getStringExtra("symbol"));
        assertEquals(2.5, edit.getDoubleExtra("quantity", 0), 0);
    }

    @Test
    public void setAlertAsksToSignInThenOpensTheAlert() {
        CoinActivity page = open("SOL");
        click(page, R.id.layoutLineSetAlert);
        // signed out, the alert line opens login with the modal extra set
        assertTrue(started(page, "com.talrirex.coincodexapp.activities.login.LoginActivity").getBooleanExtra("modal", false));
        signIn("alert-" + System.nanoTime() + "@talrirex.test", null);
        click(page, R.id.layoutLineSetAlert);
        // signed in, it opens the alert screen for the coin's symbol
        assertEquals("SOL", started(page, "com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity").getStringExtra("symbol"));
    }

    @Test
    public void converterOpensOnTheCoinAndTheShownCurrency() {
        CoinActivity page = open("BTC");
        String[] second = {"USD", "USD", "ETH"};  // the user's currency; BTC shown on Bitcoin's page: USD; ETH
        // each pass opens the converter, checks its pair, then taps the currency icon so the next
        // pass sees the next display currency; after the third tap the page is back on the user's
        // currency
        for (String currency : second) {
            click(page, R.id.layoutLineConverter);
            started(page, ConverterActivity.class.getName());
            assertEquals("BTC", prefs().getConverterCoin1());
            assertEquals(currency, prefs().getConverterCoin2());
            click(page, R.id.imageChangeCurrency);
        }
    }

    @Test
    public void sponsoredButtonsAndTheTradeLineOpenTheirLinks() throws Exception {
        CoinActivity page = open("BTC");
        JSONArray buttons = new JSONArray(http("GET", "api/coins/BTC/buttons", null, null));
        JSONObject ad = new JSONObject(http("GET", "api/coins/BTC/ad", null, null));
        LinearLayout bar = page.findViewById(R.id.layoutButtonsBar);
        Button first = null;
        int count = 0;
        // only Button children of the bar are counted; each one's text must match the cta of the
        // server's entry at the same index
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button) {
                Button button = (Button) bar.getChildAt(i);
                assertEquals(buttons.getJSONObject(count++).getJSONObject("data").getString("cta"), button.getText().toString());
                if (first == null) first = button;
            }
        }
        // as many buttons as the server lists
        assertEquals(buttons.length(), count);
        click(first);
        // the first button opens the url of the first entry
        assertEquals(buttons.getJSONObject(0).getJSONObject("data").getString("url"), started(page, Intent.ACTION_VIEW).getDataString());
        assertEquals(ad.getString("text"), text(page, R.id.textLineTradeOnNativeAd));
        // the trade line shows the ad text and opens its link
        click(page, R.id.layoutLineTradeOnNativeAd);
        assertEquals(ad.getString("link"), started(page, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void instantBuyAndDownloadWalletDoNothing() {
        CoinActivity page = open("BTC");
        // the Buy button is hidden
        assertEquals(View.GONE, page.findViewById(R.id.buttonBuy).getVisibility());
        click(page, R.id.layoutLineInstantBuy);
        click(page, R.id.layoutLineDownloadWallet);
        // both rows are tapped, then a short pause gives a delayed start time to happen before
        // checking that nothing was started
        pause(300);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
