/*
 * Holds an activity and a running flag that start sets and stop clears.
 */
package app.util;

import android.app.Activity;

/** Whether shakes count on an activity: on from start() until stop(). */
public class ShakeDetector {
    private final Activity activity;
    private boolean running;

    public ShakeDetector(Activity activity) {
        this.activity = activity;
    }

    /**
     * synchronized, so start and stop called from different threads see each other's writes.
     */
    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }
}
