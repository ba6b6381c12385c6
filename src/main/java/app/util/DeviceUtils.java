/*
 * Guesses from build strings whether the device is an emulator.
 */
package app.util;

import android.os.Build;

/** Whether the app runs on an emulator. */
public class DeviceUtils {

    public static boolean isEmulator() {
        // Each test looks for one marker string, and a match on any one of them gives true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
