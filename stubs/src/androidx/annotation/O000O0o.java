// Stand-in for an obfuscated androidx.annotation name (androidx.annotation.O000O0o, the Nullable role), which no registry serves.
package androidx.annotation;

/** A value that may be null; nothing checks it. */
public @interface O000O0o {
}
