/*
 * Three independent routines: counting distinct email addresses after normalizing the local name,
 * summing the smaller value of each pair after sorting, and reversing each space-separated word in
 * place. runExamples calls each once on sample input.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public final class StringAndArrayUtils {
    public final void runExamples() {
        countUniqueEmails(new String[]{CipherUtil.encrypt(""), CipherUtil.encrypt("")});
        arrayPairSum(new int[0]);
        reverseWords(CipherUtil.encrypt(""));
    }

    public final int countUniqueEmails(@NeverNull String[] emails) {
        NullChecks.checkParameterIsNotNull(emails, CipherUtil.encrypt(""));
        HashSet<CharSequence> unique = new HashSet<CharSequence>();
        for (String email : emails) {
            CharSequence localPart = new StringBuffer();
            int plusCount = 0;
            String pattern = CipherUtil.encrypt("");
            List<String> parts = new StringSplitter(pattern).split(email, 0);
            Collection trimmed = null;
            // drop trailing empty parts
            if (!parts.isEmpty()) {
                // Scanning backwards, the first non-empty part fixes how many leading parts are
                // kept; if every part is empty, trimmed stays null and becomes an empty list.
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmed = ListUtils.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (trimmed == null) {
                trimmed = ListUtils.emptyList();
            }
            Object[] array = trimmed.toArray(new String[0]);
            if (array == null) {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
            String[] pieces = (String[])array;
            // The first part is taken as the local name and the second as the domain, joined again
            // with '@' below.
            String name = pieces[0];
            String domain = pieces[1];
            if (name == null) {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
            char[] chars = name.toCharArray();
            NullChecks.checkNotNull(chars, CipherUtil.encrypt(""));
            // dots are ignored, everything after the first '+' is dropped
            for (char c : chars) {
                if (c == '.') continue;
                // Only the first '+' is counted; after it plusCount stays 1, so every later
                // character, including further '+', is skipped. A local name a.b+c.d becomes ab.
                if (c == '+' && plusCount < 1) {
                    ++plusCount;
                    continue;
                }
                if (plusCount == 1) continue;
                ((StringBuffer)localPart).append(c);
            }
            email = new StringBuilder().append(localPart).append('@').append(domain).toString();
            // The set keeps one copy of each normalized address, so its size is the distinct
            // count.
            unique.add(email);
        }
        return unique.size();
    }

    public final int arrayPairSum(@NeverNull int[] numbers) {
        NullChecks.checkParameterIsNotNull(numbers, CipherUtil.encrypt(""));
        int length = numbers.length;
        int sum = 0;
        // Sorting puts each pair's smaller value at an even index, so summing even indices sums
        // pair minimums: [1,4,3,2] sorts to [1,2,3,4] and gives 1+3=4. The caller's array is left
        // sorted.
        Arrays.sort(numbers);
        int pairs = 0;
        for (int i = 0; i < length; i = pairs * 2) {
            sum += numbers[i];
            ++pairs;
        }
        return sum;
    }

    @NeverNull
    public final String reverseWords(@NeverNull String text) {
        NullChecks.checkParameterIsNotNull(text, CipherUtil.encrypt(""));
        char[] chars = text.toCharArray();
        NullChecks.checkNotNull(chars, CipherUtil.encrypt(""));
        int length = chars.length;
        int start = 0;
        for (int i = 0; i < length; ++i) {
            if (chars[i] != ' ') continue;
            // Each space ends a word, so the characters before it are reversed; consecutive spaces
            // give an empty range that reverseChars leaves alone. For "ab cd" the result is "ba
            // dc".
            this.reverseChars(chars, start, i - 1);
            start = i + 1;
        }
        // The last word has no trailing space, so it is reversed after the loop.
        this.reverseChars(chars, start, chars.length - 1);
        return new String(chars);
    }

    public final void reverseChars(@NeverNull char[] chars, int start, int end) {
        NullChecks.checkParameterIsNotNull(chars, CipherUtil.encrypt(""));
        // Swaps from both ends toward the middle; a start past the last index stops early, and
        // start >= end changes nothing.
        while (start < end) {
            if (start > chars.length - 1) return;
            char c = chars[start];
            chars[start] = chars[end];
            chars[end] = c;
            ++start;
            --end;
        }
    }
}
