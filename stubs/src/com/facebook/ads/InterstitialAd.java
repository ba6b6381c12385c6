// Stand-in for Facebook Audience Network (com.facebook.ads.InterstitialAd), which no public registry serves.
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never fills: every load ends in onError(no fill); show() shows nothing. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        NoFill.report(this, adListener);
    }

    /**
     * Always false; the SDK returns true when it shows a loaded ad.
     */
    public boolean show() {
        return false;
    }
}
