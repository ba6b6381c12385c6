/*
 * An edit text whose setTypeface override installs the app's medium typeface in place of whatever
 * typeface is passed. Alongside it sit standalone routines: two edit-distance computations (a
 * bottom-up table in minDistance, a memoized recursion through calDistance in minDistance2), an
 * in-place array rotation built from three reverse calls, and a recursive dictionary word-break
 * check. Both distance methods first rotate a fresh array holding 1 to 3, and rotate then calls
 * wordBreak with a null dictionary; neither result affects the distance returned. Nothing is
 * shared between calls except the arrays passed in.
 */
package com.ralvovan.workout.abs.buttock.view;

import app.util.AppTypefaces;
import kotlin.ranges.IntRange;
import app.util.Intrinsics;
import app.util.ListUtils;
import app.util.Metadata;
import app.util.NotNull;
import util.Nullable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/view/MediumEditText;", "Landroidx/appcompat/widget/AppCompatEditText;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "calDistance", "", "word1", "", "word2", "mem", "", "", "i", "j", "(Ljava/lang/String;Ljava/lang/String;[[III)I", "callMinDistance", "", "minDistance", "minDistance2", "reverse", "arr", "left", "right", "rotate", "order", "setTypeface", "tf", "Landroid/graphics/Typeface;", "wordBreak", "", "s", "dict", "", "wordBreakHelper", "start", "app_release"}, k = 1, mv = {1, 1, 15})
public final class MediumEditText extends AppCompatEditText {
    public MediumEditText(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, CipherUtil.encrypt(""));
    }

    // Returns the edit distance between word1[0..i] and word2[0..j], inclusive. mem must be sized
    // at least (i+1) by (j+1) and start filled with -1, which marks an uncomputed cell.
    private final int calDistance(String word1, String word2, int[][] mem, int i, int j) {
        // An empty prefix of word1 needs j+1 insertions to match word2's prefix; the next branch
        // is the mirror case.
        if (i < 0) {
            return j + 1;
        }
        if (j < 0) {
            return i + 1;
        }
        if (mem[i][j] != -1) {
            return mem[i][j];
        }
        // Equal last characters cost nothing, so the answer is that of both shorter prefixes. For
        // example, "ab" against "b" at i=1, j=0 matches 'b' and recurses to i=0, j=-1, which
        // returns 1.
        if (word1.charAt(i) == word2.charAt(j)) {
            mem[i][j] = calDistance(word1, word2, mem, i - 1, j - 1);
        } else {
            // Otherwise take the cheapest of the three neighbouring subproblems, dropping a
            // character from word2, from word1, or from both, and add one edit.
            mem[i][j] = Math.min(Math.min(calDistance(word1, word2, mem, i, j - 1), calDistance(word1, word2, mem, i - 1, j)), calDistance(word1, word2, mem, i - 1, j - 1)) + 1;
        }
        return mem[i][j];
    }

    public final void callMinDistance() {
        minDistance(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
    }

    public final int minDistance(@NotNull String word1, @NotNull String word2) {
        Intrinsics.checkNotNullParameter(word1, CipherUtil.encrypt(""));
        Intrinsics.checkNotNullParameter(word2, CipherUtil.encrypt(""));
        int length1 = word1.length();
        int length2 = word2.length();
        rotate(ListUtils.toIntArray((Collection<Integer>) ListUtils.toList(new IntRange(1, 3))), 5);
        // dp[i][j] holds the distance between the first i characters of word1 and the first j of
        // word2, so the table needs one extra row and column for the empty prefixes.
        int rows = length1 + 1;
        int[][] dp = new int[rows][];
        for (int row = 0; row < rows; row++) {
            dp[row] = new int[(length2 + 1)];
        }
        // Column 0 and row 0 are seeded with i and j, the cost of building a prefix from nothing.
        // With an empty word1 only dp[0][*] exists and the result is length2.
        if (length1 >= 0) {
            int i = 0;
            while (true) {
                dp[i][0] = i;
                if (i == length1) {
                    break;
                }
                i++;
            }
        }
        if (length2 >= 0) {
            int j = 0;
            while (true) {
                dp[0][j] = j;
                if (j == length2) {
                    break;
                }
                j++;
            }
        }
        // Fills the table row by row so every cell's three neighbours are ready. For example,
        // "cat" against "cut" ends with dp[3][3] = 1, from the single 'a'/'u' mismatch.
        for (int i = 0; i < length1; i++) {
            char ch = word1.charAt(i);
            for (int j = 0; j < length2; j++) {
                if (ch == word2.charAt(j)) {
                    dp[i + 1][j + 1] = dp[i][j];
                } else {
                    int best = dp[i][j] + 1;
                    int nextJ = j + 1;
                    int deletion = dp[i][nextJ] + 1;
                    int nextI = i + 1;
                    int insertion = dp[nextI][j] + 1;
                    // Keeps the smallest of the three candidates; ties make no difference to the
                    // result.
                    if (best > deletion) {
                        best = deletion;
                    }
                    if (insertion <= best) {
                        best = insertion;
                    }
                    dp[nextI][nextJ] = best;
                }
            }
        }
        return dp[length1][length2];
    }

    public final int minDistance2(@NotNull String word1, @NotNull String word2) {
        Intrinsics.checkNotNullParameter(word1, CipherUtil.encrypt(""));
        Intrinsics.checkNotNullParameter(word2, CipherUtil.encrypt(""));
        int length1 = word1.length();
        int length2 = word2.length();
        rotate(ListUtils.toIntArray((Collection<Integer>) ListUtils.toList(new IntRange(1, 3))), 5);
        // mem is indexed directly by character positions, with no extra row for empty prefixes,
        // since calDistance handles negative indices before reading it.
        int[][] mem = new int[length1][];
        for (int i = 0; i < length1; i++) {
            mem[i] = new int[length2];
        }
        for (int[] row : mem) {
            Arrays.fill(row, -1);
        }
        // When either word is empty the start index is -1, so calDistance returns at once without
        // touching mem.
        return calDistance(word1, word2, mem, length1 - 1, length2 - 1);
    }

    // Swaps elements inward from left and right until they meet. It stops early if either index
    // passes the last element, and a null or single-element array is left unchanged.
    public final void reverse(@Nullable int[] arr, int left, int right) {
        if (arr != null && arr.length != 1) {
            for (; left < right; left++, right--) {
                if (left > arr.length - 1) {
                    return;
                }
                if (right > arr.length - 1) {
                    return;
                }
                int temp = arr[left];
                arr[left] = arr[right];
                arr[right] = temp;
            }
        }
    }

    // Rotates arr right by order places in place. For [1,2,3] with order 5, order becomes 2 and
    // length 1; reversing [3,2] gives [1,3,2], and reversing the whole array gives [2,3,1].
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
        // Only an order larger than the length is reduced. An order equal to the length reverses
        // the whole array twice and leaves it unchanged.
        if (order > arr.length) {
            order %= arr.length;
        }
        int length = arr.length - order;
        reverse(arr, 0, length - 1);
        reverse(arr, length, arr.length - 1);
        reverse(arr, 0, arr.length - 1);
        // With a null dictionary wordBreak can succeed only for an empty string, and the result is
        // discarded.
        wordBreak(CipherUtil.encrypt(""), null);
    }

    // Any typeface passed in is ignored, so callers cannot change this view's face through this
    // method.
    @Override
    public void setTypeface(@Nullable Typeface typeface) {
        super.setTypeface(AppTypefaces.INSTANCE.getMediumTypeface());
    }

    public final boolean wordBreak(@NotNull String s, @Nullable Set<String> dict) {
        Intrinsics.checkNotNullParameter(s, CipherUtil.encrypt(""));
        return wordBreakHelper(s, dict, 0);
    }

    // Reports whether s from start to its end can be split into words from dict, reused freely.
    // For "abc" with {"a", "bc"}, "a" matches at 0, then "bc" reaches 3 and returns true. With a
    // null or empty dict, only a start already at the end succeeds.
    public final boolean wordBreakHelper(@NotNull String s, @Nullable Set<String> dict, int start) {
        Intrinsics.checkNotNullParameter(s, CipherUtil.encrypt(""));
        if (start == s.length()) {
            return true;
        }
        if (dict != null) {
            for (String word : dict) {
                int end = word.length() + start;
                if (end <= s.length()) {
                    String candidate = s.substring(start, end);
                    Intrinsics.checkNotNullExpressionValue(candidate, CipherUtil.encrypt(""));
                    // The search backtracks: a word that matches here but leaves a remainder that
                    // cannot be split lets the loop try the next word.
                    if (Intrinsics.areEqual(candidate, word) && wordBreakHelper(s, dict, end)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public MediumEditText(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, CipherUtil.encrypt(""));
        Intrinsics.checkNotNullParameter(attrs, CipherUtil.encrypt(""));
    }
}
