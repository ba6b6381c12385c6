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

    public final void setRowAndColumn(boolean z, boolean z2, @NotNull int[][] iArr) {
        Intrinsics.checkNotNullParameter(iArr, CipherUtil.encrypt(""));
        if (z2) {
            int length = iArr.length;
            for (int i = 0; i < length; i++) {
                if (iArr[i].length == 0) {
                    return;
                }
                iArr[i][0] = 0;
            }
        }
        if (z) {
            int length2 = iArr[0].length;
            int i2 = 0;
            while (i2 < length2) {
                if (iArr[0].length < i2 + 1) {
                    return;
                }
                iArr[0][i2] = 0;
                i2++;
            }
        }
    }

    public final void setZeroes(@NotNull int[][] iArr) {
        Intrinsics.checkNotNullParameter(iArr, CipherUtil.encrypt(""));
        int length = iArr.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                if (iArr[i2].length <= 0) {
                    return;
                }
                if (iArr[i2][0] == 0) {
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        int length2 = iArr[0].length;
        int i3 = 0;
        while (true) {
            if (i3 < length2) {
                if (iArr[0].length <= 0) {
                    return;
                }
                if (iArr[0][i3] == 0) {
                    break;
                }
                i3++;
            } else {
                break;
            }
        }
        if (iArr.length < 1) {
            return;
        }
        // Mark zero cells in the first row and column
        int length3 = iArr.length;
        for (int i4 = 1; i4 < length3; i4++) {
            int length4 = iArr[0].length;
            for (int i5 = 1; i5 < length4; i5++) {
                if (iArr[i4][i5] == 0) {
                    iArr[i4][0] = 0;
                    iArr[0][i5] = 0;
                }
            }
        }
        if (iArr.length < 1) {
            return;
        }
        int length5 = iArr.length;
        for (int i6 = 1; i6 < length5; i6++) {
            int length6 = iArr[0].length;
            for (int i7 = 1; i7 < length6; i7++) {
                if (iArr[i6][0] == 0 || iArr[0][i7] == 0) {
                    iArr[i6][i7] = 0;
                }
            }
        }
        setRowAndColumn(i3 < length2, i2 < length, iArr);
    }
}
