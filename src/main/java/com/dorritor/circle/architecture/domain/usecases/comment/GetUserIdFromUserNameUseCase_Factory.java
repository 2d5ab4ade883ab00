/*
 * Builds GetUserIdFromUserNameUseCase objects from a CommentRepository provider. create() and the
 * constructor both just store the provider. Each get() fetches a repository from it and passes it
 * to newInstance, which returns a new use case instead of a cached one. newInstance can be called
 * directly when a repository is already at hand.
 */
package com.dorritor.circle.architecture.domain.usecases.comment;

import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserIdFromUserNameUseCase_Factory implements Factory<GetUserIdFromUserNameUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public GetUserIdFromUserNameUseCase_Factory(
      Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public GetUserIdFromUserNameUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static GetUserIdFromUserNameUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new GetUserIdFromUserNameUseCase_Factory(commentRepositoryProvider);
  }

  public static GetUserIdFromUserNameUseCase newInstance(CommentRepository commentRepository) {
    return new GetUserIdFromUserNameUseCase(commentRepository);
  }
}
