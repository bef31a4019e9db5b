/*
 * Lets the user add a coin with a quantity to the portfolio stored in the user's settings, or edit
 * or delete an entry already there. Intent extras pick the mode: "quantity" with "symbol" opens an
 * edit of an existing entry, while "shortname" or "symbol" alone preselects a coin and focuses the
 * quantity field. Every change to the quantity text runs setupHoldings, which re-parses the
 * `quantity` field and shows its value in USD. The add button reads the shared `coin`, `quantity`,
 * `isSelectedText` and `isEdit` state, writes the settings and ends through showInfoAndFinish with
 * RESULT_OK.
 */
package com.talrirex.coincodexapp.activities.addToPortfolio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.searchCoinAndCurrencyAndReturn.SearchCoinAndCurrencyAndReturn;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.User;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.github.razir.progressbutton.ProgressParams;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AddToPortfolioActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageCoin)
    ImageView imageCoin;
    @BindView(R.id.editTextName)
    TextView editTextName;
    @BindView(R.id.editTextQuantity)
    EditTextV2 editTextQuantity;
    @BindView(R.id.textViewHoldings)
    TextView textViewHoldings;
    @BindView(R.id.buttonAddToPortfolio)
    Button buttonAddToPortfolio;
    @BindView(R.id.layoutToolbar)
    LinearLayout layoutToolbar;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;
    @BindView(R.id.imageClear)
    ImageView imageClear;
    @BindView(R.id.imageToolbarDelete)
    ImageView imageToolbarDelete;
    @BindView(R.id.imageInitialInvestment)
    ImageView imageInitialInvestment;
    @BindView(R.id.editTextInitialInvestment)
    TextView editTextInitialInvestment;
    @BindView(R.id.editTextInvestmentDate)
    TextView editTextInvestmentDate;
    @BindView(R.id.text_input_layout_value)
    TextInputLayout text_input_layout_value;

    /**
     * Coin being added or edited. It is a copy obtained from MainApplication and stays null until
     * an intent extra or a search result supplies a symbol or shortname.
     */
    private Coin coin;
    /**
     * True once a coin has been chosen through an extra or a search result. The add button refuses
     * to save while this is false, even if `coin` is set.
     */
    private boolean isSelectedText = false;
    /**
     * Last parsed quantity. setupHoldings overwrites it on every text change, so it always mirrors
     * the quantity field, with 0.0 meaning empty or unparsable.
     */
    private Double quantity = 1.0;
    /**
     * Set only when both "quantity" and "symbol" extras are present. Saving then replaces the
     * existing entry instead of rejecting a duplicate.
     */
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_portfolio);
        ButterKnife.bind(this);

        setCoordinatorLayout(coordinatorLayout);
        setSupportActionBar(toolbar);
        // The default up arrow is hidden; layoutLeftButton acts as back and also hides the
        // keyboard.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Listeners go on before any text is set below, so setText on the quantity field already
        // fires the TextWatcher and setupHoldings.
        setupListeners();
        setupUI();

        // The coin name is display-only; the coin comes from extras or search results, never from
        // typing.
        editTextName.setEnabled(false);

        if (getIntent().hasExtra("quantity")
                && getIntent().hasExtra("symbol")) {

            // Edit mode: the stored quantity defaults to 0.0 if the extra has the wrong type.
            quantity = getIntent().getDoubleExtra("quantity", 0.0);
            coin = MainApplication.getInstance().getCoinsCopy(getIntent().getStringExtra("symbol"));

            isEdit = true;
            isSelectedText = true;

            // Up to eight fraction digits, no trailing zeros and no grouping, e.g. 1.50 shows as
            // "1.5" and 0.000000123 as "0.00000012". The separator follows the default locale and
            // may be a comma, which is why setupHoldings also tries swapping separators.
            DecimalFormat df = new DecimalFormat("#0.########");
            editTextQuantity.setText(df.format(quantity));
            editTextName.setText(coin.getName() + " (" + coin.getSymbol() + ")");

            // An entry with a zero quantity keeps the add label; only a positive quantity relabels
            // the button "Save".
            if (quantity > 0.0) {
                buttonAddToPortfolio.setText("Save");
            }

            setupHoldings();

        } else if (getIntent().hasExtra("shortname")) {

            isSelectedText = true;
            coin = MainApplication.getInstance().getCoinsCopyByShortname(getIntent().getStringExtra("shortname"));
            editTextName.setText(coin.getName() + " (" + coin.getSymbol() + ")");

            setupHoldings();

            try {
                // Focus and keyboard are requested 100 ms later on the quantity view's message
                // queue, so they run after onCreate has returned. A failure is logged and the
                // screen still works without the keyboard.
                findViewById(R.id.editTextQuantity).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editTextQuantity.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editTextQuantity, 1);
                    }
                }, 100);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }

        } else if (getIntent().hasExtra("symbol")) {

            isSelectedText = true;
            String symbol = getIntent().getStringExtra("symbol");
            coin = MainApplication.getInstance().getCoinsCopy(symbol);
            editTextName.setText(coin.getName() + " (" + coin.getSymbol() + ")");

            setupHoldings();

            try {
                findViewById(R.id.editTextQuantity).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editTextQuantity.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editTextQuantity, 1);
                    }
                }, 100);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reports this screen's class name to the application on every resume; failures are
            // only logged.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 876 is the one used by the initial-investment click, and -1 is RESULT_OK.
        // Only results tagged with prefix "1" update the investment icon and name.
        if (requestCode == 876 && resultCode == -1) {

            if (data.getStringExtra("prefix").equals("1")) {
                String name = data.getStringExtra("name");
                String symbol = data.getStringExtra("symbol");
                Boolean isCrypto = data.getBooleanExtra("isCrypto", false);
                Double valueUsd = data.getDoubleExtra("valueUsd", 0.0);
                String icon = data.getStringExtra("icon");
                Glide.with((this)).load(icon).into(imageInitialInvestment);
                editTextInitialInvestment.setText(name);
            }

        } else if (requestCode == 1) {
            if (resultCode == -1) {
                isSelectedText = true;
                String symbol = data.getStringExtra("symbol");
                coin = MainApplication.getInstance().getCoinsCopy(symbol);
                editTextName.setText(coin.getName() + " (" + coin.getSymbol() + ")");
                setupHoldings();

                try {
                    findViewById(R.id.editTextQuantity).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editTextQuantity.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(editTextQuantity, 1);
                        }
                    }, 100);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

            }
            // A cancelled result (0) closes this screen as well, so backing out of the selection
            // leaves no half-filled form.
            if (resultCode == 0) {
                finish();
            }
        }
    }

    private void setupUI() {
        // The delete icon is shown only when a "quantity" extra exists, which is the edit-mode
        // condition minus the symbol check.
        if (getIntent().hasExtra("quantity")) {
            imageToolbarDelete.setVisibility(View.VISIBLE);
        } else {
            imageToolbarDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes `quantity` from the field text and refreshes the coin image, clear icon and
     * holdings line. With no coin, or on any exception, the clear icon and holdings text are
     * hidden.
     */
    private void setupHoldings() {

        try {

            if (coin != null) {
                // The asset URL is a template whose "[shortname]" placeholder is replaced with the
                // coin's shortname.
                String url = Constants.ASSET_URL.replace("[shortname]", coin.getShortname());
                Glide.with(this).load(url).into(imageCoin);

                // Parse the quantity as typed, then with the decimal separator swapped either way
                quantity = 1.0;
                // Example: "0,5" fails the plain parse, then the comma-to-dot retry gives 0.5.
                // Empty text fails all three parses and ends as 0.0.
                try {
                    quantity = Double.parseDouble(this.editTextQuantity.getText().toString());
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                    try {
                        quantity = Double.parseDouble(this.editTextQuantity.getText().toString().replace(",", "."));
                    } catch (Exception e2) {
                        ExtensionsKt.printStackTrace(e2);
                        try {
                            quantity = Double.parseDouble(this.editTextQuantity.getText().toString().replace(".", ","));
                        } catch (Exception e3) {
                            quantity = 0.0;
                            ExtensionsKt.printStackTrace(e3);
                        }
                    }
                }

                // Zero, whether typed or from a failed parse, clears the holdings line and removes
                // the field's compound drawables.
                if (quantity == 0.0) {
                    imageClear.setVisibility(View.GONE);
                    textViewHoldings.setText("");
                    this.editTextQuantity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    imageClear.setVisibility(View.VISIBLE);
                    // Holdings value = quantity × last USD price, e.g. 0.5 × 40000 = 20000,
                    // formatted by CurrencyConverter after an "= " prefix.
                    textViewHoldings.setText("= " + CurrencyConverter.convertValueToString((quantity * coin.getLast_price_usd())));
                }

            } else {
                imageClear.setVisibility(View.GONE);
                textViewHoldings.setText("");
                this.editTextQuantity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
            imageClear.setVisibility(View.GONE);
            textViewHoldings.setText("");
            this.editTextQuantity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void setupListeners() {

        // Opens the combined coin/currency search tagged with prefix "1" under request 876;
        // onActivityResult matches both. CLEAR_TOP|SINGLE_TOP reuses an existing instance of the
        // search screen.
        editTextInitialInvestment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddToPortfolioActivity.this, SearchCoinAndCurrencyAndReturn.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("prefix", "1");
                startActivityForResult(intent, 876);
                overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);
            }
        });

        imageToolbarDelete.setClickable(true);
        imageToolbarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by symbol and then persists, so the saved settings no longer hold the
                // entry. showInfoAndFinish then returns RESULT_OK.
                MainApplication.getInstance().getUser_2().getSettings().removePortfolioItem(coin.getSymbol());
                MainApplication.getInstance().getPreferenceInterface().saveSettings();
                try {
                    MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_portfolio_delete", coin.getSymbol(), coin.getSymbol());
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                showInfoAndFinish(getString(R.string.item_deleted));
            }
        });

        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    View view = AddToPortfolioActivity.this.getCurrentFocus();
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

        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text already triggers setupHoldings through the TextWatcher; the
                // explicit call repeats it after the change.
                editTextQuantity.setText("");
                setupHoldings();

                try {
                    View view = AddToPortfolioActivity.this.getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Focus moves to the toolbar layout so the quantity field does not keep focus
                    // and reopen the keyboard.
                    layoutToolbar.requestFocus();
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });

        editTextQuantity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {

                        // Index 2 of getCompoundDrawables is the right-hand drawable. Without one,
                        // the touch falls through to normal EditText handling.
                        Drawable drawableRight = editTextQuantity.getCompoundDrawables()[2];
                        if (drawableRight != null) {

                            // A release within the drawable's width from the field's right edge
                            // counts as a tap on that icon.
                            if (event.getRawX() >= (editTextQuantity.getRight() - drawableRight.getBounds().width())) {

                                if (editTextQuantity.getText().toString().length() > 0) {
                                    editTextQuantity.setText("");
                                    setupHoldings();

                                    try {
                                        View view = AddToPortfolioActivity.this.getCurrentFocus();
                                        if (view != null) {
                                            view.clearFocus();
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                        }
                                        layoutToolbar.requestFocus();
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }
                                }

                                // Consumes the icon tap even when the field is already empty, so
                                // it never places the cursor.
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        // On any failure the field still loses focus, keeping the screen in a
                        // consistent state.
                        ExtensionsKt.printStackTrace(e);

                        try {
                            View view = AddToPortfolioActivity.this.getCurrentFocus();
                            if (view != null) {
                                view.clearFocus();
                            }
                            layoutToolbar.requestFocus();
                        } catch (Exception e2) {
                            ExtensionsKt.printStackTrace(e2);
                        }
                    }

                }
                // Other touches return false so the EditText handles them normally.
                return false;
            }
        });

        editTextQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both this callback and afterTextChanged recompute, so `quantity` is current
                // before any click handler reads it.
                setupHoldings();
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    setupHoldings();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        buttonAddToPortfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    View view = AddToPortfolioActivity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }

                // A coin must be both set and marked selected. The field error is cleared so only
                // the snackbar and vibration signal the problem.
                if (coin == null || !isSelectedText) {
                    text_input_layout_value.setError(null);
                    showError(getString(R.string.please_select_a_coin_from_the_list));
                    MainApplication.getInstance().vibrateDevice(true);
                    return;
                }

                // Rejects an empty field or a parsed zero. The single-space error turns the input
                // layout into its error state without showing any text.
                if (quantity.equals(0.0) || editTextQuantity.getText().toString().length() == 0) {
                    text_input_layout_value.setError(" ");
                    MainApplication.getInstance().vibrateDevice(true);
                    return;
                }

                text_input_layout_value.setError(null);

                try {
                    User user = MainApplication.getInstance().getUser_2();
                    // The existing entries are read only for the duplicate check in add mode.
                    ArrayList<PortfolioItem> portfolioItems = user.getSettings().getPortfolioItems("qty", true);

                    if (isEdit) {
                        // Edit replaces the entry by removing the symbol first and then adding it
                        // with the new quantity, so no duplicate can arise.
                        user.getSettings().removePortfolioItem(coin.getSymbol());
                        user.getSettings().addPortfolioItem(coin.getSymbol(), quantity);
                    } else {
                        for (PortfolioItem portfolioItem : portfolioItems) {
                            // Add mode rejects a coin whose symbol is already in the portfolio,
                            // before anything is written.
                            if (coin.getSymbol().equals(portfolioItem.getSymbol())) {
                                showError(getString(R.string.this_coin_is_already_present_in_your_portfolio));
                                MainApplication.getInstance().vibrateDevice(true);
                                return;
                            }
                        }
                        user.getSettings().addPortfolioItem(coin.getSymbol(), quantity);
                    }

                    // Shows a white progress indicator on the button and disables it until
                    // showInfoAndFinish re-enables it and restores the label.
                    DrawableButtonExtensionsKt.showProgress(buttonAddToPortfolio, new Function1<ProgressParams, Unit>() {
                        @Override
                        public Unit invoke(ProgressParams progressParams) {
                            progressParams.setProgressColor(Color.WHITE);
                            progressParams.setGravity(2);
                            return Unit.INSTANCE;
                        }
                    });
                    buttonAddToPortfolio.setEnabled(false);

                    // Persists the changed settings; the messages below follow only if no
                    // exception was thrown.
                    MainApplication.getInstance().getPreferenceInterface().saveSettings();
                    if (!isEdit) {
                        showInfoAndFinish(coin.getName() + getString(R.string.has_been_added_to_your_portfolio));
                    } else {
                        showInfoAndFinish(getString(R.string.succesfully_updated));
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                    // Any exception while writing leaves the activity open with an error snackbar.
                    showError(getString(R.string.error_saving_portfolio));
                }
            }
        });
    }

    /**
     * Shows a short snackbar with a red background and white text anchored to the coordinator
     * layout; it is used for validation and save errors.
     */
    private void showError(String message) {
        TSnackbar snackbar = TSnackbar.make(coordinatorLayout, message, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorChartRedLine));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorV2pureWhite));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }

    private void showInfoAndFinish(String message) {
        buttonAddToPortfolio.setEnabled(true);
        // Restores the button label to "save" in edit mode or to the add label otherwise,
        // replacing the progress indicator.
        DrawableButtonExtensionsKt.hideProgress(buttonAddToPortfolio, "" + (isEdit ? getString(R.string.save) : getString(R.string.add_to_portfolio_all_capital)));

        try {
            if (coin != null) {
                // Logs an analytics event tagged with the coin symbol; failures are only logged.
                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_portfolio_add", coin.getSymbol(), coin.getSymbol());
            } else {
                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_portfolio_edit", coin.getSymbol(), coin.getSymbol());
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        // The message goes to the application object instead of being shown here, because this
        // activity finishes right after.
        MainApplication.getInstance().setSnackbarMessage(message);
        // RESULT_OK with an empty intent tells the caller the portfolio changed; both saving and
        // deleting end here.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

}
