// Stand-in for the Facebook SDK's obfuscated com.facebook.internal.O0000o0o (an app's fetched settings), which no registry serves.
package com.facebook.internal;

import java.util.EnumSet;

/** An app's settings. */
public final class O0000o0o {
    /** Whether app indexing is on. */
    public boolean O00000Oo() {
        return false;
    }

    /** The smart-login options. */
    public EnumSet<O000O0oO> O0000o0O() {
        return EnumSet.noneOf(O000O0oO.class);
    }
}
