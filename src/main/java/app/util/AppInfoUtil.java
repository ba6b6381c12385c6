/*
 * Reads facts about the running app from the package manager: a hash of its first signing
 * certificate, a manifest metadata string, and its version name and code. Failed lookups give null
 * instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppInfoUtil {

    /**
     * Scans every installed package for this app's name and hashes the bytes of its first
     * signature; returns null if no entry matches.
     */
    public static String getSignature(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        String currentPackageName = context.getPackageName();
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(currentPackageName)) {
                return SignatureHasher.hash(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    public static String getMetaDataString(Context context, String key) {
        // Any failure, including a missing metadata bundle whose access raises a
        // NullPointerException, is caught and yields null.
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
}
