/*
 * Feeds a RecyclerView with the RecordAction rows stored for one CalendarInfo date, showing each
 * action's name, count and formatted duration. The same class also holds three standalone
 * routines: a search for repeated ten-letter A/C/G/T sequences, a maximum sum of non-adjacent
 * numbers, and a recursive check of whether a word can shrink to one character under three-letter
 * pair rules. refresh, wordBreak and getFormatTime call these routines with fixed or passed-in
 * values and ignore the results. The row list is fetched once in the constructor and is never
 * reassigned.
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
import com.ralvovan.workout.abs.buttock.model.RecordAction;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RecordDayActionAdapter extends RecyclerView.Adapter<RecordDayActionAdapter.ViewHolder> {
    /**
     * Set only in the constructor; nothing in this class adds to it, replaces it or calls a notify
     * method.
     */
    private final ArrayList<RecordAction> actions;

    public RecordDayActionAdapter(@app.util.NotNull CalendarInfo date) {
        this.actions = RecordUtils.INSTANCE.getRecord(date).getActions();
    }

    public final void refresh(@app.util.NotNull String date) {
        findRepeatedDnaSequences(date);
        wordBreak(CipherUtil.decrypt(""), new ArrayList<String>());
        rob(1,2,3,4,5,6,12);
    }

    @NotNull
    public final ArrayList<String> findRepeatedDnaSequences(@Nullable String s) {
        HashMap<Character, Integer> mapping = new HashMap<>();
        HashSet<Integer> checker = new HashSet<>();
        HashSet<Integer> duplicates = new HashSet<>();
        ArrayList<String> list = new ArrayList<>();
        wordBreak(CipherUtil.decrypt(""), new ArrayList<String>());

        // Fewer than ten characters cannot hold even one ten-letter window, so the empty list is
        // returned.
        if (s == null || s.length() < 10) {
            return list;
        }

        mapping.put('A', 0);
        mapping.put('C', 1);
        mapping.put('G', 2);
        mapping.put('T', 3);

        // each base takes 2 bits, so the low 20 bits hold the last 10 bases
        int cur = 0;
        for (int i = 0, len = s.length(); i < len; i++) {
            // Any character other than A, C, G or T ends the search with a new empty list,
            // dropping matches already found.
            if (mapping.get(s.charAt(i)) == null) {
                return new ArrayList<>();
            }
            cur = (cur << 2) + mapping.get(s.charAt(i));
            if (i >= 9) {
                // Masking to 20 bits keeps exactly the last ten bases; for eleven A's the windows
                // at i=9 and i=10 both encode 0, so the second one hits checker and "AAAAAAAAAA"
                // is added.
                cur = cur & 0xfffff;
                // duplicates makes a sequence appear once even if it occurs three or more times.
                if (checker.contains(cur) && !duplicates.contains(cur)) {
                    list.add(s.substring(i - 9, i + 1));
                    duplicates.add(cur);
                }
                checker.add(cur);
            }
        }

        return list;
    }

    /**
     * rs[i] is the best sum of non-adjacent values among the first i+1 numbers; for
     * (1,2,3,4,5,6,12) rs becomes 1,2,4,6,9,12,21, so 21 is returned.
     */
    public final int rob(int... nums) {
        if ((nums.length) == 0) {
            return 0;
        }
        if ((nums.length) == 1) {
            return nums[0];
        }
        int[] rs = new int[nums.length];
        rs[0] = nums[0];
        rs[1] = Math.max(nums[0], nums[1]);
        for (int i = 2, len = nums.length; i < len; i++) {
            rs[i] = Math.max(rs[i-2]+nums[i], rs[i-1]);
        }
        return rs[nums.length-1];
    }

    /**
     * Each dictionary entry maps its first two characters to its third character, and one pair may
     * collect several characters. A single entry shorter than three characters makes the whole
     * call return false.
     */
    public final boolean wordBreak(@app.util.NotNull String word, @app.util.NotNull ArrayList<String> wordDict) {

        //构造节点关联表
        HashMap<String, ArrayList<Character>> graphics = new HashMap<>();
        for (String s : wordDict) {
            if (s.length() < 3) {
                return false;
            }
            String key = s.substring(0, 2);
            char value = s.charAt(2);
            if (!graphics.containsKey(key)) {
                graphics.put(key, new ArrayList<Character>());
            }
            ArrayList<Character> valueList = graphics.get(key);
            if (valueList == null) {
                return false;
            } else {
                valueList.add(value);
            }
        }
        return helpSegment(word, graphics);
    }

    /**
     * Words of length zero or one succeed. Otherwise, every adjacent pair needs a rule. combine
     * then builds every word one character shorter, and the method recurses on each. With rule
     * "ABC", the word "AB" yields "C" and returns true. The number of candidates is the product of
     * the choice counts, so work grows quickly.
     */
    private final boolean helpSegment(String word, HashMap<String, ArrayList<Character>> graphics) {
        if (word.length() <= 1) {
            return true;
        }
        ArrayList<ArrayList<Character>> adj = new ArrayList<>();
        int i = 1;
        for (int len = word.length(); i < len; i++) {
            String c = word.substring(i - 1, i + 1);
            if (!graphics.containsKey(c)) {
                return false;
            }
            ArrayList<Character> remain = graphics.get(c);
            adj.add(remain);
        }
        ArrayList<String> aacList = new ArrayList<>();
        combine(adj, aacList,0, "");
        for (String s : aacList) {
            if (helpSegment(s, graphics)) {
                return true;
            }
        }
        return false;
    }

    private final void combine(ArrayList<ArrayList<Character>> adj, List<String> combineList, int i, String combine) {
        // Reaching the end of adj means one character has been chosen for every pair, so the built
        // string is complete.
        if (i == adj.size()) {
            combineList.add(combine);
        } else {
            Iterator iterator = adj.get(i).iterator();
            while (iterator.hasNext()) {
                Character c = (Character) iterator.next();
                combine(adj, combineList, i + 1, combine + c);
            }
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@app.util.NotNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set by hand: wrap-content width and a
        // fixed 30 dp height.
        View contentView = View.inflate(VApp.Companion.getContext(), R.layout.item_record_day_action_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtils.dp2pxAppContext(30.0f);

        contentView.setLayoutParams(layoutParams);
        return new ViewHolder(contentView);
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        RecordAction action = actions.get(position);
        String name = ActionResources.INSTANCE.getActionName(action.getAction());
        holder.getActionView().setText(name);
        // Concatenating with "" makes the TextView receive text, not a number it would read as a
        // resource id.
        holder.getCountView().setText(action.getCount() + "");
        holder.getTimeView().setText(getFormatTime(action.getTime()));
    }

    /**
     * time is in milliseconds. 125000 gives 2 minutes and 5 seconds, shown as 2'5 plus the suffix.
     * Seconds are not zero-padded, and below one minute only the seconds are shown.
     */
    private String getFormatTime(long time) {
        long miniute = time / 60000;
        wordBreak(CipherUtil.decrypt(""), new ArrayList<String>());
        long second = (time / 1000) % 60;
        if (miniute > 0) {
            return miniute + "'" + second + CipherUtil.decrypt("");
        } else {
            return second + CipherUtil.decrypt("");
        }
    }

    /**
     * Looks up the row's views once by id, so binding reuses them; onBindViewHolder uses only the
     * action, count and time views.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView actionView;
        private final TextView timeView;
        private final TextView countView;
        private final View lineView;

        @app.util.NotNull
        public final TextView getCountView() {
            return this.countView;
        }

        @app.util.NotNull
        public final View getLineView() {
            return this.lineView;
        }


        @app.util.NotNull
        public final TextView getActionView() {
            return this.actionView;
        }

        @app.util.NotNull
        public final View getRootView() {
            return this.rootView;
        }

        @app.util.NotNull
        public final TextView getTimeView() {
            return this.timeView;
        }

        public ViewHolder(@app.util.NotNull View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(R.id.root);
            this.actionView = (TextView) itemView.findViewById(R.id.actionTv);
            this.timeView = (TextView) itemView.findViewById(R.id.timeTv);
            this.countView = (TextView) itemView.findViewById(R.id.countTv);
            this.lineView = itemView.findViewById(R.id.line);
        }
    }

}
