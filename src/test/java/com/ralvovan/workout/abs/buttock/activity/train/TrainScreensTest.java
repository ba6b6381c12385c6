/*
 * Starts the training screens through their static start methods from a bare host activity and
 * checks the intents those methods send. It then builds each screen from that intent to see how
 * far creation gets. The training screen's setZeroes helper is traced on two small matrices. The
 * action detail screen is shown from a text id, and its back button is pressed.
 */
package com.ralvovan.workout.abs.buttock.activity.train;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training's screens as their own start methods open them. */
@RunWith(RobolectricTestRunner.class)
public class TrainScreensTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own resumed
     * host, and its queue of started intents starts empty.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** Level and part go under one hidden extra key: the part is left and the level read stops the screen. */
    @Test
    public void trainingStartStopsAtItsExtras() {
        TrainingAaaActivity.INSTANCE.start(host, TrainPart.Abs, TrainLevel.Easy);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TrainingAaaActivity.class.getName(), intent.getComponent().getClassName());
        // assertEquals on the whole flag word means CLEAR_TOP is the only flag set; an added
        // NEW_TASK would fail here.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        // Only create runs, so the exception comes from onCreate reading the extras.
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(TrainingAaaActivity.class, intent).create());
    }

    /** The finish screen the training starts at its end reads its part and level; its posters stop at the hidden date pattern. */
    @Test
    public void finishStartReadsItsPlanThenStopsAtThePosters() {
        TrainFiiActivity.Companion.start(host, TrainPart.Abs, TrainLevel.Easy);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TrainFiiActivity.class.getName(), intent.getComponent().getClassName());
        Exception stop = assertThrows(Exception.class, () -> Robolectric.buildActivity(TrainFiiActivity.class, intent).setup());
        // The thrown exception itself must be a ParseException, not a wrapper around one, and
        // SharePagerAdapter must be on its stack.
        assertTrue(stop instanceof java.text.ParseException);
        assertTrue(java.util.Arrays.stream(stop.getStackTrace()).anyMatch(f -> f.getClassName().equals("app.util.SharePagerAdapter")));
    }

    /** The training screen's matrix helper: a zero clears its row and column, the first row and column too. */
    @Test
    public void trainingSetZeroesClearsRowAndColumn() {
        // get() without create gives an instance that has had no lifecycle calls, which is enough
        // for the matrix helper.
        TrainingAaaActivity screen = Robolectric.buildActivity(TrainingAaaActivity.class).get();
        int[][] corner = {{0, 1}, {1, 1}};
        screen.setZeroes(corner);
        assertEquals("[[0, 0], [0, 1]]", java.util.Arrays.deepToString(corner));
        // The single zero sits at row 1, column 1, so row 1 becomes all zeros and column 1 is
        // zeroed in row 0, giving {{1,0,1},{0,0,0}}.
        int[][] wide = {{1, 1, 1}, {1, 0, 1}};
        screen.setZeroes(wide);
        assertEquals("[[1, 0, 1], [0, 0, 0]]", java.util.Arrays.deepToString(wide));
    }

    @Test
    public void actionDetailShowsTheActionAndGoesBack() {
        // This start takes no context, so the intent is recorded on the application; starting an
        // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which the next check
        // requires.
        ActionDeeActivity.Companion.start("abs_2");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActionDeeActivity detail = Robolectric.buildActivity(ActionDeeActivity.class, intent).setup().get();
        // The text id "abs_2" gives the title "Abs 2" and the description "Description of Abs
        // action 2."
        assertEquals("Abs 2", ((TextView) detail.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Description of Abs action 2.", ((TextView) detail.findViewById(R.id.descriptionTv)).getText().toString());
        detail.findViewById(R.id.backBtn).performClick();
        // The back button finishes the screen; isFinishing is true right after the click, without
        // running the looper.
        assertTrue(detail.isFinishing());
    }
}
