/*
 * Search screen that lists up to ten coins and up to ten exchanges matching the text typed in the
 * search field, with coins first. Each text change restarts a debounce timer. When the timer
 * fires, refreshAndSearchCoinsList calls getSearchedItems, which rebuilds the shared coins list.
 * An empty query is answered at once from local Realm data. A non-empty query is answered later by
 * a callback that drops stale replies. The adapter is given that same list, and item taps open a
 * coin or exchange screen. Broadcast receivers are registered in onResume and removed in onPause.
 */
package com.talrirex.coincodexapp.activities.searchAll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.adapters.SearchAllAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.models.SearchItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchAllActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;
    @BindView(R.id.layoutNoResults)
    LinearLayout layoutNoResults;

    /**
     * Created in setupRecyclerForCoins after the first fill of coins, so getSearchedItems must not
     * rely on it.
     */
    private LinearLayoutManager manager;
    private SearchAllAdapter adapter;
    /**
     * Rows currently shown. The adapter is given this list, and getSearchedItems clears and
     * refills it in place. Item clicks index into it by adapter position.
     */
    private ArrayList<SearchItem> coins = new ArrayList<>();

    /**
     * Replaced on every text change, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    private Timer timerSearch = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        ButterKnife.bind(this);

        // Runs before the listeners exist, so the initial fill does not trigger the debounce
        // timer.
        setupRecyclerForCoins();
        setupListeners();
        // Clearing and then requesting focus moves focus onto the search field even if it already
        // held it, and the cursor is shown for typing.
        edittextSearch.clearFocus();
        edittextSearch.requestFocus();
        edittextSearch.setCursorVisible(true);
    }

    private void setupListeners() {
        edittextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Only the finger-up event is checked, so a tap triggers one action rather
                    // than one per down and up.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Drawable right;
                        Drawable left;
                        // Compound drawables are ordered left, top, right, bottom, so index 2 is
                        // the clear icon and index 0 is the left icon. Either may be null.
                        right = edittextSearch.getCompoundDrawables()[2];
                        left = edittextSearch.getCompoundDrawables()[0];
                        // The clear zone is the right edge of the field, as wide as the icon. For
                        // example, with getRight() at 1000 and an icon 48 wide, a raw X of 952 or
                        // more clears the text. The right drawable is only set while text is
                        // present.
                        if (right != null && event.getRawX() >= (edittextSearch.getRight() - right.getBounds().width())) {
                            // Clear button tapped
                            if (edittextSearch.getText().toString().length() > 0) {
                                edittextSearch.setText("");
                            }
                            // Returning true consumes the tap so the EditText does not also move
                            // the cursor.
                            return true;
                        } else if (left != null && event.getRawX() <= left.getBounds().width() * 1.5) {

                            try {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    view.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                // Moving focus to the list keeps the search field from grabbing
                                // focus again while the screen closes.
                                recyclerView.requestFocus();
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                            onBackPressed();
                            return true;
                        }
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                    // If anything above throws, focus is still taken off the field, and the event
                    // falls through to default handling by returning false.
                    try {
                        View view = getCurrentFocus();
                        if (view != null) {
                            view.clearFocus();
                        }
                        recyclerView.requestFocus();
                    } catch (Exception ex) {
                        ExtensionsKt.printStackTrace(ex);
                    }
                }
                return false;
            }
        });
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the query at once, without waiting for the
                // debounce delay, and then hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshAndSearchCoinsList();
                    try {
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        view.clearFocus();
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                    // Returning true stops the IME's default action for the search key.
                    return true;
                }
                return false;
            }
        });
        edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // The clear icon shows only when there is text. The touch handler relies on
                    // this: a null right drawable means there is no clear zone.
                    if (editable.toString().equals("")) {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);

                    }

                    // Debounce: restart the search delay on every change
                    timerSearch.cancel();
                    timerSearch = new Timer();
                    // The search runs only after DELAY_SEARCH milliseconds with no further edits,
                    // so fast typing causes one query rather than one per keystroke.
                    timerSearch.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // TimerTask.run executes on the timer's background thread. The
                                // search touches views, so it is posted to the UI thread, where
                                // the Thread object is simply run as a Runnable.
                                runOnUiThread(new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshAndSearchCoinsList();
                                    }
                                }));
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }

                        }
                    }, Constants.DELAY_SEARCH.intValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The back button hides the keyboard before finish so it does not linger over the previous
        // screen.
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registrations in onResume, so no broadcast reaches
        // views while the screen is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageAllCoinsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageSearchReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // "all_coins" hides the progress bar, and "search" is the action sent after a missing-coin
        // fetch in getSearchedItems.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageAllCoinsReceiver, new IntentFilter("all_coins"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageSearchReceiver, new IntentFilter("search"));
        try {
            // Records a visit under this class's simple name each time the screen resumes.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    private BroadcastReceiver mMessageAllCoinsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                progressBarSearch.setVisibility(View.GONE);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };
    private BroadcastReceiver mMessageSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * For an empty query the list is complete when getSearchedItems returns. For a non-empty query
     * coins has just been cleared, so the adapter shows no rows until the async callback fills and
     * re-sets it. The boolean tells the adapter whether a query is active.
     */
    public void refreshAndSearchCoinsList() {
        try {
            LogInterface.INSTANCE.writeLog("SEARCHH", edittextSearch.getText() + " refreshAndSearchCoinsList");
            getSearchedItems();
            adapter.setItems(coins, edittextSearch.getText().toString().length() > 0);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts by clearing coins and hiding the no-results view, so old rows never stay on
     * screen during a new search.
     */
    private void getSearchedItems() {
        coins.clear();
        LogInterface.INSTANCE.writeLog("SEARCHH", edittextSearch.getText() + " getSearchedItems");
        layoutNoResults.setVisibility(View.GONE);
        if (edittextSearch.getText().toString().length() == 0) {
            // Empty query: top coins by market cap; coins without a shortname are requested from the server
            RealmResults<Coin> coins = MainApplication.getInstance().getCoinsManaged(MainApplication.getInstance().getRealmInterface().getRealm(), Sort.DESCENDING, "last_market_cap_usd", edittextSearch.getText().toString(), false, false, true, false, null, null);
            int i = 0;
            ArrayList<String> coinsInString = new ArrayList<>();
            for (Coin coin : coins) {
                SearchItem item = new SearchItem();
                // copyFromRealm detaches the coin from Realm, so the row stays valid after the
                // query results change or the Realm closes.
                item.setCoin(MainApplication.getInstance().getRealmInterface().getRealm().copyFromRealm(coin));
                item.setTitle(coin.getDisplay_symbol());
                item.setSubtitle(coin.getName());
                item.setValue(coin.getLast_price_usd());
                String url = "";
                try {
                    if (coin.getShortname() != null) {
                        // The icon URL is made by substituting the coin's shortname into the
                        // ASSET_URL template. A coin without a shortname keeps an empty URL, and
                        // its symbol is queued for a server fetch.
                        url = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                    } else {
                        coinsInString.add(coin.getSymbol());
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                item.setIconUrl(url);
                this.coins.add(item);
                i++;
                // The limit is applied after adding, so at most ten coin rows are shown, and fewer
                // if the query returns fewer.
                if (i == 10) {
                    break;
                }
            }

            // Only coins that lacked a shortname are requested. On success a "search" broadcast is
            // sent, and the error callback does nothing.
            if (coinsInString.size() > 0) {
                MainApplication.getInstance().getWebInterface().getCoinsInArray(coinsInString, false, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        try {
                            Intent intentBroadcastSearch = new Intent("search");
                            LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(intentBroadcastSearch);
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        return false;
                    }
                });
            }

            // Exchanges come after coins, filtered by the same text and sorted by shortname
            // ascending, again capped at ten, so the list holds at most twenty rows.
            ArrayList<Exchange> exchanges = MainApplication.getInstance().getExchanges(edittextSearch.getText().toString(), "shortname", Sort.ASCENDING, false);
            int j = 0;
            for (Exchange exchange : exchanges) {
                SearchItem item = new SearchItem();
                item.setExchange(exchange);
                item.setTitle(exchange.getName());
                item.setSubtitle("");
                item.setValue(exchange.getVolume_sum());
                // The icon URL for an exchange is built only from its shortname, in the same way
                // as in the click handler.
                String url = "https://images.example/en/resources/images/admin/exchanges/" + exchange.getShortname() + ".png";
                item.setIconUrl(url);
                this.coins.add(item);
                j++;
                if (j == 10) {
                    break;
                }
            }
        } else {
            // The query is captured now so the callback can tell whether the user has typed
            // something else before the reply arrives.
            final String query = edittextSearch.getText().toString();
            // Hidden again in the callback or by an "all_coins" broadcast.
            progressBarSearch.setVisibility(View.VISIBLE);
            MainApplication.getInstance().getCoinsManaged(MainApplication.getInstance().getRealmInterface().getRealm(), Sort.DESCENDING, "last_market_cap_usd", edittextSearch.getText().toString(), false, false, true, false, null, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    LogInterface.INSTANCE.writeLog("SEARCHH", edittextSearch.getText() + " handleMessage");
                    progressBarSearch.setVisibility(View.GONE);
                    // Stale reply: the text has changed since this request, and a newer search
                    // owns the list. Dropping it keeps results from an older query from
                    // overwriting newer ones.
                    if (!query.equals(edittextSearch.getText().toString())) {
                        return false;
                    }
                    // Cleared again because a later refresh may have added rows since this request
                    // started.
                    SearchAllActivity.this.coins.clear();
                    // msg.obj is the list of matching symbols delivered by the callback. Realm
                    // then loads those coins sorted by market cap.
                    RealmResults<Coin> coins = MainApplication.getInstance().getCoinsManaged(MainApplication.getInstance().getRealmInterface().getRealm(), Sort.DESCENDING, "last_market_cap_usd", (ArrayList<String>) msg.obj);
                    int i = 0;
                    ArrayList<String> coinsInString = new ArrayList<>();
                    // A null result means there are no coin rows, and exchanges are still added
                    // below.
                    if (coins != null) {
                        for (Coin coin : coins) {
                            SearchItem item = new SearchItem();
                            item.setCoin(MainApplication.getInstance().getRealmInterface().getRealm().copyFromRealm(coin));
                            item.setTitle(coin.getDisplay_symbol());
                            item.setSubtitle(coin.getName());
                            item.setValue(coin.getLast_price_usd());
                            String url = "";
                            try {
                                LogInterface.INSTANCE.writeLog("SEARCHH", coin.getSymbol() + " - " + coin.getShortname() + " getShortname");
                                if (coin.getShortname() != null) {
                                    url = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                                } else {
                                    coinsInString.add(coin.getSymbol());
                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                            item.setIconUrl(url);
                            SearchAllActivity.this.coins.add(item);
                            i++;
                            if (i == 10) {
                                break;
                            }
                        }
                    }

                    // Exchanges are filtered by the current text, which the stale check above has
                    // shown equals the captured query.
                    ArrayList<Exchange> exchanges = MainApplication.getInstance().getExchanges(edittextSearch.getText().toString(), "shortname", Sort.ASCENDING, false);
                    int j = 0;
                    for (Exchange exchange : exchanges) {
                        SearchItem item = new SearchItem();
                        item.setExchange(exchange);
                        item.setTitle(exchange.getName());
                        item.setSubtitle("");
                        item.setValue(exchange.getVolume_sum());
                        String url = "https://images.example/en/resources/images/admin/exchanges/" + exchange.getShortname() + ".png";
                        item.setIconUrl(url);
                        SearchAllActivity.this.coins.add(item);
                        j++;
                        if (j == 10) {
                            break;
                        }
                    }

                    // The async path must push the list to the adapter itself, because
                    // refreshAndSearchCoinsList returned before this callback ran.
                    adapter.setItems(SearchAllActivity.this.coins, edittextSearch.getText().toString().length() > 0);
                    adapter.notifyDataSetChanged();
                    // The no-results view appears only when neither coins nor exchanges matched.
                    // getSearchedItems hides it at the start of each search.
                    if (SearchAllActivity.this.coins == null || SearchAllActivity.this.coins.size() == 0) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the "abbreviation" extra is saved as the chosen currency, an analytics
        // event is logged, settings are persisted, and this screen closes. Any other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            data.getStringExtra("abbreviation");
            try {
                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_currency", data.getStringExtra("abbreviation"), data.getStringExtra("abbreviation"), "parent_view", "settings");
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
            MainApplication.getInstance().getPreferenceInterface().setCurrency(data.getStringExtra("abbreviation"));
            MainApplication.getInstance().getPreferenceInterface().saveSettings();
            finish();
        }
    }

    private void setupRecyclerForCoins() {
        // Fills coins before the adapter is created, so the first layout already has rows for an
        // empty query.
        getSearchedItems();
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);
        // The adapter receives the same coins list that getSearchedItems mutates. Its callback
        // does nothing.
        adapter = new SearchAllAdapter(coins, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                return false;
            }
        });
        adapter.setOnItemClickListener(new SearchAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row holding a coin opens the coin screen by symbol. Otherwise a row holding an
                // exchange opens its pairs screen. A row with neither does nothing.
                if (coins.get(position).getCoin() != null) {
                    Intent intent = new Intent(SearchAllActivity.this, CoinActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity
                    // in the back stack instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("symbol", coins.get(position).getCoin().getSymbol());
                    startActivity(intent);
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_click", coins.get(position).getCoin().getSymbol(), coins.get(position).getCoin().getSymbol());
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                } else if (coins.get(position).getExchange() != null) {
                    Intent intent = new Intent(SearchAllActivity.this, ExchangePairsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Name, shortname and the same icon URL used in the list are passed so the
                    // pairs screen can show the exchange header.
                    intent.putExtra("name", coins.get(position).getExchange().getName());
                    intent.putExtra("shortname", coins.get(position).getExchange().getShortname());
                    intent.putExtra("url", "https://images.example/en/resources/images/admin/exchanges/" + coins.get(position).getExchange().getShortname() + ".png");

                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Without an item animator, the full notifyDataSetChanged on each search does not animate
        // or flicker the rows.
        recyclerView.setItemAnimator(null);
    }
}
