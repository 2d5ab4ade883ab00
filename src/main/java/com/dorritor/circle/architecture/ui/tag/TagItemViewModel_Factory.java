/*
 * Produces TagItemViewModel instances for Dagger from six providers: flag read and write use
 * cases, draft save and draft image delete use cases, preference storage and the analytics helper.
 * create only stores the providers. get resolves all six on each call and passes them to
 * newInstance, which invokes the constructor, so each get returns a new view model.
 */
package com.dorritor.circle.architecture.ui.tag;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import app.outfit.DeleteDraftImagesUseCase;
import app.outfit.PreferenceFlagUseCase;
import app.outfit.SaveDraftUseCase;
import app.outfit.SetPreferenceFlagUseCase;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TagItemViewModel_Factory implements Factory<TagItemViewModel> {
  /**
   * Field names describe roles (showed-tag-toast get and put, draft insert and delete), while the
   * types are the general use cases; values reach the constructor by position.
   */
  private final Provider<PreferenceFlagUseCase> getShowedTagToastUseCaseProvider;

  private final Provider<SetPreferenceFlagUseCase> putShowedTagToastUseCaseProvider;

  private final Provider<SaveDraftUseCase> insertDraftUseCaseProvider;

  private final Provider<DeleteDraftImagesUseCase> deleteDraftByUuidUseCaseProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, so instances come only from create.
   */
  private TagItemViewModel_Factory(
      Provider<PreferenceFlagUseCase> getShowedTagToastUseCaseProvider,
      Provider<SetPreferenceFlagUseCase> putShowedTagToastUseCaseProvider,
      Provider<SaveDraftUseCase> insertDraftUseCaseProvider,
      Provider<DeleteDraftImagesUseCase> deleteDraftByUuidUseCaseProvider,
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
  public TagItemViewModel get() {
    // All six dependency types are distinct, so a mix-up in argument order fails to compile rather
    // than silently swapping dependencies; providers are resolved on every call, not cached.
    return newInstance(getShowedTagToastUseCaseProvider.get(), putShowedTagToastUseCaseProvider.get(), insertDraftUseCaseProvider.get(), deleteDraftByUuidUseCaseProvider.get(), preferenceStorageProvider.get(), analyticsHelperProvider.get());
  }

  public static TagItemViewModel_Factory create(
      Provider<PreferenceFlagUseCase> getShowedTagToastUseCaseProvider,
      Provider<SetPreferenceFlagUseCase> putShowedTagToastUseCaseProvider,
      Provider<SaveDraftUseCase> insertDraftUseCaseProvider,
      Provider<DeleteDraftImagesUseCase> deleteDraftByUuidUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new TagItemViewModel_Factory(getShowedTagToastUseCaseProvider, putShowedTagToastUseCaseProvider, insertDraftUseCaseProvider, deleteDraftByUuidUseCaseProvider, preferenceStorageProvider, analyticsHelperProvider);
  }

  /**
   * Public and static, so a view model can be built from already resolved dependencies without
   * providers; no argument is checked for null here.
   */
  public static TagItemViewModel newInstance(
      PreferenceFlagUseCase getShowedTagToastUseCase,
      SetPreferenceFlagUseCase putShowedTagToastUseCase, SaveDraftUseCase insertDraftUseCase,
      DeleteDraftImagesUseCase deleteDraftByUuidUseCase, PreferenceStorage preferenceStorage,
      AnalyticsHelper analyticsHelper) {
    return new TagItemViewModel(getShowedTagToastUseCase, putShowedTagToastUseCase, insertDraftUseCase, deleteDraftByUuidUseCase, preferenceStorage, analyticsHelper);
  }
}
