/*
 * Inflates a layout and holds matrix and list routines next to a lazily built view cache.
 * setZeroes clears every row and column that holds a zero, using row 0 and column 0 as marker
 * storage. getRow and getRow2 each build one Pascal-triangle row inside a single list. The
 * one-argument findMin calls both row builders, ignores their lists and starts the recursive
 * search over the whole array.
 */
package com.ralvovan.workout.abs.buttock.activity.settings;

import app.util.Intrinsics;
import shared.Metadata;
import app.util.NotNull;
import shared.Nullable;

import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@Metadata(
   bv = {1, 0, 3},
   d1 = {""},
   d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/settings/ilklkvdfnt;", "Lcommon/base/BaseActivity;", "()V", "findMin", "", "num", "", "left", "right", "getRow", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "rowIndex", "getRow2", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "setZeroes", "matrix", "", "([[I)V", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)

public final class PascalMatrixActivity extends BaseActivity {
   private HashMap viewCache;

   // On a miss, including a stored null, this falls back to findViewById and stores the result.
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

   // Expects a non-empty matrix whose rows are at least as long as row 0; an empty matrix throws
   // at matrix[0]. For [[1,0],[1,1]], column 0 has no zero but row 0 does. Cell (1,1) is cleared
   // through the marker in row 0, and row 0 is filled last, giving [[0,0],[1,0]].
   public final void setZeroes(@NotNull int[][] matrix) {
      Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.decrypt(""));

      // scans the first column and the first row for a zero
      int firstRow;
      // firstRow ends below matrix.length only if column 0 held a zero, and firstColumn does the
      // same for row 0. Both must be read before the marking pass writes zeros there.
      for(firstRow = 0; firstRow < matrix.length && matrix[firstRow][0] != 0; ++firstRow) {
         ;
      }

      int firstColumn;
      for(firstColumn = 0; firstColumn < matrix[0].length && matrix[0][firstColumn] != 0; ++firstColumn) {
         ;
      }

      int column;
      // Marks each interior zero's row in column 0 and its column in row 0.
      for(int row = 1; row < matrix.length; ++row) {
         for(column = 1; column < matrix[0].length; ++column) {
            if (matrix[row][column] == 0) {
               matrix[row][0] = 0;
               matrix[0][column] = 0;
            }
         }
      }

      // Clears interior cells from the markers. Row 0 and column 0 come after, since they still
      // hold markers here.
      for(int row = 1; row < matrix.length; ++row) {
         for(column = 1; column < matrix[0].length; ++column) {
            if (matrix[row][0] == 0 || matrix[0][column] == 0) {
               matrix[row][column] = 0;
            }
         }
      }

      if (firstRow < matrix.length) {
         for(int[] line : matrix) {
            line[0] = 0;
         }
      }
      if (firstColumn < matrix[0].length) {
         Arrays.fill(matrix[0], 0);
      }
   }

   // Starts from [1]. For each later row it updates from right to left, so every sum reads the old
   // left neighbour before that cell changes, then appends 1. For rowIndex 2: [1] → [1, 1] → [1,
   // 2] → [1, 2, 1]. A negative rowIndex gives an empty list, and large rows wrap on int overflow.
   @NotNull
   public final ArrayList<Integer> getRow(int rowIndex) {
      ArrayList<Integer> row = new ArrayList<>();
      if (rowIndex < 0) {
         return row;
      } else {
         row.add(1);
         if (1 <= rowIndex) {
            int current = 1;

            while(true) {
               for(int i = row.size() - 2; i >= 0; --i) {
                  int leftValue = ((Number)row.get(i)).intValue();
                  Object rightValue = row.get(i + 1);
                  Intrinsics.checkExpressionValueIsNotNull(rightValue, CipherUtil.decrypt(""));
                  row.set(i + 1, leftValue + ((Number)rightValue).intValue());
               }

               row.add(1);
               if (current == rowIndex) {
                  break;
               }

               ++current;
            }
         }

         return row;
      }
   }

   // Uses the same right-to-left build as getRow, so both return equal lists for every rowIndex.
   @NotNull
   public final ArrayList<Integer> getRow2(int rowIndex) {
      ArrayList<Integer> row = new ArrayList<>();
      if (rowIndex < 0) {
         return row;
      } else {
         row.add(1);
         if (1 <= rowIndex) {
            int current = 1;

            while(true) {
               for(int i = row.size() - 2; i >= 0; --i) {
                  int leftValue = ((Number)row.get(i)).intValue();
                  Object rightValue = row.get(i + 1);
                  Intrinsics.checkExpressionValueIsNotNull(rightValue, CipherUtil.decrypt(""));
                  row.set(i + 1, leftValue + ((Number)rightValue).intValue());
               }

               row.add(1);
               if (current == rowIndex) {
                  break;
               }

               ++current;
            }
         }

         return row;
      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.item_head_calendar);
   }

   public final int findMin(@NotNull int[] num) {
      Intrinsics.checkParameterIsNotNull(num, CipherUtil.decrypt(""));
      this.getRow(5);
      this.getRow2(6);
      return this.findMin(num, 0, num.length - 1);
   }

   // Finds the minimum of an ascending array rotated at some point. If num[left] < num[right], the
   // range is unrotated and num[left] is the answer. Otherwise the drop lies at or after middle
   // when num[middle] exceeds num[left], else at or before it. For [4,5,1,2,3], the search narrows
   // to 0..2, then 1..2, giving min(5, 1) = 1.
   public final int findMin(@NotNull int[] num, int left, int right) {
      Intrinsics.checkParameterIsNotNull(num, CipherUtil.decrypt(""));
      if (left == right) {
         return num[left];
      } else if (right - left == 1) {
         return Math.min(num[left], num[right]);
      } else {
         int middle = (right - left) / 2 + left;
         // An empty array arrives with right = -1, so middle is 0, this check fails and 0 is
         // returned.
         if (left <= num.length - 1 && right <= num.length - 1) {
            return num[left] < num[right] ? num[left] : (num[middle] > num[left] ? this.findMin(num, middle, right) : this.findMin(num, left, middle));
         } else {
            return 0;
         }
      }
   }
}
