/*
 * Supplies a RegionRepository to Dagger by calling the provider method on RegionModule's Companion
 * object. The application and the API service passed to it come from two providers. get() resolves
 * both providers on each call, while the static provideRegionRepository accepts values the caller
 * already has, so either path ends in the same module call.
 */
package com.dorritor.circle.architecture.ui.setting.region;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.region.RegionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionModule_Companion_ProvideRegionRepositoryFactory implements Factory<RegionRepository> {
  private final Provider<MainApplication> applicationProvider;

  private final Provider<RenleRiaService> apiProvider;

  public RegionModule_Companion_ProvideRegionRepositoryFactory(
      Provider<MainApplication> applicationProvider, Provider<RenleRiaService> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegionRepository get() {
    // Nothing is cached, so each get() calls the module method again. One shared repository can
    // only come from a scoping wrapper placed around this factory.
    return provideRegionRepository(applicationProvider.get(), apiProvider.get());
  }

  public static RegionModule_Companion_ProvideRegionRepositoryFactory create(
      Provider<MainApplication> applicationProvider, Provider<RenleRiaService> apiProvider) {
    return new RegionModule_Companion_ProvideRegionRepositoryFactory(applicationProvider, apiProvider);
  }

  public static RegionRepository provideRegionRepository(MainApplication application,
      RenleRiaService api) {
    // checkNotNullFromProvides throws if the Companion method returns null. This stops a null
    // repository from being handed to whatever depends on it.
    return Preconditions.checkNotNullFromProvides(RegionModule.Companion.provideRegionRepository(application, api));
  }
}
