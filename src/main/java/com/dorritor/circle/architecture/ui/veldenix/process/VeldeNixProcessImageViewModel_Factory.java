/*
 * Creates VeldeNixProcessImageViewModel with a GetUserIdUseCase: create stores the provider, and
 * every get call asks it for a use case and builds a new view model through newInstance.
 */
package com.dorritor.circle.architecture.ui.veldenix.process;

import com.dorritor.circle.architecture.domain.usecases.explore.GetUserIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VeldeNixProcessImageViewModel_Factory implements Factory<VeldeNixProcessImageViewModel> {
  /**
   * Kept as a provider so the use case is resolved on each get call rather than at construction.
   */
  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  public VeldeNixProcessImageViewModel_Factory(
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  @Override
  public VeldeNixProcessImageViewModel get() {
    return newInstance(getUserIdUseCaseProvider.get());
  }

  public static VeldeNixProcessImageViewModel_Factory create(
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    return new VeldeNixProcessImageViewModel_Factory(getUserIdUseCaseProvider);
  }

  public static VeldeNixProcessImageViewModel newInstance(GetUserIdUseCase getUserIdUseCase) {
    return new VeldeNixProcessImageViewModel(getUserIdUseCase);
  }
}
