/*
 * Loads and shows ads per placement through channel objects from XRProxyChannelMgr, with
 * AdBulletPool as the state shared between steps. load builds a bullet for a placement, stores it
 * in the pool and starts the channel's load. When a load fails, loadRetry tries the next channel
 * from the config's default list until none is left. showSync shows only an already loaded bullet.
 * showASync takes the bullet out of the pool and shows it now or as soon as it loads. Both show
 * calls return quietly when the pool has no bullet for the placement, so a load must come first.
 */
package app.util;

import android.content.Context;
import android.view.ViewGroup;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannel;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBullet;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;
import com.ralvovan.workout.abs.buttock.xifs.XRProxyChannelMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class AdLoader {

    // 広告の読み込みに使う（２）
    public static synchronized AdLoader instance(Context context) {
        // Only the context of the first call is stored; contexts passed to later calls are
        // ignored.
        if (sInstance == null) {
            synchronized (AdLoader.class) {
                if (sInstance == null) {
                    sInstance = new AdLoader(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds every upper and lower case variant by recursion, branching twice at each non-digit
     * character. For "a1" it returns "a1" and "A1". A symbol such as "-" also branches, so it
     * yields two equal strings.
     */
    public List<String> letterCasePermutation(String S) {
        List<String> ans = new ArrayList<String>();
        permuteCase(S.toCharArray(), ans, new char[S.length()], 0);
        return ans;
    }

    /**
     * out is a shared scratch buffer. Each level writes only position i before descending, so a
     * whole string is copied once i reaches the end.
     */
    private void permuteCase(char[] s, List<String> ans, char[] out, int i) {

        if (i == s.length) {
            ans.add(new String(out));
            return;
        }
        if (Character.isDigit(s[i])) {
            out[i] = s[i];
            permuteCase(s, ans, out, i + 1);
        } else {
            out[i] = Character.toLowerCase(s[i]);
            permuteCase(s, ans, out, i + 1);

            out[i] = Character.toUpperCase(s[i]);
            permuteCase(s, ans, out, i + 1);
        }
    }


    /**
     * Produces the same variants by counting through bitmasks: bit j of i set means the j-th
     * letter is uppercase. For "a1b" the order is a1b, A1b, a1B, A1B. Only characters for which
     * isLetter holds vary, so symbols are copied once. With 31 or more letters, 1 << n26Count
     * overflows int.
     */
    public List<String> letterCasePermutation2(String S) {
        List<String> ans = new ArrayList<String>();
        char[] s = S.toCharArray();
        char[] out = new char[s.length];
        List<Integer> pos = new ArrayList<Integer>();

        int n26Count = 0;
        for (int i = 0; i < s.length; i++) {
            char c = s[i];
            if (Character.isLetter(c)) {
                n26Count++;
                pos.add(i);
            } else {
                out[i] = c;
            }
        }

        for (int i = 0; i < (1 << n26Count); i++) {
            for (int j = 0; j < n26Count; j++) {
                int position = pos.get(j);
                if ((i & (1 << j)) > 0) {
                    out[position] = Character.toUpperCase(s[position]);
                } else {
                    out[position] = Character.toLowerCase(s[position]);
                }
            }
            ans.add(new String(out));
        }

        return ans;
    }

    /**
     * channel is the placement key. When the config has no ref name for it, createBullet gives
     * null, nothing is loaded and the callback is never called. originalChannel is recorded so
     * later fallbacks are chosen relative to the first channel tried.
     */
    public synchronized void load(final String channel, final XAdChannelBulletCallback callback,
                                  String originChannel) {
        final XAdChannelBullet bullet = createBullet(context, channel, originChannel);
        if (bullet == null) {
            LogUtil.verbose(channel + " " + originChannel + CipherUtil.decode(""));
            return;
        }
        bullet.originalChannel = originChannel;
        startLoad(channel, callback, bullet);
    }

    protected Context context = null;

    /**
     * Starts a new bullet for the fallback channel currentChannel under the same placement key. It
     * inherits the failed bullet's originalChannel, so findFallbackChannel keeps skipping relative
     * to the first channel.
     */
    public synchronized void loadRetry(final String channel,
                                       final XAdChannelBulletCallback callback,
                                       String currentChannel, XAdChannelBullet lastBullet) {
        final XAdChannelBullet bullet = createBullet(context, channel, currentChannel);
        if (bullet == null) {
            LogUtil.verbose(channel + " " + currentChannel + CipherUtil.decode(""));
            return;
        }
        bullet.originalChannel = lastBullet.originalChannel;
        startLoad(channel, callback, bullet);

        // A show parked on the failed bullet is reissued through showASync with its show callback
        // and view group. startLoad has already put the new bullet in the pool, so showASync finds
        // it and parks the show again until the retry loads.
        if (lastBullet != null && lastBullet.showASyncCallback != null) {
            showASync(channel, lastBullet.showCallback, lastBullet.viewGroup);
        }
    }

    /**
     * Counts the numbers from 1 to N that stay valid and change when each digit is rotated. A 3, 4
     * or 7 breaks the loop, and at least one of 2, 5, 6 or 9 is required; numbers made only of 0,
     * 1 and 8 do not count. For N = 10 the answer is 4 (2, 5, 6, 9).
     */
    public int rotatedDigits(int N) {
        int ans = 0;
        for (int i = 1; i <= N; i++) {
            int n = i;
            boolean containIs = false;
            while (n > 0) {

                int v = n % 10;
                if (v == 3 || v == 4 || v == 7) {
                    break;
                } else if (v == 6 || v == 9 || v == 2 || v == 5) {
                    containIs = true;
                }
                n = n / 10;
            }

            // n is 0 only when every digit was read without hitting the break.
            if (n == 0 && containIs) {
                ans++;
            }
            // 1、仅仅包含1,8,0
            // 2、包含3,4,7的, 2,5,6,9
        }

        letterCasePermutation(String.valueOf(N));
        letterCasePermutation2(String.valueOf(N));
        return ans;
    }


    /**
     * Pops the bullet, so a later show call for the same placement finds nothing until it is
     * loaded again. The popped bullet still holds the loadCallback that startLoad set, which is
     * what fires a parked show.
     */
    public synchronized void showASync(final String channel,
                                       final XAdChannelBulletCallback callback,
                                       ViewGroup viewGroup) {
        if (!AdBulletPool.instance(context).exist(channel)) {
            LogUtil.verbose(channel + CipherUtil.decode(""));
            return;
        }

        // 异步调用参数复制
        final XAdChannelBullet bullet = AdBulletPool.instance(context).pop(channel);
        if (bullet == null) {
            LogUtil.verbose(channel + CipherUtil.decode(""));
            return;
        }
        // The channel receives the view group on the bullet when it shows the ad.
        bullet.viewGroup = viewGroup;
        // 正式调用
        final XAdChannel adChannel = getChannel(context, bullet.channel);
        if (adChannel == null) {
            LogUtil.verbose(channel + " " + bullet.channel + CipherUtil.decode(""));
            return;
        }
        // Wraps the caller's callback so that callback may be null; only the open, close and
        // left-application events are forwarded.
        bullet.showCallback = new XAdChannelBulletCallback() {
            @Override
            public void onAdOpened() {
                if (callback != null)
                    callback.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                if (callback != null)
                    callback.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                if (callback != null)
                    callback.onAdLeftApplication();
            }
        };
        // ロール済
        if (bullet.isLoad) {
            // Already loaded, so the ad is shown immediately.
            LogUtil.verbose(channel + CipherUtil.decode(""));
            adChannel.show(bullet);
        }
        // ロードのみ実行していなく、ロール開始
        else {
            // Not loaded yet, so the show is parked in showASyncCallback. startLoad's onAdLoaded
            // runs it, and loadRetry carries it to the fallback bullet if this load fails.
            LogUtil.verbose(channel + CipherUtil.decode(""));
            bullet.showASyncCallback = new XAdChannelBulletCallback() {
                @Override
                public void onAdLoaded() {
                    LogUtil.verbose(channel + CipherUtil.decode(""));
                    adChannel.show(bullet);
                }
            };
        }
    }


    /**
     * Checks with get before popping, so a bullet that is still loading stays in the pool. Only a
     * loaded bullet is removed and shown. When nothing is shown, no callback fires.
     */
    public synchronized void showSync(String channel, final XAdChannelBulletCallback callback) {
        if (!AdBulletPool.instance(context).exist(channel)) {
            return;
        }

        final XAdChannelBullet bullet = AdBulletPool.instance(context).get(channel);
        if (bullet == null || !bullet.isLoad) {
            return;
        }
        XAdChannelBullet pop = AdBulletPool.instance(context).pop(channel);
        final XAdChannel adChannel = getChannel(context, pop.channel);
        if (adChannel == null) {
            return;
        }
        pop.showCallback = new XAdChannelBulletCallback() {
            @Override
            public void onAdOpened() {
                if (callback != null)
                    callback.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                if (callback != null)
                    callback.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                if (callback != null)
                    callback.onAdLeftApplication();
            }
        };
        adChannel.show(pop);
    }

    private static AdLoader sInstance = null;

    private AdLoader(Context context) {
        this.context = context;
    }

    /**
     * Picks the next channel from WordSegmenter's default array. It returns "" when there is none,
     * which startLoad treats as the end of the fallback chain.
     */
    private String findFallbackChannel(String currentChannel, String originChannel) {
        WordSegmenter wordsegManager = WordSegmenter.getInstance(this.context);
        String nextChannel = "";
        // The fallback search runs only for these three combinations of originChannel and the
        // WordSegmenter state; otherwise the result stays "".
        if ((originChannel.equals(CipherUtil.decode("")) && wordsegManager
                .isDefaultEmpty())
                || originChannel.equals(CipherUtil.decode("")) && wordsegManager.isUnset()
                || originChannel.equals(CipherUtil.decode("")) && wordsegManager.isBlank()) {
            boolean currentChannelOkay =
                    currentChannel.equalsIgnoreCase(originChannel);

            JSONArray arrayDefault = wordsegManager.getArrayDefault();
            if (arrayDefault != null && arrayDefault.length() != 0) {
                int n = 0;
                for (int i = 0; i < arrayDefault.length(); i++) {
                    String ch = arrayDefault.optString(i);
                    if (ch == null)
                        continue;
                    if (ch.equalsIgnoreCase(originChannel))
                        continue;
                    if (!XRProxyChannelMgr.hasChannel(ch))
                        continue;
                    // When the current channel is not the origin, entries up to and including the
                    // current one are skipped. For [A,B,C] with origin A and current B, A is
                    // skipped as the origin, B sets n and is skipped, and C is returned. If the
                    // current channel is the origin A, B is returned. If the current channel is
                    // not in the list, every entry is skipped and "" results.
                    if (!currentChannelOkay && n == 0) {
                        if (ch.equalsIgnoreCase(currentChannel))
                            n = 1;
                        continue;
                    }

                    nextChannel = ch;
                    if (nextChannel != null)
                        break;
                }
            }
        }

        return nextChannel;
    }

    /**
     * The load callback is set and the bullet stored in the pool before the channel starts
     * loading, so callbacks and show calls during the load find it.
     */
    private void startLoad(final String channel, final XAdChannelBulletCallback callback,
                           final XAdChannelBullet bullet) {
        bullet.loadCallback = new XAdChannelBulletCallback() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The failed bullet is removed first so loadRetry can store the new one under the
                // same placement. Error codes 2 and 1000 end the chain at once, even when a
                // fallback exists.
                LogUtil.verbose(channel + CipherUtil.decode("") + errorCode);
                AdBulletPool.instance(context).delete(channel);
                String nextChannel = findFallbackChannel(bullet.channel, bullet.originalChannel);
                if (nextChannel.equals("") ||
                        errorCode == 2 || errorCode == 1000) {
                    if (callback != null)
                        callback.onAdFailedToLoad(errorCode);
                } else {
                    loadRetry(channel, callback, nextChannel, bullet);
                }
            }

            @Override
            public void onAdLoaded() {
                LogUtil.verbose(channel + CipherUtil.decode(""));
                // isLoad is set before the parked show runs. The parked show fires before the
                // caller's onAdLoaded.
                bullet.isLoad = true;
                if (bullet.showASyncCallback != null) {
                    LogUtil.verbose(channel + CipherUtil.decode(""));
                    bullet.showASyncCallback.onAdLoaded();
                }
                LogUtil.verbose(channel + CipherUtil.decode("") + callback);
                if (callback != null) {
                    LogUtil.verbose(channel + CipherUtil.decode(""));
                    callback.onAdLoaded();
                }
            }
        };
        // プールに追加
        AdBulletPool.instance(context).add(channel, bullet);
        // 正式調用
        XAdChannel adChannel = getChannel(context, bullet.channel);
        // For an unknown channel name, the bullet stays in the pool unloaded and no callback
        // fires. showSync then skips it, and showASync parks a show on it.
        if (adChannel == null) {
            LogUtil.verbose(channel + " " + bullet.channel + CipherUtil.decode(""));
            return;
        }
        adChannel.load(bullet);
        // The timestamp is taken after load returns, not before it.
        bullet.startLoadTimeStamp = System.currentTimeMillis();
    }

    private XAdChannel getChannel(Context context, String channel) {
        return XRProxyChannelMgr.getChannel(context, channel);
    }

    /**
     * pageName is the placement key. The ref name comes from a config key built around it, and a
     * missing or empty value gives null. AdRefManager builds the bullet for currentChannel.
     */
    private XAdChannelBullet createBullet(Context context, String pageName, String currentChannel) {
        // ref配置 ref name
        final WordSegmenter wm = WordSegmenter.getInstance(context);
        String refName = wm.getString(CipherUtil.decode("") + pageName
                + CipherUtil.decode(""));
        if (refName == null || refName.equals("")) {
            LogUtil.verbose(CipherUtil.decode("") + pageName);
            return null;
        }
        // new ref 呼び出し
        return AdRefManager.instance(context).popAdFromRef(context, pageName, refName,
                currentChannel);
    }

    /**
     * Draws 0 to 99 and compares it with the cumulative thresholds y, y+m and y+m+w. With y=30,
     * m=20 and w=10, the draws 0–30 give the first channel (31 values), 31–50 the second, 51–60
     * the third and 61–99 the last.
     */
    private String pickChannel(Context context){
        String ch;
        WordSegmenter manager = WordSegmenter.getInstance(context);
        Long y = manager.getCountYearly();
        Long m = manager.getCountHourly();
        Long w = manager.getCountDaily();
        Random random = new Random();
        long nextInt = random.nextInt(100);
        if (nextInt <= y)
            ch = CipherUtil.decode("");
        else if (nextInt > y && nextInt <= y + m)
            ch = CipherUtil.decode("");
        else if (nextInt > y + m && nextInt <= y + m + w)
            ch = CipherUtil.decode("");
        else
            ch = CipherUtil.decode("");
        return ch;
    }

}
