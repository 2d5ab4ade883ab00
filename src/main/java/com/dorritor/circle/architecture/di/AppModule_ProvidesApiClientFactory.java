/*
 * Supplies an ApiClient with no inputs by delegating to AppModule.INSTANCE.providesApiClient and
 * rejecting a null result.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.data.source.remote.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApiClientFactory implements Factory<ApiClient> {
  @Override
  public ApiClient get() {
    return providesApiClient();
  }

  public static AppModule_ProvidesApiClientFactory create() {
    // Every caller gets the one factory held in InstanceHolder, which the JVM initializes lazily
    // on first access.
    return InstanceHolder.INSTANCE;
  }

  public static ApiClient providesApiClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesApiClient());
  }

  /**
   * The holder class keeps the shared instance from being built until create is first called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesApiClientFactory INSTANCE = new AppModule_ProvidesApiClientFactory();
  }
}
