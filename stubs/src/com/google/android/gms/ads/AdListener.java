// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener), which no public registry serves.
package com.google.android.gms.ads;

/** Ad events; each does nothing unless overridden. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
