/*
 * Converts dp to pixels, reads the screen size through the window manager service, writes JSON to
 * the debug log, and resolves a platform class chosen by API level. The density and the resolved
 * class are cached in static fields on first use and shared by all later calls. A small Lomuto
 * quicksort with a fixed demo array sits beside these helpers.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;

import org.json.JSONObject;

final class DisplayUtils {
    
    static int dpToPx(Context context, float dp) {
        // Null context, zero, negative and NaN dp all give 0, since !(dp > 0) is also true for
        // NaN; density is read once and reused whatever context is passed later.
        if (context == null || !(dp > 0)) {
            return 0;
        }
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The service name comes from CipherUtil.encrypt; getMetrics fills the fresh
        // DisplayMetrics.
        WindowManager windowManager = (WindowManager) context.getSystemService(CipherUtil.encrypt(""));
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(CipherUtil.encrypt(""));
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    static void logJson(String tag, JSONObject json) {
        String jsonString = CipherUtil.encrypt("") + tag + CipherUtil.encrypt("") + json;
        if (Log.isLoggable(CipherUtil.encrypt(""), Log.DEBUG)) {
            Log.println(Log.DEBUG, CipherUtil.encrypt(""),
                    String.format(CipherUtil.encrypt(""), CipherUtil.encrypt(""), String.format(jsonString)));
        }
    }
    private static float density = 0;
    private static Class cachedClass;

    public static Class loadPlatformClass() {
        if (cachedClass == null) {
            // Above API 23 one class name is tried; at or below it a second name is tried with a
            // third as fallback. If every lookup fails the cache stays null, so the next call
            // tries again.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                cachedClass = classForName(CipherUtil.encrypt(""));
            } else {
                cachedClass = classForName(CipherUtil.encrypt(""));
                if (cachedClass == null) {
                    cachedClass = classForName(CipherUtil.encrypt(""));
                }
            }
        }
        return cachedClass;
    }

    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void runSortDemo() {
        int[] arr = {4, 5, 1, 2, 3, 3};
        quickSort(arr, 0, arr.length - 1);
        System.out.println(Arrays.toString(arr));
    }

    /**
     * Lomuto partition around arr[high]: smaller elements are swapped to the front, then the pivot
     * goes to index i. For {4,5,1,2,3,3} it yields {1,2,3,5,3,4} and returns 2.
     */
    public int partition(int[] arr, int low, int high) {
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

    public void quickSort(int[] arr, int low, int high) {
        int p = partition(arr, low, high);

        // Recursion runs only on sides holding two or more elements; the first call needs a
        // non-empty array.
        if (p - 1 > low) {
            quickSort(arr, low, p - 1);
        }
        if (p + 1 < high) {
            quickSort(arr, p + 1, high);
        }
    }
}
