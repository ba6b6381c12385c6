package app.util;

/**
 * What the caller that runs a filter chain hands to each stage and layer along with the frame;
 * the stages of this tree read nothing from it.
 */
public interface RenderContext {
}
