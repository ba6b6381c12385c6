/*
 * Covers the record store at three points: saving and reading a record, the database helper's sort
 * and table setup, and the JSON form of a record's actions. The first two checks assert the exact
 * exception and stack frames where the work stops, so any change in the open path shows up as a
 * changed trace. The last check round-trips one action through JsonHelper.
 */
package app.util;

import android.database.sqlite.SQLiteDatabase;

import com.ralvovan.workout.abs.buttock.model.RecordAction;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import util.JsonHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    /** The database's file name is a hidden string (DatabaseHelper's constructor): opening it fails on write and read. */
    @Test
    public void saveAndReadStopWhereTheUnnamedDatabaseOpens() {
        RecordInfo record = new RecordInfo();

        // Save and read both fail the same way, and the loop below shows that both reach the
        // database through BaseTable.getReadAbleDb, even the write.
        Throwable onSave = assertThrows(StringIndexOutOfBoundsException.class, () -> RecordUtils.INSTANCE.saveRecord(record));
        Throwable onRead = assertThrows(StringIndexOutOfBoundsException.class, () -> RecordUtils.INSTANCE.getRecord(record.getDate()));

        // One loop holds the save and read traces to the same three frames.
        for (Throwable thrown : new Throwable[]{onSave, onRead}) {
            String trace = Arrays.toString(thrown.getStackTrace());
            assertTrue(trace.contains("getDatabasePath"));
            assertTrue(trace.contains("BaseTable.getReadAbleDb"));
            assertTrue(trace.contains("RecordTable"));
        }
    }

    /**
     * The helper's quick sort orders the whole array. Its table class name is a hidden string (DatabaseHelper's
     * tables), so that class does not load: creating or upgrading the tables fails instead of passing as done.
     */
    @Test
    public void helperSortsAndTableCreationFailsWhenATableClassDoesNotLoad() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        int[] arr = {4, 5, 1, 2, 3, 3};
        // The bounds are inclusive, so the last index is length minus one; the two 3s check that
        // equal keys end up side by side.
        helper.quickSort(arr, 0, arr.length - 1);
        assertArrayEquals(new int[]{1, 2, 3, 3, 4, 5}, arr);

        // A null path gives an in-memory database, so no file is needed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        Throwable onCreate = assertThrows(RuntimeException.class, () -> helper.onCreate(db));
        Throwable onUpgrade = assertThrows(RuntimeException.class, () -> helper.onUpgrade(db, 1, 2));
        // Each cause is the ClassNotFoundException itself, wrapped one level deep in the
        // RuntimeException.
        assertTrue(onCreate.getCause() instanceof ClassNotFoundException);
        assertTrue(onUpgrade.getCause() instanceof ClassNotFoundException);
        db.close();
    }

    /** The actions column is stored as JSON and read back as a list of RecordAction. */
    @Test
    public void actionsSurviveTheJsonColumn() {
        RecordAction action = new RecordAction();
        action.setAction("action_3");
        action.setCount(12);
        action.setTime(45000L);
        ArrayList<RecordAction> actions = new ArrayList<>();
        actions.add(action);

        // fromJson takes the element class and returns an ArrayList, so the list shape survives
        // the round trip along with every field.
        ArrayList<RecordAction> back = JsonHelper.converter.fromJson(JsonHelper.converter.toJson(actions), RecordAction.class);

        assertEquals(1, back.size());
        assertEquals("action_3", back.get(0).getAction());
        assertEquals(12, back.get(0).getCount());
        assertEquals(45000L, back.get(0).getTime());
    }
}
