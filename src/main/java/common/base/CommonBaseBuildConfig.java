/*
 * Compile-time constants for a release build of the common.base library; DEBUG and FEATURE_ENABLED
 * are false, so code guarded by either is skipped.
 */
package common.base;

public final class CommonBaseBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "common.base";
  @Deprecated
  public static final String APPLICATION_ID = "common.base";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final boolean FEATURE_ENABLED = false;
  public static final String REVISION_HASH = "2b3c56c0d9f9eab6";
}
