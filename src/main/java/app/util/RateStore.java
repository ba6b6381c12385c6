/*
 * A static helper that sets the rated flag on the shared FeedbackRecord instance for the given
 * context.
 */
package app.util;

import android.content.Context;

import common.feedback.FeedbackRecord;

/** The rate prompt's answer: markRated records that the user has rated the app, so it asks no more. */
public final class RateStore {

    /**
     * Private, because the class has only a static method.
     */
    private RateStore() {
    }

    public static void markRated(Context context) {
        FeedbackRecord.Companion.getInstance(context).setRated(true);
    }
}
