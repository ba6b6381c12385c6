/*
 * Computes the edit distance, the fewest single-character insertions, deletions or substitutions
 * that turn one string into another, in two ways: a bottom-up table and a memoised top-down
 * recursion. The single instance is created in the static block.
 */
package common.base;

import app.util.Intrinsics;
import app.util.NotNull;

/**
 * 编辑距离
 * Memo(Memorization): 把计算结果保存起来
 * Tabulation: 列表法 用一个表格把结果缓存起来
 */
public final class EditDistance {


    public static final EditDistance INSTANCE;

    public final void runDemo() {
        // Returns 3, which is discarded: word1 is a subsequence of word2, so three insertions
        // suffice, and the length gap rules out fewer.
        editDistance("asdsad", "asdasdsad");
    }

    public final int editDistanceMemo(@NotNull String word1, @NotNull String word2) {
        Intrinsics.checkParameterIsNotNull(word1, "word1");
        Intrinsics.checkParameterIsNotNull(word2, "word2");
        int length1 = word1.length();
        int length2 = word2.length();
        // memo[i][j] holds the distance between word1's first i+1 and word2's first j+1
        // characters, and -1 means not yet computed; an empty word gives empty arrays, which
        // memoDistance's negative-index cases handle.
        int[][] memo = new int[length1][];

        for (int i = 0; i < length1; ++i) {
            int[] row = new int[length2];

            for (int j = 0; j < length2; ++j) {
                row[j] = -1;
            }

            memo[i] = row;
        }

        return this.memoDistance(word1, word2, memo, length1 - 1, length2 - 1);
    }

    public final int editDistance(@NotNull String word1, @NotNull String word2) {
        Intrinsics.checkParameterIsNotNull(word1, "word1");
        Intrinsics.checkParameterIsNotNull(word2, "word2");
        int length1 = word1.length();
        int length2 = word2.length();
        // table[i][j] is the distance between word1's first i and word2's first j characters, so
        // the answer is in the bottom-right cell.
        int[][] table = new int[length1 + 1][];

        for (int i = 0; i < length1 + 1; ++i) {
            table[i] = new int[length2 + 1];
        }

        // distance between a prefix and the empty string
        for (int i = 0; i <= length1; ++i) {
            table[i][0] = i;
        }

        for (int j = 0; j <= length2; ++j) {
            table[0][j] = j;
        }

        for (int i = 0; i < length1; ++i) {
            char c = word1.charAt(i);

            for (int j = 0; j < length2; ++j) {
                if (c == word2.charAt(j)) {
                    // Equal characters cost nothing, so the cell takes the distance with both
                    // characters dropped.
                    table[i + 1][j + 1] = table[i][j];
                } else {
                    // The diagonal is a substitution, above drops word1's character, and left adds
                    // word2's; the cheapest plus one is kept.
                    int fromDiagonal = table[i][j] + 1;
                    int fromAbove = table[i][j + 1] + 1;
                    int fromLeft = table[i + 1][j] + 1;
                    int min = fromDiagonal;
                    if (min > fromAbove) {
                        min = fromAbove;
                    }

                    if (fromLeft <= min) {
                        min = fromLeft;
                    }

                    table[i + 1][j + 1] = min;
                }
            }
        }

        return table[length1][length2];
    }

    private final int memoDistance(String word1, String word2, int[][] memo, int i, int j) {
        // A negative index means that prefix is empty, so the distance is the other prefix's
        // length, j+1 or i+1.
        if (i < 0) {
            return j + 1;
        } else if (j < 0) {
            return i + 1;
        } else if (memo[i][j] != -1) {
            return memo[i][j];
        } else {
            if (word1.charAt(i) == word2.charAt(j)) {
                memo[i][j] = this.memoDistance(word1, word2, memo, i - 1, j - 1);
            } else {
                int fromLeft = this.memoDistance(word1, word2, memo, i, j - 1);
                int min = Math.min(Math.min(fromLeft, this.memoDistance(word1, word2, memo, i - 1, j)),
                        this.memoDistance(word1, word2, memo, i - 1, j - 1));
                memo[i][j] = min + 1;
            }

            return memo[i][j];
        }
    }

    private EditDistance() {
    }

    static {
        INSTANCE = new EditDistance();
    }
}
