/*
 * Builds OotdViewModel instances for Dagger from four dependencies: two location use cases, the
 * shared-preference storage and the OOTD sync delegate. Each provider is stored at construction.
 * Every get() pulls one value from each provider and forwards them to newInstance, which calls the
 * view model constructor in the same argument order. create wraps the constructor, and newInstance
 * serves callers that already hold the dependencies.
 */
package com.dorritor.circle.architecture.ui.ootd;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.OOTDSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OotdViewModel_Factory implements Factory<OotdViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  /**
   * Whether all OotdViewModel instances share one sync delegate depends on how this provider is
   * scoped. The factory passes along whatever each get() returns.
   */
  private final Provider<OOTDSyncDelegate> ootdSyncDelegateProvider;

  public OotdViewModel_Factory(Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<OOTDSyncDelegate> ootdSyncDelegateProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getLocationSettingUseCaseProvider = getLocationSettingUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ootdSyncDelegateProvider = ootdSyncDelegateProvider;
  }

  @Override
  public OotdViewModel get() {
    // Provider.get() runs here rather than at construction. A dependency that fails to build
    // therefore surfaces only when a view model is requested, and unscoped providers can hand each
    // request fresh instances.
    return newInstance(getCurrentLocationUseCaseProvider.get(), getLocationSettingUseCaseProvider.get(), preferenceStorageProvider.get(), ootdSyncDelegateProvider.get());
  }

  public static OotdViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<OOTDSyncDelegate> ootdSyncDelegateProvider) {
    return new OotdViewModel_Factory(getCurrentLocationUseCaseProvider, getLocationSettingUseCaseProvider, preferenceStorageProvider, ootdSyncDelegateProvider);
  }

  public static OotdViewModel newInstance(GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetLocationSettingUseCase getLocationSettingUseCase,
      SharedPreferenceStorage preferenceStorage, OOTDSyncDelegate ootdSyncDelegate) {
    return new OotdViewModel(getCurrentLocationUseCase, getLocationSettingUseCase, preferenceStorage, ootdSyncDelegate);
  }
}
