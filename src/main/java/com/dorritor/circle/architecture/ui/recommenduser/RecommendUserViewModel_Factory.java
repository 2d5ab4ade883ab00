/*
 * Builds RecommendUserViewModel from the recommend-user use case, a user card view-model delegate
 * and SharedPreferenceStorage. get reads all three providers and forwards their values to
 * newInstance, which calls the constructor. create wraps the providers into a new factory.
 */
package com.dorritor.circle.architecture.ui.recommenduser;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase;
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendUserViewModel_Factory implements Factory<RecommendUserViewModel> {
  /**
   * Providers rather than values are held, so nothing is resolved until a view model is requested.
   */
  private final Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider;

  private final Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public RecommendUserViewModel_Factory(
      Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.getRecommendUserUseCaseProvider = getRecommendUserUseCaseProvider;
    this.userCardViewModelDelegateProvider = userCardViewModelDelegateProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public RecommendUserViewModel get() {
    // A new view model is constructed on every call, and the three providers are queried in
    // constructor order.
    return newInstance(getRecommendUserUseCaseProvider.get(), userCardViewModelDelegateProvider.get(), preferenceStorageProvider.get());
  }

  public static RecommendUserViewModel_Factory create(
      Provider<GetRecommendUserUseCase> getRecommendUserUseCaseProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new RecommendUserViewModel_Factory(getRecommendUserUseCaseProvider, userCardViewModelDelegateProvider, preferenceStorageProvider);
  }

  /**
   * Accepts objects that are already resolved, for example when wiring code builds the view model
   * without a factory; the arguments are not null-checked.
   */
  public static RecommendUserViewModel newInstance(
      GetRecommendUserUseCase getRecommendUserUseCase,
      UserCardViewModelDelegate userCardViewModelDelegate,
      SharedPreferenceStorage preferenceStorage) {
    return new RecommendUserViewModel(getRecommendUserUseCase, userCardViewModelDelegate, preferenceStorage);
  }
}
