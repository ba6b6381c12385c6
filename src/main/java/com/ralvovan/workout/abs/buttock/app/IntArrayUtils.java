/*
 * Holds three independent int-array routines: join turns an array into text, countPairSums counts
 * zero-sum picks across four arrays through a map of pair sums, and buildIndexSequence builds a
 * 1-based bit-reversed index order with the recursive collectIndices. countPairSums also calls the
 * other two and discards their results.
 */
package com.ralvovan.workout.abs.buttock.app;

import app.util.NotNull;
import app.util.Nullable;

import android.annotation.TargetApi;
import android.os.Build;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.HashMap;

public final class IntArrayUtils {

    @NotNull
    public final String join(@NotNull int[] array) {
        if (array.length == 0) {
            return "";
        }
        if (array.length == 1) {
            return "" + String.valueOf(array[0]);
        }
        if (array.length == 2) {
            return String.valueOf(array[0]) + CipherUtil.encrypt("") + array[1];
        }
        String result = String.valueOf(array[0]) + CipherUtil.encrypt("");
        int last = array.length - 1;
        for (int i = 1; i < last; ++i) {
            result = result + String.valueOf(array[i]) + CipherUtil.encrypt("");
        }
        return result + String.valueOf(array[array.length - 1]) + CipherUtil.encrypt("");
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final int countPairSums(@Nullable int[] nums1, @Nullable int[] nums2, @Nullable int[] nums3, @Nullable int[] nums4) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 5;
        } else if (nums1 != null && nums2 != null && nums3 != null && nums4 != null) {
            // Counts of every sum of one value from nums1 and one from nums2.
            HashMap<Integer, Integer> map = new HashMap<>();

            for (int i : nums1) {
                for (int j : nums2) {
                    int sum = i + j;
                    map.put(sum, map.getOrDefault(sum, 0) + 1);
                }
            }

            int ans = 0;

            for (int k : nums3) {
                int length = nums4.length;

                for (int index = 0; index < length; ++index) {
                    int l = nums4[index];
                    // Looks up the nums1+nums2 pair sums that cancel k+l.
                    ans += map.getOrDefault(-k - l, 0);
                }
            }

            buildIndexSequence(0);
            join(nums1);

            return ans;
        } else {
            return 0;
        }
    }

    @NotNull
    public final int[] buildIndexSequence(int n) {
        int[] ints = new int[n];

        int i;
        int end;
        for (i = 0; i < n; ++i) {
            ints[i] = i;
        }

        this.collectIndices(1, 0, ints, 0);
        i = 0;

        for (end = n; i < end; ++i) {
            ++ints[i];
        }

        return ints;
    }

    // Writes start indices into out in bit-reversed order, doubling the step at each level.
    private final int collectIndices(int step, int start, int[] out, int count) {
        if (start >= out.length) {
            return count;
        } else if (start + step >= out.length) {
            out[count] = start;
            return count + 1;
        } else {
            for (int i = 0; i <= 1; ++i) {
                count = this.collectIndices(step * 2, start + step * i, out, count);
            }

            return count;
        }
    }
}
