/*
 * Supplies a RegionRepository by calling RegionModule.provideRegionRepository directly, not
 * through RegionModule.Companion as the Companion factory does. It takes the application and API
 * service from two providers. get() resolves both on each call and builds a new result through the
 * static helper.
 */
package com.dorritor.circle.architecture.ui.setting.region;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.region.RegionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionModule_ProvideRegionRepositoryFactory implements Factory<RegionRepository> {
  private final Provider<MainApplication> applicationProvider;

  private final Provider<RenleRiaService> apiProvider;

  public RegionModule_ProvideRegionRepositoryFactory(Provider<MainApplication> applicationProvider,
      Provider<RenleRiaService> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegionRepository get() {
    // Both providers are read at call time, so whatever they return at that moment is what the
    // repository receives.
    return provideRegionRepository(applicationProvider.get(), apiProvider.get());
  }

  public static RegionModule_ProvideRegionRepositoryFactory create(
      Provider<MainApplication> applicationProvider, Provider<RenleRiaService> apiProvider) {
    return new RegionModule_ProvideRegionRepositoryFactory(applicationProvider, apiProvider);
  }

  public static RegionRepository provideRegionRepository(MainApplication application,
      RenleRiaService api) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(RegionModule.provideRegionRepository(application, api));
  }
}
