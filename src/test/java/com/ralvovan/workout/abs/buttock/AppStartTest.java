package com.ralvovan.workout.abs.buttock;

import android.app.Activity;
import android.content.Intent;

import com.ralvovan.workout.abs.buttock.activity.base.HomeAaaActivity;
import com.ralvovan.workout.abs.buttock.app.VApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentStartsHomeWithVApp() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VApp);
        assertSame(RuntimeEnvironment.getApplication(), VApp.Companion.getInstance());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        assertEquals(HomeAaaActivity.class, activity.getClass());
    }
}
