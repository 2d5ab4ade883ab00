/*
 * Builds PostDraftViewModel objects from four providers: preference storage, a
 * delete-draft-by-uuid use case, a get-all-drafts use case and an analytics helper. The
 * constructor and create only store the providers. get() resolves all four in that order and
 * passes the results to newInstance, which calls the view-model constructor in the same positional
 * order.
 */
package com.dorritor.circle.architecture.ui.post.draft;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetAllDraftsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDraftViewModel_Factory implements Factory<PostDraftViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<DeleteDraftByUuidUseCase> deleteDraftByUuidUseCaseProvider;

  private final Provider<GetAllDraftsUseCase> getAllDraftsUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PostDraftViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<DeleteDraftByUuidUseCase> deleteDraftByUuidUseCaseProvider,
      Provider<GetAllDraftsUseCase> getAllDraftsUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.deleteDraftByUuidUseCaseProvider = deleteDraftByUuidUseCaseProvider;
    this.getAllDraftsUseCaseProvider = getAllDraftsUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PostDraftViewModel get() {
    // Providers are resolved from left to right on every call and a new view model is returned
    // each time; if any provider throws, no view model is built and the later providers are not
    // asked.
    return newInstance(preferenceStorageProvider.get(), deleteDraftByUuidUseCaseProvider.get(), getAllDraftsUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  public static PostDraftViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<DeleteDraftByUuidUseCase> deleteDraftByUuidUseCaseProvider,
      Provider<GetAllDraftsUseCase> getAllDraftsUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PostDraftViewModel_Factory(preferenceStorageProvider, deleteDraftByUuidUseCaseProvider, getAllDraftsUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * Parameter order must follow the PostDraftViewModel constructor; the four types all differ, so
   * a mismatch fails at compile time instead of swapping values.
   */
  public static PostDraftViewModel newInstance(PreferenceStorage preferenceStorage,
      DeleteDraftByUuidUseCase deleteDraftByUuidUseCase,
      GetAllDraftsUseCase getAllDraftsUseCase, AnalyticsHelper analyticsHelper) {
    return new PostDraftViewModel(preferenceStorage, deleteDraftByUuidUseCase, getAllDraftsUseCase, analyticsHelper);
  }
}
