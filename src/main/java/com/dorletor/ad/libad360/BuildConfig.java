package com.dorletor.ad.libad360;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
