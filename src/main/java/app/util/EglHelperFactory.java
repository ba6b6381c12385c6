/*
 * Picks the EGL session by platform level: API 20 (KITKAT_WATCH) and newer get EglHelperApi20,
 * older ones get EglHelper, each built from the same three factories.
 */
package app.util;

import android.os.Build;

public class EglHelperFactory {
  public static EglSession create(GlSurfaceHelpers.EglConfigChooser configChooser,
                                  GlSurfaceHelpers.EglContextFactory contextFactory,
                                  GlSurfaceHelpers.EglWindowSurfaceFactory surfaceFactory) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      return new EglHelperApi20(configChooser, contextFactory, surfaceFactory);
    } else {
      return new EglHelper(configChooser, contextFactory, surfaceFactory);
    }
  }

}
