package com.ixvetec.digitalpartner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixvetec.digitalpartner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "partnerApk";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "3.2.0";
  public static final int IS_TEST = 2;
  public static final String UpdateVersion = "3.2.0";
}
