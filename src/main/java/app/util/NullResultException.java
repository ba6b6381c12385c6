/*
 * Extends kotlin.TypeCastException, so catch blocks for that type or for ClassCastException also
 * catch it.
 */
package app.util;

/** Thrown where a value that may not be null is null, as kotlin.TypeCastException is. */
public class NullResultException extends kotlin.TypeCastException {

    public NullResultException(String message) {
        super(message);
    }
}
