/*
 * Supplies the default shader pair and the uniform setup that filter stages share. setUniforms
 * binds the frame's texture to unit 0 and sets the alpha, and subclasses can change alpha or the
 * shaders. destroy does nothing here.
 */
package app.util;

import android.opengl.GLES20;

/**
 * A full-frame texture filter: the default vertex shader passes the texture coordinate on as
 * {@code vTextureCoord}, the default fragment shader copies the texture, and every filter's shader reads the
 * {@code uTextureSampler} texture and scales its output by {@code uAlpha}.
 */
public class BaseGlFilter implements FilterStage {

    public static final String vertexShader = "" +
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTextureCoord = aTextureCoord;\n" +
            "}\n";

    public static final String fragmentShader = "" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform float uAlpha;\n" +
            "uniform sampler2D uTextureSampler;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTextureSampler, vTextureCoord) * uAlpha;\n" +
            "}\n";

    public static final String alphaUniform = "uAlpha";
    public static final String samplerUniform = "uTextureSampler";

    /**
     * Multiplies all four output channels. 1 leaves the texture as is, while 0.5 halves red,
     * green, blue and alpha alike.
     */
    protected float alpha = 1f;

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * Binds the frame's texture to unit 0 for the sampler and sets the alpha. A framebuffer read here
     * counts as drawn from, so it is no longer dirty.
     */
    @Override
    public void setUniforms(final int program, final TextureFrame textureFrame, final RenderContext context) {
        // Unit 0 must be active before binding, because the sampler below is pointed at unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureFrame.getTextureId());
        // glUniform calls act on the program currently in use, so the caller must have made
        // program current before calling this.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, samplerUniform), 0);
        UniformSetter.setUniform(GLES20.glGetUniformLocation(program, alphaUniform), alpha);
        // Only a FrameBuffer carries a dirty flag; a plain texture frame is left untouched.
        if (textureFrame instanceof FrameBuffer) {
            ((FrameBuffer) textureFrame).setDirty(false);
        }
    }

    /**
     * A plain filter holds no GL objects of its own; groups release their framebuffers.
     */
    @Override
    public void destroy() {
    }
}
