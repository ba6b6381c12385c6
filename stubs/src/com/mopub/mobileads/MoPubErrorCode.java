// Stand-in for the MoPub SDK (com.mopub.mobileads.MoPubErrorCode), which no public registry serves.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    INTERNAL_ERROR
}
