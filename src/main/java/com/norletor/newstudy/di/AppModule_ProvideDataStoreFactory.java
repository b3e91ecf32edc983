/*
 * Supplies the preferences DataStore to Dagger by asking appProvider for the App on each get() and
 * passing it to the module's provideDataStore. The factory keeps no instance of its own.
 */
package com.norletor.newstudy.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norletor.newstudy.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideDataStoreFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(module, appProvider.get());
  }

  public static AppModule_ProvideDataStoreFactory create(AppModule module,
      Provider<App> appProvider) {
    return new AppModule_ProvideDataStoreFactory(module, appProvider);
  }

  public static DataStore<Preferences> provideDataStore(AppModule module, App app) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideDataStore(app));
  }
}
