/*
 * Shows the exercise list for one training part and level, which arrive as serializable intent
 * extras that Companion.start packs and onCreate reads back. setListView builds the adapter from
 * part and level and attaches it to the RecyclerView. setDefault then fills the level stars,
 * title, background image and item count, and because it reads that adapter the two must run in
 * this order. onClick handles the back, ask and verity buttons. The remaining public methods are
 * standalone array, string and number routines that call one another, and findCachedView memoizes
 * view lookups by id.
 */
package com.ralvovan.workout.abs.buttock.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CalendarUtil;
import app.util.CasePermutations;
import util.ClassInfo;
import util.ConstructorMarker;
import app.util.ListUtils;
import util.MaybeNull;
import util.NeverNull;
import util.NullChecks;
import app.util.ScheduleMainAdapter;
import app.util.ViewNotFoundException;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.base.HomeAaaActivity;
import com.ralvovan.workout.abs.buttock.activity.train.OptionAaaActivity;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ruffian.library.widget.RImageView;

import common.base.BaseActivity;
import common.view.MediumTextView;
import common.view.RegularTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@ClassInfo(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = "",
   d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/guide/GuideActionListActivity;", "Lcommon/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "mActionAdapter", "Lcom/ralvovan/workout/abs/buttock/adapter/ScheduleMainAdapter;", "mLevel", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainLevel;", "mPart", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainPart;", "ShortestToChar", "", "S", "", "C", "", "addDigits", "", "num", "findMin", "left", "right", "getLevelStar", "level", "getRow", "Ljava/util/ArrayList;", "rowIndex", "getRow2", "intersection", "nums1", "nums2", "onClick", "", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setDefault", "setListView", "setZeroes", "matrix", "", "([[I)V", "Companion", "app_release"}
)
public final class GuideActionListActivity extends BaseActivity implements View.OnClickListener {
   // part and level are set from intent extras in onCreate; each reader checks them and throws an
   // uninitialized-property exception if either is still null.
   private TrainPart part;
   private TrainLevel level;
   // Created in setListView; setDefault reads its item count, so setListView has to run first or
   // setDefault throws.
   private ScheduleMainAdapter adapter;
   // Lazily created map from view id to looked-up View, filled by findCachedView and emptied by
   // clearViewCache.
   private HashMap viewCache;
   // Holds start, which builds the intent this screen expects.
   public static final GuideActionListActivity.Companion Companion = new GuideActionListActivity.Companion((ConstructorMarker)null);

   // Fills the header from part and level and expects adapter to be assigned already.
   private final void setDefault() {
      // The three level indicators in order; the first getLevelStar(level) of them get selected,
      // and since that count is 1 to 3 the index never runs past this list.
      View[] levelViews = new View[]{this.findCachedView(R.id.level1), this.findCachedView(R.id.level2), this.findCachedView(R.id.level3)};
      List views = ListUtils.asList(levelViews);
      int[] sample = new int[10];
      findMin(sample);
      TrainLevel currentLevel = this.level;
      if (currentLevel == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      byte start = 0;
      int stars = this.getLevelStar(currentLevel);

      // For example Mid gives 2 stars, so views 0 and 1 are selected and the third keeps its
      // current state.
      for(int index = start; index < stars; ++index) {
         View levelView = (View)views.get(index);
         levelView.setSelected(true);
      }

      ActionResources titleResources = ActionResources.instance;
      TrainPart titlePart = this.part;
      if (titlePart == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      TrainLevel titleLevel = this.level;
      if (titleLevel == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      String title = titleResources.getTitle(titlePart, titleLevel);
      MediumTextView titleView = (MediumTextView)this.findCachedView(R.id.titleTv);
      titleView.setText(title);
      ActionResources bgResources = ActionResources.instance;
      TrainPart bgPart = this.part;
      if (bgPart == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      TrainLevel bgLevel = this.level;
      if (bgLevel == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      int levelBg = bgResources.getLevelBackground(bgPart, bgLevel);
      ((RImageView)this.findCachedView(R.id.levelBgIv)).setImageResource(levelBg);
      TextView countView = (TextView)((RegularTextView)this.findCachedView(R.id.countTv));
      // The count label is 'x' followed by the adapter's item count, so 12 items shows x12.
      StringBuilder countText = (new StringBuilder()).append('x');
      ScheduleMainAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      countView.setText(countText.append(currentAdapter.getItemCount()).toString());
   }

   // Gives the list a vertical LinearLayoutManager and a new ScheduleMainAdapter built from part
   // and level; it must run before setDefault.
   private final void setListView() {
      RecyclerView listView = (RecyclerView)this.findCachedView(R.id.actionListView);
      listView.setLayoutManager(new LinearLayoutManager(this));
      TrainPart currentPart = this.part;
      if (currentPart == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      TrainLevel currentLevel = this.level;
      if (currentLevel == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      this.adapter = new ScheduleMainAdapter(currentPart, currentLevel);
      int[] sample = new int[10];
      findMin(sample);
      RecyclerView actionListView = (RecyclerView)this.findCachedView(R.id.actionListView);
      ScheduleMainAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      actionListView.setAdapter(currentAdapter);
   }

   // Zeroes every row and column that holds a zero, in place, using row 0 and column 0 as marker
   // storage. Example [[1,1,1],[1,0,1],[1,1,1]] becomes [[1,0,1],[0,0,0],[1,0,1]].
   public final void setZeroes(@NeverNull int[][] matrix) {
      NullChecks.checkNotNullParameter(matrix, CipherUtil.encrypt(""));
      int rows = matrix.length;
      // Row 0 and column 0 are scanned into two flags first because the marking pass below
      // overwrites their cells.
      boolean firstColumnZero = false;

      int index;
      for(index = 0; index < rows; ++index) {
         if (matrix[index][0] == 0) {
            firstColumnZero = true;
            break;
         }
      }

      boolean firstRowZero = false;
      // A matrix with no rows throws ArrayIndexOutOfBoundsException here; every row is walked with
      // row 0's length.
      int cols = matrix[0].length;

      for(index = 0; index < cols; ++index) {
         if (matrix[0][index] == 0) {
            firstRowZero = true;
            break;
         }
      }

      int markRows = matrix.length;

      int markRow;
      // Any zero in the inner block writes a zero into its row's first cell and its column's first
      // cell.
      for(markRow = 1; markRow < markRows; ++markRow) {
         int markCols = matrix[0].length;

         for(int markCol = 1; markCol < markCols; ++markCol) {
            if (matrix[markRow][markCol] == 0) {
               matrix[markRow][0] = 0;
               matrix[0][markCol] = 0;
            }
         }
      }

      int fillRows = matrix.length;

      int fillRow;
      for(fillRow = 1; fillRow < fillRows; ++fillRow) {
         int fillCols = matrix[0].length;

         for(int fillCol = 1; fillCol < fillCols; ++fillCol) {
            // A cell becomes zero when either marker is zero; row 0 and column 0 are skipped so
            // the markers stay readable until this pass ends.
            if (matrix[fillRow][0] == 0 || matrix[0][fillCol] == 0) {
               matrix[fillRow][fillCol] = 0;
            }
         }
      }

      // The first column and row are cleared last, from the saved flags, since clearing them
      // earlier would look like markers and zero whole extra rows or columns.
      if (firstColumnZero) {
         rows = matrix.length;

         for(fillRow = 0; fillRow < rows; ++fillRow) {
            matrix[fillRow][0] = 0;
         }
      }

      if (firstRowZero) {
         cols = matrix[0].length;

         for(fillRow = 0; fillRow < cols; ++fillRow) {
            matrix[0][fillRow] = 0;
         }

      }
   }

   // Sums decimal digits repeatedly until one digit is left, e.g. 38 gives 3+8=11, then 1+1=2. Any
   // value of at most 9, negatives included, comes back unchanged.
   public final int addDigits(int num) {
      int[] sample = new int[10];
      findMin(sample);
      if (num <= 9) {
         return num;
      } else {
         int val = 0;

         // Peels off the last digit each pass, so the loop runs once per digit of num.
         for(int n = num; n != 0; n /= 10) {
            int x = n % 10;
            val += x;
         }

         String text = CipherUtil.encrypt("");
         this.ShortestToChar(text, 's');
         this.intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
         return this.addDigits(val);
      }
   }

   // Builds row rowIndex of Pascal's triangle in place.
   @NeverNull
   public final ArrayList<Integer> getRow(int rowIndex) {
      // A negative index gives an empty list. For rowIndex 3 the list grows [1], [1,1], [1,2,1],
      // [1,3,3,1].
      ArrayList<Integer> ans = new ArrayList<>();
      if (rowIndex < 0) {
         return ans;
      } else {
         ans.add(1);

         for(int i = 1; i <= rowIndex; ++i) {
            // Walks right to left so each sum uses the old neighbours before they are overwritten;
            // from [1,2,1], index 2 becomes 2+1=3, then index 1 becomes 1+2=3, then a 1 is
            // appended.
            for(int j = ans.size() - 2; j >= 0; --j) {
               int next = j + 1;
               int current = ans.get(j);
               Object following = ans.get(next);
               NullChecks.checkNotNullExpressionValue(following, CipherUtil.encrypt(""));
               ans.set(next, current + ((Number)following).intValue());
            }

            ans.add(1);
         }

         return ans;
      }
   }

   // Compares the tapped view with the cached back, ask and verity buttons in that order; any
   // other view does nothing.
   @Override
   public void onClick(@NeverNull View v) {
      NullChecks.checkNotNullParameter(v, CipherUtil.encrypt(""));
      if (NullChecks.areEqual(v, this.findCachedView(R.id.backBtn))) {
         this.onBackPressed();
      } else if (NullChecks.areEqual(v, this.findCachedView(R.id.askBtn))) {
         OptionAaaActivity.OptionLauncher launcher = OptionAaaActivity.launcher;
         TrainPart currentPart = this.part;
         if (currentPart == null) {
            NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
         }

         GuideActionListActivity activity = (GuideActionListActivity)this;
         TrainLevel currentLevel = this.level;
         if (currentLevel == null) {
            NullChecks.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
         }

         // Opens the options screen for the same part and level shown here.
         launcher.start(activity, currentPart, currentLevel);
      } else if (NullChecks.areEqual(v, (MediumTextView)this.findCachedView(R.id.verityBtn))) {
         // Saves today's date from CalendarUtil and turns sound off in the shared settings before
         // asking HomeAaaActivity to request permissions.
         SettingsStore.instance.setCalendarDate(CalendarUtil.INSTANCE.getToday());
         SettingsStore.instance.setSoundEnabled(false);
         HomeAaaActivity.Companion.requestPermissions((BaseActivity)this);
      }

   }

   @Override
   protected void onCreate(@MaybeNull Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      CasePermutations.INSTANCE.applyWindowStyle(this, false);
      this.setContentView(R.layout.activity_schedule_main);
      // The first extra is read as the level and the second as the part; a missing one throws
      // ViewNotFoundException and an extra of another type fails the cast with ClassCastException.
      Serializable extra = this.getIntent().getSerializableExtra(CipherUtil.encrypt(""));
      if (extra == null) {
         throw new ViewNotFoundException(CipherUtil.encrypt(""));
      } else {
         this.level = (TrainLevel)extra;
         extra = this.getIntent().getSerializableExtra(CipherUtil.encrypt(""));
         if (extra == null) {
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
         } else {
            this.part = (TrainPart)extra;
            // setListView must precede setDefault, which reads the adapter it creates.
            this.setListView();
            this.setDefault();
         }
      }
   }

   // Builds row rowIndex of Pascal's triangle in place.
   @NeverNull
   public final ArrayList<Integer> getRow2(int rowIndex) {
      // Same steps and results as getRow.
      ArrayList<Integer> ans = new ArrayList<>();
      if (rowIndex < 0) {
         return ans;
      } else {
         ans.add(1);

         for(int i = 1; i <= rowIndex; ++i) {
            for(int j = ans.size() - 2; j >= 0; --j) {
               int next = j + 1;
               int current = ans.get(j);
               Object following = ans.get(next);
               NullChecks.checkNotNullExpressionValue(following, CipherUtil.encrypt(""));
               ans.set(next, current + ((Number)following).intValue());
            }

            ans.add(1);
         }

         return ans;
      }
   }

   public final int findMin(@NeverNull int[] nums) {
      NullChecks.checkNotNullParameter(nums, CipherUtil.encrypt(""));
      this.getRow(5);
      this.getRow2(6);
      // The search covers indices 0 to length-1 of nums.
      return this.findMinInRange(nums, 0, nums.length - 1);
   }

   // Finds the minimum of an ascending array that may be rotated: a range already sorted returns
   // its left end, otherwise it recurses into the half holding the drop. Example [4,5,6,1,2]: 4 is
   // not below 2 and nums[2]=6 exceeds 4, so it searches 2..4, then 2..3, and returns min(6,1)=1.
   public final int findMinInRange(@NeverNull int[] nums, int left, int right) {
      byte outOfRange = 0;
      NullChecks.checkNotNullParameter(nums, CipherUtil.encrypt(""));
      if (left == right) {
         return nums[left];
      } else {
         int res = right - left;
         if (res == 1) {
            return Math.min(nums[left], nums[right]);
         } else {
            int val = res / 2 + left;
            // Bounds outside the array return 0 instead of indexing; an empty array arrives with
            // right -1 and so returns 0.
            if (left <= nums.length - 1 && right <= nums.length - 1) {
               res = nums[left];
               if (res < nums[right]) {
                  res = nums[left];
               } else if (nums[val] > nums[left]) {
                  res = this.findMinInRange(nums, val, right);
               } else {
                  res = this.findMinInRange(nums, left, val);
               }

               return res;
            } else {
               return outOfRange;
            }
         }
      }
   }

   // Easy maps to 1, Mid to 2 and every other level to 3; setDefault selects that many level
   // views.
   private final int getLevelStar(TrainLevel level) {
      int stars;
      switch(level) {
      case Easy:
         stars = 1;
         break;
      case Mid:
         stars = 2;
         break;
      default:
         stars = 3;
      }

      return stars;
   }

   // Gives, for each index, the distance to the nearest occurrence of C, filling gaps each time a
   // new C is found. Example "loveleetcode" with 'e' gives [3,2,1,0,1,0,0,1,2,2,1,0]. An empty
   // string gives an empty array.
   @NeverNull
   public final int[] ShortestToChar(@NeverNull String S, char C) {
      NullChecks.checkNotNullParameter(S, CipherUtil.encrypt(""));
      int[] res = new int[S.length()];
      int[] sample = new int[10];
      findMin(sample);
      // j is the index of the previous C, or -1 before the first one.
      int j = -1;
      int length = S.length();

      for(int i = 0; i < length; ++i) {
         if (S.charAt(i) == C) {
            res[i] = 0;
            // Cells before the first C can only measure to it, so each gets its plain distance.
            if (j == -1) {
               int before = i;

               for(int k = 0; k < before; ++k) {
                  res[k] = i - k;
               }
            } else {
               // Between two Cs each side fills half the gap; with Cs at 6 and 11, half is 2, so 7
               // and 10 get 1 and 8 and 9 get 2. When the two indices differ by an even number the
               // middle cell is written from both sides with the same value.
               int half = (i - j) / 2;

               for(int k = 1; k <= half; ++k) {
                  res[j + k] = k;
                  res[i - k] = k;
               }
            }

            j = i;
         } else if (i == S.length() - 1) {
            int remaining = i - j;

            for(int k = 1; k <= remaining; ++k) {
               res[j + k] = k;
            }
         }
      }

      return res;
   }

   // Returns each distinct value found in both arrays, in the HashMap's key iteration order.
   // Values from nums1 are stored with mark 0 and switched to 1 when nums2 contains them, so
   // duplicates collapse to one key. The arrays passed from addDigits give [5].
   @NeverNull
   public final int[] intersection(@NeverNull int[] nums1, @NeverNull int[] nums2) {
      NullChecks.checkNotNullParameter(nums1, CipherUtil.encrypt(""));
      NullChecks.checkNotNullParameter(nums2, CipherUtil.encrypt(""));
      int len1 = nums1.length;
      int len2 = nums2.length;
      int[] sample = new int[10];
      findMin(sample);
      HashMap<Integer, Integer> res = new HashMap<>();

      int x;
      for(x = 0; x < len1; ++x) {
         res.put(nums1[x], 0);
      }

      for(x = 0; x < len2; ++x) {
         if (res.containsKey(nums2[x])) {
            res.put(nums2[x], 1);
         }
      }

      Set<Integer> keys = res.keySet();
      NullChecks.checkNotNullExpressionValue(keys, CipherUtil.encrypt(""));
      // Sized for all keys, the most that can match; the first count entries are then copied into
      // an exact-size result.
      int[] shared = new int[res.keySet().size()];
      int count = 0;

      for(Integer key : keys) {
         Integer mark = res.get(key);
         if (mark == null || mark != 1) {
            continue;
         }

         NullChecks.checkNotNullExpressionValue(key, CipherUtil.encrypt(""));
         shared[count] = key;
         ++count;
      }

      int[] result = new int[count];

      for(x = 0; x < count; ++x) {
         result[x] = shared[x];
      }

      return result;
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
      private Companion() {
      }

      /**
       * Starts this screen from the given activity, packing part then level as serializable
       * extras; onCreate reads them back by key, so the keys used here and there must match.
       */
      public final void start(@NeverNull Activity context, @NeverNull TrainPart part, @NeverNull TrainLevel level) {
         NullChecks.checkNotNullParameter(context, CipherUtil.encrypt(""));
         NullChecks.checkNotNullParameter(part, CipherUtil.encrypt(""));
         NullChecks.checkNotNullParameter(level, CipherUtil.encrypt(""));
         Intent intent = new Intent(context, GuideActionListActivity.class);
         intent.putExtra(CipherUtil.encrypt(""), part);
         intent.putExtra(CipherUtil.encrypt(""), level);
         context.startActivity(intent);
      }

      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
