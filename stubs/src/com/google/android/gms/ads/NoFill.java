// Part of the Google Mobile Ads stand-in: how every stand-in load ends.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports "no fill" to a listener on the main thread, as the SDK reports a request that found no ad. */
final class NoFill {
    private NoFill() {
    }

    static void report(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
