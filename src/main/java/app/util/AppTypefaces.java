/*
 * Loads two Roboto typefaces from the app's assets the first time each getter is called and keeps
 * them in static fields. Later calls return the same Typeface object. The asset manager is reached
 * through the application object returned by CommonSdk.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Typeface;

import common.base.CommonSdk;

import app.util.NotNull;

public final class AppTypefaces {

    /**
     * Null until the first getter call, then kept for the life of the process and shared by every
     * caller.
     */
    private static Typeface mediumTypeface;
    private static Typeface regularTypeface;

    public static final AppTypefaces INSTANCE = new AppTypefaces();

    private AppTypefaces() {
    }

    /**
     * <font COLOR='#fe732e'>获取常规的Medium字体
     */
    @NotNull
    public final Typeface getMediumTypeface() {
        // A failed load throws out of createFromAsset, leaving the field null, so the next call
        // tries again.
        if (mediumTypeface == null) {
            Resources resources = CommonSdk.INSTANCE.getApp().getResources();
            mediumTypeface = Typeface.createFromAsset(resources.getAssets(), "Roboto-Medium.ttf");
        }
        return mediumTypeface;
    }

    /**
     * <font COLOR='#fe732e'>获取常规的Regular字体
     */
    @NotNull
    public final Typeface getRegularTypeface() {
        if (regularTypeface == null) {
            Resources resources = CommonSdk.INSTANCE.getApp().getResources();
            regularTypeface = Typeface.createFromAsset(resources.getAssets(), "Roboto-Regular.ttf");
        }
        return regularTypeface;
    }
}
