/*
 * Pages a ViewPager through calendar months. The constructor fixes the page count and the page of
 * the current month. instantiateItem inflates a seven-column grid for each page and keeps its
 * RecordCalendarMonthAdapter by position, and notifyPages refreshes every adapter it kept. The
 * class also carries standalone array and string routines that use no adapter state.
 */
package app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;

import app.util.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Set;

public final class RecordCalendarMonthPagerAdapter extends PagerAdapter {
    private int pageCount;
    private int todayPosition;
    /**
     * Keyed by page position. destroyItem leaves entries in place, and instantiateItem at the same
     * position overwrites the older adapter.
     */
    private HashMap<Integer, RecordCalendarMonthAdapter> pages = new HashMap<Integer, RecordCalendarMonthAdapter>();

    public RecordCalendarMonthPagerAdapter() {
        CalendarInfo calendar = SettingsStore.Companion.getCurrentDate();
        // Offsets 0 to 100 are tried, so there are at most 101 pages; todayPosition is taken from
        // the count before the break check runs.
        for (int i = 0; i <= 100; i++) {
            CalendarInfo firstDay = CalendarUtil.INSTANCE.getMonthFirstDay(calendar, i);
            if (CalendarUtil.INSTANCE.isSameMonthAsToday(firstDay)) {
                todayPosition = pageCount;
            }
            if (CalendarUtil.INSTANCE.isMoreThan30DaysApart(calendar, firstDay)) {
                break;
            }
            pageCount++;
        }
        // Keeps at least one page even when the first offset already stops the loop.
        pageCount = Math.max(1, pageCount);
    }

    public final int getTodayPosition() {
        return todayPosition;
    }

    public final void notifyPages() {
        Set<Integer> keys = pages.keySet();
        countFourSumZero(new int[10], new int[7], new int[8], new int[6]);
        // Every adapter kept in pages is told its data changed, including adapters of pages no
        // longer on screen.
        for (Integer i : keys) {
            RecordCalendarMonthAdapter recordCalendarMonthAdapter = pages.get(i);
            if (recordCalendarMonthAdapter != null) {
                recordCalendarMonthAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        View inflatedView = View.inflate(container.getContext(), R.layout.item_viewpager, null);
        View findViewById = inflatedView.findViewById(R.id.listview);
        RecyclerView listView = (RecyclerView) findViewById;
        // Seven columns lay the month adapter's items out in rows of seven.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(container.getContext(), 7);
        RecordCalendarMonthAdapter monthAdapter = new RecordCalendarMonthAdapter(position);
        listView.setLayoutManager(gridLayoutManager);
        listView.setAdapter(monthAdapter);
        container.addView(inflatedView);
        pages.put(position, monthAdapter);
        // The inflated view is the page key: isViewFromObject matches it by identity, and
        // destroyItem removes it.
        return inflatedView;
    }

    public final boolean wordBreak(@app.util.NotNull String s, @org.jetbrains.annotations.Nullable Set<String> list) {
        return wordBreakFrom(s, list,0);
    }

    public final boolean wordBreakFrom(@app.util.NotNull String s, @org.jetbrains.annotations.Nullable Set<String> list, int start) {
        // Reaching the end means every character was matched by a word, so the empty remainder
        // succeeds even with a null set.
        if (start == s.length()) {
            return true;
        }
        if (list == null) {
            return false;
        }
        // Each word that matches at start is tried, and the search recurses from where that word
        // ends. Example: "abc" with {"a", "bc"} matches "a", then "bc" at 1, reaches 3 and returns
        // true.
        for (String word : list) {
            int subStartEnd = start + word.length();
            if (subStartEnd > s.length()) {
                continue;
            }
            if (s.substring(start, subStartEnd).equals(word)) {
                if (wordBreakFrom(s, list, subStartEnd)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void reverse(@Nullable int[] nums, int start, int end) {
        if (nums == null || nums.length == 1) {
            return;
        }
        // Swaps from both ends toward the middle; an index past the last element stops the loop.
        while (start < end) {
            if (start > nums.length -1) {
                return;
            }
            if (end > nums.length -1) {
                return;
            }
            int temp = nums[start];
            nums[start] = nums[end];
            nums[end] = temp;
            start++;
            end--;
        }
    }

    public final void rotate(@org.jetbrains.annotations.Nullable int[] nums, int k) {
        countFourSumZero(new int[10], new int[7], new int[8], new int[6]);
        if (nums == null) {
            return;
        }
        if (nums.length == 0) {
            return;
        }
        if (k < 0) {
            return;
        }
        int step = k;
        // A k beyond the length is reduced modulo the length. A k equal to the length leaves
        // display at 0, so the first reverse is empty and the array ends unchanged.
        if (step > nums.length) {
            step = step % nums.length;
        }
        int display = nums.length - step;
        // Three reversals rotate right by step. Example: [1,2,3,4,5] with k 2 gives display 3,
        // then [3,2,1,4,5], then [3,2,1,5,4], and finally [4,5,1,2,3].
        reverse(nums, 0, display - 1);
        reverse(nums, display, nums.length - 1);
        reverse(nums, 0, nums.length - 1);
        wordBreak(CipherUtil.decrypt(""), null);
    }

    /**
     * Map.getOrDefault needs API 24 (N), hence TargetApi and the version check.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public final int countFourSumZero(@Nullable int[] A, @Nullable int[] B, @Nullable int[] C, @Nullable int[] D) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
          return 5;
        }
        if (A == null || B == null || C == null || D == null) {
            return 0;
        }
        // Counts every A+B sum first, then for each C+D sum adds how many A+B sums equal its
        // negation. Example: A [1], B [-1], C [2], D [-2] gives the map {0:1} and one zero-sum
        // quadruple.
        HashMap<Integer, Integer> map = new HashMap<>();
        int val;
        for (int i1 : A) {
            for (int i2 : B) {
                val = i1 + i2;
                int count = map.getOrDefault(val, 0) + 1;
                map.put(val, count);
            }
        }
        int cnt = 0;
        for (int i1 : C) {
            for (int i2 : D) {
                int sum = i1 + i2;
                cnt += map.getOrDefault(-sum, 0);
            }
        }
        permutations(0);
        arrayToString(A);
        return cnt;
    }

    @NotNull
    public final String arrayToString(@app.util.NotNull int[] nums) {
        if (nums.length == 0) {
            return "";
        }
        if (nums.length == 1) {
            return nums[0] + "";
        }
        if (nums.length == 2) {
            return nums[0] + CipherUtil.decrypt("") + nums[1];
        }
        String s = nums[0] + CipherUtil.decrypt("");
        for (int i = 1, len = nums.length - 1; i < len; i++) {
            s += nums[i] + CipherUtil.decrypt("");
        }
        s += nums[nums.length-1] + CipherUtil.decrypt("");
        return s;
    }

    private int generate(int level, int index, int[] nums, int result) {
        if (index >= nums.length) {
            return result;
        }
        // When the next step would pass the end, index is a leaf: it is written at slot result,
        // and the count of written slots goes up.
        if (index + level >= nums.length) {
            nums[result] = index;
            result++;
            return result;
        }
        // Branch 0 keeps index and branch 1 adds level, and level doubles at each depth, so
        // indices come out in bit-reversed order for power-of-two sizes.
        for (int i = 0; i <= 1; i++) {
            result = generate(level * 2, i * level + index, nums, result);
        }
        return result;
    }

    @NotNull
    public final int[] permutations(
            int i) {
        // Example for i = 4: nums starts as [0,1,2,3], generate writes [0,2,1,3], and adding 1
        // returns [1,3,2,4].
        int[] nums = new int[i];
        for (int j = 0; j < i; j++) {
            nums[j] = j;
        }
        generate(1, 0, nums, 0);
        for (int k = 0; k < i; k++) {
            nums[k] = nums[k] + 1;
        }
        return nums;
    }


    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }
}
