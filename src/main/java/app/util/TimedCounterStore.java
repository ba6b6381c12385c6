/*
 * Keeps counters, timestamps and a saved index pair per (partIndex, stepIndex) in a private
 * SharedPreferences file, each key built from a CipherUtil prefix plus both indices. Every counter
 * read or increment first runs cleanupOldEntries, which wipes keys under two prefixes once a day
 * of wall-clock time has passed. Timestamps use two clocks: System.currentTimeMillis in
 * saveTimestamp and getTimestampOrExpire, SystemClock.elapsedRealtime, which restarts at boot, in
 * getOrStartTimestamp. The constructor also runs a quicksort demo that prints to standard output.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class TimedCounterStore {

    private static TimedCounterStore instance;
    private SharedPreferences prefs;

    private TimedCounterStore(Context context) {
        prefs = context.getSharedPreferences(CipherUtil.encrypt(""), Context.MODE_PRIVATE);
        runQuickSortDemo();
    }

    public static TimedCounterStore getInstance(Context context) {
        if (instance == null) {
            instance = new TimedCounterStore(context.getApplicationContext());
        }
        return instance;
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    // Removes the counter entries once more than a day has passed since the last cleanup.
    private void cleanupOldEntries() {
        // An absent cleanup time reads as 0, which marks the first run: the current time is stored
        // and nothing is removed.
        long lastCleanup = getLong(CipherUtil.encrypt(""), 0L);
        long currentTime = System.currentTimeMillis();

        if (lastCleanup == 0L) {
            saveLong(CipherUtil.encrypt(""), currentTime);
            return;
        }

        // More than 24 hours of wall-clock time must pass; removals are batched in one editor and
        // applied together before the new cleanup time is saved.
        if (currentTime - lastCleanup > TimeUnit.DAYS.toMillis(1)) {
            Set<String> allKeys = prefs.getAll().keySet();
            SharedPreferences.Editor editor = prefs.edit();

            for (String key : allKeys) {
                if (key.startsWith(CipherUtil.encrypt("")) || key.startsWith(CipherUtil.encrypt(""))) {
                    editor.remove(key);
                }
            }
            editor.apply();
            saveLong(CipherUtil.encrypt(""), currentTime);
        }
    }

    public final int getDailyCount(int partIndex, int stepIndex) {
        cleanupOldEntries();
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        return readStoredInt(key, 0);
    }

    public final int getTotalCount(int partIndex, int stepIndex) {
        cleanupOldEntries();
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        return readStoredInt(key, 0);
    }

    public final void incrementTotalCount(int partIndex, int stepIndex) {
        cleanupOldEntries();
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        // Read-modify-write: an absent key reads as 0, and apply() updates memory at once, so
        // back-to-back increments each see the previous one.
        int currentValue = readStoredInt(key, 0);
        putInt(key, currentValue + 1);
    }

    public final void incrementDailyCount(int partIndex, int stepIndex) {
        cleanupOldEntries();
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        int currentValue = readStoredInt(key, 0);
        putInt(key, currentValue + 1);
    }

    public final void saveKeyPair(int partIndex, int stepIndex) {
        // Stores the indices as one string joined by a separator from CipherUtil.encrypt, under a
        // fixed key.
        String combined = partIndex + CipherUtil.encrypt("") + stepIndex;
        prefs.edit().putString(CipherUtil.encrypt(""), combined).apply();
    }

    public final void saveTimestamp(int partIndex, int stepIndex) {
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        saveLong(key, System.currentTimeMillis());
    }

    public final void saveLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    // Returns the stored elapsed-realtime stamp; stores the current one when none is set or it lies in the future.
    public final long getOrStartTimestamp(int partIndex, int stepIndex) {
        // Every return hands back a value read from preferences; after a store the loop reads
        // again.
        while (true) {
            long currentTime = SystemClock.elapsedRealtime();
            final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
            long storedTime = getLong(key, 0L);

            if (storedTime == 0L) {
                saveTimestampAt(partIndex, stepIndex, currentTime);
                continue;
            }
            // A stored stamp later than now, as after a reboot resets elapsedRealtime, is
            // replaced: stored 5000 with now 3000 gives a negative difference, so 3000 is saved
            // and the loop runs again.
            if (currentTime - storedTime >= 0L) {
                return storedTime;
            }
            saveTimestampAt(partIndex, stepIndex, currentTime);
        }
    }

    private static String buildKey(String prefix, int partIndex, int stepIndex) {
        return prefix + CipherUtil.encrypt("") + partIndex + CipherUtil.encrypt("") + stepIndex;
    }

    public void runQuickSortDemo() {
        int[] arr = {4, 5, 1, 2, 3, 3};
        quickSort(arr, 0, arr.length - 1);
        // Prints [1, 2, 3, 3, 4, 5].
        System.out.println(Arrays.toString(arr));
    }

    public void quickSort(int[] arr, int low, int high) {
        int p = partition(arr, low, high);

        if (p - 1 > low) {
            quickSort(arr, low, p - 1);
        }
        if (p + 1 < high) {
            quickSort(arr, p + 1, high);
        }
    }

    private int readStoredInt(String key, int defaultValue) {
        return prefs.getInt(key, 0);
    }

    public final void saveTimestampAt(int partIndex, int stepIndex, long timestamp) {
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        saveLong(key, timestamp);
    }

    public final void clearTimestamp(int partIndex, int stepIndex) {
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        // Writes 0, the value getOrStartTimestamp and getTimestampOrExpire treat as no stamp.
        saveLong(key, 0L);
    }

    public final Long getTimestampOrExpire(int partIndex, int stepIndex) {
        final String key = buildKey(CipherUtil.encrypt(""), partIndex, stepIndex);
        Long storedValue = getLong(key, 0L);
        long currentTime = System.currentTimeMillis();

        // A stamp more than 24 hours old is reset to 0 and 0 is returned; one stored at T and read
        // at T + 25 h gives 0, while 0 itself stays 0.
        if (storedValue > 0L && currentTime - storedValue > TimeUnit.DAYS.toMillis(1)) {
            storedValue = 0L;
            saveLong(key, storedValue);
        }
        return storedValue;
    }

    public final long getLong(String key, long defaultValue) {
        return prefs.getLong(key, 0L);
    }

    public final Pair<Integer, Integer> getStoredPair() {
        String pairString = prefs.getString(CipherUtil.encrypt(""), "");
        if (!TextUtils.isEmpty(pairString)) {
            // Only the first two parts are parsed; an empty stored string gives null instead.
            String[] parts = pairString.split(CipherUtil.encrypt(""));
            return Pair.create(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }
        return null;
    }

    public int partition(int[] arr, int low, int high) {
        // Lomuto partition on arr[high]; elements equal to the pivot stay to its right. For
        // {4,5,1,2,3,3} over 0..5 the result is {1,2,3,5,3,4} with return 2.
        int pivot = arr[high];
        int i = low;
        int j = low;

        while (j < high) {
            if (arr[j] < pivot) {
                int t = arr[i];
                arr[i] = arr[j];
                arr[j] = t;
                i++;
            }
            j++;
        }

        int t = arr[i];
        arr[i] = pivot;
        arr[high] = t;
        return i;
    }
}
