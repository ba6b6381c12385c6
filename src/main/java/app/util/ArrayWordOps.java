/*
 * Rotates an int array to the right in place with three reversals, and tests whether a string can
 * be cut into a sequence of words from a set. rotateArray does each reversal through reverseRange,
 * which swaps ends moving inward and stops once an index passes the last element. wordBreak starts
 * the recursive search of wordBreakFrom at offset zero.
 */
package app.util;

import app.util.Intrinsics;
import app.util.NotNull;
import app.util.Nullable;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Set;

public final class ArrayWordOps {

   public final void rotateArray(@Nullable int[] nums, int k) {
      if(nums == null) {
         return;
      }

      if(nums.length == 0) {
         return;
      }

      if(k < 0) {
         return;
      }

      // Only a k above the length is reduced, so k equal to the length gives split 0 and the two
      // full reversals cancel out. For [1,2,3,4,5] with k=2, split is 3: the steps give
      // [3,2,1,4,5], then [3,2,1,5,4], then [4,5,1,2,3].
      int shift = k > nums.length ? k % nums.length : k;
      int split = nums.length - shift;
      this.reverseRange(nums, 0, split - 1);
      this.reverseRange(nums, split, nums.length - 1);
      this.reverseRange(nums, 0, nums.length - 1);
      this.wordBreak(CipherUtil.encrypt(""), null);
   }

   public final void reverseRange(@Nullable int[] nums, int i, int j) {
      if(nums != null && nums.length != 1) {
         for(; i < j; ++i, --j) {
            if(i > nums.length - 1) {
               return;
            }

            if(j > nums.length - 1) {
               return;
            }

            int tmp = nums[i];
            nums[i] = nums[j];
            nums[j] = tmp;
         }
      }
   }

   public final boolean wordBreak(@NotNull String str, @Nullable Set<String> dictionary) {
      Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
      return this.wordBreakFrom(str, dictionary, 0);
   }

   public final boolean wordBreakFrom(@NotNull String str, @Nullable Set<String> dict, int start) {
      Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
      // Reaching the end means every character was matched by some word. For "applepen" with
      // {"apple","pen"}, the search matches 0..5, then 5..8, and arrives here at 8.
      if(start == str.length()) {
         return true;
      }

      if(dict == null) {
         return false;
      }

      // Words are tried in the set's iteration order, and the search backtracks to the next word
      // whenever a deeper call fails.
      for(String sub : dict) {
         int end = sub.length() + start;
         if(end > str.length()) {
            continue;
         }

         String substr = str.substring(start, end);
         Intrinsics.checkExpressionValueIsNotNull(substr, CipherUtil.encrypt(""));
         if(Intrinsics.areEqual(substr, sub) && this.wordBreakFrom(str, dict, end)) {
            return true;
         }
      }

      return false;
   }
}
