/*
 * Sets a layout on create and keeps a per-activity view cache keyed by id, alongside array and
 * string routines. rotate shifts an int array right in place by reversing its two parts and then
 * the whole array through reverse, then calls wordBreak with a null dictionary and discards the
 * result. wordBreak tests, by recursive search through wordBreakHelper, whether a string can be
 * split entirely into dictionary words.
 */
package com.ralvovan.workout.abs.buttock.activity.guide;

import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class WordBreakActivity extends BaseActivity {
   private HashMap viewCache;

   // Rotates arr right by order positions using three reversals.
   public final void rotate(int[] arr, int order) {
      // Null or empty arrays and negative orders leave arr unchanged.
      if(arr == null) {
         return;
      } else if(arr.length == 0) {
         return;
      } else if(order < 0) {
         return;
      } else {
         // Only orders above the length are reduced; an order equal to the length gives split 0,
         // and the reversals then restore the original array.
         if(order > arr.length) {
            order %= arr.length;
         }

         // Example: [1,2,3,4,5] with order 2 has split 3; reversing 0..2 gives [3,2,1,4,5],
         // reversing 3..4 gives [3,2,1,5,4], and reversing all gives [4,5,1,2,3].
         int split = arr.length - order;
         this.reverse(arr, 0, split - 1);
         this.reverse(arr, split, arr.length - 1);
         this.reverse(arr, 0, arr.length - 1);
         this.wordBreak(CipherUtil.deux(""), (Set)null);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_set_weight);
   }

   public final void reverse(int[] arr, int left, int right) {
      if(arr == null) {
         return;
      } else if(arr.length == 1) {
         return;
      } else {
         while(left < right) {
            // Either bound past the last index stops the loop, keeping any swaps already done.
            if(left > arr.length - 1) {
               return;
            }

            if(right > arr.length - 1) {
               return;
            }

            int temp = arr[left];
            arr[left] = arr[right];
            arr[right] = temp;
            ++left;
            --right;
         }
      }
   }

   public final boolean wordBreak(String s, Set<String> dict) {
      return this.wordBreakHelper(s, dict, 0);
   }

   public final boolean wordBreakHelper(String s, Set<String> dict, int start) {
      // Reaching the end of s counts as success and is checked before the dictionary, so a
      // complete split returns true even when dict is null.
      if(start == s.length()) {
         return true;
      } else if(dict == null) {
         return false;
      } else {
         Iterator iterator = dict.iterator();

         // Each word that fits and matches at start is tried in turn, recursing from just after
         // it; "applepen" with {apple, pen} matches apple up to 5, then pen up to 8, which equals
         // the length and returns true.
         while(iterator.hasNext()) {
            Object next = iterator.next();
            String word = (String)next;
            int end = word.length() + start;
            if(end <= s.length()) {
               String part = s.substring(start, end);
               if(part.equals(word) && this.wordBreakHelper(s, dict, end)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public View _$_findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      // A null result is cached too, but reads as a miss and is looked up again.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap map = this.viewCache;
      if(map != null) {
         map.clear();
      }

   }
}
