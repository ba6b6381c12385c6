/*
 * Shows a fixed layout and holds two standalone routines: an in-place rotation of an int array to
 * the right by three reversals, and a backtracking test of whether a string splits entirely into
 * words from a set. rotateArray also calls wordBreak at its end and ignores the result.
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

import java.util.HashMap;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/iashgndymsxdd;",
        "Lcommon/base/BaseActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "reverse",
        "arr", "", "left", "", "right", "rotate", "order", "wordBreak", "", "s", "", "dict", "", "wordBreakHelper",
        "start", "app_release"}, k = 1, mv = {1, 1, 15})
public final class WordBreakActivity extends BaseActivity {
    private HashMap<Integer, View> viewCache;

    public final void rotateArray(@Nullable int[] arr, int order) {
        if (arr == null) {
            return;
        }
        if (arr.length == 0) {
            return;
        }
        // A negative shift leaves the array as it is. A shift above the length is reduced modulo
        // the length, and a shift equal to the length leaves the array unchanged after the
        // reversals.
        if (order < 0) {
            return;
        }
        if (order > arr.length) {
            order = order % arr.length;
        }
        // Reversing the first right entries, then the rest, then the whole array moves the last
        // order entries to the front. For example, [1,2,3,4,5] with order 2 becomes [3,2,1,5,4],
        // then [4,5,1,2,3].
        int right = arr.length - order;
        reverseArray(arr, 0, right - 1);
        reverseArray(arr, right, arr.length - 1);
        reverseArray(arr, 0, arr.length - 1);

        wordBreak(CipherUtil.encrypt(""), null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_finish);
    }

    public final void reverseArray(@Nullable int[] arr, int left, int right) {
        if (arr == null) {
            return;
        }
        if (arr.length == 1) {
            return;
        }
        // Pairs are swapped moving inward. If either index passes the end, the loop stops silently
        // and keeps any swaps already done.
        while (left < right) {
            if (left > arr.length - 1) {
                return;
            }
            if (right > arr.length - 1) {
                return;
            }
            int temp = arr[left];
            arr[left] = arr[right];
            arr[right] = temp;

            left++;
            right--;
        }
    }

    public final boolean wordBreak(@NotNull String s, @Nullable Set<String> dict) {
        Intrinsics.checkParameterIsNotNull(s, CipherUtil.encrypt(""));
        return wordBreakHelper(s, dict, 0);
    }

    public final boolean wordBreakHelper(@NotNull String s, @Nullable Set<String> dict, int start) {
        Intrinsics.checkParameterIsNotNull(s, CipherUtil.encrypt(""));
        // Reaching the end of s means every character was matched by a word, so the split
        // succeeds. A null set fails at any other position.
        if (start == s.length()) {
            return true;
        }
        if (dict == null) {
            return false;
        }
        // Each word that matches at start is tried, recursing from its end and backtracking on
        // failure with nothing memoised. For "applepen" with {apple, pen}, apple reaches 5, pen
        // reaches 8, and the result is true.
        for (String word : dict) {
            int end = start + word.length();
            if (end > s.length()) {
                continue;
            }
            String substring = s.substring(start, end);
            Intrinsics.checkExpressionValueIsNotNull(substring, CipherUtil.encrypt(""));
            if (Intrinsics.areEqual(substring, word) && wordBreakHelper(s, dict, end)) {
                return true;
            }
        }
        return false;
    }

    // Looks up a view once and caches it by id.
    @Override
    public View findCachedViewById(int id) {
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
