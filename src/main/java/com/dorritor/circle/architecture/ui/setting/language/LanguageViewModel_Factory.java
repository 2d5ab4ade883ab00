/*
 * Builds LanguageViewModel instances from a language-update use case and shared preference
 * storage. get() takes one value from each provider and passes them to newInstance, which calls
 * the view model's constructor, so each call yields a new view model. create only wraps the two
 * providers.
 */
package com.dorritor.circle.architecture.ui.setting.language;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.setting.language.PutLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<PutLanguageUseCase> putLanguageUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public LanguageViewModel_Factory(Provider<PutLanguageUseCase> putLanguageUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.putLanguageUseCaseProvider = putLanguageUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Both providers are consulted on every call, so the scope of the use case and of the storage
    // is set by their providers, not here.
    return newInstance(putLanguageUseCaseProvider.get(), preferenceStorageProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<PutLanguageUseCase> putLanguageUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new LanguageViewModel_Factory(putLanguageUseCaseProvider, preferenceStorageProvider);
  }

  /**
   * Callers that already hold both dependencies can construct the view model here directly,
   * without any providers.
   */
  public static LanguageViewModel newInstance(PutLanguageUseCase putLanguageUseCase,
      SharedPreferenceStorage preferenceStorage) {
    return new LanguageViewModel(putLanguageUseCase, preferenceStorage);
  }
}
