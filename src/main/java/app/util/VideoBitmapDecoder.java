/*
 * Decodes one frame of a video, given as an AssetFileDescriptor or a ParcelFileDescriptor, into a
 * Bitmap for Glide. The static factory methods pair the decoder with an initializer that points a
 * MediaMetadataRetriever at the descriptor. decode reads the frame time, frame option and
 * downsample strategy from Options, then creates a fresh retriever, initializes it and fetches the
 * frame. On API 27 and up a scaled frame is tried first, with the full-size frame as fallback; the
 * retriever is released on every path and the bitmap is wrapped in a BitmapResource tied to the
 * pool. The two disk Options carry cache key updaters, so their values feed Glide's cache keys.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link ResourceDecoder} that can decode a {@link Bitmap} from a video {@code T}.
 */
public class VideoBitmapDecoder<T> implements ResourceDecoder<T, Bitmap> {
    /**
     * Tag checked with Log.isLoggable before the debug message in decodeScaledFrame.
     */
    private static final String TAG = "VideoDecoder";

    /**
     * The only negative frame time decode accepts. It goes to getFrameAtTime unchanged, and a
     * negative time there lets the retriever pick a representative frame.
     */
    public static final long DEFAULT_FRAME = -1;

    /**
     * The frame option used to select a frame if no other frame option is set with
     * {@link VideoBitmapDecoder#FRAME_OPTION}.
     */
    @VisibleForTesting
    static final int DEFAULT_FRAME_OPTION = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;

    /**
     * One stateless factory shared by every decoder built through the two-argument constructor.
     */
    private static final RetrieverFactory DEFAULT_RETRIEVER_FACTORY = new RetrieverFactory();

    /**
     * Long specifying the desired frame time passed to
     * {@link MediaMetadataRetriever#getFrameAtTime(long, int)}.
     *
     * <p>Defaults to {@link VideoBitmapDecoder#DEFAULT_FRAME}.
     */
    public static final Option<Long> TARGET_FRAME_OPTION =
            Option.disk(
                    "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame",
                    DEFAULT_FRAME,
                    new Option.CacheKeyUpdater<Long>() {
                        // Eight-byte scratch buffer reused on every key update; the Option is
                        // static, so this updater and its buffer are shared across threads, hence
                        // the lock below.
                        private final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);

                        @Override
                        public void update(
                                @NonNull byte[] keyBytes,
                                @NonNull Long value,
                                @NonNull MessageDigest messageDigest) {
                            // Key bytes go in before the value, so the digest depends on both the
                            // option name and the chosen time.
                            messageDigest.update(keyBytes);
                            // Position is reset to 0 so that putLong fills bytes 0 to 7 and
                            // array() returns exactly the value. The cast binds the call to
                            // Buffer.position(int), which exists on every Java version.
                            synchronized (buffer) {
                                ((Buffer) buffer).position(0);
                                messageDigest.update(
                                        buffer.putLong(value).array());
                            }
                        }
                    });

    /**
     * Integer option passed to {@link MediaMetadataRetriever#getFrameAtTime(long, int)}.
     *
     * <p>Defaults to {@link VideoBitmapDecoder#DEFAULT_FRAME_OPTION}.
     */
    public static final Option<Integer> FRAME_OPTION =
            Option.disk(
                    "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption",
                    DEFAULT_FRAME_OPTION,
                    new Option.CacheKeyUpdater<Integer>() {
                        // Four-byte buffer, shared and locked the same way as the one for the
                        // frame time.
                        private final ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);

                        @Override
                        public void update(
                                @NonNull byte[] keyBytes,
                                @NonNull Integer value,
                                @NonNull MessageDigest messageDigest) {
                            // A null value leaves the digest untouched, adding neither key nor
                            // value.
                            if (value == null) {
                                return;
                            }
                            messageDigest.update(keyBytes);
                            synchronized (buffer) {
                                ((Buffer) buffer).position(0);
                                messageDigest.update(
                                        buffer.putInt(value).array());
                            }
                        }
                    });

    /**
     * This initializer passes the descriptor's start offset and length, so a video stored inside a
     * larger asset file can be read.
     */
    public static ResourceDecoder<AssetFileDescriptor, Bitmap> forAssetFileDescriptor(
            BitmapPool bitmapPool) {
        return new VideoBitmapDecoder<>(bitmapPool, new AssetFileDescriptorInitializer());
    }

    public static ResourceDecoder<ParcelFileDescriptor, Bitmap> forParcelFileDescriptor(
            BitmapPool bitmapPool) {
        return new VideoBitmapDecoder<>(bitmapPool, new ParcelFileDescriptorInitializer());
    }

    private final BitmapPool bitmapPool;
    /**
     * Sets the retriever's data source for source type T; each factory method picks one.
     */
    private final VideoBitmapDecoder.RetrieverInitializer<T> initializer;
    /**
     * Supplies a new MediaMetadataRetriever for each decode; tests inject their own through the
     * second constructor.
     */
    private final VideoBitmapDecoder.RetrieverFactory retrieverFactory;

    VideoBitmapDecoder(BitmapPool bitmapPool, VideoBitmapDecoder.RetrieverInitializer<T> initializer) {
        this(bitmapPool, initializer, DEFAULT_RETRIEVER_FACTORY);
    }

    @VisibleForTesting
    VideoBitmapDecoder(
            BitmapPool bitmapPool,
            VideoBitmapDecoder.RetrieverInitializer<T> initializer,
            VideoBitmapDecoder.RetrieverFactory factory) {
        this.bitmapPool = bitmapPool;
        this.initializer = initializer;
        this.retrieverFactory = factory;
    }

    /**
     * Accepts every source without inspecting it; a source the retriever cannot read fails later,
     * inside decode.
     */
    @Override
    public boolean handles(@NonNull T source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(
            @NonNull T resource, int outWidth, int outHeight, @NonNull Options options)
            throws IOException {
        long frameTimeMicros = options.get(TARGET_FRAME_OPTION);
        // Only non-negative times and DEFAULT_FRAME pass: -1 continues and -5 throws
        // IllegalArgumentException. This check sits outside the try, so the exception is not
        // turned into an IOException.
        if (frameTimeMicros < 0 && frameTimeMicros != DEFAULT_FRAME) {
            throw new IllegalArgumentException(
                    "Requested frame must be non-negative, or DEFAULT_FRAME, given: " + frameTimeMicros);
        }

        Integer frameOption = options.get(FRAME_OPTION);
        if (frameOption == null) {
            frameOption = DEFAULT_FRAME_OPTION;
        }

        // The downsample strategy decides the scaled size; DEFAULT applies when none is set.
        DownsampleStrategy decodeOption = options.get(DownsampleStrategy.OPTION);
        if (decodeOption == null) {
            decodeOption = DownsampleStrategy.DEFAULT;
        }

        // A new retriever on every call, so concurrent decodes never share one.
        MediaMetadataRetriever mediaMetadataRetriever = retrieverFactory.create();
        Bitmap result = null;
        try {
            // The data source must be set before any metadata or frame query that follows.
            initializer.initialize(mediaMetadataRetriever, resource);
            result = decodeFrameWithOption(
                    mediaMetadataRetriever,
                    frameTimeMicros,
                    frameOption,
                    outWidth,
                    outHeight,
                    decodeOption);
        } catch (RuntimeException e) {
            // RuntimeExceptions from setting the source or reading a frame are rethrown as the
            // checked IOException that decode declares.
            throw new IOException(e);
        } finally {
            // Runs after success and failure alike, so the retriever's native resources are freed
            // on both paths.
            mediaMetadataRetriever.release();
        }
        // The bitmap may be null when the retriever found no frame; it is wrapped together with
        // the pool for Glide to manage.
        return BitmapResource.obtain(result, bitmapPool);
    }

    /**
     * Takes the scaled path only when a target size and a scaling strategy exist, and falls back
     * to the full-size frame whenever that path yields null.
     */
    @Nullable
    private static Bitmap decodeFrameWithOption(
            MediaMetadataRetriever mediaMetadataRetriever,
            long frameTimeMicros,
            int frameOption,
            int outWidth,
            int outHeight,
            DownsampleStrategy decodeOption) {
        Bitmap result = null;
        // getScaledFrameAtTime needs API 27 (O_MR1). A width or height of Integer.MIN_VALUE, or
        // the NONE strategy, skips scaling and goes straight to the full frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                && outWidth != Integer.MIN_VALUE
                && outHeight != Integer.MIN_VALUE
                && decodeOption != DownsampleStrategy.NONE) {
            result = decodeScaledFrame(mediaMetadataRetriever, frameTimeMicros, frameOption, outWidth, outHeight, decodeOption);
        }
        if (result == null) {
            result = retrieveFrame(mediaMetadataRetriever, frameTimeMicros, frameOption);
        }
        return result;
    }

    private static Bitmap retrieveFrame(
            MediaMetadataRetriever mediaMetadataRetriever,
            long frameTimeMicros,
            int frameOption) {
        // Returns the frame at the video's own resolution.
        return mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
    }

    /**
     * Computes a target size from the video metadata and asks the retriever for a frame already at
     * that size, returning null on any failure.
     */
    @TargetApi(Build.VERSION_CODES.O_MR1)
    private static Bitmap decodeScaledFrame(
            MediaMetadataRetriever mediaMetadataRetriever,
            long frameTimeMicros,
            int frameOption,
            int outWidth,
            int outHeight,
            DownsampleStrategy decodeOption) {
        try {
            // Read the intrinsic width and height of a frame.
            int inWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            // A missing metadata value makes parseInt throw NumberFormatException, which the catch
            // below turns into a null result.
            int inHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            int degreesRotated =
                    Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // Width and height are swapped for a 90 or 270 degree rotation so that scaling works
            // on the displayed shape: a 1920x1080 video rotated 90 degrees is treated as
            // 1080x1920.
            if (degreesRotated == 90 || degreesRotated == 270) {
                int tmp = inWidth;
                inWidth = inHeight;
                inHeight = tmp;
            }
            // Example: if the strategy returns 0.5 for that 1080x1920 frame, the request is
            // 540x960; Math.round rounds each side to the nearest pixel.
            float scaleFactor = decodeOption.getScaleFactor(inWidth, inHeight, outWidth, outHeight);
            int scaledWidth = Math.round(scaleFactor * inWidth);
            int scaledHeight = Math.round(scaleFactor * inHeight);

            return mediaMetadataRetriever.getScaledFrameAtTime(frameTimeMicros, frameOption,
                    scaledWidth, scaledHeight);
        } catch (Throwable t) {
            // Something went wrong, fall through to try and decode the frame without scaling.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Exception trying to decode frame on oreo+", t);
            }
            // Null makes decodeFrameWithOption retry with the unscaled frame.
            return null;
        }
    }

    /**
     * A interface to make testing easier.
     */
    @VisibleForTesting
    interface RetrieverInitializer<T> {
        /**
         * Points the retriever at the data; decode calls it once, before any frame is read.
         */
        void initialize(MediaMetadataRetriever retriever, T data);
    }

    /**
     * Creates the {@link MediaMetadataRetriever}; replaceable in tests.
     */
    @VisibleForTesting
    static class RetrieverFactory {
        /**
         * Returns a new retriever on each call; decode releases it after use.
         */
        public MediaMetadataRetriever create() {
            return new MediaMetadataRetriever();
        }
    }

    /**
     * Retriever that can retrieve data from a {@link android.content.res.AssetFileDescriptor}.
     *
     * <p>Does not close the descriptor.
     */
    private static final class AssetFileDescriptorInitializer
            implements VideoBitmapDecoder.RetrieverInitializer<AssetFileDescriptor> {
        @Override
        public void initialize(
                MediaMetadataRetriever retriever, AssetFileDescriptor data) {
            // The start offset and length limit reading to the descriptor's slice of the file.
            retriever.setDataSource(data.getFileDescriptor(), data.getStartOffset(), data.getLength());
        }
    }

    /**
     * Retriever that can retrieve data from a {@link ParcelFileDescriptor}.
     *
     * <p>Does not close the descriptor.
     */
    static final class ParcelFileDescriptorInitializer
            implements VideoBitmapDecoder.RetrieverInitializer<ParcelFileDescriptor> {
        @Override
        public void initialize(MediaMetadataRetriever retriever, ParcelFileDescriptor data) {
            // Uses the descriptor as one whole file, with no offset or length.
            retriever.setDataSource(data.getFileDescriptor());
        }
    }
}
