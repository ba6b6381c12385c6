package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

/**
 * A {@link ValueMerger} that unconditionally overwrite older values with newer values.
 */
final class OverwritingMerger extends ValueMerger {

  @Override
  public final String merge(@Nullable String lhs, String rhs) {
    // The newer value always wins, even when lhs is null.
    return rhs;
  }
}
