package vn.soltavel.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vn.soltavel.app";
  public static final String BUILD_TYPE = "release";
  public static final int BUILD_NUMBER = 1;
  public static final String WS = "ws://ws.service.example/ws";
  public static final String WS2 = "ws://ws.service.example/ws";
  public static final String API = "https://api.service.example/";
  public static final String ULIVE = "ulive://stream.service.example:7000";
  public static final String COVER_HOST = "avatar.service.example";
  public static final int CURRENT_MODE = 0;
  public static final String DEVELOPMENT_SERVER = "https://dev.service.example/";
  public static final String DEVELOPMENT_STREAM_PREFIX = "dev";
  public static final int MODE_DEVELOPMENT = 1;
  public static final int MODE_PRODUCTION = 0;
  public static final String PRODUCTION_SERVER = "https://api.service.example/";
  public static final String PRODUCTION_STREAM_PREFIX = "";
  public static final String SSE_DEVELOPMENT_SERVER = "";
  public static final String SSE_PRODUCTION_SERVER_SERVER = "";
  public static final String SHORT_VIDEO_DEVELOPMENT_SERVER = "";
  public static final String SHORT_VIDEO_PRODUCTION_SERVER = "";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "2.6.1";
}
