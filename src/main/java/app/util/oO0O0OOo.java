package app.util;

/** The null checks of Intrinsics under another name. */
public final class oO0O0OOo extends Intrinsics {
}
