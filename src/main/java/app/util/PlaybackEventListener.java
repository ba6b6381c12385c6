/*
 * Declares callbacks for timeline, track, loading, playback state, rendering, decoder, DRM, audio,
 * network and player events. Every callback takes an EventTime first, which records where in the
 * timeline and at what playback and buffer position the event was reported. EventTime is a plain
 * value holder with public final fields assigned once in its constructor, so implementations read
 * it directly and never update it. Most of the other parameters are exoplayer2 types passed
 * through unchanged, and a few callbacks take raw ints and longs for sizes, counts, durations,
 * modes and reasons. The interface sets no call order and gives no default implementations, so an
 * implementing class must define every method.
 */
package app.util;

import android.net.NetworkInfo;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.O0000Oo0;
import com.google.android.exoplayer2.O0000ooO;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

/** A listener for core playback events. */
public interface PlaybackEventListener {

    /**
     * Metadata describing the playback event.
     */
    final class EventTime {

        /**
         * Fields are final and assigned once in the constructor; the Timeline and MediaPeriodId
         * they refer to are stored as references, not copied.
         */
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        /**
         * May be null, so handlers must check it before reading period details.
         */
        @Nullable
        public final MediaSource.MediaPeriodId mediaPeriodId;
        /**
         * Two positions are kept separately, so the position the event refers to can differ from
         * the current playback position at the moment it is reported.
         */
        public final long eventPlaybackPositionMs;
        public final long currentPlaybackPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(
                long realtimeMs,
                Timeline timeline,
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                long eventPlaybackPositionMs,
                long currentPlaybackPositionMs,
                long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }
    }

    /**
     * Takes only the EventTime, so an implementation has only its fields to work from.
     */
    void onEventStart(EventTime eventTime);

    void onTimelineChanged(EventTime eventTime);

    /**
     * Both the available track groups and the current selections are passed, so handlers can
     * compare them without querying the player.
     */
    void onTracksChanged(
            EventTime eventTime,
            TrackGroupArray trackGroups,
            com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections);

    void onLoadStarted(
            EventTime eventTime,
            com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData);

    void onLoadCompleted(
            EventTime eventTime,
            com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData);

    void onLoadCanceled(
            EventTime eventTime,
            com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData);

    /**
     * In addition to the load details, receives the IOException that was raised and a flag saying
     * whether the load was canceled as a result.
     */
    void onLoadError(
            EventTime eventTime,
            com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled);

    void onDownstreamFormatChanged(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData);

    void onUpstreamDiscarded(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData);

    /**
     * The state arrives as a raw int, so implementations must map it to player state constants
     * themselves.
     */
    void onPlaybackStateChanged(EventTime eventTime, int state);

    /**
     * The reason int sits next to the new flag so that handlers can tell why playWhenReady
     * changed.
     */
    void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason);

    void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled);

    void onPositionDiscontinuity(EventTime eventTime, int reason);

    void onSeekProcessed(EventTime eventTime);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    /**
     * Receives a general Exception rather than a narrower error type.
     */
    void onPlayerError(EventTime eventTime, Exception error);

    void onRenderedFirstFrame(EventTime eventTime, Surface surface);

    void onDrmKeysRestored(EventTime eventTime);

    void onDrmKeysRemoved(EventTime eventTime);

    void onDrmSessionReleased(EventTime eventTime);

    void onLoadingChanged(EventTime eventTime, boolean loading);

    /**
     * Besides width and height, it reports rotation degrees not yet applied and the pixel aspect
     * ratio, which a renderer needs to scale correctly.
     */
    void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onDrmKeysLoaded(EventTime eventTime);

    /**
     * Gives the buffer size both as an int and in milliseconds, together with the time elapsed
     * since the last feed.
     */
    void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDroppedFrames(EventTime eventTime, int count, long elapsedMs);

    /**
     * Reports the load time, the bytes loaded and the resulting bitrate estimate together, so one
     * event covers a whole measurement.
     */
    void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs);

    void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format);

    void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onAudioSessionId(EventTime eventTime, int audioSessionId);

    void onVolumeChanged(EventTime eventTime);

    void onMetadata(EventTime eventTime, Metadata metadata);

    /**
     * networkInfo may be null, so handlers must check it before reading connection details.
     */
    void onNetworkChanged(EventTime eventTime, @Nullable NetworkInfo networkInfo);

    /**
     * The event object is of an exoplayer2 type and is passed on unchanged.
     */
    void onPlayerEvent(EventTime eventTime, O0000Oo0 event);

    void onPlayerStateUpdate(EventTime eventTime, O0000ooO update);
}
