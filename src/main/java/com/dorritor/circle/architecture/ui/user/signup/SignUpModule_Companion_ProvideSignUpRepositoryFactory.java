/*
 * Supplies a SignUpRepository by passing a RenleRiaService and the MainApplication to
 * SignUpModule.Companion.provideSignUpRepository. On every call, get() resolves both providers and
 * calls that method again. This class stores only the two providers and never keeps a repository
 * of its own.
 */
package com.dorritor.circle.architecture.ui.user.signup;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_Companion_ProvideSignUpRepositoryFactory implements Factory<SignUpRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public SignUpModule_Companion_ProvideSignUpRepositoryFactory(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpRepository get() {
    // Java evaluates arguments left to right, so apiProvider is resolved before
    // applicationProvider, and a failure in either one propagates before the module method runs.
    return provideSignUpRepository(apiProvider.get(), applicationProvider.get());
  }

  public static SignUpModule_Companion_ProvideSignUpRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new SignUpModule_Companion_ProvideSignUpRepositoryFactory(apiProvider, applicationProvider);
  }

  /**
   * This can also be called directly with resolved instances. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so callers never receive a null
   * repository.
   */
  public static SignUpRepository provideSignUpRepository(RenleRiaService api,
      MainApplication application) {
    return Preconditions.checkNotNullFromProvides(SignUpModule.Companion.provideSignUpRepository(api, application));
  }
}
