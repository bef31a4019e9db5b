/*
 * Tests the search screen opened from the Home tab: with an empty field it lists top coins
 * followed by exchanges, typing narrows both kinds, and tapping a row starts the coin or exchange
 * screen with extras naming it. Rows are read as '|'-joined texts and matched by substring, so the
 * expected strings include separators to pick the right row. A query with no match shows the
 * no-results layout and empties the list.
 */
package com.talrirex.coincodexapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.searchAll.SearchAllActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Search all coins and exchanges from the Home tab
@RunWith(RobolectricTestRunner.class)
public class SearchAllTest extends ScreenTest {

    @Test
    public void searchesCoinsAndExchangesAndOpensThem() {
        // open taps the Home tab's search entry and builds the screen from the started intent.
        SearchAllActivity search = open(startApp(), R.id.layoutSearchAll, SearchAllActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        List<String> top = rowTexts(list);
        // 10 coins plus 8 exchanges gives 18, so index 10 is the first exchange; the list's texts
        // are the failure message.
        assertEquals(top.toString(), 18, top.size()); // the top 10 coins by market cap, then the 8 exchanges
        assertTrue(top.toString(), top.get(0).contains("Bitcoin|BTC|") && top.get(10).contains("Binance"));

        EditText field = search.findViewById(R.id.edittextSearch);
        field.setText("uni");
        // Filtering may land after setText returns, so the row count is polled.
        waitFor("the search", () -> rowTexts(list).size() == 2);
        assertTrue(rowTexts(list).toString(), rowTexts(list).get(0).contains("Uniswap") && rowTexts(list).get(1).contains("Uniswap v3"));
        // The symbol followed by the separator matches the coin row only, since contains is
        // case-sensitive and the exchange row has no upper-case symbol text.
        tapRow(list, "UNI|");
        Intent coin = shadowOf(search).getNextStartedActivity();
        assertEquals(CoinActivity.class.getName(), coin.getComponent().getClassName());
        assertEquals("UNI", coin.getStringExtra("symbol"));
        // tapRow takes the first row containing the text; only the exchange row holds the " v3"
        // name.
        tapRow(list, "Uniswap v3");
        Intent exchange = shadowOf(search).getNextStartedActivity();
        assertEquals(ExchangePairsActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("uniswap-v3", exchange.getStringExtra("shortname"));
        assertEquals("Uniswap v3", exchange.getStringExtra("name"));

        field.setText("zzzz");
        waitFor("no results", () -> search.findViewById(R.id.layoutNoResults).getVisibility() == View.VISIBLE);
        assertEquals(0, rowTexts(list).size());
    }
}
