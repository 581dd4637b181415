/*
 * Prints log lines to standard output while a static flag, on by default, stays set.
 */
package com.jaldano.wisetech;

public class SystemLog {
  private static boolean out = true;
  public static void out(String log) {
    if(out) {
      System.out.println(log);
    }
  }

  /**
   * 设置是否开启调试输出
   */
  public static void setDebugMode(boolean out) {
    SystemLog.out = out;
  }
}
