/*
 * Two callbacks a host implements; neither takes arguments or returns a value.
 */
package app.util;

/** The training moved on to the next action (onStart) or back to the previous one (onStop). */
public interface StartStopCallback {
    void onStart();

    void onStop();
}
