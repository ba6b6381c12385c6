// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.UnconfirmedClickListener), which no public registry serves.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The ad object told of a cancelled unconfirmed click. */
public interface UnconfirmedClickListener {
    void onUnconfirmedClickCancelled() throws RemoteException;
}
