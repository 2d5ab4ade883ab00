/*
 * Builds a TermsOfUseViewModel around a GetTermsOfUseUseCase. get() fetches the use case from its
 * provider and passes it to newInstance, so every call constructs a new view model.
 */
package com.dorritor.circle.architecture.ui.user.terms;

import com.dorritor.circle.architecture.domain.usecases.user.terms.GetTermsOfUseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseViewModel_Factory implements Factory<TermsOfUseViewModel> {
  private final Provider<GetTermsOfUseUseCase> getTermsOfUseUseCaseProvider;

  public TermsOfUseViewModel_Factory(Provider<GetTermsOfUseUseCase> getTermsOfUseUseCaseProvider) {
    this.getTermsOfUseUseCaseProvider = getTermsOfUseUseCaseProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    return newInstance(getTermsOfUseUseCaseProvider.get());
  }

  public static TermsOfUseViewModel_Factory create(
      Provider<GetTermsOfUseUseCase> getTermsOfUseUseCaseProvider) {
    return new TermsOfUseViewModel_Factory(getTermsOfUseUseCaseProvider);
  }

  /**
   * Static entry point that constructs the view model from a use case the caller has already
   * resolved, bypassing the provider.
   */
  public static TermsOfUseViewModel newInstance(GetTermsOfUseUseCase getTermsOfUseUseCase) {
    return new TermsOfUseViewModel(getTermsOfUseUseCase);
  }
}
