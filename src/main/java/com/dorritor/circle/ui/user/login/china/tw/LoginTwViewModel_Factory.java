/*
 * Factory for LoginTwViewModel with a single provider. create stores the provider, and each get()
 * resolves a LoginTwUseCase and passes it to newInstance, which calls the constructor.
 */
package com.dorritor.circle.ui.user.login.china.tw;

import app.login.LoginTwUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginTwViewModel_Factory implements Factory {
  private final Provider loginTwAccountUseCaseProvider;

  private LoginTwViewModel_Factory(Provider loginTwAccountUseCaseProvider) {
    this.loginTwAccountUseCaseProvider = loginTwAccountUseCaseProvider;
  }

  @Override
  public LoginTwViewModel get() {
    return newInstance((LoginTwUseCase) loginTwAccountUseCaseProvider.get());
  }

  public static LoginTwViewModel_Factory create(Provider loginTwAccountUseCaseProvider) {
    return new LoginTwViewModel_Factory(loginTwAccountUseCaseProvider);
  }

  /**
   * Can be called directly with a use case already in hand, skipping the provider.
   */
  public static LoginTwViewModel newInstance(LoginTwUseCase loginTwAccountUseCase) {
    return new LoginTwViewModel(loginTwAccountUseCase);
  }
}
