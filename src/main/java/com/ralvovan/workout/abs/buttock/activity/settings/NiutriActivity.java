/*
 * Shows a filterable list. onCreate applies the window style, inflates the layout, attaches a
 * NiutriAdapter to the RecyclerView, then binds the text field. Any editor action on that field
 * hides the keyboard and passes the trimmed text to the adapter's Filter. The back button finishes
 * the screen, views come from a lazily built id-to-view cache, and the nested launcher opens the
 * screen with FLAG_ACTIVITY_CLEAR_TOP. The class also holds standalone integer-array routines that
 * build a permutation, count zero-sum tuples and join numbers into a string.
 */
package com.ralvovan.workout.abs.buttock.activity.settings;

import app.util.CasePermutations;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NiutriAdapter;
import app.util.NotNull;
import app.util.Nullable;
import app.util.KotlinStrings;
import app.util.ViewNotFoundException;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;
import common.utils.utilcode.util.KeyboardUtils;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/settings/NiutriActivity;", "Lcommon/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "mInputEt", "Landroid/widget/EditText;", "niutriAdapter", "Lcom/ralvovan/workout/abs/buttock/adapter/NiutriAdapter;", "beautifulArray", "", "N", "", "dfs", "d", "m", "a", "o", "fourSumCount", "A", "B", "C", "D", "listenActionDone", "", "onClick", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onInputCompleted", "optimalDivision", "", "nums", "setListView", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class NiutriActivity extends BaseActivity implements View.OnClickListener {
    // Shared launcher; the marker argument exists only so this static initializer can reach the
    // private constructor.
    public static final NiutriLauncher launcher = new NiutriLauncher(null);
    private EditText inputField;
    private NiutriAdapter niutriAdapter;
    private HashMap viewCache;

    // Static bridge so the anonymous editor listener in bindInputField can reach the private
    // applyFilter.
    public static final void accessApplyFilter(NiutriActivity activity) {
        activity.applyFilter();
    }

    private final void applyFilter() {
        // Each read of inputField is null-checked and reported through
        // Intrinsics.throwUninitializedPropertyAccessException, since bindInputField may not have
        // run yet.
        EditText editText = this.inputField;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        KeyboardUtils.hideSoftInput(editText);
        EditText input = this.inputField;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        String text = input.getText().toString();
        // Trimming makes "  oats " filter as "oats", and whitespace-only input becomes the empty
        // query rather than being ignored.
        String query = KotlinStrings.trim(text).toString();
        formatArray(new int[10]);
        NiutriAdapter adapter = this.niutriAdapter;
        // Until setListView has created the adapter, or if it offers no Filter, the query is
        // dropped without effect.
        if (adapter != null) {
            Filter filter = adapter.getFilter();
            if (filter != null) {
                filter.filter(query);
            }
        }
    }

    @NotNull
    public final int[] createIndexRange(int size) {
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = i;
        }
        dfsFill(1, 0, result, 0);
        for (int i = 0; i < size; i++) {
            result[i] = result[i] + 1;
        }
        return result;
    }

    // Recursively writes start positions into out, doubling the step on each level; returns the next free index.
    private final int dfsFill(int step, int start, int[] out, int index) {
        // Only the outermost call can get here, for a zero-length array, because inner calls
        // happen only while start + step is inside the array.
        if (start >= out.length) {
            return index;
        }
        // The residue class of start modulo step holds just this one index, so it is written as a
        // leaf.
        if (start + step >= out.length) {
            out[index] = start;
            return index + 1;
        }
        int branch;
        int next = 0;
        // Branch 0 recurses on start and branch 1 on start + step, each with the step doubled,
        // splitting the class into two classes of modulus 2 * step; together they write every
        // index of the class exactly once.
        while (true) {
            branch = next;
            if (branch > 1) {
                return index;
            }
            index = dfsFill(step * 2, (step * branch) + start, out, index);
            next = branch + 1;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final int fourSumCount(@Nullable int[] first, @Nullable int[] second, @Nullable int[] third, @Nullable int[] fourth) {
        // Map.getOrDefault exists only from API level 24, so the lookups below need this guard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 5;
        }
        if (first == null || second == null || third == null || fourth == null) {
            return 0;
        }
        HashMap hashMap = new HashMap();
        int length = first.length;
        int i = 0;
        while (i < length) {
            int firstValue = first[i];
            int length2 = second.length;
            int j = 0;
            while (j < length2) {
                int secondValue = second[j];
                Object obj = hashMap.get(Integer.valueOf(firstValue + secondValue));
                hashMap.put(Integer.valueOf(firstValue + secondValue), Integer.valueOf((obj == null ? 0 : ((Number) obj).intValue()) + 1));
                j++;
            }
            i++;
        }
        int count = 0;
        int length3 = third.length;
        int k = 0;
        while (k < length3) {
            int thirdValue = third[k];
            int length4 = fourth.length;
            int m = 0;
            while (m < length4) {
                Object orDefault = hashMap.getOrDefault(Integer.valueOf((-thirdValue) - fourth[m]), 0);
                Intrinsics.checkExpressionValueIsNotNull(orDefault, CipherUtil.encrypt(""));
                count += ((Number) orDefault).intValue();
                m++;
            }
            k++;
        }
        createIndexRange(0);
        formatArray(first);
        return count;
    }

    private final void bindInputField() {
        View found = findViewById(R.id.et_input);
        if (found != null) {
            this.inputField = (EditText) found;
            formatArray(new int[10]);
            EditText editText = this.inputField;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
            }
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(@NotNull TextView textView, int actionId, @Nullable KeyEvent event) {
                    Intrinsics.checkParameterIsNotNull(textView, CipherUtil.encrypt(""));
                    NiutriActivity.accessApplyFilter(NiutriActivity.this);
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling for it still happens after filtering.
                    return false;
                }
            });
            return;
        }
        throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }

    private final void setListView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.niutriListView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, CipherUtil.encrypt(""));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        formatArray(new int[10]);
        this.niutriAdapter = new NiutriAdapter();
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.niutriListView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, CipherUtil.encrypt(""));
        recyclerView2.setAdapter(this.niutriAdapter);
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
        if (Intrinsics.areEqual(view, findCachedView(R.id.backBtn))) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        CasePermutations.INSTANCE.applyWindowStyle(this, false);
        setContentView(R.layout.activity_niutri);
        setListView();
        bindInputField();
    }

    @NotNull
    public final String formatArray(@NotNull int[] nums) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.encrypt(""));
        if (nums.length == 0) {
            return "";
        }
        if (nums.length == 1) {
            StringBuilder single = new StringBuilder();
            single.append("");
            single.append(nums[0]);
            return single.toString();
        } else if (nums.length == 2) {
            StringBuilder pair = new StringBuilder();
            pair.append(nums[0]);
            pair.append(CipherUtil.encrypt(""));
            pair.append(nums[1]);
            return pair.toString();
        } else {
            StringBuilder head = new StringBuilder();
            head.append(nums[0]);
            head.append(CipherUtil.encrypt(""));
            String result = head.toString();
            int length = nums.length - 1;
            for (int i = 1; i < length; i++) {
                StringBuilder step = new StringBuilder();
                step.append(result);
                step.append(nums[i]);
                step.append(CipherUtil.encrypt(""));
                result = step.toString();
            }
            StringBuilder tail = new StringBuilder();
            tail.append(result);
            tail.append(nums[nums.length - 1]);
            tail.append(CipherUtil.encrypt(""));
            return tail.toString();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class NiutriLauncher {
        private NiutriLauncher() {
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen
         * in the task.
         */
        public final void start(@NotNull Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
            Intent intent = new Intent(activity, NiutriActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

        public NiutriLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
