/*
 * Filters and sorts the pairs of one exchange in memory; the exchange details must already be held
 * by MainApplication under the "shortname" extra, or the screen closes at once. refresh() is the
 * single path that rebuilds the list: it runs once on creation, after every edit of the search box
 * and after every tap on a sort header. It reads two pieces of screen state, sortField and
 * ascending, which sortBy changes, and it also recolours the three headers. A tapped pair opens
 * its trade page through an ACTION_VIEW intent.
 */
package com.talrirex.coincodexapp.activities.searchExchangePairs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.ExhangePairsAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivitySearchExchangePairsBinding;
import com.talrirex.coincodexapp.models.DetailsExchange;
import com.talrirex.coincodexapp.models.DetailsPair;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Search the pairs of an exchange (extras name, shortname; the exchange's details are those ExchangePairsActivity
 * handed to MainApplication.setDetailsExchange) by coin, sortable by pair, price and volume.
 */
public class SearchExchangePairsActivity extends AppCompatPinCodeActivity {

    /**
     * Same order as the text and arrow views listed in refresh, so index i is the same column in
     * all three arrays.
     */
    private static final String[] FIELDS = {"symbol", "price", "volume"};
    private ActivitySearchExchangePairsBinding binding;
    private DetailsExchange detailsExchange;
    private ExhangePairsAdapter adapter;
    /**
     * The list opens sorted by volume with the highest first.
     */
    private String sortField = "volume";
    private boolean ascending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchExchangePairsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String shortname = getIntent().getStringExtra("shortname");
        // Null when nothing was stored for this shortname during this run; finishing and returning
        // keeps the rest of onCreate from touching a null exchange.
        detailsExchange = MainApplication.getInstance().getExchangeDetails(shortname);
        if (detailsExchange == null) {
            finish();
            return;
        }

        // The adapter starts empty; refresh below fills it.
        adapter = new ExhangePairsAdapter(null, this);
        adapter.setOnItemClickListener((view, position) -> {
            DetailsPair pair = adapter.getItems().get(position);
            // The page path is built from the exchange's shortname and the pair's two coin fields.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://talrirex.com/trade/" + shortname + "/" + pair.getCoin1() + "/" + pair.getCoin2())));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        // The first refresh runs before the watcher is added, so the list shows every pair with
        // the default sort.
        refresh();

        binding.edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        });
        binding.layoutSortCoin.setOnClickListener(v -> sortBy("symbol"));
        binding.layoutSortPrice.setOnClickListener(v -> sortBy("price"));
        binding.layoutSortVolume.setOnClickListener(v -> sortBy("volume"));
        binding.layoutLeftButton.setOnClickListener(v -> finish());
        binding.edittextSearch.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down_0ms);
    }

    // The same field again turns the order round; a new one starts A-Z for the pair, highest first for numbers
    private void sortBy(String field) {
        // Example: from volume descending, tapping volume again gives ascending; tapping price
        // then gives descending, and tapping the pair header gives ascending (A-Z).
        ascending = field.equals(sortField) ? !ascending : field.equals("symbol");
        sortField = field;
        refresh();
    }

    // The pairs whose coin (symbol or name, either side) contains the search text, in the chosen order
    private void refresh() {
        // The search text is lowercased here and the joined fields below are lowercased too, so
        // matching ignores case; an empty search matches every pair.
        String search = binding.edittextSearch.getText().toString().toLowerCase();
        ArrayList<DetailsPair> pairs = new ArrayList<>();
        for (DetailsPair pair : detailsExchange.getPairs()) {
            // Joining the six fields with spaces lets a search span two of them. For example, a
            // pair with coins BTC and ETH yields "btc eth ...", which contains "btc eth".
            if ((pair.getCoin1() + " " + pair.getCoin2() + " " + pair.getDisplay_symbol1() + " " + pair.getDisplay_symbol2() + " "
                    + pair.getName1() + " " + pair.getName2()).toLowerCase().contains(search)) pairs.add(pair);
        }
        Collections.sort(pairs, (a, b) -> {
            // Pair order compares only the first coin, ignoring case. Prices and volumes that are
            // null count as 0 through number().
            int order = sortField.equals("symbol") ? a.getCoin1().compareToIgnoreCase(b.getCoin1())
                    : sortField.equals("price") ? Double.compare(number(a.getValue_coin1_usd()), number(b.getValue_coin1_usd()))
                    : Double.compare(number(a.getVolume_usd()), number(b.getVolume_usd()));
            // Negating the comparison gives descending order without a second comparator.
            return ascending ? order : -order;
        });
        adapter.updateList(pairs);
        // The whole list is redrawn after every refresh; with no item animator set, rows are not
        // animated.
        adapter.notifyDataSetChanged();

        TextView[] texts = {binding.textSortCoin, binding.textSortPrice, binding.textSortVolume};
        ImageView[] images = {binding.imageSortCoin, binding.imageSortPrice, binding.imageSortVolume};
        for (int i = 0; i < FIELDS.length; i++) {
            boolean selected = FIELDS[i].equals(sortField);
            // Only the column that is sorted gets the highlighted text colour.
            texts[i].setTextColor(getResources().getColor(selected ? R.color.colorButtonText : R.color.colorV2textLessImportant));
            images[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            // Every arrow gets the current direction, but only the selected column's arrow is
            // visible.
            images[i].setImageResource(ascending ? R.drawable.arrow_long_up : R.drawable.arrow_long_down);
        }
    }

    private static double number(Double value) {
        // With null as 0, pairs with no value sort among zero values: last when descending, first
        // when ascending.
        return value == null ? 0 : value;
    }
}
