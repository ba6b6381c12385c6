/*
 * Holds 4x4 float matrices for model, view, projection, transform, texture and MVP, plus an extras
 * array of transform values, as a base for filters that compute a matrix. resetMatrices restores
 * them to identity.
 */
package app.util;

import android.opengl.Matrix;

import java.util.Arrays;

public abstract class GlFilterBase implements  MatrixProvider {

  // Indices into the extras array
  public static final int INDEX_TRANSLATE_X = 0;
  public static final int INDEX_TRANSLATE_Y = 1;
  public static final int INDEX_SCALE_X = 2;
  public static final int INDEX_SCALE_Y = 3;
  public static final int INDEX_ROTATION = 4;
  public static final int INDEX_SKEW_X = 5;
  /**
   * These seven indices, 0 to 6, match extras, whose length is 16 - 9 = 7.
   */
  public static final int INDEX_SKEW_Y = 6;

  /**
   * Default buffer size for storing matrices
   * 矩阵的默认buffer size
   */
  public static final int BUFFER_SIZE = 16;

  public static final float UNIT_VALUE = 1f;

  public static final float MAX_VALUE = (UNIT_VALUE * 10f);

  public static final float HALF_RANGE = (UNIT_VALUE * 5f);

  public static final float HALF_RANGE_PLUS = ((UNIT_VALUE * 5f) + (UNIT_VALUE * 0.5f));

  // 模型矩阵
  protected float[] modelMatrix = new float[BUFFER_SIZE];
  // 视图矩阵
  protected float[] viewMatrix = new float[BUFFER_SIZE];
  // 投影矩阵
  protected float[] projection = new float[BUFFER_SIZE];

  // 变换矩阵
  protected float[] transform = new float[BUFFER_SIZE];

  // 纹理矩阵
  protected float[] textureMatrix = new float[BUFFER_SIZE];

  // Extra values; the scale entries are reset to 1.
  protected float[] extras = new float[GlFilterBase.BUFFER_SIZE - 9];

  public void resetMatrices() {
    Matrix.setIdentityM(modelMatrix, 0);
    Matrix.setIdentityM(viewMatrix, 0);
    Matrix.setIdentityM(projection, 0);
    Matrix.setIdentityM(transform, 0);

    Matrix.setIdentityM(textureMatrix, 0);
    Matrix.setIdentityM(mvpMatrix, 0);
    Arrays.fill(extras,0f);

    // Indices 2 and 3 are INDEX_SCALE_X and INDEX_SCALE_Y; a scale of 1 leaves size unchanged,
    // where 0 would collapse it.
    extras[2] = extras[3] = 1f;
  }

  /**
   * Field initializers run at construction, so this array exists before resetMatrices can be
   * called even though it is declared later.
   */
  protected float[] mvpMatrix = new float[BUFFER_SIZE];
}
