package com.ralvovan.workout.abs.buttock;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ralvovan.workout.abs.buttock";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final boolean LOGGING_ENABLED = false;
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.2.0";
}
