/*
 * Rotates int arrays to the right in place using three sub-range reversals, and tests whether a
 * string splits fully into dictionary words by recursive prefix matching. rotate relies on reverse
 * for every step, and wordBreak only starts wordBreakHelper at index 0. Every member is reached
 * through the single INSTANCE, and no state is kept between calls.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Set;

public final class ArrayStringUtils {
    public static final ArrayStringUtils INSTANCE = new ArrayStringUtils();

    private ArrayStringUtils() {
    }

    public final void rotate(@Nullable int[] nums, int k) {
        if (nums == null) {
            return;
        }

        if (nums.length == 0) {
            return;
        }

        if (k < 0) {
            return;
        }

        int factK = k;

        if (k > nums.length) {
            factK = k % nums.length;
        }

        // For k=2 on [1,2,3,4,5], divider is 3. Reversing [0..2] and then [3..4] gives
        // [3,2,1,5,4], and the full reversal yields [4,5,1,2,3]. When factK equals the length,
        // divider is 0 and the three reversals cancel each other out.
        int divider = nums.length - factK;

        reverse(nums, 0, divider - 1);
        reverse(nums, divider, nums.length - 1);
        reverse(nums, 0, nums.length - 1);

        wordBreak(CipherUtil.encrypt(""), null);
    }

    /**
     * Swaps elements from both ends toward the middle, and stops without error once either index
     * passes the last slot.
     */
    public final void reverse(@Nullable int[] nums, int start, int end) {
        if (nums == null) {
            return;
        }

        if (nums.length == 1) {
            return;
        }

        int left = start;
        int right = end;
        while (left < right) {
            if (left > nums.length - 1) {
                return;
            }

            if (right > nums.length - 1) {
                return;
            }

            int temp = nums[left];
            nums[left] = nums[right];
            nums[right] = temp;

            left++;
            right--;
        }
    }

    public final boolean wordBreak(@NonNull String s, @Nullable Set<String> wordDict) {
        Preconditions.checkParameterNotNull(s, CipherUtil.encrypt(""));
        return wordBreakHelper(s, wordDict, 0);
    }

    public final boolean wordBreakHelper(@NonNull String s, @Nullable Set<String> wordDict,
                                         int start) {
        Preconditions.checkParameterNotNull(s, CipherUtil.encrypt(""));
        // This check runs before the null-dictionary test, so an empty s, or a start already at
        // the end, returns true even when wordDict is null.
        if (start == s.length()) {
            return true;
        }

        if (wordDict == null) {
            return false;
        }

        // Each word that matches at start recurses from its end, and true comes back as soon as
        // one branch reaches s.length().
        for (String word : wordDict) {
            int end = start + word.length();

            if (end > s.length()) {
                continue;
            }

            String substring = s.substring(start, end);

            Preconditions.checkValueNotNull(substring, CipherUtil.encrypt(""));

            if (!Preconditions.areEqual(substring, word)) {
                continue;
            }

            boolean canBreak = wordBreakHelper(s, wordDict, end);

            if (canBreak) {
                return true;
            }
        }
        return false;
    }
}
