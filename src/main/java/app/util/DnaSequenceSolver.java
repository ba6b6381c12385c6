/*
 * Finds ten-base substrings that occur more than once in an A/C/G/T string, and computes the
 * largest sum of non-adjacent values in an int list. Both run on one shared instance that holds no
 * state; runDemo calls each on sample input and discards the results.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public final class DnaSequenceSolver {
    public static final DnaSequenceSolver instance = new DnaSequenceSolver();

    private DnaSequenceSolver() {
    }

    public final void runDemo(@NeverNull String s) {
        NullChecks.checkParameterIsNotNull(s, CipherUtil.encrypt(""));
        findRepeatedDnaSequences(s);
        rob(1, 2, 3, 4, 5, 6, 12);
    }

    @NeverNull
    public final ArrayList<String> findRepeatedDnaSequences(@MaybeNull String s) {
        HashMap baseCodes;
        ArrayList<String> result = new ArrayList<String>();
        // Null input or input shorter than ten characters skips the scan and gives an empty list.
        if (s != null && s.length() >= 10) {
            baseCodes = new HashMap();
            baseCodes.put(Character.valueOf('A'), 0);
            baseCodes.put(Character.valueOf('C'), 1);
            baseCodes.put(Character.valueOf('G'), 2);
            baseCodes.put(Character.valueOf('T'), 3);
            HashSet<Integer> added = new HashSet<Integer>();
            HashSet<Integer> seen = new HashSet<Integer>();
            int index = 0;
            int length = s.length();
            int hash = 0;
            while (index < length) {
                // Any character other than A, C, G or T aborts with a fresh empty list, discarding
                // matches already found.
                if (baseCodes.get(Character.valueOf(s.charAt(index))) == null) {
                    return new ArrayList<String>();
                }
                // each base takes two bits of the rolling hash
                hash = hash << 2;
                Object code = baseCodes.get(Character.valueOf(s.charAt(index)));
                if (code == null) {
                    NullChecks.throwNpe();
                }
                NullChecks.checkNotNull(code, CipherUtil.encrypt(""));
                hash += ((Number)code).intValue();
                if (index >= 9) {
                    // keep only the last ten bases (20 bits)
                    hash &= 1048575;
                    // Twenty bits hold exactly one ten-base window, so equal hashes mean equal
                    // sequences; seen marks windows met before and added keeps a repeat from being
                    // listed twice. For eleven A's, index 9 puts hash 0 into seen, and index 10
                    // finds it and adds the sequence once.
                    if (seen.contains(hash) && !added.contains(hash)) {
                        String sequence = s.substring(index - 9, index + 1);
                        NullChecks.checkNotNull(sequence, CipherUtil.encrypt(""));
                        result.add(sequence);
                        added.add(hash);
                    }
                    seen.add(hash);
                }
                ++index;
            }
        }
        return result;
    }

    public final int rob(@NeverNull int ... houses) {
        NullChecks.checkParameterIsNotNull(houses, CipherUtil.encrypt(""));
        if (houses.length == 0) {
            return 0;
        }
        if (houses.length == 1) {
            return houses[0];
        }
        // best[i] is the largest sum of non-adjacent values up to index i
        int[] best = new int[houses.length];
        best[0] = houses[0];
        best[1] = Math.max(houses[0], houses[1]);
        int length = houses.length;
        for (int i = 2; i < length; ++i) {
            // Either take value i plus the best up to i-2, or skip it and keep the best up to i-1.
            // The demo values 1..6,12 give best 1,2,4,6,9,12,21, so 21 is returned.
            best[i] = Math.max(best[i - 2] + houses[i], best[i - 1]);
        }
        return best[houses.length - 1];
    }
}
