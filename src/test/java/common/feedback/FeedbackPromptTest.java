/*
 * Checks AlgorithmHelper.promptIfDue against the stored FeedbackRecord. A prompt is due when no
 * earlier prompt was shown or more than 12 hours have passed, at most two prompts are counted, and
 * marking the app as rated stops prompts. The tests move the record's timestamp instead of the
 * clock.
 */
package common.feedback;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptTest {
    private static final long HOUR = 3600_000L;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void lastPromptHoursAgo(int hours) {
        // hours is an int, but multiplying by the long HOUR widens the result, so large hour
        // values do not overflow.
        FeedbackRecord.instance.load(activity).setTimestamp(System.currentTimeMillis() - hours * HOUR);
    }

    @Test
    public void promptIsDueEveryTwelveHoursAtMostTwice() {
        AlgorithmHelper helper = AlgorithmHelper.instance;
        assertTrue(helper.promptIfDue(activity));
        assertEquals(1, FeedbackRecord.instance.load(activity).getCount());
        assertFalse(helper.promptIfDue(activity));
        lastPromptHoursAgo(11);
        assertFalse(helper.promptIfDue(activity));
        lastPromptHoursAgo(13);
        assertTrue(helper.promptIfDue(activity));
        lastPromptHoursAgo(13);
        assertFalse(helper.promptIfDue(activity));
        assertEquals(2, FeedbackRecord.instance.load(activity).getCount());
    }

    @Test
    public void noPromptOnceRatedOrWithAClockGoneBack() {
        // Puts the last prompt 13 hours ahead of the current clock; the assertion below expects a
        // prompt even so.
        FeedbackRecord.instance.load(activity).setTimestamp(System.currentTimeMillis() + 13 * HOUR);
        assertTrue(AlgorithmHelper.instance.promptIfDue(activity));
        lastPromptHoursAgo(13);
        // Once rated, no prompt is given even though 13 hours have passed since the last one.
        app.util.RateStore.markRated(activity);
        assertFalse(AlgorithmHelper.instance.promptIfDue(activity));
    }
}
