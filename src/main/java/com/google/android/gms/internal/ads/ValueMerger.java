package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

/**
 * {@link ValueMerger} decides how to merge two values of a key-value pair.
 */
@KeepForSdk
public abstract class ValueMerger {

  /** Merges two values into one. */
  public abstract String merge(@Nullable String lhs, String rhs);

  /** A merger that overwrites existing value with the given value. */
  @KeepForSdk public static final ValueMerger OVERWRITE = new OverwritingMerger();

  /** A merger that keeps the existing value if it's already set, otherwise set with the given value. */
  @KeepForSdk public static final ValueMerger PREFER_FIRST = new PreferFirstMerger();

  /** A merger backed by {@link ValueAppender}, used for the "e" parameter. */
  @KeepForSdk public static final ValueMerger APPEND = new ValueAppender();
}
