/*
 * Builds HomeworkViewModel instances for Dagger from four dependency providers: ApiRepository, the
 * preferences DataStore, Gson and App. create or the public constructor stores the providers. Each
 * get() then pulls one value from every provider and passes them, in constructor order, to
 * newInstance. Nothing is cached here, so every get() produces a new view model.
 */
package com.norletor.newstudy.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.norletor.newstudy.App;
import com.norletor.newstudy.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkViewModel_Factory implements Factory<HomeworkViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<App> appProvider;

  public HomeworkViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
  }

  @Override
  public HomeworkViewModel get() {
    // Lookups happen per call rather than at factory construction, so each new view model receives
    // whatever the providers currently yield.
    return newInstance(apiRepoProvider.get(), dataStoreProvider.get(), gsonProvider.get(), appProvider.get());
  }

  public static HomeworkViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    return new HomeworkViewModel_Factory(apiRepoProvider, dataStoreProvider, gsonProvider, appProvider);
  }

  /**
   * Static so a caller that already holds the dependencies can build the view model without
   * providers; the argument order mirrors the HomeworkViewModel constructor.
   */
  public static HomeworkViewModel newInstance(ApiRepository apiRepo,
      DataStore<Preferences> dataStore, Gson gson, App app) {
    return new HomeworkViewModel(apiRepo, dataStore, gson, app);
  }
}
