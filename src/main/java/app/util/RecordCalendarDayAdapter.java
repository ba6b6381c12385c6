/*
 * Shows one month page of a workout-record calendar as a seven-column grid in a RecyclerView and
 * lets the user pick a day. The constructor builds a fixed list of per-cell ShowInfo states from
 * the month grid, the stored calendar date and the saved records. onBindViewHolder then draws each
 * cell from that state plus the date currently held by the shared CalendarPagerAdapter. A click on
 * a cell that allows selection writes the date back to that pager adapter, redraws the grid and
 * tells the listener. setDateSelector must be called before any cell is bound or clicked, because
 * isSelected, onItemClick and toToday read dateSelector without a null check.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;
import com.ralvovan.workout.abs.buttock.view.DayRecordView;

import common.base.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RecordCalendarDayAdapter extends RecyclerView.Adapter<RecordCalendarDayAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Holds the selected date, which is shared with the pager, so a pick on one page is what every
     * cell compares against in isSelected.
     */
    private CalendarPagerAdapter dateSelector;
    private DayRecordView.OnSelectedDateChangeListener onSelectedDateChangeListener;
    /**
     * Filled only in the constructor, one entry per grid cell, and never rebuilt;
     * notifyDataSetChanged only redraws these same states against a new selected date.
     */
    private final ArrayList<ShowInfo> mDatas = new ArrayList<>();

    /**
     * Immutable display state for one grid cell, worked out once when the adapter is built.
     */
    public final class ShowInfo {
        private final CalendarInfo info;
        private final boolean isCurMonth;
        private final boolean isInvalid;
        private final boolean isNoData;
        /**
         * Set from CalendarUtil.isRangeEnabled rather than from the picked date; a true value
         * shows the rest icon and blocks clicks.
         */
        private final boolean isSelected;

        public ShowInfo(boolean curMonth, boolean invalid, boolean selected, boolean noData, CalendarInfo calendarInfo) {
            this.isCurMonth = curMonth;
            this.isInvalid = invalid;
            this.isSelected = selected;
            this.isNoData = noData;
            this.info = calendarInfo;
        }

        public final CalendarInfo getInfo() {
            return this.info;
        }

        public final boolean isCurMonth() {
            return this.isCurMonth;
        }

        public final boolean isInvalid() {
            return this.isInvalid;
        }

        public final boolean isNoData() {
            return this.isNoData;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }
    }

    /**
     * position selects which month page to build; the grid can include days from the months on
     * either side, and those are marked by isCurMonth being false.
     */
    public RecordCalendarDayAdapter(int position) {
        CalendarInfo currentDate = SettingsStore.Companion.getCurrentDate();
        ArrayList<CalendarInfo> monthGridOffset = CalendarUtil.INSTANCE.getMonthGridOffset(currentDate, position);
        int monthNumberOffset = CalendarUtil.INSTANCE.getMonthNumberOffset(position);
        int yearOfMonthOffset = CalendarUtil.INSTANCE.getYearOfMonthOffset(position);
        CalendarInfo calendarDate = SettingsStore.Companion.getCalendarDate();
        for (CalendarInfo calendarInfo : monthGridOffset) {
            // A cell belongs to the page's month only when both month and year match, so the same
            // month number in another year does not count.
            boolean isCurMonth = calendarInfo.getMonth() == monthNumberOffset && calendarInfo.getYear() == yearOfMonthOffset;
            CalendarUtil calendarUtil = CalendarUtil.INSTANCE;
            boolean isRangeEnabled = calendarUtil.isRangeEnabled(calendarDate, calendarInfo);
            boolean isInvalid = isInvalid(isCurMonth, calendarInfo);
            boolean isNoData = isNoData(calendarInfo);
            ArrayList<ShowInfo> arrayList = this.mDatas;
            arrayList.add(new ShowInfo(isCurMonth, isInvalid, isRangeEnabled, isNoData, calendarInfo));
        }
    }

    // Days outside the shown month are always invalid; others only when out of plan and without records.
    private final boolean isInvalid(boolean curMonth, CalendarInfo calendarInfo) {
        return !curMonth || (isOutOfPlan(calendarInfo) && isNoData(calendarInfo));
    }

    /**
     * Counts days from the stored calendar date to the cell and treats anything outside 0..30 as
     * out of plan. For example, a cell 31 days after that date gives 31 (out), and a cell one day
     * before it gives -1 (out). The result is also written to the debug log.
     */
    private final boolean isOutOfPlan(CalendarInfo calendarInfo) {
        CalendarInfo calendarDate = SettingsStore.Companion.getCalendarDate();
        test();
        int daysBetween = CalendarUtil.INSTANCE.daysBetween(calendarDate, calendarInfo);
        StringBuilder sb = new StringBuilder();
        sb.append(CipherUtil.decode(""));
        sb.append(calendarDate.format());
        sb.append(CipherUtil.decode(""));
        sb.append(calendarInfo.format());
        sb.append(CipherUtil.decode(""));
        sb.append(daysBetween);
        Logger.Companion.debug(CipherUtil.decode(""), sb.toString());
        return daysBetween < 0 || daysBetween > 30;
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the cell's root view are handled, and that view carries the ShowInfo tag
        // set in onBindViewHolder.
        if (view.getId() == R.id.root) {
            onItemClick(view);
        }
    }

    /**
     * Called from isOutOfPlan and isNoData for every grid cell, so each cell sorts and expands
     * this six-number array again.
     */
    public final void test() {
        subsetsWithDup(10, 25, 3, 0, 1, 63);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        VApp instance = VApp.Companion.getInstance();
        View view = View.inflate(instance, R.layout.item_record_calendar_day, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Splits the screen width, minus a 34dp margin, into seven columns using integer division;
        // for example, a 1080px screen at density 3 gives (1080 - 102) / 7 = 139px per cell.
        layoutParams.width = (DeviceInfo.getScreenWidth(instance) - DensityUtils.dp2px(instance, 34.0f)) / 7;
        layoutParams.height = DensityUtils.dp2px(instance, 34.0f);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    /**
     * Returns every distinct subset of nums, with the empty one last, by working from the largest
     * index down and prepending each value. Arrays.sort reorders the caller's array in place. When
     * a value repeats the one to its right, only the subsets made in the previous step are
     * extended, which stops the same subset from appearing twice. For example, [1,2,2] gives [2],
     * [2,2], [1,2], [1,2,2], [1], [] (six subsets, not eight).
     */
    public final ArrayList<ArrayList<Integer>> subsetsWithDup(int... nums) {
        Arrays.sort(nums);
        ArrayList result = new ArrayList();
        ArrayList lastAdded = new ArrayList();
        for (int length = nums.length - 1; length >= 0; length--) {
            // A new value, or an empty previous batch, starts from copies of every subset found so
            // far; a repeated value keeps only the last batch.
            if (length == nums.length - 1 || nums[length] != nums[length + 1] || lastAdded.size() == 0) {
                lastAdded = new ArrayList();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    lastAdded.add(new ArrayList((Collection) result.get(i)));
                }
            }
            Iterator prependIt = lastAdded.iterator();
            while (prependIt.hasNext()) {
                ((ArrayList) prependIt.next()).add(0, Integer.valueOf(nums[length]));
            }
            // The one-element subset is added only the first time a value appears, so [2] is not
            // added twice.
            if (length == nums.length - 1 || nums[length] != nums[length + 1]) {
                ArrayList single = new ArrayList();
                single.add(Integer.valueOf(nums[length]));
                lastAdded.add(single);
            }
            Iterator copyIt = lastAdded.iterator();
            while (copyIt.hasNext()) {
                // Copies go into result, so prepending to the same lists on the next pass does not
                // change subsets already stored.
                result.add(new ArrayList((ArrayList) copyIt.next()));
            }
        }
        result.add(new ArrayList());
        return result;
    }

    /**
     * Moves the shared selection to today and redraws; this page's cell states stay as they are.
     */
    public final void toToday() {
        CalendarPagerAdapter calendarPagerAdapter = this.dateSelector;
        calendarPagerAdapter.setCalendarInfo(CalendarUtil.INSTANCE.getToday());
        notifyDataSetChanged();
    }

    /**
     * A day counts as having no data when the record returned for that date has an empty action
     * list.
     */
    private final boolean isNoData(CalendarInfo calendarInfo) {
        RecordInfo record = RecordUtils.INSTANCE.getRecord(calendarInfo);
        test();
        return record.getActions().isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The root view is tagged with this cell's ShowInfo so that onItemClick can read the state
        // without looking up the position.
        Object obj = this.mDatas.get(position);
        ShowInfo showInfo = (ShowInfo) obj;
        TextView dateText = viewHolder.getDateText();
        dateText.setText(String.valueOf(showInfo.getInfo().getDate()));
        viewHolder.getRootView().setTag(showInfo);
        viewHolder.getRootView().setOnClickListener(this);
        // The checks run in a fixed order: invalid, then the rest-range flag, then no data, then
        // the picked date, then normal. A cell that is both invalid and picked therefore still
        // looks disabled.
        if (showInfo.isInvalid()) {
            TextView dateView = viewHolder.getDateText();
            dateView.setVisibility(View.VISIBLE);
            View restIcon = viewHolder.getRestIcon();
            restIcon.setVisibility(View.GONE);
            View selectView = viewHolder.getSelectView();
            selectView.setVisibility(View.GONE);
            TextView enabledView = viewHolder.getDateText();
            enabledView.setEnabled(false);
            TextView selectedView = viewHolder.getDateText();
            selectedView.setSelected(false);
        } else if (showInfo.isSelected()) {
            TextView dateView = viewHolder.getDateText();
            dateView.setVisibility(View.GONE);
            View restIcon = viewHolder.getRestIcon();
            restIcon.setVisibility(View.VISIBLE);
            View selectView = viewHolder.getSelectView();
            selectView.setVisibility(View.GONE);
            TextView enabledView = viewHolder.getDateText();
            enabledView.setEnabled(false);
            TextView selectedView = viewHolder.getDateText();
            selectedView.setSelected(false);
        } else if (showInfo.isNoData()) {
            TextView dateView = viewHolder.getDateText();
            dateView.setVisibility(View.VISIBLE);
            View restIcon = viewHolder.getRestIcon();
            restIcon.setVisibility(View.GONE);
            View selectView = viewHolder.getSelectView();
            selectView.setVisibility(View.GONE);
            TextView enabledView = viewHolder.getDateText();
            enabledView.setEnabled(false);
            TextView selectedView = viewHolder.getDateText();
            selectedView.setSelected(false);
        } else if (isSelected(showInfo)) {
            TextView dateView = viewHolder.getDateText();
            dateView.setVisibility(View.VISIBLE);
            View restIcon = viewHolder.getRestIcon();
            restIcon.setVisibility(View.GONE);
            View selectView = viewHolder.getSelectView();
            selectView.setVisibility(View.VISIBLE);
            TextView enabledView = viewHolder.getDateText();
            enabledView.setEnabled(true);
            TextView selectedView = viewHolder.getDateText();
            selectedView.setSelected(true);
        } else {
            TextView dateView = viewHolder.getDateText();
            dateView.setVisibility(View.VISIBLE);
            View restIcon = viewHolder.getRestIcon();
            restIcon.setVisibility(View.GONE);
            View selectView = viewHolder.getSelectView();
            selectView.setVisibility(View.GONE);
            TextView enabledView = viewHolder.getDateText();
            enabledView.setEnabled(true);
            TextView selectedView = viewHolder.getDateText();
            selectedView.setSelected(false);
        }
    }

    /**
     * Compares year, month and day one by one, so the result does not depend on how CalendarInfo
     * implements equality.
     */
    private final boolean isSelected(ShowInfo showInfo) {
        CalendarPagerAdapter calendarPagerAdapter = this.dateSelector;
        CalendarInfo calendarInfo = calendarPagerAdapter.getCalendarInfo();
        return showInfo.getInfo().getYear() == calendarInfo.getYear() && showInfo.getInfo().getMonth() == calendarInfo.getMonth() && showInfo.getInfo().getDate() == calendarInfo.getDate();
    }

    private final void onItemClick(View view) {
        Object tag = view.getTag();
        ShowInfo showInfo = (ShowInfo) tag;
        // Only valid days that have data and are outside the rest range can be picked; any other
        // tap shows a toast and leaves the selection unchanged.
        if (!showInfo.isInvalid() && !showInfo.isNoData() && !showInfo.isSelected()) {
            CalendarPagerAdapter calendarPagerAdapter = this.dateSelector;
            calendarPagerAdapter.setCalendarInfo(showInfo.getInfo());
            // Redraws the whole page so that the old selection loses its marker along with the new
            // one gaining it.
            notifyDataSetChanged();
            DayRecordView.OnSelectedDateChangeListener listener = this.onSelectedDateChangeListener;
            if (listener != null) {
                listener.OnSelectedDateChange(showInfo.getInfo());
            }
            return;
        }
        ToastUtils.show(CipherUtil.decode(""));
    }

    public final void setOnSelectedDateChangeListener(DayRecordView.OnSelectedDateChangeListener listener) {
        this.onSelectedDateChangeListener = listener;
    }

    public final void setDateSelector(CalendarPagerAdapter calendarPagerAdapter) {
        this.dateSelector = calendarPagerAdapter;
    }

    /**
     * Replaces each space-separated word with the shortest dictionary word that is a prefix of it,
     * and keeps words that have no such prefix. For example, dict [cat] and "cattle ran" gives
     * "cat ran". An empty dict or an empty result returns "".
     */
    public final String replaceWords(List<String> dict, String sentence) {
        if (dict.isEmpty()) {
            return "";
        }
        Node root = new Node();
        for (String word : dict) {
            root.insert(word);
        }
        StringBuilder sb = new StringBuilder();
        int length = sentence.length();
        int i = 0;
        Node current = root;
        int start = 0;
        // The walk goes through a 26-way trie indexed by c - 'a', so the loop stops at any
        // character past 'z'.
        while (i < length && sentence.charAt(i) - 97 < current.getChildren().size()) {
            if (sentence.charAt(i) < 97 || current.getChildren().get(sentence.charAt(i) - 97) == null) {
                // No prefix matches: keep the whole word
                while (i < length && sentence.charAt(i) != ' ') {
                    i++;
                }
                sb.append(sentence.substring(start, i));
                sb.append(" ");
                start = i + 1;
                current = root;
                i = start;
            } else {
                current = current.getChildren().get(sentence.charAt(i) - 97);
                int next = i + 1;
                // The output is emitted either when a dictionary word ends (the prefix is used) or
                // when the sentence word runs out first (the whole word is used), and the rest of
                // the word is then skipped.
                if (next == length || sentence.charAt(next) == ' ' || current.isEnd()) {
                    sb.append(sentence.substring(start, next));
                    sb.append(" ");
                    while (i < length && sentence.charAt(i) != ' ') {
                        i++;
                    }
                    start = i + 1;
                    current = root;
                }
                // After a match, i sits on the space or at the end, so this step moves past it to
                // the next word.
                i++;
            }
        }
        if (sb.length() < 1) {
            return "";
        }
        // Each appended word is followed by a space, so the last one is removed here.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Looks up the four views of item_record_calendar_day once, so binding does not search the
     * view tree again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView dateText;
        private final View restIcon;
        private final View selectView;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root);
            dateText = (TextView) view.findViewById(R.id.dateTv);
            restIcon = view.findViewById(R.id.restIv);
            selectView = view.findViewById(R.id.selectView);
        }

        public final View getRootView() {
            return rootView;
        }

        public final TextView getDateText() {
            return dateText;
        }

        public final View getRestIcon() {
            return restIcon;
        }

        public final View getSelectView() {
            return selectView;
        }
    }

    // Trie node used by replaceWords
    public static final class Node {
        /**
         * Has one slot per lowercase letter, 'a' to 'z'; a null slot means no dictionary word
         * continues with that letter.
         */
        private ArrayList<Node> children = new ArrayList<>(Collections.nCopies(26, null));

        private boolean end;

        public final void setEnd(boolean end) {
            this.end = end;
        }

        public final void setChildren(ArrayList<Node> arrayList) {
            this.children = arrayList;
        }

        public final ArrayList<Node> getChildren() {
            return this.children;
        }

        public final boolean isEnd() {
            return this.end;
        }

        /**
         * Walks or creates one node per character and marks the last one as a word end; a
         * character past 'z' stops the insert, and that word is never marked.
         */
        public final void insert(String word) {
            Node node = this;
            for (char c : word.toCharArray()) {
                if (c - 97 >= node.children.size()) {
                    return;
                }
                if (node.children.get(c - 97) == null) {
                    node.children.set(c - 97, new Node());
                }
                Object obj = node.children.get(c - 97);
                node = (Node) obj;
            }
            node.end = true;
        }
    }
}
