/*
 * Lets the user pick a training target (hip, abs or whole body), saves the choice in SettingsStore
 * and highlights the matching button, then moves on to GuideChooTimesActivity when Next is tapped.
 * onCreate inflates the layout and calls setDefault, which reads the stored part into
 * updateSelected; taps go through onSingleClick to onSelected, which writes the setting and
 * repaints. Buttons are fetched through findCachedView, which memoizes lookups in viewCache. The
 * class also carries self-contained string and integer routines that work only on their arguments.
 */
package com.ralvovan.workout.abs.buttock.activity.guide;

import app.util.CasePermutations;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.Nullable;
import app.util.OnItemClickHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import common.base.BaseActivity;
import common.view.MediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {""},
   d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/guide/GuideChhPartActivity;", "Lcommon/base/BaseActivity;", "Lcommon/helper/SingleClickListener;", "()V", "ShortestToChar", "", "S", "", "C", "", "addDigits", "", "num", "backtrack", "", "arr", "", "res", "", "cur", "i", "intersection", "nums1", "nums2", "letterCasePermutation", "Ljava/util/ArrayList;", "letterCasePermutation2", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onSelected", "trainPart", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainPart;", "onSingleClick", "view", "Landroid/view/View;", "rotatedDigits", "N", "setDefault", "updateSelected", "Companion", "app_release"}
)
public final class GuideChhPartActivity extends BaseActivity implements OnItemClickHandler {
   // Created on first use by findCachedView, maps a view id to its looked-up view; clearViewCache
   // empties it.
   private HashMap viewCache;
   // Both static fields refer to the same Companion instance, so either one can be used to call
   // start.
   public static final GuideChhPartActivity.Companion companion = new GuideChhPartActivity.Companion((DefaultConstructorMarker)null);
   public static final GuideChhPartActivity.Companion Companion = companion;

   @Override
   public void onClick(@NotNull View v) {
      Intrinsics.checkParameterIsNotNull(v, CipherUtil.encrypt(""));
      // Handling is handed to the interface's default implementation instead of being done here.
      OnItemClickHandler.DefaultImpls.onClick(this, v);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      CasePermutations.INSTANCE.applyWindowStyle(this, false);
      // The layout has to be set before setDefault, because the buttons that updateSelected looks
      // up exist only once it is inflated.
      this.setContentView(R.layout.activity_guide_choice_part);
      this.setDefault();
   }

   private final void setDefault() {
      // The first highlight mirrors the stored setting; nothing is written back at this point.
      this.updateSelected(SettingsStore.instance.getTrainPart());
   }

   @Override
   public void onSingleClick(@NotNull View view) {
      Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
      // The clicked view is compared with each cached button in turn; a view that matches none of
      // them falls through with no effect.
      if (Intrinsics.areEqual(view, (MediumTextView)this.findCachedView(R.id.hipBtn))) {
         this.onSelected(TrainPart.Hip);
      } else if (Intrinsics.areEqual(view, (MediumTextView)this.findCachedView(R.id.absBtn))) {
         this.onSelected(TrainPart.Abs);
      } else if (Intrinsics.areEqual(view, (MediumTextView)this.findCachedView(R.id.mixBtn))) {
         this.onSelected(TrainPart.Body);
      } else if (Intrinsics.areEqual(view, (MediumTextView)this.findCachedView(R.id.nextBtn))) {
         // Next only advances to the following step; the stored part is left as already saved by
         // the last selection.
         GuideChooTimesActivity.companion.start(this);
      }

   }

   @NotNull
   public final ArrayList<String> letterCasePermutation(@NotNull String S) {
      Intrinsics.checkParameterIsNotNull(S, CipherUtil.encrypt(""));
      ArrayList<String> result = new ArrayList<>();
      char[] chars = S.toCharArray();
      Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.encrypt(""));
      // The third argument is a scratch buffer the same length as S; backtrack overwrites it
      // position by position and copies it out at each leaf.
      this.backtrack(chars, result, new char[S.length()], 0);
      return result;
   }

   /** Builds every upper/lower case variant by treating the letter positions as bits of a mask. */
   @NotNull
   public final ArrayList<String> letterCasePermutation2(@NotNull String S) {
      Intrinsics.checkParameterIsNotNull(S, CipherUtil.encrypt(""));
      ArrayList<String> ret = new ArrayList<>();
      char[] arr = S.toCharArray();
      Intrinsics.checkExpressionValueIsNotNull(arr, CipherUtil.encrypt(""));
      char[] tmp = new char[arr.length];
      ArrayList index = new ArrayList();
      int count = arr.length;
      int bits = 0;

      // The first pass records the letter positions and copies every non-letter into tmp once,
      // since those characters never change between masks.
      for(int pos = 0; pos < count; ++pos) {
         if (Character.isLetter(arr[pos])) {
            ++bits;
            index.add(pos);
         } else {
            tmp[pos] = arr[pos];
         }
      }

      // One mask per combination: "a1b" has two letters, so 4 masks; the shift assumes at most 30
      // letters.
      count = 1 << bits;

      for(int mask = 0; mask < count; ++mask) {
         for(int bit = 0; bit < bits; ++bit) {
            Object element = index.get(bit);
            Intrinsics.checkExpressionValueIsNotNull(element, CipherUtil.encrypt(""));
            int val = ((Number)element).intValue();
            // Bit b of the mask uppercases the b-th letter. For "a1b": mask 0 gives "a1b", 1 gives
            // "A1b", 2 gives "a1B", 3 gives "A1B".
            if ((1 << bit & mask) > 0) {
               tmp[val] = Character.toUpperCase(arr[val]);
            } else {
               tmp[val] = Character.toLowerCase(arr[val]);
            }
         }

         // new String copies tmp, so reusing the buffer for the next mask does not alter strings
         // already added.
         ret.add(new String(tmp));
      }

      return ret;
   }

   // Counts the numbers from 1 to N whose digits are all in 0,1,2,5,6,8,9 and include at least one
   // 2, 5, 6 or 9; for N = 10 that is 2, 5, 6 and 9, so 4. N below 1 gives 0.
   public final int rotatedDigits(int N) {
      int count = 0;
      if (1 <= N) {
         int i = 1;

         while(true) {
            int flag = 0;
            int ii = i;

            digitScan: {
               while(ii > 0) {
                  int n = ii % 10;
                  switch(n) {
                  case 3:
                  case 4:
                  case 7:
                     // A 3, 4 or 7 leaves the labeled block, which skips the count for this i.
                     break digitScan;
                  case 5:
                  case 6:
                  case 9:
                     flag = 1;
                     break;
                  case 2:
                     flag = 1;
                  }

                  ii /= 10;
               }

               // flag records whether the number held at least one 2, 5, 6 or 9; numbers made only
               // of 0, 1 and 8 are not counted.
               if (ii == 0 && flag != 0) {
                  ++count;
               }
            }

            // The exit test comes after the scan, so N itself is included.
            if (i == N) {
               break;
            }

            ++i;
         }
      }

      this.letterCasePermutation(String.valueOf(N));
      this.letterCasePermutation2(String.valueOf(N));
      return count;
   }

   // Recursion depth equals arr.length and a string is added only when i reaches the end; for "ab"
   // the order is "ab", "aB", "Ab", "AB".
   private final void backtrack(char[] arr, List<String> res, char[] cur, int i) {
      if (i == arr.length) {
         res.add(new String(cur));
      } else if (Character.isDigit(arr[i])) {
         cur[i] = arr[i];
         this.backtrack(arr, res, cur, i + 1);
      } else {
         cur[i] = Character.toLowerCase(arr[i]);
         this.backtrack(arr, res, cur, i + 1);
         cur[i] = Character.toUpperCase(arr[i]);
         this.backtrack(arr, res, cur, i + 1);
      }

   }

   private final void onSelected(TrainPart trainPart) {
      // The setting is stored before repainting so that the saved value and the highlight agree.
      SettingsStore.instance.setTrainPart(trainPart);
      this.updateSelected(trainPart);
   }

   private final void updateSelected(TrainPart trainPart) {
      // Each button's selected state is set from an equality test, so at most one of the three is
      // selected and a part matching none of them clears all three.
      MediumTextView button = (MediumTextView)this.findCachedView(R.id.hipBtn);
      Intrinsics.checkExpressionValueIsNotNull(button, CipherUtil.encrypt(""));
      button.setSelected(trainPart == TrainPart.Hip);
      button = (MediumTextView)this.findCachedView(R.id.absBtn);
      Intrinsics.checkExpressionValueIsNotNull(button, CipherUtil.encrypt(""));
      button.setSelected(trainPart == TrainPart.Abs);
      this.rotatedDigits(126);
      button = (MediumTextView)this.findCachedView(R.id.mixBtn);
      Intrinsics.checkExpressionValueIsNotNull(button, CipherUtil.encrypt(""));
      button.setSelected(trainPart == TrainPart.Body);
   }

   @NotNull
   public final int[] ShortestToChar(@NotNull String S, char C) {
      Intrinsics.checkParameterIsNotNull(S, CipherUtil.encrypt(""));
      int[] dp = new int[S.length()];
      int count = S.length();
      int i = 0;

      for(int last = -1; i < count; ++i) {
         char ch = S.charAt(i);
         if (ch == C) {
            dp[i] = 0;
            if (last != -1) {
               // Half the gap is filled from each end; for a gap of 4 ("abbba"), j runs 1..2 and
               // the middle cell is written twice with the same value 2.
               int diff = (i - last) / 2;
               if (1 <= diff) {
                  int j = 1;

                  while(true) {
                     dp[last + j] = j;
                     dp[i - j] = j;
                     if (j == diff) {
                        break;
                     }

                     ++j;
                  }
               }
            } else {
               for(int j = 0; j < i; ++j) {
                  dp[j] = i - j;
               }
            }

            last = i;
         } else if (i == S.length() - 1) {
            // If C never occurred, last is still -1, so this writes 1, 2, 3 and so on from index
            // 0.
            int diff = i - last;
            if (1 <= diff) {
               int j = 1;

               while(true) {
                  dp[last + j] = j;
                  if (j == diff) {
                     break;
                  }

                  ++j;
               }
            }
         }
      }

      return dp;
   }

   // Returns the digital root by summing digits until a single digit remains: 38 gives 11, then 2.
   // Values of 9 or below, negatives included, come back unchanged.
   public final int addDigits(int num) {
      if (num <= 9) {
         return num;
      } else {
         int res = 0;

         for(; num != 0; num /= 10) {
            res += num % 10;
         }

         this.ShortestToChar(CipherUtil.encrypt(""), 's');
         this.intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
         return this.addDigits(res);
      }
   }

   @NotNull
   public final int[] intersection(@NotNull int[] nums1, @NotNull int[] nums2) {
      Intrinsics.checkParameterIsNotNull(nums1, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(nums2, CipherUtil.encrypt(""));
      int len1 = nums1.length;
      int len2 = nums2.length;
      HashMap map = new HashMap();
      int i = 0;

      for(; i < len1; ++i) {
         map.put(nums1[i], 0);
      }

      i = 0;

      for(; i < len2; ++i) {
         if (map.containsKey(nums2[i])) {
            map.put(nums2[i], 1);
         }
      }

      Set set = map.keySet();
      Intrinsics.checkExpressionValueIsNotNull(set, CipherUtil.encrypt(""));
      // Sized for every distinct key, then trimmed to the cnt matches in the copy below.
      int[] result = new int[map.keySet().size()];
      int cnt = 0;

      for(Integer key : (Set<Integer>)set) {
         Integer value = (Integer)map.get(key);
         if (value == null || value.intValue() != 1) {
            continue;
         }

         Intrinsics.checkExpressionValueIsNotNull(key, CipherUtil.encrypt(""));
         result[cnt] = key;
         cnt++;
      }

      int[] ans = new int[cnt];

      for(i = 0; i < cnt; ++i) {
         ans[i] = result[i];
      }

      return ans;
   }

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
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public static final class Companion {
      public final void start(@NotNull Activity activity) {
         Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
         Intent intent = new Intent(activity, GuideChhPartActivity.class);
         // FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an existing instance of
         // this screen in the task, instead of adding another copy on top.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         activity.startActivity(intent);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
