// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.FlagProvider), which no public registry serves.
package com.google.android.gms.internal.ads;

/** Flag values: the stand-in has no server flags, so each flag has its default. */
public final class FlagProvider {
    private static final FlagProvider instance = new FlagProvider();

    public static FlagProvider getInstance() {
        return instance;
    }

    public <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }
}
