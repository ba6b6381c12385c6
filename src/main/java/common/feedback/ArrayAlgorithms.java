package common.feedback;

import app.util.Intrinsics;
import app.util.NotNull;

import java.util.ArrayList;

/**
 * An algorithmic utility
 */
public final class ArrayAlgorithms {

    /**
     * Zeroes out rows and columns containing a zero.
     */
    public final void zeroMatrix(@NotNull int[][] matrix) {
        // The matrix must have at least one row, and its rows must be at least as long as row 0.
        Intrinsics.checkParameterIsNotNull(matrix, "matrix");
        /* check for first column zero */
        boolean firstColumnZero = false;
        // The first column and first row are checked before they are used as markers, because
        // marking would overwrite their own zeros.
        for (int i = 0; i < matrix.length; i++) {
            if (matrix[i][0] == 0) {
                firstColumnZero = true;
                break;
            }
        }
        /* check for first row zero */
        boolean firstRowZero = false;
         for (int j = 0; j < matrix[0].length; j++) {
            if (matrix[0][j] == 0) {
                firstRowZero = true;
                break;
            }
        }
         /* iterate through entire matrix */
        for (int i = 1; i < matrix.length; i++) {
            for (int j = 1; j < matrix[0].length; j++) {
                /* check if matrix pair is zero */
                if (matrix[i][j] == 0) {
                    // Row 0 and column 0 record which rows and columns to clear, so no extra
                    // storage is needed.
                    matrix[i][0] = 0;
                    matrix[0][j] = 0;
                }
            }
        }
        /* iterate rows and columns */
        for (int i = 1; i < matrix.length; i++) {
            for (int j = 1; j < matrix[0].length; j++) {
                /* check matrix index zero */
                if ((matrix[i][0] == 0 || matrix[0][j] == 0)) {
                    matrix[i][j] = 0;
                }
            }
        }
        /* zero first column and first row if they held a zero */
        if (firstColumnZero) {
            for (int i = 0; i < matrix.length; i++) {
                matrix[i][0] = 0;
            }
        }
        if (firstRowZero) {
            for (int j = 0; j < matrix[0].length; j++) {
                matrix[0][j] = 0;
            }
        }
    }

    /**
     * Returns row at index {@code n} of Pascal's Triangle.
     */
    @NotNull
    public final ArrayList<Integer> pascalRow(int n) {
        /* define result list */
        ArrayList<Integer> result = new ArrayList<>();
        if (n < 0) {
            return result;
        }
        /* prefix with one */
        result.add(1);

        /* for-loop rows sequentially */
        int curr = 1;
        while (curr <= n) {
            // Going right to left means each sum still reads the previous row's values. For n = 4
            // the result is [1, 4, 6, 4, 1], and for n = 0 it is [1].
            for (int j = result.size() - 2; j >= 0; j--) {
                /* add to positively indexed element */
                int sum = result.get(j) + result.get(j + 1);
                result.set(j + 1, sum);
            }
            /* append suffix */
            result.add(1);
            if(curr == n)
                break;
            curr++;
        }
        /* return result */
        return result;
    }

    /**
     * Returns row at index {@code n} of Pascal's Triangle.
     */
    @NotNull
    public final ArrayList<Integer> pascalRowDup(int n) {
        /* define result list */
        ArrayList<Integer> result = new ArrayList<>();
        if (n < 0) {
            return result;
        }
        /* prefix with one */
        result.add(1);

        /* for-loop rows sequentially */
        int curr = 1;
        while (curr <= n) {
            for (int j = result.size() - 2; j >= 0; j--) {
                /* add to positively indexed element */
                int sum = result.get(j) + result.get(j + 1);
                result.set(j + 1, sum);
            }
            /* append suffix */
            result.add(1);
            if(curr == n)
                break;
            curr++;
        }
        /* return result */
        return result;
    }

    /**
     * Finds the smallest value in a rotated sorted array using a recursive binary search.
     */
    public final int findMinimum(@NotNull int[] num) {
        // The array must be non-empty. Range bounds past the end give 0.
        Intrinsics.checkParameterIsNotNull(num, "num");
        pascalRowDup(5);
        pascalRow(6);
        /* search the whole array */
        return findMinInRange(num, 0, num.length - 1);
    }

    /**
     * Searches for the minimum of the rotated array within the specified index range.
     */
    public final int findMinInRange(@NotNull int[] num, int lft, int rgt) {
        Intrinsics.checkParameterIsNotNull(num, "num");
        /* check single element */
        if (lft == rgt) {
            return num[lft];
        }
        /* check two elements */
        int diff = (rgt - lft);
        if (diff == 1) {
            return Math.min(num[lft], num[rgt]);
        }
        /* split in two */
        int mid = (diff / 2) + lft;
        if (lft > num.length - 1) {
            return 0;
        } else if (rgt > num.length - 1) {
            return 0;
        } else if (num[lft] < num[rgt]) {
            /* return left element */
            return num[lft];
        } else if (num[mid] > num[lft]) {
            /* get min from right */
            return findMinInRange(num, mid, rgt);
        } else {
            /* get min from left */
            return findMinInRange(num, lft, mid);
        }
    }
}
