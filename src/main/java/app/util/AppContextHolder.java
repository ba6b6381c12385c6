/*
 * Stores the context once in init; getContext returns null until init has run.
 */
package app.util;

import android.app.Application;
import android.content.Context;

/** The application context for code that is handed none. */
public class AppContextHolder {
    private static Context context;

    public static void init(Application application) {
        // Keeping the application context rather than the one passed in avoids holding any single
        // component.
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
