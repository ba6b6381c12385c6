/*
 * Wraps one private SharedPreferences file as a process-wide singleton. It holds the fetch
 * interval and one fetch time per source key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** When the remote config was last fetched (per source) and how often to fetch it, in seconds. */
public class CacheStore {
    private static final String KEY_CYCLE = "cycle";
    private static CacheStore instance;
    private final SharedPreferences prefs;

    /**
     * The class name serves as the preferences file name.
     */
    private CacheStore(Context context) {
        prefs = context.getSharedPreferences(CacheStore.class.getName(), Context.MODE_PRIVATE);
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so passing an Activity does not keep that Activity
            // alive.
            instance = new CacheStore(context.getApplicationContext());
        }
        return instance;
    }

    public void putCycle(long cycleSeconds) {
        prefs.edit().putLong(KEY_CYCLE, cycleSeconds).apply();
    }

    public long getCycle() {
        // Returns 0 when no interval has been stored, which the poller treats as "fetch now, retry
        // in 600 seconds".
        return prefs.getLong(KEY_CYCLE, 0L);
    }

    public void putTimestamp(String key) {
        // The timestamp key is "cycle" followed by the source key, so each source keeps its own
        // time, in milliseconds.
        prefs.edit().putLong(KEY_CYCLE + key, System.currentTimeMillis()).apply();
    }

    public long getTimestamp(String key) {
        return prefs.getLong(KEY_CYCLE + key, 0L);
    }
}
