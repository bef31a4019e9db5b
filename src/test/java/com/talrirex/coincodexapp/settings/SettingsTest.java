/*
 * Tests the settings screen opened from the side menu and the screens its rows start. Rows are
 * checked by tapping each and comparing what tap reports: the started screen's simple class name,
 * or the address a link opens. The passcode lock is walked through the settings screen's own
 * keypad with the stored pin set directly. Signed-in tests use a new server account to check
 * notification switches against the account's stored values and the premium state after a
 * server-side change and a refresh. The web page test drives the WebViewClient callbacks by hand,
 * and the widget guide is paged through its dots indicator.
 */
package com.talrirex.coincodexapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.goPremium.GoPremiumActivity;
import com.talrirex.coincodexapp.activities.howToWidget.HowToWidgetActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.notifications.NotificationsActivity;
import com.talrirex.coincodexapp.activities.settings.SettingsActivity;
import com.talrirex.coincodexapp.activities.trustedExchanges.TrustedExchangesActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.market.Ui;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

// The settings rows and the screens they open: trusted exchanges, notifications, Go Premium, web pages; the widget guide
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTest {

    @Test
    public void settingsRowsOpenTheirScreens() {
        // The controller is kept so pause and resume can rerun the screen's resume to pick up
        // changed preferences.
        ActivityController<SettingsActivity> controller = settings(startApp());
        SettingsActivity settings = controller.get();
        assertEquals("Home", text(settings, R.id.textDefaultHomepage));
        assertEquals("US Dollar", text(settings, R.id.textCurrencySymbol));
        assertEquals("English", text(settings, R.id.textDefaultLanguage));
        assertTrue(text(settings, R.id.textVersion).startsWith("Version "));
        // Signed out, the logout row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.layoutLogout).getVisibility());

        // Each pair is an R.id field name and the expected result of tapping it: a screen's simple
        // class name or a link's data string.
        String[][] rows = {
                {"layoutDefaultScreen", "DefaultScreenActivity"}, {"layoutDefaultCurrency", "SelectCurrencyActivity"},
                {"layoutLanguage", "SelectLanguageActivity"}, {"layoutLogin", "LoginActivity"}, {"layoutRegister", "RegisterActivity"},
                {"layoutNotifications", "NotificationsActivity"}, {"layoutGoPremium", "GoPremiumActivity"},
                {"layoutPrivacyPolicy", "WebActivity"}, {"layoutTermsAndConditions", "WebActivity"},
                {"layoutTelegram", "https://t.me/exampleapp"}, {"layoutTwitter", "https://twitter.com/ExampleApp"},
                {"layoutFacebook", "https://www.facebook.com/ExampleApp/"},
                {"layoutReview", "market://details?id=com.talrirex.coincodexapp"}};
        for (String[] row : rows) {
            // The id is looked up by field name through reflection; the name doubles as the
            // failure message.
            assertEquals(row[0], row[1], tap(settings, ReflectionHelpers.<Integer>getStaticField(R.id.class, row[0])));
        }

        TrustedExchangesActivity trusted = open(settings, R.id.layoutTrustedExchanges, TrustedExchangesActivity.class);
        assertEquals("https://cryptoprices.example/page/trusted-exchanges/", tap(trusted, R.id.layoutLearnMore));

        // Lock on: the passcode screen; lock off asks for the passcode (back keeps the lock, the right code removes it)
        CompoundButton lock = settings.findViewById(R.id.switchLockScreen);
        // Switching the lock on starts the passcode screen and already saves the lock preference.
        assertEquals("PinCodeActivity", tap(settings, R.id.switchLockScreen));
        assertTrue(prefs().getLockScreen());
        prefs().setPinCode("1234"); // what the passcode screen keeps
        // Pausing and resuming makes the screen read the pin, so the change-passcode row appears.
        controller.pause().resume();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutChangePasscode).getVisibility());
        // The change row opens the in-screen keypad with its own title; back then closes it.
        settings.findViewById(R.id.layoutChangePasscode).performClick();
        assertEquals("Change Passcode", text(settings, R.id.textPasscodeTitle));
        settings.onBackPressed();
        // With a pin stored, switching off shows the keypad titled for removing instead of
        // switching off at once.
        lock.performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutPin).getVisibility());
        assertEquals("Remove Passcode", text(settings, R.id.textPasscodeTitle));
        // Back cancels the removal, leaving both the switch and the preference on.
        settings.onBackPressed();
        assertTrue(lock.isChecked() && prefs().getLockScreen());
        lock.performClick();
        // Keys 1, 2, 3, 4 enter the stored 1234, which switches the lock off and hides the change
        // row.
        for (int button : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4}) settings.findViewById(button).performClick();
        assertFalse(lock.isChecked() || prefs().getLockScreen());
        assertEquals(View.GONE, settings.findViewById(R.id.layoutChangePasscode).getVisibility());
    }

    @Test
    public void notificationSwitchesAreSavedToTheAccount() {
        // A new account is signed in; its email is returned.
        String email = Ui.signInNew();
        SettingsActivity settings = openSettings(startApp());
        assertEquals(email, text(settings, R.id.textCurrentUser));
        // Signed in, the logout row opens the profile screen and the login row is hidden.
        assertEquals("ProfileActivity", tap(settings, R.id.layoutLogout));
        assertEquals(View.GONE, settings.findViewById(R.id.layoutLogin).getVisibility());

        NotificationsActivity notifications = open(settings, R.id.layoutNotifications, NotificationsActivity.class);
        CompoundButton bitcoin = notifications.findViewById(R.id.switchBitcoin);
        boolean before = bitcoin.isChecked();
        // The switch starts in step with the account's bitcoin_sudden value, compared as the
        // string of a boolean.
        assertEquals(String.valueOf(before), setting("notifications", "bitcoin_sudden"));
        bitcoin.performClick();
        // The preference changes at once, while the account's copy is saved by a later call, hence
        // the wait.
        assertEquals(!before, prefs().getNotificationBitcoin());
        waitFor("the switch saved", () -> setting("notifications", "bitcoin_sudden").equals(String.valueOf(!before)));
    }

    @Test
    public void goPremiumShowsThePremiumStateTheServerSets() {
        String email = Ui.signInNew();
        ActivityController<SettingsActivity> controller = settings(startApp());
        SettingsActivity settings = controller.get();
        GoPremiumActivity premium = open(settings, R.id.layoutGoPremium, GoPremiumActivity.class);
        assertEquals("Go Premium", text(premium, R.id.textGoPremium));
        // With no premium, the settings row shows no date.
        assertEquals("", text(settings, R.id.textGoPremiumDate));
        assertEquals("https://cryptoapp.example/", tap(premium, R.id.buttonTryForFree));

        // Only the server changes here, so the app shows the old state until the refresh below.
        server.setAdFreeUntil(email, 4102488000000L); // 2100-01-01 12:00 UTC, set on the server only
        // call waits for the refresh's success callback; the error callback just returns false.
        call(ok -> MainApplication.getInstance().getWebInterface().getRefresh(ok, m -> false));
        // Opened again so the new screen reads the refreshed user.
        premium = open(settings, R.id.layoutGoPremium, GoPremiumActivity.class);
        assertEquals("Premium Active", text(premium, R.id.textGoPremium));
        assertTrue(text(premium, R.id.textGetPremium), text(premium, R.id.textGetPremium).endsWith("active until Jan 01, 2100."));
        assertEquals(View.GONE, premium.findViewById(R.id.buttonTryForFree).getVisibility());
        // The settings row shows the date only after resume rereads it.
        controller.pause().resume();
        assertEquals("Active until 01/01/2100", text(settings, R.id.textGoPremiumDate));
    }

    @Test
    public void webPageOpensItsInPageCoinLinks() {
        SettingsActivity settings = openSettings(startApp());
        WebActivity web = open(settings, R.id.layoutPrivacyPolicy, WebActivity.class);
        assertEquals("Privacy Policy", text(web, R.id.textToolbarTitle));
        WebView view = web.findViewById(R.id.webView);
        // The shadow records the address without loading anything.
        assertEquals("https://app.example/page/privacy-policy/", shadowOf(view).getLastLoadedUrl());

        // Robolectric's WebView loads nothing: the page's events come through its client
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Reporting the page finished is what hides the loading image.
        client.onPageFinished(view, "https://app.example/page/privacy-policy/");
        waitFor("the loading image to go", () -> web.findViewById(R.id.imageLoading).getVisibility() == View.GONE);
        // An app-scheme link is handled by the app, returning true, with the tab and coin taken
        // from the path and the coin sent as its symbol.
        assertTrue(client.shouldOverrideUrlLoading(view, "talrirex://coinoverview/news/ethereum"));
        Intent coin = shadowOf(web).getNextStartedActivity();
        assertEquals(CoinActivity.class.getName(), coin.getComponent().getClassName());
        assertEquals("ETH", coin.getStringExtra("symbol"));
        assertEquals("news", coin.getStringExtra("tab"));
        client.shouldOverrideUrlLoading(view, "talrirex://coinoverview/exchanges/bitcoin");
        coin = shadowOf(web).getNextStartedActivity();
        assertEquals("BTC", coin.getStringExtra("symbol"));
        assertEquals("exchanges", coin.getStringExtra("tab"));
        // A site address is loaded in the same view instead of starting a screen.
        client.shouldOverrideUrlLoading(view, "https://app.example/page/terms-of-service/");
        assertEquals("https://app.example/page/terms-of-service/", shadowOf(view).getLastLoadedUrl());

        web.findViewById(R.id.imageToolbarCopy).performClick();
        // The copy button starts a chooser whose wrapped intent is under EXTRA_INTENT; it shares
        // the address the screen was opened with, not the one loaded later.
        Intent share = shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.example/page/privacy-policy/", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void howToAddAWidgetPagesWithDots() {
        MainActivity main = startApp();
        HowToWidgetActivity guide = open(main, R.id.layoutMenuButtonWidgets, HowToWidgetActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPagerMain);
        // The adapter has five guide pages.
        assertEquals(5, pager.getAdapter().getCount());
        // The pager adds its page views later, so their appearance is polled.
        waitFor("the first pages", () -> pager.getChildCount() > 0);
        assertTrue(texts(pager), texts(pager).startsWith("Top Coins|"));
        DotsIndicator dots = guide.findViewById(R.id.dots_indicator);
        // The indicator's private dots list is read by reflection and filled later, so its size is
        // polled.
        waitFor("five dots", () -> ReflectionHelpers.<List<?>>getField(dots, "dots").size() == 5);
        ((View) ((View) ReflectionHelpers.<List<?>>getField(dots, "dots").get(4)).getParent()).performClick(); // the fifth dot
        // Clicking the fifth dot moves the pager to index 4.
        assertEquals(4, pager.getCurrentItem());
        assertTrue(texts(pager), texts(pager).contains("Portfolio"));
        guide.findViewById(R.id.imageButtonBack).performClick();
        // The back button finishes the guide.
        assertTrue(guide.isFinishing());
    }
}
