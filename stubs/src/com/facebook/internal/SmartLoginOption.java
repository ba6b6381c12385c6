// Stand-in for the Facebook SDK's com.facebook.internal.SmartLoginOption (smart-login option), which no registry serves.
package com.facebook.internal;

public enum SmartLoginOption {
    /**
     * Only Enabled here; the SDK's enum also has None and RequireConfirm.
     */
    Enabled
}
