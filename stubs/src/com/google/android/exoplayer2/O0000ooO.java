// Stand-in for ExoPlayer (com.google.android.exoplayer2.O0000ooO, a player state update), which no public registry serves under this name.
package com.google.android.exoplayer2;

public final class O0000ooO {
}
