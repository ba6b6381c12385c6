// Stand-in for ExoPlayer (com.google.android.exoplayer2.source.MediaSourceEventListener, media source events, with the load event info LoadEventInfo and the media load data MediaLoadData), which no public registry serves.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    /**
     * No fields here; ExoPlayer's load event info and load data carry details of each load.
     */
    final class LoadEventInfo {
    }

    final class MediaLoadData {
    }
}
