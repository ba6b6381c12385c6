/*
 * Checks a CsiConfiguration and hands its context, AFMA version, URL and parameters to
 * CsiReporter.initialize, which starts the reporter thread.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * An object to initialize the {@link CsiReporter}.
 */
@KeepForSdk
@ParametersAreNonnullByDefault
public final class CsiInitializer {

    /**
     * Initializes the reporter with {@link CsiConfiguration}.
     */
    public static void configure(CsiReporter reporter, @Nullable CsiConfiguration csiConfig) {
        // The checks run before initialize, so a rejected configuration leaves the reporter
        // unstarted.
        if (csiConfig.getContext() == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in "
                  + "CsiConfiguration.");
        }
        // TextUtils.isEmpty rejects both null and "".
        if (TextUtils.isEmpty(csiConfig.getAfmaVersion())) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up "
                  + "afmaVersion in CsiConfiguration.");
        }
        reporter.initialize(csiConfig.getContext(),
              csiConfig.getAfmaVersion(),
              csiConfig.getCsiUrl(),
              csiConfig.getParams());
    }
}
