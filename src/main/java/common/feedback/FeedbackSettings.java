/*
 * isEnabled asks the package manager to resolve an explicit intent for FeedbackActivity; a null
 * result means no such activity can be opened.
 */
package common.feedback;

import android.content.Context;
import android.content.Intent;

/** Whether the app can take feedback: it can while its FeedbackActivity can be opened. */
public final class FeedbackSettings {
    public static final FeedbackSettings instance = new FeedbackSettings();

    private FeedbackSettings() {
    }

    public final boolean isEnabled(Context context) {
        return context.getPackageManager().resolveActivity(new Intent(context, FeedbackActivity.class), 0) != null;
    }
}
