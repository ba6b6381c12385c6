/*
 * Each network subclass supplies load and show, both taking the bullet that carries the request
 * and its callbacks.
 */
package com.ralvovan.workout.abs.buttock.xifs;

/** One ad network: loads the ad a bullet names and shows it once loaded. */
public abstract class XAdChannel {

    public abstract void load(XAdChannelBullet bullet);

    public abstract void show(XAdChannelBullet bullet);
}
