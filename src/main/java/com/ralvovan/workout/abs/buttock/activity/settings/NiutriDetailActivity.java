/*
 * Shows details for a name passed in the launch intent: the name becomes the title and feeds three
 * NiutriDetailAdapter lists, each with its own vertical layout manager. Each onClick first asks
 * XProxyAdInMgr to load and asynchronously show an ad with the application context, and the back
 * button then finishes the screen. setZeroes and setRowAndColumn together zero every row and
 * column of a matrix that holds a zero, using the first row and column as marker storage and
 * clearing those last.
 */
package com.ralvovan.workout.abs.buttock.activity.settings;

import app.util.CasePermutations;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NiutriDetailAdapter;
import app.util.NotNull;
import app.util.Nullable;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.xifs.XProxyAdInMgr;

import common.base.BaseActivity;
import common.view.MediumTextView;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/settings/NiutriDetailActivity;", "Lcommon/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "onClick", "", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setListView", "setRowAndColumn", "firstRowZero", "", "firstColumnZero", "matrix", "", "", "(ZZ[[I)V", "setZeroes", "([[I)V", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class NiutriDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final NiutriDetailLauncher launcher = new NiutriDetailLauncher(null);
    private HashMap viewCache;

    // Zeroes every row and column that contains a zero, in place, keeping its marks in row 0 and
    // column 0. For [[1,2],[3,0]] neither edge holds a zero, the interior zero marks matrix[1][0]
    // and matrix[0][1], and the result is [[1,0],[0,0]]. Every row must be at least as long as row
    // 0.
    public final void setZeroes(@NotNull int[][] matrix) {
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        int rows = matrix.length;
        int row = 0;
        // Finds whether column 0 holds a zero before marking writes zeros there; row < rows
        // afterwards means it did. An empty row reached first ends the method with nothing
        // changed.
        while (true) {
            if (row >= rows) {
                break;
            } else if (matrix[row].length <= 0) {
                return;
            } else {
                if (matrix[row][0] == 0) {
                    break;
                }
                row++;
            }
        }
        // A matrix with no rows fails here with ArrayIndexOutOfBoundsException.
        int columns = matrix[0].length;
        int column = 0;
        // Same test for row 0; column < columns afterwards means row 0 held a zero.
        while (true) {
            if (column >= columns) {
                break;
            } else if (matrix[0].length <= 0) {
                return;
            } else {
                if (matrix[0][column] == 0) {
                    break;
                }
                column++;
            }
        }
        if (matrix.length >= 1) {
            int length3 = matrix.length;
            // Marking pass over the interior: a zero at (i, j) zeroes matrix[i][0] and
            // matrix[0][j].
            for (int i = 1; i < length3; i++) {
                int length4 = matrix[0].length;
                for (int j = 1; j < length4; j++) {
                    if (matrix[i][j] == 0) {
                        matrix[i][0] = 0;
                        matrix[0][j] = 0;
                    }
                }
            }
            if (matrix.length >= 1) {
                int length5 = matrix.length;
                // Interior cells are cleared only after all marks are set, so a cleared cell is
                // never taken for an original zero.
                for (int i = 1; i < length5; i++) {
                    int length6 = matrix[0].length;
                    for (int j = 1; j < length6; j++) {
                        if (matrix[i][0] == 0 || matrix[0][j] == 0) {
                            matrix[i][j] = 0;
                        }
                    }
                }
            }
        }
        // Row 0 and column 0 go last, from the flags found before marking, because the marks
        // themselves are zeros there.
        setRowAndColumn(column < columns, row < rows, matrix);
    }

    private final void setupViews() {
        int[][] grid = new int[2][];
        for (int i = 0; i < 2; i++) {
            grid[i] = new int[2];
        }
        setRowAndColumn(true, true, grid);
        // The extra key must match the one NiutriDetailLauncher.start writes, or no name arrives
        // for the title and adapters.
        String stringExtra = getIntent().getStringExtra(CipherUtil.encrypt(""));
        ((MediumTextView) findCachedView(R.id.fitTitleDetail)).setText(stringExtra);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.niuDetailNutView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, CipherUtil.encrypt(""));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.niuDetailVitView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, CipherUtil.encrypt(""));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.niuDetailMinView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, CipherUtil.encrypt(""));
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.niuDetailNutView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView4, CipherUtil.encrypt(""));
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, CipherUtil.encrypt(""));
        recyclerView4.setAdapter(new NiutriDetailAdapter(stringExtra, CipherUtil.encrypt("")));
        RecyclerView recyclerView5 = (RecyclerView) findCachedView(R.id.niuDetailVitView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView5, CipherUtil.encrypt(""));
        recyclerView5.setAdapter(new NiutriDetailAdapter(stringExtra, CipherUtil.encrypt("")));
        RecyclerView recyclerView6 = (RecyclerView) findCachedView(R.id.niuDetailMinView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView6, CipherUtil.encrypt(""));
        recyclerView6.setAdapter(new NiutriDetailAdapter(stringExtra, CipherUtil.encrypt("")));
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
        String placement = CipherUtil.encrypt("");
        // The ad calls run before the back check, so a back press triggers them too.
        XProxyAdInMgr.load(VApp.companion.getApplication().getApplicationContext(), placement, null);
        XProxyAdInMgr.showAsync(VApp.companion.getApplication().getApplicationContext(), placement, null);
        if (Intrinsics.areEqual(view, findCachedView(R.id.backBtn))) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        CasePermutations.INSTANCE.applyWindowStyle(this, false);
        setContentView(R.layout.activity_niutri_detail);
        setupViews();
    }

    // Zeroes column 0 of every row when firstColumnZero, then all of row 0 when firstRowZero. An
    // empty row stops the method at once and skips the row-0 step too. With firstRowZero set, an
    // empty matrix throws on matrix[0].
    public final void setRowAndColumn(boolean firstRowZero, boolean firstColumnZero, @NotNull int[][] matrix) {
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        if (firstColumnZero) {
            int length = matrix.length;
            int row = 0;
            while (row < length) {
                if (matrix[row].length != 0) {
                    matrix[row][0] = 0;
                    row++;
                } else {
                    return;
                }
            }
        }
        if (firstRowZero) {
            int length2 = matrix[0].length;
            int next;
            for (int column = 0; column < length2; column = next) {
                int rowLength = matrix[0].length;
                next = column + 1;
                if (rowLength < next) {
                    return;
                }
                matrix[0][column] = 0;
            }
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
        // Later lookups go back to findViewById.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class NiutriDetailLauncher {
        private NiutriDetailLauncher() {
        }

        /**
         * Starting from the Application context rather than an activity is why
         * FLAG_ACTIVITY_NEW_TASK is needed; addFlags keeps CLEAR_TOP, where a second setFlags
         * would drop it.
         */
        public final void start(@NotNull String name) {
            Intrinsics.checkParameterIsNotNull(name, CipherUtil.encrypt(""));
            Application application = VApp.companion.getApplication();
            Intent intent = new Intent(application, NiutriDetailActivity.class);
            intent.putExtra(CipherUtil.encrypt(""), name);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }

        public NiutriDetailLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
