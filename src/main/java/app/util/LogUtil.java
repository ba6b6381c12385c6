/*
 * Sends messages to android.util.Log, appending the calling method's name and a location built
 * from the class name and line number. That caller data is read from the current thread's stack
 * trace. Output is gated by DeviceUtil.isLoggingEnabled in the five verbose methods and in
 * logLevel, but not in logStackTrace. The verbose methods log under one fixed tag, while logLevel
 * tags each message with the caller's simple class name.
 */
package app.util;

import android.util.Log;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;

public class LogUtil {

    /**
     * used for tag in console
     */
    private static final String tag = CipherUtil.encrypt("");

    public static boolean enabled = true;

    /**
     * These five methods have identical bodies. Each calls callerInfo directly, because callerInfo
     * reads a fixed stack depth. Routing a call through an extra helper shifts which frame is
     * reported as the caller.
     */
    public static void verbose(String msg) {
        if (DeviceUtil.isLoggingEnabled()) {
            String callerInfo[] = callerInfo();
            Log.v(tag, msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]);
        }
    }

    public static void traceVerbose(String msg) {
        if (DeviceUtil.isLoggingEnabled()) {
            String callerInfo[] = callerInfo();
            Log.v(tag, msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]);
        }
    }

    public static void logVerbose(String msg) {
        if (DeviceUtil.isLoggingEnabled()) {
            String callerInfo[] = callerInfo();
            Log.v(tag, msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]);
        }
    }

    public static void debugVerbose(String msg) {
        if (DeviceUtil.isLoggingEnabled()) {
            String callerInfo[] = callerInfo();
            Log.v(tag, msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]);
        }
    }

    public static void printVerbose(String msg) {
        if (DeviceUtil.isLoggingEnabled()) {
            String callerInfo[] = callerInfo();
            Log.v(tag, msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]);
        }
    }

    /**
     * Levels: 1 verbose, 2 debug, 3 info, 4 warn, 5 error.
     */
    public static void logLevel(int level, String msg) {
        // Caller info is gathered before the switch. The work happens even when logging is off or
        // the level is outside 1 to 5, and in those cases nothing is logged.
        String callerInfo[] = callerInfo();
        switch (level) {
        case 1:
            if (DeviceUtil.isLoggingEnabled()) { Log.v(callerInfo[0], msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]); }
            break;
        case 2:
            if (DeviceUtil.isLoggingEnabled()) { Log.d(callerInfo[0], msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]); }
            break;
        case 3:
            if (DeviceUtil.isLoggingEnabled()) { Log.i(callerInfo[0], msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]); }
            break;
        case 4:
            if (DeviceUtil.isLoggingEnabled()) { Log.w(callerInfo[0], msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]); }
            break;
        case 5:
            if (DeviceUtil.isLoggingEnabled()) { Log.e(callerInfo[0], msg + CipherUtil.encrypt("") + callerInfo[1] + callerInfo[2]); }
            break;
        }
    }

    public static void logStackTrace() {
        // Not gated by the logging flag. It logs the whole trace as a single line under an empty
        // tag.
        Log.d("", Arrays.toString(Thread.currentThread().getStackTrace()));
    }

    /**
     * Extract information from the stack trace.
     */
    private static String[] callerInfo() {
        // Slot 0 holds the simple class name, slot 1 the method name plus a suffix, and slot 2
        // location text containing the full class name and line number. All three stay "" when the
        // trace is too short.
        final String[] info = {"", "", ""};
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // With fewer than five frames, index 4 does not exist. An error is logged and the empty
        // slots are returned.
        if (stackTrace.length < 5) {
            Log.e(CipherUtil.encrypt(""),
                    CipherUtil.encrypt(""));
            return info;
        }
        // Keeps the text after the last separator. When the separator is absent, lastIndexOf gives
        // -1 and the +1 keeps the whole class name.
        info[0] = stackTrace[4].getClassName().substring(
                stackTrace[4].getClassName().lastIndexOf(CipherUtil.encrypt("")) + 1);
        info[1] = stackTrace[4].getMethodName() + CipherUtil.encrypt("");
        info[2] = CipherUtil.encrypt("" )
                + stackTrace[4].getClassName() + CipherUtil.encrypt("")
                + stackTrace[4].getLineNumber() + CipherUtil.encrypt("");
        return info;
    }

}
