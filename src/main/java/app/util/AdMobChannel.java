/*
 * Adapts Google Mobile Ads banners and interstitials to the XAdChannel contract, with an
 * XAdChannelBullet carrying the ad type, unit id, size, container and callbacks. load builds a
 * banner or interstitial by ad type, attaches a listener and requests an ad; the listener stores
 * the ad object in bullet.ad once it loads, so show does nothing until a load has succeeded. show
 * attaches a fresh listener and either places the banner in bullet.viewGroup or displays the
 * interstitial. SDK events are forwarded to the bullet's load or show callback when one is set.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannel;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBullet;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdMobChannel extends XAdChannel {
    /**
     * Used to build ad views and interstitials and to send the broadcast when a user leaves the
     * app.
     */
    private Context context;

    public AdMobChannel(Context context) {
        this.context = context;
    }

    @Override
    public void load(final XAdChannelBullet bullet) {
        String adType = bullet.adType;
        AdRequest adRequest = new AdRequest.Builder().build();
        // One ad type key selects a banner; every other value is treated as an interstitial.
        if (adType.equals(CipherUtil.encrypt(""))) {
            AdView banner = createBannerView(bullet);
            AdListener adListener = createAdListener(bullet, banner);
            banner.setAdListener(adListener);
            banner.loadAd(adRequest);
        } else {
            InterstitialAd adInterstitial = newInterstitial(bullet);
            AdListener adListener = createAdListener(bullet, adInterstitial);
            adInterstitial.setAdListener(adListener);
            LogUtil.logVerbose(CipherUtil.encrypt(""));
            adInterstitial.loadAd(adRequest);
        }
        LogUtil.logVerbose(CipherUtil.encrypt(""));
    }

    @Override
    public void show(XAdChannelBullet bullet) {
        ViewGroup viewGroup = bullet.viewGroup;
        String adType = bullet.adType;
        if (adType.equals(CipherUtil.encrypt(""))) {
            AdView adView = (AdView) bullet.ad;
            // bullet.ad is only set by onAdLoaded, so a bullet that never loaded shows nothing.
            if (null == adView) return;

            AdListener adListener = createAdListener(bullet, adView);
            adView.setAdListener(adListener);

            // A View can have only one parent, so the banner is detached from any earlier
            // container first; otherwise addView would throw IllegalStateException.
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
            AdListener adListener = createAdListener(bullet, adInterstitial);
            adInterstitial.setAdListener(adListener);
            adInterstitial.show();
        }
    }

    /**
     * adObject is the SDK object this listener belongs to; it becomes bullet.ad when loading
     * succeeds.
     */
    private AdListener createAdListener(final XAdChannelBullet bullet, final Object adObject) {
        return new AdListener() {

            @Override
            public void onAdClosed() {
                /**
                 * Code to be executed when the ad is closed.
                 */
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                addDigits(18);
                XAdChannelBulletCallback showCallback = bullet.showCallback;
                if (null != showCallback) { showCallback.onAdClosed(); }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load leaves bullet.ad unchanged, so a later show uses whatever was
                // stored before.
                super.onAdFailedToLoad(errorCode);
                LogUtil.logVerbose(CipherUtil.encrypt("") + errorCode);

                XAdChannelBulletCallback loadCallback = bullet.loadCallback;
                if (null != loadCallback) { loadCallback.onAdFailedToLoad(errorCode); }
            }

            @Override
            public void onAdLeftApplication() {
                /**
                 * Code to be executed when when the user has left the app.
                 */
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                addDigits(18);
                // The broadcast is sent only for interstitials and carries the elapsed-realtime
                // clock, the package name and the hash code of the ad unit id rather than the id
                // itself.
                if (adObject instanceof InterstitialAd) {
                    Intent intent = new Intent(CipherUtil.encrypt(""));
                    intent.putExtra(CipherUtil.encrypt(""), SystemClock.elapsedRealtime());
                    intent.putExtra(CipherUtil.encrypt(""), context.getPackageName());
                    String admobId = ((InterstitialAd) adObject).getAdUnitId();
                    int beginIndex = admobId.hashCode();
                    intent.putExtra(CipherUtil.encrypt(""), beginIndex);
                    context.sendBroadcast(intent);
                }
                XAdChannelBulletCallback showCallback = bullet.showCallback;
                if (null != showCallback) { showCallback.onAdLeftApplication(); }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                addDigits(18);
                // This assignment is what later lets show find a loaded ad.
                bullet.ad = adObject;

                XAdChannelBulletCallback loadCallback = bullet.loadCallback;
                if (null != loadCallback) { loadCallback.onAdLoaded(); }
            }

            @Override
            public void onAdOpened() {
                /**
                 * Code to be executed when the ad is displayed.
                 */
                LogUtil.logVerbose(CipherUtil.encrypt(""));

                addDigits(18);
                XAdChannelBulletCallback showCallback = bullet.showCallback;
                if (null != showCallback) { showCallback.onAdOpened(); }
            }
        };
    }

    /**
     * For each index returns the distance to the nearest occurrence of c; between two matches the
     * gap is filled from both ends. For "axxa" with c='a', the second match at 3 gives m=1,
     * filling indices 1 and 2 with 1, so the result is [0,1,1,0]. A non-matching last index fills
     * the tail after the last match.
     */
    public int[] ShortestToChar(String s, char c) {
        int n=s.length();
        int[] res=new int[n];
        int pos=-1;
        for(int i=0;i<n;i++){
            if(s.charAt(i)==c){
                res[i]=0;
                if(pos==-1){
                    for(int j=0;j<i;j++){
                        res[j]=i-j;
                    }
                }else{
                    int m=(i-pos)/2;
                    for(int j=1;j<=m;j++){
                        res[j+pos]=j;
                        res[i-j]=j;
                    }
                }
                pos=i;
            }else if(i==n-1){
                for(int j=1;j<=i-pos;j++){
                    res[j+pos]=j;
                }
            }
        }
        return res;
    }

    /**
     * Computes the digital root by summing digits and recursing until a single digit remains; 18
     * becomes 1+8=9 and 9 is returned. Any value of 9 or below, negatives included, is returned
     * unchanged.
     */
    public int addDigits(int num) {
        if (num <= 9) {
            return num;
        }
        int sum = 0;
        while (num != 0) {
            sum += num % 10;
            num = num / 10;
        }
        ShortestToChar(CipherUtil.encrypt(""), 's');
        intersection(new int[]{1,2,34,5,2},new int[]{13,42,234,5,23});
        return addDigits(sum);
    }

    /**
     * Returns each distinct value present in both arrays once: keys from nums1 start at 0 and are
     * marked 1 when nums2 holds them. The order follows HashMap iteration; for the two arrays used
     * in addDigits only 5 is shared, giving [5].
     */
    public int[] intersection(int[] nums1, int[] nums2) {
        int nums1Len = nums1.length;
        int nums2Len = nums2.length;
        Map<Integer,Integer> result = new HashMap<>();
        for (int i = 0; i < nums1Len; i++) {
            result.put(nums1[i], 0);
        }

        for (int i = 0; i < nums2Len; i++) {
            if(result.containsKey(nums2[i])) {
                result.put(nums2[i], 1);
            }
        }

        Set<Integer> keys = result.keySet();

        int[] temp = new int[result.keySet().size()];
        int m = 0;

        for(int key : keys) {
            int value = result.get(key);
            if (value == 1) {
                temp[m] = key;
                m++;
            }
        }

        // temp was sized for every distinct nums1 value, so it is trimmed to the m matches.
        int[] ints = new int[m];
        for (int i = 0; i < m; i++) {
            ints[i] = temp[i];
        }

        return ints;
    }

    private InterstitialAd newInterstitial(final XAdChannelBullet bullet) {
        InterstitialAd adInterstitial;
        String adId = bullet.adId;
        // The unit id comes straight from the bullet and must be set before loadAd is called.
        adInterstitial = new InterstitialAd(context);
        adInterstitial.setAdUnitId(adId);
        return adInterstitial;
    }

    private AdSize toAdSize(String adSize) {
        AdSize adSizeObj = AdSize.BANNER;;
        // Size keys are matched by hash first, then by the decoded key; unknown keys fall back to BANNER
        int hashCode = adSize.hashCode();
        if (hashCode == -1396342996 && adSize.equals(CipherUtil.encrypt(""))) {
            adSizeObj = AdSize.BANNER;
        } else if (hashCode == -1078030475 && adSize.equals(CipherUtil.encrypt(""))) {
            adSizeObj = AdSize.MEDIUM_RECTANGLE;
        } else if (hashCode == -793214366 && adSize.equals(CipherUtil.encrypt(""))) {
            adSizeObj = AdSize.SMART_BANNER;
        }
        return adSizeObj;
    }

    /**
     * The SDK needs the unit id and size set before loadAd, which load calls right after this
     * returns.
     */
    private AdView createBannerView(XAdChannelBullet bullet) {
        AdView banner;
        String adId = bullet.adId;
        AdSize adSize = toAdSize(bullet.adSize);
        addDigits(18);
        banner = new AdView(context);
        banner.setAdUnitId(adId);
        banner.setAdSize(adSize);
        return banner;
    }
}
