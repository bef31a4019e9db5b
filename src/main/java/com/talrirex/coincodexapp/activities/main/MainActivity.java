/*
 * Runs the app's main screen: a tab bar over a pager of fragments at indexes 0 to 6, a toolbar
 * whose title and action buttons follow the selected page, and a side drawer of navigation
 * entries. onCreate binds the views, builds the pager and its tabs, wires the click handlers and
 * starts background requests for coins, exchanges, alerts, ads and graph data for the periods that
 * are not currently selected. onResume refreshes the header and drawer, throttles a metadata
 * reload, schedules a delayed review prompt and then consumes any pending push-notification
 * redirect, which can switch pages or open other screens. Child screens are started with
 * DEFAULT_CODE, so onActivityResult can refresh the portfolio, home and coin fragments and act on
 * one-shot preference flags those screens leave behind. Most shared state lives in the
 * MainApplication singleton, and nearly every step catches its own exceptions, so one missing
 * fragment or view does not stop the steps after it.
 */
package com.talrirex.coincodexapp.activities.main;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.addToPortfolio.AddToPortfolioActivity;
import com.talrirex.coincodexapp.activities.alerts.AlertsActivity;
import com.talrirex.coincodexapp.activities.coin.CoinActivity;
import com.talrirex.coincodexapp.activities.converter.ConverterActivity;
import com.talrirex.coincodexapp.activities.exchangePairs.ExchangePairsActivity;
import com.talrirex.coincodexapp.activities.howToWidget.HowToWidgetActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.fragments.AlertsFragment;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.activities.main.fragments.ExchangesFragment;
import com.talrirex.coincodexapp.activities.main.fragments.HomeFragment;
import com.talrirex.coincodexapp.activities.main.fragments.NewsFragment;
import com.talrirex.coincodexapp.activities.main.fragments.PortfolioFragment;
import com.talrirex.coincodexapp.activities.main.fragments.SettingsFragment;
import com.talrirex.coincodexapp.activities.market.MarketActivity;
import com.talrirex.coincodexapp.activities.portfolioPie.PortfolioPieActivity;
import com.talrirex.coincodexapp.activities.profile.ProfileActivity;
import com.talrirex.coincodexapp.activities.review.Review1Activity;
import com.talrirex.coincodexapp.activities.searchAll.SearchAllActivity;
import com.talrirex.coincodexapp.activities.selectCurrency.SelectCurrencyActivity;
import com.talrirex.coincodexapp.activities.settings.SettingsActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.MenuPagerAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.ByteSizeLog;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.Currency;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.models.MenuButtonItem;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.models.User;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.PageViewTransformer;
import com.talrirex.coincodexapp.views.CustomViewPager;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Page indexes are hard-coded throughout: 0 home, 1 coins, 2 portfolio, 3 news, 4 exchanges, 5
 * alerts and 6 settings, matching the casts applied to adapterViewPager.getRegisteredFragment
 * results. Any change to the order of pages in the adapter has to be mirrored in setupTabIcons,
 * onPageSelected, the header button handlers, onActivityResult and the push redirect routing.
 */
public class MainActivity extends AppCompatPinCodeActivity implements AlertsFragment.OnFragmentInteractionListener, ExchangesFragment.OnFragmentInteractionListener, CoinsFragment.OnFragmentInteractionListener, NewsFragment.OnFragmentInteractionListener, SettingsFragment.OnFragmentInteractionListener, PortfolioFragment.OnFragmentInteractionListener {

    /**
     * Request code passed to every startActivityForResult call here; onActivityResult refreshes
     * the portfolio and home fragments only when this code comes back.
     */
    private static int DEFAULT_CODE = 0;
    private static int SEARCH_CODE = 1;

    /**
     * Views are injected by ButterKnife.bind in onCreate, so none of these fields may be read
     * before that call.
     */
    @BindView(R.id.textMenuButtonCurrency)
    TextView textMenuButtonCurrency;

    @BindView(R.id.imageMenuButtonCurrency)
    ImageView imageMenuButtonCurrency;

    @BindView(R.id.buttonMenuLogin)
    Button buttonMenuLogin;

    @BindView(R.id.layoutMenuButtonUser)
    LinearLayout layoutMenuButtonUser;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.textMenuButtonTradeNow)
    TextView textMenuButtonTradeNow;

    @BindView(R.id.my_drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigation)
    NavigationView navigation;

    @BindView(R.id.layoutUserSettings)
    LinearLayout layoutUserSettings;

    @BindView(R.id.layoutRightButton)
    LinearLayout layoutRightButton;

    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.layoutPlusButton)
    LinearLayout layoutPlusButton;

    @BindView(R.id.layoutPieButton)
    LinearLayout layoutPieButton;

    @BindView(R.id.layoutNewsFeedButton)
    LinearLayout layoutNewsFeedButton;

    @BindView(R.id.layoutMarketButton)
    LinearLayout layoutMarketButton;

    @BindView(R.id.textMenuButtonUser)
    TextView textMenuButtonUser;

    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;

    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Public so other code can drive the pager directly; onCreate also stores this same instance
     * in MainApplication.customViewPager once setup is complete.
     */
    @BindView(R.id.viewpager)
    public CustomViewPager viewPager;

    @BindView(R.id.colorMenuButtonCurrency)
    RelativeLayout colorMenuButtonCurrency;

    @BindView(R.id.colorMenuButtonUser)
    RelativeLayout colorMenuButtonUser;

    @BindView(R.id.colorMenuButtonTradeNow)
    RelativeLayout colorMenuButtonTradeNow;

    @BindView(R.id.imageMenuButtonUser)
    ImageView imageMenuButtonUser;

    @BindView(R.id.imageMenuButtonTradeNow)
    ImageView imageMenuButtonTradeNow;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built in setupViewPager and used everywhere to reach fragments by page index; several
     * callers check the returned fragment for null before use, and the others rely on a
     * surrounding try/catch.
     */
    private MenuPagerAdapter adapterViewPager;

    @BindView(R.id.layoutMenuButtonPriceAlerts)
    LinearLayout layoutMenuButtonPriceAlerts;

    @BindView(R.id.spinnerToolbarCurrency)
    Spinner spinnerToolbarCurrency;

    @BindView(R.id.layoutHideButton)
    LinearLayout layoutHideButton;

    @BindView(R.id.layoutUnhideButton)
    LinearLayout layoutUnhideButton;

    @BindView(R.id.layoutMenuButtonTradeNow)
    LinearLayout layoutMenuButtonTradeNow;

    @BindView(R.id.layoutMenuButtonCurrency)
    LinearLayout layoutMenuButtonCurrency;

    @BindView(R.id.layoutMenuButtonWidgets)
    LinearLayout layoutMenuButtonWidgets;

    @BindView(R.id.layoutMenuButtonSettings)
    LinearLayout layoutMenuButtonSettings;

    @BindView(R.id.layoutMenuButtonConverter)
    LinearLayout layoutMenuButtonConverter;

    @BindView(R.id.layoutMenuButtonMarketOverview)
    LinearLayout layoutMenuButtonMarketOverview;

    /**
     * Overlay menu filled and shown by showSlidesInMenu.
     */
    @BindView(R.id.layoutMenuThatSlidesIn)
    SlideInMenuLayout layoutMenuThatSlidesIn;

    @BindView(R.id.layoutSearchAll)
    LinearLayout layoutSearchAll;

    /**
     * True until the first onResume, which follows onCreate; that first resume skips the metadata
     * reload because onCreate has just started its own requests.
     */
    private Boolean first = true;
    /**
     * Time in milliseconds of the last metadata request made from onResume; 0 means none yet,
     * which lets the first eligible resume request at once.
     */
    private Long metadataTime = 0L;

    /**
     * Drawable ids for each tab icon, indexed like the pager pages; the length comes from the
     * adapter's page count, which is why every write is guarded by a length check before indexing.
     */
    private int[] tabIcons = new int[MenuPagerAdapter.NUM_ITEMS];

    /**
     * Sets the pie, hide and unhide header buttons for the portfolio page and does nothing on any
     * other page. Pie is shown only when the signed-in user has at least one holding; hide and
     * unhide then show whichever action is opposite to the saved show-portfolio preference.
     * Example: with 3 holdings and show-portfolio true, pie and hide are visible and unhide is
     * gone; with no user, no settings, no portfolio or 0 holdings all three are gone.
     */
    public void setupPortfolioHeaderButtons() {
        try {
            if (viewPager.getCurrentItem() == 2) {
                // Each level of the user, settings and portfolio chain is checked so that a
                // partially loaded user hides the buttons instead of throwing.
                User user_2 = MainApplication.getInstance().getUser_2();

                if (user_2 != null) {
                    if (user_2.getSettings() != null) {
                        if (user_2.getSettings().getPortfolio() != null) {
                            // The holdings list is read again through the singleton rather than
                            // through the local user, so it reflects whatever user the application
                            // holds at this moment.
                            if (MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems("holdings", true).size() > 0) {
                                layoutPieButton.setVisibility(View.VISIBLE);

                                // When the portfolio is currently shown, the hide action is
                                // offered; when hidden, the unhide action is offered, so exactly
                                // one of the two is visible.
                                if (MainApplication.getInstance().getPreferenceInterface().getShowPortfolio()) {
                                    layoutHideButton.setVisibility(View.VISIBLE);
                                    layoutUnhideButton.setVisibility(View.GONE);
                                } else {
                                    layoutHideButton.setVisibility(View.GONE);
                                    layoutUnhideButton.setVisibility(View.VISIBLE);
                                }
                            } else {
                                layoutPieButton.setVisibility(View.GONE);
                                layoutHideButton.setVisibility(View.GONE);
                                layoutUnhideButton.setVisibility(View.GONE);
                            }
                        } else {
                            layoutPieButton.setVisibility(View.GONE);
                            layoutHideButton.setVisibility(View.GONE);
                            layoutUnhideButton.setVisibility(View.GONE);
                        }
                    } else {
                        layoutPieButton.setVisibility(View.GONE);
                        layoutHideButton.setVisibility(View.GONE);
                        layoutUnhideButton.setVisibility(View.GONE);
                    }
                } else {
                    layoutPieButton.setVisibility(View.GONE);
                    layoutHideButton.setVisibility(View.GONE);
                    layoutUnhideButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure, for example a view not yet bound, is only printed, leaving the buttons
            // as they were.
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Refreshes the drawer contents from preferences: the selected currency's name and icon, the
     * signed-in user or the login button, and the drawer width. It runs on each resume and again
     * right before the drawer is opened, so the drawer reflects changes made in other screens.
     */
    private void setupMenu() {
        // Scans the cached currencies for the one whose abbreviation matches the saved currency
        // and stops at the first match; if none matches, the name and icon keep their previous
        // values.
        for (Currency currency : MainApplication.getInstance().getCurrencies()) {
            if (currency.getAbbreviation().equals(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
                textMenuButtonCurrency.setText(currency.getName());

                // Glide loads the currency icon asynchronously with a cross-fade and is tied to
                // this activity's lifecycle.
                Glide.with(this)
                        .load(currency.getIcon())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageMenuButtonCurrency);
                break;
            }
        }

        // An empty stored user name means nobody is signed in, so the user row is hidden and the
        // login button shown in its place.
        if (MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            layoutMenuButtonUser.setVisibility(View.GONE);
            buttonMenuLogin.setVisibility(View.VISIBLE);
        } else {
            textMenuButtonUser.setText(MainApplication.getInstance().getPreferenceInterface().getUser());
            layoutMenuButtonUser.setVisibility(View.VISIBLE);
            buttonMenuLogin.setVisibility(View.GONE);
        }

        // Reads the full display width in pixels to size the drawer.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams)navigation.getLayoutParams();
        // The drawer takes 70 percent of the screen width using integer maths: a 1080 px wide
        // screen gives 1080 * 70 / 100 = 756 px.
        layoutParams.width = metrics.widthPixels * 70 / 100;
        navigation.setLayoutParams(layoutParams);
    }

    /**
     * Installs the click handlers for the drawer entries, the toolbar and the header buttons. It
     * is called once from onCreate after setupViewPager, because several handlers look up
     * fragments through adapterViewPager and check viewPager's current page when clicked rather
     * than when installed.
     */
    private void setupListeners() {
        layoutMenuButtonUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                // Started for a result with DEFAULT_CODE so that returning here triggers the
                // portfolio and home refresh in onActivityResult.
                startActivityForResult(intent, DEFAULT_CODE);

                // Each drawer entry closes the drawer after launching its screen, so the drawer is
                // shut when the user comes back.
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        buttonMenuLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivityForResult(intent, DEFAULT_CODE);

                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        layoutMenuButtonCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SelectCurrencyActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target screen that is
                // already in the task instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);

                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        layoutMenuButtonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);

                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        layoutMenuButtonWidgets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, HowToWidgetActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);

                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        // Opens the trade-now target in a browser. When an ad with a link is cached, the click is
        // reported under its label and the link is opened; otherwise the click is still reported
        // if an ad exists, and a fixed fallback address is opened.
        layoutMenuButtonTradeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The ad is fetched from the singleton on every use, so the null checks and
                    // the reads that follow each see the current cached value.
                    if (MainApplication.getInstance().getTradeNowAd() != null && MainApplication.getInstance().getTradeNowAd().getLink() != null) {
                        MainApplication.getInstance().addReport(MainActivity.class.getSimpleName(), "NativeAdHomeHotButton", "click", MainApplication.getInstance().getTradeNowAd().getLabel());
                        String link = MainApplication.getInstance().getTradeNowAd().getLink();

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(browserIntent);
                    } else {
                        if (MainApplication.getInstance().getTradeNowAd() != null) MainApplication.getInstance().addReport(MainActivity.class.getSimpleName(), "NativeAdHomeHotButton", "click", MainApplication.getInstance().getTradeNowAd().getLabel());
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.binance.com"));
                        startActivity(browserIntent);
                    }

                    drawerLayout.closeDrawer(Gravity.START);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        });

        layoutMenuButtonMarketOverview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MarketActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);

                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        // Presets the converter pair before opening it. If the display currency is neither BTC nor
        // ETH the pair becomes BTC to that currency; otherwise the crypto currency is converted to
        // USD. Example: EUR gives BTC/EUR, ETH gives ETH/USD.
        layoutMenuButtonConverter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainApplication.getInstance().getPreferenceInterface().getCurrency().equals("BTC") &&
                        !MainApplication.getInstance().getPreferenceInterface().getCurrency().equals("ETH")) {
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1("BTC");
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(MainApplication.getInstance().getPreferenceInterface().getCurrency());
                } else {
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(MainApplication.getInstance().getPreferenceInterface().getCurrency());
                    MainApplication.getInstance().getPreferenceInterface().setConverterCoin2("USD");
                }

                Intent intent = new Intent(MainActivity.this, ConverterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);
                // Applies the slide-up entry animation while keeping the current screen in place.
                overridePendingTransition(R.anim.slide_in_up, R.anim.stay);

                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        layoutMenuButtonPriceAlerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AlertsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);

                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        // Long-pressing the toolbar title opens a diagnostic dialog of recorded network byte
        // usage, but only when consumption logging is enabled in Constants. Returning false leaves
        // the long press unconsumed.
        textToolbarTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Constants.LOG_CONSUMPTION) {
                    final List<ByteSizeLog> byteConsumptionLogs = MainApplication.getInstance().getByteConsumptionLogs();
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Consumption LOG");

                    // Running total of all logged bytes, shown later as the neutral button's
                    // label.
                    Long fullSize = new Long(0);

                    // One dialog row per log entry; each row lists the address, a human-readable
                    // size and the first and last dates, separated by newlines.
                    final String[] list = new String[byteConsumptionLogs.size()];

                    int counter = 0;

                    for (ByteSizeLog log : byteConsumptionLogs) {

                        try {
                            fullSize += log.getBytes();
                            list[counter] = log.getUrl() + "\n" + MainApplication.getInstance().humanReadableByteCountBin(log.getBytes()) + "\nFIRST:" + log.getFirstDate() + "\nLAST:" + log.getLastDate() + "\n";

                            // The counter advances only after an entry is built, so if building
                            // one throws, the next log is written into that same slot.
                            counter++;
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }

                    // Tapping a row copies its full text to the clipboard and confirms with a
                    // short toast.
                    builder.setItems(list, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(list[which], list[which]);
                            clipboard.setPrimaryClip(clip);

                            Toast.makeText(MainActivity.this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        }
                    }).setNeutralButton(MainApplication.getInstance().humanReadableByteCountBin(fullSize), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).setNegativeButton("ERASE", new DialogInterface.OnClickListener() {
                        // ERASE clears the stored consumption logs; the dialog then closes.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MainApplication.getInstance().eraseByteConsumptionLogs();
                        }
                    });

                    final AlertDialog alertDialog = builder.create();
                    // The dialog's buttons exist only once it is shown, so their colours are set
                    // in the show listener instead of right after create.
                    alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {

                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.black));
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                        }
                    });

                    alertDialog.show();
                }

                return false;
            }
        });

        // Opens the search screen over all items; this entry point is visible only on the home
        // page.
        layoutSearchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SearchAllActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });

        // Rebuilds the drawer contents first so they are current, then slides the drawer open from
        // the start edge.
        layoutUserSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupMenu();
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Hides portfolio values: works only while the portfolio page is current, saves the
        // show-portfolio preference as false, swaps the hide and unhide buttons, then refreshes
        // the portfolio fragment and blanks its data.
        layoutHideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 2) {
                    MainApplication.getInstance().getPreferenceInterface().setShowPortfolio(false);
                    MainApplication.getInstance().getPreferenceInterface().saveSettings();

                    layoutHideButton.setVisibility(View.GONE);
                    layoutUnhideButton.setVisibility(View.VISIBLE);

                    // The fragment is not null-checked here; if it is missing, the exception ends
                    // the handler after the preference has already been saved.
                    PortfolioFragment portfolioFragment = ((PortfolioFragment) adapterViewPager.getRegisteredFragment(2));

                    portfolioFragment.refreshAll(true);
                    portfolioFragment.hideData();
                }
            }
        });

        // Reverse of the hide handler: saves show-portfolio as true, swaps the buttons back and
        // makes the portfolio fragment reload, including its graph, through graphShouldLoad and
        // the two-argument refreshAll.
        layoutUnhideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 2) {
                    MainApplication.getInstance().getPreferenceInterface().setShowPortfolio(true);
                    MainApplication.getInstance().getPreferenceInterface().saveSettings();

                    layoutHideButton.setVisibility(View.VISIBLE);
                    layoutUnhideButton.setVisibility(View.GONE);

                    PortfolioFragment portfolioFragment = ((PortfolioFragment) adapterViewPager.getRegisteredFragment(2));
                    portfolioFragment.graphShouldLoad = true;
                    portfolioFragment.refreshAll(true, true);
                }
            }
        });

        // Opens the portfolio pie chart screen, but only while the portfolio page is current.
        layoutPieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 2) {
                    Intent intent = new Intent(getApplicationContext(), PortfolioPieActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, DEFAULT_CODE);
                }
            }
        });

        // The plus button acts according to the current page: on the portfolio page it starts
        // adding a coin and on the alerts page it starts a new alert. setupTabIcons and
        // onPageSelected show the button only on those two pages.
        layoutPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 2) {
                    ((PortfolioFragment) adapterViewPager.getRegisteredFragment(2)).addNewCoinToPortfolio();
                } else if (viewPager.getCurrentItem() == 5) {
                    ((AlertsFragment) adapterViewPager.getRegisteredFragment(5)).setAlert();
                }
            }
        });

        layoutNewsFeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.getCurrentItem();
            }
        });

        // Opens the market overview only while the coins page is current.
        layoutMarketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 1) {
                    Intent intent = new Intent(getApplicationContext(), MarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, DEFAULT_CODE);
                }
            }
        });

        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.getCurrentItem();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Public hook that reloads the portfolio page after a currency change: refreshAll(false)
     * first, then setupRecycler(true). If the portfolio fragment is not created yet, the resulting
     * exception is only printed.
     */
    public void refreshPortfolioForCurrency() {
        try {
            PortfolioFragment portfolioFragment = (PortfolioFragment) adapterViewPager.getRegisteredFragment(2);
            portfolioFragment.refreshAll(false);
            portfolioFragment.setupRecycler(true);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Handles a return from any child screen. The order matters: one-shot preference flags are
     * consumed first, then super is called, then fragments are refreshed for DEFAULT_CODE, and
     * finally a returned CURRENCY extra is applied to the portfolio and coins fragments. Each step
     * sits in its own try block so a missing fragment does not skip the later steps.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // go-to-list is a one-shot flag set by another screen; it is cleared before the page
            // switch so it fires once, and it moves the pager to the coins page.
            if (MainApplication.getInstance().getPreferenceInterface().getGoToList()) {
                MainApplication.getInstance().getPreferenceInterface().setGoToList(false);

                try {
                    viewPager.setCurrentItem(1);
                    viewPager.invalidate();
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }

            // The refresh-after-login flag is also cleared before use, and then the alerts list on
            // page 5 is rebuilt so it matches the newly signed-in user.
            if (MainApplication.getInstance().getPreferenceInterface().getRefreshAfterLogin()) {
                try {
                    MainApplication.getInstance().getPreferenceInterface().setRefreshAfterLogin(false);

                    AlertsFragment alertsFragment1 = (AlertsFragment) adapterViewPager.getRegisteredFragment(5);

                    alertsFragment1.setupRecyclerAlerts();
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }

            super.onActivityResult(requestCode, resultCode, data);

            // Every child started from this activity uses DEFAULT_CODE, so in practice each return
            // refreshes the portfolio and home fragments.
            if (requestCode == DEFAULT_CODE) {
                try {
                    PortfolioFragment portfolioFragment = (PortfolioFragment) adapterViewPager.getRegisteredFragment(2);

                    if (portfolioFragment != null) {
                        // When a CURRENCY extra is returned, resetCurrency is set to false before
                        // refreshAll and setupRecycler run, so the refresh happens with the flag
                        // already cleared.
                        if (data != null && data.hasExtra("CURRENCY")) {
                            portfolioFragment.resetCurrency = false;
                        }

                        portfolioFragment.refreshAll(false);
                        portfolioFragment.setupRecycler(true);
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                try {
                    HomeFragment homeFragment = (HomeFragment) adapterViewPager.getRegisteredFragment(0);

                    if (homeFragment != null) {
                        if (data != null && data.hasExtra("CURRENCY")) {
                            homeFragment.resetCurrency = false;
                        }

                        // The home fragment's coin list is force-refreshed, after resetCurrency
                        // has been cleared in the same way when a currency came back.
                        homeFragment.forceRefreshCoinList();
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }

            // This block runs for any request code whenever a CURRENCY extra is present, not only
            // for DEFAULT_CODE.
            if (data != null && data.hasExtra("CURRENCY")) {
                try {
                    PortfolioFragment portfolioFragment = (PortfolioFragment) adapterViewPager.getRegisteredFragment(2);

                    if (portfolioFragment != null) {
                        if (data.hasExtra("CURRENCY")) {
                            portfolioFragment.resetCurrency = false;
                        }
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                try {
                    CoinsFragment coinsFragment = (CoinsFragment) adapterViewPager.getRegisteredFragment(1);

                    // The coins fragment is switched to the returned currency as a temporary
                    // currency; setupRangeToggles and then setupRecyclerForCoins are called in
                    // that order afterwards.
                    coinsFragment.resetCurrency = false;

                    coinsFragment.changeTempCurrency(data.getStringExtra("CURRENCY"));

                    if (Constants.SHOW_LOGS)
                        LogInterface.INSTANCE.writeLog("setupRangeToggles","temp:" + MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp() + " default:" + MainApplication.getInstance().getPreferenceInterface().getCurrency());

                    coinsFragment.setupRangeToggles();
                    coinsFragment.setupRecyclerForCoins();
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }
        } catch (Exception e) {
            // no result data to handle
        }
    }

    /**
     * The single no-op implementation serves every fragment listener interface this class
     * implements, so fragment interactions through this callback have no effect.
     */
    @Override
    public void onFragmentInteraction(Object o) {

    }

    /**
     * One-shot receiver for the local "all_coins" broadcast, used when a push redirect named a
     * coin that was not yet loaded. On receipt it hides the search progress bar, unregisters
     * itself so later broadcasts do not reopen the coin, and opens CoinActivity using the id and
     * tab fields saved when it was registered.
     */
    private BroadcastReceiver mMessageAllCoinsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intentReceiver) {
            try {
                if (Constants.SHOW_LOGS)
                    LogInterface.INSTANCE.writeLog("ALL_COINS","all coins loaded");

                // The progress bar change is posted to the UI thread and guarded separately, so a
                // view failure does not stop the navigation below.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressBarSearch.setVisibility(View.GONE);
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                });

                LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(mMessageAllCoinsReceiver);

                // Called right before each redirect launch, as in checkPushNotificationRedirect.
                pinCodePassed(true);

                Intent intent = new Intent(MainActivity.this, CoinActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The symbol is looked up again by the saved id now that the list is loaded; if
                // the lookup still fails, the exception is caught and nothing opens.
                intent.putExtra("symbol", MainApplication.getInstance().getCoinsCopyByShortname(id).getSymbol());
                intent.putExtra("tab", tab);
                startActivity(intent);
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    };

    /**
     * Redirect state shared by checkPushNotificationRedirect, its catch block and
     * mMessageAllCoinsReceiver; it is reset to null at the start of each redirect so stale values
     * are not reused.
     */
    String id = null;
    String tab = null;
    Coin coin = null;

    /**
     * Sets up the screen in a fixed order: content view, view binding, toolbar, initial tab icons,
     * pager and tabs, start page, tab views, click handlers, then background requests.
     * setupViewPager must run before setupWithViewPager, and the tabs must exist before
     * setupTabIcons(false) inflates their custom views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Sets the OneSignal trigger "open" to 1; onResume sets it again on every return to this
        // screen.
        OneSignal.addTrigger("open", 1);

        // Must come before any use of a bound view field; every later step depends on it.
        ButterKnife.bind(this);

        // Hands the coordinator layout to the base class.
        setCoordinatorLayout(coordinatorLayout);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Initial icons mark the coins tab active and all others inactive; setupTabIcons
        // recomputes them from the actual start page a few steps later.
        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_active;
        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

        // Resets the impression flags for the coin list, news and portfolio native ad slots at
        // launch.
        MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_COIN_LIST", false);
        MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_NEWS_LIST", false);
        MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_PORTFOLIO_LIST", false);

        setupViewPager();

        tabLayout.setupWithViewPager(viewPager);

        try {
            // The saved home page is compared with equals against 0, 1 and 2; any other value, or
            // a failure reading it, leaves the pager on its default first page.
            if (MainApplication.getInstance().getPreferenceInterface().getHomePage().equals(0)) {
                viewPager.setCurrentItem(0);
                viewPager.invalidate();
            } else if (MainApplication.getInstance().getPreferenceInterface().getHomePage().equals(1)) {
                viewPager.setCurrentItem(1);
                viewPager.invalidate();
            } else if (MainApplication.getInstance().getPreferenceInterface().getHomePage().equals(2)) {
                viewPager.setCurrentItem(2);
                viewPager.invalidate();
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        // Passing false makes setupTabIcons also inflate the custom tab views, which
        // setIconsOfPagerView then updates.
        setupTabIcons(false);
        setIconsOfPagerView();

        setupListeners();

        try {
            // Records the installed version code in preferences as the last version seen.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            int versionCode = pInfo.versionCode;

            MainApplication.getInstance().getPreferenceInterface().setLastVersion(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Fetches the coin list in pages. On success, when a user is signed in, each holding whose
        // coin object is missing, or whose graph for the portfolio period is not cached, triggers
        // a graph request, and holdings without a coin object are collected for a direct coin
        // lookup. All-coins-loaded is set once that lookup succeeds, or at once when nothing is
        // missing; with no signed-in user this callback does not set it.
        MainApplication.getInstance().getWebInterface().getCoinsWithPaging(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    Sort sort = Sort.DESCENDING;
                    ArrayList<Coin> coins = new ArrayList<>();

                    if (MainApplication.getInstance().getUser_2() != null) {
                        // The sort is fixed to DESCENDING, so the ascending argument passed here
                        // is false.
                        ArrayList<PortfolioItem> portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems("holdings", sort == Sort.ASCENDING, true);

                        ArrayList<String> portfolioCoinListToLoad = new ArrayList<>();

                        if (portfolioItems != null) {
                            for (final PortfolioItem portfolioItem : portfolioItems) {
                                // A holding is processed if its coin is unknown or its graph for
                                // the current portfolio period is not cached yet; only the
                                // coin-less ones are added to the lookup list.
                                if (portfolioItem.getCoin() == null || !MainApplication.getInstance().hasJsonArrayGraph(portfolioItem.getCoin(), MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio())) {
                                    if (portfolioItem.getCoin() == null) {
                                        portfolioCoinListToLoad.add(portfolioItem.getSymbol());
                                    }

                                    // Both graph callbacks are no-ops, so the fetched points are
                                    // not handled here.
                                    MainApplication.getInstance().getWebInterface().getBigGraphPoints(portfolioItem.getSymbol(), MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio(), new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {

                                            return false;
                                        }
                                    }, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {

                                            return false;
                                        }
                                    });
                                }
                            }
                        }

                        // Example: 3 holdings where one has no coin object gives a list of size 1,
                        // so getCoinsInArray runs and the flag is set in its success callback;
                        // with 0 missing the flag is set right away.
                        if (portfolioCoinListToLoad.size() > 0) {
                            MainApplication.getInstance().getWebInterface().getCoinsInArray(portfolioCoinListToLoad, false, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    MainApplication.getInstance().setAllCoinsLoaded(true);
                                    return false;
                                }
                            }, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    return false;
                                }
                            });
                        } else {
                            MainApplication.getInstance().setAllCoinsLoaded(true);
                        }
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

        // The exchange list is requested at launch with no-op callbacks, so its result is not
        // handled here.
        MainApplication.getInstance().getWebInterface().getExchanges(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

        // After alerts are loaded, the alerts page on index 5 rebuilds its list if that fragment
        // is already registered.
        MainApplication.getInstance().getWebInterface().getAlerts(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    AlertsFragment alertsFragment = (AlertsFragment) adapterViewPager.getRegisteredFragment(5);

                    if (alertsFragment != null) {
                        alertsFragment.setupRecyclerAlerts();
                    }
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
                return false;
            }
        }, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });

        // The coin list ad is requested only when none is cached yet; on success an ad impression
        // analytics event is sent and the ad is set up on the fragment at index 0.
        if (MainApplication.getInstance().getCoinListAd() == null) {
            MainApplication.getInstance().getWebInterface().getCoinListAd(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_impression", "row", 0);
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }

                    try {
                        CoinsFragment coinsFragment = (CoinsFragment) adapterViewPager.getRegisteredFragment(0);
                        coinsFragment.setupAd();
                    } catch (Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }

                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    return false;
                }
            });
        }

        // Logs the full app open event; failures are only printed.
        try {
            MainApplication.getInstance().setFirebaseAnalyticsEvent("app_full_open", "row", 0);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        // Shared no-op callbacks for the graph preloads below.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        };

        Handler.Callback callback1 = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                return false;
            }
        };

        // Preload graph points for every period other than the current one
        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1H")) {
            // Each period is requested only when it differs from the saved period. Example: with
            // "7D" saved, ten of the eleven periods in this list are requested with page 1, plus
            // the ATH request below.
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "1H", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1D")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "1D", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("7D")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "7D", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("30D")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "30D", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("90D")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "90D", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("180D")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "180D", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("365D")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "365D", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("3Y")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "3Y", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("5Y")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "5Y", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("YTD")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "YTD", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ALL")) {
            MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "ALL", callback1, callback);
        }

        if (!MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ATH")) {
            // ATH data uses its own request, which takes no page argument.
            MainApplication.getInstance().getWebInterface().getAllAthGraphPoints(callback1, callback);
        }

        // Publishes the configured pager to the application singleton, after all pager setup is
        // done.
        MainApplication.getInstance().customViewPager = viewPager;
    }

    /**
     * Runs on every return to the screen. It refreshes header state and the drawer, reloads
     * metadata at most once a minute after the first resume, reports the visit, shows a pending
     * snackbar, schedules a review check, routes a pending push redirect and applies the one-shot
     * refresh-after-logout flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the current one in the application singleton.
        MainApplication.getInstance().setCurrentActivity(MainActivity.this);

        OneSignal.addTrigger("open", 1);

        // If the coin list finished loading while the screen was away, the search progress bar is
        // hidden here.
        if (MainApplication.getInstance().isAllCoinsLoaded()) {
            progressBarSearch.setVisibility(View.GONE);
        }

        // Passing true updates the icon array, title and header buttons only; the custom tab views
        // inflated in onCreate are reused and not rebuilt.
        setupTabIcons(true);
        setupMenu();

        // The first resume follows onCreate directly and only clears the flag; later resumes may
        // reload metadata.
        if (first) {
            first = false;
        } else {
            // Throttled to one request per 60000 ms. Example: resumes at t, t + 30 s and t + 61 s
            // request at t, skip, then request again.
            if (metadataTime == 0 || metadataTime + 60000 < System.currentTimeMillis()) {
                metadataTime = System.currentTimeMillis();
                MainApplication.getInstance().getWebInterface().getMetadata(false, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        try {
                            // Once metadata arrives, the coins page rebuilds its market info
                            // section if that fragment exists.
                            CoinsFragment coinsFragment = (CoinsFragment) adapterViewPager.getRegisteredFragment(1);

                            if (coinsFragment != null) {
                                coinsFragment.setupRecyclerForMarketInfo();
                            }
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        return false;
                    }
                });
            }
        }

        try {
            // Reports a screen view under this class's simple name with no extra fields.
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        checkSnackbarMessage();

        // Each resume schedules a new one-off timer that fires after 10000 ms on a background
        // thread and posts its work to the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The review prompt is considered only while the application reports
                            // itself active and more than 60 * 60 * 1000 ms, one hour, has passed
                            // since the last prompt.
                            if (MainApplication.getInstance().isActive()) {
                                if (MainApplication.getInstance().getPreferenceInterface().getTimeLastReview() + (60 * 60 * 1000) < System.currentTimeMillis()) {
                                    MainApplication.getInstance().getWebInterface().getReview(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            // The hour is checked again when the review response
                                            // arrives, since another response may have shown the
                                            // prompt meanwhile; showing it stores the current
                                            // time, so prompts within the next hour are skipped.
                                            if (MainApplication.getInstance().getPreferenceInterface().getTimeLastReview() + (60 * 60 * 1000) < System.currentTimeMillis()) {
                                                Intent intent = new Intent(MainActivity.this, Review1Activity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.fade_in, R.anim.stay);
                                                MainApplication.getInstance().getPreferenceInterface().setTimeLastReview(System.currentTimeMillis());
                                            }

                                            return false;
                                        }
                                    }, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {

                                            return false;
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                });
            }
        }, 10000);

        // Push redirects are routed after the snackbar and timer steps, each time the screen
        // resumes.
        checkPushNotificationRedirect();

        // The refresh-after-logout flag is cleared before use; the coins fragment then takes the
        // saved period again and rebuilds its range toggles.
        if (MainApplication.getInstance().getPreferenceInterface().getRefreshAfterLogout()) {
            try {
                MainApplication.getInstance().getPreferenceInterface().setRefreshAfterLogout(false);

                CoinsFragment coinsFragment = (CoinsFragment) adapterViewPager.getRegisteredFragment(1);
                coinsFragment.period = MainApplication.getInstance().getPreferenceInterface().getPeriod();

                if (Constants.SHOW_LOGS)
                    LogInterface.INSTANCE.writeLog("setupRangeToggles","temp:" + MainApplication.getInstance().getPreferenceInterface().getCurrencyTemp() + " default:" + MainApplication.getInstance().getPreferenceInterface().getCurrency());

                coinsFragment.setupRangeToggles();
            } catch (Exception e) {
                ExtensionsKt.printStackTrace(e);
            }
        }
    }

    /**
     * Shows a pending application-wide message once as a success-coloured snackbar, then clears it
     * so later resumes do not repeat it.
     */
    private void checkSnackbarMessage() {
        try {
            if (MainApplication.getInstance().getSnackbarMessage() != null) {
                showSnackbar(false, MainApplication.getInstance().getSnackbarMessage());
                MainApplication.getInstance().setSnackbarMessage(null);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Consumes the pending push redirect held by the application singleton and routes by its
     * screen value: web, coinOverview, portfolio, coinList, exchanges, newsList, widgets and
     * calculator; other values do nothing. The finally block clears the redirect whether routing
     * succeeds or throws, so each redirect is handled at most once.
     */
    private void checkPushNotificationRedirect() {
        try {
            try {
                if (MainApplication.getInstance().getPushNotificationRedirect() != null) {
                    // Shared redirect fields are reset before each redirect so a previous coin
                    // cannot leak into this one.
                    id = null;
                    tab = null;
                    coin = null;

                    if (MainApplication.getInstance().getPushNotificationRedirect().getId() != null ||
                            MainApplication.getInstance().getPushNotificationRedirect().getScreen() != null ||
                            MainApplication.getInstance().getPushNotificationRedirect().getTab() != null) {
                        // For "web", the id is opened as an address through a view intent.
                        if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("web")) {
                            pinCodePassed(true);

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);

                            browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            browserIntent.setData(Uri.parse(MainApplication.getInstance().getPushNotificationRedirect().getId()));

                            startActivity(browserIntent);
                        } else if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("coinOverview")) {
                            // For "coinOverview", the id is a coin short name; id and tab are
                            // saved in fields so the all-coins receiver can use them later.
                            id = MainApplication.getInstance().getPushNotificationRedirect().getId();
                            tab = MainApplication.getInstance().getPushNotificationRedirect().getTab();
                            coin = MainApplication.getInstance().getCoinsCopyByShortname(id);
                            if (Constants.SHOW_LOGS)
                                LogInterface.INSTANCE.writeLog("push", coin.getSymbol() + " " + coin.getDisplay_symbol());

                            if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("push", "1");

                            // If the coin is unknown and the full list has not finished loading,
                            // the progress bar is shown and the receiver waits for the "all_coins"
                            // broadcast to open the coin.
                            if (coin == null && !MainApplication.getInstance().isAllCoinsLoaded()) {
                                if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("push", "2");

                                // Wait for the full coin list, then open the coin
                                progressBarSearch.setVisibility(View.VISIBLE);
                                LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(mMessageAllCoinsReceiver,
                                        new IntentFilter("all_coins"));
                            } else {
                                if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("push", "3");

                                // The tabs "general", "news" and "exchanges" each open the coin
                                // screen with the same extras; any other tab value opens nothing.
                                if (MainApplication.getInstance().getPushNotificationRedirect().getTab().equals("general")) {
                                    pinCodePassed(true);

                                    Intent intent = new Intent(this, CoinActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("symbol", coin.getSymbol());
                                    intent.putExtra("tab", tab);
                                    startActivity(intent);
                                } else if (MainApplication.getInstance().getPushNotificationRedirect().getTab().equals("news")) {
                                    pinCodePassed(true);

                                    Intent intent = new Intent(this, CoinActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("symbol", coin.getSymbol());
                                    intent.putExtra("tab", tab);
                                    startActivity(intent);
                                } else if (MainApplication.getInstance().getPushNotificationRedirect().getTab().equals("exchanges")) {
                                    pinCodePassed(true);

                                    Intent intent = new Intent(this, CoinActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("symbol", coin.getSymbol());
                                    intent.putExtra("tab", tab);
                                    startActivity(intent);
                                }
                            }
                        } else if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("portfolio")) {
                            // For "portfolio", both "holdings" and "overview" switch to page 2;
                            // "add" also opens the add-to-portfolio screen with the id as the coin
                            // short name.
                            if (MainApplication.getInstance().getPushNotificationRedirect().getTab().equals("holdings")) {
                                viewPager.setCurrentItem(2);
                                viewPager.invalidate();
                            } else if (MainApplication.getInstance().getPushNotificationRedirect().getTab().equals("overview")) {
                                viewPager.setCurrentItem(2);
                                viewPager.invalidate();
                            } else if (MainApplication.getInstance().getPushNotificationRedirect().getTab().equals("add")) {
                                pinCodePassed(true);

                                viewPager.setCurrentItem(2);
                                viewPager.invalidate();

                                Intent intent = new Intent(this, AddToPortfolioActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("shortname", MainApplication.getInstance().getPushNotificationRedirect().getId());
                                startActivity(intent);
                            }
                        } else if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("coinList")) {
                            // For "coinList", only the pager moves to page 1.
                            viewPager.setCurrentItem(1);
                            viewPager.invalidate();
                        } else if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("exchanges")) {
                            // For "exchanges", the pager moves to page 4; when an id is given and
                            // matches a cached exchange, its pairs screen opens with the name,
                            // short name and an image address built from the short name.
                            if (MainApplication.getInstance().getPushNotificationRedirect().getId() == null) {
                                viewPager.setCurrentItem(4);
                                viewPager.invalidate();
                            } else {
                                Exchange exchange = MainApplication.getInstance().getExchange(MainApplication.getInstance().getPushNotificationRedirect().getId());
                                viewPager.setCurrentItem(4);
                                viewPager.invalidate();

                                if (exchange != null) {
                                    Intent ExchangePairsIntent = new Intent(this, ExchangePairsActivity.class);
                                    ExchangePairsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                    ExchangePairsIntent.putExtra("name", exchange.getName());
                                    ExchangePairsIntent.putExtra("shortname", exchange.getShortname());
                                    ExchangePairsIntent.putExtra("url", "https://cryptodata.example/en/resources/images/admin/exchanges/" + exchange.getShortname() + ".png");
                                    startActivity(ExchangePairsIntent);
                                }
                            }
                        } else if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("newsList")) {
                            // For "newsList", the pager moves to page 3; when an id is given, the
                            // article opens in the in-app web screen.
                            if (MainApplication.getInstance().getPushNotificationRedirect().getId() == null) {
                                viewPager.setCurrentItem(3);
                                viewPager.invalidate();
                            } else {
                                viewPager.setCurrentItem(3);
                                viewPager.invalidate();

                                Intent webIntent = new Intent(this, WebActivity.class);
                                webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                webIntent.putExtra("title", getString(R.string.talrirex_news));

                                // An id that already contains a query string is appended to the
                                // article base address as it is; any other id also gets "/embed".
                                // Example: "abc" becomes article/abc/embed, while "abc?x=1" stays
                                // article/abc?x=1.
                                if (MainApplication.getInstance().getPushNotificationRedirect().getId().contains("?")) { // if has params
                                    webIntent.putExtra("url", "https://cryptodata.example/article/" + MainApplication.getInstance().getPushNotificationRedirect().getId());
                                } else {
                                    webIntent.putExtra("url", "https://cryptodata.example/article/" + MainApplication.getInstance().getPushNotificationRedirect().getId() + "/embed");
                                }

                                startActivity(webIntent);
                            }
                        } else if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("widgets")) {
                            // For "widgets", the widget guide opens only when the redirect carries
                            // no id.
                            if (MainApplication.getInstance().getPushNotificationRedirect().getId() == null) {
                                Intent intent = new Intent(this, HowToWidgetActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        } else if (MainApplication.getInstance().getPushNotificationRedirect().getScreen().equals("calculator")) {
                            // For "calculator", the id holds a pair; the pager switches to the
                            // home page, the pair is saved as the converter coins and the
                            // converter opens with the slide-up animation.
                            if (MainApplication.getInstance().getPushNotificationRedirect().getId() != null) {
                                viewPager.setCurrentItem(0);
                                viewPager.invalidate();

                                // id has the form "coin1/coin2"
                                String s = MainApplication.getInstance().getPushNotificationRedirect().getId();
                                // The split uses the last slash: "BTC/USD" gives "BTC" and "USD",
                                // and "A/B/C" gives "A/B" and "C". An id with no slash makes
                                // substring throw, which lands in the catch below.
                                String coin1 = s.toString().substring(0, s.toString().lastIndexOf("/"));
                                String coin2 = s.toString().substring(s.toString().lastIndexOf("/") + 1, s.toString().length());
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin1(coin1);
                                MainApplication.getInstance().getPreferenceInterface().setConverterCoin2(coin2);

                                startActivity(new Intent(this, ConverterActivity.class));
                                overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // On any failure while routing, if a coin id and tab were already saved and the
                // coin list is still loading, the receiver is registered so the coin screen can
                // open once loading finishes.
                if (Constants.SHOW_LOGS)
                    LogInterface.INSTANCE.writeLog("push", "4" + " " + id + " " + tab + " " + (!MainApplication.getInstance().isAllCoinsLoaded()));

                if (id != null && tab != null && !MainApplication.getInstance().isAllCoinsLoaded()) {
                    if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("push", "5");

                    progressBarSearch.setVisibility(View.VISIBLE);
                    LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(mMessageAllCoinsReceiver,
                            new IntentFilter("all_coins"));
                }

                ExtensionsKt.printStackTrace(e);
            }
        } finally {
            // Clearing happens in finally so a failed redirect is not retried on the next resume.
            MainApplication.getInstance().setPushNotificationRedirect(null);
        }
    }

    /**
     * Brings the tab icon array, toolbar title and header buttons in line with the current page,
     * using the same per-page rules as onPageSelected. With onlyIcons false it also inflates a
     * fresh custom view for every tab, each inside its own try block so one missing tab does not
     * stop the others.
     */
    private void setupTabIcons(Boolean onlyIcons) {
        try {
            if (viewPager.getCurrentItem() == 1) {
                if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_active;
                if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                textToolbarTitle.setText(MainApplication
                        .getInstance()
                        .getApplicationContext()
                        .getString(R.string.menu_coins));

                // INVISIBLE on the right button, used on the exchanges and settings pages, keeps
                // its space in the toolbar, while GONE removes a view from layout.
                layoutLeftButton.setVisibility(View.VISIBLE);
                layoutRightButton.setVisibility(View.VISIBLE);

                layoutMarketButton.setVisibility(View.GONE);
                layoutNewsFeedButton.setVisibility(View.GONE);
                layoutPlusButton.setVisibility(View.GONE);
                layoutPieButton.setVisibility(View.GONE);
                layoutHideButton.setVisibility(View.GONE);
                layoutUnhideButton.setVisibility(View.GONE);

                layoutUserSettings.setVisibility(View.VISIBLE);
                layoutSearchAll.setVisibility(View.GONE);
            } else if (viewPager.getCurrentItem() == 2) {
                if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_active;
                if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                textToolbarTitle.setText(MainApplication
                        .getInstance()
                        .getApplicationContext()
                        .getString(R.string.menu_portfolio));

                layoutLeftButton.setVisibility(View.VISIBLE);
                layoutRightButton.setVisibility(View.VISIBLE);

                layoutMarketButton.setVisibility(View.GONE);
                layoutNewsFeedButton.setVisibility(View.GONE);
                layoutPlusButton.setVisibility(View.VISIBLE);

                layoutUserSettings.setVisibility(View.VISIBLE);
                layoutSearchAll.setVisibility(View.GONE);
            } else if (viewPager.getCurrentItem() == 3) {
                if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_active;
                if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                textToolbarTitle.setText(MainApplication
                        .getInstance()
                        .getApplicationContext()
                        .getString(R.string.menu_news));

                layoutLeftButton.setVisibility(View.VISIBLE);
                layoutRightButton.setVisibility(View.VISIBLE);

                layoutMarketButton.setVisibility(View.GONE);
                layoutNewsFeedButton.setVisibility(View.GONE);
                layoutPlusButton.setVisibility(View.GONE);
                layoutPieButton.setVisibility(View.GONE);
                layoutHideButton.setVisibility(View.GONE);
                layoutUnhideButton.setVisibility(View.GONE);

                layoutUserSettings.setVisibility(View.VISIBLE);
                layoutSearchAll.setVisibility(View.GONE);
            } else if (viewPager.getCurrentItem() == 4) {
                if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_active;
                if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                textToolbarTitle.setText(MainApplication
                        .getInstance()
                        .getApplicationContext()
                        .getString(R.string.menu_exchanges));

                layoutLeftButton.setVisibility(View.VISIBLE);
                layoutRightButton.setVisibility(View.INVISIBLE);

                layoutMarketButton.setVisibility(View.GONE);
                layoutNewsFeedButton.setVisibility(View.GONE);
                layoutPlusButton.setVisibility(View.GONE);
                layoutPieButton.setVisibility(View.GONE);
                layoutHideButton.setVisibility(View.GONE);
                layoutUnhideButton.setVisibility(View.GONE);

                layoutUserSettings.setVisibility(View.VISIBLE);
                layoutSearchAll.setVisibility(View.GONE);
            } else if (viewPager.getCurrentItem() == 5) {
                if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_active;
                if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                textToolbarTitle.setText(MainApplication
                        .getInstance()
                        .getApplicationContext()
                        .getString(R.string.menu_alerts));

                layoutLeftButton.setVisibility(View.VISIBLE);
                layoutRightButton.setVisibility(View.VISIBLE);

                layoutMarketButton.setVisibility(View.GONE);
                layoutNewsFeedButton.setVisibility(View.GONE);
                layoutPlusButton.setVisibility(View.VISIBLE);
                layoutPieButton.setVisibility(View.GONE);
                layoutHideButton.setVisibility(View.GONE);
                layoutUnhideButton.setVisibility(View.GONE);

                layoutUserSettings.setVisibility(View.VISIBLE);
                layoutSearchAll.setVisibility(View.GONE);
            } else if (viewPager.getCurrentItem() == 6) {
                if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_active;
                if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                textToolbarTitle.setText(MainApplication
                        .getInstance()
                        .getApplicationContext()
                        .getString(R.string.menu_settings));

                layoutLeftButton.setVisibility(View.VISIBLE);
                layoutRightButton.setVisibility(View.INVISIBLE);

                layoutMarketButton.setVisibility(View.GONE);
                layoutNewsFeedButton.setVisibility(View.GONE);
                layoutPlusButton.setVisibility(View.GONE);
                layoutPieButton.setVisibility(View.GONE);
                layoutHideButton.setVisibility(View.GONE);
                layoutUnhideButton.setVisibility(View.GONE);

                layoutUserSettings.setVisibility(View.VISIBLE);
                layoutSearchAll.setVisibility(View.GONE);
            } else if (viewPager.getCurrentItem() == 0) {

                if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_active;

                textToolbarTitle.setText(MainApplication
                        .getInstance()
                        .getApplicationContext()
                        .getString(R.string.menu_home));

                layoutLeftButton.setVisibility(View.VISIBLE);
                layoutRightButton.setVisibility(View.VISIBLE);

                layoutMarketButton.setVisibility(View.GONE);
                layoutNewsFeedButton.setVisibility(View.GONE);
                layoutPlusButton.setVisibility(View.GONE);
                layoutPieButton.setVisibility(View.GONE);
                layoutHideButton.setVisibility(View.GONE);
                layoutUnhideButton.setVisibility(View.GONE);

                layoutUserSettings.setVisibility(View.VISIBLE);
                // The search entry is shown only on the home page.
                layoutSearchAll.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        // onResume passes true, so only the state above is refreshed and no new tab views are
        // inflated.
        if (onlyIcons) {
            return;
        }

        try {
            // Each custom tab shows its label in white when its page is selected and in the less
            // important colour otherwise, with the icon taken from the array filled above.
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((TextView) tabOne.findViewById(R.id.tab)).setText(MainApplication
                    .getInstance()
                    .getApplicationContext()
                    .getString(R.string.menu_tab_coins));
            ((TextView) tabOne.findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 1 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
            ((ImageView) tabOne.findViewById(R.id.imageView)).setImageResource(tabIcons[1]);
            // A failure, such as a tab index the layout does not have, is silently swallowed.
            tabLayout.getTabAt(1).setCustomView(tabOne);
        } catch (Exception e) {

        }

        try {
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((TextView) tabOne.findViewById(R.id.tab)).setText(MainApplication
                    .getInstance()
                    .getApplicationContext()
                    .getString(R.string.menu_tab_portfolio));
            ((TextView) tabOne.findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 2 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
            ((ImageView) tabOne.findViewById(R.id.imageView)).setImageResource(tabIcons[2]);
            tabLayout.getTabAt(2).setCustomView(tabOne);
        } catch (Exception e) {

        }

        try {
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((TextView) tabOne.findViewById(R.id.tab)).setText(MainApplication
                    .getInstance()
                    .getApplicationContext()
                    .getString(R.string.menu_tab_news));
            ((TextView) tabOne.findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 3 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
            ((ImageView) tabOne.findViewById(R.id.imageView)).setImageResource(tabIcons[3]);
            tabLayout.getTabAt(3).setCustomView(tabOne);
        } catch (Exception e) {

        }

        try {
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((TextView) tabOne.findViewById(R.id.tab)).setText(MainApplication
                    .getInstance()
                    .getApplicationContext()
                    .getString(R.string.menu_tab_exchanges));
            ((TextView) tabOne.findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 4 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
            ((ImageView) tabOne.findViewById(R.id.imageView)).setImageResource(tabIcons[4]);
            tabLayout.getTabAt(4).setCustomView(tabOne);
        } catch (Exception e) {

        }

        try {
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((TextView) tabOne.findViewById(R.id.tab)).setText(MainApplication
                    .getInstance()
                    .getApplicationContext()
                    .getString(R.string.menu_tab_alerts));
            ((TextView) tabOne.findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 5 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
            ((ImageView) tabOne.findViewById(R.id.imageView)).setImageResource(tabIcons[5]);
            tabLayout.getTabAt(5).setCustomView(tabOne);
        } catch (Exception e) {

        }

        try {
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((TextView) tabOne.findViewById(R.id.tab)).setText(MainApplication
                    .getInstance()
                    .getApplicationContext()
                    .getString(R.string.menu_tab_settings));
            ((TextView) tabOne.findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 6 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
            ((ImageView) tabOne.findViewById(R.id.imageView)).setImageResource(tabIcons[6]);
            tabLayout.getTabAt(6).setCustomView(tabOne);
        } catch (Exception e) {

        }

        try {
            // The home tab uses index 0 of the icon array.
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((TextView) tabOne.findViewById(R.id.tab)).setText(MainApplication
                    .getInstance()
                    .getApplicationContext()
                    .getString(R.string.menu_tab_home));
            ((TextView) tabOne.findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 6 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
            ((ImageView) tabOne.findViewById(R.id.imageView)).setImageResource(tabIcons[0]);
            tabLayout.getTabAt(0).setCustomView(tabOne);
        } catch (Exception e) {

        }
    }

    /**
     * Creates the pager adapter and pager behaviour. The page change listener repeats the header
     * rules of setupTabIcons for the selected page and additionally refreshes that page's fragment
     * and requests its ad, then applies the new icons to the existing tab views.
     */
    private void setupViewPager() {
        adapterViewPager = new MenuPagerAdapter(getSupportFragmentManager());

        // A custom transformer animates page changes, and disableScroll(true) is applied before
        // the adapter is set.
        viewPager.setPageTransformer(false, new PageViewTransformer());
        viewPager.disableScroll(true);
        viewPager.setAdapter(adapterViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Coins page: resets load-more to 0, rebuilds the coin list, requests the coin
                    // list ad and calls the fragment's onResume directly.
                    if (position == 1) {
                        MainApplication.getInstance().getPreferenceInterface().setLoadMore(0);

                        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_active;
                        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                        // The fragment may not exist yet, so each use below is null-checked.
                        final CoinsFragment coinsFragment = (CoinsFragment) adapterViewPager.getRegisteredFragment(position);

                        textToolbarTitle.setText(MainApplication
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.menu_coins));

                        layoutLeftButton.setVisibility(View.VISIBLE);
                        layoutRightButton.setVisibility(View.VISIBLE);

                        layoutMarketButton.setVisibility(View.GONE);
                        layoutNewsFeedButton.setVisibility(View.GONE);
                        layoutPlusButton.setVisibility(View.GONE);
                        layoutPieButton.setVisibility(View.GONE);
                        layoutHideButton.setVisibility(View.GONE);
                        layoutUnhideButton.setVisibility(View.GONE);

                        layoutUserSettings.setVisibility(View.VISIBLE);
                        layoutSearchAll.setVisibility(View.GONE);

                        if (coinsFragment != null) {
                            try {
                                coinsFragment.setupRecyclerForCoins();
                            } catch (Exception e) {
                                ExtensionsKt.printStackTrace(e);
                            }
                        }

                        try {
                            MainApplication.getInstance().getCoinListAd();
                            // When the ad response arrives, an impression analytics event is sent,
                            // the impression flag is reset and the ad is placed into the coins
                            // fragment.
                            MainApplication.getInstance().getWebInterface().getCoinListAd(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    try {
                                        MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_impression", "row", 0);
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }

                                    try {
                                        MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_COIN_LIST", false);

                                        if (coinsFragment != null) {
                                            coinsFragment.setupAd();
                                        }
                                    } catch (Exception e) {
                                        ExtensionsKt.printStackTrace(e);
                                    }

                                    return false;
                                }
                            }, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {

                                    return false;
                                }
                            });
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                        if (coinsFragment != null) {
                            // onResume is called by hand because selecting a page does not resume
                            // the fragment by itself.
                            coinsFragment.onResume();
                        }
                    } else if (position == 2) {
                        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_active;
                        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                        // Portfolio page: sets the header, lets setupPortfolioHeaderButtons pick
                        // the pie, hide and unhide buttons, shows the portfolio data, requests the
                        // portfolio ad and calls the fragment's onResume.
                        final PortfolioFragment portfolioFragment = (PortfolioFragment) adapterViewPager.getRegisteredFragment(position);

                        textToolbarTitle.setText(MainApplication
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.menu_portfolio));

                        layoutLeftButton.setVisibility(View.VISIBLE);
                        layoutRightButton.setVisibility(View.VISIBLE);

                        layoutMarketButton.setVisibility(View.GONE);
                        layoutNewsFeedButton.setVisibility(View.GONE);
                        layoutPlusButton.setVisibility(View.VISIBLE);

                        layoutUserSettings.setVisibility(View.VISIBLE);
                        layoutSearchAll.setVisibility(View.GONE);

                        setupPortfolioHeaderButtons();

                        try {
                            portfolioFragment.showDataPortfolio();
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                        // The portfolio ad response resets the impression flag and sets the ad up
                        // in the portfolio fragment.
                        MainApplication.getInstance().getWebInterface().getPortfolioAd(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                try {
                                    MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_PORTFOLIO_LIST", false);

                                    portfolioFragment.setupAd();
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }

                                MainApplication.getInstance().getPortfolioAd();
                                return false;
                            }
                        }, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {

                                return false;
                            }
                        });

                        portfolioFragment.onResume();
                    } else if (position == 3) {
                        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_active;
                        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                        final NewsFragment newsFragment = (NewsFragment) adapterViewPager.getRegisteredFragment(position);

                        textToolbarTitle.setText(MainApplication
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.menu_news));

                        layoutLeftButton.setVisibility(View.VISIBLE);
                        layoutRightButton.setVisibility(View.VISIBLE);

                        layoutMarketButton.setVisibility(View.GONE);
                        layoutNewsFeedButton.setVisibility(View.GONE);
                        layoutPlusButton.setVisibility(View.GONE);
                        layoutPieButton.setVisibility(View.GONE);
                        layoutHideButton.setVisibility(View.GONE);
                        layoutUnhideButton.setVisibility(View.GONE);

                        layoutUserSettings.setVisibility(View.VISIBLE);
                        layoutSearchAll.setVisibility(View.GONE);

                        if (MainApplication.getInstance().getNewsAd() != null) {
                            MainApplication.getInstance().getPreferenceInterface().getLastNewsAdClose().longValue();
                            System.currentTimeMillis();
                        }

                        // News page: the news ad response resets its impression flag and refreshes
                        // the list so the ad can appear.
                        MainApplication.getInstance().getWebInterface().getNewsAd(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                try {
                                    MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_NEWS_LIST", false);

                                    newsFragment.refreshNewsList();
                                } catch (Exception e) {
                                    ExtensionsKt.printStackTrace(e);
                                }
                                return false;
                            }
                        }, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {

                                return false;
                            }
                        });

                        // Resets paging to the first page before the refresh, so the news list
                        // reloads from the start.
                        newsFragment.lastPage = 0;

                        newsFragment.onRefresh();
                    } else if (position == 4) {
                        // Exchanges page: only the icons, title and header buttons change; no
                        // fragment refresh is started.
                        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_active;
                        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                        final ExchangesFragment exchangesFragment = (ExchangesFragment) adapterViewPager.getRegisteredFragment(position);

                        textToolbarTitle.setText(MainApplication
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.menu_exchanges));

                        layoutLeftButton.setVisibility(View.VISIBLE);
                        layoutRightButton.setVisibility(View.INVISIBLE);

                        layoutMarketButton.setVisibility(View.GONE);
                        layoutNewsFeedButton.setVisibility(View.GONE);
                        layoutPlusButton.setVisibility(View.GONE);
                        layoutPieButton.setVisibility(View.GONE);
                        layoutHideButton.setVisibility(View.GONE);
                        layoutUnhideButton.setVisibility(View.GONE);

                        layoutUserSettings.setVisibility(View.VISIBLE);
                        layoutSearchAll.setVisibility(View.GONE);
                    } else if (position == 5) {
                        // Alerts page: the plus button is shown here so a new alert can be
                        // created.
                        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_active;
                        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                        final AlertsFragment alertsFragment = (AlertsFragment) adapterViewPager.getRegisteredFragment(position);

                        textToolbarTitle.setText(MainApplication
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.menu_alerts));

                        layoutLeftButton.setVisibility(View.VISIBLE);
                        layoutRightButton.setVisibility(View.VISIBLE);

                        layoutMarketButton.setVisibility(View.GONE);
                        layoutNewsFeedButton.setVisibility(View.GONE);
                        layoutPlusButton.setVisibility(View.VISIBLE);
                        layoutPieButton.setVisibility(View.GONE);
                        layoutHideButton.setVisibility(View.GONE);
                        layoutUnhideButton.setVisibility(View.GONE);

                        layoutUserSettings.setVisibility(View.VISIBLE);
                        layoutSearchAll.setVisibility(View.GONE);
                    } else if (position == 6) {
                        // Settings page: like exchanges, the right button is kept invisible and no
                        // fragment work is done.
                        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_active;
                        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_inactive;

                        final SettingsFragment settingsFragment = (SettingsFragment) adapterViewPager.getRegisteredFragment(position);

                        textToolbarTitle.setText(MainApplication
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.menu_settings));

                        layoutLeftButton.setVisibility(View.VISIBLE);
                        layoutRightButton.setVisibility(View.INVISIBLE);

                        layoutMarketButton.setVisibility(View.GONE);
                        layoutNewsFeedButton.setVisibility(View.GONE);
                        layoutPlusButton.setVisibility(View.GONE);
                        layoutPieButton.setVisibility(View.GONE);
                        layoutHideButton.setVisibility(View.GONE);
                        layoutUnhideButton.setVisibility(View.GONE);

                        layoutUserSettings.setVisibility(View.VISIBLE);
                        layoutSearchAll.setVisibility(View.GONE);
                    } else if (position == 0) {
                        // Home page: the only page with the search entry; the home fragment then
                        // updates its screen.
                        if (tabIcons.length > 1) tabIcons[1] = R.drawable.menu_coins_inactive;
                        if (tabIcons.length > 2) tabIcons[2] = R.drawable.menu_portfolio_inactive;
                        if (tabIcons.length > 3) tabIcons[3] = R.drawable.menu_news_inactive;
                        if (tabIcons.length > 4) tabIcons[4] = R.drawable.menu_exchanges_inactive;
                        if (tabIcons.length > 5) tabIcons[5] = R.drawable.menu_alerts_inactive;
                        if (tabIcons.length > 6) tabIcons[6] = R.drawable.menu_settings_inactive;
                        if (tabIcons.length > 0) tabIcons[0] = R.drawable.menu_home_active;

                        final HomeFragment homeFragment = (HomeFragment) adapterViewPager.getRegisteredFragment(position);

                        textToolbarTitle.setText(MainApplication
                                .getInstance()
                                .getApplicationContext()
                                .getString(R.string.menu_home));

                        layoutLeftButton.setVisibility(View.VISIBLE);
                        layoutRightButton.setVisibility(View.VISIBLE);

                        layoutMarketButton.setVisibility(View.GONE);
                        layoutNewsFeedButton.setVisibility(View.GONE);
                        layoutPlusButton.setVisibility(View.GONE);
                        layoutPieButton.setVisibility(View.GONE);
                        layoutHideButton.setVisibility(View.GONE);
                        layoutUnhideButton.setVisibility(View.GONE);

                        layoutUserSettings.setVisibility(View.VISIBLE);
                        layoutSearchAll.setVisibility(View.VISIBLE);

                        homeFragment.updateScreenHome();
                    }

                    // Applies the icon array updated above to the tab views that already exist; no
                    // views are inflated here.
                    setIconsOfPagerView();
                } catch (Exception e) {
                    // Any failure, such as a fragment that is not registered yet, aborts the rest
                    // of the page update and is printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Updates icons and label colours on the custom tab views already inflated by
     * setupTabIcons(false). Each tab is handled in its own try block, so a tab without a custom
     * view is skipped silently. Example: with page 3 current, the news label turns white and the
     * other six use the less important colour.
     */
    private void setIconsOfPagerView() {
        try {
            ((ImageView) ((LinearLayout) tabLayout.getTabAt(1).getCustomView()).findViewById(R.id.imageView)).setImageResource(tabIcons[1]);
        } catch (Exception e) {

        }

        try {
            ((ImageView) ((LinearLayout) tabLayout.getTabAt(2).getCustomView()).findViewById(R.id.imageView)).setImageResource(tabIcons[2]);
        } catch (Exception e) {

        }

        try {
            ((ImageView) ((LinearLayout) tabLayout.getTabAt(3).getCustomView()).findViewById(R.id.imageView)).setImageResource(tabIcons[3]);
        } catch (Exception e) {

        }

        try {
            ((ImageView) ((LinearLayout) tabLayout.getTabAt(4).getCustomView()).findViewById(R.id.imageView)).setImageResource(tabIcons[4]);
        } catch (Exception e) {

        }

        try {
            ((ImageView) ((LinearLayout) tabLayout.getTabAt(5).getCustomView()).findViewById(R.id.imageView)).setImageResource(tabIcons[5]);
        } catch (Exception e) {

        }

        try {
            ((ImageView) ((LinearLayout) tabLayout.getTabAt(6).getCustomView()).findViewById(R.id.imageView)).setImageResource(tabIcons[6]);
        } catch (Exception e) {

        }

        try {
            ((ImageView) ((LinearLayout) tabLayout.getTabAt(0).getCustomView()).findViewById(R.id.imageView)).setImageResource(tabIcons[0]);
        } catch (Exception e) {

        }

        try {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(1).getCustomView()).findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 1 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
        } catch (Exception e) {

        }

        try {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(2).getCustomView()).findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 2 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
        } catch (Exception e) {

        }

        try {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(3).getCustomView()).findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 3 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
        } catch (Exception e) {

        }

        try {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(4).getCustomView()).findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 4 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
        } catch (Exception e) {

        }

        try {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(5).getCustomView()).findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 5 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
        } catch (Exception e) {

        }

        try {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(6).getCustomView()).findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 6 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
        } catch (Exception e) {

        }

        try {
            ((TextView) ((LinearLayout) tabLayout.getTabAt(0).getCustomView()).findViewById(R.id.tab)).setTextColor(viewPager.getCurrentItem() == 0 ? getResources().getColor(R.color.colorV2white) : getResources().getColor(R.color.colorV2textLessImportant));
        } catch (Exception e) {

        }
    }

    /**
     * Shows a short snackbar at the top of the coordinator layout, red for errors and green
     * otherwise, with pure white text. The layout params are cast to
     * CoordinatorLayout.LayoutParams and set back unchanged; if that cast or any other step fails,
     * the error is printed and nothing is shown.
     */
    public void showSnackbar(boolean error, final String message) {
        try {
            final TSnackbar snackbarOne = TSnackbar.make(coordinatorLayout, message, TSnackbar.LENGTH_SHORT);
            View snackbarView = snackbarOne.getView();
            snackbarView.setBackgroundColor(this.getResources().getColor(error ? R.color.colorChartRedLine : R.color.colorChartGreenLine));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(this.getResources().getColor(R.color.colorV2pureWhite));
            ViewGroup.LayoutParams params = snackbarView.getLayoutParams();

            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) params;
            snackbarView.setLayoutParams(p);

            snackbarOne.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry that forwards every argument unchanged to the sliding menu layout, which
     * applies them and shows itself.
     */
    public void showSlidesInMenu(String title,
                                 String icon,
                                 Drawable backIcon, final Handler.Callback backCallback,
                                 ArrayList<MenuButtonItem> buttonItems,
                                 Integer backgroundResource, Float backgroundTransparency,
                                 Animation animationShow, Animation animationHide,
                                 final Boolean hideOnClick, final String nativeAdSymbol) {
        layoutMenuThatSlidesIn.setPropertiesAndShow(title, icon, backIcon, backCallback, buttonItems, backgroundResource, backgroundTransparency, animationShow, animationHide, hideOnClick, nativeAdSymbol);
    }
}
