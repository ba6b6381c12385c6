// Stand-in for Google Mobile Ads internals (com.google.android.gms.ads.internal.gmsg.zzu, a message handler), which no public registry serves.
package com.google.android.gms.ads.internal.gmsg;

/** A handler of messages from the ad's web view. */
public interface zzu {
}
