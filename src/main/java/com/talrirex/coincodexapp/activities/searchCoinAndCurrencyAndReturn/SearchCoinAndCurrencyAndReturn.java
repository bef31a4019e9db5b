/*
 * Shows the app's currency list, both crypto and fiat, filters it as the user types, and hands the
 * tapped entry back to the calling activity as a result. onCreate binds the views, fills the
 * adapter with the full list and wires the listeners. Each text change restarts a delay timer
 * whose task runs refreshAndSearchCoinsList on the UI thread; that method re-reads the list,
 * filters it by name or symbol, and replaces both the adapter items and the coins field. The click
 * handler indexes into coins, so coins has to match what the adapter shows. The caller's "prefix"
 * extra goes to the adapter and is sent back in the result.
 */
package com.talrirex.coincodexapp.activities.searchCoinAndCurrencyAndReturn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.SelectCurrenciesAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchCoinAndCurrencyAndReturn extends AppCompatPinCodeActivity {
    private LinearLayoutManager manager;
    /**
     * Replaced on every keystroke, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timerSearch = new Timer();
    private SelectCurrenciesAdapter adapter;
    /**
     * Holds the list currently shown in the adapter, so a clicked position indexes the same entry
     * the user saw.
     */
    private ArrayList<Currency> coins;
    private String name;
    private String symbol;
    private boolean isCrypto;
    private String icon;
    private double valueUsd;
    private String prefix = "1";

    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Activity LifeCicle
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_currency_and_return);
        ButterKnife.bind(this);
        setupRecyclerForCoins();setupListeners();
        // Clearing and then requesting focus puts the cursor in the search field.
        edittextSearch.clearFocus();edittextSearch.requestFocus();edittextSearch.setCursorVisible(true);
        // Runs the same focus steps again after 1000 ms; any exception there is printed instead of
        // thrown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    edittextSearch.clearFocus();edittextSearch.requestFocus();edittextSearch.setCursorVisible(true);
                }catch (Exception e){ExtensionsKt.printStackTrace(e);}}}, 1000);}

    /**
     * Override method finish
     */
    @Override
    public void finish() {
        // Applies the slide-out-down transition, so every close that goes through finish animates
        // the same way.
        super.finish();overridePendingTransition(R.anim.stay, R.anim.slide_out_down_0ms);}

    /**
     * Override method whichs handles back button press
     */
    @Override
    public void onBackPressed() {
        // Emptying the field fires the text watcher set up below, which removes the clear icon and
        // schedules a search.
        edittextSearch.setText("");
        super.onBackPressed();
    }


    /**
     * Sets up event listeners
     */
    private void setupListeners() {
        // The left button hides the keyboard, moves focus to the list and then leaves through
        // onBackPressed.
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    recyclerView.requestFocus();
                } catch (Exception e) { ExtensionsKt.printStackTrace(e); }
                onBackPressed();}});

        edittextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event is checked, so a single tap acts once.
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    try {
                        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                        // clear icon and index 0 is the left icon.
                        Drawable drawable_side_end = edittextSearch.getCompoundDrawables()[2];
                        Drawable drawable_side_start = edittextSearch.getCompoundDrawables()[0];
                        // A tap counts as hitting the clear icon when its screen x reaches the
                        // field's right edge minus the icon width; with right 1000 and width 48,
                        // any x of 952 or more empties the field and consumes the event.
                        if (drawable_side_end != null &&
                                event.getRawX() >= (edittextSearch.getRight() - drawable_side_end.getBounds().width())) {
                            if (edittextSearch.getText().toString().length() > 0) {
                                edittextSearch.setText("");
                            }
                            return true;
                        } else if (drawable_side_start != null &&
                                event.getRawX() <= (drawable_side_start.getBounds().width() * 1.5)) {
                            try {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    view.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                recyclerView.requestFocus();
                            } catch (Exception e) { ExtensionsKt.printStackTrace(e); }
                            onBackPressed();
                            // If the hit test throws, the exception is printed and focus moves to
                            // the list, so the field does not stay focused.
                            return true;}} catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                        try{
                            View view = getCurrentFocus();
                            if(view != null){
                                view.clearFocus();}
                            recyclerView.requestFocus(); }
                        catch (Exception el){ ExtensionsKt.printStackTrace(el); }}}
                // Returning false lets the field handle the touch normally, for example by placing
                // the cursor.
                return false;}});
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's search key runs the filter at once, without the timer delay, and
                // then hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshAndSearchCoinsList();
                    try {
                        View view = getCurrentFocus();
                        if (view != null) {
                            view.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                    handled = true;
                }
                // Only the search action is consumed; other editor actions keep their default
                // handling.
                return handled;
            }
        });
        edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // An empty field shows no compound drawables and a non-empty one shows only
                    // the clear icon at the end, which also removes any left icon.
                    if (editable.toString().equals("")) {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
                    }
                    // Cancelling the pending search means only the last change within
                    // Constants.DELAY_SEARCH triggers a refresh.
                    timerSearch.cancel();
                    timerSearch = new Timer();
                    timerSearch.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // The timer task runs on a background thread, so the refresh is
                                // posted to the UI thread because it reads the field and updates
                                // the adapter. The Thread is only used as a Runnable here; its run
                                // is called on the UI thread and it is never started.
                                runOnUiThread(new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshAndSearchCoinsList();}}));
                            }  catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);}
                        }}, Constants.DELAY_SEARCH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }});

    }

    /**
     * Activity LifeCicle
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's class name to the application on every resume; a failure is
        // printed and the screen carries on.
        try { MainApplication.getInstance().addReport(getClass().getSimpleName(),null,null, null); } catch (Exception e) {  ExtensionsKt.printStackTrace(e); }}

    /**
     * Refreshes the list of coins 
     */
    public void refreshAndSearchCoinsList(){
        try {
            // Fetches a fresh list on every search, so the filter always starts from the full set,
            // not from the last result.
            coins = MainApplication.getInstance().getCurrencies(true);
            ArrayList<Currency> coins1 = new ArrayList<>();
            for (Currency c : coins) {
                // A non-empty query keeps entries whose name or symbol contains it, ignoring case;
                // "bt" matches a symbol "BTC". An empty query keeps every entry.
                if(edittextSearch.getText().toString().length()>0) {
                    if (c.getName().toLowerCase().contains(edittextSearch.getText().toString().toLowerCase()) ||
                            c.getSymbol().toLowerCase().contains(edittextSearch.getText().toString().toLowerCase())) {
                            coins1.add(c);
                    }
                }else if(edittextSearch.getText().toString().length() == 0) {
                    coins1.add(c);
                }
            }
            // Replacing coins with the filtered list keeps click positions aligned with the rows
            // shown.
            this.coins = coins1;
            // The second argument tells the adapter whether a query is active.
            adapter.setItems(coins1, edittextSearch.getText().toString().length() > 0);
            adapter.setInSelect(getIntent().getStringExtra("prefix"));
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up RecyclerView for showing the coins
     */
    private void setupRecyclerForCoins() {
        coins = MainApplication.getInstance().getCurrencies(true);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);recyclerView.setLongClickable(true);
            // The callback handles no messages and always returns false.
            adapter = new SelectCurrenciesAdapter(coins, SearchCoinAndCurrencyAndReturn.this, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    return false;
                }
            });
            // The first fill runs with no active query and uses the same selection prefix as later
            // searches.
            adapter.setItems(coins, false);
            adapter.setInSelect(getIntent().getStringExtra("prefix")); adapter.setOnItemClickListener(new SelectCurrenciesAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position1) {
                    int position = position1;
                        MainApplication.getInstance().vibrateDevice(false);
                    Intent returnIntent = new Intent();
                    // The name and crypto flag are always returned; the symbol and USD value
                    // depend on which kind of currency was tapped.
                    returnIntent.putExtra("name", coins.get(position).getName());
                    returnIntent.putExtra("isCrypto", coins.get(position).getCrypto());
                    if(coins.get(position).getCrypto()){
                        // A crypto entry returns its symbol and the last USD price from the app's
                        // coin data for that symbol.
                        returnIntent.putExtra("symbol", coins.get(position).getSymbol());
                        returnIntent.putExtra("valueUsd", MainApplication.getInstance().getCoinsCopy(coins.get(position).getSymbol()).getLast_price_usd());
                    }else{
                        // A fiat entry returns its abbreviation and its fiat ratio, or 0.0 if
                        // looking up the ratio throws.
                        returnIntent.putExtra("symbol", coins.get(position).getAbbreviation());
                        try {
                            returnIntent.putExtra("valueUsd", MainApplication.getInstance().getCurrencyFiatRatio(coins.get(position).getAbbreviation()).getRatio());
                        }catch (Exception e){
                            ExtensionsKt.printStackTrace(e);
                            returnIntent.putExtra("valueUsd", 0.0);
                        }
                    }
                    returnIntent.putExtra("icon", coins.get(position).getIcon());
                    // Sends back the prefix the caller passed in, unchanged.
                    returnIntent.putExtra("prefix", getIntent().getStringExtra("prefix"));
                    // The result is set before finish, so the caller receives it when this
                    // activity closes.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();}});
            adapter.setOnItemLongClickListener(new SelectCurrenciesAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position1) {
                }});
            recyclerView.setAdapter(adapter);
            // Without an item animator, the full list refresh after each search shows at once
            // instead of animating.
            recyclerView.setItemAnimator(null);
        }
}
