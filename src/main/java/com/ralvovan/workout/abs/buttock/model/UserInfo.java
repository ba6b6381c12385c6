/*
 * Holds a user's height and weight, each with a unit string, and turns them into metric values to
 * compute BMI. The other methods are standalone routines over their arguments: two ways to list
 * every upper/lower case spelling of a string, building one row of Pascal's triangle, counting
 * numbers whose digits rotate into a different valid number, zeroing the rows and columns of a
 * matrix that hold a zero, and finding the minimum of an ascending array that has been rotated.
 * Some of these routines call each other, so a call to one also runs others.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.RoundingUtils;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/UserInfo;", "", "()V", "height", "", "getHeight", "()I", "setHeight", "(I)V", "heightUnit", "", "getHeightUnit", "()Ljava/lang/String;", "setHeightUnit", "(Ljava/lang/String;)V", "weight", "getWeight", "setWeight", "weightUnit", "getWeightUnit", "setWeightUnit", "backtrack", "", "arr", "", "res", "", "cur", "i", "findMin", "num", "", "left", "right", "getBMI", "", "getFormatHeight", "getFormatWeight", "getRow", "Ljava/util/ArrayList;", "rowIndex", "getRow2", "letterCasePermutation", "S", "letterCasePermutation2", "rotatedDigits", "N", "setZeroes", "matrix", "", "([[I)V", "app_release"}, k = 1, mv = {1, 1, 15})
public final class UserInfo {
    // Default height 65, read in the unit below, inches.
    private int height = 65;
    @NotNull
    private String heightUnit = UnitHeight.IN.getValue();
    // Default weight 60, read in the unit below, pounds.
    private int weight = 60;
    @NotNull
    private String weightUnit = UnitWeight.LB.getValue();

    @NotNull
    public final String getHeightUnit() {
        return this.heightUnit;
    }

    public final void setHeightUnit(@NotNull String heightUnit) {
        Intrinsics.checkParameterIsNotNull(heightUnit, CipherUtil.encrypt(""));
        this.heightUnit = heightUnit;
    }

    @NotNull
    public final String getWeightUnit() {
        return this.weightUnit;
    }

    public final void setWeightUnit(@NotNull String weightUnit) {
        Intrinsics.checkParameterIsNotNull(weightUnit, CipherUtil.encrypt(""));
        this.weightUnit = weightUnit;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    // Height in centimetres
    private final double getFormatHeight() {
        // Only an exact match with the CM value counts as metric; any other unit string, known or
        // not, is converted as inches.
        return this.heightUnit.equals(UnitHeight.CM.getValue()) ? (double) this.height : RoundingUtils.Companion.inchToCm(this.height);
    }

    // Weight in kilograms
    private final double getFormatWeight() {
        // Only an exact match with the KG value counts as metric; any other unit string is
        // converted as pounds.
        return this.weightUnit.equals(UnitWeight.KG.getValue()) ? (double) this.weight : RoundingUtils.Companion.lbToKg(this.weight);
    }

    // Both values are converted to metric before the call, so the result does not depend on which
    // units the user chose.
    public final double getBMI() {
        double formatHeight = getFormatHeight();
        return RoundingUtils.Companion.calculateBmi(getFormatWeight(), formatHeight);
    }

    @NotNull
    public final ArrayList<String> letterCasePermutation(@NotNull String S) {
        Intrinsics.checkParameterIsNotNull(S, CipherUtil.encrypt(""));
        ArrayList<String> res = new ArrayList<>();
        char[] a = S.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(a, CipherUtil.encrypt(""));
        // cur is one buffer shared by every branch; backtrack copies it into a new String at each
        // leaf, so later writes do not change results already stored.
        backtrack(a, res, new char[S.length()], 0);
        return res;
    }

    // Tries both cases for every letter from position i on
    private final void backtrack(char[] arr, List<String> res, char[] cur, int i) {
        if (i == arr.length) {
            res.add(new String(cur));
        } else if (!Character.isLetter(arr[i])) {
            cur[i] = arr[i];
            backtrack(arr, res, cur, i + 1);
        } else {
            // Lower case is tried before upper, so "a1" yields ["a1", "A1"]; k letters give 2^k
            // entries, and an empty string gives one empty string.
            cur[i] = Character.toLowerCase(arr[i]);
            backtrack(arr, res, cur, i + 1);
            cur[i] = Character.toUpperCase(arr[i]);
            backtrack(arr, res, cur, i + 1);
        }
    }

    @NotNull
    public final ArrayList<String> letterCasePermutation2(@NotNull String S) {
        Intrinsics.checkParameterIsNotNull(S, CipherUtil.encrypt(""));
        ArrayList<String> res = new ArrayList<>();
        char[] a = S.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(a, CipherUtil.encrypt(""));
        // Non-letters are written into arr once here; only letter positions, whose indexes are
        // saved in num, are rewritten for each mask.
        char[] arr = new char[a.length];
        ArrayList num = new ArrayList();
        int len = a.length;
        int moveCount = 0;
        for (int i = 0; i < len; i++) {
            if (Character.isLetter(a[i])) {
                moveCount++;
                num.add(Integer.valueOf(i));
            } else {
                arr[i] = a[i];
            }
        }
        // Each bit of the mask picks upper or lower case for one letter
        int m = 1 << moveCount;
        for (int mask = 0; mask < m; mask++) {
            for (int j = 0; j < moveCount; j++) {
                Object obj = num.get(j);
                Intrinsics.checkExpressionValueIsNotNull(obj, CipherUtil.encrypt(""));
                int letterIndex = ((Number) obj).intValue();
                // Bit j set means upper case for the j-th letter: "a1b" has letters at 0 and 2, m
                // = 4, and masks 0..3 give a1b, A1b, a1B, A1B.
                if (((1 << j) & mask) > 0) {
                    arr[letterIndex] = Character.toUpperCase(a[letterIndex]);
                } else {
                    arr[letterIndex] = Character.toLowerCase(a[letterIndex]);
                }
            }
            res.add(new String(arr));
        }
        return res;
    }

    // Builds the given row of Pascal's triangle in place
    @NotNull
    public final ArrayList<Integer> getRow(int rowIndex) {
        ArrayList<Integer> res = new ArrayList<>();
        rotatedDigits(126);
        // A negative index gives an empty list; index 0 gives [1].
        if (rowIndex < 0) {
            return res;
        }
        res.add(1);
        int j = 1;
        if (1 <= rowIndex) {
            while (true) {
                // Walking right to left means res[index] still holds the previous row's value when
                // it is added. For rowIndex 2: [1] becomes [1,1], then res[1] = 1 + 1 gives [1,2],
                // and the appended 1 makes [1,2,1].
                for (int index = res.size() - 2; index >= 0; index--) {
                    int nextIndex = index + 1;
                    int num1 = res.get(index).intValue();
                    Object obj = res.get(nextIndex);
                    Intrinsics.checkExpressionValueIsNotNull(obj, CipherUtil.encrypt(""));
                    res.set(nextIndex, Integer.valueOf(num1 + ((Number) obj).intValue()));
                }
                res.add(1);
                if (j == rowIndex) {
                    break;
                }
                j++;
            }
        }
        return res;
    }

    @NotNull
    public final ArrayList<Integer> getRow2(int rowIndex) {
        ArrayList<Integer> arr = new ArrayList<>();
        rotatedDigits(126);
        if (rowIndex < 0) {
            return arr;
        }
        arr.add(1);
        int j = 1;
        if (1 <= rowIndex) {
            while (true) {
                for (int index = arr.size() - 2; index >= 0; index--) {
                    int nextIndex = index + 1;
                    int num1 = arr.get(index).intValue();
                    Object obj = arr.get(nextIndex);
                    Intrinsics.checkExpressionValueIsNotNull(obj, CipherUtil.encrypt(""));
                    arr.set(nextIndex, Integer.valueOf(num1 + ((Number) obj).intValue()));
                }
                arr.add(1);
                if (j == rowIndex) {
                    break;
                }
                j++;
            }
        }
        return arr;
    }

    // Counts the numbers in 1..n that turn into another valid number when each digit is rotated
    public final int rotatedDigits(int n) {
        int res = 0;
        // n below 1 skips the loop and yields 0.
        if (1 <= n) {
            int j = 1;
            while (true) {
                int temp = j;
                int changed = 0;
                while (temp > 0) {
                    int num = temp % 10;
                    // 3, 4 and 7 have no valid rotation; 2, 5, 6 and 9 change; 0, 1 and 8 stay the
                    // same.
                    if (num == 3 || num == 4 || num == 7) {
                        break;
                    } else if (num == 6 || num == 9 || num == 2 || num == 5) {
                        changed = 1;
                    }
                    temp /= 10;
                }
                // temp reaches 0 only when no invalid digit was met. So 25 counts, 10 does not
                // because no digit changes, and 13 does not because the 3 stops the scan.
                if (temp == 0 && changed != 0) {
                    res++;
                }
                if (j == n) {
                    break;
                }
                j++;
            }
        }
        letterCasePermutation(String.valueOf(n));
        letterCasePermutation2(String.valueOf(n));
        return res;
    }

    // Uses the same marker strategy as MatrixZeroer, with the first-row and first-column flags
    // kept as the scan positions i and j. An empty outer array makes matrix[0] throw
    // ArrayIndexOutOfBoundsException.
    public final void setZeroes(@NotNull int[][] matrix) {
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        rotatedDigits(126);
        int length = matrix.length;
        int i = 0;
        // i stays below length only if column 0 held a zero before any marking.
        while (i < length && matrix[i][0] != 0) {
            i++;
        }
        int j = 0;
        int length2 = matrix[0].length;
        while (j < length2 && matrix[0][j] != 0) {
            j++;
        }
        int length3 = matrix.length;
        for (int row = 1; row < length3; row++) {
            int length4 = matrix[0].length;
            for (int col = 1; col < length4; col++) {
                if (matrix[row][col] == 0) {
                    matrix[row][0] = 0;
                    matrix[0][col] = 0;
                }
            }
        }
        int length5 = matrix.length;
        for (int row = 1; row < length5; row++) {
            int length6 = matrix[0].length;
            for (int col = 1; col < length6; col++) {
                if (matrix[row][0] == 0 || matrix[0][col] == 0) {
                    matrix[row][col] = 0;
                }
            }
        }
        // i < length and j < length2 act as the first-column and first-row flags; column 0 is
        // cleared before row 0.
        for (int row = 0; i < length && row < length; row++) {
            matrix[row][0] = 0;
        }
        for (int col = 0; j < length2 && col < length2; col++) {
            matrix[0][col] = 0;
        }
    }

    public final int findMin(@NotNull int[] num) {
        Intrinsics.checkParameterIsNotNull(num, CipherUtil.encrypt(""));
        getRow(5);
        rotatedDigits(126);
        getRow2(6);
        // An empty array gives right = -1, so the bounds check in the recursive overload returns
        // 0.
        return findMin(num, 0, num.length - 1);
    }

    public final int findMin(@NotNull int[] num, int left, int right) {
        Intrinsics.checkParameterIsNotNull(num, CipherUtil.encrypt(""));
        int result = 0;
        if (left == right) {
            return num[left];
        }
        if (right - left == 1) {
            return Math.min(num[left], num[right]);
        }
        // Example [4,5,6,1,2]: range 0..4 has mid 2; 6 > 4 moves the search to 2..4; there mid 3
        // holds 1, which is not above 6, so the search goes to 2..3, and the two-element case
        // returns min(6,1) = 1.
        int mid = (right - left) / 2 + left;
        if (left > num.length - 1 || right > num.length - 1) {
            return 0;
        }
        // When the first value is below the last, the range is in ascending order and its first
        // value is the minimum; otherwise the drop lies in the half chosen below, and mid is kept
        // in both halves so it is never skipped.
        if (num[left] < num[right]) {
            result = num[left];
        } else if (num[mid] > num[left]) {
            result = findMin(num, mid, right);
        } else {
            result = findMin(num, left, mid);
        }
        return result;
    }
}
