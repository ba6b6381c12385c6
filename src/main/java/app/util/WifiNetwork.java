/*
 * A plain mutable record with public fields and no behaviour.
 */
package app.util;

/**
 * One Wi-Fi network seen by a scan or the current connection; timestamp in milliseconds.
 */
public class WifiNetwork {
    public String bssid;
    public String ssid;
    public int rssi;
    public int frequency;
    public long timestamp;
}
