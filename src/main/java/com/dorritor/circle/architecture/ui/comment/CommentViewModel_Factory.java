/*
 * Supplies CommentViewModel objects to Dagger from twelve providers. The constructor only stores
 * them; each get() resolves every provider once and passes the twelve values, in a fixed order, to
 * newInstance, which calls the CommentViewModel constructor. create() is a static path to the same
 * factory constructor, and newInstance accepts dependencies that are already resolved. No view
 * model is cached here, so every get() returns a new one.
 */
package com.dorritor.circle.architecture.ui.comment;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate;
import com.dorritor.circle.architecture.domain.usecases.comment.CommentDeleteUseCase;
import com.dorritor.circle.architecture.domain.usecases.comment.CommentPostUseCase;
import com.dorritor.circle.architecture.domain.usecases.comment.CommentUnDeleteUseCase;
import com.dorritor.circle.architecture.domain.usecases.comment.GetCommentUseCase;
import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionHashtagUseCase;
import com.dorritor.circle.architecture.domain.usecases.comment.GetReplyUseCase;
import com.dorritor.circle.architecture.domain.usecases.comment.GetUserIdFromUserNameUseCase;
import app.preference.usecase.GetPreferenceCount;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserInfoUseCase;
import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  /**
   * The twelve provider fields follow the argument order that newInstance passes on; adding or
   * removing a dependency means changing the fields, both parameter lists, get(), create() and
   * newInstance together, keeping that order.
   */
  private final Provider<GetCommentUseCase> getCommentUseCaseProvider;

  private final Provider<GetReplyUseCase> getReplyUseCaseProvider;

  private final Provider<GetMentionHashtagUseCase> getMentionHashtagUseCaseProvider;

  private final Provider<CommentPostUseCase> commentPostUseCaseProvider;

  private final Provider<CommentDeleteUseCase> commentDeleteUseCaseProvider;

  private final Provider<CommentUnDeleteUseCase> commentUnDeleteUseCaseProvider;

  private final Provider<GetUserIdFromUserNameUseCase> getUserIdFromUserNameUseCaseProvider;

  /**
   * Holds a GetPreferenceCount provider; its value is the eighth argument handed to newInstance
   * and then to the CommentViewModel constructor.
   */
  private final Provider<GetPreferenceCount> getCurrentUserAccessTokenUseCaseProvider;

  /**
   * The field is named preferenceStorage, but the provider is typed to PreferenceStorage,
   * the concrete class, so that type must be bound in the graph.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Each delegate is resolved per get() call like the use cases; whether several view models share
   * one delegate object depends only on the provider's scoping.
   */
  private final Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider;

  private final Provider<SuggestUserDelegate> suggestUserDelegateProvider;

  /**
   * Only stores the providers; nothing is resolved while the factory is built, so construction
   * creates no dependency. A null provider is stored as given and fails with a
   * NullPointerException only when get() calls it.
   */
  public CommentViewModel_Factory(Provider<GetCommentUseCase> getCommentUseCaseProvider,
      Provider<GetReplyUseCase> getReplyUseCaseProvider,
      Provider<GetMentionHashtagUseCase> getMentionHashtagUseCaseProvider,
      Provider<CommentPostUseCase> commentPostUseCaseProvider,
      Provider<CommentDeleteUseCase> commentDeleteUseCaseProvider,
      Provider<CommentUnDeleteUseCase> commentUnDeleteUseCaseProvider,
      Provider<GetUserIdFromUserNameUseCase> getUserIdFromUserNameUseCaseProvider,
      Provider<GetPreferenceCount> getCurrentUserAccessTokenUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider,
      Provider<SuggestUserDelegate> suggestUserDelegateProvider) {
    this.getCommentUseCaseProvider = getCommentUseCaseProvider;
    this.getReplyUseCaseProvider = getReplyUseCaseProvider;
    this.getMentionHashtagUseCaseProvider = getMentionHashtagUseCaseProvider;
    this.commentPostUseCaseProvider = commentPostUseCaseProvider;
    this.commentDeleteUseCaseProvider = commentDeleteUseCaseProvider;
    this.commentUnDeleteUseCaseProvider = commentUnDeleteUseCaseProvider;
    this.getUserIdFromUserNameUseCaseProvider = getUserIdFromUserNameUseCaseProvider;
    this.getCurrentUserAccessTokenUseCaseProvider = getCurrentUserAccessTokenUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.outfitDataSyncViewModelDelegateProvider = outfitDataSyncViewModelDelegateProvider;
    this.suggestUserDelegateProvider = suggestUserDelegateProvider;
  }

  @Override
  public CommentViewModel get() {
    // Calls each provider's get() exactly once, left to right in argument order; if any provider
    // throws, later providers are not reached, no view model is built, and the exception reaches
    // the caller.
    return newInstance(getCommentUseCaseProvider.get(), getReplyUseCaseProvider.get(), getMentionHashtagUseCaseProvider.get(), commentPostUseCaseProvider.get(), commentDeleteUseCaseProvider.get(), commentUnDeleteUseCaseProvider.get(), getUserIdFromUserNameUseCaseProvider.get(), getCurrentUserAccessTokenUseCaseProvider.get(), preferenceStorageProvider.get(), getUserInfoUseCaseProvider.get(), outfitDataSyncViewModelDelegateProvider.get(), suggestUserDelegateProvider.get());
  }

  /**
   * Returns a new factory each time, unlike the shared instance that the argument-free initializer
   * factories return from create().
   */
  public static CommentViewModel_Factory create(
      Provider<GetCommentUseCase> getCommentUseCaseProvider,
      Provider<GetReplyUseCase> getReplyUseCaseProvider,
      Provider<GetMentionHashtagUseCase> getMentionHashtagUseCaseProvider,
      Provider<CommentPostUseCase> commentPostUseCaseProvider,
      Provider<CommentDeleteUseCase> commentDeleteUseCaseProvider,
      Provider<CommentUnDeleteUseCase> commentUnDeleteUseCaseProvider,
      Provider<GetUserIdFromUserNameUseCase> getUserIdFromUserNameUseCaseProvider,
      Provider<GetPreferenceCount> getCurrentUserAccessTokenUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider,
      Provider<SuggestUserDelegate> suggestUserDelegateProvider) {
    return new CommentViewModel_Factory(getCommentUseCaseProvider, getReplyUseCaseProvider, getMentionHashtagUseCaseProvider, commentPostUseCaseProvider, commentDeleteUseCaseProvider, commentUnDeleteUseCaseProvider, getUserIdFromUserNameUseCaseProvider, getCurrentUserAccessTokenUseCaseProvider, preferenceStorageProvider, getUserInfoUseCaseProvider, outfitDataSyncViewModelDelegateProvider, suggestUserDelegateProvider);
  }

  /**
   * Builds the view model with no providers involved, which suits callers that already hold all
   * twelve dependencies; the arguments must be given in the order listed here.
   */
  public static CommentViewModel newInstance(GetCommentUseCase getCommentUseCase,
      GetReplyUseCase getReplyUseCase, GetMentionHashtagUseCase getMentionHashtagUseCase,
      CommentPostUseCase commentPostUseCase, CommentDeleteUseCase commentDeleteUseCase,
      CommentUnDeleteUseCase commentUnDeleteUseCase,
      GetUserIdFromUserNameUseCase getUserIdFromUserNameUseCase,
      GetPreferenceCount getCurrentUserAccessTokenUseCase,
      PreferenceStorage preferenceStorage, GetUserInfoUseCase getUserInfoUseCase,
      OutfitDataSyncViewModelDelegate outfitDataSyncViewModelDelegate,
      SuggestUserDelegate suggestUserDelegate) {
    return new CommentViewModel(getCommentUseCase, getReplyUseCase, getMentionHashtagUseCase, commentPostUseCase, commentDeleteUseCase, commentUnDeleteUseCase, getUserIdFromUserNameUseCase, getCurrentUserAccessTokenUseCase, preferenceStorage, getUserInfoUseCase, outfitDataSyncViewModelDelegate, suggestUserDelegate);
  }
}
