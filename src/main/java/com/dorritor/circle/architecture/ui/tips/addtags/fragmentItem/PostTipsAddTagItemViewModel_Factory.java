/*
 * Assembles PostTipsAddTagItemViewModel for Dagger from six dependencies: the GetShowedTagToast,
 * PutShowedTagToast, InsertDraft and DeleteDraftByUuid use cases, plus a PreferenceStorage and an
 * AnalyticsHelper. The factory keeps one provider per dependency, resolves all six on each get()
 * call and passes them in a fixed order to newInstance(), which invokes the view model
 * constructor. The public constructor and create() are two equivalent ways of wiring the
 * providers.
 */
package com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetShowedTagToastUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.PutShowedTagToastUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTipsAddTagItemViewModel_Factory implements Factory<PostTipsAddTagItemViewModel> {
  /**
   * The factory holds providers, not resolved values, so no dependency is created until get()
   * runs, and each call can receive whatever the provider currently yields.
   */
  private final Provider<GetShowedTagToastUseCase> getShowedTagToastUseCaseProvider;

  private final Provider<PutShowedTagToastUseCase> putShowedTagToastUseCaseProvider;

  private final Provider<InsertDraftUseCase> insertDraftUseCaseProvider;

  private final Provider<DeleteDraftByUuidUseCase> deleteDraftByUuidUseCaseProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * All six parameters have distinct types. If the order here, in create() or in newInstance()
   * drifts from the view model constructor, compilation fails instead of the dependencies being
   * silently swapped.
   */
  public PostTipsAddTagItemViewModel_Factory(
      Provider<GetShowedTagToastUseCase> getShowedTagToastUseCaseProvider,
      Provider<PutShowedTagToastUseCase> putShowedTagToastUseCaseProvider,
      Provider<InsertDraftUseCase> insertDraftUseCaseProvider,
      Provider<DeleteDraftByUuidUseCase> deleteDraftByUuidUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.getShowedTagToastUseCaseProvider = getShowedTagToastUseCaseProvider;
    this.putShowedTagToastUseCaseProvider = putShowedTagToastUseCaseProvider;
    this.insertDraftUseCaseProvider = insertDraftUseCaseProvider;
    this.deleteDraftByUuidUseCaseProvider = deleteDraftByUuidUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PostTipsAddTagItemViewModel get() {
    // The providers are resolved left to right on every call, and each call yields a new view
    // model. If any provider throws, construction stops before the constructor runs.
    return newInstance(getShowedTagToastUseCaseProvider.get(), putShowedTagToastUseCaseProvider.get(), insertDraftUseCaseProvider.get(), deleteDraftByUuidUseCaseProvider.get(), preferenceStorageProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static wiring entry point. It only stores the six providers, so nothing is resolved or
   * constructed at this stage.
   */
  public static PostTipsAddTagItemViewModel_Factory create(
      Provider<GetShowedTagToastUseCase> getShowedTagToastUseCaseProvider,
      Provider<PutShowedTagToastUseCase> putShowedTagToastUseCaseProvider,
      Provider<InsertDraftUseCase> insertDraftUseCaseProvider,
      Provider<DeleteDraftByUuidUseCase> deleteDraftByUuidUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PostTipsAddTagItemViewModel_Factory(getShowedTagToastUseCaseProvider, putShowedTagToastUseCaseProvider, insertDraftUseCaseProvider, deleteDraftByUuidUseCaseProvider, preferenceStorageProvider, analyticsHelperProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers entirely. No
   * null checks happen here, so the constructor receives exactly what is passed.
   */
  public static PostTipsAddTagItemViewModel newInstance(
      GetShowedTagToastUseCase getShowedTagToastUseCase,
      PutShowedTagToastUseCase putShowedTagToastUseCase, InsertDraftUseCase insertDraftUseCase,
      DeleteDraftByUuidUseCase deleteDraftByUuidUseCase, PreferenceStorage preferenceStorage,
      AnalyticsHelper analyticsHelper) {
    return new PostTipsAddTagItemViewModel(getShowedTagToastUseCase, putShowedTagToastUseCase, insertDraftUseCase, deleteDraftByUuidUseCase, preferenceStorage, analyticsHelper);
  }
}
