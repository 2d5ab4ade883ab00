/*
 * Supplies an AccountRepository on demand. get takes a RenleRiaService from the stored provider
 * and passes it to the static provideAccountRepository. That method calls provideAccountRepository
 * on the Companion object of SettingAccountInformationModel and rejects a null result.
 */
package com.dorritor.circle.architecture.ui.setting.account;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingAccountInformationModel_Companion_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public SettingAccountInformationModel_Companion_ProvideAccountRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountRepository get() {
    return provideAccountRepository(apiProvider.get());
  }

  /**
   * Does the same as the public constructor: it wraps the given provider and fetches nothing yet.
   */
  public static SettingAccountInformationModel_Companion_ProvideAccountRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new SettingAccountInformationModel_Companion_ProvideAccountRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
   * so a null repository stops here and never reaches the code that asked for it.
   */
  public static AccountRepository provideAccountRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(SettingAccountInformationModel.Companion.provideAccountRepository(api));
  }
}
