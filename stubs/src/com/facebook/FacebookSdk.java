// Stand-in for the Facebook SDK (com.facebook.FacebookSdk), whose called members here are obfuscated names no registry serves.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's app id, application context and executor; it connects to nothing. */
public final class FacebookSdk {
    private static String applicationId;
    private static Context applicationContext;
    private static Executor executor;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The app id. */
    public static String O0000O0o() {
        return applicationId;
    }

    /** Whether the SDK is initialized. */
    public static synchronized boolean O0000o0O() {
        return applicationContext != null;
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
