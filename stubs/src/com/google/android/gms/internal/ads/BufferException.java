// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads.BufferException), which no public registry serves.
package com.google.android.gms.internal.ads;

/** A failed buffer write. */
public class BufferException extends Exception {
}
