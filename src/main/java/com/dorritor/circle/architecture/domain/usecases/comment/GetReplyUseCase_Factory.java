/*
 * Assembles GetReplyUseCase from a CommentRepository and an InitialPageRepository, using the same
 * two-provider wiring as GetCommentUseCase_Factory. Both providers stay unresolved until get()
 * runs. get() then pulls one instance from each and hands them to newInstance, which builds a new
 * use case per call.
 */
package com.dorritor.circle.architecture.domain.usecases.comment;

import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository;
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReplyUseCase_Factory implements Factory<GetReplyUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<InitialPageRepository> initialPageRepositoryProvider;

  public GetReplyUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<InitialPageRepository> initialPageRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.initialPageRepositoryProvider = initialPageRepositoryProvider;
  }

  @Override
  public GetReplyUseCase get() {
    // The argument order exists to match the constructor: comment repository first, then the
    // initial page repository. Because the parameter types differ, a swapped order would fail to
    // compile rather than wire the wrong object.
    return newInstance(commentRepositoryProvider.get(), initialPageRepositoryProvider.get());
  }

  public static GetReplyUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<InitialPageRepository> initialPageRepositoryProvider) {
    return new GetReplyUseCase_Factory(commentRepositoryProvider, initialPageRepositoryProvider);
  }

  public static GetReplyUseCase newInstance(CommentRepository commentRepository,
      InitialPageRepository initialPageRepository) {
    return new GetReplyUseCase(commentRepository, initialPageRepository);
  }
}
