/*
 * Builds DeleteReasonViewModel instances from a delete-reason use case, an app-region use case and
 * shared preference storage. get() draws one value from each stored provider and passes them, in
 * that order, to newInstance, which calls the view model's constructor. create only wraps the
 * providers. No instance is kept, so every get() returns a new view model.
 */
package com.dorritor.circle.architecture.ui.setting.delete;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteAccountReasonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteReasonViewModel_Factory implements Factory<DeleteReasonViewModel> {
  private final Provider<DeleteAccountReasonUseCase> deleteAccountReasonUseCaseProvider;

  private final Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public DeleteReasonViewModel_Factory(
      Provider<DeleteAccountReasonUseCase> deleteAccountReasonUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.deleteAccountReasonUseCaseProvider = deleteAccountReasonUseCaseProvider;
    this.getAppRegionUseCaseProvider = getAppRegionUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public DeleteReasonViewModel get() {
    // Every provider is asked again on each call, so the view model receives dependencies with
    // whatever scope those providers have.
    return newInstance(deleteAccountReasonUseCaseProvider.get(), getAppRegionUseCaseProvider.get(), preferenceStorageProvider.get());
  }

  public static DeleteReasonViewModel_Factory create(
      Provider<DeleteAccountReasonUseCase> deleteAccountReasonUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new DeleteReasonViewModel_Factory(deleteAccountReasonUseCaseProvider, getAppRegionUseCaseProvider, preferenceStorageProvider);
  }

  /**
   * This static entry lets callers that already hold all three dependencies build the view model
   * without going through providers.
   */
  public static DeleteReasonViewModel newInstance(
      DeleteAccountReasonUseCase deleteAccountReasonUseCase, GetAppRegionUseCase getAppRegionUseCase,
      SharedPreferenceStorage preferenceStorage) {
    return new DeleteReasonViewModel(deleteAccountReasonUseCase, getAppRegionUseCase, preferenceStorage);
  }
}
