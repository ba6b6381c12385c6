/*
 * Sorts an int array in place with recursive quicksort, partitioning around the last element;
 * runDemo sorts a sample array and prints [1, 2, 3, 3, 4, 5].
 */
package app.util;

import java.util.Arrays;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public final class QuickSortDemo {
    public static final QuickSortDemo instance = new QuickSortDemo();

    private QuickSortDemo() {
    }

    public final void runDemo() {
        int[] array = new int[]{4, 5, 1, 2, 3, 3};
        this.quickSort(array, 0, array.length - 1);
        String text = Arrays.toString(array);
        System.out.println(text);
    }

    public final void quickSort(@NeverNull int[] array, int low, int high) {
        NullChecks.checkParameterIsNotNull(array, CipherUtil.encrypt("BxAF"));
        if (low > high) {
            return;
        }
        int pivotIndex = this.partition(array, low, high);
        int leftEnd = pivotIndex - 1;
        // Ranges of zero or one element are not recursed into, since they are already sorted.
        if (leftEnd > low) {
            this.quickSort(array, low, leftEnd);
        }
        if (pivotIndex + 1 < high) {
            this.quickSort(array, pivotIndex + 1, high);
        }
    }

    public final int partition(@NeverNull int[] array, int low, int high) {
        NullChecks.checkParameterIsNotNull(array, CipherUtil.encrypt("BxAF"));
        // A high past the array end returns 0 without touching the array.
        if (high > array.length - 1) {
            return 0;
        }
        // the last element is the pivot
        int pivot = array[high];
        int storeIndex = low;
        // Only values strictly below the pivot move to storeIndex, so equal values stay right; for
        // the demo array, pivot 3 moves 1 and 2 forward and storeIndex ends at 2.
        while (low < high) {
            if (array[low] < pivot) {
                int temp = array[storeIndex];
                array[storeIndex] = array[low];
                array[low] = temp;
                ++storeIndex;
            }
            ++low;
        }
        // low is reused as a temporary to swap the pivot into storeIndex, its final sorted
        // position.
        low = array[storeIndex];
        array[storeIndex] = pivot;
        array[high] = low;
        return storeIndex;
    }
}
