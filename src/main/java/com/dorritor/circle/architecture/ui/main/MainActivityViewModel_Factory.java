/*
 * Builds MainActivityViewModel instances for Dagger. The factory keeps eight providers, one per
 * constructor dependency; get() pulls a value from each and hands them to newInstance, which calls
 * the view model's constructor. create() is the static way to build the factory from providers,
 * and newInstance() is the path for a caller that already holds the dependencies and needs no
 * providers.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.push.PutNotificationSettingUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile;
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser;
import com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no view model itself; every get() call builds a new one.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Providers are stored rather than values so each dependency is resolved only when a view model
   * is built, letting each provider's own scoping decide whether the instance is shared.
   */
  private final Provider<GetCurrentUserProfile> getCurrentUserProfileProvider;

  private final Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider;

  private final Provider<PutNotificationSettingUseCase> putNotificationSettingUseCaseProvider;

  private final Provider<PushDeviceTokenUseCase> pushDeviceTokenUseCaseProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  private final Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  /**
   * Arguments are matched by position, but every provider has a distinct type, so passing two in
   * swapped order fails to compile instead of wiring the wrong dependency.
   */
  public MainActivityViewModel_Factory(
      Provider<GetCurrentUserProfile> getCurrentUserProfileProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<PutNotificationSettingUseCase> putNotificationSettingUseCaseProvider,
      Provider<PushDeviceTokenUseCase> pushDeviceTokenUseCaseProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    this.getCurrentUserProfileProvider = getCurrentUserProfileProvider;
    this.getIsCurrentAnonymousUserProvider = getIsCurrentAnonymousUserProvider;
    this.putNotificationSettingUseCaseProvider = putNotificationSettingUseCaseProvider;
    this.pushDeviceTokenUseCaseProvider = pushDeviceTokenUseCaseProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
    this.getColorPaletteUseCaseProvider = getColorPaletteUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
  }

  /**
   * Calls the eight providers in declaration order, left to right, and then builds a new view
   * model. Scoped providers may return the same object across calls, while unscoped ones create a
   * new dependency for each view model. If any provider throws, no view model is built.
   */
  @Override
  public MainActivityViewModel get() {
    return newInstance(getCurrentUserProfileProvider.get(), getIsCurrentAnonymousUserProvider.get(), putNotificationSettingUseCaseProvider.get(), pushDeviceTokenUseCaseProvider.get(), remoteConfigDataManagerProvider.get(), getColorPaletteUseCaseProvider.get(), preferenceStorageProvider.get(), userDataSyncDelegateProvider.get());
  }

  /**
   * Does the same as the constructor; it exists so callers can build the factory through a static
   * method.
   */
  public static MainActivityViewModel_Factory create(
      Provider<GetCurrentUserProfile> getCurrentUserProfileProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<PutNotificationSettingUseCase> putNotificationSettingUseCaseProvider,
      Provider<PushDeviceTokenUseCase> pushDeviceTokenUseCaseProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    return new MainActivityViewModel_Factory(getCurrentUserProfileProvider, getIsCurrentAnonymousUserProvider, putNotificationSettingUseCaseProvider, pushDeviceTokenUseCaseProvider, remoteConfigDataManagerProvider, getColorPaletteUseCaseProvider, preferenceStorageProvider, userDataSyncDelegateProvider);
  }

  /**
   * Builds the view model directly from ready instances without any provider lookup. The parameter
   * order here must match MainActivityViewModel's constructor, which get() relies on when it
   * forwards the values.
   */
  public static MainActivityViewModel newInstance(GetCurrentUserProfile getCurrentUserProfile,
      GetIsCurrentAnonymousUser getIsCurrentAnonymousUser,
      PutNotificationSettingUseCase putNotificationSettingUseCase,
      PushDeviceTokenUseCase pushDeviceTokenUseCase,
      RemoteConfigDataManager remoteConfigDataManager,
      GetColorPaletteUseCase getColorPaletteUseCase, SharedPreferenceStorage preferenceStorage,
      UserDataSyncDelegate userDataSyncDelegate) {
    return new MainActivityViewModel(getCurrentUserProfile, getIsCurrentAnonymousUser, putNotificationSettingUseCase, pushDeviceTokenUseCase, remoteConfigDataManager, getColorPaletteUseCase, preferenceStorage, userDataSyncDelegate);
  }
}
