package com.beldavan.hiyokoshiwake2;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
