/*
 * Holds two kinds of routine: a count of numbers up to a bound that pass a digit rule, and two
 * ways to build all upper and lower case forms of a string. caseVariants walks a bit mask over the
 * letter positions, while letterCaseVariants recurses through permute with one shared buffer; they
 * differ in which characters get two cases and in the order of results.
 */
package com.ralvovan.workout.abs.buttock.base.receiver;

import app.util.Intrinsics;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.List;

public final class StringVariants {

    // Counts the numbers from 1 to boundary whose digits contain none of 3, 4, 7 and at least one of 2, 5, 6, 9.
    public final int countQualifying(int boundary) {
        int count = 0;
        // A boundary below 1 skips the loop and counts 0. Example: boundary 12 counts 2, 5, 6, 9
        // and 12, giving 5.
        if (1 <= boundary) {
            int i = 1;
            while (true) {
                int rest = i;
                boolean changes = false;
                // A digit 3, 4 or 7 breaks out early with rest still above 0, so rest equals 0
                // only when every digit passed.
                for (; rest > 0; rest /= 10) {
                    int digit = rest % 10;
                    if (digit == 3 || digit == 4 || digit == 7) {
                        break;
                    }
                    if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                        changes = true;
                    }
                }
                boolean isValid = rest == 0 && changes;

                if (isValid) {
                    count++;
                }

                // Stopping on equality before incrementing keeps i from passing Integer.MAX_VALUE
                // when boundary is that value.
                if (i == boundary) {
                    break;
                }
                i++;
            }
        }
        letterCaseVariants(String.valueOf(boundary));
        caseVariants(String.valueOf(boundary));
        return count;
    }

    // Builds every upper/lower case combination of the letters, one bit of a mask per letter.
    @NotNull
    public final ArrayList<String> caseVariants(@NotNull String input) {
        Intrinsics.checkParameterIsNotNull(input, CipherUtil.encrypt(""));
        ArrayList<String> list = new ArrayList<>();
        char[] charArray = input.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(charArray, CipherUtil.encrypt(""));
        char[] result = new char[charArray.length];
        ArrayList letterPositions = new ArrayList();
        int count = 0;
        int length = charArray.length;

        // Non-letters are copied into result once and never touched again; letters are recorded in
        // order so bit j of the mask controls the j-th letter.
        for (int i = 0; i < length; ++i) {
            boolean letter = Character.isLetter(charArray[i]);
            if (letter) {
                ++count;
                letterPositions.add(i);
            } else {
                result[i] = charArray[i];
            }
        }

        // Two choices per letter give 2 to the power count variants. Example: "a1b" has count 2
        // and yields a1b, A1b, a1B, A1B as index runs from 0 to 3.
        int totalVariants = 1 << count;

        int index = 0;
        while (index < totalVariants) {
            int j = 0;

            while (j < count) {
                Object entry = letterPositions.get(j);
                Intrinsics.checkExpressionValueIsNotNull(entry, CipherUtil.encrypt(""));
                int pos = ((Number) entry).intValue();
                boolean isUpperCase = (1 << j & index) > 0;
                if (isUpperCase) {
                    result[pos] = Character.toUpperCase(charArray[pos]);
                } else {
                    result[pos] = Character.toLowerCase(charArray[pos]);
                }

                ++j;
            }

            // new String copies the array, so reusing result for the next mask does not alter
            // strings already added.
            list.add(new String(result));
            ++index;
        }

        return list;
    }

    @NotNull
    public final ArrayList<String> letterCaseVariants(@NotNull String input) {
        Intrinsics.checkParameterIsNotNull(input, CipherUtil.encrypt(""));
        ArrayList<String> result = new ArrayList<>();
        char[] chars = input.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.encrypt(""));
        char[] buffer = new char[input.length()];
        permute(chars, result, buffer, 0);
        return result;
    }

    // Recursively fills buffer, trying lower then upper case for each non-digit character.
    private final void permute(char[] chars, List<String> result, char[] buffer, int position) {
        // Each level writes its own slot before recursing, so the shared buffer is fully rewritten
        // along every path before it is copied here.
        if (position == chars.length) {
            result.add(new String(buffer));
        } else {
            // Only digits are kept as is; any other character gets both branches, so a character
            // without case, such as '-', yields the same string twice. Example: "a1b" gives a1b,
            // a1B, A1b, A1B, lower case first at each position.
            boolean isDigit = Character.isDigit(chars[position]);
            if (isDigit) {
                buffer[position] = chars[position];
                permute(chars, result, buffer, position + 1);
            } else {
                buffer[position] = Character.toLowerCase(chars[position]);
                permute(chars, result, buffer, position + 1);
                buffer[position] = Character.toUpperCase(chars[position]);
                permute(chars, result, buffer, position + 1);
            }
        }
    }
}
