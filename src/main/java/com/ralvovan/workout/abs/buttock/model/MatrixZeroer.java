/*
 * Zeroes, in place, every row and column of an int matrix that holds a zero, using row 0 and
 * column 0 to store markers instead of extra arrays. setZeroes first records whether row 0 or
 * column 0 held a zero of its own. It then marks and clears the inner cells, and only at the end
 * passes the two flags to setRowAndColumn to clear the first row and column. That order matters:
 * clearing them earlier would spread the marker zeros across the whole matrix.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/bmmiuhpgaeqyl;", "", "()V", "setRowAndColumn", "", "firstRowZero", "", "firstColumnZero", "matrix", "", "", "(ZZ[[I)V", "setZeroes", "([[I)V", "app_release"}, k = 1, mv = {1, 1, 15})
public final class MatrixZeroer {
    // Single shared instance; the private constructor keeps it the only one.
    public static final MatrixZeroer INSTANCE = new MatrixZeroer();

    private MatrixZeroer() {
    }

    public final void setZeroes(@NotNull int[][] matrix) {
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        int length = matrix.length;
        int i = 0;
        // Stops at the first zero in column 0, so i < length afterwards means column 0 must be
        // cleared; an empty row met before that ends the call with the matrix unchanged.
        while (i >= 0 && i < length) {
            if (matrix[i].length <= 0) {
                return;
            }
            if (matrix[i][0] == 0) {
                break;
            }
            i++;
        }
        int columns = matrix[0].length;
        int j = 0;
        while (j >= 0 && j < columns) {
            if (matrix[0].length <= 0) {
                return;
            }
            if (matrix[0][j] == 0) {
                break;
            }
            j++;
        }
        // Example: [[1,0],[1,1]] has no zero in column 0 and one in row 0; the inner pass marks
        // nothing, the clearing pass zeroes matrix[1][1] because matrix[0][1] is 0, and
        // setRowAndColumn then clears row 0, giving [[0,0],[1,0]].
        int h = matrix.length;
        if (h >= 1) {
            int rows = matrix.length;
            for (int row = 1; row >= 0 && row < rows; row++) {
                int h2 = matrix[0].length;
                for (int col = 1; col >= 0 && col < h2; col++) {
                    if (matrix[row][col] == 0) {
                        matrix[row][0] = 0;
                        matrix[0][col] = 0;
                    }
                }
            }
            int h3 = matrix.length;
            if (h3 >= 1) {
                int rows2 = matrix.length;
                for (int row = 1; row >= 0 && row < rows2; row++) {
                    int h4 = matrix[0].length;
                    for (int col = 1; col >= 0 && col < h4; col++) {
                        if (matrix[row][0] == 0 || matrix[0][col] == 0) {
                            matrix[row][col] = 0;
                        }
                    }
                }
            }
        }
        setRowAndColumn(j < columns, i < length, matrix);
    }

    // Clears column 0 first, stopping at the first empty row, then row 0; it writes only zeros, so
    // both flags false leaves the matrix as it is.
    public final void setRowAndColumn(boolean firstRowZero, boolean firstColumnZero, @NotNull int[][] matrix) {
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        if (firstColumnZero) {
            int length = matrix.length;
            for (int i = 0; i >= 0 && i < length; i++) {
                if (matrix[i].length == 0) {
                    return;
                }
                matrix[i][0] = 0;
            }
        }
        if (firstRowZero) {
            int length2 = matrix[0].length;
            for (int j = 0; j >= 0 && j < length2; j++) {
                if (matrix[0].length < j + 1) {
                    return;
                }
                matrix[0][j] = 0;
            }
        }
    }
}
