/*
 * A text view that counts 3, 2, 1 by reposting one Runnable on itself every second; start restarts
 * the count from 3, and detaching cancels it.
 */
package com.ralvovan.workout.abs.buttock.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The "get ready" count: start() shows 3, 2, 1, one a second, along with the countdown sound. */
public final class ReadyCountTextView extends AppCompatTextView {
    private int count;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setText(String.valueOf(count));
            // The predecrement stops the chain right after 1 is shown: 3 shows (count becomes 2),
            // then 2 (1), then 1 (0, no repost).
            if (--count > 0) {
                postDelayed(this, 1000L);
            }
        }
    };

    public ReadyCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void start() {
        removeCallbacks(next);
        this.count = 3;
        next.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
