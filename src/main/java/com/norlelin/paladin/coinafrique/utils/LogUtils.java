/*
 * Wraps android.util.Log so every tag gets a "ca_" prefix and stays within Android's 23-character
 * tag limit. Debug calls log only when Log.isLoggable allows DEBUG for the tag, which by default
 * it does not. Error, info and warn calls always log.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.util.Log;

public class LogUtils {

  private static final int logLevel = Log.DEBUG;

  private LogUtils() {
  }

  public static void LOGD(String tag, String message) {
    tag = makeLogTag(tag);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, message);
    }
  }

  public static void LOGD(String tag, String message, Throwable t) {
    tag = makeLogTag(tag);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, message, t);
    }
  }

  public static void LOGE(String tag, String message) {
    tag = makeLogTag(tag);

    Log.e(tag, message);

  }

  public static void LOGE(String tag, String message, Throwable t) {
    tag = makeLogTag(tag);
    Log.e(tag, message, t);

  }

  public static void LOGI(String tag, String message) {
    tag = makeLogTag(tag);
    Log.i(tag, message);

  }

  public static void LOGI(String tag, String message, Throwable t) {
    tag = makeLogTag(tag);
    Log.i(tag, message, t);

  }

  public static void LOGV(String tag, String message) {
    tag = makeLogTag(tag);
  }

  public static void LOGV(String tag, String message, Throwable t) {
    tag = makeLogTag(tag);
  }

  public static void LOGW(String tag, String message) {
    tag = makeLogTag(tag);
    Log.w(tag, message);
  }

  public static void LOGW(String tag, String message, Throwable t) {
    tag = makeLogTag(tag);
    Log.w(tag, message, t);
  }

  public static String makeLogTag(Class cls) {
    return makeLogTag(cls.getSimpleName());
  }

  public static String makeLogTag(String str) {
    // With logLevel = Log.DEBUG (3) the limit is 20. A 25-character name keeps its first 19
    // characters, giving a 22-character tag; a 20-character name stays whole, giving 23.
    if (str.length() > 23 - logLevel) {
      return "ca_" + str.substring(0, 23 - logLevel - 1);
    }

    return "ca_" + str;
  }

}
