// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdActivity), which no public registry serves.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity the SDK shows full-screen ads in; the app only names it. */
public final class AdActivity extends Activity {
}
