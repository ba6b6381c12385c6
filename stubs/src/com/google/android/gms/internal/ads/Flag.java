// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.Flag), which no public registry serves.
package com.google.android.gms.internal.ads;

/** A flag with its default value. */
public final class Flag<T> {
    final T defaultValue;

    Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
