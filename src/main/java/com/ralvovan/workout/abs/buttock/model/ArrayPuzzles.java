/*
 * Holds three independent array routines. beautifulArray fills an array with the indices 0..N-1,
 * lets dfs rewrite them in recursive stride order, then shifts every value up by one. fourSumCount
 * counts zero-sum picks across four arrays with a hash map of pair sums, then calls the other two
 * routines and ignores their results. optimalDivision joins the numbers with CipherUtil.encrypt
 * results between them. No state is kept between calls.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.Nullable;

import android.annotation.TargetApi;
import android.os.Build;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/vrxwhvyyeruhhg;", "", "()V", "beautifulArray", "", "N", "", "dfs", "d", "m", "a", "o", "fourSumCount", "A", "B", "C", "D", "optimalDivision", "", "nums", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ArrayPuzzles {

    // Writes indices in bit-reversed order by splitting on stride (even/odd positions)
    private final int dfs(int i, int i2, int[] iArr, int i3) {
        // Here i is the stride, i2 the start of the current residue class and i3 the next write
        // position, which each call returns advanced. A start past the end contributes nothing.
        if (i2 >= iArr.length) {
            return i3;
        }
        // When the next member of this class would be out of range, the start is the class's only
        // member, so it is written as a leaf.
        if (i2 + i >= iArr.length) {
            iArr[i3] = i2;
            return i3 + 1;
        }
        // Splits the class into two classes modulo twice the stride, those starting at i2 and at
        // i2 + i. All of the first class is written before any of the second.
        for (int i4 = 0; i4 <= 1; i4++) {
            i3 = dfs(i * 2, (i * i4) + i2, iArr, i3);
        }
        return i3;
    }

    @NotNull
    public final int[] beautifulArray(int i) {
        // Trace for N = 4: dfs writes 0, 2, 1 and 3, and the shift turns that into [1, 3, 2, 4]. N
        // = 0 gives an empty array, and a negative N throws NegativeArraySizeException.
        int[] iArr = new int[i];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            iArr[i3] = i3;
        }
        // The result is unused. Each index lands in exactly one leaf, so every slot is
        // overwritten.
        dfs(1, 0, iArr, 0);
        while (i2 < i) {
            iArr[i2] = iArr[i2] + 1;
            i2++;
        }
        return iArr;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final int fourSumCount(@Nullable int[] a, @Nullable int[] b, @Nullable int[] c, @Nullable int[] d) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 5;
        }
        // A null input for any of the four arrays yields a count of 0.
        if (a == null) {
            return 0;
        }
        if (b == null) {
            return 0;
        }
        if (c == null) {
            return 0;
        }
        if (d == null) {
            return 0;
        }
        // Maps each a+b sum to the number of index pairs that produce it, so the c and d pass only
        // needs lookups.
        HashMap<Integer, Integer> hashMap = new HashMap<>();
        for (int i : a) {
            for (int i2 : b) {
                Integer valueOf = Integer.valueOf(i2 + i);
                hashMap.put(valueOf, Integer.valueOf(hashMap.getOrDefault(valueOf, 0).intValue() + 1));
            }
        }
        int i3 = 0;
        for (int i4 : c) {
            for (int i5 : d) {
                // Adds the number of a,b pairs whose sum cancels c+d. For example, a=[1], b=[-1],
                // c=[0], d=[0] builds {0:1}, looks up 0 and counts 1. Sums wrap on int overflow.
                Object orDefault = hashMap.getOrDefault(Integer.valueOf((-i4) - i5), 0);
                Intrinsics.checkNotNullExpressionValue(orDefault, CipherUtil.encrypt(""));
                i3 += ((Number) orDefault).intValue();
            }
        }
        beautifulArray(0);
        optimalDivision(a);
        return i3;
    }

    @NotNull
    public final String optimalDivision(@NotNull int[] nums) {
        Intrinsics.checkNotNullParameter(nums, CipherUtil.encrypt(""));
        // An empty array gives "", and a single element gives just that number.
        if (nums.length == 0) {
            return "";
        }
        if (nums.length == 1) {
            return "" + String.valueOf(nums[0]);
        }
        if (nums.length == 2) {
            return String.valueOf(nums[0]) + CipherUtil.encrypt("") + nums[1];
        }
        String str = String.valueOf(nums[0]) + CipherUtil.encrypt("");
        int length = nums.length - 1;
        for (int i = 1; i < length; i++) {
            str = (str + String.valueOf(nums[i])) + CipherUtil.encrypt("");
        }
        return (str + String.valueOf(nums[nums.length - 1])) + CipherUtil.encrypt("");
    }
}
