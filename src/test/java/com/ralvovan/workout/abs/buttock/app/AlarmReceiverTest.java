/*
 * Checks AlarmReceiver's due-time rule by moving the JVM's default time zone so that the local
 * clock reads a chosen minute, then calling its private isNow through reflection. The cases cover
 * an hour boundary and midnight. It also checks that the scheduler's alarm action resolves to the
 * receiver from the manifest and that a receive with nothing stored posts no notification. The
 * default zone is saved when the test instance is made and put back after each test.
 */
package com.ralvovan.workout.abs.buttock.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.util.AlarmScheduler;

import com.ralvovan.workout.abs.buttock.model.AlarmInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.SimpleTimeZone;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * Captured when the test instance is made, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // TimeZone.setDefault changes the whole JVM, so without this later tests would run in the
        // shifted zone.
        TimeZone.setDefault(zone);
    }

    /** Makes the local time now hh:mm:30. */
    private static void localTimeIs(int hour, int minute) {
        long now = System.currentTimeMillis();
        // Milliseconds since the last UTC midnight, since epoch time counts from UTC midnight.
        long utcOfDay = now % 86_400_000L;
        // Target local time of day: for 8:59 this is (8*60+59)*60000 + 30000 = 32,370,000 ms.
        long wanted = (hour * 60L + minute) * 60_000L + 30_000L;
        // The offset is the target minus the UTC time of day and may be negative; e.g. at 10:00:00
        // UTC, 32,370,000 - 36,000,000 gives -3,630,000 ms. Its size stays under one day, so it
        // fits an int. The :30 leaves half a minute before the local minute changes.
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - utcOfDay), "test"));
    }

    private static boolean isNow(int hour, int minute) throws Exception {
        // isNow is private, so it is looked up by name and opened with setAccessible; renaming it
        // or changing its parameter breaks these tests.
        Method isNow = AlarmReceiver.class.getDeclaredMethod("isNow", AlarmInfo.class);
        isNow.setAccessible(true);
        return (Boolean) isNow.invoke(new AlarmReceiver(), new AlarmInfo(hour, minute, true, ""));
    }

    /** The broadcast that AlarmScheduler.scheduleDaily asks for reaches AlarmReceiver through its manifest entry. */
    @Test
    public void scheduledAlarmIntentResolvesToAlarmReceiver() {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the package limits resolution to this app's manifest receivers.
        Intent alarm = new Intent(AlarmScheduler.action).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(alarm, 0);
        assertTrue(receivers.stream().anyMatch(info -> info.activityInfo.name.equals(AlarmReceiver.class.getName())));
    }

    @Test
    public void alarmIsDueWithinThreeMinutesAcrossAnHour() throws Exception {
        localTimeIs(8, 59);
        // Two minutes on either side of 8:59 counts as due, even across the hour.
        assertTrue(isNow(9, 1));
        assertTrue(isNow(8, 57));
        // Three minutes away is not due, so the window is two minutes each way.
        assertFalse(isNow(9, 2));
        assertFalse(isNow(10, 59));
    }

    @Test
    public void alarmIsDueAcrossMidnight() throws Exception {
        localTimeIs(23, 59);
        // 0:01 is two minutes after 23:59, so the difference is taken across midnight, not as 23
        // hours 58 minutes.
        assertTrue(isNow(0, 1));
        localTimeIs(0, 0);
        assertTrue(isNow(23, 58));
        assertFalse(isNow(23, 57));
    }

    @Test
    public void noStoredAlarmShowsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty intent on a fresh application has no stored alarm to act on, so no notification
        // may be posted.
        new AlarmReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
