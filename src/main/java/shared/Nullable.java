package shared;

/** A nullness marker for readers; nothing checks it. */
public @interface Nullable {
}
