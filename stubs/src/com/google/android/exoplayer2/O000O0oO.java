// Stand-in for ExoPlayer (com.google.android.exoplayer2.O000O0oO, the timeline), which no public registry serves under this name.
package com.google.android.exoplayer2;

public abstract class O000O0oO {
}
