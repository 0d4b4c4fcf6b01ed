package com.dratara.uefaleagend.football2019;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
