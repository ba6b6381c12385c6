// Stand-in for an obfuscated androidx.annotation name (androidx.annotation.O000OoO0, the VisibleForTesting role), which no registry serves.
package androidx.annotation;

/** A member visible for tests; nothing checks it. */
public @interface O000OoO0 {
}
