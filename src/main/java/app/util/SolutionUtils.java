/*
 * Three independent helpers: one counts distinct e-mail addresses after normalizing the part
 * before the domain, one sorts an array and sums every second element, and one reverses each
 * space-separated word. runExamples calls each once with fixed input; no state is shared.
 */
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
    /**
     * Results are ignored; the empty array makes sumAlternating return 0.
     */
    public final void runExamples() {
        numUniqueEmails(new String[]{CipherUtil.decrypt(""), CipherUtil.decrypt("")});
        sumAlternating(new int[]{});
        reverseWords(CipherUtil.decrypt(""));
    }

    /**
     * Counts distinct addresses after dropping dots and everything from the first '+' in the local part.
     */
    public final int numUniqueEmails(@NotNull String[] emails) {
        Intrinsics.checkParameterIsNotNull(emails, CipherUtil.decrypt(""));
        // Holds normalized addresses, so duplicates are counted once.
        HashSet unique = new HashSet();
        for (String email : emails) {
            StringBuffer localPart = new StringBuffer();
            // The first piece is treated as the local name and the second as the domain.
            List<String> parts = new Regex(CipherUtil.decrypt("")).split(email, 0);
            // trailing empty parts are dropped
            Collection collection = null;
            if (!parts.isEmpty()) {
                ListIterator<String> listIterator = parts.listIterator(parts.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().length() != 0) {
                        // Keeps the parts up to and including the last non-empty one; if all are
                        // empty, the list stays empty.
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
                String[] pieces = (String[]) array;
                // Needs at least two pieces, or the domain read fails with an index error.
                String name = pieces[0];
                String domain = pieces[1];
                if (name != null) {
                    int plusCount = 0;
                    // Dots are dropped everywhere; the first '+' sets the flag and nothing after
                    // it is kept, so "a.b+c+d" becomes "ab".
                    for (char c : name.toCharArray()) {
                        if (c != '.') {
                            if (c == '+' && plusCount < 1) {
                                plusCount++;
                            } else if (plusCount != 1) {
                                localPart.append(c);
                            }
                        }
                    }
                    unique.add(localPart.toString() + '@' + domain);
                } else {
                    throw new TypeCastException(CipherUtil.decrypt(""));
                }
            } else {
                throw new TypeCastException(CipherUtil.decrypt(""));
            }
        }
        return unique.size();
    }

    /**
     * Sorts the array and sums the elements at even indices.
     */
    public final int sumAlternating(@NotNull int[] nums) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.decrypt(""));
        // Sorts the caller's array in place.
        Arrays.sort(nums);
        int sum = 0;
        int pairs = 0;
        int index = 0;
        while (index < nums.length) {
            sum += nums[index];
            pairs++;
            // Visits indexes 0, 2, 4 and so on; {1,4,3,2} sorts to {1,2,3,4} and sums 1+3=4.
            index = pairs * 2;
        }
        return sum;
    }

    /**
     * Reverses the characters of each space-separated word in place.
     */
    @NotNull
    public final String reverseWords(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, CipherUtil.decrypt(""));
        char[] chars = text.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.decrypt(""));
        int length = chars.length;
        int start = 0;
        for (int i = 0; i < length; i++) {
            // Each space closes a word; consecutive spaces give an end below start, which reverse
            // leaves alone, so "ab cd" becomes "ba dc".
            if (chars[i] == ' ') {
                reverse(chars, start, i - 1);
                start = i + 1;
            }
        }
        // The text after the last space is reversed here.
        reverse(chars, start, chars.length - 1);
        return new String(chars);
    }

    /**
     * Swaps inclusive start and end inward until they meet, stopping early if start is past the
     * array end.
     */
    public final void reverse(@NotNull char[] chars, int start, int end) {
        Intrinsics.checkParameterIsNotNull(chars, CipherUtil.decrypt(""));
        while (start < end) {
            if (start <= chars.length - 1) {
                int c = chars[start];
                chars[start] = chars[end];
                chars[end] = (char) c;
                start++;
                end--;
            } else {
                return;
            }
        }
    }
}
