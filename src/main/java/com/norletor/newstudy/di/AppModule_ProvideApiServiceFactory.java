/*
 * Supplies ApiService to Dagger. Each get() takes the current App and OAuthInterceptor from their
 * providers and hands them to the module's provideApiService, through the static method that
 * rejects null. This class stores no built instance, so any reuse of a single ApiService depends
 * on how the factory is wrapped.
 */
package com.norletor.newstudy.di;

import com.norletor.newstudy.App;
import com.norletor.newstudy.net.ApiService;
import com.norletor.newstudy.net.OAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module, Provider<App> appProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.oAuthInterceptorProvider = oAuthInterceptorProvider;
  }

  @Override
  public ApiService get() {
    // Java evaluates arguments left to right, so the App provider is asked before the interceptor
    // provider.
    return provideApiService(module, appProvider.get(), oAuthInterceptorProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<App> appProvider, Provider<OAuthInterceptor> oAuthInterceptorProvider) {
    return new AppModule_ProvideApiServiceFactory(module, appProvider, oAuthInterceptorProvider);
  }

  public static ApiService provideApiService(AppModule module, App app,
      OAuthInterceptor oAuthInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null ApiService.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(app, oAuthInterceptor));
  }
}
