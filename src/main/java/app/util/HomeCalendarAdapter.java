/*
 * Drives a horizontal strip of day cells for a workout calendar. It loads records for 30
 * consecutive dates, starting at the start date held in SettingsStore, and gives each record a
 * progress value from that store. Each cell shows one of four states: rest day, partly done,
 * finished or plain date. The chosen day is highlighted, and clicking a cell moves the selection,
 * redraws the strip and reports the new date to an optional listener. The class also holds
 * standalone puzzle routines that don't touch the calendar state: a pyramid block check, distance
 * to the nearest character, array intersection and a repeated digit sum.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;
import com.ralvovan.workout.abs.buttock.view.CalendarProgressView;

import common.base.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/ralvovan/workout/abs/buttock/adapter/HomeCalendarAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/ralvovan/workout/abs/buttock/adapter/HomeCalendarAdapter$ViewHolder;", "Landroid/view/View$OnClickListener;", "()V", "mDatas", "Ljava/util/ArrayList;", "Lcom/ralvovan/workout/abs/buttock/model/RecordInfo;", "mOnSelectedDateChangeListener", "Lcom/ralvovan/workout/abs/buttock/adapter/HomeCalendarAdapter$OnSelectedDateChangeListener;", "mSelectDate", "Lcom/ralvovan/workout/abs/buttock/model/CalendarInfo;", "ShortestToChar", "", "S", "", "C", "", "addDigits", "", "num", "dfs", "", "bottom", "map", "Ljava/util/HashMap;", "getItemCount", "help", "", "list", "bottoms", "", "index", "s", "intersection", "nums1", "nums2", "isSelected", "info", "onBindViewHolder", "holder", "position", "onClick", "v", "Landroid/view/View;", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "pyramidTransition", "allowed", "setOnSelectedDateChangeListener", "l", "setProgress", "setSelected", "setSelectedDate", "today", "showViews", "OnSelectedDateChangeListener", "ViewHolder", "app_release"}, k = 1, mv = {1, 1, 15})
public final class HomeCalendarAdapter extends RecyclerView.Adapter<HomeCalendarAdapter.ViewHolder> implements View.OnClickListener {
    // Stays null until setOnSelectedDateChangeListener is called, so onClick checks it before use.
    private OnSelectedDateChangeListener mOnSelectedDateChangeListener;
    // Starts at today; the constructor may replace it with the start date. Every bind compares
    // each record's date against it.
    private CalendarInfo mSelectDate = CalendarUtil.INSTANCE.getToday();

    // Checks whether the rows above this bottom row can be built from the allowed blocks
    private final boolean help(String bottom, HashMap<String, ArrayList<Character>> map) {
        String pair;
        // A single block is the top of the pyramid, so the recursion stops with success.
        if (bottom.length() == 1) {
            return true;
        }
        ArrayList<ArrayList<Character>> list = new ArrayList<>();
        int length = bottom.length();
        // Each adjacent pair of the current row needs at least one rule, and the candidate tops of
        // all pairs are gathered in row order.
        for (int i = 1; i < length; i++) {
            int start = i - 1;
            if (bottom != null) {
                pair = bottom.substring(start, i + 1);
                Intrinsics.checkExpressionValueIsNotNull(pair, CipherUtil.encrypt(""));
                if (map.containsKey(pair)) {
                    ArrayList<Character> tops = map.get(pair);
                    if (tops != null) {
                        list.add(tops);
                    } else {
                        throw new ViewNotFoundException(CipherUtil.encrypt(""));
                    }
                } else {
                    // One pair with no rule means no row can sit on this one, so the method gives
                    // up without enumerating anything.
                    return false;
                }
            } else {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
        }
        // dfs fills rows with every combination of one top per pair, so each candidate is one
        // character shorter than the row below it. The number of candidates is the product of the
        // list sizes.
        ArrayList rows = new ArrayList();
        dfs(list, rows, 0, "");
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            String row = (String) it.next();
            Intrinsics.checkExpressionValueIsNotNull(row, CipherUtil.encrypt(""));
            // The search is depth first and stops at the first candidate row that can itself reach
            // a single block.
            if (help(row, map)) {
                return true;
            }
        }
        return false;
    }

    // Holds the views of one calendar cell, looked up once by id when the holder is created.
    // onBindViewHolder then only changes their text, visibility, selection and progress when the
    // holder is reused for another date.
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateTv;
        private final View finishView;
        private final CalendarProgressView progressView;
        private final View restView;
        private final View rootView;
        private final TextView weekTv;

        public final View getRestView() {
            return this.restView;
        }

        public final View getRootView() {
            return this.rootView;
        }

        public final TextView getWeekTv() {
            return this.weekTv;
        }

        public final CalendarProgressView getProgressView() {
            return this.progressView;
        }

        public final TextView getDateTv() {
            return this.dateTv;
        }

        public final View getFinishView() {
            return this.finishView;
        }

        /**
         * Each id must exist in item_home_calendar_list, which onCreateViewHolder inflates.
         */
        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
            this.rootView = view.findViewById(R.id.root);
            this.weekTv = view.findViewById(R.id.weekTv);
            this.dateTv = view.findViewById(R.id.dateTv);
            this.finishView = view.findViewById(R.id.finishView);
            this.restView = view.findViewById(R.id.restView);
            this.progressView = view.findViewById(R.id.progressView);
        }
    }

    // Compares year, month and day one by one rather than comparing the two objects, so two
    // different CalendarInfo instances for the same day count as selected.
    private final boolean isSelected(RecordInfo recordInfo) {
        return recordInfo.getDate().getYear() == this.mSelectDate.getYear() && recordInfo.getDate().getMonth() == this.mSelectDate.getMonth() && recordInfo.getDate().getDate() == this.mSelectDate.getDate();
    }

    // Set once in the constructor from RecordUtils for the 30 dates. Its order is the order of the
    // cells on screen.
    private final ArrayList<RecordInfo> mDatas;

    // Called by onClick after the selection has changed and a redraw has been requested.
    // setSelectedDate does not call it.
    public interface OnSelectedDateChangeListener {
        void onSelectedDateChanged(@NotNull CalendarInfo calendarInfo);
    }

    // Each record's progress is the stored value for its day number. That number is its offset
    // from the start date plus one, so the start date asks for day 1 when daysBetween returns 0
    // for equal dates. Each value is also logged.
    private final void setProgress() {
        for (RecordInfo recordInfo : this.mDatas) {
            CalendarInfo date = recordInfo.getDate();
            int daysBetween = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), date);
            recordInfo.setProgress(SettingsStore.INSTANCE.getDayValue(daysBetween + 1));
            Logger.INSTANCE.log(CipherUtil.encrypt(""), CipherUtil.encrypt("") + recordInfo.getProgress());
        }
    }

    // The start date is read once here. Later changes to SettingsStore are not picked up by this
    // adapter.
    public HomeCalendarAdapter() {
        CalendarInfo calendarDate = SettingsStore.INSTANCE.getCalendarDate();
        // When the span from the start date to today comes out negative, the start date becomes
        // the first selection instead of today.
        if (CalendarUtil.INSTANCE.daysBetween(calendarDate, CalendarUtil.INSTANCE.getToday()) < 0) {
            this.mSelectDate = calendarDate;
        }
        ArrayList<CalendarInfo> arrayList = new ArrayList<>();
        // Builds the start date plus 0 to 29 days, in order.
        for (int i = 0; i < 30; i++) {
            arrayList.add(CalendarUtil.INSTANCE.addDays(calendarDate, i));
        }
        this.mDatas = RecordUtils.INSTANCE.getRecords(arrayList);
        setProgress();
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    // Only clicks on a cell root are handled. Its tag must be the RecordInfo set in
    // onBindViewHolder, and a missing tag throws ViewNotFoundException.
    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
        if (view.getId() == R.id.root) {
            Object tag = view.getTag();
            if (tag != null) {
                this.mSelectDate = ((RecordInfo) tag).getDate();
                // A full redraw lets setSelected clear the old highlight and set the new one.
                notifyDataSetChanged();
                OnSelectedDateChangeListener onSelectedDateChangeListener = this.mOnSelectedDateChangeListener;
                if (onSelectedDateChangeListener != null) {
                    onSelectedDateChangeListener.onSelectedDateChanged(this.mSelectDate);
                    return;
                }
                return;
            }
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
    }

    // Inflates with no parent, so the layout params are built here instead of coming from the
    // RecyclerView.
    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, CipherUtil.encrypt(""));
        VApp app = VApp.Companion.getInstance();
        View inflate = View.inflate(app, R.layout.item_home_calendar_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Fits seven cells across after 14dp of margin, using integer division. For example, a
        // 1080px screen at density 3 gives (1080 - 42) / 7 = 148px per cell.
        layoutParams.width = (DeviceInfo.getScreenWidth(app) - DensityUtils.dp2px(app, 14.0f)) / 7;
        layoutParams.height = DensityUtils.dp2px(app, 60.0f);
        Intrinsics.checkExpressionValueIsNotNull(inflate, CipherUtil.encrypt(""));
        inflate.setLayoutParams(layoutParams);
        return new ViewHolder(inflate);
    }

    // showViews runs before the text is set, and every one of its branches sets all four state
    // views, so a reused holder keeps no visibility from its last date.
    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, CipherUtil.encrypt(""));
        Object obj = this.mDatas.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, CipherUtil.encrypt(""));
        RecordInfo recordInfo = (RecordInfo) obj;
        showViews(holder, recordInfo);
        setSelected(holder, recordInfo);
        holder.getWeekTv().setText(recordInfo.getDate().getWeekEnglishSimpleName());
        holder.getDateTv().setText(String.valueOf(recordInfo.getDate().getDate()));
        holder.getProgressView().setProgress(recordInfo.getProgress());
        // onClick reads this tag to find which date was tapped.
        holder.getRootView().setTag(recordInfo);
        holder.getRootView().setOnClickListener(this);
    }

    // Sets or clears the selected view state on both labels, which state-list colors or drawables
    // can react to. Both paths assign it, so a recycled holder never keeps an old highlight.
    private final void setSelected(ViewHolder viewHolder, RecordInfo recordInfo) {
        if (isSelected(recordInfo)) {
            TextView weekTv = viewHolder.getWeekTv();
            Intrinsics.checkExpressionValueIsNotNull(weekTv, CipherUtil.encrypt(""));
            weekTv.setSelected(true);
            TextView dateTv = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
            dateTv.setSelected(true);
            return;
        }
        TextView weekTv = viewHolder.getWeekTv();
        Intrinsics.checkExpressionValueIsNotNull(weekTv, CipherUtil.encrypt(""));
        weekTv.setSelected(false);
        TextView dateTv = viewHolder.getDateTv();
        Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
        dateTv.setSelected(false);
    }

    // Picks exactly one of the date label, finish mark, rest mark or progress ring to show.
    private final void showViews(ViewHolder viewHolder, RecordInfo recordInfo) {
        // A rest day wins over any progress value.
        if (ActionResources.INSTANCE.isRestDay(recordInfo.getDate())) {
            TextView dateTv = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
            dateTv.setVisibility(View.GONE);
            View finishView = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView, CipherUtil.encrypt(""));
            finishView.setVisibility(View.GONE);
            View restView = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView, CipherUtil.encrypt(""));
            restView.setVisibility(View.VISIBLE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView, CipherUtil.encrypt(""));
            progressView.setVisibility(View.GONE);
        } else if (recordInfo.getProgress() < 100 && recordInfo.getProgress() > 0) {
            TextView dateTv = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
            dateTv.setVisibility(View.GONE);
            View finishView = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView, CipherUtil.encrypt(""));
            finishView.setVisibility(View.GONE);
            View restView = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView, CipherUtil.encrypt(""));
            restView.setVisibility(View.GONE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView, CipherUtil.encrypt(""));
            progressView.setVisibility(View.VISIBLE);
        } else if (recordInfo.getProgress() >= 100) {
            TextView dateTv = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
            dateTv.setVisibility(View.GONE);
            View finishView = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView, CipherUtil.encrypt(""));
            finishView.setVisibility(View.VISIBLE);
            View restView = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView, CipherUtil.encrypt(""));
            restView.setVisibility(View.GONE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView, CipherUtil.encrypt(""));
            progressView.setVisibility(View.GONE);
        } else {
            // Progress of zero or below shows only the day number.
            TextView dateTv = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
            dateTv.setVisibility(View.VISIBLE);
            View finishView = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView, CipherUtil.encrypt(""));
            finishView.setVisibility(View.GONE);
            View restView = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView, CipherUtil.encrypt(""));
            restView.setVisibility(View.GONE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView, CipherUtil.encrypt(""));
            progressView.setVisibility(View.GONE);
        }
    }

    // Repeats digit sums until a single digit is left. For example, 18 gives 1 + 8 = 9, and 99
    // gives 18 and then 9. Zero and negative input return unchanged at once.
    public final int addDigits(int num) {
        if (num <= 9) {
            return num;
        }
        int sum = 0;
        // Adds the decimal digits of num, for example 38 gives 3 + 8 = 11 before the recursive
        // call.
        while (num != 0) {
            sum += num % 10;
            num /= 10;
        }
        ShortestToChar(CipherUtil.encrypt(""), 's');
        intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return addDigits(sum);
    }

    // Returns, for each index, the distance to the nearest occurrence of c. For "aba" and 'b' the
    // result is [1, 0, 1]. An empty string gives an empty array, and a string without c gives 1,
    // 2, up to its length.
    @NotNull
    public final int[] ShortestToChar(@NotNull String str, char c) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
        int[] iArr = new int[str.length()];
        int length = str.length();
        // Holds the index of the last occurrence seen, or -1 before the first one.
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.charAt(i2) == c) {
                iArr[i2] = 0;
                // Before the first occurrence only the match on the right is near, so the
                // distances count down to it.
                if (i == -1) {
                    int i3 = 0;
                    while (i3 < i2) {
                        iArr[i3] = i2 - i3;
                        i3++;
                    }
                } else {
                    // Between two matches the gap is filled from both ends toward the middle. For
                    // matches at 0 and 3, half is 1, so indices 1 and 2 both get 1. With an even
                    // gap the middle cell is written twice with the same value.
                    int i4 = (i2 - i) / 2;
                    int i5 = 1;
                    if (1 <= i4) {
                        while (true) {
                            iArr[i + i5] = i5;
                            iArr[i2 - i5] = i5;
                            if (i5 != i4) {
                                i5++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                i = i2;
            } else if (i2 == str.length() - 1) {
                int i6 = i2 - i;
                int i7 = 1;
                if (1 <= i6) {
                    while (true) {
                        iArr[i + i7] = i7;
                        if (i7 != i6) {
                            i7++;
                        } else {
                            return iArr;
                        }
                    }
                }
            }
        }
        return iArr;
    }

    // Returns the distinct values found in both arrays, in HashMap iteration order. For {1, 2, 34,
    // 5, 2} and {13, 42, 234, 5, 23} the result is {5}.
    @NotNull
    public final int[] intersection(@NotNull int[] nums1, @NotNull int[] nums2) {
        Intrinsics.checkParameterIsNotNull(nums1, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(nums2, CipherUtil.encrypt(""));
        // Every distinct value of nums1 starts at 0 and is set to 1 when nums2 holds it too.
        // Repeats collapse into one key.
        HashMap hashMap = new HashMap();
        for (int n : nums1) {
            hashMap.put(Integer.valueOf(n), 0);
        }
        for (int n : nums2) {
            if (hashMap.containsKey(Integer.valueOf(n))) {
                hashMap.put(Integer.valueOf(n), 1);
            }
        }
        // Sized for the worst case, where every distinct value of nums1 is shared, then trimmed to
        // count below.
        int[] common = new int[hashMap.keySet().size()];
        Set keySet = hashMap.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, CipherUtil.encrypt(""));
        Iterator it = keySet.iterator();
        int count = 0;
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            if (hashMap.get(num) != null && ((Integer) hashMap.get(num)).intValue() == 1) {
                Intrinsics.checkExpressionValueIsNotNull(num, CipherUtil.encrypt(""));
                common[count] = num.intValue();
                count++;
            }
        }
        // Copies only the filled part so the result has no unused zero slots.
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = common[i];
        }
        return result;
    }

    // Replaces any earlier listener, since only one is held.
    public final void setOnSelectedDateChangeListener(@NotNull OnSelectedDateChangeListener onSelectedDateChangeListener) {
        Intrinsics.checkParameterIsNotNull(onSelectedDateChangeListener, CipherUtil.encrypt(""));
        this.mOnSelectedDateChangeListener = onSelectedDateChangeListener;
    }

    // Moves the highlight and redraws without calling the listener, unlike a click.
    public final void setSelectedDate(@NotNull CalendarInfo calendarInfo) {
        Intrinsics.checkParameterIsNotNull(calendarInfo, CipherUtil.encrypt(""));
        this.mSelectDate = calendarInfo;
        addDigits(18);
        notifyDataSetChanged();
    }

    // Each rule gives the third character as a block that may sit on the pair formed by its first
    // two. For bottom "BCD" with rules "BCG", "CDE" and "GEA", the rows go "BCD", then "GE", then
    // "A", so the result is true.
    public final boolean pyramidTransition(@NotNull String bottom, @NotNull ArrayList<String> allowed) {
        Intrinsics.checkParameterIsNotNull(bottom, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(allowed, CipherUtil.encrypt(""));
        HashMap<String, ArrayList<Character>> map = new HashMap<>();
        for (String rule : allowed) {
            // A rule shorter than three characters makes the whole check false at once. Characters
            // after the third are ignored.
            if (rule.length() < 3) {
                return false;
            }
            Intrinsics.checkExpressionValueIsNotNull(rule, CipherUtil.encrypt(""));
            if (rule != null) {
                // Repeated rules add the same top again, which only makes dfs produce duplicate
                // rows.
                String pair = rule.substring(0, 2);
                Intrinsics.checkExpressionValueIsNotNull(pair, CipherUtil.encrypt(""));
                char top = rule.charAt(2);
                if (!map.containsKey(pair)) {
                    map.put(pair, new ArrayList<>());
                }
                ArrayList<Character> tops = map.get(pair);
                if (tops != null) {
                    tops.add(Character.valueOf(top));
                } else {
                    return false;
                }
            } else {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
        }
        return help(bottom, map);
    }

    // Appends one character from each list in order and records the finished string once every
    // list has been used. Lists of sizes 2 and 3 give 6 strings, and an empty list gives none.
    private final void dfs(ArrayList<ArrayList<Character>> list, List<String> bottoms, int index, String s) {
        if (index == list.size()) {
            bottoms.add(s);
            return;
        }
        Iterator<Character> it = list.get(index).iterator();
        while (it.hasNext()) {
            dfs(list, bottoms, index + 1, s + it.next());
        }
    }
}
