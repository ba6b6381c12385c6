// Stand-in for ExoPlayer (com.google.android.exoplayer2.source.O0000oOo, a media source, with its media period id O000000o), which no public registry serves under this name.
package com.google.android.exoplayer2.source;

public interface O0000oOo {
    final class O000000o {
    }
}
