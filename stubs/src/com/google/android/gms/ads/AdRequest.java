// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which no public registry serves.
package com.google.android.gms.ads;

/** An ad request; it carries nothing. */
public class AdRequest {
    /** The error code of a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
