package app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeekStripTest {

    /** The strip reads this week's records when it is made; the record store stops where its unnamed database opens. */
    @Test
    public void weekStripReadsTheWeeksRecordsAndStopsAtTheUnnamedDatabase() {
        Throwable thrown = assertThrows(StringIndexOutOfBoundsException.class, WeekCalendarAdapter::new);

        String trace = Arrays.toString(thrown.getStackTrace());
        assertTrue(trace.contains("getDatabasePath"));
        assertTrue(trace.contains("RecordTable.getInfos"));
        assertTrue(trace.contains("WeekCalendarAdapter.<init>"));
    }
}
