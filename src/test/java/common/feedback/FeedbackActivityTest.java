/*
 * Runs FeedbackActivity through Robolectric and checks its send button. With empty input it shows
 * a toast and stays open. With text it starts a mail intent carrying the trimmed text and then
 * finishes.
 */
package common.feedback;

import android.content.Intent;
import android.widget.EditText;

import com.ralvovan.workout.abs.buttock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendsTheWrittenFeedbackByMail() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.feedbackSendBtn).performClick();
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        // The empty case must not finish the activity, so the user can still type.
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.feedbackInput)).setText(" more levels ");
        activity.findViewById(R.id.feedbackSendBtn).performClick();
        // The started intent holds the mail intent in EXTRA_INTENT, the way a chooser wraps its
        // target.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The leading and trailing spaces of " more levels " are trimmed before the text is sent.
        assertEquals("more levels", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
