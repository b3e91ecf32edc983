/*
 * Builds ApiRepository objects for Dagger from four providers stored at construction. Each get()
 * reads the api, dataStore, app and gson providers in that order and passes the values to
 * newInstance, which calls the constructor directly. create() wraps a given set of providers in a
 * new factory, and newInstance serves callers that already hold the four dependencies.
 */
package com.norletor.newstudy.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.norletor.newstudy.App;
import com.norletor.newstudy.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<App> appProvider;

  private final Provider<Gson> gsonProvider;

  public ApiRepository_Factory(Provider<ApiService> apiProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<App> appProvider,
      Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiRepository get() {
    // Every call queries all four providers again, so sharing of the api, data store, app or Gson
    // instance depends on how each provider is scoped.
    return newInstance(apiProvider.get(), dataStoreProvider.get(), appProvider.get(), gsonProvider.get());
  }

  public static ApiRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<App> appProvider,
      Provider<Gson> gsonProvider) {
    return new ApiRepository_Factory(apiProvider, dataStoreProvider, appProvider, gsonProvider);
  }

  public static ApiRepository newInstance(ApiService api,
      DataStore<Preferences> dataStore, App app, Gson gson) {
    return new ApiRepository(api, dataStore, app, gson);
  }
}
