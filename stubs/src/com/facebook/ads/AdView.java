// Stand-in for Facebook Audience Network (com.facebook.ads.AdView), which no public registry serves.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that never fills: every load ends in onError(no fill), and it stays empty. */
public class AdView extends FrameLayout implements Ad {
    private AdListener adListener;

    /**
     * The placement id and size are ignored here; the SDK requests ads for them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        NoFill.report(this, adListener);
    }
}
