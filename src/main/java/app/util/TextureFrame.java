/*
 * A read-only view of a texture's GL id and its width and height.
 */
package app.util;

/**
 * A GL texture and its size in pixels, the input of a filter stage.
 */
public interface TextureFrame {

    int getWidth();

    int getHeight();

    int getTextureId();
}
