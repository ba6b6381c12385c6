package app.util;

/**
 * Order of use: start2, then createSurface2, swapBuffers for each frame, then destroySurface2 and
 * finish2.
 */
public interface EglSession {

  public GlContext start2(GlContext sharedContext);

  public void setTimestamp(long presentationTimeNs);

  public boolean createSurface2(Object surface);

  /**
   * Display the current render surface.
   *
   * @return EGL_SUCCESS, or the EGL error code after a failed eglSwapBuffers.
   */
  public int swapBuffers();

   void destroySurface2();

   void finish2();
}
