package app.util;

import android.opengl.GLES20;

import androidx.annotation.FloatRange;

/**
 * Provides a simple {@link BaseGlFilter} for altering the contrast of textureFrame data.
 */
public class ContrastFilter extends BaseGlFilter implements AdjustableFilter {
  public static final String contrastUniform = "contrast";
  /**
   * Contrast pivots around 0.5: out = (c - 0.5) * contrast + 0.5. For example, 0.75 with contrast
   * 2 gives 1.0. Contrast 1 leaves the color unchanged, and 0 gives flat gray. Alpha is kept, then
   * all channels are scaled by uAlpha.
   */
  public static final String fragmentShader = "" +
      "precision mediump float;\n" +
      "varying vec2 vTextureCoord;\n" +
      "uniform float uAlpha;\n" +
      "uniform float " + contrastUniform + ";\n" +
      "uniform sampler2D uTextureSampler;\n" +
      "void main() {\n" +
      "  vec4 textureColor = texture2D(uTextureSampler, vTextureCoord);\n" +
      "  gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * " + contrastUniform + "+ vec3(0.5)), textureColor.w);\n" +
      "  gl_FragColor *= uAlpha;\n" +
      "}\n";

  private float contrast;

  /**
   * Creates a new {@link ContrastFilter} with contrast
   *
   * @param contrast value of contrast
   */
  public ContrastFilter(@FloatRange(from = 0.0, to = 4.0) final float contrast) {
    this.contrast = contrast;
  }

  @Override
  public void setUniforms(final int program, final TextureFrame textureFrame, final RenderContext context) {
    super.setUniforms(program, textureFrame, context);
    final int handle = GLES20.glGetUniformLocation(program, contrastUniform);
    UniformSetter.setUniform( handle, contrast);
  }

  /**
   * Setting Contrast value intensity.
   *
   * @param contrast the intensity to apply [0, 4]
   */
  @Override
  public void setLevel( @FloatRange(from=0.0, to=4.0) float contrast ) {
    // The level sets contrast directly, in the range [0, 4].
    this.contrast = contrast;
  }

  @Override
  public String getFragmentShader() {
    return fragmentShader;
  }
}
