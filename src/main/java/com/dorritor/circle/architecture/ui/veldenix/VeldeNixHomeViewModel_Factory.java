/*
 * Wires a VeldeNixHomeViewModel to a preference storage and three use cases. Callers either hold
 * this factory, built by create or the constructor, and call get(), or they call newInstance with
 * values they have already resolved. No view model is cached here, so the lifetime of each
 * dependency depends only on how its provider is scoped.
 */
package com.dorritor.circle.architecture.ui.veldenix;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser;
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetIsFirstOpenVeldeNixUseCase;
import com.dorritor.circle.architecture.domain.usecases.veldenix.SaveIsFirstOpenVeldeNixUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a VeldeNixHomeViewModel from four dependencies, each fetched fresh from its provider
 * on every get().
 */
public final class VeldeNixHomeViewModel_Factory implements Factory<VeldeNixHomeViewModel> {
  /**
   * Takes the concrete SharedPreferenceStorage rather than the PreferenceStorage interface
   * injected into VeldeNixHomeFragment, so a binding for the concrete class must exist.
   */
  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  private final Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider;

  private final Provider<GetIsFirstOpenVeldeNixUseCase> getIsFirstOpenVeldeNixProvider;

  private final Provider<SaveIsFirstOpenVeldeNixUseCase> saveIsFirstOpenVeldeNixUseCaseProvider;

  public VeldeNixHomeViewModel_Factory(
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<GetIsFirstOpenVeldeNixUseCase> getIsFirstOpenVeldeNixProvider,
      Provider<SaveIsFirstOpenVeldeNixUseCase> saveIsFirstOpenVeldeNixUseCaseProvider) {
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
    this.getIsCurrentAnonymousUserProvider = getIsCurrentAnonymousUserProvider;
    this.getIsFirstOpenVeldeNixProvider = getIsFirstOpenVeldeNixProvider;
    this.saveIsFirstOpenVeldeNixUseCaseProvider = saveIsFirstOpenVeldeNixUseCaseProvider;
  }

  @Override
  public VeldeNixHomeViewModel get() {
    // Java evaluates the provider calls left to right in constructor-argument order. If one of
    // them throws, the later providers are not called and no view model is built.
    return newInstance(sharedPreferenceStorageProvider.get(), getIsCurrentAnonymousUserProvider.get(), getIsFirstOpenVeldeNixProvider.get(), saveIsFirstOpenVeldeNixUseCaseProvider.get());
  }

  public static VeldeNixHomeViewModel_Factory create(
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<GetIsFirstOpenVeldeNixUseCase> getIsFirstOpenVeldeNixProvider,
      Provider<SaveIsFirstOpenVeldeNixUseCase> saveIsFirstOpenVeldeNixUseCaseProvider) {
    return new VeldeNixHomeViewModel_Factory(sharedPreferenceStorageProvider, getIsCurrentAnonymousUserProvider, getIsFirstOpenVeldeNixProvider, saveIsFirstOpenVeldeNixUseCaseProvider);
  }

  /**
   * The argument order must match the VeldeNixHomeViewModel constructor. All four parameter types
   * differ, so passing them in the wrong order fails to compile rather than silently swapping
   * dependencies.
   */
  public static VeldeNixHomeViewModel newInstance(
      SharedPreferenceStorage sharedPreferenceStorage,
      GetIsCurrentAnonymousUser getIsCurrentAnonymousUser,
      GetIsFirstOpenVeldeNixUseCase getIsFirstOpenVeldeNix,
      SaveIsFirstOpenVeldeNixUseCase saveIsFirstOpenVeldeNixUseCase) {
    return new VeldeNixHomeViewModel(sharedPreferenceStorage, getIsCurrentAnonymousUser, getIsFirstOpenVeldeNix, saveIsFirstOpenVeldeNixUseCase);
  }
}
