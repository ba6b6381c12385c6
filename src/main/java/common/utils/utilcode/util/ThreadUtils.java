/*
 * Holds one static Handler on the main Looper, built when the class first loads, and every delayed
 * post from any thread goes through it.
 */
package common.utils.utilcode.util;

import android.os.Handler;
import android.os.Looper;

/** utilcode's ThreadUtils: runOnUiThreadDelayed(runnable, delay) runs the runnable on the main thread after delay ms. */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
