/*
 * Rotates an int array in place to the right by a given count using three reversals, and checks by
 * recursive prefix matching whether a string splits fully into words from a set. rotate calls
 * reverse three times, then calls wordBreak and discards its result.
 */
package com.ralvovan.workout.abs.buttock.view;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import util.Nullable;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/view/ixltmghsblpktjz;", "", "()V", "reverse", "", "arr", "", "left", "", "right", "rotate", "order", "wordBreak", "", "s", "", "dict", "", "wordBreakHelper", "start", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ArrayRotator {
    // Swaps elements from both ends toward the middle and stops quietly once either index passes
    // the last slot; the indices are expected to be non-negative.
    public final void reverse(@Nullable int[] iArr, int i, int i2) {
        if (iArr == null || iArr.length == 1) {
            return;
        }
        while (i < i2) {
            if (i <= iArr.length - 1) {
                if (i2 <= iArr.length - 1) {
                    int i3 = iArr[i];
                    iArr[i] = iArr[i2];
                    iArr[i2] = i3;
                    i++;
                    i2--;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    public final void rotate(@Nullable int[] iArr, int i) {
        if (iArr == null) {
            return;
        }
        if (iArr.length == 0) {
            return;
        } else if (i < 0) {
            return;
        } else {
            // A count above the length is reduced modulo the length, while a count equal to the
            // length leaves the array unchanged. E.g. [1,2,3,4,5] by 2: length2 is 3, and the
            // steps give [3,2,1,4,5], then [3,2,1,5,4], then [4,5,1,2,3].
            int length = i > iArr.length ? i % iArr.length : i;
            int length2 = iArr.length - length;
            reverse(iArr, 0, length2 + (-1));
            reverse(iArr, length2, iArr.length + (-1));
            reverse(iArr, 0, iArr.length + (-1));
            wordBreak(CipherUtil.encrypt(""), null);
            return;
        }
    }

    public final boolean wordBreak(@NotNull String str, @Nullable Set<String> set) {
        Intrinsics.checkNotNullParameter(str, CipherUtil.encrypt(""));
        return wordBreakHelper(str, set, 0);
    }

    // Tries each dictionary word as a prefix at position i and recurses past it; reaching the end
    // means a full split. E.g. "catdog" with {cat, dog}: cat matches, then dog at 3, then 6 equals
    // the length. A null set succeeds only at the end.
    public final boolean wordBreakHelper(@NotNull String str, @Nullable Set<String> set, int i) {
        Intrinsics.checkNotNullParameter(str, CipherUtil.encrypt(""));
        if (i == str.length()) {
            return true;
        }
        if (set == null) {
            return false;
        }
        for (String str2 : set) {
            int length = str2.length() + i;
            if (length <= str.length()) {
                String substring = str.substring(i, length);
                Intrinsics.checkNotNullExpressionValue(substring, CipherUtil.encrypt(""));
                if (Intrinsics.areEqual(substring, str2) && wordBreakHelper(str, set, length)) {
                    return true;
                }
            }
        }
        return false;
    }
}
