package com.ixneren.rewardsapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixneren.rewardsapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.1.2";
  // The backend hosts; a system property points the app at another server.
  public static final String BACKEND_URL = System.getProperty("backend.url", "https://backend.example/api/");
  public static final String REWARDS_API_URL = System.getProperty("rewards.api.url", "https://rewards-api.example/api/");
}
