package com.caltabex.norletor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caltabex.norletor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2107271729;
  public static final String VERSION_NAME = "3.2.4";
  public static final Boolean AppDebug = false;
  public static final String ALIPAY_ID = "YOUR_ALIPAY_ID";
  public static final String BUGLY_ID = "YOUR_BUGLY_ID";
  public static final String MEIZU_PUSH_ID = "YOUR_MEIZU_PUSH_ID";
  public static final String MEIZU_PUSH_KEY = "YOUR_MEIZU_PUSH_KEY";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
  public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String XIAOMI_PUSH_APPID = "YOUR_XIAOMI_PUSH_APPID";
  public static final String XIAOMI_PUSH_KEY = "YOUR_XIAOMI_PUSH_KEY";
  public static final String YOUZAN_ID = "YOUR_YOUZAN_ID";
  public static final String YOUZAN_SECRET = "YOUR_YOUZAN_SECRET";
}
