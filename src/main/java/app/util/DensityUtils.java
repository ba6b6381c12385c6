/*
 * Converts between dp and pixel values using the display density, rounding to the nearest int by
 * adding 0.5 before truncating.
 */
package app.util;

import android.content.Context;

import com.ralvovan.workout.abs.buttock.app.VApp;

public class DensityUtils {

    public static int dp2px(Context mContext, float dp) {
        //dp2px
        float scale = 0;
        try {
            scale = mContext.getResources().getDisplayMetrics().density;
        } catch (Exception e1) {
            return 1;
        }
        // For example, dp 10 at density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26. If
        // reading the density throws, callers get 1 instead.
        return (int) (dp * scale + 0.5f);
    }

    public static int px2dp(Context mContext, float px) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int dp2pxAppContext(float dp) {
        //dp2px
        float scale = 0;
        Context context = VApp.Companion.getAppContext();
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e1) {
            return 1;
        }
        return (int) (dp * scale + 0.5f);
    }

}
