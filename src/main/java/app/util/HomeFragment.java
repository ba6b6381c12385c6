/*
 * Home screen fragment that fills a header with a title, a background, total minutes, a figure
 * read through getTodayDuration and a 30-step progress bar, plus a horizontal calendar list and an
 * action list. loadData binds the button clicks, then refreshHeader reads the train part and level
 * from SettingsStore, and initRecyclerViews builds both lists from those two fields. Later resumes
 * redo both steps. Every view lookup goes through findCachedView, whose id-to-View map is emptied
 * in onPause. The class also holds standalone array and string helpers that read and write no
 * fragment fields.
 */
package app.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.guide.GuideChhPartActivity;
import com.ralvovan.workout.abs.buttock.activity.settings.ChangePllActivity;
import com.ralvovan.workout.abs.buttock.activity.settings.NiutriActivity;
import com.ralvovan.workout.abs.buttock.activity.train.OptionAaaActivity;
import com.ralvovan.workout.abs.buttock.activity.train.TrainingAaaActivity;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ralvovan.workout.abs.buttock.xifs.XProxyAdInMgr;
import com.ruffian.library.widget.RImageView;

import common.base.BaseViewFragment;
import common.base.Logger;
import common.view.MediumTextView;
import common.view.RegularTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class HomeFragment extends BaseViewFragment
        implements HomeCalendarAdapter.OnSelectedDateChangeListener, ClickListener,
        NestedScrollView.OnScrollChangeListener {

    /**
     * Pixel distance over which the top title background goes from alpha 0 to 1. It is set in
     * refreshHeader and read in onScrollChange.
     */
    private int scrollThreshold;
    /**
     * part and level are loaded by refreshHeader. initRecyclerViews, startTraining and the
     * question button all pass them on, so refreshHeader must run first.
     */
    private TrainPart part;
    private TrainLevel level;
    private HomeCalendarAdapter calendarAdapter;
    /**
     * Stays true until the first onResume, which only clears it. While it is true,
     * initRecyclerViews also scrolls the calendar to today.
     */
    private boolean isFirstLoad = true;

    /**
     * Raw map from view id to the View found for it. It is created lazily by findCachedView and
     * emptied by clearViewCache.
     */
    private HashMap viewCache;


    private void scrollToToday() {
        try {
            CalendarInfo today = CalendarUtil.INSTANCE.getToday();
            // Calendar rows are counted from the stored start date, so today's row index is the
            // number of days since that date. A start date in the future gives a negative value,
            // which is clamped to row 0 below.
            int position = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), today);
            findMinimum(new int[10]);
            position = Math.max(0, position);
            ((RecyclerView) findCachedView(R.id.homeCaladarListView)).scrollToPosition(position);
            ((RecyclerView) findCachedView(R.id.homeCaladarListView))
                    .smoothScrollBy(DensityUtils.dp2pxAppContext(11), 0);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a span from the html string for the size and the text string for the offsets. The
     * first 24dp span covers all but the last five characters of text, and the 12dp span covers
     * those five.
     */
    private void showTotalCalories() {
        long kal = SettingsStore.INSTANCE.getTodayDuration();
        findMinimum(new int[10]);
        String text = kal + CipherUtil.encrypt("");
        String html = CipherUtil.encrypt("") + kal + CipherUtil.encrypt("");
        SpannableString span = new SpannableString(Html.fromHtml(html));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(
                DensityUtils.dp2px(getHostActivity(), 24));
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(
                DensityUtils.dp2px(getHostActivity(), 12));

        // 设置文字大小，大小依次是24、12
        span.setSpan(span1, 0, text.length() - 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(span2, text.length() - 5, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((RegularTextView) findCachedView(R.id.totalCalorieTv)).setText(span);
    }

    @Override protected void initViews() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void bindClickListeners() {
        StatusBarUtil.INSTANCE.setClickListeners(this, findCachedView(R.id.questionBtn),
                findCachedView(R.id.setttingsBtn), findCachedView(R.id.verifyBtn),
                findCachedView(R.id.inqBtn));
    }

    private void refreshHeader() {
        // 100dp converted to pixels for the host's density, for example 300px at a density of 3.
        scrollThreshold = DensityUtils.dp2px(getHostActivity(), 100);
        part = SettingsStore.INSTANCE.getTrainPart();
        findMinimum(new int[10]);
        level = SettingsStore.INSTANCE.getTrainLevel();

        // Init header
        onSelectedDateChanged(CalendarUtil.INSTANCE.getToday());
        MediumTextView titleTv = (MediumTextView) findCachedView(R.id.titleTv);
        String title = ActionResources.INSTANCE.getTitle(part, level);
        titleTv.setText(title);
        showTotalTime();
        showTotalCalories();
        showProgress();

        // For title root view alpha effect
        ((NestedScrollView) findCachedView(R.id.scrollView)).setOnScrollChangeListener(this);

        // Set background img
        int bgRes = ActionResources.INSTANCE.getBackgroundRes(part, level);
        ((RImageView) findCachedView(R.id.topBgView)).setImageResource(bgRes);

        // Check if today is rest day
        CalendarInfo today = CalendarUtil.INSTANCE.getToday();
        // Hides the verify button when today is a rest day.
        if (ActionResources.INSTANCE.isRestDay(today)) {
            findCachedView(R.id.verifyBtn).setVisibility(View.GONE);
        }
    }

    private void showListProgress() {
        try {
            CalendarInfo startDate = SettingsStore.INSTANCE.getCalendarDate();
            findMinimum(new int[10]);
            CalendarInfo today = CalendarUtil.INSTANCE.getToday();
            // Days from the stored start date to today. Negative means the plan has not started
            // yet, and that case shows text with no number.
            int passedDays = CalendarUtil.INSTANCE.daysBetween(startDate, today);
            if (passedDays < 0) {
                ((MediumTextView) findCachedView(R.id.listTitleProgressTv))
                        .setText(CipherUtil.encrypt(""));
            } else {
                ((MediumTextView) findCachedView(R.id.listTitleProgressTv)).setText(
                        CipherUtil.encrypt("") + (passedDays + 1));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private void initRecyclerViews() {
        // Init calendar list
        ((RecyclerView) findCachedView(R.id.homeCaladarListView)).setLayoutManager(
                new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        // The adapter reports date taps back through onSelectedDateChanged on this fragment.
        calendarAdapter = new HomeCalendarAdapter();
        calendarAdapter.setOnSelectedDateChangeListener(this);
        findMinimum(new int[10]);
        ((RecyclerView) findCachedView(R.id.homeCaladarListView)).setAdapter(calendarAdapter);
        // Only the first build jumps to today. Rebuilds on later resumes leave the list at
        // position 0 of the new adapter.
        if (isFirstLoad) {
            scrollToToday();
        }

        // Init action list
        ((RecyclerView) findCachedView(R.id.actionListView)).setLayoutManager(
                new LinearLayoutManager(getHostActivity()));
        ((RecyclerView) findCachedView(R.id.actionListView)).setAdapter(
                new ActionListAdapter(part, level));
    }

    private void showProgress() {
        // The stored count is logged before clamping, then clamped into 0..30. For example, -2
        // becomes 0 and 45 becomes 30.
        int today = SettingsStore.INSTANCE.getCompletedCount();
        findMinimum(new int[10]);
        Logger.Companion.d(CipherUtil.encrypt(""),
                CipherUtil.encrypt("") + today);
        today = Math.max(0, Math.min(30, today));

        ((RegularTextView) findCachedView(R.id.countProgressTv)).setText(today + CipherUtil.encrypt(""));
        // Float division truncated to int. For example, 7 gives 7/30*100 = 23.33, shown as 23, and
        // 30 gives 100.
        int percent = (int) (today / 30F * 100);
        ((RegularTextView) findCachedView(R.id.percentProgressTv)).setText(percent + CipherUtil.encrypt(""));
        ((ProgressBar) findCachedView(R.id.progressBar)).setProgress(percent);
        // Also refreshes the day-index text in the list title.
        showListProgress();
    }

    private void showTotalTime() {
        long duration = SettingsStore.INSTANCE.getTotalDuration();
        findMinimum(new int[10]);
        // The stored total is in milliseconds. Integer division yields whole minutes, so 150000
        // gives 2 and any remainder is dropped.
        duration = duration / 60000;
        String text = duration + CipherUtil.encrypt("");
        String html = CipherUtil.encrypt("") + duration + CipherUtil.encrypt("");
        SpannableString span = new SpannableString(Html.fromHtml(html));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DensityUtils.dp2px(getHostActivity(), 24));
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(DensityUtils.dp2px(getHostActivity(), 12));

        // 设置文字大小，大小依次是24、12
        span.setSpan(span1, 0, text.length() - 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(span2, text.length() - 4, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((RegularTextView) findCachedView(R.id.totalTimeTv)).setText(span);
    }

    @Override public void onSelectedDateChanged(CalendarInfo selected) {
        try {
            boolean isRestDay = ActionResources.INSTANCE.isRestDay(selected);
            boolean isToday = CalendarUtil.INSTANCE.isToday(selected);
            // Rest day wins over today. A rest day always shows the rest view and hides both the
            // action list and the verify button. Today (not a rest day) shows the list with the
            // verify button. Any other day shows the list without the button.
            if (isRestDay) {
                findCachedView(R.id.verifyBtn).setVisibility(View.GONE);
                ((LinearLayout) findCachedView(R.id.restRoot)).setVisibility(View.VISIBLE);
                ((FrameLayout) findCachedView(R.id.actionListRoot)).setVisibility(View.GONE);
            } else if (isToday) {
                findCachedView(R.id.verifyBtn).setVisibility(View.VISIBLE);
                ((LinearLayout) findCachedView(R.id.restRoot)).setVisibility(View.GONE);
                ((FrameLayout) findCachedView(R.id.actionListRoot)).setVisibility(View.VISIBLE);
            } else {
                findCachedView(R.id.verifyBtn).setVisibility(View.GONE);
                ((LinearLayout) findCachedView(R.id.restRoot)).setVisibility(View.GONE);
                ((FrameLayout) findCachedView(R.id.actionListRoot)).setVisibility(View.VISIBLE);
            }

            // Day index of the selected date counted from the stored start date, shown one-based.
            // For example, the start date shows 1 and the next day shows 2.
            int idx = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), selected);
            ((MediumTextView) findCachedView(R.id.listTitleProgressTv))
                    .setText(CipherUtil.encrypt("") + (idx + 1));
        } catch (Throwable th) {
            throw th;
        }
    }

    // Largest sum of non-adjacent elements
    public final int maxSum(int... nums) {
        // An empty input gives 0. A single element is returned as is, even when it is negative.
        if (nums.length == 0) {
            return 0;
        }
        if (nums.length == 1) {
            return nums[0];
        }
        // maxPre[i] is the best sum using only nums[0..i]. Each step either skips nums[i] or adds
        // it to the best sum up to i-2. For 1,2,3,4,5,6,12 the table is 1,2,4,6,9,12,21, so the
        // result is 21.
        final int[] maxPre = new int[nums.length];
        maxPre[0] = nums[0];
        maxPre[1] = Math.max(nums[0], nums[1]);
        int len = nums.length;
        for (int i = 2; i < len; i++) {
            maxPre[i] = Math.max(maxPre[i - 2] + nums[i], maxPre[i - 1]);
        }
        return maxPre[nums.length - 1];
    }

    // Each letter is packed into 2 bits, so a 10-letter window fits in 20 bits
    public final ArrayList<String> findRepeatedSequences(String s) {
        ArrayList<String> result = new ArrayList<>();
        // Null input or input shorter than 10 characters has no full window, so the result is an
        // empty list.
        if (s == null || s.length() < 10) {
            return result;
        }

        // Codes for the four letters A, C, G and T. Any other character makes the whole call
        // return an empty list, including matches found before it.
        HashMap<Character, Integer> dict = new HashMap<>();
        dict.put('A', 0);
        dict.put('C', 1);
        dict.put('G', 2);
        dict.put('T', 3);

        HashSet<Integer> resultSet = new HashSet<>();  // 结果集
        HashSet<Integer> visited = new HashSet<>();  // 已访问
        int value = 0;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (dict.get(s.charAt(i)) == null) {
                return new ArrayList<>();
            }
            // Shifting two bits per letter keeps the newest letter lowest. Bits from older letters
            // move up and may leave the int, which the mask below ignores.
            value = value << 2;
            value += dict.get(s.charAt(i));
            if (i >= 9) {
                // The low 20 bits are exactly the last ten letters. For example, after eleven A's
                // the tag is still 0, matching the window seen at index 9.
                int tag = value & 0xFFFFF;
                // A window is reported on its second sighting and never again, so each repeated
                // sequence appears once, in the order of its second occurrence.
                if (visited.contains(tag) && !resultSet.contains(tag)) {
                    // 已经存在，且没被标记过
                    result.add(s.substring(i - 9, i + 1));
                    resultSet.add(tag);
                }
                visited.add(tag);
            }
        }
        return result;
    }

    public final void processSequence(String s) {
        // Runs three helpers in turn and discards all their results.
        findRepeatedSequences(s);
        findMinimum(new int[10]);
        maxSum(1, 2, 3, 4, 5, 6, 12);
    }

    // Row `target` of Pascal's triangle
    public final ArrayList<Integer> pascalTriangle(int target) {
        ArrayList<Integer> result = new ArrayList<>();
        // A negative row number gives an empty list. Row 0 is just [1].
        if (target < 0) {
            return result;
        }
        result.add(1);
        if (target >= 1) {
            for (int i = 1; i <= target; i++) {
                // Updates the previous row in place from right to left. Each new value reads
                // result[j] before it is overwritten. For example, [1,3,3,1] becomes [1,4,6,4] and
                // then gets a trailing 1. Values from row 34 on exceed the int range and wrap.
                for (int j = result.size() - 2; j >= 0; j--) {
                    result.set(j + 1, result.get(j) + result.get(j + 1));
                }
                result.add(1);
            }
        }

        return result;
    }

    /**
     * Uses the same in-place right-to-left update as pascalTriangle and returns only the single
     * row at index rows, not all rows. For example, rows = 2 gives [1,2,1].
     */
    public final ArrayList<Integer> pascalRows(int rows) {
        ArrayList<Integer> result = new ArrayList<>();
        if (rows < 0) {
            return result;
        }
        result.add(1);
        if (rows >= 1) {
            for (int line = 1; line <= rows; line++) {
                for (int i = result.size() - 2; i >= 0; i--) {
                    result.set(i + 1, result.get(i) + result.get(i + 1));
                }
                result.add(1);
            }
        }
        return result;
    }

    @Override public void onResume() {
        super.onResume();
        // When the sound setting is on, every resume starts the guide activity and finishes the
        // host activity. The code after this block still runs.
        if (SettingsStore.INSTANCE.isSoundEnabled()) {
            GuideChhPartActivity.Companion companion = GuideChhPartActivity.Companion;
            FragmentActivity activity = getHostActivity();
            // A null host throws a NullPointerException before the activity is started.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, CipherUtil.encrypt(""));
            companion.start(activity);
            getHostActivity().finish();
        }
        // The first resume only clears the flag. Every later resume re-reads the settings and
        // rebuilds the header and both lists.
        if (isFirstLoad) {
            isFirstLoad = false;
            return;
        }
        refreshHeader();
        initRecyclerViews();
    }

    @Override protected void loadData() {
        bindClickListeners();
        refreshHeader();
        initRecyclerViews();
    }

    public final void startTraining() {
        String adId = CipherUtil.encrypt("");
        // The same id and application context are passed to load and then to showAsync. The
        // training screen is then started with the current part and level, without waiting on
        // either call.
        XProxyAdInMgr.load(VApp.instance.getApplication().getApplicationContext(), adId, null);
        XProxyAdInMgr
                .showAsync(VApp.instance.getApplication().getApplicationContext(), adId, null);
        TrainingAaaActivity.Companion companion = TrainingAaaActivity.INSTANCE;
        FragmentActivity activity = getHostActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(activity, CipherUtil.encrypt(""));
        companion.start(activity, part, level);
    }

    @Override public void onClick(View v) {
        // Hands every click to the shared ClickListener.handler instead of acting directly.
        ClickListener.handler.handleClick(this, v);
    }

    @Override public void onSingleClick(View v) {
        // Matches the clicked view against the four cached buttons registered in
        // bindClickListeners. Any other view does nothing.
        if (Intrinsics.areEqual(v, findCachedView(R.id.verifyBtn))) {
            startTraining();
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.questionBtn))) {
            OptionAaaActivity.OptionLauncher optionLauncher = OptionAaaActivity.launcher;
            FragmentActivity activity = getHostActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, CipherUtil.encrypt(""));
            optionLauncher.start(activity, part, level);
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.inqBtn))) {
            NiutriActivity.NiutriLauncher niutriLauncher = NiutriActivity.launcher;
            FragmentActivity activity = getHostActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, CipherUtil.encrypt(""));
            niutriLauncher.start(activity);
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.setttingsBtn))) {
            ChangePllActivity.Companion companion = ChangePllActivity.Companion;
            FragmentActivity activity = getHostActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, CipherUtil.encrypt(""));
            companion.start(activity);
        }
    }

    @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
            int oldScrollY) {
        Logger.Companion.d(CipherUtil.encrypt(""),
                CipherUtil.encrypt("") + scrollY);
        // Scroll offset divided by the threshold. For example, with a 300px threshold, scrollY 150
        // gives alpha 0.5 and scrollY 0 gives 0.
        float alpha = scrollY / (float) scrollThreshold;
        findCachedView(R.id.topTitleBgView).setAlpha(alpha);
    }


    public final void setZeroes(int[][] matrix) {
        int rows = matrix.length;
        int zeroRow = 0;
        // zeroRow stops at the first row whose column-0 value is zero, or equals rows if there is
        // none. zeroRow < rows therefore records whether the original first column held a zero. It
        // is recorded before the markers below overwrite that column. matrix[0] is read, so the
        // matrix needs at least one row.
        for (; zeroRow < rows && matrix[zeroRow][0] != 0; zeroRow++) {
        }
        int cols = matrix[0].length;
        int zeroCol = 0;
        // Same scan along the first row. zeroCol < cols records whether the original first row
        // held a zero.
        for (; zeroCol < cols && matrix[0][zeroCol] != 0; zeroCol++) {
        }
        // A zero in the inner cells is marked by zeroing the first cell of its row and column. The
        // first row and column then serve as flag storage.
        for (int i = 1; i < matrix.length; i++) {
            for (int j = 1; j < matrix[0].length; j++) {
                if (matrix[i][j] == 0) {
                    matrix[i][0] = 0;
                    matrix[0][j] = 0;
                }
            }
        }
        // Clears each inner cell whose row or column was flagged.
        for (int i = 1; i < matrix.length; i++) {
            for (int j = 1; j < matrix[0].length; j++) {
                if (matrix[i][0] == 0 || matrix[0][j] == 0) {
                    matrix[i][j] = 0;
                }
            }
        }
        // The first column and first row are cleared last, and only if they held a zero at the
        // start. Clearing them earlier would erase the flags.
        for (int i = 0; zeroRow < rows && i < rows; i++) {
            matrix[i][0] = 0;
        }
        for (int j = 0; zeroCol < cols && j < cols; j++) {
            matrix[0][j] = 0;
        }
    }


    /**
     * Builds two Pascal rows and discards them, then searches the whole array. An empty array
     * returns 0, because the range check in findMinInRange catches r = -1.
     */
    public final int findMinimum(int[] nums) {
        pascalTriangle(5);
        pascalRows(6);
        return findMinInRange(nums, 0, nums.length - 1);
    }


    // 全闭合区间 [l, r]
    public final int findMinInRange(int[] nums, int l, int r) {
        if (l == r) {
            return nums[l];
        }
        // Searches a rotated ascending array of distinct values. A sorted segment (nums[l] <
        // nums[r]) has its minimum at l. Otherwise the minimum lies right of mid when nums[mid] >
        // nums[l], else left of it. For example, [4,5,6,1,2] goes to [2,4], then [2,3], and
        // returns 1.
        int dist = r - l;
        if (dist == 1) {
            return Math.min(nums[l], nums[r]);
        }
        int mid = l + dist / 2;
        return (l > nums.length - 1 || r > nums.length - 1) ? 0
                : (nums[l] < nums[r] ? nums[l]
                        : (nums[mid] > nums[l] ? findMinInRange(nums, mid, r)
                                : findMinInRange(nums, l, mid)));
    }


    @Override public View findCachedView(int i) {
        // The map is created on first use. It is also cleared on pause, so views are looked up
        // again afterwards.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View rootView = getRootView();
        // With no root view, null is returned and nothing is cached.
        if (rootView == null) {
            return null;
        }
        View found = rootView.findViewById(i);
        // A null result is stored too. Because the check above ignores null entries, a missing id
        // is looked up again on each call.
        this.viewCache.put(i, found);
        return found;
    }

    @Override public void onPause() {
        super.onPause();
        // Drops the cached views so lookups after the pause come from the current root view.
        clearViewCache();
    }

    @Override public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
