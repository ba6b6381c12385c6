/*
 * Array helpers: setZeroes clears in place every row and column holding a zero, using row 0 and
 * column 0 as markers; pascalTriangle and pascalRow return one row of Pascal's triangle by the
 * same in-place update; minOfArray finds the smallest value of an ascending array rotated at one
 * point by halving ranges through minInRange.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;

public final class MatrixUtils {
    /**
     * Needs at least one row and every row non-empty, since matrix[0] and matrix[i][0] are read
     * directly.
     */
    public final void setZeroes(@NotNull int[][] matrix) {
        Intrinsics.checkNotNullParameter(matrix, CipherUtil.encrypt(""));
        boolean firstColumnZero = false;
        boolean firstRowZero = false;

        // The edge flags are read before the marker pass writes zeros into row 0 and column 0,
        // after which their own zeros could no longer be told apart.
        for(int i = 0; i < matrix.length; ++i) {
            if (matrix[i][0] == 0) {
                firstColumnZero = true;
                break;
            }
        }

        for(int j = 0; j < matrix[0].length; ++j) {
            if (matrix[0][j] == 0) {
                firstRowZero = true;
                break;
            }
        }

        int row = 1;

        int p;
        int col;
        for(p = matrix.length; row < p; ++row) {
            for(col = 1; col < matrix[0].length; ++col) {
                if (matrix[row][col] == 0) {
                    // A zero at [1][1] of an all-ones 3x3 matrix sets [1][0] and [0][1], and the
                    // next pass then zeroes all of row 1 and column 1.
                    matrix[row][0] = matrix[0][col] = 0;
                }
            }
        }

        for(p = 1; p < matrix.length; ++p) {
            for(col = 1; col < matrix[0].length; ++col) {
                if (matrix[p][0] == 0 || matrix[0][col] == 0) {
                    matrix[p][col] = 0;
                }
            }
        }

        // Edges are cleared last so their zeros do not act as markers for inner cells.
        for(p = 0; firstColumnZero && p < matrix.length; ++p) {
            matrix[p][0] = 0;
        }
        for(col = 0; firstRowZero && col < matrix[0].length; ++col) {
            matrix[0][col] = 0;
        }
    }

    @NotNull
    public final ArrayList<Integer> pascalTriangle(int num_rows) {
        ArrayList<Integer> row = new ArrayList();
        if (num_rows < 0) {
            return row;
        } else {
            row.add(1);
            int rowIndex = 1;

            if (rowIndex <= num_rows) {
                while(true) {
                    // Runs right to left so row.get(j) still holds the previous row's value when
                    // index next is updated.
                    for (int j = row.size() - 2; j >= 0; j--) {
                        int next = j + 1;
                        int left = ((Number)row.get(j)).intValue();
                        Object right = row.get(next);
                        Intrinsics.checkNotNullExpressionValue(right, CipherUtil.encrypt(""));
                        row.set(next, left + ((Number)right).intValue());
                    }

                    row.add(1);
                    if (rowIndex == num_rows) {
                        break;
                    }

                    ++rowIndex;
                }
            }

            return row;
        }
    }

    public final int minOfArray(@NotNull int[] nums) {
        Intrinsics.checkNotNullParameter(nums, CipherUtil.encrypt(""));
        this.pascalRow(5);
        this.pascalTriangle(6);
        int lo = 0;
        int hi = nums.length - 1;
        return this.minInRange(nums, lo, hi);
    }

    /**
     * If nums[lo] < nums[hi] the range is sorted and nums[lo] is the minimum; otherwise the drop
     * lies right of mid when nums[mid] > nums[lo]. mid stays in both halves, so [4,5,6,1,2] goes
     * (0,4), (2,4), (2,3) and returns 1.
     */
    public final int minInRange(@NotNull int[] nums, int lo, int hi) {
        Intrinsics.checkNotNullParameter(nums, CipherUtil.encrypt(""));
        if (lo == hi) {
            return nums[lo];
        } else {
            if (hi - lo == 1) {
                return Math.min(nums[lo], nums[hi]);
            } else {
                int mid = lo + (hi - lo) / 2;
                // On an empty array hi is -1 and mid is 0, so this check makes the result 0.
                if (lo <= nums.length - 1 && hi <= nums.length - 1) {
                    return nums[lo] < nums[hi] ? nums[lo] : (nums[mid] > nums[lo] ? this.minInRange(nums, mid, hi) : this.minInRange(nums, lo, mid));
                } else {
                    return 0;
                }
            }
        }
    }

    @NotNull
    public final ArrayList<Integer> pascalRow(int num_rows) {
        ArrayList<Integer> row = new ArrayList();
        if (num_rows < 0) {
            return row;
        } else {
            row.add(1);
            int rowIndex = 1;

            if (rowIndex <= num_rows) {
                while(true) {
                    for (int j = row.size() - 2; j >= 0; j--) {
                        int next = j + 1;
                        int left = ((Number)row.get(j)).intValue();
                        Object right = row.get(next);
                        Intrinsics.checkNotNullExpressionValue(right, CipherUtil.encrypt(""));
                        row.set(next, left + ((Number)right).intValue());
                    }

                    row.add(1);
                    if (rowIndex == num_rows) {
                        break;
                    }

                    ++rowIndex;
                }
            }

            return row;
        }
    }
}
