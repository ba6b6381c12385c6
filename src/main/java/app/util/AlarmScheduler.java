/*
 * Schedules a wake-up broadcast to this app that first fires after the given delay in milliseconds
 * and then repeats about once a day.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public class AlarmScheduler {

    public static final String action = CipherUtil.encrypt("");
    private static String tag = AlarmScheduler.class.getSimpleName();

    public static void scheduleDaily(Context context, long delayed) {

        /* Retrieve a PendingIntent that will perform a broadcast */
        Intent alarmIntent = new Intent(action);
        alarmIntent.setPackage(context.getPackageName());
        // Request code 0 with an equal intent yields the same PendingIntent, so calling again
        // replaces the earlier alarm instead of adding a second one.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

        AlarmManager manager = (AlarmManager) context.getSystemService(CipherUtil.encrypt(""));

        manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayed, AlarmManager.INTERVAL_DAY, pending);
    }
}
