package com.oblerel.andro.monitor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.oblerel.andro.monitor";
  public static final String BUILD_TYPE = "ada";
  public static final String VERSION_NAME = "2.4";
  public static final int VERSION_CODE = 15;
}
