/*
 * Builds OrderViewModel instances for Dagger from two providers, one for ApiRepository and one for
 * Gson. Each get() asks both providers for a value and passes the values, in constructor order, to
 * newInstance. Nothing is cached, so every call produces a new view model.
 */
package com.norletor.newstudy.viewmodel;

import com.google.gson.Gson;
import com.norletor.newstudy.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<Gson> gsonProvider;

  public OrderViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<Gson> gsonProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderViewModel get() {
    return newInstance(apiRepoProvider.get(), gsonProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<Gson> gsonProvider) {
    return new OrderViewModel_Factory(apiRepoProvider, gsonProvider);
  }

  /**
   * Static so a caller with the two dependencies in hand can construct the view model without
   * providers.
   */
  public static OrderViewModel newInstance(ApiRepository apiRepo, Gson gson) {
    return new OrderViewModel(apiRepo, gson);
  }
}
