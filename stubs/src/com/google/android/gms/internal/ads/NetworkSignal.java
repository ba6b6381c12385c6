// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.NetworkSignal), which no public registry serves.
package com.google.android.gms.internal.ads;

/** The network type, coarse and fine. */
public final class NetworkSignal {
    public int networkCoarse;
    public int networkFine;
}
