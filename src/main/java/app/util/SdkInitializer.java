/*
 * Starts the Facebook, Firebase, sync and Audience Network libraries at application startup,
 * passing the Application to each, then hands it to AppContextHolder.
 */
package app.util;

import android.app.Application;

import com.adlib.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.axwcwxya.depend.FirebaseAnalyticsHelp;
import com.ralvovan.workout.abs.buttock.nikon.SyncScheduler;
import com.google.firebase.FirebaseApp;

public class SdkInitializer {
    static final String TAG = "";

    public static void initSdks(Application application) {
        TaggedLogger.debug(TAG, CipherUtil.encrypt(""));
        // The Facebook application id, read from resources, is set before sdkInitialize so the SDK
        // starts with it.
        FacebookSdk.setApplicationId(application.getString(R.string.facebook_id));
        FacebookSdk.sdkInitialize(application);
        FirebaseApp.initializeApp(application);
        FirebaseAnalyticsHelp.init(application);
        SyncScheduler.scheduleSync(application, false, null);
        AudienceNetworkAds.initialize(application);
        AppContextHolder.init(application);
    }
}
