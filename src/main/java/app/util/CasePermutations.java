/*
 * Counts the numbers whose digits pass a digit filter, builds every upper/lower-case spelling of a
 * string in two ways, and styles an Activity's status and navigation bars. The class is a
 * singleton reached through INSTANCE. applyWindowStyle, countRotatedNumbersAlt,
 * letterCasePermutations and letterCaseBitmask each call countRotatedNumbers(126). That method
 * runs letterCaseVariants and letterCaseBitmaskVariants on the decimal text of its argument and
 * discards both lists. Neither case builder calls back into the counters, so the chain does not
 * loop.
 */
package app.util;

import app.util.Intrinsics;
import app.util.NotNull;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.List;

public final class CasePermutations {

   /**
    * Sole instance, created in the static initializer; the constructor is private.
    */
   public static final CasePermutations INSTANCE;

   /**
    * The status bar is set up before its mode is set. Color.parseColor throws
    * IllegalArgumentException on text it cannot parse.
    */
   public final void applyWindowStyle(@NotNull Activity activity, boolean lightStatusBar) {
      Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
      StatusBarUtil.INSTANCE.initStatusBar(activity);
      this.countRotatedNumbers(126);
      StatusBarUtil.INSTANCE.setStatusBarMode(activity, lightStatusBar);
      this.setNavigationBarColor(activity, Color.parseColor(CipherUtil.encrypt("")));
   }

   /**
    * Calls countRotatedNumbers(126) first, then counts with the same loop, so it returns the same
    * count for the same n.
    */
   public final int countRotatedNumbersAlt(int n) {
      this.countRotatedNumbers(126);
      int count = 0;
      if(1 <= n) {
         int number = 1;

         while(true) {
            int x = number;
            boolean changed = false;

            for(; x > 0; x /= 10) {
               int digit = x % 10;
               if(digit == 3 || digit == 4 || digit == 7) {
                  break;
               }

               if(digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                  changed = true;
               }
            }

            if(x == 0 && changed) {
               ++count;
            }

            if(number == n) {
               break;
            }

            ++number;
         }
      }

      this.letterCaseVariants(String.valueOf(n));
      this.letterCaseBitmaskVariants(String.valueOf(n));
      return count;
   }

   /**
    * Returns the same list as letterCaseVariants, with the countRotatedNumbers(126) call made
    * after the list is built.
    */
   @NotNull
   public final ArrayList<String> letterCasePermutations(@NotNull String str) {
      Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
      ArrayList<String> res = new ArrayList();
      char[] chars = str.toCharArray();
      Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.encrypt(""));
      char[] curr = new char[str.length()];
      this.backtrackCaseVariant(chars, res, curr, 0);
      this.countRotatedNumbers(126);
      return res;
   }

   @NotNull
   public final ArrayList<String> letterCaseBitmask(@NotNull String str) {
      Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
      ArrayList<String> res = new ArrayList();
      char[] chars = str.toCharArray();
      Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.encrypt(""));
      this.countRotatedNumbers(126);
      char[] letters = new char[chars.length];
      // Non-letters are copied into letters once here, since no mask changes them; only the
      // recorded letter positions are rewritten for each mask.
      ArrayList positions = new ArrayList();
      int letterCount = 0;

      for(int i = 0; i < chars.length; ++i) {
         if(Character.isLetter(chars[i])) {
            ++letterCount;
            positions.add(Integer.valueOf(i));
         } else {
            letters[i] = chars[i];
         }
      }

      // There is one mask per combination of case choices. "a1b" has two letters, so masks 0..3
      // give a1b, A1b, a1B, A1B. Java uses only the low five bits of a shift count, so 31 letters
      // make this negative and add nothing, and 32 letters make it 1.
      int totalCombinations = 1 << letterCount;

      for(int j = 0; j < totalCombinations; ++j) {
         for(int i = 0; i < letterCount; ++i) {
            Object position = positions.get(i);
            Intrinsics.checkExpressionValueIsNotNull(position, CipherUtil.encrypt(""));
            int index = ((Number)position).intValue();
            // bit i of the mask selects upper case for the i-th letter
            if((1 << i & j) > 0) {
               letters[index] = Character.toUpperCase(chars[index]);
            } else {
               letters[index] = Character.toLowerCase(chars[index]);
            }
         }

         res.add(new String(letters));
      }

      return res;
   }

   private final void setNavigationBarColor(Activity activity, int color) {
      // Window.setNavigationBarColor exists from API level 21, so older devices skip the call.
      if(Build.VERSION.SDK_INT >= 21) {
         Window win = activity.getWindow();
         Intrinsics.checkExpressionValueIsNotNull(win, CipherUtil.encrypt(""));
         win.setNavigationBarColor(color);
      }

   }

   private final void backtrackCase(char[] chars, List<String> res, char[] curr, int start) {
      if(start == chars.length) {
         res.add(new String(curr));
      } else if(!Character.isLetter(chars[start])) {
         curr[start] = chars[start];
         this.backtrackCaseVariant(chars, res, curr, start + 1);
      } else {
         curr[start] = Character.toLowerCase(chars[start]);
         int next = start + 1;
         this.backtrackCaseVariant(chars, res, curr, next);
         curr[start] = Character.toUpperCase(chars[start]);
         this.backtrackCaseVariant(chars, res, curr, next);
      }

   }

   /**
    * Counts the numbers from 1 to n that have no digit 3, 4 or 7 and at least one digit 2, 5, 6 or
    * 9. For n = 10 these are 2, 5, 6 and 9, giving 4; any n below 1 gives 0.
    */
   public final int countRotatedNumbers(int n) {
      int count = 0;
      if(1 <= n) {
         int number = 1;

         while(true) {
            int x = number;
            boolean changed = false;

            for(; x > 0; x /= 10) {
               int digit = x % 10;
               // Breaking leaves x above zero, which is how the check below tells a rejected
               // number from one whose digits were all read.
               if(digit == 3 || digit == 4 || digit == 7) {
                  break;
               }

               if(digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                  changed = true;
               }
            }

            if(x == 0 && changed) {
               ++count;
            }

            // Stopping before the increment keeps number from overflowing when n is
            // Integer.MAX_VALUE.
            if(number == n) {
               break;
            }

            ++number;
         }
      }

      this.letterCaseVariants(String.valueOf(n));
      this.letterCaseBitmaskVariants(String.valueOf(n));
      return count;
   }

   /**
    * Returns all case spellings in depth-first order, lower case first: "a1b" gives a1b, a1B, A1b,
    * A1B. An input with no letters yields a single string equal to it.
    */
   @NotNull
   public final ArrayList<String> letterCaseVariants(@NotNull String str) {
      Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
      ArrayList<String> res = new ArrayList();
      char[] chars = str.toCharArray();
      Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.encrypt(""));
      char[] curr = new char[str.length()];
      this.backtrackCaseVariant(chars, res, curr, 0);
      return res;
   }

   /**
    * curr is one buffer shared by the whole recursion. Position start is written before each
    * descent, and deeper calls rewrite every later position before a string is added, so no reset
    * is needed after backtracking. The recursion depth equals the string length.
    */
   private final void backtrackCaseVariant(char[] chars, List<String> res, char[] curr, int start) {
      if(start == chars.length) {
         res.add(new String(curr));
      } else if(!Character.isLetter(chars[start])) {
         curr[start] = chars[start];
         this.backtrackCaseVariant(chars, res, curr, start + 1);
      } else {
         curr[start] = Character.toLowerCase(chars[start]);
         int next = start + 1;
         this.backtrackCaseVariant(chars, res, curr, next);
         curr[start] = Character.toUpperCase(chars[start]);
         this.backtrackCaseVariant(chars, res, curr, next);
      }

   }

   /**
    * Returns the same set of spellings as letterCaseVariants, ordered by mask value instead.
    */
   @NotNull
   public final ArrayList<String> letterCaseBitmaskVariants(@NotNull String str) {
      Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
      ArrayList<String> res = new ArrayList();
      char[] chars = str.toCharArray();
      Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.encrypt(""));
      char[] letters = new char[chars.length];
      ArrayList positions = new ArrayList();
      int letterCount = 0;

      for(int i = 0; i < chars.length; ++i) {
         if(Character.isLetter(chars[i])) {
            ++letterCount;
            positions.add(Integer.valueOf(i));
         } else {
            letters[i] = chars[i];
         }
      }

      int totalCombinations = 1 << letterCount;

      for(int j = 0; j < totalCombinations; ++j) {
         for(int i = 0; i < letterCount; ++i) {
            Object position = positions.get(i);
            Intrinsics.checkExpressionValueIsNotNull(position, CipherUtil.encrypt(""));
            int index = ((Number)position).intValue();
            if((1 << i & j) > 0) {
               letters[index] = Character.toUpperCase(chars[index]);
            } else {
               letters[index] = Character.toLowerCase(chars[index]);
            }
         }

         res.add(new String(letters));
      }

      return res;
   }

   private CasePermutations() {
   }

   static {
      CasePermutations instance = new CasePermutations();
      INSTANCE = instance;
   }
}
