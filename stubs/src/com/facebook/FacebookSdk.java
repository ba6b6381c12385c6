// Stand-in for the Facebook SDK (com.facebook.FacebookSdk), which no registry serves.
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
        // Only keeps the application context; the real sdkInitialize also loads the app id from
        // the manifest metadata.
        applicationContext = context.getApplicationContext();
    }

    /** The app id. */
    public static String getApplicationId() {
        return applicationId;
    }

    /** The SDK version. */
    public static String getSdkVersion() {
        // A fixed string; the real SDK returns its own version.
        return "0.0.0";
    }

    /** Whether codeless setup is on: in the stand-in, once the SDK is initialized. */
    public static synchronized boolean getCodelessSetupEnabled() {
        return applicationContext != null;
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Gives null before sdkInitialize, whereas the real SDK throws when it is not initialized.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
