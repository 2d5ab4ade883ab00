/*
 * Builds a ChangeUserIDViewModel from four dependencies, each drawn from its own provider. create
 * stores the providers without resolving them. get asks each provider once and passes the results
 * to newInstance, which calls the constructor directly so the view model can also be built from
 * objects already in hand. Nothing is cached, so every get() yields a new view model.
 */
package com.dorritor.circle.architecture.ui.setting.change;

import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.setting.account.SettingAccountUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.change.ChangeUseIDPatchUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.change.ChangeUserIDUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserIDViewModel_Factory implements Factory<ChangeUserIDViewModel> {
  private final Provider<ChangeUserIDUseCase> changeUserIDUseCaseProvider;

  private final Provider<ChangeUseIDPatchUseCase> changeUserIDPatchUseCaseProvider;

  private final Provider<SettingAccountUseCase> settingAccountUseCaseProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  public ChangeUserIDViewModel_Factory(Provider<ChangeUserIDUseCase> changeUserIDUseCaseProvider,
      Provider<ChangeUseIDPatchUseCase> changeUserIDPatchUseCaseProvider,
      Provider<SettingAccountUseCase> settingAccountUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    this.changeUserIDUseCaseProvider = changeUserIDUseCaseProvider;
    this.changeUserIDPatchUseCaseProvider = changeUserIDPatchUseCaseProvider;
    this.settingAccountUseCaseProvider = settingAccountUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
  }

  /**
   * Providers are asked in constructor-argument order: ID use case, patch use case, account use
   * case, then sync delegate. If one throws, the later ones are not asked.
   */
  @Override
  public ChangeUserIDViewModel get() {
    return newInstance(changeUserIDUseCaseProvider.get(), changeUserIDPatchUseCaseProvider.get(), settingAccountUseCaseProvider.get(), userDataSyncDelegateProvider.get());
  }

  /**
   * Stores the four providers as given and resolves none of them.
   */
  public static ChangeUserIDViewModel_Factory create(
      Provider<ChangeUserIDUseCase> changeUserIDUseCaseProvider,
      Provider<ChangeUseIDPatchUseCase> changeUserIDPatchUseCaseProvider,
      Provider<SettingAccountUseCase> settingAccountUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    return new ChangeUserIDViewModel_Factory(changeUserIDUseCaseProvider, changeUserIDPatchUseCaseProvider, settingAccountUseCaseProvider, userDataSyncDelegateProvider);
  }

  /**
   * Arguments go straight to the ChangeUserIDViewModel constructor by position, so this parameter
   * order must match it.
   */
  public static ChangeUserIDViewModel newInstance(ChangeUserIDUseCase changeUserIDUseCase,
      ChangeUseIDPatchUseCase changeUserIDPatchUseCase,
      SettingAccountUseCase settingAccountUseCase, UserDataSyncDelegate userDataSyncDelegate) {
    return new ChangeUserIDViewModel(changeUserIDUseCase, changeUserIDPatchUseCase, settingAccountUseCase, userDataSyncDelegate);
  }
}
