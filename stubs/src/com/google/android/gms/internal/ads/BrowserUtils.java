// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.BrowserUtils), which no public registry serves.
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

/** The browser package that serves Custom Tabs, or null. */
public final class BrowserUtils {
    public static String getCustomTabsPackage(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}
