// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.TimingPoint), which no public registry serves.
package com.google.android.gms.internal.ads;

/** A named moment, measured from its parent point. */
public final class TimingPoint {
    private final long time;
    private final String name;
    private final TimingPoint parent;

    public TimingPoint(long time, String name, TimingPoint parent) {
        this.time = time;
        this.name = name;
        this.parent = parent;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public TimingPoint getParent() {
        return parent;
    }
}
