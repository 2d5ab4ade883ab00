/*
 * Supplies OotdRepository to Dagger. On each get() it fetches a RenleRiaService from the stored
 * provider and hands it to the provider method on OotdModule's Companion object.
 */
package com.dorritor.circle.architecture.ui.ootd;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.ootd.OotdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OotdModule_Companion_ProvideOotdRepositoryFactory implements Factory<OotdRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public OotdModule_Companion_ProvideOotdRepositoryFactory(Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OotdRepository get() {
    return provideOotdRepository(apiProvider.get());
  }

  public static OotdModule_Companion_ProvideOotdRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new OotdModule_Companion_ProvideOotdRepositoryFactory(apiProvider);
  }

  public static OotdRepository provideOotdRepository(RenleRiaService api) {
    // checkNotNullFromProvides throws a NullPointerException if the Companion method returns null,
    // so a null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(OotdModule.Companion.provideOotdRepository(api));
  }
}
