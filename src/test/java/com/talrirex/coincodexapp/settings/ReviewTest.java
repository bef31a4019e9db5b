/*
 * Tests the review prompt the main screen starts and the server's review answer, steered through
 * the stored review and first-open times. The flow test pins the last-prompt time to now, waits
 * out timers already running, then backdates that time so a main-screen check starts the first
 * review screen. Each choice is then tried on a fresh build of that screen from the same intent,
 * checking the stored choice and whether the server still asks. serverAsks turns the
 * callback-based web call into a boolean by polling, so each check sees the server's current
 * answer.
 */
package com.talrirex.coincodexapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.review.Review1Activity;
import com.talrirex.coincodexapp.activities.review.Review2Activity;
import com.talrirex.coincodexapp.activities.review.Review3Activity;
import com.talrirex.coincodexapp.application.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The rate-the-app flow the main screen opens when the server asks for a review
@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends ScreenTest {

    /**
     * Milliseconds in a day, 86,400,000; the 1000L factor makes the product a long before any
     * later multiplying by day counts.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void reviewFlowAndItsChoices() {
        // Earlier tests' main screens may still have their 10 s review timers running: a prompt under an hour old keeps them quiet
        long start = System.currentTimeMillis();
        // Set before startApp so that the main screen started here reads the recent time as well.
        prefs().setTimeLastReview(start);
        prefs().setTimeFirstOpen(start - 4 * DAY); // installed four days ago
        MainActivity main = startApp();
        // Waits 10.1 s past the start so that timers armed before it have fired while the recent
        // time still held.
        waitFor("the earlier timers", () -> System.currentTimeMillis() > start + 10100);
        // Two hours back (7,200,000 ms) is past the hour that keeps the timers quiet, so the next
        // check prompts.
        prefs().setTimeLastReview(start - 2 * 60 * 60 * 1000L);
        // A one-element array lets the lambda keep the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] asked = {null};
        // Each poll consumes one started intent, so any other screens started meanwhile are
        // skipped until one is the first review screen.
        waitFor("the review prompt", () -> (asked[0] = shadowOf(main).getNextStartedActivity()) != null
                && asked[0].getComponent().getClassName().equals(Review1Activity.class.getName()));
        // Showing the prompt stamps the last-review time with now, within a minute.
        assertTrue(System.currentTimeMillis() - prefs().getTimeLastReview() < 60000);

        // Yes → rate it: the store page, and the server stops asking
        Review1Activity review1 = Robolectric.buildActivity(Review1Activity.class, asked[0]).setup().get();
        Review3Activity review3 = open(review1, R.id.buttonYes, Review3Activity.class);
        assertTrue(review1.isFinishing());
        // The store link's intent has no component, so tap returns its data string.
        assertEquals("market://details?id=com.talrirex.coincodexapp", tap(review3, R.id.buttonFeedback));
        assertEquals("review_click", prefs().getLastReview());
        // A nonzero done time is what goes with the server no longer asking.
        assertTrue(prefs().getTimeLastReviewDone() > 0);
        assertFalse(serverAsks());

        // No → feedback form
        prefs().setTimeLastReviewDone(0L);
        // Rebuilt from the same intent because the earlier screen finished.
        review1 = Robolectric.buildActivity(Review1Activity.class, asked[0]).setup().get();
        Review2Activity review2 = open(review1, R.id.buttonNo, Review2Activity.class);
        assertEquals("https://feedback.example/form", tap(review2, R.id.buttonFeedback));
        assertEquals("feedback_click", prefs().getLastReview());
        assertFalse(serverAsks());

        // Later, close (30 days' pause) and back
        review1 = Robolectric.buildActivity(Review1Activity.class, asked[0]).setup().get();
        review1.findViewById(R.id.buttonLater).performClick();
        assertEquals("remind_me", prefs().getLastReview());
        assertTrue(review1.isFinishing());
        // Later records a choice but leaves the server still asking.
        assertTrue(serverAsks());
        review1 = Robolectric.buildActivity(Review1Activity.class, asked[0]).setup().get();
        review1.findViewById(R.id.imageClose).performClick();
        assertEquals("close", prefs().getLastReview());
        // Close moves the last-review time about 30 days ahead; testing against 29 days leaves a
        // day's margin for time passing.
        assertTrue(prefs().getTimeLastReview() > System.currentTimeMillis() + 29 * DAY);
        // Clears the choice so the next assertion proves back itself writes close.
        prefs().setLastReview("");
        review1 = Robolectric.buildActivity(Review1Activity.class, asked[0]).setup().get();
        review1.onBackPressed();
        assertEquals("close", prefs().getLastReview());
    }

    @Test
    public void serverAsksOnlyThreeDaysAfterTheFirstOpen() {
        assertTrue(System.currentTimeMillis() - prefs().getTimeFirstOpen() < 60000); // set at the app's first start
        assertFalse(serverAsks());
        // Three days plus one minute, just past the threshold.
        prefs().setTimeFirstOpen(System.currentTimeMillis() - 3 * DAY - 60000);
        assertTrue(serverAsks());
    }

    /**
     * The array starts at null; the success callback sets true and the error callback false, and
     * the poll ends when either has run.
     */
    private static boolean serverAsks() {
        Boolean[] asks = {null};
        MainApplication.getInstance().getWebInterface().getReview(m -> asks[0] = true, m -> asks[0] = false);
        waitFor("the server's answer", () -> asks[0] != null);
        return asks[0];
    }
}
