/*
 * Runs one EGL14 session. start opens the default display, picks a config and creates a context
 * that shares objects with the caller's. createSurface then attaches a window surface and makes
 * the context current on the calling thread, and swapBuffers and setTimestamp work on that
 * surface. The three factories given at construction choose the config and make the context and
 * surface, so this class only keeps the handles and the order of calls. Calls go start,
 * createSurface, frames, destroySurface, then finish.
 */
package app.util;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;

/**
 * The EGL14 (android.opengl) twin of {@link EglHelper}: one display, one context and at most one window
 * surface at a time.
 */
public class EglHelperApi20 implements EglSession {

    private static final String TAG = "EglHelperApi20";
    private final GlSurfaceHelpers.EglConfigChooser configChooser;
    private final GlSurfaceHelpers.EglContextFactory contextFactory;
    private final GlSurfaceHelpers.EglWindowSurfaceFactory windowSurfaceFactory;
    /**
     * Null before start and after finish; createSurface throws while it is null.
     */
    private EGLDisplay eglDisplay;
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    /**
     * Null or EGL_NO_SURFACE while no window surface is attached, for example after a failed
     * createSurface.
     */
    private EGLSurface eglSurface;

    public EglHelperApi20(GlSurfaceHelpers.EglConfigChooser configChooser,
                          GlSurfaceHelpers.EglContextFactory contextFactory,
                          GlSurfaceHelpers.EglWindowSurfaceFactory surfaceFactory) {
        this.configChooser = configChooser;
        this.contextFactory = contextFactory;
        this.windowSurfaceFactory = surfaceFactory;
    }

    @Override
    public GlContext start(GlContext sharedContext) {
        TaggedLogger.info(TAG, "start() tid=" + Thread.currentThread().getId());
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        // eglInitialize writes the major version into version[0] and the minor into version[1];
        // neither is read afterwards.
        int[] version = new int[2];
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed");
        }
        eglConfig = configChooser.chooseConfig(eglDisplay);
        // sharedContext must not be null, and only its EGL14 slot is read, so a GlContext that
        // only an EGL10 session filled passes null here.
        eglContext = contextFactory.createContext(eglDisplay, eglConfig, sharedContext.getEglContext14());
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            // Cleared so that finish does not try to destroy a context that was never made.
            eglContext = null;
            EglHelper.throwEglException("createContext", EGL14.eglGetError());
        }
        TaggedLogger.info(TAG, "createContext " + eglContext + " tid=" + Thread.currentThread().getId());
        // A fresh session has no surface until createSurface.
        eglSurface = null;

        GlContext result = new GlContext();
        // The argument's static type selects the android.opengl overload of setEglContext, so the
        // EGL14 slot is filled and the javax slot stays null.
        result.setEglContext(eglContext);
        return result;
    }

    @Override
    public boolean createSurface(Object surface) {
        TaggedLogger.verbose(TAG, "createSurface()  tid=" + Thread.currentThread().getId());
        if (eglDisplay == null) {
            throw new RuntimeException("eglDisplay not initialized");
        }
        if (eglConfig == null) {
            throw new RuntimeException("mEglConfig not initialized");
        }
        // Drops any earlier surface first, so a session never holds more than one window surface.
        destroySurfaceInternal();

        eglSurface = windowSurfaceFactory.createWindowSurface(eglDisplay, eglConfig, surface);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            int error = EGL14.eglGetError();
            if (error == EGL14.EGL_BAD_NATIVE_WINDOW) {
                Log.e(TAG, "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
            }
            // Failure is reported through false, not thrown; display and context stay in place for
            // a later createSurface call.
            return false;
        }
        // Binds the context to this thread with the new surface for both drawing and reading.
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            EglHelper.warnEglFailure("EGLHelper", "eglMakeCurrent", EGL14.eglGetError());
            return false;
        }
        return true;
    }

    /**
     * @return EGL_SUCCESS, or the EGL error code after a failed eglSwapBuffers.
     */
    @Override
    public int swapBuffers() {
        // Works only on a surface made by createSurface on this session.
        if (!EGL14.eglSwapBuffers(eglDisplay, eglSurface)) {
            return EGL14.eglGetError();
        }
        return EGL14.EGL_SUCCESS;
    }

    /**
     * Tells the surface when the next swapped frame is to be presented (recorders use it).
     */
    @Override
    public void setTimestamp(long presentationTimeNs) {
        // Has to come before the swapBuffers of the frame it stamps.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, presentationTimeNs);
    }

    @Override
    public void destroySurface() {
        TaggedLogger.info(TAG, "destroySurface()  tid=" + Thread.currentThread().getId());
        destroySurfaceInternal();
    }

    @Override
    public void finish() {
        TaggedLogger.info(TAG, "finish() tid=" + Thread.currentThread().getId());
        // The window surface is not destroyed here, so destroySurface has to run first.
        if (eglContext != null) {
            contextFactory.destroyContext(eglDisplay, eglContext);
            eglContext = null;
        }
        if (eglDisplay != null) {
            EGL14.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }

    private void destroySurfaceInternal() {
        if (eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) {
            // Unbinds the context from the surface before destroying it, so the surface is not
            // current when it goes away.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            windowSurfaceFactory.destroySurface(eglDisplay, eglSurface);
            // Reset so that a second call, or the one inside createSurface, does nothing.
            eglSurface = null;
        }
    }
}
