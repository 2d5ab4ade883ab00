/*
 * Supplies GetStartViewModel with five use cases and a PreferenceStorage. The constructor stores
 * six providers. get() resolves every provider when it is called and passes the results to
 * newInstance(). create() is the static entry point that builds the factory. Because values are
 * resolved on each get() call, each new view model gets whatever the providers return at that
 * moment, which is shared or fresh depending on how those bindings are scoped.
 */
package com.dorritor.circle.architecture.ui.start;

import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.PutAppIsFirstUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.start.PutIsGetStartUseCase;

import dagger.internal.Factory;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import javax.inject.Provider;

public final class GetStartViewModel_Factory implements Factory<GetStartViewModel> {
  /**
   * The factory holds providers rather than values, so no use case is built until get() runs.
   */
  private final Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider;

  private final Provider<PutAppIsFirstUseCase> putAppIsFirstUseCaseProvider;

  private final Provider<PutIsGetStartUseCase> putIsGetStartUseCaseProvider;

  private final Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider;

  private final Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider;
  /**
   * This field is typed as PreferenceStorage, not SharedPreferenceStorage as in the activity's
   * factory. The graph therefore needs a binding for the PreferenceStorage type key itself.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * The constructor does no null checks. A null provider only fails, with a NullPointerException,
   * on the first get().
   */
  public GetStartViewModel_Factory(
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<PutAppIsFirstUseCase> putAppIsFirstUseCaseProvider,
      Provider<PutIsGetStartUseCase> putIsGetStartUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.putAppRegionUseCaseProvider = putAppRegionUseCaseProvider;
    this.putAppIsFirstUseCaseProvider = putAppIsFirstUseCaseProvider;
    this.putIsGetStartUseCaseProvider = putIsGetStartUseCaseProvider;
    this.getAgeLimitUseCaseProvider = getAgeLimitUseCaseProvider;
    this.getTermVersionUseCaseProvider = getTermVersionUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public GetStartViewModel get() {
    // Argument order must match the GetStartViewModel constructor: region, is-first, is-get-start,
    // age limit, term version, preferences; several share no common type, so swapping any pair would be a
    // compile error, but a reorder in the constructor must be mirrored here.
    return newInstance(putAppRegionUseCaseProvider.get(), putAppIsFirstUseCaseProvider.get(), putIsGetStartUseCaseProvider.get(), getAgeLimitUseCaseProvider.get(), getTermVersionUseCaseProvider.get(), preferenceStorageProvider.get());
  }

  /**
   * Does the same as the constructor; the six providers must come in the same order.
   */
  public static GetStartViewModel_Factory create(
      Provider<PutAppRegionUseCase> putAppRegionUseCaseProvider,
      Provider<PutAppIsFirstUseCase> putAppIsFirstUseCaseProvider,
      Provider<PutIsGetStartUseCase> putIsGetStartUseCaseProvider,
      Provider<GetAgeLimitUseCase> getAgeLimitUseCaseProvider,
      Provider<GetTermVersionUseCase> getTermVersionUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new GetStartViewModel_Factory(putAppRegionUseCaseProvider, putAppIsFirstUseCaseProvider, putIsGetStartUseCaseProvider, getAgeLimitUseCaseProvider, getTermVersionUseCaseProvider, preferenceStorageProvider);
  }

  /**
   * Builds the view model straight from ready objects with no providers involved, which suits
   * manual wiring or tests.
   */
  public static GetStartViewModel newInstance(PutAppRegionUseCase putAppRegionUseCase,
      PutAppIsFirstUseCase putAppIsFirstUseCase, PutIsGetStartUseCase putIsGetStartUseCase,
      GetAgeLimitUseCase getAgeLimitUseCase, GetTermVersionUseCase getTermVersionUseCase,
      PreferenceStorage preferenceStorage) {
    return new GetStartViewModel(putAppRegionUseCase, putAppIsFirstUseCase, putIsGetStartUseCase, getAgeLimitUseCase, getTermVersionUseCase, preferenceStorage);
  }
}
