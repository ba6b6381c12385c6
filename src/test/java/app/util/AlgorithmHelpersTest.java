/*
 * Each test calls one helper on small textbook inputs and checks the exact result, often its order
 * too, so a change in traversal order fails even when the set of answers is right. Some helpers
 * are reached through INSTANCE or instance and others are made with new. The word-root test runs
 * nine copies of one routine, hosted in helpers, dialogs, activities and adapters, through a
 * single BiFunction so all get identical inputs. Robolectric supplies the Android classes those
 * hosts need.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.base.receiver.LruCaches.LruCache;
import com.ralvovan.workout.abs.buttock.model.ArrayPuzzles;
import com.ralvovan.workout.abs.buttock.model.action.PyramidTransitionSolver;

import com.ralvovan.workout.abs.buttock.activity.guide.GuideChooTimesActivity;
import com.ralvovan.workout.abs.buttock.activity.train.ResetPartListActivity;

import android.app.Activity;

import common.base.EditDistance;
import common.feedback.AlgorithmHelper;
import common.feedback.ArrayAlgorithms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BiFunction;

import static org.junit.Assert.*;

/** The algorithm helpers' jobs, each through its fullest class. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmHelpersTest {

    @Test
    public void editDistance() {
        // horse becomes ros in three edits: replace h with r, delete r, delete e. The memoised
        // variant must give five for intention and execution.
        assertEquals(3, EditDistance.INSTANCE.editDistance("horse", "ros"));
        assertEquals(5, EditDistance.INSTANCE.editDistanceMemo("intention", "execution"));
    }

    @Test
    public void rotateAndWordBreak() {
        int[] a = {1, 2, 3, 4, 5, 6, 7};
        // A shift of 10 on seven items reduces to 3, so the last three move to the front, and the
        // array is changed in place.
        AlgorithmHelper.instance.rotateArray(a, 10);
        assertArrayEquals(new int[]{5, 6, 7, 1, 2, 3, 4}, a);
        assertTrue(AlgorithmHelper.instance.wordBreak("leetcode", new HashSet<>(Arrays.asList("leet", "code"))));
        // Every split of catsandog leaves og or a longer piece that is not in the dictionary, so
        // the answer is false.
        assertFalse(AlgorithmHelper.instance.wordBreak("catsandog",
                new HashSet<>(Arrays.asList("cats", "dog", "sand", "and", "cat"))));
    }

    @Test
    public void subsetsWithDuplicates() {
        // The repeated 2 gives six subsets, not eight, and the string also fixes the order in
        // which they are produced.
        assertEquals("[[2], [2, 2], [1, 2], [1, 2, 2], [1], []]",
                String.valueOf(AlgorithmHelper.instance.subsets(1, 2, 2)));
    }

    @Test
    public void caseVariantsAndRotatedDigits() {
        StringPermutations p = new StringPermutations();
        // Only letterCasePermutation2 is held to an exact order, while letterCasePermutation is
        // compared as a set of four.
        assertEquals(Arrays.asList("a1b2", "a1B2", "A1b2", "A1B2"), p.letterCasePermutation2("a1b2"));
        assertEquals(4, new HashSet<>(p.letterCasePermutation("a1b2")).size());
        // Below 10, only 2, 5, 6 and 9 turn into a different valid digit when rotated, which makes
        // 4.
        assertEquals(4, p.countRotatedDigits(10));
    }

    @Test
    public void repeatedDnaAndRobber() {
        // The two ten-letter runs each occur twice, and the expected list also fixes their order.
        assertEquals(Arrays.asList("AAAAACCCCC", "CCCCCAAAAA"),
                DnaSequenceSolver.instance.findRepeatedDnaSequences("AAAAACCCCCAAAAACCCCCCAAAAAGGGTTT"));
        // The robber sum 12 is 2 + 9 + 1, the best choice with no two adjacent houses.
        assertEquals(12, DnaSequenceSolver.instance.rob(2, 7, 9, 3, 1));
    }

    @Test
    public void pascalRowAndRotatedMinimum() {
        ArrayAlgorithms a = new ArrayAlgorithms();
        // Rows count from 0, so row 4 is 1 4 6 4 1. The minimum of the rotated array is the first
        // value after the break point, 0.
        assertEquals(Arrays.asList(1, 4, 6, 4, 1), a.pascalRow(4));
        assertEquals(0, a.findMinimum(new int[]{4, 5, 6, 7, 0, 1, 2}));
    }

    @Test
    public void primesAndHappyNumbers() {
        NumberTheory n = new NumberTheory();
        // Below 10 the primes are 2, 3, 5 and 7. 19 is happy: 1+81=82, 64+4=68, 36+64=100, then 1.
        // 2 enters a loop that never reaches 1.
        assertEquals(4, n.countPrimes(10));
        assertTrue(n.isHappy(19));
        assertFalse(n.isHappy(2));
    }

    @Test
    public void pairSumAndReversedWords() {
        // Sorted, [1,4,3,2] pairs as (1,2) and (3,4), and the sum of the smaller values is 1+3=4.
        assertEquals(4, new SolutionUtils().sumAlternating(new int[]{1, 4, 3, 2}));
        // Each word is reversed while word order and the space between them stay.
        assertEquals("s'teL ekat", new SolutionUtils().reverseWords("Let's take"));
    }

    @Test
    public void fourSumAndBeautifulArray() {
        ArrayPuzzles p = new ArrayPuzzles();
        // Exactly two index choices across the four arrays sum to zero. beautifulArray must match
        // its one expected order.
        assertEquals(2, p.fourSumCount(new int[]{1, 2}, new int[]{-2, -1}, new int[]{-1, 2}, new int[]{0, 2}));
        assertArrayEquals(new int[]{1, 5, 3, 2, 4}, p.beautifulArray(5));
    }

    @Test
    public void lruCacheEvictsLeastRecentlyUsed() {
        // Capacity is 2. get(1) makes 1 the most recent, so put(3) evicts 2.
        LruCache c = new LruCache(2);
        c.put(1, 1);
        c.put(2, 2);
        assertEquals(1, c.get(1));
        c.put(3, 3);
        // Key 2 was evicted, so get returns -1.
        assertEquals(-1, c.get(2));
        c.put(4, 4);
        // put(4) evicted 1, the least recent once 3 had been added, and 3 and 4 remain.
        assertEquals(-1, c.get(1));
        assertEquals(3, c.get(3));
        assertEquals(4, c.get(4));
    }

    @Test
    public void pyramidTransition() {
        PyramidTransitionSolver s = PyramidTransitionSolver.INSTANCE;
        // BCG puts G above B and C, and CDE puts E above C and D. GEA then puts A above G and E,
        // completing the top.
        assertTrue(s.pyramidTransition("BCD", new java.util.ArrayList<>(Arrays.asList("BCG", "CDE", "GEA", "FFF"))));
        assertFalse(s.pyramidTransition("AABA",
                new java.util.ArrayList<>(Arrays.asList("AAA", "AAB", "ABA", "ABB", "BAC"))));
    }

    @Test
    public void surroundedRegions() {
        char[][] b = {"XXXX".toCharArray(), "XOOX".toCharArray(), "XXOX".toCharArray(), "XOXX".toCharArray()};
        // The board is changed in place. The O in the bottom row touches the border and stays,
        // while the three enclosed O cells become X.
        BoardRegions.INSTANCE.solve(b);
        assertEquals("XXXX XXXX XXXX XOXX", new String(b[0]) + " " + new String(b[1]) + " "
                + new String(b[2]) + " " + new String(b[3]));
    }

    @Test
    public void digitRootDistanceIntersectionJoin() {
        ArrayUtils u = new ArrayUtils();
        // 38 becomes 3+8=11, then 1+1=2.
        assertEquals(2, u.digitSum(38));
        // Each entry is the distance from that index to the nearest e, looking either way.
        assertArrayEquals(new int[]{3, 2, 1, 0, 1, 0, 0, 1, 2, 2, 1, 0}, u.distanceToChar("loveleetcode", 'e'));
        // The common value 2 appears twice in both arrays, yet the expected result holds it once.
        assertArrayEquals(new int[]{2}, u.intersect(new int[]{1, 2, 2, 1}, new int[]{2, 2}));
        // Each item is followed by a comma, the last one included.
        assertEquals("a,b,", ArrayJoiner.INSTANCE.join(new String[]{"a", "b"}));
    }

    /** Every word-root copy cuts each word at its shortest root; words without one, capitals and extra spaces stay; no words give none. */
    @Test
    public void wordRootsEveryCopy() {
        // setup() takes this activity through creation so the dialogs get a live host. The two
        // activities below are only constructed with get() and never created.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every host's method must match the same (roots, sentence) to sentence shape, so one loop
        // checks them all.
        List<BiFunction<List<String>, String, String>> copies = Arrays.asList(
                new WordReplacer()::replaceWords, new common.base.WordReplacer()::replaceWords,
                new PermissionDialog(activity)::replaceWords, new QuitPlanDialog(activity)::replaceWords,
                Robolectric.buildActivity(ResetPartListActivity.class).get()::replaceWords,
                Robolectric.buildActivity(GuideChooTimesActivity.class).get()::replaceWords,
                new RateDialog(activity, 0)::replaceWords,
                new com.ralvovan.workout.abs.buttock.view.wheelview.ArrayWheelAdapter<String>(new java.util.ArrayList<>())::replaceWords,
                new WordSuggestionAdapter(activity, new java.util.ArrayList<>())::segmentWords);
        for (BiFunction<List<String>, String, String> copy : copies) {
            assertEquals("the cat was rat by the bat",
                    copy.apply(Arrays.asList("cat", "bat", "rat"), "the cattle was rattled by the battery"));
            assertEquals("car cat", copy.apply(Arrays.asList("cat", "car"), "cars cattle"));
            assertEquals("z", copy.apply(Arrays.asList("z"), "zoo"));
            // The double space must survive, and The has no matching root, so it is left as
            // written.
            assertEquals("The cat  rat", copy.apply(Arrays.asList("cat", "rat"), "The cattle  rattled"));
            // An empty sentence must give an empty string and not throw.
            assertEquals("", copy.apply(Arrays.asList("cat"), ""));
        }

        // The calendar adapters stop at the record store when made; their tries are checked alone.
        RecordCalendarMonthAdapter.TrieNode month = new RecordCalendarMonthAdapter.TrieNode();
        RecordCalendarDayAdapter.Node day = new RecordCalendarDayAdapter.Node();
        for (String word : Arrays.asList("cat", "car", "z")) {
            month.insert(word);
            day.insert(word);
        }
        // Children are indexed by letter minus 'a': c=2, a=0, t=19, r=17, z=25. These paths reach
        // the ends of cat, car and z. The month trie flags an end with isWord and the day trie
        // with isEnd.
        assertTrue(month.getChildren().get(2).getChildren().get(0).getChildren().get(19).isWord());
        assertTrue(month.getChildren().get(2).getChildren().get(0).getChildren().get(17).isWord());
        assertTrue(month.getChildren().get(25).isWord());
        assertTrue(day.getChildren().get(2).getChildren().get(0).getChildren().get(19).isEnd());
        assertTrue(day.getChildren().get(2).getChildren().get(0).getChildren().get(17).isEnd());
        assertTrue(day.getChildren().get(25).isEnd());
    }
}
