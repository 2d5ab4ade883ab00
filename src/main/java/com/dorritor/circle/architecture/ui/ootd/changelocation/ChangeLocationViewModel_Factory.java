/*
 * Builds ChangeLocationViewModel instances from three use-case providers. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() then takes one
 * value from each provider and passes them to newInstance, which calls the view-model constructor
 * with edit-location, current-location and suggest-location-list in that order.
 */
package com.dorritor.circle.architecture.ui.ootd.changelocation;

import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.location.EditLocationUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLocationViewModel_Factory implements Factory<ChangeLocationViewModel> {
  private final Provider<EditLocationUsecase> editLocationUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider;

  public ChangeLocationViewModel_Factory(
      Provider<EditLocationUsecase> editLocationUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider) {
    this.editLocationUseCaseProvider = editLocationUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getSuggestLocationListUseCaseProvider = getSuggestLocationListUseCaseProvider;
  }

  @Override
  public ChangeLocationViewModel get() {
    // Each call resolves the providers again and returns a new view model, so two calls give two
    // distinct ChangeLocationViewModel objects; whether they share use-case instances depends on
    // how those providers are bound.
    return newInstance(editLocationUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), getSuggestLocationListUseCaseProvider.get());
  }

  public static ChangeLocationViewModel_Factory create(
      Provider<EditLocationUsecase> editLocationUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetSuggestLocationListUseCase> getSuggestLocationListUseCaseProvider) {
    return new ChangeLocationViewModel_Factory(editLocationUseCaseProvider, getCurrentLocationUseCaseProvider, getSuggestLocationListUseCaseProvider);
  }

  /**
   * Arguments are passed through by position, so their order must match the
   * ChangeLocationViewModel constructor; the three types all differ, so a mismatch fails to
   * compile instead of silently swapping values.
   */
  public static ChangeLocationViewModel newInstance(EditLocationUsecase editLocationUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetSuggestLocationListUseCase getSuggestLocationListUseCase) {
    return new ChangeLocationViewModel(editLocationUseCase, getCurrentLocationUseCase, getSuggestLocationListUseCase);
  }
}
