// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.KeepForSdk), which no public registry serves.
package com.google.android.gms.internal.ads;

/** Marks what the SDK keeps from shrinking; nothing reads it. */
public @interface KeepForSdk {
}
