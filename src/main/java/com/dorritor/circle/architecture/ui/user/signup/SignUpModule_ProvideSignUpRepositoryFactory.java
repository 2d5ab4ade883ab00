/*
 * Supplies a SignUpRepository by passing a RenleRiaService and the MainApplication to the static
 * SignUpModule.provideSignUpRepository. Only the two providers are stored. Every get() resolves
 * both again and asks the module method for a repository.
 */
package com.dorritor.circle.architecture.ui.user.signup;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_ProvideSignUpRepositoryFactory implements Factory<SignUpRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public SignUpModule_ProvideSignUpRepositoryFactory(Provider<RenleRiaService> apiProvider,
      Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpRepository get() {
    // A failure in either provider propagates out of get() before the module method is reached.
    return provideSignUpRepository(apiProvider.get(), applicationProvider.get());
  }

  public static SignUpModule_ProvideSignUpRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new SignUpModule_ProvideSignUpRepositoryFactory(apiProvider, applicationProvider);
  }

  /**
   * This can be called directly with resolved instances. checkNotNullFromProvides throws a
   * NullPointerException when the module method returns null, so a null never reaches an injection
   * site.
   */
  public static SignUpRepository provideSignUpRepository(RenleRiaService api,
      MainApplication application) {
    return Preconditions.checkNotNullFromProvides(SignUpModule.provideSignUpRepository(api, application));
  }
}
