package com.brirebex.sevendays_free;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brirebex.sevendays_free";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 447;
  public static final String VERSION_NAME = "2.6.1";
}
