/*
 * Shows a fixed layout and holds two standalone routines. One lists each 10-letter substring of an
 * A/C/G/T string that occurs more than once, tracking substrings as rolling 20-bit keys. The other
 * returns the largest sum of non-adjacent array entries. findRepeatedDnaSequences runs both and
 * discards their results.
 */
package com.ralvovan.workout.abs.buttock.activity;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.Nullable;

import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/sxxvtmghczlqzau;",
        "Lcommon/base/BaseActivity;", "()V", "findRepeatedDnaSequences", "", "s", "", "findRepeatedDnaSequences2",
        "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "rob", "", "nums", "", "app_release"}, k = 1, mv = {1, 1, 15})
public final class RepeatedDnaActivity extends BaseActivity {
    private HashMap<Integer, View> viewCache;

    public final void findRepeatedDnaSequences(@NotNull String s) {
        Intrinsics.checkParameterIsNotNull(s, CipherUtil.encrypt(""));
        findRepeatedDnaSequences2(s);
        rob(1, 2, 3, 4, 5, 6, 12);
    }

    @NotNull
    public final ArrayList<String> findRepeatedDnaSequences2(@Nullable String s) {
        ArrayList<String> result = new ArrayList<>();
        if (s == null) {
            return result;
        }
        if (s.length() < 10) {
            return result;
        }
        HashMap<Character, Integer> map = new HashMap<>();
        map.put('A', 0b00);
        map.put('C', 0b01);
        map.put('G', 0b10);
        map.put('T', 0b11);
        // active holds every 10-letter key seen so far, and mast holds keys already added to
        // result, so each repeated sequence is reported once however often it recurs.
        HashSet<Integer> mast = new HashSet<>();
        HashSet<Integer> active = new HashSet<>();
        int start = 0;
        for (int end = 0, length = s.length(); end < length; end++) {
            // Any letter outside A, C, G and T returns an empty list at once, dropping repeats
            // already found.
            if (map.get(s.charAt(end)) == null) {
                return new ArrayList<>();
            }
            // Shifting left two bits and adding the letter's code appends that letter to the key,
            // so the low bits encode the most recent letters.
            start = start << 2;
            Integer index = map.get(s.charAt(end));
            if (index == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(index, CipherUtil.encrypt(""));
            start += index;
            if (end >= 9) {
                // From the tenth letter on, masking to 20 bits keeps only the last 10 letters at
                // two bits each. For twelve A's the key is 0 at end 9, 10 and 11, and only end 10
                // adds "AAAAAAAAAA".
                start = start & ((1 << 20) - 1);
                if (active.contains(start) && !mast.contains(start)) {
                    String res = s.substring(end - 9, end + 1);
                    Intrinsics.checkExpressionValueIsNotNull(res, CipherUtil.encrypt(""));
                    result.add(res);
                    mast.add(start);
                }
                active.add(start);
            }
        }
        return result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_calendar_bottom);
    }

    public final int rob(@NotNull int... nums) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.encrypt(""));
        if (nums.length == 0) {
            return 0;
        }
        if (nums.length == 1) {
            return nums[0];
        }
        int[] dp = new int[nums.length];
        // dp[i] is the best sum from entries 0..i with no two adjacent ones taken: either skip
        // nums[i] or add it to dp[i-2]. For 2, 7, 9, 3, 1, dp becomes 2, 7, 11, 11, 12, giving 12.
        dp[0] = nums[0];
        dp[1] = Math.max(nums[0], nums[1]);
        for (int i = 2, length = nums.length; i < length; i++) {
            dp[i] = Math.max(dp[i - 2] + nums[i], dp[i - 1]);
        }
        return dp[nums.length - 1];
    }

    // Looks up a view once and caches it by id.
    @Override
    public View findCachedViewById(int id) {
        // The map is created on the first lookup, and a found view is then served from it until
        // clearFindViewByIdCache empties it.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap<Integer, View> map = viewCache;
        if (map != null) {
            map.clear();
        }
    }
}
