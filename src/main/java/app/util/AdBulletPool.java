/*
 * Holds at most one ad bullet per placement key in a map shared by every caller. add replaces any
 * bullet already stored for that key, get reads without removing, and pop removes and returns the
 * bullet. All access is synchronized on the pool.
 */
package app.util;

import android.content.Context;

import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBullet;

import java.util.HashMap;
import java.util.Map;

/** The ad requests under way or loaded, one per placement. */
public class AdBulletPool {
    private static AdBulletPool sInstance;
    private final Map<String, XAdChannelBullet> bullets = new HashMap<>();

    /**
     * The context argument is not used; the first call creates the single pool.
     */
    public static synchronized AdBulletPool instance(Context context) {
        if (sInstance == null) {
            sInstance = new AdBulletPool();
        }
        return sInstance;
    }

    public synchronized boolean exist(String placement) {
        return bullets.containsKey(placement);
    }

    public synchronized XAdChannelBullet get(String placement) {
        return bullets.get(placement);
    }

    /**
     * Returns null when no bullet is stored for the placement, and leaves the key absent
     * afterwards.
     */
    public synchronized XAdChannelBullet pop(String placement) {
        return bullets.remove(placement);
    }

    public synchronized void add(String placement, XAdChannelBullet bullet) {
        bullets.put(placement, bullet);
    }

    public synchronized void delete(String placement) {
        bullets.remove(placement);
    }
}
