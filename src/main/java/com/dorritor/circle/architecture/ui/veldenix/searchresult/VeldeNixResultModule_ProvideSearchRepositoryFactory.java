/*
 * Supplies VeldeNixRepository through the static provideSearchRepository method on
 * VeldeNixResultModule itself, unlike the companion-based factory beside it. It feeds that method
 * the RenleRiaService taken from apiProvider on every get call.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.veldenix.VeldeNixRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VeldeNixResultModule_ProvideSearchRepositoryFactory implements Factory<VeldeNixRepository> {
  /**
   * Resolved lazily, once per get call.
   */
  private final Provider<RenleRiaService> apiProvider;

  public VeldeNixResultModule_ProvideSearchRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VeldeNixRepository get() {
    return provideSearchRepository(apiProvider.get());
  }

  public static VeldeNixResultModule_ProvideSearchRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new VeldeNixResultModule_ProvideSearchRepositoryFactory(apiProvider);
  }

  public static VeldeNixRepository provideSearchRepository(RenleRiaService api) {
    // checkNotNullFromProvides turns a null repository into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(VeldeNixResultModule.provideSearchRepository(api));
  }
}
