package common.utils.utilcode.util;

import android.os.Handler;
import android.os.Looper;

/** The main thread: O00000Oo(runnable, delay) runs the runnable there after delay ms. */
public final class O000Oooo {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private O000Oooo() {
    }

    public static void O00000Oo(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
