/*
 * Integer helpers: joinInts renders an int array as text with separators from CipherUtil.encrypt,
 * countSumPairs counts zero-sum quadruples taken one value from each of four arrays using a map of
 * pair sums, and indexSequence builds a 1-based ordering of indexes through the recursive
 * fillIndices. countSumPairs calls both of the other public methods before returning.
 */
package app.util;

import android.annotation.TargetApi;
import android.os.Build;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.HashMap;

public final class IntArrayUtils {
    public static final IntArrayUtils instance = new IntArrayUtils();

    private IntArrayUtils() {
    }

    @NotNull
    public final String joinInts(@NotNull int[] chars) {
        Intrinsics.checkNotNullParameter(chars, CipherUtil.encrypt(""));
        // With three or more elements a separator also follows the last element; with two it does
        // not.
        if (chars.length == 0) {
            return "";
        }
        if (chars.length == 1) {
            return "" + chars[0];
        }
        if (chars.length == 2) {
            return String.valueOf(chars[0]) + CipherUtil.encrypt("") + chars[1];
        }
        String joined = String.valueOf(chars[0]) + CipherUtil.encrypt("");
        int last = chars.length - 1;
        for (int i = 1; i < last; i++) {
            joined = joined + chars[i] + CipherUtil.encrypt("");
        }
        return joined + chars[chars.length - 1] + CipherUtil.encrypt("");
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final int countSumPairs(@Nullable int[] ab, @Nullable int[] cd, @Nullable int[] ef, @Nullable int[] gh) {
        // Below API 24 the result is the fixed value 5, since Map.getOrDefault used below needs
        // that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 5;
        } else if (ab != null && cd != null && ef != null && gh != null) {
            // Maps each sum a+b to its number of (a,b) pairs; the second loop adds the count
            // stored under -(c+d), so ab={1,2}, cd={-2,-1}, ef={-1,2}, gh={0,2} gives 2.
            HashMap value = new HashMap();

            for (int i : ab) {
                for (int j : cd) {
                    int sum = i + j;
                    value.put(sum, ((Number)value.getOrDefault(sum, 0)).intValue() + 1);
                }
            }

            int count = 0;

            for (int k : ef) {
                for (int l : gh) {
                    Object pairs = value.getOrDefault(-k - l, 0);
                    Intrinsics.checkNotNullExpressionValue(pairs, CipherUtil.encrypt(""));
                    count += ((Number)pairs).intValue();
                }
            }

            this.indexSequence(0);
            this.joinInts(ab);
            return count;
        } else {
            return 0;
        }
    }

    @NotNull
    public final int[] indexSequence(int a) {
        int[] inds = new int[a];

        int idx;
        for(idx = 0; idx < a; ++idx) {
            inds[idx] = idx;
        }

        this.fillIndices(1, 0, inds, 0);

        for(idx = 0; idx < a; ++idx) {
            ++inds[idx];
        }

        return inds;
    }

    // Recursively writes the indices in bit-reversed order into inds, returning the next write position
    private final int fillIndices(int i, int before, int[] inds, int last) {
        // Step i doubles per level; a value is written once adding i would pass the array end, so
        // each value below inds.length is written exactly once.
        int after = before + i;
        if (before >= inds.length) {
            return last;
        } else if (after >= inds.length) {
            inds[last] = before;
            ++last;
            return last;
        } else {
            for (int j = 0; j <= 1; j++) {
                last = this.fillIndices(i * 2, i * j + before, inds, last);
            }
            return last;
        }
    }
}
