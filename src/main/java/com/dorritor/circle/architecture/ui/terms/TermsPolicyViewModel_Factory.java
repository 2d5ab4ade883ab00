/*
 * Constructs TermsPolicyViewModel from a GetAgeLimitUseCase and a SharedPreferenceStorage. get()
 * asks both providers for their values when it is called and hands them to newInstance(), which
 * calls the constructor. create() wraps the two providers in a new factory.
 */
package com.dorritor.circle.architecture.ui.terms;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPolicyViewModel_Factory implements Factory<TermsPolicyViewModel> {
  private final Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider;

  /**
   * Because this field is typed as SharedPreferenceStorage, the graph must offer a binding for
   * that exact type.
   */
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public TermsPolicyViewModel_Factory(
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.getAgeLimitUseCaseProvider = getAgeLimitUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public TermsPolicyViewModel get() {
    // Argument order matches the constructor: the age-limit use case first, then the storage.
    return newInstance(getAgeLimitUseCaseProvider.get(), preferenceStorageProvider.get());
  }

  public static TermsPolicyViewModel_Factory create(
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new TermsPolicyViewModel_Factory(getAgeLimitUseCaseProvider, preferenceStorageProvider);
  }

  public static TermsPolicyViewModel newInstance(GetAgeLimitUseCase getAgeLimitUseCase,
      SharedPreferenceStorage preferenceStorage) {
    return new TermsPolicyViewModel(getAgeLimitUseCase, preferenceStorage);
  }
}
