/*
 * Holds three string and array exercises: counting distinct email addresses after normalizing the
 * local name, summing the smaller value of each pair in sorted order, and reversing each
 * space-separated word in place. runDemo calls each one once with fixed inputs and ignores the
 * results. reverseWords relies on reverseChars for each word span.
 */
package app.util;

import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public final class ProblemSolver {

   public final void runDemo() {
      this.countUniqueEmails(new String[]{CipherUtil.encrypt(""), CipherUtil.encrypt("")});
      this.arrayPairSum(new int[0]);
      this.reverseWords(CipherUtil.encrypt(""));
   }

   public final int countUniqueEmails(@NotNull String[] emails) {
      Intrinsics.checkParameterIsNotNull(emails, CipherUtil.encrypt(""));
      HashSet uniq = new HashSet();

      for(String email : emails) {
         StringBuffer local = new StringBuffer();
         String delimiter = CipherUtil.encrypt("");
         // The first piece is the local name and the second is the domain; pieces past the second
         // are ignored. Fewer than two pieces after trimming makes pieces[1] throw
         // ArrayIndexOutOfBoundsException.
         List<String> parts = new Regex(delimiter).split(email, 0);
         Collection trimmed;
         // drop trailing empty parts of the split
         trim: {
            if(!parts.isEmpty()) {
               ListIterator<String> iterator = parts.listIterator(parts.size());

               while(iterator.hasPrevious()) {
                  if(iterator.previous().length() != 0) {
                     trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                     break trim;
                  }
               }
            }

            trimmed = CollectionsKt.emptyList();
         }

         Object[] partArray = trimmed.toArray(new String[0]);
         if(partArray == null) {
            throw new TypeCastException(CipherUtil.encrypt(""));
         }

         String[] pieces = (String[])partArray;
         String name = pieces[0];
         String domain = pieces[1];
         if(name == null) {
            throw new TypeCastException(CipherUtil.encrypt(""));
         }

         char[] nameChars = name.toCharArray();
         Intrinsics.checkExpressionValueIsNotNull(nameChars, CipherUtil.encrypt(""));
         // state goes from 0 to 1 at the first '+' and stays there, so later '+' signs are dropped
         // too. For example, "a.b+c+d" reduces to "ab".
         int state = 0;

         // dots are ignored, everything after the first '+' is skipped
         for(char c : nameChars) {
            if(c != '.') {
               if(c == '+' && state < 1) {
                  ++state;
               } else if(state != 1) {
                  local.append(c);
               }
            }
         }

         // Because the set holds whole normalized addresses, names that differ only in dots or in
         // a '+' suffix count once.
         uniq.add(local.toString() + '@' + domain);
      }

      return uniq.size();
   }

   /**
    * Sorts the caller's array in place, then adds the values at even indices: [1,4,3,2] becomes
    * [1,2,3,4] and gives 1 + 3 = 4. With an odd length, the last value is added on its own.
    */
   public final int arrayPairSum(@NotNull int[] value) {
      Intrinsics.checkParameterIsNotNull(value, CipherUtil.encrypt(""));
      Arrays.sort(value);
      int pairs = 0;
      int sum = 0;

      for(int index = 0; index < value.length; index = pairs * 2) {
         sum += value[index];
         ++pairs;
      }

      return sum;
   }

   @NotNull
   public final String reverseWords(@NotNull String str) {
      Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
      char[] charArray = str.toCharArray();
      Intrinsics.checkExpressionValueIsNotNull(charArray, CipherUtil.encrypt(""));
      int prev = 0;
      int i = 0;

      // Each space ends a word. With two spaces in a row, the span prev..i-1 is empty and
      // reverseChars does nothing. "ab cd" becomes "ba dc".
      for(int n = charArray.length; i < n; ++i) {
         if(charArray[i] == ' ') {
            this.reverseChars(charArray, prev, i - 1);
            prev = i + 1;
         }
      }

      // The final word has no trailing space, so it is reversed after the loop.
      this.reverseChars(charArray, prev, charArray.length - 1);
      return new String(charArray);
   }

   public final void reverseChars(@NotNull char[] array, int left, int right) {
      Intrinsics.checkParameterIsNotNull(array, CipherUtil.encrypt(""));

      // Pointers move inward until they meet; a left index past the end returns without swapping.
      while(left < right) {
         if(left > array.length - 1) {
            return;
         }

         char c = array[left];
         array[left] = array[right];
         array[right] = c;
         ++left;
         --right;
      }

   }
}
