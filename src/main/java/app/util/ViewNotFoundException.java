/*
 * A message-only runtime exception; as a TypeCastException it is also a ClassCastException.
 */
package app.util;

/** Thrown where a value that may not be null is null, as kotlin.TypeCastException is. */
public class ViewNotFoundException extends kotlin.TypeCastException {

    public ViewNotFoundException(String message) {
        super(message);
    }
}
