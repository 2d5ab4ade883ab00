/*
 * Builds PostItemCommentViewModelDelegateImpl objects for Dagger from three stored providers. The
 * constructor and create only keep the providers, so nothing is resolved until get() runs. Each
 * get() asks every provider for one value, in a fixed order: suggest-user delegate, comment use
 * case, then user-data sync delegate. It passes those values to newInstance, which calls the
 * delegate's constructor. Callers that already hold the three objects can call newInstance
 * directly and skip the providers.
 */
package com.dorritor.circle.architecture.widget.postcomment;

import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostItemCommentViewModelDelegateImpl_Factory implements Factory<PostItemCommentViewModelDelegateImpl> {
  private final Provider<SuggestUserDelegate> suggestUserDelegateProvider;

  private final Provider<PostItemCommentUseCase> postItemCommentUseCaseProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  public PostItemCommentViewModelDelegateImpl_Factory(
      Provider<SuggestUserDelegate> suggestUserDelegateProvider,
      Provider<PostItemCommentUseCase> postItemCommentUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    this.suggestUserDelegateProvider = suggestUserDelegateProvider;
    this.postItemCommentUseCaseProvider = postItemCommentUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
  }

  @Override
  public PostItemCommentViewModelDelegateImpl get() {
    // Each provider's get() runs on every call, so whether the arguments are shared or new depends
    // on how each provider is scoped, not on this factory.
    return newInstance(suggestUserDelegateProvider.get(), postItemCommentUseCaseProvider.get(), userDataSyncDelegateProvider.get());
  }

  public static PostItemCommentViewModelDelegateImpl_Factory create(
      Provider<SuggestUserDelegate> suggestUserDelegateProvider,
      Provider<PostItemCommentUseCase> postItemCommentUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
    return new PostItemCommentViewModelDelegateImpl_Factory(suggestUserDelegateProvider, postItemCommentUseCaseProvider, userDataSyncDelegateProvider);
  }

  public static PostItemCommentViewModelDelegateImpl newInstance(
      SuggestUserDelegate suggestUserDelegate, PostItemCommentUseCase postItemCommentUseCase,
      UserDataSyncDelegate userDataSyncDelegate) {
    return new PostItemCommentViewModelDelegateImpl(suggestUserDelegate, postItemCommentUseCase, userDataSyncDelegate);
  }
}
