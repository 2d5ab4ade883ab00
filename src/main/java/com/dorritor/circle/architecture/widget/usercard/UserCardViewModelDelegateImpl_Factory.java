/*
 * Builds UserCardViewModelDelegateImpl for Dagger from four stored providers: follow increase,
 * follow posting, user-data sync and login check. The constructor and create only store the
 * providers, so every lookup is deferred until get(). Each get() calls all four providers once,
 * left to right. It hands their results to newInstance, which calls the delegate's constructor
 * with the same argument order.
 */
package com.dorritor.circle.architecture.widget.usercard;

import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.follow.IncreaseFollowUseCase;
import com.dorritor.circle.architecture.domain.usecases.follow.PostFollowUseCase;
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCardViewModelDelegateImpl_Factory implements Factory<UserCardViewModelDelegateImpl> {
  private final Provider<IncreaseFollowUseCase> increaseFollowUseCaseProvider;

  private final Provider<PostFollowUseCase> postFollowUseCaseProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  private final Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider;

  public UserCardViewModelDelegateImpl_Factory(
      Provider<IncreaseFollowUseCase> increaseFollowUseCaseProvider,
      Provider<PostFollowUseCase> postFollowUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider) {
    this.increaseFollowUseCaseProvider = increaseFollowUseCaseProvider;
    this.postFollowUseCaseProvider = postFollowUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    this.isUserLoginUseCaseProvider = isUserLoginUseCaseProvider;
  }

  @Override
  public UserCardViewModelDelegateImpl get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are not called and no delegate is built.
    return newInstance(increaseFollowUseCaseProvider.get(), postFollowUseCaseProvider.get(), userDataSyncDelegateProvider.get(), isUserLoginUseCaseProvider.get());
  }

  public static UserCardViewModelDelegateImpl_Factory create(
      Provider<IncreaseFollowUseCase> increaseFollowUseCaseProvider,
      Provider<PostFollowUseCase> postFollowUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<IsUserLoginUseCase> isUserLoginUseCaseProvider) {
    // Performs no checks of its own, so a null provider only shows up as a NullPointerException
    // when get() later dereferences it.
    return new UserCardViewModelDelegateImpl_Factory(increaseFollowUseCaseProvider, postFollowUseCaseProvider, userDataSyncDelegateProvider, isUserLoginUseCaseProvider);
  }

  public static UserCardViewModelDelegateImpl newInstance(
      IncreaseFollowUseCase increaseFollowUseCase, PostFollowUseCase postFollowUseCase,
      UserDataSyncDelegate userDataSyncDelegate, IsUserLoginUseCase isUserLoginUseCase) {
    return new UserCardViewModelDelegateImpl(increaseFollowUseCase, postFollowUseCase, userDataSyncDelegate, isUserLoginUseCase);
  }
}
