/*
 * Lets the user pick the coin shown by a home-screen app widget. Coins come from Realm into a
 * RecyclerView, can be sorted by one of four header columns, and can be filtered through a search
 * box that waits for typing to pause. onCreate reads the widget id from the launch intent, and the
 * activity closes at once when there is none. Tapping a row stores the coin under that widget id
 * and fetches it through the web interface. It then fills one shared RemoteViews, pushes it to
 * AppWidgetManager and returns RESULT_OK. The sortField and sortDirection fields are shared by the
 * sort buttons, setupUI and the unfiltered query.
 */
package com.talrirex.coincodexapp.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.splash.SplashActivity;
import com.talrirex.coincodexapp.adapters.WidgetCoinsRealmAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.ImageUtil;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Configuration screen for one widget instance. The chosen coin's shortname and symbol are saved
 * through the preference interface under mAppWidgetId, and the same id addresses the final
 * updateAppWidget call.
 */
public class WidgetSearchCoinListActivity extends AppCompatPinCodeActivity {

    /**
     * Stays INVALID_APPWIDGET_ID unless the launch extras carry EXTRA_APPWIDGET_ID. onCreate
     * finishes the activity when it is still invalid, so every later use of this field sees a real
     * id.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    /**
     * Built once in setupRecyclerForCoins and fed new result sets by refreshAndSearchCoinsList and
     * the search callback.
     */
    private WidgetCoinsRealmAdapter adapter;
    /**
     * Kept as a field so the scroll listener can ask it for the visible row range.
     */
    private LinearLayoutManager manager;
    /**
     * Holds the result set the adapter was last given. The row-click handler indexes it by adapter
     * position, so it must change together with adapter.setItems or a tap would map to the wrong
     * coin.
     */
    private RealmResults<Coin> coins;
    /**
     * Replaced on every keystroke, because a java.util.Timer that has been cancelled throws if it
     * is asked to schedule again.
     */
    private Timer timerSearch = new Timer();
    /**
     * Together with sortField, this default (market cap, descending) drives the first query in
     * setupRecyclerForCoins and the header highlight that setupUI draws in onCreate.
     */
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "last_market_cap_usd";
    private AppWidgetManager widgetManager;
    /**
     * Created in onCreate and filled in the row-click handler. The Glide AppWidgetTarget also
     * writes the coin icon into this same instance once the image loads.
     */
    private RemoteViews views;
    @BindView(R.id.layoutMenuThatSlidesIn)
    SlideInMenuLayout layoutMenuThatSlidesIn;
    @BindView(R.id.layoutNoResults)
    LinearLayout layoutNoResults;
    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;
    @BindView(R.id.layoutSortChange)
    LinearLayout layoutSortChange;
    @BindView(R.id.textSortChange)
    TextView textSortChange;
    @BindView(R.id.imageSortChange)
    ImageView imageSortChange;
    @BindView(R.id.layoutSortPrice)
    LinearLayout layoutSortPrice;
    @BindView(R.id.textSortPrice)
    TextView textSortPrice;
    @BindView(R.id.imageSortPrice)
    ImageView imageSortPrice;
    @BindView(R.id.layoutSortMarketCap)
    LinearLayout layoutSortMarketCap;
    @BindView(R.id.textSortMarketCap)
    TextView textSortMarketCap;
    @BindView(R.id.imageSortVolume)
    ImageView imageSortVolume;
    @BindView(R.id.layoutSortCoin)
    LinearLayout layoutSortCoin;
    @BindView(R.id.textSortCoin)
    TextView textSortCoin;
    @BindView(R.id.imageSortCoin)
    ImageView imageSortCoin;
    private String period;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting with RESULT_CANCELED means that backing out, or finishing early for a missing
        // id, reports a cancelled configuration. Only finish and the row-click path replace it.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_search_coin_list_for_widget);
        ButterKnife.bind(this);
        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();
        // The window transitions need API 21 or later. The return transition slides the window
        // toward the end edge, and any failure here is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                getWindow().setAllowEnterTransitionOverlap(false);
                Slide slide = new Slide(Gravity.END);
                getWindow().setReturnTransition(slide);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
        // A CURRENCY extra that differs from the stored currency becomes the temporary currency,
        // and a coin copy for it is cached. For example, with "USD" stored, an extra of "EUR" sets
        // the temporary currency to "EUR". An extra equal to the stored value clears the temporary
        // currency to "" and the cached coins to null.
        if (getIntent().hasExtra("CURRENCY")) {
            String currency = getIntent().getStringExtra("CURRENCY");
            if (!currency.equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp(currency);
                MainApplication.getInstance().setCurrencyCoinTemp(MainApplication.getInstance().getCoinsCopy(MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp()));
            } else {
                MainApplication.getInstance().getPreferenceInterface().setCurrencyTemp("");
                MainApplication.getInstance().setCurrencyCoinTemp(null);
            }
        }
        setupRecyclerForCoins();
        setupListeners();
        setupUI();
        // Clearing focus and then requesting it again leaves the search box focused with a visible
        // cursor.
        edittextSearch.clearFocus();
        edittextSearch.requestFocus();
        edittextSearch.setCursorVisible(true);
        widgetManager = AppWidgetManager.getInstance(this);
        views = new RemoteViews(getPackageName(), R.layout.coin_app_widget);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // finish only schedules the close, and no statement follows in onCreate, so nothing else
        // runs without a valid id.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

    /**
     * Draws the sort header from sortField and sortDirection. The active column's label gets
     * colorButtonText and the others colorV2textLessImportant, and only that column's arrow is
     * visible. The market-cap column's arrow is the view bound as imageSortVolume.
     */
    public void setupUI() {
        if (sortField.equals("symbol")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageSortCoin.setVisibility(View.VISIBLE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.GONE);
            imageSortPrice.setVisibility(View.GONE);
        } else if (sortField.equals("price_change_[period]_percent")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.VISIBLE);
            imageSortVolume.setVisibility(View.GONE);
            imageSortPrice.setVisibility(View.GONE);
        } else if (sortField.equals("last_market_cap_usd")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.VISIBLE);
            imageSortPrice.setVisibility(View.GONE);
        } else if (sortField.equals("volume_24_usd")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.VISIBLE);
            imageSortPrice.setVisibility(View.GONE);
        } else if (sortField.equals("last_price_usd")) {
            textSortMarketCap.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortChange.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorButtonText));
            imageSortCoin.setVisibility(View.GONE);
            imageSortChange.setVisibility(View.GONE);
            imageSortVolume.setVisibility(View.GONE);
            imageSortPrice.setVisibility(View.VISIBLE);
        }
        // All four arrows get the same drawable, but only the visible one is seen, so it always
        // shows the current direction.
        if (Sort.DESCENDING == sortDirection) {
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
        // The change-column label is the preference period string plus " CHG", so a period string
        // of 7D gives the label "7D CHG".
        textSortChange.setText(MainApplication.getInstance().getPreferenceInterface().getStringPeriod() + " CHG");
    }

    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Value 1 is RecyclerView.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE.
                // isScrolling is true while the user drags and false once the list settles.
                if (newState == 1) {
                    isScrolling = true;
                } else if (newState == 0) {
                    isScrolling = false;
                    int firstCompletelyVisibleItem;
                    int lastCompletelyVisibleItem;
                    // Reading the visible range is guarded, so a failing lookup only logs and
                    // leaves the listener.
                    try {
                        firstCompletelyVisibleItem = manager.findFirstVisibleItemPosition();
                        lastCompletelyVisibleItem = manager.findLastVisibleItemPosition();
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                        return;
                    }
                    for (int i = firstCompletelyVisibleItem; i < lastCompletelyVisibleItem; i++) {
                    }
                }
            }
        });
        // Back button: hides the keyboard and moves focus to the list. onBackPressed then runs 50
        // ms later. TimerTask runs on the Timer's own thread, so the call is posted to the UI
        // thread.
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    View viewEditText = getCurrentFocus();
                    if (null != viewEditText) {
                        viewEditText.clearFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(viewEditText.getWindowToken(), 0);
                    }
                    recyclerView.requestFocus();
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    onBackPressed();
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                            }
                        });
                    }
                }, 50);
            }
        });
        // Each sort button follows the same rule. Tapping the active column flips the direction,
        // and tapping another column selects it with that column's starting direction, which is
        // descending here. For example, market cap descending, then a tap on market cap gives
        // ascending, and a tap on change gives change descending. setupUI runs before the refresh,
        // so the header matches the new query.
        layoutSortChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("price_change_[period]_percent")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "price_change_[period]_percent";
                }
                setupUI();
                refreshAndSearchCoinsList();
            }
        });
        // The coin column differs from the others by starting in ascending order on the "symbol"
        // field.
        layoutSortCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("symbol")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else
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
                if (sortField.equals("last_market_cap_usd")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else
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
                if (sortField.equals("last_price_usd")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else
                        sortDirection = Sort.DESCENDING;
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "last_price_usd";
                }
                setupUI();
                refreshAndSearchCoinsList();
            }
        });
        // Handles taps on the search box's compound drawables on ACTION_UP. Index 2 is the right
        // drawable and index 0 the left, following the order of getCompoundDrawables.
        edittextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        Drawable drawableRight = edittextSearch.getCompoundDrawables()[2];
                        Drawable drawableLeft = edittextSearch.getCompoundDrawables()[0];
                        // Hit test for the clear icon: the raw X must be at least the box's right
                        // edge minus the icon width. With a right edge of 1000 and an icon 60
                        // wide, any X of 940 or more clears the text.
                        if (drawableRight != null && event.getRawX() >= (edittextSearch.getRight() - drawableRight.getBounds().width())) {
                            // Clearing the text fires afterTextChanged, which removes the clear
                            // icon and schedules a refresh of the unfiltered list.
                            if (edittextSearch.getText().toString().length() > 0) {
                                edittextSearch.setText("");
                            }
                            return true;
                        } else if (drawableLeft != null && event.getRawX() <= drawableLeft.getBounds().width() * 1.5) {
                            try {
                                View viewEditText = getCurrentFocus();
                                if (null != viewEditText) {
                                    viewEditText.clearFocus();
                                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.hideSoftInputFromWindow(viewEditText.getWindowToken(), 0);
                                }
                                recyclerView.requestFocus();
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                            onBackPressed();
                            return true;
                        }
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                        try {
                            View viewEditText = getCurrentFocus();
                            if (null != viewEditText) {
                                viewEditText.clearFocus();
                            }
                            recyclerView.requestFocus();
                        } catch (Exception e1) {
                            ExtensionsKt.printStackTrace(e1);
                        }
                    }
                }
                // Returning false lets the EditText handle ordinary taps, such as placing the
                // cursor.
                return false;
            }
        });
        // The keyboard's search action refreshes at once instead of waiting for the debounce, then
        // hides the keyboard.
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshAndSearchCoinsList();
                    try {
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        view.clearFocus();
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                    handled = true;
                }
                return handled;
            }
        });
        edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The clear icon appears only while the box holds text. Each change then restarts the
            // debounce timer.
            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    if (editable.toString().equals("")) {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
                    }
                    // Restart the delay so the search runs only once typing pauses.
                    timerSearch.cancel();
                    timerSearch = new Timer();

                    // Rapid typing of "b", "bt", "btc" cancels the first two tasks, so a single
                    // refresh runs Constants.DELAY_SEARCH after the last keystroke. The Thread
                    // passed to runOnUiThread serves only as a Runnable: its run method executes
                    // on the UI thread, and no new thread is started.
                    timerSearch.schedule(
                            new TimerTask() {


                                @Override
                                public void run() {
                                    try {
                                        runOnUiThread(new Thread(new java.lang.Runnable() {
                                            @Override
                                            public void run() {
                                                refreshAndSearchCoinsList();
                                            }
                                        }));

                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }
                            },
                            Constants.DELAY_SEARCH
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void finish() {
        if (getIntent().hasExtra("CURRENCY")) {
            Intent mIntent = new Intent();
            mIntent.putExtra("CURRENCY", getIntent().getStringExtra("CURRENCY"));
            setResult(RESULT_OK, mIntent);
        }
        super.finish();
        // Called after super.finish so the stay and slide-out-down animations apply to this close.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down_0ms);
    }

    @Override
    public void onBackPressed() {
        // The search text is cleared before the activity closes.
        edittextSearch.setText("");
        super.onBackPressed();
    }

    /**
     * Unregisters the three local receivers that onResume registers, so none of them runs while
     * the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageAllCoinsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageWebsocketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageSearchReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers listen for the local actions "all_coins", "search" and "websocket".
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageAllCoinsReceiver, new IntentFilter("all_coins"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageSearchReceiver, new IntentFilter("search"));
        try {
            // Records a report under this class's simple name; a failure here is only logged and
            // does not stop resume.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageWebsocketReceiver, new IntentFilter("websocket"));
    }

    /**
     * An "all_coins" broadcast hides the search progress bar.
     */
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


    public Boolean isScrolling = false;
    private BroadcastReceiver mMessageSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };


    /**
     * A "websocket" broadcast redraws the rows from the adapter's current items without running a
     * new query.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    /**
     * Recomputes the list and pushes it to the adapter. For a non-empty query, coins is replaced
     * inside the callback from getSearchedItems, so the lines below pass whatever coins holds at
     * this point. The adapter is told it is in search mode whenever the box holds text.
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
     * An empty box loads the unfiltered list synchronously, using the current sortField and
     * sortDirection. Text in the box shows the progress bar and queries with a callback instead.
     * The local finals shadow the fields, so this search query always asks for market cap
     * descending, whatever column is chosen.
     */
    private void getSearchedItems() {
        LogInterface.INSTANCE.writeLog("SEARCHH", edittextSearch.getText() + " getSearchedItems");
        Boolean isPortfolio = false;
        // Hidden at the start of every search; only the callback shows it again.
        layoutNoResults.setVisibility(View.GONE);
        if (edittextSearch.getText().toString().length() != 0) {
            progressBarSearch.setVisibility(View.VISIBLE);
            final Sort sortDirection = Sort.DESCENDING;
            final String sortField = "last_market_cap_usd";
            MainApplication.getInstance().getCoinsManaged(MainApplication.getInstance().getRealmInterface().getRealm(), sortDirection, sortField, edittextSearch.getText().toString(), isPortfolio, isPortfolio, true, isPortfolio, null, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    LogInterface.INSTANCE.writeLog("SEARCHH", edittextSearch.getText() + " handleMessage");
                    // Checks the box again when the result arrives. If the box was emptied in the
                    // meantime, the unfiltered list is loaded by market cap descending instead of
                    // the search hits.
                    progressBarSearch.setVisibility(View.GONE);

                    if (edittextSearch.getText().toString().length() == 0) {
                        coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, edittextSearch.getText().toString(), false);
                    } else {
                        // message.obj is read as an ArrayList, and the matching coins are reloaded
                        // from Realm in market cap descending order. A null or empty result shows
                        // the no-results layout.
                        coins = MainApplication.getInstance().getCoinsManaged(MainApplication.getInstance().getRealmInterface().getRealm(),
                                Sort.DESCENDING,
                                "last_market_cap_usd",
                                (ArrayList) message.obj);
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
            coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, edittextSearch.getText().toString(), isPortfolio);
        }
    }

    public void showSlidesInMenu(final String text1,
                                 final String text2,
                                 final Drawable drawableButton,
                                 final Handler.Callback callbackButton,
                                 final ArrayList<MenuButtonItem> buttonItems,
                                 final Integer max_high,
                                 final Float background,
                                 final Animation animationShow,
                                 final Animation animationHide,
                                 final Boolean isInformational,
                                 final String symbol) {

    }

    public void setupRecyclerForCoins() {
        // The first list is unfiltered (empty search string) and follows the default sort. Any
        // message the adapter sends back triggers a full refresh.
        coins = MainApplication.getInstance().getCoinsManaged(sortDirection, sortField, "", false);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);
        adapter = new WidgetCoinsRealmAdapter(coins, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                refreshAndSearchCoinsList();
                return false;
            }
        });

        // position indexes the coins field, the same list last handed to the adapter.
        adapter.setOnItemClickListener(new WidgetCoinsRealmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                try {
                    // Saves the chosen coin under this widget id. The symbol is read back from
                    // preferences for the fetch below.
                    MainApplication.getInstance().getPreferenceInterface().setWidgetShortname(mAppWidgetId, coins.get(position).getShortname());
                    MainApplication.getInstance().getPreferenceInterface().setWidgetSymbol(mAppWidgetId, coins.get(position).getSymbol());
                    LogInterface.INSTANCE.writeLog("WIDGETTTTTT", "WWW");
                    // This local list shadows the coins field: inside the click handler, coins
                    // means the one-symbol request list.
                    ArrayList<String> coins = new ArrayList<>();
                    coins.add(MainApplication.getInstance().getPreferenceInterface().getWidgetSymbol(mAppWidgetId));
                    // The first callback handles a successful fetch, and the second still
                    // completes the configuration with the views as they are.
                    MainApplication.getInstance().getWebInterface().getCoinsInArray(
                            coins,
                            true, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {
                                    // These defaults are what the widget shows for any value not
                                    // read below. Because percentage starts at 0.0, a failed read
                                    // colors the change text green.
                                    String display_symbol = "";
                                    String prize = "";
                                    String name = "";
                                    String shortname = "";
                                    String percentageText = "";
                                    Double percentage = 0.0;
                                    // Whatever was read before a failure is still shown on the widget.
                                    try {
                                        JSONObject response = (JSONObject) message.obj;
                                        // The response needs a non-empty "data" array, or an
                                        // exception jumps to the catch. The shown values are then
                                        // taken from the locally stored coin found by symbol, not
                                        // from the response.
                                        JSONArray dataArray = response.getJSONArray("data");
                                        dataArray.getJSONObject(0);
                                        Coin coin = MainApplication.getInstance().getCoin(MainApplication.getInstance().getPreferenceInterface().getWidgetSymbol(mAppWidgetId));
                                        prize = CurrencyConverter.convertValueToString(coin.getLast_price_usd());
                                        display_symbol = coin.getDisplay_symbol();
                                        name = coin.getName();
                                        // Uses the "1D" change, formatted to 2 decimals.
                                        percentage = CurrencyConverter.getPercentage(coin, "1D");
                                        percentageText = CurrencyConverter.formatPercentage(percentage, 2);
                                        // The [shortname] token in Constants.ASSET_URL is replaced
                                        // with the coin's shortname, and the result is the image
                                        // address Glide loads below.
                                        shortname = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                                        LogInterface.INSTANCE.writeLog("widgetttt", "symbol " + display_symbol);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Glide loads the icon at 300×300 with a placeholder. This
                                        // target writes the bitmap into imageCoin of the shared
                                        // views and updates the widget with this id.
                                        AppWidgetTarget appWidgetTarget = new AppWidgetTarget(getApplicationContext(), R.id.imageCoin, views, mAppWidgetId) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                super.onResourceReady(resource, transition);
                                            }
                                        };
                                        RequestOptions options = new RequestOptions()
                                                .override(300, 300)
                                                .placeholder(com.talrirex.coincodexapp.R.drawable.placeholder);
                                        Glide.with(getApplicationContext())
                                                .asBitmap()
                                                .load(shortname)
                                                .apply(options)
                                                .into(appWidgetTarget);

                                        // The chart image comes from a stored bitmap looked up by
                                        // display_symbol and converted by ImageUtil.
                                        views.setImageViewBitmap(R.id.imageGraph, ImageUtil.convert(MainApplication.getInstance().getPreferenceInterface().getBitmapChartSymbol(display_symbol)));

                                        views.setTextViewText(R.id.textCoinName, name);
                                        views.setTextViewText(R.id.textCoinPrice, prize);
                                        views.setTextViewText(R.id.textCoinChange, percentageText);

                                        // Zero and positive changes are green, negatives red:
                                        // -1.25 is red and 0.00 is green.
                                        if (percentage >= 0) {
                                            views.setTextColor(R.id.textCoinChange, getResources().getColor(R.color.colorV2green));
                                        } else {
                                            views.setTextColor(R.id.textCoinChange, getResources().getColor(R.color.colorChartRedLine));
                                        }
                                        // The refresh button sends the
                                        // "automaticWidgetSyncButtonClick" broadcast to
                                        // CoinAppWidget.
                                        views.setOnClickPendingIntent(R.id.btnRefresh, getPendingSelfIntent(getApplicationContext(), "automaticWidgetSyncButtonClick"));
                                        Intent logoInent = new Intent(getApplicationContext(), SplashActivity.class);
                                        // A tap on the logo opens SplashActivity.
                                        PendingIntent pendingIntentLogo = PendingIntent.getActivity(getApplicationContext(), 0, logoInent, 0);
                                        views.setOnClickPendingIntent(R.id.imageLogo, pendingIntentLogo);

                                        String uri = "talrirex://coinoverview/general/" + MainApplication.getInstance().getPreferenceInterface().getWidgetShortname(mAppWidgetId) + "[widget]";
                                        // A tap on the widget body fires an implicit VIEW intent
                                        // for that link. The extras label the tap with screen,
                                        // label, action and category.
                                        Intent coinIntent = new Intent("android.intent.action.VIEW");
                                        coinIntent.setData(Uri.parse(uri));
                                        coinIntent.putExtra("screen", "Desktop");
                                        coinIntent.putExtra("label", "coinTicker");
                                        coinIntent.putExtra("action", "click");
                                        coinIntent.putExtra("category", "Widget");
                                        PendingIntent pendingIntentClick = PendingIntent.getActivity(getApplicationContext(), 0, coinIntent, 0);
                                        views.setOnClickPendingIntent(R.id.layoutCoinWidget, pendingIntentClick);
                                        // The widget is updated before the result is set and the
                                        // screen closes. The result carries EXTRA_APPWIDGET_ID as
                                        // the app widget configuration contract expects.
                                        widgetManager.updateAppWidget(mAppWidgetId, views);
                                        Intent resultValue = new Intent();
                                        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                                        setResult(RESULT_OK, resultValue);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                }
                            }, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {

                                    // On a failed fetch, the widget still receives the current
                                    // views and the result is RESULT_OK with the widget id, so the
                                    // widget is placed without the coin details.
                                    widgetManager.updateAppWidget(mAppWidgetId, views);
                                    Intent resultValue = new Intent();
                                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                                    setResult(RESULT_OK, resultValue);
                                    finish();
                                    return false;
                                }
                            });
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });

        adapter.setOnItemLongClickListener(new WidgetCoinsRealmAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Builds an explicit broadcast to CoinAppWidget carrying the given action, with request code 0
     * and flags 0. PendingIntents are matched by action among other fields, so different actions
     * give separate PendingIntents.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, CoinAppWidget.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
