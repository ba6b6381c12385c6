/*
 * Checks CalendarUtil's month paging: offsets from the current month, pages counted from a start
 * date, padded month grids, month lengths, and a page without padding. Offsets run from -13 to 13,
 * so every run crosses a year boundary both ways. Because results depend on the day the tests run,
 * most checks compare helpers with one another and not with fixed values.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.model.CalendarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The month arithmetic the record calendars' pages and titles rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalendarPagingTest {
    private final CalendarUtil util = CalendarUtil.INSTANCE;

    /** A page's title month and year are those of the first day that many months on, on any day of the month. */
    @Test
    public void titleMonthIsTheMonthOfTheOffsetFirstDay() {
        // Twenty-seven offsets, more than a year either side, so December to January steps occur
        // in both directions.
        for (int offset = -13; offset <= 13; offset++) {
            CalendarInfo first = util.getMonthFirstDay(offset);
            assertEquals(first.getMonth(), util.getMonthNumberOffset(offset));
            assertEquals(first.getYear(), util.getYearOfMonthOffset(offset));
        }
    }

    @Test
    public void pagesStepOneMonthFromTheStartDateAcrossTheYear() {
        // The start is the 30th, and page 0 is the first of its own month. The later pages must
        // step one month each across the year end without skipping a shorter month.
        CalendarInfo start = new CalendarInfo("2024-11-30");
        String[] firsts = {"2024-11-01", "2024-12-01", "2025-01-01", "2025-02-01"};
        for (int page = 0; page < firsts.length; page++) {
            assertEquals(firsts[page], util.getMonthFirstDay(start, page).format());
        }
        CalendarInfo today = util.getToday();
        // Page 0 from today falls in today's month, and page 1 does not.
        assertTrue(util.isSameMonthAsToday(util.getMonthFirstDay(today, 0)));
        assertFalse(util.isSameMonthAsToday(util.getMonthFirstDay(today, 1)));
    }

    /** A page's grid marks the days of its own month, whole weeks from Sunday, cut after five weeks where the month ends. */
    @Test
    public void monthGridMarksTheDaysOfTheOffsetMonth() {
        for (int offset = -13; offset <= 13; offset++) {
            CalendarInfo first = util.getMonthFirstDay(offset);
            List<CalendarInfo> days = util.getMonthGridByOffset(offset);
            int inMonth = 0;
            for (CalendarInfo day : days) {
                // The year is compared as well, because offsets of plus or minus 13 reach the same
                // month number in other years.
                boolean same = day.getMonth() == first.getMonth() && day.getYear() == first.getYear();
                assertEquals(same, day.isCurMonth());
                inMonth += same ? 1 : 0;
            }
            // Padding cells are excluded, so the in-month count must equal the month's length
            // exactly.
            assertEquals(util.getMonthLength(first.getYear(), first.getMonth()), inMonth);
            assertTrue(days.size() == 35 || days.size() == 42);
            // Index 34 is the last cell of week five, and if the next day is still in the month a
            // sixth week is needed. Example: a 31-day month starting on Saturday has six leading
            // cells, so cell 34 is day 29, day 30 is still in the month, and the grid has 42
            // cells.
            assertEquals(days.size() == 42, util.addDays(days.get(34), 1).getMonth() == first.getMonth());
        }
    }

    /** February's length is that of the date's own year. */
    @Test
    public void monthLengthTakesTheDatesYear() {
        // February has 29 days in a leap year and 28 in the year after, and December has 31.
        assertEquals(29, util.getMonthLengthOf(new CalendarInfo("2024-02-10")));
        assertEquals(28, util.getMonthLengthOf(new CalendarInfo("2023-02-10")));
        assertEquals(31, util.getMonthLengthOf(new CalendarInfo("2025-12-10")));
    }

    /** A page's cells are the days of its month only, in order, even when the start date is a 31st. */
    @Test
    public void pageCellsAreTheDaysOfThatMonth() {
        // Unlike getMonthGridByOffset, this call must return only the month's own days with no
        // padding, so one month after a January 31st start gives February's 29 cells.
        ArrayList<CalendarInfo> days = util.getMonthGridOffset(new CalendarInfo("2024-01-31"), 1);

        assertEquals(29, days.size());
        for (int i = 0; i < days.size(); i++) {
            assertEquals("2024-02-" + String.format("%02d", i + 1), days.get(i).format());
            assertTrue(days.get(i).isCurMonth());
        }
    }
}
