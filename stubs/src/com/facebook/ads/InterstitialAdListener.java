// Stand-in for Facebook Audience Network (com.facebook.ads.InterstitialAdListener), which no public registry serves.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
