/*
 * Names TimingPoints so that later ticks can be recorded relative to an earlier name. Each
 * recorded tick is stored as a new point that can serve as a base for later ticks.
 */
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A helper class to add multiple ticks to a {@link CsiTimer}.
 */
@KeepForSdk
@ParametersAreNonnullByDefault
public final class TimingRecorder {

  @Nullable private final CsiTimer timer;
  private final Map<String, TimingPoint> points;

  public TimingRecorder(@Nullable CsiTimer timer) {
    this.timer = timer;
    this.points = new HashMap<>();
  }

  public final void putPoint(String pointName, TimingPoint point) {
    points.put(pointName, point);
  }

  /**
   * If relativeTo has no point, no tick is added, but tickName is still stored. For example, "a"
   * at 1000 followed by recordTick("b","a",1500) serializes as b.500.
   */
  public final void recordTick(String tickName, String relativeTo, long timeMillis) {
    TimingPoint relativePoint = points.get(relativeTo);
    if (timer != null && relativePoint != null) {
      timer.addPoints(relativePoint, timeMillis, tickName);
    }
    points.put(tickName, timer == null ? null : timer.createPoint(timeMillis));
  }

  @Nullable
  public final CsiTimer getTimer() {
    return timer;
  }
}
