/*
 * Supplies a PrivacySettingRepository by resolving a RenleRiaService and calling the static
 * PrivacySettingModel.provideBlockRepository, where the Companion factory calls
 * PrivacySettingModel.Companion instead. Every get() makes a new module call.
 */
package com.dorritor.circle.architecture.ui.setting.privacy;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.PrivacySettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacySettingModel_ProvideBlockRepositoryFactory implements Factory<PrivacySettingRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public PrivacySettingModel_ProvideBlockRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrivacySettingRepository get() {
    return provideBlockRepository(apiProvider.get());
  }

  public static PrivacySettingModel_ProvideBlockRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new PrivacySettingModel_ProvideBlockRepositoryFactory(apiProvider);
  }

  public static PrivacySettingRepository provideBlockRepository(RenleRiaService api) {
    // A null result from PrivacySettingModel.provideBlockRepository throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(PrivacySettingModel.provideBlockRepository(api));
  }
}
