// Stand-in for the Facebook SDK (com.facebook.internal.AttributionIdentifiers), which no registry serves with the members called here.
package com.facebook.internal;

import android.content.Context;

/** The device's attribution ids: the stand-in knows none. */
public class AttributionIdentifiers {
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers();
    }

    /** The advertiser id. */
    public String getAndroidAdvertiserId() {
        // Always null; the SDK reads the device's advertising id.
        return null;
    }
}
