/*
 * Turns an ApiClient taken from the provider into a RenleRiaService through
 * AppModule.INSTANCE.providesApiService.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.data.source.remote.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RenleRiaService on top of ApiClient, so changing the client binding changes every
 * service built here.
 */
public final class AppModule_ProvidesApiServiceFactory implements Factory<RenleRiaService> {
  private final Provider<ApiClient> apiClientProvider;

  public AppModule_ProvidesApiServiceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RenleRiaService get() {
    // The client is fetched on every call, so whether successive services share one client depends
    // on how apiClientProvider is scoped.
    return providesApiService(apiClientProvider.get());
  }

  public static AppModule_ProvidesApiServiceFactory create(Provider<ApiClient> apiClientProvider) {
    return new AppModule_ProvidesApiServiceFactory(apiClientProvider);
  }

  public static RenleRiaService providesApiService(ApiClient apiClient) {
    // The null check fails fast with NullPointerException if the module yields no service, so
    // injection never proceeds with a missing API.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesApiService(apiClient));
  }
}
