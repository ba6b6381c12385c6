/*
 * scheduleSync ignores all its arguments and returns at once, whatever force or extras hold.
 */
package com.ralvovan.workout.abs.buttock.nikon;

import android.app.Application;

/** Background sync at start-up: the app keeps all its data on the device, so there is nothing to schedule. */
public class SyncScheduler {

    public static <T> void scheduleSync(Application application, boolean force, T extras) {
    }
}
