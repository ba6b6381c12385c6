/*
 * Month-calendar view that inflates its own layout: a title, previous/next buttons and a ViewPager
 * of month pages fed by a CalendarPagerAdapter. After inflation it creates the adapter, registers
 * itself for page changes and button clicks, and shows the current month's name. Each page change
 * rewrites the title from the page's month offset and dims whichever navigation button is at an
 * end of the pager. The class also holds an in-place quicksort over a fixed array, whose sorted
 * result is printed to standard output from most navigation paths, and stack-based preorder and
 * inorder walks of its nested TreeNode.
 */
package com.ralvovan.workout.abs.buttock.view;

import app.util.CalendarPagerAdapter;
import app.util.CalendarUtil;
import app.util.NotNull;
import util.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * 日视图
 */
public final class DayRecordView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public DayRecordView(@NotNull Context context, @NotNull AttributeSet attr) {
        super(context, attr);
    }

    /**
     * These fields are assigned in onFinishInflate and stay null until then, so every method that
     * reads them must run after inflation.
     */
    private ViewPager mViewPager;
    private TextView mMonthNameTv;
    private CalendarPagerAdapter mPagerAdapter;

    private final void initViewPager() {
        // The adapter must exist before updateStatus, because updateStatus reads its page count.
        notifyAdapter();
        updateStatus(mViewPager.getCurrentItem());
    }

    private final void notifyAdapter() {
        // A new adapter replaces any earlier one, and this view is registered as its page
        // listener.
        this.mPagerAdapter = new CalendarPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mainSort();
        setDefaultMonth();
    }

    private final void selectThisMonth() {
        // The page comes from the adapter's today position; setting it fires onPageSelected, which
        // updates the title and buttons.
        mViewPager.setCurrentItem(mPagerAdapter.getTodayPosition());
        mainSort();
    }

    private final void setDefaultMonth() {
        int month = CalendarUtil.INSTANCE.getMonthNumberOffset(0);
        String[] months = VApp.Companion.getInstance().getResources().getStringArray(R.array.month);
        // Indexing with month - 1 treats the number as 1-based, so a value of 3 picks the third
        // entry of the month array.
        mMonthNameTv.setText(months[month - 1]);
    }

    private final void toLast() {
        int i = mViewPager.getCurrentItem();
        mainSort();
        // At the first page nothing moves, but the sort above has already run.
        if (i == 0) return;
        mViewPager.setCurrentItem(--i);
        updateStatus(i);
    }

    private final void toNext() {
        int i = mViewPager.getCurrentItem();
        mainSort();
        // The last valid index is getCount() - 1; with 12 pages, index 11 stops here.
        if (i >= mPagerAdapter.getCount() - 1) return;
        mViewPager.setCurrentItem(++i);
        updateStatus(i);
    }

    /** Dims the previous/next buttons at the first and last page. */
    private final void updateStatus(int cur) {
        View lastBtnView = (View) findViewById(R.id.dayLastBtn);
        lastBtnView.setAlpha(cur == 0 ? 0.4f : 1.0f);
        View nextBtnView = (View) findViewById(R.id.dayNextBtn);
        // With 12 pages, cur 11 dims only the next button and cur 0 dims only the previous one.
        nextBtnView.setAlpha(cur != mPagerAdapter.getCount() - 1 ? 1.0f : 0.4f);
    }

    public final void call2Preorder() {
        // Both walks get a single childless node, so each returns [3].
        preorderTraversal(new TreeNode(3));
        inorderTraversal(new TreeNode(3));
        mainSort();
    }

    @NotNull
    public final List<Integer> inorderTraversal(@NotNull TreeNode root) {
        ArrayList<Integer> list = new ArrayList();
        mainSort();
        TreeNode curr = root;
        Stack stack = new Stack();

        while (true) {
            while (curr != null) {
                stack.push(curr);
                TreeNode left = curr.getLeft();
                curr = left;
            }

            if (stack.isEmpty()) {
                return list;
            }

            curr = (TreeNode) stack.pop();

            list.add(curr.getVal());
            curr = curr.getRight();
        }
    }

    public final void mainSort() {
        // Trace: the first partition uses pivot 3 and gives {1,2,3,5,3,4} with index 2, the right
        // side {5,3,4} is then sorted, and the printed text is [1, 2, 3, 3, 4, 5].
        int[] arr = {4, 5, 1, 2, 3, 3};
        quickSort(arr, 0, arr.length - 1);
        String text = Arrays.toString(arr);
        System.out.println(text);
    }

    @Override
    public void onClick(@NotNull View v) {
        // Clicks on any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.dayLastBtn:
                toLast();
                break;
            case R.id.dayNextBtn:
                toNext();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot true, inflate returns this view, so the lookups below search this
        // view's new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_record_day, this, true);
        View child = view.findViewById(R.id.dayTitle);
        this.mMonthNameTv = (TextView) child;
        child = view.findViewById(R.id.dayViewPager);
        this.mViewPager = (ViewPager) child;
        view.findViewById(R.id.dayLastBtn).setOnClickListener(this);
        view.findViewById(R.id.dayNextBtn).setOnClickListener(this);
        initViewPager();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected position is passed as the month offset, so the title follows the page, not
        // today's month.
        int month = CalendarUtil.INSTANCE.getMonthNumberOffset(position);
        String[] months = VApp.Companion.getInstance().getResources().getStringArray(R.array.month);
        this.mMonthNameTv.setText(months[month - 1]);
        updateStatus(mViewPager.getCurrentItem());
    }

    public final int partition(@NotNull int[] arr, int start, int end) {
        // When end is past the array's last index, the array is left untouched and 0 is returned.
        if (end > arr.length - 1) {
            return 0;
        } else {
            int pivot = arr[end];
            int i = start;

            // Only values strictly below the pivot move left, so values equal to the pivot stay to
            // its right.
            for (int j = start; j < end; ++j) {
                if (arr[j] < pivot) {
                    int temp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = temp;
                    ++i;
                }
            }

            int swap = arr[i];
            arr[i] = pivot;


            arr[end] = swap;
            return i;
        }
    }

    @NotNull
    public final ArrayList<Integer> preorderTraversal(@Nullable TreeNode root) {
        ArrayList<Integer> list = new ArrayList();
        if (root == null) {
            return list;
        } else {
            Stack stack = new Stack();
            stack.push(root);

            while (!stack.empty()) {
                TreeNode cur = (TreeNode) stack.pop();
                list.add(cur.getVal());
                if (cur.getRight() != null) {
                    stack.push(cur.getRight());
                }

                if (cur.getLeft() != null) {
                    stack.push(cur.getLeft());
                }
            }

            return list;
        }
    }

    public final void quickSort(@NotNull int[] arr, int start, int end) {
        // Ranges of zero or one element are already sorted.
        if (start > end) {
            return;
        } else if (end == start) {
            return;
        } else {
            int mid = partition(arr, start, end);
            // Each side is recursed into only when it holds at least two elements.
            if (mid - 1 > start) {
                quickSort(arr, start, mid - 1);
            }

            if (mid + 1 < end) {
                quickSort(arr, mid + 1, end);
            }

        }
    }

    /**
     * The listener goes straight to the adapter, so this must be called after inflation has
     * created it.
     */
    public final void setOnSelectedDateChangeListener(@NotNull OnSelectedDateChangeListener l) {
        mPagerAdapter.setOnSelectedDateChangeListener(l);
    }

    public final void toToday() {
        // The adapter is refreshed before the jump to today's page.
        mPagerAdapter.refreshAll();
        selectThisMonth();
        mainSort();
    }

    /**
     * Binary tree node holding an int value and nullable left and right children, which the
     * traversals read.
     */
    public static final class TreeNode {
        private int val;
        @Nullable
        private DayRecordView.TreeNode left;
        @Nullable
        private DayRecordView.TreeNode right;

        public final int getVal() {
            return this.val;
        }

        public final void setVal(int val) {
            this.val = val;
        }

        @Nullable
        public final DayRecordView.TreeNode getLeft() {
            return this.left;
        }

        public final void setLeft(@Nullable DayRecordView.TreeNode left) {
            this.left = left;
        }

        @Nullable
        public final DayRecordView.TreeNode getRight() {
            return this.right;
        }

        public final void setRight(@Nullable DayRecordView.TreeNode right) {
            this.right = right;
        }

        public TreeNode(int val) {
            this.val = val;
        }
    }

    /**
     * Set through setOnSelectedDateChangeListener, which hands it to the pager adapter; each call
     * receives the CalendarInfo of the newly selected date.
     */
    public interface OnSelectedDateChangeListener {
        void OnSelectedDateChange(@NotNull CalendarInfo info);
    }
}
