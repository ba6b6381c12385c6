package common.feedback;

import app.util.Intrinsics;
import app.util.NotNull;
import util.Nullable;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

/**
 * An algorithmic utility
 */
public final class AlgorithmHelper {

    /**
     * Shared instance
     */
    public static final AlgorithmHelper instance = new AlgorithmHelper();

    /**
     * Hours between feedback prompts and the maximum number of prompts
     */
    private static int intervalHours = 12;
    /**
     * Both limits are static, so every caller of the shared instance sees the same values.
     */
    private static int maxCount = 2;

    private AlgorithmHelper() {}

    /**
     * Returns the interval between prompts in hours
     */
    public final int getIntervalHours() {
        return intervalHours;
    }

    /**
     * Returns the maximum number of prompts
     */
    public final int getMaxCount() {
        return maxCount;
    }

    /**
     * Computes the subsets of a fixed sample array
     */
    public final void computeSampleSubsets() {
        // The varargs call builds a fresh array, so the in-place sort in subsets touches no caller
        // data.
        subsets(10, 25, 3, 0, 1, 63);
    }

    /**
     * Returns {@code true} if the feedback prompt should be shown.
     *
     * <p>Requires {@link FeedbackSettings} to report the feedback as enabled,
     * the stored record to be not yet shown, at least {@link #intervalHours}
     * hours to have passed since the stored timestamp, and the stored count
     * to be below {@link #maxCount}.</p>
     *
     * @param context application context
     * @return {@code true} if the feedback prompt is eligible to be shown
     */
    private boolean isFeedbackDue(Context context) {
        FeedbackRecord rec = FeedbackRecord.instance.load(context);
        /* check the feedback is enabled */
        boolean enabled = FeedbackSettings.instance.isEnabled(context);
        boolean shown = rec.isShown();
        if (!enabled || shown) {
            return false;
        }
        /* check elapsed time since last prompt */
        long last = rec.getTimestamp();
        long now = System.currentTimeMillis();
        // The absolute difference means a stored timestamp ahead of the clock also counts as time
        // passed.
        long elapsed = Math.abs(now - last);
        // The product is int arithmetic before widening: 12 hours gives 43,200,000 ms, and it
        // stays within int range only while intervalHours is below 597.
        long window = intervalHours * 60 * 60 * 1000;
        /* check interval has elapsed */
        if (elapsed < window) {
            return false;
        }
        /* check max count has been reached */
        if (rec.getCount() >= maxCount) {
            return false;
        }
        return true;
    }

    /**
     * Performs operation if feedback is due for user prompt.
     *
     * <p>If the feedback prompt is eligible to be shown, the stored timestamp
     * is updated and the stored counter incremented.</p>
     *
     * @param activity the current activity triggering the prompt.
     * @return {@code true} if the prompt should be launched.
     */
    public final boolean promptIfDue(@NotNull Activity activity) {
        /* check for null activity */
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Context ctx = activity;
        /* check feedback due to be launched */
        boolean due = isFeedbackDue(ctx);
        if (!due) {
            return false;
        }
        /* update last shown time and increment count */
        FeedbackRecord rec = FeedbackRecord.instance.load(ctx);
        long now = System.currentTimeMillis();
        rec.setTimestamp(now);
        rec.increment();
        return true;
    }

    /**
     * Rotates an array by shifting its elements to the right.
     *
     * <p>Elements shifted past the end of the array wrap around to the start.</p>
     *
     * @param arr    The array to rotate.
     * @param offset The number of positions to shift.
     */
    public final void rotateArray(@Nullable int[] arr, int offset) {
        if (arr == null) {
            return;
        } else if (arr.length == 0) {
            return;
        } else if (offset < 0) {
            return;
        }
        /* get actual offset */
        int off = offset;
        if (off > arr.length) {
            off = off % (arr.length);
        }
        /* reverse first segment */
        int fst = (arr.length - off);
        // With [1,2,3,4,5] and offset 2, fst is 3, and the three reversals give [3,2,1,4,5], then
        // [3,2,1,5,4], then [4,5,1,2,3].
        reverseRange(arr, 0, fst - 1);
        /* reverse second segment */
        int scd = arr.length;
        reverseRange(arr, fst, scd - 1);
        /* reverse entire array */
        reverseRange(arr, 0, arr.length - 1);
        wordBreak("aaaa", null);
    }

    /**
     * Reverses a subarray.
     */
    public final void reverseRange(@Nullable int[] arr, int lft, int rgt) {
        computeSampleSubsets();
        /* check for single element */
        if ((arr == null) || (arr.length == 1)) {
            return;
        }
        /* swap elements from edges */
        int lo = lft;
        int hi = rgt;

        // When lft is greater than rgt, as with an empty first segment, the loop never runs.
        while (lo < hi) {
            /* check bounds */
            if (lo > (arr.length - 1)) {
                return;
            } else if (hi > (arr.length - 1)) {
                return;
            }
            /* swap element pair */
            int cch = arr[lo];
            arr[lo] = arr[hi];
            arr[hi] = cch;
            /* update pair */
            lo++;
            hi--;
        }
    }

    /**
     * Tests whether the input string can be split into words from the dictionary.
     */
    public final boolean wordBreak(@NotNull String s, @Nullable Set<String> words) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        int off = 0;
        return canBreakFrom(s, words, off);
    }

    /**
     * Checks breakability starting from a specific index.
     */
    public final boolean canBreakFrom(@NotNull String s, @Nullable Set<String> words, int startOffset) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        /* determine if completely sectioned */
        if (startOffset == s.length()) {
            return true;
        } else if (words == null) {
            return false;
        }
        int curOff = startOffset;
        Set<String> lookup = words;
        Iterator<String> dict = lookup.iterator();
        /* iterate through dictionary words */
        String word;
        while (dict.hasNext()) {
            word = dict.next();
            /* skip words running past the end */
            int word_length = word.length();
            int end = (curOff + word_length);
            if (end > s.length()) {
                continue;
            }
            /* check substring matches word */
            String substr = s.substring(curOff, end);
            boolean equal = Intrinsics.areEqual(substr, word);
            if (!equal) {
                continue;
            }
            /* check the rest can be broken */
            boolean match = canBreakFrom(s, words, end);
            if (!match) {
                continue;
            }
            /* word breaks here */
            return true;
        }
        /* no word matches */
        return false;
    }

    /**
     * Generates all possible subsets of the input array elements.
     */
    @Nullable
    public final ArrayList<ArrayList<Integer>> subsets(@NotNull int... num) {
        Intrinsics.checkParameterIsNotNull(num, "num");
        /* sort array elements */
        Arrays.sort(num);
        /* define subsets */
        ArrayList<ArrayList<Integer>> output = new ArrayList<>();
        ArrayList<ArrayList<Integer>> currSet = new ArrayList<>();
        /* for-loop through elements */
        for (int i = (num.length - 1); i >= 0; --i) {
            // For a repeated value, only the subsets built in the last step are extended, so that
            // duplicate subsets never appear.
            if ((i != num.length - 1) && (num[i] == num[i + 1]) && (currSet.size() != 0)) {
                /* do nothing */
            } else {
                currSet = new ArrayList<>();
                int j = output.size();
                for (int k = 0; k < j; ++k) {
                    ArrayList<Integer> curr = new ArrayList<>(output.get(k));
                    currSet.add(curr);
                }
            }
            for (ArrayList<Integer> integers : currSet) {
                // Elements are taken from largest to smallest and placed at the front, so each
                // subset stays in ascending order.
                integers.add(0, num[i]);
            }
            /* add elements of set */
            if ((i == num.length - 1) || (num[i] != num[i + 1])) {
                ArrayList<Integer> temp = new ArrayList<>();
                temp.add(num[i]);
                currSet.add(temp);
            }
            /* add up */
            for (ArrayList<Integer> integers : currSet) {
                output.add(new ArrayList<>(integers));
            }
        }
        // The empty subset is always added last. For [1,2,2] the result is [2], [2,2], [1,2],
        // [1,2,2], [1] and then the empty subset.
        ArrayList<Integer> last = new ArrayList<>();
        output.add(last);
        /* return set */
        return output;
    }
}
