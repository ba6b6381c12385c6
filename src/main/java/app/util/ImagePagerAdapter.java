/*
 * Supplies a two-page pager whose pages each show one image, and also carries a set of standalone
 * array and number routines. The pager side works through the PagerAdapter contract:
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key, isViewFromObject matches a view to that key, and destroyItem casts the key back to a
 * view to remove it. The two image strings are fixed at construction and read on every inflate.
 * The remaining methods touch no adapter state; digitalRoot and findMin call some of the others
 * and discard their results.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.VApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ImagePagerAdapter
        extends PagerAdapter {

    @NotNull
    private final String firstImage;
    @NotNull
    private final String secondImage;

    @Override
    public int getCount() {
        // Fixed page count; instantiateItem treats position 0 as the first image and every other
        // position as the second.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
        NullChecks.checkNotNullParameter(view, CipherUtil.encrypt(""));
        NullChecks.checkNotNullParameter(o, CipherUtil.encrypt(""));
        // Pages are keyed by their own view, so a key matches only the view instantiateItem
        // returned for it.
        return NullChecks.areEqual(view, o);
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup viewGroup, int i) {
        NullChecks.checkNotNullParameter(viewGroup, CipherUtil.encrypt(""));
        // Inflated without a parent so the view is attached once, by the addView call below.
        View view = View.inflate(VApp.instance.getContext(),
                R.layout.item_action_pager, null);
        ImageView imageView = view.findViewById(R.id.imageIv);
        // Position 0 loads firstImage through displayImage; position 1 loads secondImage through
        // displayImageDirect.
        if (i == 0) ImageLoader.displayImage(imageView, firstImage);
        else ImageLoader.displayImageDirect(imageView, secondImage);
        viewGroup.addView(view);
        NullChecks.checkNotNull(view, CipherUtil.encrypt(""));
        // The view doubles as the page key that destroyItem and isViewFromObject later receive.
        return view;
    }

    public ImagePagerAdapter(@NotNull String firstImage, @NotNull String secondImage) {
        NullChecks.checkNotNullParameter(firstImage, CipherUtil.encrypt(""));
        NullChecks.checkNotNullParameter(secondImage, CipherUtil.encrypt(""));
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup viewGroup, int i, @NotNull Object o) {
        NullChecks.checkNotNullParameter(viewGroup, CipherUtil.encrypt(""));
        NullChecks.checkNotNullParameter(o, CipherUtil.encrypt(""));
        // The key is the page view returned by instantiateItem, so the cast holds for objects this
        // adapter produced.
        viewGroup.removeView((View) o);
    }

    @NotNull
    public final String getFirstImage() {
        return this.firstImage;
    }

    @NotNull
    public final String getSecondImage() {
        return this.secondImage;
    }

    @NotNull
    public final ArrayList<Integer> pascalRow(int rowIndex) {
        ArrayList<Integer> ans = new ArrayList();
        if (rowIndex < 0) {
            return ans;
        }
        ans.add(1);
        for (int level = 1; level <= rowIndex; level++) {
            for (int j = ans.size() - 2; j >= 0; j--) {
                ans.set(j + 1, ans.get(j) + ans.get(j + 1));
            }
            ans.add(1);
        }
        return ans;
    }

    @NotNull
    public final ArrayList<Integer> pascalRowAlt(int rowIndex) {
        ArrayList<Integer> ans = new ArrayList();
        if (rowIndex < 0) {
            return ans;
        }
        ans.add(1);
        for (int level = 1; level <= rowIndex; level++) {
            for (int j = ans.size() - 2; j >= 0; j--) {
                ans.set(j + 1, ans.get(j) + ans.get(j + 1));
            }
            ans.add(1);
        }
        return ans;
    }

    /**
     * Sums the decimal digits and recurses until one digit is left: 38 gives 3+8 = 11, then 1+1 =
     * 2. Values of 9 or less, negatives included, are returned as they are.
     */
    public final int digitalRoot(int num) {
        if (num <= 9) {
            return num;
        }
        int res = 0;
        while (num != 0) {
            res += num % 10;
            num /= 10;
        }
        distancesToChar(CipherUtil.encrypt(""), 's');
        intersect(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return digitalRoot(res);
    }

    @NotNull
    public final int[] distancesToChar(@NotNull String s, char c) {
        NullChecks.checkNotNullParameter(s, CipherUtil.encrypt(""));
        int[] ans = new int[s.length()];
        int i = -1;
        int n = s.length();
        for (int l = 0; l < n; l++) {
            char backc = s.charAt(l);
            if (backc == c) {
                ans[l] = 0;
                if (i == -1) {
                    // First occurrence: every earlier index counts down to it, so c at index 3
                    // gives 3, 2, 1 for indices 0 to 2.
                    for (int k = 0; k < l; k++) {
                        ans[k] = l - k;
                    }
                } else {
                    // Fills the gap between two occurrences from both ends toward the middle; for
                    // i = 6 and l = 11, mid is 2, writing 1, 2 from the left and 1, 2 from the
                    // right. When l - i is even the middle cell is written twice with the same
                    // value.
                    int mid = (l - i) / 2;
                    for (int k = 1; k <= mid; k++) {
                        ans[i + k] = k;
                        ans[l - k] = k;
                    }
                }
                i = l;
            } else {
                // On the last character, counts up from the last occurrence to the end; if c never
                // occurred, i is -1 and the values run 1 to n.
                if (l == s.length() - 1) {
                    int h = l - i;
                    for (int k = 1; k <= h; k++) {
                        ans[i + k] = k;
                    }
                }
            }
        }
        return ans;
    }

    @NotNull
    public final int[] intersect(@NotNull int[] nums1, @NotNull int[] nums2) {
        NullChecks.checkNotNullParameter(nums1, CipherUtil.encrypt(""));
        NullChecks.checkNotNullParameter(nums2, CipherUtil.encrypt(""));
        int n1 = nums1.length;
        int n2 = nums2.length;
        HashMap<Integer, Integer> map = new HashMap();
        for (int i = 0; i < n1; i++) {
            map.put(nums1[i], 0);
        }
        for (int i = 0; i < n2; i++) {
            if (map.containsKey(nums2[i])) {
                map.put(nums2[i], 1);
            }
        }
        Set<Integer> keys = map.keySet();
        NullChecks.checkNotNull(keys, CipherUtil.encrypt(""));
        // Sized for the case where every distinct nums1 value matches; the copy below trims it to
        // len.
        int[] sec = new int[map.keySet().size()];
        int len = 0;
        for (Integer k : keys) {
            if (map.get(k) != null && map.get(k) == 1) {
                NullChecks.checkNotNull(k, CipherUtil.encrypt(""));
                sec[len++] = k.intValue();
            }
        }
        int[] ans = new int[len];
        for (int i = 0; i < len; i++) {
            ans[i] = sec[i];
        }
        return ans;
    }

    /**
     * Zeroes every row and column that holds a zero, using row 0 and column 0 as markers instead
     * of extra storage. Needs at least one row and takes every row's length from row 0. For
     * [[1,1],[1,0]] the marking pass sets matrix[1][0] and matrix[0][1], giving [[1,0],[0,0]].
     */
    public final void setZeroes(@NotNull int[][] matrix) {
        NullChecks.checkNotNullParameter(matrix, CipherUtil.encrypt(""));
        // Whether row 0 and column 0 held zeros must be recorded before they are overwritten as
        // markers.
        boolean firstColumnZero = false;
        boolean firstRowZero = false;
        int rowLen = matrix.length;
        for (int i = 0; i < rowLen; i++) {
            if (matrix[i][0] == 0) {
                firstColumnZero = true;
                break;
            }
        }
        int colLen = matrix[0].length;
        for (int i = 0; i < colLen; i++) {
            if (matrix[0][i] == 0) {
                firstRowZero = true;
                break;
            }
        }
        rowLen = matrix.length;
        for (int i = 1; i < rowLen; i++) {
            colLen = matrix[0].length;
            for (int j = 1; j < colLen; j++) {
                if (matrix[i][j] == 0) {
                    matrix[i][0] = 0;
                    matrix[0][j] = 0;
                }
            }
        }
        rowLen = matrix.length;
        for (int i = 1; i < rowLen; i++) {
            colLen = matrix[0].length;
            for (int j = 1; j < colLen; j++) {
                if (matrix[i][0] == 0 || matrix[0][j] == 0) {
                    matrix[i][j] = 0;
                }
            }
        }
        // Row 0 and column 0 are cleared last; clearing them earlier would turn their zeros into
        // markers and wipe every column or row.
        for (int i = 0; firstColumnZero && i < rowLen; i++) {
            matrix[i][0] = 0;
        }
        for (int j = 0; firstRowZero && j < colLen; j++) {
            matrix[0][j] = 0;
        }
    }

    /**
     * Minimum over the whole array through findMinRange; an empty array gives hi = -1, fails the
     * bounds test there and returns 0.
     */
    public final int findMin(@NotNull int[] nums) {
        NullChecks.checkNotNullParameter(nums, CipherUtil.encrypt(""));
        pascalRow(5);
        pascalRowAlt(6);
        return findMinRange(nums, 0, nums.length - 1);
    }

    /**
     * Finds the minimum of a sorted array rotated at one point by halving the range. If nums[lo] <
     * nums[hi] the range is in order and nums[lo] is the answer; if nums[mid] > nums[lo] the drop
     * lies in mid..hi, otherwise in lo..mid. For [4,5,6,7,0,1,2]: (0,6) gives mid 3, then (3,6)
     * gives mid 4, then (3,4) returns min(7,0) = 0.
     */
    public final int findMinRange(@NotNull int[] nums, int lo, int hi) {
        NullChecks.checkNotNullParameter(nums, CipherUtil.encrypt(""));
        if (lo == hi) {
            return nums[lo];
        }
        int h;
        if ((h = hi - lo) == 1) {
            int m1 = nums[lo];
            int m2 = nums[hi];
            return Math.min(m1, m2);
        }
        // mid stays strictly inside the range, so each recursion shrinks it until one or two
        // elements remain.
        int mid = lo + (h / 2);
        if (lo <= nums.length - 1 && hi <= nums.length - 1) {
            return nums[lo] < nums[hi] ? nums[lo] : nums[mid] > nums[lo] ?
                    findMinRange(nums, mid, hi) : findMinRange(nums, lo, mid);
        } else {
            return 0;
        }
    }
}
