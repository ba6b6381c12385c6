/*
 * Shows the exercise list for one training part and level, and lets the user go on to the next
 * screen. onCreate reads the part, the level and an origin string from the intent. It must do this
 * before setListView and setDefault, because both read those fields. setDefault fills the header
 * and registers the scroll listener, which fades the top title background as the list scrolls. The
 * verify button calls jumpNext, which picks the next screen from the origin string and then closes
 * this one. The class also holds standalone routines for rotated digits, letter-case permutations
 * and subsets with duplicates.
 */
package com.ralvovan.workout.abs.buttock.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActionListAdapter;
import app.util.ActivityStack;
import app.util.DisplayUtil;
import app.util.ListUtils;
import util.StatusBarUtil;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.base.HomeAaaActivity;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ruffian.library.widget.RImageView;

import common.base.Logger;
import common.view.MediumTextView;
import common.view.RegularTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ActionLiiActivity extends common.base.BaseActivity implements android.view.View.OnClickListener, androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    /**
     * Created on first lookup, this maps a view id to the view found for it, so each id goes
     * through findViewById once.
     */
    private java.util.HashMap<java.lang.Integer, android.view.View> viewCache;
    private com.ralvovan.workout.abs.buttock.model.action.TrainLevel mLevel;
    private com.ralvovan.workout.abs.buttock.model.action.TrainPart mPart;
    /**
     * The origin passed by Companion.start; it picks the screen jumpNext opens and whether the day
     * views are hidden.
     */
    private java.lang.String mWhere;
    /**
     * The pixel height of 100dp; scrolling this far brings the top title background to full
     * opacity.
     */
    private int mTopBarHeight;
    /**
     * A single holder for the start helpers, playing the role of static factory methods.
     */
    public static final com.ralvovan.workout.abs.buttock.activity.train.ActionLiiActivity.Companion Companion = new Companion();
    
    /**
     * Maps the level to a star count between 1 and 3, so setDefault's loop never goes past its
     * three level views: Easy gives 1, Mid gives 2, and any other level gives 3.
     */
    private final int getLevelStar(com.ralvovan.workout.abs.buttock.model.action.TrainLevel level) {
        switch (level) {
            case Easy:
                return 1;
            case Mid:
                return 2;
            default:
                return 3;
        }
    }
    
    /**
     * Must run after setDefault has set the title from ActionResources, because for Stretch and
     * Warm it replaces that title; other parts keep it.
     */
    private final void fixTitle() {
        if (mPart == TrainPart.Stretch) {
            ((MediumTextView) _$_findCachedViewById(R.id.titleTv)).setText(CipherUtil.decode(""));
        } else if (mPart == TrainPart.Warm) {
            ((MediumTextView) _$_findCachedViewById(R.id.titleTv)).setText(CipherUtil.decode(""));
        }
    }
    
    /**
     * mWhere must be non-null here, since equals is called on it. One fixed origin value leads
     * home; every other value starts training with the same part and level.
     */
    private final void jumpNext() {
        if (mWhere.equals(CipherUtil.decode(""))) {
            HomeAaaActivity.Companion.start(this);
        } else {
            CipherUtil.decode("");
            TrainingAaaActivity.INSTANCE.start(this, mPart, mLevel);
        }
        // Runs on both branches, so this screen leaves the back stack whichever screen opens next.
        finish();
    }
    
    private final void setDefault() {
        View[] levelViews = new View[3];
        levelViews[0] = _$_findCachedViewById(R.id.level1);
        levelViews[1] = _$_findCachedViewById(R.id.level2);
        levelViews[2] = _$_findCachedViewById(R.id.level3);
        List levelList = ListUtils.listOf(levelViews);
        int stars = getLevelStar(mLevel);
        // Selects the first `stars` views, so Mid (2) marks level1 and level2 and leaves level3
        // unselected.
        for (int i = 0; i < stars; i++) {
            ((View) levelList.get(i)).setSelected(true);
        }
        String title = ActionResources.INSTANCE.getTitle(mPart, mLevel);
        ((MediumTextView) _$_findCachedViewById(R.id.titleTv)).setText(title);
        int imageRes = ActionResources.INSTANCE.getLevelImage(mPart, mLevel);
        ((RImageView) _$_findCachedViewById(R.id.levelBgIv)).setImageResource(imageRes);
        // Set before the scroll listener is registered, so onScrollChange always divides by this
        // height.
        mTopBarHeight = DisplayUtil.Companion.dp2px(this, 100.0F);
        ((NestedScrollView) _$_findCachedViewById(R.id.scrollView)).setOnScrollChangeListener(this);
        // For one origin value the day counter and its label are both hidden with GONE, so they
        // take no layout space.
        if (mWhere.equals(CipherUtil.decode(""))) {
            _$_findCachedViewById(R.id.daysView).setVisibility(View.GONE);
            ((RegularTextView) _$_findCachedViewById(R.id.daysTv)).setVisibility(View.GONE);
        }
        // Called last, so its title for Stretch and Warm overrides the one set a few lines above.
        fixTitle();
    }
    
    /**
     * Sets a LinearLayoutManager, a vertical list by default, and an adapter built from the
     * current part and level. The second lookup is served from viewCache.
     */
    private final void setListView() {
        RecyclerView listView = (RecyclerView) _$_findCachedViewById(R.id.actionListView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView adapterView = (RecyclerView) _$_findCachedViewById(R.id.actionListView);
        adapterView.setAdapter(new ActionListAdapter(mPart, mLevel));
    }
    
    // Counts numbers in 1..N that become a different valid number when each digit is rotated by 180 degrees.
    public final int rotatedDigits(int N) {
        int count = 0;
        for (int number = 1; number <= N; number++) {
            int rest = number;
            boolean changed = false;
            // Peels digits from the right. A break leaves rest above zero, and that marks the
            // number as rejected.
            for (; rest > 0; rest /= 10) {
                int digit = rest % 10;
                // A digit of 3, 4 or 7 has no valid rotation, so the whole number is rejected.
                if (digit == 3 || digit == 4 || digit == 7) {
                    break;
                }
                if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                    changed = true;
                }
            }
            // Counts the number only if every digit is valid and at least one changes. For N = 12
            // this counts 2, 5, 6, 9 and 12, giving 5; 10 and 11 use only 0, 1 and 8, so they
            // rotate to themselves.
            if (rest == 0 && changed) {
                count++;
            }
        }
        letterCasePermutation(String.valueOf(N));
        letterCasePermutation2(String.valueOf(N));
        return count;
    }
    
    /**
     * Six distinct values produce 2^6 = 64 subsets, the empty one included.
     */
    public final void test() {
        subsetsWithDup(10, 25, 3, 0, 1, 63);
    }
    
    /**
     * Each branch compares the clicked view with a cached view. Ask opens the options screen on
     * top and keeps this screen open; only verify leaves it.
     */
    @java.lang.Override()
    public void onClick(android.view.View v) {
        if (Objects.equals(v, _$_findCachedViewById(R.id.backBtn))) {
            onBackPressed();
        } else if (Objects.equals(v, _$_findCachedViewById(R.id.askBtn))) {
            OptionAaaActivity.Companion.start(this, mPart, mLevel);
        } else if (Objects.equals(v, (MediumTextView) _$_findCachedViewById(R.id.verityBtn))) {
            jumpNext();
        }
    }
    
    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.Companion.setStatusBar(this, true);
        ActivityStack.INSTANCE.recordPage(this);
        setContentView(R.layout.activity_change_action_list);
        // Level and part are read as Serializable and cast to their enums, and where is read as a
        // plain string.
        mLevel = (TrainLevel) getIntent().getSerializableExtra(CipherUtil.decode(""));
        mPart = (TrainPart) getIntent().getSerializableExtra(CipherUtil.decode(""));
        mWhere = getIntent().getStringExtra(CipherUtil.decode(""));
        setListView();
        setDefault();
    }
    
    public final java.util.ArrayList<java.lang.String> letterCasePermutation(java.lang.String S) {
        ArrayList<String> res = new ArrayList<>();
        char[] arr = S.toCharArray();
        backtrack(arr, res, new char[S.length()], 0);
        return res;
    }
    
    /**
     * cur is one shared buffer. Position i is written and then recursion fills the positions after
     * it, and each leaf copies the buffer into a new String. A digit takes one path; any other
     * character takes two, lower case first. So "a1" yields "a1" then "A1".
     */
    private final void backtrack(char[] arr, java.util.List<java.lang.String> res, char[] cur, int i) {
        if (i == arr.length) {
            res.add(new String(cur));
            return;
        }
        if (Character.isDigit(arr[i])) {
            cur[i] = arr[i];
            backtrack(arr, res, cur, i + 1);
        } else {
            cur[i] = Character.toLowerCase(arr[i]);
            int next = i + 1;
            backtrack(arr, res, cur, next);
            // Overwrites the lower-case choice in place. No restore step is needed, because every
            // deeper position is rewritten before the next leaf.
            cur[i] = Character.toUpperCase(arr[i]);
            backtrack(arr, res, cur, next);
        }
    }
    
    // Enumerates every upper/lower case combination of the letters using a bit mask per letter.
    public final java.util.ArrayList<java.lang.String> letterCasePermutation2(java.lang.String S) {
        ArrayList<String> res = new ArrayList<>();
        char[] arr = S.toCharArray();
        char[] cur = new char[arr.length];
        ArrayList<Integer> letterIndexes = new ArrayList<>();
        // Non-letters are copied into cur once here; only letter positions are rewritten for each
        // mask.
        int length = arr.length;
        int letterCount = 0;
        for (int i = 0; i < length; i++) {
            if (Character.isLetter(arr[i])) {
                letterCount++;
                letterIndexes.add(Integer.valueOf(i));
            } else {
                cur[i] = arr[i];
            }
        }
        // Gives 2^letters combinations. This holds only below 31 letters: at 31 the shift gives a
        // negative value, and the loop runs no times.
        int combinations = 1 << letterCount;
        for (int mask = 0; mask < combinations; mask++) {
            for (int bit = 0; bit < letterCount; bit++) {
                int index = letterIndexes.get(bit).intValue();
                // Bit b of the mask sets the case of the b-th letter. For "a1b", masks 0 to 3 give
                // "a1b", "A1b", "a1B" and "A1B".
                if ((1 << bit & mask) > 0) {
                    cur[index] = Character.toUpperCase(arr[index]);
                } else {
                    cur[index] = Character.toLowerCase(arr[index]);
                }
            }
            res.add(new String(cur));
        }
        return res;
    }
    
    // Builds all distinct subsets, walking the sorted input from the end and skipping repeated prefixes.
    public final java.util.ArrayList<java.util.ArrayList<java.lang.Integer>> subsetsWithDup(int... num) {
        // Sorts the argument array in place, which puts equal values next to each other so a
        // repeat can be spotted by comparing with num[i+1].
        Arrays.sort(num);
        ArrayList<ArrayList<Integer>> res = new ArrayList<>();
        ArrayList<ArrayList<Integer>> cur = new ArrayList<>();
        int i = num.length;
        while (--i >= 0) {
            // For a new value, cur becomes copies of every subset so far. For a repeat, cur keeps
            // the subsets built with the previous copy, so the subsets extended are only the ones
            // that already contain that value.
            if (i == num.length - 1 || num[i] != num[i + 1] || cur.size() == 0) {
                cur = new ArrayList<>();
                int size = res.size();
                for (int j = 0; j < size; j++) {
                    cur.add(new ArrayList<>(res.get(j)));
                }
            }
            for (ArrayList<Integer> subset : cur) {
                subset.add(0, Integer.valueOf(num[i]));
            }
            if (i == num.length - 1 || num[i] != num[i + 1]) {
                ArrayList<Integer> single = new ArrayList<>();
                single.add(Integer.valueOf(num[i]));
                cur.add(single);
            }
            for (ArrayList<Integer> subset : cur) {
                // Copies are stored because the lists in cur get more values prepended when a
                // repeat follows. For {1,2,2} the result is [2], [2,2], [1,2], [1,2,2], [1] and
                // then the empty list.
                res.add(new ArrayList<>(subset));
            }
        }
        res.add(new ArrayList<>());
        return res;
    }
    
    /**
     * Logs scrollY, then sets the top title background's alpha to scrollY divided by the 100dp
     * height. The float cast avoids integer division; at density 3 the height is 300px, so a
     * scroll of 150 gives 0.5.
     */
    @java.lang.Override()
    public void onScrollChange(androidx.core.widget.NestedScrollView p0, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Logger.Companion.d(CipherUtil.decode(""), CipherUtil.decode("") + scrollY);
        float alpha = (float) scrollY / mTopBarHeight;
        _$_findCachedViewById(R.id.topTitleBgView).setAlpha(alpha);
    }
    
    /**
     * Results are useful only after setContentView. A null result is stored too, but get returns
     * null for it, so that id is looked up again next time.
     */
    @java.lang.Override()
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    /**
     * Empties the cache so the next lookup of each id queries the view hierarchy again.
     */
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public ActionLiiActivity() {
        super();
    }
    
    public static final class Companion {
        
        /**
         * Delegates with one fixed origin value, which is the only difference from the
         * four-argument form.
         */
        public final void start(android.app.Activity activity, com.ralvovan.workout.abs.buttock.model.action.TrainPart mPart, com.ralvovan.workout.abs.buttock.model.action.TrainLevel mLevel) {
            start(activity, mPart, mLevel, CipherUtil.decode(""));
        }
        
        /**
         * Part and level are put as Serializable extras and where as a String, the types onCreate
         * casts them back to.
         */
        public final void start(android.app.Activity activity, com.ralvovan.workout.abs.buttock.model.action.TrainPart mPart, com.ralvovan.workout.abs.buttock.model.action.TrainLevel mLevel, java.lang.String mWhere) {
            Intent intent = new Intent(activity, ActionLiiActivity.class);
            intent.putExtra(CipherUtil.decode(""), mPart);
            intent.putExtra(CipherUtil.decode(""), mLevel);
            intent.putExtra(CipherUtil.decode(""), mWhere);
            // If an instance of this activity is already in the task, the activities above it are
            // closed first.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        
        private Companion() {
            super();
        }
    }
}
