/*
 * Base ad listener whose subclasses must report whether an ad is ready.
 */
package app.util;

import com.google.android.gms.ads.AdListener;

public abstract class RewardedAdListener extends AdListener {
    public abstract boolean isAdReady();
}
