/*
 * Sets MainActivity's cache field from a Provider of DataStore<Preferences> held since
 * construction. injectMembers asks the provider on each call and passes the value to the static
 * injectCache, which callers that already hold a value may also use directly.
 */
package com.norletor.newstudy;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataStore<Preferences>> cacheProvider;

  public MainActivity_MembersInjector(Provider<DataStore<Preferences>> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataStore<Preferences>> cacheProvider) {
    return new MainActivity_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(MainActivity instance, DataStore<Preferences> cache) {
    // The cache field must be non-private for this direct write to compile.
    instance.cache = cache;
  }
}
