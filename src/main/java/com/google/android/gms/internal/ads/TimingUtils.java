package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

/**
 * Null-safe helpers for {@link CsiTimer}.
 */
@KeepForSdk
public final class TimingUtils {

  /**
   * Records the given points into the given timer, relative to the given point.
   *
   * @return whether the points are added to the timer.
   */
  public static boolean recordPoints(
      @Nullable CsiTimer parent, @Nullable TimingPoint grandParent, String... pointNames) {
    // Records nothing and returns false when either argument is null, so callers can pass possibly
    // missing values.
    if (parent != null && grandParent != null) {
      return parent.recordPoints(grandParent, pointNames);
    }

    return false;
  }

  /** Takes a {@link TimingPoint} with current timestamp from the given timer, if there is one. */
  @Nullable
  public static TimingPoint takePoint(@Nullable CsiTimer parent) {
    // Null in gives null out. A disabled timer also returns null.
    if (parent == null) {
      return null;
    }

    return parent.takePoint();
  }
}
