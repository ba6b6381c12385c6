// Stand-in for Google Mobile Ads internals (com.google.android.gms.ads.internal.zzbv, the SDK's service locator), which no public registry serves.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.CsiReporter;
import com.google.android.gms.internal.ads.NetworkSignal;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/** The SDK's shared services: a clock, a network-signal source, the exception reporter with the CSI reporter. */
public final class zzbv {
    private static final Clock clock = new Clock();
    private static final Signals signals = new Signals();
    private static final Reporter reporter = new Reporter();

    /** Touches the device-utils service before device calls. */
    public static void zzlf() {
    }

    public static Signals zzlq() {
        return signals;
    }

    public static Reporter zzlj() {
        return reporter;
    }

    public static Clock zzlm() {
        return clock;
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    }

    public static final class Signals {
        public Future<NetworkSignal> requestNetworkSignal(Context context) {
            return CompletableFuture.completedFuture(new NetworkSignal());
        }
    }

    public static final class Reporter {
        private final CsiReporter csiReporter = new CsiReporter();

        public void reportException(Throwable t, String where) {
        }

        public CsiReporter getCsiReporter() {
            return csiReporter;
        }
    }
}
