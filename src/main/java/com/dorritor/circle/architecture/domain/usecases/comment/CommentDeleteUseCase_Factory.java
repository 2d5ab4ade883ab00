/*
 * Builds CommentDeleteUseCase objects around a CommentRepository. The provider passed to create()
 * or to the constructor is kept unresolved. Each get() asks it for a repository and passes that
 * repository to newInstance, so whether use cases share one repository depends on the provider's
 * own scope.
 */
package com.dorritor.circle.architecture.domain.usecases.comment;

import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDeleteUseCase_Factory implements Factory<CommentDeleteUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentDeleteUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentDeleteUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static CommentDeleteUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentDeleteUseCase_Factory(commentRepositoryProvider);
  }

  public static CommentDeleteUseCase newInstance(CommentRepository commentRepository) {
    return new CommentDeleteUseCase(commentRepository);
  }
}
