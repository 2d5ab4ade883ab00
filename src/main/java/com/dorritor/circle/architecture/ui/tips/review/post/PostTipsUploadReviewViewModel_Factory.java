/*
 * Builds PostTipsUploadReviewViewModel instances from ten providers. The constructor and create
 * only store the providers. get() resolves each provider once, in declared order, and passes the
 * results to newInstance, which calls the view model constructor. Compared with the edit flow's
 * factory, this one takes an UploadReviewTipsPostUseCase in place of the patch use case and adds a
 * PostDataSyncDelegate as the last argument.
 */
package com.dorritor.circle.architecture.ui.tips.review.post;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.PostDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.tips.UploadReviewTipsPostUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTipsUploadReviewViewModel_Factory implements Factory<PostTipsUploadReviewViewModel> {
  /**
   * Providers, not instances, are kept, and each get() asks every provider again; whether a
   * provider hands back a shared or a fresh object is decided by that dependency's scope.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  private final Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider;

  private final Provider<GetCurrentUserProfile> getCurrentUserProfileUseCaseProvider;

  private final Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider;

  /**
   * This is the use case that differs from the edit factory, which takes a patch use case at this
   * position instead.
   */
  private final Provider<UploadReviewTipsPostUseCase> uploadReviewTipsPostUseCaseProvider;

  /**
   * The delegate is last in every parameter list here, so get() resolves it after the upload use
   * case.
   */
  private final Provider<PostDataSyncDelegate> postDataSyncDelegateProvider;

  /**
   * Only stores the ten providers, so no dependency is built and no construction error can arise
   * until get() is called.
   */
  public PostTipsUploadReviewViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider,
      Provider<GetCurrentUserProfile> getCurrentUserProfileUseCaseProvider,
      Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider,
      Provider<UploadReviewTipsPostUseCase> uploadReviewTipsPostUseCaseProvider,
      Provider<PostDataSyncDelegate> postDataSyncDelegateProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
    this.getLocationSettingUseCaseProvider = getLocationSettingUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getSuggestLocationListUseCaseProvider = getSuggestLocationListUseCaseProvider;
    this.getCurrentUserProfileUseCaseProvider = getCurrentUserProfileUseCaseProvider;
    this.searchHashTagUseCaseProvider = searchHashTagUseCaseProvider;
    this.uploadReviewTipsPostUseCaseProvider = uploadReviewTipsPostUseCaseProvider;
    this.postDataSyncDelegateProvider = postDataSyncDelegateProvider;
  }

  @Override
  public PostTipsUploadReviewViewModel get() {
    // Java evaluates these arguments left to right, so the providers run in field order; if one
    // throws, later providers are skipped and no view model is created. Every successful call
    // returns a new view model.
    return newInstance(analyticsHelperProvider.get(), preferenceStorageProvider.get(), remoteConfigDataManagerProvider.get(), getLocationSettingUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), getSuggestLocationListUseCaseProvider.get(), getCurrentUserProfileUseCaseProvider.get(), searchHashTagUseCaseProvider.get(), uploadReviewTipsPostUseCaseProvider.get(), postDataSyncDelegateProvider.get());
  }

  /**
   * Static form of the constructor, taking the same ten providers in the same order.
   */
  public static PostTipsUploadReviewViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
      Provider<GetLocationSettingUseCase> getLocationSettingUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider,
      Provider<GetCurrentUserProfile> getCurrentUserProfileUseCaseProvider,
      Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider,
      Provider<UploadReviewTipsPostUseCase> uploadReviewTipsPostUseCaseProvider,
      Provider<PostDataSyncDelegate> postDataSyncDelegateProvider) {
    return new PostTipsUploadReviewViewModel_Factory(analyticsHelperProvider, preferenceStorageProvider, remoteConfigDataManagerProvider, getLocationSettingUseCaseProvider, getCurrentLocationUseCaseProvider, getSuggestLocationListUseCaseProvider, getCurrentUserProfileUseCaseProvider, searchHashTagUseCaseProvider, uploadReviewTipsPostUseCaseProvider, postDataSyncDelegateProvider);
  }

  /**
   * Constructs the view model from ready dependencies without any provider; get() routes through
   * here so construction happens in one place.
   */
  public static PostTipsUploadReviewViewModel newInstance(AnalyticsHelper analyticsHelper,
      SharedPreferenceStorage preferenceStorage, RemoteConfigDataManager remoteConfigDataManager,
      GetLocationSettingUseCase getLocationSettingUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetSuggestLocationListUseCase getSuggestLocationListUseCase,
      GetCurrentUserProfile getCurrentUserProfileUseCase,
      SearchHashTagUseCase searchHashTagUseCase,
      UploadReviewTipsPostUseCase uploadReviewTipsPostUseCase,
      PostDataSyncDelegate postDataSyncDelegate) {
    // The argument order follows the view model constructor, and get() and the parameter list
    // above must keep that same order.
    return new PostTipsUploadReviewViewModel(analyticsHelper, preferenceStorage, remoteConfigDataManager, getLocationSettingUseCase, getCurrentLocationUseCase, getSuggestLocationListUseCase, getCurrentUserProfileUseCase, searchHashTagUseCase, uploadReviewTipsPostUseCase, postDataSyncDelegate);
  }
}
