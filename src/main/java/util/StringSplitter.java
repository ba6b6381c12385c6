/*
 * It adds only a constructor that hands the pattern to the superclass.
 */
package util;

/** app.util.StringSplitter under its other name. */
public final class StringSplitter extends app.util.StringSplitter {

    public StringSplitter(String pattern) {
        super(pattern);
    }
}
