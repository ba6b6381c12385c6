// Stand-in for the Facebook SDK's obfuscated com.facebook.internal.O000OO00 (utility), which no registry serves.
package com.facebook.internal;

import android.util.Log;

import java.util.Locale;

public final class O000OO00 {
    /** The current locale. */
    public static Locale O00000o0() {
        return Locale.getDefault();
    }

    /** Logs an exception under a tag. */
    public static void O000000o(String tag, Exception e) {
        Log.d(tag, String.valueOf(e));
    }
}
