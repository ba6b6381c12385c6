/*
 * A FrameLayout that shows one calendar month per page of a pager, with a month-name label and
 * previous/next buttons. When inflation finishes it finds its children, turns off swipe paging and
 * wires the buttons. It then builds the adapter, sets the label for the starting month and dims
 * the buttons at either end. The buttons move the pager one page at a time. onPageSelected then
 * refreshes the label and tells the registered listener the year and month of the new page. The
 * class also carries standalone routines, a matrix zeroing pass and a duplicate-aware subset
 * builder, that touch none of the view's fields.
 */
package com.ralvovan.workout.abs.buttock.view;

import app.util.RecordCalendarMonthPagerAdapter;
import app.util.CalendarUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Metadata;
import app.util.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    bv = {1, 0, 3},
    d1 = {""},
    d2 = {"Lcom/ralvovan/workout/abs/buttock/view/MonthRecordView;", "Landroid/widget/FrameLayout;", "Landroidx/viewpager/widget/ViewPager$OnPageChangeListener;", "Landroid/view/View$OnClickListener;", "context", "Landroid/content/Context;", "attr", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "mMonthNameTv", "Landroid/widget/TextView;", "mOnSelectedMonthChangeListener", "Lcom/ralvovan/workout/abs/buttock/view/MonthRecordView$OnSelectedMonthChangeListener;", "mPagerAdapter", "Lcom/ralvovan/workout/abs/buttock/adapter/RecordCalendarMonthPagerAdapter;", "mViewPager", "Lcom/ralvovan/workout/abs/buttock/base/view/CustomViewPager;", "initViewPager", "", "notifyAdapter", "onClick", "v", "Landroid/view/View;", "onFinishInflate", "onPageScrollStateChanged", "state", "", "onPageScrolled", "position", "positionOffset", "", "positionOffsetPixels", "onPageSelected", "setDefaultMonth", "setOnSelectedMonthChangeListener", "l", "setRowAndColumn", "firstRowZero", "", "firstColumnZero", "matrix", "", "", "(ZZ[[I)V", "setZeroes", "([[I)V", "subsetsWithDup", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "num", "test", "toLast", "toNext", "updateStatus", "cur", "OnSelectedMonthChangeListener", "app_release"},
    k = 1,
    mv = {1, 1, 15}
)
public final class MonthRecordView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
   // Assigned in onFinishInflate, so every paging method depends on inflation having finished
   // first.
   private NoScrollViewPager mViewPager;
   // Created in notifyAdapter; its page count bounds toNext and updateStatus.
   private RecordCalendarMonthPagerAdapter mPagerAdapter;
   private TextView mMonthNameTv;
   // Stays null until a listener is set, which is why onPageSelected checks it before calling.
   private MonthRecordView.OnSelectedMonthChangeListener mOnSelectedMonthChangeListener;

   // Child views are not available yet; they are inflated and bound in onFinishInflate.
   public MonthRecordView(@NotNull Context context, @NotNull AttributeSet attr) {
      super(context, attr);
   }

   // Left empty, as is onPageScrollStateChanged; only onPageSelected reacts to paging.
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   public void onPageScrollStateChanged(int state) {
   }

   // The adapter must exist before updateStatus runs, because updateStatus reads
   // mPagerAdapter.getCount().
   private final void initViewPager() {
      this.notifyAdapter();
      this.updateStatus(this.mViewPager.getCurrentItem());
   }

   // The label for the first page is set directly by setDefaultMonth, since attaching an adapter
   // does not report the initial page through onPageSelected.
   private final void notifyAdapter() {
      this.mPagerAdapter = new RecordCalendarMonthPagerAdapter();
      this.test();
      this.mViewPager.setAdapter(this.mPagerAdapter);
      this.mViewPager.addOnPageChangeListener(this);
      this.setDefaultMonth();
   }

   // The month number is used as a 1-based index into the month string array, so month 3 shows
   // months[2]; the value must fall between 1 and the array length.
   private final void setDefaultMonth() {
      int month = CalendarUtil.INSTANCE.getMonthNumberOffset(0);
      this.test();
      String[] months = VApp.Companion.getInstance().getResources().getStringArray(R.array.month);
      this.mMonthNameTv.setText(months[month - 1]);
   }

   // Stops at page 0: from page 2 it moves to 1 and restyles for 1, while on page 0 nothing
   // changes.
   private final void toLast() {
      int currentItem = this.mViewPager.getCurrentItem();
      this.test();
      if (currentItem != 0) {
         this.mViewPager.setCurrentItem(currentItem - 1);
         this.updateStatus(currentItem - 1);
      }
   }

   // Stops at the last page: with 12 pages, page 10 moves to 11, which dims the next button, and
   // page 11 stays put.
   private final void toNext() {
      int currentItem = this.mViewPager.getCurrentItem();
      ViewGroup pagerGroup = this.mViewPager;
      if (currentItem < this.mPagerAdapter.getCount() - 1) {
         this.mViewPager.setCurrentItem(currentItem + 1);
         this.updateStatus(currentItem + 1);
      }

   }

   // Dims the previous/next buttons when the first/last page is shown
   private final void updateStatus(int cur) {
      View button = this.findViewById(R.id.weekLastBtn);
      button.setAlpha(cur == 0 ? 0.4F : 1.0F);
      button = this.findViewById(R.id.weekNextBtn);
      // With a single page, cur 0 matches both tests and both buttons are dimmed; alpha only
      // changes how they look, and toLast/toNext do their own bounds checks.
      button.setAlpha(cur == this.mPagerAdapter.getCount() - 1 ? 0.4F : 1.0F);
   }

   // Clicks from any other view id fall through the switch and do nothing.
   public void onClick(@NotNull View v) {
      switch(v.getId()) {
      case R.id.weekLastBtn:
         this.toLast();
         break;
      case R.id.weekNextBtn:
         this.toNext();
      }

   }

   protected void onFinishInflate() {
      super.onFinishInflate();
      // With attachToRoot true, inflate returns this view itself, so the lookups below search the
      // newly added children.
      View v = LayoutInflater.from(this.getContext()).inflate(R.layout.view_record_month, this, true);
      View child = v.findViewById(R.id.monthNameTv);
      this.mMonthNameTv = (TextView)child;
      child = v.findViewById(R.id.weekViewPager);
      // The layout's weekViewPager must be a NoScrollViewPager, otherwise this cast throws
      // ClassCastException.
      this.mViewPager = (NoScrollViewPager)child;
      // With swiping off, the buttons are the way the user changes pages.
      this.mViewPager.setScroll(false);
      v.findViewById(R.id.weekLastBtn).setOnClickListener(this);
      v.findViewById(R.id.weekNextBtn).setOnClickListener(this);
      // Runs last because it needs the pager and label bound above.
      this.initViewPager();
   }

   // The first entry of the filtered month grid supplies the year and month, so that list must not
   // be empty. The listener is notified before the label and buttons are updated.
   public void onPageSelected(int position) {
      int month = CalendarUtil.INSTANCE.getMonthNumberOffset(position);
      String[] months = VApp.Companion.getInstance().getResources().getStringArray(R.array.month);
      List<CalendarInfo> days = CalendarUtil.INSTANCE.getMonthGridFiltered(position);
      MonthRecordView.OnSelectedMonthChangeListener listener = this.mOnSelectedMonthChangeListener;
      if (listener != null) {
         listener.onSelectedMonthChange(days.get(0).getYear(), days.get(0).getMonth());
      }

      this.mMonthNameTv.setText(months[month - 1]);
      this.updateStatus(this.mViewPager.getCurrentItem());
   }

   // Replaces any earlier listener; only one is held at a time.
   public final void setOnSelectedMonthChangeListener(@NotNull MonthRecordView.OnSelectedMonthChangeListener l) {
      this.mOnSelectedMonthChangeListener = l;
      this.test();
   }

   // Zeroes column 0 first, then row 0. An empty row makes it return at once, which also skips the
   // row-0 step.
   public final void setRowAndColumn(boolean firstRowZero, boolean firstColumnZero, @NotNull int[][] matrix) {
      if (firstColumnZero) {
         int rows = matrix.length;

         for(int row = 0; row < rows; ++row) {
            if (matrix[row].length == 0) {
               return;
            }

            matrix[row][0] = 0;
         }
      }

      if (firstRowZero) {
         int columns = matrix[0].length;

         for(int i = 0; i < columns && matrix[0].length >= i + 1; ++i) {
            matrix[0][i] = 0;
         }
      }

   }

   // Uses the first row and column as markers for rows and columns that contain a zero
   public final void setZeroes(@NotNull int[][] matrix) {
      this.test();
      int rows = matrix.length;
      boolean firstColumnZero = false;

      // Whether column 0 and row 0 already held a zero must be recorded now, because the marking
      // pass below overwrites them with markers.
      for(int row = 0; row < rows; ++row) {
         if (matrix[row].length <= 0) {
            return;
         }

         if (matrix[row][0] == 0) {
            firstColumnZero = true;
            break;
         }
      }

      int columns = matrix[0].length;
      boolean firstRowZero = false;

      for(int column = 0; column < columns; ++column) {
         if (matrix[0].length <= 0) {
            return;
         }

         if (matrix[0][column] == 0) {
            firstRowZero = true;
            break;
         }
      }

      if (matrix.length < 1) {
         return;
      }

      rows = matrix.length;

      // Marking pass: a zero at (r, c) zeroes matrix[r][0] and matrix[0][c]. The rows are assumed
      // to be at least as long as row 0.
      for(int row = 1; row < rows; ++row) {
         int n = matrix[0].length;

         for(int column = 1; column < n; ++column) {
            if (matrix[row][column] == 0) {
               matrix[row][0] = 0;
               matrix[0][column] = 0;
            }
         }
      }

      if (matrix.length < 1) {
         return;
      }

      rows = matrix.length;

      // Clearing pass: for [[1,2],[3,0]] the markers give [[1,0],[0,0]], and cell (1,1) is already
      // zero.
      for(int row = 1; row < rows; ++row) {
         int n = matrix[0].length;

         for(int column = 1; column < n; ++column) {
            if (matrix[row][0] == 0 || matrix[0][column] == 0) {
               matrix[row][column] = 0;
            }
         }
      }
      // Applied last, since zeroing row 0 or column 0 earlier would make every column or row look
      // marked.
      setRowAndColumn(firstRowZero, firstColumnZero, matrix);
   }

   // Builds all subsets of the numbers without repeating subsets for duplicate values
   @Nullable
   public final ArrayList<ArrayList<Integer>> subsetsWithDup(@NotNull int... num) {
      // Sorting puts equal values side by side and reorders the caller's array in place. An empty
      // input skips the loop and returns only the empty subset.
      Arrays.sort(num);
      ArrayList<ArrayList<Integer>> result = new ArrayList<>();
      ArrayList<ArrayList<Integer>> cur = new ArrayList<>();
      int i = num.length;

      while(--i >= 0) {
         // A value differing from its right neighbour restarts cur as a copy of every subset so
         // far. A repeated value keeps the previous step's cur, so it only extends subsets that
         // already start with that value.
         if (i == num.length - 1 || num[i] != num[i + 1] || cur.size() == 0) {
            cur = new ArrayList<>();
            int size = result.size();

            for(int j = 0; j < size; ++j) {
               cur.add(new ArrayList<>(result.get(j)));
            }
         }

         // Walking right to left and prepending keeps each list ascending. For [1,2,2] the result
         // grows [2], then [2,2], then [1,2], [1,2,2] and [1], and the final empty list brings it
         // to 6.
         for (ArrayList<Integer> l : cur) {
            l.add(0, num[i]);
         }

         if (i == num.length - 1 || num[i] != num[i + 1]) {
            ArrayList<Integer> single = new ArrayList<>();
            single.add(num[i]);
            cur.add(single);
         }

         for (ArrayList<Integer> l : cur) {
            result.add(new ArrayList<>(l));
         }
      }

      result.add(new ArrayList<>());
      return result;
   }

   // The six numbers are distinct, so this builds 64 lists; it changes no field of the view.
   public final void test() {
      this.subsetsWithDup(10, 25, 3, 0, 1, 63);
   }

   @Metadata(
      bv = {1, 0, 3},
      d1 = {""},
      d2 = {"Lcom/ralvovan/workout/abs/buttock/view/MonthRecordView$OnSelectedMonthChangeListener;", "", "onSelectedMonthChange", "", "year", "", "month", "app_release"},
      k = 1,
      mv = {1, 1, 15}
   )
   public interface OnSelectedMonthChangeListener {
      // Receives the year and month of the first day in the newly selected page's filtered grid.
      void onSelectedMonthChange(int year, int month);
   }
}
