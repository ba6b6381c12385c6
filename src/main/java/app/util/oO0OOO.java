package app.util;

import java.util.List;

/** StringSplitter under its other name. */
public final class oO0OOO extends StringSplitter {

    public oO0OOO(String pattern) {
        super(pattern);
    }

    public List<String> O00000o0(CharSequence input, int limit) {
        return split(input, limit);
    }
}
