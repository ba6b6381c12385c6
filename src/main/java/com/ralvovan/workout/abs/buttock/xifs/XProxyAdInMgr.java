/*
 * A static front to one shared AdChannelRouter, created with null when the class is first used;
 * both calls forward the caller's context, placement and callback to it, with null as the last
 * argument.
 */
package com.ralvovan.workout.abs.buttock.xifs;

import android.content.Context;

import app.util.AdChannelRouter;

/** The screens' entry to interstitials: load the ad of a placement, then show it as soon as it is loaded. */
public class XProxyAdInMgr {
    private static final AdChannelRouter router = new AdChannelRouter(null);

    public static void load(Context context, String placement, XAdChannelBulletCallback callback) {
        router.load(context, placement, callback, null);
    }

    public static void showAsync(Context context, String placement, XAdChannelBulletCallback callback) {
        router.showAsync(context, placement, callback, null);
    }
}
