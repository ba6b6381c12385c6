/*
 * Groups the three callbacks an EGL session uses: choosing a config, creating and destroying its
 * context, and creating and destroying its window surface. Each interface has an EGL10 overload
 * that takes the EGL10 object and an EGL14 overload without it, so one implementation serves
 * either kind of session. A session calls only the overloads of its own API, and the private
 * constructor makes this a pure namespace.
 */
package app.util;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * What an EGL session asks of its caller: the config, the context and the window surface, each in the EGL10
 * form (EglHelper) and the EGL14 form (EglHelperApi20).
 */
public final class GlSurfaceHelpers {

    private GlSurfaceHelpers() {
    }

    public interface EglConfigChooser {
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);

        /**
         * EglHelperApi20 calls this once per start, after eglInitialize has succeeded.
         */
        android.opengl.EGLConfig chooseConfig(android.opengl.EGLDisplay display);
    }

    public interface EglContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config, EGLContext sharedContext);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);

        /**
         * A null or EGL_NO_CONTEXT result makes EglHelperApi20.start pass the EGL error to
         * EglHelper.throwEglException.
         */
        android.opengl.EGLContext createContext(android.opengl.EGLDisplay display, android.opengl.EGLConfig config,
                                                android.opengl.EGLContext sharedContext);

        void destroyContext(android.opengl.EGLDisplay display, android.opengl.EGLContext context);
    }

    public interface EglWindowSurfaceFactory {
        EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow);

        void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface);

        /**
         * A null or EGL_NO_SURFACE result makes EglHelperApi20.createSurface return false.
         */
        android.opengl.EGLSurface createWindowSurface(android.opengl.EGLDisplay display,
                                                      android.opengl.EGLConfig config, Object nativeWindow);

        /**
         * EglHelperApi20 calls this only after the context has been unbound from the surface.
         */
        void destroySurface(android.opengl.EGLDisplay display, android.opengl.EGLSurface surface);
    }
}
