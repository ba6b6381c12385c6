// Stand-in for the Facebook SDK's com.facebook.internal.Validate (its permission checks), which no registry serves.
package com.facebook.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class Validate {
    /** Whether the app may change the Wi-Fi state. */
    public static boolean hasChangeWifiStatePermission(Context context) {
        return granted(context, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /** Whether the app may read the location. */
    public static boolean hasLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Whether the app may read the Wi-Fi state. */
    public static boolean hasWiFiPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
