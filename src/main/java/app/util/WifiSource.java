/*
 * An availability check plus reads of scan results and the current network; three of the methods
 * throw WifiException.
 */
package app.util;

import java.util.List;

/**
 * Where nearby Wi-Fi networks are read from.
 */
public interface WifiSource {

    boolean isAvailable();

    List<WifiNetwork> getScanResults() throws WifiException;

    void checkAvailability() throws WifiException;

    WifiNetwork getCurrentNetwork() throws WifiException;
}
