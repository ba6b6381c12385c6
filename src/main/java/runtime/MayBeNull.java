package runtime;

/** A nullness marker for readers; nothing checks it. */
public @interface MayBeNull {
}
