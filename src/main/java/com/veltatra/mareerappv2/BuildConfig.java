package com.veltatra.mareerappv2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
