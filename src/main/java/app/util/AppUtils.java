/*
 * Groups stateless helpers: a minimum search for an ascending array rotated at one point, an
 * in-place builder for one row of Pascal's triangle, thin wrappers over android.util.Log, and
 * analytics calls routed to FirebaseAnalyticsHelp. The analytics wrappers catch any Exception and
 * only print its stack trace, so callers never see a failure. invokeHelperMethod reaches the same
 * helper through reflection instead of a direct call.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.axwcwxya.depend.FirebaseAnalyticsHelp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Binary search over the inclusive range start..end: a segment whose first element is below
     * its last is already sorted, so that first element is the minimum; otherwise the drop lies
     * right of mid when arr[mid] exceeds arr[start]. Trace {4,5,1,2,3}: (0,4) goes left to (0,2),
     * then right to (1,2), where the two-element case returns 1.
     */
    public int minInRange(int[] arr, int start, int end) {
        if (start == end) {
            return arr[start];
        } else if (end - start == 1) {
            return Math.min(arr[start], arr[end]);
        }
        int mid = start + (end - start) / 2;
        if (arr[start] < arr[end]) {
            return arr[start];
        } else if (arr[mid] > arr[start]) {
            return minInRange(arr, mid, end);
        }
        return minInRange(arr, start, mid);
    }

    public int findMin(int[] arr) {
        pascalRow(5);
        buildPascalRow(6);
        // The array must hold at least one element; for an empty one arr[0] is read and throws
        // ArrayIndexOutOfBoundsException.
        return minInRange(arr, 0, arr.length - 1);
    }

    public List<Integer> pascalRow(int numRows) {
        List<Integer> currentRow = new ArrayList<>();
        // A negative row index gives an empty list, and row 0 gives [1].
        if (numRows < 0) {
            return currentRow;
        }
        currentRow.add(1);
        for (int row = 1; row <= numRows; row++) {
            // Updating right to left lets each sum use the previous row's left value before it is
            // overwritten; for numRows 2 the list goes [1], [1,1], [1,2,1].
            for (int i = currentRow.size() - 2; i >= 0; i--) {
                currentRow.set(i + 1, currentRow.get(i) + currentRow.get(i + 1));
            }
            currentRow.add(1);
        }
        return currentRow;
    }

    public List<Integer> buildPascalRow(int numRows) {
        List<Integer> currentRow = new ArrayList<>();
        if (numRows < 0) {
            return currentRow;
        }
        currentRow.add(1);
        for (int row = 1; row <= numRows; row++) {
            for (int i = currentRow.size() - 2; i >= 0; i--) {
                currentRow.set(i + 1, currentRow.get(i) + currentRow.get(i + 1));
            }
            currentRow.add(1);
        }
        return currentRow;
    }

    public static void sendEvent(Context context, String event) {
        try {
            FirebaseAnalyticsHelp.logEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void sendEventWithParams(Context context, String event, Map<String, String> params) {
        try {
            FirebaseAnalyticsHelp.logEventWithParams(event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Calls a method of the analytics helper by reflection, through the context's class loader.
    public static void invokeHelperMethod(Context context, String value) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> helper = classLoader.loadClass(FirebaseAnalyticsHelp.class.getName());
            // The helper needs a public no-argument constructor, and getMethod finds only public
            // methods taking one String; any reflective failure lands in the catch below.
            Object instance = helper.getConstructor().newInstance();

            String decryptedMethodName = CipherUtil.encrypt("");
            Method method = helper.getMethod(decryptedMethodName, String.class);

            method.setAccessible(true);
            method.invoke(instance, value);
            Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
