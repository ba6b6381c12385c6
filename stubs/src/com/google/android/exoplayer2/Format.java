// Stand-in for ExoPlayer (com.google.android.exoplayer2.Format, a media format), which no public registry serves under this name.
package com.google.android.exoplayer2;

/**
 * No fields here, unlike ExoPlayer's Format.
 */
public final class Format {
}
