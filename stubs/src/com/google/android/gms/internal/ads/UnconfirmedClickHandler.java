// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.UnconfirmedClickHandler), which no public registry serves.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.gmsg.zzu;

/** The "/unconfirmedClick" message handler of a {@link OnePointFiveClickListener}. */
final class UnconfirmedClickHandler implements zzu {
    private final OnePointFiveClickListener listener;

    UnconfirmedClickHandler(OnePointFiveClickListener listener) {
        this.listener = listener;
    }
}
