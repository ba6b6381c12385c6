/*
 * Computes the edit distance between two strings: the least number of single-character inserts,
 * deletes and replacements that turn word1 into word2. distanceRecursive works top-down from the
 * last indices and records results in a memo table. distance fills a table bottom-up from empty
 * prefixes. Both compare chars by index and give the same count; runDemo calls the table version
 * and discards the result.
 */
package app.util;

import app.util.NotNull;

import java.util.Arrays;

/**
 * @description 编辑距离
 */
public final class EditDistance3 {

    public static final EditDistance3 INSTANCE = new EditDistance3();

    private EditDistance3() {
    }

    public final void runDemo() {
        distance("asdsad", "asdasdsad");
    }

    /**
     * 1.编辑距离的递归写法，用备忘录记录已经计算过的结果
     */
    public final int distanceRecursive(@NotNull String word1, @NotNull String word2) {

        int m = word1.length();
        int n = word2.length();

        // One cell per index pair (i, j), filled with -1 for "not yet computed", because real
        // distances are never negative. If either word is empty, the first call has index -1 and
        // returns from a base case without reading memo. For example, "" and "abc" give 3.
        int memo[][] = new int[m][];
        for (int i = 0; i < m; i++) {
            memo[i] = new int[n];
        }
        for (int[] i : memo) {
            Arrays.fill(i, -1);
        }

        // word1[0...i]匹配word2[0...j]所需要的最少操作数
        return memoDistance(word1, word2, memo, m - 1, n - 1);
    }


    /**
     * 2.动态规划写法
     *
     * curTable[i][j] 为 word1 前 i 个字符变为 word2 前 j 个字符所需要的最少操作数
     * 1.当相等的时候，则斜向移动
     * 2.当不相等的时候，应该是左，上，左上最小值+1
     */
    public final int distance(@NotNull String word1, @NotNull String word2) {
        int m = word1.length();
        int n = word2.length();

        // One extra row and column stand for empty prefixes. Row 0 and column 0 hold the cost of
        // inserting or deleting all characters up to that point.
        int curTable[][] = new int[m + 1][];
        for (int i = 0; i < curTable.length; i++) {
            curTable[i] = new int[n + 1];
        }
        //明确的定向填充
        for (int i = 0; i <= m; i++) {
            curTable[i][0] = i;
        }
        for (int j = 0; j <= n; j++) {
            curTable[0][j] = j;
        }

        // Trace for "ab" to "ac": cell [1][1]=0 because a==a. Cell [2][2] compares b with c and
        // takes min(left 2, top 2, leftTop 1) = 1.
        for (int i = 0; i < m; i++) {
            char c1 = word1.charAt(i);
            for (int j = 0; j < n; j++) {
                char c2 = word2.charAt(j);
                if (c1 == c2) {
                    curTable[i + 1][j + 1] = curTable[i][j];
                } else {
                    // left means inserting word2[j], top means deleting word1[i], and leftTop
                    // means replacing word1[i] with word2[j].
                    int left = curTable[i + 1][j] + 1;
                    int top = curTable[i][j + 1] + 1;
                    int leftTop = curTable[i][j] + 1;
                    int min = Math.min(left, top);
                    min = Math.min(min, leftTop);
                    curTable[i + 1][j + 1] = min;
                }
            }
        }
        return curTable[m][n];
    }


    /**
     * word1[0...i] 和 word2[0...j]匹配所需要的最少操作数
     *
     * @param memo 默认值为-1，
     * 如果不为-1(即非负整数)则说明已经计算过了。就不进行下面的递归了，直接返回结果。
     */
    private int memoDistance(String word1, String word2, int[][] memo, int i, int j) {
        // word2的剩余全部需要增加的操作数
        if (i < 0) {
            // The word1 prefix is empty, so all j+1 characters of word2[0..j] must be inserted.
            return j + 1;
        }
        // word1的剩余全部需要增加的操作数
        if (j < 0) {
            return i + 1;
        }
        if (memo[i][j] != -1) {
            //直接返回，存的就是word1[0...i]匹配word2[0...j]所需要的最少操作数。
            return memo[i][j];
        }
        char c1 = word1.charAt(i);
        char c2 = word2.charAt(j);
        //指向相同字符时，指针同时前移
        if (c1 == c2) {
            //不需要增加操作数
            memo[i][j] = memoDistance(word1, word2, memo, i - 1, j - 1);
        } else {
            // leftTop is a replacement, left inserts c2, and top deletes c1, matching the three
            // neighbours in distance.
            int leftTop = memoDistance(word1, word2, memo, i - 1, j - 1);
            int left = memoDistance(word1, word2, memo, i, j - 1);
            int top = memoDistance(word1, word2, memo, i - 1, j);
            int min = Math.min(leftTop, left);
            min = Math.min(min, top);
            //需要加一步操作数
            memo[i][j] = min + 1;
        }
        return memo[i][j];
    }
}
