// Stand-in for the MoPub SDK (com.mopub.common.MoPub), which no public registry serves.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The SDK's start-up: it has nothing to set up and reports itself finished on the main thread. */
public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }
}
