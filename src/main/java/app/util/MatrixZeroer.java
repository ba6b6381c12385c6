/*
 * A single shared instance zeroes every row and column holding a zero, with the same row-0 and
 * column-0 marker scheme as MatrixUtils.setZeroes, but stops early on empty rows. setZeroes
 * records the two edge flags, marks and clears the inner cells, and only then hands the flags to
 * zeroEdges, so the edges are cleared last.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public final class MatrixZeroer {
    public static final MatrixZeroer instance;

    static {
        instance = new MatrixZeroer();
    }

    private MatrixZeroer() {
    }

    public final void setZeroes(@NotNull int[][] matrix) {
        Intrinsics.checkNotNullParameter(matrix, CipherUtil.encrypt(""));
        boolean firstColumnZero = false;
        boolean firstRowZero = false;

        // Stops with no changes if an empty row comes before the first zero in column 0; rows
        // after that zero are not checked here.
        for(int i = 0; i < matrix.length; ++i) {
            if (matrix[i].length <= 0) {
                return;
            }

            if (matrix[i][0] == 0) {
                firstColumnZero = true;
                break;
            }
        }

        for(int j = 0; j < matrix[0].length; ++j) {
            if (matrix[0].length <= 0) {
                return;
            }

            if (matrix[0][j] == 0) {
                firstRowZero = true;
                break;
            }
        }

        if (matrix.length < 1) {
            return;
        }

        int i = 1;
        while(true) {
            int rows = matrix.length;
            if (i >= rows) {
                break;
            }

            for(int j = 1; j < matrix[0].length; ++j) {
                if (matrix[i][j] == 0) {
                    matrix[i][0] = matrix[0][j] = 0;
                }
            }

            ++i;
        }

        if (matrix.length < 1) {
            return;
        }

        i = 1;
        for(int j = matrix.length; i < j; ++i) {
            for(int p = 1; p < matrix[0].length; ++p) {
                if (matrix[i][0] == 0 || matrix[0][p] == 0) {
                    matrix[i][p] = 0;
                }
            }
        }
        // Passes firstRowZero as col_zero and firstColumnZero as row_zero; zeroEdges clears row 0
        // for col_zero and column 0 for row_zero, so each flag still clears its own edge.
        zeroEdges(firstRowZero, firstColumnZero, matrix);
    }

    public final void zeroEdges(boolean col_zero, boolean row_zero, @NotNull int[][] matrix) {
        Intrinsics.checkNotNullParameter(matrix, CipherUtil.encrypt(""));
        if (row_zero) {
            int p = matrix.length;

            int i;
            // Stops at the first empty row, leaving column 0 of later rows unchanged.
            for(i = 0; i < p; ++i) {
                if (matrix[i].length == 0) {
                    return;
                }

                matrix[i][0] = 0;
            }
        }

        if (col_zero) {
            int cols = matrix[0].length;

            for(int p = 0; p < cols; ++p) {
                int currentCols = matrix[0].length;
                ++p;
                if (currentCols < p) {
                    return;
                }

                --p;
                matrix[0][p] = 0;
            }
        }

    }
}
