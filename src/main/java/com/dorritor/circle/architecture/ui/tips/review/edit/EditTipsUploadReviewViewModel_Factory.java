/*
 * Builds EditTipsUploadReviewViewModel instances from nine providers. The constructor and create
 * only store the providers, and nothing is resolved until get() runs. get() pulls one value from
 * each provider and passes them to newInstance, which calls the view model constructor.
 * newInstance can also be called directly with finished dependencies, skipping the providers. The
 * argument order in get(), newInstance and the view model constructor must stay aligned.
 */
package com.dorritor.circle.architecture.ui.tips.review.edit;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.tips.UploadReviewPatchUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTipsUploadReviewViewModel_Factory implements Factory<EditTipsUploadReviewViewModel> {
  /**
   * Each field keeps a Provider rather than an instance, so every get() asks it again; whether the
   * same object comes back depends on how that dependency is scoped, not on this class.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  private final Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider;

  private final Provider<GetCurrentUserProfile> getCurrentUserProfileUseCaseProvider;

  private final Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider;

  private final Provider<UploadReviewPatchUseCase> uploadReviewPatchUseCaseProvider;

  /**
   * Only stores the providers and creates no dependency here, so any failure while building a
   * dependency surfaces later, at get().
   */
  public EditTipsUploadReviewViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider,
      Provider<GetCurrentUserProfile> getCurrentUserProfileUseCaseProvider,
      Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider,
      Provider<UploadReviewPatchUseCase> uploadReviewPatchUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
    this.getLocationSettingUseCaseProvider = getLocationSettingUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getSuggestLocationListUseCaseProvider = getSuggestLocationListUseCaseProvider;
    this.getCurrentUserProfileUseCaseProvider = getCurrentUserProfileUseCaseProvider;
    this.searchHashTagUseCaseProvider = searchHashTagUseCaseProvider;
    this.uploadReviewPatchUseCaseProvider = uploadReviewPatchUseCaseProvider;
  }

  @Override
  public EditTipsUploadReviewViewModel get() {
    // Each call creates a new view model. Java evaluates the nine provider calls left to right in
    // field order, so if one throws, the later ones are not called and no view model is returned.
    return newInstance(analyticsHelperProvider.get(), preferenceStorageProvider.get(), remoteConfigDataManagerProvider.get(), getLocationSettingUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), getSuggestLocationListUseCaseProvider.get(), getCurrentUserProfileUseCaseProvider.get(), searchHashTagUseCaseProvider.get(), uploadReviewPatchUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static EditTipsUploadReviewViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider,
      Provider<GetCurrentUserProfile> getCurrentUserProfileUseCaseProvider,
      Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider,
      Provider<UploadReviewPatchUseCase> uploadReviewPatchUseCaseProvider) {
    return new EditTipsUploadReviewViewModel_Factory(analyticsHelperProvider, preferenceStorageProvider, remoteConfigDataManagerProvider, getLocationSettingUseCaseProvider, getCurrentLocationUseCaseProvider, getSuggestLocationListUseCaseProvider, getCurrentUserProfileUseCaseProvider, searchHashTagUseCaseProvider, uploadReviewPatchUseCaseProvider);
  }

  /**
   * Builds the view model straight from finished dependencies, with no providers involved; get()
   * delegates here so construction lives in one place.
   */
  public static EditTipsUploadReviewViewModel newInstance(AnalyticsHelper analyticsHelper,
      SharedPreferenceStorage preferenceStorage, RemoteConfigDataManager remoteConfigDataManager,
      GetLocationSettingUseCase getLocationSettingUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetSuggestLocationListUseCase getSuggestLocationListUseCase,
      GetCurrentUserProfile getCurrentUserProfileUseCase,
      SearchHashTagUseCase searchHashTagUseCase,
      UploadReviewPatchUseCase uploadReviewPatchUseCase) {
    // The argument order here mirrors the view model constructor, and the parameter list above has
    // to follow it.
    return new EditTipsUploadReviewViewModel(analyticsHelper, preferenceStorage, remoteConfigDataManager, getLocationSettingUseCase, getCurrentLocationUseCase, getSuggestLocationListUseCase, getCurrentUserProfileUseCase, searchHashTagUseCase, uploadReviewPatchUseCase);
  }
}
