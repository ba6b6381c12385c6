/*
 * Opens each algorithm screen through a full Robolectric setup and checks that exactly one root
 * view was put in the content frame. The guide package's WordBreakActivity is checked for its
 * pause button's text. PascalMatrixActivity is also checked for its setZeroes result on a 2x2
 * matrix.
 */
package com.ralvovan.workout.abs.buttock.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.base.LetterCasePermutationActivity;
import com.ralvovan.workout.abs.buttock.activity.settings.ArrayAlgorithmsActivity;
import com.ralvovan.workout.abs.buttock.activity.settings.PascalMatrixActivity;

import common.feedback.AlgorithmHelper;
import common.feedback.FeedbackRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.*;

/** The six algorithm screens open their layouts. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmActivitiesTest {

    /**
     * Builds the activity with an explicit intent for its own class and runs it to resumed before
     * returning it.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static int shownViews(Activity a) {
        // A count of 1 means setContentView placed a single layout root under
        // android.R.id.content; 0 would mean no layout was set.
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void eachScreenOpensItsLayout() {
        for (Class<? extends Activity> cls : Arrays.asList(RepeatedDnaActivity.class, WordBreakActivity.class,
                LetterCasePermutationActivity.class, ArrayAlgorithmsActivity.class)) {
            // The class name is the assertion message, so a failure names the screen that broke.
            assertEquals(cls.getName(), 1, shownViews(start(cls)));
        }
        // Fully qualified because this WordBreakActivity is the one in the guide package, not the
        // one in this test's own package.
        Activity weight = start(com.ralvovan.workout.abs.buttock.activity.guide.WordBreakActivity.class);
        assertEquals("OK", ((TextView) weight.findViewById(R.id.tv_pause_yes)).getText().toString());
        PascalMatrixActivity pascal = start(PascalMatrixActivity.class);
        assertEquals(1, shownViews(pascal));
        // The zero at row 0, column 0 clears that row and that column, so {{0,1},{1,1}} becomes
        // {{0,0},{0,1}}; the 1 at the bottom right is untouched.
        int[][] m = {{0, 1}, {1, 1}};
        pascal.setZeroes(m);
        assertEquals("[[0, 0], [0, 1]]", Arrays.deepToString(m));
    }
}
