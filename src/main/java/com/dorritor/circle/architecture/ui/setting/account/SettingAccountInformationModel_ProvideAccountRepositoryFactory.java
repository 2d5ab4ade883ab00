/*
 * Supplies an AccountRepository in the same way as the Companion variant. The difference is that
 * provideAccountRepository here calls the static method on SettingAccountInformationModel itself,
 * not on its Companion. get reads the RenleRiaService provider once per call.
 */
package com.dorritor.circle.architecture.ui.setting.account;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingAccountInformationModel_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public SettingAccountInformationModel_ProvideAccountRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountRepository get() {
    return provideAccountRepository(apiProvider.get());
  }

  /**
   * Equivalent to the constructor; no RenleRiaService is fetched until get runs.
   */
  public static SettingAccountInformationModel_ProvideAccountRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new SettingAccountInformationModel_ProvideAccountRepositoryFactory(apiProvider);
  }

  /**
   * A null returned by SettingAccountInformationModel.provideAccountRepository becomes a
   * NullPointerException at this point instead of being handed on.
   */
  public static AccountRepository provideAccountRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(SettingAccountInformationModel.provideAccountRepository(api));
  }
}
