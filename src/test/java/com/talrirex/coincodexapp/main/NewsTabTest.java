/*
 * Drives the News tab under Robolectric on a 900dp-tall screen as one scenario in a fixed order:
 * the first list, then the ALL filter, paging, the footer ad, pull-to-refresh and the featured
 * carousel. Every stage reuses the same fragment, swipe container and list, so each step starts
 * from the rows the step before it left. For example, paging counts the rows loaded after the ALL
 * filter. items and first read rows from the list's adapter to choose which row to tap and which
 * intent to expect.
 */
package com.talrirex.coincodexapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.main.fragments.NewsFragment;
import com.talrirex.coincodexapp.activities.news.NewsActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.adapters.NewsRealmAdapter;
import com.talrirex.coincodexapp.models.FeaturedNews;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The News tab: list with coin chips, filter chips, refresh and paging, articles, featured, ad
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class NewsTabTest extends MainScreenTest {

    /**
     * Casts the adapter to NewsRealmAdapter, so any other adapter on this list fails the test with
     * a ClassCastException.
     */
    private static List<News> items(RecyclerView list) {
        return ((NewsRealmAdapter) list.getAdapter()).getItems();
    }

    // Position of the first row of that kind: 0 TalriRex, 1 without abstract, 2 another source's article
    private static int first(RecyclerView list, int kind) {
        // Walks rows in adapter order and returns -1 when none match; the ALL-filter wait reads -1
        // as "not loaded yet".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            News news = items(list).get(i);
            // The match is a case-insensitive substring test, so any source name containing the
            // word counts as kind 0.
            boolean talrirex = news.getTalrirex_coin_news_sources_name().toLowerCase().contains("talrirex");
            // A null abstract and an empty one both count as having no abstract.
            boolean plain = news.getAbstract_text() == null || news.getAbstract_text().isEmpty();
            // Kinds 1 and 2 both exclude house rows and split them on the abstract; any kind other
            // than 0 or 1 acts as 2. For example, a row from another source with abstract ""
            // matches kind 1, not 2.
            if (kind == 0 ? talrirex : kind == 1 ? !talrirex && plain : !talrirex && !plain) return i;
        }
        return -1;
    }

    @Test
    public void listFiltersPagesAndOpensArticles() {
        MainActivity main = startApp();
        NewsFragment news = tab(main, 3);
        assertEquals("News", title(main));
        SwipeRefreshLayout swipe = news.getView().findViewById(R.id.swipeContainer);
        // The tab starts loading when it opens, so rows are read only after the spinner stops.
        waitFor("the refresh", () -> !swipe.isRefreshing());
        RecyclerView list = list(news, R.id.recyclerView);

        // TalriRex first; rows carry source, time and coin chips with their 24h change
        assertTrue(list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row is checked, not just the first, so the default view must hold this one
            // source alone.
            assertEquals("TalriRex", items(list).get(i).getTalrirex_coin_news_sources_name());
        }
        View row = row(list, 0);
        News top = items(list).get(0);
        assertEquals(top.getTitle(), text(row, R.id.textTitle));
        assertTrue(text(row, R.id.textAuthor).startsWith("TalriRex – "));
        // The first chip's text sits two levels down, as the first child of the first child of
        // textCoins, so this depends on that layout nesting.
        String chip = text(((ViewGroup) ((ViewGroup) row.findViewById(R.id.textCoins)).getChildAt(0)).getChildAt(0));
        String symbol = top.getCoins().get(0);
        // A chip reads as the display symbol, a space, then the 1-day change with 2 decimals.
        assertEquals(coin(symbol).getDisplay_symbol() + " " + CurrencyConverter.formatPercentage(coin(symbol).getPrice_change_1D_percent(), 2), chip);
        assertEquals(app().getNewsAd().getLabel(), text(row, R.id.textAdTitle));
        tapRow(list, 0, R.id.layoutNews);
        // A house article opens in the web screen with http turned into https and "embed" appended
        // with no slash added, so a url ending in "/" gives ".../embed".
        assertEquals(top.getUrl().replace("http://", "https://") + "embed", started(main, WebActivity.class).getStringExtra("url"));

        // ALL brings every source; a tweet opens as a page, another source's article in the news screen
        RecyclerView filters = list(news, R.id.recyclerFilterNews);
        tapRow(filters, 0, 0);
        // Both a plain row and an abstract row from other sources must be present, because the
        // next steps tap one of each.
        waitFor("all news", () -> !swipe.isRefreshing() && first(list, 1) >= 0 && first(list, 2) >= 0);
        int plain = first(list, 1);
        News tweet = items(list).get(plain);
        tapRow(list, plain, R.id.layoutNews);
        // A row without an abstract opens its url unchanged, unlike the house row above.
        assertEquals(tweet.getUrl(), started(main, WebActivity.class).getStringExtra("url"));
        int other = first(list, 2);
        News article = items(list).get(other);
        tapRow(list, other, R.id.layoutNews);
        // A row with an abstract opens the native news screen instead, which gets the title,
        // source name and abstract as extras.
        Intent opened = started(main, NewsActivity.class);
        assertEquals(article.getTitle(), opened.getStringExtra("title"));
        assertEquals(article.getTalrirex_coin_news_sources_name(), opened.getStringExtra("author"));
        assertEquals(article.getAbstract_text(), opened.getStringExtra("about"));

        // scrolling to the end loads the next page
        int loaded = list.getAdapter().getItemCount();
        // Bringing the last row into view triggers the next page, so the count taken just before
        // must grow.
        list.scrollToPosition(loaded - 1);
        waitFor("the next page", () -> list.getAdapter().getItemCount() > loaded && !swipe.isRefreshing());

        // dragging the list brings the sticky footer ad
        drag(list);
        View footer = news.getView().findViewById(R.id.layoutFooter);
        waitFor("the footer ad", () -> footer.findViewById(R.id.layoutAd).isShown());
        assertEquals(app().getFooterAd().getLabel(), text(footer, R.id.textAdTitle));

        // pull to refresh reloads the first page
        news.onRefresh();
        // onRefresh is called directly instead of through a swipe gesture, and the spinner must
        // already be on as soon as the call returns.
        assertTrue(swipe.isRefreshing());
        waitFor("the refresh", () -> !swipe.isRefreshing());

        // the featured carousel
        RecyclerView featured = list(news, R.id.recyclerFeaturedNews);
        FeaturedNews story = app().getFeaturedNewsArrayList().get(0);
        assertEquals(story.getTitle(), text(row(featured, 0), R.id.textTitle));
        tapRow(featured, 0, R.id.layoutNews);
        // Featured stories build their link from id and slug, so only the end of the path is
        // checked.
        assertTrue(started(main, WebActivity.class).getStringExtra("url").endsWith("/article/" + story.getId() + "/" + story.getSlug() + "/embed"));
    }
}
