/*
 * Companion is the only instance. setStatusBar first initialises the status bar, then passes
 * lightMode to setStatusBarMode, in that order.
 */
package util;

import android.app.Activity;

/** app.util.StatusBarUtil under another name. */
public final class StatusBarUtil {
    public static final StatusBarUtil Companion = new StatusBarUtil();

    private StatusBarUtil() {
    }

    public final void setStatusBar(Activity activity, boolean lightMode) {
        app.util.StatusBarUtil.INSTANCE.initStatusBar(activity);
        app.util.StatusBarUtil.INSTANCE.setStatusBarMode(activity, lightMode);
    }
}
