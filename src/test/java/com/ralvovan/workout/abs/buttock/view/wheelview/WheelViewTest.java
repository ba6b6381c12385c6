/*
 * Drives WheelView with synthetic touch events and Robolectric's main looper, and checks where the
 * wheel settles and what its item listener reports. After each gesture the looper is idled, so the
 * scroll and snap work posted to it finishes before the asserts run. Distances are given in item
 * heights taken from the measured view, so the tests hold whatever pixel size the text produces.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
    private WheelView wheel;
    /**
     * Every index that the listener reports, in order, so the tests can check both what was
     * reported and how often.
     */
    private final List<Integer> selected = new ArrayList<>();
    private float itemHeight;

    @Before
    public void setUp() {
        wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        wheel.setTextSize(24f);
        wheel.setOnItemSelectedListener(selected::add);
        // The width is fixed at 300 px and the height is left unspecified, so the wheel picks its
        // own height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Assumes five rows fill the measured height; for example, a measured height of 400 px
        // gives 80 px per item.
        itemHeight = wheel.getMeasuredHeight() / 5f;
    }

    private static ArrayWheelAdapter<String> items(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return new ArrayWheelAdapter<>(list);
    }

    /** A slow drag of the finger by dy pixels (negative: up), then its release. */
    private void drag(float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 500f, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_MOVE, 50f, 500f + dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 6000, MotionEvent.ACTION_UP, 50f, 500f + dy, 0));
        // Five seconds of looper time lets any posted animation end, so the position and the
        // reports are final.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void cyclicWheelStartsInTheMiddleAndWrapsAround() {
        wheel.setAdapter(items(24));
        assertEquals(12, wheel.getCurrentItem());
        wheel.setCurrentItem(0);
        // A finger moving down goes back through the items: 1.3 rows rounds to one step, and 0 - 1
        // wraps to 23 in a cyclic wheel of 24. setCurrentItem reported nothing, so 23 is the only
        // report.
        drag(itemHeight * 1.3f);
        assertEquals(23, wheel.getCurrentItem());
        assertEquals(List.of(23), selected);
    }

    @Test
    public void dragSnapsToTheNearestItemAndReportsIt() {
        wheel.setCyclic(false);
        wheel.setAdapter(items(50));
        assertEquals(0, wheel.getCurrentItem());
        drag(-itemHeight * 2.4f);
        assertEquals(2, wheel.getCurrentItem());
        // After the snap to 2 (2.4 rows rounds down), 0.6 rows rounds up to one more step, which
        // gives 3.
        drag(-itemHeight * 0.6f);
        assertEquals(List.of(2, 3), selected);
    }

    @Test
    public void nonCyclicWheelStopsAtItsEnds() {
        wheel.setCyclic(false);
        wheel.setAdapter(items(5));
        // From 0, dragging back three rows is clamped at 0, which is still reported; dragging
        // forward 40 rows stops at the last index, 4.
        drag(itemHeight * 3);
        drag(-itemHeight * 40);
        assertEquals(List.of(0, 4), selected);
    }

    @Test
    public void setCurrentItemMovesWithoutReporting() {
        wheel.setCyclic(false);
        wheel.setAdapter(items(10));
        wheel.setCurrentItem(7);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, wheel.getCurrentItem());
        assertTrue(selected.isEmpty());
    }

    @Test
    public void flingKeepsTurningThenSnapsOnAnItem() {
        wheel.setAdapter(items(60));
        wheel.scrollBy(-4000f);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, selected.size());
        assertEquals(wheel.getCurrentItem(), (int) selected.get(0));
        // With 60 items the wheel starts in the middle at 30, so more than 32 means it kept
        // turning past two items. The single report shows that intermediate positions are not
        // reported.
        assertTrue(wheel.getCurrentItem() > 32);
    }
}
