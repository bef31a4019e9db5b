/*
 * Shows one exchange's detail screen with two tabs: a general tab with volume, trust badge,
 * feature checklist, description and link rows, and a tab listing the exchange's trading pairs
 * with a market filter and column sorting. onCreate reads the exchange key from the intent, paints
 * what needs only the cached Exchange through setupUI, applies the tab, then obtains
 * DetailsExchange from the application cache or the web, and only then fills the detail-dependent
 * views through setupData. The sort state in sortField and sortDirection is shared by the header
 * listeners, setupUI and setupRecycler, and each sort tap re-runs the last two so the headers and
 * the list stay in step.
 */
package com.talrirex.coincodexapp.activities.exchangePairs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.activities.description.DescriptionActivity;
import com.talrirex.coincodexapp.activities.searchExchangePairs.SearchExchangePairsActivity;
import com.talrirex.coincodexapp.adapters.ExhangePairsAdapter;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.DetailsExchange;
import com.talrirex.coincodexapp.models.DetailsPair;
import com.talrirex.coincodexapp.models.Exchange;
import com.talrirex.coincodexapp.models.Social;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.google.gson.Gson;

import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.talrirex.coincodexapp.utilities.ExtensionsKt.printStackTrace;

/**
 * Expects string extras "name", "shortname" and "url"; shortname is the key used to look up both
 * the cached Exchange and its DetailsExchange, and it is passed on to the search screen.
 */
public class ExchangePairsActivity extends AppCompatPinCodeActivity {

    /**
     * Made visible only in setupData, so everything inside it stays hidden while details are
     * loading or if they never load.
     */
    @BindView(R.id.layoutInvisibleTillDetails)
    LinearLayout layoutInvisibleTillDetails;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    /**
     * lineGeneral and lineExhanges are the tab indicator views; setupTab keeps one VISIBLE and the
     * other INVISIBLE, so the hidden one still keeps its space in the layout.
     */
    @BindView(R.id.lineGeneral)
    LinearLayout lineGeneral;
    @BindView(R.id.lineExhanges)
    LinearLayout lineExhanges;
    /**
     * Content container of the general tab; setupTab swaps it with layoutExchanges, using GONE so
     * the hidden container takes no space.
     */
    @BindView(R.id.layoutGeneral)
    LockableScrollView layoutGeneral;

    /**
     * Feature checklist header and container; setupUI shows both unconditionally, then setupChecks
     * hides them again when the loaded details set no feature flag.
     */
    @BindView(R.id.layoutChecks)
    LinearLayout layoutChecks;
    @BindView(R.id.textFeatures)
    TextView textFeatures;
    @BindView(R.id.imageTrusted)
    ImageView imageTrusted;
    @BindView(R.id.textTrusted)
    TextView textTrusted;
    @BindView(R.id.textCurrentPrice)
    TextView textCurrentPrice;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;
    /**
     * Each sort column has a label, an arrow image and a clickable layout; setupUI highlights the
     * label and shows the arrow only for the column matching sortField.
     */
    @BindView(R.id.imageSortCoin)
    ImageView imageSortCoin;
    @BindView(R.id.textSortCoin)
    TextView textSortCoin;
    @BindView(R.id.layoutSortCoin)
    LinearLayout layoutSortCoin;
    @BindView(R.id.imageSortPrice)
    ImageView imageSortPrice;
    @BindView(R.id.textSortPrice)
    TextView textSortPrice;
    @BindView(R.id.layoutSortCenter)
    LinearLayout layoutSortPrice;
    @BindView(R.id.imageSortVolume)
    ImageView imageSortVolume;
    @BindView(R.id.textSortVolume)
    TextView textSortVolume;
    @BindView(R.id.layoutSortRight)
    LinearLayout layoutSortVolume;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.imageCoin)
    ImageView imageCoin;

    @BindView(R.id.buttonBuy)
    Button buttonBuy;
    @BindView(R.id.layoutLeftButton)
    LinearLayout layoutLeftButton;

    @BindView(R.id.textGoToGeneral)
    TextView textGoToGeneral;
    @BindView(R.id.layoutGoToGeneral)
    LinearLayout layoutGoToGeneral;

    @BindView(R.id.textGoToExchanges)
    TextView textGoToExchanges;
    @BindView(R.id.layoutGoToExchanges)
    LinearLayout layoutGoToExchanges;

    @BindView(R.id.edittextSearchExchanges)
    EditTextV2 edittextSearch;
    @BindView(R.id.spinnerMarket)
    Spinner spinnerMarket;

    /**
     * Eight fixed checklist slots, filled in order by setViewForCheck and hidden by
     * hideViewForCheck; setupChecks tests exactly eight flags, so a slot position never goes past
     * 8.
     */
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.textView8)
    TextView textView8;

    /**
     * Header and rows of the links section; setupSocial shows each row only when it has a
     * non-empty value to open.
     */
    @BindView(R.id.textUsefulLinks)
    TextView textUsefulLinks;
    @BindView(R.id.layoutLineAbout)
    LinearLayout layoutLineAbout;
    @BindView(R.id.textLineAbout)
    ExpandableTextView textLineAbout;
    @BindView(R.id.layoutLineWebsite)
    LinearLayout layoutLineWebsite;
    @BindView(R.id.layoutLineWhitepaper)
    LinearLayout layoutLineWhitepaper;
    @BindView(R.id.layoutLineExplorer)
    LinearLayout layoutLineExplorer;
    @BindView(R.id.layoutLineFacebook)
    LinearLayout layoutLineFacebook;
    @BindView(R.id.layoutLineTwitter)
    LinearLayout layoutLineTwitter;
    @BindView(R.id.layoutLineReddit)
    LinearLayout layoutLineReddit;
    @BindView(R.id.layoutLineGithub)
    LinearLayout layoutLineGithub;
    @BindView(R.id.layoutLineChat)
    LinearLayout layoutLineChat;
    @BindView(R.id.layoutLineMedium)
    LinearLayout layoutLineMedium;
    @BindView(R.id.layoutLineYoutube)
    LinearLayout layoutLineYoutube;
    @BindView(R.id.layoutLineEmail)
    LinearLayout layoutLineEmail;
    @BindView(R.id.layoutLineTelegram)
    LinearLayout layoutLineTelegram;
    @BindView(R.id.layoutLineInstagram)
    LinearLayout layoutLineInstagram;
    @BindView(R.id.layoutLineLinkedin)
    LinearLayout layoutLineLinkedin;
    @BindView(R.id.layoutLineDiscord)
    LinearLayout layoutLineDiscord;

    @BindView(R.id.layoutExchanges)
    LinearLayout layoutExchanges;

    /**
     * The screen opens sorted by USD volume, highest first. sortField holds one of "shortname",
     * "last_price_usd" or "volume_sum"; setupUI and the comparator in setupRecycler both test
     * these exact strings, so any other value would leave the headers untouched and make every
     * comparison equal.
     */
    private Sort sortDirection = Sort.DESCENDING;
    private String sortField = "volume_sum";
    // 0 = general tab, 1 = exchanges tab
    private int shownTab = 0;

    /**
     * Copied from the intent extras; name becomes the toolbar title and is forwarded to the search
     * screen along with shortname.
     */
    private String name;
    private String shortname;
    /**
     * Cached summary read synchronously in onCreate; setupUI and the buy button rely on it, so
     * they work before detailsExchange arrives.
     */
    private Exchange exchange;
    /**
     * Null until getDetails finds it in the cache or the web success callback delivers it;
     * setupRecycler returns early while it is null.
     */
    private DetailsExchange detailsExchange;
    /**
     * The list currently handed to the adapter, after filtering and sorting; the item click
     * handler indexes into this field, so it must be replaced together with the adapter.
     */
    private RealmList<DetailsPair> pairs;
    /**
     * Both are recreated on every setupRecycler call rather than reused.
     */
    private LinearLayoutManager manager;
    private ExhangePairsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_pairs);

        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        // Any exception in these steps is logged and the remaining steps are skipped; for example
        // a null exchange makes setupUI throw, leaving the tab, details and listeners unset.
        try {

            name = getIntent().getStringExtra("name");
            shortname = getIntent().getStringExtra("shortname");

            Gson gson = new Gson();

            String url = getIntent().getStringExtra("url");
            // Glide loads the coin image asynchronously from the url extra into the header.
            Glide.with(this).load(url).into(imageCoin);

            textToolbarTitle.setText(name);

            exchange = MainApplication.getInstance().getExchange(shortname);

            // setupUI needs only exchange; getDetails may call setupData at once on a cache hit or
            // later from the web callback; listeners are attached last, so with a web load they
            // can be active before any details exist.
            setupUI();
            setupTab();
            getDetails();
            setupListeners();

        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    /**
     * Refreshes the sort header and the general summary from sortField, sortDirection and
     * exchange; it runs in onCreate and after every sort tap, so it must not depend on
     * detailsExchange. Example: the defaults "volume_sum" and DESCENDING highlight only the volume
     * label and show only its arrow, pointing down.
     */
    private void setupUI() {

        if (sortField.equals("shortname")) {
            textSortCoin.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageSortCoin.setVisibility(View.VISIBLE);
            imageSortPrice.setVisibility(View.INVISIBLE);
            imageSortVolume.setVisibility(View.INVISIBLE);
        } else if (sortField.equals("volume_sum")) {
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorButtonText));
            imageSortCoin.setVisibility(View.INVISIBLE);
            imageSortPrice.setVisibility(View.INVISIBLE);
            imageSortVolume.setVisibility(View.VISIBLE);
        } else if (sortField.equals("last_price_usd")) {
            textSortCoin.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            textSortPrice.setTextColor(getResources().getColor(R.color.colorButtonText));
            textSortVolume.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageSortCoin.setVisibility(View.INVISIBLE);
            imageSortPrice.setVisibility(View.VISIBLE);
            imageSortVolume.setVisibility(View.INVISIBLE);
        }

        // The same arrow drawable goes onto all three images because only the active column's
        // image is visible.
        if (Sort.DESCENDING == sortDirection) {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
            imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_down));
        } else {
            imageSortCoin.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortVolume.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
            imageSortPrice.setImageDrawable(getResources().getDrawable(R.drawable.arrow_long_up));
        }

        // Shown here unconditionally; setupChecks decides the final visibility once details load.
        textFeatures.setVisibility(View.VISIBLE);
        layoutChecks.setVisibility(View.VISIBLE);

        // The header amount is the exchange's summed volume, formatted by CurrencyConverter.
        textCurrentPrice.setText(CurrencyConverter.formatAmountToString(exchange.getVolume_sum()));

        // getTrusted() returns a Boolean that may be null, and null counts as not trusted. Both
        // branches keep label and icon visible; only the icon differs, and the untrusted case also
        // dims the label.
        if (exchange.getTrusted() != null && exchange.getTrusted()) {
            textTrusted.setVisibility(View.VISIBLE);
            imageTrusted.setVisibility(View.VISIBLE);
            imageTrusted.setImageDrawable(getResources().getDrawable(R.drawable.trusted));
        } else {
            textTrusted.setVisibility(View.VISIBLE);
            textTrusted.setTextColor(getResources().getColor(R.color.colorV2textLessImportant));
            imageTrusted.setVisibility(View.VISIBLE);
            imageTrusted.setImageDrawable(getResources().getDrawable(R.drawable.not_trusted));
        }

    }

    /**
     * Fills everything that needs detailsExchange and runs once per load, either directly from
     * getDetails or from the web success callback. setupRecycler must run before
     * setupMarketSpinner because the spinner's market list is built from the pairs field that
     * setupRecycler assigns.
     */
    private void setupData() {

        setupRecycler();
        setupMarketSpinner();
        setupChecks();

        layoutInvisibleTillDetails.setVisibility(View.VISIBLE);
        textUsefulLinks.setVisibility(View.VISIBLE);
        setupSocial();

        try {

            String description;
            // On N and later a line break is added after each closing paragraph tag so paragraphs
            // keep a gap in compact mode, then the trailing "<br/>" (5 characters) is cut.
            // Example: "<p>A</p><p>B</p>" becomes "<p>A</p><br/><p>B</p><br/>" and then
            // "<p>A</p><br/><p>B</p>".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                description = detailsExchange.getDetails().trim().replace("</p>", "</p><br/>");
                if (description.endsWith("</p><br/>")) {
                    description = description.substring(0, description.length() - 5);
                }
                textLineAbout.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                // Older versions pass the untouched HTML to the single-argument fromHtml, and that
                // same raw text is what the click later sends on.
                description = detailsExchange.getDetails();
                textLineAbout.setText(Html.fromHtml(detailsExchange.getDetails()));
            }
            layoutLineAbout.setVisibility(View.VISIBLE);

            // The listener needs an effectively final copy; the HTML string, not the rendered
            // text, goes to DescriptionActivity under the "data" extra.
            final String finalDescription = description;
            textLineAbout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExchangePairsActivity.this, DescriptionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("data", finalDescription);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                }
            });

        } catch (Exception e) {
            // Reached when the details text is null or rendering throws: the about row is hidden
            // with placeholder text and no click listener is attached.
            textLineAbout.setText(getString(R.string.n_a));
            textLineAbout.setTextColor(getResources().getColor(R.color.colorV2white));
            layoutLineAbout.setVisibility(View.GONE);
            printStackTrace(e);
        }

    }

    /**
     * numVisible is the next free slot, starting at 1; each true flag fills that slot and advances
     * it, so with eight flags it ends between 1 and 9. Example: only fiat gateway and Android app
     * set fill slots 1 and 2, leave numVisible at 3, and slots 3 to 8 are hidden below.
     */
    private void setupChecks() {

        int numVisible = 1;

        if (detailsExchange.getFiat_gateway()) {
            setViewForCheck(getString(R.string.fiat_gateway), numVisible++);
        }

        if (detailsExchange.getCredit_card()) {
            setViewForCheck(getString(R.string.credit_card_support), numVisible++);
        }

        if (detailsExchange.getMargin_trading()) {
            setViewForCheck(getString(R.string.leverage_margin_trading), numVisible++);
        }

        if (detailsExchange.getDecentralized()) {
            setViewForCheck(getString(R.string.decentralized_exchange), numVisible++);
        }

        if (detailsExchange.getAndroid_app()) {
            setViewForCheck(getString(R.string.android_app), numVisible++);
        }

        if (detailsExchange.getIos_app()) {
            setViewForCheck(getString(R.string.ios_app), numVisible++);
        }

        if (detailsExchange.getDesktop_app()) {
            setViewForCheck(getString(R.string.desktop_app), numVisible++);
        }

        if (detailsExchange.getLaunchpad()) {
            setViewForCheck(getString(R.string.launchpad), numVisible++);
        }

        // Still 1 means no flag was true, so the whole features block is removed instead of
        // showing an empty header.
        if (numVisible == 1) {
            textFeatures.setVisibility(View.GONE);
            layoutChecks.setVisibility(View.GONE);
        } else {
            textFeatures.setVisibility(View.VISIBLE);
            layoutChecks.setVisibility(View.VISIBLE);
        }

        // Hides every slot from numVisible up to 8 so no unused slot keeps layout text; when all
        // eight flags are set numVisible is 9 and nothing is hidden.
        if (numVisible <= 8) {
            for (int i = numVisible; i < 9; i++) {
                hideViewForCheck(i);
            }
        }

    }

    /**
     * Hides both the icon and the label of one slot; positions outside 1 to 8 match no case and
     * change nothing.
     */
    private void hideViewForCheck(int position) {
        switch (position) {
            case 1:
                imageView1.setVisibility(View.GONE);
                textView1.setVisibility(View.GONE);
                break;
            case 2:
                imageView2.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                break;
            case 3:
                imageView3.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                break;
            case 4:
                imageView4.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                break;
            case 5:
                imageView5.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                break;
            case 6:
                imageView6.setVisibility(View.GONE);
                textView6.setVisibility(View.GONE);
                break;
            case 7:
                imageView7.setVisibility(View.GONE);
                textView7.setVisibility(View.GONE);
                break;
            case 8:
                imageView8.setVisibility(View.GONE);
                textView8.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows one slot with the given text and clears the label's background first; positions
     * outside 1 to 8 are ignored.
     */
    private void setViewForCheck(String text, int position) {
        switch (position) {
            case 1:
                imageView1.setVisibility(View.VISIBLE);
                textView1.setVisibility(View.VISIBLE);
                textView1.setBackground(null);
                textView1.setText(text);
                break;
            case 2:
                imageView2.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView2.setBackground(null);
                textView2.setText(text);
                break;
            case 3:
                imageView3.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView3.setBackground(null);
                textView3.setText(text);
                break;
            case 4:
                imageView4.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.VISIBLE);
                textView4.setBackground(null);
                textView4.setText(text);
                break;
            case 5:
                imageView5.setVisibility(View.VISIBLE);
                textView5.setVisibility(View.VISIBLE);
                textView5.setBackground(null);
                textView5.setText(text);
                break;
            case 6:
                imageView6.setVisibility(View.VISIBLE);
                textView6.setVisibility(View.VISIBLE);
                textView6.setBackground(null);
                textView6.setText(text);
                break;
            case 7:
                imageView7.setVisibility(View.VISIBLE);
                textView7.setVisibility(View.VISIBLE);
                textView7.setBackground(null);
                textView7.setText(text);
                break;
            case 8:
                imageView8.setVisibility(View.VISIBLE);
                textView8.setVisibility(View.VISIBLE);
                textView8.setBackground(null);
                textView8.setText(text);
                break;
        }
    }

    /**
     * Linear search returning the value of the first Social whose name matches exactly,
     * case-sensitive, or null when none does; callers treat null and empty the same way.
     */
    private String getSocialByName(String name) {

        for (Social social : detailsExchange.getSocials()) {
            if (social.getName().equals(name)) {
                return social.getValue();
            }
        }

        return null;

    }

    /**
     * Every link row follows one rule: a non-empty value shows the row and opens it on tap, while
     * null or empty hides it. Only the website comes from its own field; every other value is
     * looked up by key in the socials list. Errors while starting the target, for example when no
     * app can handle the link, are caught and logged, so the tap just does nothing.
     */
    private void setupSocial() {

        final String website = detailsExchange.getWebsite();
        if (website != null && website.length() > 0) {
            layoutLineWebsite.setVisibility(View.VISIBLE);
            layoutLineWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineWebsite.setVisibility(View.GONE);
        }

        // From here on the rows differ only in the socials key looked up and the row they control.
        final String whitepaper = getSocialByName("whitepaper");
        if (whitepaper != null && whitepaper.length() > 0) {
            layoutLineWhitepaper.setVisibility(View.VISIBLE);
            layoutLineWhitepaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(whitepaper));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineWhitepaper.setVisibility(View.GONE);
        }

        final String explorer = getSocialByName("explorer");
        if (explorer != null && explorer.length() > 0) {
            layoutLineExplorer.setVisibility(View.VISIBLE);
            layoutLineExplorer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(explorer));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineExplorer.setVisibility(View.GONE);
        }

        final String facebook = getSocialByName("facebook");
        if (facebook != null && facebook.length() > 0) {
            layoutLineFacebook.setVisibility(View.VISIBLE);
            layoutLineFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineFacebook.setVisibility(View.GONE);
        }

        final String twitter = getSocialByName("twitter");
        if (twitter != null && twitter.length() > 0) {
            layoutLineTwitter.setVisibility(View.VISIBLE);
            layoutLineTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineTwitter.setVisibility(View.GONE);
        }

        final String reddit = getSocialByName("reddit");
        if (reddit != null && reddit.length() > 0) {
            layoutLineReddit.setVisibility(View.VISIBLE);
            layoutLineReddit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(reddit));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineReddit.setVisibility(View.GONE);
        }

        final String github = getSocialByName("github");
        if (github != null && github.length() > 0) {
            layoutLineGithub.setVisibility(View.VISIBLE);
            layoutLineGithub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(github));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineGithub.setVisibility(View.GONE);
        }

        final String chat = getSocialByName("chat");
        if (chat != null && chat.length() > 0) {
            layoutLineChat.setVisibility(View.VISIBLE);
            layoutLineChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(chat));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineChat.setVisibility(View.GONE);
        }

        final String medium = getSocialByName("medium");
        if (medium != null && medium.length() > 0) {
            layoutLineMedium.setVisibility(View.VISIBLE);
            layoutLineMedium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(medium));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineMedium.setVisibility(View.GONE);
        }

        final String youtube = getSocialByName("youtube");
        if (youtube != null && youtube.length() > 0) {
            layoutLineYoutube.setVisibility(View.VISIBLE);
            layoutLineYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtube));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineYoutube.setVisibility(View.GONE);
        }

        // The email value is used as an address, not a URL: a mailto SENDTO intent with empty
        // subject and body is wrapped in a chooser so the user picks the mail app.
        final String email = getSocialByName("email");
        if (email != null && email.length() > 0) {
            layoutLineEmail.setVisibility(View.VISIBLE);
            layoutLineEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_three_dots)));
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineEmail.setVisibility(View.GONE);
        }

        final String telegram = getSocialByName("telegram");
        if (telegram != null && telegram.length() > 0) {
            layoutLineTelegram.setVisibility(View.VISIBLE);
            layoutLineTelegram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegram));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineTelegram.setVisibility(View.GONE);
        }

        final String instagram = getSocialByName("instagram");
        if (instagram != null && instagram.length() > 0) {
            layoutLineInstagram.setVisibility(View.VISIBLE);
            layoutLineInstagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagram));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineInstagram.setVisibility(View.GONE);
        }

        final String linkedin = getSocialByName("linkedin");
        if (linkedin != null && linkedin.length() > 0) {
            layoutLineLinkedin.setVisibility(View.VISIBLE);
            layoutLineLinkedin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineLinkedin.setVisibility(View.GONE);
        }

        final String discord = getSocialByName("discord");
        if (discord != null && discord.length() > 0) {
            layoutLineDiscord.setVisibility(View.VISIBLE);
            layoutLineDiscord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(discord));
                        startActivity(intent);
                    } catch (Exception e) {
                        printStackTrace(e);
                    }
                }
            });
        } else {
            layoutLineDiscord.setVisibility(View.GONE);
        }

    }

    /**
     * Prefers the application cache; on a miss it requests details by shortname with two
     * callbacks, the first receiving the DetailsExchange in msg.obj and the second handling
     * failure. Until success the detail-dependent views stay hidden and the pair list stays empty.
     */
    private void getDetails() {

        detailsExchange = MainApplication.getInstance().getExchangeDetails(shortname);

        if (detailsExchange != null) {
            setupData();
        } else {

            if (Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("EXCHANGEDATA", "shortname " + shortname);
            }

            MainApplication.getInstance().getWebInterface().getExchangeDetails(shortname, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The success message carries the details object, which must be stored before
                    // setupData reads it.
                    detailsExchange = (DetailsExchange) msg.obj;
                    setupData();
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // A failed load closes the screen instead of leaving it without details.
                    finish();
                    return false;
                }
            });
        }

    }

    /**
     * Builds the market filter from every distinct coin name on either side of any pair, sorted
     * alphabetically, then puts the "all markets" label at index 0 after sorting so it always
     * stays first; setupRecycler reads position 0 as no filter. Example: pairs BTC/USD and ETH/BTC
     * give [all markets, BTC, ETH, USD]. Duplicates are detected case-sensitively.
     */
    private void setupMarketSpinner() {

        List<String> list = new ArrayList<>();

        // Still null if setupRecycler returned early, in which case the spinner keeps no adapter.
        if (pairs == null) {
            return;
        }

        for (DetailsPair pair : pairs) {
            if (!list.contains(pair.getCoin1())) {
                list.add(pair.getCoin1());
            }
            if (!list.contains(pair.getCoin2())) {
                list.add(pair.getCoin2());
            }
        }

        Collections.sort(list);

        list.add(0, getString(R.string.all_markets_all_capital));

        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i);
        }

        LogInterface.INSTANCE.writeLog("SPINNER", items.length + " " + items.toString());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_text, items);
        spinnerMarket.setAdapter(adapter);

        // Every selection, including position 0, rebuilds the list through setupRecycler, which
        // reads the current selection itself.
        spinnerMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setupRecycler();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * The three sort headers share one rule: tapping the active column flips the direction,
     * tapping another column switches to it with its starting direction. Each then calls setupUI
     * before setupRecycler so the header matches the new order.
     */
    private void setupListeners() {

        layoutSortCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("shortname")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    // The coin column starts ascending, A to Z, unlike the two numeric columns.
                    sortDirection = Sort.ASCENDING;
                    sortField = "shortname";
                }
                setupUI();
                setupRecycler();
            }
        });

        layoutSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("last_price_usd")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    // Price starts descending, highest first.
                    sortDirection = Sort.DESCENDING;
                    sortField = "last_price_usd";
                }
                setupUI();
                setupRecycler();
            }
        });

        layoutSortVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortField.equals("volume_sum")) {
                    if (Sort.DESCENDING == sortDirection) {
                        sortDirection = Sort.ASCENDING;
                    } else {
                        sortDirection = Sort.DESCENDING;
                    }
                } else {
                    // Volume also starts descending, matching the screen's initial state.
                    sortDirection = Sort.DESCENDING;
                    sortField = "volume_sum";
                }
                setupUI();
                setupRecycler();
            }
        });

        // The search field acts as a button that opens the search screen instead of taking input
        // here.
        edittextSearch.setClickable(true);
        edittextSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Gson gson = new Gson();
                    Intent intent = new Intent(ExchangePairsActivity.this, SearchExchangePairsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Details are handed over through the application object rather than intent
                    // extras; before details load this passes null.
                    MainApplication.getInstance().setDetailsExchange(detailsExchange);
                    intent.putExtra("name", name);
                    intent.putExtra("shortname", shortname);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_up_0ms, R.anim.stay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens the website of the cached Exchange, not of detailsExchange, so it works before
        // details load; the report is recorded only after startActivity returns without throwing.
        buttonBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MainApplication.getInstance().vibrateDevice(false);
                    String website = exchange.getWebsite();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                    startActivity(intent);

                    MainApplication.getInstance().addReport(getClass().getSimpleName(), "ExchangeDetailsExchangeOut", null, null);

                } catch (Exception e) {
                    printStackTrace(e);
                }
            }
        });

        // Hides the keyboard if a view has focus; finish sits outside the try, so the screen
        // closes even when hiding fails.
        layoutLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    View view1 = ExchangePairsActivity.this.getCurrentFocus();
                    if (view1 != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    printStackTrace(e);
                }
                finish();
            }
        });

        // Tab taps only update shownTab; setupTab then applies it to the containers, repeating the
        // indicator changes made here.
        layoutGoToGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shownTab != 0) {
                    shownTab = 0;
                    lineGeneral.setVisibility(View.VISIBLE);
                    lineExhanges.setVisibility(View.INVISIBLE);
                }
                setupTab();
            }
        });

        layoutGoToExchanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shownTab != 1) {
                    shownTab = 1;
                    lineGeneral.setVisibility(View.INVISIBLE);
                    lineExhanges.setVisibility(View.VISIBLE);
                }
                setupTab();
            }
        });
    }

    /**
     * Applies shownTab to the indicators and content containers; values other than 0 and 1 change
     * nothing.
     */
    private void setupTab() {

        if (shownTab == 0) {
            shownTab = 0;
            lineGeneral.setVisibility(View.VISIBLE);
            lineExhanges.setVisibility(View.INVISIBLE);
            layoutGeneral.setVisibility(View.VISIBLE);
            layoutExchanges.setVisibility(View.GONE);
        } else if (shownTab == 1) {
            shownTab = 1;
            lineGeneral.setVisibility(View.INVISIBLE);
            lineExhanges.setVisibility(View.VISIBLE);
            layoutGeneral.setVisibility(View.GONE);
            layoutExchanges.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the pair list from scratch: all pairs of detailsExchange, filtered by the spinner,
     * sorted in place, then shown through a new adapter. Called from setupData, from spinner
     * selection and after every sort tap.
     */
    private void setupRecycler() {

        if (detailsExchange == null) {
            return;
        }

        pairs = detailsExchange.getPairs();

        try {
            // A pair is kept when the selected market equals, ignoring case, either coin name or
            // either short name. No selection or position 0 leaves all pairs; a pair whose names
            // throw, for example when one is null, is logged and left out.
            if (spinnerMarket != null && spinnerMarket.getSelectedItem() != null) {
                if (spinnerMarket.getSelectedItemPosition() != 0) {
                    String selectedCrypto = (String) spinnerMarket.getSelectedItem();
                    RealmList<DetailsPair> pairsFiltered = new RealmList<>();
                    for (final DetailsPair pair : pairs) {
                        try {
                            if (pair.getCoin1().toLowerCase().equals(selectedCrypto.toLowerCase()) || pair.getCoin2().toLowerCase().equals(selectedCrypto.toLowerCase())) {
                                pairsFiltered.add(pair);
                            } else if (pair.getShortname1().toLowerCase().equals(selectedCrypto.toLowerCase()) || pair.getShortname2().toLowerCase().equals(selectedCrypto.toLowerCase())) {
                                pairsFiltered.add(pair);
                            }
                        } catch (Exception e) {
                            printStackTrace(e);
                        }
                    }
                    pairs = pairsFiltered;
                }
            }
        } catch (Exception e) {
            printStackTrace(e);
        }

        // A negative result puts obj1 first; descending swaps the operands. Example: price
        // descending with values 2 and 5 as obj1 and obj2 returns 1, so 5 comes first. Price uses
        // getValue(), volume uses getVolume_usd() and the coin column compares coin1 ignoring
        // case. Collections.sort is stable, so equal pairs keep their previous order.
        Collections.sort(pairs, new Comparator<DetailsPair>() {
            @Override
            public int compare(DetailsPair obj1, DetailsPair obj2) {

                if (sortField.equals("shortname")) {
                    if (sortDirection.equals(Sort.ASCENDING)) {
                        return obj1.getCoin1().compareToIgnoreCase(obj2.getCoin1());
                    } else {
                        return obj2.getCoin1().compareToIgnoreCase(obj1.getCoin1());
                    }
                } else if (sortField.equals("last_price_usd")) {
                    if (sortDirection.equals(Sort.ASCENDING)) {
                        if (obj1.getValue() < obj2.getValue()) {
                            return -1;
                        }
                        if (obj1.getValue() > obj2.getValue()) {
                            return 1;
                        }
                        return 0;
                    } else {
                        if (obj2.getValue() < obj1.getValue()) {
                            return -1;
                        }
                        if (obj2.getValue() > obj1.getValue()) {
                            return 1;
                        }
                        return 0;
                    }
                } else if (sortField.equals("volume_sum")) {
                    if (sortDirection.equals(Sort.ASCENDING)) {
                        if (obj1.getVolume_usd() < obj2.getVolume_usd()) {
                            return -1;
                        }
                        if (obj1.getVolume_usd() > obj2.getVolume_usd()) {
                            return 1;
                        }
                        return 0;
                    } else {
                        if (obj2.getVolume_usd() < obj1.getVolume_usd()) {
                            return -1;
                        }
                        if (obj2.getVolume_usd() > obj1.getVolume_usd()) {
                            return 1;
                        }
                    }
                }

                // Reached for equal volumes in descending order and for an unknown sortField,
                // treating both pairs as equal.
                return 0;
            }
        });

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLongClickable(true);

        adapter = new ExhangePairsAdapter(pairs, this);

        adapter.setOnItemClickListener(new ExhangePairsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a trade page in the browser built from shortname and the clicked pair's
                // two coin names; pairs is read at click time, which matches this adapter because
                // the field and the adapter are always replaced together.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://talrirex.com/trade/" + shortname + "/" + pairs.get(position).getCoin1() + "/" + pairs.get(position).getCoin2())));
            }
        });

        // Long clicks on rows are accepted but do nothing.
        adapter.setOnItemLongClickListener(new ExhangePairsAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);

    }

    /**
     * Records a report for this screen on every resume, named by the class simple name with no
     * other data; failures are logged so they never interrupt resuming.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            MainApplication.getInstance().addReport(getClass().getSimpleName(), null, null, null);
        } catch (Exception e) {
            printStackTrace(e);
        }
    }

}
