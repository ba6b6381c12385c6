package app.util;

import android.content.Context;

import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;

/** An ad source for a placement: load, show when loaded, show when it comes. */
public interface AdRequest2 {
    void show(Context context, String moment, XAdChannelBulletCallback callback, String context2);

    boolean isLoaded();

    boolean isReady();

    void load2(Context context, String moment, XAdChannelBulletCallback callback, String context2);

    void preload(Context context, String moment, XAdChannelBulletCallback callback, String context2);
}
