/*
 * Shows a screen with a back button and three body-part choices, plus numeric and string routines.
 * onClick hands clicks to the SingleClickListener default handling. onSingleClick either finishes
 * or opens GuideChooTimesActivity for the chosen TrainPart, and Companion.start launches this
 * screen in a fresh task. rotate is built from three calls to reverse, isHappy loops over getSum,
 * getSum calls countPrimes before summing, and wordBreak delegates to the recursive
 * wordBreakHelper.
 */
package com.ralvovan.workout.abs.buttock.activity.settings;

import app.util.CasePermutations;
import app.util.StatusBarUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.Intrinsics;
import shared.Metadata;
import app.util.NotNull;
import shared.Nullable;
import shared.SingleClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.guide.GuideChooTimesActivity;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@Metadata(
   bv = {1, 0, 3},
   d1 = {""},
   d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/settings/ResetPartListActivity;", "Lcommon/base/BaseActivity;", "Lcommon/helper/SingleClickListener;", "()V", "countPrimes", "", "n", "getSum", "isHappy", "", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onSingleClick", "v", "Landroid/view/View;", "reverse", "arr", "", "left", "right", "rotate", "order", "wordBreak", "s", "", "dict", "", "wordBreakHelper", "start", "Companion", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)
public final class ResetPartListActivity extends BaseActivity implements SingleClickListener {
   public static final ResetPartListActivity.Companion Companion = new ResetPartListActivity.Companion((DefaultConstructorMarker)null);
   private HashMap viewCache;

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

   // Rotates right by order through three in-place reversals. For [1,2,3,4,5] with order 2, split
   // is 3: [3,2,1,4,5], then [3,2,1,5,4], then [4,5,1,2,3]. A null or empty array, or a negative
   // order, leaves the array untouched.
   public final void rotate(@Nullable int[] arr, int order) {
      if (arr != null) {
         if (arr.length != 0) {
            if (order < 0) {
               return;
            }

            // order is reduced only when it exceeds the length. An order equal to the length gives
            // split 0, the first reversal does nothing and the two full reversals cancel.
            if (order > arr.length) {
               order %= arr.length;
            }

            int split = arr.length - order;
            this.reverse(arr, 0, split - 1);
            this.reverse(arr, split, arr.length - 1);
            this.reverse(arr, 0, arr.length - 1);
            this.wordBreak(CipherUtil.decrypt(""), (Set<String>)null);
         }
      }

   }

   // Counts primes below n by trial-dividing each candidate from 4 to n - 1 by every prime found
   // so far. For n = 10, 5 and 7 join 2 and 3, while 4, 6, 8 and 9 find a divisor, so 4 is
   // returned. n ≤ 2 gives 0 and n = 3 gives 1.
   public final int countPrimes(int n) {
      int limit = n - 1;
      ArrayList primes = new ArrayList();
      if (limit <= 1) {
         return 0;
      } else if (limit == 2) {
         return 1;
      } else if (limit == 3) {
         return 2;
      } else {
         primes.add(2);
         primes.add(3);
         if (4 <= limit) {
            int candidate = 4;

            while(true) {
               Iterator iterator = primes.iterator();

               boolean isPrime;
               while(true) {
                  if (iterator.hasNext()) {
                     Integer divisor = (Integer)iterator.next();
                     Intrinsics.checkExpressionValueIsNotNull(divisor, CipherUtil.decrypt(""));
                     if (candidate % divisor != 0) {
                        continue;
                     }

                     isPrime = false;
                     break;
                  }

                  isPrime = true;
                  break;
               }

               if (isPrime) {
                  primes.add(candidate);
               }

               if (candidate == limit) {
                  break;
               }

               ++candidate;
            }
         }

         return primes.size();
      }
   }

   // Follows n through repeated digit-square sums. Reaching 1 gives true, and meeting an earlier
   // value gives false because the sequence has entered a cycle. 19 → 82 → 68 → 100 → 1 is happy.
   // Zero and negatives map to 0, which then repeats, so they give false.
   public final boolean isHappy(int n) {
      HashSet seen = new HashSet();

      int next;
      boolean happy = false;
      for(; !seen.contains(n); n = next) {
         if (n == 1) {
            happy = true;
            break;
         }

         seen.add(n);
         next = this.getSum(n);
      }

      return happy;
   }

   // Strips the last decimal digit each round and adds its square, so 82 gives 4 + 64 = 68. For n
   // ≤ 0 the loop is skipped and 0 is returned.
   public final int getSum(int n) {
      this.countPrimes(n);

      int digit;
      int sum;
      for(sum = 0; n > 0; n /= 10) {
         digit = n % 10;
         sum += digit * digit;
      }

      return sum;
   }

   @Override
   public void onClick(@NotNull View view) {
      Intrinsics.checkParameterIsNotNull(view, CipherUtil.decrypt(""));
      SingleClickListener.DefaultImpls.onClick(this, view);
   }

   // Applies the window style before inflating the layout. It then passes this activity, the back
   // button and the three part containers to setClickListeners.
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      CasePermutations.INSTANCE.applyWindowStyle(this, false);
      this.setContentView(R.layout.activity_reset_part_list);
      StatusBarUtil.INSTANCE.setClickListeners(this, this.findCachedView(R.id.backBtn), this.findCachedView(R.id.hipRoot),
              this.findCachedView(R.id.absRoot), this.findCachedView(R.id.bodyRoot));
   }

   // Matches v against the cached views, which findCachedView hands back as the same stored
   // instances. Back finishes the activity, and each part container starts GuideChooTimesActivity
   // with its TrainPart. Any other view is ignored.
   @Override
   public void onSingleClick(@NotNull View v) {
      Intrinsics.checkParameterIsNotNull(v, CipherUtil.decrypt(""));
      if (Intrinsics.areEqual(v, this.findCachedView(R.id.backBtn))) {
         this.finish();
      } else if (Intrinsics.areEqual(v, (FrameLayout)this.findCachedView(R.id.hipRoot))) {
         GuideChooTimesActivity.Companion.startWithDefaults(GuideChooTimesActivity.Companion, this, TrainPart.Hip, null, 4, null);
      } else if (Intrinsics.areEqual(v, (FrameLayout)this.findCachedView(R.id.absRoot))) {
         GuideChooTimesActivity.Companion.startWithDefaults(GuideChooTimesActivity.Companion, this, TrainPart.Abs, null, 4, null);
      } else if (Intrinsics.areEqual(v, (FrameLayout)this.findCachedView(R.id.bodyRoot))) {
         GuideChooTimesActivity.Companion.startWithDefaults(GuideChooTimesActivity.Companion, this, TrainPart.Body, null, 4, null);
      }

   }

   // Swaps the ends inward until they meet. A single-element array, left ≥ right, or an end past
   // the last index stops the swapping, so reverse(arr, 0, 2) on [1,2,3] swaps only positions 0
   // and 2.
   public final void reverse(@Nullable int[] arr, int left, int right) {
      if (arr != null) {
         if (arr.length == 1) {
            return;
         }

         while(true) {
            if (left >= right) {
               return;
            }

            if (left > arr.length - 1) {
               break;
            }

            if (right > arr.length - 1) {
               break;
            }

            int temp = arr[left];
            arr[left] = arr[right];
            arr[right] = temp;
            ++left;
            --right;
         }
      }

   }

   public final boolean wordBreak(@NotNull String s, @Nullable Set<String> dict) {
      Intrinsics.checkParameterIsNotNull(s, CipherUtil.decrypt(""));
      return this.wordBreakHelper(s, dict, 0);
   }

   // Tries each dictionary word at start and recurses past every match, backtracking on failure.
   // Nothing is memoized, so a start can be explored many times. For s = applepen with dict
   // {apple, pen}, apple matches at 0 and pen at 5, reaching the end, so the result is true. A
   // null dict gives false unless start is already at the end.
   public final boolean wordBreakHelper(@NotNull String s, @Nullable Set<String> dict, int start) {
      Intrinsics.checkParameterIsNotNull(s, CipherUtil.decrypt(""));
      if (start == s.length()) {
         return true;
      } else if (dict == null) {
         return false;
      } else {
         Iterator iterator = dict.iterator();

         while(iterator.hasNext()) {
            String word = (String)iterator.next();
            int wordLength = word.length();
            if (start + wordLength > s.length()) {
               continue;
            }

            String part = s.substring(start, start + wordLength);
            Intrinsics.checkExpressionValueIsNotNull(part, CipherUtil.decrypt(""));
            if (Intrinsics.areEqual(part, word) && this.wordBreakHelper(s, dict, start + wordLength)) {
               return true;
            }
         }

         return false;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * With both flags, this screen becomes the root of a fresh task, and whatever that task held
       * is cleared.
       */
      public final void start(@NotNull Activity activity) {
         Intrinsics.checkParameterIsNotNull(activity, CipherUtil.decrypt(""));
         Intent intent = new Intent(activity, ResetPartListActivity.class);
         // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
         intent.addFlags(268468224);
         activity.startActivity(intent);
      }

      /**
       * Lets the static Companion field be created despite the private constructor; the marker is
       * ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
