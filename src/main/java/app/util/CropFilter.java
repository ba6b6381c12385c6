/*
 * Passes a crop rectangle in texture coordinates to a fragment shader that keeps texels strictly
 * inside it and writes transparent black elsewhere. The setters only change fields; the GPU sees
 * new edges at the next setUniforms call.
 */
package app.util;

import android.opengl.GLES20;

/**
 * Keeps the texture inside the given normalized rectangle and clears everything outside it.
 */
public class CropFilter extends BaseGlFilter {
  /**
   * All four comparisons are strict: with left 0.25 and right 0.75, a texel at x 0.5 is kept and
   * one at exactly 0.25 is cleared. If left is not below right, or top is not below bottom, every
   * texel is cleared.
   */
  private static final String fragmentShader = "" +
          "precision mediump float;\n" +
          "varying vec2 vTextureCoord;\n" +
          "uniform float uAlpha;\n" +
          "uniform sampler2D uTextureSampler;\n" +
          "  uniform highp float left;\n" +
          "  uniform highp float top;\n" +
          "  uniform highp float right;\n" +
          "  uniform highp float bottom;\n" +
          "void main() {\n" +
          "if( vTextureCoord.x > left &&  vTextureCoord.x < right &&  vTextureCoord.y > top &&  vTextureCoord.y < bottom) { gl_FragColor = texture2D(uTextureSampler, vTextureCoord);\n" +
          "} else { gl_FragColor = vec4(0, 0, 0, 0);\n" +
          "}}\n";

  private static final String leftUniform = "left";
  private static final String rightUniform = "right";
  private static final String topUniform = "top";
  private static final String bottomUniform = "bottom";
  private float left;
  private float right;
  private float top;
  private float bottom;



  public CropFilter(float left,float top, float right, float bottom ) {
    this.left   = left;
    this.right  = right;
    this.top    = top;
    this.bottom = bottom;
  }

  /**
   * Each uniform is looked up by name on every call, so program must be built from this filter's
   * shader.
   */
  @Override
  public void setUniforms(final int program, final TextureFrame textureFrame, final RenderContext context) {
    super.setUniforms(program, textureFrame, context);
    final int leftHandle = GLES20.glGetUniformLocation(program, leftUniform);
    UniformSetter.setUniform( leftHandle, left);

    final int rightHandle = GLES20.glGetUniformLocation(program, rightUniform);
    UniformSetter.setUniform( rightHandle, right);

    final int topHandle = GLES20.glGetUniformLocation(program, topUniform);
    UniformSetter.setUniform( topHandle, top);

    final int bottomHandle = GLES20.glGetUniformLocation(program, bottomUniform);
    UniformSetter.setUniform( bottomHandle, bottom);
  }

  @Override
  public String getFragmentShader() {
    return fragmentShader;
  }

  public void setBottom(float bottom) {
    this.bottom = bottom;
  }

  public void setRight(float right) {
    this.right = right;
  }

  public void setLeft(float left) {
    this.left = left;
  }

  public void setTop(float top) {
    this.top = top;
  }

  /**
   * Divides as floats, so ratio(100, 400) gives 0.25 where integer division would give 0; b of
   * zero yields infinity or NaN rather than an exception.
   */
  public static float ratio(int a, int b) {
    return (float) a / (float) b;
  }
}
