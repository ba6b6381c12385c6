/*
 * A static shortcut to CommonSdk.INSTANCE.getApp(), which is null until CommonSdk.init has run.
 */
package common.base;

import android.app.Application;

/** The running Application, as CommonSdk holds it. */
public final class AppContext {

    public static Application getApp() {
        return CommonSdk.INSTANCE.getApp();
    }
}
