/*
 * Supplies TomorrowViewModel objects: the constructor and create only keep the
 * GetOotdDetailUseCase provider, and get() resolves it and passes the result to newInstance, which
 * invokes the view-model constructor.
 */
package com.dorritor.circle.architecture.ui.ootd.tomorrow;

import com.dorritor.circle.architecture.domain.usecases.ootd.GetOotdDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TomorrowViewModel_Factory implements Factory<TomorrowViewModel> {
  private final Provider<GetOotdDetailUseCase> getOotdDetailUseCaseProvider;

  public TomorrowViewModel_Factory(Provider<GetOotdDetailUseCase> getOotdDetailUseCaseProvider) {
    this.getOotdDetailUseCaseProvider = getOotdDetailUseCaseProvider;
  }

  @Override
  public TomorrowViewModel get() {
    // No instance is kept, so every call returns a fresh TomorrowViewModel with a use case taken
    // from the provider at that moment.
    return newInstance(getOotdDetailUseCaseProvider.get());
  }

  public static TomorrowViewModel_Factory create(
      Provider<GetOotdDetailUseCase> getOotdDetailUseCaseProvider) {
    return new TomorrowViewModel_Factory(getOotdDetailUseCaseProvider);
  }

  public static TomorrowViewModel newInstance(GetOotdDetailUseCase getOotdDetailUseCase) {
    return new TomorrowViewModel(getOotdDetailUseCase);
  }
}
