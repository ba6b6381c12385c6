/*
 * Shows a training session's actions as rows of a RecyclerView list, each row giving the action
 * name, its repeat count and its formatted time for the chosen level. The constructor builds the
 * row list once: actions that share a filename become one row whose easy, mid and hard repeats are
 * summed, in order of first appearance. Row layout is set in code, both when a view is created and
 * again on every bind, so that the last row gets its own bottom margin. A separate string search
 * tests whether a pyramid of characters can be stacked on a bottom row from a list of allowed
 * triples.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.model.action.ActionLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TrainFinishActionAdapter extends RecyclerView.Adapter<TrainFinishActionAdapter.ViewHolder> {

    private final TrainPart trainPart;
    private final TrainLevel trainLevel;

    private final ArrayList<Action> actions;

    public TrainFinishActionAdapter(TrainPart part, TrainLevel level) {
        trainPart = part;
        trainLevel = level;

        // Works on clones of these actions rather than on the returned objects, and sums repeats
        // into those clones.
        ArrayList<Action> originActions = ActionResources.Companion.getActions(trainPart, trainLevel);
        actions = new ArrayList<>();

        // Actions sharing a file are shown once, with their repeats summed up
        ArrayList<String> filenames = new ArrayList<>();
        for (Action action : originActions) {
            Action clone = action.clone();
            if (filenames.contains(clone.getFilename())) {
                Action merged = null;
                Iterator iterator = actions.iterator();
                // Scans actions for the first entry with the same filename; because of the
                // filenames rule a match is always found before the iterator runs out. For
                // example, files A, B, A give two rows, A and B, and A's repeats are the sum of
                // both A entries.
                while (true) {
                    if (iterator.hasNext()) {
                        Action candidate = (Action) iterator.next();
                        if (!candidate.getFilename()
                                .equals(clone.getFilename())) {
                            continue;
                        }
                        merged = candidate;
                    }

                    addActions(merged, clone);
                    break;
                }
            } else {
                filenames.add(clone.getFilename());
                actions.add(clone);
            }
        }

        
    }

    public final TrainLevel getLevel() {
        return trainLevel;
    }

    public final TrainPart getPart() {
        return trainPart;
    }

    /**
     * One per distinct filename, not one per original action.
     */
    @Override
    public int getItemCount() {
        return actions.size();
    }

    /**
     * Adds each level's repeat from action onto merged in place; merged must be non-null and is
     * the row that stays in the list.
     */
    private void addActions(Action merged, Action action) {
        ActionLevel easy = merged.getEasy();
        easy.setRepeat(easy.getRepeat() + action.getEasy().getRepeat());
        pyramidTransition2(CipherUtil.encrypt(""), new ArrayList<>());
        
        ActionLevel mid = merged.getMid();
        mid.setRepeat(mid.getRepeat() + action.getMid().getRepeat());
        
        ActionLevel hard = merged.getHard();
        hard.setRepeat(hard.getRepeat() + action.getHard().getRepeat());
        
    }

    // Checks whether a pyramid can be built on the given bottom row from the allowed triples
    public boolean pyramidTransition(String from, ArrayList<String> list) {
        HashMap<String, ArrayList<Character>> hashMap = new HashMap<>();
        for (String key : list) {
            if (key.length() < 3) {
                return false;
            } else {
                String mapKey = key.substring(0, 2);
                char mapValue = key.charAt(2);
                if (!hashMap.containsKey(mapKey)) {
                    hashMap.put(mapKey, new ArrayList<>());
                }
                ArrayList<Character> characters = hashMap.get(mapKey);
                if (characters == null) {
                    return false;
                }
                characters.add(mapValue);
            }
        }

        return dfs2(from, hashMap);
    }

    /**
     * The view is inflated without a parent, so its layout params are built here: 53 dp tall with
     * 28 dp start and 32 dp end margins.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(VApp.Companion.getContext(), R.layout.item_train_finish_action_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.height = DensityUtils.dp2pxAppContext(53.0f);
        layoutParams.setMargins(DensityUtils.dp2pxAppContext(28.0f), 0, DensityUtils.dp2pxAppContext(32.0f), 0);
        view.setLayoutParams(layoutParams);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Layout is redone on every bind because a recycled view may move between the last
        // position and the others.
        relayout(holder, position);

        Action action = actions.get(position);
        String name = ActionResources.Companion.getActionName(action.getFilename());

        holder.getNameView().setText(name);
        // Repeat and time come from the action for the adapter's level.
        holder.getRepeatView().setText(action.getCurRepeat(trainLevel) + "");
        holder.getTimeView().setText(getFormatTime(action.getCurCost(trainLevel)));
        View lineView = holder.getLineView();
        // The separator line is hidden only under the last row.
        lineView.setVisibility(position == actions.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes a time in milliseconds and splits it into whole minutes and the remaining seconds;
     * 125000 gives minute 2 and second 5, so the result starts "2'5", while 45000 gives minute 0
     * and only the seconds, 45, are written.
     */
    private  String getFormatTime(long time) {
        long minute = time / 60 / 1000;
        long second = time / 1000 % 60;
        if (minute > 0) {
            return minute + "'" + second + CipherUtil.encrypt("");
        } else {
            return second + CipherUtil.encrypt("");
        }
    }

    /**
     * Treats from as one row and succeeds only when it narrows to a single character; each
     * adjacent pair must have at least one allowed top, otherwise it fails at once.
     */
    private boolean dfs(String from, HashMap<String, ArrayList<Character>> map) {
        if (from.length() == 1) {
            return true;
        }

        ArrayList<ArrayList<Character>> lists = new ArrayList<>();
        int length = from.length();

        for (int i = 1; i < length; i++) {
            String key = from.substring(i - 1, i + 1);
            if (!map.containsKey(key)) {
                return false;
            }
            lists.add(map.get(key));
        }

        ArrayList<String> allIds = new ArrayList<>();
        help(lists, allIds, 0, "");
        for (String id : allIds) {
            if (dfs2(id, map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the same pair-to-tops map as pyramidTransition and searches from the given row.
     */
    public boolean pyramidTransition2(String from, ArrayList<String> list) {
        HashMap<String, ArrayList<Character>> hashMap = new HashMap<>();
        for (String key : list) {
            if (key.length() < 3) {
                return false;
            } else {
                String mapKey = key.substring(0, 2);
                char mapValue = key.charAt(2);
                if (!hashMap.containsKey(mapKey)) {
                    hashMap.put(mapKey, new ArrayList<>());
                }
                ArrayList<Character> characters = hashMap.get(mapKey);
                if (characters == null) {
                    return false;
                }
                characters.add(mapValue);
            }
        }

        return dfs2(from, hashMap);
    }

    private void help3(ArrayList<ArrayList<Character>> maps, List<String> allIds, int i, String s) {
        if (i == maps.size()) {
            allIds.add(s);
            return;
        }

        ArrayList<Character> frontCases = maps.get(i);
        for (char ch : frontCases) {
            help(maps, allIds, i + 1, s + ch);
        }
    }

    // Tries every row that can be placed on top of the given one
    private boolean dfs2(String from, HashMap<String, ArrayList<Character>> map) {
        // A row of zero or one character needs nothing above it, which also ends the recursion.
        if (from.length() <= 1) {
            return true;
        }

        ArrayList<ArrayList<Character>> lists = new ArrayList<>();
        int length = from.length();

        // A row of length n has n minus 1 adjacent pairs, so every row built above it is one
        // character shorter; "ABC" is checked through the pairs "AB" and "BC".
        for (int i = 1; i < length; i++) {
            String key = from.substring(i - 1, i + 1);

            if (!map.containsKey(key)) {
                return false;
            }
            lists.add(map.get(key));
        }

        ArrayList<String> allIds = new ArrayList<>();
        // Every combination of allowed tops is a possible next row, and the search succeeds on the
        // first that leads down to one character; the number of combinations is the product of the
        // list sizes, so it can grow fast for long rows.
        help(lists, allIds, 0, "");
        for (String id : allIds) {
            if (dfs2(id, map)) {
                return true;
            }
        }
        return false;
    }

    // Collects every string made by picking one character from each list
    private void help(ArrayList<ArrayList<Character>> maps, List<String> allIds, int i, String s) {
        if (i == maps.size()) {
            allIds.add(s);
            return;
        }

        ArrayList<Character> frontCases = maps.get(i);
        for (char ch : frontCases) {
            help(maps, allIds, i + 1, s + ch);
        }
    }

    private void relayout(ViewHolder holder, int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pyramidTransition2(CipherUtil.encrypt(""), new ArrayList<>());
        
        layoutParams.height = DensityUtils.dp2pxAppContext(53.0f);

        // Only the last row gets an 8 dp bottom margin; every other row keeps the same margins
        // that onCreateViewHolder sets.
        if (position == actions.size() - 1) {
            layoutParams.setMargins(DensityUtils.dp2pxAppContext(28.0f), 0, DensityUtils.dp2pxAppContext(32.0f), DensityUtils.dp2pxAppContext(8.0f));
        } else {
            layoutParams.setMargins(DensityUtils.dp2pxAppContext(28.0f), 0, DensityUtils.dp2pxAppContext(32.0f), 0);
        }

        View view = holder.itemView;
        view.setLayoutParams(layoutParams);

    }

    /**
     * Looks up the row's views once, so binding does not repeat the searches; the ids must exist
     * in the row layout inflated by onCreateViewHolder.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView nameView;
        
        private final TextView timeView;

        private final TextView          repeatView;
        private final View lineView;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root);
            
            nameView = view.findViewById(R.id.nameTv);
            timeView = view.findViewById(R.id.timeTv);
            
            repeatView = view.findViewById(R.id.repeatTv);

            lineView = view.findViewById(R.id.lineView);
        }

        public final TextView getRepeatView() {
            return repeatView;
        }

        public final View getLineView() {
            return lineView;
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final View getRootView() {
            return rootView;
        }

        public final TextView getTimeView() {
            return timeView;
        }

    }
}
