// Stand-in for the Facebook SDK's com.facebook.internal.FetchedAppSettings (an app's fetched settings), which no registry serves.
package com.facebook.internal;

import java.util.EnumSet;

/** An app's settings. */
public final class FetchedAppSettings {
    /** Whether codeless events (the app indexing session) are on. */
    public boolean getCodelessEventsEnabled() {
        // Always false here, whatever the app's server settings say.
        return false;
    }

    /** The smart-login options. */
    public EnumSet<SmartLoginOption> getSmartLoginOptions() {
        return EnumSet.noneOf(SmartLoginOption.class);
    }
}
