/*
 * Shows one week of workout days as a horizontal row of seven cells, backed by records for the
 * current week fetched once when the adapter is created. Each bind picks one of four looks for a
 * cell (rest day, progress ring, finished mark or plain date number) and highlights the cell whose
 * calendar day matches today. The class also holds standalone routines that return results without
 * touching the adapter's state: counting rotatable numbers, two ways of listing letter-case
 * variants, counting distinct normalized emails, summing pair minimums and reversing each word.
 * rotatedDigits calls moveToNum first and then both case-variant methods, discarding their
 * results; letterCasePermutation also calls moveToNum before it builds its list.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;
import com.ralvovan.workout.abs.buttock.view.CalendarProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

public final class WeekCalendarAdapter extends RecyclerView.Adapter<WeekCalendarAdapter.ViewHolder> {
    /**
     * Set to today when the adapter is built; isSelected compares each record's day against it to
     * decide which cell is highlighted.
     */
    private CalendarInfo mSelectDate = CalendarUtil.INSTANCE.getToday();
    /**
     * Loaded once at construction, so the item count and every bind reflect the week as it was
     * when the adapter was created.
     */
    private final ArrayList<RecordInfo> mDatas = RecordUtils.INSTANCE.getRecords(CalendarUtil.INSTANCE.getCurrentWeek());

    /**
     * Looks up the six child views once per inflated cell, so binding a recycled holder only reads
     * cached references.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateTv;
        private final View finishView;
        private final CalendarProgressView progressView;
        private final View restView;
        private final View rootView;
        private final TextView weekTv;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view.findViewById(R.id.root);
            this.weekTv = (TextView) view.findViewById(R.id.weekTv);
            this.dateTv = (TextView) view.findViewById(R.id.dateTv);
            this.finishView = view.findViewById(R.id.finishView);
            this.restView = view.findViewById(R.id.restView);
            this.progressView = (CalendarProgressView) view.findViewById(R.id.progressView);
        }

        public final TextView getDateTv() {
            return this.dateTv;
        }

        public final View getFinishView() {
            return this.finishView;
        }

        public final View getRestView() {
            return this.restView;
        }

        public final CalendarProgressView getProgressView() {
            return this.progressView;
        }

        public final TextView getWeekTv() {
            return this.weekTv;
        }

        public final View getRootView() {
            return this.rootView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        VApp instance = VApp.Companion.getInstance();
        // Inflating with a null parent ignores the layout attributes of the XML root, which is why
        // explicit layout params are built and applied below.
        View inflate = View.inflate(instance, R.layout.item_home_calendar_list, null);
        // seven cells share the screen width minus the side margins
        int cellWidth = (DeviceInfo.getScreenWidth(instance) - DensityUtils.dp2px(instance, 42.0f)) / 7;
        int cellHeight = DensityUtils.dp2px(instance, 60.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The fixed sizes replace the MATCH_PARENT placeholders; for example, on a 1080 px screen
        // at density 3, 42 dp is 126 px and (1080 - 126) / 7 gives 136 px, with integer division
        // dropping any remainder.
        layoutParams.width = cellWidth;
        layoutParams.height = cellHeight;
        inflate.setLayoutParams(layoutParams);
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position comes from RecyclerView and stays within 0 to mDatas.size() - 1, since
        // getItemCount reports that size.
        RecordInfo recordInfo = this.mDatas.get(position);
        // Text and progress are set even on views that showViews hides, so the holder carries
        // current data whatever branch was chosen.
        showViews(viewHolder, recordInfo);
        setSelected(viewHolder, recordInfo);
        viewHolder.getWeekTv().setText(recordInfo.getDate().getWeekEnglishSimpleName());
        viewHolder.getDateTv().setText(String.valueOf(recordInfo.getDate().getDate()));
        viewHolder.getProgressView().setProgress(recordInfo.getProgress());
    }

    // Rest day, partly done, finished, or plain date
    private final void showViews(ViewHolder viewHolder, RecordInfo recordInfo) {
        // The rest-day check comes first, so a rest day shows the rest view whatever its progress
        // value.
        if (ActionResources.INSTANCE.isRestDay(recordInfo.getDate())) {
            TextView dateTv = viewHolder.getDateTv();
            dateTv.setVisibility(View.GONE);
            View finishView = viewHolder.getFinishView();
            finishView.setVisibility(View.GONE);
            View restView = viewHolder.getRestView();
            restView.setVisibility(View.VISIBLE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            progressView.setVisibility(View.GONE);
        } else if (recordInfo.getProgress() < 100 && recordInfo.getProgress() > 0) {
            TextView dateTv = viewHolder.getDateTv();
            dateTv.setVisibility(View.GONE);
            View finishView = viewHolder.getFinishView();
            finishView.setVisibility(View.GONE);
            View restView = viewHolder.getRestView();
            restView.setVisibility(View.GONE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            progressView.setVisibility(View.VISIBLE);
        } else if (recordInfo.getProgress() >= 100) {
            TextView dateTv = viewHolder.getDateTv();
            dateTv.setVisibility(View.GONE);
            View finishView = viewHolder.getFinishView();
            finishView.setVisibility(View.VISIBLE);
            View restView = viewHolder.getRestView();
            restView.setVisibility(View.GONE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            progressView.setVisibility(View.GONE);
        } else {
            TextView dateTv = viewHolder.getDateTv();
            dateTv.setVisibility(View.VISIBLE);
            View finishView = viewHolder.getFinishView();
            finishView.setVisibility(View.GONE);
            View restView = viewHolder.getRestView();
            restView.setVisibility(View.GONE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches set the selected state explicitly so a recycled holder never keeps a highlight
     * from another day.
     */
    private final void setSelected(ViewHolder viewHolder, RecordInfo recordInfo) {
        if (isSelected(recordInfo)) {
            TextView weekTv = viewHolder.getWeekTv();
            weekTv.setSelected(true);
            TextView dateTv = viewHolder.getDateTv();
            dateTv.setSelected(true);
            return;
        }
        TextView weekTv = viewHolder.getWeekTv();
        weekTv.setSelected(false);
        TextView dateTv = viewHolder.getDateTv();
        dateTv.setSelected(false);
    }

    private final boolean isSelected(RecordInfo recordInfo) {
        // Only year, month and day of month are compared, so any other fields of CalendarInfo do
        // not affect the highlight.
        return recordInfo.getDate().getYear() == this.mSelectDate.getYear() && recordInfo.getDate().getMonth() == this.mSelectDate.getMonth() && recordInfo.getDate().getDate() == this.mSelectDate.getDate();
    }

    // Counts numbers from 1 to N that change when every digit is rotated
    public final int rotatedDigits(int N) {
        moveToNum();
        int count = 0;
        if (1 <= N) {
            int number = 1;
            count = 0;
            while (true) {
                int rest = number;
                int changes = 0;
                // Digits are read from the lowest; a 3, 4 or 7 breaks out early, leaving rest
                // above zero, while 2, 5, 6 and 9 mark a change and 0, 1 and 8 pass unchanged.
                for (; rest > 0; rest /= 10) {
                    int digit = rest % 10;
                    if (digit == 3 || digit == 4 || digit == 7) {
                        break;
                    }
                    if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                        changes = 1;
                    }
                }
                // A number counts only if every digit was consumed and at least one digit changes;
                // for N = 10 that is 2, 5, 6 and 9, giving 4.
                if (rest == 0 && changes != 0) {
                    count++;
                }
                // The range is inclusive of N, and N below 1 skips the loop and returns 0.
                if (number == N) {
                    break;
                }
                number++;
            }
        }
        // Both case-variant lists are built from N's text and discarded; the returned count does
        // not depend on them.
        letterCasePermutation(String.valueOf(N));
        letterCasePermutation2(String.valueOf(N));
        return count;
    }

    public final ArrayList<String> letterCasePermutation(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        moveToNum();
        char[] charArray = str.toCharArray();
        // cur is shared across all branches, and each finished path copies it into a new String,
        // so later overwrites do not change stored results.
        backtrack(charArray, arrayList, new char[str.length()], 0);
        return arrayList;
    }

    public final ArrayList<String> letterCasePermutation2(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        char[] charArray = str.toCharArray();
        char[] current = new char[charArray.length];
        // First pass copies every non-letter into current once and records letter positions; only
        // those positions are rewritten for each mask.
        ArrayList<Integer> letterIndexes = new ArrayList<>();
        int length = charArray.length;
        int index = 0;
        int letterCount = 0;
        while (index < length) {
            if (Character.isLetter(charArray[index])) {
                letterCount++;
                letterIndexes.add(Integer.valueOf(index));
            } else {
                current[index] = charArray[index];
            }
            index++;
        }
        // each bit of the mask picks upper or lower case for one letter
        int combinations = 1 << letterCount;
        // For "a1b" the letters sit at 0 and 2, giving 4 masks in order: "a1b", "A1b", "a1B",
        // "A1B".
        for (int mask = 0; mask < combinations; mask++) {
            for (int bit = 0; bit < letterCount; bit++) {
                int intValue = letterIndexes.get(bit);
                if (((1 << bit) & mask) > 0) {
                    current[intValue] = Character.toUpperCase(charArray[intValue]);
                } else {
                    current[intValue] = Character.toLowerCase(charArray[intValue]);
                }
            }
            arrayList.add(new String(current));
        }
        return arrayList;
    }

    public final void moveToNum() {
        // Runs three helpers on fixed inputs and discards their results.
        numUniqueEmails(new String[]{CipherUtil.encrypt(""), CipherUtil.encrypt("")});
        arrayPairSum(new int[]{});
        reverseWords(CipherUtil.encrypt(""));
    }

    public final int numUniqueEmails(String[] emails) {
        HashSet<String> hashSet = new HashSet<>();
        for (String email : emails) {
            StringBuffer stringBuffer = new StringBuffer();
            // A limit of -1 keeps trailing empty pieces, which the loop below then trims by hand.
            List<String> pieces = Arrays.asList(Pattern.compile(CipherUtil.encrypt("")).split(email, -1));
            // trailing empty pieces are dropped
            List<String> collection = Collections.emptyList();
            ListIterator<String> listIterator = pieces.listIterator(pieces.size());
            while (listIterator.hasPrevious()) {
                if (listIterator.previous().length() != 0) {
                    // After previous(), nextIndex() equals the index of the piece just returned,
                    // so the sublist ends inclusively at the last non-empty piece; if every piece
                    // is empty the list stays empty.
                    collection = pieces.subList(0, listIterator.nextIndex() + 1);
                    break;
                }
            }
            String[] parts = collection.toArray(new String[0]);
            // The first piece is treated as the local part and the second as the domain; any
            // further pieces are ignored.
            String localName = parts[0];
            String domain = parts[1];
            int plusCount = 0;
            // Dots are dropped everywhere; the first '+' sets plusCount to 1 and every character
            // after it is skipped, so "a.b+x" becomes "ab".
            for (char c : localName.toCharArray()) {
                if (c != '.') {
                    if (c == '+' && plusCount < 1) {
                        plusCount++;
                    } else if (plusCount != 1) {
                        stringBuffer.append(c);
                    }
                }
            }
            // The set removes duplicates, so the returned size counts each normalized address once
            // and an empty array gives 0.
            hashSet.add(stringBuffer + "@" + domain);
        }
        return hashSet.size();
    }

    public final int arrayPairSum(int[] nums) {
        // Sorts the caller's array in place.
        Arrays.sort(nums);
        int length = nums.length;
        int sum = 0;
        int pairs = 0;
        // index moves through 0, 2, 4, so only the smaller of each adjacent sorted pair is summed;
        // [1, 4, 3, 2] sorts to [1, 2, 3, 4] and gives 1 + 3 = 4, while an odd length also adds
        // the last element.
        for (int index = 0; index < length; index = pairs * 2) {
            sum += nums[index];
            pairs++;
        }
        return sum;
    }

    /**
     * Reverses the characters of each space-separated word in place, keeping word order and
     * spaces; "ab cd" becomes "ba dc".
     */
    public final String reverseWords(String s) {
        char[] charArray = s.toCharArray();
        int length = charArray.length;
        int index = 0;
        int start = 0;
        while (index < length) {
            if (charArray[index] == ' ') {
                // Consecutive spaces give start above index - 1, so swap does nothing for the
                // empty word between them.
                swap(charArray, start, index - 1);
                start = index + 1;
            }
            index++;
        }
        // The last word has no trailing space, so it is reversed here; an empty string calls
        // swap(arr, 0, -1), which does nothing.
        swap(charArray, start, charArray.length - 1);
        return new String(charArray);
    }

    /**
     * Reverses the inclusive range a to b by swapping its ends and moving inward; a range where a
     * is not below b is left unchanged.
     */
    public final void swap(char[] schar, int a, int b) {
        while (a < b) {
            if (a > schar.length - 1) {
                return;
            }
            char c = schar[a];
            schar[a] = schar[b];
            schar[b] = c;
            a++;
            b--;
        }
    }

    /**
     * Fills cur one position at a time: digits are copied and take one branch, while any other
     * character is tried lower case first and then upper case, so "a1" yields "a1" then "A1".
     */
    private final void backtrack(char[] arr, List<String> res, char[] cur, int i) {
        if (i == arr.length) {
            res.add(new String(cur));
            return;
        }
        if (Character.isDigit(arr[i])) {
            cur[i] = arr[i];
            backtrack(arr, res, cur, i + 1);
            return;
        }
        cur[i] = Character.toLowerCase(arr[i]);
        backtrack(arr, res, cur, i + 1);
        cur[i] = Character.toUpperCase(arr[i]);
        backtrack(arr, res, cur, i + 1);
    }
}
