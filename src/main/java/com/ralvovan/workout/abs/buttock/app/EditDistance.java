package com.ralvovan.workout.abs.buttock.app;

import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;

public final class EditDistance {
    public static final EditDistance INSTANCE;

    public void runSample() {
        String word1 = CipherUtil.encrypt("");
        String word2 = CipherUtil.encrypt("");
        distance(word1, word2);
    }

    // Top-down edit distance; unfilled memo cells hold -1.
    public int memoizedDistance(@NotNull String word1, @NotNull String word2) {
        int m = word1.length();
        int n = word2.length();
        int[][] memo = new int[m][];

        for (int i = 0; i < m; ++i) {
            memo[i] = new int[n];
        }

        int[][] rows = memo;
        int rowCount = memo.length;

        for (int k = 0; k < rowCount; ++k) {
            int[] row = rows[k];
            Arrays.fill(row, -1);
        }

        return memoizedDistanceRec(word1, word2, memo, m - 1, n - 1);
    }

    // Bottom-up Levenshtein distance.
    public int distance(@NotNull String word1, @NotNull String word2) {
        String X = word1;
        String Y = word2;
        int m = word1.length();
        int n = word2.length();
        int[][] memo = new int[m + 1][];

        for (int i = 0; i < m + 1; ++i) {
            memo[i] = new int[n + 1];
        }

        int i;
        if (0 <= m) {
            int row = 0;

            while (true) {
                memo[row][0] = row;
                if (row == m) {
                    break;
                }

                ++row;
            }
        }

        if (0 <= n) {
            i = 0;

            while (true) {
                memo[0][i] = i;
                if (i == n) {
                    break;
                }

                ++i;
            }
        }

        for (i = 0; i < m; ++i) {
            char x = X.charAt(i);

            for (int j = 0; j < n; ++j) {
                if (x == Y.charAt(j)) {
                    memo[i + 1][j + 1] = memo[i][j];
                } else {
                    int min = Math.min(memo[i][j], memo[i][j + 1]);
                    min = Math.min(min, memo[i + 1][j]);
                    memo[i + 1][j + 1] = min + 1;
                }
            }
        }

        return memo[m][n];
    }

    private int memoizedDistanceRec(String word1, String word2, int[][] memo, int i, int j) {
        if (i < 0) {
            return j + 1;
        } else if (j < 0) {
            return i + 1;
        } else {
            int result;
            if (memo[i][j] != -1) {
                result = memo[i][j];
            } else {
                int previous;

                if (word1.charAt(i) == word2.charAt(j)) {
                    previous = i - 1;
                    int previousJ = j - 1;
                    result = this.memoizedDistanceRec(word1, word2, memo, previous, previousJ);
                    memo[i][j] = result;
                } else {
                    previous = j - 1;
                    result = this.memoizedDistanceRec(word1, word2, memo, i, previous);
                    result = Math.min(result, this.memoizedDistanceRec(word1, word2, memo, i - 1, j));
                    result = Math.min(result, this.memoizedDistanceRec(word1, word2, memo, i - 1, j - 1));
                    memo[i][j] = result + 1;
                }

                result = memo[i][j];
            }

            return result;
        }
    }

    private EditDistance() {
    }

    static {
        EditDistance instance = new EditDistance();
        INSTANCE = instance;
    }
}
