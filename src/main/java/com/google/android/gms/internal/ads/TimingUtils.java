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
      @Nullable CsiTimer timer, @Nullable TimingPoint parent, String... pointNames) {
    // Records nothing and returns false when either argument is null, so callers can pass possibly
    // missing values.
    if (timer != null && parent != null) {
      return timer.recordPoints(parent, pointNames);
    }

    return false;
  }

  /** Takes a {@link TimingPoint} with current timestamp from the given timer, if there is one. */
  @Nullable
  public static TimingPoint takePoint(@Nullable CsiTimer timer) {
    // Null in gives null out. A disabled timer also returns null.
    if (timer == null) {
      return null;
    }

    return timer.takePoint();
  }
}
