/*
 * Concatenates the elements of a String or Integer array into one string, writing a comma after
 * every element, including the last.
 */
package app.util;

import app.util.NotNull;

public final class ArrayJoiner {

    public static final ArrayJoiner INSTANCE = new ArrayJoiner();

    /**
     * Example: {"a","b"} gives "a,b," and an empty array gives "". A null element is written as
     * "null".
     */
    @NotNull
    public final String join(@NotNull String[] array) {
        StringBuilder builder = new StringBuilder();
        for (String item : array) {
            builder.append(item).append(",");
        }
        return builder.toString();
    }

    @NotNull
    public final String join(@NotNull Integer[] array) {
        StringBuilder builder = new StringBuilder();
        for (Integer item : array) {
            // intValue unboxes each element, so a null element throws NullPointerException.
            builder.append(item.intValue());
            builder.append(",");
        }
        return builder.toString();
    }

    private ArrayJoiner() {

    }
}
