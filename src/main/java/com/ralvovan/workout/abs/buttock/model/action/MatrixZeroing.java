/*
 * Sets to zero every row and column of an int matrix that contains a zero, using the first row and
 * first column as marker storage. setZeroes first records whether the first column and first row
 * themselves hold a zero. It then marks, clears inner cells from the markers, and only last passes
 * those two flags to setRowAndColumn. Clearing the first row or column before the inner pass would
 * make every inner cell read as marked. INSTANCE is the shared instance, and the class holds no
 * state.
 */
package com.ralvovan.workout.abs.buttock.model.action;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/action/dezrxvzbnfwyhqk;", "", "()V", "setRowAndColumn", "", "firstRowZero", "", "firstColumnZero", "matrix", "", "", "(ZZ[[I)V", "setZeroes", "([[I)V", "app_release"}, k = 1, mv = {1, 1, 15})
public final class MatrixZeroing {
    public static final MatrixZeroing INSTANCE = new MatrixZeroing();

    private MatrixZeroing() {
    }

    public final void setRowAndColumn(boolean firstRowZero, boolean firstColumnZero, @NotNull int[][] matrix) {
        Intrinsics.checkNotNullParameter(matrix, CipherUtil.encrypt(""));
        // The first column is cleared before the first row. The loop stops at the first empty row,
        // skipping the row step.
        if (firstColumnZero) {
            int length = matrix.length;
            for (int i = 0; i < length; i++) {
                if (matrix[i].length == 0) {
                    return;
                }
                matrix[i][0] = 0;
            }
        }
        if (firstRowZero) {
            // Reads matrix[0], so a matrix with no rows throws here.
            int length2 = matrix[0].length;
            int i2 = 0;
            while (i2 < length2) {
                if (matrix[0].length < i2 + 1) {
                    return;
                }
                matrix[0][i2] = 0;
                i2++;
            }
        }
    }

    public final void setZeroes(@NotNull int[][] matrix) {
        Intrinsics.checkNotNullParameter(matrix, CipherUtil.encrypt(""));
        int length = matrix.length;
        // Scans the first column for a zero. Ending with i2 < length means one was found, while an
        // empty row returns without changing anything.
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                if (matrix[i2].length <= 0) {
                    return;
                }
                if (matrix[i2][0] == 0) {
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        // Scans the first row the same way, so i3 < length2 afterwards means the first row holds a
        // zero. Each row is assumed to be as long as the first.
        int length2 = matrix[0].length;
        int i3 = 0;
        while (true) {
            if (i3 < length2) {
                if (matrix[0].length <= 0) {
                    return;
                }
                if (matrix[0][i3] == 0) {
                    break;
                }
                i3++;
            } else {
                break;
            }
        }
        if (matrix.length < 1) {
            return;
        }
        // Mark zero cells in the first row and column
        int length3 = matrix.length;
        // For [[1,1,1],[1,0,1],[1,1,1]], the centre zero stamps matrix[1][0] and matrix[0][1]. The
        // next pass then zeroes the rest of the middle row and column, and both flags stay false.
        for (int i4 = 1; i4 < length3; i4++) {
            int length4 = matrix[0].length;
            for (int i5 = 1; i5 < length4; i5++) {
                if (matrix[i4][i5] == 0) {
                    matrix[i4][0] = 0;
                    matrix[0][i5] = 0;
                }
            }
        }
        if (matrix.length < 1) {
            return;
        }
        int length5 = matrix.length;
        for (int i6 = 1; i6 < length5; i6++) {
            int length6 = matrix[0].length;
            for (int i7 = 1; i7 < length6; i7++) {
                if (matrix[i6][0] == 0 || matrix[0][i7] == 0) {
                    matrix[i6][i7] = 0;
                }
            }
        }
        // Arguments are ordered row flag first, then column flag.
        setRowAndColumn(i3 < length2, i2 < length, matrix);
    }
}
