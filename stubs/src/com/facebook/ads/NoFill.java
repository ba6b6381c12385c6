// Part of the Facebook Audience Network stand-in: how every stand-in load ends.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports "no fill" to a listener on the main thread, as the network reports a request that found no ad. */
final class NoFill {
    private NoFill() {
    }

    static void report(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
