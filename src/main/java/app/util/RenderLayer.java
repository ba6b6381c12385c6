package app.util;

//interface RenderLayer provides methods for layers to implement.
public interface RenderLayer {

    /**
     * The interface fixes no format for the key.
     */
    public String getKey();

    /**
     * The unit and the render context are supplied by the caller each time the layer is applied.
     */
    public void applyTo( int unit, RenderContext context );

    public String getDescription();

    public void destroy();

}
