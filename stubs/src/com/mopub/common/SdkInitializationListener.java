// Stand-in for the MoPub SDK (com.mopub.common.SdkInitializationListener), which no public registry serves.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
