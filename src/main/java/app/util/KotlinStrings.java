/*
 * Sends string equality, trimming and splitting on to kotlin.text.StringsKt.
 */
package app.util;

import java.util.List;

import kotlin.text.StringsKt;

/** The string helpers of kotlin.text.StringsKt under the names the app calls. */
public final class KotlinStrings {

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /**
     * Case is ignored only when ignoreCase is true, whatever the method name says.
     */
    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        // Trims the characters Kotlin counts as whitespace from both ends.
        return StringsKt.trim(text);
    }

    /** The form of split with default arguments: bit 2 of mask takes ignoreCase false, bit 4 takes limit 0. */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        // mask 6 calls split(text, delimiters, false, 0), mask 0 passes ignoreCase and limit as
        // given, and the last argument is never read.
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
