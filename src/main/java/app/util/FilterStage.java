/*
 * Declares what each stage of the GL filter chain supplies: the source of both shaders, the
 * uniform setup for each input frame, and the release of its resources. setUniforms receives the
 * program id, the input frame and the render context.
 */
package app.util;

/**
 * One drawing step of a filter chain: the shaders of its program, the uniforms it sets on that program
 * for an input frame, and the release of what it holds. {@link FilterGroup} keeps a list of these.
 */
public interface FilterStage {

    String getVertexShader();

    String getFragmentShader();

    void setUniforms(int program, TextureFrame textureFrame, RenderContext context);

    void destroy();
}
