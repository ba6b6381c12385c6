package com.baidu.crabsdk;

import android.content.Context;

/**
 * Stand-in for the Baidu CrabSDK crash reporter's page hooks (com.baidu.crabsdk.CrabSDK), which no registry serves.
 * The base activities call it on pause and on resume; it records the page that is in front and reports nothing.
 */
public final class CrabSDK {

    private static Context resumed;

    /** The page pauses. */
    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    /** The page resumes. */
    public static void onResume(Context context) {
        resumed = context;
    }
}
