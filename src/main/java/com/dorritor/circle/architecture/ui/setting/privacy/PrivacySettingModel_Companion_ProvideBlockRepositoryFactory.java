/*
 * Produces a PrivacySettingRepository by taking a RenleRiaService from its provider and passing it
 * to PrivacySettingModel.Companion.provideBlockRepository. Each get() call runs the module method
 * again with a freshly resolved service.
 */
package com.dorritor.circle.architecture.ui.setting.privacy;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.PrivacySettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacySettingModel_Companion_ProvideBlockRepositoryFactory implements Factory<PrivacySettingRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public PrivacySettingModel_Companion_ProvideBlockRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrivacySettingRepository get() {
    return provideBlockRepository(apiProvider.get());
  }

  public static PrivacySettingModel_Companion_ProvideBlockRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new PrivacySettingModel_Companion_ProvideBlockRepositoryFactory(apiProvider);
  }

  public static PrivacySettingRepository provideBlockRepository(RenleRiaService api) {
    // Wraps the module result in checkNotNullFromProvides, which throws a NullPointerException on
    // null rather than returning it.
    return Preconditions.checkNotNullFromProvides(PrivacySettingModel.Companion.provideBlockRepository(api));
  }
}
