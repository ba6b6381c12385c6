// Stand-in for Facebook Audience Network (com.facebook.ads.AdSize), which no public registry serves.
package com.facebook.ads;

/** Banner sizes. */
public final class AdSize {
    /**
     * No width or height here, unlike the SDK's sizes.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
