/*
 * Checks plain calendar, plan and settings rules without opening any screen: adding days to a
 * CalendarInfo, the default thirty-day cycle, the part and level stored in SettingsStore, and the
 * store's segment chain check. Expected values are worked out by hand from the inputs.
 */
package com.ralvovan.workout.abs.buttock.home;

import app.util.CalendarUtil;

import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the home calendar and the guide rest on, where no hidden string stops them. */
@RunWith(RobolectricTestRunner.class)
public class PlanRulesTest {

    @Test
    public void planCalendarDaysRunOnAcrossMonthAndYearEnds() {
        // Arguments map to the getters year, month, date and day; this is month 12, date 20, day
        // 7.
        CalendarInfo start = new CalendarInfo(2026, 12, 20, 7);
        // Twelve days after date 20 of month 12: 11 days end the month at 31, and one more gives
        // date 1 of month 1 of the next year. The day counter goes 7, then wraps through 1, and
        // lands on 5.
        CalendarInfo day12 = CalendarUtil.INSTANCE.addDays(start, 12);
        assertEquals(2027, day12.getYear());
        assertEquals(1, day12.getMonth());
        assertEquals(1, day12.getDate());
        assertEquals(5, day12.getDay());
        CalendarInfo day29 = CalendarUtil.INSTANCE.addDays(start, 29);
        // Twenty-nine days on is date 18 of month 1: 11 days to the month's end plus 18.
        assertEquals(18, day29.getDate());
    }

    @Test
    public void defaultPlanCycleHasThirtyDaysWithRestDays() {
        boolean[] flags = ActionResources.INSTANCE.getDayFlags();
        assertEquals(30, flags.length);
        int rest = 0;
        for (boolean flag : flags) {
            // false flags are counted as rest days.
            rest += flag ? 0 : 1;
        }
        // At least one rest day and at least one training day in the cycle.
        assertTrue(rest > 0 && rest < 30);
    }

    @Test
    public void chosenPartAndLevelReadBack() {
        SettingsStore.INSTANCE.setTrainPart(TrainPart.Body);
        // Each value is read back straight after it is set, so it only checks that the store
        // returns what it was given.
        assertEquals(TrainPart.Body, SettingsStore.INSTANCE.getTrainPart());
        SettingsStore.INSTANCE.setTrainLevel(TrainLevel.Hard);
        assertEquals(TrainLevel.Hard, SettingsStore.INSTANCE.getTrainLevel());
    }

    /** The store's chain check: each pair of neighbours needs a three-letter rule that starts with it. */
    @Test
    public void segmentsChainUpByTheirRules() {
        assertTrue(SettingsStore.instance.canChainSegments("ABC", new java.util.ArrayList<>(java.util.List.of("ABD", "BCE", "DEF"))));
        // The same two rules without DEF fail, so rules that cover only the bottom row's neighbour
        // pairs do not make the chain pass.
        assertFalse(SettingsStore.instance.canChainSegments("ABC", new java.util.ArrayList<>(java.util.List.of("ABD", "BCE"))));
    }
}
