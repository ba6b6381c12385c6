// Stand-in for ExoPlayer (com.google.android.exoplayer2.metadata.Metadata, timed metadata), which no public registry serves under this name.
package com.google.android.exoplayer2.metadata;

/**
 * Holds no entries, unlike ExoPlayer's Metadata.
 */
public final class Metadata {
}
