/*
 * Builds a SettingViewModel from thirteen dependencies: setting and user use cases, a draft
 * deletion use case, a web URL use case, shared preference storage and a user profile controller.
 * An instance holds one Provider per dependency. On each get() it pulls a value from every
 * provider and hands them to newInstance, which calls the SettingViewModel constructor with the
 * same arguments in the same order. Nothing is cached here, so every get() returns a new view
 * model.
 */
package com.dorritor.circle.architecture.ui.setting;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import app.viewmodel.UserProfileController;
import app.outfit.DeleteDraftsUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.GetMeasurementSystemSettingItemUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.SettingBasicItemListUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetLanguageUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetUUIDUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetVersionUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.SettingLogOutUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.SettingLogoutLocalUserInfoUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser;
import com.dorritor.circle.architecture.ui.hybrid.GetWebUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field below matches one SettingViewModel constructor parameter, and the three argument
 * lists in this class keep the same thirteen positions.
 */
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingGetVersionUseCase> settingGetVersionUseCaseProvider;

  private final Provider<SettingGetRegionUseCase> getRegionUseCaseProvider;

  private final Provider<SettingGetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<SettingLogOutUseCase> settingLogOutUseCaseProvider;

  private final Provider<SettingGetUUIDUseCase> settingGetUUIDUseCaseProvider;

  private final Provider<SettingLogoutLocalUserInfoUseCase> settingLogoutLocalUserInfoUseCaseProvider;

  private final Provider<SettingBasicItemListUseCase> settingBasicItemListUseCaseProvider;

  private final Provider<GetMeasurementSystemSettingItemUseCase> getMeasurementSystemSettingItemUserCaseProvider;

  private final Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider;

  /**
   * The provided type is DeleteDraftsUseCase, and it fills the tenth constructor position.
   */
  private final Provider<DeleteDraftsUseCase> deleteAllDraftsUseCaseProvider;

  private final Provider<GetWebUrlUseCase> getWebUrlUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  /**
   * The provided type is UserProfileController, and it fills the last constructor position.
   */
  private final Provider<UserProfileController> userDataSyncDelegateProvider;

  /**
   * The providers are only stored here, and none is called until get(). Building the factory
   * therefore costs nothing and cannot fail because of a dependency.
   */
  public SettingViewModel_Factory(
      Provider<SettingGetVersionUseCase> settingGetVersionUseCaseProvider,
      Provider<SettingGetRegionUseCase> getRegionUseCaseProvider,
      Provider<SettingGetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SettingLogOutUseCase> settingLogOutUseCaseProvider,
      Provider<SettingGetUUIDUseCase> settingGetUUIDUseCaseProvider,
      Provider<SettingLogoutLocalUserInfoUseCase> settingLogoutLocalUserInfoUseCaseProvider,
      Provider<SettingBasicItemListUseCase> settingBasicItemListUseCaseProvider,
      Provider<GetMeasurementSystemSettingItemUseCase> getMeasurementSystemSettingItemUserCaseProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<DeleteDraftsUseCase> deleteAllDraftsUseCaseProvider,
      Provider<GetWebUrlUseCase> getWebUrlUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserProfileController> userDataSyncDelegateProvider) {
    this.settingGetVersionUseCaseProvider = settingGetVersionUseCaseProvider;
    this.getRegionUseCaseProvider = getRegionUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.settingLogOutUseCaseProvider = settingLogOutUseCaseProvider;
    this.settingGetUUIDUseCaseProvider = settingGetUUIDUseCaseProvider;
    this.settingLogoutLocalUserInfoUseCaseProvider = settingLogoutLocalUserInfoUseCaseProvider;
    this.settingBasicItemListUseCaseProvider = settingBasicItemListUseCaseProvider;
    this.getMeasurementSystemSettingItemUserCaseProvider = getMeasurementSystemSettingItemUserCaseProvider;
    this.getIsCurrentAnonymousUserProvider = getIsCurrentAnonymousUserProvider;
    this.deleteAllDraftsUseCaseProvider = deleteAllDraftsUseCaseProvider;
    this.getWebUrlUseCaseProvider = getWebUrlUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
  }

  /**
   * If any provider throws, the exception leaves get() and no view model is built. Providers
   * called before the failing one may already have created their objects.
   */
  @Override
  public SettingViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order, version
    // use case first and user profile controller last. Thirteen get() calls happen on every
    // invocation of this method.
    return newInstance(settingGetVersionUseCaseProvider.get(), getRegionUseCaseProvider.get(), getLanguageUseCaseProvider.get(), settingLogOutUseCaseProvider.get(), settingGetUUIDUseCaseProvider.get(), settingLogoutLocalUserInfoUseCaseProvider.get(), settingBasicItemListUseCaseProvider.get(), getMeasurementSystemSettingItemUserCaseProvider.get(), getIsCurrentAnonymousUserProvider.get(), deleteAllDraftsUseCaseProvider.get(), getWebUrlUseCaseProvider.get(), preferenceStorageProvider.get(), userDataSyncDelegateProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor. It takes the same thirteen providers
   * in the same order and does no checks of its own.
   */
  public static SettingViewModel_Factory create(
      Provider<SettingGetVersionUseCase> settingGetVersionUseCaseProvider,
      Provider<SettingGetRegionUseCase> getRegionUseCaseProvider,
      Provider<SettingGetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SettingLogOutUseCase> settingLogOutUseCaseProvider,
      Provider<SettingGetUUIDUseCase> settingGetUUIDUseCaseProvider,
      Provider<SettingLogoutLocalUserInfoUseCase> settingLogoutLocalUserInfoUseCaseProvider,
      Provider<SettingBasicItemListUseCase> settingBasicItemListUseCaseProvider,
      Provider<GetMeasurementSystemSettingItemUseCase> getMeasurementSystemSettingItemUserCaseProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<DeleteDraftsUseCase> deleteAllDraftsUseCaseProvider,
      Provider<GetWebUrlUseCase> getWebUrlUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserProfileController> userDataSyncDelegateProvider) {
    return new SettingViewModel_Factory(settingGetVersionUseCaseProvider, getRegionUseCaseProvider, getLanguageUseCaseProvider, settingLogOutUseCaseProvider, settingGetUUIDUseCaseProvider, settingLogoutLocalUserInfoUseCaseProvider, settingBasicItemListUseCaseProvider, getMeasurementSystemSettingItemUserCaseProvider, getIsCurrentAnonymousUserProvider, deleteAllDraftsUseCaseProvider, getWebUrlUseCaseProvider, preferenceStorageProvider, userDataSyncDelegateProvider);
  }

  /**
   * Lets a caller that already holds every dependency build the view model without providers, for
   * example when the values come from a single place. It is also the one path that get() uses, so
   * any change to the SettingViewModel constructor only has to be mirrored in this parameter list,
   * in get() and in the constructor of this factory.
   */
  public static SettingViewModel newInstance(SettingGetVersionUseCase settingGetVersionUseCase,
      SettingGetRegionUseCase getRegionUseCase, SettingGetLanguageUseCase getLanguageUseCase,
      SettingLogOutUseCase settingLogOutUseCase, SettingGetUUIDUseCase settingGetUUIDUseCase,
      SettingLogoutLocalUserInfoUseCase settingLogoutLocalUserInfoUseCase,
      SettingBasicItemListUseCase settingBasicItemListUseCase,
      GetMeasurementSystemSettingItemUseCase getMeasurementSystemSettingItemUserCase,
      GetIsCurrentAnonymousUser getIsCurrentAnonymousUser,
      DeleteDraftsUseCase deleteAllDraftsUseCase, GetWebUrlUseCase getWebUrlUseCase,
      SharedPreferenceStorage preferenceStorage, UserProfileController userDataSyncDelegate) {
    // The arguments are passed through unchanged and without null checks, so any validation of the
    // dependencies has to happen inside SettingViewModel.
    return new SettingViewModel(settingGetVersionUseCase, getRegionUseCase, getLanguageUseCase, settingLogOutUseCase, settingGetUUIDUseCase, settingLogoutLocalUserInfoUseCase, settingBasicItemListUseCase, getMeasurementSystemSettingItemUserCase, getIsCurrentAnonymousUser, deleteAllDraftsUseCase, getWebUrlUseCase, preferenceStorage, userDataSyncDelegate);
  }
}
