package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class SolutionUtils {
    public final void runExamples() {
        numUniqueEmails(new String[]{CipherUtil.decrypt(""), CipherUtil.decrypt("")});
        sumAlternating(new int[]{});
        reverseWords(CipherUtil.decrypt(""));
    }

    /**
     * Counts distinct addresses after dropping dots and everything from the first '+' in the local part.
     */
    public final int numUniqueEmails(@NotNull String[] strArr) {
        Intrinsics.checkParameterIsNotNull(strArr, CipherUtil.decrypt(""));
        HashSet hashSet = new HashSet();
        for (String str : strArr) {
            StringBuffer stringBuffer = new StringBuffer();
            List<String> parts = new Regex(CipherUtil.decrypt("")).split(str, 0);
            // trailing empty parts are dropped
            Collection collection = null;
            if (!parts.isEmpty()) {
                ListIterator<String> listIterator = parts.listIterator(parts.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().length() != 0) {
                        collection = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (collection == null) {
                collection = CollectionsKt.emptyList();
            }
            Object[] array = collection.toArray(new String[0]);
            if (array != null) {
                String[] strArr2 = (String[]) array;
                String str2 = strArr2[0];
                String str3 = strArr2[1];
                if (str2 != null) {
                    int i = 0;
                    for (char c : str2.toCharArray()) {
                        if (c != '.') {
                            if (c == '+' && i < 1) {
                                i++;
                            } else if (i != 1) {
                                stringBuffer.append(c);
                            }
                        }
                    }
                    hashSet.add(stringBuffer.toString() + '@' + str3);
                } else {
                    throw new TypeCastException(CipherUtil.decrypt(""));
                }
            } else {
                throw new TypeCastException(CipherUtil.decrypt(""));
            }
        }
        return hashSet.size();
    }

    /**
     * Sorts the array and sums the elements at even indices.
     */
    public final int sumAlternating(@NotNull int[] iArr) {
        Intrinsics.checkParameterIsNotNull(iArr, CipherUtil.decrypt(""));
        Arrays.sort(iArr);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (i3 < iArr.length) {
            i += iArr[i3];
            i2++;
            i3 = i2 * 2;
        }
        return i;
    }

    /**
     * Reverses the characters of each space-separated word in place.
     */
    @NotNull
    public final String reverseWords(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
        char[] toCharArray = str.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(toCharArray, CipherUtil.decrypt(""));
        int length = toCharArray.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (toCharArray[i2] == ' ') {
                reverse(toCharArray, i, i2 - 1);
                i = i2 + 1;
            }
        }
        reverse(toCharArray, i, toCharArray.length - 1);
        return new String(toCharArray);
    }

    public final void reverse(@NotNull char[] cArr, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(cArr, CipherUtil.decrypt(""));
        while (i < i2) {
            if (i <= cArr.length - 1) {
                int i3 = cArr[i];
                cArr[i] = cArr[i2];
                cArr[i2] = (char) i3;
                i++;
                i2--;
            } else {
                return;
            }
        }
    }
}
