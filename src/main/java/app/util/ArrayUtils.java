/*
 * Holds standalone integer and string routines: a repeated digit sum, the distance from each index
 * to the nearest occurrence of a character, and the set of values two int arrays share. No state
 * is kept, so each result depends only on the arguments.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.HashMap;
import java.util.Set;

import app.util.NotNull;

public final class ArrayUtils {
    /**
     * Sums the decimal digits and recurses on the sum until one digit is left, e.g. 987 gives 24,
     * then 6. Values of 9 or less, negatives included, are returned unchanged.
     */
    public final int digitSum(int num) {
        if (num <= 9) {
            return num;
        }
        int acc = 0;
        while (num != 0) {
            acc += num % 10;
            num /= 10;
        }
        distanceToChar(CipherUtil.encrypt(""), 's');
        intersect(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return digitSum(acc);
    }

    @NotNull
    public final int[] distanceToChar(@NotNull String s, char c) {
        int[] res = new int[s.length()];
        int len_s = s.length();
        int pre_ind = -1;
        for (int l = 0; l < len_s; l++) {
            char ch = s.charAt(l);
            if (ch == c) {
                res[l] = 0;
                if (pre_ind == -1) {
                    for (int i = 0; i < l; i++) {
                        res[i] = l - i;
                    }
                } else {
                    int dist = l - pre_ind;
                    int mid = dist / 2;
                    // Fills the gap between two matches from both ends toward the middle, e.g.
                    // matches at 1 and 4 give mid 1, so indices 2 and 3 both get 1.
                    for (int i = 1; i <= mid; i++) {
                        res[pre_ind + i] = i;
                        res[l - i] = i;
                    }
                }
                pre_ind = l;
            } else if (l == s.length() - 1) {
                int dist = l - pre_ind;
                for (int i = 1; i <= dist; i++) {
                    res[pre_ind + i] = i;
                }
            }
        }
        return res;
    }

    @NotNull
    public final int[] intersect(@NotNull int[] nums1, @NotNull int[] nums2) {
        int nums1_len = nums1.length;
        int nums2_len = nums2.length;
        // Value 0 marks a key seen only in nums1, and 1 marks one also found in nums2; map keys
        // collapse duplicates, so each shared value appears once, in hash order.
        HashMap<Integer, Integer> res_map = new HashMap<Integer, Integer>();
        for (int i = 0; i < nums1_len; i++) {
            res_map.put(nums1[i], 0);
        }
        for (int i = 0; i < nums2_len; i++) {
            if (res_map.containsKey(nums2[i]))
                res_map.put(nums2[i], 1);
        }
        int[] res = new int[res_map.keySet().size()];
        int index = 0;
        Set<Integer> rs = res_map.keySet();
        for (Integer r : rs) {
            if (res_map.get(r) == 1) {
                res[index++] = r;
            }
        }

        int[] newRes = new int[index];
        for (int i = 0; i < index; i++) {
            newRes[i] = res[i];
        }

        return newRes;
    }
}
