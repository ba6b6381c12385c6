package com.baidu.crabsdk;

import android.content.Context;

/**
 * Stand-in for the Baidu CrabSDK crash reporter's page hooks, which no registry serves.
 * The base activities call it on pause and on resume; it records the page that is in front and reports nothing.
 */
public final class O000000o {

    private static Context resumed;

    /** The page pauses. */
    public static void O000000o(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    /** The page resumes. */
    public static void O00000Oo(Context context) {
        resumed = context;
    }
}
