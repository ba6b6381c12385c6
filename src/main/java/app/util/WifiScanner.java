/*
 * Produces WifiNetwork records from the device wifi manager, either from its cached scan results
 * or after starting a fresh scan and waiting for it. checkAvailability must run before the other
 * calls, because it is the only place wifiManager is obtained. A scan registers
 * ScanResultReceiver, starts the scan and blocks on scanLock until the receiver signals completion
 * or the timeout passes; both the receiver and performScan's finally block unregister it.
 * collectResults then drops results older than the maximum age, keeps the strongest up to the
 * limit, and skips SSIDs marked excluded.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.WifiException.ErrorType;

import com.facebook.internal.Validate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiScanner implements WifiSource {

    private static final String OPT_OUT_SUFFIX = "_optout";
    private static final String NO_MAP_SUFFIX = "_nomap";

    /**
     * Monitor shared by performScan, which waits on it, and the receiver, which notifies it when
     * results arrive.
     */
    private final Object scanLock = new Object();
    private final ScanSettings settings;

    private Context context;
    /**
     * Set only by checkAvailability; until then calls that use it fail inside their catch blocks,
     * giving null or a WifiException.
     */
    private WifiManager wifiManager;
    private ScanResultReceiver scanReceiver;

    WifiScanner(Context ctx, ScanSettings settings) {
        this.context = ctx;
        this.settings = settings;
    }

    /**
     * Returns null when the change-state permission is missing, startScan refuses, or any step
     * throws, WifiExceptions from collectResults included. The receiver is registered before
     * startScan so the completion broadcast can be caught.
     */
    private List<WifiNetwork> performScan() throws WifiException {
        List<WifiNetwork> networks = null;
        try {
            if (Validate.hasChangeWifiStatePermission(context)) {
                registerScanReceiver();
                if (wifiManager.startScan()) {
                    try {
                        synchronized (scanLock) {
                            scanLock.wait(settings.getScanTimeoutMillis());
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early; results are still collected
                        // afterwards.
                        ; // We were interrupted
                    }
                    networks = collectResults();
                }
            }
        } catch (Exception e) {
            // A failed scan yields no results
        } finally {
            // Runs on every path, so no receiver outlives the call, even after a timeout.
            unregisterScanReceiver();
        }
        return networks;
    }

    /**
     * Collects and filters scan results from the wifi manager.
     */
    private List<WifiNetwork> collectResults() throws WifiException {
        try {
            List<ScanResult> scanResults = wifiManager.getScanResults();

            // filterRecent always returns a new ArrayList, which trimToLimit then sorts and cuts
            // in place; trimming comes before the excluded-SSID check, so the final list can hold
            // fewer than the limit.
            scanResults = filterRecent(scanResults, settings.getMaxResultAgeMillis());

            trimToLimit(scanResults, settings.getMaxResults());

            List<WifiNetwork> networks = new ArrayList<>(scanResults.size());
            for (ScanResult result : scanResults) {
                if (isHiddenSsid(result.SSID)) {
                    continue;
                }
                WifiNetwork network = new WifiNetwork();
                network.bssid = result.BSSID;
                network.ssid = result.SSID;
                network.rssi = result.level;
                network.frequency = result.frequency;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // ScanResult.timestamp is in microseconds since boot; older releases lack it,
                    // so the current time since boot stands in.
                    network.timestamp = TimeUnit.MICROSECONDS.toMillis(result.timestamp);
                } else {
                    network.timestamp = SystemClock.elapsedRealtime();
                }
                networks.add(network);
            }
            return networks;
        } catch (Exception e) {
            throw new WifiException(WifiException.ErrorType.UNKNOWN_ERROR, e);
        }
    }

    /**
     * When background scanning is allowed, checkAvailability accepts a device whose wifi is
     * switched off.
     */
    private boolean isScanAlwaysAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return wifiManager.isScanAlwaysAvailable();
        } else {
            return false;
        }
    }

    private void registerScanReceiver() {
        // Keeps one receiver registered at a time by removing any earlier one before replacing it.
        if (scanReceiver != null) {
            // Unregister first
            unregisterScanReceiver();
        }

        scanReceiver = new ScanResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(scanReceiver, filter);
    }

    private void unregisterScanReceiver() {
        if (scanReceiver != null) {
            try {
                context.unregisterReceiver(scanReceiver);
            } catch (Exception e) {
                ;
            }
            scanReceiver = null;
        }
    }

    @Override
    public boolean isAvailable() {
        try {
            checkAvailability();
            return Validate.hasLocationPermission(context);
        } catch (WifiException e) {
            return false;
        }
    }

    @Override
    public synchronized List<WifiNetwork> getScanResults() throws WifiException {
        List<WifiNetwork> wifiNetworks = null;

        if (!settings.isAlwaysScan()) {
            wifiNetworks = collectResults();
        }

        boolean empty = wifiNetworks == null || wifiNetworks.isEmpty();

        if (settings.isAlwaysScan() ||
                (settings.shouldScanIfEmpty() && empty)) {
            wifiNetworks = performScan();
        }

        return wifiNetworks;

    }

    @Override
    public void checkAvailability() throws WifiException {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)) {
            throw new WifiException(ErrorType.NOT_SUPPORTED);
        }
        if (!Validate.hasWiFiPermission(context)) {
            throw new WifiException(ErrorType.PERMISSION_DENIED);
        }

        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }

        if (!isScanAlwaysAvailable() && !wifiManager.isWifiEnabled()) {
            throw new WifiException(ErrorType.DISABLED);
        }
    }

    @Override
    public WifiNetwork getCurrentNetwork() throws WifiException {
        try {
            WifiInfo connection = wifiManager.getConnectionInfo();
            // Ignore any unassociated / unknown networks
            if (connection == null || TextUtils.isEmpty(connection.getBSSID()) ||
                    connection.getSupplicantState() != SupplicantState.COMPLETED) {
                return null;
            }

            if (isHiddenSsid(connection.getSSID())) {
                return null;
            }

            WifiNetwork network = new WifiNetwork();
            network.bssid = connection.getBSSID();
            network.ssid = connection.getSSID();
            network.rssi = connection.getRssi();
            network.timestamp = SystemClock.elapsedRealtime();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                network.frequency = connection.getFrequency();
            }

            return network;
        } catch (Exception e) {
            throw new WifiException(ErrorType.UNKNOWN_ERROR, e);
        }
    }

    /**
     * Returns whether the SSID is marked as excluded: it ends with "_nomap"
     * or contains "_optout".
     */
    private static boolean isHiddenSsid(String SSID) {
        // A null SSID is never treated as excluded.
        return SSID != null && (SSID.endsWith(NO_MAP_SUFFIX) ||
                SSID.contains(OPT_OUT_SUFFIX));
    }

    /**
     * Trims the list of scan results to the top signal strength results, up to
     * the specified max count.
     */
    private static void trimToLimit(List<ScanResult> scanResults, int maxCount) {
        if (scanResults.size() > maxCount) {
            // Sort DESC signal strength (higher rssi is better)
            Collections.sort(scanResults, new Comparator<ScanResult>() {
                @Override
                public int compare(ScanResult o1, ScanResult o2) {
                    // Descending by level: comparing -40 with -70 dBm yields -30, putting -40
                    // first.
                    return o2.level - o1.level;
                }
            });
            // Removes everything past maxCount, so with 12 results and a limit of 10 the two
            // weakest go.
            scanResults.subList(maxCount, scanResults.size()).clear();
        }
    }

    /**
     * Filters out any scan results older than the specified age.
     */
    private static List<ScanResult> filterRecent(List<ScanResult> scanResults, long maxAgeMillis) {
        List<ScanResult> results = new ArrayList<>();
        // A null list from the wifi manager becomes an empty list.
        if (scanResults == null) {
            return results;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Cannot determine age, include all results
            results.addAll(scanResults);
        } else {
            long now = SystemClock.elapsedRealtime();
            for (ScanResult result : scanResults) {
                // Converts microseconds since boot to milliseconds to compare with
                // elapsedRealtime: now at 100000 ms and a timestamp of 95000000 µs give an age of
                // 5000 ms.
                long age = now - (result.timestamp / 1000);
                if (age < 0) {
                    // Negative age: measure against the current system time instead
                    age = System.currentTimeMillis() - (result.timestamp / 1000);
                }
                // Strict comparison, so a result exactly maxAgeMillis old is dropped.
                if (age < maxAgeMillis) {
                    results.add(result);
                }
            }
        }
        return results;
    }

    /**
     * Broadcast receiver for wifi scan results.
     */
    private class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            // notify wakes the single thread waiting in performScan; getScanResults is
            // synchronized, so at most one scan it starts is waiting at a time.
            if (intent != null && WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                synchronized (scanLock) {
                    scanLock.notify();
                }
                // No longer need to listen for events
                unregisterScanReceiver();
            }
        }
    }
}
