/*
 * Process-wide singleton over one private SharedPreferences file, exposing typed string, int, long
 * and boolean get and save calls. The preferences object sits in a static field set by the private
 * constructor, so getInstance must run before any other method. Several writes also run the
 * happy-number routine, which repeats the prime counting and digit-square logic through the
 * class's own methods.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PrefsStore {
    private static PrefsStore instance;
    private static SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences(CipherUtil.encrypt(""), Context.MODE_PRIVATE);
        isHappy(10);
    }

    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so no activity is held by this singleton; later
            // calls ignore their context argument.
            instance = new PrefsStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveString(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk asynchronously, so a
        // following get sees the new value.
        prefs.edit().putString(key, value).apply();
        isHappy(10);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        isHappy(10);
    }

    /**
     * Counts primes below n by trial division against the primes found so far; n = 10 gives 4.
     */
    public int countPrimes(int n) {
        int num = n - 1;
        List<Integer> primes = new ArrayList<Integer>();

        if (num <= 1) {
            return 0;
        }
        if (num == 2) {
            return 1;
        }
        if (num == 3) {
            return 2;
        }
        primes.add(2);
        primes.add(3);
        for (int i = 4; i <= num; i++) {
            boolean isPrime = true;
            for (int p : primes) {
                if (i % p == 0) {
                    isPrime = false;
                    break;
                }
            }
            if (isPrime) {
                primes.add(i);
            }
        }
        return primes.size();
    }

    public int digitSquareSum(int n) {
        countPrimes(n);

        int sum = 0;
        while (n > 0) {
            int digit = n % 10;
            sum += digit * digit;
            n /= 10;
        }
        return sum;
    }

    /**
     * Stops with true on reaching 1, or false when a value repeats; 10 maps straight to 1, giving
     * true.
     */
    public boolean isHappy(int n) {
        Set<Integer> seen = new HashSet<>();
        while (!seen.contains(n)) {
            seen.add(n);
            n = digitSquareSum(n);
            if (n == 1) {
                return true;
            }
        }
        return false;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void saveLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        isHappy(10);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

}
