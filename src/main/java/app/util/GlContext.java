/*
 * Carries one EGL context from one session to the next; each session fills only the slot of its
 * own API and reads only that slot from the shared context it is given.
 */
package app.util;

/**
 * The EGL context a session created, handed on so that the next context can share its GL objects. An EGL10
 * session (EglHelper) fills the javax slot, an EGL14 session (EglHelperApi20) the android.opengl slot.
 */
public class GlContext {

    /**
     * Null unless an EGL10 session set it.
     */
    private javax.microedition.khronos.egl.EGLContext eglContext;
    private android.opengl.EGLContext eglContext14;

    public javax.microedition.khronos.egl.EGLContext getEglContext() {
        return eglContext;
    }

    public void setEglContext(javax.microedition.khronos.egl.EGLContext eglContext) {
        this.eglContext = eglContext;
    }

    public android.opengl.EGLContext getEglContext14() {
        return eglContext14;
    }

    /**
     * Both setters share a name, so the argument's static type picks the slot, and a bare null
     * argument needs a cast to choose one.
     */
    public void setEglContext(android.opengl.EGLContext eglContext) {
        this.eglContext14 = eglContext;
    }
}
