/*
 * Starts the app the way the launcher does: the application class is VApp and registers itself as
 * its own instance, and the launch intent resolves to the home activity. Home setup stops with an
 * exception. The tests pin down what happens before that, the last-use date being rewritten as
 * today, and where it stops, inside HomeFragment.loadData. They also move the default time zone to
 * force a day change, so the original zone is kept and restored after each test.
 */
package com.ralvovan.workout.abs.buttock;

import android.content.Intent;

import app.util.CalendarUtil;
import app.util.HomeFragment;

import com.ralvovan.workout.abs.buttock.activity.base.HomeAaaActivity;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The zone is captured when the test object is built, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // The default zone is JVM-wide, so leaving it changed would shift dates in later tests.
        TimeZone.setDefault(zone);
    }

    /** The app was last opened a day ago (UTC+14 and UTC-12 always name different days); opening home writes today. */
    @Test
    public void openingHomeWritesTodayAsTheLastUseDate() {
        // Etc zone names invert the sign, so GMT-14 is UTC+14 and the saved date is taken in the
        // zone furthest ahead.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
        SettingsStore.instance.saveCurrentDate();
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
        // Today is taken after the switch, in a zone 26 hours behind the one that saved.
        String today = CalendarUtil.INSTANCE.getToday().format();
        // Setup fails, but the date has already been written by then, as the next assertion shows.
        assertThrows(Exception.class, Robolectric.buildActivity(HomeAaaActivity.class)::setup);
        assertEquals(today, SettingsStore.instance.getCurrentDate().format());
    }

    @Test
    public void launcherStartsHomeWithVAppAndHostsHomeFragmentUpToTheHiddenPreferenceKey() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VApp);
        // The companion's instance is the very object Robolectric created for the application.
        assertSame(RuntimeEnvironment.getApplication(), VApp.Companion.getInstance());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeAaaActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<HomeAaaActivity> home = Robolectric.buildActivity(HomeAaaActivity.class, launch);
        // Home writes today as the last-use date under the hidden key (""), and HomeFragment.loadData reads the
        // plan's part from that same key: the date is no part.
        Exception stop = assertThrows(Exception.class, home::setup);
        assertTrue(stop instanceof IllegalArgumentException);
        // The stack must hold a HomeFragment.loadData frame, which pins the stop to that method
        // and not elsewhere in setup.
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(HomeFragment.class.getName()) && frame.getMethodName().equals("loadData")));
    }
}
