/*
 * Builds GetTermsOfUseUseCase objects for Dagger: get() asks the stored provider for a
 * TermsOfUseRepository and passes it to newInstance, which calls the use case constructor, so each
 * call returns a new use case.
 */
package com.dorritor.circle.architecture.domain.usecases.user.terms;

import com.dorritor.circle.architecture.data.repositories.user.terms.TermsOfUseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTermsOfUseUseCase_Factory implements Factory<GetTermsOfUseUseCase> {
  /**
   * Read on every get(), so whether use cases share one repository depends only on how this
   * provider is scoped.
   */
  private final Provider<TermsOfUseRepository> repositoryProvider;

  public GetTermsOfUseUseCase_Factory(Provider<TermsOfUseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTermsOfUseUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTermsOfUseUseCase_Factory create(
      Provider<TermsOfUseRepository> repositoryProvider) {
    return new GetTermsOfUseUseCase_Factory(repositoryProvider);
  }

  public static GetTermsOfUseUseCase newInstance(TermsOfUseRepository repository) {
    return new GetTermsOfUseUseCase(repository);
  }
}
