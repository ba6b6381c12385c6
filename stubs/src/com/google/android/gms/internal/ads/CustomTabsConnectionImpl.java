// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.CustomTabsConnectionImpl), which no public registry serves.
package com.google.android.gms.internal.ads;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/** Forwards the Custom Tabs service connection to its callbacks. */
public final class CustomTabsConnectionImpl extends CustomTabsServiceConnection {
    private final CustomTabsConnectionCallbacks callbacks;

    public CustomTabsConnectionImpl(CustomTabsConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        callbacks.onServiceConnected(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        callbacks.onServiceDisconnected();
    }
}
