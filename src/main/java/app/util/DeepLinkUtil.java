/*
 * Holds one static hook that returns at once, so calling it has no effect.
 */
package app.util;

import android.content.Context;

/** Deferred deep link after an install: the app has no deep links to open, so there is nothing to do. */
public class DeepLinkUtil {

    /**
     * Never reads context, so any value, null included, is accepted.
     */
    public static void trigger(Context context) {
    }
}
