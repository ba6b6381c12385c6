/*
 * Keeps the running Application in a static field, so code without a context, such as
 * ActionResources and BaseTable, can reach it through Companion. The field is set in
 * attachBaseContext. onCreate then sets up the common SDK, the preferences store and the other
 * SDKs.
 */
package com.ralvovan.workout.abs.buttock.app;

import android.app.Application;
import android.content.Context;

import app.util.SdkInitializer;
import common.base.CommonSdk;

/** The app's Application: the static accessors of the running app and the start-up of its stores. */
public final class VApp extends Application {
    /**
     * Null until attachBaseContext runs; every Companion accessor returns this same object.
     */
    private static VApp app;
    public static final VApp.Companion Companion = new VApp.Companion();
    public static final VApp.Companion companion = Companion;
    public static final VApp.Companion instance = Companion;

    /** Set as soon as the app has its context: Robolectric makes the manifest's receivers before onCreate. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CommonSdk.INSTANCE.init(this);
        // SettingsStore must be ready before anything reads it, for instance
        // ActionResources.getDayFlags.
        SettingsStore.instance.initPreferences(this);
        SdkInitializer.initSdks(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public final VApp getInstance() {
            return app;
        }

        public final VApp get() {
            return app;
        }

        public final Application getApplication() {
            return app;
        }

        public final Context getContext() {
            return app;
        }

        public final Context getAppContext() {
            return app;
        }
    }
}
