package com.torsaro.weibao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.torsaro.weixiaobao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23112400;
  public static final String VERSION_NAME = "v4.1.9";
  public static final int TIM_SDK_APP_ID = 0; // placeholder for the IM SDK app id
  public static final int HW_PUSH_BUZID = 9584;
  public static final int XM_PUSH_BUZID = 9583;
  public static final int MZ_PUSH_BUZID = 9585;
  public static final int VIVO_PUSH_BUZID = 9587;
  public static final int OPPO_PUSH_BUZID = 9586;
}
