// Stand-in for Google Play services' annotation com.google.android.gms.common.util.VisibleForTesting, which no public registry serves.
package com.google.android.gms.common.util;

/** Marks members that are visible for tests; nothing reads it. */
public @interface VisibleForTesting {
}
