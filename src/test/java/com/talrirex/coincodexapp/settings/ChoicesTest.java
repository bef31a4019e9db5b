/*
 * Tests the settings choices: currency, language, start screen and the coin list's display, using
 * ScreenTest helpers such as settings, open, rowTexts, tapRow and setting. A choice is checked in
 * the local preferences right after the tap, and for currency and language also in the account's
 * saved setting, polled with waitFor. The settings screen's label is checked after the controller
 * is paused and resumed so the screen redraws. Screens started for a result are built by
 * Robolectric from the captured intent, and their result is handed back by hand with
 * receiveResult.
 */
package com.talrirex.coincodexapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.defaultScreen.DefaultScreenActivity;
import com.talrirex.coincodexapp.activities.equalizerCoins.EqualizerCoinsActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.searchCurrencyAndReturn.SearchCurrencyAndReturn;
import com.talrirex.coincodexapp.activities.selectCurrency.SelectCurrencyActivity;
import com.talrirex.coincodexapp.activities.selectLanguage.SelectLanguageActivity;
import com.talrirex.coincodexapp.activities.settings.SettingsActivity;
import com.talrirex.coincodexapp.market.Ui;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The currency, the language, the start screen, the coin list's display
@RunWith(RobolectricTestRunner.class)
public class ChoicesTest extends ScreenTest {

    @Test
    public void currencyIsPickedFromTheListOrBySearchAndSaved() {
        Ui.signInNew();
        // A fresh account, so the saved currency and language belong to this test alone.
        ActivityController<SettingsActivity> settings = settings(startApp());
        SelectCurrencyActivity select = open(settings.get(), R.id.layoutDefaultCurrency, SelectCurrencyActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The currency picker lists 14 rows before any search.
        assertEquals(14, rowTexts(list).size());
        tapRow(list, "Euro");
        assertTrue(select.isFinishing());
        assertEquals("EUR", prefs().getCurrency());
        waitFor("the currency saved", () -> setting("currency").equals("EUR"));
        // Pausing and resuming lets the settings screen redraw its label from the new preference.
        settings.pause().resume();
        assertEquals("Euro", text(settings.get(), R.id.textCurrencySymbol));

        // The search field opens the currency search, which returns the pick
        select = open(settings.get(), R.id.layoutDefaultCurrency, SelectCurrencyActivity.class);
        select.findViewById(R.id.edittextSearch).performClick();
        Intent searchIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        // The search screen is built from the captured intent and setup() runs it through its
        // lifecycle, so its views exist.
        SearchCurrencyAndReturn search = Robolectric.buildActivity(SearchCurrencyAndReturn.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.edittextSearch)).setText("pound");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Filtering happens after typing, so the wait holds until "pound" leaves a single row.
        waitFor("the search", () -> rowTexts(found).size() == 1);
        tapRow(found, "British Pound");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Passing the search's result to the picker applies the choice and finishes the picker, as
        // with a direct tap.
        shadowOf(select).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(select.isFinishing());
        assertEquals("GBP", prefs().getCurrency());
        waitFor("the currency saved", () -> setting("currency").equals("GBP"));

        // A crypto currency is named as well
        tapRow(open(settings.get(), R.id.layoutDefaultCurrency, SelectCurrencyActivity.class).findViewById(R.id.recyclerView), "Bitcoin");
        assertEquals("BTC", prefs().getCurrency());
        settings.pause().resume();
        assertEquals("Bitcoin", text(settings.get(), R.id.textCurrencySymbol));
    }

    @Test
    public void languageIsPickedSavedAndApplied() {
        Ui.signInNew();
        ActivityController<SettingsActivity> settings = settings(startApp());
        SelectLanguageActivity select = open(settings.get(), R.id.layoutLanguage, SelectLanguageActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The language picker has 11 rows. Its search field filters in place: clicking it must
        // start no screen.
        assertEquals(11, rowTexts(list).size());
        EditText search = select.findViewById(R.id.edittextSearch);
        search.performClick();
        assertNull("the search field opened a screen", shadowOf(select).getNextStartedActivity());
        search.setText("deu");
        assertEquals("[Deutsch|]", rowTexts(list).toString());
        tapRow(list, "Deutsch");
        assertTrue(select.isFinishing());
        assertEquals("de", prefs().getLanguage());
        // The pick is applied as the app-wide locale through AppCompatDelegate.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // Changing the language leaves the currency at USD.
        assertEquals("USD", prefs().getCurrency());
        waitFor("the language saved", () -> setting("language").equals("de"));
        settings.pause().resume();
        assertEquals("Deutsch", text(settings.get(), R.id.textDefaultLanguage));
    }

    @Test
    public void startScreenIsChosenAndUsedAtTheNextStart() {
        ActivityController<SettingsActivity> settings = settings(startApp());
        assertEquals("Home", text(settings.get(), R.id.textDefaultHomepage));
        DefaultScreenActivity screen = open(settings.get(), R.id.layoutDefaultScreen, DefaultScreenActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageHome).getVisibility());
        screen.findViewById(R.id.layoutCoinList).performClick();
        // Coin List is stored as home page 1. The check mark moves from Home to Coin List at once.
        assertEquals(1, (int) prefs().getHomePage());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageCoinList).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imageHome).getVisibility());
        // The left button closes the screen, and the choice is already saved.
        screen.findViewById(R.id.layoutLeftButton).performClick();
        assertTrue(screen.isFinishing());
        settings.pause().resume();
        assertEquals("Coin List", text(settings.get(), R.id.textDefaultHomepage));

        screen = open(settings.get(), R.id.layoutDefaultScreen, DefaultScreenActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageCoinList).getVisibility());
        screen.findViewById(R.id.layoutPortfolio).performClick();
        settings.pause().resume();
        assertEquals("Portfolio", text(settings.get(), R.id.textDefaultHomepage));
        // The screen is still open, so a second pick switches back to Coin List. A new start of
        // the app then opens on page 1.
        screen.findViewById(R.id.layoutCoinList).performClick();
        assertEquals(1, startApp().viewPager.getCurrentItem());
    }

    @Test
    public void listDisplaySettingsChangeTheCoinsTab() {
        MainActivity main = startApp();
        // Page 1 is the coins tab. Its volume sort column starts hidden.
        main.viewPager.setCurrentItem(1);
        View coins = ((SmartFragmentStatePagerAdapter) main.viewPager.getAdapter()).getRegisteredFragment(1).getView();
        assertEquals(View.GONE, coins.findViewById(R.id.layoutSortVolume).getVisibility());
        coins.findViewById(R.id.imageToggleSettingsInMain).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        EqualizerCoinsActivity equalizer = Robolectric.buildActivity(EqualizerCoinsActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, equalizer.findViewById(R.id.imageShow1).getVisibility());
        equalizer.findViewById(R.id.layoutShow2).performClick();
        // The second show option stores 200, and its mark replaces the first option's.
        assertEquals(200, (int) prefs().getShow());
        assertEquals(View.VISIBLE, equalizer.findViewById(R.id.imageShow2).getVisibility());
        assertEquals(View.INVISIBLE, equalizer.findViewById(R.id.imageShow1).getVisibility());
        equalizer.findViewById(R.id.switchShowVolume).performClick();
        equalizer.findViewById(R.id.switchShowBtcPrice).performClick();
        equalizer.findViewById(R.id.switchHideLowVolume).performClick();
        assertTrue(prefs().getShowVolume() && prefs().getShowBtcPrice() && prefs().getHideLowVolume());
        // Revert restores 100 rows and turns all three switches off.
        equalizer.findViewById(R.id.imageButtonRevert).performClick(); // back to the defaults
        assertEquals(100, (int) prefs().getShow());
        assertTrue(!prefs().getShowVolume() && !prefs().getShowBtcPrice() && !prefs().getHideLowVolume());

        // Volume is turned on again after the revert. The screen is then closed with a cancelled,
        // empty result, yet the coins tab still shows its volume column, so the tab follows the
        // stored preference rather than the result data.
        equalizer.findViewById(R.id.switchShowVolume).performClick();
        equalizer.findViewById(R.id.layoutLeftButton).performClick();
        assertTrue(equalizer.isFinishing());
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, coins.findViewById(R.id.layoutSortVolume).getVisibility());
    }
}
