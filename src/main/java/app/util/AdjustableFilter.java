/*
 * Callers set one float; each implementation defines its range and meaning.
 */
package app.util;

/**
 * A filter with one strength setting; each filter maps the level to its own parameter.
 */
public interface AdjustableFilter {

    void setLevel(float level);
}
