/*
 * Wraps a kotlin.text.Regex compiled once in the constructor and delegates splitting to it.
 */
package app.util;

import java.util.List;

import kotlin.text.Regex;

/** Splits text around a regular expression, keeping trailing empty parts, as kotlin.text.Regex does. */
public class StringSplitter {

    private final Regex regex;

    public StringSplitter(String pattern) {
        regex = new Regex(pattern);
    }

    public List<String> split(CharSequence input, int limit) {
        // A limit of 0 means no limit, and a negative limit throws IllegalArgumentException.
        return regex.split(input, limit);
    }
}
