package com.dalrolix.yaqishi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalrolix.yaqishi";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.9";
  public static final int VERSION_CODE = 209;
  public static final String API_HOST = "https://api.example/";
  public static final String WEB_SOCKET_HOST = "wss://chat.example/service/ws/cli";
}
