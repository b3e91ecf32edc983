package com.norletor.newstudy;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.caltabex.norletor";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "4.3.0";

  public static final int VERSION_CODE = 2107271756;
}
