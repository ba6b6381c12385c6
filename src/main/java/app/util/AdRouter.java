/*
 * Declares per-placement ad routing, with the placement given as moment: one load call and two
 * show variants, all reporting through XAdChannelBulletCallback. isLoaded and isReady report the
 * state before a show.
 */
package app.util;

import android.content.Context;

import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;

/** Routes a placement's ads: load, show when loaded, show when it comes. */
public interface AdRouter {
    void load(Context context, String moment, XAdChannelBulletCallback callback, String context2);

    boolean isLoaded();

    boolean isReady();

    void showSync(Context context, String moment, XAdChannelBulletCallback callback, String context2);

    void showAsync(Context context, String moment, XAdChannelBulletCallback callback, String context2);
}
