// Stand-in for the Facebook SDK's com.facebook.internal.Utility, which no registry serves.
package com.facebook.internal;

import android.util.Log;

import java.util.Locale;

public final class Utility {
    /** The current locale. */
    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    /** Logs an exception under a tag. */
    public static void logd(String tag, Exception e) {
        // Always logs here; the SDK logs only when debug logging is enabled.
        Log.d(tag, String.valueOf(e));
    }
}
