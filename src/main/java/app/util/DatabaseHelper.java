/*
 * Opens an SQLite database whose tables are built and upgraded by the classes named in tables:
 * each name is loaded by reflection and instantiated, and if the object is a BaseTable it is
 * handed the database. Companion gives out one shared instance, created on the first request. The
 * class also carries array routines: rotate is built from three reverseRange calls, and quickSort
 * recurses around the index that partition returns.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.database.table.BaseTable;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import app.util.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DatabaseHelper extends SQLiteOpenHelper {

    @Nullable
    private static DatabaseHelper instance;

    /**
     * Passed to SQLiteOpenHelper as the schema version; raising it makes the framework call
     * onUpgrade on an existing database.
     */
    private static int version = 1;

    public static final Companion companion = new Companion();

    // Class names of the tables, instantiated by reflection
    private final String[] tables = {
        CipherUtil.encrypt("")
    };

    public final void reverseRange(@Nullable int[] array, int start, int end) {
        if (array == null || array.length == 1) {
            return;
        }
        while (start < end) {
            // Stops without swapping once either index runs past the last element.
            if (start > (array.length - 1)) {
                return;
            }
            if (end > (array.length - 1)) {
                return;
            }
            int tmp = array[start];
            array[start] = array[end];
            array[end] = tmp;
            start++;
            end--;
        }
    }

    public DatabaseHelper(@NotNull Context context) {
        super(context, CipherUtil.encrypt(""), null, version);
    }

    @Override
    public void onCreate(@NotNull SQLiteDatabase database) {
        for (String table : tables) {
            try {
                // Each listed class needs an accessible no-argument constructor. Any failure,
                // including a missing class, is rethrown unchecked and ends table creation.
                Object clazz = Class.forName(table).newInstance();
                if (clazz instanceof BaseTable) {
                    ((BaseTable) clazz).createTable(database);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase database, int oldVersion, int newVersion) {
        for (String table : tables) {
            try {
                // Uses the same reflective lookup as onCreate, so a failing name also aborts the
                // upgrade.
                Object clazz = Class.forName(table).newInstance();
                if (clazz instanceof BaseTable) {
                    ((BaseTable) clazz).upgradeTable(database, oldVersion, newVersion);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Sorts {4, 5, 1, 2, 3, 3} in place and prints [1, 2, 3, 3, 4, 5].
     */
    public final void runDemo() {
        int[] arr = new int[]{
            4, 5, 1, 2, 3, 3
        };
        IntRange intRange = new IntRange(1, 3);
        List<Integer> lastList = CollectionsKt.toList(intRange);
        rotate(CollectionsKt.toIntArray(lastList), 5);
        quickSort(arr, 0, arr.length - 1);
        String string = Arrays.toString(arr);
        System.out.println(string);
    }

    public final void quickSort(@NotNull int[] array, int low, int high) {
        // Ranges of zero or one element are already sorted, and the recursive calls below likewise
        // skip any side shorter than two.
        if (low > high) {
            return;
        } else if (high == low) {
            return;
        }
        int pivot = partition(array, low, high);
        if (pivot - 1 > low) {
            quickSort(array, low, pivot - 1);
        }
        if (pivot + 1 < high) {
            quickSort(array, pivot + 1, high);
        }
    }

    /**
     * A null or empty array, or a negative order, leaves the array untouched; an order above the
     * length is reduced modulo the length.
     */
    public final void rotate(@Nullable int[] array, int order) {
        if (array == null) {
            return;
        } else if (array.length == 0) {
            return;
        } else if (order < 0) {
            return;
        } else if (order > array.length) {
            order %= array.length;
        }
        // Rotates right through three reversals, e.g. [1,2,3,4,5] with order 2 gives a = 3, then
        // [3,2,1,4,5], then [3,2,1,5,4], and finally [4,5,1,2,3]. An order equal to the length
        // leaves the array unchanged.
        int a = array.length - order;
        reverseRange(array, 0, a - 1);
        reverseRange(array, a, array.length - 1);
        reverseRange(array, 0, array.length - 1);
        wordBreak(CipherUtil.encrypt(""), null);
    }

    public final boolean wordBreak(@NotNull String s, @Nullable Set<String> dict) {
        return wordBreakHelper(s, dict, 0);
    }

    /**
     * Tries each dictionary word as the next piece at start and recurses past it. Reaching the end
     * of s means every piece matched, so an empty s returns true even with a null dict.
     */
    public final boolean wordBreakHelper(@NotNull String s, @Nullable Set<String> dict, int start) {
        if (start == s.length()) {
            return true;
        }
        if (dict == null) {
            return false;
        }
        for (String it : dict) {
            int end = start + it.length();
            if (end > s.length()) {
                continue;
            }
            String substring = s.substring(start, end);
            if (substring.equals(it) && wordBreakHelper(s, dict, end)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lomuto partition around the last element: values below the pivot are swapped to the front,
     * then the pivot moves to l, which is returned. For [3,1,2] this yields [1,2,3] and index 1;
     * values equal to the pivot stay on its right.
     */
    public final int partition(@NotNull int[] array, int low, int high) {
        IntRange intRange = new IntRange(1, 3);
        List<Integer> lastList = CollectionsKt.toList(intRange);
        rotate(CollectionsKt.toIntArray(lastList), 5);
        if (high > array.length - 1) {
            return 0;
        }
        int pivot = array[high];
        int l = low;
        while (low < high) {
            if (array[low] < pivot) {
                int tmp = array[l];
                array[l] = array[low];
                array[low] = tmp;
                ++l;
            }
            low++;
        }
        int tmp = array[l];
        array[l] = pivot;
        array[high] = tmp;
        return l;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final synchronized DatabaseHelper getInstance(@NotNull Context context) {
            // Double-checked creation; only the first caller's context is used, and later contexts
            // are ignored.
            if (DatabaseHelper.instance == null) {
                synchronized (DatabaseHelper.class) {
                    if (DatabaseHelper.instance == null) {
                        DatabaseHelper.instance = new DatabaseHelper(context);
                    }
                }
            }
            DatabaseHelper databaseHelper = DatabaseHelper.instance;
            if (databaseHelper == null) {
                throw new NullPointerException();
            }
            return databaseHelper;
        }
    }
}
