// Stand-in for ExoPlayer (com.google.android.exoplayer2.trackselection.O0000O0o, the track selections), which no public registry serves under this name.
package com.google.android.exoplayer2.trackselection;

public final class O0000O0o {
}
