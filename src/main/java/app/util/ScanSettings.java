/*
 * An immutable holder of Wi-Fi scan options, set once in the constructor and read through getters.
 */
package app.util;

/**
 * How a Wi-Fi scan is made: how long an active scan may wait, how old and how many results are kept,
 * whether to scan every time or only when no cached results remain.
 */
public class ScanSettings {
    private final long scanTimeoutMillis;
    private final long maxResultAgeMillis;
    /**
     * maxResults is an int count, while the two durations are longs in milliseconds.
     */
    private final int maxResults;
    private final boolean alwaysScan;
    private final boolean scanIfEmpty;

    /**
     * Values are stored as given with no range checks, so zero or negative limits reach the reader
     * unchanged.
     */
    public ScanSettings(long scanTimeoutMillis, long maxResultAgeMillis, int maxResults, boolean alwaysScan,
                        boolean scanIfEmpty) {
        this.scanTimeoutMillis = scanTimeoutMillis;
        this.maxResultAgeMillis = maxResultAgeMillis;
        this.maxResults = maxResults;
        this.alwaysScan = alwaysScan;
        this.scanIfEmpty = scanIfEmpty;
    }

    public long getScanTimeoutMillis() {
        return scanTimeoutMillis;
    }

    public long getMaxResultAgeMillis() {
        return maxResultAgeMillis;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public boolean isAlwaysScan() {
        return alwaysScan;
    }

    public boolean shouldScanIfEmpty() {
        return scanIfEmpty;
    }
}
