/*
 * The static instance only serves as a loader: load decodes the JSON stored under KEY, or builds a
 * fresh record when nothing is stored, and attaches the application context that save needs. Each
 * setter and increment changes one field and then writes the whole record back. Callers get a new
 * record from each load, not a shared one.
 */
package common.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.JsonEncoder;

/**
 * What the rate prompt knows of the user: whether the user rated or wrote feedback (shown), when the prompt was
 * last due and how many times. Kept as one JSON text in the preferences; every change is saved at once.
 */
public final class FeedbackRecord {
    public static final FeedbackRecord instance = new FeedbackRecord();
    private static final String PREFERENCES = "feedback";
    private static final String KEY = "record";

    private transient Context context;
    private boolean rated;
    private long timestamp;
    private int count;

    /** The stored record. */
    public final FeedbackRecord load(Context context) {
        String json = preferences(context).getString(KEY, null);
        // When nothing is stored yet, the fresh record is not rated, with timestamp 0 and count 0.
        FeedbackRecord record = json == null ? new FeedbackRecord() : new JsonEncoder().decode(json, FeedbackRecord.class);
        // Every returned record gets a context here, since save needs one; the application context
        // lets the record outlive the caller.
        record.context = context.getApplicationContext();
        return record;
    }

    public final boolean isShown() {
        return this.rated;
    }

    public final void setRated(boolean rated) {
        this.rated = rated;
        save();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        save();
    }

    public final int getCount() {
        return this.count;
    }

    public final void increment() {
        this.count++;
        save();
    }

    private void save() {
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // a load right after sees the change.
        preferences(this.context).edit().putString(KEY, new JsonEncoder().encode(this)).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the stored record on every call and returns a new object, not the shared instance.
         */
        public static FeedbackRecord getInstance(Context context) {
            return FeedbackRecord.instance.load(context);
        }
    }
}
