/*
 * Static setters that pass uniform values to GLES20 for the program currently in use.
 */
package app.util;

import android.opengl.GLES20;

/**
 * Sets uniform values on the current GL program.
 */
public final class UniformSetter {

    private UniformSetter() {
    }

    public static void setUniform(int location, float value) {
        // Must run on the thread that holds the GL context, after glUseProgram.
        GLES20.glUniform1f(location, value);
    }

    /**
     * @param matrix a column-major {@code float[16]}
     */
    public static void setUniform(int location, float[] matrix) {
        // Count 1 and transpose false mean one matrix, read as already column-major.
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }
}
