/*
 * Builds SettingAccountInformationViewModel from eight dependencies, each held behind its own
 * provider. The constructor and create only store the providers, so nothing is fetched or built
 * until get is called. get then calls every provider once and passes the results to newInstance.
 * newInstance calls the view model's constructor with the arguments in a fixed order.
 */
package com.dorritor.circle.architecture.ui.setting.account;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetUserIdUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.account.ChangeUserImportUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.account.GetUUIDUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.account.SaveShowedInformationBadgePrefUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.account.SettingAccountUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingAccountInformationViewModel_Factory implements Factory<SettingAccountInformationViewModel> {
  /**
   * There is one provider for each view model constructor argument, kept in the same order as the
   * arguments passed in newInstance.
   */
  private final Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider;

  private final Provider<SettingAccountUseCase> settingAccountUseCaseProvider;

  private final Provider<ChangeUserImportUseCase> changeUserImportUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUUIDUseCase> getUUIDUseCaseProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<SaveShowedInformationBadgePrefUseCase> saveShowedInformationBadgePrefUseCaseProvider;

  /**
   * The providers are stored without null checks; a null provider only fails when get dereferences
   * it.
   */
  public SettingAccountInformationViewModel_Factory(
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<SettingAccountUseCase> settingAccountUseCaseProvider,
      Provider<ChangeUserImportUseCase> changeUserImportUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUUIDUseCase> getUUIDUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<SaveShowedInformationBadgePrefUseCase> saveShowedInformationBadgePrefUseCaseProvider) {
    this.getIsCurrentAnonymousUserProvider = getIsCurrentAnonymousUserProvider;
    this.settingAccountUseCaseProvider = settingAccountUseCaseProvider;
    this.changeUserImportUseCaseProvider = changeUserImportUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUUIDUseCaseProvider = getUUIDUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.saveShowedInformationBadgePrefUseCaseProvider = saveShowedInformationBadgePrefUseCaseProvider;
  }

  /**
   * Each call builds a new view model. Java evaluates the arguments left to right, so the
   * providers are asked in field order, from getIsCurrentAnonymousUserProvider to
   * saveShowedInformationBadgePrefUseCaseProvider. If, say, the fifth provider throws, the last
   * three are never asked and no view model is made.
   */
  @Override
  public SettingAccountInformationViewModel get() {
    return newInstance(getIsCurrentAnonymousUserProvider.get(), settingAccountUseCaseProvider.get(), changeUserImportUseCaseProvider.get(), getUserIdUseCaseProvider.get(), getUUIDUseCaseProvider.get(), userDataSyncDelegateProvider.get(), preferenceStorageProvider.get(), saveShowedInformationBadgePrefUseCaseProvider.get());
  }

  /**
   * Does the same as the public constructor, so callers can obtain the factory without a
   * constructor call; it is still lazy.
   */
  public static SettingAccountInformationViewModel_Factory create(
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<SettingAccountUseCase> settingAccountUseCaseProvider,
      Provider<ChangeUserImportUseCase> changeUserImportUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUUIDUseCase> getUUIDUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<SaveShowedInformationBadgePrefUseCase> saveShowedInformationBadgePrefUseCaseProvider) {
    return new SettingAccountInformationViewModel_Factory(getIsCurrentAnonymousUserProvider, settingAccountUseCaseProvider, changeUserImportUseCaseProvider, getUserIdUseCaseProvider, getUUIDUseCaseProvider, userDataSyncDelegateProvider, preferenceStorageProvider, saveShowedInformationBadgePrefUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers. Every parameter has a
   * different type, so a change to the view model's constructor order shows up here as a compile
   * error, not a silent mix-up. The parameter GetUserIdUseCase goes in fourth position.
   */
  public static SettingAccountInformationViewModel newInstance(
      GetIsCurrentAnonymousUser getIsCurrentAnonymousUser,
      SettingAccountUseCase settingAccountUseCase,
      ChangeUserImportUseCase changeUserImportUseCase, GetUserIdUseCase GetUserIdUseCase,
      GetUUIDUseCase getUUIDUseCase, UserDataSyncDelegate userDataSyncDelegate,
      SharedPreferenceStorage preferenceStorage,
      SaveShowedInformationBadgePrefUseCase saveShowedInformationBadgePrefUseCase) {
    return new SettingAccountInformationViewModel(getIsCurrentAnonymousUser, settingAccountUseCase, changeUserImportUseCase, GetUserIdUseCase, getUUIDUseCase, userDataSyncDelegate, preferenceStorage, saveShowedInformationBadgePrefUseCase);
  }
}
