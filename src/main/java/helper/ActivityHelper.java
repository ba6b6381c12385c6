/*
 * onCreate has an empty body, so the call leaves the activity and bundle untouched.
 */
package helper;

import android.app.Activity;
import android.os.Bundle;

/** The hook that the base activities run before their own onCreate. */
public final class ActivityHelper {

    public static void onCreate(Activity activity, Bundle args) {
    }
}
