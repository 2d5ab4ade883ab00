/*
 * Produces GetMentionHashtagUseCase objects backed by a CommentRepository. The repository provider
 * is stored as given and only called inside get(). Each get() therefore returns a distinct use
 * case, and use cases share a repository only if the provider itself hands back the same one.
 */
package com.dorritor.circle.architecture.domain.usecases.comment;

import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMentionHashtagUseCase_Factory implements Factory<GetMentionHashtagUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public GetMentionHashtagUseCase_Factory(
      Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public GetMentionHashtagUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static GetMentionHashtagUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new GetMentionHashtagUseCase_Factory(commentRepositoryProvider);
  }

  public static GetMentionHashtagUseCase newInstance(CommentRepository commentRepository) {
    return new GetMentionHashtagUseCase(commentRepository);
  }
}
