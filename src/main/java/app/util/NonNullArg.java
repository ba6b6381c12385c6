package app.util;

/** A nullness marker for readers; nothing checks it. */
public @interface NonNullArg {
}
