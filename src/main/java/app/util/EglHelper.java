package app.util;

import android.opengl.GLUtils;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Keeps one EGL10 display, one context and at most one window surface at a time.
 */
public class EglHelper implements EglSession {

    private static final String TAG = "EglHelper";
    private EGLConfig eglConfig;
    private GlSurfaceHelpers.EglWindowSurfaceFactory windowSurfaceFactory;
    private EGLContext eglContext; //EGLContext egl上下文对象
    private EGL10 egl;
    private EGLSurface eglSurface; //EGL surface windowSurface
    private EGLDisplay eglDisplay; //EGL display
    private GlSurfaceHelpers.EglConfigChooser configChooser;
    private GlSurfaceHelpers.EglContextFactory contextFactory;

    /**
     * 设置 EGL的一些配置 以供后续 使用
     *
     * @param configChooser EglConfigChooser
     * @param contextFactory EglContextFactory
     * @param surfaceFactory windowSurfaceFactory
     */
    public EglHelper(GlSurfaceHelpers.EglConfigChooser configChooser, GlSurfaceHelpers.EglContextFactory contextFactory, GlSurfaceHelpers.EglWindowSurfaceFactory surfaceFactory) {
        this.configChooser = configChooser;
        this.contextFactory = contextFactory;
        this.windowSurfaceFactory = surfaceFactory;
    }

    /**
     * The surface is unbound from the context before it is destroyed, because a surface that is
     * still current is not released right away. Null and EGL_NO_SURFACE both mean there is no
     * surface. Clearing the field makes a repeated call do nothing.
     */
    private void destroySurfaceInternal() {
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            windowSurfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
            eglSurface = null;
        }
    }

    /**
     * Initialize EGL for a given configuration spec.
     * 初始化EGL配置
     */
    @Override
    public GlContext start(GlContext sharedContext) {
        TaggedLogger.info(TAG, "start() tid=" + Thread.currentThread().getId());
        // sharedContext must not be null. Its EGL context is passed on so the new context can
        // share objects with it.
        egl = (EGL10) EGLContext.getEGL();
        //get egl display. 获取 默认的EGLDisplay
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }

        //初始化EGL
        int[] version = new int[2];
        // The version array receives the major and minor EGL version, which is not used here.
        if (!egl.eglInitialize(eglDisplay, version)) {
            throw new RuntimeException("eglInitialize failed");
        }

        //选择EGL配置
        eglConfig = configChooser.chooseConfig(egl, eglDisplay);

        //创建EGL上下文
        eglContext = contextFactory.createContext(egl, eglDisplay, eglConfig, sharedContext.getEglContext());

        // Null and EGL_NO_CONTEXT both count as failure. The field is cleared before throwing so
        // that finish does not try to destroy a context that never existed. throwEglError always
        // throws.
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            eglContext = null;
            throwEglError("createContext");
        }
        TaggedLogger.info(TAG, "createContext " + eglContext + " tid=" + Thread.currentThread().getId());

        // No surface exists yet. createSurface must run before swapBuffers.
        eglSurface = null;

        GlContext result = new GlContext();
        result.setEglContext(eglContext);
        return result;
    }

    @Override
    public void finish() {
        TaggedLogger.info(TAG, "finish() tid=" + Thread.currentThread().getId());
        // The context is destroyed before the display is terminated, since destroying it needs a
        // live display. finish does not touch the window surface.
        if (eglContext != null) {
            contextFactory.destroyContext(egl, eglDisplay, eglContext);
            eglContext = null;
        }

        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }

    @Override
    public void destroySurface() {
        TaggedLogger.info(TAG, "destroySurface()  tid=" + Thread.currentThread().getId());
        destroySurfaceInternal();
    }

    /**
     * Always throws. The message is logged first.
     */
    public static void throwEglException(String function, int error) {
        String message = formatEglFailure(function, error);
        TaggedLogger.error(TAG, "throwEglException tid=" + Thread.currentThread().getId() + " " + message);
        throw new RuntimeException(message);
    }

    @Override
    public boolean createSurface(Object surface) {
        TaggedLogger.verbose(TAG, "createSurface()  tid=" + Thread.currentThread().getId());

        if (egl == null) {
            throw new RuntimeException("egl not initialized");
        }

        if (eglDisplay == null) {
            throw new RuntimeException("eglDisplay not initialized");
        }

        if (eglConfig == null) {
            throw new RuntimeException("mEglConfig not initialized");
        }

        // Any previous surface is released so that only one surface exists at a time.
        destroySurfaceInternal();

        //创建EGLSurface
        eglSurface = windowSurfaceFactory.createWindowSurface(egl, eglDisplay, eglConfig, surface);
        //检查是否创建成功
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            // The error is read immediately, because eglGetError reports only the most recent
            // error and then resets it. Returning false instead of throwing lets the caller retry
            // with another surface.
            int error = egl.eglGetError();
            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                Log.e(TAG, "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
            }
            return false;
        }

        //启用surface与上下文
        if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            // The surface stays allocated. destroySurface or the next createSurface releases it.
            warnEglFailure("EGLHelper", "eglMakeCurrent", egl.eglGetError());
            return false;
        }
        return true;
    }

    /**
     * Display the current render surface.
     *
     * @return EGL_SUCCESS, or the EGL error code after a failed eglSwapBuffers.
     */
    @Override
    public int swapBuffers() {
        // Errors are returned rather than thrown. For example, EGL_CONTEXT_LOST tells the caller
        // to rebuild the context.
        if (!egl.eglSwapBuffers(eglDisplay, eglSurface)) {
            return egl.eglGetError();
        }
        return EGL10.EGL_SUCCESS;
    }

    private void throwEglError(String function) {
        throwEglException(function, egl.eglGetError());
    }

    public static void warnEglFailure(String tag, String function, int error) {
        Log.w(tag, formatEglFailure(function, error));
    }

    public static String formatEglFailure(String function, int error) {
        return function + " failed: " + GLUtils.getEGLErrorString(error);
    }

    /**
     * Does nothing. This session ignores presentation timestamps.
     */
    @Override
    public void setTimestamp(long presentationTimeNs) {

    }
}
