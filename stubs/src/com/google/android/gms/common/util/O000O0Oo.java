// Stand-in for Google Play services' obfuscated annotation com.google.android.gms.common.util.O000O0Oo, which no public registry serves.
package com.google.android.gms.common.util;

/** Marks members that are visible for tests; nothing reads it. */
public @interface O000O0Oo {
}
