/*
 * Both sizes come from the application resources' display metrics, so CommonSdk.init must have run
 * before either call.
 */
package common.utils.utilcode.util;

import common.base.AppContext;

/** utilcode's ScreenUtils: the screen size in pixels. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return AppContext.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
