package app.util;

/**
 * Used for filters that compute a matrix from the given parameters.
 */
public interface MatrixProvider {

    /**
     * Returns the computed matrix.
     */
    float[] computeMatrix( int width, int height, float nearRange, float farRange, float leftRangeCoeff, float aspect );

}
