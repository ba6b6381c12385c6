/*
 * Receives accelerometer events and, when a callback is set, turns each reading into a g-force
 * magnitude and calls onShake above the threshold.
 */
package app.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Accelerometer listener that calls its callback when the device is shaken (acceleration above 2.3 g). */
public class SensorMonitor implements SensorEventListener {
    private static final double SHAKE_G = 2.3;
    private SensorCallback callback;

    public void setCallback(SensorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With no callback, or with fewer than three axes, there is nothing to do.
        if (callback == null || event.values.length < 3) {
            return;
        }
        double x = event.values[0] / SensorManager.GRAVITY_EARTH;
        double y = event.values[1] / SensorManager.GRAVITY_EARTH;
        double z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Gravity is not removed, so a device at rest reads about 1 g, while 25 m/s² on one axis
        // is 2.55 g and fires. Every such event fires again, so one shake can call onShake several
        // times.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G) {
            callback.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface SensorCallback {
        void onShake();
    }
}
