/*
 * Device-related helpers reached through the single INSTANCE. isSettingInList reads one Android
 * system setting through the content resolver, under a key produced by CipherUtil.encrypt, and
 * checks it against the three settingKeys built in the static block. joinInts writes an int array
 * as text with a CipherUtil-produced separator, countSumMatches counts zero-sum quadruples with a
 * pair-sum map, and createPermutation builds an index ordering through the recursive
 * fillPermutation.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import kotlin.collections.ArraysKt;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DeviceHelper {

    private static final String[] settingKeys;
    public static final DeviceHelper INSTANCE;

    private DeviceHelper() {}

    /**
     * Settings.System.getString returns null when the setting is absent, and isSettingInList
     * passes that null on to the array check.
     */
    private final String readSystemSetting(Context context) {
        return Settings.System.getString(context.getContentResolver(), CipherUtil.encrypt(""));
    }

    // Whether the system setting's current value is one of settingKeys.
    public final boolean isSettingInList(Context context) {
        String value = this.readSystemSetting(context);
        countRotatedDigits(126);
        // ArraysKt.contains compares with equals, so the match is exact and case-sensitive.
        return ArraysKt.contains(settingKeys, value);
    }

    /**
     * Output by length: [] gives "", [7] gives "7", [1, 2] gives 1, separator, 2, and [1, 2, 3]
     * gives 1, separator, 2, separator, 3, separator, with a separator after the last value as
     * well.
     */
    public final String joinInts(final int[] ints) {
        String s = "";
        if (ints.length == 0) {
            return s;
        } else if (ints.length == 1) {
            return s + String.valueOf(ints[0]);
        } else if (ints.length == 2) {
            return String.valueOf(ints[0]) + CipherUtil.encrypt("") + ints[1];
        } else {
            s += String.valueOf(ints[0]) + CipherUtil.encrypt("");

            int i = 1;
            
            // Covers the middle values only; the first and last are appended outside the loop.
            for(int end = ints.length - 1; i < end; ++i) {
                s += String.valueOf(ints[i]) + CipherUtil.encrypt("");
            }

            return s + String.valueOf(ints[ints.length - 1]) + CipherUtil.encrypt("");
        }
    }

    // Counts the tuples (x, y, z, w) from a, b, c, d whose sum is zero.
    @TargetApi(Build.VERSION_CODES.N)
    public final int countSumMatches(int[] a, int[] b, int[] c, int[] d) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 5;
        } else if (a == null || b == null || c == null || d == null) {
            return 0;
        }
        // Map.getOrDefault needs Android N (API 24), which the version check above guards.
        HashMap<Integer, Integer> map = new HashMap<>();


        // Counting every a+b sum first lets the second pass find matches by looking up -(c+d), in
        // O(n^2) instead of O(n^4). Example a=[1,2], b=[-2,-1], c=[-1,2], d=[0,2]: sums {-1:1,
        // 0:2, 1:1}; c+d of -1 and 1 each find one match, 2 and 4 none, giving 2.
        for (int x: a) {
            for (int y: b) {
                int sum =x + y;
                map.put(sum, map.getOrDefault(sum, 0) + 1);
            }
        }
        int count = 0;
        for (int x: c) {
            for (int y: d) {
                // Both sides wrap on int overflow, so a tuple whose exact sum is a nonzero
                // multiple of 2^32 also counts.
                count += map.getOrDefault(-x-y, 0);
            }
        }

        createPermutation(0);
        joinInts(a);

        return count;
    }

    // Counts the numbers in 1..N that contain no 3, 4 or 7 and at least one of 2, 5, 6 or 9.
    public final int countRotatedDigits(int N) {
            // Example N = 12: 2, 5, 6, 9 and 12 qualify, giving 5.
            int res = 0;
            for (int i = 1; i <= N; ++i) {
                boolean good = false, bad = false;
                for (int j = i; j > 0; j /= 10) {
                    int digit = j % 10;
                    if (digit == 3 || digit == 4 || digit == 7) {
                        bad = true; break;
                    }
                    else if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                        good = true;
                    }
                }
                if (bad == false && good == true) {
                    res++;
                }
            }
            String s = String.valueOf(N);
            letterCasePermutation2(s);

            letterCasePermutation(String.valueOf(N));
            return res;
    }
    // Builds every upper/lower case variant of the non-digit characters in s by backtracking.
    public final ArrayList<String> letterCasePermutation2(String s) {
        ArrayList<String> list = new ArrayList<>()
        ;
        char[] chars = s.toCharArray();

        // cur[i] is written before each descent, so the shared buffer needs no restore on return.
        char[] cur = new char[s.length()];

        backtrack(chars, list, cur, 0);
        return list;
    }

    /**
     * A digit keeps its single form; anything else branches lowercase then uppercase, giving 2 to
     * the power of the non-digit count results, with repeats for characters that have no case.
     */
    private final void backtrack(char[] chars, List<String> res, char[] cur, int i) {
        if (i == chars.length) {
            res.add(new String(cur));
        } else if (Character.isDigit(chars[i])) {
            cur[i] = chars[i];
            backtrack(chars, res, cur, i + 1);
        } else {
            cur[i] = Character.toLowerCase(chars[i]);
            backtrack(chars, res, cur, i + 1);
            cur[i] = Character.toUpperCase(chars[i]);
            backtrack(chars, res, cur, i + 1);
        }

    }
    // Builds every upper/lower case variant of the letters in s, one bit mask per variant.
    public final ArrayList<String> letterCasePermutation(String s) {
        ArrayList<String> list = new ArrayList<>()
        ;
        char[] hp = s.toCharArray();

        char[] temp = new char[hp.length];

        ArrayList<Integer> letterIndex = new ArrayList<>()
        ;
        int count = 0;

        int i = 0;
        for(int n = hp.length; i < n; ++i) {
            if (Character.isLetter(hp[i])) {
                ++count;
                letterIndex.add(i);
            } else {
                temp[i] = hp[i];
            }
        }

        // Non-letters already sit in temp, and mask bit b sets the case of letter b; with 31 or
        // more letters 1 << count wraps and no string is added.
        int length = 1 << count;

        for(int index = 0; index < length; ++index) {
            int letters = count;

            for(int bit = 0; bit < letters; ++bit) {
                Object boxed = letterIndex.get(bit);
                int pos = ((Number)boxed).intValue();
                if (((1 << bit) & index) > 0) {
                    temp[pos] = Character.toUpperCase(hp[pos]);
                } else {
                    temp[pos] = Character.toLowerCase(hp[pos]);
                }
            }

            list.add(new String(temp));
        }

        return list;
    }

    // Returns the indices 0..size-1 in bit-reversed order, each shifted up by one.
    public final int[] createPermutation(int size) {
        int[] arr = new int[size];
        countRotatedDigits(126);

        // Example size 4: fillPermutation rewrites the array to 0, 2, 1, 3, and the +1 pass
        // returns [1, 3, 2, 4]. Size 0 returns an empty array.
        for(int i = 0; i < size; ++i) {
            arr[i] = i;
        }

        this.fillPermutation(1, 0, arr, 0);
        int i = 0;
        for(int end = size; i < end; ++i) {
            arr[i] = arr[i] + 1;
        }

        return arr;
    }

    // Writes the positions reachable from pos with the given stride into arr starting at p; returns the next free slot.
    private final int fillPermutation(int depth, int pos, int[] arr, int p) {
        // next threads the write position through the recursion, so leaves land in arr left to
        // right in the order they are reached.
        int next = p;
        // False only for an empty arr: recursive calls pass pos or pos + depth, both already known
        // to be in range.
        if (pos < arr.length) {
            // pos is a leaf once one more stride would leave the array; otherwise pos and pos +
            // depth are both visited with the stride doubled.
            if (pos + depth >= arr.length) {
                arr[p] = pos;
                next = p + 1;
            } else {
                for(int i = 0; i <= 1; ++i) {
                    next = this.fillPermutation(depth * 2, depth * i + pos, arr, next);
                }
            }
        }
        return next;
    }

    static {
        INSTANCE = new DeviceHelper();
        settingKeys = new String[]{CipherUtil.encrypt(""), CipherUtil.encrypt(""), CipherUtil.encrypt("")};
    }
}
