/*
 * Supplies VeldeNixRepository by taking a RenleRiaService from its provider and passing it to the
 * provideSearchRepository function on VeldeNixResultModule's companion object. Each get call
 * invokes that function again, so any caching depends on the surrounding component.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.veldenix.VeldeNixRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VeldeNixResultModule_Companion_ProvideSearchRepositoryFactory implements Factory<VeldeNixRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public VeldeNixResultModule_Companion_ProvideSearchRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VeldeNixRepository get() {
    return provideSearchRepository(apiProvider.get());
  }

  public static VeldeNixResultModule_Companion_ProvideSearchRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new VeldeNixResultModule_Companion_ProvideSearchRepositoryFactory(apiProvider);
  }

  public static VeldeNixRepository provideSearchRepository(RenleRiaService api) {
    // A null result from the module throws a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(VeldeNixResultModule.Companion.provideSearchRepository(api));
  }
}
