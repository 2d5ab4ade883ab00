/*
 * Supplies a TermsOfUseRepository by passing the MainApplication from its provider to
 * TermsOfUseModule.Companion.provideTermsOfUseRepository. Nothing is cached here, so every get()
 * resolves the application again and returns whatever the companion method produces.
 */
package com.dorritor.circle.architecture.ui.user.terms;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.repositories.user.terms.TermsOfUseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsOfUseModule_Companion_ProvideTermsOfUseRepositoryFactory implements Factory<TermsOfUseRepository> {
  private final Provider<MainApplication> applicationProvider;

  public TermsOfUseModule_Companion_ProvideTermsOfUseRepositoryFactory(
      Provider<MainApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TermsOfUseRepository get() {
    return provideTermsOfUseRepository(applicationProvider.get());
  }

  public static TermsOfUseModule_Companion_ProvideTermsOfUseRepositoryFactory create(
      Provider<MainApplication> applicationProvider) {
    return new TermsOfUseModule_Companion_ProvideTermsOfUseRepositoryFactory(applicationProvider);
  }

  public static TermsOfUseRepository provideTermsOfUseRepository(MainApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null repository never reaches a caller.
    return Preconditions.checkNotNullFromProvides(TermsOfUseModule.Companion.provideTermsOfUseRepository(application));
  }
}
