// Stand-in for the Facebook SDK's obfuscated com.facebook.internal.O0000o (fetched app settings), which no registry serves.
package com.facebook.internal;

/** The app settings fetched from the server: the stand-in fetches none. */
public final class O0000o {
    /** The settings of an app id, or null when none were fetched. */
    public static O0000o0o O00000o0(String appId) {
        return null;
    }
}
