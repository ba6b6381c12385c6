/*
 * Static wrappers over android.util.Log at the debug, error, info, verbose and warn levels. The
 * overloads without a tag log under a shared TAG, and logStackTrace writes the calling thread's
 * stack one frame per line.
 */
package app.util;

import android.util.Log;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Map;

public class TaggedLogger {

    public static final boolean DEBUG = false;

    /**
     * Computed once when the class loads, from CipherUtil.encrypt; every one-argument method logs
     * under it.
     */
    private static final String TAG = CipherUtil.encrypt("");

    public static void debug(final String message) {
        // Delegates to the two-argument form, so the level and tag alone decide how the message is
        // written.
        debug(TAG, message);
    }

    public static void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void debug(final String tag, final String message, final Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void error(final String tag, final String message) {
        Log.e(tag, message);
    }

    public static void error(final String tag, final String message, final Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void info(final String message) {
        info(TAG, message);
    }

    public static void info(final String tag, final String message) {
        Log.i(tag, message);
    }

    public static void info(final String tag, final String message, final Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    public static void verbose(final String message) {
        verbose(TAG, message);
    }

    public static void verbose(final String tag, final String message) {
        Log.v(tag, message);
    }

    public static void verbose(final String tag, final String message, final Throwable throwable) {
        Log.v(tag, message, throwable);
    }

    public static void warn(final String message) {
        warn(TAG, message);
    }

    public static void warn(final String tag, final String message) {
        Log.w(tag, message);
    }

    public static void warn(final String tag, final String message, final Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logStackTrace(String tag) {
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        // Looks up the current thread in the map of all live threads' stacks that
        // Thread.getAllStackTraces builds.
        StackTraceElement[] elements = map.get(Thread.currentThread());
        // Marker lines written before and after the frames bracket them; everything goes out at
        // verbose level.
        verbose(tag, CipherUtil.encrypt(""));
        for (StackTraceElement element : elements) {
            verbose(tag, element.toString());
        }
        verbose(tag, CipherUtil.encrypt(""));
    }

}
