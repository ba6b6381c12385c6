package com.ruffian.library.widget;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ruffian.library.widget";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.1.5";
  public static final String BUILD_TYPE = "release";
}
