/*
 * Answers whether this app may post notifications and opens the system screen where the user can
 * change that. It has only static members and cannot be instantiated.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.ralvovan.workout.abs.buttock.app.VApp;

/** What the device allows the app: notifications, and the way to the app's system settings. */
public final class DeviceEnvironment {

    private DeviceEnvironment() {
    }

    public static boolean areNotificationsEnabled() {
        // Always asks through the application context, so no caller context is needed.
        return NotificationManagerCompat.from(VApp.Companion.getAppContext()).areNotificationsEnabled();
    }

    /** Opens the system page of this app, where its notifications can be turned on. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Needed when context is not an Activity, such as the application context, which cannot
        // start an activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
