// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.CustomTabsConnectionCallbacks), which no public registry serves.
package com.google.android.gms.internal.ads;

import androidx.browser.customtabs.CustomTabsClient;

/** Connection events of the Custom Tabs service. */
public interface CustomTabsConnectionCallbacks {
    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
