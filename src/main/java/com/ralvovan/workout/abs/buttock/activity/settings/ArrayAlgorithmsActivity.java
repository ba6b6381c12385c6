/*
 * Inflates a layout for an otherwise static screen and carries three array routines next to a
 * lazily built view cache. beautifulArray relies on the recursive dfs to reorder its array in
 * place, then shifts every entry up by one. fourSumCount counts with a hash map of pair sums, then
 * calls beautifulArray and optimalDivision without using their results.
 */
package com.ralvovan.workout.abs.buttock.activity.settings;

import app.util.Intrinsics;
import shared.Metadata;
import app.util.NotNull;
import shared.Nullable;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;

import java.util.HashMap;

@Metadata(
   bv = {1, 0, 3},
   d1 = {""},
   d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/settings/ipqvjdkeswwi;", "Lcommon/base/BaseActivity;", "()V", "beautifulArray", "", "N", "", "dfs", "d", "m", "a", "o", "fourSumCount", "A", "B", "C", "D", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "optimalDivision", "", "nums", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)
public final class ArrayAlgorithmsActivity extends BaseActivity {
   private HashMap viewCache;

   // On a miss this falls back to findViewById and stores whatever it returns. A stored null still
   // reads back as a miss, so that id is searched again next time.
   @Override
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void clearFindViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   // Empty input gives an empty string, one number gives its digits, and two numbers give first,
   // separator, second. Longer arrays give the first number, each middle number and the last, each
   // followed by its own CipherUtil.decrypt piece, so [8, 4, 2] yields 8 s1 4 s2 2 s3.
   @NotNull
   public final String optimalDivision(@NotNull int[] nums) {
      Intrinsics.checkParameterIsNotNull(nums, CipherUtil.decrypt(""));
      if (nums.length == 0) {
         return "";
      } else if (nums.length == 1) {
         return (new StringBuilder()).append("").append(nums[0]).toString();
      } else if (nums.length == 2) {
         return (new StringBuilder()).append(nums[0]).append(CipherUtil.decrypt("")).append(nums[1]).toString();
      } else {
         String result = (new StringBuilder()).append(nums[0]).append(CipherUtil.decrypt("")).toString();
         int i = 1;

         for(int last = nums.length - 1; i < last; ++i) {
            result = (new StringBuilder()).append(result).append(nums[i]).append(CipherUtil.decrypt("")).toString();
         }

         return (new StringBuilder()).append(result).append(nums[nums.length - 1]).append(CipherUtil.decrypt("")).toString();
      }
   }

   // dfs overwrites every slot with a position, and each is then shifted into 1..n. For n = 4, dfs
   // writes 0, 2, 1, 3, giving [1, 3, 2, 4]. n = 0 returns an empty array, and a negative n throws
   // NegativeArraySizeException at allocation.
   @NotNull
   public final int[] beautifulArray(int n) {
      int[] values = new int[n];

      for(int i = 0; i < n; ++i) {
         values[i] = i;
      }

      this.dfs(1, 0, values, 0);
      int i = 0;

      for(int size = n; i < size; ++i) {
         ++values[i];
      }

      return values;
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.include_schedule_custom_fre);
   }

   // Stores how often each first+second sum occurs. For every third/fourth pair it then adds the
   // count stored under the negated pair sum, so each zero-sum quadruple counts once. For
   // first=[1], second=[-1], third=[0], fourth=[0] the result is 1. Any null array gives 0.
   @TargetApi(Build.VERSION_CODES.N)
   public final int fourSumCount(@Nullable int[] first, @Nullable int[] second, @Nullable int[] third, @Nullable int[] fourth) {
      // Map.getOrDefault needs API level 24, so older devices get the fixed value 5 without any
      // counting.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         return 5;
      } else if (first != null && second != null && third != null && fourth != null) {
         HashMap sumCounts = new HashMap();
         int i = 0;

         for(int firstLength = first.length; i < firstLength; ++i) {
            int firstValue = first[i];
            int[] secondValues = second;
            int secondLength = second.length;

            for(int j = 0; j < secondLength; ++j) {
               int secondValue = secondValues[j];
               int sum = secondValue + firstValue;
               Integer count = (Integer)sumCounts.getOrDefault(sum, 0);
               sumCounts.put(sum, count + 1);
            }
         }

         int total = 0;
         int thirdLength = third.length;

         for(int k = 0; k < thirdLength; ++k) {
            int thirdValue = third[k];
            int[] fourthValues = fourth;
            int fourthLength = fourth.length;

            for(int l = 0; l < fourthLength; ++l) {
               int fourthValue = fourthValues[l];
               int key = -thirdValue - fourthValue;
               Object matches = sumCounts.getOrDefault(key, 0);
               Intrinsics.checkExpressionValueIsNotNull(matches, CipherUtil.decrypt(""));
               int updated = total + ((Number)matches).intValue();
               total = updated;
            }
         }

         this.beautifulArray(0);
         this.optimalDivision(first);
         return total;
      } else {
         return 0;
      }
   }

   // Writes the offsets offset, offset + step, ... in bit-reversed order and returns the next free index.
   private final int dfs(int step, int offset, int[] array, int index) {
      // Only reached for an empty array, since recursion descends only while offset + step stays
      // below the length.
      if (offset >= array.length) {
         return index;
      } else {
         // A group whose next member would fall outside the array holds just offset, which is
         // written at index. Larger groups split into their even and odd members by doubling the
         // stride.
         if (offset + step >= array.length) {
            array[index] = offset;
            index = index + 1;
         } else {
            int branch = 0;

            while(true) {
               if (branch > 1) {
                  break;
               }

               index = this.dfs(step * 2, step * branch + offset, array, index);
               ++branch;
            }
         }

         return index;
      }
   }
}
