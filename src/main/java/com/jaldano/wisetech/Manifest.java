/*
 * Holds permission name strings as constants inside a nested permission class for lookup.
 */
package com.jaldano.wisetech;

public final class Manifest {
  /** 权限访问.  */
  public static final class permission {
    public static final String READ_HISTORY_BOOKMARKS =
            "com.android.browser.permission.READ_HISTORY_BOOKMARKS";
    public static final String JPUSH_MESSAGE =
            "com.jaldano.wisetech.permission.JPUSH_MESSAGE";
  }
}
