/*
 * Supplies OAuthManager objects through Dagger's Factory with no dependencies, so a single shared
 * factory serves every create() caller.
 */
package com.norletor.newstudy.net;

import dagger.internal.Factory;

public final class OAuthManager_Factory implements Factory<OAuthManager> {
  @Override
  public OAuthManager get() {
    return newInstance();
  }

  public static OAuthManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OAuthManager newInstance() {
    return new OAuthManager();
  }

  /**
   * The holder builds the shared factory only when create() first touches it, and class
   * initialization runs that once.
   */
  private static final class InstanceHolder {
    private static final OAuthManager_Factory INSTANCE = new OAuthManager_Factory();
  }
}
