// Stand-in for ExoPlayer (com.google.android.exoplayer2.decoder.DecoderCounters, a decoder's counters), which no public registry serves under this name.
package com.google.android.exoplayer2.decoder;

/**
 * No counter fields here, unlike ExoPlayer.
 */
public final class DecoderCounters {
}
