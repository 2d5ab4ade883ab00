/*
 * Supplies TodayViewModel objects: get() resolves the stored GetOotdDetailUseCase provider and
 * hands the result to newInstance, which calls the constructor; create only wraps the provider, so
 * no use case is fetched before get().
 */
package com.dorritor.circle.architecture.ui.ootd.today;

import com.dorritor.circle.architecture.domain.usecases.ootd.GetOotdDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayViewModel_Factory implements Factory<TodayViewModel> {
  private final Provider<GetOotdDetailUseCase> getOotdDetailUseCaseProvider;

  public TodayViewModel_Factory(Provider<GetOotdDetailUseCase> getOotdDetailUseCaseProvider) {
    this.getOotdDetailUseCaseProvider = getOotdDetailUseCaseProvider;
  }

  @Override
  public TodayViewModel get() {
    // Nothing is cached here, so every call builds a new TodayViewModel.
    return newInstance(getOotdDetailUseCaseProvider.get());
  }

  public static TodayViewModel_Factory create(
      Provider<GetOotdDetailUseCase> getOotdDetailUseCaseProvider) {
    return new TodayViewModel_Factory(getOotdDetailUseCaseProvider);
  }

  public static TodayViewModel newInstance(GetOotdDetailUseCase getOotdDetailUseCase) {
    return new TodayViewModel(getOotdDetailUseCase);
  }
}
