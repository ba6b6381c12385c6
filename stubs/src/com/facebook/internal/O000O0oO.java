// Stand-in for the Facebook SDK's obfuscated com.facebook.internal.O000O0oO (smart-login option), which no registry serves.
package com.facebook.internal;

public enum O000O0oO {
    Enabled
}
