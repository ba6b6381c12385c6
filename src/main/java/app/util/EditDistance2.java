/*
 * Computes the edit distance between two strings, counting single-character insertions, deletions
 * and replacements, in two ways: a top-down recursion cached in memo and a bottom-up table.
 * runDemo calls the table version.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;

import app.util.NotNull;

public final class EditDistance2 {

    public final void runDemo() {
        editDistance(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
    }

    public final int editDistanceMemo(@NotNull String word, @NotNull String other) {
        int sLen = word.length();
        int tLen = other.length();
        // Cells start at -1, meaning not yet computed. If word is empty, the recursion starts at i
        // = -1 and returns the length of other at once.
        int[][] memo = new int[sLen][tLen];
        for (int[] it : memo) {
            Arrays.fill(it, -1);
        }
        return distanceRecursive(word, other, memo, sLen - 1, tLen - 1);
    }

    private final int distanceRecursive(String s, String t, int[][] memo, int i, int j) {
        // A negative index means that prefix is used up, so all j + 1 remaining characters of the
        // other prefix must be inserted.
        if (i < 0) {
            return j + 1;
        }
        if (j < 0) {
            return i + 1;
        }
        if (memo[i][j] != -1) {
            return memo[i][j];
        }
        if (s.charAt(i) == t.charAt(j)) {
            memo[i][j] = distanceRecursive(s, t, memo, i - 1, j - 1);
        } else {
            memo[i][j] = Math.min(Math.min(distanceRecursive(s, t, memo, i, j - 1), distanceRecursive(s, t, memo, i - 1, j)), distanceRecursive(s, t, memo, i - 1, j - 1)) + 1;
        }
        return memo[i][j];
    }

    public final int editDistance(@NotNull String word, @NotNull String other) {
        int sLen = word.length();
        int tLen = other.length();
        // dp[i][j] holds the distance between the first i characters of word and the first j of
        // other; row and column 0 cost one edit per character. For "ab" and "b", dp[2][1] =
        // dp[1][0] = 1.
        int[][] dp = new int[sLen + 1][tLen + 1];
        for (int i = 0; i <= sLen; i++) {
            dp[i][0] = i;
        }
        for (int j = 0; j <= tLen; j++) {
            dp[0][j] = j;
        }
        for (int i = 0; i < sLen; i++) {
            char c1 = word.charAt(i);
            for (int j = 0; j < tLen; j++) {
                if (c1 == other.charAt(j)) {
                    dp[i + 1][j + 1] = dp[i][j];
                } else {
                    int replace = dp[i][j] + 1;
                    int insert = dp[i][j + 1] + 1;
                    int delete = dp[i + 1][j] + 1;
                    int min = Math.min(replace, insert);
                    min = Math.min(min, delete);
                    dp[i + 1][j + 1] = min;
                }
            }
        }
        return dp[sLen][tLen];
    }
}
