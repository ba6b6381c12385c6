package app.util;

/**
 * Order of use: start, then createSurface, swapBuffers for each frame, then destroySurface and
 * finish.
 */
public interface EglSession {

  public GlContext start(GlContext sharedContext);

  public void setTimestamp(long presentationTimeNs);

  public boolean createSurface(Object surface);

  /**
   * Display the current render surface.
   *
   * @return EGL_SUCCESS, or the EGL error code after a failed eglSwapBuffers.
   */
  public int swapBuffers();

   void destroySurface();

   void finish();
}
