/*
 * Screen that lists exchanges from MainApplication.getExchanges, filtered by the search field text
 * and ordered by one of two sort columns, and opens ExchangePairsActivity when a row is tapped.
 * onCreate binds the views, fills the RecyclerView with an unfiltered query, wires the listeners
 * and paints the sort headers. After that, each reload goes through refreshAndSearchExchangeList,
 * which queries again with the current text, sortField and sortDirection and replaces the
 * adapter's list. Typing restarts a Timer, so the query runs only after input pauses for
 * Constants.DELAY_SEARCH and then hops back to the UI thread. Taps on a sort header change the
 * shared sortField and sortDirection, repaint the headers through setupUI and reload at once.
 */
package com.talrirex.coincodexapp.activities.searchExchanges;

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
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.adapters.ExhangesAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchExchangesActivity extends AppCompatPinCodeActivity {
    @BindView(R.id.layoutMenuThatSlidesIn)
    SlideInMenuLayout layoutMenuThatSlidesIn;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;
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

    private SearchExchangesViewModel viewModel;
    private ExhangesAdapter adapterExchanges;
    private LinearLayoutManager managerExchanges;
    private String period;
    /**
     * Replaced on every text change, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timerSearch = new Timer();
    /**
     * Together with sortField, this is the ordering passed to every getExchanges call and shown by
     * setupUI; the screen starts on volume, descending.
     */
    private Sort sortDirection = Sort.DESCENDING;
    /**
     * Only "volume_sum" and "shortname" are handled by setupUI and the sort listeners.
     */
    private String sortField = "volume_sum";
    private ArrayList<Exchange> exchanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_exchanges);
        ButterKnife.bind(this);

        period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

        // Slide and the window transition setters need API 21, so older devices skip the custom
        // return transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                getWindow().setAllowEnterTransitionOverlap(false);
                Slide slide = new Slide(Gravity.END);
                getWindow().setReturnTransition(slide);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }

        viewModel = ViewModelProviders.of(this).get(SearchExchangesViewModel.class);

        // Runs before setupListeners, so adapterExchanges already exists when any listener calls
        // refreshAndSearchExchangeList.
        setupRecyclerExchange();

        setupListeners();

        setupUI();

        // Clearing and then requesting focus puts the search field in focus with its cursor shown
        // when the screen opens.
        edittextSearch.clearFocus();
        edittextSearch.requestFocus();
        edittextSearch.setCursorVisible(true);
    }

    /**
     * Forwards every argument unchanged to the slide-in menu layout, which shows itself.
     */
    public void showSlidesInMenu(String title, String info, Drawable imageBack, final Handler.Callback callbackBack,
                                 ArrayList<MenuButtonItem> listMenuButtonItems, Integer backgroundColor, Float colorIntensity,
                                 Animation animationShow, Animation animationHide, final Boolean canScroll, final String allow) {
        layoutMenuThatSlidesIn.setPropertiesAndShow(title, info, imageBack, callbackBack, listMenuButtonItems,
                backgroundColor, colorIntensity, animationShow, animationHide, canScroll, allow);
    }

    /**
     * Highlights the active sort column's label and shows only its arrow. Both arrows share one
     * image, down for DESCENDING and up otherwise. For example, shortname with ASCENDING gives a
     * highlighted coin label and a visible up arrow, while the volume arrow stays hidden.
     */
    public void setupUI() {
        if (sortField.equals("shortname")) {
            textSortCoin.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageSortCoin.setVisibility(View.VISIBLE);
            imageSortVolume.setVisibility(View.INVISIBLE);
        } else if (sortField.equals("volume_sum")) {
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorButtonText));
            imageSortCoin.setVisibility(View.INVISIBLE);
            imageSortVolume.setVisibility(View.VISIBLE);
        }
        // Both images are updated so that the hidden arrow is already correct when its column
        // becomes active.
        if (Sort.DESCENDING == sortDirection) {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
        } else {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
        }
    }

    /**
     * Must run after ButterKnife.bind, since it attaches listeners to the bound views.
     */
    private void setupListeners() {
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Hides the keyboard for whichever view holds focus and moves focus to the
                    // list before leaving; any failure is only logged and does not stop the back
                    // navigation.
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                    recyclerView.requestFocus();
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                onBackPressed();
            }
        });

        layoutSortCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the active column flips the direction; switching from volume
                // starts name sorting at ASCENDING.
                if (sortField.equals("shortname")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    sortDirection = Sort.ASCENDING;
                    sortField = "shortname";
                }
                setupUI();
                refreshAndSearchExchangeList();
            }
        });
        layoutSortVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the coin header, but switching to volume starts at DESCENDING.
                if (sortField.equals("volume_sum")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    sortDirection = Sort.DESCENDING;
                    sortField = "volume_sum";
                }
                setupUI();
                refreshAndSearchExchangeList();
            }
        });

        // Treats the EditText's compound drawables as buttons by hit-testing the lifted finger
        // against them.
        edittextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        // getCompoundDrawables returns left, top, right and bottom in that order,
                        // so index 2 is the right icon and index 0 the left.
                        final Drawable rightDrawable = edittextSearch.getCompoundDrawables()[2];
                        final Drawable leftDrawable = edittextSearch.getCompoundDrawables()[0];

                        if (rightDrawable != null) {
                            // getRawX is a screen coordinate compared with the view's right edge.
                            // For example, with getRight 1000 and an icon 48 wide, a lift at x 952
                            // or more clears the text.
                            if (event.getRawX() >= (edittextSearch.getRight() - rightDrawable.getBounds().width())) {
                                if (edittextSearch.getText().toString().length() > 0) {
                                    edittextSearch.setText("");
                                }
                                // Returning true consumes the touch, so the field does not also
                                // reposition the cursor for this tap.
                                return true;
                            }
                        }
                        if (leftDrawable != null) {
                            // The left hit zone is one and a half icon widths from the screen's
                            // left edge, so a 48-wide icon reacts up to x 72.
                            if (event.getRawX() <= leftDrawable.getBounds().width() * 1.5) {
                                try {
                                    View focusedView = getCurrentFocus();
                                    if (focusedView != null) {
                                        focusedView.clearFocus();
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                                    }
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
                        // If the hit test throws, focus is still moved off the field, and the
                        // touch falls through to the default handling.
                        try {
                            View focusedView = getCurrentFocus();
                            if (focusedView != null) {
                                focusedView.clearFocus();
                            }
                            recyclerView.requestFocus();
                        } catch (Exception e1) {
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
                // Only the keyboard's search action runs an immediate query; other actions return
                // false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshAndSearchExchangeList();
                    try {
                        View focusedView = getCurrentFocus();
                        if (focusedView != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                        focusedView.clearFocus();
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                    return true;
                }
                return false;
            }
        });

        edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sq, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sq, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // The clear icon appears only while there is text, which keeps the right-icon
                    // hit test in onTouch limited to non-empty input.
                    if (editable.toString().equals("")) {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    } else {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
                    }
                    // debounce: restart the search delay on every change
                    timerSearch.cancel();
                    // Each keystroke cancels the pending search and schedules a new one, so only
                    // the last change within DELAY_SEARCH triggers a query.
                    timerSearch = new Timer();
                    timerSearch.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // The TimerTask runs on the Timer's own thread, so the adapter
                                // update is posted to the UI thread.
                                runOnUiThread(new Thread(new Runnable() {
                                    public void run() {
                                        refreshAndSearchExchangeList();
                                    }
                                }));
                            } catch (Exception e1) {
                                ExtensionsKt.printStackTrace(e1);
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
    public void onBackPressed() {
        // Clearing the text before leaving also fires the text watcher, which removes the clear
        // icon and schedules a search.
        edittextSearch.setText("");
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver only listens while the screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageWebsocketReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
        // Listens for local "websocket" broadcasts; the receiver below does nothing with them.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageWebsocketReceiver, new IntentFilter("websocket"));
    }

    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void refreshAndSearchExchangeList() {
        try {
            // Swaps the adapter's whole list and redraws every row. If the query or the update
            // throws, the error is logged and the current list stays as it is.
            exchanges = (ArrayList) MainApplication.getInstance().getExchanges(edittextSearch.getText().toString(), sortField, sortDirection, false);
            adapterExchanges.updateList(exchanges);
            adapterExchanges.notifyDataSetChanged();
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    public void setupRecyclerExchange() {
        // The first load uses an empty query with the default sort.
        exchanges = (ArrayList) MainApplication.getInstance().getExchanges("", sortField, sortDirection, false);

        managerExchanges = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(managerExchanges);
        recyclerView.setLongClickable(true);
        adapterExchanges = new ExhangesAdapter(exchanges, this);
        adapterExchanges.setOnItemClickListener(new ExhangesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                try {
                    // Rows are read from the adapter's current items, so the tapped position
                    // matches the list after the latest search or sort.
                    final String symbol = ((Exchange) adapterExchanges.getItems().get(position)).getShortname();
                    Intent intent = new Intent(SearchExchangesActivity.this, ExchangePairsActivity.class);
                    // If ExchangePairsActivity is already in the task, the activities above it are
                    // closed and that instance receives the intent instead of a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("name", ((Exchange) adapterExchanges.getItems().get(position)).getName());
                    intent.putExtra("shortname", ((Exchange) adapterExchanges.getItems().get(position)).getShortname());
                    // The image extra is built from the exchange's shortname with ".png" appended.
                    intent.putExtra("url", "https://images.example/en/resources/images/admin/exchanges/" + ((Exchange) adapterExchanges.getItems().get(position)).getShortname() + ".png");
                    startActivity(intent);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });
        adapterExchanges.setOnItemLongClickListener(new ExhangesAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapterExchanges);
        // With no item animator, the full notifyDataSetChanged redraw after each search shows no
        // per-item change animations.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow finish directly to replace the default exit animation with these two
        // resources.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down_0ms);
    }
}
