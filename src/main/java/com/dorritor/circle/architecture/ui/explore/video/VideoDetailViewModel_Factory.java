/*
 * Builds VideoDetailViewModel instances for Dagger, each given a GetCollectionOutfitsUseCase. The
 * use-case provider is fixed at construction and queried on every get(), so whether view models
 * share one use case depends only on that provider's scope.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailViewModel_Factory implements Factory<VideoDetailViewModel> {
  private final Provider<GetCollectionOutfitsUseCase> getCollectionOutfitsUseCaseProvider;

  public VideoDetailViewModel_Factory(
      Provider<GetCollectionOutfitsUseCase> getCollectionOutfitsUseCaseProvider) {
    this.getCollectionOutfitsUseCaseProvider = getCollectionOutfitsUseCaseProvider;
  }

  @Override
  public VideoDetailViewModel get() {
    return newInstance(getCollectionOutfitsUseCaseProvider.get());
  }

  public static VideoDetailViewModel_Factory create(
      Provider<GetCollectionOutfitsUseCase> getCollectionOutfitsUseCaseProvider) {
    return new VideoDetailViewModel_Factory(getCollectionOutfitsUseCaseProvider);
  }

  /**
   * A direct construction path for callers that already have a use case.
   */
  public static VideoDetailViewModel newInstance(
      GetCollectionOutfitsUseCase getCollectionOutfitsUseCase) {
    return new VideoDetailViewModel(getCollectionOutfitsUseCase);
  }
}
