/*
 * Builds a LoginNewViewModel from four providers that are held in fields until get() is called.
 * create only stores the providers without resolving them. Each get() calls every provider once,
 * casts the results to their concrete types and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly with objects already built, bypassing the
 * providers.
 */
package com.dorritor.circle.ui.user.login;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import app.preference.usecase.GetLoggedInState;

import app.storage.LocalStore;

import com.dorritor.circle.architecture.domain.usecases.user.login.GetLoginAvailabilityCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginNewViewModel_Factory implements Factory {
  /**
   * The providers are raw, so the casts in get() are the only type check: a binding of the wrong
   * type fails with ClassCastException when get() runs, not when create() runs.
   */
  private final Provider isUserLoginUseCaseProvider;

  private final Provider getLoginAvailabilityCaseProvider;

  private final Provider videoServiceProvider;

  private final Provider preferenceStorageProvider;

  private LoginNewViewModel_Factory(Provider isUserLoginUseCaseProvider,
      Provider getLoginAvailabilityCaseProvider, Provider videoServiceProvider,
      Provider preferenceStorageProvider) {
    this.isUserLoginUseCaseProvider = isUserLoginUseCaseProvider;
    this.getLoginAvailabilityCaseProvider = getLoginAvailabilityCaseProvider;
    this.videoServiceProvider = videoServiceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LoginNewViewModel get() {
    // Providers are resolved left to right in this order: use case, availability case, LocalStore
    // from videoServiceProvider, then PreferenceStorage.
    return newInstance((GetLoggedInState) isUserLoginUseCaseProvider.get(), (GetLoginAvailabilityCase) getLoginAvailabilityCaseProvider.get(), (LocalStore) videoServiceProvider.get(), (PreferenceStorage) preferenceStorageProvider.get());
  }

  public static LoginNewViewModel_Factory create(Provider isUserLoginUseCaseProvider,
      Provider getLoginAvailabilityCaseProvider, Provider videoServiceProvider,
      Provider preferenceStorageProvider) {
    return new LoginNewViewModel_Factory(isUserLoginUseCaseProvider, getLoginAvailabilityCaseProvider, videoServiceProvider, preferenceStorageProvider);
  }

  public static LoginNewViewModel newInstance(GetLoggedInState isUserLoginUseCase,
      GetLoginAvailabilityCase getLoginAvailabilityCase, LocalStore videoService,
      PreferenceStorage preferenceStorage) {
    return new LoginNewViewModel(isUserLoginUseCase, getLoginAvailabilityCase, videoService, preferenceStorage);
  }
}
