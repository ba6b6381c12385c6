/*
 * Switches GL output between a FrameBuffer and the default framebuffer: bind sends drawing to the
 * buffer and sizes the viewport to it, and unbind goes back to framebuffer 0.
 */
package app.util;

import android.opengl.GLES20;

/**
 * Makes a framebuffer the render target for one stage (viewport sized to it) and returns to the window
 * afterwards. What is drawn in between makes the buffer dirty.
 */
public class FrameBufferBinder {

    public void bind(FrameBuffer frameBuffer) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFramebufferId());
        GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
        // Marked dirty at bind time, before anything is drawn.
        frameBuffer.setDirty(true);
    }

    public void unbind() {
        // Only the framebuffer binding is restored; the viewport keeps the buffer's size until it
        // is set again.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
