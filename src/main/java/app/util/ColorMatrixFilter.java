package app.util;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

/**
 * Provides a simple {@link BaseGlFilter} for adjusting the color via a color matrix.
 * <p>
 * To use, simply pass in a {@code float[16]} representing the color matrix and an
 * intensity parameter. The filtered color is mixed with the original color by the intensity.
 */
public class ColorMatrixFilter extends BaseGlFilter implements AdjustableFilter {
  /**
   * textureColor * colorMatrix treats the color as a row vector. The matrix therefore acts
   * transposed compared to matrix * vector, and alpha also passes through it. Intensity 0 gives
   * the original color, 1 gives the matrix result, and 0.5 gives their average. uAlpha then scales
   * all four channels.
   */
  public static final String fragmentShader = "" +
      "precision mediump float; \n" +
      "varying highp vec2 vTextureCoord;\n" +
      "\n" +
      "uniform sampler2D uTextureSampler;\n" +
      "\n" +
      "uniform lowp mat4 colorMatrix;\n" +
      "uniform lowp float intensity;\n" +
      " uniform float uAlpha;\n" +
      "\n" +
      "void main() {\n" +
      "    lowp vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n" +
      "    lowp vec4 outputColor = textureColor * colorMatrix;\n" +
      "    \n" +
      "    gl_FragColor = (intensity * outputColor) + ((1.0 - intensity) * textureColor);\n" +
      "    gl_FragColor *= uAlpha;\n" +
      "}";

  /**
   * These names must match the uniform names in the shader source.
   */
  public static final String intensityUniform = "intensity";
  public static final String colorMatrixUniform = "colorMatrix";

  private float intensity;
  private float[] colorMatrix;

  /**
   * Creates a new {@link ColorMatrixFilter} with an initial intensity and color matrix.
   *
   * @param intensity   an intensity to mix value between [0, 1]
   * @param colormatrix a {@code float[16]} as the color matrix
   */
  public ColorMatrixFilter(@FloatRange(from = 0.0, to = 1.0) final float intensity, final float[] colormatrix) {
    this.intensity = intensity;
    // The array is kept by reference. Later changes to the caller's array take effect on the next
    // setUniforms.
    this.colorMatrix = colormatrix;
  }

  /**
   * Sets a new color matrix for this filter.
   *
   * @param colorMatrix a {@code float[16]} as the color matrix
   */
  public void setColorMatrix(final float[] colorMatrix) {
    this.colorMatrix = colorMatrix;
  }

  /**
   * Apply an intensity to the filter.  Note, the intensity will be applied as a
   * contribution of the matrix to the full color output.
   *
   * @param intensity the intensity to apply [0, 1]
   */
  public void setIntensity(@FloatRange(from = 0.0, to = 1.0) float intensity) {
    this.intensity = intensity;
  }

  @Override
  public void setUniforms(final int program, final TextureFrame textureFrame, final RenderContext context) {
    super.setUniforms(program, textureFrame, context);
    final int intensityHandle = GLES20.glGetUniformLocation(program, intensityUniform);
    UniformSetter.setUniform(intensityHandle, intensity);

    final int matrixHandle = GLES20.glGetUniformLocation(program, colorMatrixUniform);
    UniformSetter.setUniform(matrixHandle, colorMatrix);
  }

  /**
   * The level maps straight to intensity, so the same [0, 1] range applies.
   */
  @Override
  public void setLevel(final float level) {
    setIntensity(level);
  }

  @Override
  public String getFragmentShader() {
    return fragmentShader;
  }
}
