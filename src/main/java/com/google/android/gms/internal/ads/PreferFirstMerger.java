package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

/**
 * A {@link ValueMerger} that prefers first available values. As long as the first value is not
 * absent, newer values will be dropped.
 */
final class PreferFirstMerger extends ValueMerger {

  @Override
  public final String merge(@Nullable String lhs, String rhs) {
    // Only null counts as absent. An existing empty string is kept.
    if (lhs == null) {
      return rhs;
    }

    return lhs;
  }
}
