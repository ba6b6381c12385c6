// Stand-in for ExoPlayer (com.google.android.exoplayer2.Timeline, the timeline), which no public registry serves.
package com.google.android.exoplayer2;

/**
 * Declares no methods, unlike ExoPlayer's Timeline.
 */
public abstract class Timeline {
}
