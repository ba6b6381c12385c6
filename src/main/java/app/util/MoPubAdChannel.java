/*
 * Connects the MoPub SDK to the XAdChannel contract. load initializes the SDK with the bullet's ad
 * id and, once initialization finishes, builds a banner view or an interstitial according to the
 * bullet's ad type, attaches a listener and starts loading. The listeners are built per bullet:
 * they store the ad object in bullet.ad and forward SDK events to the bullet's loadCallback or
 * showCallback, checking each for null. show reads bullet.ad, so it depends on an earlier load.
 * Several callbacks also run mainSort, which sorts and prints a fixed array.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannel;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBullet;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.Arrays;

public class MoPubAdChannel extends XAdChannel {

    /**
     * Used for SDK initialization, for creating banner views and for the dp-to-px conversion;
     * interstitials take their context from AppContextHolder instead.
     */
    private Context context;

    public MoPubAdChannel(Context context) {
        this.context = context;
    }

    /**
     * Sorts a fixed sample array and prints the result.
     */
    public void mainSort() {
        // The input is fixed, so each call prints [1, 2, 3, 3, 4, 5] to standard output.
        int[] iArr = {4, 5, 1, 2, 3, 3};
        quickSort(iArr, 0, iArr.length - 1);
        System.out.println(Arrays.toString(iArr));
    }

    /**
     * Lomuto partition of arr[low..high] in place, with arr[high] as the pivot. Elements strictly
     * smaller than the pivot end up left of the returned index, the pivot sits at that index, and
     * equal or larger elements end up right of it. Example: {4,5,1,2,3,3} with low 0 and high 5
     * has pivot 3; 1 and 2 are swapped into indexes 0 and 1, the pivot moves to index 2 giving
     * {1,2,3,5,3,4}, and 2 is returned.
     */
    public int partition(int arr[], int low, int high) {
        int pivot = arr[high];
        // Starting one below low makes i+1 the next free slot for a smaller element; if no element
        // is smaller, the pivot lands at low.
        int i = (low - 1); // index of smaller element
        for (int j = low; j < high; j++) {
            // if current element is smaller than the pivot
            if (arr[j] < pivot) {
                i++;
                // swap arr[i] and arr[j]
                int temp = arr[i];
                arr[i] = arr[j];
                arr[j] = temp;
            }
        }
        // swap arr[i+1] and arr[high] (or pivot)
        int temp = arr[i + 1];
        arr[i + 1] = arr[high];
        arr[high] = temp;
        // Final position of the pivot, which later passes never move.
        return i + 1;
    }

    /**
     * The main function that implements QuickSort() arr[] --> Array to be sorted, low -->
     * Starting index, high --> Ending index
     */
    public void quickSort(int arr[], int low, int high) {
        /*
         * pi is partitioning index, arr[pi] is now at right place
         */
        int pi = partition(arr, low, high);
        // Recursively sort elements before
        // partition and after partition
        if (pi - 1 > low) quickSort(arr, low, pi - 1);
        // Each side recurses only when it has at least two elements, so single-element and empty
        // ranges end the recursion. On sorted input the pivot is always the largest element, so
        // the recursion depth grows with the range length.
        if (pi + 1 < high) quickSort(arr, pi + 1, high);
    }

    /**
     * Initializes the MoPub SDK with the bullet's ad id, then loads a banner or an
     * interstitial ad for the bullet.
     *
     * @param bullet The {@link XAdChannelBullet} which the ad is being requested.
     */
    @Override
    public void load(final XAdChannelBullet bullet) {
        final String adType = bullet.adType;
        String adId = bullet.adId;
        // The bullet's ad id is also used as the ad unit for SDK initialization, and
        // legitimate-interest processing is turned off.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adId)
                .withLegitimateInterestAllowed(false)
                .build();

        // Ads are created only inside onInitializationFinished, so nothing loads until
        // initialization completes; adType and bullet are captured by this listener, which is why
        // they are final.
        MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                mainSort();
                // The result of a CipherUtil call decides the ad type: a match takes the banner
                // path, and any other value takes the interstitial path.
                if (adType.equals(CipherUtil.encrypt(""))) {
                    // Load the banner
                    MoPubView adLoader = createBannerView(bullet);
                    MoPubView.BannerAdListener adListener = createBannerListener(bullet, adLoader);
                    adLoader.setBannerAdListener(adListener);
                    // The banner is stored in bullet.ad before loading, so show can place it
                    // before onBannerLoaded fires; that callback later stores the same object
                    // again.
                    bullet.ad = adLoader;
                    adLoader.loadAd();
                } else {
                    // Load the interstitial
                    MoPubInterstitial adLoader = createInterstitial(bullet);
                    MoPubInterstitial.InterstitialAdListener adListener = createInterstitialListener(bullet, adLoader);
                    // createInterstitial returns null when AppContextHolder has no context. The
                    // listener is built before this check so the failure can go through it:
                    // loadCallback receives onAdFailedToLoad(-1) and nothing is loaded.
                    if (adLoader == null) {
                        adListener.onInterstitialFailed(null, MoPubErrorCode.INTERNAL_ERROR);
                        return;
                    } else {
                        adLoader.setInterstitialAdListener(adListener);
                        LogUtil.logVerbose(CipherUtil.encrypt(""));
                        adLoader.load();
                    }
                }
                // Runs after both branches except an interstitial that could not be created, which
                // returns early.
                LogUtil.logVerbose(CipherUtil.encrypt(""));
            }
        });

    }

    /**
     * Shows the ad held by the bullet: a banner is placed into the bullet's view group,
     * an interstitial is shown.
     *
     * @param bullet The {@link XAdChannelBullet} which the ad is being shown.
     */
    @Override
    public void show(XAdChannelBullet bullet)  {
        ViewGroup adViewGroup = bullet.viewGroup;
        // Uses the same ad-type check as load, so each cast matches the kind of object load stored
        // in bullet.ad.
        if (bullet.adType.equals(CipherUtil.encrypt(""))) {
            MoPubView mInterstitialAd = (MoPubView) bullet.ad;
            // bullet.ad is null when no banner was created for this bullet, and nothing is shown
            // then.
            if (mInterstitialAd == null) return;

            // Empties the target container so that it holds only this banner.
            adViewGroup.removeAllViews();

            // A view can have only one parent, and addView throws IllegalStateException while the
            // banner is still attached elsewhere, for example after an earlier show into another
            // container.
            if (mInterstitialAd.getParent() != null) {
                ViewParent parentView = mInterstitialAd.getParent();
                if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(mInterstitialAd);
                }
            }
            adViewGroup.addView(mInterstitialAd);

        } else {
            MoPubInterstitial mInterstitialAd = (MoPubInterstitial) bullet.ad;
            // bullet.ad stays null for interstitials until onInterstitialLoaded, so one that has
            // not loaded is skipped with a log.
            if (mInterstitialAd == null) {
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                return;
            }
            // A fresh listener is attached before show so that shown, clicked and dismissed events
            // reach this bullet's showCallback.
            mInterstitialAd.setInterstitialAdListener(createInterstitialListener(bullet, mInterstitialAd));
            mInterstitialAd.show();
        }
    }

    /**
     * Creates and returns a new interstitial listener object.
     *
     * @param bullet The {@link XAdChannelBullet} associated with the listener.
     * @return The new interstitial listener object.
     */
    private MoPubInterstitial.InterstitialAdListener createInterstitialListener(
            XAdChannelBullet bullet, final Object ad) {

        // The listener writes the ad argument into bullet.ad on success, not the MoPubInterstitial
        // the SDK passes in.
        final XAdChannelBullet bulletClosure = bullet;

        return new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                mainSort();
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                // Only at this point does an interstitial become visible to show through
                // bullet.ad.
                bulletClosure.ad = ad;
                XAdChannelBulletCallback loadCallback = bulletClosure.loadCallback;
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
                LogUtil.logVerbose(CipherUtil.encrypt("") + errorCode);
                XAdChannelBulletCallback loadCallback = bulletClosure.loadCallback;
                if (loadCallback != null) {
                    // The MoPub error code is only logged; the callback always receives -1.
                    loadCallback.onAdFailedToLoad(-1);
                }
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                XAdChannelBulletCallback showCallback = bulletClosure.showCallback;
                if (showCallback != null) {
                    showCallback.onAdOpened();
                }
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                XAdChannelBulletCallback showCallback = bulletClosure.showCallback;
                if (showCallback != null) {
                    // A click is reported as the user leaving the application.
                    showCallback.onAdLeftApplication();
                }
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                XAdChannelBulletCallback showCallback = bulletClosure.showCallback;
                if (showCallback != null) {
                    showCallback.onAdClosed();
                }
            }
        };
    }

    /**
     * Creates and returns a new interstitial object.
     *
     * @param bullet The {@link XAdChannelBullet} holding the ad id.
     * @return The new interstitial object, or {@code null} if no context is available.
     */
    private MoPubInterstitial createInterstitial(XAdChannelBullet bullet) {
        String adId = bullet.adId;
        // Reads the application-wide context from AppContextHolder rather than the field and
        // returns null when it is missing; load turns that null into a failure callback.
        if (AppContextHolder.getContext() == null) {
            LogUtil.logVerbose(CipherUtil.encrypt(""));
            return null;
        }
        return new MoPubInterstitial(AppContextHolder.getContext(), adId);
    }

    /**
     * Builds an unloaded banner for the bullet's ad unit, as wide as its parent and 80 dp high,
     * with the height converted to pixels by DensityUtils for this context.
     */
    private MoPubView createBannerView(XAdChannelBullet bullet) {
        String adId = bullet.adId;
        MoPubView mMoPubView = new MoPubView(context);
        mMoPubView.setAdUnitId(adId);

        mMoPubView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 80.0F)));
        return mMoPubView;
    }

    /**
     * Follows the same forwarding scheme as the interstitial listener: success stores ad and fires
     * onAdLoaded, failure fires onAdFailedToLoad(-1) whatever the error code, a click maps to
     * onAdLeftApplication, expanding to onAdOpened and collapsing to onAdClosed.
     */
    private MoPubView.BannerAdListener createBannerListener(XAdChannelBullet bullet, final Object ad) {
        final XAdChannelBullet bulletClosure = bullet;
        return new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                mainSort();
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                // Stores the same view that load already put in bullet.ad, so bullet.ad is set
                // even if load did not store it.
                bulletClosure.ad = ad;
                XAdChannelBulletCallback loadCallback = bulletClosure.loadCallback;
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                LogUtil.logVerbose(CipherUtil.encrypt("") + errorCode);
                mainSort();
                XAdChannelBulletCallback loadCallback = bulletClosure.loadCallback;
                if (loadCallback != null) {
                    loadCallback.onAdFailedToLoad(-1);
                }
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                mainSort();
                XAdChannelBulletCallback showCallback = bulletClosure.showCallback;
                if (showCallback != null) {
                    showCallback.onAdLeftApplication();
                }
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                mainSort();
                XAdChannelBulletCallback showCallback = bulletClosure.showCallback;
                if (showCallback != null) {
                    showCallback.onAdOpened();
                }
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
                mainSort();
                XAdChannelBulletCallback showCallback = bulletClosure.showCallback;
                if (showCallback != null) {
                    showCallback.onAdClosed();
                }
            }
        };
    }

}
