package common.feedback;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored state of the feedback prompt: whether the user rated (or was sent to feedback), when the prompt
 * was last shown and how many times it was shown. Every change is written through to the preferences.
 */
public final class FeedbackRecord {
    public static final FeedbackRecord instance = new FeedbackRecord();
    public static final Companion Companion = new Companion();

    private static final String PREFS = "feedback_record";
    private static final String KEY_RATED = "rated";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_COUNT = "count";

    private SharedPreferences prefs;

    private FeedbackRecord() {
    }

    public final FeedbackRecord load(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return this;
    }

    public final boolean isShown() {
        return prefs.getBoolean(KEY_RATED, false);
    }

    public final void setRated(boolean rated) {
        prefs.edit().putBoolean(KEY_RATED, rated).apply();
    }

    public final long getTimestamp() {
        return prefs.getLong(KEY_TIMESTAMP, 0L);
    }

    public final void setTimestamp(long timestamp) {
        prefs.edit().putLong(KEY_TIMESTAMP, timestamp).apply();
    }

    public final int getCount() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    public final void increment() {
        prefs.edit().putInt(KEY_COUNT, getCount() + 1).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public final FeedbackRecord getInstance(Context context) {
            return instance.load(context);
        }
    }
}
