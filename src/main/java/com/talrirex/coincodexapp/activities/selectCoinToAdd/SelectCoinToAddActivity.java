/*
 * Shows a pickable list of coins from the Realm store and forwards the chosen coin's symbol to the
 * alert-adding or portfolio-adding screen, selected by the boolean extras on the launching intent.
 * The search field launches a separate search screen with request code 876, and its returned
 * symbol follows the same route. Each add screen is started with request code 2, and when it
 * reports OK this activity finishes too. The rows come from a query sorted by symbol followed by
 * one sorted by last_market_cap_usd. refreshAndSearchCoinsList rebuilds them from the search text.
 */
package com.talrirex.coincodexapp.activities.selectCoinToAdd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.addToAlert.AddToAlertActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.searchCoinAndReturn.SearchCoinAndReturn;
import com.talrirex.coincodexapp.adapters.SelectCoinsAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;

public class SelectCoinToAddActivity extends AppCompatPinCodeActivity {
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //Adapter for recyclerView
    private SelectCoinsAdapter adapter;
    //Recycler needs manager
    private LinearLayoutManager manager;
    /**
     * Holds the same ordered rows as the adapter, front coins first, so a click position maps
     * straight to a Coin.
     */
    private ArrayList<Coin> coins;
    private Timer timerSearch = new Timer();
    /**
     * Set from the intent. Because alert is checked before portfolio, alert takes precedence when
     * both are true, and with neither true a selection does nothing.
     */
    private boolean alert = false;
    private boolean portfolio = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coin_to_add);
        // Must come after setContentView and before the setup methods, which use the bound views.
        ButterKnife.bind(this);

        // Absent extras default to false.
        alert = getIntent().getBooleanExtra("alert", false);
        portfolio = getIntent().getBooleanExtra("portfolio", false);

        setupRecyclerForCoins();
        setupListeners();
    }

    private void setupListeners(){
        this.edittextSearch.setClickable(true);
        this.edittextSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(SelectCoinToAddActivity.this, SearchCoinAndReturn.class);
                    // SINGLE_TOP keeps a search screen already on top from being duplicated, and
                    // CLEAR_TOP pops anything above an existing instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // onActivityResult recognises request code 876 as the search result.
                    startActivityForResult(intent, 876);
                    overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // setOnClickListener makes the view clickable by itself, so no setClickable call is needed
        // here.
        this.layoutLeftButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Hide the keyboard if a view has focus
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            }
                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                        }
                        // Reached whether or not the keyboard call failed, since the exception is
                        // only logged.
                        finish();
                    }
                }
        );
    }

    @Override
    protected void onResume(){
        super.onResume();
        try {
            // Sends the simple class name on every resume. Errors are swallowed after printing.
            MainApplication.getInstance().addReport(this.getClass().getSimpleName(), null, null, null);
        }catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Requires the adapter from setupRecyclerForCoins; without it, the null dereference is caught
     * and only printed. For example, with the search field blank, the adapter receives the front
     * coins, then the rest, plus the front count. With "btc" typed, the front list is cleared, so
     * only the second query's coins are shown and the front count passed is 0.
     */
    public void refreshAndSearchCoinsList(){
        try {
            Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
            // copyFromRealm returns detached copies, and the cast relies on that list being an
            // ArrayList.
            ArrayList<Coin> frontCoins = (ArrayList<Coin>) realm.copyFromRealm(MainApplication.getInstance().getCoinsManaged(Sort.DESCENDING, "symbol", edittextSearch.getText().toString(), true));
            ArrayList<Coin> coinsFromRealm = (ArrayList<Coin>) realm.copyFromRealm(MainApplication.getInstance().getCoinsManaged(Sort.DESCENDING, "last_market_cap_usd", edittextSearch.getText().toString(), false));

            //Front coins are only shown when the search text is empty
            if (edittextSearch.getText().toString().length() > 0) {
                frontCoins.clear();
            }

            coins = new ArrayList<>();
            for (Coin coin : frontCoins) {
                coins.add(coin);
            }
            for (Coin coin : coinsFromRealm) {
                coins.add(coin);
            }

            // The count tells the adapter where the front coins end.
            adapter.setItems(coins, frontCoins.size());
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This method always keeps the front coins, whatever the field holds, and has no try/catch, so
     * a query failure here escapes from onCreate.
     */
    private void setupRecyclerForCoins(){
        Realm realm = MainApplication.getInstance().getRealmInterface().getRealm();
        ArrayList<Coin> frontCoins = (ArrayList<Coin>) realm.copyFromRealm(MainApplication.getInstance().getCoinsManaged(Sort.DESCENDING, "symbol", edittextSearch.getText().toString(), true));

        ArrayList<Coin> coinsFromRealm = (ArrayList<Coin>) realm.copyFromRealm(MainApplication.getInstance().getCoinsManaged(Sort.DESCENDING, "last_market_cap_usd", edittextSearch.getText().toString(), false));
        coins = new ArrayList<>();
        for(Coin coin: frontCoins){
            coins.add(coin);
        }
        for(Coin coin: coinsFromRealm){
            coins.add(coin);
        }

        //Setup Recycler for coins
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);
        // The callback returns false for every message, so it handles none.
        adapter = new SelectCoinsAdapter(coins, frontCoins.size(), this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

        adapter.setOnItemClickListener(new SelectCoinsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( View view , int position) {
                if(alert) {
                    Intent i = new Intent(SelectCoinToAddActivity.this, AddToAlertActivity.class);
                    i.putExtra("symbol", coins.get(position).getSymbol());
                    i.putExtra("alert", true);
                    startActivityForResult(i, 2);
                }else if(portfolio){
                    Intent i = new Intent(SelectCoinToAddActivity.this, AddToPortfolioActivity.class);
                    i.putExtra("symbol", coins.get(position).getSymbol());
                    i.putExtra("portfolio", true);
                    startActivityForResult(i, 2);
                }
            }
        });

        adapter.setOnItemLongClickListener(new SelectCoinsAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick( View view , int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        // Dropping the item animator makes notifyDataSetChanged redraw rows without animation.
        recyclerView.setItemAnimator(null);
    }


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "symbol" extra from the search screen is forwarded just like a tapped row's symbol.
        if (requestCode == 876 && resultCode == RESULT_OK) {
            if(alert) {
                Intent i = new Intent(this, AddToAlertActivity.class);
                i.putExtra("symbol", data.getStringExtra("symbol"));
                i.putExtra("alert", true);
                startActivityForResult(i, 2);
            }else if(portfolio){
                Intent i = new Intent(this, AddToPortfolioActivity.class);
                i.putExtra("symbol", data.getStringExtra("symbol"));
                i.putExtra("portfolio", true);
                startActivityForResult(i, 2);
            }
        }else if (requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
