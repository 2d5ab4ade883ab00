/*
 * Builds VeldeNixResultViewModel from an UnDeleteOutFitUseCase and a
 * FirstOpenVeldeNixResultUseCase. The create method captures both providers. The get method
 * resolves each provider in that order and hands the results to newInstance, so every call yields
 * a new view model.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult;

import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase;
import com.dorritor.circle.architecture.domain.usecases.veldenix.FirstOpenVeldeNixResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VeldeNixResultViewModel_Factory implements Factory<VeldeNixResultViewModel> {
  private final Provider<UnDeleteOutFitUseCase> unDeleteUseCaseProvider;

  private final Provider<FirstOpenVeldeNixResultUseCase> firstOpenVeldeNixResultUseCaseProvider;

  public VeldeNixResultViewModel_Factory(
      Provider<UnDeleteOutFitUseCase> unDeleteUseCaseProvider,
      Provider<FirstOpenVeldeNixResultUseCase> firstOpenVeldeNixResultUseCaseProvider) {
    this.unDeleteUseCaseProvider = unDeleteUseCaseProvider;
    this.firstOpenVeldeNixResultUseCaseProvider = firstOpenVeldeNixResultUseCaseProvider;
  }

  @Override
  public VeldeNixResultViewModel get() {
    // Both providers are queried on every call; whether the same use case instances come back
    // depends on how they are scoped elsewhere.
    return newInstance(unDeleteUseCaseProvider.get(), firstOpenVeldeNixResultUseCaseProvider.get());
  }

  public static VeldeNixResultViewModel_Factory create(
      Provider<UnDeleteOutFitUseCase> unDeleteUseCaseProvider,
      Provider<FirstOpenVeldeNixResultUseCase> firstOpenVeldeNixResultUseCaseProvider) {
    return new VeldeNixResultViewModel_Factory(unDeleteUseCaseProvider, firstOpenVeldeNixResultUseCaseProvider);
  }

  /**
   * Parameter order mirrors the view model constructor, so a reordering there must be matched here
   * and in get.
   */
  public static VeldeNixResultViewModel newInstance(UnDeleteOutFitUseCase unDeleteUseCase,
      FirstOpenVeldeNixResultUseCase firstOpenVeldeNixResultUseCase) {
    return new VeldeNixResultViewModel(unDeleteUseCase, firstOpenVeldeNixResultUseCase);
  }
}
