/*
 * A mutable record passed between the ad code: the constructor fills the request fields, while ad,
 * isLoad, startLoadTimeStamp, originalChannel and the three callbacks keep their defaults (null,
 * false, 0) until other code sets them. ad is typed Object so any network's ad fits, and its users
 * must cast it back.
 */
package com.ralvovan.workout.abs.buttock.xifs;

import android.view.ViewGroup;

/** One ad request at a placement: the network, the ad unit, the loaded ad and the callbacks of its load and show. */
public class XAdChannelBullet {
    public String placement;
    public String channel;
    public String originalChannel;
    public String adType;
    public String adId;
    public String adSize;
    public Object ad;
    public ViewGroup viewGroup;
    public boolean isLoad;
    public long startLoadTimeStamp;
    public XAdChannelBulletCallback loadCallback;
    public XAdChannelBulletCallback showCallback;
    public XAdChannelBulletCallback showASyncCallback;

    public XAdChannelBullet(String placement, String channel, String adType, String adId, String adSize, ViewGroup viewGroup) {
        this.placement = placement;
        this.channel = channel;
        this.adType = adType;
        this.adId = adId;
        this.adSize = adSize;
        this.viewGroup = viewGroup;
    }
}
