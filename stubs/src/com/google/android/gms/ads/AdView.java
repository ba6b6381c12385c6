// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView), which no public registry serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that never fills: every load ends in onAdFailedToLoad(no fill), and it stays empty. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check here; the SDK throws IllegalStateException when the size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        NoFill.report(adListener);
    }
}
