/*
 * Shows the trading pairs of one coin on one exchange, decoded from a Gson JSON extra, and lets
 * the user re-sort them by pair name, USD price or USD volume. sort() orders the pairs list in
 * place, hands it to the adapter and repaints the three sort headers; sortBy only changes
 * sortField and ascending before calling sort(). Tapping a row opens a trade page in the browser,
 * built from the exchange shortname and the row's two coins. The buy button opens the exchange's
 * website.
 */
package com.talrirex.coincodexapp.activities.coinExchangePairs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.CoinExhangePairsAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivityCoinExchangePairsBinding;
import com.talrirex.coincodexapp.models.CoinDetailsPair;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The pairs of one coin on one exchange (extras name, shortname, url = logo, array = Gson JSON of the pairs),
 * sortable by pair, price and volume; a pair opens its trade page, the button the exchange's website.
 */
public class CoinExchangePairsActivity extends AppCompatPinCodeActivity {

    /**
     * The index order must match the texts and images arrays in sort(), which are walked with the
     * same index.
     */
    private static final String[] FIELDS = {"symbol", "price", "volume"};
    private ActivityCoinExchangePairsBinding binding;
    private ArrayList<CoinDetailsPair> pairs;
    private CoinExhangePairsAdapter adapter;
    /**
     * The screen starts sorted by volume with the highest first, which is the state sort() applies
     * in onCreate.
     */
    private String sortField = "volume";
    private boolean ascending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoinExchangePairsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String shortname = getIntent().getStringExtra("shortname");
        binding.textToolbarTitle.setText(getIntent().getStringExtra("name"));
        Glide.with(this).load(getIntent().getStringExtra("url")).into(binding.imageCoin);
        // The anonymous TypeToken keeps the ArrayList<CoinDetailsPair> element type for Gson,
        // which a plain ArrayList.class would lose.
        pairs = new Gson().fromJson(getIntent().getStringExtra("array"), new TypeToken<ArrayList<CoinDetailsPair>>() {}.getType());

        adapter = new CoinExhangePairsAdapter(pairs, this);
        adapter.setOnItemClickListener((view, position) -> {
            // Reads from the adapter's items, which sort() keeps equal to the sorted pairs, so the
            // position matches the row on screen.
            CoinDetailsPair pair = adapter.getItems().get(position);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://talrirex.com/trade/" + shortname + "/" + pair.getCoin1() + "/" + pair.getCoin2())));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the full refresh after each re-sort redraws the rows without
        // change animations.
        binding.recyclerView.setItemAnimator(null);
        // This must run after the adapter exists, because sort() pushes the list into it.
        sort();

        binding.layoutSortCoin.setOnClickListener(v -> sortBy("symbol"));
        binding.layoutSortPrice.setOnClickListener(v -> sortBy("price"));
        binding.layoutSortVolume.setOnClickListener(v -> sortBy("volume"));
        binding.layoutLeftButton.setOnClickListener(v -> finish());
        binding.buttonBuy.setOnClickListener(v -> {
            try {
                MainApplication.getInstance().vibrateDevice(false);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainApplication.getInstance().getExchange(shortname).getWebsite())));
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A failing report is printed and swallowed, so it never stops the screen from
            // resuming.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    // The same field again turns the order round; a new one starts A-Z for the pair, highest first for numbers
    private void sortBy(String field) {
        // Example: the list is sorted by volume descending. Tapping price gives a new field that
        // is not symbol, so ascending becomes false and the highest price is first. Tapping price
        // again flips it to true. Tapping symbol then sets true, which gives A-Z.
        ascending = field.equals(sortField) ? !ascending : field.equals("symbol");
        sortField = field;
        sort();
    }

    private void sort() {
        Collections.sort(pairs, (a, b) -> {
            // Pairs are compared by their first coin only, ignoring case. Prices and volumes go
            // through number(), so a missing value sorts as 0.
            int order = sortField.equals("symbol") ? a.getCoin1().compareToIgnoreCase(b.getCoin1())
                    : sortField.equals("price") ? Double.compare(number(a.getValue_coin1_usd()), number(b.getValue_coin1_usd()))
                    : Double.compare(number(a.getVolume_usd()), number(b.getVolume_usd()));
            // Negating the comparison turns ascending into descending. Ties stay 0 either way, and
            // Collections.sort is stable, so tied rows keep their previous relative order.
            return ascending ? order : -order;
        });
        adapter.updateList(pairs);
        adapter.notifyDataSetChanged();

        TextView[] texts = {binding.textSortCoin, binding.textSortPrice, binding.textSortVolume};
        ImageView[] images = {binding.imageSortCoin, binding.imageSortPrice, binding.imageSortVolume};
        // Only the selected header gets the highlight color and a visible arrow. The arrow
        // direction is set on all three, but it stays invisible on the other two.
        for (int i = 0; i < FIELDS.length; i++) {
            boolean selected = FIELDS[i].equals(sortField);
            texts[i].setTextColor(getResources().getColor(selected ? R.color.colorButtonText : R.color.colorV2textLessImportant));
            images[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            images[i].setImageResource(ascending ? R.drawable.arrow_long_up : R.drawable.arrow_long_down);
        }
    }

    /**
     * Unboxes a possibly null Double, counting null as 0.
     */
    private static double number(Double value) {
        return value == null ? 0 : value;
    }
}
