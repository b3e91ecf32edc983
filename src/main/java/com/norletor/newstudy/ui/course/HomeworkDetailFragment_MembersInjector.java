/*
 * Injects two fields into a HomeworkDetailFragment: injectMembers first fetches a DownloadTool and
 * assigns it, then fetches the App and assigns it, each from its own provider stored at
 * construction. The static helpers each write one field, so callers holding the values can set
 * them without providers.
 */
package com.norletor.newstudy.ui.course;

import com.norletor.newstudy.App;
import com.norletor.newstudy.tools.DownloadTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkDetailFragment_MembersInjector implements MembersInjector<HomeworkDetailFragment> {
  private final Provider<DownloadTool> downloadToolProvider;

  private final Provider<App> appProvider;

  public HomeworkDetailFragment_MembersInjector(Provider<DownloadTool> downloadToolProvider,
      Provider<App> appProvider) {
    this.downloadToolProvider = downloadToolProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<HomeworkDetailFragment> create(
      Provider<DownloadTool> downloadToolProvider, Provider<App> appProvider) {
    return new HomeworkDetailFragment_MembersInjector(downloadToolProvider, appProvider);
  }

  @Override
  public void injectMembers(HomeworkDetailFragment instance) {
    injectDownloadTool(instance, downloadToolProvider.get());
    // Runs after downloadTool is set, so if the first provider throws, app stays unset.
    injectApp(instance, appProvider.get());
  }

  public static void injectDownloadTool(HomeworkDetailFragment instance,
      DownloadTool downloadTool) {
    instance.downloadTool = downloadTool;
  }

  public static void injectApp(HomeworkDetailFragment instance, App app) {
    instance.app = app;
  }
}
