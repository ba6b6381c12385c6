// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.Flags), which no public registry serves.
package com.google.android.gms.internal.ads;

/** The flags the bundled CSI code reads. */
public final class Flags {
    public static final Flag<String> CSI_URL = new Flag<>("");
    public static final Flag<Boolean> WRITE_CSI_TO_FILE = new Flag<>(Boolean.FALSE);
}
