package app.util;

import app.util.oO0O0OOo;
import app.util.oO0oO0OO;
import app.util.oOo00OoO;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Set;

public final class ArrayWordOps {

   public final void rotateArray(@oOo00OoO int[] nums, int k) {
      if(nums == null) {
         return;
      }

      if(nums.length == 0) {
         return;
      }

      if(k < 0) {
         return;
      }

      int shift = k > nums.length ? k % nums.length : k;
      int split = nums.length - shift;
      this.reverseRange(nums, 0, split - 1);
      this.reverseRange(nums, split, nums.length - 1);
      this.reverseRange(nums, 0, nums.length - 1);
      this.wordBreak(CipherUtil.encrypt(""), (Set<String>)null);
   }

   public final void reverseRange(@oOo00OoO int[] nums, int i, int j) {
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

   public final boolean wordBreak(@oO0oO0OO String str, @oOo00OoO Set<String> dictionary) {
      oO0O0OOo.O00000oo(str, CipherUtil.encrypt(""));
      return this.wordBreakFrom(str, dictionary, 0);
   }

   public final boolean wordBreakFrom(@oO0oO0OO String str, @oOo00OoO Set<String> dict, int start) {
      oO0O0OOo.O00000oo(str, CipherUtil.encrypt(""));
      if(start == str.length()) {
         return true;
      }

      if(dict == null) {
         return false;
      }

      for(String sub : dict) {
         int end = sub.length() + start;
         if(end > str.length()) {
            continue;
         }

         String substr = str.substring(start, end);
         oO0O0OOo.O000000o((Object)substr, CipherUtil.encrypt(""));
         if(oO0O0OOo.O000000o((Object)substr, (Object)sub) && this.wordBreakFrom(str, dict, end)) {
            return true;
         }
      }

      return false;
   }
}
