package com.elrimex.elrimex;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elrimex.elrimex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "elrimex";
  public static final int VERSION_CODE = 20260826;
  public static final String VERSION_NAME = "9.6.7";
}
