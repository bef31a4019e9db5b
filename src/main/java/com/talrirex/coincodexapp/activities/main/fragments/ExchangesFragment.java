/*
 * Shows a searchable, sortable list of exchanges in a RecyclerView and opens a detail screen for
 * the tapped one. onCreateView binds the views, wires the listeners and fills the list; onResume
 * then restyles the sort headers and hooks up pull-to-refresh. The shared state is the sort field,
 * the sort direction, the trusted-only flag and the search box text, and changing any of them
 * re-queries MainApplication.getExchanges and pushes the result into the adapter. Typing is
 * debounced through a Timer that is replaced on every edit, and its task switches back to the UI
 * thread before touching the list.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.searchExchanges.SearchExchangesActivity;
import com.talrirex.coincodexapp.adapters.ExhangesAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.views.EditTextV2;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;

public class ExchangesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_INDEX = "index";
    private static final String ARG_NAME = "name";

    @BindView(R.id.layoutSortVolume) LinearLayout layoutSortVolume;
    @BindView(R.id.textSortVolume) TextView textSortVolume;
    @BindView(R.id.imageSortVolume) ImageView imageSortVolume;
    @BindView(R.id.layoutSortCoin) LinearLayout layoutSortCoin;
    @BindView(R.id.textSortCoin) TextView textSortCoin;
    @BindView(R.id.imageSortCoin) ImageView imageSortCoin;
    @BindView(R.id.imageToggleExchangesTrusted) ImageView imageToggleExchangesTrusted;
    @BindView(R.id.swipeContainer) SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recyclerViewExchanges) RecyclerView recyclerViewExchanges;
    @BindView(R.id.edittextSearchExchanges) EditTextV2 edittextSearch;
    private ExhangesAdapter adapterExchanges;
    private LinearLayoutManager managerExchanges;
    private ArrayList<Exchange> exchanges;
    /**
     * Query state starts as volume, largest first, with all exchanges shown; sortField is only
     * ever set to "volume_sum" or "shortname", the two values setupUI checks.
     */
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "volume_sum";
    private Boolean exchangesTrusted = false;
    /**
     * Debounce timer for typing; afterTextChanged swaps in a fresh instance on each edit.
     */
    private Timer timerSearch = new Timer();

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private OnFragmentInteractionListener mListener;

    /**
     * getActivity() is null while the fragment is detached, so this needs an attached fragment.
     */
    public  void setTitle(String title) {
        getActivity().setTitle(title);
    }

    public ExchangesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the bound views exist; both calls repeat on every resume,
        // re-applying the sort styling and the refresh listener.
        setupUI();
        setupPullToRefresh();
    }

    private void setupPullToRefresh() {
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    private void loadRecyclerViewData() {
        // Only animates the refresh spinner: it is switched on here, and a background thread
        // switches it off a second later; the exchange list itself is not queried again.
        swipeContainer.setRefreshing(true);
        new Thread() {

            // Hides the refresh indicator again after one second
            @Override
            public void run() {
                try {
                    sleep(1000);
                    // Views must be touched on the main thread, hence runOnUiThread. The Thread
                    // wrapper is never started; runOnUiThread just calls its run, which runs the
                    // inner Runnable. If the fragment is detached during the sleep, getActivity()
                    // is null and the outer catch absorbs the exception.
                    getActivity().runOnUiThread(new Thread(new Runnable(){

                        public void run(){
                            try{
                                swipeContainer.setRefreshing(false);
                            } catch (Exception ex){
                                printStackTrace(ex);
                            }
                        }
                    }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onRefresh() {
        loadRecyclerViewData();
    }

    /**
     * Highlights the active sort column's label and shows only that column's arrow; a sortField
     * other than the two known values leaves the headers as they are.
     */
    public void setupUI() {
        // Sort variables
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

        // Both arrows get the same direction image, since only the visible one matters.
        if (Sort.DESCENDING == sortDirection) {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
        } else {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_exchanges, container, false);
        // Binding must come first, because setupListeners and setupRecyclerExchange dereference
        // the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        setupListeners();
        setupRecyclerExchange();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; they stay null until the next onCreateView.
        unbinder.unbind();
    }

    private void setupListeners() {
        // Flips the trusted-only filter, swaps the icon to show the new state, then rebuilds the
        // list through setupRecyclerExchange, which queries with an empty search string rather
        // than the box text.
        imageToggleExchangesTrusted.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (exchangesTrusted) {
                            exchangesTrusted = !exchangesTrusted;
                            imageToggleExchangesTrusted.setImageDrawable(getResources().getDrawable(R.drawable.not_trusted));
                        } else {
                            exchangesTrusted = !exchangesTrusted;
                            imageToggleExchangesTrusted.setImageDrawable(getResources().getDrawable(R.drawable.trusted));
                        }
                        setupRecyclerExchange();
                    }
                }
        );

        edittextSearch.setClickable(true);
        edittextSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    Intent intent = new Intent(getContext(), SearchExchangesActivity.class);
                    // If a search screen already runs in this task, CLEAR_TOP removes the screens
                    // above it and SINGLE_TOP hands the intent to that instance instead of
                    // creating another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edittextSearch.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event is examined, so a press that ends on the clear icon
                // counts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        // Touch on the clear icon at the right end empties the search
                        Drawable img = edittextSearch.getCompoundDrawables()[2];
                        // Index 2 of getCompoundDrawables is the right-hand drawable, which is
                        // present only while the text is non-empty (see afterTextChanged).
                        // Example: with getRight() at 1000 and an icon 64 wide, a touch at raw x
                        // 936 or more hits it.
                        if (img != null && event.getRawX() >= (edittextSearch.getRight() - img.getBounds().width())) {
                            String currentText = edittextSearch.getText().toString();
                            if (currentText.length() > 0) {
                                edittextSearch.setText("");
                                try {
                                    View view = getActivity().getCurrentFocus();
                                    if (view != null) {
                                        view.clearFocus();
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                } catch (Exception e) {
                                    printStackTrace(e);
                                }
                            }
                            // Returning true consumes the touch, so the click listener does not
                            // also open the search screen.
                            return true;
                        }
                    } catch (Exception e){
                        printStackTrace(e);
                        try {
                            View view = getActivity().getCurrentFocus();
                            if (view != null) {
                                view.clearFocus();
                            }
                        } catch (Exception e2) {
                            printStackTrace(e2);
                        }
                    }
                }
                // Returning false passes ordinary touches on to the click listener.
                return false;
            }
        });

        edittextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the query at once instead of waiting for the
                // debounce, then drops focus and hides the keyboard; returning true marks the
                // action as handled.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshAndSearchExchangeList();
                    try {
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            view.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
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
            public void afterTextChanged(final Editable s) {
                // With no text only the search icon shows; any text adds the clear icon on the
                // right, which the touch handler looks for.
                try {
                    // For clear text
                    if (s.toString().equals("")) {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, 0, 0);
                    } else {
                        edittextSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, R.drawable.clear, 0);
                    }

                    // Each keystroke cancels the pending search and starts a new wait of
                    // Constants.DELAY_SEARCH, so only the last edit in a burst queries. A new
                    // Timer is needed because a cancelled one rejects further schedule calls.
                    // Clearing the text with the icon also passes through here and later triggers
                    // an empty-query search.
                    timerSearch.cancel();
                    timerSearch = new Timer();

                    timerSearch.schedule(
                            new TimerTask() {

                                @Override
                                public void run() {
                                    try {
                                        // The TimerTask runs on the Timer's background thread, so
                                        // the list update is posted to the UI thread; a null
                                        // activity after detach is caught below.
                                        getActivity().runOnUiThread(new Thread(new Runnable() {
                                                public void run() {
                                                    refreshAndSearchExchangeList();
                                                }
                                            }
                                        ));
                                    } catch (Exception e) {
                                        printStackTrace(e);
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

        layoutSortCoin.setOnClickListener(
                new View.OnClickListener() {
                    // Tapping the symbol header again toggles the direction, and switching to it
                    // from volume starts ascending. Example: from volume_sum descending, one tap
                    // gives shortname ascending and a second tap gives shortname descending.
                    public void onClick(View view) {
                        // User selects to sort by symbol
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

                        // Header styling is updated before the list is re-queried with the new
                        // state.
                        setupUI();
                        refreshAndSearchExchangeList();
                    }
                }
        );

        layoutSortVolume.setOnClickListener(
                new View.OnClickListener() {
                    // Mirrors the symbol header, except that switching to volume starts
                    // descending, largest volume first.
                    public void onClick(View view) {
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
                }
        );
    }

    /**
     * Re-queries with the current search text and all filter state and feeds the existing adapter,
     * whereas setupRecyclerExchange builds a new one. Any failure, including a result that is not
     * an ArrayList, is logged, and the old list stays on screen.
     */
    private void refreshAndSearchExchangeList() {
        try {
            exchanges = (ArrayList<Exchange>) MainApplication.getInstance().getExchanges(edittextSearch.getText().toString(), sortField, sortDirection, exchangesTrusted);
            adapterExchanges.updateList(exchanges);
            adapterExchanges.notifyDataSetChanged();
        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    /**
     * Creates a fresh layout manager and adapter on every call, so the scroll position resets; it
     * runs on first display and on each trusted toggle.
     */
    public void setupRecyclerExchange() {
        exchanges = (ArrayList<Exchange>) MainApplication.getInstance().getExchanges("", sortField, sortDirection, exchangesTrusted);

        managerExchanges = new LinearLayoutManager(getContext());
        recyclerViewExchanges.setLayoutManager(managerExchanges);
        recyclerViewExchanges.setLongClickable(true);

        adapterExchanges = new ExhangesAdapter(exchanges, getContext());
        adapterExchanges.setOnItemClickListener(new ExhangesAdapter.OnItemClickListener() {
            // position is looked up in the adapter's current items, the same list the RecyclerView
            // is showing.
            public void onItemClick(View view, final int position) {
                try {
                    adapterExchanges.getItems().get(position).getShortname();
                    Intent intent = new Intent(getContext(), ExchangePairsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The detail screen receives the exchange's name and shortname, plus an image
                    // URL built by appending the shortname and ".png" to a fixed path.
                    intent.putExtra("name", adapterExchanges.getItems().get(position).getName());
                    intent.putExtra("shortname", adapterExchanges.getItems().get(position).getShortname());
                    intent.putExtra("url", "https://talrirex.com/en/resources/images/admin/exchanges/" + adapterExchanges.getItems().get(position).getShortname() + ".png");
                    startActivity(intent);
                } catch (Exception e) {
                    printStackTrace(e);
                }
            }
        });

        adapterExchanges.setOnItemLongClickListener(new ExhangesAdapter.OnItemLongClickListener() {
            public void onItemLongClick(View view, final int position) {

            }
        });

        recyclerViewExchanges.setAdapter(adapterExchanges);
        // With no item animator, the full notifyDataSetChanged refresh redraws without change
        // animations.
        recyclerViewExchanges.setItemAnimator(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to the activity after detach.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object uri);
    }
}
