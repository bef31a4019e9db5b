/*
 * Checks MainActivity's Exchanges tab against the app's own exchange data. The reference set is
 * what getExchanges returns for an empty query sorted by name ascending. The shown helper reads
 * the adapter's current items, so each sort or filter is verified right after its tap. One test
 * walks through the volume and name sorts, the trusted-only toggle, typed filtering, the search
 * screen and opening an exchange's pairs. It undoes each toggle before the next step, so every
 * step starts from the full list.
 */
package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.ExchangesFragment;
import com.talrirex.coincodexapp.activities.searchExchanges.SearchExchangesActivity;
import com.talrirex.coincodexapp.adapters.ExhangesAdapter;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Exchanges tab: list with volume and trusted badge, sorts, trusted only, search, open exchange
@RunWith(RobolectricTestRunner.class)
public class ExchangesTabTest extends MainScreenTest {

    private static List<Exchange> shown(RecyclerView list) {
        // Returns the adapter's list itself rather than a copy, so callers only read it.
        return ((ExhangesAdapter) list.getAdapter()).getItems();
    }

    @Test
    public void listSortsFiltersSearchesAndOpensAnExchange() {
        MainActivity main = startApp();
        ExchangesFragment exchanges = tab(main, 4);
        assertEquals("Exchanges", title(main));
        RecyclerView list = list(exchanges, R.id.recyclerViewExchanges);
        // The reference set uses an empty query, a name sort in ascending order and false as the
        // last argument; its size must equal the initial row count.
        List<Exchange> all = app().getExchanges("", "name", Sort.ASCENDING, false);
        assertEquals(all.size(), list.getAdapter().getItemCount());

        // by 24h volume, the biggest first
        List<Exchange> byVolume = new ArrayList<>(all);
        // The default order is by volume, largest first: row 0 shows the largest volume, is
        // numbered 1, has its formatted volume and shows the trusted badge.
        byVolume.sort(Comparator.comparing(Exchange::getVolume_sum).reversed());
        assertEquals(byVolume.get(0).getName(), text(row(list, 0), R.id.textSymbol));
        assertEquals("1", text(row(list, 0), R.id.textNumber));
        assertEquals(CurrencyConverter.formatAmountToString(byVolume.get(0).getVolume_sum()), text(row(list, 0), R.id.textVolume));
        assertTrue(row(list, 0).findViewById(R.id.imageTrusted).isShown());
        // Tapping the volume header flips the order, so the smallest volume now leads.
        click(exchanges.getView().findViewById(R.id.layoutSortVolume));
        assertEquals(byVolume.get(byVolume.size() - 1).getName(), shown(list).get(0).getName());

        // by name, then the other way
        click(exchanges.getView().findViewById(R.id.layoutSortCoin));
        List<Exchange> byName = new ArrayList<>(all);
        // The name sort is compared on shortname, first ascending and then descending after a
        // second tap.
        byName.sort(Comparator.comparing(Exchange::getShortname));
        assertEquals(byName.get(0).getShortname(), shown(list).get(0).getShortname());
        click(exchanges.getView().findViewById(R.id.layoutSortCoin));
        assertEquals(byName.get(byName.size() - 1).getShortname(), shown(list).get(0).getShortname());

        // trusted only
        click(exchanges.getView().findViewById(R.id.imageToggleExchangesTrusted));
        // Needs at least one trusted and at least one untrusted exchange, so that the filter
        // visibly changes the count.
        long trusted = all.stream().filter(Exchange::getTrusted).count();
        assertTrue(trusted > 0 && trusted < all.size());
        assertEquals(trusted, list.getAdapter().getItemCount());
        for (Exchange exchange : shown(list)) assertTrue(exchange.getTrusted());
        // Toggled off again so the search step starts from the full list.
        click(exchanges.getView().findViewById(R.id.imageToggleExchangesTrusted));

        // typing filters the list; a tap on the field opens the search screen
        EditText search = exchanges.getView().findViewById(R.id.edittextSearchExchanges);
        // The match is case-insensitive over the name and shortname joined together; for example,
        // a name containing "Coin" passes.
        search.setText("coin");
        waitFor("the search", () -> list.getAdapter().getItemCount() < all.size());
        for (Exchange exchange : shown(list)) {
            assertTrue(exchange.getName(), (exchange.getName() + exchange.getShortname()).toLowerCase().contains("coin"));
        }
        // Tapping the field still opens the search screen after text has been typed.
        click(search);
        started(main, SearchExchangesActivity.class);

        // a row opens the exchange's pairs
        Exchange first = shown(list).get(0);
        // The first row is captured before the tap because the pair screen's name and shortname
        // extras must match it.
        tapRow(list, 0, 0);
        Intent pairs = started(main, ExchangePairsActivity.class);
        assertEquals(first.getName(), pairs.getStringExtra("name"));
        assertEquals(first.getShortname(), pairs.getStringExtra("shortname"));
    }
}
