/*
 * Runs a two-sided currency converter screen: a custom keypad edits the amount in textValue1, a
 * TextWatcher turns each edit into entry1 and multiplies it by convertedValue into textValue2, and
 * recalculateValues derives convertedValue from the USD values of the two sides. Each side is a
 * set of parallel fields (name, symbol, crypto flag, USD value, icon). setData fills the missing
 * ones from the MainApplication currency list and redraws, and it runs again after a side is
 * picked in SearchCoinAndCurrencyAndReturn or the sides are swapped. Price updates come as local
 * "websocket" broadcasts, registered only between onResume and onPause, and through
 * coinsTickerObserver; both refresh the crypto USD values and rerun the calculation with a brief
 * colour flash on the result. The chosen symbols are stored in preferences and restored in
 * onCreate.
 */
package com.talrirex.coincodexapp.activities.converter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.searchCoinAndCurrencyAndReturn.SearchCoinAndCurrencyAndReturn;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

//converter calculator between two coins or currencies; both sides are picked in SearchCoinAndCurrencyAndReturn
//and the converted value is recalculated when prices change
@SuppressWarnings({"WeakerAccess", "unused"})
public class ConverterActivity extends AppCompatPinCodeActivity {
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.layoutCoin1)
    LinearLayout layoutCoin1;

    @BindView(R.id.layoutCoin2)
    LinearLayout layoutCoin2;

    @BindView(R.id.layoutInvert)
    LinearLayout layoutInvert;

    @BindView(R.id.imageCoin1)
    ImageView imageCoin1;
    @BindView(R.id.imageCoin2)
    ImageView imageCoin2;
    @BindView(R.id.textCoin1)
    TextView textCoin1;
    @BindView(R.id.textCoin2)
    TextView textCoin2;
    @BindView(R.id.textValue1)
    TextView textValue1;
    @BindView(R.id.textValue2)
    TextView textValue2;
    @BindView(R.id.textName1)
    TextView textName1;
    @BindView(R.id.textName2)
    TextView textName2;
    @BindView(R.id.imageInvert)
    ImageView imageInvert;

    @BindView(R.id.buttonConverter1)
    Button buttonConverter1;
    @BindView(R.id.buttonConverter2)
    Button buttonConverter2;
    @BindView(R.id.buttonConverter3)
    Button buttonConverter3;
    @BindView(R.id.buttonConverter4)
    Button buttonConverter4;
    @BindView(R.id.buttonConverter5)
    Button buttonConverter5;
    @BindView(R.id.buttonConverter6)
    Button buttonConverter6;
    @BindView(R.id.buttonConverter7)
    Button buttonConverter7;
    @BindView(R.id.buttonConverter8)
    Button buttonConverter8;
    @BindView(R.id.buttonConverter9)
    Button buttonConverter9;
    @BindView(R.id.buttonConverterDecimal)
    Button buttonConverterDecimal;
    @BindView(R.id.buttonConverter0)
    Button buttonConverter0;
    @BindView(R.id.buttonConverterDelete)
    ImageButton buttonConverterDelete;
    // Holds the one-unit rate line that recalculateValues writes each time it runs.
    @BindView(R.id.textConverterValueOfBoth)
    TextView textConverterValueOfBoth;

    private Double convertedValue = 1.0;    //conversion rate from the first to the second currency

    // Each side is five parallel fields that must change together; a null name is what tells
    // setData to look up the rest by symbol, so setting only the symbol is enough before calling
    // it.
    private String name1 = null;
    private String symbol1 = "BTC";
    private boolean isCrypto1 = true;
    private String icon1;
    // USD value of side 1: the coin's last USD price when crypto, otherwise the fiat ratio; it is
    // 0.0 before any lookup or when the ratio lookup throws.
    private double valueUsd1 = 0.0;
    // Amount for side 1, parsed from textValue1 by the watcher; it starts at 1.0 so the screen
    // opens converting one unit.
    private Double entry1 = 1.0;

    // Side 2 defaults; isCrypto2 starts true even with a fiat default symbol, and setData replaces
    // it from the currency list because name2 starts null.
    private String name2 = null;
    private String symbol2 = "USD";
    private boolean isCrypto2 = true;
    private String icon2;
    private double valueUsd2 = 0.0;
    // Converted amount shown in textValue2, set to entry1 times convertedValue; the watcher copies
    // entry1 unchanged when both symbols match.
    private Double entry2 = 0.0;
    // Lets the initial 0-separator-0 text be replaced only once, by the decimal key or a digit
    // key; after that such a text gets the general rules.
    private boolean firstEntry = true;

    char separatorChar;     //decimal separator of the device locale
    char thousendChar;      //grouping separator of the device locale, stripped from the entry before parsing

    private ConverterViewModel viewModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter);
        // Binds the @BindView fields; it has to follow setContentView and come before setData and
        // setupListeners touch any view.
        ButterKnife.bind(this);

        //locale separators used to write and parse the entered numbers
        separatorChar = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        thousendChar = DecimalFormatSymbols.getInstance().getGroupingSeparator();

        // A stored symbol replaces the BTC or USD default only when non-empty; the name stays null
        // so setData resolves the rest of that side from the currency list.
        if (!MainApplication.getInstance().getPreferenceInterface().getConverterCoin1().equals(""))
            symbol1 = MainApplication.getInstance().getPreferenceInterface().getConverterCoin1();

        if (!MainApplication.getInstance().getPreferenceInterface().getConverterCoin2().equals(""))
            symbol2 = MainApplication.getInstance().getPreferenceInterface().getConverterCoin2();

        // setData runs before the listeners are attached, so the text it writes at start does not
        // pass through the textValue1 watcher; recalculateValues fills textValue2 directly
        // instead.
        setData();
        setupListeners();

        viewModel = ViewModelProviders.of(this).get(ConverterViewModel.class);
    }


    //fills both currency views; when only the symbol is known, name, type, USD value and icon are looked up in the currency list
    public void setData() {

        // Both halves run the same lookup: fiat currencies match on abbreviation and cryptos on
        // symbol, and the first match supplies name, type, USD value and icon before the loop
        // breaks.
        if (symbol1 != null) {
            // Skipped when name1 is already known, as after a swap or a pick that returned a name,
            // so the stored values are used as they are; with no match name1 stays null and
            // capitalize shows an empty name.
            if (name1 == null)
                for (Currency s : MainApplication.getInstance().getCurrencies(true)) {
                    String symbol = s.getAbbreviation();
                    if (s.getCrypto())
                        symbol = s.getSymbol();
                    if (symbol.equals(symbol1)) {
                        name1 = s.getName();
                        if (s.getCrypto()) {
                            isCrypto1 = true;
                            valueUsd1 = MainApplication.getInstance().getCoinsCopy(symbol).getLast_price_usd();
                        } else {
                            isCrypto1 = false;
                            // A failed fiat ratio lookup leaves this side at 0.0 and the rest of
                            // the setup continues.
                            try {
                                valueUsd1 = MainApplication.getInstance().getCurrencyFiatRatio(symbol).getRatio();
                            } catch (Exception e) {
                                valueUsd1 = 0.0;
                            }
                        }
                        icon1 = s.getIcon();
                        break;
                    }
                }
            Glide.with(this).load(icon1).into(imageCoin1);
            textName1.setText(capitalize(name1));
            textCoin1.setText(symbol1);
        }
        // Same lookup as side 1, writing the side 2 fields.
        if (symbol2 != null) {
            if (name2 == null)

                for (Currency s : MainApplication.getInstance().getCurrencies(true)) {
                    String symbol = s.getAbbreviation();
                    if (s.getCrypto())
                        symbol = s.getSymbol();
                    if (symbol.equals(symbol2)) {
                        name2 = s.getName();
                        if (s.getCrypto()) {
                            isCrypto2 = true;
                            valueUsd2 = MainApplication.getInstance().getCoinsCopy(symbol).getLast_price_usd();
                        } else {
                            isCrypto2 = false;
                            try {
                                valueUsd2 = MainApplication.getInstance().getCurrencyFiatRatio(symbol).getRatio();
                            } catch (Exception e) {
                                valueUsd2 = 0.0;
                            }
                        }
                        icon2 = s.getIcon();
                        break;
                    }
                }
            Glide.with(this).load(icon2).into(imageCoin2);
            textName2.setText(capitalize(name2));
            textCoin2.setText(symbol2);
        }

        LogInterface.INSTANCE.writeLog("VALUEUSD",valueUsd1+" "+valueUsd2);
        // Recomputes the rate from the resolved USD values; false selects the plain setText path
        // rather than the coloured flash.
        recalculateValues(false);

        //show the entered amount, an amount of exactly 1 is written without decimals
        if (entry1 == 1.0) {
            textValue1.setText("1");
        } else {
            // Other amounts go through Double.toString with '.' swapped for the locale separator,
            // e.g. 2.5 becomes "2,5" where the separator is a comma; once the listeners exist this
            // write also feeds the watcher, which rewrites textValue2.
            textValue1.setText(Double.toString(entry1).replace('.', separatorChar));
        }
    }

    //when finish an activity, do it normally but also animate it
    @Override
    public void finish() {
        super.finish();
        // Plays the slide-down exit after the normal finish, including when finish is reached from
        // the back layout.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    //setup all listeners here
    private void setupListeners() {
        // Each digit key funnels into addToValue with its digit as a string, so the entry rules
        // for digits live in one place.
        buttonConverter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("1");
            }
        });
        buttonConverter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("2");
            }
        });
        buttonConverter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("3");
            }
        });
        buttonConverter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("4");
            }
        });
        buttonConverter5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("5");
            }
        });
        buttonConverter6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("6");
            }
        });
        buttonConverter7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("7");
            }
        });
        buttonConverter8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("8");
            }
        });
        buttonConverter9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("9");
            }
        });
        // The key is labelled with the locale separator so it matches the character it writes into
        // the entry.
        buttonConverterDecimal.setText("" + separatorChar);
        buttonConverterDecimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {        //appends the locale decimal separator when the entry has none yet

                //a value that is not white is the grey placeholder, make it an active entry
                if(textValue1.getCurrentTextColor()!=getResources().getColor(R.color.colorV2white)){
                    textValue1.setTextColor(getResources().getColor(R.color.colorV2white));
                }

                //an empty entry becomes 0 with separator, the initial 0 separator 0 entry is reset the same way once
                Double num = 0.0;

                try {
                    num = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", ""));
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }


                // Examples with a comma separator: "" becomes "0,", the untouched "0,0" becomes
                // "0," the first time, "12" becomes "12,", and "12,5" stays as it is. A grey
                // placeholder "1" keeps its text, turns white above and becomes "1,".
                if (textValue1.getText().toString().length()==0) {
                    textValue1.setText("0" + separatorChar);
                } else if (textValue1.getText().toString().length()==3 && textValue1.getText().toString().equals("0" + separatorChar + "0") && firstEntry) {
                    firstEntry = false;
                    textValue1.setText("0" + separatorChar);
                } else if (!textValue1.getText().toString().contains(separatorChar + "")) {
                    textValue1.setText(textValue1.getText().toString() + separatorChar);
                }
            }
        });
        buttonConverter0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToValue("0");
            }
        });
        buttonConverterDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {            //removes the last character of the entry; a single remaining character resets it to the grey placeholder 1
                Double num = 0.0;

                try {
                    // Text the parser rejects is cleared, which then falls into the no-op branch
                    // for empty text below.
                    num = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", "").replace(separatorChar, '.'));
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                    textValue1.setText("");
                }

                // Deleting the last remaining character, or reaching "1," after deleting decimals,
                // restores the grey placeholder "1", which the next digit key clears.
                if (textValue1.getText().toString().length()==1) {
                    textValue1.setText("1");
                    textValue1.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                } else if (textValue1.getText().toString().length()==2 && textValue1.getText().toString().equals("1" + separatorChar)) {
                    textValue1.setText("1");
                    textValue1.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
                } else if (textValue1.getText().toString().length()==0 || (num==0.0 && textValue1.getText().toString().length()<2)) {

                } else if (textValue1.getText().toString().contains(separatorChar + "")) {
                    try{
                        String a = textValue1.getText().toString().replace(thousendChar + "", "");
                        textValue1.setText(a.substring(0, a.length() - 1));
                    }catch(Exception e){
                        textValue1.setText(CurrencyConverter.formatValue(0.0,1,1));
                        ExtensionsKt.printStackTrace(e);
                    }
                } else {
                    // An integer loses its last digit and is reformatted; where the grouping
                    // character is a comma, "1,234" is stripped to "1234", cut to 123 and written
                    // back through CurrencyConverter.formatValue. A failure writes a formatted
                    // zero.
                    try{
                        String s = textValue1.getText().toString().replace(thousendChar + "", "");
                        Double a = Double.valueOf(s.substring(0, s.length() - 1));
                        textValue1.setText(CurrencyConverter.formatValue(a, 8,0));
                    }catch(Exception e){
                        textValue1.setText(CurrencyConverter.formatValue(0.0,1,1));
                        ExtensionsKt.printStackTrace(e);
                    }
                }
            }
        });


        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The focused view, if any, is unfocused and the soft keyboard hidden before
                // closing; a failure is logged and finish still runs.
                try {
                    View v = getCurrentFocus();
                    if (v != null) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }


                finish();
            }
        });


        // Every setText on textValue1, from the keys, delete or setData, ends up in
        // afterTextChanged, which keeps entry1, entry2 and textValue2 in step with the visible
        // text.
        textValue1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            //each change of the first value is converted with the current rate into the second value (same currency converts 1:1)
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!editable.toString().equals("")) {
                        // Grouping characters are dropped and the locale separator turned into '.'
                        // so parseDouble accepts the text. With comma decimals "0,5" parses to
                        // 0.5, and at a rate of 30000 gives entry2 15000, shown with 2 decimals
                        // when side 2 is fiat. A trailing separator such as "12," still parses as
                        // 12.
                        entry1 = Double.parseDouble(textValue1.getText().toString().replace(thousendChar + "", "").replace(separatorChar, '.'));
                        entry2 = entry1 * convertedValue;
                        // Matching symbols bypass the rate and copy the amount.
                        if(symbol1.equals(symbol2)){
                            entry2 = entry1;
                        }
                        textValue2.setText(CurrencyConverter.formatValue(entry2, getDecimalNumber(entry2,isCrypto2), 2));
                    } else {
                        // Empty text counts as zero on both sides.
                        entry1 = 0.0;
                        entry2 = 0.0;
                        textValue2.setText(CurrencyConverter.formatValue(entry2, getDecimalNumber(entry2,isCrypto2), 2));
                    }
                } catch (Exception e) {
                    // Text the parser rejects leaves entry1, entry2 and textValue2 at their last
                    // values.
                    e.printStackTrace();
                }
            }

        });


        // Both pickers use request code 876 and learn their side from the "prefix" extra, which
        // onActivityResult reads back to decide which side to overwrite.
        layoutCoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConverterActivity.this, SearchCoinAndCurrencyAndReturn.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("prefix", "1");
                startActivityForResult(intent, 876);
                overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);

            }
        });

        layoutCoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConverterActivity.this, SearchCoinAndCurrencyAndReturn.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("prefix", "2");
                startActivityForResult(intent, 876);
                overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);
            }
        });

        layoutInvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //swap both currencies and refresh the views and values
                String name1temp = name1;
                // The five side fields are swapped together so each side stays consistent; entry1
                // is not swapped, so the same amount is converted in the new direction, e.g. 1 BTC
                // to USD becomes 1 USD to BTC.
                String symbol1temp = symbol1;
                Boolean isCrypto1temp = isCrypto1;
                Double valueUsd1temp = valueUsd1;
                String icon1temp = icon1;


                name1 = name2;
                symbol1 = symbol2;
                isCrypto1 = isCrypto2;
                valueUsd1 = valueUsd2;
                icon1 = icon2;

                name2 = name1temp;
                symbol2 = symbol1temp;
                isCrypto2 = isCrypto1temp;
                valueUsd2 = valueUsd1temp;
                icon2 = icon1temp;

                // When both names were already resolved they are non-null after the swap, so
                // setData redraws with the swapped values and recalculates without looking them up
                // again.
                setData();
            }
        });
    }


    //number of decimals: 2 for fiat values above 1, otherwise 6
    private Integer getDecimalNumber(Double s, boolean isCrypto2) {
        // The isCrypto2 parameter hides the field of the same name, and callers pass the side 2
        // flag. Examples: 1500.0 fiat gives 2, 0.75 fiat gives 6, and any crypto amount gives 6.
        if (s > 1 && !isCrypto2)
            return 2;
        else
            return 6;
    }


    //appends a typed digit to the first value; a grey placeholder is cleared first
    private void addToValue(String symbol) {
        //a value that is not white is the grey placeholder, so typing starts a new entry
        if (textValue1.getCurrentTextColor() != getResources().getColor(R.color.colorV2white)) {
            textValue1.setText("");
        }
        // The entry is made white on every key press, so after the first digit the decimal key and
        // later digits treat the text as an active entry.
        textValue1.setTextColor(getResources().getColor(R.color.colorV2white));
        Double num;

        // Zero and one have their own branches so a leading zero never piles up: with text "" or
        // "0", pressing 0 keeps "0" and pressing 1 gives "1".
        if (symbol.equals("0")) {
            num = 0.0;
            try {
                num = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", ""));
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
            //if its empty or 0, then you add 0 (again)
            if (textValue1.getText().toString().length()==0 || textValue1.getText().toString().equals("0")) {
                textValue1.setText("0");
            } else if (textValue1.getText().toString().length()==0 && symbol.equals("0")) {
                textValue1.setText("0");
            } else {
                try {
                    // After a separator the digit is appended to the raw text so trailing decimal
                    // zeros survive, e.g. "2,5" plus 0 gives "2,50"; without one, the text plus
                    // the digit is parsed and reformatted, so "12" plus 0 becomes 120 in the
                    // formatter's style.
                    if (textValue1.getText().toString().contains(separatorChar + "")) {
                        textValue1.setText(textValue1.getText().toString().replace(thousendChar + "", "") + symbol);
                    } else {
                        Double a = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", "") + symbol);
                        textValue1.setText(CurrencyConverter.formatValue(a, 8,0));
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        } else if (symbol.equals("1")) {
            num = 0.0;
            try {
                num = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", ""));
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
            //if its empty or 0, then you add 1
            if (textValue1.getText().toString().length()==0 || textValue1.getText().toString().equals("0")) {
                textValue1.setText("1");
            } else {
                try {
                    if (textValue1.getText().toString().contains(separatorChar + "")) {
                        textValue1.setText(textValue1.getText().toString().replace(thousendChar + "", "") + symbol);
                    } else {
                        Double a = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", "") + symbol);
                        textValue1.setText(CurrencyConverter.formatValue(a, 8,0));
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        } else {
            num = 0.0;
            try {
                num = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", ""));
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
            //after 0 and separator the digit is appended and the number reformatted
            if (textValue1.getText().toString().length() == 2 && textValue1.getText().toString().equals("0" + separatorChar)) {
                try {
                    Double a = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", "").replace(separatorChar, '.') + symbol);
                    textValue1.setText(CurrencyConverter.formatValue(a, 8,0));
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            } else if (textValue1.getText().toString().length()==3 && textValue1.getText().toString().equals("0" + separatorChar + "0") && firstEntry) {
                firstEntry = false;
                textValue1.setText(symbol);
            } else if (textValue1.getText().toString().length()==0 || (num==0.0 && textValue1.getText().toString().length()<2)) {
                textValue1.setText(symbol);
            } else {
                try {
                    // Otherwise the digit is appended, the text turned into a number with '.' as
                    // decimal point and reformatted; with comma decimals "1,2" plus 3 parses to
                    // 1.23.
                    Double a = Double.valueOf(textValue1.getText().toString().replace(thousendChar + "", "").replace(separatorChar, '.') + symbol);
                    textValue1.setText(CurrencyConverter.formatValue(a, 8,0));
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        }
    }


    //computes the conversion rate from the USD values of both currencies (crypto holds its USD price, fiat its ratio to USD)
    //and updates the second value; when called from price updates the change is highlighted
    private void recalculateValues(boolean fromCoinsTicker) {

        // The branches pick a formula by the two crypto flags. Crypto to crypto divides the
        // prices: 30000 over 2000 gives 15. Crypto to fiat multiplies the USD price by the fiat
        // value: 30000 times 0.9 gives 27000. Fiat to fiat divides side 2 by side 1: 0.9 over 1.5
        // gives 0.6.
        convertedValue = valueUsd1 * valueUsd2;
        if (!isCrypto1 && !isCrypto2)
            convertedValue = valueUsd2 / valueUsd1;
        else if (!isCrypto1 && isCrypto2)
            convertedValue = valueUsd1 / valueUsd2 / valueUsd1 / valueUsd1;
        else if (isCrypto1 && !isCrypto2)
            convertedValue = valueUsd1 * valueUsd2;
        else if (isCrypto1 && isCrypto2)
            convertedValue = valueUsd1 / valueUsd2;

        // Shows one unit of symbol1 against convertedValue in symbol2, each formatted by
        // CurrencyConverter.formatAmountToString.
        textConverterValueOfBoth.setText(CurrencyConverter.formatAmountToString(1.0, symbol1) + " = " + CurrencyConverter.formatAmountToString(convertedValue, symbol2));


        // The stored entry1 is reused, so the amount is converted again at the new rate without
        // reading the text.
        entry2 = entry1 * convertedValue;


        // Price-driven updates go through the flash handler and user-driven ones are written
        // plainly; only the flash path records oldValue and oldPrice.
        if (fromCoinsTicker)
            setValueWithChangesHandler(CurrencyConverter.formatValue(entry2, getDecimalNumber(entry2,isCrypto2), 2), entry2, textValue2);
        else
            textValue2.setText(CurrencyConverter.formatValue(entry2, getDecimalNumber(entry2,isCrypto2), 2));
    }

    //shows a new value with the changed part colored green or red for 500 ms; with the same length only the differing tail is colored
    private String oldValue = null;
    // Last value and price shown through the flash handler, used to find the changed tail and pick
    // the colour; plain writes to textValue2 elsewhere do not update them.
    private Double oldPrice = null;
    // The single pending reset; each new flash cancels the previous timer so only the latest value
    // is restored.
    private Timer timerColoring = null;
    // The first call only writes the value. After that, a higher old price than the new one
    // selects red, otherwise green, and the new string is shown coloured before the timer puts it
    // back as plain text.
    private void setValueWithChangesHandler(String newValue, Double newPrice, TextView textView) {
        try {
            if (oldValue != null && !oldValue.equals(newValue)) {
                String modifiedOldValue = "";
                String modifiedNewValue = "";
                int color = getResources().getColor(R.color.colorV2green);
                if(oldPrice>newPrice)
                    color = getResources().getColor(R.color.colorV2red);

                // At equal length, characters matching at the same index stay in header colour up
                // to the first difference, and the rest is coloured: old "27,010.50" and new
                // "27,013.20" keep "27,01" and colour "3.20". At different lengths the whole new
                // value is coloured.
                if (oldValue.length() == newValue.length()) {

                    for (int i = 0; i < newValue.length(); i = i + 1) {
                        if (!oldValue.substring(i,i+1).equals(newValue.substring(i,i+1))) {
                            modifiedNewValue += newValue.substring(i,newValue.length());
                            break;
                        }
                        modifiedOldValue += newValue.substring(i,i+1);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    SpannableString str1 = new SpannableString(modifiedOldValue);
                    str1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTextHeader)), 0, str1.length(), 0);
                    builder.append(str1);
                    SpannableString str2 = new SpannableString(modifiedNewValue);
                    str2.setSpan(new ForegroundColorSpan(color), 0, str2.length(), 0);
                    builder.append(str2);

                    textView.setText(builder, TextView.BufferType.SPANNABLE);

                    if (timerColoring != null) {
                        timerColoring.cancel();
                    }
                    timerColoring = new Timer();

                    // TimerTask runs on a background thread, so the reset to plain text is posted
                    // back with runOnUiThread after 500 ms; the Thread object there only serves as
                    // the Runnable.
                    timerColoring.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            textView.setText(newValue);
                                        } catch (Exception e) {
                                            ExtensionsKt.printStackTrace(e);
                                        }
                                    }
                                }));
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    }, 500);


                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString str1 = new SpannableString(newValue);
                    str1.setSpan(new ForegroundColorSpan(color), 0, str1.length(), 0);
                    builder.append(str1);

                    textView.setText(builder, TextView.BufferType.SPANNABLE);

                    if (timerColoring != null) {
                        timerColoring.cancel();
                    }
                    timerColoring = new Timer();

                    timerColoring.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            textView.setText(newValue);
                                        } catch (Exception e) {
                                            ExtensionsKt.printStackTrace(e);
                                        }
                                    }
                                }));
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }
                    }, 500);
                }
            } else if (oldValue == null) {
                textView.setText(newValue);
            }
            oldValue = newValue;
            oldPrice = newPrice;
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }



    //websocket listener: refreshes the USD value of a shown crypto currency when its symbol was updated and recalculates
    private BroadcastReceiver mMessageWebsocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The broadcast lists updated symbols in a "symbols" string extra. Fiat sides are
                // not refreshed here, and each match reruns the calculation, so one broadcast can
                // recalculate twice.
                if (intent.hasExtra("symbols")) {
                    ArrayList<String> jsonMessage = intent.getStringArrayListExtra("symbols");
                    for (String symbol : jsonMessage) {
                        if (symbol.equals(symbol1)) {
                            if (isCrypto1) {
                                Coin coin = MainApplication.getInstance().getCoinsCopy(symbol1);
                                valueUsd1 = coin.getLast_price_usd();
                                recalculateValues(true);
                            }
                        } else if (symbol.equals(symbol2)) {
                            if (isCrypto2) {
                                Coin coin = MainApplication.getInstance().getCoinsCopy(symbol2);
                                valueUsd2 = coin.getLast_price_usd();
                                recalculateValues(true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };


    //refreshes the USD values of the shown crypto currencies when the coins ticker was loaded
    private final Observer<Boolean> coinsTickerObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(final Boolean success) {
            // Only a successful load triggers the refresh; both crypto sides are updated before
            // one recalculation.
            if (success) {
                try {
                    if (isCrypto1) {
                        Coin coin = MainApplication.getInstance().getCoinsCopy(symbol1);
                        valueUsd1 = coin.getLast_price_usd();
                    }
                    if (isCrypto2) {
                        Coin coin = MainApplication.getInstance().getCoinsCopy(symbol2);
                        valueUsd2 = coin.getLast_price_usd();
                    }
                    recalculateValues(true);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        }
    };


    //function that returns a capitalized String
    public String capitalize(String s) {
        // null becomes an empty string; otherwise only the first character is upper-cased, e.g.
        // "bitcoin" gives "Bitcoin".
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }




    //stop listening to websocket updates
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageWebsocketReceiver);
    }

    //listen to websocket updates while the activity is shown
    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means price broadcasts reach the screen
        // only while it is in front, and they resume when the picker returns.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageWebsocketReceiver, new IntentFilter("websocket"));
    }


    //takes the currency picked in SearchCoinAndCurrencyAndReturn for the side given by prefix and remembers it in the preferences
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from either picker share code 876; a cancelled pick leaves both sides unchanged.
        if (requestCode == 876) {
            if (resultCode == RESULT_OK) {
                // Prefix "1" updates the left side and any other prefix the right. A missing
                // boolean or double falls back to false or 0.0, and the saved symbol is what
                // onCreate restores next time.
                if (data.getStringExtra("prefix").equals("1")) {
                    name1 = data.getStringExtra("name");
                    symbol1 = data.getStringExtra("symbol");
                    isCrypto1 = data.getBooleanExtra("isCrypto", false);
                    valueUsd1 = data.getDoubleExtra("valueUsd", 0.0);
                    icon1 = data.getStringExtra("icon");

                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(symbol1);
                } else {
                    name2 = data.getStringExtra("name");
                    symbol2 = data.getStringExtra("symbol");
                    isCrypto2 = data.getBooleanExtra("isCrypto", false);
                    valueUsd2 = data.getDoubleExtra("valueUsd", 0.0);
                    icon2 = data.getStringExtra("icon");

                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(symbol2);
                }

                // When the picker returns a name, setData skips the lookup and uses the returned
                // USD value directly.
                setData();
            }

        }
    }
}
