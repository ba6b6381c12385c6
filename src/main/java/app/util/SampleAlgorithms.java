/*
 * Finds every 10-letter DNA substring that occurs more than once, and computes the largest sum of
 * array values with no two of them adjacent. INSTANCE is the only object. runDemo feeds a given
 * sequence and a fixed array to the two methods and ignores the results.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SampleAlgorithms {

   public static final SampleAlgorithms INSTANCE;

   public final void runDemo(@NotNull String seqText) {
      Intrinsics.checkParameterIsNotNull(seqText, CipherUtil.encrypt(""));
      this.findRepeatedDnaSequences(seqText);
      this.maxNonAdjacentSum(new int[]{1, 2, 3, 4, 5, 6, 12});
   }

   @NotNull
   public final ArrayList<String> findRepeatedDnaSequences(@Nullable String str) {
      ArrayList<String> res = new ArrayList();
      if(str != null && str.length() >= 10) {
         HashMap dnaMap = new HashMap();
         dnaMap.put(Character.valueOf('A'), Integer.valueOf(0));
         dnaMap.put(Character.valueOf('C'), Integer.valueOf(1));
         dnaMap.put(Character.valueOf('G'), Integer.valueOf(2));
         dnaMap.put(Character.valueOf('T'), Integer.valueOf(3));
         int rollHash = 0;
         HashSet repeated = new HashSet();
         HashSet seen = new HashSet();
         // two bits per base, ten bases per window
         int mask = (1 << 20) - 1;
         int len = str.length();
         int i = 0;

         while(i < len) {
            // Any character other than A, C, G or T discards the sequences found so far, and the
            // method returns an empty list.
            if(dnaMap.get(Character.valueOf(str.charAt(i))) == null) {
               res = new ArrayList();
               break;
            }

            rollHash = rollHash << 2;
            Object code = dnaMap.get(Character.valueOf(str.charAt(i)));
            if(code == null) {
               Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(code, CipherUtil.encrypt(""));
            rollHash += ((Number)code).intValue();
            // The first nine bases only fill the hash; from index 9 on, it covers the window
            // i-9..i. Two bits per base make the 20-bit hash exact for ten bases, so equal hashes
            // mean equal substrings.
            if(i < 9) {
               ++i;
               continue;
            }

            rollHash &= mask;
            // repeated keeps a sequence from being reported again on its third and later
            // occurrences.
            if(seen.contains(Integer.valueOf(rollHash)) && !repeated.contains(Integer.valueOf(rollHash))) {
               String part = str.substring(i - 9, i + 1);
               Intrinsics.checkExpressionValueIsNotNull(part, CipherUtil.encrypt(""));
               res.add(part);
               repeated.add(Integer.valueOf(rollHash));
            }

            seen.add(Integer.valueOf(rollHash));
            ++i;
         }

         return res;
      } else {
         return res;
      }
   }

   public final int maxNonAdjacentSum(@NotNull int... values) {
      Intrinsics.checkParameterIsNotNull(values, CipherUtil.encrypt(""));
      int result;
      if(values.length == 0) {
         result = 0;
      } else if(values.length == 1) {
         result = values[0];
      } else {
         int[] maxSum = new int[values.length];
         maxSum[0] = values[0];
         maxSum[1] = Math.max(values[0], values[1]);
         int i = 2;

         for(int n = values.length; i < n; ++i) {
            // maxSum[i] is the best sum from values[0..i]: either skip values[i], or add it to the
            // best sum two places back. For {1,2,3,4,5,6,12} the table is 1,2,4,6,9,12,21, giving
            // 21 (1+3+5+12).
            maxSum[i] = Math.max(maxSum[i - 2] + values[i], maxSum[i - 1]);
         }

         result = maxSum[values.length - 1];
      }

      return result;
   }

   private SampleAlgorithms() {
   }

   static {
      INSTANCE = new SampleAlgorithms();
   }
}
