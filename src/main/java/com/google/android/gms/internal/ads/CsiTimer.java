package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.zzbv;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * An object to record the timing points we're interested in, and to submit them to a {@link
 * CsiReporter} in a compressed way.
 */
@KeepForSdk
@ParametersAreNonnullByDefault
public final class CsiTimer {

    // -------------------------------------------
    //              Points
    // -------------------------------------------

    @Nullable
    private CsiTimer parent;
    /**
     * Guarded by lock. Cleared on every serialization, so each point is reported at most once.
     */
    private final List<TimingPoint> pendingPoints =
          new LinkedList<>();
    private String suffix;

    // -------------------------------------------
    //              Params
    // -------------------------------------------

    private final Map<String, String> params = new LinkedHashMap<>();

    // -------------------------------------------
    //              Others
    // -------------------------------------------

    private final Object lock = new Object();

    /**
     * Instantiates a new {@link CsiTimer} object with the given "action" and "ad_format" params.
     */
    public CsiTimer(boolean enabled, String eventPrefix, String adFormat) {
        // Fixed at construction. When false, createPoint, recordPoints, setSuffix and addParam do
        // nothing.
        this.enabled = enabled;
        // These keys use PREFER_FIRST, so addParam cannot replace these values.
        params.put("action", eventPrefix);
        params.put("ad_format", adFormat);
    }

    public final void setParent(@Nullable CsiTimer csiTimer) {
        synchronized (lock) {
            this.parent = csiTimer;
        }
    }

    /**
     * Serializes the pending points as "name.delta" pairs separated by commas and clears them.
     */
    public final String serializePoints() {
        StringBuilder sb = new StringBuilder();
        synchronized (lock) {
            for (TimingPoint tp : pendingPoints) {
                final long time = tp.getTime();
                final String name = tp.getName();
                final TimingPoint parentPoint = tp.getParent();
                // Points without a parent or with a non-positive time are skipped. For example, a
                // parent at 1000 and "load" at 1250 give "load.250".
                if (parentPoint != null && (time > 0)) {
                    final long deltaT = time - parentPoint.getTime();
                    sb.append(name).append('.').append(deltaT).append(',');
                }
            }
            // The suffix is not cleared, so it is repeated on every later serialization.
            pendingPoints.clear();
            // With a suffix, the trailing comma stays: "a.5,b.9,sfx". Without one it is trimmed:
            // "a.5,b.9". With nothing pending and no suffix, the result is "".
            if (!TextUtils.isEmpty(suffix)) {
                sb.append(suffix);
            } else if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        }
    }

    /**
     * Always returns null.
     */
    public final TimingPoint getLastPoint() {
        synchronized (lock) {
            return null;
        }
    }

    @com.google.android.gms.common.util.VisibleForTesting
    final Map<String, String> getMergedParams() {
        synchronized (lock) {
            CsiReporter csiReporter = zzbv.zzlj().getCsiReporter();

            // If the reporter is not ready or this timer has no parent, it doesn't make sense
            // to do any merging.
            if (csiReporter == null || parent == null) {
                // Returns the internal map itself, not a copy.
                return params;
            }

            // The parent's merged params are the newer side, so the parent wins for OVERWRITE keys
            // and this timer keeps "action" and "ad_format".
            return csiReporter.mergeParams(params, parent.getMergedParams());
        }
    }

    // -------------------------------------------
    //              Points
    // -------------------------------------------

    /**
     * Takes a {@link TimingPoint} with current timestamp. This point will have no parent, and should
     * be passed to {@link #addPoints(TimingPoint, long, String...)} to take a relative tick.
     */
    public final TimingPoint takePoint() {
        // Returns null when the timer is disabled.
        return createPoint(zzbv.zzlm().currentTimeMillis());
    }

    @Nullable
    public final TimingPoint createPoint(long timeMs) {
        if (!enabled) {
            return null;
        }

        // A point with no name and no parent is never serialized itself. It only serves as a
        // reference.
        return new TimingPoint(timeMs, null, null);
    }

    /**
     * Records the given ticks relative to the given parent point, with current timestamp when this
     * method is called.
     *
     * @return whether the points are taken.
     */
    public final boolean recordPoints(@Nullable TimingPoint parent, String... tickNames) {
        // A null parent is refused here. addPoints does not check, and parentless points are later
        // skipped in serialization.
        if (!enabled || parent == null) {
            return false;
        }

        final long timeMs = zzbv.zzlm().currentTimeMillis();
        return addPoints(parent, timeMs, tickNames);
    }

    /** Adds the given ticks relative to the given parent point, with specified timestamp. */
    public final boolean addPoints(TimingPoint parent, long timeMs, String... tickNames) {
        synchronized (lock) {
            for (String name : tickNames) {
                // All names share the same timestamp and parent. The method always returns true.
                TimingPoint tp = new TimingPoint(timeMs, name, parent);
                pendingPoints.add(tp);
            }

            return true;
        }
    }

    /**
     * Sets the suffix string. When set, it is appended after the serialized points instead of
     * removing the trailing comma.
     */
    public final void setSuffix(String suffix) {
        if (!enabled) {
            return;
        }

        synchronized (lock) {
            // A later call replaces the earlier suffix.
            this.suffix = suffix;
        }
    }

    // ------------------------------
    //          Params
    // ------------------------------

    @com.google.android.gms.common.util.VisibleForTesting
    private boolean enabled;

    /**
     * Adds the key-value pair to the params map. {@link ValueMerger} will be applied to decide how
     * to merge the new value.
     */
    public final void addParam(String key, String value) {
        if (!enabled) {
            return;
        }

        // Null or empty values are dropped and never reach a merger.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        CsiReporter csiReporter = zzbv.zzlj().getCsiReporter();
        // Params added before a reporter exists are dropped.
        if (csiReporter == null) {
            return;
        }

        synchronized (lock) {
            ValueMerger merger = csiReporter.getMerger(key);
            String oldValue = params.get(key);
            String newValue = merger.merge(oldValue, value);
            params.put(key, newValue);
        }
    }
}
