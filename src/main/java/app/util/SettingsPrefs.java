/*
 * Static readers of a private preferences file named after this class. Only the last-run time is
 * written by this class.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad gate's settings: on or off, least seconds between ads, chance in percent, time of the last ad. */
public class SettingsPrefs {
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_INTERVAL = "interval";
    private static final String KEY_MAX_COUNT = "max_count";
    private static final String KEY_LAST_RUN = "last_run";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SettingsPrefs.class.getName(), Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        // Missing keys fall back to defaults: enabled is true, interval is 0 seconds, max count is
        // 100 and last run is 0.
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }

    public static long getIntervalSeconds(Context context) {
        return prefs(context).getLong(KEY_INTERVAL, 0L);
    }

    public static int getMaxCount(Context context) {
        return prefs(context).getInt(KEY_MAX_COUNT, 100);
    }

    public static long getLastRunTime(Context context) {
        return prefs(context).getLong(KEY_LAST_RUN, 0L);
    }

    public static void setLastRunTime(Context context, long time) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs(context).edit().putLong(KEY_LAST_RUN, time).apply();
    }
}
