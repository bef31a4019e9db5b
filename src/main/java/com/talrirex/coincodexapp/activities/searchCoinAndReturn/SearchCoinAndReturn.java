/*
 * Screen flow: onCreate builds the list from coins(), each edit of the search box rebuilds it from
 * a fresh query, and a tap sets the result and closes the screen. Every way out, whether a pick or
 * the back button, goes through the overridden finish and so gets the same exit animation.
 */
package com.talrirex.coincodexapp.activities.searchCoinAndReturn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.SelectCoinsAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.databinding.ActivitySearchCoinAndReturnBinding;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.Sort;

import java.util.ArrayList;

/**
 * Search the coins (by name or symbol, biggest market cap first) and return the picked one: RESULT_OK with "symbol".
 */
public class SearchCoinAndReturn extends AppCompatPinCodeActivity {

    private ActivitySearchCoinAndReturnBinding binding;
    private SelectCoinsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchCoinAndReturnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The list starts from the current search text, which is empty here, so coinsQuery adds no
        // search filter and every stored coin is shown.
        adapter = new SelectCoinsAdapter(coins(), 0, this, msg -> false);
        adapter.setOnItemClickListener((view, position) -> {
            MainApplication.getInstance().vibrateDevice(false);
            // The symbol comes from the adapter's current items, so the position refers to the
            // filtered list that is shown, not to the full coin list.
            setResult(RESULT_OK, new Intent().putExtra("symbol", adapter.getItems().get(position).getSymbol()));
            finish();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);

        binding.edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whatever changed, the whole current text is queried again and the adapter's
                // items are replaced.
                adapter.setItems(coins(), 0);
            }
        });
        binding.layoutLeftButton.setOnClickListener(v -> finish());
        binding.edittextSearch.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A failure to store the screen report is only logged, so resuming the screen never
            // fails because of it.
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

    private ArrayList<Coin> coins() {
        // The managed Realm results are copied into a plain list for the adapter; onlyStarred is
        // false, so the watchlist plays no part.
        return new ArrayList<>(MainApplication.getInstance().getCoinsManaged(Sort.DESCENDING, "last_market_cap_usd",
                binding.edittextSearch.getText().toString(), false));
    }
}
