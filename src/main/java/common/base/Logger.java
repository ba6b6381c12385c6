/*
 * One shared instance under three static names; log, d and debug all pass the same tag and message
 * to TaggedLogger.debug.
 */
package common.base;

import app.util.TaggedLogger;

/** TaggedLogger as one object, under the names its callers reach it by (INSTANCE, Companion, Logger). */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static final Logger Companion = INSTANCE;
    public static final Logger Logger = INSTANCE;

    private Logger() {
    }

    public final void log(String tag, String message) {
        TaggedLogger.debug(tag, message);
    }

    public final void d(String tag, String message) {
        log(tag, message);
    }

    public final void debug(String tag, String message) {
        log(tag, message);
    }
}
