package com.talrirex.coincodexapp;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.talrirex.coincodexapp";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final int VERSION_CODE = 367;

  public static final String VERSION_NAME = "2.0.187";
}
