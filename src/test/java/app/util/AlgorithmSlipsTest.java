/*
 * Runs one matrix-zeroing helper over twelve hosts, then checks quick sort with duplicate keys,
 * word-root replacement where the shortest root must win, and a pyramid rule of the wrong length.
 * Robolectric lets the activity and the two views be constructed, and the activity is built but
 * never created.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.activity.settings.NiutriDetailActivity;
import com.ralvovan.workout.abs.buttock.model.action.MatrixZeroing;
import com.ralvovan.workout.abs.buttock.view.ActionViewPager;
import com.ralvovan.workout.abs.buttock.view.MonthRecordView;

import common.feedback.ArrayAlgorithms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.Consumer;

import static org.junit.Assert.*;

/** The slips mended in the algorithm helpers, each on the input that showed it. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmSlipsTest {

    /**
     * The three matrices put the zero at the corner, in the first row away from the corner, and
     * inside. Each must have its full row and column cleared and nothing else; for wide, the zero
     * at (0,1) gives [[0,0,0],[1,0,1]].
     */
    private static void assertZeroes(Consumer<int[][]> setZeroes) {
        int[][] corner = {{0, 1}, {1, 1}};
        setZeroes.accept(corner);
        assertEquals("[[0, 0], [0, 1]]", Arrays.deepToString(corner));
        int[][] wide = {{1, 0, 1}, {1, 1, 1}};
        setZeroes.accept(wide);
        assertEquals("[[0, 0, 0], [1, 0, 1]]", Arrays.deepToString(wide));
        int[][] inner = {{1, 1, 1}, {1, 0, 1}};
        setZeroes.accept(inner);
        assertEquals("[[1, 0, 1], [0, 0, 0]]", Arrays.deepToString(inner));
    }

    @Test
    public void setZeroesClearsRowAndColumnZeroInEveryCopy() {
        // Each new X()::m builds its instance once, when the reference is made, and that instance
        // serves all three matrices.
        assertZeroes(new ArrayAlgorithms()::zeroMatrix);
        assertZeroes(new MatrixUtils()::setZeroes);
        assertZeroes(MatrixZeroer.instance::setZeroes);
        assertZeroes(com.ralvovan.workout.abs.buttock.model.MatrixZeroer.INSTANCE::setZeroes);
        assertZeroes(MatrixZeroing.INSTANCE::setZeroes);
        assertZeroes(RecordUtils.INSTANCE::setZeroes);
        assertZeroes(new com.ralvovan.workout.abs.buttock.model.UserInfo()::setZeroes);
        assertZeroes(new com.ralvovan.workout.abs.buttock.database.table.RecordTable()::setZeroes);
        assertZeroes(new com.ralvovan.workout.abs.buttock.app.AlarmReceiver()::setZeroes);
        assertZeroes(Robolectric.buildActivity(NiutriDetailActivity.class).get()::setZeroes);
        // The views get an empty attribute set from Robolectric, so only their default constructor
        // state is in play.
        assertZeroes(new MonthRecordView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())::setZeroes);
        assertZeroes(new ActionViewPager(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())::setZeroes);
    }

    @Test
    public void quickSortSorts() {
        int[] a = {4, 5, 1, 2, 3, 3};
        // Both bounds are inclusive, so the last index is length minus 1. The two 3s must end up
        // next to each other.
        QuickSortDemo.instance.quickSort(a, 0, a.length - 1);
        assertArrayEquals(new int[]{1, 2, 3, 3, 4, 5}, a);
    }

    @Test
    public void wordRootsReplaceWords() {
        String sentence = "the cattle was rattled by the battery";
        assertEquals("the cat was rat by the bat",
                new WordReplacer().replaceWords(Arrays.asList("cat", "bat", "rat"), sentence));
        assertEquals("the cat was rat by the bat",
                new common.base.WordReplacer().replaceWords(Arrays.asList("cat", "bat", "rat"), sentence));
        // All three roots match aa, but the shortest, a, must win, and azz matches only a.
        assertEquals("a a a a", new WordReplacer().replaceWords(Arrays.asList("a", "aa", "aaa"), "aa aa azz aa"));
        assertEquals("a a a a",
                new common.base.WordReplacer().replaceWords(Arrays.asList("a", "aa", "aaa"), "aa aa azz aa"));
        assertEquals("z", new WordReplacer().replaceWords(Arrays.asList("z"), "zoo"));
    }

    @Test
    public void pyramidRuleOfTwoCharactersIsRefused() {
        // A two-letter rule names no top block, so the answer must be false and not an error. The
        // three-letter case below shows this class still solves a normal pyramid.
        assertFalse(new com.ralvovan.workout.abs.buttock.view.wheelview.PyramidTransitionSolver()
                .pyramidTransition("AB", new java.util.ArrayList<>(Arrays.asList("AB"))));
        assertTrue(new com.ralvovan.workout.abs.buttock.view.wheelview.PyramidTransitionSolver()
                .pyramidTransition("BCD", new java.util.ArrayList<>(Arrays.asList("BCG", "CDE", "GEA", "FFF"))));
    }
}
