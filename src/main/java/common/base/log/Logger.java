/*
 * Extends TaggedLogger only to add log, which calls debug, and e, which calls error.
 */
package common.base.log;

import app.util.TaggedLogger;

/** TaggedLogger with the short names some callers use. */
public final class Logger extends TaggedLogger {

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }
}
