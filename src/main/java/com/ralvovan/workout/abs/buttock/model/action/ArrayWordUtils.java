/*
 * Rotates an int array right in place by three reversals and tests whether a string splits fully
 * into words from a set. rotate reverses the leading part, then the trailing order elements, then
 * the whole array. It then calls wordBreak with an encrypted string and a null set and ignores the
 * answer. wordBreak starts wordBreakHelper at position 0, which tries each set word as a prefix at
 * the current position and recurses past it, backtracking on failure.
 */
package com.ralvovan.workout.abs.buttock.model.action;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.Nullable;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/action/yiaifbbixmr;", "", "()V", "reverse", "", "arr", "", "left", "", "right", "rotate", "order", "wordBreak", "", "s", "", "dict", "", "wordBreakHelper", "start", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ArrayWordUtils {


    public final void reverse(@Nullable int[] arr, int left, int right) {
        if (arr == null || arr.length == 1) {
            return;
        }
        int i = right;
        // Swaps pairs moving inward until the indices meet. If left >= right nothing happens, and
        // if either index goes past the end the method stops with only part of the range reversed.
        for (int i2 = left; i2 < i; i2++) {
            if (i2 > arr.length - 1) {
                return;
            }
            if (i > arr.length - 1) {
                return;
            }
            int i3 = arr[i2];
            arr[i2] = arr[i];
            arr[i] = i3;
            i--;
        }
    }

    public final void rotate(@Nullable int[] arr, int order) {
        if (arr == null) {
            return;
        }
        if (arr.length == 0) {
            return;
        }
        if (order < 0) {
            return;
        }

        // An order above the length is reduced modulo the length, and an order equal to the length
        // leaves the array unchanged. For [1,2,3,4,5] with order 2, the steps give [3,2,1,4,5],
        // then [3,2,1,5,4], then [4,5,1,2,3].
        int order2 = (order > arr.length) ? order % arr.length : order;
        int length = arr.length - order2;
        reverse(arr, 0, length - 1);
        reverse(arr, length, arr.length - 1);
        reverse(arr, 0, arr.length - 1);
        wordBreak(CipherUtil.encrypt(""), null);
    }

    public final boolean wordBreak(@NotNull String str, @Nullable Set<String> set) {
        Intrinsics.checkNotNullParameter(str, CipherUtil.encrypt(""));
        return wordBreakHelper(str, set, 0);
    }

    public final boolean wordBreakHelper(@NotNull String str, @Nullable Set<String> set, int start) {
        Intrinsics.checkNotNullParameter(str, CipherUtil.encrypt(""));
        int heros = start;
        // Reaching the end of the string means it was fully split, so an empty string is true even
        // with a null set.
        if (heros == str.length()) {
            return true;
        }
        if (set == null) {
            return false;
        }
        // Keeps no memo, so failing positions are re-explored. For example, "applepen" with
        // {apple, pen} matches "apple" up to 5, then "pen" up to 8, and returns true.
        for (String next : set) {
            int length = next.length() + heros;
            if (length <= str.length()) {

                String substring = str.substring(heros, length);
                Intrinsics.checkNotNullExpressionValue(substring, CipherUtil.encrypt(""));
                if (Intrinsics.areEqual(substring, next) && wordBreakHelper(str, set, length)) {
                    return true;
                }
            }
        }
        return false;
    }
}
