package com.ralvovan.workout.abs.buttock.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;


import app.util.AdBulletPool;
import app.util.AdChannelType;
import app.util.AppUtils;
import app.util.DeviceUtil;
import app.util.StringPrefs;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.base.receiver.BatterReceiver;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannel;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBullet;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;
import com.ralvovan.workout.abs.buttock.xifs.XProxyAdInMgr;
import com.ralvovan.workout.abs.buttock.xifs.XRProxyChannelMgr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad channels, analytics, the install referrer and the battery summary as the app joins them (VApp starts the SDKs). */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An interstitial trigger as the screens make it, then each channel of the registry with a bullet as AdRefManager
     * builds it. LogUtil's caller info stops every ad step on its hidden separator (LogUtil.java:91), so this runs with
     * the app's log switch off. The trigger then goes through the router and the loader and ends without a bullet (the
     * placement's ad-unit ref is a hidden config key); the channels load into the SDKs, which find no ad, and the
     * failure reaches the bullet's load callback, where the loader's fallback sits.
     */
    @Test
    public void adTriggerReturnsAndChannelsReportNoFill() {
        DeviceUtil.setLoggingEnabled(false);
        try {
            String placement = CipherUtil.encrypt("");
            XProxyAdInMgr.load(app, placement, null);
            XProxyAdInMgr.showAsync(app, placement, null);
            assertFalse(AdBulletPool.instance(app).exist(placement));
            for (AdChannelType type : AdChannelType.values()) {
                assertTrue(XRProxyChannelMgr.hasChannel(type.getValue()));
                XAdChannel channel = XRProxyChannelMgr.getChannel(app, type.getValue());
                final List<Integer> failures = new ArrayList<>();
                XAdChannelBullet bullet = new XAdChannelBullet(placement, type.getValue(), "", "", "", null);
                bullet.loadCallback = new XAdChannelBulletCallback() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        failures.add(errorCode);
                    }
                };
                channel.load(bullet);
                idle(); // MoPub starts its SDK first, then loads
                idle();
                assertEquals(type.name(), 1, failures.size());
            }
        } finally {
            DeviceUtil.setLoggingEnabled(true);
        }
    }

    /** An analytics event goes from AppUtils through FirebaseAnalyticsHelp to the analytics SDK. */
    @Test
    public void analyticsEventReachesTheSdk() {
        AppUtils.sendEvent(app, "start_training");
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals("start_training", events.get(events.size() - 1).first);
    }

    /** The install-referrer broadcast reaches AppInstallReceiver through its manifest entry: the referrer is kept and sent as an event parameter. */
    @Test
    public void installReferrerIsKeptAndReported() {
        String referrer = "utm_source=test";
        app.sendBroadcast(new Intent(CipherUtil.encrypt("")).putExtra(CipherUtil.encrypt(""), referrer));
        idle();
        assertTrue(StringPrefs.getInstance(app).getThirdSlot().endsWith(referrer));
        boolean reported = false;
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            reported |= referrer.equals(event.second.getString(CipherUtil.encrypt("")));
        }
        assertTrue(reported);
    }

    /** A registered BatterReceiver turns a battery broadcast into its summary. */
    @Test
    public void batteryBroadcastGivesSummary() {
        BatterReceiver receiver = new BatterReceiver(app);
        receiver.register();
        app.sendBroadcast(new Intent(CipherUtil.encrypt("")).putExtra(CipherUtil.encrypt(""), 50));
        idle();
        // every extra key is hidden (""), so all int readings are the one extra and the String reading is null
        assertEquals("5050null50", receiver.getSummary());
    }
}
