/*
 * Checks two GL pieces under Robolectric: an EGL14 session that EglHelperFactory builds from
 * caller-supplied helpers, and a FilterGroup that flattens nested groups and draws each stage into
 * a framebuffer. The session test drives the session in the order it needs: start, surface
 * creation, a timestamped swap, surface replacement and teardown. It counts surface destruction
 * through the helper. The filter test records every stage the group's draw callback sees. It then
 * draws again with unchanged input to show that the cached output comes back without any stage
 * running.
 */
package app.util;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** GL filters, the filter group and the EGL14 session. */
@RunWith(RobolectricTestRunner.class)
public class GlFiltersTest {

    /** The EGL14 half of the three helpers, as a caller of EglHelperFactory supplies them. */
    private static class Egl14Helpers implements GlSurfaceHelpers.EglConfigChooser,
            GlSurfaceHelpers.EglContextFactory, GlSurfaceHelpers.EglWindowSurfaceFactory {
        /**
         * Counts calls to the EGL14 destroySurface, so the test can tell a replacing createSurface
         * from a repeated destroySurface.
         */
        int destroyedSurfaces;

        /**
         * The attribute list holds only the terminator and at most one config is asked for, so
         * whatever EGL ranks first is returned; the slot stays null if none matches.
         */
        public EGLConfig chooseConfig(EGLDisplay display) {
            EGLConfig[] configs = new EGLConfig[1];
            EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_NONE}, 0, configs, 0, 1, new int[1], 0);
            return configs[0];
        }

        public EGLContext createContext(EGLDisplay display, EGLConfig config, EGLContext shared) {
            // A null shared context is mapped to EGL_NO_CONTEXT, and the attribute list requests a
            // client version 2 context.
            return EGL14.eglCreateContext(display, config, shared == null ? EGL14.EGL_NO_CONTEXT : shared,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        }

        public void destroyContext(EGLDisplay display, EGLContext context) {
            EGL14.eglDestroyContext(display, context);
        }

        public EGLSurface createWindowSurface(EGLDisplay display, EGLConfig config, Object window) {
            return EGL14.eglCreateWindowSurface(display, config, window, new int[]{EGL14.EGL_NONE}, 0);
        }

        public void destroySurface(EGLDisplay display, EGLSurface surface) {
            destroyedSurfaces++;
            EGL14.eglDestroySurface(display, surface);
        }

        /**
         * The EGL10 overloads all throw, so a passing session test proves the factory's session
         * only ever calls the EGL14 half.
         */
        public javax.microedition.khronos.egl.EGLConfig chooseConfig(javax.microedition.khronos.egl.EGL10 e,
                javax.microedition.khronos.egl.EGLDisplay d) {
            throw new UnsupportedOperationException();
        }

        public javax.microedition.khronos.egl.EGLContext createContext(javax.microedition.khronos.egl.EGL10 e,
                javax.microedition.khronos.egl.EGLDisplay d, javax.microedition.khronos.egl.EGLConfig c,
                javax.microedition.khronos.egl.EGLContext s) {
            throw new UnsupportedOperationException();
        }

        public void destroyContext(javax.microedition.khronos.egl.EGL10 e,
                javax.microedition.khronos.egl.EGLDisplay d, javax.microedition.khronos.egl.EGLContext c) {
            throw new UnsupportedOperationException();
        }

        public javax.microedition.khronos.egl.EGLSurface createWindowSurface(javax.microedition.khronos.egl.EGL10 e,
                javax.microedition.khronos.egl.EGLDisplay d, javax.microedition.khronos.egl.EGLConfig c, Object w) {
            throw new UnsupportedOperationException();
        }

        public void destroySurface(javax.microedition.khronos.egl.EGL10 e,
                javax.microedition.khronos.egl.EGLDisplay d, javax.microedition.khronos.egl.EGLSurface s) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void eglSessionStartsDrawsSwapsAndFinishes() {
        Egl14Helpers helpers = new Egl14Helpers();
        // The same object fills all three roles, so one counter sees every surface the session
        // creates or destroys.
        EglSession session = EglHelperFactory.create(helpers, helpers, helpers);
        assertTrue(session instanceof EglHelperApi20);
        GlContext context = session.start(new GlContext());
        assertNotNull(context.getEglContext14());
        assertTrue(session.createSurface(new SurfaceTexture(1)));
        session.setTimestamp(1000L);
        assertEquals(EGL14.EGL_SUCCESS, session.swapBuffers());
        // A second createSurface while one exists destroys the first, which takes the count from 0
        // to 1.
        assertTrue(session.createSurface(new SurfaceTexture(2)));
        assertEquals(1, helpers.destroyedSurfaces);
        session.destroySurface();
        // The repeated destroySurface never reaches the helper: after two calls the count is 2,
        // not 3.
        session.destroySurface();
        assertEquals(2, helpers.destroyedSurfaces);
        session.finish();
    }

    @Test
    public void filterGroupRunsFlattenedStagesThroughOneFramebufferEach() {
        ColorMatrixFilter colour = new ColorMatrixFilter(1f, new float[16]);
        ContrastFilter contrast = new ContrastFilter(2f);
        CropFilter crop = new CropFilter(0f, 0f, CropFilter.ratio(100, 400), 1f);
        FilterGroup inner = new FilterGroup(new ArrayList<>(Arrays.asList(contrast, crop)));
        // The inner group sits second, so flattening must splice contrast and crop in after colour
        // and keep their order.
        FilterGroup group = new FilterGroup(new ArrayList<>(Arrays.asList(colour, inner)));
        assertEquals(Arrays.asList(colour, contrast, crop), group.getMergedFilters());

        FrameBuffer input = new FrameBuffer(8, 6, false);
        FrameBufferBinder binder = new FrameBufferBinder();
        // The input goes through the same binder the group draws with before the first draw; after
        // that draw the assertions show its dirty mark cleared.
        binder.bind(input);
        binder.unbind();
        List<String> steps = new ArrayList<>();
        // The callback gets the frame being drawn, the filter and whether it is the first stage;
        // it forwards to the filter's own setUniforms so each stage can draw.
        TextureFrame out = group.draw(input, binder, (frame, filter, first) -> {
            steps.add(filter.getClass().getSimpleName() + (first ? "*" : "") + frame.getWidth());
            filter.setUniforms(1, frame, null);
        });
        // Only the first stage is flagged with the star, and each of the three stages sees a frame
        // 8 wide.
        assertEquals(Arrays.asList("ColorMatrixFilter*8", "ContrastFilter8", "CropFilter8"), steps);
        // The result is a framebuffer owned by the group, never the input that was handed in.
        assertTrue(out instanceof FrameBuffer);
        assertNotSame(input, out);
        assertFalse(input.isDirty());
        // Nothing new was drawn into the input, so the previous output comes back without drawing.
        assertSame(out, group.draw(input, binder, (frame, filter, first) -> fail()));
        group.destroy();
    }
}
