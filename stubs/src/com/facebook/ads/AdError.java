// Stand-in for Facebook Audience Network (com.facebook.ads.AdError), which no public registry serves.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE);

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
