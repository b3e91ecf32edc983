/*
 * Injects an ApiService into NotchFragment's api field by reading the stored provider in
 * injectMembers and assigning the result through the static injectApi helper.
 */
package com.norletor.newstudy.ui.mine;

import com.norletor.newstudy.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotchFragment_MembersInjector implements MembersInjector<NotchFragment> {
  private final Provider<ApiService> apiProvider;

  public NotchFragment_MembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<NotchFragment> create(Provider<ApiService> apiProvider) {
    return new NotchFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(NotchFragment instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(NotchFragment instance, ApiService api) {
    // A plain field assignment that replaces any earlier value of api.
    instance.api = api;
  }
}
