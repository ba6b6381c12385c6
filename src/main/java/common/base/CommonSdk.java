/*
 * A single instance created eagerly; app stays null until init is called, and a later init
 * replaces it.
 */
package common.base;

import android.app.Application;

/** Holds the running Application for the shared code; the Application hands itself over at its start. */
public final class CommonSdk {

    public static final CommonSdk INSTANCE = new CommonSdk();

    private Application app;

    private CommonSdk() {
    }

    public final void init(Application app) {
        this.app = app;
    }

    public final Application getApp() {
        return app;
    }
}
