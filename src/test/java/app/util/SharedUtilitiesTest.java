/*
 * Checks small shared helpers in turn: a main-thread handler that can be released, the toast
 * helper, a named preference store, a delayed background runner and a store that keeps a start
 * stamp per key pair. Time-based checks advance Robolectric's main looper clock instead of
 * sleeping. The exception is the executor test, which waits on a latch because its work runs off
 * the main thread.
 */
package app.util;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** SafeHandler, ToastUtils, NamedPrefsStore, AppExecutor and TimedCounterStore. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilitiesTest {

    /**
     * The Robolectric application serves as the Context every store is built on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void safeHandlerRunsDelayedWorkUntilReleased() {
        List<String> ran = new ArrayList<>();
        SafeHandler handler = new SafeHandler();
        handler.postDelayed(() -> ran.add("first"), 500);
        // Idling exactly 500 ms is enough for a 500 ms delay, so "first" runs here.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        handler.postDelayed(() -> ran.add("second"), 500);
        // Release drops the pending "second" task, and the later idle of a full second proves it
        // never runs.
        handler.release();
        // After release, posting is refused and reports false instead of queuing.
        assertFalse(handler.postDelayed(() -> ran.add("third"), 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("first"), ran);
    }

    @Test
    public void toastShowsTheMessage() {
        ToastUtils.show("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prefsStore2KeepsEachTypeAndGivesDefaults() {
        NamedPrefsStore prefs = new NamedPrefsStore(app, "store2");
        prefs.put("config", "{\"a\":1}");
        // The default's type selects the getter, so a long default reads back the long that was
        // put.
        prefs.put("count", 3L);
        assertEquals("{\"a\":1}", prefs.get("config", ""));
        assertEquals(3L, prefs.get("count", 0L));
        // A key that was never written returns the default it was asked with.
        assertEquals(Boolean.TRUE, prefs.get("missing", true));
    }

    @Test
    public void delayedAsyncWorkWaitsOffTheCallingThread() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        long start = System.nanoTime();
        AppExecutor.INSTANCE.runAsyncDelayed(ran::countDown, 2000);
        // The call must return in under 1 s although its delay is 2 s, so the wait happens off the
        // calling thread.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) < 1000);
        // The delayed work gets up to 10 s to count the latch down.
        assertTrue(ran.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void timedCounterStoreStartsFromTheStampItSaves() {
        TimedCounterStore store = TimedCounterStore.getInstance(app);
        long started = store.getOrStartTimestamp(1, 2);
        // Robolectric's clock stands still unless advanced, so the stamp equals the elapsed
        // realtime read just after.
        assertEquals(SystemClock.elapsedRealtime(), started);
        // A second call with the same pair returns the saved stamp instead of restarting.
        assertEquals(started, store.getOrStartTimestamp(1, 2));
    }
}
