package com.jalnevia.mindpower;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.jalnevia.mindpower";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 54;

  public static final String VERSION_NAME = "2.2.0";
}
