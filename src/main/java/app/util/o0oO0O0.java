package app.util;

import java.util.List;

/** ListUtils under its other name. */
public final class o0oO0O0 {

    public static <T> List<T> O00000oo(Iterable<T> items, int count) {
        return ListUtils.take(items, count);
    }

    public static <T> List<T> O00000Oo() {
        return ListUtils.emptyList();
    }
}
