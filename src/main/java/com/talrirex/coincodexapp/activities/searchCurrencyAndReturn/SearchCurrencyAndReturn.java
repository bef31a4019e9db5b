/*
 * Lets the user filter the app's currency list by name and pick one currency, whose abbreviation
 * is returned to the caller. Text changes are debounced through a Timer whose task hops back to
 * the UI thread to rerun the filter, while the keyboard's search key runs the filter at once and
 * hides the keyboard. The filtered list is stored in the coins field and handed to the adapter, so
 * a clicked position indexes the same list the user sees. The left icon, the left button and the
 * back key all close the screen, and the first two hide the keyboard before going back.
 */
package com.talrirex.coincodexapp.activities.searchCurrencyAndReturn;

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
import com.talrirex.coincodexapp.views.EditTextV2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;

public class SearchCurrencyAndReturn extends AppCompatPinCodeActivity {

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This timer is replaced on every text change, because a cancelled Timer cannot schedule new
     * tasks.
     */
    private Timer timerSearch = new Timer();
    private SelectCurrenciesAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Holds the list the adapter currently shows, either the full list or the last filter result.
     * Item clicks index into it.
     */
    private ArrayList<Currency> coins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_currency_and_return);
        // Binding must come before the setup calls below, which read the bound views. The recycler
        // is set up before the listeners so that the adapter exists before any search can run.
        ButterKnife.bind(this);

        setupRecyclerForCoins();
        setupListeners();

        // Clearing and then requesting focus puts the cursor in the search field when the screen
        // opens. The same steps run again one second later, and any exception there is logged
        // rather than thrown.
        edittextSearch.clearFocus();
        edittextSearch.requestFocus();
        edittextSearch.setCursorVisible(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    edittextSearch.clearFocus();
                    edittextSearch.requestFocus();
                    edittextSearch.setCursorVisible(true);
                } catch (Exception e) {
                    printStackTrace(e);
                }
            }
        }, 1000);

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that this transition replaces the default closing
        // animation.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down_0ms);
    }

    @Override
    public void onBackPressed() {
        // Clearing the text also fires afterTextChanged, which removes the clear icon and
        // schedules one more debounced search. No result is set on this path, so the caller gets
        // the default cancelled result.
        edittextSearch.setText("");
        super.onBackPressed();
    }

    private void setupListeners() {

        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hides the soft keyboard from whichever view has focus and moves focus to the
                    // list before going back. Failures here are logged, and the screen still
                    // closes.
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    recyclerView.requestFocus();
                } catch (Exception e) {
                    printStackTrace(e);
                }
                onBackPressed();
            }
        });

        edittextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event is examined. Returning true consumes the tap so the
                // field does not also process it, while false lets the field handle the tap
                // normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        /*
                         * Below is when the user clicks the 'x'
                         * **/
                        final int DRAWABLE_RIGHT = 2;
                        final int DRAWABLE_LEFT = 0;


                        // Index 2 of the compound drawables array is the right icon and index 0
                        // the left, following the left, top, right, bottom order.
                        Drawable right = edittextSearch.getCompoundDrawables()[DRAWABLE_RIGHT];
                        Drawable left = edittextSearch.getCompoundDrawables()[DRAWABLE_LEFT];

                        // A tap whose raw x lies within the icon's width of the field's right edge
                        // counts as a tap on the clear icon. For example, with the right edge at
                        // 1000 and a 48-pixel icon, any x from 952 upward clears the text.
                        if (right != null && event.getRawX() >= (edittextSearch.getRight() - right.getBounds().width())) {
                            if (edittextSearch.getText().toString().length() > 0) {
                                edittextSearch.setText("");
                            }
                            return true;
                        }

                        // A tap within one and a half left-icon widths of x zero is treated as a
                        // back press. With a 40-pixel icon, that is any x up to 60.
                        if (left != null && event.getRawX() <= (left.getBounds().width()*1.5)) {
                            try {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    view.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                recyclerView.requestFocus();
                            } catch (Exception e) {
                                printStackTrace(e);
                            }
                            onBackPressed();
                            return true;
                        }




                    } catch (Exception e) {
                        // If reading the drawables or the event fails, focus moves off the field
                        // to the list, and the touch still falls through as unhandled.
                        printStackTrace(e);
                        try {
                            View view = getCurrentFocus();
                            if (view != null) {
                                view.clearFocus();
                            }
                            recyclerView.requestFocus();
                        } catch (Exception e2) {
                            printStackTrace(e2);
                        }
                    }
                }
                return false;
            }
        });


        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is handled, and it filters right away without
                // waiting for the pending timer. Other actions return false and keep their default
                // behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //Fire action here
                    refreshAndSearchCoinsList();

                    try {
                        View view = getCurrentFocus();
                        if (view != null) {// If no view currently has focus, there is no keyboard to hide.
                            view.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        printStackTrace(e);
                    }

                    handled = true;
                }
                return handled;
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
            public void afterTextChanged(final Editable s) {
                try {
                    // The clear icon is shown only while there is text. Because all four drawables
                    // are set here, any left icon is removed as well.
                    if (s.toString().equals("")) {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);

                    }
                    // Cancelling the previous timer drops its pending search. Typing 'abc' quickly
                    // therefore runs one search DELAY_SEARCH milliseconds after the last
                    // character, rather than three searches.
                    timerSearch.cancel();
                    timerSearch = new Timer();
                    timerSearch.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // Timer tasks run on the timer's own background thread, so the
                                // filter and adapter update are posted to the UI thread.
                                runOnUiThread(new Thread(new Runnable() {
                                    public void run() {
                                        refreshAndSearchCoinsList();
                                    }
                                }));
                            } catch (Exception e) {
                                printStackTrace(e);
                            }
                        }
                    }, Constants.DELAY_SEARCH.intValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Records a report under this activity's simple class name each time the screen
            // resumes, passing null for the other three arguments.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    public void refreshAndSearchCoinsList() {
        try {
            // Each search starts again from the full currency list, so widening the query after
            // narrowing it brings currencies back.
            coins = MainApplication.getInstance().getCurrencies();

            ArrayList<Currency> newCoinList = new ArrayList<>();

            // An empty query keeps every currency. Otherwise a currency stays when its lower-cased
            // name contains the lower-cased query, so 'dol' keeps a name such as 'US Dollar'.
            for (Currency coin : coins) {
                if (edittextSearch.getText().toString().length() > 0 && coin.getName().toLowerCase().contains(edittextSearch.getText().toString().toLowerCase())) {
                    newCoinList.add(coin);
                } else if (edittextSearch.getText().toString().length() == 0) {
                    newCoinList.add(coin);
                }
            }

            coins = newCoinList;

            // The filtered list goes both to the adapter and to coins, which keeps item positions
            // in step with coins for the click handler.
            adapter.setItems(coins, true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerForCoins() {
        // Starts with the full, unfiltered list. The adapter callback below returns false for
        // every message.
        coins = MainApplication.getInstance().getCurrencies();

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);

        adapter = new SelectCurrenciesAdapter(coins, this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        adapter.setItems(coins, true);
        adapter.setOnItemClickListener(new SelectCurrenciesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MainApplication.getInstance().vibrateDevice(false);
                Intent intent = new Intent();
                // Returns only the abbreviation, under the 'abbreviation' extra with RESULT_OK,
                // and then closes the screen. The position indexes coins, the list last given to
                // the adapter.
                intent.putExtra("abbreviation", coins.get(position).getAbbreviation());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter.setOnItemLongClickListener(new SelectCurrenciesAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        // With no item animator, each adapter refresh redraws the rows directly without change
        // animations.
        recyclerView.setItemAnimator(null);
    }

}
