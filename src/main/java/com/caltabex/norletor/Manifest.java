/*
 * Permission name strings, each starting with the app package, for push and message features,
 * grouped in a nested permission class for lookup by constant.
 */
package com.caltabex.norletor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.caltabex.norletor.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.caltabex.norletor.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.caltabex.norletor.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.caltabex.norletor.permission.MIPUSH_RECEIVE";
  }
}
