/*
 * Sends list creation, slicing and conversion on to Kotlin's CollectionsKt and ArraysKt.
 */
package app.util;

import android.view.View;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The list helpers of kotlin.collections.CollectionsKt under the names the app calls. */
public final class ListUtils {

    /**
     * Returns the first count items, or all of them when there are fewer; a negative count throws
     * IllegalArgumentException.
     */
    public static <T> List<T> take(Iterable<T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    /**
     * Same result as take: the first count items, not the ones after them.
     */
    public static <T> List<T> subListFrom(Iterable<T> items, int count) {
        return take(items, count);
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    public static List<View> asList(View[] views) {
        // The list is backed by the array, so changes to the array show up in the list.
        return ArraysKt.asList(views);
    }

    public static List<View> listOf(View[] views) {
        return asList(views);
    }

    public static <T> int getCapacity(Iterable<T> items, int defaultSize) {
        // A list of 3 gives 3, and a plain Iterable, whose size is unknown without walking it,
        // gives defaultSize.
        return items instanceof Collection ? ((Collection<T>) items).size() : defaultSize;
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    public static int[] toIntArray(Collection<Integer> items) {
        // A null element fails when it is unboxed.
        return CollectionsKt.toIntArray(items);
    }
}
