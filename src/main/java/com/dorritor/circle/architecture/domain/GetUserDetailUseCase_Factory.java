/*
 * Builds GetUserDetailUseCase objects for Dagger's object graph from a provider of
 * InitialPageRepository. create() and the constructor only store the provider. Each get() call
 * fetches a repository from it and hands that repository to newInstance, which constructs a fresh
 * use case, so no use case is cached here.
 */
package com.dorritor.circle.architecture.domain;

import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserDetailUseCase_Factory implements Factory<GetUserDetailUseCase> {
  private final Provider<InitialPageRepository> initialPageRepositoryProvider;

  public GetUserDetailUseCase_Factory(
      Provider<InitialPageRepository> initialPageRepositoryProvider) {
    this.initialPageRepositoryProvider = initialPageRepositoryProvider;
  }

  @Override
  public GetUserDetailUseCase get() {
    return newInstance(initialPageRepositoryProvider.get());
  }

  public static GetUserDetailUseCase_Factory create(
      Provider<InitialPageRepository> initialPageRepositoryProvider) {
    return new GetUserDetailUseCase_Factory(initialPageRepositoryProvider);
  }

  public static GetUserDetailUseCase newInstance(InitialPageRepository initialPageRepository) {
    return new GetUserDetailUseCase(initialPageRepository);
  }
}
