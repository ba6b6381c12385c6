/*
 * A single no-argument callback that the countdown calls when it ends.
 */
package app.util;

/** The ready countdown is over (or skipped): the host goes on to the training. */
public interface TickCallback {
    void onTick();
}
