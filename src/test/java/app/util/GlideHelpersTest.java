/*
 * Exercises two Glide helpers. One is a video decoder that pulls a single frame out of a file
 * descriptor, at a time passed through request options. The other is a drawable cross-fade factory
 * that skips the fade for memory-cache hits and reuses one transition otherwise.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import static org.junit.Assert.*;

/** Glide helpers: the video frame decoder and the cross-fade factory. */
@RunWith(RobolectricTestRunner.class)
public class GlideHelpersTest {

    @Test
    public void videoDecoderReturnsTheRequestedFrame() throws Exception {
        // The temp file stays empty, because the Robolectric shadow serves frames keyed by
        // descriptor and time, so no real video is needed.
        File video = File.createTempFile("clip", ".mp4");
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY);
        ShadowMediaMetadataRetriever.addFrame(pfd.getFileDescriptor(), 2000L,
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        // The option carries the same time as the registered frame, so the decoder's lookup lands
        // on that 8 by 6 bitmap.
        Options options = new Options().set(VideoBitmapDecoder.TARGET_FRAME_OPTION, 2000L);
        Bitmap frame = VideoBitmapDecoder.forParcelFileDescriptor(new BitmapPoolAdapter())
                .decode(pfd, 8, 6, options).get();
        assertEquals(8, frame.getWidth());
        assertEquals(6, frame.getHeight());
    }

    @Test
    public void crossFadeExceptFromMemoryCache() {
        TransitionFactory<Drawable> factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // A memory-cache hit gets the shared no-op transition, even with the first-resource flag
        // set.
        assertSame(NoTransition.get(), factory.build(DataSource.MEMORY_CACHE, true));
        Transition<Drawable> fade = factory.build(DataSource.REMOTE, false);
        assertTrue(fade instanceof DrawableCrossFadeTransition);
        // A different source with the same flag gives back the very same object, so the factory
        // builds its cross-fade once and reuses it.
        assertSame(fade, factory.build(DataSource.DATA_DISK_CACHE, false));
    }
}
