package com.ralvovan.workout.abs.buttock;

import android.content.Intent;

import app.util.HomeFragment;

import com.ralvovan.workout.abs.buttock.activity.base.HomeAaaActivity;
import com.ralvovan.workout.abs.buttock.app.VApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.ParseException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsHomeWithVAppAndHostsHomeFragmentUpToTheHiddenDatePattern() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VApp);
        assertSame(RuntimeEnvironment.getApplication(), VApp.Companion.getInstance());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeAaaActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<HomeAaaActivity> home = Robolectric.buildActivity(HomeAaaActivity.class, launch);
        // HomeFragment.loadData reaches CalendarUtil.daysBetween, whose date pattern is a hidden string ("").
        Exception stop = assertThrows(Exception.class, home::setup);
        assertTrue(stop instanceof ParseException);
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(HomeFragment.class.getName()) && frame.getMethodName().equals("loadData")));
    }
}
