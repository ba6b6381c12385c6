/*
 * Static helpers that read device and app state from an Android Context: an MD5-based device
 * identifier, the package name and version code, network, screen and lock-screen status, and two
 * Base64 decoders. Two pieces of process-wide state live in static fields. One is a logging flag
 * that LogUtil checks before writing. The other is a stored device id string, set and read through
 * synchronized methods.
 */
package app.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Base64;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public class DeviceUtil {

    /**
     * Starts true, so LogUtil writes output until setLoggingEnabled(false) is called.
     */
    private static boolean loggingEnabled = true;

    public static final String EMPTY = CipherUtil.encrypt("");
    public static final String BLANK = CipherUtil.encrypt("");

    public static synchronized void setLoggingEnabled(boolean value) {
        DeviceUtil.loggingEnabled = value;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Upper-case MD5 hash of the build serial followed by {@link #getAndroidId(Context)}.
     */
    public static String computeDeviceId(Context context) {
        // The serial and Android id are concatenated before hashing. A null Android id therefore
        // becomes the text "null" inside the hashed input instead of throwing.
        return Md5Hasher.md5(getSerial() + getAndroidId(context)).toUpperCase();
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static synchronized String getPackageName(Context context) {
        try {
            // Any exception, such as NameNotFoundException, is printed and the method falls
            // through to an encrypted constant instead of propagating.
            return context.getPackageManager().getPackageInfo(context.getPackageName(),  0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CipherUtil.encrypt("");
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CipherUtil.encrypt(""));
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Reports true while a network is still connecting, not only once it is connected. It
        // reports false when there is no active network at all.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(CipherUtil.encrypt(""));
        // A missing service is treated as screen off rather than causing a NullPointerException.
        if (powerManager == null) {
            return false;
        }
        return powerManager.isScreenOn();
    }

    public static boolean isScreenUnlocked(Context context) {
        KeyguardManager km = (KeyguardManager)context.getSystemService(CipherUtil.encrypt(""));
        if (km == null) {
            return false;
        }
        // The keyguard flag is inverted, so a missing KeyguardManager counts as locked.
        return !km.isKeyguardLocked();
    }

    public static synchronized void setDeviceId(String id) {
        deviceId = id;
        // The id must be non-null, because replace is called on it directly. The stored value has
        // one encrypted substring swapped for another.
        deviceId = deviceId.replace(CipherUtil.encrypt(""),
                CipherUtil.encrypt(""));
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi =  pm.getPackageInfo(context.getPackageName(),  0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 0 when the package info could not be read.
        if (pi != null) {
            return pi.versionCode;
        } else {
            return 0;
        }
    }

    /**
     * Non-null from the start, so getDeviceId never returns null even before setDeviceId runs.
     */
    private static String deviceId = "";

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static String getAndroidId(Context context) {
        // May return null when the setting is unset; computeDeviceId then hashes "null" in its
        // place.
        return Settings.System.getString(context.getContentResolver(), CipherUtil.encrypt(""));
    }

    public static boolean matchesHashed(String text, String md5) {
        // The test is an exact, case-sensitive equals against Md5Hasher.md5 output, so md5 must
        // use the same letter case.
        return Md5Hasher.md5(text).equals(md5);
    }

    public static String getSettingOrEmpty(Context context) {
        final String name = Settings.System.getString(context.getContentResolver(), CipherUtil.encrypt(""));
        if (name == null) {
            return "";
        }
        return name;
    }

    public static String decodeXor(final String coded) {
        // The decoded bytes end with a three-byte XOR key. Every earlier byte i is XORed with key
        // byte i % 3. For 10 bytes, bytes 7 to 9 are the key, byte 0 uses byte 7, byte 3 uses byte
        // 7 again, and so on up to byte 6.
        byte[] encoded = Base64.decode(coded.getBytes(), Base64.DEFAULT);
        for (int i = 0; i < encoded.length - 3; i++) {
            encoded[i] ^= encoded[encoded.length - 3 + i % 3];
        }
        int length = 0;
        // After XOR, the two bytes just before the key form a big-endian length. Byte n-5 is the
        // high byte (shift 8) and byte n-4 the low byte. With a 10-byte input, bytes 5 and 6
        // giving 0x00 and 0x04 yield length 4, so bytes 0 to 3 become the string. Input shorter
        // than five bytes indexes out of range.
        for (int i = 2; i > 0; i--) {
            length += (encoded[encoded.length - 3 - i] & 0xff) << ((i - 1) * 8);
        }
        return new String(encoded, 0, length);
    }

    public static String decodeBase64(String encoded) {
        // Bytes are turned into text with the platform default charset.
        return new String(Base64.decode(encoded, Base64.DEFAULT));
    }

}
