/*
 * Supplies CommentPostUseCase instances, each built by newInstance from the CommentRepository that
 * the stored provider returns when get() runs. Code that already holds a repository can call
 * newInstance directly and skip the provider entirely.
 */
package com.dorritor.circle.architecture.domain.usecases.comment;

import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPostUseCase_Factory implements Factory<CommentPostUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentPostUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentPostUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static CommentPostUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentPostUseCase_Factory(commentRepositoryProvider);
  }

  public static CommentPostUseCase newInstance(CommentRepository commentRepository) {
    return new CommentPostUseCase(commentRepository);
  }
}
