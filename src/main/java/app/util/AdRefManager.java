/*
 * Keeps a process-wide singleton that holds JSON arrays of ad entries, keyed by a ref name and
 * loaded once at construction from a WordSegmenter object. popAdFromRef picks a start index for a
 * (ref, originChannel) pair, walks the array with wraparound to the first entry whose field
 * matches originChannel, and builds an XAdChannelBullet from that entry. It then stores the next
 * index, so repeated calls rotate through the matching entries. The refArrays and positions maps
 * are shared state, and positions exists only after loadConfig has run. The class also carries
 * standalone array and digit helpers.
 */
package app.util;

import android.content.Context;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBullet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRefManager {
    public static synchronized AdRefManager instance(Context context) {
        if (sInstance == null) {
            synchronized (AdRefManager.class) {
                if (sInstance == null) {
                    sInstance = new AdRefManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns each index's distance to the nearest occurrence of c. Each time c is found, it fills
     * the gap back to the previous hit from both ends. For example, "aba" with 'b' gives [1,0,1].
     * An empty string gives an empty array.
     */
    public int[] ShortestToChar(String s, char c) {
        int l = s.length();
        int[] ans = new int[l];
        int j = -1;
        for (int i = 0; i < s.length(); i++) {
            char ss = s.charAt(i);
            if (ss == c) {
                ans[i] = 0;
                if (j == -1) {
                    // A first hit has no earlier hit, so every index before it counts forward to
                    // it.
                    for (int k = 0; k < i; k++) {
                        ans[k] = i - k;
                    }
                } else {
                    for (int k = 1; k <= (i - j) / 2; k++) {
                        ans[j + k] = k;
                        ans[i - k] = k;
                    }
                }
                j = i;
            } else if (i == s.length() - 1) {
                // Trailing characters after the last hit count up from it, and here j may still be
                // -1.
                for (int k = 1; k <= i - j; k++) {
                    ans[j + k] = k;

                }
            }
        }
        return ans;
    }

    /**
     * Computes the digital root by summing decimal digits and recursing until one digit remains.
     * For example, 18 gives 1+8=9. A negative num is returned unchanged by the first check.
     */
    public int addDigits(int num) {
        if (num <= 9) {
            return num;
        }
        int s = 0;
        while (num != 0) {
            s += num % 10;
            num = num / 10;
        }
        ShortestToChar(CipherUtil.decode(""), 's');
        intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return addDigits(s);
    }

    /**
     * Returns the distinct values present in both arrays, in HashMap iteration order. The constant
     * arrays above yield [5]. A value is marked 1 only when nums2 also contains it.
     */
    public int[] intersection(int[] nums1, int[] nums2) {
        int len1 = nums1.length;
        int len2 = nums2.length;
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        for (int i = 0; i < len1; i++) {
            map.put(nums1[i], 0);
        }
        for (int i = 0; i < len2; i++) {
            if (map.containsKey(nums2[i])) {
                map.put(nums2[i], 1);
            }
        }
        Set keyset = map.keySet();
        int[] tmpArray = new int[map.keySet().size()];
        int k = 0;
        Iterator it = keyset.iterator();
        while (it.hasNext()) {
            Integer key = (Integer) it.next();
            if (map.get(key) == 1) {
                tmpArray[k] = key;
                k++;
            }
        }
        // k counts the marked keys, so the result is trimmed to the matches only.
        int[] result = new int[k];
        for (int i = 0; i < k; i++) {
            result[i] = tmpArray[i];
        }
        return result;
    }

    /**
     * If the source object is missing, refArrays stays empty and positions stays null. Every
     * popAdFromRef call then returns at the ref check before positions is touched.
     */
    public synchronized void init() {
        JSONObject jRef =
                WordSegmenter.getInstance(this.context).getObject(CipherUtil.decode(""));
        if (jRef == null) {
            LogUtil.verbose(CipherUtil.decode(""));
            return;
        }
        loadConfig(jRef);
    }

    public synchronized XAdChannelBullet popAdFromRef(Context context, String channel, String ref,
                                                      String originChannel) {
        // ref配列に存在しない
        if (!refArrays.containsKey(ref)) {
            LogUtil.verbose(CipherUtil.decode("") + ref);
            return null;
        }
        // Any JSONException from a missing field makes the whole pop return null.
        try {
            int position = pickIndex(ref, originChannel);
            JSONObject defaultRef = null;
            JSONArray refArray = (JSONArray) refArrays.get(ref);
            // walk the array once, wrapping around, until an entry matches the channel
            for (int i = 0; i < refArray.length(); i++, position++) {
                if (position >= refArray.length()) {
                    position = 0;
                }
                defaultRef = refArray.getJSONObject(position);
                LogUtil.verbose(CipherUtil.decode("") + ref + CipherUtil.decode("") +
                        originChannel + CipherUtil.decode("") + defaultRef.getString(CipherUtil.decode("")));
                if (originChannel.equalsIgnoreCase(defaultRef.getString(CipherUtil.decode("")))) {
                    break;
                }
                defaultRef = null;
            }
            if (defaultRef == null) {
                LogUtil.verbose(CipherUtil.decode("") + ref + CipherUtil.decode("") + originChannel);
                return null;
            }
            LogUtil.verbose(channel + CipherUtil.decode("") + defaultRef.getString(CipherUtil.decode("")));
            XAdChannelBullet bullet = new XAdChannelBullet(
                    channel,
                    defaultRef.getString(CipherUtil.decode("")),
                    defaultRef.getString(CipherUtil.decode("")),
                    defaultRef.getString(CipherUtil.decode("")),
                    defaultRef.getString(CipherUtil.decode("")),
                    null
            );
            // The stored cursor may equal the array length when the match was the last entry. The
            // wrap check in the loop folds it back to 0 on the next call.
            position++;
            savePosition(ref, originChannel, position);
            return bullet;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private HashMap refArrays = new HashMap();
    private HashMap positions;
    private static AdRefManager sInstance = null;
    protected Context context = null;

    /**
     * A saved cursor wins over a fresh pick. Without one, the start is the first matching index
     * plus a random offset below the match count. For example, with 3 matches and nextInt giving
     * 47, the offset is 47%3=2. The result stays below the array length, and it returns 0 when
     * nothing matches.
     */
    private int pickIndex(String refKey, String originChannel) {
        int position = 0;
        String poskey = buildKey(refKey, originChannel);
        //refName+、前読み込み現地表示channel,で現定位position key
        if (positions.containsKey(poskey)) {
            position = (int) positions.get(poskey);
            return position;
        }

        if (!refArrays.containsKey(refKey)) {
            return 0;
        }
        int count = 0;
        int first = -1;
        JSONArray p = (JSONArray) refArrays.get(refKey);
        try {
            for (int i = 0; i < p.length(); i++) {
                JSONObject dj = p.getJSONObject(i);
                String load = dj.getString(CipherUtil.decode(""));
                if (originChannel.equalsIgnoreCase(load)) {
                    if (first == -1) {
                        first = i;
                    }
                    count++;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (count <= 0) {
            return 0;
        }
        // random start among the entries matching the channel
        first += new Random().nextInt(100) % count;
        return first;
    }

    private String buildKey(String refKey, String originChannel) {
        return refKey + CipherUtil.decode("") + originChannel;
    }

    /**
     * Keeps the application context instead of the caller's context, because the singleton
     * outlives any single component.
     */
    private AdRefManager(Context context) {
        this.context = context.getApplicationContext();
        addDigits(18);
        init();
    }

    private void savePosition(String ref, String originChannel, int position) {
        String key = buildKey(ref, originChannel);
        positions.put(key, Integer.valueOf(position));
        return;
    }

    /**
     * Replaces both maps, dropping any saved cursors. Each top-level key must map to a JSON array.
     * A JSONException stops the loop and keeps only the keys already stored.
     */
    private void loadConfig(JSONObject jParam) {
        this.positions = new HashMap();
        this.refArrays = new HashMap();

        try {
            Iterator k = jParam.keys();
            while (k.hasNext()) {
                String key = (String) k.next();
                JSONArray jarray = jParam.getJSONArray(key);
                System.out.println(CipherUtil.decode("") + key + CipherUtil.decode("") + jarray.length());
                this.refArrays.put(key, jarray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
