// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.DeviceUtils), which no public registry serves.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Build;

/** Device facts and URL pings; the stand-in sends no ping. */
public final class DeviceUtils {
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isLiteSdk(Context context) {
        return false;
    }

    public static void pingUrl(Context context, String afmaVersion, String url) {
    }
}
