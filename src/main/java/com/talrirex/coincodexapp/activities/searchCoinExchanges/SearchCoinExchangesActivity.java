/*
 * Shows the exchanges that list the coin held by the application, filters them by the typed search
 * text, sorts them by symbol, last USD price or 24-hour USD volume, and opens a pairs screen for a
 * tapped exchange. onCreate reads the period and the coin details, builds the list, wires the
 * listeners and paints the sort header. After that, every change to the text or the sort state
 * goes through refreshAndSearchExchangeList, which queries the coin details again and hands the
 * result to the adapter. The handlers change the shared sortField and sortDirection first, then
 * repaint the header, then refresh. Typing is debounced by a Timer whose task posts the refresh
 * back to the UI thread.
 */
package com.talrirex.coincodexapp.activities.searchCoinExchanges;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.coinExchangePairs.CoinExchangePairsActivity;
import com.talrirex.coincodexapp.adapters.CoinExhangesAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.CoinDetails;
import com.talrirex.coincodexapp.models.CoinDetailsExchange;
import com.talrirex.coincodexapp.models.CoinDetailsPair;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.google.gson.Gson;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity search exchange
 */
public class SearchCoinExchangesActivity extends AppCompatPinCodeActivity {

    /**
     * View Model
     */
    private SearchCoinExchangesViewModel viewModel;

    /**
     * View
     */
    @BindView(R.id.layoutMenuThatSlidesIn)
    SlideInMenuLayout layoutMenuThatSlidesIn;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;

    @BindView(R.id.layoutSortPrice)
    LinearLayout layoutSortPrice;
    @BindView(R.id.textSortPrice)
    TextView textSortPrice;
    @BindView(R.id.imageSortPrice)
    ImageView imageSortPrice;

    @BindView(R.id.layoutSortVolume)
    LinearLayout layoutSortVolume;
    @BindView(R.id.textSortVolume)
    TextView textSortVolume;
    @BindView(R.id.imageSortVolume)
    ImageView imageSortVolume;

    @BindView(R.id.layoutSortCoin)
    LinearLayout layoutSortCoin;
    @BindView(R.id.textSortCoin)
    TextView textSortCoin;
    @BindView(R.id.imageSortCoin)
    ImageView imageSortCoin;

    /**
     * Search delay timer and period
     */
    private Timer timerSearch = new Timer();
    /**
     * Set once in onCreate from the preference interface.
     */
    private String period;

    /**
     * Sort parameters
     */
    private Sort sortDirection = Sort.DESCENDING;
    /**
     * Passed as the field name to getExchanges_array. setupUI recognises only "symbol",
     * "volume_24_usd" and "last_price_usd", and the screen opens on volume, descending.
     */
    private String sortField = "volume_24_usd";

    /**
     * Coin exchanges
     */
    private ArrayList<CoinDetailsExchange> exchanges;
    /**
     * Built in setupRecyclerExchange. Every later refresh pushes a new list into this same
     * instance.
     */
    private CoinExhangesAdapter adapterExchanges;

    /**
     * Details Coin
     */
    private CoinDetails coinDetails;

    /**
     * Manager for recycler view
     */
    private LinearLayoutManager managerExchanges;

    /**
     * Override on create
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout
        setContentView(R.layout.activity_search_coin_exchanges);

        // Binding view
        ButterKnife.bind(this);

        // Period
        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

        // Animation for the activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The return transition slides the window out toward the end edge. Any failure is only
            // logged, so the screen still opens without it.
            try {
                getWindow().setAllowEnterTransitionOverlap(false);
                Slide slide = new Slide(Gravity.END);
                getWindow().setReturnTransition(slide);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }

        // Coin details
        coinDetails = MainApplication.getInstance().getCoinDetails();
        // There is nothing to list without the coin details held by the application, so the
        // activity is closed.
        if (coinDetails == null) {
            finish();
        }

        // View model
        viewModel = ViewModelProviders.of(this).get(SearchCoinExchangesViewModel.class);

        // Setup recycler with the coin's exchanges
        setupRecyclerExchange();

        // Setup all the listeners
        setupListeners();

        // Setup the complete UI
        setupUI();

        // Focus on this search bar
        edittextSearch.clearFocus();
        // Clearing and then requesting focus places the caret in the search field with the cursor
        // shown, ready for typing.
        edittextSearch.requestFocus();
        edittextSearch.setCursorVisible(true);
    }

    /**
     * Override finish activity
     */
    @Override
    public void finish() {
        super.finish();

        // Called after super.finish() so that this pair (stay, slide out down) replaces the
        // default closing animation.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down_0ms);
    }


    /**
     * Show popup here.
     *
     * @param title
     * @param content
     * @param icon
     * @param callback
     * @param buttonItems
     * @param backgroundResource
     * @param backgroundTransparency
     * @param animationShow
     * @param animationHide
     * @param hideOnClick
     */
    public void showSlidesInMenu(String title, String content, Drawable icon, final Handler.Callback callback, ArrayList<MenuButtonItem> buttonItems, Integer backgroundResource, Float backgroundTransparency,
                                 Animation animationShow, Animation animationHide, final Boolean hideOnClick, final String nativeAdSymbol) {



        // Forwards every argument unchanged to the bound slide-in menu layout, which applies the
        // properties and shows itself.
        layoutMenuThatSlidesIn.setPropertiesAndShow(title, content, icon, callback, buttonItems, backgroundResource, backgroundTransparency,
                animationShow, animationHide, hideOnClick, nativeAdSymbol);
    }

    /**
     * Highlights the active sort header (button text colour and visible arrow) and dims the other
     * two, then points all three arrows down for descending or up for ascending. A field value
     * other than the three known names leaves colours and visibility untouched and updates only
     * the arrow direction.
     */
    public void setupUI() {

        // Coin / Price / Volume
        if (sortField.equals("symbol")) {

            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoin.setVisibility(View.VISIBLE);
            imageSortPrice.setVisibility(View.INVISIBLE);
            imageSortVolume.setVisibility(View.INVISIBLE);

        } else if (sortField.equals("volume_24_usd")) {

            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorButtonText));

            imageSortCoin.setVisibility(View.INVISIBLE);
            imageSortPrice.setVisibility(View.INVISIBLE);
            imageSortVolume.setVisibility(View.VISIBLE);

        } else if (sortField.equals("last_price_usd")) {

            textSortPrice.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));

            imageSortCoin.setVisibility(View.INVISIBLE);
            imageSortPrice.setVisibility(View.VISIBLE);
            imageSortVolume.setVisibility(View.INVISIBLE);

        }

        // Direction
        if (Sort.DESCENDING == sortDirection) {

            // All three arrows get the same image; only the one made visible above is seen.
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));

        } else {

            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));

        }
    }

    /**
     * Setup all lisenters for this activity
     */
    private void setupListeners() {
        // Back button
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears focus and hides the soft keyboard before going back, then gives focus to
                // the list so the search field does not take it again. Errors are only logged, and
                // the back press still happens.
                try {
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                                0);
                    }
                    recyclerView.requestFocus();
                } catch (Exception ex) {
                    ExtensionsKt.printStackTrace(ex);
                }
                // Goes through this activity's onBackPressed, which also empties the search text.
                onBackPressed();



            }
        });

        // On Select Sort by coin
        layoutSortCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the active field flips its direction. Switching to symbol starts
                // ascending, while price and volume start descending. For example, volume
                // descending, then tap coin gives symbol ascending, and a second tap gives symbol
                // descending.
                if (sortField.equals("symbol")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    sortDirection = Sort.ASCENDING;
                    sortField = "symbol";
                }
                // The header is repainted and then the list is queried; both read the field and
                // direction just set.
                setupUI();
                refreshAndSearchExchangeList();
            }
        });

        // On Select Sort by price
        layoutSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle as for the coin header, but a switch to price starts descending, so
                // the highest price comes first.
                if (sortField.equals("last_price_usd")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "last_price_usd";
                }

                setupUI();
                refreshAndSearchExchangeList();
            }
        });

        // On Select Sort by volume
        layoutSortVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A switch back to volume restores the opening order, largest 24-hour volume
                // first.
                if (sortField.equals("volume_24_usd")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "volume_24_usd";
                }

                setupUI();
                refreshAndSearchExchangeList();
            }
        });

        // Action on search
        edittextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Only the finger lift is inspected. getCompoundDrawables returns left, top,
                // right, bottom, so index 2 is the trailing clear icon and index 0 is the leading
                // icon.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {

                        Drawable drawable = edittextSearch.getCompoundDrawables()[2];
                        Drawable drawableLeft = edittextSearch.getCompoundDrawables()[0];

                        // Clear the search text
                        if (drawable != null && event.getRawX() >= (edittextSearch.getRight() - drawable.getBounds().width())) {
                            // The text is reset only when it is non-empty. The tap on the clear
                            // icon is consumed either way.
                            if (edittextSearch.getText().toString().length() > 0) {
                                edittextSearch.setText("");

                            }
                            return true;
                        }

                        // Go back
                        if (drawableLeft != null && event.getRawX() <= drawableLeft.getBounds().width() * 1.5) {
                            // Reached when the raw x of the tap lies within 1.5 widths of the left
                            // icon, e.g. a 40px icon gives a 60px zone. Focus is cleared, the
                            // keyboard is hidden and the screen goes back, as with the back
                            // button.
                            try {
                                View view2 = getCurrentFocus();
                                if (view2 != null) {
                                    view2.clearFocus();
                                    InputMethodManager inputManager = (InputMethodManager)
                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.hideSoftInputFromWindow(view2.getWindowToken(),
                                            0);
                                }
                                recyclerView.requestFocus();
                            } catch (Exception ex) {
                                ExtensionsKt.printStackTrace(ex);
                            }
                            onBackPressed();

                            return true;
                        }
                    } catch (Exception ex) {
                        // If reading the drawables or bounds throws, the error is logged, focus
                        // still moves to the list, and the event falls through as not consumed.
                        ExtensionsKt.printStackTrace(ex);
                        try {
                            View view2 = getCurrentFocus();
                            if (view2 != null) {
                                view2.clearFocus();
                            }
                            recyclerView.requestFocus();
                        } catch (Exception ex2) {
                            ExtensionsKt.printStackTrace(ex2);
                        }
                    }
                }
                // Other touches return false, so the field handles them normally, for example
                // placing the caret.
                return false;
            }
        });
        // The keyboard's search action runs the query at once, without waiting for the debounce,
        // then hides the keyboard and reports the action handled. Any other action returns false
        // and gets default handling.
        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshAndSearchExchangeList();
                    try {
                        View view2 = getCurrentFocus();
                        if (view2 != null) {

                            InputMethodManager inputManager = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(view2.getWindowToken(),
                                    0);
                        }
                        view2.clearFocus();
                    } catch (Exception ex) {
                        ExtensionsKt.printStackTrace(ex);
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

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // Empty text removes every compound drawable. Non-empty text sets only the
                    // trailing clear icon, which also leaves the leading slot empty.
                    if (editable.toString().equals("")) {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    } else {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
                    }
                    // A cancelled Timer cannot be scheduled again, so each change cancels the
                    // pending search and creates a fresh timer. Only the last change within
                    // Constants.DELAY_SEARCH milliseconds triggers a query, e.g. quickly typing
                    // "btc" gives one search for "btc".
                    timerSearch.cancel();
                    timerSearch = new Timer();
                    timerSearch.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // Views may only be touched on the UI thread, not the Timer
                                // thread. runOnUiThread runs the Thread object's run method there,
                                // which calls the inner Runnable; no new thread is started.
                                runOnUiThread(new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        refreshAndSearchExchangeList();
                                    }
                                }));
                            } catch (Exception ex) {
                                ExtensionsKt.printStackTrace(ex);
                            }
                        }
                    }, Constants.DELAY_SEARCH.intValue());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Setting the text goes through the text watcher like any other edit.
        edittextSearch.setText("");
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // The "websocket" receiver is registered in onResume and removed here, so it listens only
        // while the activity is in the foreground.
        super.onPause();

        // Unregister receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageWebsocketReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen's class name each time it resumes. A failure is logged and does not
        // stop the receiver registration below.
        try {
            //Adreport
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
        // Register receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageWebsocketReceiver,
                new IntentFilter("websocket"));
    }

    /**
     * Search in the exchanges of this coin.
     */
    private void refreshAndSearchExchangeList() {

        // Queries the coin details with the current text, field and direction (last argument
        // false), swaps the result into the adapter and redraws the whole list. Any exception is
        // logged and leaves the displayed list as it was.
        try {
            exchanges = coinDetails.getExchanges_array(edittextSearch.getText().toString(), sortField, sortDirection, false);
            adapterExchanges.updateList(exchanges);
            adapterExchanges.notifyDataSetChanged();
        } catch (Exception ex){
            ExtensionsKt.printStackTrace(ex);
        }
    }

    /**
     * Prepare the exchange list
     */
    public void setupRecyclerExchange() {

        // Loads the unfiltered list ("" as search text) in the current sort order, attaches a
        // vertical linear layout manager, then creates the adapter and its click handlers.
        try {

            // Request exchanges.
            exchanges = coinDetails.getExchanges_array("", sortField, sortDirection, false);

            // Setup list.
            managerExchanges = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(managerExchanges);
            recyclerView.setLongClickable(true);

            // Set adapter
            adapterExchanges = new CoinExhangesAdapter(exchanges, this);
            adapterExchanges.setOnItemClickListener(new CoinExhangesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {

                    try {

                        // The pairs are filtered by comparing each pair's shortname with the
                        // tapped exchange's shortname, so only that exchange's pairs are sent. For
                        // example, a tapped exchange with shortname X passes on only the pairs
                        // whose shortname is X.
                        String exchange = adapterExchanges.getItems().get(position).getShortname();

                        ArrayList<CoinDetailsPair> pairsFiltered = new ArrayList<>();

                        for (CoinDetailsPair pair : coinDetails.getPairs()) {

                            if (pair.getShortname().equals(adapterExchanges.getItems().get(position).getShortname())) {

                                pairsFiltered.add(pair);
                            }
                        }

                        Gson gson = new Gson();
                        Intent intent = new Intent(SearchCoinExchangesActivity.this, CoinExchangePairsActivity.class);
                        // SINGLE_TOP with CLEAR_TOP reuses a pairs screen already on the back
                        // stack and removes any activities above it, instead of stacking another
                        // one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("name", adapterExchanges.getItems().get(position).getName());
                        intent.putExtra("shortname", adapterExchanges.getItems().get(position).getShortname());
                        // The logo address is built by appending the exchange shortname and ".png"
                        // to a fixed image path.
                        intent.putExtra("url", "https://talrirex.com/en/resources/images/admin/exchanges/" + adapterExchanges.getItems().get(position).getShortname() + ".png");
                        // The filtered pairs travel as a Gson JSON string under "array", since the
                        // list is not put into the intent as objects.
                        intent.putExtra("array", gson.toJson(pairsFiltered));
                        startActivity(intent);
                    } catch (Exception ex) {
                        ExtensionsKt.printStackTrace(ex);
                    }

                }
            });

            // Long click does nothing
            adapterExchanges.setOnItemLongClickListener(new CoinExhangesAdapter.OnItemLongClickListener() {
                // Registered but empty, so long presses on an item have no effect.
                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

            // Register adapter
            recyclerView.setAdapter(adapterExchanges);
            // With the animator removed, the full notifyDataSetChanged redraws on each search or
            // sort show no item animations.
            recyclerView.setItemAnimator(null);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Receives the local "websocket" broadcast while the activity is resumed; its handler does
     * nothing with the messages.
     */
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

}
