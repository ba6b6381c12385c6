package app.util;

/** Thrown where a value that may not be null is null, as kotlin.TypeCastException is. */
public class o0o0o0 extends kotlin.TypeCastException {

    public o0o0o0(String message) {
        super(message);
    }
}
