// Stand-in for ExoPlayer (com.google.android.exoplayer2.trackselection.TrackSelectionArray, the track selections), which no public registry serves.
package com.google.android.exoplayer2.trackselection;

/**
 * Holds no selections or length here.
 */
public final class TrackSelectionArray {
}
