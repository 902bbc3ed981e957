package com.selviro.aosheng;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final long EXPIRE_TIME = 1749002697243L;
  public static final String APPLICATION_ID = "com.selviro.aosheng";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.0.13";
  public static final String URL_HOST = "https://app.vendor.example";
  public static final boolean DEV = false;
}
