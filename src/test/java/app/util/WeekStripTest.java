/*
 * Checks the week strip's calendar rules and what happens when the strip is made. The week helper
 * returns seven days, Sunday first, and marks only those in the given date's month. The adapter's
 * constructor reads the week's records at once, so it fails where the record store opens its
 * database.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.model.CalendarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeekStripTest {

    /** A week is Sunday to Saturday around the date; only the days of the date's own month are marked as such. */
    @Test
    public void weekOfADateMarksTheDaysOfItsMonth() {
        // The given date is the first of its month, so the week begins in the previous month and
        // the check below covers both sides of the boundary.
        ArrayList<CalendarInfo> week = CalendarUtil.INSTANCE.getWeekOf(new CalendarInfo("2024-03-01"));

        assertEquals("2024-02-25", week.get(0).format());
        assertEquals("2024-03-02", week.get(6).format());
        for (CalendarInfo day : week) {
            // Days of the neighbouring month are unmarked, and the days of the date's own month
            // are marked.
            assertEquals(day.getMonth() == 3, day.isCurMonth());
        }
    }

    /** The strip reads this week's records when it is made; the record store stops where its unnamed database opens. */
    @Test
    public void weekStripReadsTheWeeksRecordsAndStopsAtTheUnnamedDatabase() {
        Throwable thrown = assertThrows(StringIndexOutOfBoundsException.class, WeekCalendarAdapter::new);

        String trace = Arrays.toString(thrown.getStackTrace());
        assertTrue(trace.contains("getDatabasePath"));
        assertTrue(trace.contains("RecordTable.getInfos"));
        // The three frames show the failure runs from the constructor through RecordTable.getInfos
        // down to the database path.
        assertTrue(trace.contains("WeekCalendarAdapter.<init>"));
    }
}
