/*
 * Finds each 10-letter substring that occurs more than once in a string of A, C, G and T, and
 * computes the best sum of non-adjacent elements. findRepeatedDnaSequences2 keeps the last ten
 * letters as a rolling integer key. One hash set records keys seen and the other records keys
 * already reported, so each repeat is added once, in the order of its second occurrence.
 * findRepeatedDnaSequences checks its argument, runs that search, then runs rob on a fixed list,
 * discarding both results.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.Nullable;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/ilsarlgwnqp;", "", "()V", "findRepeatedDnaSequences", "", "s", "", "findRepeatedDnaSequences2", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "rob", "", "nums", "", "app_release"}, k = 1, mv = {1, 1, 15})
public final class SequenceSolutions {

    public final void findRepeatedDnaSequences(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, CipherUtil.encrypt(""));
        findRepeatedDnaSequences2(str);
        rob(1, 2, 3, 4, 5, 6, 12);
    }

    @NotNull
    public final ArrayList<String> findRepeatedDnaSequences2(@Nullable String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        // A string shorter than ten characters has no complete window.
        if (str == null || str.length() < 10) {
            return arrayList;
        }
        // Each base is encoded in 2 bits; the last 10 bases form a 20-bit rolling key
        HashMap hashMap = new HashMap();
        hashMap.put('A', 0);
        hashMap.put('C', 1);
        hashMap.put('G', 2);
        hashMap.put('T', 3);
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        int length = str.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            // Any character other than A, C, G or T discards all matches, including those already
            // found.
            if (hashMap.get(Character.valueOf(str.charAt(i2))) == null) {
                return new ArrayList<>();
            }
            // Shifts the key left two bits before adding the new letter's code, so the oldest
            // letter moves toward the high bits.
            int i3 = i << 2;
            Object obj = hashMap.get(Character.valueOf(str.charAt(i2)));
            if (obj == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(obj, CipherUtil.encrypt(""));
            i = i3 + ((Number) obj).intValue();
            if (i2 >= 9) {
                // Masks the key to its low 20 bits so it covers only the last ten letters. For
                // "AAAAAAAAAAA", both windows have key 0, and the second reports the substring
                // from 1 to 11.
                i &= 1048575;
                if (hashSet2.contains(Integer.valueOf(i)) && !hashSet.contains(Integer.valueOf(i))) {
                    String substring = str.substring(i2 - 9, i2 + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, CipherUtil.encrypt(""));
                    arrayList.add(substring);
                    hashSet.add(Integer.valueOf(i));
                }
                hashSet2.add(Integer.valueOf(i));
            }
        }
        return arrayList;
    }

    public final int rob(@NotNull int... iArr) {
        Intrinsics.checkNotNullParameter(iArr, CipherUtil.encrypt(""));
        if (iArr.length == 0) {
            return 0;
        }
        if (iArr.length == 1) {
            return iArr[0];
        }
        // iArr2[k] holds the best total from the first k+1 elements without taking two neighbours.
        int[] iArr2 = new int[iArr.length];
        iArr2[0] = iArr[0];
        iArr2[1] = Math.max(iArr[0], iArr[1]);
        int length = iArr.length;
        for (int i = 2; i < length; i++) {
            // Either takes the current element on top of the best total two positions back, or
            // skips it. For the fixed call (1,2,3,4,5,6,12), the table grows 1, 2, 4, 6, 9, 12,
            // 21, so rob returns 21.
            iArr2[i] = Math.max(iArr2[i - 2] + iArr[i], iArr2[i - 1]);
        }
        return iArr2[iArr.length - 1];
    }
}
