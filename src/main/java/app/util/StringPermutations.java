/*
 * Stateless string and digit helpers: countRotatedDigits scans 1..N digit by digit. The two
 * letterCasePermutation methods build case variants of a string, one by bit masks over the letter
 * positions and one by recursive backtracking over every non-digit character.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class StringPermutations {

    // Counts the numbers in 1..N that contain no 3, 4 or 7 and at least one of 2, 5, 6 or 9.
    final public int countRotatedDigits(int N) {
        int res = 0;
        // Example N = 20: 2, 5, 6, 9, 12, 15, 16, 19 and 20 qualify, giving 9.
        for (int i = 1; i <= N; ++i) {
            boolean good = false, bad = false;
            // A number with no digit from 2, 5, 6, 9 and none from 3, 4, 7, such as 18, is neither
            // good nor bad and is not counted.
            for (int j = i; j > 0; j /= 10) {
                int digit = j % 10;
                if (digit == 3 || digit == 4 || digit == 7) {
                    bad = true; break;
                }
                else if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                    good = true;
                }
            }
            if (bad == false && good == true) {
                res++;
            }
        }
        String s = String.valueOf(N);
        letterCasePermutation2(s);

        letterCasePermutation(String.valueOf(N));
        return res;
    }

    // Builds every upper/lower case variant of the letters in s, one bit mask per variant.
    public final ArrayList<String> letterCasePermutation(String s) {
        ArrayList<String> list = new ArrayList<>()
        ;
        char[] hp = s.toCharArray();

        // Slots for non-letters are filled once here; the mask loop only rewrites letter slots.
        char[] temp = new char[hp.length];

        ArrayList<Integer> letterIndex = new ArrayList<>()
        ;
        int count = 0;

        int i = 0;
        for(int n = hp.length; i < n; ++i) {
            if (Character.isLetter(hp[i])) {
                ++count;
                letterIndex.add(i);
            } else {
                temp[i] = hp[i];
            }
        }

        // count letters give 2^count variants; "ab" yields "ab", "Ab", "aB", "AB" in mask order.
        int length = 1 << count;

        for(int index = 0; index < length; ++index) {
            int letters = count;

            for(int bit = 0; bit < letters; ++bit) {
                Object boxed = letterIndex.get(bit);
                int pos = ((Number)boxed).intValue();
                if (((1 << bit) & index) > 0) {
                    temp[pos] = Character.toUpperCase(hp[pos]);
                } else {
                    temp[pos] = Character.toLowerCase(hp[pos]);
                }
            }

            list.add(new String(temp));
        }

        return list;
    }

    // Builds every upper/lower case variant of the non-digit characters in s by backtracking.
    public final ArrayList<String> letterCasePermutation2(String s) {
        ArrayList<String> list = new ArrayList<>()
        ;
        char[] chars = s.toCharArray();

        // cur is shared across all recursion levels; each level sets its own slot before
        // descending.
        char[] cur = new char[s.length()];

        backtrack(chars, list, cur, 0);
        return list;
    }

    /**
     * Example "b2": the lowercase branch comes first, giving "b2", then "B2"; the digit has only
     * one branch.
     */
    private final void backtrack(char[] chars, List<String> res, char[] cur, int i) {
        if (i == chars.length) {
            res.add(new String(cur));
        } else if (Character.isDigit(chars[i])) {
            cur[i] = chars[i];
            backtrack(chars, res, cur, i + 1);
        } else {
            cur[i] = Character.toLowerCase(chars[i]);
            backtrack(chars, res, cur, i + 1);
            cur[i] = Character.toUpperCase(chars[i]);
            backtrack(chars, res, cur, i + 1);
        }

    }
}
