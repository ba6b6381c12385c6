// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdSize), which no public registry serves.
package com.google.android.gms.ads;

/** Banner sizes. */
public final class AdSize {
    /**
     * No dimensions here; the SDK's BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
