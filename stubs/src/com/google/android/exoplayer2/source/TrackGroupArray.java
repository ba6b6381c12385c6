// Stand-in for ExoPlayer (com.google.android.exoplayer2.source.TrackGroupArray, the track groups), which no public registry serves under this name.
package com.google.android.exoplayer2.source;

/**
 * Holds no track groups or length here.
 */
public final class TrackGroupArray {
}
