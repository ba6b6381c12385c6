// Stand-in for the Facebook SDK's obfuscated com.facebook.internal.O000OO0o (permission checks), which no registry serves.
package com.facebook.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class O000OO0o {
    /** Whether the app may change the Wi-Fi state. */
    public static boolean O00000Oo(Context context) {
        return granted(context, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /** Whether the app may read the location. */
    public static boolean O00000oo(Context context) {
        return granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Whether the app may read the Wi-Fi state. */
    public static boolean O0000O0o(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
