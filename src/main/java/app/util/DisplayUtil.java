/*
 * Gives one shared object whose two methods both convert dp to pixels through DensityUtils.
 */
package app.util;

import android.content.Context;

/** DensityUtils.dp2px under the names its callers use. */
public final class DisplayUtil {
    public static final DisplayUtil INSTANCE = new DisplayUtil();
    /**
     * The same object as INSTANCE, so either name can be used.
     */
    public static final DisplayUtil Companion = INSTANCE;

    private DisplayUtil() {
    }

    public final int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    /**
     * Same as dpToPx; both forward to DensityUtils.dp2px.
     */
    public final int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
