/*
 * Lets the user pick the app language from the list that MainApplication supplies, narrowing that
 * list as the search field changes. Every edit of the field calls refreshAndSearchCoinsList, which
 * filters the full language list by name and hands the result to the adapter. Tapping a row stores
 * that language's symbol in the preference interface and saves settings. It then applies the
 * symbol as the application locale through AppCompatDelegate and closes the screen. The coins
 * field holds the shown list in row order, because the click handler reads the tapped language
 * from it by position.
 */
package com.talrirex.coincodexapp.activities.selectLanguage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.searchCurrencyAndReturn.SearchCurrencyAndReturn;
import com.talrirex.coincodexapp.adapters.SelectLanguageAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Language;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.views.EditTextV2;

import java.util.ArrayList;
import java.util.Timer;

public class SelectLanguageActivity extends AppCompatPinCodeActivity
{

    @BindView(R.id.edittextSearch)
    EditTextV2 edittextSearch;

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    private LinearLayoutManager manager;

    /**
     * Holds languages in the adapter's row order. refreshAndSearchCoinsList reassigns it on each
     * filter, so the position in onItemClick picks the row the user sees.
     */
    private ArrayList<Language> coins;
    private SelectLanguageAdapter adapter;
    private Timer timerSearch = new Timer();

    public SelectLanguageActivity()
    {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        // Views must be bound before setupRecyclerForCoins and setupListeners run, since both use
        // the bound fields.
        ButterKnife.bind(this);
        setupRecyclerForCoins();
        setupListeners();
    }

    private void setupListeners()
    {
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Hiding the keyboard has its own try, and finish() comes after it, so the screen
                // still closes if that step throws.
                try
                {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                catch (Exception e)
                {
                    ExtensionsKt.printStackTrace(e);
                }
                finish();
            }
        });

        edittextSearch.setClickable(true);
        // The languages filter as the user types (a currency search had been copied here)
        edittextSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Runs once per edit, after the text has changed, so each keystroke filters the full
            // list again from scratch.
            @Override
            public void afterTextChanged(Editable s)
            {
                try
                {

                    refreshAndSearchCoinsList();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reports the screen under its simple class name. A failure is only logged, so
            // resuming carries on.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Rebuilds the shown list from the full language list. Empty search text keeps every language;
     * otherwise a name must contain the text, ignoring case. For example, "EN" keeps "English" and
     * "French" but drops "Italian". The result is stored in coins so that click positions match
     * the rows.
     */
    public void refreshAndSearchCoinsList()
    {
        try
        {
            coins = MainApplication.getInstance().getLanguages();
            ArrayList<Language> auxList = new ArrayList<>();

            for(Language dto : coins)
            {
                if(edittextSearch.getText().toString().length() > 0 && dto.getName().toLowerCase().contains(edittextSearch.getText().toString().toLowerCase()))
                    auxList.add(dto);
                else if (edittextSearch.getText().toString().length() == 0)
                {
                    auxList.add(dto);
                }
            }
            coins = auxList;
            // The second argument is true only while search text is present.
            adapter.setItems(auxList, edittextSearch.getText().toString().length() > 0);
            adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK reply, whatever its request code, saves its "abbreviation" extra as the
        // currency preference along with the current time in milliseconds, then closes the screen.
        if(resultCode == RESULT_OK)
        {
            String value = data.getStringExtra("abbreviation");

            // The analytics call is wrapped so that a failure in it never stops the values below
            // from being saved.
            try
            {
                MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_currency",
                        data.getStringExtra("abbreviation"), data.getStringExtra("abbreviation"),
                        "parent_view", "settings");
            }
            catch ( Exception e)
            {
                ExtensionsKt.printStackTrace(e);
            }

            MainApplication.getInstance().getPreferenceInterface().setCurrency(data.getStringExtra("abbreviation"));
            MainApplication.getInstance().getPreferenceInterface().setCurrencyLastSelect(System.currentTimeMillis());
            MainApplication.getInstance().getPreferenceInterface().saveSettings();
            finish();
        }
    }

    private void setupRecyclerForCoins()
    {
        coins = MainApplication.getInstance().getLanguages();
        manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);
        // The callback returns false, which reports every message as unhandled.
        adapter = new SelectLanguageAdapter(coins,this,new Handler.Callback()
        {
             @Override

              public boolean handleMessage(Message msg)
             {
                 return false;
             }
        });

        adapter.setOnItemClickListener(new SelectLanguageAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, final int position)
            {
                MainApplication.getInstance().vibrateDevice(false);

                // The symbol is stored and saved before it is applied as the locale.
                // setApplicationLocales may recreate running activities, so saving comes before
                // that call.
                MainApplication.getInstance().getPreferenceInterface().setLanguage(coins.get(position).getSymbol());
                MainApplication.getInstance().getPreferenceInterface().saveSettings();
                // forLanguageTags parses the symbol as a comma-separated list of BCP 47 language
                // tags, so each symbol must be such a tag, for example "de" or "pt-BR".
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(coins.get(position).getSymbol()));
                finish();
            }
        });

        // Long clicks are accepted but do nothing.
        adapter.setOnItemLongClickListener(new SelectLanguageAdapter.OnItemLongClickListener()
        {
            @Override
            public void onItemLongClick(View view, final int position)
            {
            }
        });


        recyclerView.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged after each keystroke redraws the rows
        // without change animations.
        recyclerView.setItemAnimator(null);
    }
}
