/*
 * Builds DayRecordView and MonthRecordView the way layout inflation would, runs onFinishInflate
 * until it throws, and then checks what each view had already set up. The asserts made after the
 * throw pin the order inside onFinishInflate: the child layout and the button listeners come
 * before the pager adapter is built, so moving the adapter earlier would break them. Each test
 * also checks one more behaviour: the day view's in-place sort, and the month pager that does not
 * page on touch.
 */
package com.ralvovan.workout.abs.buttock.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvovan.workout.abs.buttock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The record calendars as an XML inflation builds them: constructor, then onFinishInflate. Both stop when their
 * pager adapter asks CalendarUtil.daysBetween, whose date pattern is a hidden string (ParseException).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordViewsTest {

    /**
     * True only when the top-level throwable is itself a ParseException, so a wrapping exception
     * fails. Arrays.toString renders each frame as "class.method(File:line)", and a constructor's
     * method name is "<init>". For example, a call from CalendarPagerAdapter's constructor gives
     * the frames "app.util.CalendarUtil.daysBetween(...)" and
     * "app.util.CalendarPagerAdapter.<init>(...)".
     */
    private static boolean stoppedInDaysBetween(Throwable thrown, String pagerAdapter) {
        String trace = Arrays.toString(thrown.getStackTrace());
        return thrown instanceof ParseException
                && trace.contains("app.util.CalendarUtil.daysBetween")
                && trace.contains("app.util." + pagerAdapter + ".<init>");
    }

    @Test
    public void dayRecordViewInflatesItsLayoutThenStopsAtTheHiddenDatePattern() {
        DayRecordView view = new DayRecordView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());

        // Catches any Throwable; the exact type and the frames are checked by
        // stoppedInDaysBetween.
        Throwable thrown = assertThrows(Throwable.class, view::onFinishInflate);

        assertTrue(stoppedInDaysBetween(thrown, "CalendarPagerAdapter"));
        assertTrue(view.findViewById(R.id.dayTitle) instanceof TextView);
        assertTrue(view.findViewById(R.id.dayViewPager) instanceof ViewPager);
        assertTrue(view.findViewById(R.id.dayLastBtn).hasOnClickListeners());
        assertTrue(view.findViewById(R.id.dayNextBtn).hasOnClickListeners());
        // The bounds are inclusive, so the whole array is sorted in place and duplicates are kept:
        // {4, 5, 1, 2, 3, 3} becomes {1, 2, 3, 3, 4, 5}.
        int[] arr = {4, 5, 1, 2, 3, 3};
        view.quickSort(arr, 0, arr.length - 1);
        assertArrayEquals(new int[]{1, 2, 3, 3, 4, 5}, arr);
    }

    @Test
    public void monthRecordViewPagesOnlyByItsButtonsThenStopsAtTheHiddenDatePattern() {
        MonthRecordView view = new MonthRecordView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());

        Throwable thrown = assertThrows(Throwable.class, view::onFinishInflate);

        assertTrue(stoppedInDaysBetween(thrown, "RecordCalendarMonthPagerAdapter"));
        assertTrue(view.findViewById(R.id.monthNameTv) instanceof TextView);
        assertTrue(view.findViewById(R.id.weekLastBtn).hasOnClickListeners());
        assertTrue(view.findViewById(R.id.weekNextBtn).hasOnClickListeners());
        NoScrollViewPager pager = view.findViewById(R.id.weekViewPager);
        long now = SystemClock.uptimeMillis();
        MotionEvent drag = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300f, 100f, 0);
        // false means the pager never takes touches away from its children, and true below means
        // it consumes them; the page still stays at 0, so only the buttons move it.
        assertFalse(pager.onInterceptTouchEvent(drag));
        assertTrue(pager.onTouchEvent(drag));
        assertEquals(0, pager.getCurrentItem());
    }
}
