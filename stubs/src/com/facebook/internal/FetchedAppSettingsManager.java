// Stand-in for the Facebook SDK's com.facebook.internal.FetchedAppSettingsManager (fetched app settings), which no registry serves.
package com.facebook.internal;

/** The app settings fetched from the server: the stand-in fetches none. */
public final class FetchedAppSettingsManager {
    /** The settings of an app id, or null when none were fetched. */
    public static FetchedAppSettings getAppSettingsWithoutQuery(String appId) {
        // Always null; the SDK returns settings cached from an earlier fetch.
        return null;
    }
}
