/*
 * Global mutable index and label; -1 and null mark unset, though label starts as an empty string.
 */
package app.util;

public final class StateHolder {

    public static final int NO_INDEX = -1;
    public static final String NO_NAME = null;

    public static int index = NO_INDEX;
    public static String label = "";

    public static void set(int index, String label) {
        StateHolder.index = index;
        StateHolder.label = label;
    }

}
