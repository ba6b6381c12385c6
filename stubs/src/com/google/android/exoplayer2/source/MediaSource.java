// Stand-in for ExoPlayer (com.google.android.exoplayer2.source.MediaSource, a media source, with its MediaPeriodId), which no public registry serves.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    /**
     * Has no period fields here, unlike ExoPlayer.
     */
    final class MediaPeriodId {
    }
}
