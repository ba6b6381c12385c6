/*
 * Adapts Facebook Audience Network banners and interstitials to the same XAdChannel contract used
 * with XAdChannelBullet. load picks a banner or interstitial by ad type and starts loading;
 * banners get an AdListener and interstitials an InterstitialAdListener, and both store the ad
 * object in bullet.ad on load, which show depends on. Events are forwarded to the bullet's
 * callbacks: display maps to opened, dismissal to closed, clicks to left-application and errors to
 * failed-to-load. Unit id and size are passed through SDK constructors, and loadAd takes no
 * request object.
 */
package app.util;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannel;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBullet;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;

import java.util.Arrays;

public class FacebookChannel extends XAdChannel {
    /**
     * Needed by the SDK constructors for banners and interstitials.
     */
    private Context context;

    public FacebookChannel(Context context) {
        this.context = context;
    }

    @Override
    public void load(final XAdChannelBullet bullet) {
        String adType = bullet.adType;
        // One ad type key selects a banner; every other value is treated as an interstitial.
        if (adType.equals(CipherUtil.encrypt(""))) {
            AdView banner = createBannerView(bullet);
            AdListener adListener = createAdListener(bullet, banner);
            banner.setAdListener(adListener);
            banner.loadAd();
        } else {
            InterstitialAd interstitialAd = newInterstitial(bullet);
            InterstitialAdListener adListener = createInterstitialListener(bullet, interstitialAd);
            interstitialAd.setAdListener(adListener);
            LogUtil.logVerbose(CipherUtil.encrypt(""));
            interstitialAd.loadAd();
        }
        LogUtil.logVerbose(CipherUtil.encrypt(""));
    }

    /**
     * adObject is the interstitial this listener belongs to and becomes bullet.ad once it loads.
     */
    private InterstitialAdListener createInterstitialListener(final XAdChannelBullet bullet, final Object adObject) {
        return new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                mainSort();
                XAdChannelBulletCallback showCallback = bullet.showCallback;
                // Display of the interstitial is reported to the show callback as opened.
                if (null != showCallback) { showCallback.onAdOpened(); }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                /**
                 * Code to be executed when the interstitial is dismissed.
                 */
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                XAdChannelBulletCallback showCallback = bullet.showCallback;
                if (null != showCallback) { showCallback.onAdClosed(); }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LogUtil.logVerbose(CipherUtil.encrypt("") + adError.getErrorCode());
                XAdChannelBulletCallback loadCallback = bullet.loadCallback;
                // Every SDK error, whenever it arrives, is routed to the load callback with the
                // SDK error code.
                if (null != loadCallback) { loadCallback.onAdFailedToLoad(adError.getErrorCode()); }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                /**
                 * Ad loaded callback
                 */
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                // Storing the ad here is what lets show find it later.
                bullet.ad = adObject;
                mainSort();
                XAdChannelBulletCallback loadCallback = bullet.loadCallback;
                if (null != loadCallback) { loadCallback.onAdLoaded(); }
            }

            @Override
            public void onAdClicked(Ad ad) {
                /**
                 * Ad clicked callback
                 */
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                XAdChannelBulletCallback showCallback = bullet.showCallback;
                // Clicks are reported as leaving the application, matching the AdMob adapter's
                // callback.
                if (null != showCallback) { showCallback.onAdLeftApplication(); }
            }

            // Impressions produce no callback for interstitials, whereas the banner listener calls
            // mainSort.
            @Override
            public void onLoggingImpression(Ad ad) {
                /**
                 * Ad impression logged callback
                 */
            }
        };
    }

    /**
     * Banner listener; it carries no display or dismiss events, so only load, error and click
     * reach the bullet's callbacks.
     */
    private AdListener createAdListener(final XAdChannelBullet bullet, final Object adObject) {
        return new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                LogUtil.logVerbose(CipherUtil.encrypt("") + adError.getErrorCode());
                XAdChannelBulletCallback loadCallback = bullet.loadCallback;
                if (null != loadCallback) { loadCallback.onAdFailedToLoad(adError.getErrorCode()); }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                /**
                 * Ad loaded callback
                 */
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                bullet.ad = adObject;
                mainSort();
                XAdChannelBulletCallback loadCallback = bullet.loadCallback;
                if (null != loadCallback) { loadCallback.onAdLoaded(); }
            }

            @Override
            public void onAdClicked(Ad ad) {
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                XAdChannelBulletCallback showCallback = bullet.showCallback;
                if (null != showCallback) { showCallback.onAdLeftApplication(); }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                /**
                 * Ad impression logged callback
                 */
                mainSort();
            }
        };
    }

    /**
     * Sorts a fixed six-element array and prints [1, 2, 3, 3, 4, 5] to standard output; several
     * listener callbacks invoke it.
     */
    public void mainSort() {
        int[] nums = {4, 5, 1, 2, 3,3};
        quickSort(nums, 0, nums.length - 1);
        System.out.println(Arrays.toString(nums));
    }

    // 返回分区点的下标
    public int partition(int[] arr, int left, int right) {
        // 默认最后一个数是基准
        int pivot = arr[right];
        // 左指针
        int indexSwap = left;
        // Values strictly below the pivot move to the front; equal values stay on the right. For
        // [4,5,1,2,3,3], the 1 and 2 move up, then the pivot swap yields [1,2,3,5,3,4] and index 2
        // is returned.
        for (int i = left; i < right; i++) {
            // 如果数字小于基准，则按照索引交换两个数
            if (arr[i] < pivot) {
                int temp = arr[indexSwap];
                arr[indexSwap] = arr[i];
                arr[i] = temp;
                // 交换完成后，移动指针
                indexSwap++;
            }
        }
        // 交换大小指针
        int temp = arr[indexSwap];
        // Places the pivot between the smaller and the remaining values, its final sorted
        // position.
        arr[indexSwap] = arr[right];
        arr[right] = temp;
        return indexSwap;
    }

    //快排
    public void quickSort(int[] data, int left, int right) {
        // 分区
        int partition = partition(data, left, right);
        // 递归排序左右
        if (partition - 1 > left) {
            quickSort(data, left, partition - 1);
        }
        if (partition + 1 < right) {
            quickSort(data, partition + 1, right);
        }
    }

    @Override
    public void show(XAdChannelBullet bullet) {
        ViewGroup viewGroup = bullet.viewGroup;
        String adType = bullet.adType;
        // One ad type key selects a banner; anything else is shown as an interstitial.
        if (adType.equals(CipherUtil.encrypt(""))) {
            AdView adView = (AdView) bullet.ad;
            if (null == adView) return;

            AdListener adListener = createAdListener(bullet, adView);
            adView.setAdListener(adListener);

            // A View can have only one parent, so the banner is detached from any earlier
            // container before addView, which would otherwise throw IllegalStateException.
            viewGroup.removeAllViews();
            if (adView.getParent() != null) {
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
            }
            viewGroup.addView(adView);
        } else {
            final InterstitialAd adInterstitial = (InterstitialAd) bullet.ad;
            if (null == adInterstitial) {
                LogUtil.logVerbose(CipherUtil.encrypt(""));
                return;
            }
            // A fresh listener is attached so events during display reach the bullet's current
            // show callback.
            InterstitialAdListener adListener = createInterstitialListener(bullet, adInterstitial);
            adInterstitial.setAdListener(adListener);
            adInterstitial.show();
        }
    }

    private AdSize toAdSize(String adSize) {
        AdSize adSizeObj = AdSize.BANNER_HEIGHT_50;;
        // Size keys are matched by hash first, then by the decoded key; unknown keys fall back to BANNER_HEIGHT_50
        int hashCode = adSize.hashCode();
        if (hashCode == -1396342996 && adSize.equals(CipherUtil.encrypt(""))) {
            adSizeObj = AdSize.BANNER_HEIGHT_50;
        } else if (hashCode == -1078030475 && adSize.equals(CipherUtil.encrypt(""))) {
            adSizeObj = AdSize.RECTANGLE_HEIGHT_250;
        } else if (hashCode == -793214366 && adSize.equals(CipherUtil.encrypt(""))) {
            // The third key also yields BANNER_HEIGHT_50, so only the second key changes the size.
            adSizeObj = AdSize.BANNER_HEIGHT_50;
        }
        return adSizeObj;
    }

    private InterstitialAd newInterstitial(final XAdChannelBullet bullet) {
        String adId = bullet.adId;
        // This SDK takes the placement id in the constructor rather than through a setter.
        InterstitialAd interstitialAd = new InterstitialAd(context, adId);
        return interstitialAd;
    }

    private AdView createBannerView(XAdChannelBullet bullet) {
        AdView banner;
        String adId = bullet.adId;
        AdSize adSize = toAdSize(bullet.adSize);
        // Unit id and size are fixed at construction; a different size requires a new view.
        banner = new AdView(context, adId, adSize);
        return banner;
    }
}
