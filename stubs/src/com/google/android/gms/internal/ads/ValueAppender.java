// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.ValueAppender), which no public registry serves.
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

/** A merger that appends: the new value after the existing one, comma-separated. */
final class ValueAppender extends ValueMerger {
    @Override
    public final String merge(@Nullable String lhs, String rhs) {
        if (lhs == null || lhs.isEmpty()) {
            return rhs;
        }
        return lhs + "," + rhs;
    }
}
