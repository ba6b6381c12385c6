// Stand-in for Google Mobile Ads (com.google.android.gms.ads.InterstitialAd), which no public registry serves.
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that never fills: every load ends in onAdFailedToLoad(no fill); show() shows nothing. */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check here; the SDK throws IllegalStateException when no ad unit id was set.
     */
    public void loadAd(AdRequest request) {
        NoFill.report(adListener);
    }

    public void show() {
    }
}
