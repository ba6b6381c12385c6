/*
 * A buffer contract: a write that may throw BufferException, plus its capacity and its current
 * size.
 */
package com.google.android.gms.internal.ads;

public interface Buffer {
    /**
     * Declared to throw BufferException, so callers must handle or propagate it.
     */
    void write(BufferException buffer) throws BufferException;

    int capacity();

    int size();
}
