/*
 * Allocates, on the thread whose GL context is current, a framebuffer whose color goes into an
 * RGBA texture that later stages read through getTextureId. The constructor leaves framebuffer 0
 * bound, FrameBufferBinder binds this buffer for each stage and marks it dirty, and release frees
 * the GL names.
 */
package app.util;

import android.opengl.GLES20;

/**
 * An offscreen render target: a framebuffer with an RGBA texture of the given size (and a depth buffer when
 * asked), usable as the input frame of the next stage.
 */
public class FrameBuffer implements TextureFrame {

    private final int width;
    private final int height;
    /**
     * One-element arrays, because the glGen and glDelete calls take an array and an offset; index
     * 0 holds the name.
     */
    private final int[] framebuffer = new int[1];
    private final int[] texture = new int[1];
    /**
     * Stays 0 when no depth buffer was asked for, and release relies on that to skip it.
     */
    private final int[] depthBuffer = new int[1];
    /**
     * Starts false and is changed only through setDirty.
     */
    private boolean dirty;

    public FrameBuffer(int width, int height, boolean withDepth) {
        this.width = width;
        this.height = height;
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        // Null data reserves width*height*4 bytes without filling them; 1280x720, for example,
        // needs 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Linear filtering without mipmaps keeps the texture complete with only level 0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamp to edge keeps sizes that are not powers of two usable on GLES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture[0], 0);
        if (withDepth) {
            GLES20.glGenRenderbuffers(1, depthBuffer, 0);
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthBuffer[0]);
            // 16-bit depth storage with the same size as the color texture, so both attachments
            // match.
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
                    GLES20.GL_RENDERBUFFER, depthBuffer[0]);
        }
        // Returns drawing to the window, so building a buffer halfway through a frame does not
        // change the target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getTextureId() {
        return texture[0];
    }

    public int getFramebufferId() {
        return framebuffer[0];
    }

    /**
     * True when something was drawn into this buffer since it was last read as a stage's input.
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void release() {
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        GLES20.glDeleteTextures(1, texture, 0);
        if (depthBuffer[0] != 0) {
            GLES20.glDeleteRenderbuffers(1, depthBuffer, 0);
        }
    }
}
