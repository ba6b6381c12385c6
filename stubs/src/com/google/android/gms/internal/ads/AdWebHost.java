// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.AdWebHost), which no public registry serves.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.gmsg.zzu;

import org.json.JSONObject;

/** The ad's web view host: message handlers and JS events. */
public interface AdWebHost {
    void registerGmsgHandler(String path, zzu handler);

    void unregisterGmsgHandler(String path, zzu handler);

    void dispatchJsEvent(String event, JSONObject data);
}
