/*
 * Lazily builds and caches one XAdChannel per valid channel name in a static map. Channels are
 * built on the application context, so none is handed an Activity's context.
 */
package com.ralvovan.workout.abs.buttock.xifs;

import android.content.Context;

import app.util.AdChannelType;
import app.util.AdMobChannel;
import app.util.FacebookChannel;
import app.util.MoPubAdChannel;

import java.util.HashMap;
import java.util.Map;

/** The ad networks by channel name ({@link AdChannelType#getValue()}); each channel is made once, on first use. */
public class XRProxyChannelMgr {
    private static final Map<String, XAdChannel> channels = new HashMap<>();

    public static boolean hasChannel(String name) {
        return AdChannelType.isValidEnum(name);
    }

    /**
     * synchronized makes the lookup and the creation one step, so two threads asking for the same
     * name at once get the same instance.
     */
    public static synchronized XAdChannel getChannel(Context context, String name) {
        // Unknown names give null, and nothing is cached for them.
        if (!hasChannel(name)) {
            return null;
        }
        XAdChannel channel = channels.get(name);
        if (channel == null) {
            Context appContext = context.getApplicationContext();
            switch (AdChannelType.valueOf(name)) {
                case FACEBOOK:
                    channel = new FacebookChannel(appContext);
                    break;
                case MOPUB:
                    channel = new MoPubAdChannel(appContext);
                    break;
                // Every valid name other than FACEBOOK and MOPUB gets an AdMobChannel.
                default:
                    channel = new AdMobChannel(appContext);
                    break;
            }
            channels.put(name, channel);
        }
        return channel;
    }
}
