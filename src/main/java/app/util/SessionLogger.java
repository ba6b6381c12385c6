/*
 * Stores one boolean under the class name in the default shared preferences of the Facebook SDK's
 * application context; its presence stands for a saved logger.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

/** The part of a saved session that says it has a logger: written, read back and cleared with the session. */
public class SessionLogger {
    private static final String KEY = SessionLogger.class.getName();

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
    }

    public static void clearFromDisk() {
        prefs().edit().remove(KEY).apply();
    }

    public static SessionLogger loadFromDisk() {
        // Returns null when the flag was never written or has been cleared, otherwise a fresh
        // instance.
        return prefs().getBoolean(KEY, false) ? new SessionLogger() : null;
    }

    public void writeToDisk() {
        prefs().edit().putBoolean(KEY, true).apply();
    }
}
