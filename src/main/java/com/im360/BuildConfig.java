package com.im360;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.im360";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION = "4.0.0";
  public static final String COMPOUND_VERSION = "v4.0.0-j6";
}
