/*
 * Implementations gate requests through isActive and update their own state in onClosed and
 * onStatusChanged.
 */
package app.util;

/** A limiter of ad requests: whether a request may go now, and what happens after a show. */
public interface AdStatusListener {
    boolean isActive();

    void onClosed();

    void onStatusChanged(boolean shown);
}
