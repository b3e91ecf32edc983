/*
 * Builds CourseViewModel instances for Dagger from four dependency providers: ApiRepository, the
 * preferences DataStore, Gson and App. The providers are stored once, through create or the public
 * constructor. Each get() call then asks every provider for a value and hands the four values to
 * newInstance, which calls the CourseViewModel constructor. Nothing is cached here, so each get()
 * returns a new view model.
 */
package com.norletor.newstudy.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.norletor.newstudy.App;
import com.norletor.newstudy.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseViewModel_Factory implements Factory<CourseViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<App> appProvider;

  public CourseViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
  }

  @Override
  public CourseViewModel get() {
    // The providers are queried on each call rather than when the factory is built, so
    // dependencies are resolved only when a view model is actually requested.
    return newInstance(apiRepoProvider.get(), dataStoreProvider.get(), gsonProvider.get(), appProvider.get());
  }

  public static CourseViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    return new CourseViewModel_Factory(apiRepoProvider, dataStoreProvider, gsonProvider, appProvider);
  }

  /**
   * Static so a caller that already holds the dependencies can build the view model without any
   * providers.
   */
  public static CourseViewModel newInstance(ApiRepository apiRepo,
      DataStore<Preferences> dataStore, Gson gson, App app) {
    return new CourseViewModel(apiRepo, dataStore, gson, app);
  }
}
