// Stand-in for the MoPub SDK (com.mopub.common.SdkConfiguration), which no public registry serves.
package com.mopub.common;

/** The SDK's start-up settings. */
public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        /**
         * Ignored here; the MoPub SDK keeps this consent setting.
         */
        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
