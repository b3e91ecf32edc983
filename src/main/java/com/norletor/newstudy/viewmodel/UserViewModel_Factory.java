/*
 * Builds UserViewModel instances for Dagger from six dependency providers: ApiRepository, the
 * preferences DataStore, OAuthManager, Gson, App and UpdateTool. create or the public constructor
 * stores the providers in final fields. Each get() call pulls one value from every provider and
 * passes all six to newInstance, which calls the UserViewModel constructor. No instance is cached,
 * so every get() returns a new view model.
 */
package com.norletor.newstudy.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.norletor.newstudy.App;
import com.norletor.newstudy.net.OAuthManager;
import com.norletor.newstudy.repository.ApiRepository;
import com.norletor.newstudy.tools.UpdateTool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<ApiRepository> apiRepoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<OAuthManager> oAuthManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<App> appProvider;

  private final Provider<UpdateTool> updateToolProvider;

  public UserViewModel_Factory(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<OAuthManager> oAuthManagerProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider, Provider<UpdateTool> updateToolProvider) {
    this.apiRepoProvider = apiRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
    this.updateToolProvider = updateToolProvider;
  }

  @Override
  public UserViewModel get() {
    // Arguments are passed positionally, so the order here, in the constructor, in create and in
    // newInstance must all match the UserViewModel constructor: repository, data store,
    // OAuthManager, Gson, App, UpdateTool. The providers are read per call, so the dependencies
    // are resolved only when a view model is requested.
    return newInstance(apiRepoProvider.get(), dataStoreProvider.get(), oAuthManagerProvider.get(), gsonProvider.get(), appProvider.get(), updateToolProvider.get());
  }

  public static UserViewModel_Factory create(Provider<ApiRepository> apiRepoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<OAuthManager> oAuthManagerProvider, Provider<Gson> gsonProvider,
      Provider<App> appProvider, Provider<UpdateTool> updateToolProvider) {
    return new UserViewModel_Factory(apiRepoProvider, dataStoreProvider, oAuthManagerProvider, gsonProvider, appProvider, updateToolProvider);
  }

  /**
   * Static so a caller that already holds all six dependencies can build the view model without
   * providers.
   */
  public static UserViewModel newInstance(ApiRepository apiRepo, DataStore<Preferences> dataStore,
      OAuthManager oAuthManager, Gson gson, App app, UpdateTool updateTool) {
    return new UserViewModel(apiRepo, dataStore, oAuthManager, gson, app, updateTool);
  }
}
