/*
 * A concrete class with empty hooks, so callers override only the events they need.
 */
package com.ralvovan.workout.abs.buttock.xifs;

/** Events of an ad's load and show; each does nothing unless overridden. */
public class XAdChannelBulletCallback {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
