/*
 * Builds OAuthInterceptor objects for Dagger from four providers stored at construction. Each
 * get() reads the manager, app, gson and dataStore providers in that order and hands the values to
 * newInstance, which calls the constructor directly. create() wraps a given set of providers in a
 * new factory, while newInstance lets callers holding ready values skip providers.
 */
package com.norletor.newstudy.net;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.norletor.newstudy.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthInterceptor_Factory implements Factory<OAuthInterceptor> {
  private final Provider<OAuthManager> managerProvider;

  private final Provider<App> appProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public OAuthInterceptor_Factory(Provider<OAuthManager> managerProvider,
      Provider<App> appProvider, Provider<Gson> gsonProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.managerProvider = managerProvider;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OAuthInterceptor get() {
    // The providers are queried on every call, so whether the interceptor's dependencies are
    // shared depends on how those providers are scoped.
    return newInstance(managerProvider.get(), appProvider.get(), gsonProvider.get(), dataStoreProvider.get());
  }

  public static OAuthInterceptor_Factory create(Provider<OAuthManager> managerProvider,
      Provider<App> appProvider, Provider<Gson> gsonProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new OAuthInterceptor_Factory(managerProvider, appProvider, gsonProvider, dataStoreProvider);
  }

  public static OAuthInterceptor newInstance(OAuthManager manager, App app, Gson gson,
      DataStore<Preferences> dataStore) {
    return new OAuthInterceptor(manager, app, gson, dataStore);
  }
}
