/*
 * Shows a searchable, sortable list of coins from Realm results, with a search field and four
 * header buttons that choose the sort field and direction. Typing restarts a timer that runs
 * refreshAndSearchCoinsList after Constants.DELAY_SEARCH. That method calls getSearchedItems,
 * which either queries locally with sortField and sortDirection when the text is empty or asks
 * MainApplication to search and replaces coins in its callback. The fields coins, sortField,
 * sortDirection and adapter are shared by the sort buttons, setupUI, the scroll listener that
 * loads native ads and charts for visible rows, and the broadcast receivers. An optional CURRENCY
 * extra sets a temporary currency on entry and is sent back as the result in finish.
 */
package com.talrirex.coincodexapp.activities.searchCoinList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.adapters.CoinsRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The adapter, coins and manager fields stay null until onCreate runs setupRecyclerForCoins, so
 * any listener or receiver that uses them relies on that call having happened first.
 */
public class SearchCoinListActivity extends AppCompatPinCodeActivity {

    private SearchCoinListViewModel viewModel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;

    @BindView(R.id.layoutNoResults)
    LinearLayout layoutNoResults;

    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.layoutMenuThatSlidesIn)
    SlideInMenuLayout layoutMenuThatSlidesIn;

    @BindView(R.id.layoutSortChange)
    LinearLayout layoutSortChange;

    @BindView(R.id.layoutSortCoin)
    LinearLayout layoutSortCoin;

    @BindView(R.id.layoutSortMarketCap)
    LinearLayout layoutSortMarketCap;

    @BindView(R.id.layoutSortPrice)
    LinearLayout layoutSortPrice;

    @BindView(R.id.textSortChange)
    TextView textSortChange;

    @BindView(R.id.textSortCoin)
    TextView textSortCoin;

    @BindView(R.id.textSortMarketCap)
    TextView textSortMarketCap;

    @BindView(R.id.textSortPrice)
    TextView textSortPrice;

    @BindView(R.id.imageSortChange)
    ImageView imageSortChange;

    @BindView(R.id.imageSortCoin)
    ImageView imageSortCoin;

    @BindView(R.id.imageSortVolume)
    ImageView imageSortVolume;

    @BindView(R.id.imageSortPrice)
    ImageView imageSortPrice;

    /**
     * Built once in setupRecyclerForCoins; later searches only swap its items with setItems and
     * redraw it.
     */
    private CoinsRealmAdapter adapter;

    /**
     * The list currently shown. The click listener and the scroll listener index into it by
     * adapter position, so it has to stay the same list that was last passed to adapter.setItems.
     */
    private RealmResults<Coin> coins;
    /**
     * Kept so the scroll listener can ask which adapter positions are on screen when scrolling
     * stops.
     */
    private LinearLayoutManager manager;

    /**
     * Debounce timer for typing. A cancelled java.util.Timer cannot schedule again, so
     * afterTextChanged replaces it with a new instance after each cancel.
     */
    private Timer timerSearch = new Timer();

    /**
     * The default sort is market cap, descending. The field strings are passed to getCoinsManaged,
     * and setupUI and the click listeners compare them by exact equality, so a new sort option
     * must use the same string in all three places.
     */
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "last_market_cap_usd";

    /**
     * Read once in onCreate from preferences and used to pick a coin's graph points for the chart
     * log line in the scroll listener.
     */
    private String period;

    /**
     * Set to true when a drag starts and to false when the list goes idle. The settling state
     * between them leaves it unchanged.
     */
    public Boolean isScrolling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // @BindView id in it.
        setContentView(R.layout.activity_search_coin_list);
        ButterKnife.bind(this);

        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

        // Window transitions exist only from API 21. An exception here is only printed, so the
        // screen still opens without the slide-out return animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                getWindow().setAllowEnterTransitionOverlap(false);
                Slide slide = new Slide(Gravity.END);
                getWindow().setReturnTransition(slide);
            } catch (Exception e){
                ExtensionsKt.printStackTrace(e);
            }
        }

        // If the passed currency equals the saved one, the temporary currency and its coin are
        // cleared so the saved currency applies. Otherwise the passed currency is stored as
        // temporary and a copy of its coin is kept in MainApplication.
        if(getIntent().hasExtra("CURRENCY")){
            String currency = getIntent().getStringExtra("CURRENCY");

            if(currency.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())){
                MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp("");
                MainApplication.getInstance().setCurrencyCoinTemp(null);
            } else {
                MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp(currency);
                MainApplication.getInstance().setCurrencyCoinTemp(MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp()));
            }
        }

        viewModel = ViewModelProviders.of(this).get(SearchCoinListViewModel.class);

        // The order matters: the adapter and coins must exist before the listeners can use them.
        // setupUI only needs the bound views and the sort fields.
        setupRecyclerForCoins();
        setupListeners();
        setupUI();

        // Focuses the search field at start with a visible cursor, so the user can type without
        // tapping it first.
        edittextSearch.requestFocus();
        edittextSearch.setCursorVisible(true);
    }

    /**
     * Forwards every argument unchanged to layoutMenuThatSlidesIn.setPropertiesAndShow; this class
     * adds no logic of its own.
     */
    public void showSlidesInMenu(String title, String subtitle, Drawable rightIcon, Handler.Callback rightButtonCallback, ArrayList<MenuButtonItem> listButtons, Integer colorResource, Float alfa, Animation animationIn, Animation animationOut, final Boolean closeOnBackgroundClick, String nativeAdSymbol){
        layoutMenuThatSlidesIn.setPropertiesAndShow(title, subtitle, rightIcon, rightButtonCallback, listButtons, colorResource, alfa, animationIn, animationOut, closeOnBackgroundClick, nativeAdSymbol);
    }

    /**
     * Highlights the header text for the current sortField with colorButtonText, dims the others
     * with colorV2textLessImportant, and shows only that header's arrow. Then it gives all four
     * arrows a down or up drawable based on sortDirection. A sortField matching none of the five
     * strings leaves colors and visibility as they were. Example: after one tap on Price,
     * sortField is "last_price_usd" and the direction is DESCENDING, so textSortPrice is
     * highlighted and imageSortPrice shows arrow_long_down.
     */
    public void setupUI(){
        if(sortField.equals("symbol")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoin.setVisibility(View.VISIBLE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.GONE);
            imageSortPrice.setVisibility(View.GONE);
        } else if(sortField.equals("price_change_[period]_percent")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.VISIBLE);
            imageSortVolume.setVisibility(View.GONE);
            imageSortPrice.setVisibility(View.GONE);
        } else if(sortField.equals("last_market_cap_usd")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.VISIBLE);
            imageSortPrice.setVisibility(View.GONE);
        } else if(sortField.equals("volume_24_usd")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.VISIBLE);
            imageSortPrice.setVisibility(View.GONE);
        } else if(sortField.equals("last_price_usd")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorButtonText));

            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.GONE);
            imageSortPrice.setVisibility(View.VISIBLE);
        }

        // All four images get the same drawable; only the one made visible above is seen.
        if(Sort.DESCENDING == sortDirection) {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortChange.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
        } else {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortChange.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
        }

        // The change header label is the preference period string followed by " CHG", so a period
        // string of "7D" would show "7D CHG".
        textSortChange.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod() + " CHG");
    }

    private void setupListeners(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a drag sets the flag. Fling settling keeps the previous value until the
                // list becomes idle.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isScrolling = true;
                else if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    isScrolling = false;

                    // On idle, walks the visible positions from first up to, but not including,
                    // last. With an empty list both positions are RecyclerView.NO_POSITION (-1),
                    // so the loop does not run.
                    try {
                        int first = manager.findFirstVisibleItemPosition();
                        int last = manager.findLastVisibleItemPosition();
                        for (int x = first; x < last; x++) {
                            // Each row has its own try, so a failing row does not stop the others.
                            // For example, a null holder for a position that is not laid out makes
                            // holder.chartCoin throw, and only that row is skipped.
                            try {
                                final Coin coin = coins.get(x);
                                // A native ad is requested only for coins that have none yet. Both
                                // callbacks do nothing here and return false.
                                if (coin.getNativeAd() == null)
                                    MainApplication.getInstance().getWebInterface().getCoinNativeAd(coin.getSymbol(), new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            return false;
                                        }
                                    }, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            return false;
                                        }
                                    });

                                CoinsRealmAdapter.TableViewHolder holder = (CoinsRealmAdapter.TableViewHolder) recyclerView.findViewHolderForAdapterPosition(x);
                                LogInterface.INSTANCE.writeLog("findViewHolderForAdapterPosition", coin.getSymbol() + " " + (coin.getGraphPoints(period) != null ? coin.getGraphPoints(period).size() : "null") + " size visible=" + holder.chartCoin.getVisibility());
                                // A chart is set up only if it is hidden or has no x points, so
                                // rows that already show a graph are not redrawn on every scroll
                                // stop.
                                if ((holder.chartCoin.getVisibility() != View.VISIBLE || holder.chartCoin.getXPoints() == null || holder.chartCoin.getXPoints().size() == 0)) {
                                    if(Constants.SHOW_LOGS)
                                        LogInterface.INSTANCE.writeLog("GRAPH", coin.getSymbol() + " coin######################################################");

                                    // The temporary currency from the CURRENCY extra wins over the
                                    // saved one when it is set; otherwise the saved currency is
                                    // used.
                                    String currency;
                                    if(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp().equals(""))
                                        currency = MainApplication.getInstance().getPreferenceInterface().getCurrency();
                                    else
                                        currency = MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp();

                                    adapter.setupGraph(holder, coin, currency);

                                    LogInterface.INSTANCE.writeLog("findViewHolderForAdapterPosition", "2");
                                }
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    } catch(Exception e){
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }
        });

        // Hides the keyboard and moves focus to the list, then leaves the screen 50 ms later. The
        // Timer fires on a background thread, so onBackPressed has to be posted back with
        // runOnUiThread. Each click creates its own Timer.
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    View view = SearchCoinListActivity.this.getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) SearchCoinListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    recyclerView.requestFocus();
                } catch(Exception e){
                    ExtensionsKt.printStackTrace(e);
                }

                // Short delay so the keyboard can close before leaving the screen
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        SearchCoinListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    onBackPressed();
                                } catch (Exception e){
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        });
                    }
                }, 50);
            }
        });

        // All four sort headers follow one rule. Tapping the active header flips the direction;
        // tapping another header switches to its field with a starting direction. Change, market
        // cap and price start DESCENDING, and coin symbol starts ASCENDING. Example: sorted by
        // market cap descending, tap Coin to get symbol ascending, then tap Coin again to get
        // symbol descending.
        layoutSortChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sortField.equals("price_change_[period]_percent")){
                    if(Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "price_change_[period]_percent";
                }

                setupUI();
                // The new sort applies to the list only when the search text is empty. A non-empty
                // search always sorts by market cap descending in getSearchedItems.
                refreshAndSearchCoinsList();
            }
        });

        layoutSortCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sortField.equals("symbol")){
                    if(Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.ASCENDING;
                    sortField = "symbol";
                }

                setupUI();
                refreshAndSearchCoinsList();
            }
        });

        layoutSortMarketCap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sortField.equals("last_market_cap_usd")){
                    if(Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "last_market_cap_usd";
                }

                setupUI();
                refreshAndSearchCoinsList();
            }
        });

        layoutSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sortField.equals("last_price_usd")){
                    if(Sort.DESCENDING == sortDirection)
                        sortDirection = Sort.ASCENDING;
                    else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "last_price_usd";
                }

                setupUI();
                refreshAndSearchCoinsList();
            }
        });

        // Right drawable clears the text, left drawable closes the screen
        edittextSearch.setOnTouchListener(new View.OnTouchListener() {
            // On ACTION_UP, compound drawable index 2 is the right icon and index 0 is the left. A
            // tap counts on the right icon when its raw X is at or past the field's right edge
            // minus the icon width. It counts on the left icon when raw X is within 1.5 times the
            // icon width, so a 48 px icon gives a 72 px zone. Returning true consumes the tap;
            // false lets the EditText handle it normally.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        Drawable drawableRight = edittextSearch.getCompoundDrawables()[2];
                        Drawable drawableLeft = edittextSearch.getCompoundDrawables()[0];
                        if (drawableRight != null && event.getRawX() >= (edittextSearch.getRight() - drawableRight.getBounds().width())) {
                            // Clearing the text fires afterTextChanged, which removes the clear
                            // icon and schedules a refresh that reloads the sorted list.
                            if (edittextSearch.getText().toString().length() > 0) {
                                edittextSearch.setText("");
                            }

                            return true;
                        } else if (drawableLeft != null && event.getRawX() <= drawableLeft.getBounds().width() * 1.5) {
                            try {
                                View view = SearchCoinListActivity.this.getCurrentFocus();
                                if (view != null) {
                                    view.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) SearchCoinListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                recyclerView.requestFocus();
                            } catch (Exception e){
                                ExtensionsKt.printStackTrace(e);
                            }
                            SearchCoinListActivity.this.onBackPressed();

                            return true;
                        }
                    } catch (Exception e){
                        // On any error the touch still falls through to return false, after focus
                        // has moved off the field to the list.
                        ExtensionsKt.printStackTrace(e);
                        try{
                            View view = SearchCoinListActivity.this.getCurrentFocus();
                            if (view != null) {
                                view.clearFocus();
                            }
                            recyclerView.requestFocus();
                        } catch(Exception e1){
                            ExtensionsKt.printStackTrace(e1);
                        }
                    }
                }
                return false;
            }
        });

        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key refreshes at once, without waiting for the debounce. A
                // refresh already scheduled by typing still runs later. Other editor actions
                // return false, so the system handles them.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshAndSearchCoinsList();

                    try {
                        View view = SearchCoinListActivity.this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) SearchCoinListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        view.clearFocus();
                    } catch (Exception e){
                        ExtensionsKt.printStackTrace(e);
                    }
                    return true;
                }
                return false;
            }
        });

        edittextSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
                try{
                    // The clear icon appears only when there is text. Passing 0 for every side
                    // also removes any left icon.
                    if(s.toString().equals(""))
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    else
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);

                    // Restarts the debounce: each keystroke cancels the pending search. If "b",
                    // "t" and "c" are typed within DELAY_SEARCH of each other, only one search
                    // runs, for "btc".
                    timerSearch.cancel();
                    timerSearch = new Timer();
                    timerSearch.schedule(new TimerTask(){
                        public void run(){
                            try {
                                // The TimerTask runs off the main thread, and the refresh touches
                                // views, so it is posted to the UI thread. Thread here is used
                                // only as a Runnable: runOnUiThread calls its run, which calls the
                                // inner Runnable, and no new thread is started.
                                SearchCoinListActivity.this.runOnUiThread(new Thread(new Runnable(){
                                    public void run(){
                                        refreshAndSearchCoinsList();
                                    }
                                }));
                            } catch(Exception e){
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    }, Constants.DELAY_SEARCH);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            public void  beforeTextChanged(CharSequence s, int start, int count, int after){ }

            public void onTextChanged(CharSequence s, int start, int before, int count){

            }
        });
    }

    @Override
    public void finish() {
        // If the screen was opened with a CURRENCY extra, the same value is returned with
        // RESULT_OK so the caller knows which currency was used. The exit animation is set after
        // super.finish.
        if(getIntent().hasExtra("CURRENCY")){
            Intent data = new Intent();
            data.putExtra("CURRENCY", getIntent().getStringExtra("CURRENCY"));
            setResult(RESULT_OK, data);
        }
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down_0ms);
    }

    @Override
    public void onBackPressed(){
        // Clearing the text first fires the text watcher, the same as a manual clear, before the
        // normal back handling runs.
        edittextSearch.setText("");
        super.onBackPressed();
    }

    @Override
    public void onPause(){
        // Receivers are registered in onResume and removed here, so broadcasts update this screen
        // only while it is in the foreground.
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageAllCoinsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageWebsocketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageSearchReceiver);
    }

    @Override
    public void onResume(){
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageAllCoinsReceiver, new IntentFilter("all_coins"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageSearchReceiver, new IntentFilter("search"));

        try{
            // Reports the screen by its simple class name. A failure is only printed and does not
            // stop the receivers from being registered.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e){
            ExtensionsKt.printStackTrace(e);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageWebsocketReceiver,
                new IntentFilter("websocket"));
    }

    /**
     * When an "all_coins" broadcast arrives, the progress spinner that a search turned on is
     * hidden.
     */
    private BroadcastReceiver mMessageAllCoinsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                progressBarSearch.setVisibility(View.GONE);
            } catch(Exception e){
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    /**
     * Each "websocket" broadcast redraws every row from the adapter's current items.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                adapter.notifyDataSetChanged();
            } catch(Exception e){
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
     * Runs getSearchedItems, then pushes coins into the adapter and marks whether a search is
     * active. For a non-empty query, coins may still be the previous list at this point if the
     * search callback runs later; in that case the callback pushes the new results itself.
     */
    public void refreshAndSearchCoinsList() {
        try {
            getSearchedItems();

            adapter.setItems(coins);
            adapter.notifyDataSetChanged();

            adapter.setInSearch(edittextSearch.getText().toString().length() != 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-results layout is hidden at the start of every call and shown again only by the
     * search callback. An empty query skips the remote search and queries locally with the current
     * sort.
     */
    private void getSearchedItems(){
        LogInterface.INSTANCE.writeLog("SEARCHH", edittextSearch.getText() + " getSearchedItems");
        layoutNoResults.setVisibility(View.GONE);
        if(edittextSearch.getText().toString().length() != 0) {
            progressBarSearch.setVisibility(View.VISIBLE);
            final Sort sort = Sort.DESCENDING;
            // The search is always ranked by market cap descending, whatever sort the headers
            // show. The spinner stays visible until this callback or an "all_coins" broadcast
            // hides it.
            MainApplication.getInstance().getCoinsManaged(MainApplication.getInstance().getRealmInterface().getRealm(), sort, "last_market_cap_usd", edittextSearch.getText().toString(), false, false, true, false,null, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    LogInterface.INSTANCE.writeLog("SEARCHH", edittextSearch.getText() + " handleMessage");

                    progressBarSearch.setVisibility(View.GONE);
                    // The text is checked again because it may have been cleared while the search
                    // was running. In that case coins is reloaded unfiltered, but the adapter is
                    // not updated here; the refresh that the text watcher scheduled when the text
                    // was cleared does that.
                    if (edittextSearch.getText().toString().length() == 0) {
                        coins = MainApplication.getInstance().getCoinsManaged(sort, "last_market_cap_usd", edittextSearch.getText().toString(), false);
                    } else {
                        Sort sort = Sort.DESCENDING;
                        // msg.obj holds the search result list, which is turned into managed Realm
                        // results with the same descending market cap order.
                        coins = MainApplication.getInstance().getCoinsManaged(MainApplication.getInstance().getRealmInterface().getRealm(), sort, "last_market_cap_usd", (ArrayList) msg.obj);

                        // "No results" is shown only for a non-empty query that returned null or
                        // zero coins.
                        if (coins == null || coins.size() == 0) {
                            layoutNoResults.setVisibility(View.VISIBLE);
                        }

                        adapter.setItems(coins);
                        adapter.notifyDataSetChanged();
                    }

                    return false;
                }
            });
        } else {
            // With an empty query, the current header sort is used and the filter is empty, so
            // this is the full sorted list.
            coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, edittextSearch.getText().toString(), false);
        }
    }

    public void setupRecyclerForCoins() {
        // The first load has no filter and uses the default market cap descending sort, matching
        // what setupUI highlights at start.
        coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, "", false);

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);

        // The adapter's callback triggers a full refresh, so anything the adapter reports goes
        // through the same search and sort path as typing.
        adapter = new CoinsRealmAdapter(coins, this,
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        refreshAndSearchCoinsList();
                        return false;
                    }
                });

        adapter.setOnItemClickListener(new CoinsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent(SearchCoinListActivity.this, CoinActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing CoinActivity in the task and
                    // clears the activities above it, instead of stacking a new copy. The symbol
                    // is read from coins by position, so coins must match the adapter's list. The
                    // coin symbol is also logged as a "cc_coin_click" analytics event.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("symbol", coins.get(position).getSymbol());
                    startActivity(intent);

                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_coin_click", coins.get(position).getSymbol(), coins.get(position).getSymbol());
                } catch(Exception e){
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });

        adapter.setOnItemLongClickListener(new CoinsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        recyclerView.setAdapter(adapter);

        // Removing the item animator stops the default change animations when the frequent full
        // refreshes redraw rows in place.
        recyclerView.setItemAnimator(null);
    }
}
