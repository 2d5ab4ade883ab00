/*
 * Supplies OotdRepository to Dagger through a static provider method declared directly on
 * OotdModule. On each get() it passes that method the RenleRiaService taken from the stored
 * provider.
 */
package com.dorritor.circle.architecture.ui.ootd;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.ootd.OotdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OotdModule_ProvideOotdRepositoryFactory implements Factory<OotdRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public OotdModule_ProvideOotdRepositoryFactory(Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OotdRepository get() {
    return provideOotdRepository(apiProvider.get());
  }

  public static OotdModule_ProvideOotdRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new OotdModule_ProvideOotdRepositoryFactory(apiProvider);
  }

  public static OotdRepository provideOotdRepository(RenleRiaService api) {
    // If OotdModule.provideOotdRepository returns null, checkNotNullFromProvides throws a
    // NullPointerException instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(OotdModule.provideOotdRepository(api));
  }
}
