/*
 * An Android activity that shows one layout and also holds small string and number routines. Case
 * permutations of a string are built two ways: one fills a shared buffer recursively, the other
 * walks bitmasks over the letter positions. The digit count checks each number from 1 to N digit
 * by digit, then calls both permutation routines on N's decimal text and discards their lists.
 * Views looked up by id are kept in a map that is created on first use.
 */
package com.ralvovan.workout.abs.buttock.activity.base;

import runtime.NullChecks;
import app.util.Metadata;
import runtime.NeverNull;
import runtime.MayBeNull;

import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/base/tklqqwylwvixcd;",
        "Lcommon/base/BaseActivity;", "()V", "backtrack", "", "arr", "", "res", "", "", "cur", "i", "",
        "letterCasePermutation", "Ljava/util/ArrayList;", "S", "letterCasePermutation2", "onCreate",
        "savedInstanceState", "Landroid/os/Bundle;", "rotatedDigits", "N", "app_release"}, k = 1, mv = {1, 1, 15})
public final class LetterCasePermutationActivity extends BaseActivity {
    private HashMap viewCache;
    
    @NeverNull()
    public final ArrayList<java.lang.String> letterCasePermutation(@NeverNull()
    java.lang.String s) {
        NullChecks.checkParameterNotNull(s, CipherUtil.decrypt(""));
        ArrayList<java.lang.String> res = new ArrayList<>();
        char[] arr = s.toCharArray();
        NullChecks.checkValueNotNull(arr, CipherUtil.decrypt(""));
        // The scratch buffer has the input's length; backtrack writes index i before recursing to
        // i + 1, so every slot is set before a string is emitted.
        backtrack(arr, res, new char[s.length()], 0);
        return res;
    }
    
    // Fills cur position by position; every letter branches into its lower- and upper-case form.
    private final void backtrack(char[] arr, java.util.List<java.lang.String> res, char[] cur, int i) {
        if (i == arr.length) {
            // The String constructor copies cur, so the later overwrites of the shared buffer do
            // not change strings already stored in res.
            res.add(new java.lang.String(cur));
            return;
        }
        if (Character.isDigit(arr[i])) {
            cur[i] = arr[i];
            backtrack(arr, res, cur, i + 1);
        } else {
            // Lower case is tried first, so "a1b" yields a1b, a1B, A1b, A1B in that order.
            cur[i] = Character.toLowerCase(arr[i]);
            int next = i + 1;
            backtrack(arr, res, cur, next);
            cur[i] = Character.toUpperCase(arr[i]);
            backtrack(arr, res, cur, next);
        }
    }
    
    // Counts the numbers in 1..N that contain no 3, 4 or 7 and at least one of 2, 5, 6 or 9.
    public final int rotatedDigits(int N) {
        int count = 0;
        // For N below 1 the loop is skipped and the count stays 0, but both permutation calls
        // below still run.
        if (1 <= N) {
            int number = 1;
            count = 0;
            while (true) {
                int rest = number;
                int changes = 0;
                // The loop ends with rest at 0 only if it ran through every digit without the
                // break.
                for (; rest > 0; rest /= 10) {
                    int digit = rest % 10;
                    if (digit == 3 || digit == 4 || digit == 7) {
                        break;
                    }
                    if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                        changes = 1;
                    }
                }
                // For N = 10 the count is 4, from 2, 5, 6 and 9; the number 10 only has digits 0
                // and 1, so changes stays 0.
                if (rest == 0 && changes != 0) {
                    count++;
                }
                // The loop exits after checking N itself, so the range is inclusive.
                if (number == N) {
                    break;
                }
                number++;
            }
        }
        letterCasePermutation(java.lang.String.valueOf(N));
        letterCasePermutation2(java.lang.String.valueOf(N));
        return count;
    }
    
    @Override()
    protected void onCreate(@MayBeNull()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_custom);
    }
    
    // Each bit of mask selects upper case for the letter at the same index in letterPositions.
    @NeverNull()
    public final ArrayList<java.lang.String> letterCasePermutation2(@NeverNull()
    java.lang.String s) {
        NullChecks.checkParameterNotNull(s, CipherUtil.decrypt(""));
        ArrayList<java.lang.String> res = new ArrayList<>();
        char[] arr = s.toCharArray();
        NullChecks.checkValueNotNull(arr, CipherUtil.decrypt(""));
        char[] cur = new char[arr.length];
        ArrayList letterPositions = new ArrayList<>();
        int length = arr.length;
        int letterCount = 0;
        // Non-letters are copied into cur once, here, and are never written again by the mask
        // loop.
        for (int index = 0; index < length; index++) {
            if (Character.isLetter(arr[index])) {
                letterCount++;
                letterPositions.add(Integer.valueOf(index));
            } else {
                cur[index] = arr[index];
            }
        }
        // Each letter doubles the count: two letters give 4 masks, 0 to 3.
        int combinations = 1 << letterCount;
        for (int mask = 0; mask < combinations; mask++) {
            for (int bit = 0; bit < letterCount; bit++) {
                Object position = letterPositions.get(bit);
                NullChecks.checkValueNotNull(position, CipherUtil.decrypt(""));
                int intValue = ((Number) position).intValue();
                // For "a1b" the positions are [0, 2], so mask 1 gives A1b and mask 2 gives a1B.
                // The order is a1b, A1b, a1B, A1B.
                if ((1 << bit & mask) > 0) {
                    cur[intValue] = Character.toUpperCase(arr[intValue]);
                } else {
                    cur[intValue] = Character.toLowerCase(arr[intValue]);
                }
            }
            res.add(new java.lang.String(cur));
        }
        return res;
    }
    
    @Override()
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The boxed id is the map key.
        View view = (View) viewCache.get(id);
        // A null result from findViewById is stored too, so that id is looked up again on the next
        // call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @Override()
    public void clearViewCache() {
        // The map is only emptied, not removed, so findCachedView keeps using it after a clear.
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }
}
