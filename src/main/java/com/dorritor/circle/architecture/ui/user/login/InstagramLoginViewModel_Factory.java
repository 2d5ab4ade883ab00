/*
 * Builds InstagramLoginViewModel instances for Dagger. Each view model is constructed with a
 * LoginInstagramUseCase pulled from the provider held by the factory.
 */
package com.dorritor.circle.architecture.ui.user.login;

import com.dorritor.circle.architecture.domain.usecases.user.login.LoginInstagramUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstagramLoginViewModel_Factory implements Factory<InstagramLoginViewModel> {
  private final Provider<LoginInstagramUseCase> loginInstagramUseCaseProvider;

  public InstagramLoginViewModel_Factory(
      Provider<LoginInstagramUseCase> loginInstagramUseCaseProvider) {
    this.loginInstagramUseCaseProvider = loginInstagramUseCaseProvider;
  }

  @Override
  public InstagramLoginViewModel get() {
    // Every call creates a new view model and asks the provider for a use case again. Whether that
    // use case is shared between view models depends on how its provider is scoped.
    return newInstance(loginInstagramUseCaseProvider.get());
  }

  public static InstagramLoginViewModel_Factory create(
      Provider<LoginInstagramUseCase> loginInstagramUseCaseProvider) {
    return new InstagramLoginViewModel_Factory(loginInstagramUseCaseProvider);
  }

  /**
   * Being static, this lets callers that already hold a use case build the view model without a
   * provider.
   */
  public static InstagramLoginViewModel newInstance(LoginInstagramUseCase loginInstagramUseCase) {
    return new InstagramLoginViewModel(loginInstagramUseCase);
  }
}
