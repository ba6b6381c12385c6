// Stand-in for ExoPlayer (com.google.android.exoplayer2.source.O0000oo0, media source events, with the load event info O00000Oo and the media load data O00000o0), which no public registry serves under this name.
package com.google.android.exoplayer2.source;

public interface O0000oo0 {
    final class O00000Oo {
    }

    final class O00000o0 {
    }
}
