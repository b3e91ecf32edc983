/*
 * Fills CourseFragment's downloadTool field: injectMembers asks the stored provider for a
 * DownloadTool on each call and assigns it through the static injectDownloadTool helper.
 */
package com.norletor.newstudy.ui.course;

import com.norletor.newstudy.tools.DownloadTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<DownloadTool> downloadToolProvider;

  public CourseFragment_MembersInjector(Provider<DownloadTool> downloadToolProvider) {
    this.downloadToolProvider = downloadToolProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<DownloadTool> downloadToolProvider) {
    return new CourseFragment_MembersInjector(downloadToolProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    injectDownloadTool(instance, downloadToolProvider.get());
  }

  public static void injectDownloadTool(CourseFragment instance, DownloadTool downloadTool) {
    // A direct field write from another class, so downloadTool cannot be private; it stays null
    // until injection runs.
    instance.downloadTool = downloadTool;
  }
}
