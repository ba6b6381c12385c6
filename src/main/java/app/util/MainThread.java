/*
 * Posts Runnables to the main looper through one lazily created Handler, or runs them on a fresh
 * thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    private static Handler mMainThreadHandler;

    private static Handler getHandler() {
        // The Handler is built on first use and bound to the main looper, so posts run on the UI
        // thread from any calling thread.
        if (mMainThreadHandler == null) {
            mMainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return mMainThreadHandler;
    }

    public static void post(Runnable r) {
        getHandler().post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        getHandler().postDelayed(r, delayMillis);
    }

    public static void runInBackground(Runnable r) {
        // Each call starts a new thread; nothing is pooled or reused.
        new Thread(r).start();
    }

}
