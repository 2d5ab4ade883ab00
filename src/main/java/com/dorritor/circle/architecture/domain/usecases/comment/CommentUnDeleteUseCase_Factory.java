/*
 * Creates CommentUnDeleteUseCase objects that depend on a CommentRepository. Nothing is resolved
 * when create() wraps the provider. The repository lookup happens lazily inside get(), which
 * yields a new use case on every call rather than reusing an earlier one.
 */
package com.dorritor.circle.architecture.domain.usecases.comment;

import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentUnDeleteUseCase_Factory implements Factory<CommentUnDeleteUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentUnDeleteUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentUnDeleteUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static CommentUnDeleteUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentUnDeleteUseCase_Factory(commentRepositoryProvider);
  }

  public static CommentUnDeleteUseCase newInstance(CommentRepository commentRepository) {
    return new CommentUnDeleteUseCase(commentRepository);
  }
}
