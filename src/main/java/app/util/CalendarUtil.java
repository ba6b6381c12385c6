/*
 * Converts between java.util.Calendar and CalendarInfo values (year, 1-based month, day of month,
 * and a weekday numbered Monday=1 to Sunday=7), and builds the day lists a calendar view needs:
 * single days, weeks, month grids and runs of days. Each method starts from a fresh clone of the
 * current Calendar and moves it with set calls that rely on lenient rollover, where day 0 is the
 * last day of the previous month and month index 12 is January of the next year. It then reads the
 * fields back into new CalendarInfo objects through toCustomWeekday. Day counts come from
 * daysBetween, which formats and reparses both dates. The enabled checks use that count to index
 * the day flags from ActionResources, counting either from the calendar date stored in
 * SettingsStore or from a given start.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import common.base.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no mutable fields, and every method clones its own Calendar from the current clock, so
 * calls share no state; the private constructor leaves INSTANCE as the only instance.
 */
@SuppressWarnings("Convert2Diamond")
public final class CalendarUtil {

    private static final String TAG = CalendarUtil.class.getSimpleName();
    public static final CalendarUtil INSTANCE = new CalendarUtil();

    private CalendarUtil() {

    }

    @NotNull
    public final CalendarInfo getToday() {
        // Calendar.MONTH is 0-based, so adding 1 gives the 1-based month that CalendarInfo
        // carries; DAY_OF_WEEK (Sunday=1) goes through toCustomWeekday, so a Sunday is stored as
        // 7.
        Calendar instance = Calendar.getInstance();
        return new CalendarInfo(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH) + 1,
                instance.get(Calendar.DAY_OF_MONTH),
                toCustomWeekday(instance.get(Calendar.DAY_OF_WEEK))
        );
    }

    /**
     * Compares only year and month against getToday, so any day of the current month matches; the
     * day of month and weekday of date are ignored.
     */
    public final boolean isCurrentMonth(@NotNull CalendarInfo date) {
        Intrinsics.checkNotNullParameter(date, CipherUtil.encrypt(""));
        CalendarInfo today = getToday();
        return today.getYear() == date.getYear() && today.getMonth() == date.getMonth();
    }

    /**
     * Delegates to isCurrentMonth with no extra logic.
     */
    public final boolean isSameMonthAsToday(@NotNull CalendarInfo date) { return isCurrentMonth(date); }

    @NotNull
    public final CalendarInfo getYesterday() {
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        // On the 1st this sets day 0, which the lenient Calendar resolves to the last day of the
        // previous month, so March 1 becomes February 28 or 29, and January 1 rolls into the
        // previous year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        return new CalendarInfo(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
        );
    }

    @NotNull
    public final CalendarInfo getTomorrow() {
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        // Past the month's end the day rolls over: April 30 plus 1 is set as April 31 and read
        // back as May 1.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        return new CalendarInfo(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
        );
    }

    public final boolean isToday(@NotNull CalendarInfo calendarInfo) {
        Intrinsics.checkNotNullParameter(calendarInfo, CipherUtil.encrypt(""));
        CalendarInfo today = getToday();
        // Matches on day of month, month and year; the stored weekday plays no part.
        return today.getDate() == calendarInfo.getDate()
                && today.getMonth() == calendarInfo.getMonth()
                && today.getYear() == calendarInfo.getYear();
    }

    /**
     * month is 1-based, so Calendar.MONTH takes it as the 0-based index of the following month,
     * and day 0 of that month resolves to the last day of the requested one. In a leap year, month
     * 2 sets March and day 0 gives February 29, so 29 is returned. Month 12 rolls to January of
     * the next year and returns 31.
     */
    public final int getMonthLength(int year, int month) {
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Uses the same month-end step as getMonthLength, with the year and 1-based month taken from
     * date; its day and weekday are ignored.
     */
    public final int getMonthLengthOf(@NotNull CalendarInfo date) {
        Intrinsics.checkNotNullParameter(date, CipherUtil.encrypt(""));
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        // Day 0 of the following month is the last day of the given month
        calendar.set(Calendar.YEAR, date.getYear());
        calendar.set(Calendar.MONTH, date.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds 1 to reach the month after the target, then day 0 steps back to the target's last day.
     * Both fields are set before any read, so the current day of month does not affect the result.
     * In March with monthOffset 0, MONTH becomes April, day 0 resolves to March 31, and 31 is
     * returned.
     */
    public final int getMonthLengthOffset(int monthOffset) {
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + monthOffset + 1);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month overflow carries into the year. In November (index 10) with monthOffset 3, MONTH is
     * set to 13, which resolves to January of the next year, so that year is returned. Negative
     * offsets carry backwards the same way.
     */
    public final int getYearOfMonthOffset(int monthOffset) {
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + monthOffset);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Builds a Sunday-first grid for the month monthOffset months after start's month. It sets the
     * calendar to that month's 1st, steps back to the Sunday on or before it, and emits
     * consecutive days: 35 cells when five weeks cover the month, 42 when a sixth row is needed.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getMonthGridOf(@NotNull CalendarInfo start, int monthOffset) {
        Intrinsics.checkNotNullParameter(start, CipherUtil.encrypt(""));
        ArrayList<CalendarInfo> dates = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        calendar.set(start.getYear(), start.getMonth() - 1 + monthOffset, 1);
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int targetMonth = calendar.get(Calendar.MONTH);
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so setting day -(firstDay-1) lands
        // firstDay days before the 1st, one day short of the opening Sunday because the loop
        // advances before its first emit. For a month starting on Wednesday (4), day -3 is four
        // days before the 1st, and the first iteration moves to the Sunday three days before it.
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDay > 0 ? firstDay - 1 : 0));
        for (int i = 0; i < 42; i++) {
            // Advancing first makes cell 0 the opening Sunday; a month that starts on Sunday sets
            // day 0 above and so begins with the 1st itself.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            // After 35 cells, if the 36th day already belongs to the next month, the sixth row is
            // dropped. A 31-day month starting on Friday has 5 leading days and so needs 36 cells;
            // its 31st falls at index 35, and the loop runs on to 42.
            if (i == 35 && calendar.get(Calendar.MONTH) != targetMonth) {
                break;
            }
            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            // curMonth is false for the leading and trailing cells borrowed from neighbouring
            // months.
            day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= today);
            dates.add(day);
        }
        return dates;
    }

    /**
     * Returns the signed number of days from start to end. Both dates are formatted with
     * CalendarInfo.format and parsed with one SimpleDateFormat, and the millisecond gap is rounded
     * to whole days; an end before start gives a negative count.
     */
    public final int daysBetween(@NotNull CalendarInfo start, @NotNull CalendarInfo end) {
        try {
        Intrinsics.checkNotNullParameter(start, CipherUtil.encrypt(""));
        Intrinsics.checkNotNullParameter(end, CipherUtil.encrypt(""));
        SimpleDateFormat fmt = new SimpleDateFormat(CipherUtil.encrypt(""));
        String startText = start.format();
        Date startDate = fmt.parse(startText);
        String endText = end.format();
        Date endDate = fmt.parse(endText);
        Intrinsics.checkNotNull(startDate, CipherUtil.encrypt(""));
        Intrinsics.checkNotNull(endDate, CipherUtil.encrypt(""));
        return this.daysBetweenDates(startDate, endDate);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final int daysBetweenDates(Date start, Date end) {
        // Rounding rather than truncating absorbs days that are 23 or 25 hours long around a
        // daylight-saving shift: 23 hours is about 0.958 days and rounds to 1, where integer
        // division would give 0. 86400000 is the number of milliseconds in 24 hours.
        long diff = end.getTime() - start.getTime();
        return (int) Math.round(diff / 86400000.0);
    }

    /**
     * Returns the wait in milliseconds until the next hour:minute, at most one day ahead. Seconds
     * and milliseconds are copied from now, so the gap is a whole number of minutes.
     */
    public final long getMillisUntil(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Object clone = now.clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar target = (Calendar) clone;
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        long targetTime = target.getTimeInMillis();
        Intrinsics.checkNotNull(now, CipherUtil.encrypt(""));
        // At 10:30 with hour 9 and minute 0, diff is -1.5 hours, and adding 24 hours gives 22.5
        // hours. A target equal to now also counts as passed and yields a full day.
        long diff = targetTime - now.getTimeInMillis();
        // A time already passed today is taken as the same time tomorrow
        return diff <= 0L ? diff + 86400000 : diff;
    }

    /**
     * Checks membership by comparing format() strings, so two CalendarInfo objects count as the
     * same day when their formatted text matches, whatever their other flags; an empty list gives
     * false.
     */
    public final boolean containsCurrentDate(@NotNull ArrayList<CalendarInfo> dateList) {
        Intrinsics.checkNotNullParameter(dateList, CipherUtil.encrypt(""));
        CalendarInfo today = getToday();
        ArrayList<String> formatList = new ArrayList<>(ListUtils.getCapacity(dateList, 10));
        Iterator<CalendarInfo> iterator = dateList.iterator();
        while (iterator.hasNext()) {
            formatList.add(iterator.next().format());
        }
        return formatList.contains(today.format());
    }

    /**
     * Same steps and result as containsCurrentDate.
     */
    public final boolean containsToday(@NotNull ArrayList<CalendarInfo> dateList) {
        Intrinsics.checkNotNullParameter(dateList, CipherUtil.encrypt(""));
        CalendarInfo today = getToday();
        ArrayList<String> formatList = new ArrayList<>(ListUtils.getCapacity(dateList, 10));
        Iterator<CalendarInfo> iterator = dateList.iterator();
        while (iterator.hasNext()) {
            formatList.add(iterator.next().format());
        }
        return formatList.contains(today.format());
    }

    /**
     * Counts the days from the stored calendar date to date and uses that count as an index into
     * the day flags. An in-range index returns the inverse of its flag, and a date before the
     * stored start or past the last flag returns false. With the stored start on a Monday and date
     * on the following Wednesday, offset is 2 and the result is !flags[2].
     */
    public final boolean isDateEnabled(@NotNull CalendarInfo date) {
        try {
            Intrinsics.checkNotNullParameter(date, CipherUtil.encrypt(""));
            CalendarInfo startDate = SettingsStore.instance.getCalendarDate();
            int offset = this.daysBetween(startDate, date);
            boolean[] flags = ActionResources.INSTANCE.getDayFlags();
            if (offset >= 0 && offset <= flags.length - 1) {
                return !flags[offset];
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Works like isDateEnabled, except the offset is counted from the given startDate rather than
     * the stored one, and the end date and offset are logged before the flag lookup.
     */
    public final boolean isRangeEnabled(@NotNull CalendarInfo startDate, @NotNull CalendarInfo endDate) {
        try {
            Intrinsics.checkNotNullParameter(startDate, CipherUtil.encrypt(""));
            Intrinsics.checkNotNullParameter(endDate, CipherUtil.encrypt(""));
            int offset = this.daysBetween(startDate, endDate);
            boolean[] flags = ActionResources.INSTANCE.getDayFlags();
            Logger.log(CipherUtil.encrypt(""),
                    CipherUtil.encrypt("") + endDate.format()
                    + CipherUtil.encrypt("") + offset);
            if (offset >= 0 && offset <= flags.length - 1) {
                return !flags[offset];
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Uses the signed count, so an endDate earlier than startDate never exceeds 30; dates exactly
     * 30 days apart return false, and 31 days apart return true.
     */
    public final boolean isMoreThan30DaysApart(@NotNull CalendarInfo startDate, @NotNull CalendarInfo endDate) {
        try {
            Intrinsics.checkNotNullParameter(startDate, CipherUtil.encrypt(""));
            Intrinsics.checkNotNullParameter(endDate, CipherUtil.encrypt(""));
            return this.daysBetween(startDate, endDate) > 30;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Takes date as the start and today as the end of daysBetween and tests for a positive count.
     * The throws clause lets callers catch the ParseException that daysBetween rethrows without
     * declaring it.
     */
    public final boolean isAfterToday(@NotNull CalendarInfo date) throws ParseException {
        Intrinsics.checkNotNullParameter(date, CipherUtil.encrypt(""));
        return this.daysBetween(date, this.getToday()) > 0;
    }

    /**
     * Tests the same count, daysBetween(date, today), for a negative value; the catch only
     * rethrows, so failures pass through unchanged.
     */
    public final boolean isBeforeToday(@NotNull CalendarInfo date) {
        try {
            Intrinsics.checkNotNullParameter(date, CipherUtil.encrypt(""));
            return this.daysBetween(date, this.getToday()) < 0;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads today's year and month, then sets day 1 of the month offsetMonth away, with
     * out-of-range months rolling over the year. In November, offsetMonth 2 gives February 1 of
     * the next year, and -11 gives December 1 of the previous year.
     */
    @NotNull
    public final CalendarInfo getMonthFirstDay(int offsetMonth) {
        Calendar day = Calendar.getInstance();
        int yearAlmanac = day.get(Calendar.YEAR);
        int monthAlmanac = day.get(Calendar.MONTH);
        Object clone = day.clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar afterDate = (Calendar) clone;
        afterDate.set(yearAlmanac, monthAlmanac + offsetMonth, 1);
        return new CalendarInfo(
                afterDate.get(Calendar.YEAR),
                afterDate.get(Calendar.MONTH) + 1,
                afterDate.get(Calendar.DAY_OF_MONTH),
                toCustomWeekday(afterDate.get(Calendar.DAY_OF_WEEK))
        );
    }

    /**
     * Turns date's 1-based month back into Calendar's 0-based index before adding monthOffset.
     * Only date's year and month are used; its day is replaced by 1.
     */
    @NotNull
    public final CalendarInfo getMonthFirstDayFrom(@NotNull CalendarInfo date, int monthOffset) {
        Intrinsics.checkNotNullParameter(date, CipherUtil.encrypt(""));
        Calendar instance = Calendar.getInstance();
        int year = date.getYear();
        int month = date.getMonth();
        Object clone = instance.clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar toDate = (Calendar) clone;
        toDate.set(year, month - 1 + monthOffset, 1);
        return new CalendarInfo(
                toDate.get(Calendar.YEAR),
                toDate.get(Calendar.MONTH) + 1,
                toDate.get(Calendar.DAY_OF_MONTH),
                toCustomWeekday(toDate.get(Calendar.DAY_OF_WEEK))
        );
    }

    /**
     * Overload that delegates unchanged to getMonthFirstDayFrom.
     */
    @NotNull
    public final CalendarInfo getMonthFirstDay(@NotNull CalendarInfo date, int monthOffset) { return getMonthFirstDayFrom(date, monthOffset); }

    /**
     * Lists 100 consecutive days, beginning with the Sunday on or before the 1st of the current
     * month; curMonth marks only the days inside the current month.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getDaysAroundToday() {
        ArrayList<CalendarInfo> dates = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Uses the same back-off as the month grids, so the loop's first advance lands on the
        // opening Sunday.
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDay > 0 ? firstDay - 1 : 0));
        for (int i = 0; i < 100; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            day.setCurMonth(calendar.get(Calendar.MONTH) == currentMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= today);
            dates.add(day);
        }
        return dates;
    }

    /**
     * Returns the seven days from Sunday through Saturday of the week that contains today.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getCurrentWeek() {
        ArrayList<CalendarInfo> dates = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int targetMonth = calendar.get(Calendar.MONTH);
        int count = firstDay - 1;
        // count is today's distance from Sunday (DAY_OF_WEEK 1): on a Thursday (5) the calendar
        // moves back 4 days, and lenient rollover carries it into the previous month when needed.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - (count > 0 ? count : 0));
        for (int i = 0; i <= 6; i++) {
            // Index 0 keeps the Sunday itself and each later index advances one day, so exactly 7
            // consecutive days are emitted.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + (i == 0 ? 0 : 1));
            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            day.setCurMonth(calendar.get(Calendar.MONTH) == targetMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= today);
            dates.add(day);
        }
        return dates;
    }

    /**
     * Builds the same 35-or-42-cell Sunday-first grid, for the month monthOffset months from the
     * current one.
     */
    @NotNull
    public final List<CalendarInfo> getMonthGridByOffset(int monthOffset) {
        ArrayList<CalendarInfo> days = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        calendar.set(year, currentMonth + monthOffset, 1);
        // Reread after the set so the loop compares against the rolled month index: November plus
        // 3 becomes January (index 0), not 13.
        currentMonth = calendar.get(Calendar.MONTH);
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDay > 0 ? firstDay - 1 : 0));

        for (int i = 0; i < 42; ++i) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (i == 35 && calendar.get(Calendar.MONTH) != currentMonth) {
                break;
            }

            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    CalendarUtil.INSTANCE.toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            day.setCurMonth(calendar.get(Calendar.MONTH) == currentMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= today);
            days.add(day);
        }

        return days;
    }

    /**
     * Grid for an explicit year and 1-based month; calendarMonth is the 0-based index compared
     * with Calendar.MONTH in the loop.
     */
    @NotNull
    public final List<CalendarInfo> getMonthGrid(int year, int month) {
        int calendarMonth = month - 1;
        ArrayList<CalendarInfo> days = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        // Captured before the calendar moves, so it holds the current day of month that setFuture
        // compares each cell's day number against.
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, calendarMonth, 1);
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDay > 0 ? firstDay - 1 : 0));
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (i == 35 && calendar.get(Calendar.MONTH) != calendarMonth) break;
            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            day.setCurMonth(calendar.get(Calendar.MONTH) == calendarMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= currentDay);
            days.add(day);
        }
        return days;
    }

    /**
     * Walks the same 42-cell grid for the current month but keeps only the cells inside it, so the
     * result runs from the 1st to the last day, 28 to 31 entries.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getCurrentMonthDays() {
        ArrayList<CalendarInfo> days = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar startOfMonth = (Calendar) clone;
        int currentMonth = startOfMonth.get(Calendar.MONTH);
        int currentDay = startOfMonth.get(Calendar.DAY_OF_MONTH);
        startOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        int firstDay = startOfMonth.get(Calendar.DAY_OF_WEEK);
        startOfMonth.set(Calendar.DAY_OF_MONTH, -(firstDay > 0 ? firstDay - 1 : 0));
        for (int i = 0; i < 42; i++) {
            startOfMonth.set(Calendar.DAY_OF_MONTH, startOfMonth.get(Calendar.DAY_OF_MONTH) + 1);
            // Out-of-month cells are skipped instead of ending the loop. The grid starts at most 6
            // days before the 1st, and 6 + 31 = 37 is below 42, so no day of the month is lost.
            if (startOfMonth.get(Calendar.MONTH) == currentMonth) {
                CalendarInfo day = new CalendarInfo(
                        startOfMonth.get(Calendar.YEAR),
                        startOfMonth.get(Calendar.MONTH) + 1,
                        startOfMonth.get(Calendar.DAY_OF_MONTH),
                        toCustomWeekday(startOfMonth.get(Calendar.DAY_OF_WEEK))
                );
                day.setCurMonth(startOfMonth.get(Calendar.MONTH) == currentMonth);
                day.setFuture(startOfMonth.get(Calendar.DAY_OF_MONTH) >= currentDay);
                days.add(day);
            }
        }
        return days;
    }

    /**
     * Returns the days of the month that is offset months from monthInfo's month, built by the
     * same 42-cell walk with out-of-month cells dropped.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getMonthGridOffset(@NotNull CalendarInfo monthInfo, int offset) {
        Intrinsics.checkNotNullParameter(monthInfo, CipherUtil.encrypt(""));
        ArrayList<CalendarInfo> days = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        calendar.set(Calendar.YEAR, monthInfo.getYear());
        // Lenient set, so a month index of 12 or -1 rolls into the next or previous year when the
        // calendar is next read.
        calendar.set(Calendar.MONTH, monthInfo.getMonth() - 1 + offset);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int firstDayOffset = firstDayOfWeek > 0 ? firstDayOfWeek - 1 : 0;
        calendar.set(Calendar.DAY_OF_MONTH, -firstDayOffset);
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (calendar.get(Calendar.MONTH) == currentMonth) {
                CalendarInfo day = new CalendarInfo(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
                );
                day.setCurMonth(calendar.get(Calendar.MONTH) == currentMonth);
                day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= currentDay);
                days.add(day);
            }
        }
        return days;
    }

    /**
     * Returns the Sunday-to-Saturday week that contains monthInfo, using its stored weekday rather
     * than recomputing the weekday from the date.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getWeekOf(@NotNull CalendarInfo monthInfo) {
        Intrinsics.checkNotNullParameter(monthInfo, CipherUtil.encrypt(""));
        ArrayList<CalendarInfo> days = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        // toCalendarWeekday maps Sunday (7) to 0 and Monday to Saturday (1 to 6) to 2 to 7, so
        // offset is 0 for Sunday and -(n-1) otherwise. A Wednesday, stored as 3, becomes 4 and
        // steps back 3 days to Sunday.
        int currentDayOfWeek = toCalendarWeekday(monthInfo.getDay());
        int currentDay = monthInfo.getDate();
        int currentMonth = monthInfo.getMonth() - 1;
        int offset = -(currentDayOfWeek > 0 ? currentDayOfWeek - 1 : 0);
        calendar.set(monthInfo.getYear(), monthInfo.getMonth() - 1, monthInfo.getDate());
        // The target day date+offset is resolved within monthInfo's month and may roll back into
        // the previous month: day 2 with offset -3 becomes day -1, which is two days before the
        // 1st.
        calendar.set(Calendar.DAY_OF_MONTH, monthInfo.getDate() + offset);
        for (int i = 0; i <= 6; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + (i == 0 ? 0 : 1));
            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            day.setCurMonth(calendar.get(Calendar.MONTH) == currentMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= currentDay);
            days.add(day);
        }
        return days;
    }

    /**
     * Emits days consecutive days, advancing the calendar before each emit, so the list starts at
     * tomorrow, or at today when isFromYesterday first moves the start back a day. A days value of
     * 0 or less returns an empty list.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getDaysFromToday(int days, boolean isFromYesterday) {
        ArrayList<CalendarInfo> calendarInfoList = new ArrayList();
        Calendar calendarInitial = Calendar.getInstance();
        Object clone = calendarInitial.clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        if (isFromYesterday) {
            // On the 1st this sets day 0, which resolves to the last day of the previous month.
            calendar.set(Calendar.DAY_OF_MONTH, calendarInitial.get(Calendar.DAY_OF_MONTH) - 1);
        }

        for (int i = 0; i < days; ++i) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            CalendarInfo dayInfo = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            calendarInfoList.add(dayInfo);
        }

        return calendarInfoList;
    }

    /**
     * Returns the 1-based month number monthOffset months from now. Setting day 1 first stops a
     * late day from spilling over: on January 31 with offset 1, February 31 would roll into March,
     * while February 1 yields 2. December with offset 1 rolls to January and returns 1.
     */
    public final int getMonthNumberOffset(int monthOffset) {
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar firstDay = (Calendar) clone;
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        firstDay.set(Calendar.MONTH, firstDay.get(Calendar.MONTH) + monthOffset);
        return firstDay.get(Calendar.MONTH) + 1;
    }

    /**
     * Shifts date by days, positive or negative, with the lenient Calendar carrying across month
     * and year ends; December 30 plus 5 gives January 4 of the next year, and the weekday is
     * recomputed.
     */
    @NotNull
    public final CalendarInfo addDays(@NotNull CalendarInfo date, int days) {
        Intrinsics.checkNotNullParameter(date, CipherUtil.encrypt(""));
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar toDate = (Calendar) clone;
        toDate.set(date.getYear(), date.getMonth() - 1, date.getDate());
        toDate.set(Calendar.DAY_OF_MONTH, toDate.get(Calendar.DAY_OF_MONTH) + days);
        return new CalendarInfo(
                toDate.get(Calendar.YEAR),
                toDate.get(Calendar.MONTH) + 1,
                toDate.get(Calendar.DAY_OF_MONTH),
                toCustomWeekday(toDate.get(Calendar.DAY_OF_WEEK))
        );
    }

    /**
     * Returns the days of the month monthOffset months from now, using the 42-cell walk with
     * out-of-month cells skipped by continue, so only that month's days remain, each with curMonth
     * true.
     */
    @NotNull
    public final List<CalendarInfo> getMonthGridFiltered(int monthOffset) {
        ArrayList<CalendarInfo> days = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + monthOffset, 1);
        int calendarMonth = calendar.get(Calendar.MONTH);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_MONTH, -(firstDayOfWeek > 0 ? firstDayOfWeek - 1 : 0));
        for (int i = 0; i < 42; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            if (calendar.get(Calendar.MONTH) != calendarMonth) {
                continue;
            }
            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            day.setCurMonth(calendar.get(Calendar.MONTH) == calendarMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= currentDay);
            days.add(day);
        }
        return days;
    }

    /**
     * Walks from the 1st of the given year and 1-based month, emitting and then advancing one day,
     * so the list holds exactly that month's days.
     */
    @NotNull
    public final ArrayList<CalendarInfo> getMonthDays(int year, int month) {
        ArrayList<CalendarInfo> days = new ArrayList();
        Object clone = Calendar.getInstance().clone();
        if (clone == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
        Calendar calendar = (Calendar) clone;
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int calendarMonth = month - 1;
        calendar.set(year, calendarMonth, 1);
        for (int i = 0; i < 42; i++) {
            // The month index changes only once the day passes the month's last day, at index 28
            // to 31, so the i >= 10 guard never hides that change. For April the change first
            // shows at index 30, which ends the loop with 30 entries.
            if (i >= 10 && calendar.get(Calendar.MONTH) != calendarMonth) {
                break;
            }
            CalendarInfo day = new CalendarInfo(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    toCustomWeekday(calendar.get(Calendar.DAY_OF_WEEK))
            );
            day.setCurMonth(calendar.get(Calendar.MONTH) == calendarMonth);
            day.setFuture(calendar.get(Calendar.DAY_OF_MONTH) >= today);
            days.add(day);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
        return days;
    }

    /**
     * Converts Calendar's DAY_OF_WEEK (Sunday=1 to Saturday=7) to Monday=1 to Sunday=7: Monday 2
     * becomes 1, Saturday 7 becomes 6, and Sunday 1 becomes 0, which is replaced by 7.
     */
    private final int toCustomWeekday(int d) {
        int n = d - 1;
        return n == 0 ? 7 : n;
    }

    /**
     * Maps Monday to Saturday (1 to 6) back to 2 to 7 and Sunday (7) to 0, which getWeekOf reads
     * as zero days back to Sunday.
     */
    private final int toCalendarWeekday(int d) {
        return d == 7 ? 0 : d + 1;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable is
        // thrown unchanged; callers write throw rethrowUnchecked(...) so the compiler sees that
        // statement end the method.
        throw (T) thrown;
    }
}
