/*
 * Factory for LoginHkViewModel. create keeps the two providers. Each get() resolves the account
 * use case and then the PreferenceStorage, and hands both to newInstance, which calls the
 * constructor.
 */
package com.dorritor.circle.ui.user.login.china.hk;

import app.login.LoginHkAccountUseCase;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginHkViewModel_Factory implements Factory {
  private final Provider loginHkAccountUseCaseProvider;

  private final Provider preferenceStorageProvider;

  private LoginHkViewModel_Factory(Provider loginHkAccountUseCaseProvider,
      Provider preferenceStorageProvider) {
    this.loginHkAccountUseCaseProvider = loginHkAccountUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LoginHkViewModel get() {
    // Because the providers are raw, a binding of the wrong type only fails here, with
    // ClassCastException.
    return newInstance((LoginHkAccountUseCase) loginHkAccountUseCaseProvider.get(), (PreferenceStorage) preferenceStorageProvider.get());
  }

  public static LoginHkViewModel_Factory create(Provider loginHkAccountUseCaseProvider,
      Provider preferenceStorageProvider) {
    return new LoginHkViewModel_Factory(loginHkAccountUseCaseProvider, preferenceStorageProvider);
  }

  /**
   * Lets callers build the view model from objects they already have, without going through
   * providers.
   */
  public static LoginHkViewModel newInstance(LoginHkAccountUseCase loginHkAccountUseCase,
      PreferenceStorage preferenceStorage) {
    return new LoginHkViewModel(loginHkAccountUseCase, preferenceStorage);
  }
}
