// Stand-in for the Facebook SDK under its obfuscated name com.facebook.O0000o0 (the FacebookSdk role), which no registry serves.
package com.facebook;

import android.content.Context;

/** FacebookSdk under its second name. */
public final class O0000o0 {
    /** The app id. */
    public static String O0000O0o() {
        return FacebookSdk.O0000O0o();
    }

    /** The SDK version. */
    public static String O0000oOo() {
        return "0.0.0";
    }

    /** The application context. */
    public static Context O00000oo() {
        return FacebookSdk.getApplicationContext();
    }
}
