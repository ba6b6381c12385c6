// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.AdLogger), which no public registry serves.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's log. */
public final class AdLogger {
    private static final String TAG = "Ads";

    public static void info(String msg, Throwable t) {
        Log.i(TAG, msg, t);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
