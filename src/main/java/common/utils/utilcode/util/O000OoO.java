package common.utils.utilcode.util;

import common.base.AppContext;

/** The screen size in pixels: O00000oo() its width, O00000oO() its height. */
public final class O000OoO {

    private O000OoO() {
    }

    public static int O00000oo() {
        return AppContext.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int O00000oO() {
        return AppContext.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
