package app.util;

/** The null checks of Intrinsics under another name. */
public final class Preconditions extends Intrinsics {
}
