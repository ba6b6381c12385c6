// Stand-in for Facebook Audience Network (com.facebook.ads.AudienceNetworkAds), which no public registry serves.
package com.facebook.ads;

import android.content.Context;

/** The network's start-up; the stand-in has nothing to set up. */
public final class AudienceNetworkAds {
    /**
     * Empty body; the SDK initializes the network here.
     */
    public static void initialize(Context context) {
    }
}
