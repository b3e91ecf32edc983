/*
 * Builds DownloadTool objects from an App provider, reading it again on each get() and passing the
 * result to the constructor through newInstance.
 */
package com.norletor.newstudy.tools;

import com.norletor.newstudy.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadTool_Factory implements Factory<DownloadTool> {
  private final Provider<App> appProvider;

  public DownloadTool_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DownloadTool get() {
    return newInstance(appProvider.get());
  }

  public static DownloadTool_Factory create(Provider<App> appProvider) {
    // Every create() call returns a new factory wrapping the given provider.
    return new DownloadTool_Factory(appProvider);
  }

  public static DownloadTool newInstance(App app) {
    return new DownloadTool(app);
  }
}
