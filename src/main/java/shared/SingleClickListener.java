/*
 * All listeners share one clock in DefaultImpls, so a click on any view starts the half-second
 * wait for every other view too. The interface gives onClick no default body, so each implementing
 * class must forward its onClick to DefaultImpls.onClick itself.
 */
package shared;

import android.os.SystemClock;
import android.view.View;

/** A click listener that lets one click through per half second and hands it to onSingleClick. */
public interface SingleClickListener extends View.OnClickListener {

    void onSingleClick(View view);

    /** The shared click rule, under the names its callers use. */
    final class DefaultImpls {
        private static final long MIN_INTERVAL = 500L;
        /**
         * This is static and not per listener, and it is measured on elapsedRealtime, so changes
         * to the wall clock do not move it.
         */
        private static long lastClickTime;

        public static void onClick(SingleClickListener listener, View view) {
            long now = SystemClock.elapsedRealtime();
            // The zero test lets the very first click through even when the device has been up for
            // less than 500 ms.
            if (lastClickTime == 0L || now - lastClickTime >= MIN_INTERVAL) {
                lastClickTime = now;
                listener.onSingleClick(view);
            }
        }

        public static void onItemClick(SingleClickListener listener, View view) {
            onClick(listener, view);
        }

        public static void handleClick(SingleClickListener listener, View view) {
            onClick(listener, view);
        }
    }
}
