/*
 * Creates RecommendationViewModel from five dependencies: the recommendation list use case, the
 * follow and unfollow use cases, analytics, and the user data sync delegate. The providers are
 * stored at construction and read only inside get, which hands their current values to
 * newInstance. create and newInstance let other wiring code build the factory or the view model
 * directly without going through get.
 */
package com.dorritor.circle.architecture.ui.recommendation;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.recommendation.GetRecommendationListUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationViewModel_Factory implements Factory<RecommendationViewModel> {
  /**
   * All five providers are kept rather than their values, so dependencies are resolved when a view
   * model is created, not when the factory is built.
   */
  private final Provider<GetRecommendationListUseCase> getRecommendationListUseCaseProvider;

  private final Provider<FollowUseCase> followUseCaseProvider;

  private final Provider<UnFollowUseCase> unFollowUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  public RecommendationViewModel_Factory(
      Provider<GetRecommendationListUseCase> getRecommendationListUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnFollowUseCase> unFollowUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    this.getRecommendationListUseCaseProvider = getRecommendationListUseCaseProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.unFollowUseCaseProvider = unFollowUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
  }

  @Override
  public RecommendationViewModel get() {
    // Calls the providers in constructor-parameter order and builds a new view model on every
    // call. Whether the dependencies are shared between calls depends on how each provider is
    // scoped.
    return newInstance(getRecommendationListUseCaseProvider.get(), followUseCaseProvider.get(), unFollowUseCaseProvider.get(), analyticsHelperProvider.get(), userDataSyncDelegateProvider.get());
  }

  public static RecommendationViewModel_Factory create(
      Provider<GetRecommendationListUseCase> getRecommendationListUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnFollowUseCase> unFollowUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    return new RecommendationViewModel_Factory(getRecommendationListUseCaseProvider, followUseCaseProvider, unFollowUseCaseProvider, analyticsHelperProvider, userDataSyncDelegateProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the objects can skip the
   * providers entirely; the arguments are not null-checked.
   */
  public static RecommendationViewModel newInstance(
      GetRecommendationListUseCase getRecommendationListUseCase, FollowUseCase followUseCase,
      UnFollowUseCase unFollowUseCase, AnalyticsHelper analyticsHelper,
      UserDataSyncDelegate userDataSyncDelegate) {
    return new RecommendationViewModel(getRecommendationListUseCase, followUseCase, unFollowUseCase, analyticsHelper, userDataSyncDelegate);
  }
}
