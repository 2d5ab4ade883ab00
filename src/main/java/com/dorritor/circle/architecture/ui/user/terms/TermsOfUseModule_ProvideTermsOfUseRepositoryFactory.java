/*
 * Supplies a TermsOfUseRepository by passing the MainApplication from its provider to the static
 * TermsOfUseModule.provideTermsOfUseRepository. The module method is called again on every get()
 * rather than its result being cached. It calls the module directly, not through a Companion
 * object.
 */
package com.dorritor.circle.architecture.ui.user.terms;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.repositories.user.terms.TermsOfUseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsOfUseModule_ProvideTermsOfUseRepositoryFactory implements Factory<TermsOfUseRepository> {
  private final Provider<MainApplication> applicationProvider;

  public TermsOfUseModule_ProvideTermsOfUseRepositoryFactory(
      Provider<MainApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TermsOfUseRepository get() {
    return provideTermsOfUseRepository(applicationProvider.get());
  }

  public static TermsOfUseModule_ProvideTermsOfUseRepositoryFactory create(
      Provider<MainApplication> applicationProvider) {
    return new TermsOfUseModule_ProvideTermsOfUseRepositoryFactory(applicationProvider);
  }

  public static TermsOfUseRepository provideTermsOfUseRepository(MainApplication application) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(TermsOfUseModule.provideTermsOfUseRepository(application));
  }
}
