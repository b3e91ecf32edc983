/*
 * Builds MeetViewModel instances for Dagger from four dependency providers: ApiRepository, the
 * preferences DataStore, Gson and App. The providers are kept in final fields set by create or the
 * constructor. Every get() call asks each provider for a value and forwards them to newInstance,
 * which invokes the MeetViewModel constructor. No result is cached, so each call yields a new view
 * model.
 */
package com.norletor.newstudy.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.norletor.newstudy.App;
import com.norletor.newstudy.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetViewModel_Factory implements Factory<MeetViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<App> appProvider;

  public MeetViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MeetViewModel get() {
    // The providers are read at request time, not at construction, so the dependencies are
    // resolved only when a MeetViewModel is needed.
    return newInstance(apiRepoProvider.get(), dataStoreProvider.get(), gsonProvider.get(), appProvider.get());
  }

  public static MeetViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider) {
    return new MeetViewModel_Factory(apiRepoProvider, dataStoreProvider, gsonProvider, appProvider);
  }

  /**
   * Static so callers holding the dependencies directly can skip the providers; the parameter
   * order follows the MeetViewModel constructor.
   */
  public static MeetViewModel newInstance(ApiRepository apiRepo,
      DataStore<Preferences> dataStore, Gson gson, App app) {
    return new MeetViewModel(apiRepo, dataStore, gson, app);
  }
}
