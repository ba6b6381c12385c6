/*
 * Calls the app's ad, analytics, install-referrer and battery paths directly and reads their
 * effects from the analytics SDK's logged events, the app's string preferences and the receiver's
 * summary. An ad load is expected to throw, and its stack must show that it passed through the
 * proxy, the router and LogUtil. Broadcasts go through the application and need the main looper
 * run before their effects can be read. The ad gate is checked against a plain activity and the
 * ads SDK's AdActivity.
 */
package com.ralvovan.workout.abs.buttock.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;


import app.util.AdGate;
import app.util.AppUtils;
import app.util.StringPrefs;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.base.receiver.BatterReceiver;
import com.ralvovan.workout.abs.buttock.xifs.XProxyAdInMgr;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad channels, analytics, the install referrer and the battery summary as the app joins them (VApp starts the SDKs). */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * The Robolectric application for this test, shared by every call and broadcast in it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs pending main-looper work; Robolectric delivers sent broadcasts to receivers only when
     * the looper runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An interstitial trigger as the screens make it goes through XProxyAdInMgr into the router, which reads the ad
     * config; there LogUtil's caller info stops it on its hidden separator (LogUtil.java:91), as it stops every ad step
     * with the app's logging on, as it always is.
     */
    @Test
    public void adTriggerStopsAtTheHiddenLogSeparator() {
        RuntimeException stop = assertThrows(RuntimeException.class,
                () -> XProxyAdInMgr.load(app, CipherUtil.encrypt(""), null));
        // Checks the exact type, so a differently typed RuntimeException with the same path would
        // fail the test.
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        assertTrue(calls(stop, "app.util.LogUtil") && calls(stop, "app.util.AdChannelRouter")
                && calls(stop, XProxyAdInMgr.class.getName()));
    }

    /**
     * True when any frame of e's own stack belongs to the named class; the cause chain is not
     * searched.
     */
    private static boolean calls(Throwable e, String className) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** An analytics event goes from AppUtils through FirebaseAnalyticsHelp to the analytics SDK. */
    @Test
    public void analyticsEventReachesTheSdk() {
        AppUtils.sendEvent(app, "start_training");
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        // Only the newest logged event is checked, so events logged earlier by the app do not
        // matter.
        assertEquals("start_training", events.get(events.size() - 1).first);
    }

    /** The install-referrer broadcast reaches AppInstallReceiver through its manifest entry: the referrer is kept and sent as an event parameter. */
    @Test
    public void installReferrerIsKeptAndReported() {
        String referrer = "utm_source=test";
        app.sendBroadcast(new Intent(CipherUtil.encrypt("")).putExtra(CipherUtil.encrypt(""), referrer));
        idle();
        // endsWith lets the slot carry other text ahead of the referrer; only its tail is checked.
        assertTrue(StringPrefs.getInstance(app).getThirdSlot().endsWith(referrer));
        boolean reported = false;
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            // Scans every logged event, because the referrer event need not be the last one
            // logged; |= keeps a match once found.
            reported |= referrer.equals(event.second.getString(CipherUtil.encrypt("")));
        }
        assertTrue(reported);
    }

    /** A registered BatterReceiver turns a battery broadcast into its summary. */
    @Test
    public void batteryBroadcastGivesSummary() {
        BatterReceiver receiver = new BatterReceiver(app);
        // The receiver must be registered before the broadcast is sent, or it hears nothing and
        // the summary stays unset.
        receiver.register();
        app.sendBroadcast(new Intent(CipherUtil.encrypt("")).putExtra(CipherUtil.encrypt(""), 50));
        idle();
        // every extra key is hidden (""), so all int readings are the one extra and the String reading is null
        assertEquals("5050null50", receiver.getSummary());
    }

    /** The ad gate lets an ad show over one of the app's own screens, and not over an ad that is already showing. */
    @Test
    public void adGateAllowsAnAdOverAnAppScreenOnly() {
        AdGate gate = AdGate.getInstance(app);
        assertTrue(gate.canShowAd(Robolectric.buildActivity(Activity.class).setup().get()));
        // AdActivity is the ads SDK's own full-screen activity, so the gate refuses to place an ad
        // over it.
        assertFalse(gate.canShowAd(Robolectric.buildActivity(AdActivity.class).setup().get()));
    }
}
